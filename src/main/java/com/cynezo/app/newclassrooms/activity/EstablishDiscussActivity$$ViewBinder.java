/*
 * Binds the discussion-creation screen's views from the layout into the matching fields of
 * EstablishDiscussActivity and sends clicks to its single onClick method. bind looks up 19 views
 * by resource id, casts each to its field's type and stores it on the target. On ten of them it
 * also installs a listener that forwards the click to target.onClick(View). unbind sets the same
 * 19 fields back to null, so the activity keeps no view references after unbinding.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.util.MyListview;

public class EstablishDiscussActivity$$ViewBinder<T extends EstablishDiscussActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, in layout order. A view that is missing or of the wrong type stops the
   * binding with an exception that quotes the description string, so later fields are not set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field or method in the error message if the lookup fails.
    // It does not affect which view is found.
    view = finder.findRequiredView(source, R.id.dis_listview, "field 'listview'");
    target.listview = (MyListview) finder.castView(view, R.id.dis_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.create_des_back, "field 'createDesBack' and method 'onClick'");
    target.createDesBack = (ImageView) finder.castView(view, R.id.create_des_back, "field 'createDesBack'");
    // Each clickable view gets its own DebouncingOnClickListener that calls the same
    // target.onClick. A rapid repeat click is dropped before it reaches the activity, so a double
    // tap does not open a picker or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_title, "field 'edTitle'");
    target.edTitle = (EditText) finder.castView(view, R.id.ed_title, "field 'edTitle'");
    view = finder.findRequiredView(source, R.id.ed_synopsis, "field 'edSynopsis'");
    target.edSynopsis = (EditText) finder.castView(view, R.id.ed_synopsis, "field 'edSynopsis'");
    view = finder.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onClick'");
    target.addPhoto = (ImageView) finder.castView(view, R.id.add_photo, "field 'addPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo, "field 'Photo'");
    target.Photo = (ImageView) finder.castView(view, R.id.photo, "field 'Photo'");
    view = finder.findRequiredView(source, R.id.delete_photo, "field 'deletePhoto' and method 'onClick'");
    target.deletePhoto = (ImageView) finder.castView(view, R.id.delete_photo, "field 'deletePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_topic, "field 'addTopic' and method 'onClick'");
    target.addTopic = (ImageView) finder.castView(view, R.id.add_topic, "field 'addTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_discuss_topic, "field 'linDiscussTopic' and method 'onClick'");
    target.linDiscussTopic = (LinearLayout) finder.castView(view, R.id.lin_discuss_topic, "field 'linDiscussTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = (TextView) finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.lin_date, "field 'linDate' and method 'onClick'");
    target.linDate = (RelativeLayout) finder.castView(view, R.id.lin_date, "field 'linDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = (TextView) finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.lin_time, "field 'linTime' and method 'onClick'");
    target.linTime = (RelativeLayout) finder.castView(view, R.id.lin_time, "field 'linTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_addperson, "field 'textAddperson'");
    target.textAddperson = (TextView) finder.castView(view, R.id.text_addperson, "field 'textAddperson'");
    // The id is literally named textView, so this field is bound and cleared but gets no click
    // handler.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.lin_compere, "field 'linCompere' and method 'onClick'");
    target.linCompere = (RelativeLayout) finder.castView(view, R.id.lin_compere, "field 'linCompere'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_guest, "field 'textGuest'");
    target.textGuest = (TextView) finder.castView(view, R.id.text_guest, "field 'textGuest'");
    view = finder.findRequiredView(source, R.id.lin_guest, "field 'linGuest' and method 'onClick'");
    target.linGuest = (RelativeLayout) finder.castView(view, R.id.lin_guest, "field 'linGuest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The publish button's click also goes through target.onClick. The activity disables the
    // button inside that handler, so a second publish needs getIsNull to enable it again.
    view = finder.findRequiredView(source, R.id.btn_discuss, "field 'btnDiscuss' and method 'onClick'");
    target.btnDiscuss = (Button) finder.castView(view, R.id.btn_discuss, "field 'btnDiscuss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind set. After this, any use of these fields on the target
   * throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.createDesBack = null;
    target.edTitle = null;
    target.edSynopsis = null;
    target.addPhoto = null;
    target.Photo = null;
    target.deletePhoto = null;
    target.addTopic = null;
    target.linDiscussTopic = null;
    target.textDate = null;
    target.linDate = null;
    target.textTime = null;
    target.linTime = null;
    target.textAddperson = null;
    target.textView = null;
    target.linCompere = null;
    target.textGuest = null;
    target.linGuest = null;
    target.btnDiscuss = null;
  }
}
