/*
 * Drives the upgrade download dialog. At construction it collects UpgradeRouter's download states
 * into progress and percent LiveData, and it closes the dialog on completion or failure. initData
 * then either plays a simulated progress timed by UpgradeDelayConfig or starts a real download
 * from url. For that reason fakeProgress, url and scene must be set before initData runs. The
 * action control is hidden for forced scenes.
 */
package com.altezo.official.module.upgrade_guide_impl.page.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import upgradeconfig.UpgradeDelayConfig
import upgradeconfig.UpgradeStateHelper
import upgradedownload.UpgradeRouter
import downloadstate.DownloadState
import toast.ToastHelper
import aur.AppHolder
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.upgrade_guide_impl.UpgradeGuideImpl
import com.altezo.official.module.upgrade_guide_interface.scene.UpgradeScene
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UpgradeDownloadViewModel : PageViewModel(), DialogPage {
    val themeAttr: Int = R.attr.pv
    val titleRes: Int = R.string.auk
    private val visibleLive = MutableLiveData<Boolean>()
    private val dismissLive = MutableLiveData<Boolean>()
    /**
     * Stays true when scene is null, because initData only updates it for a non-null scene.
     */
    private val actionVisible = MutableLiveData(true)
    private val progressLive = MutableLiveData(0)
    private val percentLive = MutableLiveData("")

    // Shows a timed, simulated progress instead of starting a download.
    var fakeProgress = false

    /**
     * An empty value means no download can start, so initData then shows the failure toast and
     * closes the dialog.
     */
    var url: String = ""
        set(value) {
            field = value
        }
    var scene: UpgradeScene? = null

    init {
        // Collection begins in init, before initData, and ends with viewModelScope. flowOn(Main)
        // also covers the onEach above it, so the LiveData value writes run on the main thread.
        UpgradeRouter.downloadStates()
            .onEach { state ->
                when (state) {
                    is DownloadState.Progress -> {
                        progressLive.value = state.percent
                        // A state of 42 puts the bar at 42 and the text at "42%".
                        percentLive.value = "${state.percent}%"
                    }
                    is DownloadState.Completed -> {
                        dismissLive.value = true
                    }
                    is DownloadState.Failed -> {
                        // This toast uses the same string as the empty-url case in initData.
                        ToastHelper.showToast(
                            R.string.aum,
                            1,
                            AppHolder.getApp()
                        )
                        dismissLive.value = true
                    }
                    else -> {}
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    override fun getVisibleLive(): MutableLiveData<Boolean> = visibleLive
    override fun getDismissLive(): MutableLiveData<Boolean> = dismissLive
    fun getActionVisible(): MutableLiveData<Boolean> = actionVisible
    fun getProgress(): MutableLiveData<Int> = progressLive
    fun getPercentText(): MutableLiveData<String> = percentLive


    override fun initData() {
        if (fakeProgress) {
            startFakeProgress()
            // The tracking flag is true for the simulated path and false for a real download.
            UpgradeGuideImpl.trackDownload(true, scene)
        } else {
            if (url.isNotEmpty()) {
                UpgradeRouter.startDownload(url, scene)
                UpgradeGuideImpl.trackDownload(false, scene)
            } else {
                ToastHelper.showToast(
                    R.string.aum,
                    1,
                    AppHolder.getApp()
                )
                dismissLive.value = true
            }
        }

        scene?.let { s ->
            actionVisible.value = !UpgradeStateHelper.isForceUpgrade(s)
        }
    }

    private fun startFakeProgress() {
        viewModelScope.launch(Dispatchers.Main) {
            // delaySeconds is scaled to milliseconds as a float, so 3 seconds gives 3000.
            val totalMs = UpgradeDelayConfig().delaySeconds() * 1000f
            // A zero or negative delay closes the dialog at once, without showing any progress.
            if (totalMs <= 0) {
                dismissLive.value = true
                return@launch
            }
            val tick = 200L
            var elapsed = 0L
            while (true) {
                delay(tick)
                elapsed += tick
                // Progress never reaches 100. With 1000 ms the ticks publish 20, 40, 60 and 80,
                // then elapsed reaches 1000 and the loop exits to close the dialog.
                if (elapsed.toFloat() >= totalMs) break
                val percent = (elapsed.toFloat() / totalMs * 100).toInt()
                progressLive.value = percent
                percentLive.value = "$percent%"
            }
            dismissLive.value = true
        }
    }

    fun dismiss() {
        dismissLive.value = true
    }
}
