package navinfo

import android.content.Intent

/** Reads a [PlayerNavInfo] from an intent that opens or reports the player. */
object PlayerNavInfoParser {

    @JvmStatic
    fun parse(intent: Intent, from: String?): PlayerNavInfo =
        PlayerNavInfo(intent.getStringExtra("play_queue_key"), from)
}
