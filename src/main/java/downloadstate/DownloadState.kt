package downloadstate

/** Where the download of a new version stands. */
sealed class DownloadState {
    class Progress(val percent: Int) : DownloadState()
    object Completed : DownloadState()
    object Failed : DownloadState()
}
