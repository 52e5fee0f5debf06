package action

/** What the music page's view model asks its page to show. */
sealed class MusicDetailUiAction {

    /** The track could not be loaded or played. */
    class ShowError(val error: Throwable) : MusicDetailUiAction()
}
