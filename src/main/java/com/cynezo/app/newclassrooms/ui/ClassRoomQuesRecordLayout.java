/*
 * Plays one answer recording inside a list row and handles buying it with points first.
 * setLayoutData fills the price label and duration and decides whether the current user may
 * listen. A tap checks login, notifies the listener, then either downloads and plays the file or
 * asks the user to buy it. The two static fields are shared by every instance and remember which
 * item in which list last started playing, so starting one row can stop another and the player's
 * stop callback can reset that row. The layout must sit in an Activity, because the screen-on flag
 * is set on its window.
 */
package com.cynezo.app.newclassrooms.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.cynezo.app.widget.RecordButtonUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClassRoomQuesRecordLayout<T extends RecyclerView.Adapter> extends FrameLayout implements RecordButtonUtils.OnPlayListener {
    /**
     * Index of the item that last started playing, or -1 when there is none; stopPlay resets it,
     * and startRecord sets it from list.indexOf, which also yields -1 if the item is not in the
     * list.
     */
    public static int prePlayingPosition = -1;
    private static List<ClassRoomItemDataBean> prePlayingList;//prePlayingPosition 所属的列表
    private boolean isPlay = false;
    private boolean isBuy = false;

    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivLayoutCrRecordBg;

    @Bind(R.id.tv_layout_cr_record_is_buy)
    TextView tvLayoutCrRecordIsBuy;

    @Bind(R.id.tv_layout_cr_record_time)
    TextView tvLayoutCrRecordTime;

    @Bind(R.id.firstBar)
    ProgressBar firstBar;
    private RecordButtonUtils mRecordUtil;
    private String netRecordPath = "";
    private List<ClassRoomItemDataBean> list;
    private T t;
    private String id;
    private ClassRoomItemDataBean itemDataBean;

    public ClassRoomQuesRecordLayout(Context context) {
        super(context);
        initializeView();
    }

    public ClassRoomQuesRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    /**
     * 初始化播放的View
     */
    private void initializeView() {
        View rootView = inflate(getContext(), R.layout.media_class_room_record, this);
        ButterKnife.bind(this, rootView);
        // startRecord and the stop path act on this player, which is obtained from AppContext
        // rather than created per view.
        mRecordUtil = AppContext.getInstance().getRecordButtonUtils();
    }


    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener;

    /**
     * 设置点击监听事件
     *
     * @param itemDataBean
     * @param list
     */
    public void setLayoutData(ClassRoomItemDataBean itemDataBean, List<ClassRoomItemDataBean> list, T adapter, ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener) {
        // Stores the row's list, adapter, item id and listener, then fills the views; the tap
        // handler relies on these, so this overload must run before a play tap.
        this.list = list;
        this.t = adapter;
        this.id = itemDataBean.getExportHotId();
        this.listener = listener;
        setLayoutData(itemDataBean);
    }

    public void setLayoutData(ClassRoomItemDataBean itemDataBean) {
        if (itemDataBean == null)
            return;

        this.itemDataBean = itemDataBean;
        isBuy = itemDataBean.isBuy();
        // The label for an unbought answer is a fixed price string that matches the two points
        // named in the purchase dialog.
        String buyText = isBuy ? getContext().getString(R.string.class_room_main_had_buy) : "2积分";
        tvLayoutCrRecordIsBuy.setText(buyText);

        StringBuilder sb = new StringBuilder();
        // answerLen is read as whole seconds and must parse as an integer; 45 shows as 0'45" and
        // 75 as 1'15" (75 / 60 = 1, 75 % 60 = 15).
        int buyPoint = Integer.parseInt(itemDataBean.getAnswerLen());
        if (buyPoint < 60) {
            sb.append("0'").append(buyPoint).append("\"");
        } else {
            sb.append(buyPoint / 60 + "'");
            int s = buyPoint % 60;
            sb.append(s + "\"");
        }
        tvLayoutCrRecordTime.setText(sb);

        netRecordPath = itemDataBean.getAnswerUrl();
        //获取用户ID
        String userRunId = SpUtils.getString(getContext(), SpUtils.USER_RUN_ID, "");
        // The asker and the answerer may always listen, so for them the price label is emptied and
        // isBuy is forced to true.
        if (!TextUtils.isEmpty(userRunId)) {
            if (userRunId.equals(itemDataBean.getAskId()) || userRunId.equals(itemDataBean.getAnswerId())) {
                tvLayoutCrRecordIsBuy.setText("");
                isBuy = true;
            }
        }

        // Syncs the icon with the item's stored state so a recycled row shows the right play or
        // pause image.
        isPlay = itemDataBean.isPlaying();
        isStartPlay(isPlay);
    }

    /**
     * When the user is not logged in, the login window is shown and nothing else happens.
     * Otherwise the listener receives the adapter and the previously playing position before
     * anything starts; a bought answer is then downloaded and played, and an unbought one goes to
     * the purchase dialog.
     */
    @OnClick({R.id.iv_layout_cr_record_bg})
    void onIsPlayClick() {
        AppContext appContext = AppContext.getInstance();
        if (!appContext.isLogin()) {
            UIHelper.showLoginWindows(getContext());
            return;
        }

        if (listener != null) {
            listener.onRecordListener(t,prePlayingPosition);
        }

        if (isBuy) {
            downRecord();
        } else {//没有购买语音信息
            showPayPoints();
        }
    }


    /**
     * 显示确认购买对话框
     */
    private void showPayPoints() {
        // Logs a tracking event, then on confirm asks the server to unlock this answer. A failure
        // body containing "1005" shows the low-points dialog, and other failures show nothing. On
        // success the item is marked bought and preference flags are saved, but playback does not
        // start, so a further tap is needed to listen.
        ZhuGeUtil.getmInstance().addEvent("购买问答", "问答标题", itemDataBean.getAskDesc());
        DialogHelp.getConfirmDialog(getContext(), "积分消耗", "您将消耗2积分获得收听此回答的权限", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CyneZoApi.listenQuestionRecord(itemDataBean.getExportHotId(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        if (responseString != null && responseString.contains("1005")) {//积分不足
                            showPointsLeft();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        isBuy = true;
                        itemDataBean.setBuy(true);
                        tvLayoutCrRecordIsBuy.setText("");

                        ZhuGeUtil.getmInstance().addEvent("完成购买问答", "问答标题", itemDataBean.getAskDesc());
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
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 积分不足
     */
    private void showPointsLeft() {
        // Both buttons only dismiss the dialog; neither leads anywhere else.
        DialogHelp.getConfirmDialog(getContext(), "积分不足", "您的积分不足支付此次收听所需，查看积分获取方式？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * 下载录音
     */
    private void downRecord() {
        // Empty or non-http paths are ignored, so a tap on such an item does nothing.
        if (TextUtils.isEmpty(netRecordPath) || !netRecordPath.startsWith("http")) {
            return;
        }
        // The download runs on the io scheduler and its result comes back on the main thread,
        // where the views may be touched; an empty returned path skips playback, and errors are
        // only printed.
        Observable.just(netRecordPath)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return FileDownUtil.fileDownTool("record", s);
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
                        if (!TextUtils.isEmpty(path)) {
                            startRecord(path);
                        }
                    }
                });
    }


    /**
     * Every play tap records a history entry, including a tap that stops playback.
     */
    private void startRecord(String path) {
        if (itemDataBean != null)
            addHisTory(itemDataBean.getExportHotId());

        // There are three cases. When idle, this item starts, after first stopping another playing
        // item of the same list instance. When playing and the item is marked playing, playback
        // stops. When playing locally but the item is not marked playing, the player stops, the
        // old row is cleared and playback restarts on this item.
        if (!isPlay) {
            if (prePlayingPosition != -1 && list != null && list == prePlayingList && prePlayingPosition < list.size()) {
                if (list.get(prePlayingPosition).isPlaying()) {
                    list.get(prePlayingPosition).setPlaying(false);
                    mRecordUtil.stopPlay();
                    t.notifyDataSetChanged();
                }
            }

            // The path is set before startPlay, and this view is registered so the player's stop
            // reaches stopPlay below; the window then keeps the screen on, which needs the context
            // to be an Activity.
            mRecordUtil.setAudioPath(path);
            mRecordUtil.startPlay(id, true, firstBar);
            mRecordUtil.setOnPlayListener(this);
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            if (itemDataBean.isPlaying()) {
                mRecordUtil.stopPlay();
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
                // Set to false so the toggle below turns it back to true, leaving this row in the
                // playing state.
                isPlay = false;
            }

        }

        // Flips the local state (false before a start becomes true), writes it to the item so
        // rebinding keeps it, and updates the icon.
        isPlay = !isPlay;
        itemDataBean.setPlaying(isPlay);
        isStartPlay(isPlay);
        // Records this item and its list as the current ones, for later rows and for stopPlay.
        if (list != null) {
            prePlayingPosition = list.indexOf(itemDataBean);
            prePlayingList = list;
        }
    }

    @Override
    public void starPlay() {

    }

    /**
     * Called by the player on stop. If the remembered index is valid for this row's list, that
     * item is unmarked, the adapter redraws and the index resets to -1; the screen-on flag is
     * cleared in every case.
     */
    @Override
    public void stopPlay() {
        if (prePlayingPosition != -1 && list != null && !list.isEmpty() && prePlayingPosition < list.size()) {
            list.get(prePlayingPosition).setPlaying(false);
            t.notifyDataSetChanged();
            prePlayingPosition = -1;
        }
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void isStartPlay(boolean isPlay) {
        ivLayoutCrRecordBg.setImageResource(isPlay ? R.drawable.answer_pause : R.drawable.answer_play);
        firstBar.setProgress(0);
    }

    public void hideTimeTextView(boolean isHide) {
        if (isHide) {
            tvLayoutCrRecordTime.setVisibility(GONE);
        } else {
            tvLayoutCrRecordTime.setVisibility(VISIBLE);
        }
    }

    public void hideTimeView(boolean isHide) {
        // Hides or shows the play/pause image, not the duration text.
        if (isHide) {
            ivLayoutCrRecordBg.setVisibility(GONE);
        } else {
            ivLayoutCrRecordBg.setVisibility(VISIBLE);
        }
    }

    private void addHisTory(String id) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }
        };
        // An empty id sends nothing, and the results of the history call are ignored either way.
        if (TextUtils.isEmpty(id))
            return;
        CyneZoDataApi.addUserHistory("5", id, textHttpResponseHandler);
    }

    /**
     * 录音监听接口
     */
    public interface ClassRoomRecordLayoutListener {
        <T extends RecyclerView.Adapter> void onRecordListener(T t, int prePlayingPosition);
    }
}
