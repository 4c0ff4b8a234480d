/*
 * Finds the toolBack, toolTitle, profileImage1, tagRv and view views of a SelectTagWindow and
 * stores them in its fields. The three clickable ones, toolBack, profileImage1 and view, get
 * debounced listeners that all forward to onViewClicked. unbind nulls the five fields so the
 * activity no longer holds them.
 */
package com.cynezo.app.newnet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The bound on T lets this binder fill the fields of any SelectTagWindow subclass.
 */
public class SelectTagWindow$$ViewBinder<T extends SelectTagWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same View instance goes both into the field and to the listener, so one lookup
        // covers both.
        view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
        target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // toolTitle and tagRv are found and cast without a listener, since neither responds to
        // clicks.
        target.toolTitle = finder.castView(finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'"), R.id.tool_title, "field 'toolTitle'");
        view = finder.findRequiredView(source, R.id.profile_image1, "field 'profileImage1' and method 'onViewClicked'");
        target.profileImage1 = finder.castView(view, R.id.profile_image1, "field 'profileImage1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tagRv = finder.castView(finder.findRequiredView(source, R.id.tag_rv, "field 'tagRv'"), R.id.tag_rv, "field 'tagRv'");
        view = finder.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
        // The field is declared as a plain View, so the view is assigned directly with no castView
        // step.
        target.view = view;
        // Like the other two listeners, this one forwards to onViewClicked, which closes the
        // window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears all five fields set in bind.
     */
    @Override
    public void unbind(T target) {
        target.toolBack = null;
        target.toolTitle = null;
        target.profileImage1 = null;
        target.tagRv = null;
        target.view = null;
    }
}
