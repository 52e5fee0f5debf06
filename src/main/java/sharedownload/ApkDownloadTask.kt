package sharedownload

import apkdownload.ApkDownloader
import logging.AppLogger

/** Fetches the app's APK again, [keyBaseDirectory].apk in the CDN's [cdnBaseDirectory], once it was shared. */
class ApkDownloadTask(private val cdnBaseDirectory: String, private val keyBaseDirectory: String) {
    fun download(pkg: String) =
        ApkDownloader.download("$cdnBaseDirectory/$keyBaseDirectory.apk", {}, { AppLogger.tag("share").warn("apk download failed after a share to %s", pkg) })
}
