/*
 * A list-row widget that plays one voice clip, shows the clip's length and swaps a play/pause
 * image. Data arrives through setLayoutData. A tap downloads the clip off the main thread and
 * passes the local path to startRecord, which drives a NewRecordButtonUtil shared through
 * AppContext. The static prePlayingPosition and each bean's playing flag track which row of the
 * shared list is sounding, so starting one row stops and redraws the previous one. stopPlay,
 * called back through OnPlayListener, resets this row.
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

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomMyDisBean;
import com.cynezo.app.util.FileDownUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDiscussRecordLayout<T extends RecyclerView.Adapter> extends FrameLayout implements NewRecordButtonUtil.OnPlayListener {

    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivLayoutCrRecordBg;
    @Bind(R.id.tv_layout_cr_record_is_buy)
    TextView tvLayoutCrRecordIsBuy;
    @Bind(R.id.tv_layout_cr_record_time)
    TextView tvLayoutCrRecordTime;
    @Bind(R.id.firstBar)
    ProgressBar firstBar;
    private ClassRoomMyDisBean itemDataBean;
    private ClassRoomRecordLayoutListener listener;
    private boolean isPlay = false;
    private String netRecordPath = "";
    private List<ClassRoomMyDisBean> list;
    private NewRecordButtonUtil mRecordUtil;
    private T t;
    /**
     * Index in list of the row that last went through startRecord, or -1 before any has. It is
     * static, so every instance in the process shares it.
     */
    public static int prePlayingPosition = -1;

    public MyDiscussRecordLayout(Context context) {
        super(context);
        initializeView();
    }

    public MyDiscussRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_class_room_record, this));
        // Every row fetches the same util and registers itself here, so startRecord registers this
        // row again after starting playback.
        mRecordUtil = AppContext.getInstance().getNewRecordButtonUtil();
        mRecordUtil.setOnPlayListener(this);
    }

    public void setLayoutData(ClassRoomMyDisBean bean, List<ClassRoomMyDisBean> list, T t, ClassRoomRecordLayoutListener listener) {
        this.list = list;
        this.t = t;
        this.listener = listener;
        setLayoutData(bean);
    }

    public void setLayoutData(ClassRoomMyDisBean itemDataBean) {
        if (itemDataBean == null) return;
        this.itemDataBean = itemDataBean;

        tvLayoutCrRecordIsBuy.setText("点击收听");
        StringBuilder sb = new StringBuilder();
        // voice_len is split by 60: "45" gives 0'45" and "125" gives 2'5", with seconds not
        // zero-padded. An empty value leaves the time text blank.
        if (!itemDataBean.getVoice_len().isEmpty()) {
            int duration = Integer.parseInt(itemDataBean.getVoice_len());
            if (duration < 60) {
                sb.append("0" + "'").append(duration).append("\"");
            } else {
                sb.append((duration / 60)).append("'").append((duration % 60)).append("\"");
            }
        }
        tvLayoutCrRecordTime.setText(sb);
        netRecordPath = itemDataBean.getVoice_url();
    }


    @OnClick(R.id.iv_layout_cr_record_bg)
    void onIsPlayClick() {
        // The download is asynchronous, so the listener below runs first and receives
        // prePlayingPosition as it stood before this tap, not this row's index.
        downRecord();
        if (listener != null) {
            listener.onRecordListener(t, prePlayingPosition);
        }
    }

    private void downRecord() {
        // Only paths starting with "http" are fetched. For any other path the tap does nothing
        // beyond the listener call.
        if (!TextUtils.isEmpty(netRecordPath) && netRecordPath.startsWith("http")) {
            Observable.just(netRecordPath)
                    .map(filePath -> {
                        // Runs on the io scheduler. The returned local path is delivered on the
                        // main thread, where startRecord touches views.
                        return FileDownUtil.fileDownTool("record", filePath);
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
                        public void onNext(String filePath) {
                            if (!TextUtils.isEmpty(filePath)) {
                                startRecord(filePath);
                            }
                        }
                    });
        }
    }

    private void startRecord(String filePath) {
        // Not playing: stop whichever row last played if its bean still says so, then start this
        // clip and keep the screen on. Example: with row 2 playing and isPlay false here, tapping
        // row 5 stops row 2, starts row 5, and prePlayingPosition becomes 5.
        if (!isPlay) {//按下播放
            if (prePlayingPosition != -1 && list != null && prePlayingPosition < list.size() && list.get(prePlayingPosition).isPlaying()) {
                mRecordUtil.stopPlay();
                list.get(prePlayingPosition).setPlaying(false);
                t.notifyDataSetChanged();
            }

            mRecordUtil.setAudioPath(filePath);
            mRecordUtil.startPlay(firstBar);
            mRecordUtil.setOnPlayListener(this);
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {//处于播放中
            if (itemDataBean.isPlaying()) {//点击播放中的暂停播放
                mRecordUtil.stopPlay();
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // stopPlay's callback has already cleared isPlay; set it back so the flip below
                // leaves this row stopped.
                isPlay = true;
            } else {//点击非播放中的，暂停播放中的，并播放点击中的
                // Reached when this view still has isPlay true but its bean was marked stopped, as
                // after another row took over. The old row is stopped and redrawn, then this clip
                // starts, and isPlay is set false so the flip below ends at true.
                mRecordUtil.stopPlay();
                if (list != null && prePlayingPosition >= 0 && prePlayingPosition < list.size()) {
                    list.get(prePlayingPosition).setPlaying(false);//设置之前播放的为停止
                    t.notifyItemChanged(prePlayingPosition);
                }
                mRecordUtil.setAudioPath(filePath);
                mRecordUtil.startPlay(firstBar);
                mRecordUtil.setOnPlayListener(this);
                isPlay = false;
            }
        }
        isPlay = !isPlay;
        itemDataBean.setPlaying(isPlay);
        isStartPlay(isPlay);

        if (list != null) {
            // indexOf relies on equals and gives -1 when the bean is not in the list.
            prePlayingPosition = list.indexOf(itemDataBean);
        }
    }

    /**
     * Invoked by the util through OnPlayListener when playback stops. The cast to Activity means
     * this view must be created with an Activity context.
     */
    @Override
    public void stopPlay() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isPlay = false;
        if (itemDataBean != null) itemDataBean.setPlaying(false);
        isStartPlay(false);
    }

    @Override
    public void starPlay() {
        isStartPlay(false);
    }

    public void isStartPlay(boolean isPlay) {
        // Shows the pause image while playing and the play image otherwise. The progress bar is
        // reset to 0 either way.
        ivLayoutCrRecordBg.setImageResource(isPlay ? R.drawable.answer_pause : R.drawable.answer_play);
        firstBar.setProgress(0);
    }

    public interface ClassRoomRecordLayoutListener {
        <T extends RecyclerView.Adapter> void onRecordListener(T t, int position);
    }

    public void hideTimeTextView(boolean isShow) {
        if (isShow) {
            tvLayoutCrRecordTime.setVisibility(View.GONE);
        } else {
            tvLayoutCrRecordTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Despite its name, this toggles the play/pause image, not the duration text. true hides the
     * image with GONE.
     */
    public void hideTimeView(boolean isShow) {
        if (isShow) {
            ivLayoutCrRecordBg.setVisibility(View.GONE);
        } else {
            ivLayoutCrRecordBg.setVisibility(View.VISIBLE);
        }
    }
}
