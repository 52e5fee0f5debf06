package broadcast

/** Actions of the player's broadcasts. */
object PlayerActions {

    /** Sent when a player starts playing; its extras describe what plays. */
    const val ACTION_PLAYER_STARTED = "com.tornero.altezo.official.action.PLAYER_STARTED"
}
