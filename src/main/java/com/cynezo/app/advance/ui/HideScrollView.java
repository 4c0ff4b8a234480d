/*
 * ScrollView that hides the soft keyboard for its window during drags, while leaving scrolling
 * itself to ScrollView.
 */
package com.cynezo.app.advance.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

/**
 * 滑动时收起软键盘的ScrollView
 */
public class HideScrollView extends ScrollView {

    public HideScrollView(Context context) {
        super(context);
    }

    public HideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only move events hide the keyboard, so a tap on a field inside does not close the
        // keyboard that the tap opens.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        // Returns the superclass's decision unchanged, so interception and scrolling behave as in
        // ScrollView.
        return super.onInterceptTouchEvent(ev);
    }
}
