/*
 * Connects AudioPlayerActivity's view fields to the views of its layout and sends clicks back into
 * the activity. For each resource id, bind looks up the view in source through the finder, casts
 * it to the field's declared type and stores it on the target. Views that are also marked for the
 * click method get a debounced listener that calls target.onViewClicked with the clicked view.
 * unbind clears those same 33 fields, so bind must run once the layout exists and unbind once the
 * views are no longer wanted.
 */
package com.cynezo.app.need.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Generic over T so the binder also serves subclasses of AudioPlayerActivity; it assigns the
 * fields directly, so they cannot be private.
 */
public class AudioPlayerActivity$$ViewBinder<T extends AudioPlayerActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, which throws with the description string when
     * the id is absent, and castView, which throws the same way when the view is not of the
     * field's type. A layout missing any of these ids stops binding at that lookup and leaves all
     * later fields unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from the lookup to
        // the cast and, where present, to setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.wenhaotv, "field 'wenhaotv'");
        target.wenhaotv = finder.castView(view, R.id.wenhaotv, "field 'wenhaotv'");
        view = finder.findRequiredView(source, R.id.audio_back, "field 'audioBack' and method 'onViewClicked'");
        target.audioBack = finder.castView(view, R.id.audio_back, "field 'audioBack'");
        // The anonymous listener captures target, which is why target is declared final.
        // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
        // handled the current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // All clickable views share this one handler, so onViewClicked must branch on the
                // view's id to tell audio_back apart from audio_mark, audio_share and the rest.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.audio_mark, "field 'audioMark' and method 'onViewClicked'");
        target.audioMark = finder.castView(view, R.id.audio_mark, "field 'audioMark'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.audio_share, "field 'audioShare' and method 'onViewClicked'");
        target.audioShare = finder.castView(view, R.id.audio_share, "field 'audioShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.audio_ava, "field 'audioAva' and method 'onViewClicked'");
        target.audioAva = finder.castView(view, R.id.audio_ava, "field 'audioAva'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.audio_title, "field 'audioTitle' and method 'onViewClicked'");
        target.audioTitle = finder.castView(view, R.id.audio_title, "field 'audioTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two time labels and the progress bar are bound as fields only; no listener is
        // attached to them here.
        view = finder.findRequiredView(source, R.id.tv_time_for, "field 'tvTimeFor'");
        target.tvTimeFor = finder.castView(view, R.id.tv_time_for, "field 'tvTimeFor'");
        view = finder.findRequiredView(source, R.id.sb_music_progress, "field 'sbMusicProgress'");
        target.sbMusicProgress = finder.castView(view, R.id.sb_music_progress, "field 'sbMusicProgress'");
        view = finder.findRequiredView(source, R.id.tv_time_last, "field 'tvTimeLast'");
        target.tvTimeLast = finder.castView(view, R.id.tv_time_last, "field 'tvTimeLast'");
        view = finder.findRequiredView(source, R.id.audio_previous, "field 'audioPrevious' and method 'onViewClicked'");
        target.audioPrevious = finder.castView(view, R.id.audio_previous, "field 'audioPrevious'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_audio_play and audio_play are two distinct views: only audio_play, stored in
        // AudioPlay, gets a click listener, while ivAudioPlay is just held as a field.
        view = finder.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay'");
        target.ivAudioPlay = finder.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'");
        view = finder.findRequiredView(source, R.id.audio_play, "field 'AudioPlay' and method 'onViewClicked'");
        target.AudioPlay = finder.castView(view, R.id.audio_play, "field 'AudioPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.audio_next, "field 'audioNext' and method 'onViewClicked'");
        target.audioNext = finder.castView(view, R.id.audio_next, "field 'audioNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.audio_rv, "field 'audioRv'");
        target.audioRv = finder.castView(view, R.id.audio_rv, "field 'audioRv'");
        // bt_pay here and bt_pay_topic at the end are separate views that both reach
        // onViewClicked, each with its own id.
        view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
        target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
        target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
        view = finder.findRequiredView(source, R.id.rl_pop, "field 'rl_pop'");
        target.rl_pop = finder.castView(view, R.id.rl_pop, "field 'rl_pop'");
        view = finder.findRequiredView(source, R.id.iv_down_ppt, "field 'ivDownPpt'");
        target.ivDownPpt = finder.castView(view, R.id.iv_down_ppt, "field 'ivDownPpt'");
        view = finder.findRequiredView(source, R.id.tv_down_ppt, "field 'tvDownPpt'");
        target.tvDownPpt = finder.castView(view, R.id.tv_down_ppt, "field 'tvDownPpt'");
        view = finder.findRequiredView(source, R.id.ll_ppt, "field 'llPpt' and method 'onViewClicked'");
        target.llPpt = finder.castView(view, R.id.ll_ppt, "field 'llPpt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_im, "field 'llIm' and method 'onViewClicked'");
        target.llIm = finder.castView(view, R.id.ll_im, "field 'llIm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
        target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
        view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_price, "field 'bottomPrice'");
        target.bottomPrice = finder.castView(view, R.id.bottom_price, "field 'bottomPrice'");
        // ll_un_buy, ll_al_buy, icon_buy, tv_buy, av_load and ll_un_buy_topic are bound without
        // listeners; only their fields are set.
        view = finder.findRequiredView(source, R.id.ll_un_buy, "field 'llUnBuy'");
        target.llUnBuy = finder.castView(view, R.id.ll_un_buy, "field 'llUnBuy'");
        view = finder.findRequiredView(source, R.id.ll_al_buy, "field 'llAlBuy'");
        target.llAlBuy = finder.castView(view, R.id.ll_al_buy, "field 'llAlBuy'");
        view = finder.findRequiredView(source, R.id.icon_buy, "field 'iconBuy'");
        target.iconBuy = finder.castView(view, R.id.icon_buy, "field 'iconBuy'");
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
        target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
        view = finder.findRequiredView(source, R.id.av_load, "field 'av_load'");
        target.av_load = finder.castView(view, R.id.av_load, "field 'av_load'");
        view = finder.findRequiredView(source, R.id.ll_un_buy_topic, "field 'll_un_buy_topic'");
        target.ll_un_buy_topic = finder.castView(view, R.id.ll_un_buy_topic, "field 'll_un_buy_topic'");
        // bottom_state is both stored and clickable, so the same view object is reachable through
        // the field and arrives as the argument of onViewClicked.
        view = finder.findRequiredView(source, R.id.bottom_state, "field 'bottom_state' and method 'onViewClicked'");
        target.bottom_state = finder.castView(view, R.id.bottom_state, "field 'bottom_state'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_pay_topic, "field 'bt_pay_topic' and method 'onViewClicked'");
        target.bt_pay_topic = finder.castView(view, R.id.bt_pay_topic, "field 'bt_pay_topic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets each field assigned in bind back to null, in the same order, so the target drops its
     * references to the view tree. The listeners attached in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.wenhaotv = null;
        target.audioBack = null;
        target.audioMark = null;
        target.audioShare = null;
        target.audioAva = null;
        target.audioTitle = null;
        target.tvTimeFor = null;
        target.sbMusicProgress = null;
        target.tvTimeLast = null;
        target.audioPrevious = null;
        target.ivAudioPlay = null;
        target.AudioPlay = null;
        target.audioNext = null;
        target.audioRv = null;
        target.btPay = null;
        target.llPay = null;
        target.rl_pop = null;
        target.ivDownPpt = null;
        target.tvDownPpt = null;
        target.llPpt = null;
        target.llShare = null;
        target.llIm = null;
        target.ivCollect = null;
        target.llCollect = null;
        target.bottomPrice = null;
        target.llUnBuy = null;
        target.llAlBuy = null;
        target.iconBuy = null;
        target.tvBuy = null;
        target.av_load = null;
        target.ll_un_buy_topic = null;
        target.bottom_state = null;
        target.bt_pay_topic = null;
    }
}
