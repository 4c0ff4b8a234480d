/*
 * A row widget that shows an answer recording's purchase label and duration, and plays it through
 * one recorder shared across the app. A tap on the play button does one of three things: it asks a
 * logged-out user to log in, it offers a points purchase through a confirm dialog and a server
 * call, or it downloads the audio on an io thread and plays it on the main thread. Static
 * prePlayingPosition and prePlayingList track the item that is playing across every instance.
 * Starting one item stops the previous one and refreshes the owning adapter, and the recorder's
 * stopPlay callback resets that state.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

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
import android.widget.Toast;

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
import com.cynezo.app.widget.RecordButtonUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 此layout中实现录音播放 与课堂的每一条录音播放作交互
 */
public class ClassRoomRecordLayout<T extends RecyclerView.Adapter> extends FrameLayout implements RecordButtonUtils.OnPlayListener {
    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivLayoutCrRecordBg;//播放按钮
    @Bind(R.id.tv_layout_cr_record_is_buy)
    TextView tvLayoutCrRecordIsBuy; //是否购买
    @Bind(R.id.tv_layout_cr_record_time)
    TextView tvLayoutCrRecordTime;//播放时间
    @Bind(R.id.firstBar)
    ProgressBar firstBar;//播放过程的动画

    /**
     * All layouts drive this single AppContext instance, so starting playback here stops whatever
     * another row was playing through the same recorder.
     */
    private RecordButtonUtils mRecordUtil;
    /**
     * Passed to startPlay. Only the four-argument setLayoutData sets it, from the bean's export
     * hot id.
     */
    private String id;
    /**
     * Mirrors the bean's playing flag. startRecord toggles it after choosing between start, pause
     * or switch.
     */
    private boolean isPlay = false;
    /**
     * Decides in onIsPlayClick whether to download and play or to offer the points purchase.
     */
    private boolean isBuy = true;//购买的标识
    private String netRecordPath = ""; //服务器的录音地址
    private List<ClassRoomItemDataBean> list;
    private T adapter;
    private ClassRoomItemDataBean itemDataBean;
    private ClassRoomRecordLayoutListener listener;
    /**
     * Index into prePlayingList of the item flagged as playing. It is shared by all instances and
     * is handed to the listener on each click.
     */
    public static int prePlayingPosition = -1;//-1 表示当前没有播放的item记录
    /**
     * startRecord compares this with == against its own list, so the previous item is only touched
     * when both rows belong to the same list instance.
     */
    private static List<ClassRoomItemDataBean> prePlayingList;//prePlayingPosition 所属的列表

    public ClassRoomRecordLayout(Context context) {
        super(context);
        initializeView();
    }

