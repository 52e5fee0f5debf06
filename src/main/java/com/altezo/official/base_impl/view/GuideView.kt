/*
 * Dims its whole area and cuts see-through holes where targetViews sit in the window, optionally
 * framing each hole with a drawable. onDraw works inside an offscreen layer. It fills the overlay,
 * then targetViewRectangles turns the views into rects and groups adjacent ones, and each group is
 * merged into its bounding box. drawHighlight then erases each resulting rect with DST_OUT.
 * Restoring the layer composites the result, and children draw on top afterwards. The shared
 * overlayPaint carries color and xfermode between these steps, so both are set again before each
 * fill.
 */
package com.altezo.official.base_impl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding

import com.tornero.altezo.official.R

import logging.AppLogger
import util.ResourceUtils
import util.dp

import kotlin.math.abs

/**
 * Dims the whole view and cuts out highlighted areas around [targetViews].
 */
open class GuideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {
    private var targetViews: List<View> = emptyList()
    private var overlayPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * With these defaults there is no frame drawable and the border is zero, so each highlight is
     * a bare cut-out.
     */
    private var backgroundDrawable: Lazy<Drawable?> = lazy { null }
    private var borderWidth: Lazy<Int> = lazy { 0 }

    // A FrameLayout skips onDraw unless told otherwise, and the overlay is drawn there.
    init {
        setWillNotDraw(false)
    }

    /**
     * Vertical offset subtracted from the window position of each target view.
     */
    private var windowOffset = 0

    private lateinit var binding: Lazy<ViewDataBinding>

    protected fun getBinding(): ViewDataBinding = binding.value

    private fun getBgDrawable(): Drawable? = backgroundDrawable.value

    protected fun getBorderWidth(): Int = borderWidth.value

