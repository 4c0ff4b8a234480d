/*
 * Binds the back image and title text of the single-page consultant-service screen into a
 * newServicePackgeList, and gives the back image a debounced listener that calls onClick. unbind
 * clears both fields.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class newServicePackgeList$$ViewBinder<T extends newServicePackgeList> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names the method too, so a missing my_diss_back id fails with a message
        // covering both the field and the click binding.
        view = (View) finder.findRequiredView(source, R.id.my_diss_back, "field 'myDissBack' and method 'onClick'");
        target.myDissBack = (ImageView) finder.castView(view, R.id.my_diss_back, "field 'myDissBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    }

    @Override public void unbind(T target) {
        target.myDissBack = null;
        target.textTitle = null;
    }
}
