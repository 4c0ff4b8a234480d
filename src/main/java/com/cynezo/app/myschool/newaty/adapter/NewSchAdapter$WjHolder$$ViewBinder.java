/*
 * Binds a WjHolder to its seven row views in item_wj: bind finds each required ID in the source,
 * casts the view and assigns it to the matching field, and unbind clears all seven fields again.
 * The field list matches KbHolder's binder exactly, since both holder kinds are built on the same
 * layout.
 */
package com.cynezo.app.myschool.newaty.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSchAdapter$WjHolder$$ViewBinder<T extends NewSchAdapter.WjHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a view missing from item_wj or of another widget type fails
        // at holder construction, with the field name in the error, not later when the adapter
        // sets an image or text.
        target.companyFileLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.company_file_logo, "field 'companyFileLogo'"), R.id.company_file_logo, "field 'companyFileLogo'");
        target.companyTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_title, "field 'companyTitle'"), R.id.company_title, "field 'companyTitle'");
        target.companyFileName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_file_name, "field 'companyFileName'"), R.id.company_file_name, "field 'companyFileName'");
        target.companyFileSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_file_size, "field 'companyFileSize'"), R.id.company_file_size, "field 'companyFileSize'");
        target.companyTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_time, "field 'companyTime'"), R.id.company_time, "field 'companyTime'");
        target.companyBlue = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.company_blue, "field 'companyBlue'"), R.id.company_blue, "field 'companyBlue'");
        target.companyFileLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.company_file_ll, "field 'companyFileLl'"), R.id.company_file_ll, "field 'companyFileLl'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the adapter must not touch these fields, since each is null until the
        // holder is bound again.
        target.companyFileLogo = null;
        target.companyTitle = null;
        target.companyFileName = null;
        target.companyFileSize = null;
        target.companyTime = null;
        target.companyBlue = null;
        target.companyFileLl = null;
    }
}
