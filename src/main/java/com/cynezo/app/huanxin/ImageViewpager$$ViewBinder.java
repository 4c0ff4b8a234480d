/*
 * Binds the image pager screen's four views into the activity's fields, and clears them again.
 * bind finds each id in the source through the finder and casts the view to the field's type; the
 * quoted field name is used in the finder's error if the view is missing or of the wrong type.
 * unbind sets the same four fields back to null.
 */
package com.cynezo.app.huanxin;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ImageViewpager$$ViewBinder<T extends ImageViewpager>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.viewpager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'"));
        target.close = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'"));
        target.sum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.sum, "field 'sum'"), R.id.sum, "field 'sum'"));
        target.num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'"));
    }

    @Override
    public void unbind(T target)
    {
        // After this, the four fields are null, so code that touches them must run between bind
        // and unbind.
        target.viewpager = null;
        target.close = null;
        target.sum = null;
        target.num = null;
    }
}
