package startup

import appinit.AppHelper
import com.altezo.official.module.operative_banner_interface.OperativeBannerSource
import com.altezo.official.module.video_insert_interface.VideoInsertProvider
import aur.AppHolder.AppCallbackRegistry
import preload.PreloadKey
import preload.PreloadManager
import java.util.concurrent.atomic.AtomicBoolean

/** Start work a page runs once per process, off the main thread. */
class Task internal constructor(private val work: () -> Unit) {
    private val started = AtomicBoolean()

    fun start() {
        if (started.compareAndSet(false, true)) AppHelper.getInitExecutor().execute(work)
    }
}

/**
 * The start work the Home page sets off: the main task preloads the first Trending tab; the extra
 * one brings the inserted videos and operative banners of the config into their stores.
 */
object TaskRegistry {

    private val main = Task { PreloadManager.source().preload(PreloadKey("trending#first")) }

    private val extra = Task {
        AppCallbackRegistry.getCallbacks(VideoInsertProvider::class.java).forEach { it.sync() }
        AppCallbackRegistry.getCallbacks(OperativeBannerSource::class.java).forEach { it.sync() }
    }

    @JvmStatic
    fun mainTask() = main

    @JvmStatic
    fun extraTask() = extra
}
