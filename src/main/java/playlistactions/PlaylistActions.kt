package playlistactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import actionoption.BusinessActionItem
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch
import repository.PlaylistRepository
import resource.toResString

/** Edits the account's playlists for a page, and tells it the results. */
class PlaylistActions : ViewModel() {

    private val repository = PlaylistRepository.getInstance()

    private val results = MutableLiveData<Pair<String, Boolean>>()

    /** Whether the last playlist asked for was made. */
    val created = MutableLiveData<Boolean>()

    /** What to tell the user about the last edit. */
    val message = MutableLiveData<String>()

    /** A playlist's id and whether it holds the source now, after each add or remove. */
    fun getPlaylistResults(): LiveData<Pair<String, Boolean>> = results

    /** Adds the source to the playlist [id] (titled [title]) with [add], else removes it, through [action]. */
    fun performAction(id: String, title: String, add: Boolean, action: BusinessActionItem) {
        viewModelScope.launch {
            val done = repository.perform(action)
            results.value = id to (add == done)
            message.value = (if (!done) R.string.playlist_edit_failed else if (add) R.string.playlist_added else R.string.playlist_removed).toResString(title)
        }
    }

    /** Makes the playlist [name] holding the videos of the menu [params]. */
    fun createPlaylist(name: String, params: String) {
        viewModelScope.launch { created.value = repository.createPlaylist(name, params) != null }
    }
}
