package aqe

import aur.AppHolder
import com.altezo.official.modulle.floating_ball_interface.FloatingBallTab
import com.altezo.official.util.SpUtils

/** Where the user dragged each floating ball on each tab, kept across starts. */
object FloatingBallPositionStore {

    private fun key(ballId: Long, tab: FloatingBallTab) = "floating_ball_${ballId}_${tab.name}"

    @JvmStatic
    fun savePosition(ballId: Long, tab: FloatingBallTab, position: Pair<Int, Int>) {
        SpUtils.getDefault(AppHolder.getContext()).edit().putString(key(ballId, tab), "${position.first},${position.second}").apply()
    }

    /** The left and top margins the ball was dragged to, or null when it never was. */
    @JvmStatic
    fun getPosition(ballId: Long, tab: FloatingBallTab): Pair<Int, Int>? =
        SpUtils.getDefault(AppHolder.getContext()).getString(key(ballId, tab), null)
            ?.split(',')?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 2 }?.let { it[0] to it[1] }
}
