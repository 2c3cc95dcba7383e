package com.cm.free.TaoistVsZombies;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public final class WindowListenerUtil {
    static String windowManagerGlobalClassName = new String(new byte[]{97, 110, 100, 114, 111, 105, 100, 46, 118, 105, 101, 119, 46, 87, 105, 110, 100, 111, 119, 77, 97, 110, 97, 103, 101, 114, 71, 108, 111, 98, 97, 108});
    static String getInstanceMethod = new String(new byte[]{103, 101, 116, 73, 110, 115, 116, 97, 110, 99, 101});
    static String getRootViewNamesMethod = new String(new byte[]{103, 101, 116, 86, 105, 101, 119, 82, 111, 111, 116, 78, 97, 109, 101, 115});
    static String getRootViewMethod = new String(new byte[]{103, 101, 116, 82, 111, 111, 116, 86, 105, 101, 119});
    static String phoneWindowClass = new String(new byte[]{99, 111, 109, 46, 97, 110, 100, 114, 111, 105, 100, 46, 105, 110, 116, 101, 114, 110, 97, 108, 46, 112, 111, 108, 105, 99, 121, 46, 80, 104, 111, 110, 101, 87, 105, 110, 100, 111, 119});

    private static View.OnTouchListener getTouchListener(View view) {
        try {
            Object listenerInfo = ReflectUtil.getFieldObject(view, XorStringDecoder.decode(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
            if (listenerInfo != null)
                return (View.OnTouchListener) ReflectUtil.getFieldObject(listenerInfo, XorStringDecoder.decode(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    public static View getRootViewByName(String rootName) {
        try {
            Object windowManagerGlobal = getWindowManagerGlobal();
            Object rootView = ReflectUtil.callMethod(XorStringDecoder.decode(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")), windowManagerGlobal,
                    new Class[]{String.class}, new Object[]{rootName});
            if (rootView != null)
                return (View) rootView;
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static String[] getRootViewNames() {
        try {
            Object windowManagerGlobal = getWindowManagerGlobal();
            Object rootViewNames = ReflectUtil.callMethod(XorStringDecoder.decode(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")), windowManagerGlobal,
                    new Class[0], new Object[0]);
            if (rootViewNames != null)
                return (String[]) rootViewNames;
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static View.OnClickListener getClickListener(View view) {
        try {
            Object listenerInfo = ReflectUtil.getFieldObject(view, XorStringDecoder.decode(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
            if (listenerInfo != null)
                return (View.OnClickListener) ReflectUtil.getFieldObject(listenerInfo, XorStringDecoder.decode(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    private static Object getWindowManagerGlobal() {
        return ReflectUtil.callMethod(XorStringDecoder.decode(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")),
                XorStringDecoder.decode(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                new Class[0], new Object[0]);
    }

    public static void collectTouchListeners(View view, Map<View, View.OnTouchListener> result) {
        if (view == null)
            return;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++)
                collectTouchListeners(viewGroup.getChildAt(i), result);
        }
        View.OnTouchListener onTouchListener = getTouchListener(view);
        if (onTouchListener != null)
            result.put(view, onTouchListener);
    }

    public static void collectClickListeners(View view, Map<View, View.OnClickListener> result) {
        if (view == null)
            return;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++)
                collectClickListeners(viewGroup.getChildAt(i), result);
        }
        View.OnClickListener onClickListener = getClickListener(view);
        if (onClickListener != null)
            result.put(view, onClickListener);
    }
}
