/*
 * Builds a title bar in code inside a RelativeLayout: a left text with a back arrow, a single-line
 * name in the middle and a right text button, each sized in dp and placed with layout rules. When
 * inflated from XML, the texts and the left part's visibility come from the TitleView styleable
 * attributes. The view is the click listener of all three parts and forwards each click to the
 * OnChildClickListener, if one is set.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;

/**
 * Title bar: back arrow with an optional text on the left, name in the middle, text button on the
 * right. The three parts report their clicks to one OnChildClickListener.
 */
public class TitleView extends RelativeLayout implements View.OnClickListener {

    /**
     * Public so callers can set texts, drawables and visibility on the parts directly.
     */
    public TextView tvLeft;
    public TextView tvName;
    public TextView tvRight;

    private OnChildClickListener listener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        int pad = dp(12);
        setMinimumHeight(dp(48));
        setBackgroundColor(Color.WHITE);

        tvLeft = new TextView(context);
        // Fixed resource ids, so each part can also be found by id.
        tvLeft.setId(R.id.title_view_left);
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_blue, 0, 0, 0);
        tvLeft.setCompoundDrawablePadding(dp(4));
        tvLeft.setTextColor(Color.parseColor("#333333"));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvLeft.setGravity(Gravity.CENTER_VERTICAL);
        tvLeft.setMinHeight(dp(48));
        tvLeft.setPadding(pad, 0, pad, 0);
        // A fixed 48dp height makes the whole bar height tappable for the back part.
        LayoutParams lpLeft = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lpLeft.addRule(ALIGN_PARENT_LEFT);
        lpLeft.addRule(CENTER_VERTICAL);
        addView(tvLeft, lpLeft);

        tvName = new TextView(context);
        tvName.setId(R.id.title_view_name);
        tvName.setTextColor(Color.parseColor("#333333"));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvName.setGravity(Gravity.CENTER);
        tvName.setSingleLine(true);
        LayoutParams lpName = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered against the whole bar, not against the space left between the side parts.
        lpName.addRule(CENTER_IN_PARENT);
        addView(tvName, lpName);

        tvRight = new TextView(context);
        tvRight.setId(R.id.title_view_right);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(pad, dp(4), pad, dp(4));
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpRight.addRule(ALIGN_PARENT_RIGHT);
        lpRight.addRule(CENTER_VERTICAL);
        lpRight.rightMargin = dp(8);
        addView(tvRight, lpRight);

        // attrs is null when built in code: texts stay empty and the left part stays visible.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            tvName.setText(a.getString(R.styleable.TitleView_titleName));
            tvRight.setText(a.getString(R.styleable.TitleView_rightText));
            // The left part is shown unless leftVisible is false.
            if (!a.getBoolean(R.styleable.TitleView_leftVisible, true)) {
                tvLeft.setVisibility(GONE);
            }
            // The TypedArray must be recycled once its values are read.
            a.recycle();
        }

        tvLeft.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * Converts dp to pixels and truncates, e.g. 12dp at a density of 2.0 gives 24px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (listener == null) return;
        // Matched by identity against the three parts.
        if (v == tvLeft) {
            listener.onLeftClick();
        } else if (v == tvName) {
            listener.onNameClick();
        } else if (v == tvRight) {
            listener.onRightClick();
        }
    }

    public interface OnChildClickListener {
        void onLeftClick();

        void onNameClick();

        void onRightClick();
    }
}
