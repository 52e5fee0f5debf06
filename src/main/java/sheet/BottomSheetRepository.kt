package sheet

import android.app.Activity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.ref.WeakReference

/**
 * The player's bottom sheet of the main page. The holder view's BottomSheetBehavior, when it has
 * one, moves the sheet and reports its states; without one the repository keeps the state itself.
 */
object BottomSheetRepository {

    @JvmStatic
    val instance: BottomSheetRepository get() = this

    /** A sheet state (a BottomSheetBehavior STATE_*) and the one before it. */
    data class SheetState(val state: Int, val previous: Int) {

        fun isDragging(): Boolean = state == BottomSheetBehavior.STATE_DRAGGING

        fun isVisible(): Boolean = state != BottomSheetBehavior.STATE_HIDDEN

        fun describe(): String = "state=$state,previous=$previous"

        /** The sheet has just come up from hidden. */
        fun showNow(): Boolean = previous == BottomSheetBehavior.STATE_HIDDEN && state != BottomSheetBehavior.STATE_HIDDEN

        /** The sheet has just gone hidden. */
        fun hideNow(): Boolean = state == BottomSheetBehavior.STATE_HIDDEN && previous != BottomSheetBehavior.STATE_HIDDEN
    }

    private val hidden = SheetState(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_HIDDEN)

    private val state = MutableStateFlow(hidden)

    val bottomSheetState: StateFlow<SheetState> = state.asStateFlow()

    fun stateFlow(): StateFlow<SheetState> = bottomSheetState

    private var holder: WeakReference<View>? = null

    private var behavior: BottomSheetBehavior<View>? = null

    private val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = moveTo(newState)

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /** Takes [holder] (the player holder of [activity]'s layout) as the sheet. */
    @JvmStatic
    fun attach(activity: Activity, holder: View?) {
        holder ?: return
        this.behavior?.removeBottomSheetCallback(callback)
        this.holder = WeakReference(holder)
        @Suppress("UNCHECKED_CAST")
        val behavior = (holder.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>
        this.behavior = behavior
        if (behavior != null) {
            // The sheet takes the repository's state: hidden until a player opens.
            state.value.state.takeIf { it != BottomSheetBehavior.STATE_DRAGGING && it != BottomSheetBehavior.STATE_SETTLING }
                ?.let { behavior.state = it }
            behavior.addBottomSheetCallback(callback)
        }
    }

    /** Lets go of [holder] if it is the attached sheet; the state goes back to hidden. */
    @JvmStatic
    fun detach(holder: View?) {
        if (holder == null || this.holder?.get() !== holder) return
        behavior?.removeBottomSheetCallback(callback)
        behavior = null
        this.holder = null
        state.value = hidden
    }

    @JvmStatic
    fun getSheetState(): SheetState = state.value

    /** Hides the sheet, with the player in it. */
    @JvmStatic
    fun clear() = setState(BottomSheetBehavior.STATE_HIDDEN)

    /** Shows the sheet collapsed, as the mini player. */
    @JvmStatic
    fun collapse() = setState(BottomSheetBehavior.STATE_COLLAPSED)

    /** Shows the sheet expanded, as the full player. */
    @JvmStatic
    fun expand() = setState(BottomSheetBehavior.STATE_EXPANDED)

    private fun setState(target: Int) {
        val behavior = behavior
        if (behavior == null) {
            moveTo(target)
        } else {
            behavior.state = target
            // A sheet not laid out yet takes the state without reporting it.
            moveTo(behavior.state)
        }
    }

    private fun moveTo(newState: Int) {
        val current = state.value
        if (current.state != newState) {
            state.value = SheetState(newState, current.state)
        }
    }
}
