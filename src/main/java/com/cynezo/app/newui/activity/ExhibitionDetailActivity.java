/*
 * Shows one company's booth inside an online exhibition: a refreshable list of the booth's
 * contents and comments, plus three overlay panels (introduction, card exchange, and files or
 * résumés) that take the place of the list and the comment bar. initView reads the exhibition and
 * company ids from the intent and wires the adapters. initData loads the detail, and each
 * successful load fills the shared bean and commentList, which the adapter then renders. The
 * adapter's button callbacks open the panels and the close buttons hide them again. Comments are
 * sent either as new comments or as replies; the reply path depends on OnCommentClick having
 * stored the target comment first. onResume reloads only the flag that says whether registration
 * info still has to be filled in.
 */
package com.cynezo.app.newui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.JZVideoPlayer.ExhibitionVideoPlayerStandard;
import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.bean.PptBean;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.bean.ProductsBean;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.newui.adapter.ExchangeCardAdapter;
import com.cynezo.app.newui.adapter.ExchangeFileAdapter;
import com.cynezo.app.newui.adapter.ExchangeResumeAdapter;
import com.cynezo.app.newui.adapter.ExhibitionDetailAdapter;
import com.cynezo.app.newui.base.BaseTitleBarActivity;
import com.cynezo.app.newui.bean.CommentPageBean;
import com.cynezo.app.newui.bean.CompanyBean;
import com.cynezo.app.newui.bean.ExhibitionDetailBean;
import com.cynezo.app.newui.bean.ExhibitionUserPackage;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.util.CommonDialogHelper;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 云展会详情页
 */
public class ExhibitionDetailActivity extends BaseTitleBarActivity implements OnRefreshLoadMoreListener, ExhibitionDetailAdapter.OnItemButtonClickListener {

