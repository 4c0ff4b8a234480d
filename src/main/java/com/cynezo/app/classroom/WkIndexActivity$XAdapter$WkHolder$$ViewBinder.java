/*
 * Fills the eight view fields of a course-row holder from the row's inflated item view, finding
 * each by resource ID and casting it to the field's declared type, and nulls them all on unbind.
 * The holder's constructor triggers bind, so every field is set before setData can touch it.
 */
package com.cynezo.app.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class WkIndexActivity$XAdapter$WkHolder$$ViewBinder<T extends WkIndexActivity.XAdapter.WkHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing ID makes findRequiredView throw with the quoted field description, so the row
        // layout must contain all eight of these IDs.
        view = (View) finder.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'");
        target.ivThumb = finder.castView(view, R.id.iv_thumb, "field 'ivThumb'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'");
        target.courseTitle = finder.castView(view, R.id.course_title, "field 'courseTitle'");
        view = (View) finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'");
        target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacherName'");
        view = (View) finder.findRequiredView(source, R.id.teacher_posi, "field 'teacherPosi'");
        target.teacherPosi = finder.castView(view, R.id.teacher_posi, "field 'teacherPosi'");
        view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
        view = (View) finder.findRequiredView(source, R.id.tv_price2, "field 'tv_price2'");
        target.tv_price2 = finder.castView(view, R.id.tv_price2, "field 'tv_price2'");
        view = (View) finder.findRequiredView(source, R.id.new_iv, "field 'new_iv'");
        target.new_iv = finder.castView(view, R.id.new_iv, "field 'new_iv'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are released here; setData would meet null fields unless bind runs
        // again.
        target.ivThumb = null;
        target.tvPrice = null;
        target.courseTitle = null;
        target.teacherName = null;
        target.teacherPosi = null;
        target.ll = null;
        target.tv_price2 = null;
        target.new_iv = null;
    }
}
