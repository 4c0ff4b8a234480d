/*
 * Connects the AdvanceTitleHolder header row to its layout. bind finds nine views: the text views
 * for title, description, start time and both durations, the play and pause image buttons, and the
 * progress seek bar. Each view is cast to the field's type and stored. unbind nulls every field
 * again. The holder's constructor calls this binding first, before it touches any of the views.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PastBottomAdapter$AdvanceTitleHolder$$ViewBinder<T extends PastBottomAdapter.AdvanceTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advance_bottom_title, "field 'advanceBottomTitle'");
    target.advanceBottomTitle = finder.castView(view, R.id.advance_bottom_title, "field 'advanceBottomTitle'");
    view = finder.findRequiredView(source, R.id.advance_bottom_desc, "field 'advanceBottomDesc'");
    target.advanceBottomDesc = finder.castView(view, R.id.advance_bottom_desc, "field 'advanceBottomDesc'");
    // The field Title is filled from advance_bottom_title2, not from an id named title; it is the
    // label that setData shows or hides by discussion-point count.
    view = finder.findRequiredView(source, R.id.advance_bottom_title2, "field 'Title'");
    target.Title = finder.castView(view, R.id.advance_bottom_title2, "field 'Title'");
    view = finder.findRequiredView(source, R.id.time, "field 'Time'");
    target.Time = finder.castView(view, R.id.time, "field 'Time'");
    view = finder.findRequiredView(source, R.id.bt_play, "field 'btPlay'");
    target.btPlay = finder.castView(view, R.id.bt_play, "field 'btPlay'");
    view = finder.findRequiredView(source, R.id.bt_pause, "field 'btPause'");
    target.btPause = finder.castView(view, R.id.bt_pause, "field 'btPause'");
    view = finder.findRequiredView(source, R.id.tv_timed, "field 'tvTimed'");
    target.tvTimed = finder.castView(view, R.id.tv_timed, "field 'tvTimed'");
    // The seek bar bound here is the one handed to each PlayerPast and given the
    // SeekBarChangeEvent listener.
    view = finder.findRequiredView(source, R.id.sb_music_progress, "field 'sbMusicProgress'");
    target.sbMusicProgress = finder.castView(view, R.id.sb_music_progress, "field 'sbMusicProgress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.advanceBottomTitle = null;
    target.advanceBottomDesc = null;
    target.Title = null;
    target.Time = null;
    target.btPlay = null;
    target.btPause = null;
    target.tvTimed = null;
    target.sbMusicProgress = null;
    target.tvTime = null;
  }
}
