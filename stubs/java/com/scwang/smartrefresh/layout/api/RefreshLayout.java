/* Stand-in for smartrefresh (com.scwang.smartrefresh.layout.api): the refresh layout as its listeners see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishLoadMore();
}
