/*
 * Connects the activity to its layout. bind looks up each view by resource id from source, casts
 * it to the type of the matching field on target and stores it there. For back, btn_over and the
 * seven project rows it also attaches a click listener that forwards to target.onClick. unbind
 * sets all seventeen fields back to null. The quoted descriptions are used only in the error text
 * when a view is missing or has the wrong type.
 */
package com.cynezo.app.venturecapital.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateAprojectActivity$$ViewBinder<T extends com.cynezo.app.venturecapital.create.CreateAprojectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, when the id is absent from the source
   * layout. castView does the same when the view's class does not match the field. A layout edit
   * that drops or retypes one of these ids therefore fails while bind runs instead of leaving a
   * null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable view, so the same found instance gets both the field
    // assignment and the listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap does not reach onClick twice. Every listener here passes the
    // tapped view on, and the activity's switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title, ImgLogo and the six text_ labels get no listener from this binder; only the rows and
    // buttons forward taps.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field ImgLogo is bound to R.id.img, not to an id named after the field. The tappable
    // logo row is project_logo, just below.
    target.ImgLogo = finder.castView(finder.findRequiredView(source, R.id.img, "field 'ImgLogo'"), R.id.img, "field 'ImgLogo'");
    view = finder.findRequiredView(source, R.id.project_logo, "field 'projectLogo' and method 'onClick'");
    target.projectLogo = finder.castView(view, R.id.project_logo, "field 'projectLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_name, "field 'projectName' and method 'onClick'");
    target.projectName = finder.castView(view, R.id.project_name, "field 'projectName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_introduce, "field 'projectIntroduce' and method 'onClick'");
    target.projectIntroduce = finder.castView(view, R.id.project_introduce, "field 'projectIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_stage, "field 'projectStage' and method 'onClick'");
    target.projectStage = finder.castView(view, R.id.project_stage, "field 'projectStage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_financing, "field 'projectFinancing' and method 'onClick'");
    target.projectFinancing = finder.castView(view, R.id.project_financing, "field 'projectFinancing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_city, "field 'projectCity' and method 'onClick'");
    target.projectCity = finder.castView(view, R.id.project_city, "field 'projectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_field, "field 'projectField' and method 'onClick'");
    target.projectField = finder.castView(view, R.id.project_field, "field 'projectField'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
    target.textIntroduce = finder.castView(finder.findRequiredView(source, R.id.text_introduce, "field 'textIntroduce'"), R.id.text_introduce, "field 'textIntroduce'");
    target.textStage = finder.castView(finder.findRequiredView(source, R.id.text_stage, "field 'textStage'"), R.id.text_stage, "field 'textStage'");
    target.textFinancing = finder.castView(finder.findRequiredView(source, R.id.text_financing, "field 'textFinancing'"), R.id.text_financing, "field 'textFinancing'");
    target.textCity = finder.castView(finder.findRequiredView(source, R.id.text_city, "field 'textCity'"), R.id.text_city, "field 'textCity'");
    target.textField = finder.castView(finder.findRequiredView(source, R.id.text_field, "field 'textField'"), R.id.text_field, "field 'textField'");
  }

  /**
   * Nulls every field that bind assigned. The click listeners stay attached to the views, so a
   * later tap could still reach target.onClick.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.btnOver = null;
    target.ImgLogo = null;
    target.projectLogo = null;
    target.projectName = null;
    target.projectIntroduce = null;
    target.projectStage = null;
    target.projectFinancing = null;
    target.projectCity = null;
    target.projectField = null;
    target.textName = null;
    target.textIntroduce = null;
    target.textStage = null;
    target.textFinancing = null;
    target.textCity = null;
    target.textField = null;
  }
}
