/*
 * Single-method callback, invoked when a progress display is cancelled.
 */
package com.cynezo.app.advance.rxjava;

public interface ProgressCancelListener {

    void onCancelProgress();

}
