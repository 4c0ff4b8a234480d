/*
 * Shows one discussion's interaction comments in a pull-to-refresh list, with an input bar and an
 * emoji picker for posting new ones. initView wires up the list, adapter, emoji detector, emoji
 * pager and text watcher, and initData then makes the first load. getInteracBean fetches comments
 * for the discussId extra of the host activity's intent. A refresh with an empty date replaces the
 * list, while load more pages from the push date of the last loaded item. handleData applies each
 * result to the comments list that the adapter displays. A successful send clears the input and
 * reloads the list from the start.
 */
package com.cynezo.app.advance.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.InteractAdapter;
import com.cynezo.app.advance.bean.InteractionBean;
import com.cynezo.app.advance.retrofit.RetrofitAPI;
import com.cynezo.app.other.SlidingTab.SlidingTabLayout;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InteractPastFragment extends BaseFragment implements TextWatcher {

    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;
    @Bind(R.id.text_input)
    EditText textInput;
    @Bind(R.id.sele_icon)
    ImageView seleIcon;
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.ll_focus)
    LinearLayout llFocus;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;
    @Bind(R.id.pager)
    ViewPager mViewPager;
    @Bind(R.id.emotionView)
    RelativeLayout emotionView;

    /**
     * Backing list handed to mAdapter in initView. handleData changes it in place and then
     * notifies the adapter.
     */
    private List<InteractionBean> comments = new ArrayList<>();
    private InteractAdapter mAdapter;


    /**
     * Set in initView and used after a successful send to hide the soft keyboard.
     */
    private android.view.inputmethod.InputMethodManager imm;
    private EmotionInputDetector mDetector;

    @Override
    public void initView(View view) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        //下拉刷新图样
        recyclerView.setRefreshProgressStyle(3);
        //加载更多的效果
        recyclerView.setLoadingMoreProgressStyle(5);
        //下拉刷新的箭头
        recyclerView.setArrowImageView(R.drawable.arrow_down);
        // The adapter is built on comments before any data arrives, so the list starts empty and
        // fills when initData's first request returns.
        mAdapter = new InteractAdapter(comments, getActivity());
        recyclerView.setAdapter(mAdapter);


        imm = (android.view.inputmethod.InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //表情选择器
        mDetector = EmotionInputDetector.with(getActivity())
                .setEmotionView(emotionView)
                .bindToContent(recyclerView)
                .bindToEditText(textInput)
                .bindToEmotionButton(seleIcon)
                .build();


        setUpEmotionViewPager();
        // The fragment is its own TextWatcher, so every edit of textInput recolours btnSend and
        // toggles the host's rl_Ishare view.
        textInput.addTextChangedListener(this);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The request runs 500 ms after the pull. The empty date is the same full-reload
                // call that initData and sendCommon make.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getInteracBean(true, "");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Scrolls to the adapter's last position before the delayed page request is made.
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no comments there is no last push date to page from, so no request
                        // is sent. With three comments loaded, for example, the push date of
                        // comments.get(2) is sent.
                        if (comments.size() != 0) {
                            getInteracBean(false, comments.get(comments.size() - 1).getPush_date());
                        }
                    }
                }, 500);
            }
        });

    }

    private void setUpEmotionViewPager() {

        // A single tab title is given to both the EmotionAdapter and the tab strip.
        final String[] titles = new String[]{"经典"};

        EmotionAdapter adapter = new EmotionAdapter(getActivity().getSupportFragmentManager(), titles);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(1);

        slidingTabLayout.setCustomTabView(R.layout.widget_tab_indicator, R.id.text);
        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        slidingTabLayout.setDistributeEvenly(true);

        slidingTabLayout.setViewPager(mViewPager);

        //绑定点击事件
        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();
        // The shared GlobalOnItemClickManager instance is pointed at textInput, so items picked in
        // the emoji pager are directed to this input.
        manager.attachToEditText(textInput);

    }


    @Override
    public void initData() {
        // The first load uses refresh mode with an empty date.
        getInteracBean(true, "");
    }

    /**
     * 获取当前社区的互动信息
     */
    public void getInteracBean(final boolean isRefresh, String date) {
        // This method is called from delayed runnables and send callbacks that can fire after the
        // fragment has left its activity. With no activity there is no intent to read discussId
        // from, so nothing is fetched.
        if (getActivity() == null) {
            return;
        }
        Intent intent = getActivity().getIntent();
        String discussId = intent.getStringExtra("discussId");
        RetrofitAPI.getInstance().getInteractBean(date, discussId, new retrofit2.Callback<List<InteractionBean>>() {
            @Override
            public void onResponse(Call<List<InteractionBean>> call, Response<List<InteractionBean>> response) {
                // unbind sets recyclerView to null when the view is destroyed, so every view
                // access in these callbacks is guarded.
                if (recyclerView != null) {
                    // refreshComplete is called for both refresh and load-more responses.
                    recyclerView.refreshComplete();
                }
                // Retrofit's body() is null for a non-2xx response. On load more, the footer is
                // still stopped. On refresh, the existing comments stay as they are.
                List<InteractionBean> data = response.body();
                if (data != null) {
                    handleData(data, isRefresh);
                } else if (!isRefresh && recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<List<InteractionBean>> call, Throwable t) {
                // A failed load-more also ends the footer state, so the list does not stay stuck
                // in loading.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    if (!isRefresh) {
                        recyclerView.loadMoreComplete();
                    }
                }
                ShowToast(t.getMessage());
            }
        });
    }

    @OnClick({R.id.sele_icon, R.id.btn_send, R.id.ll_focus, R.id.emotionView})
    public void onClick(View view) {
        Intent intent = getActivity().getIntent();
        String discussId = intent.getStringExtra("discussId");
        switch (view.getId()) {
            case R.id.sele_icon:
                break;
            case R.id.btn_send:
                sendCommon();
                break;
        }
    }

    /**
     * 发表评论
     */
    private void sendCommon() {
        Intent intent = getActivity().getIntent();
        String discussId = intent.getStringExtra("discussId");
        RetrofitAPI.getInstance().sendCommon(discussId, textInput.getText().toString(), new retrofit2.Callback<ErrorBean>() {
            @Override
            public void onResponse(Call<ErrorBean> call, Response<ErrorBean> response) {
                // The send can finish after the fragment's view is gone. textInput becomes null on
                // unbind, so the callback stops there.
                if (getActivity() == null || textInput == null) {
                    return;
                }
                // A non-2xx status appends the HTTP code to the failure text. A 500 reply, for
                // example, shows the text followed by 500.
                if (!response.isSuccessful()) {
                    ShowToast("发送失败" + response.code());
                    return;
                }
                // Hiding the keyboard needs a window token, taken from whichever view in the
                // activity has focus. If no view has focus, the keyboard is left as it is.
                View focus = getActivity().getCurrentFocus();
                if (focus != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
                // Clearing the text fires the TextWatcher with empty content, which greys btnSend
                // and shows rl_Ishare again.
                textInput.getText().clear();
                ShowToast("互动成功");
                // Reloads with an empty date, so the list is replaced by the server's current
                // comments.
                getInteracBean(true, "");
            }

            @Override
            public void onFailure(Call<ErrorBean> call, Throwable t) {
                ShowToast("发送失败" + t.getMessage());
            }
        });
    }

    /**
     * A refresh replaces the contents of comments, and a load more appends to them. Only the
     * load-more path ends the footer state. A load more that returns 0 items also calls
     * setNoMore(true).
     */
    private void handleData(List<InteractionBean> items, boolean isRefresh) {
        if (isRefresh) {
            // Clearing and refilling keeps the same list object that the adapter was given.
            comments.clear();
            comments.addAll(items);
            mAdapter.notifyDataSetChanged();
        } else {
            comments.addAll(items);
            mAdapter.notifyDataSetChanged();
            if (recyclerView != null) {
                recyclerView.loadMoreComplete();
            }
            if (items.size() == 0) {
                if (recyclerView != null) {
                    recyclerView.setNoMore(true);
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.interact_view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Here s is the text before the edit, so the colour set reflects the old content.
        // onTextChanged and afterTextChanged then set it again from the new content.
        if (s.length() > 0) {
            btnSend.setTextColor(Color.WHITE);
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_color);
        } else {
            btnSend.setTextColor(Color.GRAY);
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_button);
        }
    }

    /**
     * Non-empty text hides the host's collect control (rl_Ishare), as the live room's interact page
     * does.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // rl_Ishare is looked up in the host activity's layout, not in this fragment's view. When
        // the text becomes empty, afterTextChanged restores it.
        if (s.length() > 0) {
            getActivity().findViewById(R.id.rl_Ishare).setVisibility(View.GONE);
            btnSend.setTextColor(Color.WHITE);
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_color);
        } else {
            btnSend.setTextColor(Color.GRAY);
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_button);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            btnSend.setTextColor(Color.WHITE);
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_color);
        } else {
            // Runs when the input becomes empty, for example after sendCommon clears it, and makes
            // the host's rl_Ishare view visible again.
            getActivity().findViewById(R.id.rl_Ishare).setVisibility(View.VISIBLE);

            btnSend.setTextColor(Color.GRAY);
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_button);
        }
    }
}
