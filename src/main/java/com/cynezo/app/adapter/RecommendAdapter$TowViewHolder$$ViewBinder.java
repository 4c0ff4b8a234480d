/*
 * Fills the eight view fields of a RecommendAdapter.TowViewHolder. bind finds each view by id in
 * the source and casts it to the field's widget type, and unbind nulls the same eight fields so
 * the holder stops referencing the views. The set matches the Three binder's, plus the nameZw and
 * Zw text views.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$TowViewHolder$$ViewBinder<T extends RecommendAdapter.TowViewHolder> implements ButterKnife.ViewBinder<T>
{
    /**
     * All lookups are required. The quoted field name is what the finder reports if an id is
     * absent or its view has another type.
     */
    @Override
    public void bind( ButterKnife.Finder finder, final T target, Object source )
    {
        target.img = (ImageView) finder.castView( (View) finder.findRequiredView( source, R.id.img, "field 'img'" ), R.id.img, "field 'img'" );
        // icon takes the linear_icon container and Icon takes the image with id icon; the two
        // fields differ only in case.
        target.icon = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.linear_icon, "field 'icon'" ), R.id.linear_icon, "field 'icon'" );
        target.Title = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.title, "field 'Title'" ), R.id.title, "field 'Title'" );
        target.nameZw = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.name_zw, "field 'nameZw'" ), R.id.name_zw, "field 'nameZw'" );
        target.Zw = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.zw, "field 'Zw'" ), R.id.zw, "field 'Zw'" );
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
        target.nameZw = null;
        target.Zw = null;
        target.linOnclick = null;
        target.Icon = null;
        target.linOnclicks = null;
    }
}
