/*
 * Binds the invite-list screen's views into the activity's package-visible fields through
 * ButterKnife's Finder, and clears them again later. bind looks up each required view by resource
 * id and casts it to the field's type. For the bottom bar and the back button it also installs a
 * click listener that forwards to the activity's onClick. unbind nulls every field that bind sets,
 * so the two methods must stay in step when a binding is added or removed.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateInviteListActivity$$ViewBinder<T extends com.cynezo.app.myschool.CreateInviteListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view is used twice: once for the field and once for the listener, so it is
        // looked up only one time.
        view = finder.findRequiredView(source, R.id.quiz_linear_bottom, "field 'quizLinearBottom' and method 'onClick'");
        target.quizLinearBottom = finder.castView(view, R.id.quiz_linear_bottom, "field 'quizLinearBottom'");
        // DebouncingOnClickListener drops clicks that arrive too quickly after one has already
        // been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
        target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnCommit = finder.castView(finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'"), R.id.btn_commit, "field 'btnCommit'");
        target.top = finder.castView(finder.findRequiredView(source, R.id.top, "field 'top'"), R.id.top, "field 'top'");
        // viewHen is declared as a plain View, so no castView step is needed.
        target.viewHen = finder.findRequiredView(source, R.id.view_hen, "field 'viewHen'");
        target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    }

    @Override
    public void unbind(T target) {
        // Releases each view reference so the activity no longer holds views after unbinding.
        target.quizLinearBottom = null;
        target.btnBackClose = null;
        target.tvTitle = null;
        target.btnCommit = null;
        target.top = null;
        target.viewHen = null;
        target.listview = null;
        target.num = null;
    }
}