    override fun onDraw(c: Canvas?) {
        // The layer limits DST_OUT erasing to this view's own pixels; without it the holes would
        // clear whatever was already drawn beneath. The flagless overload exists only from
        // Lollipop on, hence the branch.
        val saved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            c?.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null)
        } else {
            c?.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        }
        // 画背景
        drawOverlay(c)

        // 外框
        drawHighlights(c)
        super.onDraw(c)

        saved?.let { c?.restoreToCount(it) }
    }

    private fun drawOverlay(c: Canvas?) {
        // Clears the DST_OUT left on the shared paint by the previous highlight pass; otherwise
        // this fill would erase instead of paint.
        overlayPaint.xfermode = null
        overlayPaint.color = ResourceUtils.getColor(R.color.kq)
        c?.drawRect(0F, 0F, width.toFloat(), height.toFloat(), overlayPaint)
    }

    private fun drawHighlights(c: Canvas?) {
        val targetViewRectangles = targetViewRectangles
        for (targetViewRectangle in targetViewRectangles) {
            drawHighlight(c, targetViewRectangle)
        }
    }

    private fun drawHighlight(c: Canvas?, rect: Rect) {
        // The frame drawable gets the target rect grown by the border on every side:
        // (100,200,300,260) with a border of 4 becomes (96,196,304,264).
        val rect2 = Rect(
                rect.left - getBorderWidth(),
                rect.top - getBorderWidth(),
                rect.right + getBorderWidth(),
                rect.bottom + getBorderWidth()
        )
        val background = getBgDrawable()
        background?.bounds = rect2
        if (background != null && c != null) background.draw(c)

        overlayPaint.color = Color.WHITE
        // DST_OUT removes the destination wherever the opaque source lands, clearing the overlay
        // and the drawable's inner part, so only the drawable's border ring remains around the
        // hole.
        overlayPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        c?.drawRect(rect, overlayPaint)
    }

    protected val targetViewRectangles: List<Rect>
        get() {
            val rectList = ArrayList<Rect>()
            val viewRectList: List<Rect> = getViewRects(targetViews)

            AppLogger.withTag(TAG)
                    .d("TargetRectList is " + viewRectList.joinToString { "[${it.left}, ${it.top}, ${it.right}, ${it.bottom}]" })
            combineNeighborRect(viewRectList, rectList)
            return rectList
        }

    /**
     * Groups neighboring rects into buckets and merges each bucket into one rect.
     */
    private fun combineNeighborRect(originRectList: List<Rect>, resultRectList: MutableList<Rect>) {
        // On an empty list max is -1, so the flag array is empty and the loop never runs.
        val max = originRectList.size - 1
        val combineFlags = BooleanArray(max + 1) { false }
        for (i in 0..max) {
            if (combineFlags[i]) {
                // had combined, do nothing.
                continue
            }
            val bucket = mutableListOf<Rect>()
            bucket += originRectList[i]
            combineFlags[i] = true

            // Each later rect is checked once, in order, against the current bucket. A rect that
            // only touches a member added after it was checked stays unflagged and is left for a
            // later bucket.
            for (j in (i + 1)..max) {
                if (combineFlags[j]) {
                    continue
                }
                val ri = originRectList[j]

                // find a neighbor rect then add into bucket.
                val findNeighbor = bucket.firstOrNull { ro -> ro.isNeighbor(ri) }
                if (findNeighbor != null) {
                    bucket += ri
                    combineFlags[j] = true
                }
            }

            AppLogger.withTag(TAG).d("do combineNeighborRect: $i")
            // to deal with rect in the bucket
            val mergedRect = bucket.mergeRects()
            // For A(0,0,100,50) and B(0,55,100,100) with a threshold of at least 5, the two are
            // neighbors and merge into (0,0,100,100).
            if (mergedRect != null) {
                AppLogger.withTag(TAG).d("combine result is [${mergedRect.left}, ${mergedRect.top}, ${mergedRect.right}, ${mergedRect.bottom}]")
                resultRectList += mergedRect
            } else {
                // Without a merged rect, the bucket's rects are added as they are.
                resultRectList += bucket
            }
        }
        AppLogger.withTag(TAG)
                .d("resultRectList is " + resultRectList.joinToString { "[${it.left}, ${it.top}, ${it.right}, ${it.bottom}]" })
    }

    private fun List<Rect>.mergeRects(): Rect? {
        AppLogger.withTag(TAG).d("before combine ${this.size} rect, " + this.joinToString { "[${it.left}, ${it.top}, ${it.right}, ${it.bottom}]" })
        // initial combine rect.
        val combineRect = IntArray(4) { i -> if (i > 1) Int.MIN_VALUE else Int.MAX_VALUE }
        // Left and top start at Int.MAX_VALUE and right and bottom at Int.MIN_VALUE, so the first
        // rect overwrites all four.
        for (rect in this) {
            // left
            if (rect.left <= combineRect[0]) {
                combineRect[0] = rect.left
            }
            // top
            if (rect.top <= combineRect[1]) {
                combineRect[1] = rect.top
            }
            // right
            if (rect.right >= combineRect[2]) {
                combineRect[2] = rect.right
            }
            // bottom
            if (rect.bottom >= combineRect[3]) {
                combineRect[3] = rect.bottom
            }
        }
        // the judge of merge result
        return if (combineRect.contains(Int.MIN_VALUE) || combineRect.contains(Int.MAX_VALUE)) {
            // A slot still holding a sentinel, as with an empty list, gives null.
            null
        } else {
            Rect(combineRect[0], combineRect[1], combineRect[2], combineRect[3])
        }
    }

    private fun getViewRects(views: List<View>): List<Rect> {
        val rectList = ArrayList<Rect>(views.size)
        for (view in views) {
            val location = IntArray(2)
            view.getLocationInWindow(location)

            val childViewRect = Rect()
            // Return the visible drawing bounds of this view.
            view.getDrawingRect(childViewRect)

            // Initializes the left, top, right, and bottom coordinates of the rectangle.
            val width = childViewRect.width()
            val height = childViewRect.height()
            // Only the size comes from getDrawingRect; the position becomes the view's top-left in
            // window coordinates, shifted up by windowOffset.
            childViewRect.left = location[0]
            childViewRect.top = location[1] - windowOffset
            childViewRect.right = childViewRect.left + width
            childViewRect.bottom = childViewRect.top + height
            rectList.add(childViewRect)
        }
        return rectList
    }

    /**
     * check if two rect are neighbored rect.
     */
    private fun Rect.isNeighbor(anotherRect: Rect): Boolean {
        val threshold = 10.dp
        // left, right equal then top and bottom are neighbored.
        if (this.left == anotherRect.left && this.right == anotherRect.right) {
            // Needs equal left and right edges and a vertical gap of at most threshold in either
            // order; the difference is absolute, so an overlap up to threshold also counts.
            if (abs(this.top - anotherRect.bottom) <= threshold || abs(this.bottom - anotherRect.top) <= threshold) {
                return true
            }
        }

        // top, bottom equal then left and right are neighbored.
        if (this.top == anotherRect.top && this.bottom == anotherRect.bottom) {
            // The same test with the axes swapped: equal top and bottom edges and a horizontal gap
            // within threshold.
            if (abs(this.left - anotherRect.right) <= threshold || abs(this.right - anotherRect.left) <= threshold) {
                return true
            }
        }
        // Rects that differ in both extents, such as offset or diagonal ones, are not neighbors
        // however close they are.
        return false
    }

    companion object {
        private const val TAG = "GuideView"
    }
}
