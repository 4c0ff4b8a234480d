/*
 * Connects SingDetailActivitys' view fields to its layout. bind looks up each id in source through
 * the Finder, casts the view to the field's type and stores it on target; unbind sets the same
 * fields back to null. Three rows (email, phonenum and desc) also get a click listener that
 * forwards to target.onViewClicked. initView in the activity reads these fields without null
 * checks, so bind has to run on a target before initView does, and after unbind the fields are
 * null again.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SingDetailActivitys$$ViewBinder<T extends SingDetailActivitys> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing from source, ButterKnife's findRequiredView
   * throws, and the quoted description, such as "field 'MsgBack'", names the field in the message;
   * castView reports a view of the wrong type the same way. Lookups run in a fixed order, so a
   * failure stops binding at that field and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each pair of lines it holds the view just bound,
    // and that view is what the setOnClickListener calls below act on.
    View view;
    view = finder.findRequiredView(source, R.id.Msg_back, "field 'MsgBack'");
    target.MsgBack = finder.castView(view, R.id.Msg_back, "field 'MsgBack'");
    view = finder.findRequiredView(source, R.id.title_common, "field 'titleCommon'");
    target.titleCommon = finder.castView(view, R.id.title_common, "field 'titleCommon'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.single_ava, "field 'singleAva'");
    target.singleAva = finder.castView(view, R.id.single_ava, "field 'singleAva'");
    view = finder.findRequiredView(source, R.id.single_name, "field 'singleName'");
    target.singleName = finder.castView(view, R.id.single_name, "field 'singleName'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.next2, "field 'next2'");
    target.next2 = finder.castView(view, R.id.next2, "field 'next2'");
    view = finder.findRequiredView(source, R.id.next3, "field 'next3'");
    target.next3 = finder.castView(view, R.id.next3, "field 'next3'");
    view = finder.findRequiredView(source, R.id.next4, "field 'next4'");
    target.next4 = finder.castView(view, R.id.next4, "field 'next4'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
    view = finder.findRequiredView(source, R.id.text_myjob, "field 'tvMyjob'");
    target.tvMyjob = finder.castView(view, R.id.text_myjob, "field 'tvMyjob'");
    view = finder.findRequiredView(source, R.id.text_office, "field 'tvOffice'");
    target.tvOffice = finder.castView(view, R.id.text_office, "field 'tvOffice'");
    view = finder.findRequiredView(source, R.id.single_bzname, "field 'singleBzname'");
    target.singleBzname = finder.castView(view, R.id.single_bzname, "field 'singleBzname'");
    view = finder.findRequiredView(source, R.id.rl_bz, "field 'rlBz'");
    target.rlBz = finder.castView(view, R.id.rl_bz, "field 'rlBz'");
    view = finder.findRequiredView(source, R.id.liner_bottom, "field 'linerBottom'");
    target.linerBottom = finder.castView(view, R.id.liner_bottom, "field 'linerBottom'");
    view = finder.findRequiredView(source, R.id.group_delete, "field 'groupDelete'");
    target.groupDelete = finder.castView(view, R.id.group_delete, "field 'groupDelete'");
    view = finder.findRequiredView(source, R.id.office, "field 'offices'");
    target.offices = finder.castView(view, R.id.office, "field 'offices'");
    view = finder.findRequiredView(source, R.id.myjob, "field 'myjobs'");
    target.myjobs = finder.castView(view, R.id.myjob, "field 'myjobs'");
    view = finder.findRequiredView(source, R.id.peise_delete, "field 'peiseDelete'");
    target.peiseDelete = finder.castView(view, R.id.peise_delete, "field 'peiseDelete'");
    view = finder.findRequiredView(source, R.id.bt_gochat, "field 'btGochat'");
    target.btGochat = finder.castView(view, R.id.bt_gochat, "field 'btGochat'");
    view = finder.findRequiredView(source, R.id.delete_friend, "field 'deleteFriend'");
    target.deleteFriend = finder.castView(view, R.id.delete_friend, "field 'deleteFriend'");
    view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriend'");
    target.addFriend = finder.castView(view, R.id.add_friend, "field 'addFriend'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'text_phone'");
    target.text_phone = finder.castView(view, R.id.text_phone, "field 'text_phone'");
    view = finder.findRequiredView(source, R.id.text_email, "field 'text_email'");
    target.text_email = finder.castView(view, R.id.text_email, "field 'text_email'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'text_desc'");
    target.text_desc = finder.castView(view, R.id.text_desc, "field 'text_desc'");
    view = finder.findRequiredView(source, R.id.next5, "field 'next5'");
    target.next5 = finder.castView(view, R.id.next5, "field 'next5'");
    view = finder.findRequiredView(source, R.id.text5, "field 'text5'");
    target.text5 = finder.castView(view, R.id.text5, "field 'text5'");
    view = finder.findRequiredView(source, R.id.next6, "field 'next6'");
    target.next6 = finder.castView(view, R.id.next6, "field 'next6'");
    view = finder.findRequiredView(source, R.id.text6, "field 'text6'");
    target.text6 = finder.castView(view, R.id.text6, "field 'text6'");
    // The description names both the field and the method because this one view feeds the email
    // field and the click handler attached just below, so a missing id reports both.
    view = finder.findRequiredView(source, R.id.email, "field 'email' and method 'onViewClicked'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    // DebouncingOnClickListener passes a click to doClick only while its shared enabled flag is
    // set, then re-enables it by posting to the main thread. A fast double tap on this row
    // therefore opens at most one editor screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through unchanged, and onViewClicked switches on its id to
          // tell the email, phone and description rows apart.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next7, "field 'next7'");
    target.next7 = finder.castView(view, R.id.next7, "field 'next7'");
    view = finder.findRequiredView(source, R.id.text7, "field 'text7'");
    target.text7 = finder.castView(view, R.id.text7, "field 'text7'");
    // Same pattern as the email row: the field is bound and a debounced click is routed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.phonenum, "field 'phonenum' and method 'onViewClicked'");
    target.phonenum = finder.castView(view, R.id.phonenum, "field 'phonenum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // This is the last of the three clickable rows; after this line view refers to desc, and no
    // further lookups follow.
    view = finder.findRequiredView(source, R.id.desc, "field 'desc' and method 'onViewClicked'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears each field assigned in bind, in the same order, so target no longer holds the views.
   * The three click listeners set in bind are not removed here and stay on their views.
   */
  @Override public void unbind(T target) {
    target.MsgBack = null;
    target.titleCommon = null;
    target.delete = null;
    target.singleAva = null;
    target.singleName = null;
    target.next = null;
    target.rlName = null;
    target.next2 = null;
    target.next3 = null;
    target.next4 = null;
    target.text3 = null;
    target.text4 = null;
    target.tvMyjob = null;
    target.tvOffice = null;
    target.singleBzname = null;
    target.rlBz = null;
    target.linerBottom = null;
    target.groupDelete = null;
    target.offices = null;
    target.myjobs = null;
    target.peiseDelete = null;
    target.btGochat = null;
    target.deleteFriend = null;
    target.addFriend = null;
    target.text_phone = null;
    target.text_email = null;
    target.text_desc = null;
    target.next5 = null;
    target.text5 = null;
    target.next6 = null;
    target.text6 = null;
    target.email = null;
    target.next7 = null;
    target.text7 = null;
    target.phonenum = null;
    target.desc = null;
  }
}
