/*
 * Binds the single ImageCycleView of a RecommendAdapter.TopViewHolder from the view with id
 * viewpager, and unbind sets that field back to null.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.viewpagerfragment.ImageCycleView;

public class RecommendAdapter$TopViewHolder$$ViewBinder<T extends RecommendAdapter.TopViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind( ButterKnife.Finder finder, final T target, Object source )
    {
        // The cast fails if the viewpager id holds any other view type.
        target.imageCycleView = (ImageCycleView) finder.castView( (View) finder.findRequiredView( source, R.id.viewpager, "field 'imageCycleView'" ), R.id.viewpager, "field 'imageCycleView'" );
    }

    @Override
    public void unbind( T target )
    {
        target.imageCycleView = null;
    }
}
