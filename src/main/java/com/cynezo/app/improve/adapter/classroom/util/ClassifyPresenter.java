/*
 * Concrete BasePresenter whose getData returns without doing anything.
 */
package com.cynezo.app.improve.adapter.classroom.util;

public class ClassifyPresenter extends BasePresenter {

    @Override
    protected void getData() {

    }
}
