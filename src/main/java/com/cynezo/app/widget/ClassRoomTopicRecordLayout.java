/*
 * A voice-reply player for one row of a RecyclerView list. setLayoutData stores the reply and
 * shows its length as minutes'seconds". A tap downloads the voice file on an IO thread through
 * FileDownUtil, then toggles playback on the main thread through a NewRecordButtonUtil, whose
 * stopPlay callback resets this view's state. The static prePlayingPosition is shared by every
 * instance, so a tap in one row can stop the reply playing in another row and refresh it through
 * the adapter passed in. Between a start and the next stop, the activity window is kept awake with
 * FLAG_KEEP_SCREEN_ON.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.TopicDiscussListBean;
import com.cynezo.app.util.FileDownUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 话题回复语音的播放控件
 */
public class ClassRoomTopicRecordLayout<T extends RecyclerView.Adapter> extends FrameLayout implements NewRecordButtonUtil.OnPlayListener {
    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivLayoutCrRecordBg;
    @Bind(R.id.tv_layout_cr_record_is_buy)
    TextView tvLayoutCrRecordIsBuy;
    @Bind(R.id.tv_layout_cr_record_time)
    TextView tvLayoutCrRecordTime;
    @Bind(R.id.firstBar)
    ProgressBar firstBar;
    /**
     * Flipped at the end of startRecord and cleared by the stopPlay callback.
     */
    private boolean isPlay = false;
    private TopicDiscussListBean.ReplyBean itemDataBean;
    private NewRecordButtonUtil mRecordUtil;
    /**
     * Index into list of the last reply played, or -1. The listener in onIsPlayClick receives the
     * value as it stands before this tap's download completes, because startRecord updates it
     * later.
     */
    public static int prePlayingPosition = -1;
    /**
     * Only paths starting with "http" are downloaded; the empty default makes a tap do nothing
     * until setLayoutData runs.
     */
    private String netRecordPath = "";
    private List<TopicDiscussListBean.ReplyBean> list;
    /**
     * Adapter used to redraw rows whose playing flag changes.
     */
    private T t;
    private ClassRoomRecordLayoutListener listener;

    public ClassRoomTopicRecordLayout(Context context) {
        super(context);
        initializeView();
    }

