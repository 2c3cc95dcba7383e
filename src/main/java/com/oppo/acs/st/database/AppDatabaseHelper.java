package com.oppo.acs.st.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The stat store's database: a table of reported events (one row per ReportRecord, id = row id) and a table of
 * status entries (one row per StatusRecord, status = row id). RecordStore runs its queries on it.
 */
public final class AppDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "acs_st.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_RECORDS = "report_record";
    private static final String TABLE_ENTRIES = "status_record";
    private static AppDatabaseHelper instance;

    private AppDatabaseHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized SQLiteDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = new AppDatabaseHelper(context);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RECORDS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT,"
                + " name TEXT, value TEXT, extra1 TEXT, extra2 TEXT, extra3 TEXT, source TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ENTRIES + " (status INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT, detail TEXT, level INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECORDS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ENTRIES);
        onCreate(db);
    }
}
