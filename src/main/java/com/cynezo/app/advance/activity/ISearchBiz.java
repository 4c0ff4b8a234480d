/*
 * Runs a keyword search, reporting success or failure through a listener.
 */
package com.cynezo.app.advance.activity;

/**
 *  业务处理：搜索查询内容
 **/
public interface ISearchBiz {

    void search(String keyWords,OnSearchListener listener);

}
