/*
 * Overrides only the request hook, so paging and display come unchanged from OpenFileFragment.
 */
package com.cynezo.app.company.fragment;

import com.cynezo.app.api.remote.CyneZoApi;
import com.loopj.android.http.TextHttpResponseHandler;

/**
 * 企业私有文件列表，除请求的是私有文件外与 OpenFileFragment 相同
 */
public class SelfFileFragment extends OpenFileFragment {

    @Override
    protected void requestPage(boolean isRefresh, int lastId, TextHttpResponseHandler handler) {
        // lastId is sent as text, so 25 becomes "25".
        CyneZoApi.getComSelfFile(isRefresh, lastId + "", handler);
    }
}
