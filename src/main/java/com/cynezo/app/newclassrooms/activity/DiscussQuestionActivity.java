/*
 * Dialog-sized screen for recording a spoken answer to a discussion question in pausable segments,
 * then uploading it. Tapping the record icon, after permissions are granted, toggles
 * changeRecordState(true) between starting a new timestamped AMR segment, appended to
 * recordPathList, and pausing. While recording, a Handler chain adds one to recordTime each second
 * and pauses automatically after 300 seconds. Confirm opens a listening panel, where playback
 * first merges all segments into recordPath with getInputCollection. Submit merges if needed, gets
 * a Qiniu upload token, uploads the merged file and posts its URL and duration to the server.
 * changeRecordState(false) stops everything and deletes the recorded files; cancel, delete and
 * onDestroy all call it.
 */
package com.cynezo.app.newclassrooms.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.DiscussTiBean;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.RecordButtonUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 讨论提问
 */
public class DiscussQuestionActivity extends Activity implements View.OnClickListener, RecordButtonUtil.OnPlayListener {

    /**
     * All view fields are looked up in onCreate; every one of them gets this activity as its click
     * listener.
     */
    TextView tvState;
    ImageView ivRecord;
    ImageView ivRecordBg;
    LinearLayout dicussll;
    LinearLayout linearAudition;
    TextView tvConfirm;
    TextView tvCancel;
    TextView recoreTime;
    TextView tvDelete;
    TextView tvSubmit;
    /**
     * True only while a segment is being captured; changeRecordState(true) uses it to decide
     * between pausing and starting.
     */
    private boolean isRecording = false;
    /**
     * Set by stopRecord and never cleared, including on the reset path, which also calls
     * stopRecord; once true it enables confirm and changes how cancel behaves.
     */
    private boolean canClick = false;
    private MediaRecorder mRecorder;
    /**
     * The extension matches the AMR_NB format set in startRecord and the header skipping in
     * getInputCollection.
     */
    private final String RECORD_FORMAT = ".amr";

