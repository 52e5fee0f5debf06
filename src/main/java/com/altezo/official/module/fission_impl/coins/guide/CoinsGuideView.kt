/*
 * A full-window overlay that dims everything beneath it and opens holes over the target views.
 * Each hole is framed by a border drawable and shows the content underneath. Target views are
 * converted to rects in window coordinates, then rects of equal width that lie vertically within
 * 10 dp, or of equal height that lie horizontally within 10 dp, are chained and merged into one
 * rect each. During init the inflated guide layout is added as a child; its shadow view is sized
 * and placed over the bounding box of all merged rects, and its next button calls `onNextClicked`.
 * `targetViewRectangles` is recomputed on every read, so each draw and layout pass uses the views'
 * current positions.
 */
package com.altezo.official.module.fission_impl.coins.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import logging.AppLogger
import com.tornero.altezo.official.R
import util.DensityUtils
import util.ResourceUtils
import kotlin.math.abs

open class CoinsGuideView(
    context: Context,
    @LayoutRes
    layoutId: Int,
    private val clickNextListener: () -> Unit,
    private val targetViews: List<View>,
) : FrameLayout(context) {

    /**
     * A single paint is shared by every draw step; `drawHighlight` leaves `DST_OUT` set on it, so
     * `drawOverlay` must clear the xfermode first.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The border drawable is loaded on the first draw and reused afterwards.
     */
    private val bgDrawableLazy = lazy {
        ContextCompat.getDrawable(context, R.drawable.lw)
    }

    private val bgDrawable: Drawable? get() = bgDrawableLazy.value
    protected val borderWidth get() = borderWidthLazy.value
    private val borderWidthLazy = lazy { DensityUtils.dp2px(16) }

    /**
     * This value is not cached: each read reruns `combineTargetRects`, including its logging, once
     * in `computeBounds` and once per `onDraw`.
     */
    protected val targetViewRectangles: List<Rect>
        get() = combineTargetRects()

    protected val binding: ViewDataBinding
        get() = bindingLazy.value
    /**
     * This must stay declared above the init block, because `layoutGuide` reads `binding` from
     * init; property initialisers run in source order.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, this, false)
    }

    init {
        // `FrameLayout` skips `onDraw` by default; clearing that flag lets the overlay and the
        // holes be painted.
        setWillNotDraw(false)
        // `setOnClickListener`, even with null, makes the view clickable, so the overlay takes
        // taps instead of letting them reach the views beneath.
        setOnClickListener(null)

        // `layoutGuide` is open and is called from the constructor, so a subclass override runs
        // before the subclass's own properties are initialised.
        layoutGuide()
    }

    // we must draw all view with child in one layer, working with the Paint(only once).
    override fun onDraw(canvas: Canvas?) {
        // The offscreen layer confines `DST_OUT` to pixels drawn inside it; without the layer, the
        // cut-outs would erase window content rather than only the overlay. `restoreToCount`
        // composites the layer back.
        var saveCount: Int?
        saveCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas?.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null)
        } else {
            @Suppress("DEPRECATION")
            canvas?.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        }

        // The overlay must be drawn before the highlights, because `DST_OUT` can only clear pixels
        // already present in the layer.
        drawOverlay(canvas)
        drawTargetRects(canvas)
        super.onDraw(canvas)

        saveCount?.also {
            canvas?.restoreToCount(it)
        }
    }

    private fun drawOverlay(canvas: Canvas?) {
        paint.xfermode = null
        paint.color = ResourceUtils.color(R.color.dh)
        canvas?.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
    }

    private fun drawTargetRects(canvas: Canvas?) {
        targetViewRectangles.forEach {
            drawHighlight(canvas, it)
        }
    }

    private fun drawHighlight(canvas: Canvas?, rect: Rect) {
        // Grows the target by `borderWidth` (16 dp) on each side; for example, with 48 px the rect
        // (100,200,300,260) becomes (52,152,348,308).
        val borderRect = Rect(
            rect.left - borderWidth,
            rect.top - borderWidth,
            rect.right + borderWidth,
            rect.bottom + borderWidth
        )
        // 1. Draw the border drawable around the highlight area
        val drawable = bgDrawable?.also { it.bounds = borderRect }
        if (drawable != null && canvas != null) drawable.draw(canvas)

        // 2. Cut out the highlighted area
        paint.color = Color.WHITE
        // Opaque `DST_OUT` clears both the overlay and the border drawable inside the target rect,
        // so only a ring of border remains around each hole.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas?.drawRect(rect, paint)
    }

    protected open fun layoutGuide() {
        // With no target rects the method returns before adding the guide layout, so only the dim
        // overlay is shown.
        val borders = computeBounds() ?: return
        // Prevents a second add when `layoutGuide` runs again, for example from an override.
        if (indexOfChild(binding.root) == -1) {
            addView(binding.root)
        }

        // 1.Locate the shadow view of the guide
        val indicatedShadow: View? = binding.root.findViewById(R.id.indicatedShadow)
        (indicatedShadow?.layoutParams as? ConstraintLayout.LayoutParams)?.also {
            // The margins are window coordinates used as they are, so the shadow lines up with its
            // targets only when this overlay's top-left sits at the window origin.
            it.width = borders[2] - borders[0]
            it.height = borders[3] - borders[1]
            it.setMargins(borders[0], borders[1], 0, 0)
        }
        // 2.Bind the click of the next button
        binding.root.findViewById<View>(R.id.nextBt)
            .setOnClickListener {
                onNextClicked()
            }
        // Requests a new layout pass so the changed shadow parameters take effect.
        binding.root.requestLayout()
    }

    /**
     * @return rect array with 4 elements, [left-top-right-bottom], or null if there is no target rect
     */
    private fun computeBounds(): IntArray? {
        // Sentinels: left and top start at `Int.MAX_VALUE`, right and bottom at `Int.MIN_VALUE`,
        // so the first rect replaces all four values.
        val borders = IntArray(4).also {
            for (i in 0 until it.size) {
                it[i] = if (i <= 1) Int.MAX_VALUE else Int.MIN_VALUE
            }
        }
        targetViewRectangles.forEach { rect ->
            if (rect.left <= borders[0])
                borders[0] = rect.left
            if (rect.top <= borders[1])
                borders[1] = rect.top
            if (rect.right >= borders[2])
                borders[2] = rect.right
            if (rect.bottom >= borders[3])
                borders[3] = rect.bottom
        }
        // A leftover sentinel means no rect was seen, which happens for an empty list.
        return if (borders.let { it.contains(Int.MIN_VALUE) || it.contains(Int.MAX_VALUE) }) null
        else borders
    }

    /**
     * Greedy single pass: each unvisited rect starts a chain, and a later rect joins when it is a
     * neighbour of any rect already in the chain. For example, A(0,0,100,50) and B(0,55,100,100)
     * share left and right, and their gap is 5 px, within the threshold, so they merge into
     * (0,0,100,100). Earlier rects are not revisited when the chain grows.
     */
    private fun combineTargetRects(): List<Rect> {
        val resultRectList = mutableListOf<Rect>()
        // First, pre-convert all target views to Rect
        val neighborRectList = toRects(targetViews).also {
            AppLogger.forTag("CoinsGuideView")
                .d("TargetRectList is ${
                    it.joinToString { rect -> "[${rect.left}, ${rect.top}, ${rect.right}, ${rect.bottom}]" }
                }")
        }
        // Second, traverse list, find neighbor rects, and merge rects that can be merged
        val isVisited = BooleanArray(neighborRectList.size).also {
            for (i in it.indices) {
                it[i] = false
            }
        }
        for (index in neighborRectList.indices) {
            if (!isVisited[index]) {
                // init
                val currentChainList = mutableListOf(neighborRectList[index])
                isVisited[index] = true
                // do combine
                for (innerIndex in (index + 1) until neighborRectList.size) {
                    if (!isVisited[innerIndex]) {
                        val currentRect = neighborRectList[innerIndex]
                        // `firstOrNull` serves as an any-match test here; the matched rect itself
                        // is unused.
                        currentChainList.firstOrNull { isNeighbor(it, currentRect) }?.also {
                            currentChainList.add(currentRect)
                            isVisited[innerIndex] = true
                        }
                    }
                }
                AppLogger.forTag("CoinsGuideView").d("do combineNeighborRect: $index")
                // finish current combine rect if available
                unionRect(currentChainList)?.also {
                    AppLogger.forTag("CoinsGuideView")
                        .d("combine result is [${it.left}, ${it.top}, ${it.right}, ${it.bottom}]")
                    resultRectList.add(it)
                } ?: run {
                    resultRectList.addAll(currentChainList)
                }
            }
        }
        AppLogger.forTag("CoinsGuideView").d(
            "resultRectList is ${
                resultRectList.joinToString { rect -> "[${rect.left}, ${rect.top}, ${rect.right}, ${rect.bottom}]" }
            }"
        )
        return resultRectList
    }

    /**
     * return a Rect which contains all of the rectList, return null if rectList is empty.
     */
    private fun unionRect(rectList: List<Rect>): Rect? {
        AppLogger.forTag("CoinsGuideView").d(
            "before combine ${rectList.size} " +
                    "rect, ${rectList.joinToString { rect -> "[${rect.left}, ${rect.top}, ${rect.right}, ${rect.bottom}]" }}"
        )

        // Same sentinel bounding-box scan as in `computeBounds`, but it returns a `Rect`.
        val borders = IntArray(4).also {
            for (i in 0 until it.size) {
                it[i] = if (i <= 1) Int.MAX_VALUE else Int.MIN_VALUE
            }
        }
        rectList.forEach { rect ->
            if (rect.left <= borders[0])
                borders[0] = rect.left
            if (rect.top <= borders[1])
                borders[1] = rect.top
            if (rect.right >= borders[2])
                borders[2] = rect.right
            if (rect.bottom >= borders[3])
                borders[3] = rect.bottom
        }

        return if (borders.let { it.contains(Int.MIN_VALUE) || it.contains(Int.MAX_VALUE) }) null
        else Rect(
            borders[0], borders[1], borders[2], borders[3]
        )
    }

    /**
     * `getLocationInWindow` gives the top-left corner and `getDrawingRect` gives the size; for
     * example, location (40,300) with size 200x80 yields (40,300,240,380).
     */
    private fun toRects(targetViews: List<View>): List<Rect> {
        return targetViews.map {
            val location = IntArray(2).also { innerArr ->
                it.getLocationInWindow(innerArr)
            }
            val rect = Rect().also { innerRect ->
                it.getDrawingRect(innerRect)
            }
            val width = rect.width()
            val height = rect.height()
            rect.left = location[0]
            rect.top = location[1]
            rect.right = rect.left + width
            rect.bottom = rect.top + height
            rect
        }
    }

    companion object

    /**
     * A pair of Rect is suited to combine if:
     * 1) they share left and right values and are vertically adjacent within the threshold, or
     * 2) they share top and bottom values and are horizontally adjacent within the threshold
     */
    private fun isNeighbor(rect1: Rect, rect2: Rect): Boolean {
        // The 10 dp threshold is converted to pixels on every call. Edges must match exactly; for
        // example, left and right values of 0/100 against 0/101 never merge, whatever the gap.
        val throttle = DensityUtils.dp2px(10)
        if (
            rect1.left == rect2.left
            && rect1.right == rect2.right
            && (abs(rect1.top - rect2.bottom) <= throttle || abs(rect1.bottom - rect2.top) <= throttle)
        )
            return true
        if (
            rect1.top == rect2.top
            && rect1.bottom == rect2.bottom
            && (abs(rect1.left - rect2.right) <= throttle || abs(rect1.right - rect2.left) <= throttle)
        )
            return true
        return false
    }

    /**
     * By default this forwards to the constructor's callback; subclasses can override it to add
     * steps around that call.
     */
    protected open fun onNextClicked() {
        clickNextListener()
    }
}
