/*
 * Classifies each AppBarLayout offset into a State and forwards it, together with the raw offset,
 * to onStateChanged.
 */
package com.cynezo.app.company.UI;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 偏移监听：每次偏移都回调当前状态（完全展开、完全折叠或介于两者之间）和偏移量。
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Marked final, so subclasses only implement onStateChanged; it fires on every offset change,
     * not only when the state changes.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        State state;
        if (i == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        onStateChanged(appBarLayout, state, i);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);
}
