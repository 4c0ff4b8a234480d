/*
 * Connects the views of a KetangActivity layout to the activity's fields and sends clicks on them
 * to onViewClicked, then clears those fields on unbind. bind looks each id up through the Finder
 * and casts it to the field's declared type. For three views (shop_back, empty_live_iv and
 * qhbanji_ll) it also sets a debouncing click listener that forwards the view to
 * target.onViewClicked. unbind sets all twelve bound fields back to null.
 */
package com.cynezo.app.classroom;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * T is bounded by KetangActivity, so bind can write that activity's package-visible fields and
 * call onViewClicked directly.
 */
public class KetangActivity$$ViewBinder<T extends KetangActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description passed here names both the field and the method, so a view missing from
        // the layout is reported against both.
        view = (View) finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
        target.shopBack = (ImageView) finder.castView(view, R.id.shop_back, "field 'shopBack'");
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
        // a double tap on back reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p1)
            {
                target.onViewClicked(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.empty_live_iv, "field 'emptyLiveIv' and method 'onViewClicked'");
        target.emptyLiveIv = (ImageView) finder.castView(view, R.id.empty_live_iv, "field 'emptyLiveIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView checks the found view against the field's declared type before it is assigned.
        target.emptyLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.empty_ll, "field 'emptyLl'"), R.id.empty_ll, "field 'emptyLl'");
        target.xrv = (XRecyclerView) finder.castView(finder.findRequiredView(source, R.id.xrv, "field 'xrv'"), R.id.xrv, "field 'xrv'");
        // back_shadow and fafaview are declared as plain View, so the found view is stored without
        // a castView step.
        target.back_shadow = (View) finder.findRequiredView(source, R.id.back_shadow, "field 'back_shadow'");
        target.search_ll = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.search_ll, "field 'search_ll'"), R.id.search_ll, "field 'search_ll'");
        target.fafaview = (View) finder.findRequiredView(source, R.id.fafaview, "field 'fafaview'");
        target.classnameTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.classname_tv, "field 'classnameTv'"), R.id.classname_tv, "field 'classnameTv'");
        view = finder.findRequiredView(source, R.id.qhbanji_ll, "field 'qhbanjiLl' and method 'onViewClicked'");
        target.qhbanjiLl = (LinearLayout) finder.castView(view, R.id.qhbanji_ll, "field 'qhbanjiLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.classnameLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.classname_ll, "field 'classnameLl'"), R.id.classname_ll, "field 'classnameLl'");
        target.navView = (NavigationView) finder.castView(finder.findRequiredView(source, R.id.nav_view, "field 'navView'"), R.id.nav_view, "field 'navView'");
        target.drawerLayout = (DrawerLayout) finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field releases the activity's hold on the views; none of them may be used
        // after unbind.
        target.shopBack = null;
        target.emptyLiveIv = null;
        target.emptyLl = null;
        target.xrv = null;
        target.back_shadow = null;
        target.search_ll = null;
        target.fafaview = null;
        target.classnameTv = null;
        target.qhbanjiLl = null;
        target.classnameLl = null;
        target.navView = null;
        target.drawerLayout = null;
    }
}
