/*
 * Animates a view's rotation to 135 degrees when rotate is true, or back to 0 otherwise, over 200
 * milliseconds, and returns rotate at once so the caller can store the new state.
 */
package com.evvalia.jiodataplans.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Class for view animation event
 */
public class ViewAnimation {

    public static boolean rotateFab(final View v, boolean rotate) {
        v.animate().setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        }).rotation(rotate ? 135f : 0f);
        return rotate;
    }

}
