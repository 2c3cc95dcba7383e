package com.oppo.mobad.mgr;

import android.content.Context;
import android.content.IntentFilter;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.threadpool.NamedThreadFactory;
import com.oppo.mobad.listener.EventListener;
import com.oppo.mobad.receiver.SystemBR;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SystemEventManager {

    private Map<Integer, EventListener> listeners = null;
    private Map<Integer, EventListener> otherListeners = null;
    private Map<Integer, EventListener> deferredListeners = null;
    private volatile ExecutorService executor = null;
    private boolean registered = false;
    private SystemBR receiver;

    private SystemEventManager() {
        listeners = new ConcurrentHashMap<Integer, EventListener>();
        otherListeners = new ConcurrentHashMap<Integer, EventListener>();
        deferredListeners = new ConcurrentHashMap<Integer, EventListener>();
    }

    private static final byte[] lock = new byte[0];
    private static volatile SystemEventManager instance = null;

    public static SystemEventManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new SystemEventManager();
            }
        }
        return instance;
    }

    private void clearAll() {
        this.listeners.clear();
        this.otherListeners.clear();
        this.deferredListeners.clear();
    }

    private ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    executor =
                            Executors.newSingleThreadExecutor(new NamedThreadFactory(StringDecoder
                                    .decode("BAUKORAH", "ghdfrusk*8")));
                }
            }
        }
        return executor;
    }

    public final int addListener(EventListener listener) {
        int key = -1;
        try {
            if (listener != null) {
                key = listener.hashCode();
                listeners.put(key, listener);
                Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                        StringDecoder.decode(
                                "",
                                "")).append(listeners.size()).toString());
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                StringDecoder
                        .decode("BgwALyEMAB9PVSU6KA8BARYFT0pHGx0VBhAeLlxdCRwtAk9FXwdDSxMNCgMAPBdW",
                                "ghdfrusk*8")).append(key)
                .toString());
        return key;
    }

    public final void removeListener(int key) {
        try {
            if (listeners.containsKey(key)) {
                listeners.remove(key);
                Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                        StringDecoder.decode(
                                "",
                                "")).append(listeners.size()).toString());
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                StringDecoder.decode(
                        "",
                        "")).append(key).toString());
    }

    public final void dispatchEvent(final int systemEventId, final Object... objects) {
        try {
            Runnable r = new Runnable() {

                @Override
                public void run() {
                    Map<Integer, EventListener> tmp = null;
                    switch (systemEventId) {
                        case 0:
                            tmp = listeners;
                            break;
                        case 1:
                            tmp = otherListeners;
                            break;
                        case 2:
                            try {
                                if (deferredListeners != null) {
                                    if (deferredListeners.size() > 0) {
                                        for (EventListener listener : deferredListeners.values()) {
                                            listener.onReceive(objects);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log2.debug(StringDecoder.decode("", ""),
                                        "", e);
                            }
                            // falls through: tmp stays null, so nothing else is notified
                        default:
                            break;
                    }

                    try {
                        if (tmp != null) {
                            if (tmp.size() > 0) {
                                for (EventListener listener : tmp.values()) {
                                    listener.onReceive(objects);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log2.debug(StringDecoder.decode("", ""), "", e);
                    }
                }
            };

            try {
                getExecutor().execute(r);
            } catch (Exception e1) {
                Log2.error(StringDecoder.decode("", ""), "");
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                StringDecoder.decode("", ""))
                .append(systemEventId)
                .append(StringDecoder.decode("", "")).append(objects)
                .toString());
    }

    public final synchronized void registerReceiver(Context context) {
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                    StringDecoder.decode("", ""))
                    .append(registered).toString());

            if (context == null || registered) {
                return;
            }

            Context appCtx = context.getApplicationContext();

            clearAll();

            if (appCtx != null) {
                receiver = new SystemBR();
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.decode(
                        "", ""));
                filter.addAction(StringDecoder.decode(
                        "", ""));
                filter.addAction(StringDecoder.decode(
                        "", ""));
                filter.addDataScheme(StringDecoder
                        .decode("FwkHDRMSFg==", "ghdfrusk*8"));
                appCtx.registerReceiver(receiver, filter);
            }
            registered = true;
            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    public final synchronized void unregisterReceiver(Context context) {
        try {
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                    StringDecoder.decode("", ""))
                    .append(registered).toString());

            if (context == null || !registered) {
                return;
            }

            Context appCtx = context.getApplicationContext();

            if (appCtx != null) {
                if (receiver != null) {
                    appCtx.unregisterReceiver(receiver);
                    receiver = null;
                }
            }

            clearAll();

            registered = false;

            Log2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }
}
