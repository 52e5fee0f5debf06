/*
 * Room database "TabGame.db", opened once per process and exposing the game DAO.
 */
package com.altezo.official.game.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.altezo.official.base_impl.init.BaseApp

public abstract class TabGameDatabase : RoomDatabase() {

    public abstract fun getGameDao(): GameDao

    public companion object {
        /**
         * Built on the first getInstance call under lazy's default locking. BaseApp.app must be
         * set by then.
         */
        private val instance = lazy {
            Room.databaseBuilder(
                BaseApp.app,
                TabGameDatabase::class.java,
                "TabGame.db"
            ).build()
        }

        public fun getInstance(): TabGameDatabase =
            instance.value
    }
}
