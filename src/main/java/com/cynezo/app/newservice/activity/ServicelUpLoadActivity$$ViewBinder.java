/*
 * Connects ServicelUpLoadActivity's annotated view fields and its click handler to the views of a
 * layout. bind finds each view by id in source through the finder, casts it to the field's type
 * and stores it on target. The back icon, the visibility row and the finish button also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind clears the same eleven
 * fields, so bind must run once the layout is in place and unbind undoes it field for field.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The bound T lets this binder serve subclasses of the activity too, since every field is reached
 * through target.
 */
public class ServicelUpLoadActivity$$ViewBinder<T extends ServicelUpLoadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each id that needs both a field and a listener, so the listener goes
        // on the exact view just stored.
        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so rapid taps do not reach onViewClicked twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
        target.companyFileLogo = finder.castView(finder.findRequiredView(source, R.id.company_file_logo, "field 'companyFileLogo'"), R.id.company_file_logo, "field 'companyFileLogo'");
        target.companyTitle = finder.castView(finder.findRequiredView(source, R.id.company_title, "field 'companyTitle'"), R.id.company_title, "field 'companyTitle'");
        target.companyFileSize = finder.castView(finder.findRequiredView(source, R.id.company_file_size, "field 'companyFileSize'"), R.id.company_file_size, "field 'companyFileSize'");
        target.companyBlue = finder.castView(finder.findRequiredView(source, R.id.company_blue, "field 'companyBlue'"), R.id.company_blue, "field 'companyBlue'");
        target.imageNextsiz = finder.castView(finder.findRequiredView(source, R.id.image_nextsiz, "field 'imageNextsiz'"), R.id.image_nextsiz, "field 'imageNextsiz'");
        target.tvDoAsks = finder.castView(finder.findRequiredView(source, R.id.tv_do_asks, "field 'tvDoAsks'"), R.id.tv_do_asks, "field 'tvDoAsks'");
        // The visibility row shares the one handler; onViewClicked tells the three sources apart
        // by view id.
        view = finder.findRequiredView(source, R.id.answers_accept, "field 'answersAccept' and method 'onViewClicked'");
        target.answersAccept = finder.castView(view, R.id.answers_accept, "field 'answersAccept'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
        target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // companyFileLl gets a field but no listener.
        target.companyFileLl = finder.castView(finder.findRequiredView(source, R.id.company_file_ll, "field 'companyFileLl'"), R.id.company_file_ll, "field 'companyFileLl'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the view tree; any later use of
        // them sees null.
        target.baseBack = null;
        target.baseTitle = null;
        target.companyFileLogo = null;
        target.companyTitle = null;
        target.companyFileSize = null;
        target.companyBlue = null;
        target.imageNextsiz = null;
        target.tvDoAsks = null;
        target.answersAccept = null;
        target.btnOver = null;
        target.companyFileLl = null;
    }
}
