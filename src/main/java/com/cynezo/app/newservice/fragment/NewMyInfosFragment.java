/*
 * Shows the user's info list in a pull-to-refresh RecyclerView, loading it from two server
 * requests when online and from a local object cache when offline. initData loads once, attaches
 * the refresh listener, then posts a refresh; onResume reloads when the "RedFresh" preference is
 * set. Online, the classlist response picks a default school and class into preferences when none
 * is saved, while the UserInfos response is cached, turned into a new NewMyInfosAdapter and then
 * triggers getUserInfo, whose handler saves profile fields to preferences. The adapter calls back
 * on13click, which opens HomeSchoolActivity with the saved school and contract ids.
 */
package com.cynezo.app.newservice.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ClassListBean;
import com.cynezo.app.cache.CacheManager;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.HomeSchoolActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.newservice.adapter.NewMyInfosAdapter;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Implements the adapter's click listener; passing this into each new NewMyInfosAdapter is what
 * connects the adapter's home click to on13click.
 */
public class NewMyInfosFragment extends BaseFragment implements NewMyInfosAdapter.ClickHomeListener {

    /**
     * Assigned by NewMyInfosFragment$$ViewBinder, which writes the field directly, so it cannot be
     * private; it is set back to null on unbind.
     */
    @Bind(R.id.myinfos_lv)
    RecyclerView mListView;
    /**
     * Tested against null in callbacks because unbind clears it while a posted runnable or request
     * may still be pending.
     */
    @Bind(R.id.myinfos_rv)
    RecyclerRefreshLayout mRefreshLayout;
    /**
     * Last class list from the classlist request; it stays null until that request succeeds, and
     * on13click refuses to navigate while it is null.
     */
    private List<ClassListBean> classListBeans;
    private NewMyInfosAdapter mAdapter;
    /**
     * Filled only by the offline branch of getData; the online branch uses a local of the same
     * name.
     */
    private MyInfosBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.myinfos_fragment;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The RecyclerView needs a layout manager before any adapter can lay out rows; adapters
        // are set later in getData.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(manager);
        mListView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initData() {
        // Loads right away, from cache when offline, before the listener is attached, so the list
        // can show without waiting for the refresh below.
        getData();
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Clears these shared static selections before refetching so a pull-to-refresh
                // starts with no chosen type or cmyid; any other code reading UtilsType sees the
                // reset too.
                UtilsType.type = null;
                UtilsType.cmyid = null;
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // post defers until the view is attached, so the spinner can show; the null check covers
        // the view being unbound before the runnable runs.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                    mRefreshLayout.onRefresh();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another screen can set "RedFresh" to ask for a reload; the flag is cleared right after
        // the requests start, so one set causes one reload.
        if (SpUtils.getBoolean(getActivity(), "RedFresh", false)) {
            getData();
            SpUtils.saveBoolean(getActivity(), "RedFresh", false);
        }
    }

