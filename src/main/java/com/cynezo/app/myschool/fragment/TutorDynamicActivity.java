/*
 * Shows a paged list of DynaListBean items for one user, using a RecyclerView wrapped in a
 * pull-to-refresh layout. initView reads the intent extras, builds the adapter over the shared
 * SpeBean list and starts a first refresh. A refresh calls getData with an empty cursor, and
 * load-more passes the dyn_id of the last item held. getData sends the request through CyneZoApi,
 * and its handler parses the JSON and passes it to handleData, which either replaces SpeBean or
 * appends to it. onPause stops any playback running in the app-wide record button utility.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.adapter.TutorDynamicAdapter;
import com.cynezo.app.myschool.bean.schservice.DynaListBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's item and header listener (onItemClick, onMySchoolClick) and as the back
 * button's click listener.
 */
public class TutorDynamicActivity extends BaseActivity implements TutorDynamicAdapter.OnItemClickListener, View.OnClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView Title;
    @Bind(R.id.my_enter_rv)
    RecyclerView myEnterRv;
    @Bind(R.id.my_refresh)
    RecyclerRefreshLayout myRefresh;
    /**
     * The adapter is built over this list and it is changed in place, so notifyDataSetChanged is
     * enough to show new items. Its last element also provides the paging cursor.
     */
    List<DynaListBean> SpeBean = new ArrayList<>();
    TutorDynamicAdapter mAdapter;
    String userid;
    @Bind(R.id.ava)
    ImageView ava;
    /**
     * These extras are passed unchanged to every adapter instance created here.
     */
    String avatar;
    String name;
    String zw;
    String groupid;
    String ldentity;

    @Override
    public void initView() {
        Title.setVisibility(View.GONE);
        this.ava.setVisibility(View.GONE);
        // userid is sent with each request and later passed to Integer.parseInt, which throws
        // NumberFormatException if the extra is missing or not numeric.
        userid = getIntent().getStringExtra("userid");
        avatar = getIntent().getStringExtra("ava");
        name = getIntent().getStringExtra("name");
        zw = getIntent().getStringExtra("zw");

        groupid = getIntent().getStringExtra("groupid");
        ldentity = getIntent().getStringExtra("ldentity");
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(TutorDynamicActivity.this);
        myEnterRv.setLayoutManager(manager);
        mAdapter = new TutorDynamicAdapter(TutorDynamicActivity.this, SpeBean, this, avatar, name, zw, groupid, ldentity);
        myEnterRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData("", true);
            }

            @Override
            public void onLoadMore() {
                // An empty list has no last item to page from, so the spinner is stopped here
                // instead of calling get(-1).
                if (SpeBean.isEmpty()) {
                    myRefresh.onComplete();
                    return;
                }
                // For example, with 10 items loaded, the request asks for entries after the dyn_id
                // of the item at index 9.
                getData(SpeBean.get(SpeBean.size() - 1).getDyn_id(), false);
            }
        });
        // The refresh is posted so it runs after the view is attached; it shows the spinner and
        // triggers the first load.
        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initData() {

    }

    /**
     * An empty dynId asks for the first page, and isRefresh decides whether handleData replaces
     * the list or appends to it.
     */
    private void getData(final String dynId, final boolean isRefresh) {
        String contractid = Utils.getContractid(TutorDynamicActivity.this);
        String group_id = getIntent().getStringExtra("contract_id");
        String user_id = getIntent().getStringExtra("id");
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // AsyncHttpClient calls onFinish after both success and failure, so the refresh or
                // load-more indicator always stops.
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // handleData runs inside this try as well, so any exception from parsing or from
                // applying the data ends up in onFailure.
                try {
                    Type type = new TypeToken<List<DynaListBean>>() {
                    }.getType();
                    List<DynaListBean> BeanList = AppContext.createGson().fromJson(responseString, type);
                    handleData(BeanList, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Routing parse errors here means the user sees the same load-failed toast as
                    // for a network error.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(TutorDynamicActivity.this, "加载失败");
            }
        };
        CyneZoApi.TutorDynalist(contractid, userid, dynId, handler);
    }

    /**
     * A refresh replaces the contents, a non-empty page is appended, and an empty page shows a "no
     * more" toast without changing the list.
     */
    private void handleData(List<DynaListBean> dataBean, boolean isRefresh) {
        if (isRefresh) {
            SpeBean.clear();
            this.SpeBean.addAll(dataBean);
            // On refresh a new adapter and layout manager are installed over the same SpeBean
            // list, which also resets the scroll position.
            mAdapter = new TutorDynamicAdapter(TutorDynamicActivity.this, SpeBean, this, avatar, name, zw, groupid, ldentity);
            myEnterRv.setLayoutManager(new LinearLayoutManager(TutorDynamicActivity.this));
            myEnterRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // Only load-more reaches this branch, so an empty result there means the server has no
            // older entries.
            if (dataBean.size() == 0) {
                ToastUtils.showToast(TutorDynamicActivity.this, "没有更多了");
            } else {
                this.SpeBean.addAll(dataBean);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onItemClick(List<DynaListBean> list, int pos) {

    }

    @OnClick(R.id.back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onMySchoolClick() {
        // A groupid of "2" opens the comment screen and any other value opens the expert detail
        // screen. If the extra is missing, equals is called on null and throws.
        if (groupid.equals("2")) {
            UIHelper.showCommont(this, Integer.parseInt(userid));
        } else {
            UIHelper.showExpertDetail(this, Integer.parseInt(userid));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Playback is stopped before the activity leaves the foreground, so audio started from
        // this list does not keep playing.
        stopRecord();
        super.onPause();
    }

    private void stopRecord() {
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
    }

}
