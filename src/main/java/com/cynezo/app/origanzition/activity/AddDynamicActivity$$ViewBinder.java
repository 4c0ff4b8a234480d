/*
 * Binds the views of AddDynamicActivity's layout to its fields and sends clicks on the close and
 * commit buttons to onViewClicked. bind looks up each view by id, casts it and stores it. unbind
 * nulls the same six fields, so the activity stops holding the views once they are released.
 */
package com.cynezo.app.origanzition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class AddDynamicActivity$$ViewBinder<T extends AddDynamicActivity> implements ButterKnife.ViewBinder<T> {
    public AddDynamicActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is missing, so the layout
        // must contain every id used here.
        View view = (View)finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onViewClicked'");
        target.btnBackClose = (Button)finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // The commit button gets its own debounced listener that routes to the same onViewClicked,
        // which tells the two apart by view id.
        View view2 = (View)finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = (Button)finder.castView(view2, R.id.btn_commit, "field 'btnCommit'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etQuestion = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'"), R.id.et_question, "field 'etQuestion'");
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.tvInputNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'"), R.id.tv_input_num, "field 'tvInputNum'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields bind sets; keep both lists in step when a view is added or
        // removed.
        target.btnBackClose = null;
        target.tvTitle = null;
        target.btnCommit = null;
        target.etQuestion = null;
        target.recyclerView = null;
        target.tvInputNum = null;
    }
}
