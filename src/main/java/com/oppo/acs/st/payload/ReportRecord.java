package com.oppo.acs.st.payload;

/** One reported stat event as {@link com.oppo.acs.st.database.RecordStore} stores it: a row of the records table. */
public class ReportRecord {
    public int id;
    public String key;
    public String name;
    public String value;
    public String extra1;
    public String extra2;
    public String extra3;
    public String source;
    public long time;
}
