/*
 * Backs the upgrade prompt dialog: initData reads the scene and, unless the upgrade is forced,
 * runs a once-per-second countdown through a LiveData that starts at -1. Confirming tracks the
 * tap, starts the upgrade and closes the dialog only for scenes that are not forced. scene is
 * lateinit, so it must be set before initData or onConfirm run.
 */
package com.altezo.official.module.upgrade_guide_impl.page.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import upgradeconfig.UpgradeStateHelper
import upgradetracking.UpgradeTracker
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.upgrade_guide_impl.UpgradeGuideImpl
import com.altezo.official.module.upgrade_guide_interface.scene.UpgradeScene
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpgradeDialogViewModel : PageViewModel(), DialogPage {
    val themeAttr: Int = R.attr.pv
    val titleRes: Int = R.string.auh
    lateinit var scene: UpgradeScene
    private val visibleLive = MutableLiveData<Boolean>()
    private val dismissLive = MutableLiveData<Boolean>()
    /**
     * -1 means no countdown has been published yet, and forced scenes keep it there.
     */
    private val countdown = MutableLiveData(-1)

    override fun getVisibleLive(): MutableLiveData<Boolean> = visibleLive
    override fun getDismissLive(): MutableLiveData<Boolean> = dismissLive
    fun getCountdown(): MutableLiveData<Int> = countdown

    override fun initData() {
        if (!UpgradeStateHelper.isForceUpgrade(scene)) {
            startCountdown()
        }
    }

    private fun startCountdown() {
        viewModelScope.launch(Dispatchers.Main) {
            var remaining = UpgradeStateHelper.getCountdownSeconds(scene)
            // A configured value of zero or less is published once and no timer runs.
            if (remaining <= 0) {
                countdown.value = remaining
                return@launch
            }
            // Publishes the remaining seconds once per second, down to zero.
            while (remaining >= 0) {
                // With 3 seconds the values go 3, 2, 1, 0, and the loop ends after one more
                // one-second wait.
                countdown.value = remaining
                delay(1000)
                remaining--
            }
        }
    }

    fun onConfirm() {
        UpgradeTracker.trackConfirm(scene)
        UpgradeGuideImpl.startUpgrade(scene)
        // Forced scenes leave the dialog open after confirming, so it stays on screen while the
        // upgrade starts.
        if (!UpgradeStateHelper.isForceUpgrade(scene))
            dismissLive.value = true
    }

    fun dismiss() {
        dismissLive.value = true
    }
}
