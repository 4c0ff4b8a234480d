/*
 * Sets a ListView's or GridView's layout height to the full height of its content, for lists
 * placed inside another scrolling container. It does this by building and measuring each row view
 * from the adapter. Both methods return without change when there is no adapter, and they assign
 * fresh layout params when the view has none yet.
 */
package com.cynezo.app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 嵌在 ScrollView 等里面的 ListView / GridView 按全部子项撑开高度
 */
public class LvHeightUtil {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        setListViewHeightBasedOnChildren(listView, 0);
    }

    /**
     * @param extraDp 在子项总高度之外再加的高度（dp）
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, int extraDp) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Items are measured at most as wide as the list, or as wide as the screen while the list
        // is not yet laid out and its width is 0; their height is unlimited.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth()
                : listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // Dividers sit only between items: three 100px items with a 2px divider and no padding
        // give 304px, plus extraDp converted to pixels.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(count - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom()
                + DensityUtil.dip2px(listView.getContext(), extraDp);
        listView.setLayoutParams(params);
    }

    /**
     * @param numColumns 每行的列数
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView, int numColumns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null || numColumns <= 0) {
            return;
        }
        int count = adapter.getCount();
        int totalHeight = 0;
        int rows = 0;
        // Only the first item of each row is measured and taken as the row height: seven items in
        // three columns measure items 0, 3 and 6, giving three rows.
        for (int i = 0; i < count; i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
            rows++;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = totalHeight + gridView.getVerticalSpacing() * Math.max(rows - 1, 0)
                + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }
}
