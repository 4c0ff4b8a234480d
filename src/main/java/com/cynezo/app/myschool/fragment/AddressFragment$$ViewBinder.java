/*
 * Binds the back icon, the search icon and the RecyclerView of an AddressFragment from an inflated
 * layout, and sends clicks on both icons to the fragment's one onClick method, which tells them
 * apart by view id. findRequiredView and castView fail with the quoted field description if an id
 * is missing or has the wrong view type, so bind needs the full layout. unbind clears the same
 * three fields.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class AddressFragment$$ViewBinder<T extends AddressFragment> implements ButterKnife.ViewBinder<T> {
    public AddressFragment$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onClick\'");
        target.back = (ImageView)finder.castView(view, R.id.back, "field \'back\'");
        // The debouncing wrapper drops a repeat click arriving before the first one is handled, so
        // a fast double tap on back does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View)finder.findRequiredView(source, R.id.search_iv, "field \'search_iv\' and method \'onClick\'");
        target.search_iv = (ImageView)finder.castView(view, R.id.search_iv, "field \'search_iv\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv, "field \'rv\'"), R.id.rv, "field \'rv\'");
    }

    /**
     * Called through ButterKnife.unbind in the fragment's onDestroyView, which leaves rv null for
     * any network callback that arrives later.
     */
    public void unbind(T target) {
        target.back = null;
        target.search_iv = null;
        target.rv = null;
    }
}
