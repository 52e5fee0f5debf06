/*
 * Provides one lazily built Room database, stored as BuriedPoint.db, that hands out the consumer
 * and event DAOs. The first read of instance fetches the application from AppHolder and opens the
 * database, and later reads reuse the same object.
 */
package com.altezo.official.buried_point_impl.db

import androidx.room.Room
import androidx.room.RoomDatabase
import aur.AppHolder
import consumer.ConsumerDao
import event.EventDao
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

public abstract class BuriedPointDatabase : RoomDatabase() {
    public abstract fun getConsumerDao(): ConsumerDao

    public abstract fun getEventDao(): EventDao

    public companion object {
        private val databaseLazy = lazy {
            val application = AppHolder.AppCallbackRegistry.getApplication()
            // The !! throws if no application is registered in AppHolder when instance is first
            // read.
            Room.databaseBuilder(application!!, BuriedPointDatabase::class.java, "BuriedPoint.db")
                .fallbackToDestructiveMigration()
                // 版本 1 → 2：新增 send_count 列
                .addMigrations(object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Existing rows get send_count 1 so the NOT NULL column is filled;
                        // upgrades with no registered path are rebuilt, losing their data.
                        database.execSQL("ALTER TABLE buried_point_consumer_table ADD COLUMN send_count INTEGER NOT NULL DEFAULT 1")
                    }
                }).build()
        }

        public val instance: BuriedPointDatabase get() = databaseLazy.value
    }
}
