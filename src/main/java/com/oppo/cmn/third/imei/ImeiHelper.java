/*
 * Resolves a device identifier once per process and keeps it as a JSON object in a file on
 * external storage, so later runs can reuse it. getImei checks the in-memory cache, then the file,
 * then the system. The system lookup runs only when a permission check passes, and tries
 * reflection first and TelephonyManager second. A system value matching one of the rejected values
 * is replaced by a generated one built from the date and a hash of a random UUID. When the system
 * returns null, a timer retries every 3 seconds and saves the first non-null result. The cache,
 * the file path and the timer are static state shared by all callers.
 */
package com.oppo.cmn.third.imei;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.cm.free.TaoistVsZombies.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * IMEI 工具类.
 * 
 */
public final class ImeiHelper {

	/**
	 * Directory under the external storage root; writeFileText creates it when it is missing.
	 */
	private static final String DIR_PATH;
	/**
	 * Single file shared by readImeiFile and saveImei; it holds a JSON object, and saveImei keeps
	 * any other keys already in it.
	 */
	private static final String imeiFilePath;

	/**
	 * Process-wide result; null or "" counts as unset, so getImei repeats the whole lookup.
	 */
	private static String cachedImei;

	static {
		DIR_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator
				+ StringDecoder.decode("", "");
		imeiFilePath = DIR_PATH + File.separator
				+ StringDecoder.decode("", "");
		ImeiHelper.class.getSimpleName();
	}

	private ImeiHelper() {
	}

	/**
	 * Non-null only while a retry task is scheduled; checking it keeps a second timer from
	 * starting.
	 */
	static Timer refreshTimer = null;
	static AtomicInteger retryCount = new AtomicInteger(0);

