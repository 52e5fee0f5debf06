package statusui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.altezo.official.multipack.MultipackContext

/** What a list page shows while it has nothing to list: an icon, a text, a message and an action. */
interface PlaylistHeaderUi : MultipackContext {
    val iconRes: MutableLiveData<Int>
    val textRes: MutableLiveData<Int>
    val message: MutableLiveData<String>
    val action: MutableLiveData<((View) -> Unit)?>
}

/** A page with such a state. */
interface PlaylistHeaderProvider {
    val viewState: PlaylistHeaderUi
}
