/*
 * Shows one question-and-answer audio item in a list row: its duration, a bought or price label,
 * and a play/pause button with a progress bar. setLayoutData fills the row from a
 * ClassRoomItemDataBean. A tap checks login, then either asks to spend points for the answer or
 * downloads the audio and toggles playback on the player that AppContext shares. The static
 * prePlayingPosition and prePlayingList record which item in which list was last started, so a
 * later start can stop it and refresh the adapter. stopPlay, the player-listener callback, clears
 * the playing flags and icons.
 */
package com.cynezo.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.FileDownUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 趣问趣答音频 多个共用数据
 */
public class ClassRoomRecordLayout<T extends RecyclerView.Adapter> extends FrameLayout implements RecordButtonUtils.OnPlayListener {

    /***
     * 播放按钮
     */
    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivLayoutCrRecordBg;

    /***
     * 购买状态
     */
    @Bind(R.id.tv_layout_cr_record_is_buy)
    TextView tvLayoutCrRecordIsBuy;

    /***
     * 录音时间
     */
    @Bind(R.id.tv_layout_cr_record_time)
    TextView tvLayoutCrRecordTime;

    /***
     * 用于记录正在播放录音的item在list中的位置
     */
    public static int prePlayingPosition = -1;
    /**
     * startRecord compares this by identity, so a position saved against one list is never applied
     * to a different list.
     */
    private static List<ClassRoomItemDataBean> prePlayingList;//prePlayingPosition 所属的列表

    @Bind(R.id.firstBar)
    ProgressBar firstBar;

    /***
     * 录音是否在播放状态
     */
    private boolean isPlay = false;

    /***
     * 录音是否被购买
     */
    private boolean isBuy = true;

    /***
     * 网络录音地址
     */
    private String netRecordPath = "";

    /***
     * 录音工具
     */
    private RecordButtonUtils mRecordUtil;

    /***
     * 趣问趣答实体类
     */
    private ClassRoomItemDataBean itemDataBean;

    /***
     * 数据集合
     */
    private List<ClassRoomItemDataBean> list;

    /***
     * recyclerView适配器
     */
    private T t;

    private boolean isdis;

    /**
     * Called before a tap is handled, with this row's adapter and the position last recorded as
     * playing, or -1 when none is recorded.
     */
    public interface ClassRoomRecordLayoutListener {
        <T extends RecyclerView.Adapter> void onRecordListener(T t, int prePlayingPosition);
    }

    private ClassRoomRecordLayoutListener listener;

    /**
     * Export hot id of the bound item, passed to startPlay as its key. Only the single-argument
     * setLayoutData sets it, so the two-argument overload keeps the old value.
     */
    private String id;

    /***
     * 一个构造函数
     * @param context
     */
    public ClassRoomRecordLayout(Context context) {
        super(context);
        initializeView();
    }

    /***
     * 一个构造函数
     * @param context
     * @param attrs
     */
    public ClassRoomRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    /***
     * 初始化View
     */
    private void initializeView() {
        // Each instance uses the one RecordButtonUtils held by AppContext, so all these layouts
        // share one player; an instance registers as its play listener when it starts playing.
        View inflate = inflate(getContext(), R.layout.media_class_room_record, this);
        ButterKnife.bind(this, inflate);
        mRecordUtil = AppContext.getInstance().getRecordButtonUtils();
    }

    /**
     * A row bound only through the other overloads keeps list null, so startRecord skips stopping
     * other items and skips tracking positions.
     */
    public void setLayoutData(ClassRoomItemDataBean itemDataBean, boolean isdis, List<ClassRoomItemDataBean> list, T t, ClassRoomRecordLayoutListener lis) {
        this.list = list;
        this.t = t;
        this.isdis = isdis;
        this.listener = lis;
        setLayoutData(itemDataBean);
    }

    /**
     * Lighter refresh: it clears the label and redraws duration and play state, but leaves isBuy,
     * id, list and listener unchanged. A null bean leaves the row untouched.
     */
    public void setLayoutData(ClassRoomItemDataBean itemDataBean, T t) {
        if (itemDataBean == null)
            return;

        this.itemDataBean = itemDataBean;
        this.t = t;

        tvLayoutCrRecordIsBuy.setText("");

        StringBuilder answerLen = new StringBuilder();
        // answerLen is read as whole seconds. An empty value counts as 0, and a non-numeric one
        // makes parseInt throw NumberFormatException.
        int i = Integer.parseInt(TextUtils.isEmpty(itemDataBean.getAnswerLen()) ? "0" : itemDataBean.getAnswerLen());
        // Seconds split into minutes and seconds without padding, so 45 gives 0'45" and 125 gives
        // 2'5".
        if (i < 60) {
            answerLen.append("0'");
            answerLen.append(i);
            answerLen.append("\"");
        } else {
            answerLen.append(i / 60 + "'");
            answerLen.append(i % 60 + "\"");
        }

        tvLayoutCrRecordTime.setText(answerLen);
        netRecordPath = itemDataBean.getAnswerUrl();

        // The playing flag lives on the bean, so a recycled row shows the state its new bean
        // carries.
        isPlay = itemDataBean.isPlaying();
        isStartPlay(isPlay);
    }

