/*
 * Shows one live forum of an exhibition in three tabs: agenda, guests and comments. All three
 * share a single RecyclerView whose adapter is swapped when the tab changes. initData reads the
 * bean passed by goInto, fills the header, builds the three adapters and picks the starting tab
 * from the type extra. onViewClicked later switches tabs and comment modes with the same highlight
 * pattern. Comments come from one of two list endpoints chosen by isAllComment and are paged
 * through getCommentData with the max_id cursor. A Timer posting to handler, and the send path,
 * both call getRefreshComment to prepend newer comments, while onResume refetches the index to
 * keep isNeedWriteInfo current.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.newui.adapter.ExhibitionCommentAdapter;
import com.cynezo.app.newui.adapter.GuestListAdapter;
import com.cynezo.app.newui.adapter.MeetingListAdapter;
import com.cynezo.app.newui.base.BaseTitleBarActivity;
import com.cynezo.app.newui.bean.ExhibitionIndexBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 论坛说明
 */

public class ExhibitionMeetingActivity extends BaseTitleBarActivity implements OnRefreshLoadMoreListener, ExhibitionCommentAdapter.OnCommentItemClickListener {
    /**
     * Selected tab: onViewClicked sets 1 for agenda, 2 for guests and 3 for comments. handler
     * polls only when the value is 3, so a starting type other than 1, 2 or 3 shows the comment
     * tab without polling until rl_comment is tapped.
     */
    private int exhibitionType;
    private String ex_id;

