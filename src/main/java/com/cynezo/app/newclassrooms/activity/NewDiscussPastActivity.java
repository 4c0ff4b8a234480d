/*
 * Shows a finished discussion, identified by the "discussId" extra. It loads its details through a
 * Retrofit callback into a list adapter, and pull-to-refresh repeats the same request. Each
 * response replaces the adapter and refreshes the comment count and the collect icon. The bottom
 * bar collects or uncollects the discussion, opens the question page for a result, or shares it.
 * onResume and onDestroy bracket the visit with second-based timestamps that are reported to the
 * server when the screen is destroyed. Leaving through the back icon or the back key returns the
 * incoming intent with PASTCODE.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.advance.DisMainLiveActivity;
import com.cynezo.app.advance.adapter.NewDisucussPastAdapter;
import com.cynezo.app.advance.bean.DisPastBean;
import com.cynezo.app.advance.bean.StartDiscussBean;
import com.cynezo.app.advance.retrofit.RetrofitAPI;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.QuestionDetailDisCussActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The three interfaces let the adapter report its header close tap, let Retrofit deliver
 * DisPastBean results, and let the refresh layout trigger reloads.
 */
public class NewDiscussPastActivity extends BaseActivity implements NewDisucussPastAdapter.OnHeaderViewBackClickListener, retrofit2.Callback<DisPastBean>, RecyclerRefreshLayout.SuperRefreshLayoutListener {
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
    @Bind(R.id.ll_user)
    LinearLayout ll_user;
    @Bind(R.id.iv_advance_back_new)
    ImageView iv_advance_back_new;

    private boolean advanceBoolean;
    /**
     * Mirrors the server's collect state. Each response sets it from is_collect, and only a
     * successful add or remove call flips it, so it decides which request discussColl sends.
     */
    private boolean collectBoolean;
    private String dis_id;
    private NewDisucussPastAdapter mAdapter;
    /**
     * Holds epoch seconds as a 10-character string. onResume sets it, and onDestroy sends it to
     * the server together with EndData.
     */
    private String StartData;
    private String EndData;
    String shareUrl = "";
    /**
     * Result code 1, returned to the caller by both the back icon and the back key.
     */
    private static final int PASTCODE = 0x01;
    @Bind(R.id.count_discuss)
    TextView countDiscuss;
    /**
     * Holds the last non-null response. It stays null until the first successful load, so the
     * share and question buttons do nothing before then.
     */
    private DisPastBean body;

    @Override
    public int getLayoutId() {
        return R.layout.new_discusspast_activity;
    }

    @Override
    public void initData() {
        //给RecyclerRefreshLayout连接上拉和下拉监听器
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        // Setting the spinner inside post makes it run after the layout is attached. The request
        // itself is started directly below.
        mRefreshLayout.post(() -> {
            mRefreshLayout.setRefreshing(true);
            mRefreshLayout.onRefresh();
        });
        getData();
    }

