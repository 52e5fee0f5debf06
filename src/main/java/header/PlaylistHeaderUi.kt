package header

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.multipack.MultipackContext

/**
 * What a list page's header shows: the navigation icon (a theme attribute), the title, the menu
 * icon (a theme attribute; 0 shows none) and what a tap on the menu does. Pages name these in two
 * ways; each default hands on to the other, so whichever one a page overrides answers.
 */
@Suppress("UNCHECKED_CAST")
interface PlaylistHeaderUi : MultipackContext {

    val iconRes: MutableLiveData<Int> get() = getNavigationIcon()

    fun getNavigationIcon(): MutableLiveData<Int> = iconRes

    val titleText: MutableLiveData<String> get() = getTitle() as MutableLiveData<String>

    fun getTitle(): MutableLiveData<String?> = titleText as MutableLiveData<String?>

    val visibility: MutableLiveData<Int> get() = getMenuIcon()

    fun getMenuIcon(): MutableLiveData<Int> = visibility

    val retryClick: MutableLiveData<(View) -> Unit> get() = getMenuClick()

    fun getMenuClick(): MutableLiveData<(View) -> Unit> = retryClick
}

/** A page with a [PlaylistHeaderUi] header; pages name it in several ways. */
interface PlaylistHeaderProvider {

    val multipackContext: MultipackContext get() = getMultipackUi()

    fun getMultipackUi(): MultipackContext = multipackContext

    val viewState: PlaylistHeaderUi get() = multipackContext as PlaylistHeaderUi
}
