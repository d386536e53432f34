/*
 * Stand-in for EasyFloat 1.3's DefaultAnimator (com.lzf.easyfloat), which no Maven repository
 * serves. Written from this project's callers only.
 * The animation a float uses to slide to a screen edge after a drag: a short decelerating slide of
 * the view's horizontal translation to the target, then the end action.
 */
package com.lzf.easyfloat.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class DefaultAnimator {

    /** Slides the view's translationX to the target, then runs the end action (may be null). */
    public void slideTo(View view, float translationX, final Runnable end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), translationX);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }
}
