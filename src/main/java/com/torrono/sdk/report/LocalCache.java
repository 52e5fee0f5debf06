package com.torrono.sdk.report;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One cached ad event: when it happened (also its key), the event as JSON, and whether it is an error. */
@Entity(tableName = "LocalCache")
public class LocalCache {
    @PrimaryKey
    @ColumnInfo(name = "time_index")
    public long timeIndex;

    @ColumnInfo(name = "data_json")
    public String dataJson;

    @ColumnInfo(name = "is_error_db")
    public boolean isErrorDb;

    public LocalCache(long timeIndex, String dataJson, boolean isErrorDb) {
        this.timeIndex = timeIndex;
        this.dataJson = dataJson;
        this.isErrorDb = isErrorDb;
    }
}
