/*
 * Looks up each view of the exhibition detail screen by id in the given source, casts it to the
 * type of the matching field and stores it on the target activity. Six of those views also get a
 * click listener that forwards to the activity's single onViewClicked method, which then switches
 * on the view id. The activity must call bind before it reads any of these fields. Once unbind has
 * run, every field is null again, but the click listeners stay attached to the views.
 */
package com.cynezo.app.newui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.JZVideoPlayer.ExhibitionVideoPlayerStandard;
import com.cynezo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binder for ExhibitionDetailActivity or a subclass of it. The fields it writes must be
 * package-visible on the activity, because the code assigns them directly rather than through
 * setters.
 */
public class ExhibitionDetailActivity$$ViewBinder<T extends ExhibitionDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs every lookup in a fixed order and fails fast. If any id is missing from the layout, or
     * a view has the wrong class, the exception thrown names the field in its message. Binding
     * then stops partway, leaving the fields after that point unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each clickable view, so the same looked-up instance both
        // fills the field and receives the listener.
        View view;
        target.tvChangeType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change_type, "field 'tvChangeType'"), R.id.tv_change_type, "field 'tvChangeType'");
        target.tvHello = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hello, "field 'tvHello'"), R.id.tv_hello, "field 'tvHello'");
        target.tvCardTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_tip, "field 'tvCardTip'"), R.id.tv_card_tip, "field 'tvCardTip'");
        target.llTip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'"), R.id.ll_tip, "field 'llTip'");
        target.llChangeCard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_change_card, "field 'llChangeCard'"), R.id.ll_change_card, "field 'llChangeCard'");
        target.llTalk = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_talk, "field 'llTalk'"), R.id.ll_talk, "field 'llTalk'");
        target.ivLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        // The description string names both the field and the handler method, so an error for this
        // id shows that both depend on it.
        view = (View) finder.findRequiredView(source, R.id.iv_intro_close, "field 'ivIntroClose' and method 'onViewClicked'");
        target.ivIntroClose = (ImageView) finder.castView(view, R.id.iv_intro_close, "field 'ivIntroClose'");
        // The debouncing listener drops a click that arrives before the previous click has been
        // re-enabled. This stops a double tap from opening or closing a panel twice. The same
        // wrapper is used for all six clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIntroduceEsc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_introduce_esc, "field 'tvIntroduceEsc'"), R.id.tv_introduce_esc, "field 'tvIntroduceEsc'");
        target.llIntroduce = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce'"), R.id.ll_introduce, "field 'llIntroduce'");
        view = (View) finder.findRequiredView(source, R.id.iv_file_close, "field 'ivFileClose' and method 'onViewClicked'");
        target.ivFileClose = (ImageView) finder.castView(view, R.id.iv_file_close, "field 'ivFileClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This listener only lasts until the activity's setFileData sets a plain OnClickListener
        // on the same view, which replaces it. From then on, clicks on this view no longer reach
        // onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.iv_change_card, "field 'ivChangeCard' and method 'onViewClicked'");
        target.ivChangeCard = (ImageView) finder.castView(view, R.id.iv_change_card, "field 'ivChangeCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerviewFile = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_file, "field 'recyclerviewFile'"), R.id.recyclerview_file, "field 'recyclerviewFile'");
        target.llChangeFile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_change_file, "field 'llChangeFile'"), R.id.ll_change_file, "field 'llChangeFile'");
        view = (View) finder.findRequiredView(source, R.id.iv_card_close, "field 'ivCardClose' and method 'onViewClicked'");
        target.ivCardClose = (ImageView) finder.castView(view, R.id.iv_card_close, "field 'ivCardClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCardSeekNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_seek_number, "field 'tvCardSeekNumber'"), R.id.tv_card_seek_number, "field 'tvCardSeekNumber'");
        target.tvCardSeekDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_seek_desc, "field 'tvCardSeekDesc'"), R.id.tv_card_seek_desc, "field 'tvCardSeekDesc'");
        target.recyclerviewCard = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_card, "field 'recyclerviewCard'"), R.id.recyclerview_card, "field 'recyclerviewCard'");
        target.tvFileDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_desc, "field 'tvFileDesc'"), R.id.tv_file_desc, "field 'tvFileDesc'");
        // The cast target is the app's own player subclass, so a plain player view under this id
        // would fail the cast.
        target.videoplayer = (ExhibitionVideoPlayerStandard) finder.castView((View) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'"), R.id.videoplayer, "field 'videoplayer'");
        target.recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        // Clicks on this view reach onViewClicked, but that method's switch has no case for this
        // id, so they currently have no effect.
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCommon = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_common, "field 'etCommon'"), R.id.et_common, "field 'etCommon'");
        view = (View) finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'tvSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last. The activity registers its refresh and load-more callbacks on this view in
        // initView, so those callbacks depend on bind having finished.
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }

    /**
     * Clears exactly the fields that bind set, 26 of them, so the activity drops its references to
     * the views. It does not remove the click listeners or touch any other state of the views.
     */
    @Override
    public void unbind(T target) {
        target.tvChangeType = null;
        target.tvHello = null;
        target.tvCardTip = null;
        target.llTip = null;
        target.llChangeCard = null;
        target.llTalk = null;
        target.ivLogo = null;
        target.tvName = null;
        target.ivIntroClose = null;
        target.tvIntroduceEsc = null;
        target.llIntroduce = null;
        target.ivFileClose = null;
        target.ivChangeCard = null;
        target.recyclerviewFile = null;
        target.llChangeFile = null;
        target.ivCardClose = null;
        target.tvCardSeekNumber = null;
        target.tvCardSeekDesc = null;
        target.recyclerviewCard = null;
        target.tvFileDesc = null;
        target.videoplayer = null;
        target.recyclerview = null;
        target.ivAvatar = null;
        target.etCommon = null;
        target.tvSend = null;
        target.refreshLayout = null;
    }
}
