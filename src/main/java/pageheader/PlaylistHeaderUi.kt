package pageheader

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.multipack.MultipackContext

/** What a playlist page's header shows: its icon (a theme attribute) and tint, title and action. */
interface PlaylistHeaderUi : MultipackContext {
    fun getIconRes(): MutableLiveData<Int>
    fun getIconTint(): MutableLiveData<Int>
    fun getTitle(): MutableLiveData<String>
    fun getActionListener(): MutableLiveData<((View) -> Unit)?>
}

/** A page with a [PlaylistHeaderUi] header. */
interface PlaylistHeaderProvider {
    fun getMultipackContext(): MultipackContext
    fun getUiState(): PlaylistHeaderUi
}
