package com.cynezo.app.company.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Supplies the array of animators to run on the given view.
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
