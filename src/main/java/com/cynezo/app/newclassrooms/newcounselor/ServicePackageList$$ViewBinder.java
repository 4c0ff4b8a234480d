/*
 * Binds the four views of the tabbed consultant-service screen into a ServicePackageList: each is
 * found by id, cast and stored on the target. The back image also gets a debounced listener that
 * forwards clicks to onClick. unbind nulls the four fields.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ServicePackageList$$ViewBinder<T extends ServicePackageList> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.my_diss_back, "field 'myDissBack' and method 'onClick'");
        target.myDissBack = (ImageView) finder.castView(view, R.id.my_diss_back, "field 'myDissBack'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three are field-only bindings with no listener.
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.my_diss_tabs, "field 'mTabLayout'"), R.id.my_diss_tabs, "field 'mTabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.my_diss_vp, "field 'mViewPager'"), R.id.my_diss_vp, "field 'mViewPager'");
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    }

    @Override public void unbind(T target) {
        target.myDissBack = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.textTitle = null;
    }
}
