/*
 * Binds one ClassRoomItemDataBean to a play button, a duration label and a progress bar, and
 * toggles playback of its answer audio through the record player taken from AppContext. A tap
 * first notifies the ClassRoomRecordLayoutListener. It then downloads the answer URL on an io
 * thread and, back on the main thread, starts or stops playback with the local file. The playing
 * flag is copied into the bean, and the list index of the playing row is kept in the static
 * prePlayingPosition, so any row can stop the previous one and the adapter redraws from the beans.
 */
package com.cynezo.app.widget;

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

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.util.FileDownUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Row view for one recorded answer to a question: shows its length, downloads the audio on tap
 * and toggles play and pause through the player shared app-wide (AppContext.getRecordButtonUtil).
 */
public class AnswersRecordLayout<T extends RecyclerView.Adapter> extends FrameLayout implements RecordButtonUtil.OnPlayListener {

    ImageView ivLayoutCrRecordBg;
    TextView tvLayoutCrRecordTime;
    ProgressBar firstBar;

    /**
     * Local copy of the bean's playing flag; startRecord flips it and setLayoutData reloads it
     * from the bean on every bind.
     */
    private boolean isPlay = false;
    private RecordButtonUtil mRecordUtil;
    private ClassRoomItemDataBean itemDataBean;
    private String netRecordPath = "";
    private List<ClassRoomItemDataBean> list;
    //用于判断录音播放的位置
    public static int prePlayingPosition = -1;
    private ClassRoomRecordLayoutListener listener;
    private T t;

    public AnswersRecordLayout(Context context) {
        super(context);
        initializeView();
    }

    public AnswersRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        View view = inflate(getContext(), R.layout.media_class_room_record, this);
        ivLayoutCrRecordBg = (ImageView) view.findViewById(R.id.iv_layout_cr_record_bg);
        tvLayoutCrRecordTime = (TextView) view.findViewById(R.id.tv_layout_cr_record_time);
        firstBar = (ProgressBar) view.findViewById(R.id.firstBar);
        ivLayoutCrRecordBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onIsPlayClick();
            }
        });
        // Player obtained from AppContext; this row registers itself as its OnPlayListener only
        // when it starts playing.
        mRecordUtil = AppContext.getInstance().getRecordButtonUtil();
    }

    /**
     * List rows should use this overload; without list and adapter, startRecord cannot stop
     * another row or record prePlayingPosition.
     */
    public void setLayoutData(ClassRoomItemDataBean itemDataBean, List<ClassRoomItemDataBean> list, T t,
                              ClassRoomRecordLayoutListener listener) {
        this.list = list;
        this.t = t;
        this.listener = listener;
        setLayoutData(itemDataBean);
    }

    public void setLayoutData(ClassRoomItemDataBean itemDataBean) {
        if (itemDataBean == null)
            return;
        this.itemDataBean = itemDataBean;
        //回答时长为秒，为空时按0显示
        String answerLen = TextUtils.isEmpty(itemDataBean.getAnswerLen()) ? "0" : itemDataBean.getAnswerLen();
        // answerLen must hold whole seconds written as digits; text such as "12.5" makes parseInt
        // throw NumberFormatException.
        int time = Integer.parseInt(answerLen);
        StringBuilder builder = new StringBuilder();
        // Formats the length as minutes'seconds": 45 gives 0'45" and 75 gives 1'15". Seconds are
        // not zero-padded, so 62 gives 1'2".
        if (time < 60) {
            builder.append("0'").append(time).append("\"");
        } else {
            builder.append(time / 60 + "'").append(time % 60 + "\"");
        }
        tvLayoutCrRecordTime.setText(builder);
        netRecordPath = itemDataBean.getAnswerUrl();
        // Restoring the icon from the bean makes a recycled row show the state of the item it now
        // holds.
        isPlay = itemDataBean.isPlaying();
        isStartPlay(isPlay);
    }

    /**
     * The listener gets the adapter and the position that was playing before this tap, or -1 if
     * none was.
     */
    void onIsPlayClick() {
        if (listener != null)
            listener.onRecordListener(t, prePlayingPosition);
        downRecord();
    }

    /**
     * 音频下载
     */
    private void downRecord() {
        // Only URLs starting with http are fetched; for an empty or local path the tap does
        // nothing beyond the listener call.
        if (TextUtils.isEmpty(netRecordPath) || !netRecordPath.startsWith("http")) {
            return;
        }
        // The download runs on the io scheduler and its result is handled on the main thread,
        // because startRecord touches views and the window. Every tap goes through this download,
        // including one that stops playback.
        Observable.just(netRecordPath).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                return FileDownUtil.fileDownTool("record", s);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String s) {
                        // An empty result means no local file, so nothing is toggled.
                        if (!TextUtils.isEmpty(s)) {
                            startRecord(s);
                        }
                    }
                });
    }

    /**
     * 播放或停止本条录音，并同步列表中的播放状态
     */
    private void startRecord(String path) {
        // When starting, another row flagged as playing is stopped first: its flag is cleared and
        // the adapter redrawn before this row's audio starts, and the screen is kept on while it
        // plays.
        if (!isPlay) {
            if (prePlayingPosition != -1 && list != null && prePlayingPosition < list.size()
                    && list.get(prePlayingPosition).isPlaying()) {
                mRecordUtil.stopPlay();
                list.get(prePlayingPosition).setPlaying(false);
                t.notifyDataSetChanged();
            }
            // Registering this row lets stopPlay below reset it when playback ends.
            mRecordUtil.setOnPlayListener(this);
            mRecordUtil.setAudioPath(path);
            mRecordUtil.startPlay();
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mRecordUtil.stopPlay();
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The flag is flipped only after the player call, then written to the bean so a later bind
        // reads it back.
        isPlay = !isPlay;
        itemDataBean.setPlaying(isPlay);
        isStartPlay(isPlay);
        // indexOf finds the first equal bean and returns -1 if the bean is not in list, in which
        // case no row is recorded as playing.
        if (list != null)
            prePlayingPosition = isPlay ? list.indexOf(itemDataBean) : -1;
    }

    @Override
    public void starPlay() {
    }

    /**
     * 播放结束：清除列表中的播放标记，恢复图标
     */
    @Override
    public void stopPlay() {
        // The bounds check covers a list that has become shorter than the stored index.
        if (prePlayingPosition != -1 && list != null && prePlayingPosition < list.size()) {
            list.get(prePlayingPosition).setPlaying(false);
            if (t != null) {
                t.notifyDataSetChanged();
            }
            prePlayingPosition = -1;
        }
        // This row is reset whatever the index held, and the keep-screen-on flag set at start is
        // dropped.
        isPlay = false;
        if (itemDataBean != null) {
            itemDataBean.setPlaying(false);
        }
        isStartPlay(false);
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 根据播放状态切换播放/暂停图标，并重置进度条
     */
    public void isStartPlay(boolean isPlay) {
        // Progress goes back to 0 on every call, whether the row is playing or not.
        ivLayoutCrRecordBg.setImageResource(isPlay ? R.drawable.answer_pause : R.drawable.answer_play);
        firstBar.setProgress(0);
    }

    /**
     * pos is the index that was playing before the tap, read before this row changes it.
     */
    public interface ClassRoomRecordLayoutListener {
        <T extends RecyclerView.Adapter> void onRecordListener(T t, int pos);
    }
}
