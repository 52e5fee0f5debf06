/*
 * Holds the three views of one invitation milestone and fills them all from a MilestoneTask in a
 * single bind call. The companion builds those views inside a ConstraintLayout: the state icon
 * first, placed by a pixel offset over the progress bar, then the reward and explain views, which
 * anchor to the icon's id. So the state view has to be created, and get its generated id, before
 * the other two.
 */
package com.altezo.official.module.fission_impl.coins.widget.invite_progress

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import aqg.MilestoneTask
import com.altezo.official.module.fission_impl.coins.widget.invite_progress.view.MilestoneExplainView
import com.altezo.official.module.fission_impl.coins.widget.invite_progress.view.MilestoneRewardView
import com.altezo.official.module.fission_impl.coins.widget.invite_progress.view.MilestoneStateView

/** A milestone on the invitation progress bar: its reward above, its state icon on the bar, its count below. */
class MilestoneItem(
    private val rewardView: MilestoneRewardView,
    private val stateView: MilestoneStateView,
    private val explainView: MilestoneExplainView,
) {
    fun rewardView() = rewardView

    fun stateView() = stateView

    fun explainView() = explainView

    fun bind(task: MilestoneTask) {
        // Each view reads its own part of the same task; binding a newer task updates all three at
        // once.
        stateView.setState(task)
        rewardView.setMilestoneReward(task)
        explainView.setExplain(task)
    }

    companion object {

        /** The state icon, centred at [pos] on the [progress] bar. */
        fun createStateView(context: Context, container: ConstraintLayout, progress: View, previousReward: View?, idx: Int, total: Int, pos: Int) =
            MilestoneStateView(context).also { view ->
                view.id = View.generateViewId()
                // Tying top and bottom to the progress bar centres the icon on it vertically;
                // horizontally it is offset from the container's start.
                container.addView(view, ConstraintLayout.LayoutParams(view.layoutParams.width, view.layoutParams.height).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = progress.id
                    bottomToBottom = progress.id
                    // Subtracting half the icon's width centres it on pos: with pos 300 and a
                    // width of 40 the margin is 280, so the icon spans 280 to 320.
                    marginStart = pos - view.layoutParams.width / 2
                })
            }

        /** The reward, above the state icon. */
        fun createRewardView(context: Context, container: ConstraintLayout, stateView: View) =
            MilestoneRewardView(context).also { view ->
                (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Start and end tied to the state icon centre the reward over it, and
                    // bottomToTop sets it just above.
                    startToStart = stateView.id
                    endToEnd = stateView.id
                    bottomToTop = stateView.id
                }
                container.addView(view)
            }

        /** The number of friends, under the state icon. */
        fun createExplainView(context: Context, container: ConstraintLayout, stateView: View, previous: View?, idx: Int) =
            MilestoneExplainView(context).also { view ->
                container.addView(view, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    // Centred under the state icon at its own wrapped size.
                    startToStart = stateView.id
                    endToEnd = stateView.id
                    topToBottom = stateView.id
                })
            }
    }
}
