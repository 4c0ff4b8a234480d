/*
 * Plays a live class stream and runs its chat list. After the course id arrives through the
 * intent, getData loads the course, fills the header views, the PPT row and the video path, then
 * calls firstGetDanmu. firstGetDanmu loads the first chat messages, adds a header row and starts
 * MyThread. Every two seconds that thread asks addDanmu, on the UI thread, for messages newer than
 * the last id in sroll_list. It also adds seconds to addTime, which onDestroy reports. The flags
 * sending and danmuLoading, both changed by several methods, control the polling loop.
 */
package com.cynezo.app.classroom;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroom.adapter.DanMuAdapter;
import com.cynezo.app.classroom.bean.DanMuBean;
import com.cynezo.app.classroom.bean.LiveBean;
import com.cynezo.app.classroom.util.CommentChatInputMenuketang;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the input menu's listener so that messages typed in eciChatRoomInputUserMenu arrive
 * in onSendMessage.
 */
public class KetangLiveActivity extends BaseActivity implements CommentChatInputMenuketang.ChatInputMenuListener {


    @Bind(R.id.details)
    TextView details;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.cv)
    CircleImageView cv;
    @Bind(R.id.js)
    TextView js;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.zy)
    TextView zy;
    @Bind(R.id.iv_down_ppt)
    ImageView ivDownPpt;
    @Bind(R.id.tv_down_ppt)
    TextView tvDownPpt;
    @Bind(R.id.ll_ppt)
    LinearLayout llPpt;
    @Bind(R.id.relative_name)
    RelativeLayout relativeName;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.eci_chat_room_input_user_menu)
    CommentChatInputMenuketang eciChatRoomInputUserMenu;
    @Bind(R.id.fit_iv)
    ImageView fitIv;
    @Bind(R.id.play_iv)
    ImageView playIv;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.details_close)
    ImageView detailsClose;
    @Bind(R.id.title2)
    TextView title2;
    @Bind(R.id.cv2)
    CircleImageView cv2;
    @Bind(R.id.js2)
    TextView js2;
    @Bind(R.id.name2)
    TextView name2;
    @Bind(R.id.zy2)
    TextView zy2;
    @Bind(R.id.relative_name2)
    RelativeLayout relativeName2;
    @Bind(R.id.details_tv1)
    TextView detailsTv1;
    @Bind(R.id.details_tv2)
    TextView detailsTv2;
    @Bind(R.id.details_ll)
    LinearLayout detailsLl;
    @Bind(R.id.ckzx_ll)
    LinearLayout ckzx_ll;
    /**
     * Course id taken from the launching intent; every request made here sends it.
     */
    private String id;
    private LiveBean liveBean;
    private DanMuAdapter danMuAdapter;
    private DanMuBean danMuBean;
    /**
     * The adapter is handed this same list, so the list holds the chat messages in order and its
     * last element's id is the polling cursor.
     */
    private List<DanMuBean.SrollListBean> sroll_list = new ArrayList<>();
    private MyThread myThread;
    /**
     * Watch time in seconds: each poll tick adds 2, and onDestroy sends the total.
     */
    private int addTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ketang_live;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        eciChatRoomInputUserMenu.init(null);
        eciChatRoomInputUserMenu.setChatInputMenuListener(this);
        eciChatRoomInputUserMenu.setEditTextHint("互动一下吧~");
        // The video view has no @Bind field, so it is looked up here before any of the player
        // calls below.
        mVideoView = (PLVideoTextureView) findViewById(R.id.VideoView);
        AVOptions options = new AVOptions();

        // 连接超时时间设置
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 1);
        options.setInteger("mediacodec", 0);
        // log-level is 5 when the intent has disable-log set to true, otherwise 0; the extra
        // defaults to false.
        options.setInteger("log-level", getIntent().getBooleanExtra("disable-log", false) ? 5 : 0);
        mVideoView.setAVOptions(options);

        mVideoView.setDisplayAspectRatio(2);
        // details opens the details panel and hides the input menu, and detailsClose undoes both,
        // so the two are never shown together by these handlers.
        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsLl.setVisibility(View.VISIBLE);
                eciChatRoomInputUserMenu.setVisibility(View.GONE);
            }
        });
        detailsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsLl.setVisibility(View.GONE);
                eciChatRoomInputUserMenu.setVisibility(View.VISIBLE);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the header row that firstGetDanmu adds, so count - 1 is the
                // last message row. When scrolling stops on it, the jump-to-latest bar ckzx_ll is
                // hidden.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    ckzx_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void initData() {


        getData();
    }

    /**
     * Loads the course once. On success it fills both avatar, title, name and zy views, the two
     * detail texts and the PPT row, sets the stream path and starts loading the chat. A failed
     * request does nothing, so the screen stays empty and polling never starts.
     */
    private void getData() {
        CyneZoApi.v2_cioclass_live_show(id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                // liveBean stays null until this point, which is why onResume and the fit_iv click
                // check it before use.
                liveBean = JSONObject.parseObject(responseString, LiveBean.class);
                Glide.with(KetangLiveActivity.this)
                        .load(liveBean.getAvatar())
                        .into(cv);
                cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A groupid of "2" opens one profile screen, anything else the other.
                        // Long.parseLong throws NumberFormatException if userid is not numeric.
                        if (liveBean.getGroupid().equals("2")) {
                            UIHelper.showCommont(KetangLiveActivity.this, Long.parseLong(liveBean.getUserid()));
                        } else {
                            UIHelper.showExpertDetail(KetangLiveActivity.this, Long.parseLong(liveBean.getUserid()));
                        }
                    }
                });
                Glide.with(KetangLiveActivity.this)
                        .load(liveBean.getAvatar())
                        .into(cv2);
                cv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (liveBean.getGroupid().equals("2")) {
                            UIHelper.showCommont(KetangLiveActivity.this, Long.parseLong(liveBean.getUserid()));
                        } else {
                            UIHelper.showExpertDetail(KetangLiveActivity.this, Long.parseLong(liveBean.getUserid()));
                        }
                    }
                });
                // Four analytics properties recorded under the same event name.
                ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程名称", liveBean.getCourse_name());
                ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程类型", "直播类型");
                ZhuGeUtil.getmInstance().addEvent("查看课程详情", "学习入口", "课程列表");
                ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程状态", "直播");
                title.setText(liveBean.getCourse_name());
                title2.setText(liveBean.getCourse_name());
                name.setText(liveBean.getNickname());
                name2.setText(liveBean.getNickname());
                // Company and zy text are joined with no separator.
                zy.setText(liveBean.getGs() + liveBean.getZy());
                zy2.setText(liveBean.getGs() + liveBean.getZy());
                detailsTv1.setText(liveBean.getIntroduction());
                detailsTv2.setText(liveBean.getCourse_desc());

                String course_ppt = liveBean.getCourse_ppt();
                ///判断ppt格式
                if (TextUtils.isEmpty(course_ppt)) {
                    // INVISIBLE rather than GONE keeps the row's space in the layout.
                    llPpt.setVisibility(View.INVISIBLE);
                } else {
                    llPpt.setVisibility(View.VISIBLE);
                    String PATH_TEST = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                    // The extension is what follows the last dot, for example "pptx" for
                    // "x/slides.pptx", giving download/<course_name>.pptx. With no dot lastIndexOf
                    // is -1 and the whole string is used. An existing file switches the row to the
                    // view-PPT icon and text.
                    String pptTyp = course_ppt.substring(course_ppt.lastIndexOf(".") + 1);
                    File file = new File(PATH_TEST + "/" + liveBean.getCourse_name() + "." + pptTyp);
                    if (file.exists()) {
                        ivDownPpt.setImageResource(R.drawable.download_on);
                        tvDownPpt.setText("查看PPT");
                    } else {
                        ivDownPpt.setImageResource(R.drawable.download_off);
                        tvDownPpt.setText("下载PPT");
                    }
                }
                // The listener is set even when the row is invisible and passes course name and
                // PPT url to FileDownOpenUtil.
                llPpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileDownOpenUtil.getInstance().CourseDownPPt(KetangLiveActivity.this, liveBean.getCourse_name(), liveBean.getCourse_ppt());
                    }
                });
                // Sets the stream path on the first load; later resumes set it again in onResume.
                mVideoView.setVideoPath(liveBean.getRtmp_url());
                // The chat is loaded only now because its header text needs liveBean.getMessage().
                firstGetDanmu();
            }
        });
    }

    /**
     * An empty id asks for messages from the start. Only a successful reply builds the adapter,
     * the header and the polling thread.
     */
    private void firstGetDanmu() {

        //第一次获得弹幕
        CyneZoApi.v2_cioclass_sroll_list(id, "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                {
                    danMuBean = JSONObject.parseObject(responseString, DanMuBean.class);
                    danMuAdapter = new DanMuAdapter();
                    sroll_list = danMuBean.getSroll_list();
                    if (sroll_list == null) {
                        // A missing list is replaced by an empty one so the adapter and the
                        // polling cursor never see null.
                        sroll_list = new ArrayList<>();
                    }
                    danMuAdapter.setDanMuBeans(sroll_list);
                    listView.setAdapter(danMuAdapter);
                    final View view = LayoutInflater.from(KetangLiveActivity.this).inflate(R.layout.liveheader, null);

                    TextView header_tv = (TextView) view.findViewById(R.id.header_tv);
                    String headerText = "     系统消息: " + liveBean.getMessage();
                    SpannableString emotionContent = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, KetangLiveActivity.this, header_tv, headerText);
                    // Span 0 to 11 covers exactly the prefix: five spaces, four label characters,
                    // the colon and a space, which is 11 characters. Only that prefix is recolored
                    // and shown without underline; its click does nothing.
                    emotionContent.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#0096ff"));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {

                        }
                    }, 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    header_tv.setText(emotionContent);
                    header_tv.setMovementMethod(LinkMovementMethod.getInstance());
                    header_tv.setText(emotionContent);
                    // The header takes list position 0 and shifts every message row by one.
                    // addDanmu's position checks depend on this.
                    listView.addHeaderView(view);
                    // Started only here, so polling runs once the first load has succeeded.
                    timerDanMu();
                }
            }
        });
    }

    /**
     * Requests messages after sId, appends them to sroll_list, then decides whether to follow the
     * newest message or show ckzx_ll. It also ends the screen when the server reports the live
     * class is over. danmuLoading is cleared on both outcomes so the next tick can poll again.
     */
    private void addDanmu(String sId) {
        danmuLoading = true;
        CyneZoApi.v2_cioclass_sroll_list(id, sId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                danmuLoading = false;
                ErrorBeanUtil.getErrorMessage(responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                {
                    danmuLoading = false;
                    DanMuBean danMuBean = JSONObject.parseObject(responseString, DanMuBean.class);
                    List<DanMuBean.SrollListBean> srollListBeanList = danMuBean.getSroll_list();
                    if (srollListBeanList == null) {
                        srollListBeanList = new ArrayList<>();
                    }
                    if (srollListBeanList.size() > 0) {

                        for (int i = 0; i < srollListBeanList.size(); i++) {
                            // New messages are appended in the order received, keeping the last
                            // element the newest for the cursor.
                            sroll_list.add(srollListBeanList.get(i));
                        }
                        danMuAdapter.setDanMuBeans(sroll_list);
                        // A single new message from the current user (id from SpUtils, default
                        // "-1") never shows the jump bar; the list scrolls only if it was already
                        // at the bottom.
                        if (srollListBeanList.size() == 1) {
                            if (srollListBeanList.get(0).getUserid().equals(SpUtils.getString(KetangLiveActivity.this, SpUtils.USER_RUN_ID, "-1"))) {
                                ckzx_ll.setVisibility(View.GONE);
                                // "At the bottom" means the last visible position equals the old
                                // message count. Because of the header, 5 messages sit at
                                // positions 1 to 5; after 1 arrives, 6 - 1 = 5 matches.
                                if (listView.getLastVisiblePosition() == sroll_list.size() - srollListBeanList.size()) {
                                    /// 当前可见的item的最后一个position
                                    listView.setSelection(sroll_list.size() - 1);
                                }
                            } else {
                                if (listView.getLastVisiblePosition() == sroll_list.size() - srollListBeanList.size()) {
                                    /// 当前可见的item的最后一个position
                                    ckzx_ll.setVisibility(View.GONE);
                                    listView.setSelection(sroll_list.size() - 1);
                                } else {
                                    ckzx_ll.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Several new messages, or one from someone else, follow the list only
                            // when it was at the bottom; otherwise ckzx_ll is shown.
                            if (listView.getLastVisiblePosition() == sroll_list.size() - srollListBeanList.size()) {
                                /// 当前可见的item的最后一个position
                                ckzx_ll.setVisibility(View.GONE);
                                listView.setSelection(sroll_list.size() - 1);
                            } else {
                                ckzx_ll.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    // The sending check makes this dialog appear at most once. Clearing sending
                    // also ends MyThread's loop, so no more polls follow.
                    if (danMuBean.getLive_is_end() == 1 && sending) {
                        sending = false;
                        ToastUtils.showToast(KetangLiveActivity.this, "直播已结束");
                        AlertDialog.Builder builder = new AlertDialog.Builder(KetangLiveActivity.this);
                        builder.setTitle("提示").setMessage("直播已结束")
                                .setPositiveButton("退出观看", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                        builder.create().show();
                    }
                }
            }
        });
    }

    /**
     * Called once, from firstGetDanmu, after the first chat load.
     */
    private void timerDanMu() {
        myThread = new MyThread();
        myThread.start();
    }

    boolean sending = true;

    /**
     * True while a poll request is waiting for its answer; ticks in that time send nothing.
     */
    private boolean danmuLoading = false;


    /**
     * Blank or whitespace-only text is refused with a toast. On success only a toast is shown; the
     * list grows only through addDanmu polling.
     */
    @Override
    public void onSendMessage(String content) {
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showToast(this, "回复不能为空");
            return;
        }
        CyneZoApi.v2_cioclass_add_interaction(id, content, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(KetangLiveActivity.this, "发送成功");
            }
        });
    }

    private PLVideoTextureView mVideoView;


    /**
     * onPause stops playback, so once the course is known the path is set again before start. The
     * course is re-fetched only to refresh the PPT row, which may have changed since the last
     * visit; liveBean itself is not replaced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (liveBean != null) {
            mVideoView.setVideoPath(liveBean.getRtmp_url());
        }
        mVideoView.start();
        CyneZoApi.v2_cioclass_live_show(id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LiveBean liveBean2 = JSONObject.parseObject(responseString, LiveBean.class);
                String course_ppt = liveBean2.getCourse_ppt();
                ///判断ppt格式
                if (TextUtils.isEmpty(course_ppt)) {
                    llPpt.setVisibility(View.INVISIBLE);
                } else {
                    llPpt.setVisibility(View.VISIBLE);
                    String PATH_TEST = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                    String pptTyp = course_ppt.substring(course_ppt.lastIndexOf(".") + 1);
                    File file = new File(PATH_TEST + "/" + liveBean2.getCourse_name() + "." + pptTyp);
                    if (file.exists()) {
                        ivDownPpt.setImageResource(R.drawable.download_on);
                        tvDownPpt.setText("查看PPT");
                    } else {
                        ivDownPpt.setImageResource(R.drawable.download_off);
                        tvDownPpt.setText("下载PPT");
                    }
                }
            }
        });
    }


    /**
     * Clearing sending ends MyThread after its current sleep, but a tick already posted to the UI
     * thread can still run. The watch time is then sent, and any exception thrown here is caught
     * and ignored, including when liveBean is still null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
        sending = false;
        //退出页面时更新课程上课时长
        try {
            CyneZoDataApi.AddNetschoolTime2(liveBean.getCourse_id(), addTime, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String arg2) {

                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.stopPlayback();

    }

    /**
     * This and the next two input-menu callbacks are no-ops; the press-to-speak one reports false.
     */
    @Override
    public void onBigExpressionClicked(EaseEmojicon emojicon) {

    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onToggleEmojicon(boolean show) {

    }


    // 每2秒拉取一次新弹幕，并累计观看时长
    private class MyThread extends Thread {
        @Override
        public void run() {
            // Each pass sleeps 2000 ms, then posts its work to the UI thread so that addTime,
            // danmuLoading and sroll_list are changed only there. An interrupt is printed and the
            // loop goes on.
            while (sending) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Time is added before the loading check, so ticks skipped while a request
                        // is pending still count 2 seconds.
                        addTime += 2;
                        if (danmuLoading) {
                            return;
                        }
                        // Polls after the newest message's id, or from the start when the list is
                        // empty.
                        if (sroll_list != null && sroll_list.size() > 0) {
                            addDanmu(sroll_list.get(sroll_list.size() - 1).getId());
                        } else {
                            addDanmu("");
                        }
                    }
                });

            }
        }
    }

    /**
     * Starts true because onResume starts the player; play_iv flips it along with the icon.
     */
    boolean isplaying = true;

    /**
     * fit_iv opens the full-screen player with the stream url only once liveBean has loaded.
     * play_iv toggles pause and start, back_iv closes the screen, and ckzx_ll jumps to the newest
     * message.
     */
    @OnClick({R.id.fit_iv, R.id.play_iv, R.id.back_iv, R.id.ckzx_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fit_iv:
                Intent intent = new Intent(this, LiveFitActivity.class);
                // Does nothing until the course has loaded.
                if (liveBean == null) {
                    break;
                }
                intent.putExtra("url", liveBean.getRtmp_url());
                startActivity(intent);

                break;
            case R.id.play_iv:
                if (isplaying) {
                    playIv.setImageResource(R.drawable.kr_video_player_play);
                    isplaying = false;
                    mVideoView.pause();
                } else {
                    playIv.setImageResource(R.drawable.kr_video_player_pause);

                    isplaying = true;
                    mVideoView.start();
                }


                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.ckzx_ll:
                // Jumps to position sroll_list.size() - 1, the same target addDanmu uses, then
                // hides the bar.
                listView.setSelection(sroll_list.size() - 1);
                ckzx_ll.setVisibility(View.GONE);
                break;
        }
    }

}
