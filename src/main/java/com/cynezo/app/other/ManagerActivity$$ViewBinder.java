/*
 * Binds ten views of ManagerActivity's form to their fields and gives each one a click listener
 * that forwards to the activity's single onClick(View), which then branches on the view id. Each
 * view is looked up as required and cast to its field's type, and the error text names both the
 * field and onClick. The listeners are ButterKnife's DebouncingOnClickListener, which drops a
 * click that arrives before the main thread has finished with the previous one.
 */
package com.cynezo.app.other;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ManagerActivity$$ViewBinder<T extends ManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back arrow; ManagerActivity finishes when it is clicked.
        view = finder.findRequiredView(source, R.id.create_des_back, "field 'createDesBack' and method 'onClick'");
        target.createDesBack = finder.castView(view, R.id.create_des_back, "field 'createDesBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title is bound as an EditText, and its click branch in ManagerActivity is empty, so
        // this listener only feeds the shared onClick.
        view = finder.findRequiredView(source, R.id.create_lecture_title, "field 'createLectureTitle' and method 'onClick'");
        target.createLectureTitle = finder.castView(view, R.id.create_lecture_title, "field 'createLectureTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Row layouts such as llCreateLc also get listeners, even though their onClick branches do
        // nothing.
        view = finder.findRequiredView(source, R.id.ll_create_lc, "field 'llCreateLc' and method 'onClick'");
        target.llCreateLc = finder.castView(view, R.id.ll_create_lc, "field 'llCreateLc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Clicking the person name text starts CreateSearchActivity for a result; the chosen name
        // later comes back through onActivityResult and is written into this view.
        view = finder.findRequiredView(source, R.id.create_et_name, "field 'createEtName' and method 'onClick'");
        target.createEtName = finder.castView(view, R.id.create_et_name, "field 'createEtName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.create_lecture_name, "field 'createLectureName' and method 'onClick'");
        target.createLectureName = finder.castView(view, R.id.create_lecture_name, "field 'createLectureName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The point field is an EditText whose text CreateLecture reads; its click, like those of
        // the neighbouring rows, falls into an empty branch.
        view = finder.findRequiredView(source, R.id.create_et_point, "field 'createEtPoint' and method 'onClick'");
        target.createEtPoint = finder.castView(view, R.id.create_et_point, "field 'createEtPoint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.create_lecture_point, "field 'createLecturePoint' and method 'onClick'");
        target.createLecturePoint = finder.castView(view, R.id.create_lecture_point, "field 'createLecturePoint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Clicking the share-type text opens the wheel dialog that picks the type sent with the
        // new entry.
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.create_lecture_select_share, "field 'createLectureSelectShare' and method 'onClick'");
        target.createLectureSelectShare = finder.castView(view, R.id.create_lecture_select_share, "field 'createLectureSelectShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The save button triggers CreateLecture, which ManagerActivity throttles to one call per
        // second on top of this debouncing.
        view = finder.findRequiredView(source, R.id.create_lecture_save, "field 'createLectureSave' and method 'onClick'");
        target.createLectureSave = finder.castView(view, R.id.create_lecture_save, "field 'createLectureSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets each of the ten fields assigned in bind back to null.
     */
    @Override public void unbind(T target) {
        target.createDesBack = null;
        target.createLectureTitle = null;
        target.llCreateLc = null;
        target.createEtName = null;
        target.createLectureName = null;
        target.createEtPoint = null;
        target.createLecturePoint = null;
        target.tvShare = null;
        target.createLectureSelectShare = null;
        target.createLectureSave = null;
    }
}
