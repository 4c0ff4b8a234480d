/*
 * Connects the six views of a RecommendAdapter.ThreeViewHolder to its fields. bind finds each view
 * by id in the source and casts it to the field's type, and unbind nulls the same six fields so
 * the holder drops its view references.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$ThreeViewHolder$$ViewBinder<T extends RecommendAdapter.ThreeViewHolder> implements ButterKnife.ViewBinder<T>
{
    /**
     * Every lookup is required. The quoted field text names the field in the finder's error when
     * an id is missing or its view has another type.
     */
    @Override
    public void bind( ButterKnife.Finder finder, final T target, Object source )
    {
        target.img = (ImageView) finder.castView( (View) finder.findRequiredView( source, R.id.img, "field 'img'" ), R.id.img, "field 'img'" );
        // icon and Icon are separate fields that differ only in case: icon holds the linear_icon
        // container, while Icon holds the image with id icon.
        target.icon = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.linear_icon, "field 'icon'" ), R.id.linear_icon, "field 'icon'" );
        target.Title = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.title, "field 'Title'" ), R.id.title, "field 'Title'" );
        target.linOnclick = (RelativeLayout) finder.castView( (View) finder.findRequiredView( source, R.id.lin_onclick, "field 'linOnclick'" ), R.id.lin_onclick, "field 'linOnclick'" );
        target.Icon = (ImageView) finder.castView( (View) finder.findRequiredView( source, R.id.icon, "field 'Icon'" ), R.id.icon, "field 'Icon'" );
        target.linOnclicks = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.lin_onclicks, "field 'linOnclicks'" ), R.id.lin_onclicks, "field 'linOnclicks'" );
    }

    @Override
    public void unbind( T target )
    {
        target.img = null;
        target.icon = null;
        target.Title = null;
        target.linOnclick = null;
        target.Icon = null;
        target.linOnclicks = null;
    }
}
