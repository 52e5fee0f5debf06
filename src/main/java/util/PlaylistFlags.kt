package util

import entity.PlaylistDetailEntity

/** What a playlist's page tells the user about it. */
object PlaylistFlags {

    /** Whether to offer the note that some of the playlist's videos are unavailable and hidden. */
    fun shouldShowPrompt(detail: PlaylistDetailEntity) = detail.unavailableCount() > 0
}
