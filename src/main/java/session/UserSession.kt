package session

import aqg.MilestoneTask

/** The coins account as the coins server last reported it, with its invitation milestones. */
class UserSession(
    val uid: String,
    val coins: Long,
    val vipDays: Long,
    val svipDays: Long,
    val inviteCode: String,
    val invitedBy: String?,
    val fansCode: String? = null,
    val milestones: List<MilestoneTask> = emptyList(),
) {
    fun isAvailable(): Boolean = uid.isNotEmpty()
}
