package com.oppo.cmn.module.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.window.toast.ToastWindow;
import com.oppo.mobad.utils.MobAdUtils;

import java.lang.reflect.Field;

/**
 * Toast工具类
 *
 */
public final class ToastHelper implements ToastWindow {
    private static final String TAG = StringDecoder.decode("", "");
    private Context context;
    private Toast toast;

    /**
     * 构造
     *
     * @param context 上下文
     */
    public ToastHelper(Context context) {
        this.context = context.getApplicationContext();
        this.toast = new Toast(this.context);
    }

    /**
     * 通过反射读取对象中声明的字段值，失败时返回null
     */
    private static Object readField(Object obj, String fieldName) {
        Object result = null;
        try {
            if ((null != obj) && !MobAdUtils.isBlank(fieldName)) {
                Field field = obj.getClass().getDeclaredField(fieldName);
                if (null != field) {
                    field.setAccessible(true);
                    result = field.get(obj);
                }

            }
        } catch (Exception e) {
            Log2.debug(TAG, "", e);
        }
        return result;
    }

    public final void setLongDuration() {
        Log2.debug(TAG, StringDecoder.decode("", ""));
        this.toast.setDuration(Toast.LENGTH_LONG);
    }

    public final void setView(View view) {
        Log2.debug(TAG, StringDecoder.decode("", "") + (null != view ? view : StringDecoder.decode("", "")));
        if (null != view) {
            this.toast.setView(view);
        }
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = null;
        try {
            Object innerObject = readField(this.toast, StringDecoder.decode("", ""));
            if (null != innerObject) {
                Object innerValue = readField(innerObject, StringDecoder.decode("", ""));
                if (null != innerValue && innerValue instanceof WindowManager.LayoutParams) {
                    layoutParams = (WindowManager.LayoutParams) innerValue;
                }
            }
        } catch (Exception e) {
            Log2.debug(TAG, "", e);
        }
        Log2.debug(TAG, StringDecoder.decode("", "") + (null != layoutParams ? layoutParams : StringDecoder.decode("", "")));
        return layoutParams;
    }

    public final void setTopCenter() {
        Log2.debug(TAG, StringDecoder.decode("", ""));
        this.toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public final void show() {
        Log2.debug(TAG, StringDecoder.decode("", ""));
        this.toast.show();
    }

    public final void cancel() {
        Log2.debug(TAG, StringDecoder.decode("", ""));
        this.toast.cancel();
    }

    public final void create() {
        setLongDuration();
        setTopCenter();
    }

    public final void destroy() {
        cancel();
    }
}
