package com.oppo.cmn.an.c.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.utils.MobAdUtils;

public final class DisplayUtils {
    private static float density;
    private static float densityScale;
    private static float displayDensity;
    private static float displayScaledDensity;
    private static float scaleFactor;
    private static float scaledDensity;
    private static int[] screenSizes;
    private static int statusBarHeight;
    private static WindowManager windowManager;

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == 0) {
            try {
                // The resource id is looked up by reflection
                Class c = Class.forName(StringDecoder.decode("", ""));
                statusBarHeight = context.getResources().getDimensionPixelSize(Integer.parseInt(c.getField(StringDecoder.decode("", "")).get(c.newInstance()).toString()));
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + statusBarHeight);
        return statusBarHeight;
    }

    public static int getScreenWidth(Context context) {
        int width = getScreenSizes(context)[0];
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + width);
        return width;
    }

    public static int getScreenHeight(Context context) {
        int height = getScreenSizes(context)[1];
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + height);
        return height;
    }

    public static float getScreenRatio(Context context) {
        float screenRatio = 0.0f;
        float height = (float) getScreenHeight(context);
        try {
            screenRatio = height / ((float) getScreenWidth(context));
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + screenRatio);
        return screenRatio;
    }

    // Returns {shorter side, longer side} in pixels
    private static int[] getScreenSizes(Context context) {
        try {
            if (screenSizes == null && context != null) {
                DisplayMetrics displayMetrics = getRealDisplayMetrics(context);
                screenSizes = new int[]{displayMetrics.widthPixels > displayMetrics.heightPixels ? displayMetrics.heightPixels : displayMetrics.widthPixels, displayMetrics.widthPixels > displayMetrics.heightPixels ? displayMetrics.widthPixels : displayMetrics.heightPixels};
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return screenSizes == null ? new int[]{0, 0} : new int[]{screenSizes[0], screenSizes[1]};
    }

    public static float getDensity(Context context) {
        if (0.0f != displayDensity) {
            return displayDensity;
        }
        if (context != null) {
            DisplayMetrics displayMetrics = getRealDisplayMetrics(context);
            displayDensity = displayMetrics == null ? 0.0f : displayMetrics.density;
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + displayDensity);
        return displayDensity;
    }

    public static int dpToPx(Context context, float dp) {
        int px = (int) dp;
        if (context != null) {
            if (0.0f == densityScale) {
                if (context != null) {
                    // On matching devices with a 1080px-wide screen the scale is pinned to 3.0
                    if (isSpecialDevice() && loadDensity(context) == getDensity(context) && getScreenWidth(context) == 1080) {
                        if (loadDensity(context) == 3.0f) {
                            densityScale = loadDensity(context);
                        } else {
                            densityScale = 3.0f;
                        }
                    } else {
                        densityScale = loadDensity(context);
                    }
                }
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + densityScale);
            }
            px = (int) ((densityScale * dp) + 0.5f);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + dp + StringDecoder.decode("", "") + px);
        return px;
    }

    public static int spToPx(Context context, float sp) {
        int px = (int) sp;
        if (context != null) {
            if (0.0f == scaleFactor) {
                if (context != null) {
                    if (isSpecialDevice()) {
                        float loadScaledDensity = loadScaledDensity(context);
                        if (0.0f == displayScaledDensity) {
                            if (context != null) {
                                DisplayMetrics displayMetrics = getRealDisplayMetrics(context);
                                displayScaledDensity = displayMetrics == null ? 0.0f : displayMetrics.scaledDensity;
                            }
                            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + displayScaledDensity);
                        }
                        if (loadScaledDensity == displayScaledDensity && getScreenWidth(context) == 1080) {
                            if (loadScaledDensity(context) == 3.0f) {
                                scaleFactor = loadScaledDensity(context);
                            } else {
                                scaleFactor = 3.0f;
                            }
                        } else {
                            scaleFactor = loadScaledDensity(context);
                        }
                    } else {
                        scaleFactor = loadScaledDensity(context);
                    }
                }
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + scaleFactor);
            }
            px = (int) ((scaleFactor * sp) + 0.5f);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sp + StringDecoder.decode("", "") + px);
        return px;
    }

    private static boolean isSpecialDevice() {
        boolean matchesDevice = matchesDevice(StringDecoder.decode("", ""));
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + matchesDevice);
        return matchesDevice;
    }

    public static boolean isPortrait(Context context) {
        boolean portrait = false;
        try {
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration == null || configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                portrait = true;
            }
            Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + portrait);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return portrait;
    }

    public static boolean isFullScreen(Activity activity) {
        boolean fullScreen = false;
        if (activity != null) {
            try {
                if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                    fullScreen = true;
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + fullScreen);
        return fullScreen;
    }

    public static void removeView(Context context, View view) {
        if (!(context == null || view == null)) {
            try {
                WindowManager windowManager = getWindowManager(context);
                if (windowManager != null) {
                    windowManager.removeView(view);
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
    }

    public static void addView(Context context, View view, WindowManager.LayoutParams layoutParams) {
        if (!(context == null || view == null)) {
            try {
                WindowManager windowManager = getWindowManager(context);
                if (windowManager != null) {
                    windowManager.addView(view, layoutParams);
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
    }

    // Matches the keyword against brand, manufacturer or model
    private static boolean matchesDevice(String keywords) {
        boolean matches = false;
        try {
            if (!MobAdUtils.isBlank(keywords)) {
                String brand;
                String manufacturer;
                String model;
                if (Build.BRAND != null) {
                    brand = Build.BRAND;
                } else {
                    brand = "";
                }
                if (Build.MANUFACTURER != null) {
                    manufacturer = Build.MANUFACTURER;
                } else {
                    manufacturer = "";
                }
                if (Build.MODEL != null) {
                    model = Build.MODEL;
                } else {
                    model = "";
                }
                Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + brand + StringDecoder.decode("", "") + manufacturer + StringDecoder.decode("", "") + model);
                if (keywords.equalsIgnoreCase(brand) || keywords.equalsIgnoreCase(manufacturer)) {
                    matches = true;
                } else if (!MobAdUtils.isBlank(model)) {
                    matches = model.toLowerCase().contains(keywords);
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + matches);
        return matches;
    }

    public static int getRotationDegrees(Context context) {
        if (context != null) {
            try {
                switch (getDisplayRotation(context)) {
                    case 90:
                        return 270;
                    case 180:
                        return 180;
                    case 270:
                        return 90;
                    default:
                        break;
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        return 0;
    }

    private static int getDisplayRotation(Context context) {
        int degrees = 0;
        if (context != null) {
            try {
                WindowManager windowManager = getWindowManager(context);
                if (windowManager != null) {
                    try {
                        switch (windowManager.getDefaultDisplay().getRotation()) {
                            case 1:
                                degrees = 90;
                                break;
                            case 2:
                                degrees = 180;
                                break;
                            case 3:
                                degrees = 270;
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        Log2.debug(StringDecoder.decode("", ""), "", e);
                    }
                }
            } catch (Exception e2) {
                Log2.debug(StringDecoder.decode("", ""), "", e2);
            }
        }
        return degrees;
    }

    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null && context != null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
        }
        return windowManager;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        if (context != null) {
            try {
                return context.getResources().getDisplayMetrics();
            } catch (Exception e) {
                Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        return null;
    }

    // Falls back to the resource metrics when the reflective call fails
    private static DisplayMetrics getRealDisplayMetrics(Context context) {
        if (context != null) {
            DisplayMetrics displayMetrics = null;
            try {
                Display defaultDisplay = getWindowManager(context).getDefaultDisplay();
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                try {
                    Class.forName(StringDecoder.decode("", "")).getMethod(StringDecoder.decode("", ""), new Class[]{DisplayMetrics.class}).invoke(defaultDisplay, new Object[]{displayMetrics2});
                    displayMetrics = displayMetrics2;
                } catch (Exception e) {
                    Log2.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                }
                return displayMetrics == null ? context.getResources().getDisplayMetrics() : displayMetrics;
            } catch (Exception e2) {
                Log2.debug(StringDecoder.decode("", ""), "", e2);
            }
        }
        return null;
    }

    private static float loadDensity(Context context) {
        if (0.0f != density) {
            return density;
        }
        if (context != null) {
            density = getDisplayMetrics(context).density;
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + density);
        return density;
    }

    private static float loadScaledDensity(Context context) {
        if (0.0f != scaledDensity) {
            return scaledDensity;
        }
        if (context != null) {
            scaledDensity = getDisplayMetrics(context).scaledDensity;
        }
        Log2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + scaledDensity);
        return scaledDensity;
    }
}
