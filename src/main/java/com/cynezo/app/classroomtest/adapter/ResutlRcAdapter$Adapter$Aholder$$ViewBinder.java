/*
 * Connects a ResutlRcAdapter.Adapter.Aholder to the views of one question row. bind fetches eleven
 * views by id from the source and stores each in the matching holder field: the status icon, the
 * title, an icon and text pair for each option a to d, and the gone_tv label. unbind sets all
 * eleven fields back to null.
 */
package com.cynezo.app.classroomtest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ResutlRcAdapter$Adapter$Aholder$$ViewBinder<T extends ResutlRcAdapter.Adapter.Aholder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup names its field in the message, so a missing id reports which field it was for.
   * The finder then casts the view to the type of the field being assigned.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip_iv, "field 'tipIv'");
    target.tipIv = finder.castView(view, R.id.tip_iv, "field 'tipIv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.a_iv, "field 'aIv'");
    target.aIv = finder.castView(view, R.id.a_iv, "field 'aIv'");
    view = finder.findRequiredView(source, R.id.a_tv, "field 'aTv'");
    target.aTv = finder.castView(view, R.id.a_tv, "field 'aTv'");
    view = finder.findRequiredView(source, R.id.b_iv, "field 'bIv'");
    target.bIv = finder.castView(view, R.id.b_iv, "field 'bIv'");
    view = finder.findRequiredView(source, R.id.b_tv, "field 'bTv'");
    target.bTv = finder.castView(view, R.id.b_tv, "field 'bTv'");
    view = finder.findRequiredView(source, R.id.c_iv, "field 'cIv'");
    target.cIv = finder.castView(view, R.id.c_iv, "field 'cIv'");
    view = finder.findRequiredView(source, R.id.c_tv, "field 'cTv'");
    target.cTv = finder.castView(view, R.id.c_tv, "field 'cTv'");
    view = finder.findRequiredView(source, R.id.d_iv, "field 'dIv'");
    target.dIv = finder.castView(view, R.id.d_iv, "field 'dIv'");
    view = finder.findRequiredView(source, R.id.d_tv, "field 'dTv'");
    target.dTv = finder.castView(view, R.id.d_tv, "field 'dTv'");
    view = finder.findRequiredView(source, R.id.gone_tv, "field 'gone_tv'");
    target.gone_tv = finder.castView(view, R.id.gone_tv, "field 'gone_tv'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  public void unbind(T target) {
    target.tipIv = null;
    target.title = null;
    target.aIv = null;
    target.aTv = null;
    target.bIv = null;
    target.bTv = null;
    target.cIv = null;
    target.cTv = null;
    target.dIv = null;
    target.dTv = null;
    target.gone_tv = null;
  }
}