    private void getData() {
        // Offline: show the last cached MyInfosBean, if any, and end the refresh at once since no
        // request runs.
        if (!NetUtil.checkNet(AppContext.getInstance())) {// 网络错误
            // The cache key from getCacheName is the same one the online branch saves under, so
            // this reads the last successful response.
            bean = (MyInfosBean) CacheManager.readObject(getActivity(), getCacheName());
            if (bean != null) {
                mAdapter = new NewMyInfosAdapter(bean, this);
                mListView.setAdapter(mAdapter);
            }
            mRefreshLayout.onComplete();
        } else {// 网络正常
            // Online: two independent requests start here; their responses can arrive in either
            // order, and only the second one ends the refresh indicator.
            CyneZoApi.classlist(new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d("DynamicFragments", String.valueOf(responseString));
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // Replaces the whole class list on every success.
                    classListBeans = JSON.parseArray(responseString, ClassListBean.class);
                    // Defaults the saved class and school only when no CLASSID is stored and the
                    // first entry has at least one class; e.g. a first response of [{cmy_id:"7",
                    // class_arr:[{class_id:"3"}]}] stores class "3" and school "7", while later
                    // responses leave the saved choice alone.
                    if (TextUtils.isEmpty(SpUtils.getString(getActivity(),
                            SpUtils.CLASSID, "")) && !classListBeans.isEmpty()
                            && classListBeans.get(0).getClass_arr() != null
                            && !classListBeans.get(0).getClass_arr().isEmpty()) {
                        // Every value comes from index 0, so the order the server returns decides
                        // the default school and class.
                        SpUtils.saveString(
                                getActivity(),
                                SpUtils.CLASSID,
                                classListBeans.get(0).getClass_arr().get(0)
                                        .getClass_id());
                        SpUtils.saveString(
                                getActivity(),
                                SpUtils.CLASSNAME,
                                classListBeans.get(0).getClass_arr().get(0)
                                        .getClass_name());
                        SpUtils.saveString(
                                getActivity(),
                                SpUtils.SCHOOLid,
                                classListBeans.get(0).getCmy_id());
                        SpUtils.saveString(getActivity(),
                                SpUtils.SCHOOLNAME,
                                classListBeans.get(0).getCmy_name());
                        SpUtils.saveString(getActivity(), SpUtils.CMY_logo, classListBeans.get(0).getCmy_logo());
                        // The contract id set here is what on13click later reads back through
                        // Utils.getContractid.
                        Utils.setCmyid(getActivity(),classListBeans.get(0).getCmy_id() );


                        Utils.setContractid(getActivity(),classListBeans.get(0).getContract_id() );

                    } else {
                        for (int i = 0; i < classListBeans.size(); i++) {
                            if (classListBeans.get(i).getCmy_id().equals(SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""))) {

                            }
                        }
                    }
                }
            });

            // Profile request: on success it caches and shows the data, then chains a getUserInfo
            // call.
            CyneZoApi.UserInfos(new TextHttpResponseHandler() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.onComplete();

                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // A local, separate from the bean field that the offline branch fills.
                    MyInfosBean bean = JSON.parseObject(responseString, MyInfosBean.class);
                    String cloudId = SpUtils.getString(getActivity(),
                            "groupmaxid", "");
                    String noticeCount = SpUtils.getString(getActivity(),
                            "noticecount", "");
                    bean.getGroup_maxid();
                    bean.getAdviser_notice_max_id();

                    if (!TextUtils.isEmpty(cloudId)) {
                        TextUtils.isEmpty(noticeCount);
                    }
                    // Saved under the key the offline branch reads, so the next offline load shows
                    // this response.
                    CacheManager.saveObject(getActivity(), bean, getCacheName());
                    // A new adapter is created for each response rather than updating the old one,
                    // with this fragment as its click listener.
                    mAdapter = new NewMyInfosAdapter(bean, NewMyInfosFragment.this);
                    mListView.setAdapter(mAdapter);
                    // The user-info request starts only after this one succeeds, so a failed
                    // profile load also skips the user-info save.
                    CyneZoApi.getUserInfo(textHttpResponseHandler);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });

        }

    }

    /**
     * Returns "NewMyInfosFragment" here, but a subclass would get its own simple name and so its
     * own cache entry.
     */
    public String getCacheName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void on13click() {
        // A null list means the classlist request has not succeeded yet, so a toast reports that
        // the class list failed to load instead of opening the screen.
        if (classListBeans == null) {
            Toast.makeText(getActivity(), "班级列表加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), HomeSchoolActivity.class);
        // The same saved school id goes into both "cmy_id" and "id"; with no saved school both are
        // empty strings.
        intent.putExtra("cmy_id", SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""));
        intent.putExtra("id", SpUtils.getString(getActivity(), SpUtils.SCHOOLid, ""));
        intent.putExtra("contract_id", Utils.getContractid(getActivity()));
        getActivity().startActivity(intent);
    }

    /**
     * Handles the getUserInfo response chained from the profile request; failures are ignored.
     */
    private final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable throwable) {

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseString) {
            // Any exception while parsing or saving is swallowed, so saves made before the failing
            // step are kept.
            try {
                Expert info = JSON.parseObject(responseString, Expert.class);
                // A null parse result returns before any stored value is touched.
                if (info == null) {
                    return;
                }
                SpUtils.getString(getActivity(), SpUtils.CLIENTID,
                        "clear");
                info.getUserid();
                SpUtils.saveString(getActivity(), SpUtils.USER_RUN_AVATAR,
                        info.getAvatar());
                SpUtils.saveString(getActivity(), SpUtils.USER_RUN_NICKNAME,
                        info.getNickname());
                // Appending "" converts the value to text, so a non-String value such as a number
                // is stored in its String form.
                SpUtils.saveString(getActivity(), SpUtils.USER_RUN_GS, info.getGs() + "");
                SpUtils.saveString(getActivity(), SpUtils.USER_RUN_ZW, info.getZy() + "");

                SpUtils.saveString(getActivity(), SpUtils.USER_RUN_ID, info.getUserid() + "");
                SpUtils.saveString(getActivity(), SpUtils.USER_RUN_INTRO, info.getIntroduction());
                // 用户信息保存
                userDao.saveOrUpdateContact(info.getUserid() + "",
                        info.getUsername(), info.getAvatar());
                // A fixed entry keyed host_avatar is stored again on every successful response.
                userDao.saveOrUpdateContact("host_avatar",
                        "host_avatar", "http://images.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");


                // Hands the parsed profile to AppContext after all the preference writes.
                AppContext.getInstance().saveUserInfo(info);

            } catch (Exception e) {

            }
        }
    };

}
