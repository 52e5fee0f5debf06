/*
 * Shows a square milestone icon whose side comes from ProgressState.iconSize(), with one drawable
 * for completed tasks and another otherwise. setState stores the task before choosing the icon. It
 * also reapplies the side length to whatever layout params the view holds at that moment, so
 * params a parent swaps in keep the square size.
 */
package com.altezo.official.module.fission_impl.coins.widget.invite_progress.view

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import aqg.MilestoneTask
import aqg.ProgressState
import com.tornero.altezo.official.R

class MilestoneStateView(context: Context) : AppCompatImageView(context) {

    private var task: MilestoneTask? = null
    private val iconSideLength by lazy { ProgressState.iconSize() }

    init {
        layoutParams = ViewGroup.LayoutParams(iconSideLength, iconSideLength)
    }

    private val iconDrawable: Int
        get() = task?.let {
            if (it.isCompleted) R.drawable.xe else R.drawable.xm
        } ?: 0

    fun setState(task: MilestoneTask) {
        this.task = task
        layoutParams.width = iconSideLength
        layoutParams.height = iconSideLength
        setImageResource(iconDrawable)
    }

}
