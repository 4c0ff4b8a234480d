/*
 * Relays user actions from a search screen to its view and search logic. search shows a loading
 * state, passes the view's keywords to SearchBiz, and hides loading on either success or failure.
 * clear and finishAc only forward to the view.
 */
package com.cynezo.app.advance.activity;

public class SearchPresenter {
    ISearchView searchView;
    SearchBiz searchBiz = new SearchBiz();

    public SearchPresenter(ISearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * 搜索
     */
    public void search() {
        searchView.showLoading();
        searchBiz.search(searchView.getSearchKeyWords(), new OnSearchListener() {
            @Override
            public void SearchSuccess() {
                searchView.hideLoading();
            }

            @Override
            public void SearchFail() {
                searchView.hideLoading();
            }
        });
    }

    /**
     * 删除内容
      */
    public void clear(){
        searchView.onDeleteText();
    }

    /**
     * 返回
     */
    public void finishAc(){
        searchView.onFinishActivity();
    }
}
