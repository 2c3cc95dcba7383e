package com.oppo.mobad.mgr;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.mobad.listener.EventListener;
import com.oppo.mobad.biz.ui.widget.toast.BaseToast;
import com.oppo.mobad.biz.ui.widget.toast.ToastController;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.ad.slot.AdSlot;
import com.oppo.mobad.interapi.ad.BaseAdHandler;
import com.oppo.mobad.utils.MobAdUtils;
import com.oppo.mobad.utils.MobAdUtils2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps ad items and their handlers per package name until the package event arrives.
 */
public final class AdCacheManager implements AdSlot {
    private static final String LOG_TAG = StringDecoder.decode("", "");

    private static volatile AdCacheManager instance = null;

    private static final byte[] LOCK = new byte[0];

    private Map<String, List<AdItemData>> adItemCache;
    private Map<String, Map<String, WeakReference<BaseAdHandler>>> adRefCache;
    Context appContext;
    private int registrationId = -1;
    private BaseToast displayer;

    private AdCacheManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static AdCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AdCacheManager(context);
                }
            }
        }
        return instance;
    }

    private void evictCache(String cacheKey) {
        try {
            if (!MobAdUtils.isBlank(cacheKey)) {
                if (adItemCache.containsKey(cacheKey)) {
                    adItemCache.remove(cacheKey);
                }
            }
        } catch (Exception e) {
            Log2.verbose(LOG_TAG, "", e);
        }
        Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                + (cacheKey != null ? cacheKey : StringDecoder.decode("", ""))
                + StringDecoder.decode("", "") + adItemCache.size());

        try {
            if (!MobAdUtils.isBlank(cacheKey)) {
                if (adRefCache.containsKey(cacheKey)) {
                    adRefCache.remove(cacheKey);
                }
            }
        } catch (Exception e) {
            Log2.verbose(LOG_TAG, "", e);
        }
        Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                + (cacheKey == null ? StringDecoder.decode("", "") : cacheKey)
                + StringDecoder.decode("", "") + adRefCache.size());
    }

    private void showAds(final String cacheKey, int coordinate[]) {
        boolean toShow = false;
        try {
            if (!MobAdUtils.isBlank(cacheKey)) {
                String filePath = getFilePath(cacheKey);
                toShow = MobAdUtils2.isAppAvailable(appContext, filePath, cacheKey);

                List<AdItemData> list = getAdItems(cacheKey);
                if (list != null) {
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            AdItemData item = list.get(i);
                            MobAdUtils.uploadAdEventWithCoordinates(appContext, item, item.getMaterialDataList().get(0), toShow, coordinate);
                        }
                    }
                }
                if (toShow) {
                    try {
                        Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                                + (cacheKey != null ? cacheKey : StringDecoder.decode("", "")));
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (instance != null) {
                                    if (MobAdUtils.isAppValid(appContext)) {
                                        Map<String, WeakReference<BaseAdHandler>> map = getListeners(cacheKey);
                                        if (map != null && map.size() > 0) {
                                            for (Map.Entry<String, WeakReference<BaseAdHandler>> entry : map.entrySet()) {
                                                BaseAdHandler l = entry.getValue().get();
                                                if (l != null) {
                                                    l.onShow(cacheKey);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log2.debug(LOG_TAG, "", e);
                    }
                }

                mainHandler.sendMessage(mainHandler.obtainMessage(0, cacheKey));
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
    }

    private List<AdItemData> getAdItems(String cacheKey) {
        List<AdItemData> list = null;
        try {
            if (adItemCache.containsKey(cacheKey)) {
                list = adItemCache.get(cacheKey);
            } else {
                list = new CopyOnWriteArrayList<AdItemData>();
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
        Log2.debug(LOG_TAG, StringDecoder.decode("", "") + cacheKey
                + StringDecoder.decode("", "")
                + (list != null ? (Object) list.size() : (Object) StringDecoder.decode("", "")));
        return list;
    }

    final Map<String, WeakReference<BaseAdHandler>> getListeners(String cacheKey) {
        Map<String, WeakReference<BaseAdHandler>> refListenerMap = null;
        try {
            if (adRefCache.containsKey(cacheKey)) {
                refListenerMap = adRefCache.get(cacheKey);
            } else {
                refListenerMap = new ConcurrentHashMap<String, WeakReference<BaseAdHandler>>();
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
        Log2.debug(LOG_TAG, StringDecoder.decode("", "") + cacheKey
                + StringDecoder.decode("", "")
                + (refListenerMap != null ? (Object) refListenerMap.size() : (Object) StringDecoder.decode("", "")));
        return refListenerMap;
    }

    private Set<String> getCacheKeys() {
        Set<String> keys = null;
        try {
            int size = adItemCache.size();
            if (size > 0) {
                keys = adItemCache.keySet();
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }

        Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                + (keys != null ? keys.toString() : StringDecoder.decode("", ""))
                + StringDecoder.decode("", "")
                + (keys != null ? (Object) keys.size() : (Object) StringDecoder.decode("", "")));
        return keys;
    }

    private boolean isSupported() {
        boolean isSupported = false;
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                isSupported = true;
            } else {
                isSupported = MobAdUtils.hasPermission(appContext,
                        StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
        Log2.debug(LOG_TAG, StringDecoder.decode("", "") + isSupported);
        return isSupported;
    }

    private boolean isReady(String cacheKey) {
        boolean ready = false;
        try {
            List<AdItemData> list = getAdItems(cacheKey);
            if (list != null && list.size() > 0) {
                if (list.get(0) != null) {
                    MaterialData material = list.get(0).getMaterialDataList().get(0);
                    ready = material.isReady();
                }
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
        Log2.debug(LOG_TAG, StringDecoder.decode("", "") + cacheKey
                + StringDecoder.decode("", "") + ready);
        return ready;
    }

    private int getMaterialType(String cacheKey) {
        int type = 0;
        try {
            if (!MobAdUtils.isBlank(cacheKey)) {
                List<AdItemData> list = getAdItems(cacheKey);
                if (list != null && list.size() > 0) {
                    if (list.get(0) != null) {
                        MaterialData material = list.get(0).getMaterialDataList().get(0);
                        type = material.getType();
                    }
                }
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
        return type;
    }

    private String getFilePath(String cacheKey) {
        String filePath = "";
        try {
            if (!MobAdUtils.isBlank(cacheKey)) {
                List<AdItemData> list = getAdItems(cacheKey);
                if (list != null && list.size() > 0) {
                    MaterialData material = list.get(0).getMaterialDataList().get(0);
                    filePath = material.getFilePath();
                }
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
        Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                + (cacheKey == null ? StringDecoder.decode("", "") : cacheKey)
                + StringDecoder.decode("", "")
                + (filePath != null ? filePath : StringDecoder.decode("", "")));
        return filePath;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                try {
                    String cacheKey = (String) msg.obj;
                    switch (msg.what) {
                        case 0: {
                            evictCache(cacheKey);
                            break;
                        }
                        case 1: {
                            if (isSupported()) {
                                Bundle bundle = msg.getData();
                                if (bundle != null) {
                                    boolean toShow = bundle.getBoolean(StringDecoder.decode("", ""));

                                    if (displayer == null) {
                                        displayer = new ToastController(appContext.getApplicationContext(), AdCacheManager.this);
                                    }
                                    displayer.enqueue(cacheKey, toShow);
                                }
                            }
                            break;
                        }
                        case 2: {
                            showAds(cacheKey, null);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log2.debug(LOG_TAG, "", e);
                }
            }
        }
    };

    private final EventListener eventReceiver = new EventListener() {
        @Override
        public void onReceive(Object... params) {
            try {
                Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                        + (params != null ? (Object) params : (Object) StringDecoder.decode("", "")));
                if (params != null && params.length > 0 && params[0] != null) {
                    String downloadKey = (String) params[0];
                    Log2.debug(LOG_TAG, StringDecoder.decode("", "") + downloadKey);
                    Set<String> cacheKeys = getCacheKeys();
                    if (cacheKeys != null && cacheKeys.size() > 0) {
                        Iterator<String> it = cacheKeys.iterator();
                        String cacheKey = null;
                        while (it.hasNext()) {
                            String key = it.next();
                            if (downloadKey.equals(key)) {
                                cacheKey = key;
                                break;
                            }
                        }

                        if (cacheKey != null) {
                            onPackageEvent(cacheKey);
                        }
                    }
                }
            } catch (Exception e) {
                Log2.debug(LOG_TAG, "", e);
            }
        }
    };

    private void onPackageEvent(final String pkgName) {
        try {
            if (!MobAdUtils.isBlank(pkgName)) {
                try {
                    if (!MobAdUtils.isBlank(pkgName)) {
                        List<AdItemData> list = getAdItems(pkgName);
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                AdItemData item = list.get(i);
                                MobAdUtils.uploadAdEvent(appContext, item, item.getMaterialDataList().get(0));
                            }
                        }
                    }
                } catch (Exception e) {
                    Log2.debug(LOG_TAG, "", e);
                }

                try {
                    Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                            + (pkgName != null ? pkgName : StringDecoder.decode("", "")));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, WeakReference<BaseAdHandler>> map = getListeners(pkgName);
                            if (map != null && map.size() > 0) {
                                for (Map.Entry<String, WeakReference<BaseAdHandler>> entry : map.entrySet()) {
                                    BaseAdHandler l = entry.getValue().get();
                                    if (l != null) {
                                        l.onDownloadFinished(pkgName);
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    Log2.debug(LOG_TAG, "", e);
                }

                if (MobAdUtils.isAppValid(appContext)) {
                    try {
                        if (!MobAdUtils.isBlank(pkgName)) {
                            int type = getMaterialType(pkgName);
                            Message msg = mainHandler.obtainMessage(type);
                            msg.obj = pkgName;
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(StringDecoder.decode("", ""), isReady(pkgName));
                            msg.setData(bundle);

                            if (2 == type) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(appContext.getApplicationContext(),
                                                MobAdUtils2.extractProperty(appContext, pkgName)
                                                        + StringDecoder.decode("", ""),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                                mainHandler.sendMessageDelayed(msg, 2000L);
                            } else {
                                mainHandler.sendMessage(msg);
                            }
                        }
                    } catch (Exception e) {
                        Log2.debug(LOG_TAG, "", e);
                    }
                } else {
                    mainHandler.sendMessage(mainHandler.obtainMessage(0, pkgName));
                }
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
    }

    /**
     * Initialization
     */
    public final void init() {
        Log2.debug(LOG_TAG, StringDecoder.decode("", ""));
        try {
            if (adItemCache == null) {
                Log2.debug(LOG_TAG, StringDecoder.decode("", ""));
                adItemCache = new ConcurrentHashMap<String, List<AdItemData>>();
            }
            if (adRefCache == null) {
                Log2.debug(LOG_TAG, StringDecoder.decode("", ""));
                adRefCache = new ConcurrentHashMap<String, Map<String, WeakReference<BaseAdHandler>>>();
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
    }

    public final void addAd(String posId, String cacheKey, BaseAdHandler listener, AdItemData adItemData) {
        try {
            if (listener != null && adItemData != null && !MobAdUtils.isBlank(posId) && !MobAdUtils.isBlank(cacheKey)) {
                // Register the event receiver only once
                Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                        + registrationId);
                if (-1 == registrationId) {
                    Log2.debug(LOG_TAG, StringDecoder.decode("", ""));
                    registrationId = SystemEventManager.getInstance().addListener(eventReceiver);
                }

                try {
                    if (!MobAdUtils.isBlank(cacheKey) && !MobAdUtils.isBlank(posId) && listener != null) {
                        Map<String, WeakReference<BaseAdHandler>> map = getListeners(cacheKey);
                        if (map != null) {
                            WeakReference<BaseAdHandler> ref = new WeakReference<BaseAdHandler>(listener);
                            StringBuilder keyTemp = new StringBuilder();
                            if (!MobAdUtils.isBlank(posId) && !MobAdUtils.isBlank(cacheKey)) {
                                keyTemp.append(posId);
                                keyTemp.append(StringDecoder.decode("", ""));
                                keyTemp.append(cacheKey);
                            }
                            map.put(keyTemp.toString(), ref);
                            Log2.debug(LOG_TAG, StringDecoder.decode("", "") + cacheKey
                                    + StringDecoder.decode("", "") + map.size());
                            adRefCache.put(cacheKey, map);
                        }
                    }
                } catch (Exception e) {
                    Log2.debug(LOG_TAG, "", e);
                }
                Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                        + (cacheKey != null ? cacheKey : StringDecoder.decode("", ""))
                        + StringDecoder.decode("", "")
                        + (listener != null ? (Object) listener : (Object) StringDecoder.decode("", ""))
                        + StringDecoder.decode("", "") + adRefCache.size());

                try {
                    if (!MobAdUtils.isBlank(cacheKey) && adItemData != null) {
                        List<AdItemData> list = getAdItems(cacheKey);
                        if (list != null) {
                            list.add(adItemData);
                            Log2.debug(LOG_TAG, StringDecoder.decode("", "") + cacheKey
                                    + StringDecoder.decode("", "") + list.size());
                            adItemCache.put(cacheKey, list);
                        }
                    }
                } catch (Exception e) {
                    Log2.debug(LOG_TAG, "", e);
                }
                Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                        + (cacheKey != null ? cacheKey : StringDecoder.decode("", ""))
                        + StringDecoder.decode("", "")
                        + (adItemData != null ? (Object) adItemData : (Object) StringDecoder.decode("", ""))
                        + StringDecoder.decode("", "") + adItemCache.size());
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }

        Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                + (cacheKey == null
                ? new StringBuilder(StringDecoder.decode("", "")).append(listener)
                .append(StringDecoder.decode("", ""))
                .append(adItemData != null ? adItemData.toString() : StringDecoder.decode("", "")).toString()
                : cacheKey));
    }

    @Override
    public final void onEvent(String url, Object... params) {
        Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                + (url == null ? StringDecoder.decode("", "") : url)
                + StringDecoder.decode("", "")
                + (params == null ? (Object) StringDecoder.decode("", "") : (Object) params));
    }

    @Override
    public final void onEventWithCoords(int[] coordinate, String cacheKey, Object... params) {
        Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                + (cacheKey != null ? cacheKey : StringDecoder.decode("", ""))
                + StringDecoder.decode("", "")
                + (params == null ? (Object) StringDecoder.decode("", "") : (Object) params));
        try {
            showAds(cacheKey, coordinate);
            if (displayer != null) {
                displayer.dismiss();
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
    }

    public final void release() {
        Log2.debug(LOG_TAG, StringDecoder.decode("", ""));
        try {
            Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                    + registrationId);
            if (-1 != registrationId) {
                Log2.debug(LOG_TAG, StringDecoder.decode("", ""));
                SystemEventManager.getInstance().removeListener(registrationId);
                registrationId = -1;
            }

            {
                Log2.debug(LOG_TAG, StringDecoder.decode("", ""));
                adItemCache.clear();
                adRefCache.clear();
            }
            if (displayer != null) {
                displayer.release();
            }
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
    }

    @Override
    public final void onEventRemoved(String cacheKey, Object... params) {
        Log2.debug(LOG_TAG, StringDecoder.decode("", "")
                + (cacheKey != null ? cacheKey : StringDecoder.decode("", ""))
                + StringDecoder.decode("", "")
                + (params == null ? (Object) StringDecoder.decode("", "") : (Object) params));
        try {
            if (displayer != null) {
                displayer.dismiss();
            }
            evictCache(cacheKey);
        } catch (Exception e) {
            Log2.debug(LOG_TAG, "", e);
        }
    }
}
