/*
 * Room database that stores LocalCache rows in the file "log_flat.db". The holder class builds one
 * process-wide instance on first use, and its DAO reads and writes the cache.
 */
package com.torrono.sdk.report;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.torrono.sdk.SdkExecutors;

public abstract class StatisticsDataBase extends RoomDatabase {
    private static final class InstanceHolder{
        private static StatisticsDataBase instance = Room.databaseBuilder(SdkExecutors.appContext,StatisticsDataBase.class
                ,"log_flat.db").build();
    }

    public static StatisticsDataBase getInstance(){
        return InstanceHolder.instance;
    }

    public abstract LocalCacheDao getLocalCacheDao();
}
