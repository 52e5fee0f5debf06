package upgradedownload

import apkdownload.ApkDownloader
import com.altezo.official.module.upgrade_guide_impl.UpgradeGuideImpl
import com.altezo.official.module.upgrade_guide_interface.scene.UpgradeScene
import downloadstate.DownloadState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Downloads a new version and sends the user on to its installer. */
object UpgradeRouter {

    // A slow listener misses old progress, never the end.
    private val states = MutableSharedFlow<DownloadState>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun downloadStates(): Flow<DownloadState> = states

    fun startDownload(url: String, scene: UpgradeScene?) {
        ApkDownloader.download(
            url,
            { percent -> states.tryEmit(if (percent == 100) DownloadState.Completed else DownloadState.Progress(percent)) },
            { states.tryEmit(DownloadState.Failed) },
        )
    }

    /** Opens the installer of the scene's package. */
    fun route(scene: UpgradeScene) = UpgradeGuideImpl.open(scene)
}