    /**
     * Guest rows from the live bean. getData refills this same list in place, and the exchange
     * callback updates entries in it by position.
     */
    private List<UserBean> guest;
    private MeetingListAdapter meetingListAdapter;
    private GuestListAdapter guestListAdapter;
    ExhibitionIndexBean exhibitionIndexBean;
    /**
     * True while the member info reports is_submit "0". A guest card exchange then opens
     * ExhibitionDialogActivity instead of calling the apply endpoint.
     */
    private boolean isNeedWriteInfo;
    private boolean isLive;
    @Bind(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @Bind(R.id.tv_meeting)
    TextView tvMeeting;
    @Bind(R.id.view_meeting)
    View viewMeeting;
    @Bind(R.id.tv_guest)
    TextView tvGuest;
    @Bind(R.id.view_guest)
    View viewGuest;
    @Bind(R.id.rl_date)
    RelativeLayout rlDate;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.view_comment)
    View viewComment;
    @Bind(R.id.ll_half)
    LinearLayout llHalf;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.rl_comment_info)
    RelativeLayout rlCommentInfo;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Backing list handed to ExhibitionCommentAdapter. Every load clears, appends to or prepends
     * to this same instance and then calls notifyDataSetChanged.
     */
    private List<UserBean> mCommentList = new ArrayList<>();
    private ExhibitionCommentAdapter commentAdapter;
    /**
     * Paging cursor: after each successful load it holds the id of the last row in mCommentList,
     * and it is empty for a fresh first page.
     */
    private String max_id = "";
    private String live_id;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.rl_audio)
    RelativeLayout rlAudio;
    @Bind(R.id.rl_meeting)
    RelativeLayout rlMeeting;
    @Bind(R.id.rl_guest)
    RelativeLayout rlGuest;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.tv_meeting_title)
    TextView tvMeetingTitle;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.et_common)
    EditText etCommon;
    @Bind(R.id.tv_send)
    TextView tvSend;
    /**
     * Set by OnCommentClick from the tapped comment's id and adapter position.
     */
    String commenId;
    UserBean currentComment;
    int commentPosition = 0;
    @Bind(R.id.rl_comment)
    RelativeLayout rlComment;
    @Bind(R.id.ll_talk)
    LinearLayout llTalk;
    @Bind(R.id.tv_comment_type)
    TextView tvCommentType;
    private TimerTask task;
    /**
     * Drives comment polling. Because the field is final, no new task can be scheduled on it after
     * onDestroy cancels it.
     */
    private final Timer timer = new Timer();

    /**
     * The extra keys written here are the ones initData reads back. The bean is cast from
     * getSerializableExtra there, and a missing type extra falls back to 1.
     */
    public static void goInto(Context context, int type, ExhibitionIndexBean bean, String ex_id, boolean isLive) {
        Intent in = new Intent(context, ExhibitionMeetingActivity.class);
        in.putExtra("bean", bean);
        in.putExtra("type", type);
        in.putExtra("ex_id", ex_id);
        in.putExtra("isLive", isLive);
        context.startActivity(in);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exhibition_meeting_layout;
    }

    @Override
    protected void initData() {
        showLine(false);
        isLive = getIntent().getBooleanExtra("isLive", false);
        ex_id = getIntent().getStringExtra("ex_id");

        setHeadVisibility(View.GONE);
        exhibitionIndexBean = (ExhibitionIndexBean) getIntent().getSerializableExtra("bean");
        // The bean must carry member info and a live section; a missing one throws here before any
        // list is set up.
        isNeedWriteInfo = "0".equals(exhibitionIndexBean.getMember_info().getIs_submit());

        ExhibitionIndexBean.LiveBean liveBean = exhibitionIndexBean.getLive();
        live_id = liveBean.getLive_id();
        tvMeetingTitle.setText("论坛主题：" + liveBean.getTitle());
        String time = liveBean.getLive_time();
        Calendar calendar = Calendar.getInstance();
        // live_time is in seconds, so it is scaled to milliseconds; for example "90" becomes 90000
        // ms. A non-numeric value makes Long.valueOf throw.
        calendar.setTime(new Date(Long.valueOf(time) * 1000));
        // Calendar.MONTH counts from 0, so one is added to show the first month as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        tvDate.setText(month + "月" + date + "日");
        tvWeek.setText(getWeek(Long.valueOf(time) * 1000));
        List<ExhibitionIndexBean.LiveBean.AgendaBean> agenda = liveBean.getAgenda();
        guest = liveBean.getGuest();
        meetingListAdapter = new MeetingListAdapter(agenda, ExhibitionMeetingActivity.this);
        guestListAdapter = new GuestListAdapter(guest, ExhibitionMeetingActivity.this);
        commentAdapter = new ExhibitionCommentAdapter(mCommentList, this);
        commentAdapter.setOnCommentItemClickListener(this);
        // The default of 1 opens agenda, and 2 opens guests; both disable load-more. Any other
        // value opens comments with the input bar shown and load-more enabled. In each case the
        // selected tab text gets #0096ff with its underline visible, and the others get #333333
        // with invisible underlines.
        exhibitionType = getIntent().getIntExtra("type", 1);
        if (exhibitionType == 2) {
            tvComment.setTextColor(Color.parseColor("#333333"));
            tvMeeting.setTextColor(Color.parseColor("#333333"));
            tvGuest.setTextColor(Color.parseColor("#0096ff"));
            viewComment.setVisibility(View.INVISIBLE);
            viewMeeting.setVisibility(View.INVISIBLE);
            viewGuest.setVisibility(View.VISIBLE);
            mRecyclerView.setAdapter(guestListAdapter);
            rlDate.setVisibility(View.GONE);
            llTalk.setVisibility(View.GONE);
            rlCommentInfo.setVisibility(View.GONE);
            smartrefreshlayout.setEnableLoadMore(false);
        } else if (exhibitionType == 1) {
            rlCommentInfo.setVisibility(View.GONE);
            llTalk.setVisibility(View.GONE);
            rlDate.setVisibility(View.VISIBLE);
            tvMeeting.setTextColor(Color.parseColor("#0096ff"));
            tvGuest.setTextColor(Color.parseColor("#333333"));
            tvComment.setTextColor(Color.parseColor("#333333"));
            viewMeeting.setVisibility(View.VISIBLE);
            viewComment.setVisibility(View.INVISIBLE);
            viewGuest.setVisibility(View.INVISIBLE);
            mRecyclerView.setAdapter(meetingListAdapter);
            smartrefreshlayout.setEnableLoadMore(false);
        } else {
            llTalk.setVisibility(View.VISIBLE);
            rlCommentInfo.setVisibility(View.VISIBLE);
            smartrefreshlayout.setEnableLoadMore(true);
            tvComment.setTextColor(Color.parseColor("#0096ff"));
            tvMeeting.setTextColor(Color.parseColor("#333333"));
            tvGuest.setTextColor(Color.parseColor("#333333"));
            viewComment.setVisibility(View.VISIBLE);
            viewMeeting.setVisibility(View.INVISIBLE);
            viewGuest.setVisibility(View.INVISIBLE);
            rlDate.setVisibility(View.GONE);
            mRecyclerView.setAdapter(commentAdapter);
        }

        // A live forum hides the standard header and shows the audio block; otherwise the reverse.
        if (isLive) {
            setHeadVisibility(View.GONE);
            rlAudio.setVisibility(View.VISIBLE);
        } else {
            rlAudio.setVisibility(View.GONE);
            setHeadVisibility(View.VISIBLE);

        }
        guestListAdapter.setOnExchangCardClickListener(new GuestListAdapter.OnExchangCardClickListener() {
            @Override
            public void OnExchangeCardClick(UserBean bean, int position) {
                // Exchange waits until member info is submitted. On a successful apply, the tapped
                // guest's apply_status is set to "1" locally and the list is redrawn without
                // refetching.
                if (isNeedWriteInfo) {
                    ExhibitionDialogActivity.goInto(mContext, ex_id, true);
                } else {
                    CyneZoDataApi.applyExhibitonCard(ex_id, "0", bean.getUserid(), new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            guest.get(position).setApply_status("1");
                            guestListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(s);
                        }
                    });
                }
            }

            @Override
            public void OnCardItemClick(UserBean bean) {
                // Only a guest whose apply_status is "2" opens the member detail screen; other
                // taps do nothing.
                if ("2".equals(bean.getApply_status())) {
                    Intent in = new Intent(mContext, MemberDetailsActivity.class);
                    in.putExtra("userid", bean.getUserid());
                    ExhibitionMeetingActivity.this.startActivity(in);
                }
            }
        });

        // Loads the first comment page from the endpoint matching isAllComment, which starts true.
        getCommentData("", false);

        // The TimerTask runs on the Timer's own thread, so it only posts a message. handler,
        // created with the activity on the main thread, then does the request and list update
        // there. The first tick comes after 2000 ms and the rest every 3000 ms.
        task = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        timer.schedule(task, 2000, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel();
            timer.cancel();
            task = null;
        }
    }

    /**
     * 获取评论数据
     *
     * @param insert 是否插入到列表头部
     */
    private void getCommentData(String max_id, final boolean insert) {
        final TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<UserBean> list = JSON.parseArray(s, UserBean.class);
                // Checks the parameter, not the field. With "" the old rows are dropped even if
                // the new page comes back empty.
                if (TextUtils.isEmpty(max_id)) {
                    mCommentList.clear();
                }
                // A null or empty page sets no-more-data, so the layout stops offering load-more
                // until a non-empty page resets it.
                if (list != null && list.size() > 0) {
                    if (insert) {
                        mCommentList.addAll(0, list);
                    } else {
                        mCommentList.addAll(list);
                    }
                    smartrefreshlayout.setNoMoreData(false);
                } else {
                    smartrefreshlayout.setNoMoreData(true);
                }
                // The cursor is the last row's id. For example, rows with ids 30, 29 and 28 leave
                // max_id "28" for the next onLoadMore.
                if (mCommentList.size() > 0) {
                    ExhibitionMeetingActivity.this.max_id = mCommentList.get(mCommentList.size() - 1).getId();
                }
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            // Runs after both success and failure. The loading indicator is hidden 500 ms later.
            // The layout state decides what to finish: a refresh if one is running, otherwise
            // load-more, which also covers loads started without a gesture.
            @Override
            public void onFinish() {
                super.onFinish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideNativeLoading();
                    }
                }, 500);
                if (smartrefreshlayout.getState() == RefreshState.Refreshing) {
                    smartrefreshlayout.finishRefresh();
                } else {
                    smartrefreshlayout.finishLoadMore();
                }
            }
        };
        // isAllComment picks the endpoint, so callers that switch mode set the flag before
        // calling.
        if (isAllComment) {
            CyneZoDataApi.exhibitionExchangeList(ex_id, live_id, max_id, responseHandler);
        } else {
            CyneZoDataApi.exhibitionExchangeListzj(ex_id, live_id, max_id, responseHandler);
        }
    }

    /**
     * Asks for comments newer than the first row by passing its id, or "" when the list is empty,
     * and prepends them. It neither clears the list nor moves max_id, since that cursor tracks the
     * bottom. Failures are ignored, so the next timer tick asks again with the same first id.
     */
    private void getRefreshComment() {
        String mid = "";
        if (mCommentList.size() > 0) {
            mid = mCommentList.get(0).getId();
        }
        CyneZoDataApi.refreshExhibitionExchangeList(ex_id, live_id, mid, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<UserBean> list = JSON.parseArray(s, UserBean.class);
                if (list != null && list.size() > 0) {
                    mCommentList.addAll(0, list);
                    commentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Refetches the exhibition index with the loading indicator shown. It refreshes
     * isNeedWriteInfo and replaces the guest rows in place before redrawing.
     */
    private void getData() {
        showNativeLoading();
        CyneZoDataApi.exhibitionIndex(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                exhibitionIndexBean = JSON.parseObject(s, ExhibitionIndexBean.class);
                String is_submit = exhibitionIndexBean.getMember_info().getIs_submit();
                isNeedWriteInfo = "0".equals(is_submit);

                ExhibitionIndexBean.LiveBean liveBean = exhibitionIndexBean.getLive();
                guest.clear();
                guest.addAll(liveBean.getGuest());
                guestListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideNativeLoading();
            }
        });
    }

    /**
     * Same index request as getData, but silent: only exhibitionIndexBean and isNeedWriteInfo
     * change, and the guest list is left alone.
     */
    private void refreshData() {
        CyneZoDataApi.exhibitionIndex(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                exhibitionIndexBean = JSON.parseObject(s, ExhibitionIndexBean.class);
                String is_submit = exhibitionIndexBean.getMember_info().getIs_submit();
                isNeedWriteInfo = "0".equals(is_submit);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Runs on every return to the screen, for example from ExhibitionDialogActivity, so a
     * completed submission clears isNeedWriteInfo before the next exchange tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void initView() {
        // Sets the layout manager that all three adapters share and registers this activity for
        // refresh and load-more. The avatar URL comes from stored preferences and defaults to "".
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        ImageLoaderUtil.SetImaForNetCril(SpUtils.getString(mContext, SpUtils.USER_RUN_AVATAR, ""), ivAvatar);
    }

    /**
     * Handles the nine ids bound in the view binder. The tab cases swap the RecyclerView adapter
     * and repeat the color and underline pattern from initData.
     */
    @OnClick({R.id.tool_title, R.id.tool_back, R.id.iv_close, R.id.ll_all, R.id.tv_send, R.id.rl_meeting, R.id.rl_guest, R.id.rl_comment, R.id.ll_half})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_title:
            case R.id.tool_back:
                ExhibitionMeetingActivity.this.finish();
                break;
            case R.id.iv_close:
                ExhibitionMeetingActivity.this.finish();
                break;
            // Switches to the second comment endpoint. The flag is cleared before getCommentData
            // so the right list is requested. The rows are cleared and redrawn first so no stale
            // rows linger, and the input bar is hidden in this mode.
            case R.id.ll_all:
                tvCommentType.setText("中奖信息");
                showNativeLoading();
                llAll.setVisibility(View.GONE);
                llHalf.setVisibility(View.VISIBLE);
                isAllComment = false;
                mCommentList.clear();
                commentAdapter.notifyDataSetChanged();
                getCommentData("",false);
                llTalk.setVisibility(View.GONE);
                break;
            // The loading indicator shown here is hidden in sendComment's onFinish.
            case R.id.tv_send:
                showNativeLoading();
                sendComment();
                break;
            case R.id.rl_meeting:
                hideSoftKeyboard(etCommon);
                llTalk.setVisibility(View.GONE);
                rlCommentInfo.setVisibility(View.GONE);
                // Any value other than 3 also stops handler from polling comments.
                exhibitionType = 1;
                rlDate.setVisibility(View.VISIBLE);
                tvMeeting.setTextColor(Color.parseColor("#0096ff"));
                tvGuest.setTextColor(Color.parseColor("#333333"));
                tvComment.setTextColor(Color.parseColor("#333333"));
                viewMeeting.setVisibility(View.VISIBLE);
                viewComment.setVisibility(View.INVISIBLE);
                viewGuest.setVisibility(View.INVISIBLE);
                mRecyclerView.setAdapter(meetingListAdapter);
                break;
            case R.id.rl_guest:
                hideSoftKeyboard(etCommon);
                llTalk.setVisibility(View.GONE);
                rlCommentInfo.setVisibility(View.GONE);
                exhibitionType = 2;
                tvComment.setTextColor(Color.parseColor("#333333"));
                tvMeeting.setTextColor(Color.parseColor("#333333"));
                tvGuest.setTextColor(Color.parseColor("#0096ff"));
                viewComment.setVisibility(View.INVISIBLE);
                viewMeeting.setVisibility(View.INVISIBLE);
                viewGuest.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(guestListAdapter);
                rlDate.setVisibility(View.GONE);
                break;
            // Shows the input bar only in the isAllComment mode and re-enables load-more. No
            // request is made, so the rows loaded earlier are shown again.
            case R.id.rl_comment:
                rlCommentInfo.setVisibility(View.VISIBLE);
                llTalk.setVisibility(isAllComment ? View.VISIBLE : View.GONE);
                exhibitionType = 3;
                smartrefreshlayout.setEnableLoadMore(true);
                tvComment.setTextColor(Color.parseColor("#0096ff"));
                tvMeeting.setTextColor(Color.parseColor("#333333"));
                tvGuest.setTextColor(Color.parseColor("#333333"));
                viewComment.setVisibility(View.VISIBLE);
                viewMeeting.setVisibility(View.INVISIBLE);
                viewGuest.setVisibility(View.INVISIBLE);
                rlDate.setVisibility(View.GONE);
                mRecyclerView.setAdapter(commentAdapter);
                break;
            // Reverse of the ll_all case: it sets isAllComment before reloading so the first
            // endpoint is used, and it shows the input bar.
            case R.id.ll_half:
                tvCommentType.setText("交流信息");
                showNativeLoading();
                llTalk.setVisibility(View.VISIBLE);
                llAll.setVisibility(View.VISIBLE);
                llHalf.setVisibility(View.GONE);
                isAllComment = true;
                mCommentList.clear();
                commentAdapter.notifyDataSetChanged();
                getCommentData("",false);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the input text with the id of the newest row, or "" when there are none. The keyboard
     * is hidden after 100 ms. On success the input is cleared and getRefreshComment prepends the
     * newer rows.
     */
    private void sendComment() {
        String content = etCommon.getText().toString();
        String mId = "";
        if (mCommentList.size() > 0) {
            mId = mCommentList.get(0).getId();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftKeyboard(etCommon);
            }
        }, 100);
        
        CyneZoDataApi.sendCommentMeeting(ex_id, live_id, content, mId, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                etCommon.setText("");
                getRefreshComment();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideNativeLoading();
            }
        });
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, to a weekday
     * label. time is in milliseconds and is read in the device's default time zone.
     */
    public static String getWeek(long time) {
        String Week = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        int i = cal.get(Calendar.DAY_OF_WEEK);
        switch (i) {
            case 1:
                Week = "星期日";
                break;
            case 2:
                Week = "星期一";
                break;
            case 3:
                Week = "星期二";
                break;
            case 4:
                Week = "星期三";
                break;
            case 5:
                Week = "星期四";
                break;
            case 6:
                Week = "星期五";
                break;
            case 7:
                Week = "星期六";
                break;

        }
        return Week;
    }

    /**
     * The next page uses the max_id cursor from the last load. In the other comment mode the
     * gesture is ended at once without a request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (isAllComment) {
            getCommentData(max_id, false);
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    /**
     * Restarts from the first page; the empty max_id makes getCommentData clear the list when the
     * response arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        max_id = "";
        getCommentData("", false);
    }

    /**
     * Records the tapped comment, then prefills an @ mention and opens the keyboard. It skips this
     * when the author's type is "2" or the author's nickname equals the stored nickname of the
     * current user. Focus and keyboard wait 200 ms.
     */
    @Override
    public void OnCommentClick(String commenId, UserBean userBean, int position) {
        this.commenId = commenId;
        this.commentPosition = position;
        boolean hasName = SpUtils.getString(this, SpUtils.USER_RUN_NICKNAME, "").equals(userBean.getNickname());
        if (!"2".equals(userBean.getType()) && !hasName) {
            etCommon.setText("@" + userBean.getNickname() + "  ");
            etCommon.setSelection(etCommon.length());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    etCommon.requestFocus();
                    showSoftKeyBoard(etCommon);
                }
            }, 200);
        }
    }

    @Override
    public void OnExpandClick(UserBean userBean, int position) {

    }

    /**
     * Runs on the main thread for each timer tick. It polls for newer comments only while the
     * comment tab is open in the isAllComment mode.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (exhibitionType == 3 && isAllComment) {
                getRefreshComment();
            }
        }
    };

    /**
     * Comment mode flag read by getCommentData, onLoadMore, handler and the rl_comment case. It
     * starts true, so the first load uses exhibitionExchangeList.
     */
    boolean isAllComment = true;
}
