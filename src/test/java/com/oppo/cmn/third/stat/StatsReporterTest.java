package com.oppo.cmn.third.stat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;

import com.oppo.acs.st.database.AppDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** A stat event goes from StatsReporter to STManager, which stores it with RecordStore. */
@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    @Test
    public void reportedEventReachesSTManagerButRecordStoreCannotHoldIt() {
        Context context = RuntimeEnvironment.getApplication();
        StatsReporter.enableDebugLog();

        String key = StatsReporter.reportEvent(context, "click", Collections.singletonMap("posId", "7"));

        assertEquals("event click {\"posId\":\"7\"} not stored", ShadowLog.getLogsForTag("STManager").get(0).msg);
        // RecordStore's table and column names are hidden: its insert fails, the event is not held and no key comes back
        assertEquals("", key);
        assertEquals(0, DatabaseUtils.queryNumEntries(AppDatabaseHelper.getDatabase(context), "report_record"));
    }
}
