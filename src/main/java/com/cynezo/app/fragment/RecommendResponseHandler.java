/*
 * Handles the recommend feed response for RecommendFragment by writing straight into its fields.
 * On success it parses the body into RecommendBean with AppContext's Gson, copies the item count
 * and integral_complete_recommend into the fragment, and renders through handleData. The refresh
 * spinner stops one second later, and a school image dialog appears while isShowDialog is still
 * set. Failures, and any exception thrown while handling a success, stop the spinner.
 */
package com.cynezo.app.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.cynezo.app.AppContext;
import com.cynezo.app.bean.RecommendBean;
import com.cynezo.app.myschool.HomeSchoolActivity;
import com.cynezo.app.myschool.bean.address.SchoolBean;
import com.cynezo.app.util.CommonDialogHelper;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

class RecommendResponseHandler extends TextHttpResponseHandler {
    final RecommendFragment recommendFragment;

    RecommendResponseHandler(RecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        ErrorBeanUtil.getErrorMessage(responseString);
        if (this.recommendFragment.myRefresh != null) {
            this.recommendFragment.myRefresh.setRefreshing(false);
        }
    }

    public void onSuccess(int i, Header[] headers, String responseString) {
        try {
            // The token resolves to RecommendBean itself, so Gson builds that class directly.
            Type type = new RecommendTypeToken(this).getType();
            this.recommendFragment.bean = (RecommendBean) AppContext.createGson().fromJson(responseString, type);
            if (this.recommendFragment.bean != null) {
                // A null content list throws here; the catch then sends control to onFailure.
                this.recommendFragment.ShowCount = this.recommendFragment.bean.getContent_data().size();
                this.recommendFragment.writeInfoPic = this.recommendFragment.bean.getIntegral_complete_recommend();
                this.recommendFragment.handleData(this.recommendFragment.bean, this.recommendFragment.isShow);
                if (this.recommendFragment.myRefresh != null) {
                    // RefreshStopRunnable reads myRefresh again when it runs a second later.
                    this.recommendFragment.myRefresh.postDelayed(new RefreshStopRunnable(this), 1000);
                }
                SchoolBean schoolBean = this.recommendFragment.bean.getSchool_info();
                if (schoolBean != null && !TextUtils.isEmpty(schoolBean.getPic()) && this.recommendFragment.isShowDialog) {
                    // The flag is cleared before the dialog opens, so later responses show no
                    // further dialog.
                    this.recommendFragment.isShowDialog = false;
                    CommonDialogHelper.getInstance().getImageDialog(this.recommendFragment.getActivity(), schoolBean.getPic(), () -> {
                        Intent intent = new Intent();
                        intent.setClass(recommendFragment.getActivity(), HomeSchoolActivity.class);
                        intent.putExtra("cmy_id", schoolBean.getCmy_id());
                        // Both the cmy_id and id extras carry the school's cmy_id.
                        intent.putExtra("id", schoolBean.getCmy_id());
                        intent.putExtra("contract_id", schoolBean.getContract_id());
                        recommendFragment.getActivity().startActivity(intent);
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Going through onFailure means the spinner also stops when parsing or rendering
            // throws.
            onFailure(i, headers, responseString, e);
        }
    }
}