    /**
     * Company and exhibition ids taken from the intent in initView. Every API call on this screen
     * sends them.
     */
    private String company_id;
    private String ex_id;
    /**
     * Request code passed when asking for the call-phone permission. onRequestPermissionsResult
     * does not check it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    @Bind(R.id.tv_change_type)
    TextView tvChangeType;
    @Bind(R.id.tv_hello)
    TextView tvHello;
    @Bind(R.id.tv_card_tip)
    TextView tvCardTip;
    @Bind(R.id.ll_tip)
    LinearLayout llTip;
    @Bind(R.id.ll_change_card)
    LinearLayout llChangeCard;
    @Bind(R.id.ll_talk)
    LinearLayout llTalk;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_intro_close)
    ImageView ivIntroClose;
    @Bind(R.id.tv_introduce_esc)
    TextView tvIntroduceEsc;
    @Bind(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @Bind(R.id.iv_file_close)
    ImageView ivFileClose;
    @Bind(R.id.iv_change_card)
    ImageView ivChangeCard;
    @Bind(R.id.recyclerview_file)
    RecyclerView recyclerviewFile;
    @Bind(R.id.ll_change_file)
    LinearLayout llChangeFile;
    @Bind(R.id.iv_card_close)
    ImageView ivCardClose;
    @Bind(R.id.tv_card_seek_number)
    TextView tvCardSeekNumber;
    @Bind(R.id.tv_card_seek_desc)
    TextView tvCardSeekDesc;
    @Bind(R.id.recyclerview_card)
    RecyclerView recyclerviewCard;
    /**
     * Last successfully parsed detail. It stays null until the first getDetailData succeeds, and
     * the file and résumé panels read from it.
     */
    private ExhibitionDetailBean bean;
    private ExhibitionDetailAdapter mAdapter;
    private ExchangeFileAdapter exchangeFileAdapter;
    @Bind(R.id.tv_file_desc)
    TextView tvFileDesc;
    @Bind(R.id.videoplayer)
    ExhibitionVideoPlayerStandard videoplayer;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.et_common)
    EditText etCommon;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Comment being replied to, or null for a plain comment. OnCommentClick sets it, onFinish of
     * either send handler clears it, and so does deleting the @ prefix out of an empty input.
     */
    UserBean currentComment;

    /**
     * Comments shown by the adapter. The adapter receives this same list instance, so sendComment
     * and loadMoreComment change it in place and then only notify the adapter.
     */
    List<UserBean> commentList = new ArrayList<UserBean>();
    private String TAG = this.getClass().getSimpleName();
    /**
     * Makes the welcome banner appear only on the first successful load, not on every
     * pull-to-refresh.
     */
    private boolean isShowHello = true;
    /**
     * True when the member's is_submit is "0". An exchange-card tap then opens the registration
     * dialog instead of sending the request.
     */
    private boolean isNeedWriteInfo = false;
    private boolean isResumeExhibition;

    /**
     * Entry point: puts the exhibition id under "ex_id" and the company id under "company_id", the
     * keys that initView reads back.
     */
    public static void goInto(Context context, String id, String companyId) {
        Intent intent = new Intent(context, ExhibitionDetailActivity.class);
        intent.putExtra("company_id", companyId);
        intent.putExtra("ex_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        //云展会出口刷新
        SpUtils.saveBoolean(ExhibitionDetailActivity.this, "exhibitonRefresh", true);
        // The detail request uses ex_id and company_id, so this depends on initView having read
        // them from the intent first.
        getDetailData();
        ImageLoaderUtil.SetImaForNetCril(SpUtils.getString(mContext, SpUtils.USER_RUN_AVATAR, ""), ivAvatar);
        etCommon.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Backspace in an input that is already empty cancels reply mode. For example,
                // after replying to someone, the first release of delete on a blank field restores
                // the normal hint and clears currentComment. Returning false still lets the key do
                // its normal editing.
                if ((keyCode == KeyEvent.KEYCODE_DEL) && event.getAction() == KeyEvent.ACTION_UP && currentComment != null) {
                    if (TextUtils.isEmpty(etCommon.getText().toString())) {
                        etCommon.setHint("在线交流");
                        currentComment = null;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shows a wait dialog and fetches the full booth detail. It is used for the first load, for
     * pull-to-refresh and after a card exchange succeeds.
     */
    private void getDetailData() {
        ShowWaitDialog("加载中...");
        CyneZoDataApi.exhibitionDetail(ex_id, company_id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                HideWaitDialog();
                // The refresh indicator is closed half a second after the request ends, whether it
                // succeeded or failed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                // Parses the detail and replaces the shared bean. The code assumes member_info and
                // company_info are present, because it calls methods on them without null checks.
                bean = JSON.parseObject(s, ExhibitionDetailBean.class);
                bean.getRecruit_info();
                String is_submit = bean.getMember_info().getIs_submit();
                isNeedWriteInfo = "0".equals(is_submit);
                String type = bean.getType();
                // Type "2" marks a résumé exhibition, and the adapter is told this before it
                // receives the new bean.
                isResumeExhibition = "2".equals(type);
                mAdapter.setResumeExhibition(isResumeExhibition);//设置类型，方便adapter处理信息
                mAdapter.setBean(bean);
                List<UserBean> comment_info = bean.getComment_info();
                // The list is refilled in place rather than replaced, so the adapter keeps the
                // same instance it was given.
                commentList.clear();
                commentList.addAll(comment_info);
                mAdapter.setCommentInfoList(commentList);
                mAdapter.notifyDataSetChanged();
                //初始化内容
                setIntroData(bean.getCompany_info());
                // The card panel is rebuilt on every load, so a successful exchange that triggers
                // getDetailData shows the new status right away.
                setCardData(bean.getCs_record(), bean.getCs_num(), bean.getIs_cs());
                CompanyBean company_info = bean.getCompany_info();
                tvHello.setText("欢迎进入" + company_info.getName() + "服务展位");
                // Shows the banner and clears the flag, then hides the banner after 2000 ms. Later
                // refreshes update the banner text but never show it again.
                if (isShowHello) {
                    tvHello.setVisibility(View.VISIBLE);
                    isShowHello = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvHello.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
                // With no video, the player is hidden and the title bar that initView hid is shown
                // again with an empty title. Otherwise the player is set up in normal window mode
                // with the video URL.
                String video = company_info.getVideo();
                if (TextUtils.isEmpty(video)) {
                    videoplayer.setVisibility(View.GONE);
                    setTitle("");
                    setHeadVisibility(View.VISIBLE);
                } else {
                    videoplayer.setVisibility(View.VISIBLE);
                    videoplayer.setUp(video, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Fills the shared file list with the résumé list. Each send posts the chosen résumé item's id
     * for this booth.
     */
    private void setResumeData(final List<ProductsBean> list) {
        recyclerviewFile.setLayoutManager(new LinearLayoutManager(this));
        final ExchangeResumeAdapter adapter = new ExchangeResumeAdapter(list, this);
        adapter.setOnSendClickListener(new ExchangeResumeAdapter.OnSendClickListener() {
            @Override
            public void OnSendClick(final ProductsBean productsBean, int position) {
                showNativeLoading();
                CyneZoDataApi.sendResume(ex_id, company_id, productsBean.getId(), new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideNativeLoading();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                        //未上传简历
                        ErrorBean errorBean = JSONObject.parseObject(s, ErrorBean.class);
                        // Error code 6002 means no résumé has been uploaded yet, so it offers to
                        // go to MyResumeActivity. Any other failure, or an error body that does
                        // not parse, only shows a toast.
                        if (errorBean != null && errorBean.getCode() == 6002) {
                            CommonDialogHelper.getInstance().getCommonTipTextDialog(mContext, "取消", "上传简历", "您未上传简历不可投递", new CommonDialogHelper.DialogCallBack() {
                                @Override
                                public void onButtonConfirmClick() {
                                    MyResumeActivity.goInto(mContext,ex_id);
                                }

                                @Override
                                public void onButtonCancleClick() {

                                }
                            });
                        } else {
                            ShowToast("投递失败！");
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String s) {
                        // Marks the item as delivered locally and redraws the list, so the change
                        // shows without reloading the detail.
                        productsBean.setIs_td("1");
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        });
        recyclerviewFile.setAdapter(adapter);
    }

    /**
     * 获取是否完善报名信息
     */
    private void getWriteData() {
        // Sends the same detail request as getDetailData, but without a dialog and without
        // touching the UI.
        CyneZoDataApi.exhibitionDetail(ex_id, company_id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                // This local copy shadows the field, so only isNeedWriteInfo changes and the
                // shared bean stays as it was.
                ExhibitionDetailBean bean = JSON.parseObject(s, ExhibitionDetailBean.class);
                String is_submit = bean.getMember_info().getIs_submit();
                isNeedWriteInfo = "0".equals(is_submit);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {

            }
        });
    }


    /**
     * Builds the file panel. A type of "1" means cards have already been exchanged, which allows
     * downloads. An isCs of "1" switches the header to a browse-record label.
     */
    private void setFileData(List<PptBean> data, final String type, String isCs) {
        // isGet is captured final because the download listener below reads it later.
        final boolean isGet = "1".equals(type);
        if ("1".equals(isCs)) {
            tvCardTip.setText("浏览记录");
            llTip.setVisibility(View.GONE);
        } else {
            llTip.setVisibility(View.GONE);
            tvCardTip.setText("交换名片");
            if (isGet) {
                ivChangeCard.setVisibility(View.GONE);
                tvFileDesc.setText("您已与服务商交换名片，可下载服务资料！");
            } else {
                ivChangeCard.setVisibility(View.VISIBLE);
                tvFileDesc.setText("需要与服务商交换名片，\n成功后方可下载资料！");
            }
        }
        // A new adapter is built on each call, so the download state always matches the latest
        // type passed in.
        exchangeFileAdapter = new ExchangeFileAdapter(data, mContext, type);
        exchangeFileAdapter.setOnItemFileClickListener(new ExchangeFileAdapter.OnItemFileClickListener() {
            @Override
            public void OnFileDownLoadClick(final PptBean bean) {
                if (isGet) {
                    // The download record is sent and forgotten: its result is ignored, and the
                    // download starts at once without waiting for it.
                    CyneZoDataApi.saveDownLoadRecord(ex_id, company_id, bean.getId(), new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String s) {

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {

                        }
                    });
                    FileDownOpenUtil.getInstance().CourseDownPPt(mContext, bean.getPpt_name(), bean.getPpt_url());
                }
            }
        });
        recyclerviewFile.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewFile.setAdapter(exchangeFileAdapter);
        // Replaces the click handling set by the binder on this view. Here the tap leaves the file
        // panel and opens the card panel directly.
        ivChangeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.setVisibility(View.GONE);
                llTalk.setVisibility(View.GONE);
                llChangeFile.setVisibility(View.GONE);
                llChangeCard.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the card panel. With isCs "1", it shows the browse count, so csNum "12" gives "浏览：12".
     * Otherwise it shows the generic exchange text.
     */
    private void setCardData(List<UserBean> data, String csNum, String isCs) {
        if ("1".equals(isCs)) {
            tvCardSeekNumber.setText("浏览：" + csNum);
            tvCardSeekDesc.setText("已有" + csNum + "位用户进入您的产品展位，可与他们交换名片深入交流！");
        } else {
            tvCardSeekNumber.setText("交换名片");
            tvCardSeekDesc.setText("与参展联系人交换名片互相获取手机号邮\n箱等信息,方便更进一步交流。");
        }
        ExchangeCardAdapter adapter = new ExchangeCardAdapter(data, this);
        adapter.setOnExchangCardClickListener(new ExchangeCardAdapter.OnExchangCardClickListener() {
            @Override
            public void OnExchangeCardClick(final UserBean bean) {
                // The flag comes from the latest getDetailData or getWriteData, whichever finished
                // last.
                if (isNeedWriteInfo) {
                    //需要完善资料
                    ExhibitionDialogActivity.goInto(mContext, ex_id, true);
                } else {
                    //不需要完善资料
                    CyneZoDataApi.applyExhibitonCard(ex_id, company_id, bean.getUserid(), new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String s) {
                            // On success the whole detail is reloaded, which rebuilds this panel
                            // and updates the statuses shown.
                            getDetailData();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                            ShowToast("交换名片失败！");
                        }
                    });
                }
            }

            @Override
            public void OnCardItemClick(UserBean bean) {
                // Only users whose apply_status is "2" open MemberDetailsActivity. Taps on other
                // cards do nothing.
                if ("2".equals(bean.getApply_status())) {
                    Intent intent = new Intent(mContext, MemberDetailsActivity.class);
                    intent.putExtra("userid", bean.getUserid());
                    intent.putExtra("ex_id", ex_id);
                    startActivity(intent);
                }
            }
        });
        recyclerviewCard.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewCard.setAdapter(adapter);
    }

    /**
     * Fills the introduction panel from company_info, which getDetailData has already used without
     * a null check.
     */
    private void setIntroData(CompanyBean company_info) {
        tvName.setText(company_info.getName());
        tvIntroduceEsc.setText(company_info.getDescription());
        ImageLoaderUtil.SetImaForNetCrilTen(company_info.getLogo(), ivLogo);
    }

    /**
     * Reads the ids, hides the title bar, and wires the list adapter and refresh listener before
     * any data arrives.
     */
    @Override
    protected void initView() {
        company_id = getIntent().getStringExtra("company_id");
        ex_id = getIntent().getStringExtra("ex_id");
        setHeadVisibility(View.GONE);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new ExhibitionDetailAdapter(mContext, ex_id, company_id);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemButtonClickListener(this);

        // Asks for the call-phone permission only if it is not yet granted. The grant result is
        // only passed on to PermissionsManager.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
        videoplayer.setOnViewClickListener(new JZVideoPlayer.OnViewClickListener() {
            @Override
            public void OnListItemClick(int position) {

            }

            @Override
            public void OnButtonClick(int buttonId) {
                // Any button callback from the player closes the activity, whichever button id is
                // reported.
                finish();
            }

            @Override
            public void OnVideoInfo() {

            }

            @Override
            public void OnContinue(JZVideoPlayer jzVideoPlayer) {

            }
        });
    }

    //绑定事件监听OnClick
    @OnClick({R.id.iv_card_close, R.id.tv_send, R.id.iv_file_close, R.id.iv_intro_close, R.id.iv_change_card, R.id.iv_avatar})
    public void onViewClicked(View view) {
        // Handles the binder's click callbacks. Each close case does the reverse of the matching
        // panel opener and shows the list and comment bar again.
        switch (view.getId()) {
            case R.id.iv_intro_close:
                refreshLayout.setVisibility(View.VISIBLE);
                llTalk.setVisibility(View.VISIBLE);
                llIntroduce.setVisibility(View.GONE);
                break;
            case R.id.iv_file_close:
                refreshLayout.setVisibility(View.VISIBLE);
                llTalk.setVisibility(View.VISIBLE);
                llChangeFile.setVisibility(View.GONE);
                break;
            case R.id.iv_card_close:
                refreshLayout.setVisibility(View.VISIBLE);
                llTalk.setVisibility(View.VISIBLE);
                llChangeCard.setVisibility(View.GONE);
                break;
            // The loading indicator is shown here, before sendComment, and the send handlers'
            // onFinish hides it again.
            case R.id.tv_send:
                showNativeLoading();
                sendComment();
                break;
        }
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        // The text is sent as typed. No check stops an empty comment here.
        final String comment = etCommon.getText().toString();
        // Sends the id of the last loaded comment, or "" when none are loaded.
        String lastId = "";
        if (commentList.size() > 0) {
            lastId = commentList.get(commentList.size() - 1).getId();
        }
        //关闭键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftKeyboard(etCommon);
            }
        }, 100);
        TextHttpResponseHandler commentTextHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideNativeLoading();
                if (currentComment != null) {
                    currentComment = null;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                etCommon.setText("");
                etCommon.setHint("在线交流");
                CommentPageBean commentPageBean = JSON.parseObject(s, CommentPageBean.class);
                List<UserBean> data = commentPageBean.getData();
                commentList.clear();
                commentList.addAll(data);
                // The reply list from the server replaces commentList, and only adapter item 4 is
                // redrawn.
                mAdapter.notifyItemChanged(4);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }
        };

        TextHttpResponseHandler replyHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideNativeLoading();
                if (currentComment != null) {
                    currentComment = null;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                etCommon.setText("");
                etCommon.setHint("在线交流");
                ExhibitionUserPackage replyPage = JSON.parseObject(s, ExhibitionUserPackage.class);
                UserBean data = replyPage.getData();
                // commentPosition is the index OnCommentClick stored. If commentList was refilled
                // since then, the index can point at a different comment.
                UserBean bean = commentList.get(commentPosition);
                List<UserBean> reply = bean.getReply();
                if (reply == null) {
                    bean.setReply(new ArrayList<UserBean>());
                }
                // The new reply goes to the front of the list. A missing reply list is created
                // first.
                bean.getReply().add(0, data);
                String reply_num = bean.getReply_num();
                // reply_num must be a decimal string: "3" becomes "4". A non-numeric value throws
                // NumberFormatException.
                reply_num = String.valueOf(Integer.parseInt(reply_num) + 1);
                bean.setReply_num(reply_num);
                mAdapter.notifyItemChanged(4);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }
        };

        //回复某个评论
        if (currentComment != null) {
            // Reply mode sends the stored commenId and the replied user's id. The plain path sends
            // the company id and lastId instead.
            CyneZoDataApi.sendReplyComment(ex_id, commenId, comment, currentComment.getUserid(), replyHandler);
        } else {
            CyneZoDataApi.sendComment(ex_id, company_id, comment, lastId, commentTextHttpResponseHandler);
        }

    }

    @TargetApi(23)
    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(ExhibitionDetailActivity.this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    /**
     * Layout inflated for this screen, which holds every view the binder looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.exhibition_detail_layout;
    }

    //视频相关的
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players only if this one is still playing when the activity is destroyed.
        if (videoplayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            JZVideoPlayer.releaseAllVideos();
        }
    }


    @Override
    public void onBackPressed() {
        // The player consumes Back first, for example to leave full screen, and only if it does
        // not is the activity closed.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passes every permission result on to PermissionsManager, whatever the request code.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        loadMoreComment();
    }

    /**
     * Pages onward from the last loaded comment's id. The result is appended, and the indicator
     * closes in onFinish whether the request succeeded or failed.
     */
    private void loadMoreComment() {
        String lastId = "";
        if (commentList.size() > 0) {
            lastId = commentList.get(commentList.size() - 1).getId();
        }
        CyneZoDataApi.getCommentMore(ex_id, company_id, lastId, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                List<UserBean> list = JSON.parseArray(s, UserBean.class);
                commentList.addAll(list);
                mAdapter.notifyItemChanged(4);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only the registration flag, so returning from the registration dialog lets the
        // next card exchange go through.
        getWriteData();
    }

    /**
     * 刷新
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        getDetailData();
    }

    /**
     * Opens the introduction panel over the list. iv_intro_close reverses this.
     */
    @Override
    public void OnExpandClick(CompanyBean bean) {
        refreshLayout.setVisibility(View.GONE);
        llTalk.setVisibility(View.GONE);
        llIntroduce.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnExchangeCardClick() {
        refreshLayout.setVisibility(View.GONE);
        llTalk.setVisibility(View.GONE);
        llChangeCard.setVisibility(View.VISIBLE);
    }

    /**
     * 服务资料
     */
    @Override
    public void OnGetFileClick() {
        refreshLayout.setVisibility(View.GONE);
        llTalk.setVisibility(View.GONE);
        llChangeFile.setVisibility(View.VISIBLE);
        llTip.setVisibility(View.VISIBLE);
        tvChangeType.setText("服务资料");
        // Reads the shared bean, so this needs at least one successful getDetailData. Before that,
        // bean is null.
        setFileData(bean.getPpt_info(), bean.getIs_xz(), bean.getIs_cs());
    }

    @Override
    public void OnResumeClick() {
        refreshLayout.setVisibility(View.GONE);
        llTalk.setVisibility(View.GONE);
        llChangeFile.setVisibility(View.VISIBLE);
        llTip.setVisibility(View.GONE);
        tvChangeType.setText("投递简历");
        // Reuses the file panel for résumés. The tip row is hidden, unlike in the file case.
        setResumeData(bean.getRecruit_info());
    }

    //被回复的评论id
    String commenId;

    /**
     * 回复
     * @param commenId
     * @param currentComment
     * @param commentPosition    position
     */
    @Override
    public void OnCommentClick(String commenId, UserBean currentComment, int commentPosition) {
        // Stores the reply target for sendComment, shows an @nickname hint, and then focuses the
        // input and opens the keyboard after 200 ms.
        this.commenId = commenId;
        this.commentPosition = commentPosition;
        this.currentComment = currentComment;
        etCommon.setHint("@" + currentComment.getNickname());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etCommon.requestFocus();
                showSoftKeyBoard(etCommon);
            }
        }, 200);
    }

    int commentPosition = 0;

    /**
     * 跟多评论
     * @param bean
     * @param position
     */
    @Override
    public void OnExpandCommentClick(final UserBean bean, final int position) {
        // The reply list must be non-empty, because its last entry's id is the paging cursor.
        final List<UserBean> reply = bean.getReply();
        UserBean userBean = reply.get(reply.size() - 1);
        CyneZoDataApi.getApplyCommentMore(ex_id, bean.getId(), userBean.getId(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                List<UserBean> userBeen = JSON.parseArray(s, UserBean.class);
                reply.addAll(userBeen);
                mAdapter.notityItemChange(position);
                mAdapter.notifyItemChanged(4);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {

            }
        });
    }


    /**
     * 刷新当前页面投递简历
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 3000 combined with resultCode 3000 is handled. A missing extra defaults
        // to -1, and -1 is ignored.
        if (requestCode == 3000 && resultCode == 3000) {
            //刷新当前页面投递简历
            if (data != null) {
                int tag = data.getIntExtra("position", -1);
                if (tag != -1) {
                    mAdapter.notityItemChangeResume(tag);
                }
            }
        }
    }
}
