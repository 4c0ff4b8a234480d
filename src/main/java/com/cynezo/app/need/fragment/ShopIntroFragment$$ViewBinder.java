/*
 * Attaches each view field of ShopIntroFragment to the view with the matching id under a source
 * root, and sends clicks on five of those views to the fragment's single onClick. bind looks up
 * twenty views in a fixed order and casts each one to the declared type of its field. unbind
 * clears those same twenty fields to null, so the fragment holds no views once its layout is torn
 * down.
 */
package com.cynezo.app.need.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * The type bound T covers ShopIntroFragment and its subclasses, so one binder serves all of them.
 * The fields it writes are package-private in the fragment, which lets this class assign them
 * directly.
 */
public class ShopIntroFragment$$ViewBinder<T extends ShopIntroFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must exist under source: findRequiredView fails with the quoted description when a
   * view is missing, and castView fails the same way when the view's class does not match the
   * field type. Either failure stops the binding, leaving the fields after that point unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each listener is attached to whatever view was found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.recycel_lv, "field 'recycelLv'");
    target.recycelLv = finder.castView(view, R.id.recycel_lv, "field 'recycelLv'");
    view = finder.findRequiredView(source, R.id.titles, "field 'titles'");
    target.titles = finder.castView(view, R.id.titles, "field 'titles'");
    view = finder.findRequiredView(source, R.id.close_evaluate, "field 'closeEvaluate' and method 'onClick'");
    target.closeEvaluate = finder.castView(view, R.id.close_evaluate, "field 'closeEvaluate'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // this button calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five listeners call the same onClick, which tells the views apart with a switch on
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_itemr, "field 'discussItemr'");
    target.discussItemr = finder.castView(view, R.id.discuss_itemr, "field 'discussItemr'");
    view = finder.findRequiredView(source, R.id.discuss_count, "field 'discussCount'");
    target.discussCount = finder.castView(view, R.id.discuss_count, "field 'discussCount'");
    view = finder.findRequiredView(source, R.id.content2, "field 'content2'");
    target.content2 = finder.castView(view, R.id.content2, "field 'content2'");
    view = finder.findRequiredView(source, R.id.discuss_write, "field 'discussWrite' and method 'onClick'");
    target.discussWrite = finder.castView(view, R.id.discuss_write, "field 'discussWrite'");
    // discussWrite both closes the comment panel and opens the write screen in the fragment's
    // onClick, so debouncing keeps a double tap from starting that screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_evaluate, "field 'relativeEvaluate'");
    target.relativeEvaluate = finder.castView(view, R.id.relative_evaluate, "field 'relativeEvaluate'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ava, "field 'ava'");
    target.ava = finder.castView(view, R.id.ava, "field 'ava'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.zy, "field 'zy'");
    target.zy = finder.castView(view, R.id.zy, "field 'zy'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
    view = finder.findRequiredView(source, R.id.close_catalog, "field 'closeCatalog' and method 'onClick'");
    target.closeCatalog = finder.castView(view, R.id.close_catalog, "field 'closeCatalog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_catalog, "field 'relaCatalog'");
    target.relaCatalog = finder.castView(view, R.id.rela_catalog, "field 'relaCatalog'");
    view = finder.findRequiredView(source, R.id.rela_catalog2, "field 'relaCatalog2'");
    target.relaCatalog2 = finder.castView(view, R.id.rela_catalog2, "field 'relaCatalog2'");
    view = finder.findRequiredView(source, R.id.close_catalog2, "field 'closeCatalog2' and method 'onClick'");
    target.closeCatalog2 = finder.castView(view, R.id.close_catalog2, "field 'closeCatalog2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id swipe_lv is bound to a field with a different name, myRefresh; the description string
    // uses the field name, so error messages point to myRefresh.
    view = finder.findRequiredView(source, R.id.swipe_lv, "field 'myRefresh'");
    target.myRefresh = finder.castView(view, R.id.swipe_lv, "field 'myRefresh'");
  }

  /**
   * Clears every field that bind set. After this, fragment code that runs later, such as a network
   * callback, reads null from these fields. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.recycelLv = null;
    target.titles = null;
    target.closeEvaluate = null;
    target.discussItemr = null;
    target.discussCount = null;
    target.content2 = null;
    target.discussWrite = null;
    target.relativeEvaluate = null;
    target.title = null;
    target.close = null;
    target.ava = null;
    target.name = null;
    target.zy = null;
    target.content = null;
    target.details = null;
    target.closeCatalog = null;
    target.relaCatalog = null;
    target.relaCatalog2 = null;
    target.closeCatalog2 = null;
    target.myRefresh = null;
  }
}
