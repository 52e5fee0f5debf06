/*
 * Provides a single app-wide Room database, Search.db, built lazily from the application context
 * given by BaseApp on the first getDatabase call and shared after that;
 * fallbackToDestructiveMigration recreates its tables, dropping stored rows, when a schema change
 * has no migration.
 */
package com.altezo.official.module.search_impl.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.altezo.official.base_impl.init.BaseApp

abstract class SearchDatabase : RoomDatabase() {

    abstract fun getSearchDao(): SearchHistoryDao

    companion object {
        /**
         * Create the database
         */
        private val instanceLazy: Lazy<SearchDatabase> = lazy {
            Room.databaseBuilder(
                BaseApp.appProvider.getApp(), SearchDatabase::class.java, "Search.db"
            ).fallbackToDestructiveMigration()
                .build()
        }

        fun getDatabase(): SearchDatabase {
            return instanceLazy.value
        }
    }
}
