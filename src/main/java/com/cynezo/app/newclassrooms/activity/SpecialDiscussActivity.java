/*
 * Lists expert discussions with pull-to-refresh and load-more, lets each row toggle collect and
 * appointment state, and routes row taps by discussion status. A refresh requests the first page
 * with an empty id and replaces the list. Load-more waits two seconds, then asks for the page
 * after the last shown item and appends it. SpeBean is the list shared by the adapter and every
 * callback: the collect and appointment handlers change a bean in place and then notify the
 * adapter. Live discussions need a room token from the server before DisMainLiveActivity opens,
 * and returning from a child screen triggers a refresh except in one case.
 */
package com.cynezo.app.newclassrooms.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.AdvanceActivity;
import com.cynezo.app.advance.DisMainLiveActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.newclassrooms.adapter.SpeciaAdapter;
import com.cynezo.app.newclassrooms.bean.SpecialDisscussBean;
import com.cynezo.app.newclassrooms.util.RefreshLayout;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 *
 **专家讨论(直播强)
 */
public class SpecialDiscussActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, SpeciaAdapter.OnItemClickListener, AdapterView.OnItemClickListener {

    /**
     * Replaced by handleData on every non-empty refresh, so callbacks must read this field rather
     * than keep their own copy.
     */
    private SpeciaAdapter adapter;

    private RefreshLayout swipeLayout;// 列表下拉刷新
    private ListView listView;
    private ImageView Down_back;

