/*
 * Binds the one LinearLayout of a RecommendAdapter.fourteenViewHolder from the refresh id in the
 * source; binding fails with the quoted field name if that view is absent or is not a
 * LinearLayout. unbind clears the field.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$fourteenViewHolder$$ViewBinder<T extends RecommendAdapter.fourteenViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind( ButterKnife.Finder finder, final T target, Object source )
    {
        target.refresh = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.refresh, "field 'refresh'" ), R.id.refresh, "field 'refresh'" );
    }

    @Override
    public void unbind( T target )
    {
        target.refresh = null;
    }
}
