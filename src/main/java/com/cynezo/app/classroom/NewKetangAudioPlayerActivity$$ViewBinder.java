/*
 * Binds the views of NewKetangAudioPlayerActivity to its fields for ButterKnife and connects its
 * clicks. bind looks up each required id in source and casts the view into the matching target
 * field. For six of those views (back, avatar, title, previous, play and next) it also installs a
 * DebouncingOnClickListener that forwards the tap to target.onViewClicked. unbind nulls the same
 * thirteen fields, so the activity keeps no view references after teardown.
 */
package com.cynezo.app.classroom;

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

public class NewKetangAudioPlayerActivity$$ViewBinder<T extends NewKetangAudioPlayerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted text names the field
   * or method in that error. A layout without one of these thirteen ids therefore fails at bind
   * time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.audio_back, "field 'audioBack' and method 'onViewClicked'");
    target.audioBack = finder.castView(view, R.id.audio_back, "field 'audioBack'");
    // DebouncingOnClickListener drops a second tap that arrives in the same frame, so one tap
    // cannot run onViewClicked twice and start two tracks.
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
    // The play icon has no listener of its own. Taps are handled through audio_play, bound next,
    // whose id onViewClicked switches on.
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
    view = finder.findRequiredView(source, R.id.rl_pop, "field 'rl_pop'");
    target.rl_pop = finder.castView(view, R.id.rl_pop, "field 'rl_pop'");
    view = finder.findRequiredView(source, R.id.av_load, "field 'av_load'");
    target.av_load = finder.castView(view, R.id.av_load, "field 'av_load'");
  }

  /**
   * The fields are cleared in the same set that bind filled, so any later access to one of them
   * after unbind sees null.
   */
  @Override public void unbind(T target) {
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
