/*
 * Shows a paged list of live lectures in a pull-to-refresh ListView, and each row can open a
 * pop-up with share and collect actions. initView wires up the views and requests the first page.
 * getData fetches a page through CyneZoApi.Lecturelist and passes the parsed list to handleData.
 * handleData replaces Lbean on refresh or appends to it when loading more. Lbean is the list the
 * adapter reads, so every change goes through it and is followed by notifyDataSetChanged or a new
 * adapter. Paging is keyed by the inputtime of the last item, and an empty string asks for the
 * first page.
 */
package com.cynezo.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.LectureRoomAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.LectureRoomBean;
import com.cynezo.app.newclassrooms.util.RefreshLayout;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.PopupWindowUtil;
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
 * 直播列表页
 */
public class LectureRoomActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener,
        LectureRoomAdapter.OnItemClickListener,
        AdapterView.OnItemClickListener {

    private PopupWindow popupwindow;
    private ListView listView;

    /**
     * Starts this screen from any Context; the intent carries no extras.
     */
    public static void getIn(Context context) {
        context.startActivity(new Intent(context, LectureRoomActivity.class));
    }

    /**
     * This activity owns this list and hands it to every LectureRoomAdapter it creates; handleData
     * changes it in place so the adapter sees the new rows.
     */
    private List<LectureRoomBean> Lbean = new ArrayList<>();

    private RefreshLayout swipeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records an analytics event through ZhuGeUtil each time the screen is created.
        ZhuGeUtil.getmInstance().addEvent("\u8fdb\u5165\u76f4\u64ad\u5217\u8868\u9875\u67e5\u770b\u5168\u90e8");
    }

    /**
     * 初始化视图
     */
    @Override
    @SuppressLint({"InlinedApi", "InflateParams"})
    public void initView() {
        swipeLayout = (RefreshLayout) findViewById(R.id.swipe_container);
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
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
        // The adapter gets this activity twice: as its Context and as the listener whose
        // onMoreClick opens the row pop-up.
        adapter = new LectureRoomAdapter(this, Lbean, this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setListener();


        // The first page is requested directly because the refresh listener only fires on a user
        // pull; setRefreshing(true) then shows the spinner, which the request's onFinish hides
        // again.
        onRefresh();


        swipeLayout.setRefreshing(true);
    }



    private LectureRoomAdapter adapter;
    /**
     * 设置监听
     */
    private void setListener() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadListener(this);
    }
    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // An empty lastTime asks for the newest page; true makes onFinish stop the refresh spinner
        // and makes handleData replace the list.
        getData("", true);
    }
    /**
     * 上拉加载更多数据
     */
    @Override
    public void onLoad() {
        // Waits 2000 ms, then asks for the page after the last loaded item, keyed by its
        // inputtime; with no rows loaded, nothing is requested.
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Lbean.size() != 0) {
                    getData(Lbean.get(Lbean.size() - 1).getInputtime(), false);
                }
            }
        }, 2000);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取网络数据
     *
     * @param lastTime  最后的时间戳
     * @param isRefresh 是否是刷新
     */
    private void getData(String lastTime, final boolean isRefresh) {
        // onFinish runs after both success and failure, so the indicator that matches the request
        // kind is reset either way; isRefresh is final so the anonymous handler can read it.
        CyneZoApi.Lecturelist(lastTime, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isRefresh) {
                    swipeLayout.setRefreshing(false);
                } else {
                    swipeLayout.setLoading(false);
                }
            }
            @SuppressWarnings("unused")
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The anonymous TypeToken subclass captures List<LectureRoomBean> as a generic
                    // Type, so Gson builds typed beans rather than raw maps.
                    Type type = new TypeToken<List<LectureRoomBean>>() {
                    }.getType();
                    List<LectureRoomBean> list = AppContext.createGson().fromJson(responseString, type);
                    LectureRoomActivity.this.handleData(list, isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or handling error, including a null list reaching handleData, is
                    // passed to onFailure, whose body is empty, so the shown rows stay as they
                    // were.
                    onFailure(statusCode, headers, responseString, e);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {

            }
        });
    }
    /**
     * 处理数据
     *
     * @param list      数据
     * @param isRefresh 是否是刷新
     */
    private void handleData(List<LectureRoomBean> list, boolean isRefresh) {
        // On refresh an empty result keeps the current rows; a non-empty one replaces them all and
        // a new adapter over the same Lbean is installed.
        if (isRefresh) {
            if (list.size() != 0) {
                Lbean.clear();
                Lbean.addAll(list);
                adapter = new LectureRoomAdapter(this, Lbean, this);
                listView.setAdapter(adapter);
            }
        } else {
            // When loading more, an empty page only shows a toast; otherwise the new rows are
            // appended after the existing ones in the order received.
            if (list.size() == 0) {
                ToastUtils.showToast(this, "\u6ca1\u6709\u66f4\u591a\u4e86");

            } else {
                Lbean.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    private ImageView Down_back;
    @Override
    public int getLayoutId() {
        return R.layout.lecture_room_list;
    }
    @Override
    public void initData() {
    }

    @Override
    public void onMoreClick(View view, final LectureRoomBean bean,int position) {
        showPopupWindow(view, bean,position);
    }


    /**
     * The pop-up is focusable (last constructor argument true) and gets a ColorDrawable
     * background, which PopupWindow needs so a tap outside dismisses it.
     */
    private void showPopupWindow(View v, final LectureRoomBean bean,int position) {
        View view = getPopupWindowContentView(position,bean);
        popupwindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupwindow.setBackgroundDrawable(new ColorDrawable());
        // calculatePopWindowPos returns an x,y pair for the anchor and content view; x is moved 20
        // px left before showing at TOP|START, so 600 becomes 580.
        int[] ints = PopupWindowUtil.calculatePopWindowPos(v, view);
        ints[0] = ints[0] - 20;
        popupwindow.showAtLocation(v, Gravity.TOP | Gravity.START, ints[0], ints[1]);
    }
    /**
     * Builds the pop-up for one row; the collect icon shows off when is_collect equals "0" and on
     * for any other value.
     */
    private View getPopupWindowContentView(int position,final LectureRoomBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dajiangtang_pupupwindow, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
            }
        };
        LinearLayout collectLayout = (LinearLayout) view.findViewById(R.id.collect);
        ImageView collectIcon = (ImageView) view.findViewById(R.id.img_collect);
        LinearLayout shareLayout = (LinearLayout) view.findViewById(R.id.share);
        if (bean.getIs_collect().equals("0")) {
            collectIcon.setImageResource(R.drawable.ico_collect_off);
        } else {
            collectIcon.setImageResource(R.drawable.ico_collect_on);
        }
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the pop-up before opening the share sheet, so the two are never shown
                // together.
                popupwindow.dismiss();
                showSharedDialog(bean);
            }
        });
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                // Collecting needs a logged-in user; otherwise the login prompt is shown and no
                // request is sent.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(LectureRoomActivity.this);
                } else {
                    // Any trimmed value other than "0" counts as already collected, so the tap
                    // removes it; "0" adds it instead.
                    if (!bean.getIs_collect().trim().equals("0")) {
                        CyneZoApi.LiveRemove(bean.getLive_id(), new TextHttpResponseHandler() {
                            @SuppressWarnings("unused")
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                AppContext.showToast("\u53d6\u6d88\u6536\u85cf\u6210\u529f", 1000, 0, Gravity.CENTER);
                                // On success the local bean is changed to match: collect_num is
                                // stored as a string, so it is parsed, decremented and written
                                // back ("12" becomes "11"), then the list redraws; a non-numeric
                                // count throws here.
                                int i = Integer.parseInt(bean.getCollect_num()) - 1;
                                bean.setCollect_num(i +"");
                                bean.setIs_collect("0");
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {
                                AppContext.showToast("操作失败，请重试", 1000, 0, Gravity.CENTER);
                            }
                        });
                    } else {
                        CyneZoApi.LiveAdd(bean.getLive_id(), new TextHttpResponseHandler() {
                            @SuppressWarnings("unused")
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                AppContext.showToast("\u6536\u85cf\u6210\u529f", 1000, 0, Gravity.CENTER);
                                // Same update the other way: "12" becomes "13" and is_collect
                                // becomes "1".
                                int i = Integer.parseInt(bean.getCollect_num()) + 1;
                                bean.setCollect_num(i +"");
                                bean.setIs_collect("1");
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {
                                AppContext.showToast("操作失败，请重试", 1000, 0, Gravity.CENTER);
                            }
                        });
                    }
                }
            }
        });
        return view;
    }




    /**
     * Sends two share events, then opens the share sheet. When live_status is "2", the bean's own
     * url is shared through the seven-argument goInto. Any other status shares a page address
     * built from the live id through the eight-argument form, which also passes false.
     */
    private void showSharedDialog(LectureRoomBean bean) {
        ZhuGeUtil.getmInstance().addEvent("\u70b9\u51fb\u5206\u4eab", "\u5185\u5bb9\u7c7b\u578b", "\u76f4\u64ad");
        ZhuGeUtil.getmInstance().addEvent("\u70b9\u51fb\u5206\u4eab", "\u5185\u5bb9\u6807\u9898", bean.getTitle());
        if (bean.getLive_status().equals("2")) {
            String url = bean.getUrl();
            ShareSheetPop.goInto(this, bean.getLive_id(), bean.getTitle(),
                    bean.getThumb(), url, bean.getDescription(), "11");
        } else {
            String s = "http://www.newsportal.example/cio_live/" + bean.getLive_id() + ".html" + "?";
            ShareSheetPop.goInto(this, bean.getLive_id(), bean.getTitle(),
                    bean.getThumb(), s, bean.getDescription(), "11", false);
        }
    }
}
