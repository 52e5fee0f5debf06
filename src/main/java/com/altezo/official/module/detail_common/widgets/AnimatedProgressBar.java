/*
 * Animates a progress bar from its current value to a target over 500 ms with an
 * accelerate-decelerate curve. setProgressAnimated cancels any running animation, then starts a
 * ProgressAnimation that, on each frame, interpolates between the start and target values and
 * writes the result back with setProgress.
 */
package com.altezo.official.module.detail_common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class AnimatedProgressBar extends ProgressBar {
    private ProgressAnimation animation;

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starting from getProgress() lets a new target set mid-animation continue from wherever the
     * bar is now instead of jumping back.
     */
    synchronized public void setProgressAnimated(int progress) {
        cancelAnimation();
        animation = new ProgressAnimation(this, getProgress(), progress);
        startAnimation(animation);
    }

    private void cancelAnimation() {
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        clearAnimation();
    }

    private static class ProgressAnimation extends Animation {
        private final float from;
        private final float to;
        private final AnimatedProgressBar progressBar;

        ProgressAnimation(AnimatedProgressBar mProgressBar, float from, float to) {
            this.progressBar = mProgressBar;
            this.from = from;
            this.to = to;
            this.setDuration(500);
            this.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Example: from 20 to 80 at interpolated time 0.25 gives 35; the int cast truncates,
            // so 0 to 10 at 0.37 sets 3.
            float value = from + (to - from) * interpolatedTime;
            progressBar.setProgress((int) value);
        }
    }
}
