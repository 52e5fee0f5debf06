/*
 * Gives one lazily built Room database stored as FloatingBall.db, created from BaseApp's context
 * on the first getInstance call and reused after that.
 */
package com.altezo.official.modulle.floating_ball_interface.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.altezo.official.base_impl.init.BaseApp

abstract class FloatingBallDatabase : RoomDatabase() {

    abstract fun getDao(): FloatingBallDao

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * database.
         */
        private val databaseLazy: Lazy<FloatingBallDatabase> = lazy {
            Room.databaseBuilder(
                BaseApp.getContext(),
                FloatingBallDatabase::class.java,
                "FloatingBall.db"
            )
                .build()
        }

        fun getInstance() = databaseLazy.value

    }
}
