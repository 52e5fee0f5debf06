/*
 * Drives a timed loading dialog. initData starts a main-thread coroutine that runs
 * getTotalDuration()/10 steps, waiting 10 ms before each one. Each step raises progress toward
 * 1000, changes the cover every 10 steps and updates remainingTime at each quarter. If the network
 * is lost, the loop stops and sets isStarted to true; restartAnimation clears it and runs the loop
 * again, but only while online. After the last step the title is shortened and given a suffix,
 * isDelaying is set, and after the timer's finish delay the caller-assigned function runs.
 */
package com.tornero.altezo.official.otoapp.player.background.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.base_impl.base.dialogPage.DialogPage
import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.config_interface.ConfigCenter
import com.altezo.official.module.play_background_interface.IBackgroundPlay
import network.NetworkStatus as NetworkUtils
import images.ImageUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BackgroundPlayDialogViewModel : PageViewModel(), DialogPage {

    private val timer = PlaybackTimer()

    fun getTimer(): PlaybackTimer {
        return timer
    }

    private val isCountdownRunning = MutableLiveData(false)
    override fun getCountdownRunning(): MutableLiveData<Boolean> = isCountdownRunning

    private val isFinishing = MutableLiveData(false)
    override fun getFinishing(): MutableLiveData<Boolean> = isFinishing

    lateinit var function: () -> Unit

    private val durationMs = MutableLiveData<Long>()
    private val progress = MutableLiveData(0)
    private var exactProgress = 0f

    fun getProgress(): MutableLiveData<Int> = progress

    private val isStarted = MutableLiveData(false)

    fun getIsStarted(): MutableLiveData<Boolean> = isStarted

    private val coverUrl = MutableLiveData<String>()

    fun getCoverUrl(): MutableLiveData<String> = coverUrl

    private val remainingTime = MutableLiveData(0)

    fun getRemainingTime(): MutableLiveData<Int> = remainingTime

    private val isDelaying = MutableLiveData(false)

    fun getIsDelaying(): MutableLiveData<Boolean> = isDelaying

    private val displayTitle = MutableLiveData<String>()

    fun getDisplayTitle(): MutableLiveData<String> = displayTitle

    override fun initData() {
        startProgressAnimation()
        trackCamouflage()
    }

    private fun startProgressAnimation() {
        // Clears the fractional sum so a restart begins again from 0.
        exactProgress = 0f
        progress.setValue(0) // 从 0 开始

        // Runs on the main dispatcher because LiveData.setValue must be called on the main thread.
        viewModelScope.launch(Dispatchers.Main) {

            // Example: a total of 5000 gives 500 steps, so the first-phase step is 200/200 = 1.0
            // and the second-phase step is 800/300 ≈ 2.667.
            val totalSteps = getTimer().getTotalDuration() / 10
            // The first 40% of the steps share 200 progress units and the remaining 60% share 800;
            // advanceProgress adds the exact increments and shows their sum rounded.
            val firstPhaseStep = (200f / (totalSteps * 0.4)).toFloat()
            val secondPhaseStep = (800f / (totalSteps * 0.6)).toFloat()

            for (i in 1..totalSteps) {
                delay(10)
                // Checked before every step. When the network is lost the coroutine returns
                // without calling runDelayedCompletion, so function is not invoked.
                if (!NetworkUtils.isNetworkAvailable(BaseApp.app)) {
                    isStarted.setValue(true)
                    return@launch
                }

                advanceProgress(firstPhaseStep, secondPhaseStep)
                refreshThumbnail(i)
                refreshRemainingTime(i, totalSteps)
            }
            runDelayedCompletion()

        }
    }

    /**
     * 推进进度条
     * @param first 前阶段每步增量
     * @param second 后阶段每步增量
     */
    private fun advanceProgress(first: Float, second: Float) {
        // The phase is chosen from the rounded value shown on screen, not from exactProgress, so
        // the larger step starts once the display reaches 200.
        val phase = 200
        val current = progress.value ?: 0
        exactProgress += if (current < phase) first else second
        // exactProgress keeps the fractional total so rounding errors do not build up across
        // steps.
        progress.setValue(Math.round(exactProgress))
    }

    /**
     * 刷新当前封面
     */
    private fun refreshThumbnail(cursor: Int) {
        // Runs only on every 10th step; step 30, for example, asks for cover index 3.
        if (cursor % 10 != 0) return
        val movieItem = IBackgroundPlay.getInstance().coverAt(cursor / 10)
        coverUrl.setValue(ImageUrls.toUrl(movieItem))
    }

    /**
     * 刷新剩余时间
     */
    private fun refreshRemainingTime(cursor: Int, totalSteps: Int) {
        // Runs at each quarter: with 500 steps, that is steps 125, 250, 375 and 500.
        if (cursor % (totalSteps / 4) != 0) return
        // Skipped while no title has been set.
        val secItem = displayTitle.value ?: return
        // With 500 steps and 4 sections, sectionTime is 125, so step 250 stores 2.
        val sectionTime = totalSteps.toFloat() / timer.getSectionCount(secItem)
        remainingTime.setValue((cursor / sectionTime).toInt())
    }

    private suspend fun runDelayedCompletion() {
        updateDisplayTitle()
        isDelaying.setValue(true)
        val ms = timer.getFinishDelay()
        // Waits for the timer's finish delay before the callback, while isDelaying stays true.
        delay(ms)
        // function is lateinit, so it must be assigned before this point or Kotlin throws
        // UninitializedPropertyAccessException.
        function()
    }

    /**
     * 更新标题并刷新封面
     */
    private fun updateDisplayTitle() {
        // A missing title falls back to "unKnown"; any title is cut to at most its first 20
        // characters.
        val prev = displayTitle.value ?: "unKnown"
        val previewLen = if (prev.length <= 20) prev.length else 20
        val title = prev.substring(0, previewLen)
        // The suffix and the cover both come from the full previous title, not the shortened one.
        val remainingTime = timer.getTitleSuffix(prev)
        displayTitle.setValue("$title...$remainingTime")
        coverUrl.setValue(
            ImageUrls.toUrl(
                IBackgroundPlay.getInstance().coverFor(prev)
            )
        )
    }

    /**
     * 重启动画
     */
    fun restartAnimation() {
        // When offline, nothing restarts and isStarted keeps its true value.
        if (!NetworkUtils.isNetworkAvailable(BaseApp.app)) return
        isStarted.setValue(false)
        startProgressAnimation()
    }

    private fun trackCamouflage() {
        ConfigCenter.notifyFeature("camouflage")
    }
}
