// Stand-in for the download service of other apps' packages (APK files from the network, which
// this program does not reach): it downloads only a file of this machine (a file: URL), copying it
// into the app's cache with its progress; any other download starts, then fails.
package apkdownload

import android.net.Uri
import android.os.Handler
import android.os.Looper
import aur.AppHolder
import java.io.File
import kotlin.concurrent.thread

object ApkDownloader {

    /** Downloads [url]; [onProgress] hears the percent done (100 at the end), [onError] that it failed. */
    fun download(url: String, onProgress: (Int) -> Unit, onError: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val source = Uri.parse(url).takeIf { it.scheme == "file" }?.path?.let(::File)?.takeIf { it.isFile }
        if (source == null) {
            main.post { onProgress(0); onError() }
            return
        }
        val target = target(url)
        thread {
            val copied = runCatching {
                target.parentFile!!.mkdirs()
                source.inputStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var percent = -1
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val now = (done * 100 / source.length()).toInt()
                            if (now != percent && now < 100) main.post { onProgress(now) }
                            percent = now
                        }
                    }
                }
            }.isSuccess
            main.post { if (copied) onProgress(100) else onError() }
        }
    }

    /** The package [url] downloaded to, or null while it is not downloaded. */
    fun downloadedFile(url: String): File? = target(url).takeIf { it.isFile }

    private fun target(url: String) = File(AppHolder.getContext().cacheDir, "apk/" + Uri.parse(url).lastPathSegment)
}
