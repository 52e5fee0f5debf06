/*
 * Extends ProgressBar with setProgressAnimated, which replaces any running ProgressAnimation with
 * a new one that moves the bar from its current progress to the target over 500 ms. The nested
 * animation writes the bar's progress on every frame, so a later call starts from wherever the
 * previous animation left the bar.
 */
package com.altezo.official.module.video_detail_impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Adds animations to ProgressBar when progress is set
 */
public final class AnimatedProgressBar extends ProgressBar {
    private static class ProgressAnimation extends Animation {
        private final AnimatedProgressBar progressBar;
        private final float fromProgress;
        private final float toProgress;

        ProgressAnimation(final AnimatedProgressBar progressBar, final float from, final float to) {
            this.progressBar = progressBar;
            this.fromProgress = from;
            this.toProgress = to;
            setDuration(500);
            setInterpolator(new AccelerateDecelerateInterpolator());
        }

        @Override
        protected void applyTransformation(
                final float interpolatedTime, final Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear blend of the two ends by the eased time: from 20 to 80 at interpolatedTime
            // 0.5 gives 20 + 60 × 0.5 = 50; the int cast drops any fraction, so 50.7 shows as 50.
            final float progress =
                    fromProgress + (toProgress - fromProgress) * interpolatedTime;
            progressBar.setProgress((int) progress);
        }
    }

    private ProgressAnimation currentAnimation;

    protected AnimatedProgressBar() {
        super(null);
    }

    public AnimatedProgressBar(final Context context) {
        super(context);
    }

    public AnimatedProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void setProgressAnimated(final int progress) {
        // Cancelling first keeps two animations from writing progress in turn; cancelAnimation
        // also clears the view's animation before the new one starts.
        cancelAnimation();

        currentAnimation = new ProgressAnimation(this, getProgress(), progress);
        startAnimation(currentAnimation);
    }

    private void cancelAnimation() {
        if (currentAnimation != null) {
            currentAnimation.cancel();
            currentAnimation = null;
        }
        clearAnimation();
    }
}
