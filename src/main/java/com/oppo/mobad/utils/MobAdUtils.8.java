package com.oppo.mobad.utils;

import android.accounts.Account;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.CalendarContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.app.util.AppUtils;
import com.oppo.cmn.an.device.DeviceInfo;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.NamedThreadFactory;
import com.oppo.cmn.third.reflect.ReflectIdProvider;
import com.oppo.cmn.third.imei.ImeiHelper;
import com.oppo.exoplayer.core.util.Util;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 常用工具类
 * 
 */
public final class MobAdUtils {
	private static final String TAG = StringDecoder.decode("", "");
	private static final String NULL = StringDecoder.decode("", "");
	
	
	
	private SharedPreferences sharedPreferences = null;
	
	
	private static ConnectivityManager connectivityManager = null;
	private static ActivityManager activityManager = null;
	private static WifiManager wifiManager = null;
	private static Locale locale = null;
	private static PackageManager packageManager = null;
	private static TelephonyManager telephonyManager = null;

	
	public final void remove(String key){
		Log2.log(TAG, new StringBuilder(StringDecoder.decode("", "")).append(key != null ? key: NULL).toString());
		if (isBlank(key)) {
			return;
		}
		if (sharedPreferences != null) {
			try {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.remove(key);
				editor.commit();
			}catch (Exception e) {
				Log2.log(TAG, StringDecoder.decode("", ""), e);
			}
		}
	}
	
	/**
	 * 读取boolean变量
	 * @param key
	 * @return
	 */
	public final boolean getBoolean(String key){
		boolean res = false;
		if ( ! isBlank(key)) {
			try {
				if (sharedPreferences!=null) {
					res = sharedPreferences.getBoolean(key, false);
				}
			} catch (Exception e) {
				Log2.log(TAG, StringDecoder.decode("", ""), e);
			}
		}
		Log2.log(TAG, new StringBuilder(StringDecoder.decode("", "")).append(key==null?NULL:key).append(StringDecoder.decode("", "")).append(res).toString());
		return res;
	}
	
	
	/**
	 * 读取长整数类型
	 * @param key
	 * @return
	 */
	public final long getLong(String key){
		long res = 0;
		if ( ! isBlank(key)) {
			try {
				if (sharedPreferences!=null) {
					res = sharedPreferences.getLong(key, 0);
				}
			} catch (Exception e) {
				Log2.log(TAG, StringDecoder.decode("", ""), e);
			}
		}
		Log2.log(TAG, new StringBuilder(StringDecoder.decode("", "")).append(key==null?NULL:key).append(StringDecoder.decode("", "")).append(res).toString());
		return res;
	}
	
	
	/**
	 * 返回所有的键值对
	 * @return
	 */
	public final Map<String, ?> getAll(){
		Map<String, ?> map = null;
		if (sharedPreferences != null) {
			map = sharedPreferences.getAll();
		}
		Log2.log(TAG, new StringBuilder(StringDecoder.decode("", "")).append(map==null? NULL :map.size()).toString());
		return map;
	}
	
	/**
	 * 写入数据
	 * @param key
	 * @param value
	 */
	public final void putValue(String key, Object value){
		Log2.log(TAG, new StringBuilder(StringDecoder.decode("", "")).append(key==null?NULL:key).append(StringDecoder.decode("", "")).append( value==null?NULL:value).toString());
		if (isBlank(key) || value == null) {
			return;
		}
		if (sharedPreferences != null) {
			try {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				if(putPreference(editor, key,value)){
					editor.apply();
				}
			}catch (Exception e) {
				Log2.log(TAG, StringDecoder.decode("", ""), e);
			}
		}
	}
	
	/**
	 * 开始追踪
	 * @param sectionName
	 */
	public static void beginTrace(String sectionName) {
		if (Util.SDK_INT >= 18) {
			android.os.Trace.beginSection(sectionName);
		}
	}
	
	/**
	 * 结束追踪
	 */
	public static void endTrace() {
		if (Util.SDK_INT >= 18) {
			android.os.Trace.endSection();
		}
	}
	
