/*
 * Connects the three views of a UserTopicAdapter.CommonHolder to that holder's fields and later
 * releases them. bind looks up each id in the source view, casts the result to the field's type
 * and assigns it directly, so those fields cannot be private. unbind sets the same three fields
 * back to null so the holder no longer references the views.
 */
package com.cynezo.app.other.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class UserTopicAdapter$CommonHolder$$ViewBinder<T extends UserTopicAdapter.CommonHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and castView fails on a type mismatch; the
        // quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.discuss_item_title, "field 'discussItemTitle'");
        target.discussItemTitle = finder.castView(view, R.id.discuss_item_title, "field 'discussItemTitle'");
        view = finder.findRequiredView(source, R.id.discuss_item_num, "field 'discussItemNum'");
        target.discussItemNum = finder.castView(view, R.id.discuss_item_num, "field 'discussItemNum'");
        view = finder.findRequiredView(source, R.id.discuss_item_ll, "field 'discussItemLl'");
        target.discussItemLl = finder.castView(view, R.id.discuss_item_ll, "field 'discussItemLl'");
    }

    @Override
    public void unbind(T target) {
        target.discussItemTitle = null;
        target.discussItemNum = null;
        target.discussItemLl = null;
    }
}
