/*
 * Starts an APK download for a config dialog and reports it as LiveData events of url, state and
 * percent. trackDownload logs the action and emits Start at 0. It then hands the url to
 * ApkDownloader, whose progress and error callbacks write to the same LiveData.
 */
package com.altezo.official.module.config_dialog_impl.config_dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apkdownload.ApkDownloader
import com.altezo.official.module.config_dialog_impl.ConfigDialogTracker
import com.altezo.official.module.config_dialog_impl.config.DialogSceneType

/** Where a dialog's download stands. */
enum class DownloadState {
    Start, Progress, Install, Error
}

/** The downloads a config dialog starts: each event is the url, its state and the percent done. */
class DialogDownloadModel : ViewModel() {

    /**
     * One LiveData carries every download, and only its latest event is kept. Observers tell
     * downloads apart by the url in the first slot.
     */
    private val events = MutableLiveData<Triple<String, DownloadState, Int>>()

    fun downloadEvents(): LiveData<Triple<String, DownloadState, Int>> = events

    fun trackDownload(
        name: String,
        from: String,
        url: String,
        pkgName: String?,
        verCode: Long,
        chaType: String?,
        sceneType: DialogSceneType?,
    ) {
        // The fields are joined with '#', e.g. "promo#home#pkg#12#gp". A null package or channel
        // shows up as "null".
        ConfigDialogTracker.track("download", "$name#$from#$pkgName#$verCode#$chaType", sceneType)
        events.value = Triple(url, DownloadState.Start, 0)
        // Percent 100 maps to Install and any other percent to Progress. Because the callbacks set
        // value rather than post it, they must arrive on the main thread.
        ApkDownloader.download(
            url,
            { percent -> events.value = Triple(url, if (percent == 100) DownloadState.Install else DownloadState.Progress, percent) },
            { events.value = Triple(url, DownloadState.Error, 0) },
        )
    }
}
