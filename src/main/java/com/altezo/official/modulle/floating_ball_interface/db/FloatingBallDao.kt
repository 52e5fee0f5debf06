package com.altezo.official.modulle.floating_ball_interface.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface FloatingBallDao {

    /** Replaces the stored balls with the ones the config now offers. */
    fun replaceAll(balls: List<FloatingBallEntity>)

    @Query("SELECT * FROM floating_ball_tab WHERE tab_name = :tabName ORDER BY place")
    fun getByTab(tabName: String): List<FloatingBallEntity>
}
