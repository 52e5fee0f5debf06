/*
 * Room database holding LocalRecentEntity rows in the file LocalRecent.db, exposed as a single
 * lazily built instance through getInstance.
 */
package com.altezo.official.module.history_impl.local_recent.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import aur.AppHolder
import kotlin.Lazy

@Database(
    entities = [LocalRecentEntity::class],
    version = 2,
    exportSchema = false,
)
abstract class LocalRecentDatabase : RoomDatabase() {

    abstract fun getRecentDao(): LocalRecentDao

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls build the database
         * once, and AppHolder must be able to supply a context by that first call.
         */
        private val instanceLazy: Lazy<LocalRecentDatabase> = lazy(DatabaseBuilder())

        fun getInstance() = instanceLazy.value

        private class DatabaseBuilder : () -> LocalRecentDatabase {

            override fun invoke(): LocalRecentDatabase = createDatabase()

            private fun createDatabase(): LocalRecentDatabase {
                // No migration or fallback is configured, so Room throws when it opens an existing
                // file whose schema version differs from 2.
                return Room.databaseBuilder(
                    AppHolder.AppCallbackRegistry.getContext(),
                    LocalRecentDatabase::class.java,
                    "LocalRecent.db"
                )
                    .build()
            }
        }
    }
}
