/*
 * Lists the members of the org_id passed in the arguments in a RecyclerView. initData calls
 * getData, and so does onResume when a saved flag asks for it. getData requests member info,
 * stores each member in the local UserDao contact store, sorts the list with fillAndSortData and
 * installs a new MemberRvAdapter.
 */
package com.cynezo.app.origanzition.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.origanzition.adapter.MemberRvAdapter;
import com.cynezo.app.origanzition.bean.OrgMemberBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrgMemberFragment extends BaseFragment {

    @Bind(R.id.lv_member)
    RecyclerView lvMember;
    private String org_id;
    private UserDao userDao;


    @Override
    protected int getLayoutId() {
        return R.layout.org_member_fragment;
    }


    @Override
    public void initView(View view) {
        // userDao is created here and used by each successful getData response.
        userDao = new UserDao(getActivity());
        lvMember.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle arguments = getArguments();
        if (arguments != null) {
            org_id = arguments.getString("org_id");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The "refreshOrgMember" flag is cleared before reloading, so one set flag causes one
        // reload; while it is false, resuming does not refetch.
        if (SpUtils.getBoolean(getActivity(), "refreshOrgMember", false)) {
            SpUtils.saveBoolean(getActivity(), "refreshOrgMember", false);
            getData();
        }
    }

    @Override
    public void initData() {
        getData();
    }

    public void getData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                OrgMemberBean orgMemberBean = JSON.parseObject(responseString, OrgMemberBean.class);
                final List<CompanyContactBean> userInfo = orgMemberBean.getUser_info();
                // Each member's userid, nickname and avatar are saved or updated in the local
                // contact store before the list is sorted and shown.
                for (CompanyContactBean bean : userInfo) {
                    userDao.saveOrUpdateContact(bean.getUserid(), bean.getNickname(),bean.getAvatar());
                }

                fillAndSortData(userInfo);
                // A new adapter replaces the old one on every successful load, carrying the sorted
                // list and org_id.
                MemberRvAdapter memberRvAdapter = new MemberRvAdapter(userInfo, getActivity(), org_id);
                lvMember.setAdapter(memberRvAdapter);

            }

            // Failures are ignored, so the list keeps whatever it showed before.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        // Without an org_id no request is made and the list stays as it was.
        if (!TextUtils.isEmpty(org_id)) {
            CyneZoDataApi.getMemberInfos(org_id, handler);

        }
    }


    /**
     * 按首字母和昵称对成员排序，"#" 排在最后
     */
    private void fillAndSortData(List<CompanyContactBean> user_info) {
        //对数据进行排序
        Collections.sort(user_info, new Comparator<CompanyContactBean>() {
            @Override
            public int compare(CompanyContactBean o1, CompanyContactBean o2) {

                //首字母相同时按昵称排序
                if (o1.getInitialLetter().equals(o2.getInitialLetter())) {
                    // String.compareTo orders nicknames by character code, so it is
                    // case-sensitive.
                    return o1.getNickname().compareTo(o2.getNickname());
                } else {
                    // Otherwise "#" goes after any other initial and the rest compare as strings,
                    // e.g. initials "B", "#", "A" end up as A, B, #.
                    if ("#".equals(o1.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(o2.getInitialLetter())) {
                        return -1;
                    } else {
                        return o1.getInitialLetter().compareTo(o2.getInitialLetter());
                    }
                }

            }
        });

    }

}