    private void getData() {
        // The id is read again on every load, and the activity is passed as the callback, so
        // results arrive in onResponse or onFailure.
        dis_id = getIntent().getStringExtra("discussId");
        RetrofitAPI.getInstance().getPastBean(dis_id, this);
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        //加点其他的样式
        mListView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the first 10 digits of the millisecond clock, which is whole seconds while that
        // clock has 13 digits. For example 1234567890123 becomes "1234567890".
        StartData = (System.currentTimeMillis() + "").substring(0, 10);
        // Both the success and the failure response of the join call are ignored.
        CyneZoApi.joinLiveRoom(dis_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {

            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String errorResponse, Throwable throwable) {


            }
        });
    }


    // adapter点击关闭回调
    @Override
    public void OnHeaderBackClick() {
        // This path stops the adapter's player through the bus and finishes without calling
        // setResult, unlike the back icon and the back key.
        RxBus.getInstance().post("stop");
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResponse(Call<DisPastBean> call, Response<DisPastBean> response) {
        // The spinner is stopped before the null check, so it also ends when the body is empty.
        mRefreshLayout.onComplete();
        if (response.body() == null) return;
        body = response.body();
        // The adapter is rebuilt on every response so it shows the latest bean; the previous
        // adapter's player is stopped first.
        if (mAdapter != null) RxBus.getInstance().post("stop");
        mAdapter = new NewDisucussPastAdapter(this, body, this, dis_id);
        mListView.setAdapter(mAdapter);
        countDiscuss.setText(body.getPing_count());
        // The item counts as collected only when is_collect is "1". Any other string shows the
        // empty icon.
        collectBoolean = body.getIs_collect().equals("1");
        if (collectBoolean) {
            discussCollectIcon.setBackgroundResource(R.drawable.icon_collect_discuss_fill);
        } else {
            discussCollectIcon.setBackgroundResource(R.drawable.icon_collect_discuss);
        }
    }

    @Override
    public void onFailure(Call<DisPastBean> call, Throwable t) {
        mRefreshLayout.onComplete();
        // Prefixing with "" turns a null message into the text "null" instead of failing.
        Toast.makeText(this,"" + t.getMessage(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshing() {
        // Pull-to-refresh repeats the first load, so the adapter is rebuilt from the new response.
        getData();
    }

    @OnClick({R.id.discuss_collect, R.id.discuss_advance, R.id.discuss_share, R.id.iv_advance_back_new})
    public void onClick(View view) {
        String headImg = getIntent().getStringExtra("dis_img");
        switch (view.getId()) {
            case R.id.iv_advance_back_new:
                Intent intent = getIntent();
                // Hands back the intent that started this screen, the same way the back key does
                // in onKeyDown.
                setResult(PASTCODE, intent);
                finish();
                break;

            case R.id.discuss_collect:
                //进行收藏
                discussColl(dis_id);
                break;

            case R.id.discuss_advance:
                // The extras below come from the loaded response, so the tap is ignored until one
                // has arrived.
                if (body == null) break;
                Intent questionIntent = new Intent(this, QuestionDetailDisCussActivity.class);
                questionIntent.putExtra("count", body.getPing_count());
                questionIntent.putExtra("questionId", dis_id);
                questionIntent.putExtra("columns", "6");
                questionIntent.putExtra("rating", body.getAverage());
                // The title is taken from the first entry of discuss_infos.
                questionIntent.putExtra("title", body.getDiscuss_infos().get(0).getDis_title());
                // onActivityResult reads the "count" extra only when this page finishes with
                // RESULT_OK. The request code 0 is never checked.
                startActivityForResult(questionIntent, 0);
                break;
            case R.id.discuss_share:
                if (body == null) break;
                String other = "?";
                // The page address joins the "discussId" extra with ".html", followed by the "?"
                // held in other.
                String url = "http://www.news-portal.example/proseminar/" + getIntent().getStringExtra("discussId") + ".html" + other;
                DisPastBean.DiscussInfosBean bean = body.getDiscuss_infos().get(0);
                String title = bean.getDis_title();
                String img = bean.getDis_img();
                String content = bean.getDis_desc();
                // Two analytics events are recorded under the same action name, one with the title
                // and one with the content type.
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "讨论");
                ShareSheetPop.goInto(NewDiscussPastActivity.this, dis_id, title, img, url, content, "12");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same result handling as the back icon. Every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            setResult(PASTCODE, intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Asks the server to start the discussion, parses the reply into StartDiscussBean and passes
     * it on to getRoomToken. A failed reply is only given to ErrorBeanUtil.
     */
    private void startDiscuss(String discussId) {
        CyneZoApi.StartExpertDiscuss(discussId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                StartDiscussBean bean = JSONObject.parseObject(responseString, StartDiscussBean.class);
                getRoomToken(discussId, bean);
            }
        });
    }

    /**
     * Uses the first infos entry of the start reply for room details and reads the token from the
     * token call, parsed as ErrorBean. It then opens the live screen as a guest with is_guest "1"
     * and closes this one. If the token call fails, nothing happens.
     */
    public void getRoomToken(String disId, StartDiscussBean startDiscussBean) {
        StartDiscussBean.InfosBean bean = startDiscussBean.getInfos().get(0);
        CyneZoApi.getRoomToken(disId, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, cz.msebera.android.httpclient.Header[] headers, String s) {
                //获取token
                ErrorBean errorBean = JSON.parseObject(s, ErrorBean.class);
                String token = errorBean.getToken();
                Intent intent = new Intent(NewDiscussPastActivity.this, DisMainLiveActivity.class);
                intent.putExtra("discussId", disId);
                intent.putExtra("roomName", bean.getRoom_name());
                intent.putExtra("stream", bean.getStream_url());
                intent.putExtra("playUrl", bean.getRtmp_url());
                intent.putExtra("anchor", bean.getUserid());
                intent.putExtra("is_guest", "1");
                intent.putExtra("dis_img", bean.getDis_img());
                intent.putExtra("roomToken", token);
                intent.putExtra("begin_date", bean.getBegin_date());
                intent.putExtra("userId", bean.getGroup_id());
                NewDiscussPastActivity.this.startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Changes state only in onSuccess, so a failed call leaves both the icon and the flag
     * unchanged. A "position" extra other than the default -1 also updates that row in
     * RecommendFragment, with 0 after a removal and 1 after an add.
     */
    private void discussColl(String discussId) {
        if (collectBoolean) {
            CyneZoApi.CollectRemove(discussId, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);
                }

                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                    ShowToast("取消收藏成功!");
                    if (getIntent().getIntExtra("position", -1) != -1)
                        RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 0);
                    discussCollectIcon.setBackgroundResource(R.drawable.icon_collect_discuss);
                    collectBoolean = false;
                }
            });
        } else {
            CyneZoApi.CollectAdd(discussId, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);

                }

                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                    ShowToast("收藏成功!");
                    if (getIntent().getIntExtra("position", -1) != -1)
                        RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 1);
                    discussCollectIcon.setBackgroundResource(R.drawable.icon_collect_discuss_fill);
                    collectBoolean = true;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus message and StopPlayer both stop playback before the visit time is reported.
        RxBus.getInstance().post("stop");
        if (mAdapter != null) mAdapter.StopPlayer();
        // Computed the same way as StartData. Ten-digit second values fit in an int up to
        // 2147483647, which is why Integer.parseInt below succeeds for them.
        EndData = (System.currentTimeMillis() + "").substring(0, 10);
        // Reports the start and end seconds of the visit. All the handler's callbacks are left
        // empty, so the outcome is not checked.
        CyneZoApi.setDisData(dis_id, Integer.parseInt(StartData), Integer.parseInt(EndData), new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, cz.msebera.android.httpclient.Header[] headers, String s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * requestCode 请求码，resultCode 结果码，data 数据
         */
        if (resultCode == RESULT_OK) {
            // Assumes the returning page put a "count" string into its result intent. Results
            // other than RESULT_OK leave the label unchanged.
            String countExtra = data.getExtras().getString("count");
            countDiscuss.setText(countExtra);
        }
    }
}
