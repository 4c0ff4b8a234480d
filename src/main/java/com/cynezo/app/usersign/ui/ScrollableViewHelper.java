/*
 * Measures in pixels how far a ScrollView, ListView or RecyclerView is scrolled from its start, or
 * how far it still has to scroll to its end. List and RecyclerView results multiply an item count
 * by one visible child's height, so they are exact only for equal-height items. A null view,
 * another view type, an empty list or a missing adapter yields 0.
 */
package com.cynezo.app.usersign.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * Helper class to determine if a view has reached the very end.
 */
public class ScrollableViewHelper {

    /**
     * Returns the scroll position of the ListView or RecyclerView or ScrollView.
     *
     * @param view      The scrollable view.
     * @param fromStart True to return position from the start of the view, False to return
     *                  position from the end of the view.
     */
    public int getScrollableViewScrollPosition(View view, boolean fromStart) {
        if (view == null) {
            return 0;
        }
        if (view instanceof ScrollView) {
            if (fromStart) {
                return view.getScrollY();
            } else {
                ScrollView scrollView = ((ScrollView) view);
                // Distance left below the viewport: child bottom 2000, height 800, scrollY 1000
                // gives 2000 - 1800 = 200.
                return scrollView.getChildAt(0).getBottom()
                        - (scrollView.getHeight() + scrollView.getScrollY());
            }
        }
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            // A list with no laid-out children falls through to the final return of 0.
            if (listView.getChildCount() > 0) {
                if (listView.getAdapter() == null) {
                    return 0;
                }
                if (fromStart) {
                    View firstChild = listView.getChildAt(0);
                    // Items above times the first child's height, plus the part of that child
                    // scrolled off: position 3, height 100, top -40 gives 300 + 40 = 340.
                    return listView.getFirstVisiblePosition() * firstChild.getHeight() - firstChild.getTop();
                } else {
                    View lastChild = listView.getChildAt(listView.getChildCount() - 1);
                    // Items below the last visible one times its height, plus how far that child
                    // reaches past the list's bottom: 20 items, last visible 9, height 100, child
                    // bottom 1050, list bottom 1000 gives 1000 + 50 = 1050.
                    return (listView.getAdapter().getCount() - listView.getLastVisiblePosition() - 1)
                            * lastChild.getHeight() + lastChild.getBottom() - listView.getBottom();
                }
            }
        }
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            if (recyclerView.getChildCount() > 0) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (recyclerView.getAdapter() == null) {
                    return 0;
                }
                if (fromStart) {
                    View firstChild = recyclerView.getChildAt(0);
                    // Same estimate as the ListView case, but sizes and edges are the layout
                    // manager's decorated values, which include item decoration insets.
                    return recyclerView.getChildLayoutPosition(firstChild)
                            * layoutManager.getDecoratedMeasuredHeight(firstChild)
                            - layoutManager.getDecoratedTop(firstChild);
                } else {
                    View lastChild = recyclerView.getChildAt(
                            recyclerView.getChildCount() - 1);
                    return (recyclerView.getAdapter().getItemCount()
                            - recyclerView.getChildLayoutPosition(lastChild) - 1)
                            * layoutManager.getDecoratedMeasuredHeight(lastChild)
                            + layoutManager.getDecoratedBottom(lastChild)
                            - recyclerView.getBottom();
                }
            }
        }
        return 0;
    }
}
