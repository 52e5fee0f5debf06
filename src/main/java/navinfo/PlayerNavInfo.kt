package navinfo

import java.io.Serializable

/** What the player is opened with: the play queue to play and where it was opened from. */
data class PlayerNavInfo(val queueKey: String?, val from: String?) : Serializable
