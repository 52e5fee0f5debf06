package util

import android.view.View

/** Shows or hides a view by animating it: fading it, or fading and scaling it. */
object AnimationUtil {

    enum class AnimStyle { ALPHA, SCALE_AND_ALPHA }

    /** Animates [view] in ([show]) or out (then gone), after [delay]; [endAction] runs at the end. */
    @JvmStatic
    @JvmOverloads
    fun animateVisibility(view: View, style: AnimStyle, show: Boolean, duration: Long, delay: Long = 0, endAction: Runnable? = null) {
        val scale = style == AnimStyle.SCALE_AND_ALPHA
        view.animate().cancel()
        if (show && view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            if (scale) view.scaleX = 0f.also { view.scaleY = it }
        }
        val target = if (show) 1f else 0f
        view.animate().alpha(target).apply { if (scale) scaleX(target).scaleY(target) }
            .setDuration(duration).setStartDelay(delay)
            .withEndAction {
                if (!show) view.visibility = View.GONE
                endAction?.run()
            }.start()
    }

    @JvmStatic
    fun fadeVisibility(view: View, show: Boolean, duration: Long, delay: Long) =
        animateVisibility(view, AnimStyle.ALPHA, show, duration, delay)
}

/** The popup player's name for [AnimationUtil]. */
object ViewAnimations {

    enum class AnimationType { ALPHA, SCALE_AND_ALPHA }

    fun animateWithEndAction(view: View, type: AnimationType, show: Boolean, duration: Long, delay: Long, endAction: () -> Unit) =
        AnimationUtil.animateVisibility(view, AnimationUtil.AnimStyle.valueOf(type.name), show, duration, delay, Runnable(endAction))

    fun animate(view: View, type: AnimationType, show: Boolean, duration: Long) =
        AnimationUtil.animateVisibility(view, AnimationUtil.AnimStyle.valueOf(type.name), show, duration)

    fun animateVisibility(view: View, show: Boolean, duration: Long, delay: Long) = AnimationUtil.fadeVisibility(view, show, duration, delay)
}

/** A playback speed as the players show it: "1x", "1.5x". */
object SpeedFormatter {
    @JvmStatic
    fun format(speed: Float): String = (if (speed % 1f == 0f) speed.toInt().toString() else speed.toString()) + "x"
}
