/*
 * Stores and reads two kinds of rows in an SQLite database obtained from AppDatabaseHelper:
 * ReportRecord rows and StatusRecord rows, each table guarded by its own static read-write lock.
 * Inserts turn objects into ContentValues, updates bind object fields as string arguments to a
 * fixed statement, deletes build a statement by joining keys or ids, and reads map cursor rows
 * back through cursorToRecord or cursorToEntry. Readers hold the read lock around the rawQuery
 * call, writers hold the write lock around insert or execSQL. Exceptions are caught inside each
 * public method and surface as null, 0 or false rather than being thrown.
 */
package com.oppo.acs.st.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cm.free.TaoistVsZombies.PartBuilder;
import com.oppo.acs.st.payload.ReportRecord;
import com.oppo.acs.st.payload.StatusRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class RecordStore
{
  private static final String TAG = "b";
  // One lock per table: records and entries
  private static final ReentrantReadWriteLock recordLock = new ReentrantReadWriteLock();
  private static final ReentrantReadWriteLock entryLock = new ReentrantReadWriteLock();

  /**
   * Only static members exist, so the class is never instantiated.
   */
  private RecordStore()
  {
  }

  /**
   * Writes name, detail and level only; status is not put, so an inserted row's status comes from
   * the database rather than from the object, and cursorToEntry reads it back.
   */
  private static ContentValues entryToValues(StatusRecord paramEntry)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put(PartBuilder.decode("", ""), paramEntry.name);
    localContentValues.put(PartBuilder.decode("", ""), paramEntry.detail);
    localContentValues.put(PartBuilder.decode("", ""), Integer.valueOf(paramEntry.level));
    return localContentValues;
  }

  /**
   * Maps eight fields; id is not put, so the row's id is set by the database and only appears on
   * objects built by cursorToRecord.
   */
  private static ContentValues recordToValues(ReportRecord paramRecord)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put(PartBuilder.decode("", ""), paramRecord.key);
    localContentValues.put(PartBuilder.decode("", ""), paramRecord.name);
    localContentValues.put(PartBuilder.decode("", ""), paramRecord.value);
    localContentValues.put(PartBuilder.decode("", ""), paramRecord.extra1);
    localContentValues.put(PartBuilder.decode("", ""), paramRecord.extra2);
    localContentValues.put(PartBuilder.decode("", ""), paramRecord.extra3);
    localContentValues.put(PartBuilder.decode("", ""), paramRecord.source);
    localContentValues.put(PartBuilder.decode("", ""), Long.valueOf(paramRecord.time));
    return localContentValues;
  }

  /**
   * Returns the first matching row as a ReportRecord, or null when the context is null, no row
   * matches, or any Exception occurs.
   */
  public static ReportRecord findRecord(Context paramContext, String paramString1, String paramString2, String paramString3)
  {
    Cursor localCursor = null;
    ReportRecord localRecord = null;
    if (paramContext == null)
      return localRecord;
    String str = PartBuilder.decode("", "");
    String[] arrayOfString = new String[3];
    arrayOfString[0] = paramString1;
    // Binding order is first, third, second parameter, so the second placeholder of the query
    // receives paramString3, not paramString2.
    arrayOfString[1] = paramString3;
    arrayOfString[2] = paramString2;
    try
    {
      SQLiteDatabase localSQLiteDatabase = AppDatabaseHelper.getDatabase(paramContext);
      // If rawQuery throws, the catch releases the read lock before rethrowing, and the normal
      // path releases it after the call, so the lock is released once on either path; a rethrown
      // Exception then ends in the outer catch and the method returns null.
      try
      {
        recordLock.readLock().lock();
        localCursor = localSQLiteDatabase.rawQuery(str, arrayOfString);
      }
      catch (Throwable localThrowable)
      {
        recordLock.readLock().unlock();
        throw localThrowable;
      }
      recordLock.readLock().unlock();
      // Only the first row is converted even if several match; getCount guards against an empty
      // cursor before moveToFirst.
      if ((localCursor != null) && (localCursor.getCount() > 0) && (localCursor.moveToFirst()))
        localRecord = cursorToRecord(localCursor);
    }
    catch (Exception localException)
    {
      PartBuilder.decode("", "");
    }
    finally
    {
      // Runs on every path, including after a swallowed exception, so the cursor is closed even
      // when no record was built.
      if (localCursor != null)
        closeCursor(localCursor);
    }
    return localRecord;
  }

  /**
   * Builds the query by placing paramString between two fixed fragments and returns the integer in
   * column 0 of the first row. It takes the record write lock, excluding every other record-table
   * reader and writer while the query runs.
   */
  public static Integer queryInt(Context paramContext, String paramString)
  {
    String str = new StringBuilder().append(PartBuilder.decode("", "")).append(paramString).append(PartBuilder.decode("", "")).toString();
    Cursor localCursor = null;
    int i = 0;
    try
    {
      SQLiteDatabase localSQLiteDatabase = AppDatabaseHelper.getDatabase(paramContext);
      recordLock.writeLock().lock();
      localCursor = localSQLiteDatabase.rawQuery(str, null);
      // With no rows, moveToFirst returns false and getInt throws; that Exception is caught, i
      // stays 0, and the method returns 0.
      localCursor.moveToFirst();
      i = localCursor.getInt(0);
      return Integer.valueOf(i);
    }
    catch (Exception localException)
    {
      PartBuilder.decode("", "");
    }
    finally
    {
      recordLock.writeLock().unlock();
      // closeCursor accepts null, which covers failures that happen before rawQuery assigns the
      // cursor.
      closeCursor(localCursor);
    }
    return Integer.valueOf(i);
  }

  /**
   * Collects one named column from every row into a list; returns null, not an empty list, when
   * the context is null, the query yields no rows, or an Exception occurs.
   */
  public static List<String> listNames(Context paramContext)
  {
    Cursor localCursor = null;
    ArrayList localArrayList = null;
    if (paramContext == null)
      return localArrayList;
    String str = PartBuilder.decode("", "");
    try
    {
      SQLiteDatabase localSQLiteDatabase = AppDatabaseHelper.getDatabase(paramContext);
      try
      {
        recordLock.readLock().lock();
        localCursor = localSQLiteDatabase.rawQuery(str, null);
      }
      catch (Throwable localThrowable)
      {
        recordLock.readLock().unlock();
        throw localThrowable;
      }
      recordLock.readLock().unlock();
      if ((localCursor != null) && (localCursor.getCount() > 0) && (localCursor.moveToFirst()))
      {
        localArrayList = new ArrayList();
        do
        {
          // The column index is looked up again on each row from the same name, so the column's
          // position in the result does not matter.
          String str2 = PartBuilder.decode("", "");
          String str3 = localCursor.getString(localCursor.getColumnIndex(str2));
          localArrayList.add(str3);
        }
        while (localCursor.moveToNext());
      }
    }
    catch (Exception localException)
    {
      PartBuilder.decode("", "");
    }
    finally
    {
      if (localCursor != null)
        closeCursor(localCursor);
    }
    return localArrayList;
  }

  /**
   * Binds the two strings in the order given and converts every row with cursorToRecord. As with
   * listNames, no rows gives null rather than an empty list.
   */
  public static List<ReportRecord> queryRecords(Context paramContext, String paramString1, String paramString2)
  {
    Cursor localCursor = null;
    ArrayList<ReportRecord> localArrayList = null;
    if (paramContext == null)
      return localArrayList;
    String str = PartBuilder.decode("", "");
    String[] arrayOfString = { paramString1, paramString2 };
    try
    {
      SQLiteDatabase localSQLiteDatabase = AppDatabaseHelper.getDatabase(paramContext);
      try
      {
        recordLock.readLock().lock();
        localCursor = localSQLiteDatabase.rawQuery(str, arrayOfString);
      }
      catch (Throwable localThrowable)
      {
        recordLock.readLock().unlock();
        throw localThrowable;
      }
      recordLock.readLock().unlock();
      if ((localCursor != null) && (localCursor.getCount() > 0) && (localCursor.moveToFirst()))
      {
        localArrayList = new ArrayList<>();
        do
        {
          ReportRecord localRecord = cursorToRecord(localCursor);
          localArrayList.add(localRecord);
        }
        while (localCursor.moveToNext());
      }
    }
    catch (Exception localException)
    {
      PartBuilder.decode("", "");
    }
    finally
    {
      if (localCursor != null)
        closeCursor(localCursor);
    }
    return localArrayList;
  }

  /**
   * Checking for null and for an already closed cursor lets callers call this unconditionally from
   * finally blocks.
   */
  private static void closeCursor(Cursor paramCursor)
  {
    if ((paramCursor != null) && (!paramCursor.isClosed()))
      paramCursor.close();
  }

  /**
   * Returns true only when insert reports a row id other than -1, which is how
   * SQLiteDatabase.insert signals failure; a null context or entry returns false without touching
   * the database.
   */
  public static boolean insertEntry(Context paramContext, StatusRecord paramEntry)
  {
    boolean bool = false;
    if ((paramContext != null) && (paramEntry != null))
    {
      ContentValues localContentValues = entryToValues(paramEntry);
      try
      {
        SQLiteDatabase localSQLiteDatabase = AppDatabaseHelper.getDatabase(paramContext);
        long l;
        try
        {
          entryLock.writeLock().lock();
          String str = PartBuilder.decode("", "");
          l = localSQLiteDatabase.insert(str, null, localContentValues);
        }
        catch (Throwable localThrowable)
        {
          entryLock.writeLock().unlock();
          throw localThrowable;
        }
        // The result is recorded before the write lock is released, so the lock covers only the
        // insert and this comparison.
        if (l != -1L)
          bool = true;
        entryLock.writeLock().unlock();
      }
      catch (Exception localException)
      {
        PartBuilder.decode("", "");
      }
    }
    return bool;
  }

  /**
   * Same flow as insertEntry, but uses recordToValues and the record write lock.
   */
  public static boolean insertRecord(Context paramContext, ReportRecord paramRecord)
  {
    boolean bool = false;
    if ((paramContext != null) && (paramRecord != null))
    {
      ContentValues localContentValues = recordToValues(paramRecord);
      try
      {
        SQLiteDatabase localSQLiteDatabase = AppDatabaseHelper.getDatabase(paramContext);
        long l;
        try
        {
          recordLock.writeLock().lock();
          String str = PartBuilder.decode("", "");
          l = localSQLiteDatabase.insert(str, null, localContentValues);
        }
        catch (Throwable localThrowable)
        {
          recordLock.writeLock().unlock();
          throw localThrowable;
        }
        if (l != -1L)
          bool = true;
        recordLock.writeLock().unlock();
      }
      catch (Exception localException)
      {
        PartBuilder.decode("", "");
      }
    }
    return bool;
  }

  /**
   * Deletes entry rows by building one statement from the key list and running it under the entry
   * write lock. Returns true when execSQL completes, false for a null context or when getDatabase
   * or execSQL throws an Exception.
   */
  public static boolean deleteKeys(Context paramContext, List<String> paramList)
  {
    boolean bool = true;
    if (paramContext == null)
      return false;
    StringBuilder localStringBuilder = new StringBuilder();
    if (paramList != null)
    {
      localStringBuilder.append(PartBuilder.decode("", ""));
      // For keys a, b, c the builder holds the opening fragment, a, separator, b, separator, c,
      // then the closing fragment; the check against size minus one keeps a separator from
      // following the last key.
      for (int i = 0; i < paramList.size(); i++)
      {
        localStringBuilder.append(paramList.get(i));
        if (i != -1 + paramList.size())
          localStringBuilder.append(PartBuilder.decode("", ""));
      }
      localStringBuilder.append(PartBuilder.decode("", ""));
    }
    String str3;
    // A null or empty list selects a different fixed statement, so a non-empty builder from an
    // empty list (opening and closing fragments only) is never used.
    if ((paramList != null) && (paramList.size() != 0))
    {
      String str2 = localStringBuilder.toString();
      str3 = new StringBuilder().append(PartBuilder.decode("", "")).append(str2).toString();
    }
    else
    {
      str3 = PartBuilder.decode("", "");
    }
    try
    {
      SQLiteDatabase localSQLiteDatabase1 = AppDatabaseHelper.getDatabase(paramContext);
      try
      {
        entryLock.writeLock().lock();
        localSQLiteDatabase1.execSQL(str3);
      }
      catch (Exception localException1)
      {
        // An Exception from execSQL releases the lock here and returns false at once, skipping the
        // later unlock; any other Throwable is released and rethrown, and because the outer catch
        // only takes Exception it propagates to the caller.
        entryLock.writeLock().unlock();
        return false;
      }
      catch (Throwable localThrowable)
      {
        entryLock.writeLock().unlock();
        throw localThrowable;
      }
    }
    catch (Exception localException2)
    {
      // Reached when AppDatabaseHelper.getDatabase throws, before the lock is taken, so nothing
      // needs releasing.
      bool = false;
      PartBuilder.decode("", "");
      return bool;
    }
    try
    {
      // Success path: the lock taken before execSQL is released here and true is returned.
      entryLock.writeLock().unlock();
      return bool;
    }
    catch (Exception localException3)
    {
      PartBuilder.decode("", "");
    }
    return bool;
  }

  /**
   * Same construction and result rules as deleteKeys, but for Integer ids on the record table
   * under the record write lock.
   */
  public static boolean deleteIds(Context paramContext, Integer[] paramArrayOfInteger)
  {
    boolean bool = true;
    if (paramContext == null)
      return false;
    StringBuilder localStringBuilder = new StringBuilder();
    if (paramArrayOfInteger != null)
    {
      localStringBuilder.append(PartBuilder.decode("", ""));
      for (int i = 0; i < paramArrayOfInteger.length; i++)
      {
        // append(Object) writes each Integer's decimal text; a null element becomes the text null.
        localStringBuilder.append(paramArrayOfInteger[i]);
        if (i != -1 + paramArrayOfInteger.length)
          localStringBuilder.append(PartBuilder.decode("", ""));
      }
      localStringBuilder.append(PartBuilder.decode("", ""));
    }
    String str3;
    if ((paramArrayOfInteger != null) && (paramArrayOfInteger.length != 0))
    {
      String str2 = localStringBuilder.toString();
      str3 = new StringBuilder().append(PartBuilder.decode("", "")).append(str2).toString();
    }
    else
    {
      str3 = PartBuilder.decode("", "");
    }
    try
    {
      SQLiteDatabase localSQLiteDatabase1 = AppDatabaseHelper.getDatabase(paramContext);
      try
      {
        recordLock.writeLock().lock();
        localSQLiteDatabase1.execSQL(str3);
      }
      catch (Exception localException1)
      {
        recordLock.writeLock().unlock();
        return false;
      }
      catch (Throwable localThrowable)
      {
        recordLock.writeLock().unlock();
        throw localThrowable;
      }
    }
    catch (Exception localException2)
    {
      bool = false;
      PartBuilder.decode("", "");
      return bool;
    }
    try
    {
      recordLock.writeLock().unlock();
      return bool;
    }
    catch (Exception localException3)
    {
      String str4 = "ghdfrusk*8";
      PartBuilder.decode("", str4);
    }
    return bool;
  }

  /**
   * Returns the first entry row matching the single bound string, or null when either argument is
   * null, nothing matches, or an Exception occurs.
   */
  public static StatusRecord findEntry(Context paramContext, String paramString)
  {
    Cursor localCursor = null;
    StatusRecord localEntry = null;
    if ((paramContext == null) || (paramString == null))
      return localEntry;
    String str = PartBuilder.decode("", "");
    String[] arrayOfString = new String[1];
    arrayOfString[0] = paramString;
    try
    {
      SQLiteDatabase localSQLiteDatabase = AppDatabaseHelper.getDatabase(paramContext);
      try
      {
        entryLock.readLock().lock();
        localCursor = localSQLiteDatabase.rawQuery(str, arrayOfString);
      }
      catch (Throwable localThrowable)
      {
        entryLock.readLock().unlock();
        throw localThrowable;
      }
      entryLock.readLock().unlock();
      if ((localCursor != null) && (localCursor.getCount() > 0) && (localCursor.moveToFirst()))
        localEntry = cursorToEntry(localCursor);
    }
    catch (Exception localException)
    {
      PartBuilder.decode("", "");
    }
    finally
    {
      if (localCursor != null)
        closeCursor(localCursor);
    }
    return localEntry;
  }

  /**
   * Expects the cursor already positioned on a row, as findEntry ensures with moveToFirst. Columns
   * are found by name, so their order in the query result does not matter; status is read here
   * although entryToValues never writes it.
   */
  private static StatusRecord cursorToEntry(Cursor paramCursor)
  {
    StatusRecord localEntry = new StatusRecord();
    localEntry.status = paramCursor.getInt(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localEntry.name = paramCursor.getString(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localEntry.detail = paramCursor.getString(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localEntry.level = paramCursor.getInt(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    return localEntry;
  }

  /**
   * Binds name, detail, level and status as strings, status last. Returns true whenever execSQL
   * completes, because execSQL reports no row count, so an update that matches no row still
   * returns true.
   */
  public static boolean updateEntry(Context paramContext, StatusRecord paramEntry)
  {
    String str1 = PartBuilder.decode("", "");
    boolean bool = true;
    if ((paramContext == null) || (paramEntry == null))
      return false;
    String[] arrayOfString = new String[4];
    arrayOfString[0] = paramEntry.name;
    arrayOfString[1] = paramEntry.detail;
    arrayOfString[2] = String.valueOf(paramEntry.level);
    arrayOfString[3] = String.valueOf(paramEntry.status);
    try
    {
      SQLiteDatabase localSQLiteDatabase = AppDatabaseHelper.getDatabase(paramContext);
      try
      {
        entryLock.writeLock().lock();
        localSQLiteDatabase.execSQL(str1, arrayOfString);
      }
      catch (Throwable localThrowable)
      {
        // Releasing before rethrow means a failed execSQL leaves the lock free; the Exception then
        // reaches the outer catch and false is returned.
        entryLock.writeLock().unlock();
        throw localThrowable;
      }
    }
    catch (Exception localException)
    {
      bool = false;
      PartBuilder.decode("", "");
      return bool;
    }
    try
    {
      entryLock.writeLock().unlock();
      return bool;
    }
    catch (Exception localException2)
    {
      PartBuilder.decode("", "");
    }
    return bool;
  }

  /**
   * Binds nine values with id last, after the same eight fields recordToValues writes; result and
   * lock handling match updateEntry but use the record lock.
   */
  public static boolean updateRecord(Context paramContext, ReportRecord paramRecord)
  {
    String str1 = PartBuilder.decode("", "");
    boolean bool = true;
    if ((paramContext == null) || (paramRecord == null))
      return false;
    String[] arrayOfString = new String[9];
    arrayOfString[0] = paramRecord.key;
    arrayOfString[1] = paramRecord.name;
    arrayOfString[2] = paramRecord.value;
    arrayOfString[3] = paramRecord.extra1;
    arrayOfString[4] = paramRecord.extra2;
    arrayOfString[5] = paramRecord.extra3;
    arrayOfString[6] = paramRecord.source;
    arrayOfString[7] = String.valueOf(paramRecord.time);
    arrayOfString[8] = String.valueOf(paramRecord.id);
    try
    {
      SQLiteDatabase localSQLiteDatabase = AppDatabaseHelper.getDatabase(paramContext);
      try
      {
        recordLock.writeLock().lock();
        localSQLiteDatabase.execSQL(str1, arrayOfString);
      }
      catch (Throwable localThrowable)
      {
        recordLock.writeLock().unlock();
        throw localThrowable;
      }
    }
    catch (Exception localException)
    {
      bool = false;
      PartBuilder.decode("", "");
      return bool;
    }
    try
    {
      recordLock.writeLock().unlock();
      return bool;
    }
    catch (Exception localException2)
    {
      PartBuilder.decode("", "");
    }
    return bool;
  }

  /**
   * Reads id plus the eight fields that recordToValues writes, from a cursor the caller has
   * already moved to a row; findRecord and queryRecords both check moveToFirst before calling it.
   */
  private static ReportRecord cursorToRecord(Cursor paramCursor)
  {
    ReportRecord localRecord = new ReportRecord();
    localRecord.id = paramCursor.getInt(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localRecord.key = paramCursor.getString(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localRecord.name = paramCursor.getString(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localRecord.value = paramCursor.getString(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localRecord.extra1 = paramCursor.getString(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localRecord.extra2 = paramCursor.getString(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localRecord.extra3 = paramCursor.getString(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localRecord.source = paramCursor.getString(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    localRecord.time = paramCursor.getLong(paramCursor.getColumnIndex(PartBuilder.decode("", "")));
    return localRecord;
  }
}