    public void setLayoutData(ClassRoomItemDataBean itemDataBean) {

        if (itemDataBean == null)
            return;

        this.itemDataBean = itemDataBean;

        // Unbought items show a fixed price of 2 points, the same amount the purchase dialog
        // names.
        isBuy = itemDataBean.isBuy();
        String txt = isBuy ? getContext().getString(R.string.class_room_main_had_buy) : "2积分";
        tvLayoutCrRecordIsBuy.setText(txt);

        id = itemDataBean.getExportHotId();

        StringBuilder answerLen = new StringBuilder();
        int i = Integer.parseInt(TextUtils.isEmpty(itemDataBean.getAnswerLen()) ? "0" : itemDataBean.getAnswerLen());
        if (i < 60) {
            answerLen.append("0'");
            answerLen.append(i);
            answerLen.append("\"");
        } else {
            answerLen.append(i / 60 + "'");
            answerLen.append(i % 60 + "\"");
        }

        tvLayoutCrRecordTime.setText(answerLen);
        netRecordPath = itemDataBean.getAnswerUrl();


        // If the signed-in user asked or answered this question, the label is cleared and isBuy is
        // forced true. Only this row's flag changes; the bean's bought flag is left as it was.
        String userRunId = SpUtils.getString(getContext(), SpUtils.USER_RUN_ID, "");
        if (!TextUtils.isEmpty(userRunId) && (userRunId.equals(itemDataBean.getAskId()) || userRunId.equals(itemDataBean.getAnswerId()))) {
            tvLayoutCrRecordIsBuy.setText("");
            isBuy = true;
        }

        isPlay = itemDataBean.isPlaying();
        isStartPlay(isPlay);
    }

