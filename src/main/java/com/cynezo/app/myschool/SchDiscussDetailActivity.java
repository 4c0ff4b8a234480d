/*
 * Displays one discussion post loaded from the server and lets the user page to the neighbouring
 * post, like or unlike it, share it, delete their own post, play its voice recording, or open
 * related lists and profiles. initData reads the intent extras and calls getDiscussInfos. That
 * call's success callback stores the parsed bean and fills the header, then either the text blocks
 * or the voice panel, and finally the like and paging controls. Most click handlers read the
 * stored bean. Paging clears the content container and reloads with the neighbour's id. Playback
 * goes through the app-wide NewRecordButtonUtil, whose stopPlay and starPlay callbacks keep isPlay
 * and the play icon in step.
 */
package com.cynezo.app.myschool;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.ui.HideScrollView;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.fragment.DynamicFragment;
import com.cynezo.app.newclassrooms.activity.ToPicPopupWindow;
import com.cynezo.app.newclassrooms.bean.DiscussEditBean;
import com.cynezo.app.newclassrooms.bean.DisscussDetailBean;
import com.cynezo.app.newclassrooms.htmltextview.HtmlTextView;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileDownUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.NewRecordButtonUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 讨论详情页
 */
public class SchDiscussDetailActivity extends BaseActivity implements NewRecordButtonUtil.OnPlayListener {
    @Bind(R.id.recruit_com_back)
    ImageView recruitComBack;
    @Bind(R.id.discuss_com_share)
    ImageView discussComShare;
    @Bind(R.id.share)
    ImageView Share;
    @Bind(R.id.discuss_com_delete)
    ImageView discussComDelete;
    @Bind(R.id.delete)
    ImageView Delete;
    @Bind(R.id.discuss_item_title)
    TextView discussItemTitle;
    @Bind(R.id.discuss_item_num)
    TextView discussItemNum;
    @Bind(R.id.discuss_item_ll)
    LinearLayout discussItemLl;
    @Bind(R.id.discuss_item_ava)
    ImageView discussItemAva;
    @Bind(R.id.discuss_item_name)
    TextView discussItemName;
    @Bind(R.id.discuss_item_time)
    TextView discussItemTime;
    @Bind(R.id.discuss_item_content_ll)
    LinearLayout discuss_item_content_ll;
    @Bind(R.id.discuss_item_text)
    LinearLayout discussItemText;
    @Bind(R.id.discuss_zan)
    ImageView discussZan;
    @Bind(R.id.discuss_zan_num)
    TextView discussZanNum;
    @Bind(R.id.discuss_zan_ll)
    LinearLayout discussZanLl;
    @Bind(R.id.discuss_iv_left)
    ImageView discussIvLeft;
    @Bind(R.id.discuss_tv_left)
    TextView discussTvLeft;
    @Bind(R.id.discuss_tv_right)
    TextView discussTvRight;
    @Bind(R.id.discuss_iv_right)
    ImageView discussIvRight;
    @Bind(R.id.voice_ava)
    ImageView voiceAva;
    @Bind(R.id.voice_name)
    TextView voiceName;
    @Bind(R.id.voice_gs)
    TextView voiceGs;
    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView voiceIv;
    @Bind(R.id.firstBar)
    ProgressBar firstBar;
    @Bind(R.id.voice_time)
    TextView voiceTime;
    @Bind(R.id.voice_times)
    TextView voice_times;
    @Bind(R.id.hide_sv)
    HideScrollView hideSv;
    @Bind(R.id.ll_expend)
    LinearLayout llExpend;
    @Bind(R.id.voice_ll)
    LinearLayout voiceLl;
    @Bind(R.id.btn_invite)
    LinearLayout btn_invite;
    @Bind(R.id.btn_partake)
    LinearLayout btn_partake;
    @Bind(R.id.ll_item_num)
    LinearLayout llItemNum;
    private int picBottom;

    public static int prePlayingPosition = -1;
    /**
     * bean is null until the first load succeeds and is replaced by each later load. The load
     * failure handler checks it for null to decide whether to close the screen.
     */
    private DisscussDetailBean bean;
    /**
     * isCompany selects the detail endpoint, which reply-count field is shown, and which list
     * variant the header row opens.
     */
    private boolean isCompany;

