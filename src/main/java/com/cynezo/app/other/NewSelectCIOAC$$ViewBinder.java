/*
 * Binds NewSelectCIOAC's back image, text field and submit button from the layout into the
 * activity's fields, and clears those fields again on unbind.
 */
package com.cynezo.app.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSelectCIOAC$$ViewBinder<T extends com.cynezo.app.other.NewSelectCIOAC> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is looked up as required and then cast to its field's type, so a missing id or a
     * wrong view type fails here rather than later at first use; the quoted string names the field
     * in that failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_new_apply_cio, "field 'backNewApplyCio'");
        target.backNewApplyCio = finder.castView(view, R.id.back_new_apply_cio, "field 'backNewApplyCio'");
        view = finder.findRequiredView(source, R.id.et_new_apply_cio, "field 'etNewApplyCio'");
        target.etNewApplyCio = finder.castView(view, R.id.et_new_apply_cio, "field 'etNewApplyCio'");
        view = finder.findRequiredView(source, R.id.bt_new_apply_cio, "field 'btNewApplyCio'");
        target.btNewApplyCio = finder.castView(view, R.id.bt_new_apply_cio, "field 'btNewApplyCio'");
    }

    /**
     * Drops all three view references so the views are not held after unbinding; the fields must
     * not be used after this.
     */
    @Override public void unbind(T target) {
        target.backNewApplyCio = null;
        target.etNewApplyCio = null;
        target.btNewApplyCio = null;
    }
}
