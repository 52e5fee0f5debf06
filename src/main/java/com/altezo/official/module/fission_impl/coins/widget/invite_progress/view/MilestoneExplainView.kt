/*
 * Shows one milestone's invited count, with a text color and icon chosen by whether its task is
 * completed. setExplain stores the task first, because the textColor and iconDrawable getters read
 * it. While the task is null, those getters fall back to no color and resource 0. Both colors come
 * from ResourceUtils, and the icon switches between two drawables.
 */
package com.altezo.official.module.fission_impl.coins.widget.invite_progress.view

import afy.MilestoneExplainViewBinding
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import aqg.MilestoneTask
import com.tornero.altezo.official.R
import util.ResourceUtils

class MilestoneExplainView(context: Context) : FrameLayout(context) {

    private lateinit var binding: MilestoneExplainViewBinding
    private var task: MilestoneTask? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.tx,
            this, true
        )
    }

    private val textColor: Int?
        get() = task?.let {
            if (it.isCompleted) ResourceUtils.color(R.color.dg)
            else ResourceUtils.color(R.color.ds)
        }

    private val iconDrawable: Int
        get() = task?.let {
            if (it.isCompleted) R.drawable.xw else R.drawable.xo
        } ?: 0

    fun setExplain(task: MilestoneTask) {
        this.task = task
        binding.milestoneInvitedAmountTv.text = task.invitedCount.toString()
        textColor?.let { binding.milestoneInvitedAmountTv.setTextColor(it) }
        binding.milestoneIconIv.setImageResource(iconDrawable)
    }

}
