package com.cynezo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * SwipeRefreshLayout around a ListView that also loads more when the list is scrolled to its end:
 * the OnLoadListener is called once and a "loading" footer shows until setLoading(false). The
 * newclassrooms RefreshLayout with a text footer, loading as soon as the list is scrolled to its end
 * (not when a layout alone reports its rows: the footer it adds and removes lays the list out again).
 */
public class RefreshLayout extends com.cynezo.app.newclassrooms.util.RefreshLayout {

    private boolean scrolling;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createFooter(Context context) {
        TextView footer = new TextView(context);
        footer.setText("正在加载...");
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        return footer;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        scrolling = scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrolling && canLoad()) {
            loadData();
        }
    }
}
