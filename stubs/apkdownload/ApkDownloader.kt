// Stand-in for the download service of other apps' packages (APK files from the network, which
// this program does not reach): a download starts, then fails.
package apkdownload

object ApkDownloader {

    /** Downloads [url]; [onProgress] hears the percent done, [onError] that it failed. */
    fun download(url: String, onProgress: (Int) -> Unit, onError: () -> Unit) {
        onProgress(0)
        onError()
    }
}
