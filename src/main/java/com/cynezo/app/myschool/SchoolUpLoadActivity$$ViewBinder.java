/*
 * Binds the views of the upload-confirmation screen onto SchoolUpLoadActivity's fields. Three of
 * them (back, the visibility row and the finish button) also get listeners that forward taps to
 * onViewClicked. The rest are display views that the activity fills from its intent and from the
 * visibility result. unbind sets all eleven fields back to null.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SchoolUpLoadActivity$$ViewBinder<T extends com.cynezo.app.myschool.SchoolUpLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that also needs a listener is kept in the local variable, so the listener goes on the
    // same instance that was just cast into the field.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // Debouncing stops a fast double tap on back from being dispatched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one expression because nothing else is done
    // with them.
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.companyFileLogo = finder.castView(finder.findRequiredView(source, R.id.company_file_logo, "field 'companyFileLogo'"), R.id.company_file_logo, "field 'companyFileLogo'");
    target.companyTitle = finder.castView(finder.findRequiredView(source, R.id.company_title, "field 'companyTitle'"), R.id.company_title, "field 'companyTitle'");
    target.companyFileSize = finder.castView(finder.findRequiredView(source, R.id.company_file_size, "field 'companyFileSize'"), R.id.company_file_size, "field 'companyFileSize'");
    target.companyBlue = finder.castView(finder.findRequiredView(source, R.id.company_blue, "field 'companyBlue'"), R.id.company_blue, "field 'companyBlue'");
    target.imageNextsiz = finder.castView(finder.findRequiredView(source, R.id.image_nextsiz, "field 'imageNextsiz'"), R.id.image_nextsiz, "field 'imageNextsiz'");
    target.tvDoAsks = finder.castView(finder.findRequiredView(source, R.id.tv_do_asks, "field 'tvDoAsks'"), R.id.tv_do_asks, "field 'tvDoAsks'");
    view = finder.findRequiredView(source, R.id.answers_accept, "field 'answersAccept' and method 'onViewClicked'");
    target.answersAccept = finder.castView(view, R.id.answers_accept, "field 'answersAccept'");
    // Taps on the visibility row open the range picker through onViewClicked; debouncing keeps one
    // quick double tap from opening it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    // Debouncing keeps a quick double tap on the finish button from starting two token requests,
    // since each click that gets through calls UploadFile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyFileLl = finder.castView(finder.findRequiredView(source, R.id.company_file_ll, "field 'companyFileLl'"), R.id.company_file_ll, "field 'companyFileLl'");
  }

  /**
   * After this the activity's bound fields are null, so any later access to them fails.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.companyFileLogo = null;
    target.companyTitle = null;
    target.companyFileSize = null;
    target.companyBlue = null;
    target.imageNextsiz = null;
    target.tvDoAsks = null;
    target.answersAccept = null;
    target.btnOver = null;
    target.companyFileLl = null;
  }
}
