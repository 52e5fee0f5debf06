/*
 * Provides the config DAO from one lazily built Room database, Config.db, opened on first read of
 * instance with the context that ConfigApp stores in attachContext.
 */
package com.altezo.official.config_impl.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.altezo.official.config_impl.init.ConfigApp

public abstract class ConfigDatabase : RoomDatabase() {

    public abstract fun getConfigDao(): ConfigDao

    public companion object {
        private val databaseLazy = lazy {
            val context = ConfigApp.context
            // Reading instance before attachContext has set a context throws here.
            Room.databaseBuilder(context!!, ConfigDatabase::class.java, "Config.db")
                .fallbackToDestructiveMigration()
                .build()
        }

        public val instance: ConfigDatabase get() = databaseLazy.value
    }
}
