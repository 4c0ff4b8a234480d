/*
 * Connects SettingNickNameActivity to its layout. bind looks up the back button, nickname field,
 * clear icon and confirm view by resource id and stores each one in the matching field of the
 * target. It gives the three clickable views a DebouncingOnClickListener that passes the clicked
 * view to target.onViewClicked, which then branches on the view id. The quoted description strings
 * only label the field or method in the error raised when a required view is absent. unbind clears
 * the same four fields so the activity no longer holds the views.
 */
package com.cynezo.app.newregister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SettingNickNameActivity$$ViewBinder<T extends com.cynezo.app.newregister.SettingNickNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.backbtn, "field 'backbtn' and method 'onViewClicked'");
        target.backbtn = finder.castView(view, R.id.backbtn, "field 'backbtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The nickname field gets no click listener here; its behaviour comes from the TextWatcher
        // the activity adds after binding.
        target.nicknameEt = finder.castView(finder.findRequiredView(source, R.id.nickname_et, "field 'nicknameEt'"), R.id.nickname_et, "field 'nicknameEt'");
        view = finder.findRequiredView(source, R.id.clear_icon, "field 'clearIcon' and method 'onViewClicked'");
        target.clearIcon = finder.castView(view, R.id.clear_icon, "field 'clearIcon'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.hasok_btn, "field 'hasokBtn' and method 'onViewClicked'");
        target.hasokBtn = finder.castView(view, R.id.hasok_btn, "field 'hasokBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.backbtn = null;
        target.nicknameEt = null;
        target.clearIcon = null;
        target.hasokBtn = null;
    }
}
