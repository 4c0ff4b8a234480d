/*
 * Connects the views of the reply detail layout to the fields of a ServiceDiscussDetailActivity
 * and routes their clicks back to it. bind looks up each id in source, casts the view to the
 * field's declared type and stores it on target. For the sixteen ids that also take clicks, it
 * attaches a debouncing listener that passes the tapped view to target.onClick, where the view id
 * decides the action. unbind clears every field again, so any use of a view field after it finds
 * null.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.advance.ui.HideScrollView;

/**
 * T is bounded by the activity so the binder can write its package-private fields directly from
 * this package; a field made private or renamed there stops this code compiling.
 */
public class ServiceDiscussDetailActivity$$ViewBinder<T extends ServiceDiscussDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if source lacks one of the ids, findRequiredView throws and the
   * fields after it stay unset, with the quoted string naming the field in the error. A view of
   * another class makes castView throw in the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up once into the shared local so the same instance gets both the field
    // and the click listener; the local is overwritten by each such pair below.
    view = finder.findRequiredView(source, R.id.recruit_com_back, "field 'recruitComBack' and method 'onClick'");
    target.recruitComBack = finder.castView(view, R.id.recruit_com_back, "field 'recruitComBack'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until a task posted to the main
    // thread re-enables them, and that flag is shared by every such listener, so a quick double
    // tap on one or two buttons runs onClick once. All sixteen listeners call the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_com_share, "field 'discussComShare' and method 'onClick'");
    target.discussComShare = finder.castView(view, R.id.discuss_com_share, "field 'discussComShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one expression, since no listener has to
    // be attached to them.
    target.discussItemTitle = finder.castView(finder.findRequiredView(source, R.id.discuss_item_title, "field 'discussItemTitle'"), R.id.discuss_item_title, "field 'discussItemTitle'");
    target.discussItemNum = finder.castView(finder.findRequiredView(source, R.id.discuss_item_num, "field 'discussItemNum'"), R.id.discuss_item_num, "field 'discussItemNum'");
    // discuss_item_ll and ll_item_num both lead onClick into a discussion list, each with its own
    // arguments.
    view = finder.findRequiredView(source, R.id.discuss_item_ll, "field 'discussItemLl' and method 'onClick'");
    target.discussItemLl = finder.castView(view, R.id.discuss_item_ll, "field 'discussItemLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_item_ava, "field 'discussItemAva' and method 'onClick'");
    target.discussItemAva = finder.castView(view, R.id.discuss_item_ava, "field 'discussItemAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views, filled by the activity each time a reply finishes loading.
    target.discussItemName = finder.castView(finder.findRequiredView(source, R.id.discuss_item_name, "field 'discussItemName'"), R.id.discuss_item_name, "field 'discussItemName'");
    target.discussItemTime = finder.castView(finder.findRequiredView(source, R.id.discuss_item_time, "field 'discussItemTime'"), R.id.discuss_item_time, "field 'discussItemTime'");
    target.discuss_item_content_ll = finder.castView(finder.findRequiredView(source, R.id.discuss_item_content_ll, "field 'discuss_item_content_ll'"), R.id.discuss_item_content_ll, "field 'discuss_item_content_ll'");
    target.discussItemText = finder.castView(finder.findRequiredView(source, R.id.discuss_item_text, "field 'discussItemText'"), R.id.discuss_item_text, "field 'discussItemText'");
    target.discussZan = finder.castView(finder.findRequiredView(source, R.id.discuss_zan, "field 'discussZan'"), R.id.discuss_zan, "field 'discussZan'");
    target.discussZanNum = finder.castView(finder.findRequiredView(source, R.id.discuss_zan_num, "field 'discussZanNum'"), R.id.discuss_zan_num, "field 'discussZanNum'");
    view = finder.findRequiredView(source, R.id.discuss_zan_ll, "field 'discussZanLl' and method 'onClick'");
    target.discussZanLl = finder.castView(view, R.id.discuss_zan_ll, "field 'discussZanLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_iv_left, "field 'discussIvLeft' and method 'onClick'");
    target.discussIvLeft = finder.castView(view, R.id.discuss_iv_left, "field 'discussIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_tv_left, "field 'discussTvLeft' and method 'onClick'");
    target.discussTvLeft = finder.castView(view, R.id.discuss_tv_left, "field 'discussTvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_tv_right, "field 'discussTvRight' and method 'onClick'");
    target.discussTvRight = finder.castView(view, R.id.discuss_tv_right, "field 'discussTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_iv_right, "field 'discussIvRight' and method 'onClick'");
    target.discussIvRight = finder.castView(view, R.id.discuss_iv_right, "field 'discussIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_ava, "field 'voiceAva' and method 'onClick'");
    target.voiceAva = finder.castView(view, R.id.voice_ava, "field 'voiceAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voiceName = finder.castView(finder.findRequiredView(source, R.id.voice_name, "field 'voiceName'"), R.id.voice_name, "field 'voiceName'");
    target.voiceGs = finder.castView(finder.findRequiredView(source, R.id.voice_gs, "field 'voiceGs'"), R.id.voice_gs, "field 'voiceGs'");
    // The id differs from the field name here: the play/pause icon voiceIv lives under
    // iv_layout_cr_record_bg, and the onClick case for that id downloads the voice file and
    // toggles playback.
    view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'voiceIv' and method 'onClick'");
    target.voiceIv = finder.castView(view, R.id.iv_layout_cr_record_bg, "field 'voiceIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // firstBar is the progress bar the activity hands to the record player when playback starts.
    target.firstBar = finder.castView(finder.findRequiredView(source, R.id.firstBar, "field 'firstBar'"), R.id.firstBar, "field 'firstBar'");
    target.voiceTime = finder.castView(finder.findRequiredView(source, R.id.voice_time, "field 'voiceTime'"), R.id.voice_time, "field 'voiceTime'");
    target.voice_times = finder.castView(finder.findRequiredView(source, R.id.voice_times, "field 'voice_times'"), R.id.voice_times, "field 'voice_times'");
    target.hideSv = finder.castView(finder.findRequiredView(source, R.id.hide_sv, "field 'hideSv'"), R.id.hide_sv, "field 'hideSv'");
    target.llExpend = finder.castView(finder.findRequiredView(source, R.id.ll_expend, "field 'llExpend'"), R.id.ll_expend, "field 'llExpend'");
    // voiceLl and discussItemText are the two content blocks the activity switches between
    // depending on the kind of reply.
    target.voiceLl = finder.castView(finder.findRequiredView(source, R.id.voice_ll, "field 'voiceLl'"), R.id.voice_ll, "field 'voiceLl'");
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'btn_invite' and method 'onClick'");
    target.btn_invite = finder.castView(view, R.id.btn_invite, "field 'btn_invite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_partake, "field 'btn_partake' and method 'onClick'");
    target.btn_partake = finder.castView(view, R.id.btn_partake, "field 'btn_partake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item_num, "field 'llItemNum' and method 'onClick'");
    target.llItemNum = finder.castView(view, R.id.ll_item_num, "field 'llItemNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both delete icons, this one and delete_voice below, forward to onClick, which opens the same
    // confirmation dialog for either.
    view = finder.findRequiredView(source, R.id.discuss_com_delete, "field 'discuss_com_delete' and method 'onClick'");
    target.discuss_com_delete = finder.castView(view, R.id.discuss_com_delete, "field 'discuss_com_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_voice, "field 'delete_voice' and method 'onClick'");
    target.delete_voice = finder.castView(view, R.id.delete_voice, "field 'delete_voice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared, one null for each of the 32 fields set in bind; the
   * click listeners attached there stay on the views. A field added to bind needs its null here
   * too.
   */
  @Override public void unbind(T target) {
    target.recruitComBack = null;
    target.discussComShare = null;
    target.discussItemTitle = null;
    target.discussItemNum = null;
    target.discussItemLl = null;
    target.discussItemAva = null;
    target.discussItemName = null;
    target.discussItemTime = null;
    target.discuss_item_content_ll = null;
    target.discussItemText = null;
    target.discussZan = null;
    target.discussZanNum = null;
    target.discussZanLl = null;
    target.discussIvLeft = null;
    target.discussTvLeft = null;
    target.discussTvRight = null;
    target.discussIvRight = null;
    target.voiceAva = null;
    target.voiceName = null;
    target.voiceGs = null;
    target.voiceIv = null;
    target.firstBar = null;
    target.voiceTime = null;
    target.voice_times = null;
    target.hideSv = null;
    target.llExpend = null;
    target.voiceLl = null;
    target.btn_invite = null;
    target.btn_partake = null;
    target.llItemNum = null;
    target.discuss_com_delete = null;
    target.delete_voice = null;
  }
}
