/* Stand-in for xrecyclerview (com.jcodecraeer.xrecyclerview): callback that drives an app-supplied load-more footer. */
package com.jcodecraeer.xrecyclerview;

import android.view.View;

public interface CustomFooterViewCallBack {
    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
