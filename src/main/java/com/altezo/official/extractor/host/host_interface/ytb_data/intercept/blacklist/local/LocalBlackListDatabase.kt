/*
 * Opens the Room database file "Blacklist.db", shared across the process, and exposes its
 * blacklist DAO.
 */
package com.altezo.official.extractor.host.host_interface.ytb_data.intercept.blacklist.local

import androidx.room.Room
import androidx.room.RoomDatabase
import aur.AppHolder
import yd.BlackListDao

/**
 * Local Room database holding the blacklist.
 */
public abstract class LocalBlackListDatabase: RoomDatabase() {
    public abstract fun getBlackListDao(): BlackListDao

    public companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the database is built once, on the first
         * getInstance call. The Application must already be registered in AppHolder by then, or
         * the !! throws.
         */
        private val instance = lazy {
            Room.databaseBuilder(
                AppHolder.AppCallbackRegistry.getApp()!!, LocalBlackListDatabase::class.java,
                "Blacklist.db"
            ).build()
        }

        public fun getInstance(): LocalBlackListDatabase = instance.value
    }
}
