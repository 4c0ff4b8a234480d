package com.cynezo.app.widget.xrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Footer row of an XRefreshView list: tells the user to pull up for more, that more is loading,
 * or that everything is loaded.
 */
public class XRefreshViewFooter extends TextView {

    static final int STATE_NORMAL = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_COMPLETE = 2;
    static final int STATE_HIDE = 3;

    public XRefreshViewFooter(Context context) {
        this(context, null);
    }

    public XRefreshViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setState(STATE_NORMAL);
    }

    void setState(int state) {
        setVisibility(state == STATE_HIDE ? GONE : VISIBLE);
        switch (state) {
            case STATE_LOADING:
                setText("正在加载...");
                break;
            case STATE_COMPLETE:
                setText("没有更多了");
                break;
            default:
                setText("上拉加载更多");
                break;
        }
    }
}