    /***
     * 是否播放状态 , 延时切换播放/暂停图标并重置进度
     *
     * @param isPlay
     */
    public void isStartPlay(final boolean isPlay) {

        // new Handler() uses the calling thread's looper, so this must run on a looper thread such
        // as the UI thread. The icon changes 100 ms after the call.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ivLayoutCrRecordBg.setImageResource(isPlay ? R.drawable.answer_pause : R.drawable.answer_play);
                firstBar.setProgress(0);
            }

        }, 100);

    }

    /***
     * 是否隐藏时长
     *
     * @param hide
     */
    public void hideTimeTextView(boolean hide) {
        if (hide) {
            tvLayoutCrRecordTime.setVisibility(GONE);
        } else {
            tvLayoutCrRecordTime.setVisibility(VISIBLE);
        }
    }

    /***
     * 是否隐藏播放按钮
     *
     * @param hide
     */
    public void hideTimeView(boolean hide) {
        if (hide) {
            ivLayoutCrRecordBg.setVisibility(GONE);
        } else {
            ivLayoutCrRecordBg.setVisibility(VISIBLE);
        }
    }

    /***
     * 播放停止后刷新图标
     */
    public void onStopPlayRefresh() {
        ivLayoutCrRecordBg.setImageResource(R.drawable.answer_play);
    }

    /***
     * 播放开始回调
     */
    @Override
    public void starPlay() {

    }

    @OnClick(R.id.iv_layout_cr_record_bg)
    void onIsPlayClick() {
        // Without login only the login window opens; neither purchase nor playback runs.
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(getContext());
        } else {

            if (listener != null) {
                // The listener is told before any purchase or download starts.
                listener.onRecordListener(t, prePlayingPosition);
            }

            if (isBuy) {
                downRecord();
            } else {
                showPayPoints();
            }
        }
    }

    /***
     * 展示收费
     */
    private void showPayPoints() {
        // The analytics event is recorded when the dialog opens, before the user confirms.
        ZhuGeUtil.getmInstance().addEvent("购买问答", "问答标题", itemDataBean.getAskDesc());
        DialogHelp.getConfirmDialog(getContext(), "积分消耗", "您将消耗2积分获得收听此回答的权限", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                CyneZoApi.listenQuestionRecord(itemDataBean.getExportHotId(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // Only failures whose body contains this code open the low-points dialog;
                        // any other failure shows nothing.
                        if (s != null && s.contains("1005")) {
                            showPointsLeft();
                        }
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        ZhuGeUtil.getmInstance().addEvent("完成购买问答", "问答标题", itemDataBean.getAskDesc());
                        // Marks the row and the bean as bought but does not start playback; the
                        // next tap goes to downRecord instead of the dialog.
                        isBuy = true;
                        itemDataBean.setBuy(true);
                        tvLayoutCrRecordIsBuy.setText("");
                        SpUtils.saveBoolean(getContext(), "CLICK_POSITION", true);
                        SpUtils.saveBoolean(getContext(), "CLICK_POSITION_CIO", true);
                        if (SpUtils.getBoolean(getContext(), "CLICK_HOT_QUESTION", false)) {
                            SpUtils.saveString(getContext(), "CLICK_HOT_QUESTION_ID", itemDataBean.getExportHotId());
                            SpUtils.saveString(getContext(), "CLICK_HOT_QUESTION_CIO_ID", itemDataBean.getExportHotId());
                        }
                    }
                });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }


    /***
     * 积分不足的弹框
     */
    private void showPointsLeft() {
        // Both buttons only dismiss the dialog.
        DialogHelp.getConfirmDialog(getContext(), "积分不足", "您的积分不足支付此次收听所需，查看积分获取方式？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /***
     * 下载录音
     */
    private void downRecord() {
        // Only addresses starting with http are fetched; for any other value the tap does nothing.
        if (!TextUtils.isEmpty(netRecordPath) && netRecordPath.startsWith("http")) {

            Observable.just(netRecordPath)
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String path) {
                            // The download runs on the io scheduler and onNext on the main thread,
                            // so startRecord can touch views. On error the stack trace is printed
                            // and the row stays as it was.
                            return FileDownUtil.fileDownTool("record", path);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(String path) {
                            // 开始播放
                            if (!TextUtils.isEmpty(path)) {
                                startRecord(path);
                            }
                        }
                    });

        }
    }

    private void addHisTory(String id) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
            }
        };

        if (!TextUtils.isEmpty(id)) {
            // The request is sent without checking its outcome, since both handler callbacks are
            // empty; an empty id skips it.
            CyneZoDataApi.addUserHistory("5", id, handler);
        }
    }

    private void startRecord(String path) {
        // A history record is added on every toggle that reaches here, stops included.
        if (itemDataBean != null) {
            addHisTory(itemDataBean.getExportHotId());
        }

        if (!isPlay) {// 播放录音
            // prePlayingPosition is static and shared by all instances, so it is checked against
            // this list's size before get().
            if (prePlayingPosition != -1 && list != null && list == prePlayingList && prePlayingPosition < list.size() && list.get(prePlayingPosition).isPlaying()) {

                // All rows share one player, so the other playing item in the same list is stopped
                // and its row refreshed before this one starts.
                list.get(prePlayingPosition).setPlaying(false);
                mRecordUtil.stopPlay();
                t.notifyDataSetChanged();
            }

            mRecordUtil.setAudioPath(path);
            mRecordUtil.startPlay(id, true, firstBar);
            // Registering makes this row the one the shared player reports to. The cast on the
            // next line needs this view to live in an Activity context.
            mRecordUtil.setOnPlayListener(this);
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {// 停止播放录音
            // If the bean is still playing, this row is the one playing and is stopped. If the
            // bean is not playing, isPlay is stale: the player is stopped, the old row cleared and
            // this item started.
            if (itemDataBean.isPlaying()) {

                mRecordUtil.stopPlay();
                // stopPlay's callback may have cleared isPlay; set it back so the toggle below
                // leaves this item stopped.
                isPlay = true;

                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                mRecordUtil.stopPlay();

                if (list != null && prePlayingPosition >= 0 && prePlayingPosition < list.size()) {
                    list.get(prePlayingPosition).setPlaying(false);
                    t.notifyItemChanged(prePlayingPosition);
                }

                mRecordUtil.setAudioPath(path);
                mRecordUtil.startPlay(id, true, firstBar);
                mRecordUtil.setOnPlayListener(this);
                // Set false so the toggle below makes it true, because this branch ends with this
                // item playing.
                isPlay = false;
            }
        }
        // Traced: an idle row goes false to true; a playing row, held true above, goes to false; a
        // stale row is set false, then true.
        isPlay = !isPlay;

        itemDataBean.setPlaying(isPlay);

        isStartPlay(isPlay);
        if (list != null) {
            // indexOf gives -1 when the bean is not in list, which every later check treats as
            // nothing playing.
            prePlayingPosition = list.indexOf(itemDataBean);
            prePlayingList = list;
        }
    }

    /***
     * 手动停止播放录音
     */
    @Override
    public void stopPlay() {
        // The saved position is cleared only when it fits this row's list; otherwise it stays as
        // it was.
        if (prePlayingPosition != -1) {
            if (list != null && !list.isEmpty() && prePlayingPosition < list.size()) {
                list.get(prePlayingPosition).setPlaying(false);
                t.notifyDataSetChanged();
                prePlayingPosition = -1;
            }
        }
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // This row is reset whether or not the position was cleared. onStopPlayRefresh sets the
        // play icon at once instead of waiting for the 100 ms post.
        isPlay = false;
        if (itemDataBean != null) {
            itemDataBean.setPlaying(false);
        }
        isStartPlay(false);

        if (t != null) {
            t.notifyDataSetChanged();
        }
        onStopPlayRefresh();
    }
}
