/*
 * Shows an upgrade tip, counts it down, then routes the upgrade scene once the page is shown or a
 * wait limit runs out. initData either hides the tip at once when the scene should be skipped, or
 * starts the countdown coroutine. The coroutine and onShown coordinate through the ready and
 * deferred flags: whichever side comes second does the routing. scene must be assigned before
 * initData is called.
 */
package com.altezo.official.module.upgrade_guide_impl.page.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import upgradeconfig.UpgradeStateHelper
import upgradedownload.UpgradeRouter
import upgradetracking.UpgradeTracker
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.upgrade_guide_impl.UpgradeGuideImpl
import com.altezo.official.module.upgrade_guide_interface.scene.UpgradeScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpgradeViewModel : PageViewModel() {

    /**
     * Every method reads this, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scene: UpgradeScene

    val tipVisible = MutableLiveData(true)
    var ready = false
    var deferred = false
    private var countdownJob: Job? = null

    override fun initData() {
        if (UpgradeStateHelper.shouldSkip(scene)) {
            tipVisible.value = false
        } else {
            startCountdown()
        }
    }

    fun onShown() {
        if (ready) {
            // Cancelling the coroutine keeps its later route calls from routing the scene a second
            // time.
            countdownJob?.cancel()
            UpgradeRouter.route(scene)
        } else {
            deferred = true
        }
    }

    private fun startCountdown() {
        // Dispatchers.Main is used so the tipVisible.value writes happen on the main thread, as
        // LiveData requires.
        countdownJob = viewModelScope.launch(Dispatchers.Main) {
            // 只等待配置的提示时间
            val total = UpgradeStateHelper.getCountdown(scene)
            if (total >= 1) {
                for (i in total downTo 1) {
                    delay(1000)
                }
            }

            tipVisible.value = false
            UpgradeGuideImpl.prepare(scene)

            val buffer = UpgradeStateHelper.getWarningSeconds(scene)
            // A buffer below 1 routes right after prepare, without waiting for onShown.
            if (buffer < 1) {
                UpgradeRouter.route(scene)
                return@launch
            }

            // 缓冲时间过后允许跳转，最多等待 30 秒
            for (i in 0 until 30) {
                // Example with buffer 3: ticks 0 to 2 only wait. At tick 3, an earlier onShown
                // routes here; otherwise ready is set, so a later onShown routes. With a buffer of
                // 30 or more neither branch runs, and routing happens after the 30th second.
                if (i >= buffer && deferred) {
                    UpgradeRouter.route(scene)
                    return@launch
                }
                if (i >= buffer) ready = true
                delay(1000)
            }
            UpgradeRouter.route(scene)
        }
    }

    fun onUpgradeClicked() {
        UpgradeTracker.track(scene)
        UpgradeGuideImpl.open(scene)
    }

}
