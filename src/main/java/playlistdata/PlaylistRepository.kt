package playlistdata

/** The detail pages' name for the account's playlists on the site. */
typealias PlaylistRepository = repository.PlaylistRepository

/** A change of whether the account saved a playlist, as the detail pages read it. */
sealed class PlaylistLikeState {
    class Updated(val playlistId: String, val liked: Boolean) : PlaylistLikeState()
}
