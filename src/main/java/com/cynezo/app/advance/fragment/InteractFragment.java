/*
 * Shows a discussion's interaction list in a pull-to-refresh XRecyclerView, pages further back by
 * the last item's push date, and posts new comments typed in an input with an emoticon panel.
 * initView wires the list, emoticon pager and listeners, and initData then loads the first page.
 * getInteracBean fetches a page and handleData either replaces or extends the shared comments list
 * that the adapter reads. sendCommon posts the input and then reloads from the top. The text
 * watcher restyles the send button and toggles the host's collect control. The host must be a
 * DiscussTestActivity whose intent carries "discussId".
 */
package com.cynezo.app.advance.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.advance.DiscussTestActivity;
import com.cynezo.app.advance.adapter.InteractAdapter;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.advance.bean.DisscussGrustBean;
import com.cynezo.app.advance.bean.InteractionBean;
import com.cynezo.app.advance.retrofit.RetrofitAPI;
import com.cynezo.app.improve.bean.Comment;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.SlidingTab.SlidingTabLayout;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InteractFragment extends BaseFragment implements TextWatcher {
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
    private EmotionInputDetector mDetector;
    private InteractAdapter mAdapter;
    private InputMethodManager imm;
    /**
     * Owned by this fragment and handed by reference to InteractAdapter. handleData mutates it in
     * place and then calls notifyDataSetChanged so the list picks up the change.
     */
    private List<InteractionBean> comments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.interact_view;
    }

    @Override
    public void initView(View view) {
        LayoutInflater.from(getActivity());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(3);
        recyclerView.setLoadingMoreProgressStyle(5);
        recyclerView.setArrowImageView(R.drawable.arrow_down);
        mAdapter = new InteractAdapter(comments, getActivity());
        recyclerView.setAdapter(mAdapter);
        // Kept so that sendCommon can hide the keyboard after a successful post.
        imm = (InputMethodManager) getActivity().getSystemService(getActivity().
                INPUT_METHOD_SERVICE);
        mDetector = EmotionInputDetector.with(getActivity())
                .setEmotionView(emotionView)    //绑定表情面板
                .bindToContent(recyclerView)    //绑定内容view
                .bindToEditText(textInput)      //绑定输入框
                .bindToEmotionButton(seleIcon)  //绑定表情按钮
                .build();
        setUpEmotionViewPager();

        textInput.addTextChangedListener(this);
        // The cast requires the host to be DiscussTestActivity; any other activity throws
        // ClassCastException here.
        DiscussNowBean data = ((DiscussTestActivity) getActivity()).getData();
        List<DisscussGrustBean> discuss_gurst = data.getDiscuss_gurst();
        // The master is appended to the guest list so that the one loop below checks every
        // participant.
        discuss_gurst.add(data.getDiscuss_master());
        // "1" is used as the user id when none is stored. If the stored id is "42" and any
        // participant's userid is "42", the focus bar is hidden. Nothing in this loop shows it
        // again once it is hidden.
        String userId = SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID, "1");
        for (DisscussGrustBean bean : discuss_gurst) {
            if (userId.equals(bean.getUserid())) {
                llFocus.setVisibility(View.GONE);
            }
        }

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay, asks for a page with an empty date and refresh=true, so
                // handleData replaces the whole list.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getInteracBean(true, "");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Jumps to the last row before loading.
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The cursor is the last loaded item's push_date; with 20 items, item 19's
                        // date is sent. An empty list has no cursor, so no request is made.
                        if (comments.size() != 0) {
                            getInteracBean(false, comments.get(comments.size() - 1).getPush_date());
                        }
                    }
                }, 500);
            }
        });
    }

    private void setUpEmotionViewPager() {
        String[] tabTitles = {"经典"};
        EmotionAdapter adapter = new EmotionAdapter(getActivity().getSupportFragmentManager(), tabTitles);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(1);
        slidingTabLayout.setCustomTabView(R.layout.widget_tab_indicator, R.id.text);
        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(mViewPager);
        //make emotion view attach to editText
        GlobalOnItemClickManager.getInstance().attachToEditText(textInput);
    }


    @Override
    public void initData() {

        getInteracBean(true, "");
    }

    /**
     * refresh=true makes the result replace the list, and false appends it after the given date
     * cursor. discussId is read from the host intent on every call.
     */
    public void getInteracBean(final boolean refresh, String date) {
        String stringExtra = getActivity().getIntent().getStringExtra("discussId");

        RetrofitAPI.getInstance().getInteractBean(date, stringExtra, new Callback<List<InteractionBean>>() {
            @Override
            public void onResponse(Call<List<InteractionBean>> call, Response<List<InteractionBean>> response) {
                // The views may already be nulled by unbind if the reply arrives after the
                // fragment's view is destroyed.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
                // Retrofit gives a null body for unsuccessful HTTP codes. A refresh then only
                // stops the spinner, while a load-more also ends its loading state. On success,
                // handleData ends load-more itself.
                List<InteractionBean> body = response.body();
                if (body != null) {
                    handleData(body, refresh);
                } else if (!refresh && recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<List<InteractionBean>> call, Throwable t) {
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    if (!refresh) {
                        recyclerView.loadMoreComplete();
                    }
                }
                // Shows the throwable's own message.
                ShowToast(t.getMessage());
            }
        });

    }


    @OnClick({R.id.sele_icon, R.id.btn_send, R.id.ll_focus, R.id.emotionView})
    public void onClick(View view) {
        String stringExtra = getActivity().getIntent().getStringExtra("discussId");
        // Only btn_send leads to an action in this switch.
        switch (view.getId()) {
            case R.id.sele_icon:
                break;
            case R.id.emotionView:
                break;
            case R.id.btn_send:
                sendCommon();
                break;
            case R.id.ll_focus:
                break;
        }
    }

    /**
     * Posts the current input text. Retrofit calls onResponse for any HTTP reply, error codes
     * included. In that case a failure is shown and the input is kept.
     */
    private void sendCommon() {
        String stringExtra = getActivity().getIntent().getStringExtra("discussId");
        RetrofitAPI.getInstance().sendCommon(stringExtra, textInput.getText().toString(), new Callback<ErrorBean>() {
            @Override
            public void onResponse(Call<ErrorBean> call, Response<ErrorBean> response) {
                // Skips the reply when the fragment has left its activity or its views were
                // unbound while the post was in flight.
                if (getActivity() == null || textInput == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    ShowToast("发送失败" + response.code());
                    return;
                }
                // hideSoftInputFromWindow needs a window token, so the keyboard is hidden only
                // when some view holds focus.
                View focus = getActivity().getCurrentFocus();
                if (focus != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
                // Clearing the text fires the watcher with empty text. The send button then turns
                // gray and afterTextChanged calls setCollectVisi(true) before the list reloads
                // from the top.
                textInput.getText().clear();
                ShowToast("发表成功!");
                getInteracBean(true, "");
            }

            @Override
            public void onFailure(Call<ErrorBean> call, Throwable t) {
                ShowToast("发送失败" + t.getMessage());
            }
        });
    }

    /**
     * A refresh clears the list and refills it. A load-more appends, ends the loading state, and
     * on an empty page calls setNoMore(true), which stops further load-more requests. For example,
     * a load-more that returns 0 items leaves the list unchanged and sets no-more.
     */
    private void handleData(List<InteractionBean> datas, boolean refresh) {
        if (refresh) {
            comments.clear();
            comments.addAll(datas);
            mAdapter.notifyDataSetChanged();
        } else {
            comments.addAll(datas);
            mAdapter.notifyDataSetChanged();
            if (recyclerView != null) {
                recyclerView.loadMoreComplete();
            }
            if (datas.size() == 0 && recyclerView != null) {
                recyclerView.setNoMore(true);
            }
        }
    }

    /**
     * ListView-style adapter over the same comments list: rows reuse convertView when one is
     * passed, and getItemId returns 0 for every row.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            InteractionBean item = comments.get(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.discuss_comment, null);
            }

            ImageView headImage = (ImageView) convertView.findViewById(R.id.heand_image);
            // The listener is attached on every getView so that a recycled row captures its
            // current position. A groupid of "9" opens showExpertDetail and any other value opens
            // showCommont. Every exception in the handler is caught and logged, so a tap does not
            // propagate an error.
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Comment comment = (Comment) getItem(position);
                        if (comment.getUser().getGroupid().equals("9")) {
                            UIHelper.showExpertDetail(context, comment.getUserid());
                        } else {
                            UIHelper.showCommont(context, comment.getUserid());
                        }
                    } catch (Exception e) {
                        TLog.warn(e.getMessage());
                    }
                }
            });
            TextView userNmae = (TextView) convertView.findViewById(R.id.comment_user);
            TextView content = (TextView) convertView.findViewById(R.id.comment_text);
            TextView time = (TextView) convertView.findViewById(R.id.comment_time);
            // Resets to the blank portrait first so a recycled row does not show the previous
            // user's avatar while Glide loads the new one.
            headImage.setImageResource(R.drawable.com_facebook_profile_picture_blank_portrait);
            Glide.with(context).load(item.getAvatar()).transform(new GlideCircleTransform(context)).into(headImage);

            userNmae.setText(item.getNickname());
            // push_date must be a numeric string, because Long.parseLong throws
            // NumberFormatException on anything else, including null.
            time.setText(StringUtils.convertTimeMdHm(Long.parseLong(item.getPush_date())));
            // Renders the content with emoticon spans of the classic set, measured against the
            // target TextView.
            content.setText(SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, content, item.getContent()));

            return convertView;
        }

    };

    /**
     * All three watcher callbacks apply the same rule: non-empty text gives a white button on the
     * reply-color background, and empty text gives gray. beforeTextChanged sees the old text, so
     * afterTextChanged's call sets the final style. For example, typing "a" into an empty box
     * first sets gray here, then white in the next two callbacks.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s.length() > 0) {
            btnSend.setTextColor(Color.WHITE);
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_color);
        } else {
            btnSend.setTextColor(Color.GRAY);
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_button);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The first non-empty text hides the host's collect control.
        if (s.length() > 0) {
            ((DiscussTestActivity) (getActivity())).setCollectVisi(false);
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
            ((DiscussTestActivity) (getActivity())).setCollectVisi(true);

            btnSend.setTextColor(Color.GRAY);
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_button);
        }
    }

}
