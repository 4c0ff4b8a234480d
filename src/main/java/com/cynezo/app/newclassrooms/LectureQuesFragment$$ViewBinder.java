/*
 * Binds the four views of LectureQuesFragment from its inflated layout. bind looks up each id as a
 * required view, casts it to the field's declared type and stores it on the target. unbind clears
 * those same fields so the fragment keeps no view references, and the fragment's null checks on
 * mRefreshLayout and line_null rely on this. The quoted field names let ButterKnife name the field
 * when a view is missing or has the wrong type.
 */
package com.cynezo.app.newclassrooms;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class LectureQuesFragment$$ViewBinder<T extends LectureQuesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; only the cast result is kept on the target.
        View view;
        view = finder.findRequiredView(source, R.id.lecture_ques_lv, "field 'mListView'");
        target.mListView = (RecyclerView) finder.castView(view, R.id.lecture_ques_lv, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.lecture_ques_rv, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView(view, R.id.lecture_ques_rv,
                "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
        target.line_null = (LinearLayout) finder.castView(view, R.id.line_null, "field 'line_null'");
        view = finder.findRequiredView(source, R.id.tiwen, "field 'tiwen'");
        target.tiwen = (ImageView) finder.castView(view, R.id.tiwen, "field 'tiwen'");
    }

    @Override public void unbind(T target) {
        target.mListView = null;
        target.mRefreshLayout = null;
        target.line_null = null;
        target.tiwen = null;
    }
}