	/**
	 * Throws NullPointerException for a null context. Otherwise returns the cached id, or loads
	 * and caches it under the class lock.
	 */
	public static String getImei(Context context) {
		if (context == null) {
			throw new NullPointerException(StringDecoder.decode("", ""));
		}

		// The application context is used because the timer task keeps it after this call returns.
		final Context ctx = context.getApplicationContext();
        // Double-checked: the unlocked test skips the lock once a value is cached, and the locked
        // test stops two threads from both loading.
        if (cachedImei == null || "".equals(cachedImei)) {
            synchronized (ImeiHelper.class) {
                if (cachedImei == null || "".equals(cachedImei)) {

                    // 首先从文件中获取imei.
                    String preferenceImei = null;
                    // readImeiFile returns null when storage is not ready or the file does not
                    // exist.
                    String jsonString = readImeiFile(imeiFilePath);
                    if (!isBlank(jsonString)) {
                        // optValue yields "" when the file is not a JSON object or lacks the key.
                        Object storedValue = optValue(
                                parseJsonObject(jsonString), StringDecoder.decode("", ""), "");
                        preferenceImei = storedValue == null ? "" : storedValue.toString();
                    }

                    if (isBlank(preferenceImei)) {
                        String systemImei = resolveImei(ctx);

                        // Null means the permission check failed or both lookups failed.
                        if (systemImei == null) {
                            // 系统imei为空，启动3s定时任务
                            if (refreshTimer == null) {
                                refreshTimer = new Timer();
                                TimerTask timerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        String imei = resolveImei(ctx);
                                        if (imei != null) {
                                            if (isInvalidImei(imei)) {
                                                imei = generateImei();
                                            }
                                            saveImei(imei);
                                            stopRefreshTimer();
                                        }
                                    }
                                };
                                // First run after 3000 ms, then every 3000 ms on the timer's own
                                // thread, until a lookup returns non-null.
                                refreshTimer.schedule(timerTask, 3000, 3000);
                            }
                        } else {
                            if (isInvalidImei(systemImei)) {
                                // 无效的imei, 生成新的imei
                                systemImei = generateImei();
                            }
                        }

                        // 无论是什么样的imei都保存
                        saveImei(systemImei);

                        // May still be null here, when the system gave no id.
                        preferenceImei = systemImei;
                    }

                    // A null stays "unset", so the next call tries again; meanwhile the fallback
                    // below is returned.
                    cachedImei = preferenceImei;
                }
            }
		}

		return cachedImei != null ? cachedImei
				: StringDecoder.decode("", "");
	}	
	
	/**
	 * Returns null when the path is not a regular file. Lines are joined with CRLF, and an
	 * IOException returns whatever was read so far.
	 */
	private static StringBuilder readFileText(String file, String charsetName) {
		File chkFile = new File(file);
		StringBuilder text = new StringBuilder("");

		if (!chkFile.isFile()) {
			return null; // 文件不存在
		}

		BufferedReader reader = null;
		try {
			InputStreamReader is = new InputStreamReader(new FileInputStream(
					file), charsetName);
			reader = new BufferedReader(is);
			String line = null;

			while ((line = reader.readLine()) != null) {
				// The separator is added only once text is non-empty, so leading empty lines
				// vanish: lines "", "a" give "a".
				if (!text.toString().equals("")) {
                    text.append("\r\n");
				}

				text.append(line);
			}
		} catch (IOException e) {
			return text;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		}

		return text;
	}

	/**
	 * Returns false for blank text or an IOException. The parent of "/x/y/f.json" is "/x/y"; a
	 * path with no separator creates no directory.
	 */
	private static boolean writeFileText(String filepath, String text) {
		if (isBlank(text)) {
			return false;
		}

		FileWriter writer = null;

		try {
            // 确保目录存在
            int position = 0;
            String path = "";
            if (!isBlank(filepath)) {
                position = filepath.lastIndexOf(File.separator);

                if (position == -1) {
                    path = "";
                } else {
                    path = filepath.substring(0, position);
                }
            }

            if (!isBlank(path)) {
                File chkPath = new File(path);
                if (!chkPath.exists()) {
                    chkPath.mkdirs();
                }
            }

            // 确保文件已经创建
            File file = new File(filepath);
            if (!file.exists()) {
                file.createNewFile();
            }

			// append=false replaces the whole file rather than adding to it.
			writer = new FileWriter(filepath, false);
			writer.write(text);
			writer.flush();

			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e1) {
				}
			}
		}
	}

	// 停止定时任务并清零重试计数器
	private static void stopRefreshTimer() {
		// Timer.cancel called from inside the running task makes the current run the last one.
		Timer timer = refreshTimer;
		if (timer != null) {
			timer.cancel();
			retryCount.set(0);
			refreshTimer = null;
		}
	}

	/**
	 * Both sources are gated by the same permission check; without it the result is null.
	 */
	private static String resolveImei(Context ctx) {
		String systemImei = null;

		// 全部情况都检查权限
		if (PackageManager.PERMISSION_GRANTED == ctx.checkCallingOrSelfPermission(StringDecoder
				.decode("BgYAFB0cF0VaXRUFDRUBHBwFBGoiKSA5Ij08JW9nNDwlMjc=", "ghdfrusk*8"))) {
			// 获取到权限了.
			systemImei = getImeiViaReflection(ctx);
			// TelephonyManager is queried only when the reflective call gives null.
			if (null == systemImei) {
				systemImei = getDeviceIdFromTelephony(ctx);
			}
		}

		return systemImei;
	}

	/**
	 * Case-insensitive match against three constants; a null argument is never invalid, since
	 * equalsIgnoreCase(null) is false.
	 */
	private static boolean isInvalidImei(String systemImei) {
		boolean result = false;

        if (StringDecoder.decode("", "").equalsIgnoreCase(systemImei)
                || StringDecoder.decode("", "").equalsIgnoreCase(systemImei)
                || StringDecoder.decode("", "").equalsIgnoreCase(systemImei)) {
			result = true;
		}

		return result;
	}

	/**
	 * Six date characters plus nine digits give 15 characters, so the padding branch matters only
	 * for a shorter result. sanitizeImei then maps every remaining non-alphanumeric byte to '0'.
	 */
	static String generateImei() {
        String date = new SimpleDateFormat(StringDecoder.decode("", "")).format(new Date()).substring(
                0, 6);
		String imei = date + generateRandomId();
        imei = imei.length() < 15 ? (imei + StringDecoder.decode("", "")).substring(0, 15) : imei;
		imei = sanitizeImei(imei);
		return imei;
	}

	/**
	 * Any exception, such as a SecurityException or a null manager, yields null.
	 */
	private static String getDeviceIdFromTelephony(Context ctx) {
		String deviceIdStr = null;
		try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode("", ""));
			deviceIdStr = tm.getDeviceId(); // IMEI (GMS), MEID or ESN (CDMA)

		} catch (Exception e) {
			deviceIdStr = null;
		}
		return deviceIdStr;
	}

	/**
	 * Read-modify-write: the existing JSON is loaded, the id key is set, and the whole object is
	 * written back. A blank id leaves the key as it was, but the file is still rewritten. All
	 * exceptions are swallowed.
	 */
	private static void saveImei(String imei) {
		try {
			String jsonString = null;
			JSONObject json = null;

			jsonString = readImeiFile(imeiFilePath);

			if (!isBlank(jsonString)) {
				json = parseJsonObject(jsonString);
			}

			if (json == null) {
				json = new JSONObject();
			}

			try {
				if (!isBlank(imei)) {
                    json.put(StringDecoder.decode("", ""), imei);
				}
			} catch (JSONException e) {
			}

			// 写入文件
			jsonString = json.toString();
			if (!isBlank(jsonString)) {
				saveImeiToFile(imeiFilePath, jsonString);
			}
		} catch (Exception e) {
		}
	}

	// 生成 9位的随机数(拼接到日期后)
	private static String generateRandomId() {
		// 生成uuid
		UUID uuid = java.util.UUID.randomUUID();
		String uuidString = uuid.toString();

		int hashCode = uuidString.hashCode();
		// Math.abs(Integer.MIN_VALUE) stays negative: "-2147483648" is cut to "-21474836", and
		// sanitizeImei later turns the '-' into '0'.
		String latest = String.valueOf(Math.abs(hashCode));

		// A short hash such as 12345 (five characters) is extended with the suffix until it is at
		// least 9 long.
		if (latest.length() < 9) { // 若长度不足9, 补齐到长度9
			while (latest.length() < 9) {
                latest = latest + StringDecoder.decode("", "");
			}
		}

		// Longer values are truncated, so a 10-digit hash keeps its first 9 digits.
		return latest.substring(0, 9);
	}

	/**
	 * The factory is invoked with the Class object as receiver, which only works for a static
	 * method; the int argument 0 selects the first slot. Any failure, including a non-String
	 * result, yields null.
	 */
	private static String getImeiViaReflection(Context ctx) {
		String deviceIdStr = null;
		try {
            Class<?> lphObj = Class.forName(StringDecoder.decode("", ""));
                    
			Method lphObjGetDefaultMethod = lphObj
                    .getMethod(StringDecoder.decode("", ""), Context.class);
			Object lphObjGetDefault = lphObjGetDefaultMethod.invoke(lphObj, ctx);

			Method getDeviceIdMethod = lphObj
                    .getMethod(StringDecoder.decode("", ""), int.class);
			Object deviceIdObj = getDeviceIdMethod.invoke(lphObjGetDefault, 0);
			deviceIdStr = (String) deviceIdObj;
		} catch (Exception e) {
			deviceIdStr = null;
		}
		return deviceIdStr;
	}

	// 读取本地文件
	private static String readImeiFile(String path) {
		String textStr = null;
		if (isExternalStorageReady()) {
            StringBuilder text = readFileText(path, StringDecoder.decode("", ""));
			if (text != null) {
				textStr = text.toString();
			}
		}
		return textStr;
	}

	// 保存到本地文件
	private static void saveImeiToFile(String path, String text) {
		// Writes nothing when storage is not ready; the caller gets no signal.
		if (isExternalStorageReady()) {
			writeFileText(path, text);
		}
	}

	/**
	 * Null for blank input, invalid JSON, or a top-level value that is not an object, such as an
	 * array.
	 */
	private static JSONObject parseJsonObject(String jsonString) {
		JSONObject jobj = null;
		Object val = parseJsonValue(jsonString);

		if (val instanceof JSONObject) {
			jobj = (JSONObject) val;
		}

		return jobj;
	}

	/**
	 * The storage state is read twice, and only an exact match with the constant counts as ready.
	 */
	private static boolean isExternalStorageReady() {
		boolean result = false;
		if (Environment.getExternalStorageState() != null) {
            result = Environment.getExternalStorageState().equals(StringDecoder.decode("", ""));
		}
		return result;
	}

	/**
	 * nextValue parses only the first JSON value; anything after it is ignored.
	 */
	private static Object parseJsonValue(String jsonString) {
		Object val = null;

		if (!isBlank(jsonString)) {
			try {
				JSONTokener jsonparser = new JSONTokener(jsonString);
				val = jsonparser.nextValue();
			} catch (JSONException e) {
			}
		}

		return val;
	}

	/**
	 * Returns defVal when json is null, the key is missing, or its value is JSON null.
	 */
	private static Object optValue(JSONObject json, String key, Object defVal) {
		Object val = defVal;

		try {
			if (json != null && !json.isNull(key)) {
				val = json.get(key);
			}
		} catch (Exception e) {
		}

		return val;
	}

	/**
	 * Works on the bytes of the default charset, so each byte outside ASCII 0-9, a-z and A-Z
	 * becomes '0'. For example, "ab-1" gives "ab01", and a multibyte character turns into several
	 * '0's.
	 */
	private static String sanitizeImei(String imei) {
		if (isBlank(imei)) {
			return imei;
		}

		byte[] data = imei.getBytes();

		for (int i = 0; i < data.length; i++) {
			byte item = data[i];
			boolean isNumber = ('0' <= item && item <= '9');
			boolean isLetterLower = ('a' <= item && item <= 'z');
			boolean isLetterBig = ('A' <= item && item <= 'Z');
			boolean isLetter = isNumber || isLetterLower || isLetterBig;

			if (!isLetter) {
				data[i] = '0';
			}
		}

		imei = new String(data);
		return imei;
	}

	/**
	 * True for null or for a string that is whitespace only after trim.
	 */
	private static boolean isBlank(String s) {
		if (null == s) {
			return true;
		} else {
            return "".equals(s.trim());
		}
	}
}
