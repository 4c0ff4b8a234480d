/*
 * Shows one recorded answer as a play/pause image, a duration label and a progress bar, and plays
 * its audio through the shared RecordButtonUtils from AppContext. A caller first passes the item
 * to a setLayoutData or setLayoutDataSch overload. A click then downloads the answer URL on an IO
 * thread, and back on the main thread startRecord toggles playback. The static prePlayingPosition
 * and prePlayingItem are shared by every instance, so starting one answer stops the one playing
 * before it, whether that row sits in the passed list or only under a DynamincAdapter. stopPlay,
 * called back by the player, clears those markers and refreshes the adapters.
 */
package com.cynezo.app.myschool.util;

import android.app.Activity;
import android.content.Context;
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
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.myschool.adapter.DynamincAdapter;
import com.cynezo.app.util.FileDownUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.RecordButtonUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * T is the adapter that owns list; it is refreshed when the item at prePlayingPosition changes
 * state.
 */
public class SchAnswersRecordLayout<T extends RecyclerView.Adapter> extends FrameLayout implements RecordButtonUtils.OnPlayListener {

    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivLayoutCrRecordBg;
    @Bind(R.id.tv_layout_cr_record_time)
    TextView tvLayoutCrRecordTime;
    /**
     * Mirrors itemDataBean.isPlaying() after each bind and is flipped by startRecord on every
     * toggle.
     */
    private boolean isPlay = false;
    private boolean isBuy = true;
    private RecordButtonUtils mRecordUtil;
    private ClassRoomItemDataBean itemDataBean;
    private String netRecordPath = "";
    @Bind(R.id.firstBar)
    ProgressBar firstBar;
  DynamincAdapter adapter;
    private List<ClassRoomItemDataBean> list;
    /**
     * Index in list of the last toggled row, or -1. It is static, so all rows share it and it
     * outlives rebinds.
     */
    public static int prePlayingPosition = -1;
    /**
     * The item now playing, or null; it lets rows bound without a list stop each other.
     */
    private static ClassRoomItemDataBean prePlayingItem;
    private ClassRoomRecordLayoutListener listener;
    private T t;
    /**
     * Export hot id passed to startPlay; only the four-argument setLayoutData sets it.
     */
    private String id;

    public SchAnswersRecordLayout(Context context) {
        super(context);
        initializeView();
    }

    public SchAnswersRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    /**
     * Both constructors call this, so the bound views exist before any setter runs.
     */
    private void initializeView() {
        View view = inflate(getContext(), R.layout.media_class_room_record_sch, this);
        ButterKnife.bind(this, view);
        mRecordUtil = AppContext.getInstance().getRecordButtonUtils();
    }

    /**
     * Binding for rows backed by a list. itemDataBean must not be null here, because
     * getExportHotId is called before the null check in the shorter overload.
     */
    public void setLayoutData(ClassRoomItemDataBean itemDataBean, List<ClassRoomItemDataBean> list, T t,
                              ClassRoomRecordLayoutListener listener) {
        this.list = list;
        this.t = t;
        id = itemDataBean.getExportHotId();
        this.listener = listener;
        setLayoutData(itemDataBean);
    }

    public void setLayoutData(ClassRoomItemDataBean itemDataBean) {
        if (itemDataBean == null)
            return;
        this.itemDataBean = itemDataBean;
        StringBuilder builder = new StringBuilder();
        // answerLen is parsed as whole seconds, and non-numeric text throws NumberFormatException.
        // Example: 75 gives 75/60=1 and 75%60=15, so the label reads 1'15"; 42 gives 0'42".
        int time1 = Integer.parseInt(itemDataBean.getAnswerLen());
        if (time1 < 60) {
            builder.append("0'").append(time1).append("\"");
        } else {
            builder.append(time1 / 60 + "'").append(time1 % 60 + "\"");
        }
        tvLayoutCrRecordTime.setText(builder);
        netRecordPath = itemDataBean.getAnswerUrl();
        // An empty stored user run id skips the comparison with the asker and answerer ids.
        String userRunId =
                SpUtils.getString(getContext(), SpUtils.USER_RUN_ID, "");
        if (!TextUtils.isEmpty(userRunId)) {
            if (userRunId.equals(itemDataBean.getAskId()) || userRunId.equals(itemDataBean.getAnswerId()))
                isBuy = true;
        }
        // Restoring the state from the item makes a recycled view show the right icon for the item
        // it now holds.
        isPlay = itemDataBean.isPlaying();
        isStartPlay(isPlay);
    }

