/*
 * Passes the page views unchanged to VerticalAdapter and adds no behaviour of its own.
 */
package com.cynezo.app.company.UI;

import android.view.View;

import java.util.List;

/**
 * UnVerticalViewPager 的页面适配器，与 VerticalAdapter 相同
 */
public class UnVerticalAdapter extends VerticalAdapter {

    public UnVerticalAdapter(List<View> views) {
        super(views);
    }
}
