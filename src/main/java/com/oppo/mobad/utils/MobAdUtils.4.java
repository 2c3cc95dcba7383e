package com.oppo.mobad.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Time;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.ThreadPools;
import com.oppo.cmn.module.download.DownloadRequest;
import com.oppo.cmn.third.stat.StatsReporter;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.device.probe.EnvironmentDetector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MobAdUtils
{
    private static ActivityManager activityManager;
    private static WifiManager wifiManager;
    private static PackageManager packageManager;
    private static TelephonyManager telephonyManager;
   
    public static byte[] readAllBytes(InputStream inputStream){
    	
    	if(inputStream !=null){ 
	    	try {
				
	    		ByteArrayOutputStream out  =  new ByteArrayOutputStream();
	    		
	    		byte[] buffer = new byte[2048];
	    		
	    		for(int len =0 ;len!=-1 ; ){
	    			
	    			len = inputStream.read(buffer);  
	    			
	    			if(-1 != len){
	    				
	    				out.write(buffer,0, len);
	    			}
	    		}
	    		
	    		return out.toByteArray();
				
			} catch (Exception e) {

				Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
			}
    	}
		
    	return null;
    }
    
    public static byte[] gzipCompress(byte[] data){
    	
    	if(data != null){
	    	ByteArrayInputStream inputStream =  new ByteArrayInputStream(data);
	    	
	    	ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
	    	
	    	if(gzipCopy(inputStream,outputStream))
	    		return outputStream.toByteArray();
    	}
    	
		return null;
    }
    
    private static boolean gzipCopy(InputStream inputStream,OutputStream outputStream){
    	
    	boolean ret = false;
    	
    	GZIPOutputStream gzipOutputStream = null;
    	
        byte[] buf = new byte[4096];
        
        int len = 0;
    	
        try {
        	
        	gzipOutputStream = new GZIPOutputStream(outputStream);
        	
			while(-1 !=(len = inputStream.read(buf))){
				
				gzipOutputStream.write(buf, 0, len);
			}
			
			gzipOutputStream.finish();
			
			gzipOutputStream.flush();
			
			ret = true;
			
		} catch (Exception e) {
			
			e.printStackTrace(); 
			
		}finally{
			
			try {
				
				inputStream.close();
				
				outputStream.close();
				
			} catch (Exception t) {
				
				t.printStackTrace();
			}
		}
        
        return ret;
    }

    /**
     * Inserts a one-hour calendar event with a reminder. The title is cut to 20 characters.
     */
    @TargetApi(14)
    private static boolean addCalendarEvent(String title, String date, String time, Context context) {

		boolean ret = false;

		if (title == null) {
			StringDecoder.decode("", "");
			StringDecoder.decode("", "");
			return false;
		}

		try {
			StringDecoder.decode("", "");
			StringDecoder.decode("", "");

			String extraValue = !date.contains(StringDecoder.decode("", ""))
					? new StringBuilder(StringDecoder.decode("", ""))
							.append(date).toString()
					: null;

			ContentValues values = new ContentValues();

			long accountId = getCalendarAccountId(context);

			// without a date separator the current date is used
			String[] dateParts = (!date.contains(StringDecoder.decode("", "")) ? getCurrentDate() : date)
					.split(StringDecoder.decode("", ""));
			String[] timeParts = time.split(StringDecoder.decode("", ""));

			if (-1L == accountId) {
				addCalendarAccount(context);
				accountId = getCalendarAccountId(context);
				StringDecoder.decode("", "");
				new StringBuilder(StringDecoder.decode("", "")).append(accountId);
			}

			if (-1L != accountId) {
				StringDecoder.decode("", "");
				new StringBuilder(StringDecoder.decode("", "")).append(accountId);
				values.put(StringDecoder.decode("", ""), Long.valueOf(accountId));
			}

			if (title.length() > 20) {
				title = title.substring(0, 20);
			}

			Time eventTime = new Time();
			eventTime.year = Integer.parseInt(dateParts[0]);
			eventTime.month = Integer.parseInt(dateParts[1]) - 1;
			eventTime.monthDay = Integer.parseInt(dateParts[2]);
			eventTime.hour = Integer.parseInt(timeParts[0]);
			eventTime.minute = Integer.parseInt(timeParts[1]);
			eventTime.second = Integer.parseInt(timeParts[2]);

			long start = eventTime.normalize(true);

			values.put(StringDecoder.decode("", ""), Long.valueOf(start));
			values.put(StringDecoder.decode("", ""), Long.valueOf(3600000L + start));
			values.put(StringDecoder.decode("", ""), TimeZone.getDefault().getID());
			if (title != null) {
				values.put(StringDecoder.decode("", ""), title);
			}
			values.put(StringDecoder.decode("", ""), Integer.valueOf(0));
			values.put(StringDecoder.decode("", ""), Integer.valueOf(1));
			values.put(StringDecoder.decode("", ""), extraValue);
			values.put(StringDecoder.decode("", ""), (String) null);

			ContentResolver resolver = context.getContentResolver();
			Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);

			ContentValues reminderValues = new ContentValues();
			reminderValues.put(StringDecoder.decode("", ""), Long.valueOf(uri.getLastPathSegment()));
			reminderValues.put(StringDecoder.decode("", ""), Integer.valueOf(0));
			reminderValues.put(StringDecoder.decode("", ""), Integer.valueOf(1));
			resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);

			ret = true;

		} catch (Exception e) {
			StringDecoder.decode("", "");
			StringDecoder.decode("", "");
		}

		return ret;
	}

    /**
     * Tells whether the parser stands on a start tag with the given name.
     */
    public static boolean isStartTag(XmlPullParser xmlPullParser, String tagName) throws XmlPullParserException {
		return xmlPullParser.getEventType() == XmlPullParser.START_TAG && xmlPullParser.getName().equals(tagName);
	}
    
    public static Bitmap decodeSampledBitmap2(String bRes, int rw, int rh)
    {
        Bitmap bitmap = null;
        
        try {
			
            if (!isBlank(bRes))
            {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(bRes, options);
                options.inSampleSize = calcInSampleSize(options, rw, rh);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(bRes, options);
            }
        } catch (Exception e) {
			
        	Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""))//
                .append((bRes == null) ? StringDecoder.decode("", "") : bRes)//
                .append(StringDecoder.decode("", ""))//
                .append(rw)//
                .append(StringDecoder.decode("", ""))//
                .append(rh)//
                .append(StringDecoder.decode("", ""))//
                .append((bitmap != null) ? (Object) bitmap : (Object) StringDecoder.decode("", ""));
        Log2.debug(StringDecoder.decode("", ""),builder.toString());
        return bitmap;
    }
    
    public static File getDownloadFile2(Context ctx, DownloadRequest dreq){
		
		if ((ctx == null) || (dreq == null)){
			
			return null;
		}
		
		switch (dreq.storageType) {
			
		case 0:
			
			return new File(dreq.savePath + StringDecoder.decode("", ""));
		
		case 1:
			
			return new File(ctx.getFilesDir(), dreq.fileName + StringDecoder.decode("", ""));
		
		case 2:
			
			return new File(ctx.getDir(dreq.dirName, dreq.dirMode), dreq.fileName + StringDecoder.decode("", ""));
		
		default:
			
			break;
		}
		
		return null;
	}
    
    public static String getCountry2() {
		
		String country =  getLocale().getCountry();
		
		return (country != null) ? country : "";
	}
    
	public static String getSecureSetting(Context ctx) {
		
		String value = "";
		
		if (ctx != null) {
			
			try {
				
				value = Settings.Secure.getString(ctx.getContentResolver(), StringDecoder.decode("", ""));
				
			} catch (Exception e) {
				
				Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
			}
		}
		
		return (value != null) ? value : "";
	}
    
    private static String urlEncodeValue(Object obj) {

		if (obj != null) {

			try {

				return URLEncoder.encode(obj.toString(), StringDecoder.decode("", ""));

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return obj.toString();
			}
		}
		return "";
	}
    
    public static String digestString(String str) {

		String digest = "";

		if (!isBlank(str)) {

			digest = digestBytes(str.getBytes());
		}

		// logging
		StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decode("", ""))//
				.append(str != null ? str : StringDecoder.decode("", ""))//
				.append(StringDecoder.decode("", ""))//
				.append(digest);
		Log2.debug(StringDecoder.decode("", ""), builder.toString());
		// logging end

		return digest;
	}
    
    private static String encodeWithPrefix(String keyword, String prefix) {

		if (TextUtils.isEmpty(prefix)) {

			prefix = StringDecoder.decode("", "");
		}

		StringBuilder b = new StringBuilder();

		b.append(StringDecoder.decode("", "")).append(prefix).append(keyword);
		try {
			String url = URLEncoder.encode(b.toString(), StringDecoder.decode("", ""));
			return url;
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
			return null;
		}
	}
    
    /**
	 * get a attribute's value out of a xml pull parser according to the attribute name.
	 * 
	 */
	public static String getAttributeValue(XmlPullParser xmlPullParser, String attrName) {
		int count = xmlPullParser.getAttributeCount();
		for (int i = 0; i < count; i++) {
			if (attrName.equals(xmlPullParser.getAttributeName(i))) {
				return xmlPullParser.getAttributeValue(i);
			}
		}
		return null;
	}
	
	private static Map cursorToMap2(Cursor c) {
		Map ret = new HashMap();

		String[] names = c.getColumnNames();
		for (String name : names) {
			int index = c.getColumnIndex(name);
			Object value;
			switch (c.getType(index)) {
			case Cursor.FIELD_TYPE_INTEGER:
				value = c.getLong(index);
				break;
			case Cursor.FIELD_TYPE_FLOAT:
				value = c.getDouble(index);
				break;
			case Cursor.FIELD_TYPE_STRING:
				value = c.getString(index);
				break;
			case Cursor.FIELD_TYPE_BLOB:
				value = c.getBlob(index);
				break;
			default:
				continue;
			}
			ret.put(name, value);
		}

		return ret;
	}
	
	// -----------------------------------------------------------------------------------------------------------
	// for reporting
	// -----------------------------------------------------------------------------------------------------------
	public static void reportAdEvent(final Context ctx, final String adPosId, final AdItemData adItemData, final MaterialData materialData, final Map<String, String> exParamMap) {
		ThreadPools.execute(new Runnable() {
			@Override
			public void run() {
				
				try {
					Map<String, String> ads = getDefaultReportParam(ctx);
					ads.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					ads.put(StringDecoder.decode("", ""), adPosId);
					ads.put(StringDecoder.decode("", ""), "" + MobAdUtils2.getVersionCode());
					ads.put(StringDecoder.decode("", ""), StringDecoder.decode(true ? "" : "", ""));
					String[] env = EnvironmentDetector.detect(ctx);
					ads.put(StringDecoder.decode("", ""), env[0]);
					ads.put(StringDecoder.decode("", ""), env[1]);
					ads.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(ctx));
					ads.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					if (adItemData != null && materialData != null) {
						ads.put(StringDecoder.decode("", ""), adItemData.getRequestId());
						ads.put(StringDecoder.decode("", ""), adItemData.getAdId());
						ads.put(StringDecoder.decode("", ""), adItemData.getPlacementId());
						ads.put(StringDecoder.decode("", ""), materialData.getMaterialId());
						ads.put(StringDecoder.decode("", ""), materialData.getTrackId());
						ads.put(StringDecoder.decode("", ""), adItemData.getResponseId());
					}
					Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ads.toString());
					if (exParamMap != null && exParamMap.size() > 0) {
						ads.putAll(exParamMap);
					}
					StatsReporter.reportEvent(ctx, (materialData != null) ? materialData.getReportTag() : "", ads);
				} catch (Exception e) {
					Log2.debug(StringDecoder.decode("", ""), "", e);
				}
			}
		});
	}

	public static void reportAdEventWithCoordinate(final Context ctx, final String adPosId,final AdItemData adItemData,
			final MaterialData materialData,final boolean obtainedView, final int[] coordinate, final Map<String, String> exParamMap) {
		ThreadPools.execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (adItemData != null && materialData != null) {
						Map<String, String> ads = getDefaultReportParam(ctx);
						ads.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
						ads.put(StringDecoder.decode("", ""), adPosId);
						ads.put(StringDecoder.decode("", ""), adItemData.getRequestId());
						ads.put(StringDecoder.decode("", ""), adItemData.getAdId());
						ads.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
						ads.put(StringDecoder.decode("", ""), adItemData.getPlacementId());
						ads.put(StringDecoder.decode("", ""), "" + MobAdUtils2.getVersionCode());
						ads.put(StringDecoder.decode("", ""), materialData.getMaterialId());
						ads.put(StringDecoder.decode("", ""), materialData.getTrackId());
						ads.put(StringDecoder.decode("", ""), adItemData.getResponseId());
						ads.put(StringDecoder.decode("", ""), StringDecoder.decode(obtainedView ? "" : "", ""));
						if (coordinate != null && coordinate.length == 4) {
							ads.put(StringDecoder.decode("", ""), "" + coordinate[0]);
							ads.put(StringDecoder.decode("", ""), "" + coordinate[1]);
							ads.put(StringDecoder.decode("", ""), "" + coordinate[2]);
							ads.put(StringDecoder.decode("", ""), "" + coordinate[3]);
						}
						String[] env = EnvironmentDetector.detect(ctx);
						ads.put(StringDecoder.decode("", ""), env[0]);
						ads.put(StringDecoder.decode("", ""), env[1]);
						ads.put(StringDecoder.decode("", ""), AppUtils.getDeviceInfo(ctx));
						ads.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
						if (exParamMap != null && exParamMap.size() > 0) {
							ads.putAll(exParamMap);
						}
						Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ads.toString());
						StatsReporter.reportEvent(ctx, materialData.getReportTag(), ads);
					}
				} catch (Exception e) {
					Log2.debug(StringDecoder.decode("", ""), "", e);
				}
			}
		});
	}

	public static void checkState(boolean expression) {
		if (!expression) {
			throw new IllegalStateException();
		}
	}

	/**
	 * Ensures the truth of an expression involving the state of the calling instance, but not involving any parameters to the
	 * calling method.
	 * 
	 * @param expression a boolean expression
	 * @param errorMessage the exception message to use if the check fails
	 * @throws IllegalStateException if {@code expression} is false
	 */
	public static void checkState(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalStateException(String.valueOf(errorMessage));
		}
	}
}