    /**
     * Fixed path of the merged file in external storage; getInputCollection overwrites it and the
     * reset path deletes and rebuilds it.
     */
    private String recordPath;
    /**
     * Segment files in recording order; getInputCollection concatenates them in this order.
     */
    private List<String> recordPathList = new ArrayList<String>();
    /**
     * Elapsed seconds counted by the tick chain; it is shown on tvState and sent to the server as
     * the duration.
     */
    private int recordTime = 0;
    private String questionId;
    private RecordButtonUtil mRecordUtil;
    /**
     * True while idle; isStartPlay sets it false when playback starts, and the stopPlay callback
     * sets it back to true.
     */
    private boolean isPlay = true;
    private Window window;
    private String TAG = "DiscussQuestionActivity";
    private ProgressDialog pd;
    /**
     * Message 0 is the one-second tick sent by setRecordTime. Example: when recordTime reaches
     * 301, the else branch calls changeRecordState(true), which pauses because isRecording is
     * still true, and no further tick is scheduled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setTvState();
                    // While the count is 300 or less the next tick is scheduled, so a take lasts
                    // at most five minutes, shown as 5'00".
                    if (recordTime <= 300) {
                        setRecordTime();
                    } else {
                        changeRecordState(true);
                        stopRecord();
                    }
                    break;
            }
        }
    };
    /**
     * Chooses the company upload call and skips reopening the topic list after success.
     */
    private boolean isCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_discuss_answer_question);
        // Full width and content height, so the activity sits as a panel rather than filling the
        // screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        recoreTime = (TextView) findViewById(R.id.recore_time);
        tvDelete = (TextView) findViewById(R.id.text_delete);
        tvSubmit = (TextView) findViewById(R.id.text_submit);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvState = (TextView) findViewById(R.id.tv_answer_state);
        ivRecord = (ImageView) findViewById(R.id.iv_record);
        ivRecordBg = (ImageView) findViewById(R.id.iv_layout_cr_record_bg);
        dicussll = (LinearLayout) findViewById(R.id.dicuss_ll);
        linearAudition = (LinearLayout) findViewById(R.id.linear_audition);

        // The merged file path is built here and again in the reset path, so the two must stay the
        // same.
        recordPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        recordPath = recordPath + "/audio_record" + RECORD_FORMAT;
        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        ivRecordBg.setOnClickListener(this);
        linearAudition.setOnClickListener(this);
        dicussll.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        tvState.setOnClickListener(this);

        // The player is shared through AppContext; registering this activity as its listener makes
        // playback stopping call stopPlay below.
        mRecordUtil = AppContext.getInstance().getRecordButtonUtil();
        mRecordUtil.setOnPlayListener(this);
        Intent intent = getIntent();
        questionId = intent.getStringExtra("questionId");
        // getIn does not put this extra, so activities started through it read false.
        isCompany = intent.getBooleanExtra("isCompany", false);

    }

    /**
     * Splits recordTime into minutes and seconds with a zero-padded second. Example: 75 gives
     * 1'15" and 7 gives 07".
     */
    private void setTvState() {
        int minute = recordTime / 60;
        int second = recordTime % 60;
        String state;
        if (minute == 0) {
            if (second < 10) {
                state = "0" + second + "\"";
            } else {
                state = second + "\"";
            }

        } else {
            if (second < 10) {
                state = minute + "'0" + second + "\"";
            } else {
                state = minute + "'" + second + "\"";
            }

        }
        tvState.setText(state);
    }


    /**
     * Same split as setTvState, but with unit characters, for the duration line shown on confirm;
     * 65 gives 1分05秒.
     */
    private String getTvStateStr() {
        int minute = recordTime / 60;
        int second = recordTime % 60;
        String state;
        if (minute == 0) {
            if (second < 10) {
                state = "0" + second + "秒";
            } else {
                state = second + "秒";
            }

        } else {
            if (second < 10) {
                state = minute + "分0" + second + "秒";
            } else {
                state = minute + "分" + second + "秒";
            }

        }
        return state;
    }

    /**
     * Passes both the question object and its id; only the id is read in onCreate.
     */
    public static void getIn(Context context, UnAnswerQuestion question) {
        Intent intent = new Intent(context, DiscussQuestionActivity.class);
        intent.putExtra("question", question);
        intent.putExtra("questionId", question.getId());
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer_state:
                finish();
                break;
            case R.id.iv_record:
                //获取权限
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,//写SD卡
                        Manifest.permission.RECORD_AUDIO,//录音
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Each granted tap toggles: it starts a segment when idle and
                                    // pauses when recording.
                                    changeRecordState(true);
                                } else {
                                    ToastUtils.showToastCenter("需要对应权限");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case R.id.tv_cancel:
                // canClick is false only if no recording has ever been stopped here; in that case
                // it resets, opens ToPicPopupWindow and closes.
                if (!canClick) {
                    changeRecordState(false);
                    startActivity(new Intent(this, ToPicPopupWindow.class));
                    finish();
                } else {
                    // stopRecord sets the cancel label that is compared here, so after a pause
                    // cancel only resets; any other label resets and closes.
                    if (tvCancel.getText().equals("重置")) {
                        changeRecordState(false);
                    } else {
                        changeRecordState(false);
                        finish();
                    }
                }
                break;
            case R.id.text_submit:
                // Takes shorter than two counted seconds are ignored without any message.
                if (recordTime <= 1) {
                    return;
                }
                // Merges only if a segment was recorded since the last merge; getInputCollection clears isSend.
                if (isSend) {
                    getInputCollection(recordPathList, recordPath);
                }
                // ProgressDialog.show already displays the dialog; every upload path dismisses pd,
                // either directly or in onFinish.
                pd = ProgressDialog.show(this, "", "提交录音中...");
                pd.show();
                uploadRecordToQiniu();
                break;
            case R.id.text_delete:
                // Stops playback, returns to the recording panel and throws the take away,
                // deleting its files.
                mRecordUtil.stopPlay();
                dicussll.setVisibility(View.VISIBLE);
                linearAudition.setVisibility(View.GONE);
                changeRecordState(false);
                break;
            case R.id.iv_layout_cr_record_bg:
                // Each play rebuilds the merged file from all segments before pointing the player
                // at it.
                getInputCollection(recordPathList, recordPath);
                mRecordUtil.setAudioPath(recordPath);
                mRecordUtil.startPlay();
                // Passing the current field flips the icon and the flag together.
                isStartPlay(isPlay);
                break;
            case R.id.tv_confirm:
                // Confirm does nothing until a recording has been stopped at least once.
                if (!canClick) {
                    return;
                }
                recoreTime.setText("录音时长为" + getTvStateStr());
                dicussll.setVisibility(View.GONE);
                linearAudition.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * An argument of true shows the play image and marks playback as running, setting the field to
     * false; false shows the pause image and marks it idle.
     */
    public void isStartPlay(boolean isPlay) {
        if (isPlay) {
            ivRecordBg.setImageResource(R.drawable.answer_record_play);
        } else {
            ivRecordBg.setImageResource(R.drawable.answer_record_pause);
        }
        if (isPlay) {
            this.isPlay = false;
        } else {
            this.isPlay = true;
        }

    }

    /**
     * Starts the upload chain: the token response below uploads the file and then calls
     * uploadRecordUrlToServer.
     */
    private void uploadRecordToQiniu() {
        CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
    }

    /**
     * Both are filled by the token callback; recordUrl is the address sent to the server.
     */
    String fileKey = null;
    String recordUrl = null;
    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable throwable) {
            AppContext.showToast("上传录音文件失败");
            pd.dismiss();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseString) {
            JSONObject jsonObj = JSON.parseObject(responseString);
            if (jsonObj != null) {
                String token = jsonObj.getString("upload_token");
                // A missing token or an empty path closes the progress dialog without any message.
                if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(recordPath)) {
                    // The key returned for the uploaded merged file is turned into a public
                    // location by getFileLocation.
                    fileKey = QiniuUtil.getInstance().uploadRecord(recordPath,
                            token);
                    recordUrl = QiniuUtil.getInstance().getFileLocation(fileKey);
                    uploadRecordUrlToServer(recordUrl);
                } else {
                    pd.dismiss();
                }
            } else {
                // Unparseable JSON also only dismisses the dialog.
                pd.dismiss();
            }
        }
    };

    /**
     * Posts the uploaded file's URL and recordTime, as a string, to the discussion endpoint; the
     * company variant also sends the contract id and the saved school id.
     */
    private void uploadRecordUrlToServer(String recordUrl) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the error text is handed to ErrorBeanUtil; the dialog closes in
                // onFinish.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(getApplicationContext(), "发表成功!");
                Type type = new TypeToken<DiscussTiBean>() {
                }.getType();
                if (isCompany) {
                    finish();
                } else {
                    // The open list is closed before a new one is started for the same question,
                    // so only one copy stays in the back stack.
                    if (TopicDiscussListActivity.instance != null) {
                        TopicDiscussListActivity.instance.finish();
                    }
                    TopicDiscussListActivity.getIn(DiscussQuestionActivity.this, questionId, "time");
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after failure, so the dialog is always dismissed
                // here.
                pd.dismiss();
            }
        };
        if (isCompany) {
            CyneZoApi.sendDiscussInfosCompany(questionId, "2", "", "", recordUrl, recordTime + "", Utils.getContractid(this), SpUtils.getString(this, SpUtils.SCHOOLid, ""), responseHandler);
        } else {
            CyneZoApi.sendDiscussInfos(questionId, "2", "", "", recordUrl, recordTime + "", responseHandler);
        }


    }

    //改变录音状态
    private void changeRecordState(boolean type) {
        // true toggles between pausing and starting a segment; false fully resets, stopping
        // recording and playback, deleting all files and zeroing the counter.
        if (type) {
            tvConfirm.setTextColor(getResources().getColor(R.color.blue));
            if (isRecording) {
                // Removing pending callbacks cancels the scheduled tick, so the counter freezes at
                // pause.
                handler.removeCallbacksAndMessages(null);
                stopRecord();
                ivRecord.setImageResource(R.drawable.continues);
                isRecording = false;
                setTvState();
            } else {

                startRecord();
                // startRecord leaves mRecorder null when prepare fails; returning here keeps the
                // UI in its idle state.
                if (mRecorder == null) {
                    return;
                }
                ivRecord.setImageResource(R.drawable.pause);
                isRecording = true;
                // Starts the tick chain that adds one to recordTime every second.
                setRecordTime();

                tvConfirm.setTextColor(getResources().getColor(R.color.black_alpha_64));
                tvState.setBackground(getResources().getDrawable(R.drawable.shape_topic_class_bottom_true));
                tvState.setTextColor(getResources().getColor(R.color.white));

            }
        } else {
            // The player is stopped only when isPlay shows playback running.
            if (!isPlay) {
                mRecordUtil.stopPlay();
            }
            // stopRecord sets the cancel label to its reset value; the setText a few lines below
            // must run after it to restore the default label.
            stopRecord();
            isRecording = false;
            handler.removeCallbacksAndMessages(null);
            tvCancel.setText("取消");
            ivRecord.setImageResource(R.drawable.continues);
            tvState.setText(R.string.wait_answer);
            tvState.setTextColor(getResources().getColor(R.color.black_alpha_64));
            tvState.setBackground(getResources().getDrawable(R.drawable.shape_topic_class_bottom));
            // The merged file is deleted before the segments; the segment list is cleared only
            // after its files are gone.
            FileUtil.deleteFile(recordPath);
            deleteListRecord(recordPathList);
            recordTime = 0;
            recordPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            recordPath = recordPath + "/audio_record" + RECORD_FORMAT;
            recordPathList.clear();
            tvConfirm.setTextColor(getResources().getColor(R.color.black_alpha_64));
        }
    }

    /**
     * Each start writes to a new file named by the current milliseconds, so a paused take
     * continues in a separate segment. If prepare fails, the path is removed again and the
     * recorder is released.
     */
    private void startRecord() {
        String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
        String recordName = "/" + System.currentTimeMillis() + RECORD_FORMAT;
        String targetPath = SDCARD + recordName;
        recordPathList.add(targetPath);
        // Marks the merged file as out of date so that submit merges again.
        isSend = true;
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // AMR_NB output gives every segment the same file header, which getInputCollection relies
        // on when it strips the header from later segments.
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(targetPath);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            recordPathList.remove(targetPath);
            return;
        }
        mRecorder.start();
    }

    /**
     * The label, canClick and tvState style are updated even when no recorder exists, which is
     * what the reset and auto-stop paths rely on.
     */
    private void stopRecord() {
        tvCancel.setText("重置");
        canClick = true;
        tvState.setBackground(getResources().getDrawable(R.drawable.shape_topic_class_bottom));
        tvState.setTextColor(getResources().getColor(R.color.black_alpha_64));
        if (mRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when no audio data was captured, for
            // example when stopped right after starting; catching it lets release still run.
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mRecorder.release();
        mRecorder = null;
    }

    /**
     * Schedules one tick after 1000 ms; the tick's message handler calls this method again,
     * forming a chain that runs until callbacks are removed or isRecording is false. Example:
     * three ticks move recordTime from 0 to 3.
     */
    private void setRecordTime() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRecording) {
                    recordTime += 1;
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }
        }, 1000);
    }


    private boolean isSend = true;

    /**
     * Concatenates the segment files into targetPath, overwriting it. The first segment is copied
     * whole and each later one from byte 6 on, since the AMR-NB file header is six bytes, so the
     * result is one header followed by every segment's audio frames.
     */
    private void getInputCollection(List codeList, String targetPath) {
        FileOutputStream fos = null; // 输出到文件
        FileInputStream fis = null;

        File target = new File(targetPath);
        if (!target.exists()) {
            try {
                target.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Opening a FileOutputStream truncates the existing file, so the merged file is always
            // rebuilt from the full list; if opening fails, the method returns with isSend still
            // set.
            fos = new FileOutputStream(target);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        byte[] buffer = null;
        int count = 0;

        for (int i = 0; i < codeList.size(); i++) {
            File tempInputFile = new File((String) codeList.get(i));
            System.out.println("添加文件长度：" + tempInputFile.length());
            try {
                fis = new FileInputStream(tempInputFile);
                // Each read writes only the bytes it got, so an empty segment adds nothing.
                buffer = new byte[1024];
                if (i == 0) {
                    while ((count = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                } else {
                    // 由于后面的几乎都是同样的文件头，所以要过滤掉
                    fis.skip(6);
                    while ((count = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                }
                fos.flush();
                System.out.println("合成文件长度：" + target.length());
            } catch (Exception e) {
                // A segment that fails to read is left partly copied and the loop continues with
                // the next one.
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared only after a full pass, so submit skips merging until a new segment is started.
        isSend = false;
    }

    /**
     * Deletes only the files on disk; emptying the list is left to the caller.
     */
    private void deleteListRecord(List codeList) {
        for (int i = 0; i < codeList.size(); i++) {
            File tempInputFile = new File((String) codeList.get(i));
            if (tempInputFile.exists()) {
                tempInputFile.delete();
            }
        }
    }

    @TargetApi(23)
    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {

            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runtime permission results are forwarded to PermissionsManager so its registered actions
        // are notified.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on while the activity is in front; onPause clears the flag through the
        // window stored here.
        window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without calling super skips Activity's default handling, which can close
        // a dialog-style activity when touched outside it.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: 销毁了");
        // Destroying the activity runs the full reset, so recordings that were not submitted are
        // stopped and deleted.
        changeRecordState(false);
    }

    @Override
    public void starPlay() {

    }

    /**
     * Called by RecordButtonUtil when playback ends; with isPlay false it shows the pause image
     * and marks playback idle.
     */
    @Override
    public void stopPlay() {
        isStartPlay(isPlay);

    }
}
