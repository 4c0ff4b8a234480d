/*
 * Shows the classroom home feed and keeps it paged from the network. getData performs a full
 * reload: it resets the page offset num, advances pageGeneration, parses the response into bean,
 * sets the header banner rows from login state and the response, and installs a fresh adapter
 * whose answer list is mList. When the adapter calls loadMore, addData requests the page at num,
 * discards any response from before the latest reload, and appends its answers to mList before
 * handing the bean back to the adapter. isLoading keeps page requests one at a time, and most
 * header and adapter callbacks open other screens, some only after a login check.
 */
package com.cynezo.app.improve.fragments.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.adapter.classroom.AllLectureActivity;
import com.cynezo.app.improve.adapter.classroom.ClassRoomDemandAdapter;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomHTActivity;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomWDActivity;
import com.cynezo.app.improve.adapter.classroom.activity.NewOptionLectureActivitys;
import com.cynezo.app.improve.adapter.classroom.adapter.ClassRoomRecordLayout;
import com.cynezo.app.improve.adapter.classroom.adapter.ClassRoomWDAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomDemandBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.activity.RecommendTeaActivity;
import com.cynezo.app.newclassrooms.activity.SpecialDiscussActivity;
import com.cynezo.app.newclassrooms.activity.TopicInitiationActivity;
import com.cynezo.app.newclassrooms.util.GuidePage;
import com.cynezo.app.newclassrooms.util.GuidePageManager;
import com.cynezo.app.other.ClassRommSearchActivity;
import com.cynezo.app.other.NewNotifyActivity;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.ui.AskQuestionActivity;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's item, record-playback and load-more listener and as the click listener for
 * the header views, so the adapter and the view binder both call back into this one instance.
 */
public class ClassRoomDemandFragment extends BaseFragment implements ClassRoomDemandAdapter.OnItemClickListener, View.OnClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {


