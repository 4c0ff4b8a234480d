package com.cynezo.app.invest.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Slides bottom bars in and out: the post bar of the venture room list, which follows the list
 * scrolling, and the edit bar that comes up under a list in edit mode.
 */
public class BarManager {
    private static final long DURATION = 200;
    private Context context;

    public BarManager(Context context) {
        this.context = context;
    }

    /**
     * Moves the bar back to where the layout put it.
     */
    public void showBottomBarInvest(View bar) {
        bar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(DURATION).start();
    }

    /**
     * Moves the bar down by its own height and bottom margin, out of the screen.
     */
    public void hideBottomBarInvest(View bar) {
        int bottomMargin = 0;
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        }
        bar.animate().translationY(bar.getHeight() + bottomMargin).setInterpolator(new AccelerateInterpolator(2)).setDuration(DURATION).start();
    }

    /**
     * Shows the bar sliding up from the bottom and keeps the content above it.
     */
    public void showViewAnimate(final View bar, final View content) {
        bar.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        bar.startAnimation(animation);
        bar.post(new Runnable() {
            @Override
            public void run() {
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bar.getHeight());
            }
        });
    }

    /**
     * Slides the bar down out of sight, then removes it and gives the content its space back.
     */
    public void hideViewAnimate(final View bar, final View content) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bar.startAnimation(animation);
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), 0);
    }
}
