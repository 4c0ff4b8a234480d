/*
 * Fills a list row holder's eight view fields from its item view. Each id is looked up with
 * findRequiredView and cast to the field's type, so both row layouts that RvAdapter can inflate
 * must contain all eight ids. unbind sets the same fields back to null.
 */
package com.cynezo.app.newactivity.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewAcBrandActivity$RvAdapter$Holder$$ViewBinder<T extends NewAcBrandActivity.RvAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each description string names the field for the error raised when the id is missing or
        // the view has the wrong type.
        target.llTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
        // rv_hor is the nested horizontal list that only row 0 fills with seminar images.
        target.rvHor = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_hor, "field 'rvHor'"), R.id.rv_hor, "field 'rvHor'");
        target.circleUrl = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.circle_url, "field 'circleUrl'"), R.id.circle_url, "field 'circleUrl'");
        target.circleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.circle_title, "field 'circleTitle'"), R.id.circle_title, "field 'circleTitle'");
        target.circleContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.circle_content, "field 'circleContent'"), R.id.circle_content, "field 'circleContent'");
        target.circleArticle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.circle_article, "field 'circleArticle'"), R.id.circle_article, "field 'circleArticle'");
        target.circleFile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.circle_file, "field 'circleFile'"), R.id.circle_file, "field 'circleFile'");
        // ll_circle is the clickable area that opens an entry's detail screen.
        target.llCircle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_circle, "field 'llCircle'"), R.id.ll_circle, "field 'llCircle'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the fields that bind set, so the holder keeps no references to its
        // old views.
        target.llTop = null;
        target.rvHor = null;
        target.circleUrl = null;
        target.circleTitle = null;
        target.circleContent = null;
        target.circleArticle = null;
        target.circleFile = null;
        target.llCircle = null;
    }
}
