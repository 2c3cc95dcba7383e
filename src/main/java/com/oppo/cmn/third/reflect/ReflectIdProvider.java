/*
 * Loads a class by name once, creates an instance with its no-argument constructor, and caches two
 * Context-taking methods. getId and getAltId invoke those methods on the instance. If any step of
 * the static block fails, the fields assigned after it stay null and both getters return null.
 */
package com.oppo.cmn.third.reflect;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;

import java.lang.reflect.Method;

/**
 * 通过反射加载的类获取ID.
 */
public final class ReflectIdProvider {

    private static Class<?> targetClass;
	private static Object ctObject;
	private static Method idMethod;
    private static Method altIdMethod;
	
	static {
		try {
			targetClass = Class.forName(StringDecoder.decode("", ""));

			ctObject = targetClass.newInstance();

            // The result is discarded, but a missing method throws here and ends the block before
            // idMethod and altIdMethod are assigned.
            targetClass.getMethod(StringDecoder.decode("", ""), Context.class);
            idMethod = targetClass.getMethod(StringDecoder.decode("", ""), Context.class);
            altIdMethod = targetClass.getMethod(StringDecoder.decode("", ""), Context.class);

            // A failure here comes after both handles are set, so they stay usable.
            targetClass.getMethod(StringDecoder.decode("", ""), Context.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String getId(Context context) {
        return invokeStringMethod(context, idMethod);
	}
	
	/**
	 * Null when initialization failed, the call returns null, or invoke or the String cast throws.
	 */
	private static String invokeStringMethod(Context context, Method method) {
	    if(ctObject == null || method == null) {
	        return null;
	    }
	    try {
            Object obj = method.invoke(ctObject, context);
            if (obj != null) {
                return (String) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
	}
	
	public static String getAltId(Context context) {
        return invokeStringMethod(context, altIdMethod);
    }
	
}
