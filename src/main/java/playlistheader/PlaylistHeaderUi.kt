package playlistheader

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.multipack.MultipackContext

/** A page's header: its leading icon (a theme attribute), the mark on its share button, its title and the share action. */
interface PlaylistHeaderUi : MultipackContext {
    val iconRes: MutableLiveData<Int>
    val countRes: MutableLiveData<Int>
    val title: MutableLiveData<String>
    val onShareClick: MutableLiveData<(View) -> Unit>
}

/** A page with such a header. */
interface PlaylistHeaderProvider {
    val headerActions: PlaylistHeaderUi
    fun multipackContext(): MultipackContext?
}
