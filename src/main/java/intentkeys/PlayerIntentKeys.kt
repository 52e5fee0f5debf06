package intentkeys

/** Extras of the intents that open the player. */
object PlayerIntentKeys {

    /** True when the page should open the player as it starts. */
    const val OPEN_PLAYER = "open_player"
}
