/*
 * Connects the ten view fields of ComFileAdapter.ViewHolder to views in a row through
 * ButterKnife's Finder, and clears them again on unbind. bind looks each field's id up in the
 * source view and casts the result to the field's type; unbind sets the same ten fields back to
 * null.
 */
package com.cynezo.app.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.UI.PileLayout;

/**
 * T is bounded by ComFileAdapter.ViewHolder, so the package-private fields can be assigned
 * directly from this class in the same package.
 */
public class ComFileAdapter$ViewHolder$$ViewBinder<T extends ComFileAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The single local view is reused for each lookup; each pair of calls finds one id and then
     * casts it into one field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so every id listed here must exist in the row layout. castView then checks that
        // the found view matches the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.company_file_logo, "field 'companyFileLogo'");
        target.companyFileLogo = (ImageView) finder.castView(view, R.id.company_file_logo, "field 'companyFileLogo'");
        view = (View) finder.findRequiredView(source, R.id.company_title, "field 'companyTitle'");
        target.companyTitle = (TextView) finder.castView(view, R.id.company_title, "field 'companyTitle'");
        view = (View) finder.findRequiredView(source, R.id.company_time, "field 'companyTime'");
        target.companyTime = (TextView) finder.castView(view, R.id.company_time, "field 'companyTime'");
        view = (View) finder.findRequiredView(source, R.id.company_blue, "field 'companyBlue'");
        target.companyBlue = (ImageView) finder.castView(view, R.id.company_blue, "field 'companyBlue'");
        // pileLayout is cast to the custom PileLayout class, so the row layout must declare that
        // exact view type under this id.
        view = (View) finder.findRequiredView(source, R.id.pile_layout, "field 'pileLayout'");
        target.pileLayout = (PileLayout) finder.castView(view, R.id.pile_layout, "field 'pileLayout'");
        view = (View) finder.findRequiredView(source, R.id.company_file_share_iv, "field 'companyFileShareIv'");
        target.companyFileShareIv = (ImageView) finder.castView(view, R.id.company_file_share_iv, "field 'companyFileShareIv'");
        view = (View) finder.findRequiredView(source, R.id.company_file_share_tv, "field 'companyFileShareTv'");
        target.companyFileShareTv = (TextView) finder.castView(view, R.id.company_file_share_tv, "field 'companyFileShareTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_isvisiable, "field 'tv_isvisiable'");
        target.tv_isvisiable = (TextView) finder.castView(view, R.id.tv_isvisiable, "field 'tv_isvisiable'");
        // The row container and the share container are both LinearLayouts; ComFileAdapter
        // attaches click handlers to them after binding.
        view = (View) finder.findRequiredView(source, R.id.company_file_ll, "field 'companyFileLl'");
        target.companyFileLl = (LinearLayout) finder.castView(view, R.id.company_file_ll, "field 'companyFileLl'");
        view = (View) finder.findRequiredView(source, R.id.company_file_share_ll, "field 'company_file_share_ll'");
        target.company_file_share_ll = (LinearLayout) finder.castView(view, R.id.company_file_share_ll, "field 'company_file_share_ll'");

    }

    /**
     * Clearing every field drops the holder's references to the row's views; any field read after
     * this is null.
     */
    @Override
    public void unbind(T target) {
        target.companyFileLogo = null;
        target.companyTitle = null;
        target.companyTime = null;
        target.companyBlue = null;
        target.pileLayout = null;
        target.companyFileShareIv = null;
        target.companyFileShareTv = null;
        target.tv_isvisiable = null;
        target.companyFileLl = null;
        target.company_file_share_ll = null;
    }
}
