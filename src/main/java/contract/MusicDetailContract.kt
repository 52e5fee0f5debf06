package contract

import action.MusicDetailUiAction
import actions.MediaPageActions
import androidx.lifecycle.MutableLiveData
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import data.MusicBasicInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import playqueue.PlayQueue
import stream.StreamInfo

/** The music page's state and what its page actions ask of it. */
interface MusicDetailContract {
    val scope: CoroutineScope
    val basicInfoState: MutableStateFlow<MusicBasicInfo?>
    val streamInfoState: MutableStateFlow<StreamInfo?>
    val uiActionEvents: MutableSharedFlow<MusicDetailUiAction>
    val pageActions: MediaPageActions
    val loadingState: MutableLiveData<Boolean>

    fun onBasicInfoUpdated(info: MusicBasicInfo?)

    fun updateStreamInfo(info: StreamInfo?, from: String)

    /** The queue the page plays: the one playing, or one built from the loaded stream. */
    fun resolveMediaItem(): PlayQueue?

    /** Whether the page can play now. */
    fun isAvailable(): Boolean

    fun dispatchUiAction(uiAction: MusicDetailUiAction)

    fun clearState()

    fun startRequestStreamInfo(forceLoad: Boolean)

    fun createTransmit(): IBuriedPointTransmit
}
