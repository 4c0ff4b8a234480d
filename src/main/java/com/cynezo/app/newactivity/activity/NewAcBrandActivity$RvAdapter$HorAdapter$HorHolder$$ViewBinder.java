/*
 * Fills a seminar-strip holder's image and linEight fields from its item view, requiring both ids
 * in all_item_item; unbind sets both back to null.
 */
package com.cynezo.app.newactivity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewAcBrandActivity$RvAdapter$HorAdapter$HorHolder$$ViewBinder<T extends NewAcBrandActivity.RvAdapter.HorAdapter.HorHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        // linEight is the view that HorAdapter shows only after the last image.
        target.linEight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_eight, "field 'linEight'"), R.id.lin_eight, "field 'linEight'");
    }

    @Override
    public void unbind(T target) {
        target.image = null;
        target.linEight = null;
    }
}