    /**
     * The id of the last element is the cursor for the next load-more request.
     */
    List<SpecialDisscussBean> SpeBean = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    private String roomToken;
    private LinearLayout none;
    /**
     * PASTCODE, ADVANCECODE and LIVECODE are the request codes for the child screens, and
     * onActivityResult checks only PASTCODE.
     */
    private static final int PASTCODE = 1;
    private static final int ADVANCECODE = 2;
    private static final int LIVECODE = 3;
    private UserDao userDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_discuss);
        initView();
        setListener();
        // The first load goes through the refresh path, so its reply replaces the list contents.
        onRefresh();
        userDao = new UserDao(this);
        swipeLayout.setRefreshing(true);
        swipeLayout.setRefreshing(false);
    }

    @SuppressLint({"InlinedApi", "InflateParams"})
    public void initView() {
        mProgressDialog = new ProgressDialog(this);
        swipeLayout = (RefreshLayout) findViewById(R.id.swipe_container);
        none = (LinearLayout) findViewById(R.id.none_msg);
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        listView = (ListView) findViewById(R.id.list_view);
        Down_back = (ImageView) findViewById(R.id.Down_back);
        Down_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        listView.setFastScrollEnabled(false);

        // The activity is passed as the adapter's listener for the collect, appointment and avatar
        // buttons inside each row, while whole-row taps go to onItemClick.
        adapter = new SpeciaAdapter(this, SpeBean, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void setListener() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadListener(this);
    }


    @Override
    public void onRefresh() {

        // An empty id asks the server for the first page.
        getData("", true);

    }

    @Override
    public void onLoad() {
        // The request starts after a 2000 ms delay; if the list is still empty then, no request is
        // made.
        swipeLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (SpeBean.size() != 0) {
                    // For example, if the last shown item has id "57", the page after "57" is
                    // requested.
                    getData(SpeBean.get(SpeBean.size() - 1).getId(), false);
                }
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 获取数据
     *
     * @param isRefresh 是否刷新
     */
    private void getData(final String id, final boolean isRefresh) {

        // A new handler is made for each call and captures isRefresh, which picks both the merge
        // mode and the indicator to stop.
        TextHttpResponseHandler hs = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                try {
                    Type token = new TypeToken<List<SpecialDisscussBean>>() {
                    }.getType();
                    // Any parse or handling exception is routed to onFailure, which shows a toast.
                    // The list is left unchanged and onFinish still runs.
                    List<SpecialDisscussBean> data = AppContext.createGson().fromJson(arg2, token);

                    handleData(data, isRefresh);

                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(arg0, arg1, arg2, e);
                }


            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                ToastUtils.showToast(SpecialDiscussActivity.this, "加载失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or failure and stops only the indicator that
                // started this request.
                if (isRefresh) {
                    swipeLayout.setRefreshing(false);
                } else {
                    swipeLayout.setLoading(false);
                }
            }

        };
        // Refresh and load-more use different endpoints and take the same id argument.
        if (isRefresh) {
            CyneZoApi.Speciallist(id, hs);
        } else {
            CyneZoApi.Specialslist(id, hs);
        }
    }

    private void handleData(List<SpecialDisscussBean> data, boolean isRefresh) {
        // On refresh, a non-empty reply replaces the rows and installs a new adapter, while an
        // empty reply keeps the old rows and shows the "none" view.
        if (isRefresh) {
            if (data.size() != 0) {
                SpeBean.clear();
                SpeBean.addAll(data);
                none.setVisibility(View.GONE);
                adapter = new SpeciaAdapter(this, SpeBean, this);
                listView.setAdapter(adapter);
            } else {
                none.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty page on load-more only shows the "没有更多了" toast.
            if (data.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            } else {
                SpeBean.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    public void onCollectLinClick(final SpecialDisscussBean bean, final int position) {

        // Both toggles require login and show the login window otherwise.
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(this);
        } else {
            // Any trimmed value other than "0" counts as collected, so this tap removes the
            // collection.
            if (!bean.getIs_collect().trim().equals("0")) {
                CyneZoApi.CollectRemove(bean.getId(), new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                        // The count is stored as a string, parsed, decremented and stored back
                        // ("12" becomes "11"), and the bean changes only after the server reports
                        // success.
                        int count = Integer.parseInt(bean.getCollect_count());
                        bean.setCollect_count((count - 1) + "");
                        bean.setIs_collect("0");
                        adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
            } else {
                CyneZoApi.CollectAdd(bean.getId(), new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);

                        // Same string round trip as removal, upward: "12" becomes "13".
                        int count = Integer.parseInt(bean.getCollect_count());
                        bean.setCollect_count((count + 1) + "");
                        bean.setIs_collect("1");
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
            }
        }

    }


    @Override
    public void onMakeLinClick(final SpecialDisscussBean bean) {
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(this);
        } else {
            // As with collection, any value other than "0" counts as booked and is cancelled, and
            // the bean changes only on success.
            if (!bean.getIs_oppointment().trim().equals("0")) {
                CyneZoApi.MakeRemove(bean.getId(), new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        AppContext.showToast("取消预约成功", 1000, 0, Gravity.CENTER);

                        bean.setIs_oppointment("0");
                        adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
            } else {
                CyneZoApi.MakeAdd(bean.getId(), new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        AppContext.showToast("预约成功", 1000, 0, Gravity.CENTER);
                        bean.setIs_oppointment("1");
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
            }
        }


    }

    @Override
    public void onImgLinClick(SpecialDisscussBean bean) {
        // Groupid "2" goes to showCommont and any other value goes to showExpertDetail; both parse
        // userid as an int, so a non-numeric userid throws NumberFormatException.
        if (bean.getGroupid().equals("2")) {
            UIHelper.showCommont(this, Integer.parseInt(bean.getUserid()));
        } else {
            UIHelper.showExpertDetail(this, Integer.parseInt(bean.getUserid()));
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position is used directly as the index into SpeBean.
        SpecialDisscussBean bean = SpeBean.get(i);
        String status = bean.getStatus();
        Intent intent = new Intent();
        // 根据不同的状态进入不同的讨论组
        switch (status) {
            // 未开始
            case "0":
                //进入预告界面
                intent.setClass(this, AdvanceActivity.class);
                intent.putExtra("dis_id", bean.getId());
                // The preview screen opens without a login check, unlike the other two states, and
                // a status outside "0" to "2" does nothing.
                startActivityForResult(intent, ADVANCECODE);
                break;
            // 进行中
            case "1":
                if (AppContext.getInstance().isLogin()) {
                    goIntoNowDiscuss(bean);
                } else {
                    UIHelper.showLoginWindows(this);
                }
                break;
            // 已结束
            case "2":
                if (AppContext.getInstance().isLogin()) {
                    goIntoPastDiscuss(bean);
                } else {
                    UIHelper.showLoginWindows(this);
                }
                break;
        }

    }

    /**
     * 进入正在进行中的讨论组
     */
    private void goIntoNowDiscuss(SpecialDisscussBean bean) {
        // The live screen cannot open until getRoomToken has fetched a token.
        getRoomToken(bean.getId(), bean.getGroup_id(), bean);
    }

    /**
     * 进入历史讨论
     */
    private void goIntoPastDiscuss(SpecialDisscussBean bean) {
        String discussId = bean.getId();
        // The bean's group_id is passed under the "userId" key.
        String userId = bean.getGroup_id();
        Intent intent = new Intent(this, NewDiscussPastActivity.class);
        intent.putExtra("discussId", discussId);
        intent.putExtra("userId", userId);
        startActivityForResult(intent, PASTCODE);
    }

    /**
     * The progress dialog is shown before the request and dismissed in onFinish, which runs after
     * success or failure.
     */
    public void getRoomToken(final String id, final String group_id, final SpecialDisscussBean drb) {
        mProgressDialog.setMessage("正在进入房间 ... ");
        mProgressDialog.show();
        CyneZoApi.getRoomToken(id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The reply is parsed as ErrorBean, whose token field holds the room token kept in
                // roomToken.
                ErrorBean errorBean = JSON.parseObject(s, ErrorBean.class);
                roomToken = errorBean.getToken();
                Intent intent = new Intent(SpecialDiscussActivity.this, DisMainLiveActivity.class);
                intent.putExtra("discussId", id);
                // The discussion id is saved under "liveID" in SpUtils before the live screen
                // starts.
                SpUtils.saveString(SpecialDiscussActivity.this, "liveID", id);
                intent.putExtra("roomName", drb.getRoom_name());
                intent.putExtra("stream", drb.getStream_url());
                intent.putExtra("playUrl", drb.getRtmp_url());
                intent.putExtra("anchor", drb.getUserid());
                intent.putExtra("is_guest", drb.getIs_guest());
                intent.putExtra("dis_img", drb.getDis_img());
                intent.putExtra("begin_date", drb.getBegin_date());
                intent.putExtra("roomToken", roomToken);
                intent.putExtra("userId", group_id);
                startActivityForResult(intent, LIVECODE);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                mProgressDialog.dismiss();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list refreshes after every child result except a PASTCODE return with result 1; for
        // example, returning from the preview screen with any result refreshes, and returning from
        // a past discussion with result 0 refreshes too.
        if (requestCode != PASTCODE || resultCode != 1) {
            getData("", true);
        }
    }
}
