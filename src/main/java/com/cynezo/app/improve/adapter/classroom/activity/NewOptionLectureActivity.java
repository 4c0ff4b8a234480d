/*
 * Drives a screen whose three tab buttons highlight the chosen tab and scroll the list so that
 * adapter position 0, 1 or 2 sits at the top. initData requests the option list and stores the
 * parsed OptionLectureBean, and a delayed handler message then scrolls the list back to the start.
 * moveToPosition jumps directly when the target is on screen or above it. Otherwise it scrolls the
 * target into view and sets move so RecyclerViewListener can finish the alignment. The back arrow
 * closes the screen and the search bar opens SeekActivity.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.adapter.classroom.bean.OptionLectureBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class NewOptionLectureActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.tv_typename)
    TextView tvTypename;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_search_shop)
    LinearLayout llSearchShop;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.but1)
    Button but1;
    @Bind(R.id.but2)
    Button but2;
    @Bind(R.id.but3)
    Button but3;


    /**
     * Parsed response of the last successful option-list request; it stays null until then.
     */
    OptionLectureBean bean;

    /**
     * Kept as a field because moveToPosition and the scroll listener query it for the visible
     * range.
     */
    LinearLayoutManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_option_lecture;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        // This listener completes scrolls started by moveToPosition.
        recycler.addOnScrollListener(new RecyclerViewListener());

    }


    //获取数据
    private void getData() {
        CyneZoApi.OptionList(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<OptionLectureBean>() {
                    }.getType();
                    // The body is parsed into one OptionLectureBean; a parse error shows the "no
                    // more" toast and is passed on to onFailure.
                    bean = AppContext.createGson().fromJson(responseString, type);
                    if (bean != null) {
                    }

                } catch (Exception e) {
                    ToastUtils.showToast(NewOptionLectureActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        });
        // This is queued right after the request is sent, not when it completes: 120 ms later the
        // handler scrolls the list to position 0.
        handler.sendEmptyMessageDelayed(0, 120);
    }


    @OnClick({R.id.but1, R.id.but2, R.id.but3, R.id.shop_back, R.id.ll_search_shop})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.ll_search_shop:
                startActivity(new Intent(NewOptionLectureActivity.this, SeekActivity.class));
                break;
            case R.id.but1:
                // Each button highlights itself with its own colour and the selected background,
                // resets the other two, then moves to its section. but1 uses
                // smoothScrollToPosition(0) instead of moveToPosition.
                but1.setTextColor(getResources().getColor(R.color.common_blue));
                but1.setBackground(getResources().getDrawable(R.drawable.selector_btn_text_color));
                but2.setTextColor(getResources().getColor(R.color.colornew));
                but2.setBackground(getResources().getDrawable(R.drawable.selector_btn_click));
                but3.setTextColor(getResources().getColor(R.color.colornew));
                but3.setBackground(getResources().getDrawable(R.drawable.selector_btn_click));
                recycler.smoothScrollToPosition(0);
                break;
            case R.id.but2:
                but1.setTextColor(getResources().getColor(R.color.colornew));
                but1.setBackground(getResources().getDrawable(R.drawable.selector_btn_click));
                but2.setTextColor(getResources().getColor(R.color.colornewgvs));
                but2.setBackground(getResources().getDrawable(R.drawable.selector_btn_text_color));
                but3.setTextColor(getResources().getColor(R.color.colornew));
                but3.setBackground(getResources().getDrawable(R.drawable.selector_btn_click));

                moveToPosition(1);
                break;
            case R.id.but3:
                but1.setTextColor(getResources().getColor(R.color.colornew));
                but1.setBackground(getResources().getDrawable(R.drawable.selector_btn_click));
                but2.setTextColor(getResources().getColor(R.color.colornew));
                but2.setBackground(getResources().getDrawable(R.drawable.selector_btn_click));
                but3.setTextColor(getResources().getColor(R.color.colornewgv));
                but3.setBackground(getResources().getDrawable(R.drawable.selector_btn_text_color));
                moveToPosition(2);
                break;
        }
    }



    //滚动定位用的状态，以及延迟让列表回到顶部的handler
    private boolean move = false;
    /**
     * mIndex holds the adapter position that moveToPosition is aligning. move is set only when the
     * target lay below the visible range, and it tells the listener a correction is pending.
     */
    private int mIndex = 0;
    /**
     * Any message scrolls the list smoothly to the first item. The handler is created with the
     * activity on the main thread, so it runs there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            recycler.smoothScrollToPosition(0);
            super.handleMessage(msg);
        }

    };

    private int adapterNowPos = 0;
    private int allItems = 0;

    class RecyclerViewListener extends RecyclerView.OnScrollListener {        //RecyclerView 滑动监听事件
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // After scrollToPosition the target is on screen but not yet at the top. n is its
            // index among the attached children, and smoothScrollBy with its top offset lifts it
            // to the top. The bounds check skips this step when the target is not attached.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - manager.findFirstVisibleItemPosition();
                if (0 <= n && n < recycler.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = recycler.getChildAt(n).getTop();
                    //最后的移动
                    recycler.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);



            // Whichever callback sees move first clears it, so the correction runs once; here it
            // is applied at once with scrollBy rather than animated.
            if (move) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - manager.findFirstVisibleItemPosition();
                if (0 <= n && n < recycler.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = recycler.getChildAt(n).getTop();
                    //最后的移动
                    recycler.scrollBy(0, top);
                }
            }
        }
    }


    /**
     * 滑动到指定位置
     */
    private void moveToPosition(int n) {
        // With items 0 to 5 visible, n 2 is on screen, so child 2 − 0 is measured and scrollBy its
        // top puts it at the top. n 8 is below, so scrollToPosition(8) brings it into view and
        // move lets the listener lift it. An item above the visible range is scrolled to directly
        // and lands at the top.
        mIndex = n;
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recycler.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recycler.getChildAt(n - firstItem).getTop();
            recycler.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recycler.scrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }
}
