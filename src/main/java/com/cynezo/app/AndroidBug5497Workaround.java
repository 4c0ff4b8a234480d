/*
 * Resizes the first child of the activity's content frame to the window's visible height each time
 * a layout pass changes that height. The constructor registers a global-layout listener that calls
 * possiblyResizeChildOfContent. That method measures the visible frame through computeUsableHeight
 * and compares it with the height stored at the last change. It then sets the child's
 * layout-params height and asks for a new layout. The instance lives on through the listener, so
 * assistActivity returns nothing. It must run after setContentView, or the content frame has no
 * child to resize.
 */
package com.cynezo.app;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * For full-screen screens whose content should shrink when the soft keyboard shows (adjustResize
 * does not work there, Android issue 5497): it resizes the content view to the visible area.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Visible height at the last resize; it starts at 0, so the first layout pass with a real
     * height always resizes.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The child's own params object is kept and changed in place, and requestLayout makes each
        // new height take effect.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            // The root view spans the whole window, keyboard area included, so it is the reference
            // height.
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A quarter of the window is the threshold. With a 2000 px root and 1200 px visible,
            // 800 exceeds 500, so the child gets 1200 px. A 100 px drop keeps the full 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Stored only after a change, so equal heights on later passes cost no relayout.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window not covered, e.g. by the soft keyboard.
        return (r.bottom - r.top);
    }
}
