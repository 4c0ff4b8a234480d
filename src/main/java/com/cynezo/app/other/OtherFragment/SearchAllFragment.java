/*
 * "All" tab of ClassRommSearchActivity: shows mixed search results in a ListView whose header
 * holds a nested list of matching members. onResume registers a text-change listener on the host.
 * Each change runs CyneZoApi.classRoomSearch behind a wait dialog. On success, the result is
 * parsed into ClassRommSearchBean and fed to a new SearchManyItem adapter. The header is shown or
 * removed by member_count, and the member list is refilled for UserViewAdapter, whose ListView is
 * then stretched to full height. The header's "look all" control switches the host pager, and
 * tapping a member opens one of two screens chosen by group id.
 */
package com.cynezo.app.other.OtherFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseFragment;
import com.cynezo.app.other.ClassRommSearchActivity;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.adapter.SearchManyItem;
import com.cynezo.app.other.bean.ClassRommSearchBean;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAllFragment extends BaseFragment {
    private ListView lv_search;
    /**
     * Replaced on every successful search and read only inside that search's success handler.
     */
    ClassRommSearchBean classRommSearchBean;
    private ListView head_lv;
    private LinearLayout look_all;
    private ClassRommSearchActivity activity;
    private View headview;
    /**
     * Shared by UserViewAdapter and the header click listener. It is cleared and refilled on each
     * search, so row positions and click positions index the same data.
     */
    private List<ClassRommSearchBean.MemberBean> member = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.search_all_item, null);
        lv_search = (ListView) inflate.findViewById(R.id.lv_search_user);
        headview = View.inflate(getActivity(), R.layout.search_head, null);
        head_lv = (ListView) headview.findViewById(R.id.head_lv);
        look_all = (LinearLayout) headview.findViewById(R.id.look_all);
        // The header is added before any adapter is set, because on older platform versions
        // ListView accepts header views only before setAdapter.
        lv_search.addHeaderView(headview);


        look_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activity is read when the click happens, by which point onCreateView has
                // assigned it below. The host's ViewPager moves to its page at index 1.
                activity.mViewPager.setCurrentItem(1);
            }
        });
        activity = (ClassRommSearchActivity) getActivity();

        return inflate;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and passes the host a new listener each time. activity must already
        // be set by onCreateView.
        activity.setOnEditChangeListener(new ClassRommSearchActivity.OnEditChangeListener() {
            @Override
            public void EditChangeListener(final String s) {
                // The dialog is shown before the request and hidden in onFinish, which runs after
                // both success and failure.
                showWaitDialog("搜索中...");
                CyneZoApi.classRoomSearch(s, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Log.e("lalala", "onFailure: " + responseString);
                        // On failure the header and the results adapter are both removed, so
                        // results from an earlier search do not stay on screen.
                        lv_search.removeHeaderView(headview);
                        lv_search.setAdapter(null);
                        Toast.makeText(activity, "搜索失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        classRommSearchBean = JSONObject.parseObject(s, ClassRommSearchBean.class);
                        SearchManyItem searchManyItem = new SearchManyItem(getActivity(), classRommSearchBean, activity);
                        String memberCount = classRommSearchBean.getMember_count();

                        // member_count is parsed with Integer.parseInt, so a null or non-numeric
                        // value throws. At 3 or more, the header shows with "look all". At 0, the
                        // header is removed. At 1 or 2, the header shows without it. The header
                        // count check keeps the header from being added twice across searches.
                        if (Integer.parseInt(memberCount) >= 3) {
                            look_all.setVisibility(View.VISIBLE);
                            if (lv_search.getHeaderViewsCount() == 0) {
                                lv_search.addHeaderView(headview);
                            }

                        } else if (Integer.parseInt(memberCount) == 0) {
                            lv_search.removeHeaderView(headview);
                        } else {
                            if (lv_search.getHeaderViewsCount() == 0) {
                                lv_search.addHeaderView(headview);
                            }
                            look_all.setVisibility(View.GONE);
                        }
                        // A fresh adapter is built per search from that search's bean.
                        lv_search.setAdapter(searchManyItem);
                        member.clear();
                        member.addAll(classRommSearchBean.getMember());
                        UserViewAdapter userViewAdapter = new UserViewAdapter();
                        head_lv.setAdapter(userViewAdapter);
                        // The height is measured after the adapter is set, so the nested list
                        // inside the header grows to show all member rows at once.
                        LvHeightUtil.setListViewHeightBasedOnChildren(head_lv);
                        head_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The position maps straight to member because head_lv has no
                                // header of its own. A group id of "2" opens one screen and any
                                // other value opens the expert detail; both parse userid with
                                // Integer.parseInt.
                                if (member.get(i).getGroupid().equals("2")) {
                                    UIHelper.showCommont(getActivity(), Integer.parseInt(member.get(i).getUserid()));
                                } else {
                                    UIHelper.showExpertDetail(getActivity(), Integer.parseInt(member.get(i).getUserid()));
                                }

                            }
                        });
                        userViewAdapter.notifyDataSetChanged();

                        searchManyItem.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Builds header rows straight from member. getItem and getItemId return placeholders because
     * the click listener reads member by position instead.
     */
    class UserViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return member.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Views are recycled, so every field is set again on each bind. The description is
            // hidden when gs is empty, so a reused row never keeps the previous member's text.
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.user_view_item_new, null);
            }
            TextView userview_title = (TextView) view.findViewById(R.id.userview_title);
            TextView userview_des = (TextView) view.findViewById(R.id.userview_des);
            ImageView user_icon = (ImageView) view.findViewById(R.id.user_icon);
            ClassRommSearchBean.MemberBean memberBean = member.get(i);
            String avatar = memberBean.getAvatar();
            String nickname = memberBean.getNickname();
            String s = memberBean.getGs();
            userview_title.setText(nickname);
            if (!TextUtils.isEmpty(s)) {
                userview_des.setVisibility(View.VISIBLE);
                userview_des.setText(s);
            } else {
                userview_des.setVisibility(View.GONE);
            }
            // Loads the avatar URL into the icon, cropped to a circle by GlideCircleTransform.
            Glide.with(getActivity())
                    .load(avatar)
                    .transform(new GlideCircleTransform(getActivity()))
                    .into(user_icon);

            return view;
        }
    }
}