    /**
     * Binding for rows under a DynamincAdapter with no list, so startRecord falls back on
     * prePlayingItem. A null adapter keeps the one set earlier.
     */
    public void setLayoutDataSch(ClassRoomItemDataBean itemDataBean, DynamincAdapter adapter) {
        if (itemDataBean == null)
            return;
        if(adapter!=null) {
            this.adapter=adapter;
        }
        this.itemDataBean = itemDataBean;
        StringBuilder builder = new StringBuilder();
        int time1 = Integer.parseInt(itemDataBean.getAnswerLen());
        if (time1 < 60) {
            builder.append("0'").append(time1).append("\"");
        } else {
            builder.append(time1 / 60 + "'").append(time1 % 60 + "\"");
        }
        tvLayoutCrRecordTime.setText(builder);
        netRecordPath = itemDataBean.getAnswerUrl();
        isBuy = true;
        isPlay = itemDataBean.isPlaying();
        isStartPlay(isPlay);
    }

    /**
     * Same as the overload above, but it leaves the stored adapter as it is.
     */
    public void setLayoutDataSch(ClassRoomItemDataBean itemDataBean) {
        if(itemDataBean==null)
            return;
        this.itemDataBean = itemDataBean;
        StringBuilder builder = new StringBuilder();
        int time1 = Integer.parseInt(itemDataBean.getAnswerLen());
        if (time1 < 60) {
            builder.append("0'").append(time1).append("\"");
        } else {
            builder.append(time1 / 60 + "'").append(time1 % 60 + "\"");
        }
        tvLayoutCrRecordTime.setText(builder);
        netRecordPath = itemDataBean.getAnswerUrl();
        isBuy = true;
        isPlay = itemDataBean.isPlaying();
        isStartPlay(isPlay);
    }

    @OnClick({R.id.iv_layout_cr_record_bg})
    void onIsPlayClick() {
        // The listener gets the adapter and the position that played before this click, since
        // startRecord changes prePlayingPosition only later.
        if (listener != null)
            listener.onRecordListener(t, prePlayingPosition);
        if (isBuy) {
            downRecord();
        } else {
            downRecord();
        }
    }

