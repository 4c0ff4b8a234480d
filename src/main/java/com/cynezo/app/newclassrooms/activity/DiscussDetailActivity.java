/*
 * Shows one discussion reply in detail, fetched by id, and lets the user like it, page to the
 * previous or next reply, share or delete it, play its voice recording and open related screens.
 * initData reads the intent flags and id, then getDiscussInfos requests the detail from the
 * company or regular endpoint depending on isCompany. On success it stores the parsed result in
 * bean and fills the header, then either the text blocks or the voice panel, then the like and
 * paging bar. onClick dispatches every bound click by view id and, apart from the back button,
 * does nothing until bean is loaded. Likes flip isMark and show the new icon before the request,
 * restoring it on failure, while voice playback downloads the file off the main thread and toggles
 * the shared NewRecordButtonUtil player, whose callbacks keep isPlay and the play icon in step.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import com.cynezo.app.company.ComInviteActivity;
import com.cynezo.app.newclassrooms.bean.DiscussEditBean;
import com.cynezo.app.newclassrooms.bean.DisscussDetailBean;
import com.cynezo.app.newclassrooms.htmltextview.HtmlTextView;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileDownUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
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
 * Implements OnPlayListener so the shared player can report playback start and end through
 * starPlay and stopPlay.
 */
public class DiscussDetailActivity extends BaseActivity implements NewRecordButtonUtil.OnPlayListener {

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

    /**
     * Holds the most recently loaded reply. It is null until the first successful load and is
     * replaced on each page turn, and every onClick branch except back reads it.
     */
    private DisscussDetailBean bean;
    /**
     * This player is shared through AppContext. It gets this activity as listener in initView and
     * drops it in onDestroy.
     */
    private NewRecordButtonUtil mRecordUtil;
    /**
     * Selects the fetch endpoint, the reply count field, the invite screen, the extras passed to
     * the list screen and the delete type code.
     */
    private boolean isCompany;

    /**
     * A true noShare extra hides both share icons. A missing id extra is passed on as null.
     */
    @Override
    public void initData() {
        isCompany = getIntent().getBooleanExtra("isCompany", false);
        if (getIntent().getBooleanExtra("noShare", false)) {
            discussComShare.setVisibility(View.GONE);
            Share.setVisibility(View.GONE);
        }
        String id = getIntent().getStringExtra("id");
        getDiscussInfos(id);
    }

