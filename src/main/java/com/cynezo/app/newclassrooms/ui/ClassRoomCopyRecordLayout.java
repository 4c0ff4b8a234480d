/*
 * A list-row view that shows one classroom answer recording with its avatar, its price or bought
 * state and its duration, and plays the audio through the app-wide RecordButtonUtil. The adapter
 * calls setLayoutData with the item, its backing list, the adapter and a listener. A tap on the
 * avatar then either asks the user to spend points through a network call or, once the answer is
 * bought, downloads the file off the main thread and hands its local path to startRecord. The
 * playing row is tracked by the static prePlayingPosition and prePlayingList, which every row
 * shares, together with each item's playing flag, so starting one row can stop and refresh
 * another. RecordButtonUtil calls back stopPlay when playback ends, which clears that shared state
 * and the keep-screen-on flag.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.FileDownUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.cynezo.app.widget.RecordButtonUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClassRoomCopyRecordLayout<T extends RecyclerView.Adapter> extends FrameLayout implements RecordButtonUtil.OnPlayListener {
    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivLayoutCrRecordBg;
    @Bind(R.id.iv_layout_cr_record_bg_play)
    ImageView ivLayoutCrRecordBgPlay;
    @Bind(R.id.tv_layout_cr_record_is_buy)
    TextView tvLayoutCrRecordIsBuy;
    @Bind(R.id.tv_layout_cr_record_time)
    TextView tvLayoutCrRecordTime;
    /**
     * Whether this row last started playback. startRecord flips it and copies it into the item,
     * and setLayoutData reloads it from the item when the row is rebound.
     */
    private boolean isPlay = false;
    /**
     * Index within prePlayingList of the row that last started, or -1 for none. Because it is
     * static, every row reads and writes the same value.
     */
    public static int prePlayingPosition = -1;
    private static List<ClassRoomItemDataBean> prePlayingList;//prePlayingPosition 所属的列表
    private List<ClassRoomItemDataBean> list;
    private T adapter;
    public RecordButtonUtil mRecordUtil;
    private ClassRoomItemDataBean itemDataBean;
    /**
     * True when playback needs no payment: either the item is already bought or the current user
     * asked or answered the question.
     */
    private boolean isBuy = false;
    /**
     * Remote answer URL; downRecord acts only when it is non-empty and starts with http.
     */
    private String netRecordPath = "";
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener;

    public ClassRoomCopyRecordLayout(Context context) {
        super(context);
        initializeView();
    }

    public ClassRoomCopyRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        View view = inflate(getContext(), R.layout.layout_class_room_record_copy, this);
        ButterKnife.bind(this, view);
        // All rows share one player from AppContext, which is why starting playback here has to
        // stop whatever another row was playing.
        mRecordUtil = AppContext.getInstance().getRecordButtonUtil();
        mRecordUtil.setOnPlayListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The shared player lets go of this row when its screen closes.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            mRecordUtil.removeOnPlayListener(this);
        }
    }

    /**
     * Stores the list, adapter and listener that startRecord and stopPlay use to clear and refresh
     * another row, then fills the views.
     */
    public void setLayoutData(ClassRoomItemDataBean itemDataBean, List<ClassRoomItemDataBean> list, T adapter, ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener) {
        this.list = list;
        this.adapter = adapter;
        this.listener = listener;
        setLayoutData(itemDataBean);
    }

    public void setLayoutData(ClassRoomItemDataBean itemDataBean) {
        // A null item leaves the views as an earlier binding set them.
        if (itemDataBean == null) {
            return;
        }
        // Precondition: getAnsUserBeanList holds at least one entry, and the first entry's avatar
        // becomes the row image.
        ImageLoaderUtil.SetImaForNet(itemDataBean.getAnsUserBeanList().get(0).getAvatarHeadImage(), ivLayoutCrRecordBg);
        this.itemDataBean = itemDataBean;
        isBuy = itemDataBean.isBuy();
        String buyTag = isBuy ? getContext().getString(R.string.class_room_main_had_buy) : "2积分";
        tvLayoutCrRecordIsBuy.setText(buyTag);
        StringBuilder builderTimeText = new StringBuilder();
        // getAnswerLen must be a decimal integer string, or parseInt throws. The result reads
        // minutes'seconds": 45 gives 0'45", 75 gives 1'15" (75/60 = 1, 75%60 = 15), and 65 gives
        // 1'5", because seconds are not zero-padded.
        int answerSeconds = Integer.parseInt(itemDataBean.getAnswerLen());
        if (answerSeconds < 60) {
            builderTimeText.append("0'").append(answerSeconds).append("\"");
        } else {
            builderTimeText.append(answerSeconds / 60 + "'").append(answerSeconds % 60 + "\"");
        }
        tvLayoutCrRecordTime.setText(builderTimeText);
        netRecordPath = itemDataBean.getAnswerUrl();
        // When the stored user id matches the asker or the answerer, the price label is blanked
        // and playback is free. An empty id never matches.
        String userId = SpUtils.getString(getContext(), SpUtils.USER_RUN_ID, "");
        if (!TextUtils.isEmpty(userId) && (userId.equals(itemDataBean.getAskId()) || userId.equals(itemDataBean.getAnswerId()))) {
            tvLayoutCrRecordIsBuy.setText("");
            isBuy = true;
        }
        // Restoring the flag from the item keeps a recycled row's icon in step with the item now
        // bound to it.
        isPlay = itemDataBean.isPlaying();
        isStartPlay(isPlay);
    }

    @OnClick(R.id.iv_layout_cr_record_bg)
    void onIsPlayClick() {
        //去除播放其他的动画
        if (listener != null) {
            // The listener receives the previous playing index before this row acts, so the other
            // row's animation can be reset first.
            listener.onRecordListener(adapter, prePlayingPosition);
        }
        if (isBuy) {
            downRecord();
        } else {
            //付费
            showPayPoints();
        }

    }

    private void showPayPoints() {
        // Confirm sends listenQuestionRecord for this item; cancel only dismisses the dialog.
        DialogHelp.getConfirmDialog(getContext(), "积分消耗", "您将消耗2积分获得收听此回答的权限", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CyneZoApi.listenQuestionRecord(itemDataBean.getExportHotId(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Only a failure body containing 1005 opens the shortage dialog; any other
                        // failure shows nothing.
                        if (responseString != null && responseString.contains("1005")) {
                            //积分不足
                            showPointsLeft();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // A successful charge marks the row and its item as bought, but playback
                        // does not start until the next tap.
                        isBuy = true;
                        itemDataBean.setBuy(true);
                        tvLayoutCrRecordIsBuy.setText("");
                        // This class only writes these keys, except that it reads
                        // CLICK_HOT_QUESTION, which decides whether the item's hot id is also
                        // saved under both id keys.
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

    private void showPointsLeft() {
        // Both buttons only dismiss the dialog.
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
     * 下载回答并且播放回答
     */
    private void downRecord() {

        if (!TextUtils.isEmpty(netRecordPath)) {
            // A path that does not start with http is ignored, so nothing plays for it.
            if (netRecordPath.startsWith("http")) {
                //开启下载
                Observable.just(netRecordPath)
                        .map(new Func1<String, String>() {
                            @Override
                            public String call(String s) {
                                // subscribeOn runs the download on an io thread; observeOn
                                // delivers the local path on the main thread, where startRecord
                                // touches views and the window.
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
                                // A failed download is only logged, and the row keeps its previous
                                // state.
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(String s) {
                                // An empty path from the download skips playback.
                                if (!TextUtils.isEmpty(s)) {
                                    startRecord(s);
                                }
                            }
                        });
            }
        }
    }


    private void startRecord(String netRecordPath) {
        //开始播放
        if (!isPlay) {
            // When the shared position points into this same list instance and that item is still
            // flagged as playing, the player is stopped and the list is refreshed first. The
            // identity check keeps an index that belongs to another list from clearing an item
            // here.
            if (prePlayingPosition != -1 && list != null && list == prePlayingList && prePlayingPosition < list.size()) {
                if (list.get(prePlayingPosition).isPlaying()) {
                    mRecordUtil.stopPlay();
                    list.get(prePlayingPosition).setPlaying(false);
                    adapter.notifyDataSetChanged();
                }
            }
            //开始播放
            mRecordUtil.setAudioPath(netRecordPath);
            // Starting playback through this method requires getContext to be an Activity, because
            // the next step casts it to set keep-screen-on.
            mRecordUtil.startPlay();
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            //正在播放
            if (itemDataBean.isPlaying()) {
                // This row's own audio is playing, so the tap stops it, and the toggle below turns
                // isPlay false.
                mRecordUtil.stopPlay();
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                //处理其他气泡播放动画
                mRecordUtil.stopPlay();
                if (list != null && prePlayingPosition >= 0 && prePlayingPosition < list.size()) {
                    list.get(prePlayingPosition).setPlaying(false);
                    adapter.notifyItemChanged(prePlayingPosition);
                }
                mRecordUtil.setAudioPath(netRecordPath);
                mRecordUtil.startPlay();
                isPlay = false;
            }
        }
        // Example: an idle row has false, which becomes true and marks the item as playing;
        // tapping again while it plays takes the stop branch and ends false.
        isPlay = !isPlay;
        itemDataBean.setPlaying(isPlay);
        isStartPlay(isPlay);
        if (list != null) {
            // indexOf returns -1 when the item is not in the list, which the other methods treat
            // as nothing playing.
            prePlayingPosition = list.indexOf(itemDataBean);
            prePlayingList = list;
        }
    }

    @Override
    public void stopPlay() {
        //播放完或者停止播放
        if (prePlayingPosition != -1) {
            // The shared position is cleared only when it falls inside this row's list; otherwise
            // it keeps its value.
            if (list != null && !list.isEmpty() && prePlayingPosition < list.size()) {
                list.get(prePlayingPosition).setPlaying(false);
                adapter.notifyDataSetChanged();
                prePlayingPosition = -1;
            }
        }
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The icon is redrawn from this row's isPlay, which this method leaves unchanged; the
        // adapter refresh above rebinds the other rows from their items' flags.
        isStartPlay(isPlay);
    }

    @Override
    public void starPlay() {

    }

    public void isStartPlay(boolean isPlay) {
        // Shows the pause icon while playing and the triangle while idle.
        ivLayoutCrRecordBgPlay.setImageResource(isPlay?R.drawable.pause_white:R.drawable.triangle_white);
    }

    public void hideTimeTextView(boolean isHide) {
        if (isHide) {
            // GONE also removes the duration text's layout space.
            tvLayoutCrRecordTime.setVisibility(GONE);
        } else {
            tvLayoutCrRecordTime.setVisibility(VISIBLE);
        }
    }

    public void hideTimeView(boolean isHide) {
        // This toggles ivLayoutCrRecordBg, which is also the play tap target, so hiding it leaves
        // the row with no way to start playback.
        if (isHide) {
            ivLayoutCrRecordBg.setVisibility(GONE);
        } else {
            ivLayoutCrRecordBg.setVisibility(VISIBLE);
        }
    }

    /**
     * Same shape as ClassRoomRecordLayout.ClassRoomRecordLayoutListener, but setLayoutData takes
     * that outer type, not this one.
     */
    public interface ClassRoomRecordLayoutListener {
        <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int prePlayPostion);
    }
}
