/*
 * Draws a horizontally scrolling row of invite milestones from a list of MilestoneTask values.
 * setProgress stores the tasks and builds a ProgressState from the view width, the completed count
 * and the task count. onSizeChanged rebuilds that state with the new width. Both then call
 * refresh, which does nothing until the width is positive. Once it is, refresh rebuilds the
 * milestone views, sizes the secondary progress bar and scrolls toward a recent completed
 * milestone.
 */
package com.altezo.official.module.fission_impl.coins.widget.invite_progress

import afy.InviteProgressBarBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import aqg.MilestoneTask
import aqg.ProgressState
import com.altezo.official.module.fission_impl.coins.widget.invite_progress.view.MilestoneExplainView
import com.altezo.official.module.fission_impl.coins.widget.invite_progress.view.MilestoneRewardView
import com.altezo.official.module.fission_impl.coins.widget.invite_progress.view.MilestoneStateView
import com.tornero.altezo.official.R

class CoinsInviteProgressBar(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Starts with width 0 and no milestones, since getWidth() is 0 inside the constructor, so
     * refresh is a no-op until a real width arrives.
     */
    private var progressState = ProgressState(getWidth(), 0, 0)
    private lateinit var binding: InviteProgressBarBinding
    private val tasks = mutableListOf<MilestoneTask>()
    
    private val milestones = mutableListOf<MilestoneItem>()

    init {
        initBinding()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the completed and total counts and swaps only the width, so milestone positions
        // are recomputed for the new size.
        progressState = ProgressState(
            viewWidth = w,
            currentReached = progressState.completed,
            totalMilestones = progressState.total
        )
        refresh()
    }

    private fun initBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.tt,
            this, true
        )
        refresh()
    }

    private fun refresh() {
        // Tasks set before the first layout are only drawn once onSizeChanged supplies a width.
        if (progressState.viewWidth <= 0) return

        buildMilestones()
        updateSecondaryProgressWidth()
        scrollToLastCompleted()
    }

    private fun buildMilestones() {
        val container = binding.progressBarLayout
        // Matching children are collected into a list before any removal, so removing views cannot
        // shift the indices being read; children of other types stay in the container.
        milestones.clear()
        
        (0 until container.childCount)
            .map { container.getChildAt(it) }
            .filter { 
                it is MilestoneStateView || 
                it is MilestoneRewardView || 
                it is MilestoneExplainView 
            }
            .forEach { container.removeView(it) }

        // Reads tasks[idx] for every index below total, which setProgress takes from tasks.size
        // and onSizeChanged carries over unchanged.
        repeat(progressState.total) { idx ->
            val pos = progressState.milestoneRange(idx)
            
            // Each state view receives the previous item's reward view, or null for the first
            // item, along with its index, the total and its computed position.
            val stateView = MilestoneItem.createStateView(
                context, container,
                binding.milestoneProgress,
                if (idx == 0) null else milestones[idx - 1].rewardView(),
                idx, progressState.total, pos
            )
            
            val rewardView = MilestoneItem.createRewardView(
                context, container, stateView
            )
            
            val explainView = MilestoneItem.createExplainView(
                context, container, stateView,
                if (idx == 0) null else milestones[idx - 1].explainView(),
                idx
            )
            
            val item = MilestoneItem(rewardView, stateView, explainView)
            milestones.add(item)
            
            item.bind(tasks[idx])
        }
    }

    private fun updateSecondaryProgressWidth() {
        if (milestones.isEmpty()) return
        val param = binding.milestoneSecondaryProgress.layoutParams
        param.width = progressState.secondaryWidth
    }

    /**
     * Targets the milestone one before the last completed task. With tasks 0 to 3 completed,
     * indexOfLast gives 3 and idx is 2. With only task 0 or 1 completed, or none (-1 minus 1 is
     * -2), idx is not above 0 and nothing scrolls.
     */
    private fun scrollToLastCompleted() {
        tasks.indexOfLast { it.isCompleted }
            .minus(1)
            .takeIf { it > 0 && milestones.size > it }
            ?.let { idx ->
                binding.milestoneScrollView.post {
                    // Posted so the scroll runs after the rebuilt views are laid out and right
                    // holds a real position.
                    binding.milestoneScrollView.scrollTo(milestones[idx].stateView().right, 0)
                }
            }
    }

    fun setProgress(tasks: List<MilestoneTask>) {
        val w = getWidth()
        this.tasks.clear()
        this.tasks.addAll(tasks)
        // Counts completed tasks wherever they sit in the list, not only a leading run.
        val currentReached = this.tasks.count { it.isCompleted }
        progressState = ProgressState(
            viewWidth = w,
            currentReached = currentReached,
            totalMilestones = this.tasks.size
        )
        refresh()
    }

    companion object {
        // Static entry point that forwards to setProgress.
        @JvmStatic
        fun bindProgress(progressBar: CoinsInviteProgressBar, tasks: List<MilestoneTask>) {
            progressBar.setProgress(tasks)
        }
    }

}
