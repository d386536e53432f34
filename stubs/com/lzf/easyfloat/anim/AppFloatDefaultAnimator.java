/*
 * Stand-in for EasyFloat 1.3's AppFloatDefaultAnimator (com.lzf.easyfloat), which no Maven
 * repository serves. Written from this project's callers only.
 * The animation of an app float appearing (fading in while growing from 80%) and going away (the
 * reverse, then the end action).
 */
package com.lzf.easyfloat.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AppFloatDefaultAnimator {

    public void enter(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).setListener(null).start();
    }

    /** Fades the view out, then runs the end action (may be null). */
    public void exit(final View view, final Runnable end) {
        view.animate().cancel();
        view.animate().alpha(0f).scaleX(0.8f).scaleY(0.8f).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setAlpha(1f);
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                        if (end != null) {
                            end.run();
                        }
                    }
                }).start();
    }
}
