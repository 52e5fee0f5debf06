/*
 * Room database stored in PushMsg.db, exposing DAOs for push messages and trending messages. It is
 * built once, lazily, with a migration from schema version 1 to version 2.
 */
package com.altezo.official.module.push_impl.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.altezo.official.module.push_impl.PushApp

abstract class PushMsgDatabase : RoomDatabase() {

    abstract fun pushMsgDao(): PushMsgDao
    abstract fun trendingMsgDao(): TrendingMsgDao

    companion object {

        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column is NOT NULL, so it needs the DEFAULT '' clause. That default gives
                // rows already in trending_msg_table a value.
                database.execSQL("ALTER TABLE trending_msg_table ADD COLUMN type TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * The builder takes the Application from PushApp, so this lazy instance cannot be created
         * before PushApp.initApp has run.
         */
        val instance: PushMsgDatabase by
            lazy {
                val app = PushApp.app
                Room.databaseBuilder(
                    app,
                    PushMsgDatabase::class.java,
                    "PushMsg.db"
                )
                    .addMigrations(migration1To2)
                    .build()
            }

    }

}
