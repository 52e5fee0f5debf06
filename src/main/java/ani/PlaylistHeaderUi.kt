package ani

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.multipack.MultipackContext

/**
 * A page's header as its view shows it: the leading icon (a theme attribute), a badge count, the
 * title and what a tap on the icon does. Pages name the fields in two ways; each default hands on
 * to the other name, so whichever one a page overrides answers.
 */
@Suppress("UNCHECKED_CAST")
interface PlaylistHeaderUi : MultipackContext {
    val iconRes: MutableLiveData<Int?> get() = icon as MutableLiveData<Int?>
    val icon: MutableLiveData<Int> get() = iconRes as MutableLiveData<Int>
    val badgeCount: MutableLiveData<Int?> get() = count as MutableLiveData<Int?>
    val count: MutableLiveData<Int> get() = badgeCount as MutableLiveData<Int>
    val title: MutableLiveData<String?> get() = text as MutableLiveData<String?>
    val text: MutableLiveData<String> get() = title as MutableLiveData<String>
    val onClick: MutableLiveData<((View) -> Unit)?> get() = clickListener
    val clickListener: MutableLiveData<((View) -> Unit)?> get() = onClick
}

/** A page with a header; it names its header state as [headerUi] or [viewState]. */
interface PlaylistHeaderProvider {
    val multipackContext: MultipackContext get() = headerUi
    val headerUi: PlaylistHeaderUi get() = viewState
    val viewState: PlaylistHeaderUi get() = headerUi
}
