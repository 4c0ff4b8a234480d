/*
 * Binds a WJJHolder to three views of the item_wjj layout by ID, casting each to its widget type,
 * and unbind nulls the same three fields.
 */
package com.cynezo.app.myschool.newaty.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSchAdapter$WJJHolder$$ViewBinder<T extends NewSchAdapter.WJJHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.companyFileLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.company_file_logo, "field 'companyFileLogo'"), R.id.company_file_logo, "field 'companyFileLogo'");
        target.companyFileLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.company_file_ll, "field 'companyFileLl'"), R.id.company_file_ll, "field 'companyFileLl'");
        // The tv field is the only text the adapter sets on folder rows; a missing or mistyped tv
        // view fails here, when the holder is built.
        target.tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'");
    }

    @Override
    public void unbind(T target) {
        target.companyFileLogo = null;
        target.companyFileLl = null;
        target.tv = null;
    }
}
