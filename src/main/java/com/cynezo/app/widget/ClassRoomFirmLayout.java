/*
 * Shows one recorded answer in a list row, with a play/pause image, its duration as
 * minutes'seconds" and a progress bar, and plays the audio on click. The five-argument
 * setLayoutData stores the row list, adapter and listener that later clicks use, then fills the
 * views. A click notifies the listener, downloads the audio on an io thread and toggles playback
 * on the main thread through the RecordButtonUtils taken from AppContext. The static
 * prePlayingPosition, shared by every instance, holds the list index of the playing row, so
 * starting one row can reset another. The context must be an Activity, because playback changes
 * the window's keep-screen-on flag.
 */
package com.cynezo.app.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
import com.cynezo.app.util.FileDownUtil;
import com.cynezo.app.util.SpUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClassRoomFirmLayout<T extends RecyclerView.Adapter> extends FrameLayout implements RecordButtonUtils.OnPlayListener {

    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivLayoutCrRecordBg;
    @Bind(R.id.tv_layout_cr_record_is_buy)
    TextView tvLayoutCrRecordIsBuy;
    @Bind(R.id.tv_layout_cr_record_time)
    TextView tvLayoutCrRecordTime;

    /**
     * Bean last passed to setLayoutData; each toggle writes its playing flag, and its index in
     * list becomes prePlayingPosition.
     */
    private ClassRoomItemDataBean itemDataBean;

    private RecordButtonUtils mRecordUtil;
    //标示是否正在播放
    private boolean isPlay = false;
    //是否购买
    private boolean isBuy = true;
    //用于存储网络音频路径
    private String netRecordPath = "";
    //用于存储音频的id
    private String id;
    @Bind(R.id.firstBar)
    ProgressBar firstBar;

    //判断是老师还是学生
    private boolean isdis;
    /**
     * list, listener and t are set only by the five-argument setLayoutData; t is used only after
     * list is checked for null.
     */
    private List<ClassRoomItemDataBean> list;
    private ClassRoomRecordLayoutListener listener;
    private T t;

    //用于判断录音播放的位置
    public static int prePlayingPosition = -1;


    public ClassRoomFirmLayout(Context context) {
        super(context);
        initializeView();
    }

    public ClassRoomFirmLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout, and bind then fills the @Bind fields
        // and wires the click handler.
        ButterKnife.bind(this, inflater.inflate(R.layout.media_class_room_record, this));
        mRecordUtil = AppContext.getInstance().getRecordButtonUtils();


    }

    //设置数据填充
    public void setLayoutData(ClassRoomItemDataBean dataBean, boolean isTeacher, List<ClassRoomItemDataBean> dataBeanList, T adapter, ClassRoomRecordLayoutListener roomGoodCommendLayoutListener) {
        // The row context is stored first; the one-argument overload then fills the views from the
        // bean.
        this.list = dataBeanList;
        this.t = adapter;
        this.isdis = isTeacher;
        this.listener = roomGoodCommendLayoutListener;
        setLayoutData(dataBean);
    }

    public void setLayoutData(ClassRoomItemDataBean itemDataBean) {
        // A null bean leaves whatever the view showed before.
        if (itemDataBean == null) return;

        this.itemDataBean = itemDataBean;

        isBuy = itemDataBean.isBuy();

        id = itemDataBean.getExportHotId();

        //时间转换
        StringBuilder sbTime = new StringBuilder();
        //如果回答时长为空 则设置默认值为0
        String answerTime = TextUtils.isEmpty(itemDataBean.getAnswerLen()) ? "0" : itemDataBean.getAnswerLen();
        //answerTime 是秒计量
        int recordTime = Integer.parseInt(answerTime);

        // Examples: 45 gives 0'45", 5 gives 0'5" (no zero padding) and 75 gives 1'15". A
        // non-numeric length makes parseInt throw.
        if (recordTime < 60) {
            sbTime.append("0'");
            sbTime.append(recordTime);
            sbTime.append("\"");
        } else {
            sbTime.append(recordTime / 60 + "'");
            sbTime.append(recordTime % 60 + "\"");
        }

        tvLayoutCrRecordTime.setText(sbTime);
        netRecordPath = itemDataBean.getAnswerUrl();
        tvLayoutCrRecordIsBuy.setText("");

        //当前用户是提问者或回答者时视为已购买
        String userRunId = SpUtils.getString(getContext(), SpUtils.USER_RUN_ID, "");
        // An empty stored user id skips this check, so isBuy keeps the bean's value.
        if (!TextUtils.isEmpty(userRunId) && (userRunId.equals(itemDataBean.getAskId()) || userRunId.equals(itemDataBean.getAnswerId()))) {
            tvLayoutCrRecordIsBuy.setText("");
            isBuy = true;
        }


        // Restores the icon from the bean, so a recycled row shows the right play or pause state.
        isPlay = itemDataBean.isPlaying();
        isStartPlay(isPlay);
    }


    @OnClick(R.id.iv_layout_cr_record_bg)
    void onIsPlayClick() {
        // The listener gets the adapter and the previous playing index before any download starts.
        if (listener != null) {
            listener.onRecordListener(t, prePlayingPosition);
        }
        if (isBuy) {
            downRecord();
        } else {
            downRecord();
        }
    }

    /**
     * 音频下载
     */
    private void downRecord() {
        // Only URLs beginning with http are downloaded; for any other path a click only notifies
        // the listener.
        if (!TextUtils.isEmpty(netRecordPath) && netRecordPath.startsWith("http")) {
            // fileDownTool runs on the io scheduler, and the result is delivered on the main
            // thread because startRecord touches views and the window.
            Observable.just(netRecordPath).map(new Func1<String, String>() {
                @Override
                public String call(String s) {
                    return FileDownUtil.fileDownTool("record", s);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed download is only printed, and nothing plays.
                    e.printStackTrace();
                }

                @Override
                public void onNext(String path) {
                    // An empty local path skips playback.
                    if (!TextUtils.isEmpty(path)) {
                        startRecord(path);
                    }
                }
            });
        }
    }


    /**
     * 录音播放
     *
     * @param path 本地音频路径
     */
    private void startRecord(String path) {

        if (!isPlay) {
            // Before starting, another row still marked as playing is stopped and redrawn; the
            // bounds check guards against an index from a larger list.
            if (prePlayingPosition != -1 && list != null && prePlayingPosition < list.size() && list.get(prePlayingPosition).isPlaying()) {
                mRecordUtil.stopPlay();
                list.get(prePlayingPosition).setPlaying(false);
                t.notifyDataSetChanged();
            }

            mRecordUtil.setAudioPath(path);
            mRecordUtil.startPlay(id, true, firstBar);
            // Registers this view so the player's stopPlay callback below reaches it.
            mRecordUtil.setOnPlayListener(this);
            //播放时保持屏幕是亮屏状态,不要锁屏
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        } else {
            //获取到当前view的dateBean 如果是正在播放中 调用mRecordUtil.stopPlay() 方法
            if (itemDataBean.isPlaying()) {
                // This row is playing, so the click stops it; the toggle below then sets isPlay to
                // false.
                mRecordUtil.stopPlay();
                //停止播放时取消屏幕常亮
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                // isPlay is true but the bean is not playing, so whatever plays is stopped, the
                // previous row is reset and this row starts; isPlay is set to false so the toggle
                // below turns it true.
                mRecordUtil.stopPlay();
                if (list != null && prePlayingPosition >= 0 && prePlayingPosition < list.size()) {
                    list.get(prePlayingPosition).setPlaying(false);
                    t.notifyItemChanged(prePlayingPosition);
                }
                mRecordUtil.setAudioPath(path);
                mRecordUtil.startPlay(id, true, firstBar);
                mRecordUtil.setOnPlayListener(this);
                isPlay = false;
            }
        }

        // Toggle trace: start from false gives true, stop from true gives false, and restart from
        // the forced false gives true.
        isPlay = !isPlay;
        itemDataBean.setPlaying(isPlay);
        isStartPlay(isPlay);
        if (list != null) {
            // indexOf uses equals, so a bean that is not in list gives -1.
            prePlayingPosition = list.indexOf(itemDataBean);
        }
    }


    /**
     * 录音停止播放状态
     */
    @Override
    public void stopPlay() {
        // Clears the playing flag on the recorded row, redraws the adapter and resets the index to
        // -1; the screen flag is cleared even when no row matches.
        if (prePlayingPosition != -1 && list != null && !list.isEmpty() && prePlayingPosition < list.size()) {
            list.get(prePlayingPosition).setPlaying(false);
            t.notifyDataSetChanged();
            prePlayingPosition = -1;
        }
        //停止播放时取消屏幕常亮
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void starPlay() {
    }


    /**
     * Every icon change also resets the progress bar to 0.
     */
    public void isStartPlay(boolean isPlay) {
        ivLayoutCrRecordBg.setImageResource(isPlay ? R.drawable.answer_pause : R.drawable.answer_play);
        firstBar.setProgress(0);
    }

    //用于控制时间隐藏
    public void hideTimeTextView(boolean play) {
        if (play) {
            tvLayoutCrRecordTime.setVisibility(GONE);
        } else {
            tvLayoutCrRecordTime.setVisibility(VISIBLE);
        }
    }

    public void hideTimeView(boolean play) {
        // Hides or shows the play/pause image, not the duration text.
        if (play) {
            ivLayoutCrRecordBg.setVisibility(GONE);
        } else {
            ivLayoutCrRecordBg.setVisibility(VISIBLE);
        }
    }


    /**
     * The method declares its own adapter type parameter, independent of the class's T.
     */
    public interface ClassRoomRecordLayoutListener {
        <T extends RecyclerView.Adapter> void onRecordListener(T t, int prePlayingPosition);
    }
}
