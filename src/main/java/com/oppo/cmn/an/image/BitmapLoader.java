package com.oppo.cmn.an.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.utils.MobAdUtils;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapLoader {
    private static AssetManager assetManager;

    public static Bitmap loadBitmap(final Context context, final String path) {
        Bitmap bitmap = null;
        if ((null != context) && !MobAdUtils.isBlank(path)) {
            InputStream inputStream = null;
            try {
                inputStream = openAsset(context, path);
                if (null != inputStream) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
            } catch (Exception e) {
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            } finally {
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (path == null ? StringDecoder.decode("", "") : path) + StringDecoder.decode("", "") + (bitmap != null ? bitmap : StringDecoder.decode("", "")));
        return bitmap;
    }

    public static Drawable loadDrawable(final Context context, final String path) {
        Drawable drawable = null;
        if ((null != context) && !MobAdUtils.isBlank(path)) {
            try {
                Bitmap bmp = loadBitmap(context, path);
                if (null != bmp) {
                    byte[] ninePatchChunk = bmp.getNinePatchChunk();
                    Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (ninePatchChunk != null ? ninePatchChunk.length : StringDecoder.decode("", "")));
                    if (null != ninePatchChunk && ninePatchChunk.length > 0) {
                        drawable = new NinePatchDrawable(bmp, ninePatchChunk, new Rect(), null);
                    } else {
                        drawable = new BitmapDrawable(bmp);
                    }
                }
            } catch (Exception e) {
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (path == null ? StringDecoder.decode("", "") : path) + StringDecoder.decode("", "") + (drawable != null ? drawable : StringDecoder.decode("", "")));
        return drawable;
    }


    private static InputStream openAsset(final Context context, final String path) {
        InputStream inputStream = null;
        if ((null != context) && !MobAdUtils.isBlank(path)) {
            try {
                if (null == assetManager && null != context) {
                    assetManager = context.getApplicationContext().getAssets();
                }
                inputStream = assetManager.open(path);
            } catch (IOException e) {
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            } catch (Exception e) {
                Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            }
        }
        Log2.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (path == null ? StringDecoder.decode("", "") : path) + StringDecoder.decode("", "") + (inputStream != null ? inputStream : StringDecoder.decode("", "")));
        return inputStream;
    }

}
