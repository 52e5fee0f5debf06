/*
 * Declares a Room database stored as BuriedPointTransmit.db, built lazily from the AppHolder
 * application and rebuilt on schema changes.
 */
package com.altezo.official.buried_point_impl.transmit.db

import androidx.room.Room
import androidx.room.RoomDatabase
import aur.AppHolder

public abstract class TransmitDatabase : RoomDatabase() {
    public companion object {
        private val databaseLazy = lazy {
            val application = AppHolder.AppCallbackRegistry.getApplication()
            // The !! throws if no application is registered when the value is first read.
            Room.databaseBuilder(application!!, TransmitDatabase::class.java, "BuriedPointTransmit.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
