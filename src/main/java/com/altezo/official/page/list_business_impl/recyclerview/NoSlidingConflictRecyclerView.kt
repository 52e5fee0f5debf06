/*
 * A RecyclerView that stops all its ancestors from taking over a drag while the list can still
 * scroll in the drag's direction. dispatchTouchEvent records the down point, fixes the drag axis
 * on the first move that can scroll, and walks up the parent chain to set or clear
 * disallow-intercept. It then passes the event on to RecyclerView as usual.
 */
package com.altezo.official.page.list_business_impl.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 能在手势方向上继续滑动时，阻止父布局拦截触摸事件的RecyclerView
 */
class NoSlidingConflictRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var startX = 0
    private var startY = 0

    /**
     * A value of -1 means no axis has been chosen yet; it is reset on down, up, cancel and every
     * other non-move action.
     */
    private var scrollDirection = -1

    companion object {
        private const val HORIZONTAL = 0
        private const val VERTICAL = 1
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x.toInt()
                startY = e.y.toInt()
                scrollDirection = -1
                // Parents are blocked on down so this view gets the first moves, and those moves
                // then decide whether it keeps the gesture.
                requestParentDisallowIntercept(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = e.x.toInt()
                val currentY = e.y.toInt()
                // Distances are measured from the down point, not from the previous move, so the
                // direction reflects the whole drag so far.
                val deltaX = abs(startX - currentX)
                val deltaY = abs(startY - currentY)
                val requestDisallow = when (scrollDirection) {
                    -1 -> {
                        // The axis with more travel wins, and ties go vertical. For example, down
                        // at (100,100) and now at (60,110) gives deltaX 40 > deltaY 10, a leftward
                        // drag, so canScrollHorizontally(1) decides. If that axis can't scroll,
                        // nothing is locked and the next move tries again.
                        if (deltaX > deltaY) {
                            val isLeft = startX > currentX
                            val canScroll = canScrollHorizontally(if (isLeft) 1 else -1)
                            if (canScroll)
                                scrollDirection = HORIZONTAL
                            canScroll
                        } else {
                            val isUp = startY > currentY
                            val canScroll = canScrollVertically(if (isUp) 1 else -1)
                            if (canScroll)
                                scrollDirection = VERTICAL
                            canScroll
                        }
                    }
                    // Once an axis is locked, only that axis is checked, so when the list reaches
                    // its end in the drag direction, the parents may intercept.
                    HORIZONTAL -> {
                        val isLeft = startX > currentX
                        if (isLeft) {
                            //向左滑动
                            canScrollHorizontally(1)
                        } else {
                            //向右滑动
                            canScrollHorizontally(-1)
                        }
                    }
                    VERTICAL -> {
                        val isUp = startY > currentY
                        if (isUp) {
                            //向上滑动
                            canScrollVertically(1)
                        } else {
                            //向下滑动
                            canScrollVertically(-1)
                        }
                    }
                    else -> {
                        false
                    }
                }
                requestParentDisallowIntercept(requestDisallow)
            }
            else -> {
                // Up, cancel and any other action reset the axis and let the parents intercept
                // again.
                scrollDirection = -1
                requestParentDisallowIntercept(false)
            }
        }
        return super.dispatchTouchEvent(e)
    }

    /**
     * Sets the flag on each ancestor up to the root, not only on the direct parent.
     */
    private fun requestParentDisallowIntercept(disallow: Boolean) {
        var parent: ViewParent? = this.parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow)
            parent = parent.parent
        }
    }

}
