/*
 * Connects a ScopeActivity's ten view fields to the inflated layout. bind finds each required view
 * by id, casts it to its field type and stores it on the target. Five of them, the close and save
 * buttons and the three option rows, also get a debouncing click listener. Each listener passes
 * the tapped view to the target's single onClick, where the view's id chooses the action. The
 * local view variable is reused so the same instance that is stored also receives the listener.
 * unbind clears all ten fields.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ScopeActivity$$ViewBinder<T extends ScopeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so an error for a missing id lists
        // every binding that depends on it.
        view = (View) finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
        target.btnBackClose = (Button) finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
        // target is final so each anonymous listener can capture it; all five forward to the same
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that have no click binding are found and cast in one expression and kept in a
        // field only.
        target.imOpen = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_open, "field 'imOpen'"), R.id.im_open, "field 'imOpen'");
        // Reassigning the local leaves the earlier listener attached to its own view; only the
        // variable moves on.
        view = (View) finder.findRequiredView(source, R.id.scope_open, "field 'scopeOpen' and method 'onClick'");
        target.scopeOpen = (RelativeLayout) finder.castView(view, R.id.scope_open, "field 'scopeOpen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imPart = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_part, "field 'imPart'"), R.id.im_part, "field 'imPart'");
        target.imageNextsiz = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_nextsiz, "field 'imageNextsiz'"), R.id.image_nextsiz, "field 'imageNextsiz'");
        target.tvDoAsks = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_do_asks, "field 'tvDoAsks'"), R.id.tv_do_asks, "field 'tvDoAsks'");
        view = (View) finder.findRequiredView(source, R.id.scope_part, "field 'scopePart' and method 'onClick'");
        target.scopePart = (RelativeLayout) finder.castView(view, R.id.scope_part, "field 'scopePart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imOneself = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_oneself, "field 'imOneself'"), R.id.im_oneself, "field 'imOneself'");
        view = (View) finder.findRequiredView(source, R.id.scope_oneself, "field 'scopeOneself' and method 'onClick'");
        target.scopeOneself = (RelativeLayout) finder.castView(view, R.id.scope_oneself, "field 'scopeOneself'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Save is bound last; like the others it reaches onClick, which returns the selection to
        // the caller.
        view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners are not removed here; they stay on the views and still hold the
        // target.
        target.btnBackClose = null;
        target.imOpen = null;
        target.scopeOpen = null;
        target.imPart = null;
        target.imageNextsiz = null;
        target.tvDoAsks = null;
        target.scopePart = null;
        target.imOneself = null;
        target.scopeOneself = null;
        target.btnSave = null;
    }
}
