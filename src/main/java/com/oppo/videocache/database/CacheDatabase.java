package com.oppo.videocache.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.videocache.CacheEntry;
import com.oppo.videocache.Preconditions;

final class CacheDatabase extends SQLiteOpenHelper implements CacheStore {
    private static final String[] columns = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    CacheDatabase(Context context) {
        super(context, StringDecoder.decode("", ""), null, 1);
        Preconditions.checkNotNull((Object) context);
    }

    @Override
    public final CacheEntry find(String key) {
        Preconditions.checkNotNull(key);
        Cursor cursor = null;

        CacheEntry result;
        try {
            cursor = this.getReadableDatabase().query(StringDecoder.decode("", ""), columns, StringDecoder.decode("", ""), new String[]{key}, (String)null, (String)null, (String)null);
            if (cursor != null && cursor.moveToFirst()) {
                CacheEntry entry = new CacheEntry(cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))), cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))), cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))));
                return entry;
            }

            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    @Override
    public final void save(String key, CacheEntry entry) {
        // both arguments are required
        Object[] arguments = {key, entry};
        for (int i = 0; i < 2; i++) {
            if (arguments[i] == null) {
                throw new NullPointerException();
            }
        }
        boolean exists;
        if (null != this.find(key)) {
            exists = true;
        } else {
            exists = false;
        }

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), entry.key);
        values.put(StringDecoder.decode("", ""), entry.length);
        values.put(StringDecoder.decode("", ""), entry.detail);
        if (exists) {
            this.getWritableDatabase().update(StringDecoder.decode("", ""), values, StringDecoder.decode("", ""), new String[]{key});
        } else {
            this.getWritableDatabase().insert(StringDecoder.decode("", ""), (String)null, values);
        }

    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Preconditions.checkNotNull(db);
        db.execSQL(StringDecoder.decode("", ""));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
}