    @Override
    public void initData() {
        isCompany = getIntent().getBooleanExtra("isCompany", false);
        // noShare hides both share icons. Without that extra they keep whatever visibility the
        // layout gives them.
        if (getIntent().getBooleanExtra("noShare", false)) {
            discussComShare.setVisibility(View.GONE);
            Share.setVisibility(View.GONE);
        }

        // The load is asynchronous, so the views are filled in only after this method returns.
        // Until then, any click that reads bean finds it null.
        getDiscussInfos(getIntent().getStringExtra("id"));

        boolean ishowvite=getIntent().getBooleanExtra("ishowvite",false);

        // Invite and partake are shown together only when DynamicFragment.state is non-null, is
        // not "0", and the ishowvite extra is true. Every other combination hides both.
        if(DynamicFragment.state!=null && !DynamicFragment.state.equals("0")){
            if(ishowvite){
                btn_partake.setVisibility(View.VISIBLE);
                btn_invite.setVisibility(View.VISIBLE);
            }else {
                btn_partake.setVisibility(View.GONE);
                btn_invite.setVisibility(View.GONE);
            }

        }else {
            btn_partake.setVisibility(View.GONE);
            btn_invite.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a wait dialog and picks the company or the regular endpoint. The handler's onFinish
     * runs after either success or failure, so the dialog is hidden in both cases.
     */
    private void getDiscussInfos(String id) {
        showWaitDialog("加载中...");
        TextHttpResponseHandler handlers = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ShowToast("网络错误!");
                // A failure on the first load closes the screen because nothing can be shown yet.
                // A failure while paging keeps the previously loaded post on screen.
                if (bean == null) {
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The "class" key is rewritten to "classX" before parsing, so it fills the bean's
                // classX property; titles, content and URLs stay as they are.
                bean = JSONObject.parseObject(s.replaceAll("\"class\"\\s*:", "\"classX\":"), DisscussDetailBean.class);

                // Both delete icons appear only when the post's userid equals the stored user.uid
                // property, so only the author can reach delete.
                if (bean.getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                    Delete.setVisibility(View.VISIBLE);
                    discussComDelete.setVisibility(View.VISIBLE);
                } else {
                    Delete.setVisibility(View.GONE);
                    discussComDelete.setVisibility(View.GONE);
                }
                discussItemTitle.setText(bean.getTitles());
                // The count comes from reply_count for company posts and from reply_num otherwise.
                // For example, a value of 5 is shown as "5个讨论".
                if (isCompany) {
                    discussItemNum.setText(bean.getReply_count() + "个讨论");
                } else {
                    discussItemNum.setText(bean.getReply_num() + "个讨论");
                }
                // reply_date must be a numeric timestamp string. A non-numeric value makes
                // Long.parseLong throw before the rest of the views are filled.
                long times = Long.parseLong(bean.getReply_date());
                discussItemTime.setText(StringUtils.convertTimeMdHm(times));
                ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), discussItemAva);
                discussItemName.setText(bean.getNickname());

                // A classX of "2" marks a voice post: the text container is hidden and the voice
                // panel filled. Any other value takes the text path.
                if (bean.getClassX().equals("2")) {
                    discussItemText.setVisibility(View.GONE);
                    voiceLl.setVisibility(View.VISIBLE);
                    setVoiceInfos(bean);
                } else {
                    discussItemText.setVisibility(View.VISIBLE);
                    voiceLl.setVisibility(View.GONE);
                    setTextInfos(bean);
                }
                //底部信息
                setBottomInfos(bean);
            }
        };
        if (isCompany) {
            CyneZoApi.GetDiscussDetailCompany(id, handlers);

        } else {
            CyneZoApi.GetDiscussDetail(id, handlers);
        }

    }


    /**
     * Fills the voice panel from the same bean. voice_len is parsed as whole seconds and formatted
     * by setTvState, so it must be an integer string.
     */
    private void setVoiceInfos(DisscussDetailBean bean) {
        ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), voiceAva);
        voiceGs.setText(bean.getGs());
        voiceName.setText(bean.getNickname());
        long times = Long.parseLong(bean.getReply_date());
        voice_times.setText(StringUtils.convertTimeMdHm(times));
        setTvState(Integer.parseInt(bean.getVoice_len()));
    }


    /**
     * isMark is seeded from is_like ("1" means liked) so that the next tap on the like row toggles
     * from the server's state. An empty like_num hides the count. A NullPointerException, as when
     * is_like is absent, hides both the icon and the count.
     */
    private void setBottomInfos(DisscussDetailBean bean) {
        try {
            isMark = bean.getIs_like().equals("1");
            if (isMark) {
                discussZan.setImageResource(R.drawable.zan_fill);
            } else {
                discussZan.setImageResource(R.drawable.zan);
            }
            String num = bean.getLike_num();
            if (TextUtils.isEmpty(num)) {
                discussZanNum.setVisibility(View.GONE);
            } else {
                discussZanNum.setVisibility(View.VISIBLE);
                discussZanNum.setText(num);
            }
        } catch (NullPointerException e) {
            discussZan.setVisibility(View.GONE);
            discussZanNum.setVisibility(View.GONE);
        }
        //上一条、下一条按钮状态
        String next = bean.getNext_id();
        String previous = bean.getBefore_id();
        // An empty neighbour id greys out that arrow and its label, otherwise both are shown in
        // blue. onClick ignores the same empty ids, so a grey control does nothing when tapped.
        if (TextUtils.isEmpty(next)) {
            discussIvRight.setImageResource(R.drawable.turn_gary);
            discussTvRight.setTextColor(Color.GRAY);
        } else {
            discussIvRight.setImageResource(R.drawable.turn);
            discussTvRight.setTextColor(getResources().getColor(R.color.common_blue));
        }

        if (TextUtils.isEmpty(previous)) {
            discussIvLeft.setImageResource(R.drawable.turn_left_gary);
            discussTvLeft.setTextColor(Color.GRAY);
        } else {
            discussIvLeft.setImageResource(R.drawable.turn_left);
            discussTvLeft.setTextColor(getResources().getColor(R.color.common_blue));
        }
    }

    /**
     * content holds a JSON array of DiscussEditBean. Each entry becomes its own HtmlTextView
     * appended to the container: its title text when non-empty, otherwise an img tag built from
     * titleImage. Views are appended without clearing first, which is why the paging cases remove
     * the old children before reloading.
     */
    private void setTextInfos(DisscussDetailBean bean) {
        List<DiscussEditBean> list = JSONObject.parseArray(bean.getContent(), DiscussEditBean.class);
        StringBuffer sb = new StringBuffer();
        for (DiscussEditBean b : list) {
            HtmlTextView tv = new HtmlTextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Adds a 5dp top margin between blocks, converted to pixels for this screen's density.
            params.setMargins(0, dip2px(this, 5), 0, 0);
            //setLineSpacing设置行间距
            tv.setLineSpacing(dip2px(this, 3), 1.5f);
            tv.setLayoutParams(params);
            String content = b.getTitle();
            String image_url = b.getTitleImage();
            if (TextUtils.isEmpty(content)) {
                String html = "<img src='" + image_url + "' /> ";
                sb.append(html);
                sb.append("\n");
                tv.setHtmlFromString(html, false);
                discuss_item_content_ll.addView(tv);
            } else {
                tv.setHtmlFromString(content, false);
                discuss_item_content_ll.addView(tv);
                sb.append("\n");
                sb.append(content);
                sb.append("\n");
            }
        }
    }

    @Override
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void initView() {
        // mRecordUtil is the shared player from AppContext and must be set before any playback or
        // onPause. Registering this activity routes the player's start and stop callbacks here.
        mRecordUtil = AppContext.getInstance().getNewRecordButtonUtil();
        //监听
        mRecordUtil.setOnPlayListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.discuss_detail_item;
    }

    @OnClick({R.id.btn_invite,R.id.iv_layout_cr_record_bg,R.id.btn_partake, R.id.discuss_item_ll, R.id.recruit_com_back, R.id.share, R.id.delete, R.id.ll_item_num, R.id.discuss_item_ava, R.id.voice_ava
            , R.id.discuss_com_delete, R.id.discuss_com_share, R.id.discuss_zan_ll, R.id.discuss_tv_left, R.id.discuss_iv_left, R.id.discuss_tv_right
            , R.id.discuss_iv_right})
    public void onClick(View view) {
        // userid and contract_id come from the launching intent on every click and are passed on
        // to the invite and list screens.
        final String userid = getIntent().getStringExtra("userid");
        final String contract_id = getIntent().getStringExtra("contract_id");
        Intent intent=null;
        switch (view.getId()){
            // Opens the invite list with the question id, the isCompany flag, the user and
            // contract ids, and the type extra taken unchanged from this screen's intent.
            case R.id.btn_invite:
                String type=getIntent().getStringExtra("type");
                intent = new Intent();
                intent.setClass(this,CreateInviteListActivity.class);
                intent.putExtra("questionId",getIntent().getStringExtra("questionId"));
                intent.putExtra("isCompany",isCompany);
                intent.putExtra("userid",userid);
                intent.putExtra("contract_id",contract_id);
                intent.putExtra("type",type);
                startActivity(intent);
                break;
            case R.id.btn_partake:
                intent = new Intent(this, ToPicPopupWindow.class);
                intent.putExtra("questionId",getIntent().getStringExtra("questionId"));
                intent.putExtra("isCompany",isCompany);
                startActivity(intent);
                break;
            case R.id.recruit_com_back:
                finish();
                break;
            // Company posts open the topic list with the user and contract ids and two true flags.
            // Other posts pass only the discussion id.
            case R.id.discuss_item_ll:
                if (isCompany) {
                    TopicDiscussListActivity.getIn(this, bean.getDiscuss_id(), userid, contract_id, true, true);
                } else {
                    TopicDiscussListActivity.getIn(this, bean.getDiscuss_id());
                }
                break;
            // Both share icons make the same call: a link built from discuss_id, with the title
            // and the author's nickname as share text.
            case R.id.share:
                UIHelper.shareH5Disscuss(this, "http://www.share-site.example/reply_discuss/" + bean.getDiscuss_id() + ".html", bean.getTitles(), bean.getNickname() + "的讨论");
                break;
            case R.id.discuss_com_share:
                UIHelper.shareH5Disscuss(this, "http://www.share-site.example/reply_discuss/" + bean.getDiscuss_id() + ".html", bean.getTitles(), bean.getNickname() + "的讨论");
                break;
            // The plain delete view deletes immediately, while discuss_com_delete below asks for
            // confirmation first.
            case R.id.delete:
                delete();
                break;
            case R.id.ll_item_num:
                SchDiscussListActivity.getIn(this, bean.getDiscuss_id(), bean.getUserid(), contract_id, true, true,true);
                break;
            // Both avatars lead to a profile. A groupid of "2" opens showCommont and any other
            // value opens the expert page; userid must parse as an int.
            case R.id.discuss_item_ava:
            case R.id.voice_ava:
                if (bean.getGroupid().equals("2")) {
                    UIHelper.showCommont(this, Integer.parseInt(bean.getUserid()));
                } else {
                    //专家
                    UIHelper.showExpertDetail(this, Integer.parseInt(bean.getUserid()));
                }
                break;
            case R.id.discuss_com_delete:
                // Deletion runs only from the positive button. The negative button's empty handler
                // just lets the dialog dismiss.
                new AlertDialog.Builder(this).setTitle("")
                        .setMessage("确定删除您的讨论内容？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
                break;

            case R.id.discuss_zan_ll:
                changeStatus();
                break;
            // All four paging controls follow the same steps: return if there is no neighbour id,
            // clear the content container because setTextInfos appends, then reload with the
            // neighbour's id. The left pair uses before_id and the right pair uses next_id.
            case R.id.discuss_tv_left:
                String pre = bean.getBefore_id();
                if (TextUtils.isEmpty(pre)) {
                    return;
                }
                if (discuss_item_content_ll.getChildCount() > 0) {
                    discuss_item_content_ll.removeAllViews();
                }
                getDiscussInfos(pre);
                break;
            case R.id.discuss_iv_left:
                String pres = bean.getBefore_id();
                if (TextUtils.isEmpty(pres)) {
                    return;
                }
                if (discuss_item_content_ll.getChildCount() > 0) {
                    discuss_item_content_ll.removeAllViews();
                }
                getDiscussInfos(pres);
                break;
            case R.id.discuss_tv_right:
                String next = bean.getNext_id();
                if (TextUtils.isEmpty(next)) {
                    return;
                }
                if (discuss_item_content_ll.getChildCount() > 0) {
                    discuss_item_content_ll.removeAllViews();
                }
                getDiscussInfos(next);
                break;
            case R.id.discuss_iv_right:
                String nexts = bean.getNext_id();
                if (TextUtils.isEmpty(nexts)) {
                    return;
                }
                if (discuss_item_content_ll.getChildCount() > 0) {
                    discuss_item_content_ll.removeAllViews();
                }
                getDiscussInfos(nexts);
                break;
            case R.id.iv_layout_cr_record_bg:
                // Tapping the play/pause image always goes through downRecord, even to stop
                // playback, so the recording is fetched again before startRecord toggles.
                downRecord(bean.getVoice_url());
                break;
        }
    }


    /**
     * 设置对应的状态
     *
     * @param isMark true为点赞 false为取消点赞
     */
    boolean isMark;
    /**
     * The flag and icon are updated before the request is sent. If the like request fails, both
     * are set back to unliked. On success in either direction, the count is replaced with the
     * server's "number" field.
     */
    public void setStatus(boolean isMark) {
        this.isMark = isMark;
        if (isMark) {
            //收藏
            showWaitDialog("加载中...");
            discussZan.setImageResource(R.drawable.zan_fill);
            CyneZoApi.sendDiscussCellections(bean.getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                    SchDiscussDetailActivity.this.isMark = false;
                    discussZan.setImageResource(R.drawable.zan);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ShowToast("点赞成功!");
                    try {
                        org.json.JSONObject obj = new org.json.JSONObject(s);
                        // A reply without "number" throws JSONException, which is only printed, so
                        // the previous count stays on screen.
                        String num = obj.getString("number");
                        discussZanNum.setText(num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            showWaitDialog("取消点赞中...");
            discussZan.setImageResource(R.drawable.zan);
            CyneZoApi.sendDiscussDellCellections(bean.getId(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ShowToast("网络错误!");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ShowToast("取消点赞成功!");
                    try {
                        org.json.JSONObject obj = new org.json.JSONObject(s);
                        String num = obj.getString("number");
                        discussZanNum.setText(num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Toggles from the current isMark, which is seeded by setBottomInfos and changed by setStatus.
     */
    public void changeStatus() {
        setStatus(!isMark);
    }

    /**
     * 获取是否点击了
     *
     * @return mark
     */
    public boolean getStatus() {
        return isMark;
    }

    /**
     * The player instance obtained in initView; onPause and startRecord assume it is non-null.
     */
    private NewRecordButtonUtil mRecordUtil;


    /**
     * Only URLs starting with "http" are handled; empty or other URLs return without feedback.
     * FileDownUtil runs on an io thread, and the subscriber runs on the main thread so it can
     * touch views. An empty path from the download skips playback silently.
     */
    private void downRecord(final String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                showWaitDialog("加载录音中...");
                Observable.just(url).map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return FileDownUtil.fileDownTool("record", s);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        hideWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideWaitDialog();
                        ShowToast("加载录音失败!");
                    }

                    @Override
                    public void onNext(String path) {
                        if (!TextUtils.isEmpty(path)) {
                            startRecord(path);
                        }
                    }
                });
            }
        }

    }

    /**
     * Toggles playback. When not playing, it stops any current audio, sets the new path, starts
     * with firstBar as the progress view and keeps the screen on. When playing, it stops and
     * releases the keep-screen-on flag.
     */
    private void startRecord(String path) {
        boolean start = !isPlay;
        if (start) {
            mRecordUtil.stopPlay();
            //开始播放
            mRecordUtil.setAudioPath(path);
            mRecordUtil.startPlay(firstBar);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mRecordUtil.stopPlay();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        isPlay = start;
        isStartPlay(isPlay);
    }

    /**
     * Mirrors whether this screen started playback. The player's stopPlay callback resets it so
     * the next tap starts again.
     */
    private boolean isPlay = false;


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * Swaps the play/pause icon and resets the progress bar to 0 on every start or stop.
     */
    public void isStartPlay(boolean isPlay) {
        voiceIv.setImageResource(isPlay ? R.drawable.answer_pause : R.drawable.answer_play);
        firstBar.setProgress(0);
    }

    /**
     * Formats seconds as minutes'seconds". For example, 75 gives 1'15", 65 gives 1'05" because the
     * seconds are zero-padded, and 7 gives 07" with no minute part.
     */
    private void setTvState(int time) {
        int minute = time / 60;
        int second = time % 60;
        String timeStr;
        if (minute == 0) {
            timeStr = second < 10 ? "0" + second + "\"" : second + "\"";
        } else {
            timeStr = second < 10 ? minute + "'0" + second + "\"" : minute + "'" + second + "\"";
        }
        voiceTime.setText(timeStr);
    }

    @Override
    public void stopPlay() {
        isPlay = false;
        isStartPlay(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void starPlay() {
        isStartPlay(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRecordUtil.stopPlay();
    }

    /**
     * Deletes the current post with type "2" and closes the screen on success. Errors are passed
     * to ErrorBeanUtil, and no wait dialog is shown.
     */
    public void delete() {
        CyneZoApi.DeleteDisscuss(bean.getId(), "2", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ToastUtils.showToast(SchDiscussDetailActivity.this, "删除成功!");
                SchDiscussDetailActivity.this.finish();
            }
        });
    }

}
