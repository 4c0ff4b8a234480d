/* Stand-in for smartrefresh (com.scwang.smartrefresh.layout.listener): both refresh and load-more callbacks. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