    /**
     * The wait dialog opens here and closes in onFinish, which the handler runs after either
     * success or failure. bean is only replaced on success, so a failed page turn keeps the
     * previous bean.
     */
    private void getDiscussInfos(String id) {
        showWaitDialog("加载中...");
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Renames the "class" key so fastjson can bind it to the bean's classX property.
                bean = JSONObject.parseObject(responseString.replaceAll("\"class\"\\s*:", "\"classX\":"), DisscussDetailBean.class);
                // The delete icons appear only when the reply's userid equals the stored user.uid
                // property, so a logged-out user never sees them.
                if (bean.getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                    Delete.setVisibility(View.VISIBLE);
                    discussComDelete.setVisibility(View.VISIBLE);
                } else {
                    Delete.setVisibility(View.GONE);
                    discussComDelete.setVisibility(View.GONE);
                }

                discussItemTitle.setText(bean.getTitles());
                // Records an analytics event carrying the reply title.
                ZhuGeUtil.getmInstance().addEvent("进入话题详情页", "话题标题", bean.getTitles());

                // Company replies read reply_count and others read reply_num. For example, a
                // reply_num of "12" shows as "12个讨论".
                if (isCompany) {
                    discussItemNum.setText(bean.getReply_count() + "个讨论");
                } else {
                    discussItemNum.setText(bean.getReply_num() + "个讨论");
                }

                // reply_date must be a numeric string, or Long.parseLong throws before the rest of
                // the screen is filled.
                long timeLong = Long.parseLong(bean.getReply_date());
                discussItemTime.setText(StringUtils.convertTimeMdHm(timeLong));
                ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), discussItemAva);
                discussItemName.setText(bean.getNickname());
                // A classX of "2" selects the voice panel, and any other value shows the text
                // blocks.
                if (bean.getClassX().equals("2")) {
                    discussItemText.setVisibility(View.GONE);
                    voiceLl.setVisibility(View.VISIBLE);
                    setVoiceInfos(bean);
                } else {
                    discussItemText.setVisibility(View.VISIBLE);
                    voiceLl.setVisibility(View.GONE);
                    setTextInfos(bean);
                }
                // The like and paging bar is filled for both text and voice replies.
                setBottomInfos(bean);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ShowToast("网络错误!");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        };
        // Both endpoints share the same handler, so parsing and display do not depend on which one
        // answered.
        if (isCompany) {
            CyneZoApi.GetDiscussDetailCompany(id, handler);
        } else {
            CyneZoApi.GetDiscussDetail(id, handler);
        }
    }

    /**
     * voice_len is a count of seconds that must parse as an int. For example, "75" is shown as
     * 1'15" by setTvState.
     */
    private void setVoiceInfos(DisscussDetailBean bean) {
        ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), voiceAva);
        voiceGs.setText(bean.getGs());
        voiceName.setText(bean.getNickname());
        long timeLong = Long.parseLong(bean.getReply_date());
        voice_times.setText(StringUtils.convertTimeMdHm(timeLong));
        int voiceLen = Integer.parseInt(bean.getVoice_len());
        setTvState(voiceLen);
    }

    /**
     * 把bean中的类容放入底部导航栏中
     *
     * @param bean
     */
    private void setBottomInfos(DisscussDetailBean bean) {
        try {
            // Seeds isMark from the server, where "1" means liked, so the next changeStatus sends
            // the opposite request. A null is_like throws here and lands in the catch below.
            isMark = bean.getIs_like().equals("1");
            if (isMark) {
                discussZan.setImageResource(R.drawable.zan_fill);
            } else {
                discussZan.setImageResource(R.drawable.zan);
            }
            String like_num = bean.getLike_num();
            discussZan.setVisibility(View.VISIBLE);
            // An empty like count hides the number but keeps the icon.
            if (TextUtils.isEmpty(like_num)) {
                discussZanNum.setVisibility(View.GONE);
            } else {
                discussZanNum.setText(like_num);
                discussZanNum.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            //没有点赞数据时隐藏点赞控件
            discussZan.setVisibility(View.GONE);
            discussZanNum.setVisibility(View.GONE);
        }

        //处理讨论翻页的数据
        String next_id = bean.getNext_id();
        String before_id = bean.getBefore_id();
        // An empty next_id or before_id greys out that arrow. onClick returns early for the same
        // empty ids, so the grey arrows do nothing.
        if (TextUtils.isEmpty(next_id)) {
            discussIvRight.setImageResource(R.drawable.turn_gary);
            discussTvRight.setTextColor(Color.GRAY);
        } else {
            discussIvRight.setImageResource(R.drawable.turn);
            discussTvRight.setTextColor(getResources().getColor(R.color.common_blue));
        }
        if (TextUtils.isEmpty(before_id)) {
            discussIvLeft.setImageResource(R.drawable.turn_left_gary);
            discussTvLeft.setTextColor(Color.GRAY);
        } else {
            discussIvLeft.setImageResource(R.drawable.turn_left);
            discussTvLeft.setTextColor(getResources().getColor(R.color.common_blue));
        }
    }

    /**
     * 把列表中的集合放入控件中（解析bean中content内容）
     *
     * @param bean
     */
    private void setTextInfos(DisscussDetailBean bean) {
        // content is a JSON array of DiscussEditBean. Each element becomes one HtmlTextView
        // appended to discuss_item_content_ll. Nothing here clears the container, so the paging
        // branches in onClick remove old children before reloading.
        String content = bean.getContent();
        List<DiscussEditBean> beans = JSONObject.parseArray(content, DiscussEditBean.class);
        StringBuffer sb = new StringBuffer();
        for (DiscussEditBean discussBean : beans) {
            HtmlTextView tv = new HtmlTextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each block gets a 5dp top margin, plus 3dp of extra line spacing and a 1.5
            // line-height multiplier.
            params.setMargins(0, dip2px(this, 5), 0, 0);
            tv.setLineSpacing(dip2px(this, 3), 1.5f);
            tv.setLayoutParams(params);
            String text = discussBean.getTitle();
            String pic = discussBean.getTitleImage();
            // An entry with no title text is shown as its titleImage wrapped in an img tag. An
            // entry with text is shown as that text, parsed as HTML.
            if (TextUtils.isEmpty(text)) {//没有文本信息只有图片信息
                String textAndPic = "<img src='" + pic + "' /> ";
                sb.append(textAndPic);
                sb.append("\n");
                tv.setHtmlFromString(textAndPic, false);
                discuss_item_content_ll.addView(tv);
            } else {
                tv.setHtmlFromString(text, false);
                discuss_item_content_ll.addView(tv);
                sb.append("\n");
                sb.append(text);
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
    public int getLayoutId() {
        return R.layout.discuss_detail_item;
    }

    /**
     * Registering here lets the shared player call starPlay and stopPlay on this activity.
     */
    @Override
    public void initView() {
        mRecordUtil = AppContext.getInstance().getNewRecordButtonUtil();
        mRecordUtil.setOnPlayListener(this);
    }

    private int picBottom;
    /**
     * Like state of the shown reply, true when liked. setBottomInfos sets it from the server,
     * changeStatus flips it, and the setStatus callbacks restore it on failure.
     */
    boolean isMark;
    public static int prePlayingPosition = -1;

    @OnClick({R.id.discuss_item_ll, R.id.discuss_item_ava, R.id.discuss_zan_ll, R.id.discuss_iv_left, R.id.discuss_tv_left, R.id.discuss_tv_right, R.id.discuss_iv_right, R.id.recruit_com_back, R.id.voice_ava, R.id.discuss_com_share, R.id.discuss_com_delete, R.id.share, R.id.delete, R.id.iv_layout_cr_record_bg, R.id.btn_invite, R.id.btn_partake, R.id.ll_item_num})
    public void onClick(View view) {
        // Until a reply has loaded, only the back button works, because every other branch reads
        // bean.
        if (view.getId() != R.id.recruit_com_back && bean == null)
            return;
        // userid and contract_id come from this activity's intent. They are only forwarded to the
        // list and invite screens.
        String userid = getIntent().getStringExtra("userid");
        String con_id = getIntent().getStringExtra("contract_id");
        Intent intent;
        switch (view.getId()) {
            // Company replies open the list with the forwarded userid and contract_id plus two
            // true flags. Others open it by discuss_id alone, the same as ll_item_num.
            case R.id.discuss_item_ll:
                if (isCompany) {
                    TopicDiscussListActivity.getIn(this, bean.getDiscuss_id(), userid, con_id, true, true);
                } else {
                    TopicDiscussListActivity.getIn(this, bean.getDiscuss_id());
                }
                break;
            case R.id.discuss_item_ava:
            case R.id.voice_ava:
                //头像
                if (bean.getGroupid().equals("2")) {
                    UIHelper.showCommont(DiscussDetailActivity.this, Integer.parseInt(bean.getUserid()));
                } else {
                    UIHelper.showExpertDetail(DiscussDetailActivity.this, Integer.parseInt(bean.getUserid()));
                }
                break;
            case R.id.discuss_zan_ll:
                //点赞
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(DiscussDetailActivity.this);
                } else {
                    changeStatus();
                }
                break;
            case R.id.recruit_com_back:
                finish();
                break;
            // discuss_tv_right and discuss_iv_right both load next_id, while the two left views
            // load before_id.
            case R.id.discuss_tv_right:
                //讨论翻页
                String next_id = bean.getNext_id();
                if (TextUtils.isEmpty(next_id)) {
                    return;
                }
                // Old text blocks are removed before loading the next reply, because setTextInfos
                // only appends.
                if (discuss_item_content_ll.getChildCount() > 0) {
                    discuss_item_content_ll.removeAllViews();
                }
                getDiscussInfos(next_id);
                break;
            case R.id.discuss_iv_left:
            case R.id.discuss_tv_left:
                //讨论翻页
                String before_id = bean.getBefore_id();
                if (TextUtils.isEmpty(before_id)) {
                    return;
                }
                if (discuss_item_content_ll.getChildCount() > 0) {
                    discuss_item_content_ll.removeAllViews();
                }
                getDiscussInfos(before_id);
                break;
            case R.id.discuss_iv_right:
                //讨论翻页
                String after_ids = bean.getNext_id();
                if (TextUtils.isEmpty(after_ids)) {
                    return;
                }
                if (discuss_item_content_ll.getChildCount() > 0) {
                    discuss_item_content_ll.removeAllViews();
                }
                getDiscussInfos(after_ids);
                break;
            case R.id.discuss_com_share:
            case R.id.share:
                //分享单个页面
                String shareUrl = "http://www.news-portal.example/reply_discuss/" + bean.getDiscuss_id() + ".html";
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "讨论");
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", bean.getTitles());
                ShareSheetPop.goInto(this, bean.getDiscuss_id(), bean.getTitles(), "", shareUrl, bean.getNickname() + "的讨论", "12", false);
                break;
            case R.id.delete:
                //删除讨论
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(DiscussDetailActivity.this);
                } else {
                    delete();
                }
                break;
            case R.id.discuss_com_delete:
                //删除讨论
                delete();
                break;
            case R.id.iv_layout_cr_record_bg:
                // Downloads the reply's voice file, then starts or stops playback.
                downRecord(bean.getVoice_url());
                break;
            case R.id.btn_invite:
                //邀请讨论
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(DiscussDetailActivity.this);
                } else {
                    // questionId and type are passed through from this activity's own intent,
                    // together with isCompany, userid and contract_id.
                    String type = getIntent().getStringExtra("type");
                    intent = new Intent();
                    if (isCompany) {
                        intent.setClass(DiscussDetailActivity.this, ComInviteActivity.class);
                    } else {
                        intent.setClass(DiscussDetailActivity.this, ClassRoomInviteActivity.class);
                    }
                    intent.putExtra("questionId", getIntent().getStringExtra("questionId"));
                    intent.putExtra("isCompany", isCompany);
                    intent.putExtra("userid", userid);
                    intent.putExtra("contract_id", con_id);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
                break;
            case R.id.btn_partake:
                //参与讨论
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(DiscussDetailActivity.this);
                } else {
                    // Opens ToPicPopupWindow with the questionId and isCompany flag from this
                    // activity.
                    intent = new Intent(DiscussDetailActivity.this, ToPicPopupWindow.class);
                    intent.putExtra("questionId", getIntent().getStringExtra("questionId"));
                    intent.putExtra("isCompany", isCompany);
                    startActivity(intent);
                }
                break;
            case R.id.ll_item_num:
                if (isCompany) {
                    TopicDiscussListActivity.getIn(this, bean.getDiscuss_id(), userid, con_id, true, true);
                } else {
                    TopicDiscussListActivity.getIn(this, bean.getDiscuss_id());
                }
                break;
        }
    }

    /**
     * true sends a like, false cancels it. The icon switches before the request, so it shows the
     * new state while waiting. The request uses the id of the reply currently shown.
     */
    public void setStatus(boolean isFirst) {
        this.isMark = isFirst;
        if (isFirst) {
            showWaitDialog("加载中...");
            discussZan.setImageResource(R.drawable.zan_fill);
            CyneZoApi.sendDiscussCellections(bean.getId(), new TextHttpResponseHandler() {

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                    // Restores the unliked state and icon, so a failed like leaves the screen as
                    // it was.
                    isMark = false;
                    discussZan.setImageResource(R.drawable.zan);
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    ShowToast("点赞成功!");
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(s);
                        // The response's number replaces the shown count. A missing key throws
                        // JSONException, which is only printed, so the count stays as it was.
                        String number = json.getString("number");
                        discussZanNum.setText(number);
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
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onFailure(int arg0, Header[] arg1, String s, Throwable throwable) {
                    ShowToast("网络错误!");
                    // Restores the liked state and icon after a failed unlike.
                    isMark = true;
                    discussZan.setImageResource(R.drawable.zan_fill);
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String s) {
                    ShowToast("取消点赞成功!");
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(s);
                        String number = json.getString("number");
                        discussZanNum.setText(number);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Local playback state. startRecord flips it, and the player's stopPlay callback clears it.
     */
    private boolean isPlay = false;

    private void downRecord(String url) {
        // Only URLs starting with http are fetched. Any other value does nothing and shows no
        // dialog.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            showWaitDialog("加载录音中...");
            Observable
                    .just(url)
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            // FileDownUtil downloads under the "record" folder name on the io
                            // scheduler. Its result is delivered on the main thread.
                            return FileDownUtil.fileDownTool("record",s);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            hideWaitDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideWaitDialog();
                        }

                        @Override
                        public void onNext(String s) {
                            // An empty local path skips playback. The dialog is still closed by
                            // onCompleted.
                            if(!TextUtils.isEmpty(s)) {
                                startRecord(s);
                            }
                        }
                    });
        }
    }

    /**
     * Toggles playback. If nothing is playing, it stops any previous audio, points the player at
     * the downloaded file and keeps the screen on. If something is playing, a tap stops it and
     * clears the screen-on flag. Each tap downloads the file again before reaching here.
     */
    private void startRecord(String url) {
        if(!isPlay) {
            mRecordUtil.stopPlay();
            mRecordUtil.setAudioPath(url);
            isPlay = true;
            mRecordUtil.startPlay(firstBar);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            mRecordUtil.stopPlay();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            isPlay = false;
        }
        isStartPlay(isPlay);
    }

    public void isStartPlay(boolean isPlay) {
        // Shows the pause icon while playing and the play icon otherwise. The progress bar resets
        // to zero in both cases.
        int id = isPlay ? R.drawable.answer_pause : R.drawable.answer_play;
        voiceIv.setImageResource(id);
        firstBar.setProgress(0);
    }

    /**
     * Formats seconds as minutes'seconds". For example, 75 gives 1'15", 65 gives 1'05", and 7
     * gives 07" because under a minute only seconds are shown.
     */
    private void setTvState(int second) {
        int mins = second / 60;
        int secs = second % 60;
        String time;
        if (mins == 0) {//不足一分钟只显示秒数
            time = (secs < 10) ? ("0" + secs + "\"") : (secs + "\"");
        } else {
            time = (secs < 10) ? (mins + "'0" + secs + "\"") : (mins + "'" + secs + "\"");
        }

        voiceTime.setText(time);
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
        // Stops the shared player when the screen leaves the foreground.
        super.onPause();
        mRecordUtil.stopPlay();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so later player callbacks no longer
        // reach this activity.
        mRecordUtil.removeOnPlayListener(this);
        super.onDestroy();
    }

    /**
     * Flips isMark, then sends the matching request. For example, false becomes true, which sends
     * a like.
     */
    public void changeStatus() {
        isMark = !isMark;
        setStatus(isMark);
    }

    public boolean getStatus() {
        return isMark;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Deletes by the reply's id, with type code "2" for company replies and "1" otherwise. Success
     * shows a toast and closes the screen, while failure leaves it open.
     */
    public void delete() {
        if (isCompany) {
            CyneZoApi.DeleteDisscuss(bean.getId(), "2", new TextHttpResponseHandler() {
                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ToastUtils.showToast(DiscussDetailActivity.this, "删除成功!");
                    finish();
                }
            });
        } else {
            CyneZoApi.DeleteDisscuss(bean.getId(), "1", new TextHttpResponseHandler() {
                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ToastUtils.showToast(DiscussDetailActivity.this, "删除成功!");
                    finish();
                }
            });
        }
    }
}
