/*
 * Binds the views of XwkWebActivity's layout to its fields and routes their clicks. bind looks up
 * each required view by id in the source, casts it to the type of the target's field and stores
 * it. Seven of those views (finish, zxLl, bmrxLl, qxxLl, grayView, closeIv, submit) also get a
 * debouncing click listener that forwards to the one target.onViewClicked, which tells them apart
 * by view id. unbind clears the same fifteen fields so the activity drops its view references.
 */
package com.cynezo.app.classroom;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class XwkWebActivity$$ViewBinder<T extends XwkWebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is set on the source, since findRequiredView fails when its id is
   * absent; the quoted description only names the field or method in that failure message. The
   * local view is reused for each lookup, so every listener goes on the view found just before it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    // DebouncingOnClickListener ignores a click that follows too quickly on the previous one, so a
    // double tap on finish does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.rl_web_top, "field 'rlWebTop'");
    target.rlWebTop = finder.castView(view, R.id.rl_web_top, "field 'rlWebTop'");
    view = finder.findRequiredView(source, R.id.web_progress, "field 'webProgress'");
    target.webProgress = finder.castView(view, R.id.web_progress, "field 'webProgress'");
    // The layout id webViw fills the field webview; renaming either side means changing both this
    // lookup and the @Bind annotation in the activity.
    view = finder.findRequiredView(source, R.id.webViw, "field 'webview'");
    target.webview = finder.castView(view, R.id.webViw, "field 'webview'");
    view = finder.findRequiredView(source, R.id.zx_ll, "field 'zxLl' and method 'onViewClicked'");
    target.zxLl = finder.castView(view, R.id.zx_ll, "field 'zxLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bmrx_ll, "field 'bmrxLl' and method 'onViewClicked'");
    target.bmrxLl = finder.castView(view, R.id.bmrx_ll, "field 'bmrxLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qxx_ll, "field 'qxxLl' and method 'onViewClicked'");
    target.qxxLl = finder.castView(view, R.id.qxx_ll, "field 'qxxLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gray_view, "field 'grayView' and method 'onViewClicked'");
    // There is no castView here because grayView is declared as a plain View, so the found view is
    // assigned directly.
    target.grayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = finder.castView(view, R.id.close_iv, "field 'closeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.dh_et, "field 'dhEt'");
    target.dhEt = finder.castView(view, R.id.dh_et, "field 'dhEt'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tab is only bound, with no listener; it is the overlay panel that onViewClicked shows and
    // hides together with grayView.
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
  }

  /**
   * Nulls every field bound above, including those with listeners; the listeners stay on the views
   * themselves and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.finish = null;
    target.iv = null;
    target.rlWebTop = null;
    target.webProgress = null;
    target.webview = null;
    target.zxLl = null;
    target.bmrxLl = null;
    target.qxxLl = null;
    target.grayView = null;
    target.closeIv = null;
    target.nameEt = null;
    target.dhEt = null;
    target.submit = null;
    target.tab = null;
  }
}
