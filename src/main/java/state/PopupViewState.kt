package state

/** What the popup player's controls show; [buttonState]: play (Primary), pause (Secondary) or replay (Tertiary). */
data class PopupViewState(
    val buttonState: ButtonState,
    val previousVisible: Boolean,
    val nextVisible: Boolean,
    val progress: Progress,
    val qualityText: String,
    val isPlaybackActive: Boolean,
) {
    sealed class ButtonState {
        object Primary : ButtonState()
        object Secondary : ButtonState()
        object Tertiary : ButtonState()
    }

    /** Where playback is in the video, and its length, in ms. */
    data class Progress(val position: Long, val duration: Long)
}

/** One-off orders to the popup player's controls. */
sealed class ViewCommand {
    object UpdateProgress : ViewCommand()
    object ShowAnimation : ViewCommand()
    object HideAnimation : ViewCommand()
    object HideControls : ViewCommand()
    class SetAutoHideDelay(val timeout: Long) : ViewCommand()
}
