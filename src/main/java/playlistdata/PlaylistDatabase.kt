package playlistdata

import com.altezo.official.module.account_interface.AccountHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import playlistentities.CollectedPlaylistEntry
import playlistentities.SpecialPlaylistEntry
import videosite.VideoSite

/** Where the playlist pages read the account's saved playlists: the video site. */
object PlaylistDatabase {

    fun playlistApi() = PlaylistApi

    object PlaylistApi {
        /** All the playlists the account saved, the latest first; mixes as [SpecialPlaylistEntry]. */
        suspend fun requestAllCollectedPlaylists(): CollectedResponse = withContext(Dispatchers.IO) {
            val saved = VideoSite.savedPlaylists(AccountHolder.getLoginCookie())
            CollectedResponse(saved.code, saved.body?.let { lists ->
                CollectedPlaylists(lists.map { if (it.mix) SpecialPlaylistEntry(it) else CollectedPlaylistEntry(it) })
            })
        }
    }

    class CollectedResponse(val code: Int, val data: CollectedPlaylists?)

    class CollectedPlaylists(val playlists: List<CollectedPlaylistEntry>)
}
