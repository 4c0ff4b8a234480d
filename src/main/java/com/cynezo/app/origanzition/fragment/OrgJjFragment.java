/*
 * Fills two text views for the org_id passed in the arguments. The views are bound in
 * onCreateView. onViewCreated then requests member data and, on success, writes the creation time
 * and description of the first org_info entry into them, and onDestroyView unbinds.
 */
package com.cynezo.app.origanzition.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.origanzition.bean.OrgMemberBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrgJjFragment extends Fragment {
    @Bind(R.id.cjsj_tv)
    TextView cjsjTv;
    @Bind(R.id.xq_tv)
    TextView xqTv;
    private String org_id;
    private String is_have_org;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_org_jj, container, false);
        // Binding here fills cjsjTv and xqTv before onViewCreated starts the request that writes
        // to them.
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            org_id = arguments.getString("org_id");
        }
        // With no org_id no request is sent and both views keep their layout text.
        if(!TextUtils.isEmpty(org_id)) {
            CyneZoDataApi.getMemberInfos(org_id, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    OrgMemberBean orgMemberBean = JSON.parseObject(responseString, OrgMemberBean.class);
                    List<CompanyContactBean> org_info = orgMemberBean.getOrg_info();
                    is_have_org = orgMemberBean.getIs_have_org();
                    // After onDestroyView unbinds, cjsjTv is null, so a late response returns here
                    // without touching the views.
                    if (cjsjTv == null) {
                        return;
                    }
                    // Only the first org_info entry is read.
                    String createTime = org_info.get(0).getAdd_time();
                    String description = org_info.get(0).getDescription();
                    if (!TextUtils.isEmpty(createTime)) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy MM/dd ");
                        // add_time is taken as seconds and multiplied into milliseconds, e.g.
                        // "1500000000" becomes 1500000000000, then formatted as year, then
                        // month/day, with a trailing space.
                        Long org_time = new Long(createTime) * 1000L;
                        String time = format.format(org_time);
                        cjsjTv.setText("创建时间: " + time);

                    }
                    // An empty description leaves xqTv unchanged.
                    if (!TextUtils.isEmpty(description)) {
                        xqTv.setText(description);
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);
                }
            });

        }
    }


    /**
     * Unbinding nulls both view fields, which the null check in the response handler relies on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
