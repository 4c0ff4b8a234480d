/*
 * Looks up the header icon and title by id for a parent holder, casting each into its field and
 * failing on a missing view, and nulls both fields again on unbind.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewListAdapter$ParentHolder$$ViewBinder<T extends NewListAdapter.ParentHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivExpertTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_expert_title, "field 'ivExpertTitle'"), R.id.iv_expert_title, "field 'ivExpertTitle'");
        target.tvExpertTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expert_title, "field 'tvExpertTitle'"), R.id.tv_expert_title, "field 'tvExpertTitle'");
    }

    /**
     * Called when the binding is released, so the holder drops its view references.
     */
    public void unbind(T target) {
        target.ivExpertTitle = null;
        target.tvExpertTitle = null;
    }
}
