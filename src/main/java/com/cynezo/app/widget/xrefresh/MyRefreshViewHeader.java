/*
 * Header view for XRefreshView: a centred grey TextView whose hint follows the pull state. Each
 * HeaderCallBack method sets the hint for its state and then forwards the same state to the
 * optional OnHeaderRefreshListener.
 */
package com.cynezo.app.widget.xrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header of the activity trailer list. It shows a hint for the pull state and passes every state
 * change on to its OnHeaderRefreshListener. isUpRefresh tells whether the pull loads earlier items.
 */
public class MyRefreshViewHeader extends LinearLayout implements XRefreshView.HeaderCallBack {

    public boolean isUpRefresh = false;
    private TextView mHintTextView;
    private OnHeaderRefreshListener listener;

    public MyRefreshViewHeader(Context context) {
        this(context, null);
    }

    public MyRefreshViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mHintTextView = new TextView(context);
        mHintTextView.setTextColor(Color.parseColor("#999999"));
        addView(mHintTextView);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The text stays only until the next state change, which replaces it with that state's hint.
     */
    public void setmHintTextViewText(String text) {
        mHintTextView.setText(text);
    }

    @Override
    public void onStateNormal() {
        mHintTextView.setText("下拉加载");
        // The hint is set before the listener runs, so a listener can replace it with
        // setmHintTextViewText; with no listener set, only the hint changes.
        if (listener != null) listener.OnStateNormal();
    }

    @Override
    public void onStateReady() {
        mHintTextView.setText("松开加载");
        if (listener != null) listener.onStateReady();
    }

    @Override
    public void onStateRefreshing() {
        mHintTextView.setText("正在加载...");
        if (listener != null) listener.onStateRefreshing();
    }

    @Override
    public void onStateFinish() {
        mHintTextView.setText("加载完成");
        if (listener != null) listener.onStateFinish();
    }

    public interface OnHeaderRefreshListener {
        /**
         * The name is capitalised, unlike the other three, so implementers must use exactly this
         * name.
         */
        void OnStateNormal();

        void onStateReady();

        void onStateRefreshing();

        void onStateFinish();
    }
}
