/*
 * Passes the pager and page count unchanged to OnPageChangeListenerImpl and adds no behaviour of
 * its own.
 */
package com.cynezo.app.company.UI;

import android.support.v4.view.ViewPager;

/**
 * UnVerticalViewPager 的定时翻页监听，与 OnPageChangeListenerImpl 相同
 */
public class OnPageChangeListenerImplUn extends OnPageChangeListenerImpl {

    public OnPageChangeListenerImplUn(ViewPager viewPager, int size) {
        super(viewPager, size);
    }
}
