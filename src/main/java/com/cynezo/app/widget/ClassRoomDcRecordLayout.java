/*
 * Shows one recorded voice reply inside a RecyclerView row as a play image, a duration label and a
 * progress bar, and plays it through the app-wide NewRecordButtonUtil taken from AppContext. A
 * setLayoutData overload stores the reply and its URL, and optionally the row list, adapter and
 * listener. A tap on the image downloads the audio on an IO thread, then startRecord on the main
 * thread stops the previously playing row, starts or stops playback and flips the playing flags.
 * The static prePlayingPosition is shared by every instance, so one row can stop another, and the
 * player's stop callback resets this row.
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
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.util.FileDownUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClassRoomDcRecordLayout<T extends RecyclerView.Adapter> extends FrameLayout implements NewRecordButtonUtil.OnPlayListener {
    /**
     * Shared player; this instance registers itself as its play listener when inflated and again
     * on every playback start.
     */
    private NewRecordButtonUtil mRecordUtil;
    /**
     * Whether this row takes itself to be playing; it is flipped at the end of startRecord and
     * cleared by the stopPlay callback.
     */
    private boolean isPlay = false;
    /**
     * Index into list of the row last started, shared by all instances because it is static; -1
     * means none, and indexOf also yields -1 when the item is not in the list.
     */
    public static int prePlayingPosition = -1;
    private List<ClassRoomDiscussBean.ReplyDiscussBean> list;
    private T t;
    /**
     * Remote audio URL of the current reply; a download is made only when it is non-empty and
     * starts with http.
     */
    private String netRecordPath = "";
    private ClassRoomDiscussBean.ReplyDiscussBean itemDataBean;
    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivLayoutCrRecordBg;
    @Bind(R.id.tv_layout_cr_record_is_buy)
    TextView tvLayoutCrRecordIsBuy;
    @Bind(R.id.tv_layout_cr_record_time)
    TextView tvLayoutCrRecordTime;
    @Bind(R.id.firstBar)
    ProgressBar firstBar;
    private ClassRoomRecordLayoutListener listener;

    public ClassRoomDcRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public ClassRoomDcRecordLayout(Context context) {
        super(context);
        initializeView();
    }


    /**
     * Inflates the record layout into this frame, binds the four view fields, and hooks this view
     * to the shared player, so AppContext must already hold that player when any instance is
     * constructed.
     */
    private void initializeView() {
        View view = inflate(getContext(), R.layout.media_class_room_record, this);
        ButterKnife.bind(this, view);
        mRecordUtil=AppContext.getInstance().getNewRecordButtonUtil();
        mRecordUtil.setOnPlayListener(this);
    }

    /**
     * Stores the list and adapter that startRecord later uses to stop the previous row, then fills
     * the views through the one-argument overload; these three are stored even when item is null.
     */
    public void setLayoutData(ClassRoomDiscussBean.ReplyDiscussBean item, List<ClassRoomDiscussBean.ReplyDiscussBean> list, T t
            , ClassRoomRecordLayoutListener listener) {
        this.list = list;
        this.t = t;
        this.listener = listener;
        setLayoutData(item);

    }

    /**
     * A null item leaves the views showing the previous reply. voice_len must parse as an int,
     * otherwise parseInt throws NumberFormatException.
     */
    public void setLayoutData(ClassRoomDiscussBean.ReplyDiscussBean item) {
        if (item == null) return;
        itemDataBean = item;
        tvLayoutCrRecordIsBuy.setText("点击收听");
        StringBuilder stringBuilder = new StringBuilder();
        int time = Integer.parseInt(item.getVoice_len());
        // Seconds are shown as minutes'seconds": 45 gives 0'45", 135 gives 2'15" (135 / 60 = 2,
        // 135 % 60 = 15), and 65 gives 1'5", since seconds are not zero-padded.
        if (time < 60) {
            stringBuilder.append("0'");
            stringBuilder.append(time);
            stringBuilder.append("\"");

        } else {
            stringBuilder.append(time / 60 + "'");
            stringBuilder.append(time % 60 + "\"");
        }
        tvLayoutCrRecordTime.setText(stringBuilder);
        netRecordPath = item.getVoice_url();
    }

    /**
     * Same as the one-argument overload but also replaces the adapter; list and listener keep the
     * values from earlier calls.
     */
    public void setLayoutData(ClassRoomDiscussBean.ReplyDiscussBean item, T t) {
        if (item == null) return;
        this.t = t;
        itemDataBean = item;
        tvLayoutCrRecordIsBuy.setText("点击收听");
        StringBuilder stringBuilder = new StringBuilder();
        int time = Integer.parseInt(item.getVoice_len());
        if (time < 60) {
            stringBuilder.append("0'");
            stringBuilder.append(time);
            stringBuilder.append("\"");

        } else {
            stringBuilder.append(time / 60 + "'");
            stringBuilder.append(time % 60 + "\"");
        }
        tvLayoutCrRecordTime.setText(stringBuilder);
        netRecordPath = item.getVoice_url();
    }

    /**
     * Sets adapter and listener but not the list, and without a list startRecord skips stopping
     * the previous row and leaves prePlayingPosition unchanged.
     */
    public void setLayoutData(ClassRoomDiscussBean.ReplyDiscussBean item, T t
            , ClassRoomRecordLayoutListener listener) {
        if (item == null) return;
        itemDataBean = item;
        this.t = t;
        this.listener = listener;
        tvLayoutCrRecordIsBuy.setText("点击收听");
        StringBuilder stringBuilder = new StringBuilder();
        int time = Integer.parseInt(item.getVoice_len());
        if (time < 60) {
            stringBuilder.append("0'");
            stringBuilder.append(time);
            stringBuilder.append("\"");

        } else {
            stringBuilder.append(time / 60 + "'");
            stringBuilder.append(time % 60 + "\"");
        }
        tvLayoutCrRecordTime.setText(stringBuilder);
        netRecordPath = item.getVoice_url();
    }

    /**
     * 播放录音
     */
    @OnClick(R.id.iv_layout_cr_record_bg)
    void onIsPlayClick() {
        // The download runs asynchronously, so the listener is called before playback starts and
        // receives the position of the row played before this tap.
        downRecord();
        if (listener != null)
            listener.onRecordListener(t, prePlayingPosition);

    }

    private void downRecord() {
        // Empty URLs and paths that do not start with http do nothing, because playback only
        // begins from the downloaded result.
        if (!TextUtils.isEmpty(netRecordPath) && netRecordPath.startsWith("http")) {
            Observable.just(netRecordPath).map(new Func1<String, String>() {
                @Override
                public String call(String s) {

                    // Runs on an IO thread because of subscribeOn; the returned string is handed
                    // to the player as its audio path.
                    return FileDownUtil.fileDownTool("record", s);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Download errors are only printed, so the row keeps its current icon and
                    // flags.
                    e.printStackTrace();
                }

                @Override
                public void onNext(String s) {
                    // An empty download result skips playback entirely.
                    if (!TextUtils.isEmpty(s))
                        startRecord(s);
                }
            });
        }

    }

    /**
     * Chooses one of three cases. If isPlay is false, it stops the previous row if still marked
     * playing, starts this clip and keeps the screen on. If isPlay is true and this item is marked
     * playing, it stops playback. If isPlay is true but the item is no longer marked, it stops the
     * player, clears the previous row and restarts this clip. The final flip makes isPlay the new
     * state: false becomes true, true becomes false, and the forced false in the restart case
     * becomes true.
     */
    private void startRecord(String s) {

        if (!isPlay) {
            if (prePlayingPosition != -1) {
                // The bounds and isPlaying checks skip an index left over from another list or a
                // row that has already stopped.
                if (list != null && prePlayingPosition < list.size() && list.get(prePlayingPosition).isPlaying()) {

                    mRecordUtil.stopPlay();
                    list.get(prePlayingPosition).setPlaying(false);
                    // notifyDataSetChanged redraws every row, so the old row's icon goes back to
                    // play.
                    t.notifyDataSetChanged();
                }
            }
            // The path must be set before startPlay; firstBar is passed so the player can show
            // progress on this row.
            mRecordUtil.setAudioPath(s);

            mRecordUtil.startPlay(firstBar);
            // Registering again after start makes this instance the callback target even if
            // another row registered since it was inflated.
            mRecordUtil.setOnPlayListener(this);

            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            if (itemDataBean.isPlaying()) {
                mRecordUtil.stopPlay();
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // stopPlay's callback has already cleared isPlay; set it back so the flip below
                // leaves this row stopped.
                isPlay = true;

            } else {
                mRecordUtil.stopPlay();

                if (list != null && prePlayingPosition >= 0 && prePlayingPosition < list.size()) {
                    list.get(prePlayingPosition).setPlaying(false);
                    t.notifyItemChanged(prePlayingPosition);
                }
                mRecordUtil.setAudioPath(s);
                mRecordUtil.startPlay(firstBar);
                mRecordUtil.setOnPlayListener(this);
                isPlay = false;
            }
        }
        isPlay = !isPlay;
        this.itemDataBean.setPlaying(isPlay);
        isStartPlay(isPlay);
        // Written into the static field, so every instance sees the new position; indexOf relies
        // on the bean's equals.
        if (list != null) this.prePlayingPosition = list.indexOf(this.itemDataBean);
    }

    @Override
    public void starPlay() {

    }

    @Override
    public void stopPlay() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isPlay = false;
        if (itemDataBean != null) itemDataBean.setPlaying(false);
        isStartPlay(false);

    }

    /**
     * Sets the pause or play icon and resets the bar to zero; when showing play it also stops the
     * player if it is still running, then redraws the whole adapter if one was given.
     */
    public void isStartPlay(boolean o) {
        ivLayoutCrRecordBg.setImageResource(o ? R.drawable.answer_pause : R.drawable.answer_play);
        firstBar.setProgress(0);
        if (!o && mRecordUtil.isPlaying()) mRecordUtil.stopPlay();
        if (t != null) {
            t.notifyDataSetChanged();
        }
    }

    public void hideTimeTextView(boolean isHide) {
        if (isHide) {
            tvLayoutCrRecordTime.setVisibility(GONE);
        } else
            tvLayoutCrRecordTime.setVisibility(VISIBLE);
    }

    /**
     * Despite the name, this toggles the play image, not the duration text.
     */
    public void hideTimeView(boolean isHide) {
        if (isHide) {
            ivLayoutCrRecordBg.setVisibility(GONE);
        } else
            ivLayoutCrRecordBg.setVisibility(VISIBLE);
    }

    /**
     * Called on each image tap with the adapter and the position of the previously played row.
     */
    public interface ClassRoomRecordLayoutListener {
        <T extends RecyclerView.Adapter> void onRecordListener(T t, int position);
    }
}
