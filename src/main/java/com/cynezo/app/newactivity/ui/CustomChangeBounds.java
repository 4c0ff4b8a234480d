/*
 * A ChangeBounds transition whose animator runs for 500 ms with the platform fast_out_slow_in
 * interpolator.
 */
package com.cynezo.app.newactivity.ui;

import android.animation.Animator;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class CustomChangeBounds extends ChangeBounds {
    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        Animator animator = super.createAnimator(sceneRoot, startValues, endValues);
        // If either set of values, or the superclass's animator, is null, no animator is returned
        // and the view is not animated; the superclass builds its animator before this check runs.
        if (startValues == null || endValues == null||animator==null) {
            return null;
        }
        animator.setDuration(500);//动画时长
        animator.setInterpolator(AnimationUtils.loadInterpolator(sceneRoot.getContext(),
                android.R.interpolator.fast_out_slow_in));
        return animator;
    }

}
