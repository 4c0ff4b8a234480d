/*
 * Binds NewAcBrandActivity's views once its layout is set: it looks up the back arrow, title text
 * and XRecyclerView by id, stores them in the activity's fields, and routes back-arrow clicks to
 * onViewClicked. unbind clears the same three fields.
 */
package com.cynezo.app.newactivity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewAcBrandActivity$$ViewBinder<T extends NewAcBrandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the layout has no Down_back view.
        view = (View) finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onViewClicked'");
        target.DownBack = (ImageView) finder.castView(view, R.id.Down_back, "field 'DownBack'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so finish runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.textView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
        target.rv = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    }

    @Override
    public void unbind(T target) {
        target.DownBack = null;
        target.textView = null;
        target.rv = null;
    }
}
