/*
 * Shows one discussion's detail. It reads the discussion id from the launching intent, fetches the
 * data through RetrofitAPI and builds the list adapter from the response, then sets the collect
 * and reserve icons and the host or viewer footer from that same body. The footer buttons toggle
 * collect and reserve on the server, share the discussion page, or start the live session.
 * Starting chains a start request, a room-token request and a launch of DisMainLiveActivity. Back,
 * by icon or key, finishes with result code 2.
 */
package com.cynezo.app.advance;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.AdvanceAdapter;
import com.cynezo.app.advance.bean.DisAdvanceBean;
import com.cynezo.app.advance.bean.StartDiscussBean;
import com.cynezo.app.advance.retrofit.RetrofitAPI;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own retrofit callback, refresh listener and header-back listener, so every
 * detail request it issues ends in onResponse or onFailure below.
 */
public class AdvanceActivity extends BaseActivity implements AdvanceAdapter.OnHeaderViewBackClickListener, Callback<DisAdvanceBean>, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private AdvanceAdapter mAdapter;
    @Bind(R.id.advance_lv)
    RecyclerView mListView;
    @Bind(R.id.advance_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.discuss_collect)
    LinearLayout discussCollect;
    @Bind(R.id.discuss_advance)
    LinearLayout discussAdvance;
    @Bind(R.id.discuss_share)
    LinearLayout discussShare;
    @Bind(R.id.discuss_collect_icon)
    ImageView discussCollectIcon;
    @Bind(R.id.discuss_advance_icon)
    ImageView discussAdvanceIcon;
    @Bind(R.id.discuss_share2)
    LinearLayout discussShare2;
    @Bind(R.id.start_discuss)
    LinearLayout startDiscuss;
    @Bind(R.id.ll_grust)
    LinearLayout ll_grust;
    @Bind(R.id.ll_user)
    LinearLayout ll_user;
    @Bind(R.id.iv_advance_back_new)
    ImageView iv_advance_back_new;
    /**
     * Last successful response; it stays null until the first one arrives, which is why sharing
     * checks it.
     */
    private DisAdvanceBean body;
    String shareUrl = "";
    /**
     * These mirror the server's collect and reserve state. The toggle methods read them to choose
     * add or remove and change them only after a successful reply.
     */
    private boolean collectBoolean;
    private boolean advanceBoolean;
    /**
     * Set from the intent on every getData call and used as the id for the server actions on this
     * screen.
     */
    private String dis_id;
    private final static int ADVANCECODE = 2;

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        // Posting to the layout defers the first request and the refresh spinner to the view's
        // message queue instead of running them inside initData.
        mRefreshLayout.post(() -> {
            getData();
            mRefreshLayout.setRefreshing(true);
            mRefreshLayout.onRefresh();
        });
    }

    private void getData() {
        dis_id = getIntent().getStringExtra("dis_id");
        RetrofitAPI.getInstance().getAdvanceBean(dis_id, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.advance_view;
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mListView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void OnHeaderBackClick() {
        finish();
    }

    @Override
    public void onResponse(Call<DisAdvanceBean> call, Response<DisAdvanceBean> response) {
        // The spinner is stopped first, so it stops even when the body is null and the method
        // returns early, leaving the previous content on screen.
        mRefreshLayout.onComplete();
        if (response.body() == null) {
            return;
        }
        body = response.body();
        // The adapter is built from the first body and rebuilt from each later body, so a refresh
        // shows the latest content.
        if (mAdapter == null) {
            mAdapter = new AdvanceAdapter(this, body, this);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter = new AdvanceAdapter(this, body, this);
            mListView.swapAdapter(mAdapter, false);
        }
        // The flag counts as set only when it is "1"; any other value, such as "0", picks the
        // outline icon and a false flag.
        collectBoolean = body.getIs_collect().equals("1");
        if (collectBoolean) {
            discussCollectIcon.setBackgroundResource(R.drawable.icon_collect_discuss_fill);
        } else {
            discussCollectIcon.setBackgroundResource(R.drawable.icon_collect_discuss);
        }
        advanceBoolean = body.getIs_oppointment().equals("1");
        if (advanceBoolean) {
            discussAdvanceIcon.setBackgroundResource(R.drawable.icon_order_discuss_fill);
        } else {
            discussAdvanceIcon.setBackgroundResource(R.drawable.icon_order_discuss);
        }

        // When the stored user id equals the host's user id, the host footer ll_grust shows and
        // ll_user hides; for any other id the reverse.
        String userId = AppContext.getInstance().getProperty("user.uid");
        if (body.getDiscuss_master().getUserid().equals(userId)){
            ll_grust.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.GONE);
        }else {
            ll_grust.setVisibility(View.GONE);
            ll_user.setVisibility(View.VISIBLE);

        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<DisAdvanceBean> call, Throwable t) {
        // Stops the spinner and shows the failure message; body and both flags keep their previous
        // values.
        mRefreshLayout.onComplete();
        Toast.makeText(this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshing() {
        // A pull to refresh reissues the same request, and its reply goes through onResponse,
        // which rebuilds the adapter.
        getData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * A single handler serves all six clickable views, told apart by id. Collect and reserve
     * require login; without it, the login window opens instead.
     */
    @OnClick({R.id.discuss_collect, R.id.discuss_advance, R.id.discuss_share2, R.id.start_discuss, R.id.discuss_share, R.id.iv_advance_back_new})
    public void onClick(View view) {
        String disImage = getIntent().getStringExtra("dis_img");
        switch (view.getId()) {
            case R.id.iv_advance_back_new:
                // Result code 2 with the launching intent, the same result onKeyDown returns for
                // the back key, so the caller sees one result for both exits.
                setResult(ADVANCECODE, getIntent());
                finish();
                break;
            case R.id.discuss_collect:
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(this);
                } else {
                    discussColl(dis_id);
                }
                break;
            case R.id.discuss_advance:
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(this);
                } else {
                    advanceColl(dis_id);
                }
                break;
            case R.id.discuss_share:
            case R.id.discuss_share2:
                // Sharing needs body for the title, image and description, so taps before the
                // first response do nothing. The page address is built from the intent's dis_id
                // extra.
                if (body == null) {
                    break;
                }
                UIHelper.shareNewH5(this, "http://www.news-portal.example/discuss_infos/" + getIntent().getStringExtra("dis_id") + ".html?", body.getDis_title(), body.getDis_img(), body.getDis_desc());
                break;
            case R.id.start_discuss:
                startDiscuss(dis_id);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the same result as the back icon. Returning here without
        // calling the superclass keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(ADVANCECODE, getIntent());
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 开始一场行业对话
     *
     * @param dis_id 行业对话ID
     */
    private void startDiscuss(final String dis_id) {
        // First step of the start chain. On success the reply is parsed into StartDiscussBean and
        // passed, with the same id, to getRoomToken. On failure the error body goes to
        // ErrorBeanUtil and the chain stops.
        CyneZoApi.StartExpertDiscuss(dis_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                StartDiscussBean startDiscussBean = JSONObject.parseObject(s, StartDiscussBean.class);
                getRoomToken(dis_id, startDiscussBean);

            }
        });
    }

    /**
     * 获取RoomToken
     *
     * @param dis_id
     * @param bean
     */
    public void getRoomToken(final String dis_id, StartDiscussBean bean) {
        // The first room entry is taken before the token request is sent, so bean.getInfos() must
        // hold at least one element.
        final StartDiscussBean.InfosBean discussBean = bean.getInfos().get(0);
        CyneZoApi.getRoomToken(dis_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The token is read through ErrorBean's getToken. The live screen then gets the
                // room name, stream, play URL, anchor id, image, start date and group id from the
                // first room entry, with is_guest set to "1".
                String token = JSON.parseObject(s, ErrorBean.class).getToken();
                Intent intent = new Intent(AdvanceActivity.this, DisMainLiveActivity.class);
                intent.putExtra("discussId", dis_id);
                intent.putExtra("roomName", discussBean.getRoom_name());
                intent.putExtra("stream", discussBean.getStream_url());
                intent.putExtra("playUrl", discussBean.getRtmp_url());
                intent.putExtra("anchor", discussBean.getUserid());
                intent.putExtra("is_guest", "1");
                intent.putExtra("dis_img", discussBean.getDis_img());
                intent.putExtra("roomToken", token);
                intent.putExtra("begin_date", discussBean.getBegin_date());
                intent.putExtra("userId", discussBean.getGroup_id());
                startActivity(intent);
                // Finishing here leaves this detail screen off the back stack beneath the live
                // screen.
                finish();
            }
        });
    }

    /**
     * 收藏
     *
     * @param disId
     */
    private void discussColl(String disId) {
        // collectBoolean picks remove or add. On success the icon and the flag flip together, so
        // the next tap sends the opposite request; a failed request leaves both unchanged.
        if (collectBoolean) {
            CyneZoApi.CollectRemove(disId, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ShowToast("取消收藏成功!");
                    discussCollectIcon.setBackgroundResource(R.drawable.icon_collect_discuss);
                    collectBoolean = false;
                }
            });
        } else {
            CyneZoApi.CollectAdd(disId, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ShowToast("收藏成功!");
                    discussCollectIcon.setBackgroundResource(R.drawable.icon_collect_discuss_fill);
                    collectBoolean = true;
                }

            });
        }
    }

    /**
     * 预约
     *
     * @param disId
     */
    private void advanceColl(String disId) {
        // The wait dialog opens before either request and is closed in each request's onFinish,
        // which the HTTP library calls after success or failure.
        showWaitDialog("加载中...");
        if (advanceBoolean) {
            CyneZoApi.MakeRemove(disId, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ShowToast("取消预约成功!");
                    discussAdvanceIcon.setBackgroundResource(R.drawable.icon_order_discuss);
                    advanceBoolean = false;
                }
            });
        } else {
            // The id comes from the intent's "dis_id" extra, the same source getData uses to set
            // dis_id.
            CyneZoApi.MakeAdd(getIntent().getStringExtra("dis_id"), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ShowToast("预约成功!");
                    discussAdvanceIcon.setBackgroundResource(R.drawable.icon_order_discuss_fill);
                    advanceBoolean = true;
                }
            });
        }
    }
}
