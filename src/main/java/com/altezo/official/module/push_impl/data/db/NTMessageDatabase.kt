/*
 * Room database stored in the file NTMessage.db and exposing a single message DAO. It is created
 * once per process, on first access.
 */
package com.altezo.official.module.push_impl.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.altezo.official.module.push_impl.PushApp

abstract class NTMessageDatabase : RoomDatabase() {

    abstract fun messageDao(): NTMessageDao

    companion object {

        /**
         * The lazy block reads PushApp.app, so the first access must come after PushApp.initApp.
         * Every later access reuses the same database object.
         */
        val instance: NTMessageDatabase by
            lazy {
                val app = PushApp.app
                Room.databaseBuilder(
                    app,
                    NTMessageDatabase::class.java,
                    "NTMessage.db"
                )
                    .build()
            }

    }

}
