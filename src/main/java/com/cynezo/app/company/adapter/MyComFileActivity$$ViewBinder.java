/*
 * ButterKnife view binder for MyComFileActivity, called when the activity binds itself. bind looks
 * up each annotated view by id, casts it into the matching activity field and attaches debounced
 * click listeners to the back button and the floating upload logo. Both click listeners forward to
 * the activity's onClick, which tells the views apart by id. unbind clears the same nine fields.
 */
package com.cynezo.app.company.adapter;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * 提供一个泛型类，提供给ButterKnife中的ButterKnife.bind()方法调用
 *这里的泛型必须一致，否则会绑定不了资源并发生错误
 * @param <T> 必须和ButterKnife中ButterKnife.bind()方法中activity的类型一致
 */
public class MyComFileActivity$$ViewBinder<T extends MyComFileActivity> implements ButterKnife.ViewBinder<T> {
    /*
    *将ButterKnife中的findViewById方法传递给了finder
    *target为ButterKnife中ButterKnife.bind()方法中的activity，用此取代findViewById中的this
    *调用此方法，view将会根据id指向使用findViewById的对象
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for every lookup, so each listener must be attached before the next
        // findRequiredView reassigns it.
        View view;
        // findRequiredView throws when the id is missing from source, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onClick'");
        /**
         * 强制类型转换当前的ImageView来之有id的控件
         */
        target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
        /**
         * 设置监听
         */
        view.setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks that come before the previous click has been
            // handled, so a quick double tap runs doClick only once.
            @Override
            public void doClick(View p0) {
                /**
                 * 把被点击的控件传给onClick方法
                 */
                target.onClick(p0);
            }
        });

        /**
         * 以下就是对每个控件的简单过程
         */
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // The same pattern repeats for each remaining field: a required lookup by id, then a cast
        // into the activity field named in the description.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");

        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");

        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");

        // This view also gets a listener, so the lookup is followed by a click listener below, the
        // same as for the back button.
        view = finder.findRequiredView(source, R.id.bill_float_logo, "field 'billFloatLogo' and method 'onClick'");
        target.billFloatLogo = finder.castView(view, R.id.bill_float_logo, "field 'billFloatLogo'");
        // Set on the bill_float_logo view just fetched; onClick tells it apart from the back
        // button by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The remaining views are bound as fields only, with no listeners.
        view = finder.findRequiredView(source, R.id.bill_float, "field 'billFloat'");
        target.billFloat = finder.castView(view, R.id.bill_float, "field 'billFloat'");

        view = finder.findRequiredView(source, R.id.bill_float_ll, "field 'billFloatLl'");
        target.billFloatLl = finder.castView(view, R.id.bill_float_ll, "field 'billFloatLl'");

        // Root coordinator layout, the last view bound.
        view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
        target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    }

    @Override
    public void unbind(T target) {
        /**
         * 卸载时将各个成员变量设为null，能够更快速地释放内存
         */
        target.toolBack = null;
        // Clears the fields in the same order bind assigned them, so the activity holds no view
        // references after unbind.
        target.toolbar = null;
        target.mTabLayout = null;
        target.appBarLayout = null;
        target.mViewPager = null;
        target.billFloatLogo = null;
        target.billFloat = null;
        target.billFloatLl = null;
        target.mainContent = null;
    }
}
