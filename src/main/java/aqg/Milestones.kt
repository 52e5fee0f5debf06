package aqg

import android.content.res.Resources
import com.tornero.altezo.official.R
import util.ResourceUtils

/** A milestone of the invitations: reached when [invitedCount] friends have used the account's code. */
class MilestoneTask(val invitedCount: Int, val isCompleted: Boolean, val rewards: List<MilestoneReward>?)

/** What a milestone gives: coins (with a bonus), or VIP days. */
sealed class MilestoneReward {
    class CoinReward(val amount: Long, val bonus: Long) : MilestoneReward()
    class VipReward(val days: Long) : MilestoneReward()
}

/** Where the milestones sit on a progress bar [viewWidth] wide, and how far it is filled. */
class ProgressState(val viewWidth: Int, currentReached: Int, totalMilestones: Int) {

    val completed = currentReached
    val total = totalMilestones

    private val segment: Int get() = if (total == 0) 0 else maxOf(viewWidth / total, iconSize() * 3)

    /** The centre of milestone [idx]. */
    fun milestoneRange(idx: Int): Int = segment * idx + segment / 2

    /** The filled part: up to the last milestone reached. */
    val secondaryWidth: Int get() = if (completed == 0) 0 else milestoneRange(completed - 1)

    companion object {
        fun iconSize(): Int = (24 * Resources.getSystem().displayMetrics.density).toInt()

        fun formatCoinReward(amount: Long, bonus: Long): String = if (bonus > 0) "+$amount (+$bonus)" else "+$amount"
    }
}

/** The unit of VIP days. */
object RewardFormatter {
    fun formatDuration(days: Long): String = ResourceUtils.getString(if (days == 1L) R.string.redeem_day else R.string.redeem_days)
}
