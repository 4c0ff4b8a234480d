/*
 * A list-row view that shows a voice reply's duration and, on tap, downloads the audio on an IO
 * thread, then plays or stops it on the main thread through NewRecordButtonUtil. The play/pause
 * icon, progress bar and keep-screen-on flag follow the playing state. Each row's bean carries a
 * playing flag, and the static prePlayingPosition records the list index of the last toggled row.
 * Starting playback therefore clears that row's flag and refreshes the adapter first.
 * NewRecordButtonUtil's stop callback resets this row to idle.
 */
package com.cynezo.app.newclassrooms.refresh;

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
import com.cynezo.app.bean.ReplyInfoBean;
import com.cynezo.app.improve.bean.classroom.TopicDiscussListBean;
import com.cynezo.app.util.FileDownUtil;
import com.cynezo.app.widget.ClassRoomTopicRecordLayout;
import com.cynezo.app.widget.NewRecordButtonUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InterRecordLayout<T extends RecyclerView.Adapter> extends FrameLayout implements NewRecordButtonUtil.OnPlayListener {
    /**
     * Static, so it is shared by every instance. -1 means no row is recorded; otherwise it holds
     * the list.indexOf result of the last toggled bean.
     */
    public static int prePlayingPosition = -1;//记录上一次播放位置
    /**
     * Adapter used to redraw other rows after their playing flag is cleared.
     */
    private T t;
    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivLayoutCrRecordBg;
    @Bind(R.id.tv_layout_cr_record_is_buy)
    TextView tvLayoutCrRecordIsBuy;
    @Bind(R.id.tv_layout_cr_record_time)
    TextView tvLayoutCrRecordTime;
    @Bind(R.id.firstBar)
    ProgressBar firstBar;
    private NewRecordButtonUtil mRecordUtil;
    private boolean isPlay = false;//是否播放
    private ReplyInfoBean itemDataBean;//数据实体类
    /**
     * Empty until setLayoutData runs, so a tap before then makes downRecord return without
     * downloading.
     */
    private String netRecordPath = "";//录音网络路径
    private List<TopicDiscussListBean.ReplyBean> list;
    private ClassRoomTopicRecordLayout.ClassRoomRecordLayoutListener listener;

    public InterRecordLayout(Context context) {
        super(context);
        initializeView();
    }

    public InterRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    /**
     * The layout is inflated into this FrameLayout before ButterKnife binds it, so the view fields
     * exist once the constructor returns.
     */
    private void initializeView() {
        View view = inflate(getContext(), R.layout.layout_class_room_record, this);
        ButterKnife.bind(this, view);
        mRecordUtil = new NewRecordButtonUtil();
        mRecordUtil.setOnPlayListener(this);
    }

    /**
     * 设置布局数据
     *
     * @param itemDataBea 数据实体类
     * @param list        回复列表
     * @param t           列表适配器
     * @param listener    录音点击监听
     */
    public void setLayoutData(ReplyInfoBean itemDataBea, List<TopicDiscussListBean.ReplyBean> list,
                              T t, ClassRoomTopicRecordLayout.ClassRoomRecordLayoutListener listener) {
        // Stores the list, adapter and listener before delegating, because startRecord and
        // onIsPlayClick read them later.
        this.list = list;
        this.t = t;
        this.listener = listener;
        setLayoutData(itemDataBea);
    }

    /**
     * 设置布局数据
     *
     * @param itemDataBea 数据实体类
     */
    public void setLayoutData(ReplyInfoBean itemDataBea) {
        // A null bean leaves the previous contents and recording URL in place.
        if (itemDataBea==null){
            return;
        }
        itemDataBean = itemDataBea;//数据实体类
        tvLayoutCrRecordIsBuy.setText("点击收听");
        StringBuilder sb = new StringBuilder();
        // url_len is parsed as whole seconds and must be a numeric string. For 45 the text is
        // 0'45", and for 125 it is 125/60=2 and 125%60=5, giving 2'5". Neither branch pads with a
        // zero.
        int s = Integer.parseInt(itemDataBea.getUrl_len());
        if (s < 60) {
            sb.append("0'");
            sb.append(s);
            sb.append("\"");
        } else {
            int min = s / 60;//分钟
            int sec = s % 60;//秒
            if (min < 10) {
                sb.append(min + "'");
            } else {
                sb.append(min + "'");
            }
            if (sec < 10) {
                sb.append(sec + "\"");

            } else {
                sb.append(sec + "\"");
            }
        }
        tvLayoutCrRecordTime.setText(sb);
        netRecordPath = itemDataBea.getUrl();//录音路径
    }

    /**
     * downRecord only starts an asynchronous download, so the listener receives prePlayingPosition
     * as it was before this tap's playback changes it.
     */
    @OnClick(R.id.iv_layout_cr_record_bg)
    void onIsPlayClick() {
        downRecord();
        if (listener != null) {
            listener.onRecordListener(t, prePlayingPosition);
        }

    }

    /**
     * 下载录音文件并播放
     */
    private void downRecord() {
        // Only non-empty URLs starting with "http" are downloaded.
        if (TextUtils.isEmpty(netRecordPath) || !netRecordPath.startsWith("http")) {
            return;
        }
        Observable.just(netRecordPath)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        // Runs on the IO scheduler. The local path it returns is delivered to
                        // onNext on the main thread.
                        return FileDownUtil.fileDownTool("record", s);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Download errors are only printed; the row stays in its current state.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String filePath) {
                        if (!TextUtils.isEmpty(filePath)) {
                            startRecord(filePath);
                        }
                    }
                });
    }

    /**
     * 开始播放
     *
     * @param filePath 录音本地路径
     */
    private void startRecord(String filePath) {
        // The row is idle here, so any row recorded in prePlayingPosition whose bean still says
        // playing is stopped, cleared and redrawn before this file starts.
        if (!isPlay) {
            if (prePlayingPosition != -1) {
                if (list != null) {
                    if (list.get(prePlayingPosition).isPlaying()) {
                        mRecordUtil.stopPlay();
                        list.get(prePlayingPosition).setPlaying(false);
                        t.notifyDataSetChanged();
                    }
                }
            }
            mRecordUtil.setAudioPath(filePath);//设置地址
            mRecordUtil.startPlay(firstBar);//开始播放
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // isPlay is true here. The bean's flag decides between stopping this row and
            // restarting playback from the new file.
            if (itemDataBean.isPlaying()) {
                mRecordUtil.stopPlay();//结束播放
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // stopPlay's callback has already cleared isPlay; set it back so the toggle below
                // leaves this row stopped.
                isPlay = true;
            } else {
                // The bean says not playing while isPlay is still true. Playback is stopped, the
                // recorded row is cleared if its index is in range, and then the file is played
                // again.
                mRecordUtil.stopPlay();
                if (list != null && prePlayingPosition >= 0 && prePlayingPosition < list.size()) {
                    list.get(prePlayingPosition).setPlaying(false);
                    t.notifyItemChanged(prePlayingPosition);
                }

                mRecordUtil.setAudioPath(filePath);//设置地址
                mRecordUtil.startPlay(firstBar);//开始播放
                // Set to false so the toggle below makes it true, matching the playback just
                // started.
                isPlay = false;
            }
        }
        // Toggle example: from idle, false becomes true (playing). In the stop branch, isPlay was
        // forced back to true, so it becomes false (stopped).
        isPlay = !isPlay;
        itemDataBean.setPlaying(isPlay);
        isStartPlay(isPlay);
        if (list != null) {
            // indexOf relies on the bean's equals and gives -1 when the bean is not in the list,
            // which resets the shared position.
            prePlayingPosition = list.indexOf(itemDataBean);
        }
    }

    /**
     * 开始播放
     */
    @Override
    public void starPlay() {
    }

    /**
     * 结束播放
     */
    @Override
    public void stopPlay() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Playback-end callback: resets the play state, the icon and progress bar and releases keep-screen-on.
        isPlay = false;
        // itemDataBean stays null until setLayoutData receives a non-null bean, and this callback
        // can arrive before that.
        if (itemDataBean != null) {
            itemDataBean.setPlaying(false);
        }
        // Shows the play icon and zeroes the progress bar for this row.
        isStartPlay(false);
    }

    /**
     * 配置播放图片
     *
     * @param isStart 两种状态（是否开始）
     */
    public void isStartPlay(boolean isStart) {
        // The progress bar is reset to zero for both the start and the stop state.
        ivLayoutCrRecordBg.setImageResource(isStart ? R.drawable.answer_pause : R.drawable.answer_play);
        firstBar.setProgress(0);
    }

    /**
     * 隐藏录音时间
     * true，隐藏，false不隐藏
     */
    public void hideTimeTextView(boolean isHide) {
        // GONE also removes the time text's space from the row layout.
        if (isHide) {
            tvLayoutCrRecordTime.setVisibility(GONE);
        } else {
            tvLayoutCrRecordTime.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides or shows the play/pause image, not the duration text.
     */
    public void hideTimeView(boolean isHide) {
        if (isHide) {
            ivLayoutCrRecordBg.setVisibility(GONE);
        } else {
            ivLayoutCrRecordBg.setVisibility(VISIBLE);
        }
    }

    /**
     * Declares the same callback shape as
     * ClassRoomTopicRecordLayout.ClassRoomRecordLayoutListener, which is the type setLayoutData
     * accepts.
     */
    public interface ClassRoomRecordLayoutListener {
        <T extends RecyclerView.Adapter> void onRecordListener(T t, int prePlayingPosition);
    }
}
