/*
 * Connects ExhibitionMeetingActivity's annotated view fields and its click handler to the inflated
 * layout. bind looks up each view by resource id through the Finder, casts it to the field's
 * declared type and stores it on the activity. For the nine clickable views it also installs a
 * listener that forwards to onViewClicked. unbind sets the same 27 fields back to null. bind has
 * to run once the layout exists and before the activity reads any of these fields.
 */
package com.cynezo.app.newui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T, so one binder serves the activity and any subclass of it. It reaches the fields
 * and onViewClicked directly from the same package, so those members must not become private.
 */
public class ExhibitionMeetingActivity$$ViewBinder<T extends com.cynezo.app.newui.activity.ExhibitionMeetingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the description string, if the id is absent from source.
        // castView throws with that string if the view is not the declared type. A layout edit
        // that drops or retypes one of these ids therefore fails here in bind rather than later as
        // a null field.
        target.tvCommentType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_type, "field 'tvCommentType'"), R.id.tv_comment_type, "field 'tvCommentType'");
        target.llTalk = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_talk, "field 'llTalk'"), R.id.ll_talk, "field 'llTalk'");
        target.ivAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.etCommon = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_common, "field 'etCommon'"), R.id.et_common, "field 'etCommon'");
        // One reused local holds each clickable view, so the same instance receives both the field
        // assignment and its listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'tvSend'");
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself
        // on a later main-thread pass, so a quick double tap reaches onViewClicked once. Every
        // listener here calls the same method, which tells the views apart by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.smartrefreshlayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'"), R.id.smartrefreshlayout, "field 'smartrefreshlayout'");
        target.tvMeeting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_meeting, "field 'tvMeeting'"), R.id.tv_meeting, "field 'tvMeeting'");
        // viewMeeting, viewGuest and viewComment are declared as plain View, so the found view is
        // stored without a castView check.
        target.viewMeeting = (View) finder.findRequiredView(source, R.id.view_meeting, "field 'viewMeeting'");
        target.tvGuest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_guest, "field 'tvGuest'"), R.id.tv_guest, "field 'tvGuest'");
        target.viewGuest = (View) finder.findRequiredView(source, R.id.view_guest, "field 'viewGuest'");
        target.rlDate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_date, "field 'rlDate'"), R.id.rl_date, "field 'rlDate'");
        // The description names both the field and the method, so a missing view reports that the
        // click binding also depends on it.
        view = (View) finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
        target.rlComment = (RelativeLayout) finder.castView(view, R.id.rl_comment, "field 'rlComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
        target.viewComment = (View) finder.findRequiredView(source, R.id.view_comment, "field 'viewComment'");
        view = (View) finder.findRequiredView(source, R.id.ll_half, "field 'llHalf' and method 'onViewClicked'");
        target.llHalf = (LinearLayout) finder.castView(view, R.id.ll_half, "field 'llHalf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
        target.llAll = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'llAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlCommentInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_comment_info, "field 'rlCommentInfo'"), R.id.rl_comment_info, "field 'rlCommentInfo'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        // toolTitle and toolBack share one case in onViewClicked, and both close the activity.
        view = (View) finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle' and method 'onViewClicked'");
        target.toolTitle = (TextView) finder.castView(view, R.id.tool_title, "field 'toolTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
        target.toolBack = (ImageView) finder.castView(view, R.id.tool_back, "field 'toolBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAudio = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_audio, "field 'rlAudio'"), R.id.rl_audio, "field 'rlAudio'");
        view = (View) finder.findRequiredView(source, R.id.rl_meeting, "field 'rlMeeting' and method 'onViewClicked'");
        target.rlMeeting = (RelativeLayout) finder.castView(view, R.id.rl_meeting, "field 'rlMeeting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_guest, "field 'rlGuest' and method 'onViewClicked'");
        target.rlGuest = (RelativeLayout) finder.castView(view, R.id.rl_guest, "field 'rlGuest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvWeek = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'"), R.id.tv_week, "field 'tvWeek'");
        target.tvMeetingTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_meeting_title, "field 'tvMeetingTitle'"), R.id.tv_meeting_title, "field 'tvMeetingTitle'");
    }

    /**
     * Only the field references are cleared here; the listeners installed in bind stay attached to
     * the views.
     */
    @Override
    public void unbind(T target) {
        // Clears the same 27 fields that bind sets, in the same order; a field added to bind needs
        // a matching line here.
        target.tvCommentType = null;
        target.llTalk = null;
        target.ivAvatar = null;
        target.etCommon = null;
        target.tvSend = null;
        target.smartrefreshlayout = null;
        target.tvMeeting = null;
        target.viewMeeting = null;
        target.tvGuest = null;
        target.viewGuest = null;
        target.rlDate = null;
        target.rlComment = null;
        target.tvComment = null;
        target.viewComment = null;
        target.llHalf = null;
        target.llAll = null;
        target.rlCommentInfo = null;
        target.mRecyclerView = null;
        target.toolTitle = null;
        target.toolBack = null;
        target.rlAudio = null;
        target.rlMeeting = null;
        target.rlGuest = null;
        target.ivClose = null;
        target.tvDate = null;
        target.tvWeek = null;
        target.tvMeetingTitle = null;
    }
}
