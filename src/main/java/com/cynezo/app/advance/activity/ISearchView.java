/*
 * View callbacks: close the screen, clear input, read keywords, toggle a loading indicator.
 */
package com.cynezo.app.advance.activity;

public interface ISearchView {
    void onFinishActivity();

    void onDeleteText();

    String getSearchKeyWords();

    void showLoading();

    void hideLoading();
}