    public ClassRoomRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
        // Inflates the layout into this frame and fills the @Bind fields. It must run before
        // setLayoutData, which writes to those views.
        ButterKnife.bind(this, inflate(getContext(), R.layout.media_class_room_record, this));
        // Each new layout takes the recorder from the AppContext singleton, and registers itself
        // as its play listener when it starts playing.
        mRecordUtil=AppContext.getInstance().getRecordButtonUtils();
    }

    /**
     * dataBean must not be null here, because its id is read before the delegate's null check
     * runs. This overload supplies the list, adapter and listener that playback uses to refresh
     * rows.
     */
    public void setLayoutData(ClassRoomItemDataBean dataBean, List<ClassRoomItemDataBean> list, T adapter, ClassRoomRecordLayoutListener listener) {
        this.list = list;
        this.adapter = adapter;
        this.id = dataBean.getExportHotId();
        this.listener = listener;
        this.setLayoutData(dataBean);
    }

    /**
     * 获取数据进行相关设置
     *
     * @param bean
     */
    public void setLayoutData(ClassRoomItemDataBean bean) {
        // A null bean leaves the previous bean, label and state in place.
        if (bean == null) return;
        this.itemDataBean = bean;
        isBuy = bean.isBuy();
        String key="";
        if (isBuy){
            key = getContext().getString(R.string.class_room_main_had_buy);
        }else {
             key="2积分";
        }

        tvLayoutCrRecordIsBuy.setText(key);

        StringBuilder builder = new StringBuilder();//对自带的 格式化处理
        // answerLen is parsed as whole seconds, and non-numeric text throws NumberFormatException.
        // For example, 45 gives 0'45" and 125 gives 125/60=2 and 125%60=5, so 2'5" with no zero
        // padding.
        int key2 = Integer.parseInt(bean.getAnswerLen());
        if (key2 < 60) {
            builder.append("0'");
            builder.append(key2);
            builder.append("\"");
        } else {
            builder.append(key2 / 60 + "'");
            builder.append((key2 % 60) + "\"");
        }
        tvLayoutCrRecordTime.setText(builder);
        netRecordPath = bean.getAnswerUrl();
        // This local id shadows the field. It holds the logged-in user's id from preferences, and
        // the check runs after the label is set.
        String id = SpUtils.getString(getContext(), SpUtils.USER_RUN_ID, "");

        // The asker or answerer can play without buying. Only click behaviour changes; the label
        // text stays as set above.
        if (!TextUtils.isEmpty(id) && (id.equals(bean.getAskId()) || id.equals(bean.getAnswerId()))) {
            isBuy = true;
        }
        // The state is restored from the bean so a recycled row shows the correct play or pause
        // icon.
        isPlay = bean.isPlaying();
        isStartPlay(isPlay);


    }

    /**
     * 未登录时弹出登录，已购买则下载并播放，否则提示用积分购买
     */
    @OnClick(R.id.iv_layout_cr_record_bg)
    void onIsPlayClick() {
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(getContext());
        } else {
            // The listener runs before buying or downloading, with the position that was playing
            // before this tap.
            if (listener != null) {
                listener.onRecordListener(adapter, prePlayingPosition);
            }
            // Purchased items go straight to download; others open the points dialog.
            if (isBuy)
                downRecord();
            else
                showPayPoints();
        }
    }

    private void showPayPoints() {
        if (itemDataBean != null) {
            // Records an event with the question description before the dialog is shown.
            ZhuGeUtil.getmInstance().addEvent("购买问答", "问答标题", itemDataBean.getAskDesc());
        }
        // Confirming calls the server with the item's export hot id. Cancelling only dismisses the
        // dialog.
        DialogHelp.getConfirmDialog(getContext(), "积分消耗", "您将消耗2积分获得收听此回答的权限", "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    // A failure body containing "1005" shows the insufficient-points dialog;
                    // any other failure shows a short message.
                    CyneZoApi.listenQuestionRecord(itemDataBean.getExportHotId(), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            if (responseString != null && responseString.contains("1005")) { //积分不够
                                showPointsLeft();
                            } else {
                                Toast.makeText(getContext(), "购买失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // The layout and the bean are both marked bought so that a rebind
                            // keeps the state. Playback does not start; the user taps again, which
                            // then takes the download path.
                            isBuy = true;
                            itemDataBean.setBuy(true);
                            tvLayoutCrRecordIsBuy.setText("");
                            if (itemDataBean != null) {
                                ZhuGeUtil.getmInstance().addEvent("完成购买问答", "问答标题", itemDataBean.getAskDesc());
                            }
                            // After a purchase, two preference flags are set. If
                            // CLICK_HOT_QUESTION is already set, the hot id is also stored under
                            // two keys.
                            SpUtils.saveBoolean(getContext(), "CLICK_POSITION",true);
                            SpUtils.saveBoolean(getContext(), "CLICK_POSITION_CIO",true);
                            if (SpUtils.getBoolean(getContext(),"CLICK_HOT_QUESTION",false)){
                                SpUtils.saveString(getContext(),"CLICK_HOT_QUESTION_ID",itemDataBean.getExportHotId());
                                SpUtils.saveString(getContext(),"CLICK_HOT_QUESTION_CIO_ID",itemDataBean.getExportHotId());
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
        DialogHelp.getConfirmDialog(getContext(), "积分不足", "您的积分不足支付此次收听所需，查看积分获取方式？", "确定", "取消",
                new DialogInterface.OnClickListener() {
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
     * 在后台线程下载录音，得到本地路径后交给录音机播放
     */
    private void downRecord() {
        // Only paths starting with "http" are downloaded. An empty or other path does nothing and
        // shows no message.
        if (!TextUtils.isEmpty(netRecordPath) && netRecordPath.startsWith("http")) {
            Observable.just(netRecordPath)
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            // fileDownTool returns a local file path. It runs on the io scheduler
                            // because of subscribeOn.
                            String localFilePath = FileDownUtil.fileDownTool("record", s);
                            return localFilePath;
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
                            Toast.makeText(getContext(), "录音下载失败，请检查网络", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(String localFilePath) {
                            // An empty local path means nothing plays. Download errors are
                            // printed and shown as a short message.
                            if (!TextUtils.isEmpty(localFilePath)) {
                                startRecord(localFilePath);
                            }
                        }
                    });
        }

    }

    /**
     * The history entry is posted on every call, including a tap that only pauses.
     */
    private void startRecord(String path) {
        if (itemDataBean != null) {
            addHisTory(itemDataBean.getExportHotId());
        }

        // This branch starts playback. If a previous item in this same list is still flagged as
        // playing, it is cleared, the recorder is stopped and the whole adapter is redrawn first.
        // getContext must be an Activity for the screen flag cast to succeed.
        if (!isPlay) {
            if (prePlayingPosition != -1 && list != null && list == prePlayingList) {//如果有上一个播放的item就要 暂停上一个
                if (list.get(prePlayingPosition).isPlaying()) {
                    list.get(prePlayingPosition).setPlaying(false);
                    mRecordUtil.stopPlay();
                    adapter.notifyDataSetChanged();
                }
            }
            mRecordUtil.setAudioPath(path);
            mRecordUtil.startPlay(id, true, firstBar);
            // This layout registers as the recorder's listener, so its stopPlay runs when this
            // playback ends.
            mRecordUtil.setOnPlayListener(this);
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//禁止手机自动休眠
        } else {

            // Tapping the item that is already playing pauses it and lets the screen sleep again.
            if (itemDataBean.isPlaying()) {//如果是点击的当前播放的直接暂停，并且取消掉禁睡效果
                mRecordUtil.stopPlay();
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//恢复手机自动休眠
            } else {
                // This layout is marked playing but its bean is not, so another item took over.
                // The previous row is cleared and redrawn, and this path is restarted. isPlay is
                // set false so that the toggle below yields true.
                mRecordUtil.stopPlay();
                if (list != null && prePlayingPosition >= 0 && prePlayingPosition < list.size()) {
                    list.get(prePlayingPosition).setPlaying(false);
                    adapter.notifyItemChanged(prePlayingPosition);
                }
                mRecordUtil.setAudioPath(path);
                mRecordUtil.startPlay(id, true, firstBar);
                mRecordUtil.setOnPlayListener(this);
                isPlay = false;
            }
        }
        // Traces: not playing becomes true (start); pause becomes false; switch goes from false to
        // true.
        isPlay = !isPlay;
        itemDataBean.setPlaying(isPlay);
        this.isStartPlay(isPlay);
        if (list != null) {
            // indexOf uses equals. A bean that is not in the list gives -1, which stopPlay treats
            // as nothing playing.
            prePlayingPosition = list.indexOf(itemDataBean);//记录播放的item 如果只是copy出来的item调用indexOf是-1
            prePlayingList = list;
        }
    }


    @Override
    public void starPlay() {

    }

    /**
     * 播放完成时每一个播放的item都要重新执行这个方法
     */
    @Override
    public void stopPlay() {
        // This is the recorder callback. It clears the tracked item, redraws the list and resets
        // the position to -1 only when the index is inside the list. The keep-screen-on flag is
        // cleared in every case.
        if (prePlayingPosition != -1 && list != null) {//如果有上一个播放item，播放完要刷新上一个播放的item
            if (!list.isEmpty() && prePlayingPosition < list.size()) {
                list.get(prePlayingPosition).setPlaying(false);
                adapter.notifyDataSetChanged();
                prePlayingPosition = -1;
            }
        }
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//恢复手机自动休眠

    }

    /**
     * @param isPlay true 表示开始播放  按钮显示暂停  进度条开始移动
     *               false 表示播放暂停  按钮显示开始 进度条不动
     */
    public void isStartPlay(boolean isPlay) {
        // The progress bar is reset to 0 on every state change, both start and pause.
        ivLayoutCrRecordBg.setImageResource(isPlay ? R.drawable.answer_pause : R.drawable.answer_play);
        firstBar.setProgress(0);
    }

    //隐藏时间显示框
    public void hideTimeTextView(boolean isHide) {
        if (isHide)
            tvLayoutCrRecordTime.setVisibility(GONE);
        else {
            tvLayoutCrRecordTime.setVisibility(VISIBLE);
        }

    }

    //隐藏播放按钮
    public void hideTimeView(boolean isHide) {
        // Despite the method name, this shows or hides the play button, not the time text.
        if (isHide)
            ivLayoutCrRecordBg.setVisibility(View.GONE);
        else {
            ivLayoutCrRecordBg.setVisibility(View.VISIBLE);
        }
    }


    private void addHisTory(String exportHotId) {
        // Both outcomes of the history request are ignored.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
            }
        };
        if (!TextUtils.isEmpty(exportHotId)) {
            // Posts the history entry with type "5"; an empty id skips the request.
            CyneZoDataApi.addUserHistory("5", exportHotId, handler);
        }

    }

    /**
     * Called from onIsPlayClick with this row's adapter and the previously playing position.
     */
    public interface ClassRoomRecordLayoutListener {
        <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position);
    }

}
