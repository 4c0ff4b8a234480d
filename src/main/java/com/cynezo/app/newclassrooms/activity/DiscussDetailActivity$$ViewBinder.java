/*
 * Connects the fields of DiscussDetailActivity to the views in its content and sends their clicks
 * to its onClick. For each id, bind looks up a required view in source through the Finder and
 * casts it into the matching field of target. For seventeen of the thirty-three views it also
 * attaches a DebouncingOnClickListener that forwards to target.onClick. unbind nulls the same
 * thirty-three fields afterwards. The two methods must stay in step, so a field added to bind
 * needs a matching null assignment in unbind, and every view given a listener needs a case for its
 * id in the activity's onClick switch.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Binds views for DiscussDetailActivity or any subclass, since T is bounded by it. The fields it
 * writes are package-private in that activity, which is why this binder sits in the same package.
 */
public class DiscussDetailActivity$$ViewBinder<T extends DiscussDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up views in source, which the Finder treats as the root to search, and writes them
     * straight into target's fields in order. The first missing or wrongly typed view throws,
     * leaving every later field unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached before the variable is
        // reassigned, so it always lands on the view just found.
        View view;
        // The description string only feeds the error message when the id is absent from the
        // layout. It names the field and whether a click method is bound to it.
        view = finder.findRequiredView(source, R.id.recruit_com_back, "field 'recruitComBack' and method 'onClick'");
        // castView casts to the field's declared type, here ImageView. If the layout puts a
        // different view type under this id, binding fails here instead of at first use.
        target.recruitComBack = finder.castView(view, R.id.recruit_com_back, "field 'recruitComBack'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onClick, which tells the views apart by id,
                // so the id attached here must match a case in that switch.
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
        // share and discuss_com_share are two separate views. onClick handles both ids in one
        // case, so either one opens the same share sheet.
        view = finder.findRequiredView(source, R.id.share, "field 'Share' and method 'onClick'");
        target.Share = finder.castView(view, R.id.share, "field 'Share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.discuss_com_delete, "field 'discussComDelete' and method 'onClick'");
        target.discussComDelete = finder.castView(view, R.id.discuss_com_delete, "field 'discussComDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delete, "field 'Delete' and method 'onClick'");
        target.Delete = finder.castView(view, R.id.delete, "field 'Delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title and count views carry no listener. They are only stored for the activity to
        // fill in after loading.
        view = finder.findRequiredView(source, R.id.discuss_item_title, "field 'discussItemTitle'");
        target.discussItemTitle = finder.castView(view, R.id.discuss_item_title, "field 'discussItemTitle'");
        view = finder.findRequiredView(source, R.id.discuss_item_num, "field 'discussItemNum'");
        target.discussItemNum = finder.castView(view, R.id.discuss_item_num, "field 'discussItemNum'");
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
        view = finder.findRequiredView(source, R.id.discuss_item_name, "field 'discussItemName'");
        target.discussItemName = finder.castView(view, R.id.discuss_item_name, "field 'discussItemName'");
        view = finder.findRequiredView(source, R.id.discuss_item_time, "field 'discussItemTime'");
        target.discussItemTime = finder.castView(view, R.id.discuss_item_time, "field 'discussItemTime'");
        // setTextInfos appends text blocks to this container. The field name keeps the id's
        // underscores.
        view = finder.findRequiredView(source, R.id.discuss_item_content_ll, "field 'discuss_item_content_ll'");
        target.discuss_item_content_ll = finder.castView(view, R.id.discuss_item_content_ll, "field 'discuss_item_content_ll'");
        view = finder.findRequiredView(source, R.id.discuss_item_text, "field 'discussItemText'");
        target.discussItemText = finder.castView(view, R.id.discuss_item_text, "field 'discussItemText'");
        view = finder.findRequiredView(source, R.id.discuss_zan, "field 'discussZan'");
        target.discussZan = finder.castView(view, R.id.discuss_zan, "field 'discussZan'");
        view = finder.findRequiredView(source, R.id.discuss_zan_num, "field 'discussZanNum'");
        target.discussZanNum = finder.castView(view, R.id.discuss_zan_num, "field 'discussZanNum'");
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
        view = finder.findRequiredView(source, R.id.voice_name, "field 'voiceName'");
        target.voiceName = finder.castView(view, R.id.voice_name, "field 'voiceName'");
        view = finder.findRequiredView(source, R.id.voice_gs, "field 'voiceGs'");
        target.voiceGs = finder.castView(view, R.id.voice_gs, "field 'voiceGs'");
        // The field name differs from the id. The view lives under iv_layout_cr_record_bg, and
        // onClick matches that id to start or stop voice playback.
        view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'voiceIv' and method 'onClick'");
        target.voiceIv = finder.castView(view, R.id.iv_layout_cr_record_bg, "field 'voiceIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This progress bar is handed to the player in startRecord and reset to zero by
        // isStartPlay.
        view = finder.findRequiredView(source, R.id.firstBar, "field 'firstBar'");
        target.firstBar = finder.castView(view, R.id.firstBar, "field 'firstBar'");
        view = finder.findRequiredView(source, R.id.voice_time, "field 'voiceTime'");
        target.voiceTime = finder.castView(view, R.id.voice_time, "field 'voiceTime'");
        view = finder.findRequiredView(source, R.id.voice_times, "field 'voice_times'");
        target.voice_times = finder.castView(view, R.id.voice_times, "field 'voice_times'");
        // hideSv, llExpend and voiceLl are bound without listeners. Of these, only voiceLl is
        // switched by the activity, between the text and voice layouts.
        view = finder.findRequiredView(source, R.id.hide_sv, "field 'hideSv'");
        target.hideSv = finder.castView(view, R.id.hide_sv, "field 'hideSv'");
        view = finder.findRequiredView(source, R.id.ll_expend, "field 'llExpend'");
        target.llExpend = finder.castView(view, R.id.ll_expend, "field 'llExpend'");
        view = finder.findRequiredView(source, R.id.voice_ll, "field 'voiceLl'");
        target.voiceLl = finder.castView(view, R.id.voice_ll, "field 'voiceLl'");
        // btn_invite and btn_partake both check login in onClick before opening their screens.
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
        // llItemNum opens the same discussion list as discussItemLl.
        view = finder.findRequiredView(source, R.id.ll_item_num, "field 'llItemNum' and method 'onClick'");
        target.llItemNum = finder.castView(view, R.id.ll_item_num, "field 'llItemNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recruitComBack = null;
        target.discussComShare = null;
        target.Share = null;
        target.discussComDelete = null;
        target.Delete = null;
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
    }
}
