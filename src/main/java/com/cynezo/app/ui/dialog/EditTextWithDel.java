/*
 * Gives an EditText a delete icon in its right compound-drawable slot whenever it has text.
 * Tapping that area clears the text. A TextWatcher calls setDrawable after every change to add or
 * remove the icon. onTouchEvent tests finger-up positions against the right padding strip of the
 * view in screen coordinates.
 */
package com.cynezo.app.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cynezo.app.R;

/**
 * 带删除按钮的输入框：有内容时右边显示删除图标，点击清空
 */
public class EditTextWithDel extends EditText {

    private Drawable imgDelete;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        imgDelete = getResources().getDrawable(R.drawable.edittext_del_icon);
        // An 18 dp square in pixels, e.g. density 2.0 gives 36 px. Explicit bounds are needed
        // because setCompoundDrawables draws the drawable with the bounds it already has.
        int size = (int) (getResources().getDisplayMetrics().density * 18);
        imgDelete.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        // Called once at construction, so text already present at that point also shows the icon.
        setDrawable();
    }

    private void setDrawable() {
        // The array is ordered left, top, right, bottom; only the right slot is replaced, so icons
        // set on the other sides survive.
        Drawable[] drawables = getCompoundDrawables();
        if (length() < 1) {
            setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
        } else {
            setCompoundDrawables(drawables[0], drawables[1], imgDelete, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger up and only while there is text to clear.
        if (imgDelete != null && event.getAction() == MotionEvent.ACTION_UP && length() > 0) {
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Rect rect = new Rect();
            // Both the rect and getRawX/getRawY are in screen coordinates, so they can be compared
            // directly.
            getGlobalVisibleRect(rect);
            // Narrows the rect to the right padding strip, which includes the icon. For example,
            // right edge 700 with total right padding 50 accepts taps from x 650 to 700.
            rect.left = rect.right - getTotalPaddingRight();
            if (rect.contains(eventX, eventY)) {
                setText("");
            }
        }
        // The event still goes to EditText so focus and cursor handling keep working after a
        // clear.
        return super.onTouchEvent(event);
    }
}