	public static String getThirdPartyId(Context context) {
		String code = "";
		try {
			if (context != null) {
				code = ReflectIdProvider.getId(context.getApplicationContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (code == null)
			code = "";
		return code;
	}

	public static String getThirdPartyName(Context context) {
		String code = "";
		try {
			if (context != null) {
				code = ReflectIdProvider.getAltId(context.getApplicationContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (code == null)
			code = "";
		return code;
	}
	
	/**
	 * 得到IMEI
	 * @param context
	 * @return
	 */
	public static String getImei(Context context) {
		String code = "";
		try {
			if (context != null) {
				code = ImeiHelper.getImei(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (code == null)
			code = "";
		return code;
	}


	/**
	 * 获取指定包元数据中的浮点数值，取不到时查询备用值
	 * @param context
	 * @return
	 */
	public static float getMetaFloat(Context context) {
		float version = -1;
        try {
    	    ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(StringDecoder.decode("", ""), PackageManager.GET_META_DATA);
    	    if (appInfo.metaData != null && appInfo.metaData.containsKey(StringDecoder.decode("", ""))) {
    	    	Object obj = appInfo.metaData.get(StringDecoder.decode("", ""));
    	    	if (obj != null) {
    					if (obj instanceof Number) {
    						version = ((Number) obj).floatValue();
    					} else {
    						version = Float.valueOf(obj.toString());
    					}
    				}
    			}
        }catch (PackageManager.NameNotFoundException e) { 
	            e.printStackTrace(); 
	    }catch (Throwable e) { 
            e.printStackTrace(); 
        }
        if (version > 0) {
        	return version;
        }
		return AppUtils.queryActivityFloat(context.getPackageManager(), StringDecoder.decode("", ""));
	}

	public static ScheduledExecutorService newScheduledExecutor() {
		return Executors.newScheduledThreadPool(1,
				new NamedThreadFactory(StringDecoder.decode("", "")));
	}

	public static ExecutorService newSingleExecutor() {
		return Executors.newSingleThreadExecutor(new NamedThreadFactory(StringDecoder.decode("",
				"")));
	}

	public static ExecutorService newLightExecutor() {
		return new ThreadPoolExecutor(3, 5, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(15),
				new NamedThreadFactory(StringDecoder.decode("", "")), new ThreadPoolExecutor.DiscardPolicy());
	}

	public static ExecutorService newNetworkExecutor() {
		return new ThreadPoolExecutor(5, 10, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(25),
				new NamedThreadFactory(StringDecoder.decode("", "")), new ThreadPoolExecutor.DiscardPolicy());
	}
	
	@TargetApi(14)
	private static long getCalendarId(Context context){
		long calendarId = -1;
		Account account = new Account(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		String selection = new StringBuilder(StringDecoder.decode("", "")).append(account.name)
				.append(StringDecoder.decode("", "")).append(account.type).append(StringDecoder.decode("", "")).toString();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, selection, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				calendarId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		return calendarId;
	}

	
	/**
	 * 获取当前网络类型
	 * <br>
	 * WIFI返回-1，移动网络返回其子类型，其他情况返回0
	 * @param context
	 * @return
	 */
	private static int getNetworkType(Context context) {
		
		try {
			if (context != null) {
				ConnectivityManager connectivityManager = getConnectivityManager(context);
				if (connectivityManager != null) {
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					if (networkInfo != null) {
						if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
							return -1;
						}else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
							return networkInfo.getSubtype();
						}
					}
				}
			}
		} catch (Exception e) {
			Log2.log(StringDecoder.decode("", ""), "", e);
		}
		Log2.log(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
		return 0;
	}
	
	/**
	 * 根据当前类型返回对应的值
	 * @param context
	 * @return
	 */
	public static String getOperatorName(Context context) {
		if (context != null && hasExternalFile(context)) {
			return StringDecoder.decode("", "");
		}
		
		String operator = DeviceInfo.getOperator().toUpperCase();
		String xzlt;
		if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else {
			xzlt = StringDecoder.decode("", "");
		}
		return xzlt;
	}
	
	/**根据当前类型返回对应的id
	 * @param context
	 * @return
	 */
	public static String getOperatorCode(Context context) {
		if (context != null && hasExternalFile(context)) {
			return StringDecoder.decode("", "");
		}
		
		String operator = DeviceInfo.getOperator().toUpperCase();
		String xzlt;
		if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else if (operator.equals(StringDecoder.decode("", ""))) {
			xzlt = StringDecoder.decode("", "");
		} else {
			xzlt = StringDecoder.decode("", "");
		}
		return xzlt;
	}
	
	
	
	/**
	 * 对给定的参数进行编码
	 * 
	 * @param param
	 * @return 编码失败时返回null
	 */
	private static String encodeParam(String param)  {
		if (TextUtils.isEmpty(param)) {
			param = StringDecoder.decode("", "");
		}
		String result = null;
		try {
			StringBuffer str = new StringBuffer(StringDecoder.decode("", ""));
			str.append(param);
			result = URLEncoder.encode(str.toString(), StringDecoder.decode("", ""));
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 返回第一个'/'之前的部分
	 * @param value
	 * @return
	 */
	private static String getPrefixBeforeSlash(String value) {
		if (value == null) {
			return null;
		}
		int index = value.indexOf('/');
		if (index == -1) {
			throw new IllegalArgumentException(new StringBuilder(StringDecoder.decode("", ""))
					.append(value).toString());
		}
		return value.substring(0, index);
	}
	
	
	/**
	 * 获取当前时间
	 * @return
	 */
	public static String getCurrentTime(){
		String result = "";
		try {
			result = formatDate(new Date());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 获取后一天的日期
	 * @return
	 */
	private static String getNextDay() {
		String result = "";
		SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""));
		String today = format.format(new Date());
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(format.parse(today));
			calendar.roll(Calendar.DAY_OF_YEAR, 1);
			result = format.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	private static ConnectivityManager getConnectivityManager(Context context) {
		if(connectivityManager == null && context != null){
			connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));
		}
		return connectivityManager;
	}

	private static PackageManager getPackageManager2(Context context) {
		if (packageManager == null && context != null) {
			packageManager = context.getApplicationContext().getPackageManager();
		}
		return packageManager;
	}

	private static TelephonyManager getTelephonyManager(Context context) {
		if (telephonyManager == null && context != null) {
			telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
		}
		return telephonyManager;
	}

	private static WifiManager getWifiManager(Context context) {
		if (wifiManager == null && context != null) {
			wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
		}
		return wifiManager;
	}

	private static ActivityManager getActivityManager(Context context) {
		if (activityManager == null && context != null) {
			activityManager = (ActivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
		}
		return activityManager;
	}

	private static Locale getLocale() {
		if (locale == null) {
			locale = Locale.getDefault();
		}
		return locale;
	}

}
