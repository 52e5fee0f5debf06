/*
 * Renders a milestone's rewards as one styled text block over a background image. The block's
 * size, text margin and background depend on whether the task is completed and whether any reward
 * is a coin reward. setMilestoneReward stores the task, then either hides the view when there are
 * no rewards, or calls bindRewards to resize and fill the text and updateBackground to set the
 * image. Every color, size and background getter reads the stored task, so the task must be set
 * before they are used.
 */
package com.altezo.official.module.fission_impl.coins.widget.invite_progress.view

import afy.MilestoneRewardViewBinding
import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import aqg.MilestoneReward
import aqg.MilestoneTask
import aqg.ProgressState
import aqg.RewardFormatter
import com.tornero.altezo.official.R
import util.ResourceUtils

class MilestoneRewardView(context: Context) : FrameLayout(context) {

    private var task: MilestoneTask? = null
    private lateinit var binding: MilestoneRewardViewBinding
    /**
     * This is a pixel size, used with AbsoluteSizeSpan(dip = false), so the spans override the
     * 10sp default set on the TextView below.
     */
    private val rewardTextSize = ResourceUtils.dimen(R.dimen.db)

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.tb,
            this,
            true
        )
        binding.rewardTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        // The task is still null here, so hasNoCoinRewards is true and the no-coin width and
        // height apply until bindRewards resizes the view.
        layoutParams = ConstraintLayout.LayoutParams(layoutWidth, layoutHeight)
    }

    private val vipRewardTextColor: Int?
        get() = task?.let {
            if (it.isCompleted) ResourceUtils.color(R.color.dt) else ResourceUtils.color(R.color.db)
        }

    private val coinsRewardTextColor: Int?
        get() = task?.let {
            if (it.isCompleted) ResourceUtils.color(R.color.df) else ResourceUtils.color(R.color.dx)
        }

    private val rewardTextMarginTop: Int
        get() = if (hasNoCoinRewards()) ResourceUtils.dimen(R.dimen.dt)
        else ResourceUtils.dimen(R.dimen.dx)

    private val layoutWidth: Int
        get() = if (hasNoCoinRewards()) ResourceUtils.dimen(R.dimen.dn)
        else ResourceUtils.dimen(R.dimen.dv)

    private val layoutHeight: Int
        get() = if (hasNoCoinRewards()) ResourceUtils.dimen(R.dimen.df)
        else ResourceUtils.dimen(R.dimen.ds)

    private val textViewBackground: Int
        get() {
            val noCoinRewards = hasNoCoinRewards()
            // Returns 0 when there is no task. Otherwise completion and coin presence pick one of
            // four drawables.
            val isCompleted = task?.isCompleted ?: return 0
            return when {
                isCompleted && !noCoinRewards -> R.drawable.lx
                isCompleted && noCoinRewards -> R.drawable.ls
                !isCompleted && noCoinRewards -> R.drawable.lf
                else -> R.drawable.lt
            }
        }

    fun setMilestoneReward(task: MilestoneTask?) {
        this.task = task
        val rewards = task?.rewards

        if (rewards.isNullOrEmpty()) {
            // A null task, null rewards and an empty list all hide the view and skip binding.
            visibility = GONE
            return
        }

        bindRewards()
        updateBackground()
    }

    private fun bindRewards() {
        val rewards = task?.rewards ?: return
        // The color getters are null only when task is null, which the line above already rules
        // out.
        val vipRewardTextColor = vipRewardTextColor ?: return
        val coinsRewardTextColor = coinsRewardTextColor ?: return

        // Mutates the existing layout params in place instead of assigning new ones.
        layoutParams.width = layoutWidth
        layoutParams.height = layoutHeight

        binding.rewardTv.let { textView ->
            (textView.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = rewardTextMarginTop
        }

        val rewardString = SpannableStringBuilder().apply {
            rewards.forEachIndexed { index, reward ->
                when (reward) {
                    is MilestoneReward.CoinReward -> {
                        append(createCoinRewardText(reward, coinsRewardTextColor))
                    }
                    is MilestoneReward.VipReward -> {
                        append(createVipRewardText(reward, vipRewardTextColor))
                    }
                }
                // Puts newlines between rewards and none after the last, so a coin reward followed
                // by a VIP reward gives exactly two lines.
                if (index < rewards.size - 1) append("\n")
            }
        }

        binding.rewardTv.text = rewardString
    }

    private fun createCoinRewardText(
        reward: MilestoneReward.CoinReward,
        color: Int
    ): SpannableString {
        // Only coin text is bold. The color, weight and size spans each cover the whole string.
        val text = ProgressState.formatCoinReward(reward.amount, reward.bonus)
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(rewardTextSize, false), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun createVipRewardText(
        reward: MilestoneReward.VipReward,
        color: Int
    ): SpannableString {
        val time = RewardFormatter.formatDuration(reward.days)
        // For 7 days this gives "+7 " followed by whatever formatDuration returns for 7.
        val text = "+${reward.days} $time"
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(rewardTextSize, false), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun updateBackground() {
        binding.rewardBackgroundIv.setImageResource(textViewBackground)
    }

    private fun hasNoCoinRewards(): Boolean {
        // True when there is no task, no reward list or no CoinReward. ifEmpty turns an empty
        // filtered list into null, so one null check covers all three cases.
        return task?.rewards
            ?.filterIsInstance<MilestoneReward.CoinReward>()
            ?.ifEmpty { null } == null
    }

}
