/*
 * Receives the outcome of a keyword search: success or failure.
 */
package com.cynezo.app.advance.activity;

public interface OnSearchListener {
    void SearchSuccess();

    void SearchFail();
}
