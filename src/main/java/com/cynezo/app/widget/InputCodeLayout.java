/*
 * Shows a row of square boxes with a transparent EditText laid over them, so the keyboard types
 * into the EditText while the boxes display its digits. A TextWatcher copies each typed character
 * into the box with the same index and empties the rest. Once the text length reaches the box
 * count, it passes the full text to OnInputCompleteCallback. The count comes from the icl_number
 * attribute, 4 by default, and also caps the input length.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;

/**
 * Input for an SMS verification code: one box per digit over a hidden edit field. When the last
 * digit is typed the whole code goes to the OnInputCompleteCallback.
 */
public class InputCodeLayout extends FrameLayout {

    private int mNumber;
    private TextView[] mCodeViews;
    private EditText mEditText;
    private OnInputCompleteCallback onInputCompleteCallback;

    public InputCodeLayout(Context context) {
        this(context, null);
    }

    public InputCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputCodeLayout);
        // Read before initView, which sizes the box array and the length filter from it.
        mNumber = a.getInt(R.styleable.InputCodeLayout_icl_number, 4);
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        mCodeViews = new TextView[mNumber];
        int size = dp(45);
        for (int i = 0; i < mNumber; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke(dp(1), Color.parseColor("#CCCCCC"));
            bg.setCornerRadius(dp(4));
            tv.setBackgroundDrawable(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = dp(6);
            lp.rightMargin = dp(6);
            boxes.addView(tv, lp);
            mCodeViews[i] = tv;
        }
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Added after the boxes, so it lies on top in the FrameLayout and receives the taps. Its
        // transparent text and background and hidden cursor leave only the boxes visible, and its
        // height matches the 45dp boxes.
        mEditText = new EditText(context);
        mEditText.setId(R.id.input_code_edit);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter stops input at mNumber characters, so afterTextChanged never sees more
        // characters than there are boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mNumber)});
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < mNumber; i++) {
                    // With mNumber 4 and text "72", the boxes read 7, 2, empty, empty.
                    mCodeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Fires on every change that brings the length to mNumber, including text set in
                // code; deleting and retyping the last digit fires it again.
                if (code.length() == mNumber && onInputCompleteCallback != null) {
                    onInputCompleteCallback.onInputCompleteListener(code);
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Empties every box so the code can be typed again.
     */
    public void clear() {
        // Setting empty text runs afterTextChanged, which blanks every box; for a positive mNumber
        // the callback does not fire.
        mEditText.setText("");
    }

    public void setOnInputCompleteListener(OnInputCompleteCallback callback) {
        this.onInputCompleteCallback = callback;
    }

    public interface OnInputCompleteCallback {
        void onInputCompleteListener(String code);
    }
}
