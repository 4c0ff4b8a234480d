/*
 * Connects the evaluation screen's close button, send button, rating bar and text box to their
 * fields by view id, failing through findRequiredView if an id is absent from the layout, and
 * nulls all four fields on unbind.
 */
package com.cynezo.app.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class EvaluateActivity2$$ViewBinder<T extends EvaluateActivity2> implements ButterKnife.ViewBinder<T>{

        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.backClose = finder.castView((View) finder.findRequiredView(source, R.id.btn_back_close, "field 'backClose'"), R.id.btn_back_close, "field 'backClose'");
        target.send = finder.castView((View) finder.findRequiredView(source, R.id.discuss_send, "field 'send'"), R.id.discuss_send, "field 'send'");
        target.ratingBar = finder.castView((View) finder.findRequiredView(source, R.id.discuss_write_rbar, "field 'ratingBar'"), R.id.discuss_write_rbar, "field 'ratingBar'");
        target.writeEd = finder.castView((View) finder.findRequiredView(source, R.id.discuss_write_ed, "field 'writeEd'"), R.id.discuss_write_ed, "field 'writeEd'");
        }

        @Override
        public void unbind(T target) {
        // Nulling the fields on unbind keeps the activity from referring to views of a discarded
        // layout.
        target.backClose = null;
        target.send = null;
        target.ratingBar = null;
        target.writeEd = null;
        }

        }
