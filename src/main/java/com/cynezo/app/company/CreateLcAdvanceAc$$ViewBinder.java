/*
 * Wires the ten views of CreateLcAdvanceAc's layout into its fields and routes clicks to its
 * onClick. bind finds each view by id, casts it and stores it. Six views also get a listener that
 * forwards the click: the back icon, the date row, the time row, the share row, the save button
 * and the ll_create_lc container. The date, time and share text views and the title field get no
 * listener; the activity only writes into them or reads them. unbind nulls every field bind set.
 */
package com.cynezo.app.company;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateLcAdvanceAc$$ViewBinder<T extends CreateLcAdvanceAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the found view for each id that needs both a field assignment and a click
        // listener, so the cast field and the listener share one lookup.
        View view;
        // The message text is used only in the exception raised when the id is absent from the
        // inflated layout.
        view = (View) finder.findRequiredView(source, R.id.create_des_back, "field 'createDesBack' and method 'onClick'");
        target.createDesBack = finder.castView(view, R.id.create_des_back, "field 'createDesBack'");
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so
        // one tap calls target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are found and cast in one step; a type mismatch makes castView throw,
        // using the field name given here.
        target.createLectureTitle = finder.castView((View) finder.findRequiredView(source, R.id.create_lecture_title, "field 'createLectureTitle'"), R.id.create_lecture_title, "field 'createLectureTitle'");
        target.createLectureTvDate = finder.castView((View) finder.findRequiredView(source, R.id.create_lecture_tv_date, "field 'createLectureTvDate'"), R.id.create_lecture_tv_date, "field 'createLectureTvDate'");
        view = (View) finder.findRequiredView(source, R.id.create_lecture_select_date, "field 'createLectureSelectDate' and method 'onClick'");
        target.createLectureSelectDate = finder.castView(view, R.id.create_lecture_select_date, "field 'createLectureSelectDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.createLectureTvTimer = finder.castView((View) finder.findRequiredView(source, R.id.create_lecture_tv_timer, "field 'createLectureTvTimer'"), R.id.create_lecture_tv_timer, "field 'createLectureTvTimer'");
        view = (View) finder.findRequiredView(source, R.id.create_lecture_select_timer, "field 'createLectureSelectTimer' and method 'onClick'");
        target.createLectureSelectTimer = finder.castView(view, R.id.create_lecture_select_timer, "field 'createLectureSelectTimer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShare = finder.castView((View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'"), R.id.tv_share, "field 'tvShare'");
        // The share row opens the organization picker through onClick; tvShare, bound just above,
        // shows the chosen result.
        view = (View) finder.findRequiredView(source, R.id.create_lecture_select_share, "field 'createLectureSelectShare' and method 'onClick'");
        target.createLectureSelectShare = finder.castView(view, R.id.create_lecture_select_share, "field 'createLectureSelectShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.create_lecture_save, "field 'createLectureSave' and method 'onClick'");
        target.createLectureSave = finder.castView(view, R.id.create_lecture_save, "field 'createLectureSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The message names the field as ll_create_lc because it must match the field name in the
        // activity.
        view = (View) finder.findRequiredView(source, R.id.ll_create_lc, "field 'll_create_lc' and method 'onClick'");
        target.ll_create_lc = finder.castView(view, R.id.ll_create_lc, "field 'll_create_lc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Setting each field to null lets the activity drop its references to the views; the
        // listeners stay attached to the views.
        target.createDesBack = null;
        target.createLectureTitle = null;
        target.createLectureTvDate = null;
        target.createLectureSelectDate = null;
        target.createLectureTvTimer = null;
        target.createLectureSelectTimer = null;
        target.tvShare = null;
        target.createLectureSelectShare = null;
        target.createLectureSave = null;
        target.ll_create_lc = null;
    }
}
