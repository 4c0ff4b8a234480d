/*
 * Looks up each required view of a NewNetSearchActivity by resource id, casts it into the matching
 * field of the activity, and attaches debounced click listeners to the back and search views, both
 * of which forward to onViewClicked. bind has to run before the activity reads any of these
 * fields. unbind nulls the same eleven fields that bind filled, so the activity no longer holds
 * the views.
 */
package com.cynezo.app.newnet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The bound T extends NewNetSearchActivity, so the same binder also fills the fields of any
 * subclass.
 */
public class NewNetSearchActivity$$ViewBinder<T extends NewNetSearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from the layout, using the description string
     * in its message. A layout that lacks any of these ids therefore stops binding at that view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Kept in a local only for the views that also get a click listener, because the listener
        // must go on the same View instance that was cast into the field.
        View view;
        view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
        target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so a double tap on back does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same method, which tells the back and search views apart
                // by view id.
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are found and cast in a single expression, with no
        // listener.
        target.editContent = finder.castView(finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
        target.ivClose = finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
        target.seach = finder.castView(view, R.id.seach, "field 'seach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNull = finder.castView(finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'");
        target.tvNull = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
        target.lineNull = finder.castView(finder.findRequiredView(source, R.id.line_null, "field 'lineNull'"), R.id.line_null, "field 'lineNull'");
        target.tagflowlayout = finder.castView(finder.findRequiredView(source, R.id.tagflowlayout, "field 'tagflowlayout'"), R.id.tagflowlayout, "field 'tagflowlayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.remensousuotv = finder.castView(finder.findRequiredView(source, R.id.remensousuotv, "field 'remensousuotv'"), R.id.remensousuotv, "field 'remensousuotv'");
        target.fafafa = finder.castView(finder.findRequiredView(source, R.id.fafafa, "field 'fafafa'"), R.id.fafafa, "field 'fafafa'");
    }

    /**
     * Each field bind assigned is cleared here, so a field added to bind needs a matching line in
     * this method.
     */
    @Override
    public void unbind(T target) {
        target.shopBack = null;
        target.editContent = null;
        target.ivClose = null;
        target.seach = null;
        target.ivNull = null;
        target.tvNull = null;
        target.lineNull = null;
        target.tagflowlayout = null;
        target.recyclerView = null;
        target.remensousuotv = null;
        target.fafafa = null;
    }
}
