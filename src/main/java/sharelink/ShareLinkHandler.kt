package sharelink

import android.content.Context
import android.os.StatFs
import logging.AppLogger

/** Reports the disk space the app's storage has: free and total, in MB. */
class ShareLinkHandler {

    fun report(context: Context) {
        val stat = StatFs(context.filesDir.absolutePath)
        AppLogger.tag("DiskSpace").log("free=%dMB total=%dMB", stat.availableBytes shr 20, stat.totalBytes shr 20)
    }
}