    public ClassRoomTopicRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        View v = inflate(getContext(), R.layout.layout_class_room_record, this);
        ButterKnife.bind(this, v);
        mRecordUtil = new NewRecordButtonUtil();
        // Registers this view so that stopPlay below runs when the player stops.
        mRecordUtil.setOnPlayListener(this);
    }

    /**
     * Stores the list, adapter and listener, then delegates. Callers of the one-argument form keep
     * whatever was stored before (null on a fresh view), in which case stopping other rows is
     * skipped.
     */
    public void setLayoutData(TopicDiscussListBean.ReplyBean itemDataBean, List<TopicDiscussListBean.ReplyBean> list, T t, ClassRoomRecordLayoutListener listener) {
        this.list = list;
        this.t = t;
        this.listener = listener;
        setLayoutData(itemDataBean);
    }

    public void setLayoutData(TopicDiscussListBean.ReplyBean itemDataBean) {
        if (itemDataBean == null) return;
        this.itemDataBean = itemDataBean;
        tvLayoutCrRecordIsBuy.setText("点击收听");
        StringBuilder sb = new StringBuilder();
        // voice_len is taken as seconds. For example, 42 shows 0'42", 75 gives 75/60 = 1 and 75%60
        // = 15 and shows 1'15", and 65 shows 1'5" because seconds are not zero-padded.
        int voiceLen = Integer.parseInt(itemDataBean.getVoice_len());
        if (voiceLen < 60) {
            sb.append("0'").append(voiceLen).append("\"");
        } else {
            sb.append(voiceLen / 60).append("'").append(voiceLen % 60).append("\"");
        }
        tvLayoutCrRecordTime.setText(sb);
        netRecordPath = itemDataBean.getVoice_url();
    }

    @OnClick(R.id.iv_layout_cr_record_bg)
    void onIsPlayClick() {
        // The download is asynchronous, so the listener below runs before playback state changes.
        downRecord();
        //通知调用者语音被点击
        if (listener != null) {
            listener.onRecordListener(t, prePlayingPosition);
        }
    }

    private void downRecord() {
        if (!(TextUtils.isEmpty(netRecordPath)) && netRecordPath.startsWith("http")) {
            // map runs FileDownUtil on the IO scheduler and onNext runs on the main thread. An
            // empty result skips playback, and errors are only printed.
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
                        public void onNext(String netRecordPath) {
                            if (!TextUtils.isEmpty(netRecordPath)) {
                                startRecord(netRecordPath);
                            }
                        }
                    });
        }
    }

    /**
     * Three cases, traced by isPlay. If not playing, another row marked playing is stopped, this
     * path starts, and isPlay ends true. If playing and this item is playing, playback stops and
     * isPlay ends false. If playing but this item is not, the old row is cleared and this path
     * restarts, ending true.
     */
    private void startRecord(String netRecordPath) {
        if (!isPlay) {
            //上一次播放的iv回复播放之前的样子
            if (prePlayingPosition != -1 && list != null && prePlayingPosition < list.size() && list.get(prePlayingPosition).isPlaying()) {
                mRecordUtil.stopPlay();
                list.get(prePlayingPosition).setPlaying(false);
                t.notifyDataSetChanged();
            }
            mRecordUtil.setAudioPath(netRecordPath);
            // firstBar is handed to the player as its progress display.
            mRecordUtil.startPlay(firstBar);
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            if (itemDataBean.isPlaying()) {
                mRecordUtil.stopPlay();
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // stopPlay's callback has already cleared isPlay; set it back so the toggle below
                // leaves this item stopped.
                isPlay = true;
            } else {
                mRecordUtil.stopPlay();
                if (list != null && prePlayingPosition >= 0 && prePlayingPosition < list.size()) {
                    list.get(prePlayingPosition).setPlaying(false);
                    t.notifyItemChanged(prePlayingPosition);
                }
                mRecordUtil.setAudioPath(netRecordPath);
                mRecordUtil.startPlay(firstBar);
                isPlay = false;
            }
        }
        // The toggled state is mirrored into the item's flag and the icon. indexOf yields -1 when
        // the item is not in list.
        isPlay = !isPlay;
        itemDataBean.setPlaying(isPlay);
        isStartPlay(isPlay);
        if (list != null) {
            prePlayingPosition = list.indexOf(itemDataBean);
        }
    }

    /**
     * 播放完成之后的回调方法
     */
    @Override
    public void stopPlay() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Playback ended or was stopped: the play state, the item's playing flag, the icon and the
        // progress bar all reset.
        isPlay = false;
        // itemDataBean is null if the callback arrives before setLayoutData has stored a reply.
        if (itemDataBean != null) {
            itemDataBean.setPlaying(false);
        }
        isStartPlay(false);
    }

    /**
     * Start notifications are ignored; startRecord sets the icon itself.
     */
    @Override
    public void starPlay() {

    }

    /**
     * 转换播放按钮的图片并重置进度条
     */
    public void isStartPlay(boolean isStart) {
        // The pause icon shows while playing and the play icon otherwise; progress returns to 0 in
        // both cases.
        ivLayoutCrRecordBg.setImageResource(isStart ? R.drawable.answer_pause : R.drawable.answer_play);
        firstBar.setProgress(0);
    }

    /**
     * 显示或隐藏录音时间
     */
    public void hideTimeTextView(boolean isShow) {
        // Despite the parameter name, true hides the time text and false shows it.
        if (isShow) {
            tvLayoutCrRecordTime.setVisibility(GONE);
        } else {
            tvLayoutCrRecordTime.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示或隐藏播放按钮
     */
    public void hideTimeView(boolean isHide) {
        // true hides the play image, which also removes its click target.
        if (isHide) {
            ivLayoutCrRecordBg.setVisibility(GONE);
        } else {
            ivLayoutCrRecordBg.setVisibility(VISIBLE);
        }
    }

    /**
     * 专门用来传递好播放语音的item消息的,如果只是单纯的播放语音,这个没用的，直接isStartPlay(boolean isStart)即可
     */
    public interface ClassRoomRecordLayoutListener {
        /**
         * Receives the row's adapter and the shared prePlayingPosition at the moment of the tap.
         */
        public <T extends RecyclerView.Adapter> void onRecordListener(T t, int prePlayingPosition);
    }
}
