/*
 * Binds the activity's views from its layout into its fields, wires their clicks and clears the
 * fields again. bind looks up each id with findRequiredView and casts it to the field's type with
 * castView. For seven ids it also attaches a DebouncingOnClickListener that forwards to
 * target.onClick, so the activity's single switch on the view id receives all those clicks. unbind
 * nulls the same nineteen fields, so the activity stops holding the views. bind has to run once
 * the layout is in place and before any bound field is read.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewServicePacje$$ViewBinder<T extends com.cynezo.app.newclassrooms.newcounselor.NewServicePacje> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so one lookup serves both the
    // castView call and setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    // DebouncingOnClickListener ignores further clicks until the current click's dispatch has been
    // posted back to the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one expression; no listener is set
    // on them.
    target.img1 = finder.castView(finder.findRequiredView(source, R.id.img_1, "field 'img1'"), R.id.img_1, "field 'img1'");
    target.img2 = finder.castView(finder.findRequiredView(source, R.id.img_2, "field 'img2'"), R.id.img_2, "field 'img2'");
    target.addImg = finder.castView(finder.findRequiredView(source, R.id.add_img, "field 'addImg'"), R.id.add_img, "field 'addImg'");
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btn_over' and method 'onClick'");
    target.btn_over = finder.castView(view, R.id.btn_over, "field 'btn_over'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text1 = finder.castView(finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
    target.Money = finder.castView(finder.findRequiredView(source, R.id.money, "field 'Money'"), R.id.money, "field 'Money'");
    target.firm = finder.castView(finder.findRequiredView(source, R.id.firm, "field 'firm'"), R.id.firm, "field 'firm'");
    target.firms = finder.castView(finder.findRequiredView(source, R.id.firms, "field 'firms'"), R.id.firms, "field 'firms'");
    target.textBianji = finder.castView(finder.findRequiredView(source, R.id.text_bianji, "field 'textBianji'"), R.id.text_bianji, "field 'textBianji'");
    // Both RecyclerViews are only bound here; the activity sets their layout managers and adapters
    // later.
    target.Horizontal = finder.castView(finder.findRequiredView(source, R.id.recruit_horizontal, "field 'Horizontal'"), R.id.recruit_horizontal, "field 'Horizontal'");
    target.Gridview = finder.castView(finder.findRequiredView(source, R.id.recycler_gridview, "field 'Gridview'"), R.id.recycler_gridview, "field 'Gridview'");
    view = finder.findRequiredView(source, R.id.details, "field 'Details' and method 'onClick'");
    target.Details = finder.castView(view, R.id.details, "field 'Details'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.service_firm, "field 'serviceFirm' and method 'onClick'");
    target.serviceFirm = finder.castView(view, R.id.service_firm, "field 'serviceFirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.service_name, "field 'serviceName' and method 'onClick'");
    target.serviceName = finder.castView(view, R.id.service_name, "field 'serviceName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.service_add, "field 'serviceAdd' and method 'onClick'");
    target.serviceAdd = finder.castView(view, R.id.service_add, "field 'serviceAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.t_firm = finder.castView(finder.findRequiredView(source, R.id.t_firm, "field 't_firm'"), R.id.t_firm, "field 't_firm'");
    target.t_name = finder.castView(finder.findRequiredView(source, R.id.t_name, "field 't_name'"), R.id.t_name, "field 't_name'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.DownBack = null;
    target.img1 = null;
    target.img2 = null;
    target.addImg = null;
    target.btn_over = null;
    target.text1 = null;
    target.Money = null;
    target.firm = null;
    target.firms = null;
    target.textBianji = null;
    target.Horizontal = null;
    target.Gridview = null;
    target.Details = null;
    target.serviceFirm = null;
    target.serviceName = null;
    target.serviceAdd = null;
    target.t_firm = null;
    target.t_name = null;
    target.tv_share = null;
  }
}
