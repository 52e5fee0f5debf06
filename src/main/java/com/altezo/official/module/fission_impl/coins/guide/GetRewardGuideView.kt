/*
 * Implements the reward step of a coins guide on top of CoinsGuideView. It places a highlight over
 * the highest target view, and the next button reports the user-guide task and then waits for that
 * task's result. On success it plays a coin animation from the next button to that target,
 * sometimes with a floating reward tip, and moves to the base class's next step only when that
 * animation ends. The coroutine jobs started by each click share one list, which is cancelled on
 * every new click and on detach.
 */
package com.altezo.official.module.fission_impl.coins.guide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.altezo.official.module.fission_impl.coins.CodeSource
import com.altezo.official.module.fission_impl.coins.CoinSource
import com.tornero.altezo.official.R
import databinding.GetRewardStepBinding
import history.HistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.AppLogger
import repository.CoinRepository
import result.ErrorResult
import util.DensityUtils
import util.ResourceUtils

class GetRewardGuideView(
    context: Context,
    clickNextListener: () -> Unit,
    targetViews: List<View>
) : CoinsGuideView(
    context, R.layout.wa, clickNextListener, targetViews
) {

    companion object {
    }

    /**
     * Cancels the report and the result collector so the endless collect loop does not outlive the
     * view; clearing the list means a later attach starts with none.
     */
    override fun onDetachedFromWindow() {
        jobs.forEach { job ->
            job.cancel()
        }
        jobs.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Holds at most the two jobs launched by the latest onNextClicked call.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Null when the base binding is not a GetRewardStepBinding, and every step-UI update below is
     * then skipped.
     */
    private val stepBinding by lazy {
        binding as? GetRewardStepBinding
    }

    override fun onNextClicked() {
        // Shows loading and hides the button so it cannot be pressed again while the report is
        // pending.
        stepBinding?.apply {
            loadingView.setLoading(true)
            nextBt.visibility = View.INVISIBLE
        }
        // Cancelling earlier jobs keeps repeated clicks from leaving several collectors that would
        // each react to the same result.
        jobs.forEach { it.cancel() }
        jobs.clear()
        // Without a view-tree lifecycle owner neither job is launched.
        findViewTreeLifecycleOwner()?.lifecycleScope
            ?.launch(Dispatchers.IO) {
                CoinRepository.reportTask(CodeSource.UserGuide, 1)
            }?.let(jobs::add)
        findViewTreeLifecycleOwner()?.lifecycleScope
            ?.launch(Dispatchers.Main) {
                // Runs until cancelled, handles only results whose request code equals the
                // UserGuide code, and treats any ErrorResult as failure.
                HistoryRepository.results().collect {
                    if (it.request().code() == CodeSource.UserGuide.code()) {
                        if (it is ErrorResult) {
                            onUserGuideReportedFail()
                        } else {
                            onUserGuideReportedSuccess()
                        }
                    }
                }
            }?.let(jobs::add)
    }

    override fun layoutGuide() {
        // Picks the target highest on screen (smallest top); with no targets nothing is laid out.
        val topTargetRect = targetViewRectangles.minByOrNull { it.top } ?: return
        // The guard keeps the root from being added twice when layoutGuide runs again.
        if (indexOfChild(binding.root) == -1) {
            addView(binding.root)
        }

        // The shadow's existing params are edited in place and applied by requestLayout below; for
        // example, target Rect(40, 200, 340, 320) gives a 300x120 shadow with left margin 40 and
        // top margin 200.
        val newLayoutParams =
            (binding.root.findViewById<View>(R.id.indicatedShadow)?.layoutParams as? ConstraintLayout.LayoutParams)
        newLayoutParams?.apply {
            width = topTargetRect.width()
            height = topTargetRect.height()
            setMargins(
                topTargetRect.left,
                topTargetRect.top,
                0,
                0
            )
        }
        // The listener is set again on every layout pass and replaces the earlier one.
        binding.root.findViewById<View>(R.id.nextBt).setOnClickListener {
            onNextClicked()
        }
        binding.root.requestLayout()
    }

    private fun onUserGuideReportedSuccess() {
        AppLogger.tag("GetRewardGuideView").log("onUserGuideReportedSuccess")
        stepBinding?.apply {
            loadingView.setLoading(false)
            nextBt.visibility = View.VISIBLE
        }
        // Only the success path starts the animation that leads to the next step.
        combineTargetRects()
    }

    private fun onUserGuideReportedFail() {
        AppLogger.tag("GetRewardGuideView").log("onUserGuideReportedFail")
        // On failure the button comes back so the user can retry, and the guide does not move on.
        stepBinding?.apply {
            loadingView.setLoading(false)
            nextBt.visibility = View.VISIBLE
        }
    }

    private fun combineTargetRects() {
        val coinsIv = stepBinding?.coinsIv ?: return
        val nextBt = stepBinding?.nextBt ?: return
        val nextBtLocation = IntArray(2)
        nextBt.getLocationInWindow(nextBtLocation)
        // Centres are compared so the coin, which starts at the button, lands on the middle of the
        // top target; for example, button centre (540, 1500) and target centre (540, 300) give
        // translationX 0 to 0 and translationY 0 to -1200.
        val nextBtCenterX = nextBtLocation[0] + nextBt.width / 2
        val nextBtCenterY = nextBtLocation[1] + nextBt.height / 2
        val topTargetRect = findTopTargetRect()
        val topTargetRectCenterX =
            topTargetRect.left + topTargetRect.width() / 2
        val topTargetRectCenterY = topTargetRect.top + topTargetRect.height() / 2
        val coinsIvToTargetXAnimator =
            ObjectAnimator.ofFloat(
                coinsIv,
                "translationX",
                0f,
                (topTargetRectCenterX - nextBtCenterX).toFloat()
            )
                .apply {
                    // RESTART replays each pass from the button towards the target instead of
                    // reversing it.
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = 5
                    duration = 400
                }
        val coinsIvToTargetYAnimator =
            ObjectAnimator.ofFloat(
                coinsIv,
                "translationY",
                0f,
                (topTargetRectCenterY - nextBtCenterY).toFloat()
            ).apply {
                repeatMode = ValueAnimator.RESTART
                repeatCount = 5
                duration = 400
            }

        val moveAnim = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The base class moves on to the next guide step
                    super@GetRewardGuideView.onNextClicked()
                    coinsIv.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    coinsIv.visibility = View.VISIBLE
                }
            })
        }

        moveAnim.playTogether(coinsIvToTargetXAnimator, coinsIvToTargetYAnimator)
        // The tip is built only when the UserGuide task's first reward has Coins as its source;
        // otherwise coinsTipAnim is null and only the coin moves.
        val coinsTipAnim = CoinRepository.tasks().value.find {
            it.type() == CodeSource.UserGuide
        }?.rewards()?.firstOrNull()?.takeIf {
            it.source() == CoinSource.Coins
        }?.let { reward ->
            stepBinding?.coinsTip?.let { tipBinding ->
                val topTargetRect1 = findTopTargetRect()
                (tipBinding.root.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
                    topTargetRect1.right +
                            borderWidth + DensityUtils.dp(1),
                    topTargetRect1.bottom,
                    0, 0
                )
                tipBinding.coinsTv.text =
                    ResourceUtils.getString(
                        R.string.lk,
                        reward.amount().toInt()
                    )
                val tipAlphaAnimator =
                    ObjectAnimator.ofFloat(tipBinding.root, "alpha", 0.0f, 1.0f, 0.0f)
                val tipMoveUpAnimator = ObjectAnimator.ofFloat(
                    tipBinding.root,
                    "translationY",
                    0f,
                    DensityUtils.dp(-30).toFloat()
                )
                // The set's 2000 ms duration applies to both children, so the tip fades in and out
                // while rising 30 dp, and CoinsFadeListener shows it at the start and hides it at
                // the end.
                return@let AnimatorSet().apply {
                    playTogether(tipAlphaAnimator, tipMoveUpAnimator)
                    duration = 2000
                    addListener(
                        CoinsFadeListener(tipBinding)
                    )
                }
            }
        }
        // Adding the tip to moveAnim runs it alongside the coin passes; the set's end, and with it
        // the step advance, waits for the longer of the two.
        coinsTipAnim?.let { moveAnim.playTogether(it) }
        // Each coin pass lasts 400 ms, so six passes take about 2.4 s before onAnimationEnd.
        moveAnim.start()
    }

    /**
     * Makes the same choice as layoutGuide, and on a tie the first rectangle wins; the list must
     * not be empty, because first() throws on an empty list.
     */
    private fun findTopTargetRect(): Rect {
        var topRect = targetViewRectangles.first()
        for (i in 1 until targetViewRectangles.size) {
            if (targetViewRectangles[i].top < topRect.top) {
                topRect = targetViewRectangles[i]
            }
        }
        return topRect
    }
}
