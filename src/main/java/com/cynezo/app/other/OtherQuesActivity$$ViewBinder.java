/*
 * Looks up four views of OtherQuesActivity by id, casts them and stores them in its fields; unbind
 * clears them again. findRequiredView is used for each one, so a layout missing any of these ids
 * fails during bind, with a message naming the field.
 */
package com.cynezo.app.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class OtherQuesActivity$$ViewBinder<T extends OtherQuesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ques_back, "field 'quesBack'");
    target.quesBack = (ImageView) finder.castView(view, R.id.ques_back, "field 'quesBack'");
    view = finder.findRequiredView(source, R.id.title_common, "field 'titleCommon'");
    target.titleCommon = (TextView) finder.castView(view, R.id.title_common, "field 'titleCommon'");
    view = finder.findRequiredView(source, R.id.ques_lv, "field 'quesLv'");
    target.quesLv = (ListView) finder.castView(view, R.id.ques_lv, "field 'quesLv'");
    view = finder.findRequiredView(source, R.id.iv_ques, "field 'ivQues'");
    target.ivQues = (ImageView) finder.castView(view, R.id.iv_ques, "field 'ivQues'");
  }

  /**
   * Nulls the bound fields so the activity no longer holds references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.quesBack = null;
    target.titleCommon = null;
    target.quesLv = null;
    target.ivQues = null;
  }
}
