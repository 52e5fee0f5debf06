package viewstate

/** How the progress shows: a seek bar, or a live stream's progress and sync button. */
enum class ProgressMode { NORMAL, LIVE }

/** What the main player's controls show; [iconState] is the action the play button offers. */
data class ViewState(
    val title: String,
    val channel: String,
    val iconState: IconState,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val progressMode: ProgressMode,
    val quality: String,
    val isPlaying: Boolean,
) {
    sealed class IconState {
        object Play : IconState()
        object Pause : IconState()
        object Replay : IconState()
    }

    /** Where playback is in the video, and its length, in ms. */
    class ProgressInfo(val position: Long, val duration: Long)
}

/** One-off orders to the main player's controls. */
sealed class ViewCommand {
    object AnimationStart : ViewCommand()
    object AnimationEnd : ViewCommand()
    object ShowControls : ViewCommand()
    class HideTimeout(val value: Long) : ViewCommand()
    object UpdateProgress : ViewCommand()
}
