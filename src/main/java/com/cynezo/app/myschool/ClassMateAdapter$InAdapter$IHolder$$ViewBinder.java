/*
 * Binds the four views of an InAdapter row to IHolder: the round avatar cv, the name and classname
 * text views, and the item layout that InAdapter later gives a click listener. Each lookup is
 * required, so a row layout missing any of these ids fails at bind time. unbind nulls all four
 * fields.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassMateAdapter$InAdapter$IHolder$$ViewBinder<T extends ClassMateAdapter.InAdapter.IHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.cv = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.cv, "field 'cv'"), R.id.cv, "field 'cv'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.classname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.classname, "field 'classname'"), R.id.classname, "field 'classname'");
        target.item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item, "field 'item'"), R.id.item, "field 'item'");
    }

    @Override
    public void unbind(T target) {
        target.cv = null;
        target.name = null;
        target.classname = null;
        target.item = null;
    }
}
