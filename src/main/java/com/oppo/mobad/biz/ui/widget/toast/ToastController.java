package com.oppo.mobad.biz.ui.widget.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.c.display.DisplayUtils;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.module.ui.window.toast.ToastWindow;
import com.oppo.cmn.module.ui.toast.ToastHelper;
import com.oppo.mobad.biz.ui.ad.slot.AdSlot;
import com.oppo.mobad.biz.ui.creative.toast.AbstractToastView;
import com.oppo.mobad.biz.ui.creative.toast.ToastAdView;
import com.oppo.mobad.biz.ui.data.ToastRequest;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ToastController extends BaseToast implements ToastClickListener {
    // Timeout message for the view added directly to the window manager
    private static final int WHAT_TOAST_SHOW = 1;
    // Timeout message for the toast window used on KitKat and above
    private static final int WHAT_NATIVE_TOAST_SHOW = 2;

    private Queue<ToastRequest> pendingQueue = new ConcurrentLinkedQueue<>();
    private boolean showing = false;
    private ToastWindow toastWindow;
    private String currentTag;
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                try {
                    switch (msg.what) {
                        case WHAT_TOAST_SHOW:
                            reportEvent(null, currentTag);
                            break;
                        case WHAT_NATIVE_TOAST_SHOW:
                            reportEvent(null, currentTag);
                            break;
                    }
                } catch (Exception e) {
                    Log2.debug(StringDecoder.decode("", ""), "", e);
                }
            }
        }
    };
    private AbstractToastView creativeToast=new ToastAdView(context, this);
    private View toastView = creativeToast.getView();

    public ToastController(Context context, AdSlot adSlot) {
        super(context, adSlot);
        if (isSdkSupported()) {
            try {
                this.toastWindow = new ToastHelper(this.context);
                if (toastView != null) {
                    toastWindow.setView(toastView);
                }
                WindowManager.LayoutParams layoutParams = toastWindow.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    layoutParams.width = DisplayUtils.getScreenWidth(this.context);
                    layoutParams.height = DisplayUtils.dpToPx(this.context, 90.0F);
                }
                toastWindow.create();
            } catch(Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        } else {
            addToWindow();
        }
    }

    private static boolean isSdkSupported() {
        boolean result = false;
        try {
            result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result);
        return result;
    }

    // Below KitKat the toast view is added to the window manager directly and kept hidden until shown
    private void addToWindow() {
        try {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            layoutParams.width = DisplayUtils.getScreenWidth(context);
            layoutParams.height =DisplayUtils.dpToPx(context, 90.0F);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            layoutParams.format = 1;
            if (toastView != null) {
                toastView.setVisibility(View.GONE);
                DisplayUtils.addView(context,toastView, layoutParams);
            }
        } catch(Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    private void showNext() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + showing);
        try {
            if (!showing) {
                ToastRequest request = pendingQueue.poll();
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (request != null ? request.toString() : StringDecoder.decode("", "")));
                if (request != null) {
                    creativeToast.bindData(request.getTag(), request.isPrefer(), request.getValues());
                    if (isSdkSupported()) {
                        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        try {
                            toastWindow.cancel();
                            if(timeoutHandler.hasMessages(WHAT_NATIVE_TOAST_SHOW)) {
                                timeoutHandler.removeMessages(WHAT_NATIVE_TOAST_SHOW);
                            }
                            toastWindow.show();
                            timeoutHandler.sendEmptyMessageDelayed(WHAT_NATIVE_TOAST_SHOW, 4000);
                        } catch(Exception e) {
                            Log2.debug(StringDecoder.decode("", ""), "", e);
                        }
                    } else {
                        if (toastView == null) {
                            toastView = creativeToast.getView();
                            addToWindow();
                        }
                        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        try {
                            if(timeoutHandler.hasMessages(WHAT_TOAST_SHOW)) {
                                timeoutHandler.removeMessages(WHAT_TOAST_SHOW);
                            }
                            toastView.setVisibility(View.VISIBLE);
                            toastView.invalidate();
                            timeoutHandler.sendEmptyMessageDelayed(WHAT_TOAST_SHOW, 3500);
                        } catch(Exception e) {
                            Log2.debug(StringDecoder.decode("", ""), "", e);
                        }
                    }
                    currentTag = request.getTag();
                    Object[] params = new Object[0];
                    Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(currentTag != null ? currentTag : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(params).toString());
                    listener.onEvent(currentTag, params);
                    showing = true;
                }
            }
        } catch(Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void enqueue(String tag, boolean prefer, Object... values) {
        try {
            if (!MobAdUtils.isBlank(tag)) {
                Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(tag).append(StringDecoder.decode("", "")).append(prefer).append(StringDecoder.decode("", "")).append(values != null ? values : StringDecoder.decode("", "")).toString());
                pendingQueue.offer(new ToastRequest(tag, prefer, values));
                showNext();
            }
        } catch(Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void dismiss() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            if (isSdkSupported()) {
                if(timeoutHandler.hasMessages(WHAT_NATIVE_TOAST_SHOW)) {
                    timeoutHandler.removeMessages(WHAT_NATIVE_TOAST_SHOW);
                }
            } else {
                if(timeoutHandler.hasMessages(WHAT_TOAST_SHOW)) {
                    timeoutHandler.removeMessages(WHAT_TOAST_SHOW);
                }
                toastView.setVisibility(View.GONE);
                toastView.invalidate();
            }
            showing = false;
            showNext();
        } catch(Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void release() {
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            if (!isSdkSupported()) {
                if (toastView != null) {
                    DisplayUtils.removeView(context, toastView);
                    toastView = null;
                }
            } else {
                if (toastWindow != null) {
                    toastWindow.destroy();
                }
            }
            showing = false;
            pendingQueue.clear();
        } catch(Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    @Override
    public final void reportEvent(View view, String code, Object... params) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(view != null ? view : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(code != null? code : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(params).toString());
        listener.onEventRemoved(code, params);
    }

    @Override
    public final void reportTouchEvent(View view, int[] location, String code, Object... params) {
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(view != null ? view : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(code != null? code : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(params).toString());
        listener.onEventWithCoords(location, code, params);
    }
}
