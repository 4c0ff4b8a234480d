/*
 * A circular image view that still runs the normal ImageView touch handling, including click
 * handling when the view is clickable.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 圆形头像，消费所有触摸事件
 */
public class NoteItemCircleView extends CircleImageView {
    public NoteItemCircleView(Context context) {
        super(context);
    }

    public NoteItemCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteItemCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returns true even when super declined the event, so this view owns the whole gesture and
        // parent views never handle it.
        return true;
    }
}
