/*
 * Provides one shared Room database over FissionCoins.db that exposes CoinsTaskDao, built on the
 * first access of instance. Kotlin's default lazy is synchronized, so concurrent first calls still
 * build it only once.
 */
package com.altezo.official.module.fission_impl.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.altezo.official.module.fission_impl.init.FissionApp
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * database, singleton pattern
 */
abstract class CoinsTaskDatabase : RoomDatabase() {

    abstract fun taskDao(): CoinsTaskDao

    companion object {

        val instance: CoinsTaskDatabase
            get() = INSTANCE.value

        private val INSTANCE: Lazy<CoinsTaskDatabase> = lazy {
            // The database file is always built on FissionApp.app, never on a caller's
            // context.
            val instance = Room.databaseBuilder(FissionApp.app, CoinsTaskDatabase::class.java, "FissionCoins.db").addMigrations(
                object : Migration(1, 2) {
                    // Upgrading from version 1 to 2 adds task_ext, task_id and refer as non-null
                    // text, and existing rows get an empty string in each so the NOT NULL
                    // constraint holds.
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                            "ALTER TABLE fission_vip_coins_table " + "ADD COLUMN task_ext TEXT NOT NULL DEFAULT ''"
                        )
                        database.execSQL(
                            "ALTER TABLE fission_vip_coins_table " + "ADD COLUMN task_id TEXT NOT NULL DEFAULT ''"
                        )
                        database.execSQL(
                            "ALTER TABLE fission_vip_coins_table " + "ADD COLUMN refer TEXT NOT NULL DEFAULT ''"
                        )
                    }
                }).build()
            instance
        }
    }
}
