/*
 * Stops the recommend fragment's refresh spinner when run; RecommendResponseHandler posts it with
 * a delay after a successful load.
 */
package com.cynezo.app.fragment;

class RefreshStopRunnable implements Runnable {
    final RecommendResponseHandler handler;

    RefreshStopRunnable(RecommendResponseHandler recommendResponseHandler) {
        this.handler = recommendResponseHandler;
    }

    public void run() {
        this.handler.recommendFragment.myRefresh.setRefreshing(false);
    }
}
