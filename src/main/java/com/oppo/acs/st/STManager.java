package com.oppo.acs.st;

import android.content.Context;
import android.util.Log;

import com.oppo.acs.st.database.RecordStore;
import com.oppo.acs.st.payload.ReportRecord;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * The stat SDK's entry: each event is stored as a {@link ReportRecord} in {@link RecordStore} (name = the event id,
 * value = the event's fields as JSON, source = the brand and extra1 = the code given at init).
 */
public final class STManager {
    private static final String TAG = "STManager";
    private static volatile STManager instance;
    private volatile boolean debug;
    private volatile String brand;
    private volatile String code;

    private STManager() {
    }

    public static STManager getInstance() {
        if (instance == null) {
            synchronized (STManager.class) {
                if (instance == null) {
                    instance = new STManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String brand, String code) {
        this.brand = brand;
        this.code = code;
    }

    public void enableDebugLog() {
        debug = true;
    }

    /** Stores the event; gives back the stored record's key, or "" when it could not be stored. */
    public String onEvent(Context context, String eventId, Map<String, String> map) {
        ReportRecord record = new ReportRecord();
        record.key = UUID.randomUUID().toString();
        record.name = eventId;
        record.value = new JSONObject(map).toString();
        record.source = brand;
        record.extra1 = code;
        record.time = System.currentTimeMillis();
        boolean stored = RecordStore.insertRecord(context, record);
        if (debug) {
            Log.d(TAG, "event " + eventId + " " + record.value + (stored ? " stored" : " not stored"));
        }
        return stored ? record.key : "";
    }

    public String onEvent(Context context, Map<String, String> map) {
        return onEvent(context, null, map);
    }
}