    @Bind(R.id.recycel_lv)
    RecyclerView recycelLv;
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout myRefresh;
    @Bind(R.id.iv_class_room_base_vp_search)
    ImageView ivClassRoomBaseVpSearch;
    @Bind(R.id.iv_class_room_base_vp_info)
    ImageView ivClassRoomBaseVpInfo;
    @Bind(R.id.tv_class_room_base_vp_info_num)
    TextView tvInfo;
    @Bind(R.id.top_icon)
    ImageView topIcon;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.iv_gone)
    ImageView ivGone;
    @Bind(R.id.ll_num)
    LinearLayout llNum;
    @Bind(R.id.tv_nums)
    TextView tvNums;
    @Bind(R.id.iv_gones)
    ImageView ivGones;
    @Bind(R.id.ll_nums)
    LinearLayout llNums;
    @Bind(R.id.jiazai)
    LinearLayout jiazai;
    /**
     * Latest parsed response; after a page load it is that page's response with its answer list
     * replaced by the accumulated mList.
     */
    ClassRoomDemandBean bean;
    /**
     * True while a page request is in flight; set in loadMore and cleared in addData's onFinish,
     * so only one page request runs at a time.
     */
    boolean isLoading = false;
    /**
     * Offset sent with the next page request; reset to 10 on each full reload and raised by 10 per
     * accepted page, giving 10, then 20, then 30.
     */
    int num = 10;

    /**
     * Counts completed full reloads. A page response that started before the latest reload is
     * discarded.
     */
    private int pageGeneration = 0;

    private ClassRoomDemandAdapter mAdapter;

    /**
     * After a full reload this is the same list object as the response's answer list, so page
     * loads append into the list the adapter's bean points at.
     */
    private List<ClassRoomItemDataBean> mList = new ArrayList<>();
    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.class_room_demand;
    }

    /**
     * Records a tracking event, shows the guide overlay once per fragment class name, configures
     * the refresh layout and list, and triggers the first full load.
     */
    @Override
    public void initView(View view) {
        ZhuGeUtil.getmInstance().addEvent("查看分享首页");
        if (GuidePageManager.hasNotShowed(getActivity(), ClassRoomDemandFragment.class.getSimpleName())) {
            new GuidePage.Builder(getActivity())
                    .setPageTag(ClassRoomDemandFragment.class.getSimpleName())
                    .setLayoutId(R.layout.view_home_guide_page)
                    .setKnowViewId(R.id.btn_home_act_enter_know)
                    .setKnowViewIds(R.id.btn_home_act_enter)
                    .setLinearIdOne(R.id.one_linear)
                    .setLinearIdTow(R.id.tow_linear)
                    .builder()
                    .apply();
        }


        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        myRefresh.setCanLoadMore(true);
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll its rows on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycelLv.setLayoutManager(layoutManager);
        // The first adapter is created while bean is still null; it is replaced once getData
        // succeeds.
        mAdapter = new ClassRoomDemandAdapter(getActivity(), bean, this, this);
        recycelLv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Pull-to-refresh reloads everything through getData; onLoadMore is left empty because
        // paging arrives through the adapter's loadMore callback instead.
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Posting defers the first refresh until the view has been laid out; the null check covers
        // the view being unbound before the runnable runs. setRefreshing(true) shows the indicator
        // before onRefresh is asked to start the load.
        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (myRefresh != null) {
                    myRefresh.setRefreshing(true);
                    myRefresh.onRefresh();
                }
            }
        });

    }

    @Override
    public void onPause() {

        super.onPause();


    }

    /**
     * Clears the playing flag on every adapter item and resets the shared prePlayingPosition to -1
     * so no row shows as playing. It does nothing before an adapter exists or when the adapter has
     * no items list. The static field reset here belongs to
     * com.cynezo.app.widget.ClassRoomRecordLayout, not the imported adapter-package class.
     */
    public void refreshRecord() {
        if (mAdapter != null) {
            List<ClassRoomItemDataBean> items = mAdapter.getItems();
            if (items != null) {
                for (ClassRoomItemDataBean bean : items) {
                    bean.setPlaying(false);

                }
                mAdapter.notifyDataSetChanged();
                com.cynezo.app.widget.ClassRoomRecordLayout.prePlayingPosition = -1;
            }

        }

    }


    @Override
    public void onResume() {

        super.onResume();
        // The flag is cleared before reloading, so one request set elsewhere causes exactly one
        // reload on the next resume.
        if (SpUtils.getBoolean(getActivity(), "isLectureRefresh", false)) {
            SpUtils.saveBoolean(getActivity(), "isLectureRefresh", false);
            getData();
        }


    }


    /**
     * Full reload of the first page, used by pull-to-refresh, the initial refresh and onResume; it
     * updates the header banners and replaces the adapter.
     */
    public void getData() {

        CyneZoApi.ClassRoomInfo(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                //关闭加载动画
                if (myRefresh != null) {
                    myRefresh.onComplete();
                }

            }

            @Override
            public void onFinish() {

                // onFinish stops the refresh indicator after both success and failure; the null
                // check covers a response arriving after the view was unbound.
                super.onFinish();
                //关闭加载动画
                if (myRefresh != null) {
                    myRefresh.onComplete();
                }

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                // Resetting the offset and bumping pageGeneration means a page request started
                // before this reload is dropped when it returns, and the next page starts again at
                // offset 10.
                num = 10;
                pageGeneration++;
                try {
                    Type type = new TypeToken<ClassRoomDemandBean>() {
                    }.getType();

                    bean = (ClassRoomDemandBean) AppContext.createGson().fromJson(s, type);
                    if (bean != null) {

                        // Banner rules: logged out hides the notice row; logged in with a start
                        // value of "0" hides it and shows the consult row only for a non-zero
                        // count, so a count of 3 shows the message with 3; any other start value
                        // shows the notice row with that value as its text.
                        if (!AppContext.getInstance().isLogin()) {
                            llNums.setVisibility(View.GONE);
                        } else {
                            if (bean.getProseminar_is_start().equals("0")) {
                                llNums.setVisibility(View.GONE);
                                if (bean.getConsult_count() == 0) llNum.setVisibility(View.GONE);
                                else {
                                    llNum.setVisibility(View.VISIBLE);
                                    tvNum.setText("您有" + bean.getConsult_count() + "个新咨询等待您回答");
                                }
                            } else {
                                llNums.setVisibility(View.VISIBLE);
                                tvNums.setText(bean.getProseminar_is_start());
                            }
                        }


                        // A new adapter built from the fresh bean replaces the old one rather than
                        // updating it, and mList now shares the bean's answer list.
                        mList = bean.getAnswer();
                        mAdapter = new ClassRoomDemandAdapter(getActivity(), bean, ClassRoomDemandFragment.this, ClassRoomDemandFragment.this);
                        recycelLv.setAdapter(mAdapter);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing or updating views is passed to onFailure, which
                    // here only stops the refresh indicator.
                    onFailure(i, headers, s, e);
                }


            }
        });
    }

    /**
     * Loads the next page; the parameter holds the offset string built from num, not a full
     * address. The current pageGeneration is captured so that a reload completing meanwhile makes
     * this response stale.
     */
    private void addData(String url) {
        final int generation = pageGeneration;
        CyneZoApi.addClassRoomInfo(url, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A toast appears only when there is no response body; a failure with a body,
                // including one passed on from the catch below, stays silent.
                if (s == null)
                    ToastUtils.showToast(getActivity(), "服务器不给力");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish also runs after failures, so isLoading is always released and the
                // footer loader hidden.
                isLoading = false;
                if (jiazai != null) {
                    jiazai.setVisibility(View.GONE);
                }
                //关闭加载动画
                if (myRefresh != null) {
                    myRefresh.onComplete();
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Example: a page request goes out with offset 20, then a pull-to-refresh
                // succeeds; pageGeneration has moved on, so this response is ignored and num stays
                // at the reset value 10.
                if (generation != pageGeneration) {
                    return;
                }
                // num grows as soon as the response is accepted, before the body is parsed.
                num = num + 10;

                try {
                    Type type = new TypeToken<ClassRoomDemandBean>() {
                    }.getType();

                    bean = (ClassRoomDemandBean) AppContext.createGson().fromJson(s, type);
                    if (bean != null) {

                        if (!AppContext.getInstance().isLogin()) {
                            llNums.setVisibility(View.GONE);
                        } else {
                            if (bean.getProseminar_is_start().equals("0")) {
                                llNums.setVisibility(View.GONE);
                                if (bean.getConsult_count() == 0)
                                    llNum.setVisibility(View.GONE);
                                else {
                                    llNum.setVisibility(View.VISIBLE);
                                    tvNum.setText("您有" + bean.getConsult_count() + "个新咨询等待您回答");
                                }
                            } else {
                                llNums.setVisibility(View.VISIBLE);
                                tvNums.setText(bean.getProseminar_is_start());
                            }
                        }
                        // An empty page marks the adapter's inner list as finished and tells the
                        // user. Otherwise the new answers are appended to mList, which is put back
                        // on this page's bean and handed to the adapter, so the adapter always
                        // sees the whole accumulated list.
                        if (bean.getAnswer().size() == 0) {
                            mAdapter.getWdRv().setNoMore(true);
                            ToastUtils.showToast(getActivity(), "没有更多了");
                        } else {
                            for (int k = 0; k < bean.getAnswer().size(); k++) {
                                mList.add(bean.getAnswer().get(k));
                            }
                            bean.setAnswer(mList);
                            mAdapter.setBean(bean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }


            }
        });
    }


    /**
     * Dispatches clicks on the six bound header views by their id.
     */
    @Override
    @OnClick({R.id.iv_class_room_base_vp_search, R.id.iv_class_room_base_vp_info, R.id.ll_num, R.id.iv_gone, R.id.ll_nums, R.id.iv_gones})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_class_room_base_vp_search:
                ZhuGeUtil.getmInstance().addEvent("分享首页搜索");
                AppContext.getInstance().getRecordButtonUtil().stopPlay();
                startActivity(new Intent(getActivity(), ClassRommSearchActivity.class));
                break;

            case R.id.iv_class_room_base_vp_info:
                // The messages icon requires login; when logged in it clears the stored unread
                // flag and hides the badge before opening messages, otherwise it shows the login
                // window.
                if (AppContext.getInstance().isLogin()) {
                    SpUtils.saveBoolean(getContext(), "MainHasMsg", false);
                    tvInfo.setVisibility(View.GONE);
                    startActivity(new Intent(getContext(), MessActivity.class));
                } else {
                    UIHelper.showLoginWindows(getContext());
                    return;
                }

                break;
            case R.id.ll_num:
                intent = new Intent(getContext(), MessActivity.class);
                getContext().startActivity(intent);
                break;
            // The close icons only hide their rows until the next response sets their visibility
            // again.
            case R.id.iv_gone:
                llNum.setVisibility(View.GONE);
                break;
            case R.id.ll_nums:
                intent = new Intent(getContext(), NewNotifyActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.iv_gones:
                llNums.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stops any current playback, then stores position in the shared prePlayingPosition only when
     * it indexes an item of mList that is marked playing, otherwise -1; position 3 with a list of
     * 3 items gives -1.
     */
    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        AppContext.getInstance().getRecordButtonUtil().stopPlay();

        if (adapter instanceof ClassRoomWDAdapter) {
            List<ClassRoomItemDataBean> mWdList = mList;
            if (position != -1 && mWdList != null && mWdList.size() > position && mWdList.get(position).isPlaying()) {
                ClassRoomRecordLayout.prePlayingPosition = position;
            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }

        } else {
            List<ClassRoomItemDataBean> mWdList = mList;
            if (position != -1 && mWdList != null && mWdList.size() > position && mWdList.get(position).isPlaying()) {
                ClassRoomRecordLayout.prePlayingPosition = position;
            } else {

                ClassRoomRecordLayout.prePlayingPosition = -1;
            }
        }
    }

    /**
     * Each of these six adapter callbacks starts one activity with no extras.
     */
    @Override
    public void OnclickTopJs() {
        Intent intent = new Intent(getActivity(), NewOptionLectureActivitys.class);
        startActivity(intent);
    }

    @Override
    public void OnclickJs() {
        Intent intent = new Intent(getActivity(), RecommendTeaActivity.class);
        startActivity(intent);
    }

    @Override
    public void OnclickJz() {
        Intent intent = new Intent(getActivity(), AllLectureActivity.class);
        startActivity(intent);
    }

    @Override
    public void OnclickWd() {
        Intent intent = new Intent(getActivity(), ClassRoomWDActivity.class);
        startActivity(intent);
    }

    @Override
    public void OnclickYt() {
        Intent intent = new Intent(getActivity(), SpecialDiscussActivity.class);
        startActivity(intent);
    }

    @Override
    public void OnclickHt() {
        Intent intent = new Intent(getActivity(), ClassRoomHTActivity.class);
        startActivity(intent);
    }

    /**
     * Offline, it hides the footer loader, tells the user and clears isLoading without sending a
     * request. Online, a call while a page is in flight is ignored; otherwise it marks loading and
     * requests the page at offset num.
     */
    @Override
    public void loadMore() {
        if (!NetUtil.checkNet(getActivity())) {
            jiazai.setVisibility(View.GONE);
            ToastUtils.showToast(getActivity(), "当前网络不可用请检查网络设置");
            isLoading = false;
        } else {
            if (isLoading) {
                return;
            }
            isLoading = true;
            addData(num + "");
        }

    }

    /**
     * Both posting actions require login and show the login window instead when logged out.
     */
    @Override
    public void sendHT() {
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(getActivity());
        } else {
            ZhuGeUtil.getmInstance().addEvent("分享首页发布话题");
            startActivity(new Intent(getActivity(), TopicInitiationActivity.class));
        }
    }

    @Override
    public void sendWT() {
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(getActivity());
        } else {
            ZhuGeUtil.getmInstance().addEvent("分享首页我要提问");
            AskQuestionActivity.getIn(getActivity(), "", "", "", "", "expertCard");
        }
    }

    /**
     * Binds the annotated fields and click handlers to the view the base class returned, through
     * the view binder for this class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding nulls the view fields, which is why the network callbacks and the posted runnable
     * check myRefresh and jiazai for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
