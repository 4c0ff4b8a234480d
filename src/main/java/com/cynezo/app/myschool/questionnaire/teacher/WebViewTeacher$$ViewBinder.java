/*
 * Copies the seven views of the answer-list page into WebViewTeacher's fields, each through a
 * required lookup followed by a cast, and clears them again on unbind. No click handlers are
 * attached here, because the activity sets its own listeners after binding.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class WebViewTeacher$$ViewBinder<T extends com.cynezo.app.myschool.questionnaire.teacher.WebViewTeacher> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing, and castView
    // throws when the view is not the expected widget type, so layout changes must keep both the
    // ids and the types.
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = (ImageView) finder.castView(view, R.id.share, "field 'share'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.scro_news, "field 'scroNews'");
    target.scroNews = (ScrollView) finder.castView(view, R.id.scro_news, "field 'scroNews'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = (LinearLayout) finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = (ImageView) finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override 
  public void unbind(T target) {
    // Only the field references are cleared; listeners and WebView clients set by the activity
    // stay on the views.
    target.share = null;
    target.num = null;
    target.scroNews = null;
    target.title = null;
    target.linearLayout2 = null;
    target.imageView1 = null;
    target.webview = null;
  }
}
