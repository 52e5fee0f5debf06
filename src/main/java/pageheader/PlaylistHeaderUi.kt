package pageheader

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.multipack.MultipackContext

/**
 * A page's header: its leading icon (a theme attribute), a state shown beside it, its title and the
 * action of its button. Pages name the getters in two ways; each default hands on to the other.
 */
@Suppress("UNCHECKED_CAST")
interface PlaylistHeaderUi : MultipackContext {
    fun getIconAttr(): MutableLiveData<Int> = getIconRes()
    fun getIconRes(): MutableLiveData<Int> = getIconAttr()
    fun getStateIndex(): MutableLiveData<Int> = getIconTint()
    fun getIconTint(): MutableLiveData<Int> = getStateIndex()
    fun getTitleText(): MutableLiveData<String?> = getTitle() as MutableLiveData<String?>
    fun getTitle(): MutableLiveData<String> = getTitleText() as MutableLiveData<String>
    fun getOnClick(): MutableLiveData<((View) -> Unit)?> = getActionListener()
    fun getActionListener(): MutableLiveData<((View) -> Unit)?> = getOnClick()
}

/** A page with such a header. */
interface PlaylistHeaderProvider {
    fun getMultipackContext(): MultipackContext = getUiState()
    fun getUiState(): PlaylistHeaderUi = getMultipackContext() as PlaylistHeaderUi
}
