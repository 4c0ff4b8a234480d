/*
 * Binds the venture list screen's views for ButterKnife: the back button, title text, list view
 * and refresh layout are looked up in the source and stored on the target activity. Only the back
 * button gets a click listener, which forwards to the activity's onClick. unbind nulls all four
 * fields so the activity drops its view references.
 */
package com.cynezo.app.venturecapital;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class VentureCapitalListActivity$$ViewBinder<T extends VentureCapitalListActivity> implements ButterKnife.ViewBinder<T> {
    public VentureCapitalListActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onClick\'");
        target.back = (ImageView)finder.castView(view, R.id.back, "field \'back\'");
        // The debouncing listener drops repeated taps that come in quick succession before they
        // reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Title, myEnterRv and myRefresh get no listeners; each is found and cast in a single
        // step.
        target.Title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field \'Title\'"), R.id.title, "field \'Title\'");
        target.myEnterRv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.my_enter_rv, "field \'myEnterRv\'"), R.id.my_enter_rv, "field \'myEnterRv\'");
        target.myRefresh = (RecyclerRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.my_refresh, "field \'myRefresh\'"), R.id.my_refresh, "field \'myRefresh\'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.Title = null;
        target.myEnterRv = null;
        target.myRefresh = null;
    }
}
