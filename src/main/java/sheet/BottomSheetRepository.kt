package sheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The player bottom sheet of the main screen: its state, followed as a flow.
 */
object BottomSheetRepository {

    @JvmStatic
    val instance: BottomSheetRepository get() = this

    private val state = MutableStateFlow(SheetState(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_HIDDEN))

    /** The sheet's state, with the one before it. */
    val bottomSheetState: StateFlow<SheetState> = state

    fun stateFlow(): StateFlow<SheetState> = state

    /** Records the sheet's new [BottomSheetBehavior] state. */
    fun onStateChanged(newState: Int) {
        state.value = SheetState(newState, state.value.state)
    }
}

/** A [BottomSheetBehavior] state of the player sheet and the state before it. */
data class SheetState(val state: Int, val previous: Int) {

    fun isVisible(): Boolean = state != BottomSheetBehavior.STATE_HIDDEN

    /** The sheet has just appeared. */
    fun showNow(): Boolean = isVisible() && previous == BottomSheetBehavior.STATE_HIDDEN

    /** The sheet has just gone. */
    fun hideNow(): Boolean = !isVisible() && previous != BottomSheetBehavior.STATE_HIDDEN

    fun describe(): String = "state=$state,previous=$previous"
}
