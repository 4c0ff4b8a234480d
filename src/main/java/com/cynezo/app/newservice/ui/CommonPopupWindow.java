package com.cynezo.app.newservice.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper: inflates the layout, lets the subclass bind its views in initView and
 * initEvent, then builds the window and calls initWindow.
 */
public abstract class CommonPopupWindow {
    protected Context context;
    protected View contentView;
    protected PopupWindow mInstance;

    public CommonPopupWindow(Context c, int layoutRes, int w, int h) {
        context = c;
        contentView = LayoutInflater.from(c).inflate(layoutRes, null, false);
        initView();
        initEvent();
        mInstance = new PopupWindow(contentView, w, h, true);
        initWindow();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    protected void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }

    public void Dismiss() {
        mInstance.dismiss();
    }

    /**
     * Whether a touch outside the popup or the Back key closes it.
     */
    public void CanClickDismiss(boolean canDismiss) {
        mInstance.setOutsideTouchable(canDismiss);
        mInstance.setFocusable(canDismiss);
    }

    /**
     * For popups with an input field: the keyboard pushes the popup up instead of covering it.
     */
    public void setMoudle() {
        mInstance.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mInstance.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Where the popup sits against an anchor: one horizontal and one vertical flag.
     */
    public static class LayoutGravity {
        public static final int ALIGN_LEFT = 0x1;
        public static final int ALIGN_RIGHT = 0x2;
        public static final int TO_LEFT = 0x4;
        public static final int TO_RIGHT = 0x8;
        public static final int CENTER_HORI = 0x10;
        public static final int ALIGN_ABOVE = 0x20;
        public static final int ALIGN_BOTTOM = 0x40;
        public static final int TO_ABOVE = 0x80;
        public static final int TO_BOTTOM = 0x100;
        public static final int CENTER_VERT = 0x200;
        private static final int HORI_MASK = ALIGN_LEFT | ALIGN_RIGHT | TO_LEFT | TO_RIGHT | CENTER_HORI;
        private static final int VERT_MASK = ALIGN_ABOVE | ALIGN_BOTTOM | TO_ABOVE | TO_BOTTOM | CENTER_VERT;

        private int layoutGravity;

        public LayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        public void setHoriGravity(int gravity) {
            layoutGravity = (layoutGravity & VERT_MASK) | (gravity & HORI_MASK);
        }

        public void setVertGravity(int gravity) {
            layoutGravity = (layoutGravity & HORI_MASK) | (gravity & VERT_MASK);
        }
    }
}
