package session

/** The coins account as the coins server last reported it. */
class UserSession(
    val uid: String,
    val coins: Long,
    val vipDays: Long,
    val svipDays: Long,
    val inviteCode: String,
    val invitedBy: String?,
    val fansCode: String? = null,
) {
    fun isAvailable(): Boolean = uid.isNotEmpty()
}