    /**
     * Only non-empty paths starting with "http" are handled; any other path leaves the view
     * unchanged. The download runs on Schedulers.io and its result arrives on the main thread,
     * because startRecord touches views and the window.
     */
    private void downRecord() {
        if (!TextUtils.isEmpty(netRecordPath)) {
            if (netRecordPath.startsWith("http")) {
                Observable.just(netRecordPath).map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        /**
                         * type为文件存储路径
                         **/
                        String audioPath = FileDownUtil.fileDownTool("record", s);
                        return audioPath;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed download only prints the stack trace, so the icon and
                                // the playing state stay as they were.
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(String s) {
                                // An empty local path means no file was obtained, so playback is
                                // not toggled.
                                if (!TextUtils.isEmpty(s)) {
                                    startRecord(s);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Toggles playback of the downloaded file. When this row is idle, it stops the previous row
     * (by list index, or with no list by prePlayingItem) and starts this one. When this row is
     * marked playing, it stops the audio. When isPlay is set but the item is no longer marked
     * playing, it restarts the audio.
     */
    private void startRecord(String path) {

        if (!isPlay) {
            if (prePlayingPosition != -1) {
                // The bounds and isPlaying checks stop a stale index from touching a row that
                // changed after the list was edited.
                if (list != null && prePlayingPosition < list.size() && list.get(prePlayingPosition).isPlaying()) {
                    mRecordUtil.stopPlay();
                    list.get(prePlayingPosition).setPlaying(false);
                    t.notifyDataSetChanged();
                }
            }
            // An identity comparison, so clicking the row that is already playing does not stop
            // itself here.
            if (list == null && prePlayingItem != null && prePlayingItem != itemDataBean) {
                prePlayingItem.setPlaying(false);
                mRecordUtil.stopPlay();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
            mRecordUtil.setAudioPath(path);
            mRecordUtil.startPlay(id, true, firstBar);
            // The listener is set on each start so that this view receives the stopPlay callback.
            mRecordUtil.setOnPlayListener(this);
            ((Activity)getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            if (itemDataBean.isPlaying()) {
                mRecordUtil.stopPlay();
                ((Activity)getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                mRecordUtil.stopPlay();
                if (list != null) {
                    list.get(prePlayingPosition).setPlaying(false);
                    t.notifyItemChanged(prePlayingPosition);
                }
                mRecordUtil.setAudioPath(path);
                mRecordUtil.startPlay(id, true, firstBar);
                mRecordUtil.setOnPlayListener(this);
                // Set to false so the flip below turns it true, leaving this row marked as
                // playing.
                isPlay = false;
            }
        }
        // Example: an idle row ends with isPlay true, the item marked playing and the pause icon
        // shown; a playing row ends with all three reversed.
        isPlay = !isPlay;
        itemDataBean.setPlaying(isPlay);
        isStartPlay(isPlay);
        if (list != null)
            prePlayingPosition = list.indexOf(itemDataBean);
        // Only a playing item is remembered, so a stopped row never gets stopped again by another
        // row.
        prePlayingItem = isPlay ? itemDataBean : null;
    }

    /**
     * Intentionally empty, because startRecord already updates the icon when it starts playback.
     */
    @Override
    public void starPlay() {
    }
    /**
     * Called by RecordButtonUtils through OnPlayListener. It clears both shared markers so that
     * the next click on any row starts fresh.
     */
    @Override
    public void stopPlay() {
        if (prePlayingItem != null) {
            prePlayingItem.setPlaying(false);
            prePlayingItem = null;
        }
        if (prePlayingPosition != -1) {
            // The position is reset only when the list is non-empty, so rows without a list leave
            // prePlayingPosition unchanged.
            if (list != null && !list.isEmpty()) {
                list.get(prePlayingPosition).setPlaying(false);
                t.notifyDataSetChanged();
                prePlayingPosition = -1;
            }
        }
        ivLayoutCrRecordBg.setImageResource(R.drawable.answer_play);
    if(adapter!=null) {
        adapter.notifyDataSetChanged();
    }
        ((Activity)getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 根据播放状态切换播放/暂停图标，并重置进度条
     */
    public void isStartPlay(boolean isPlay) {

        // The progress bar restarts from zero on every state change, including a stop.
        ivLayoutCrRecordBg.setImageResource(isPlay ? R.drawable.answer_pause : R.drawable.answer_play);
        firstBar.setProgress(0);
    }

    /**
     * 是否隐藏时间控件
     *
     * @param isHidd true 隐藏，false 显示
     */
    public void hideTimeTextView(boolean isHidd) {
        if (isHidd)
            tvLayoutCrRecordTime.setVisibility(GONE);
        else
            tvLayoutCrRecordTime.setVisibility(VISIBLE);
    }

    /**
     * 是否隐藏控件
     *
     * @param isHidden true 隐藏，false 显示
     */
    public void hideTimeView(boolean isHidden) {
        if (isHidden)
            ivLayoutCrRecordBg.setVisibility(GONE);
        else
            ivLayoutCrRecordBg.setVisibility(VISIBLE);
    }

    /**
     * Receives the adapter given to setLayoutData and prePlayingPosition as it was when the click
     * happened.
     */
    public interface ClassRoomRecordLayoutListener {
        <T extends RecyclerView.Adapter> void onRecordListener(T t, int pos);
    }
}
