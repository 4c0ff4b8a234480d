/*
 * Connects ClassRoomChatHeadLayout to its inflated layout. bind looks up each view id in source
 * through the ButterKnife Finder, casts the view into the matching field of the target, and gives
 * each clickable view a listener that forwards to target.onWorkClick. unbind later clears the same
 * view fields, so the target no longer holds references to those views.
 */
package com.cynezo.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.util.FormerPdfViewpager;

/**
 * T lets the same binder fill any subclass of ClassRoomChatHeadLayout, because it only touches the
 * fields and the onWorkClick method declared there.
 */
public class ClassRoomChatHeadLayout$$ViewBinder<T extends ClassRoomChatHeadLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each lookup that needs both a field and a click listener, so the
        // listener goes on the same object that was just stored in the field.
        View view;
        // findRequiredView fails when the id is absent, so every id looked up here must exist in
        // the layout; the description string names the field and method in that failure.
        view = (View) finder.findRequiredView(source, R.id.ava, "field 'ava' and method 'onWorkClick'");
        target.ava = (ImageView) finder.castView(view, R.id.ava, "field 'ava'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before it
        // calls doClick. Every listener in this binder calls the one onWorkClick method, which
        // tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onWorkClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.update, "field 'update' and method 'onWorkClick'");
        target.update = (ImageView) finder.castView(view, R.id.update, "field 'update'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onWorkClick(v);
            }
        });
        // Views without a click handler are looked up and cast in one expression, since no
        // listener needs the found View afterwards.
        target.name_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_title, "field 'name_title'"), R.id.name_title, "field 'name_title'");
        view = (View) finder.findRequiredView(source, R.id.close, "field 'close' and method 'onWorkClick'");
        target.close = (ImageView) finder.castView(view, R.id.close, "field 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onWorkClick(v);
            }
        });
        target.viewpager = (FormerPdfViewpager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.llCrChatHeadContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_cr_chat_head_content, "field 'llCrChatHeadContent'"), R.id.ll_cr_chat_head_content, "field 'llCrChatHeadContent'");
        view = (View) finder.findRequiredView(source, R.id.linear_wifi, "field 'linearWifi' and method 'onWorkClick'");
        target.linearWifi = (LinearLayout) finder.castView(view, R.id.linear_wifi, "field 'linearWifi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onWorkClick(v);
            }
        });
        target.customProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.customProgressBar, "field 'customProgressBar'"), R.id.customProgressBar, "field 'customProgressBar'");
        target.linearPro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_pro, "field 'linearPro'"), R.id.linear_pro, "field 'linearPro'");
        target.numberOfPeople = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.number_of_people, "field 'numberOfPeople'"), R.id.number_of_people, "field 'numberOfPeople'");
        view = (View) finder.findRequiredView(source, R.id.rl_buy, "field 'rl_buy' and method 'onWorkClick'");
        target.rl_buy = (RelativeLayout) finder.castView(view, R.id.rl_buy, "field 'rl_buy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onWorkClick(v);
            }
        });
        // The guide view gets a listener but is stored in no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.guide, "method 'onWorkClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onWorkClick(v);
            }
        });
    }

    /**
     * Nulls the eleven fields that bind assigned; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.ava = null;
        target.update = null;
        target.name_title = null;
        target.close = null;
        target.viewpager = null;
        target.llCrChatHeadContent = null;
        target.linearWifi = null;
        target.customProgressBar = null;
        target.linearPro = null;
        target.numberOfPeople = null;
        target.rl_buy = null;
    }
}
