/*
 * Binds the player screen's views into the target activity's fields by resource id, and fails
 * through the finder when a required view is missing or has the wrong type. Clicks on six of them
 * (back, cover, title, previous, the play area and next) go through a debouncing listener to the
 * activity's single onViewClicked handler. unbind sets each of the thirteen fields bound here back
 * to null, so the activity stops holding the views.
 */
package com.cynezo.app.newui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class EXKetangAudioPlayerActivity$$ViewBinder<T extends EXKetangAudioPlayerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each clickable id, so each listener goes on the same view whose field
        // was just assigned.
        View view;
        // The description string only names the field and method in the error raised when the id
        // is absent or the view cannot be cast.
        view = finder.findRequiredView(source, R.id.audio_back, "field 'audioBack' and method 'onViewClicked'");
        target.audioBack = finder.castView(view, R.id.audio_back, "field 'audioBack'");
        // The debouncing listener ignores a click that follows too quickly on one already being
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.audio_ava, "field 'audioAva' and method 'onViewClicked'");
        target.audioAva = finder.castView(view, R.id.audio_ava, "field 'audioAva'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.audio_title, "field 'audioTitle' and method 'onViewClicked'");
        target.audioTitle = finder.castView(view, R.id.audio_title, "field 'audioTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one step and get no listener; a missing id
        // still fails the whole bind.
        target.tvTimeFor = finder.castView(finder.findRequiredView(source, R.id.tv_time_for, "field 'tvTimeFor'"), R.id.tv_time_for, "field 'tvTimeFor'");
        target.sbMusicProgress = finder.castView(finder.findRequiredView(source, R.id.sb_music_progress, "field 'sbMusicProgress'"), R.id.sb_music_progress, "field 'sbMusicProgress'");
        target.tvTimeLast = finder.castView(finder.findRequiredView(source, R.id.tv_time_last, "field 'tvTimeLast'"), R.id.tv_time_last, "field 'tvTimeLast'");
        view = finder.findRequiredView(source, R.id.audio_previous, "field 'audioPrevious' and method 'onViewClicked'");
        target.audioPrevious = finder.castView(view, R.id.audio_previous, "field 'audioPrevious'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAudioPlay = finder.castView(finder.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay'"), R.id.iv_audio_play, "field 'ivAudioPlay'");
        // The click listener goes on the AudioPlay layout, not on ivAudioPlay, so onViewClicked
        // receives the layout's id.
        view = finder.findRequiredView(source, R.id.audio_play, "field 'AudioPlay' and method 'onViewClicked'");
        target.AudioPlay = finder.castView(view, R.id.audio_play, "field 'AudioPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.audio_next, "field 'audioNext' and method 'onViewClicked'");
        target.audioNext = finder.castView(view, R.id.audio_next, "field 'audioNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.audioRv = finder.castView(finder.findRequiredView(source, R.id.audio_rv, "field 'audioRv'"), R.id.audio_rv, "field 'audioRv'");
        target.rl_pop = finder.castView(finder.findRequiredView(source, R.id.rl_pop, "field 'rl_pop'"), R.id.rl_pop, "field 'rl_pop'");
        target.av_load = finder.castView(finder.findRequiredView(source, R.id.av_load, "field 'av_load'"), R.id.av_load, "field 'av_load'");
    }

    /**
     * After this runs, each of these fields reads null, so any later callback that touches a view
     * on the target would hit null.
     */
    @Override
    public void unbind(T target) {
        target.audioBack = null;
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
        target.rl_pop = null;
        target.av_load = null;
    }
}
