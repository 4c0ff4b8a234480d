/*
 * Binds three required views of a RecommendAdapter.thirteenViewHolder: a linear_icon container, a
 * nested RecyclerView and a lin_onclick layout. unbind nulls all three.
 */
package com.cynezo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$thirteenViewHolder$$ViewBinder<T extends RecommendAdapter.thirteenViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind( ButterKnife.Finder finder, final T target, Object source )
    {
        target.icon = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.linear_icon, "field 'icon'" ), R.id.linear_icon, "field 'icon'" );
        target.recycler = (RecyclerView) finder.castView( (View) finder.findRequiredView( source, R.id.recycler, "field 'recycler'" ), R.id.recycler, "field 'recycler'" );
        // Unlike the other holders, this one casts lin_onclick to LinearLayout, so this holder's
        // layout must use that type for the id.
        target.linOnclick = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.lin_onclick, "field 'linOnclick'" ), R.id.lin_onclick, "field 'linOnclick'" );
    }

    @Override
    public void unbind( T target )
    {
        target.icon = null;
        target.recycler = null;
        target.linOnclick = null;
    }
}
