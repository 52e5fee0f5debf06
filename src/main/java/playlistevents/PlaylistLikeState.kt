package playlistevents

/** A change of whether the account saved a playlist to its library. */
sealed class PlaylistLikeState {
    class Changed(val playlistId: String, val liked: Boolean) : PlaylistLikeState()
}
