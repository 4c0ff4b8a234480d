/*
 * Lets an expert record a spoken answer to a question passed in the intent and submit it.
 * Recording can be paused and resumed. Each resume writes a new AMR segment file, and the segments
 * are concatenated into one file at recordPath before playback or submit. A Handler tick counts
 * recordTime once a second while recording and pauses recording once it passes 300 seconds. Submit
 * fetches an upload token, uploads the merged file through QiniuUtil, then reports the file URL
 * and the duration to one of three API calls chosen by the "type" extra and the contract id, and
 * closes on success. Cancel, delete and back reset the state and delete the segment and merged
 * files.
 */
package com.cynezo.app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.RecordButtonUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 专家解答提问界面
 */
public class AnswerQuestionActivity extends BaseActivity implements View.OnClickListener, RecordButtonUtil.OnPlayListener {
    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.tv_question_desc)
    TextView tvDesc;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_question_points)
    TextView tvPoints;
    @Bind(R.id.tv_point_desc)
    TextView tvPointDesc;
    @Bind(R.id.tv_issues_ask_time)
    TextView tvAskTime;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.iv_record)
    ImageView ivRecord;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_answer_state)
    TextView tvState;
    @Bind(R.id.text_delete)
    TextView tvDelete;
    @Bind(R.id.text_submit)
    TextView tvSubmit;
    @Bind(R.id.iv_layout_cr_record_bg)
    ImageView ivRecordBg;
    @Bind(R.id.recore_time)
    TextView recoreTime;
    @Bind(R.id.dicuss_ll)
    LinearLayout dicussll;
    @Bind(R.id.linear_audition)
    LinearLayout linearAudition;
    @Bind(R.id.tv_point_desc2)
    TextView tvPointDesc2;
    @Bind(R.id.tv_point_desc3)
    TextView tvPointDesc3;
    /**
     * True between a successful startRecord and the next stop. It gates the one-second tick and
     * decides whether the record button pauses or starts.
     */
    private boolean isRecording = false;
    /**
     * Becomes true in stopRecord and gates cancel and confirm, so neither acts before stopRecord
     * has run once.
     */
    private boolean canClick = false;
    private final String RECORD_FORMAT = ".amr";
    /**
     * One path per recording segment, in recording order. getInputCollection joins them in this
     * order into recordPath, and cancel and destroy delete them.
     */
    private List<String> recordPathList = new ArrayList<>();
    /**
     * Merged output file, audio_record.amr at the external storage root. This is the file that is
     * played back and uploaded.
     */
    private String recordPath;
    private UnAnswerQuestion bean;
    /**
     * Player shared through AppContext. onCreate registers this activity as its listener.
     */
    private RecordButtonUtil mRecordUtil;
    private MediaRecorder mRecorder;
    private ProgressDialog pd;
    /**
     * Seconds counted by the handler ticks. The count is kept across pause and resume and is reset
     * to 0 only when the recording is discarded.
     */
    private int recordTime = 0;
    /**
     * Flipped by every isStartPlay call. False means playback was started and not yet reported
     * stopped, which is why a reset stops the player when it is false.
     */
    private boolean isPlay = true;

    //录音显示的时间
    private void setTvState() {
        // Splits recordTime into minutes and seconds and pads seconds below 10 with a zero: 5
        // gives 05", 65 gives 1'05" and 75 gives 1'15".
        String timeText = "";
        int min = recordTime / 60;
        int sec = recordTime % 60;

        if (min == 0) {
            if (sec < 10) {
                timeText = "0" + sec + "\"";
            } else {
                timeText = sec + "\"";
            }
        } else {
            if (sec < 10) {
                timeText = min + "'0" + sec + "\"";
            } else {
                timeText = min + "'" + sec + "\"";
            }
        }
        tvState.setText(timeText);
    }

    //提交时显示的时间
    private String getTvStateStr() {
        // Same split as setTvState but with Chinese units, for the duration label shown after
        // confirm: 65 gives 1分05秒 and 12 gives 12秒.
        String timeText = "";
        int min = recordTime / 60;
        int sec = recordTime % 60;

        if (min == 0) {
            if (sec < 10) {
                timeText = "0" + sec + "秒";
            } else {
                timeText = sec + "秒";
            }
        } else {
            if (sec < 10) {
                timeText = min + "分0" + sec + "秒";
            } else {
                timeText = min + "分" + sec + "秒";
            }
        }

        return timeText;
    }

    /**
     * Starts the activity with the question as a serializable extra and no "type" extra. The
     * points labels then follow the question's points, and the answer goes to answerQuestion or
     * answerQuestionCom.
     */
    public static void getIn(Context context, UnAnswerQuestion bean) {
        Intent intent = new Intent(context, AnswerQuestionActivity.class);
        intent.putExtra("question", bean);
        context.startActivity(intent);
    }

    /**
     * Any non-null type makes initData hide the point description labels and makes submit report
     * through info_notice_org_answer. Only the presence of the extra is checked, never its value.
     */
    public static void getIn(Context context, String type, UnAnswerQuestion bean) {
        Intent intent = new Intent(context, AnswerQuestionActivity.class);
        intent.putExtra("question", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_answer_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The merged path is fixed and is rebuilt to the same value on every reset. Each segment
        // gets its own timestamped file in startRecord.
        recordPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        recordPath += "/" + "audio_record" + RECORD_FORMAT;
        btnBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivRecordBg.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
        // Because the player is shared app-wide, registering here is what routes its stopPlay
        // callback to this activity.
        mRecordUtil = AppContext.getInstance().getRecordButtonUtil();
        //录音
        mRecordUtil.setOnPlayListener(this);
    }

    @TargetApi(23)
    private void requestPermissions() {
        // Asks for every permission declared in the manifest through PermissionsManager. Both
        // result callbacks are empty, so the outcome changes nothing here.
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
        // Passes the system's permission results to PermissionsManager so that its pending result
        // actions get their answers.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs before the points check below, which sets tvPointDesc visible again when points is
        // neither empty nor "0". tvPointDesc2 and tvPointDesc3 stay hidden.
        if (getIntent().getStringExtra("type") != null) {
            tvPointDesc.setVisibility(View.GONE);
            tvPointDesc2.setVisibility(View.GONE);
            tvPointDesc3.setVisibility(View.GONE);
        }
        bean = (UnAnswerQuestion) getIntent().getSerializableExtra("question");
        if (bean != null) {
            tvDesc.setText(bean.getAskDesc());
            String points = bean.getAskPoints();
            // Points are hidden both when missing and when exactly "0". Otherwise they are shown
            // with a unit, for example "20" becomes "20分".
            if (TextUtils.isEmpty(points)) {
                tvPoints.setVisibility(View.GONE);
                tvPointDesc.setVisibility(View.GONE);
            } else {
                tvPoints.setText(points + "分");
                if (points.equals("0")) {
                    tvPoints.setVisibility(View.GONE);
                    tvPointDesc.setVisibility(View.GONE);
                } else {
                    tvPoints.setVisibility(View.VISIBLE);
                    tvPointDesc.setVisibility(View.VISIBLE);
                }
            }
            // Name, avatar and profile ids all come from the first askInfo entry, so the list must
            // hold at least one entry.
            tvUserName.setText(bean.getAskInfo().get(0).getNickname());
            // askTime is a decimal string of seconds, so it is multiplied by 1000 to give the
            // milliseconds DateUtils expects. Dashes in the formatted result are then turned into
            // slashes.
            String time = DateUtils.formatDateTime(this, Long.parseLong(bean.getAskTime()) * 1000, 524288);
            tvAskTime.setText(time.replace("-", "/"));
            // Loads the asker's avatar cropped to a circle, using the launcher icon both while
            // loading and on error.
            Glide.with(this)
                    .load(bean.getAskInfo().get(0).getAvatar())
                    .error(R.drawable.ic_launcher)
                    .placeholder(R.drawable.ic_launcher)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(ivHeader);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                // Stops any recording or playback and deletes the segment and merged files before
                // closing.
                changeRecordState(false);
                finish();
                break;
            case R.id.iv_header:
                // groupid "2" opens one profile screen and any other value opens the expert detail
                // screen. Both take userid parsed as an int.
                if (bean.getAskInfo().get(0).getGroupid().equals("2")) {
                    UIHelper.showCommont(this, Integer.parseInt(bean.getAskInfo().get(0).getUserid()));
                } else {
                    UIHelper.showExpertDetail(this, Integer.parseInt(bean.getAskInfo().get(0).getUserid()));
                }

                break;
            case R.id.iv_layout_cr_record_bg:
                // Rebuilds the merged file from every segment before each playback, so audio
                // recorded after an earlier merge is included. The player then reads it from
                // recordPath.
                getInputCollection(recordPathList, recordPath);
                mRecordUtil.setAudioPath(recordPath);
                mRecordUtil.startPlay();
                // Flips the play icon and isPlay. The player's stopPlay callback flips them back.
                isStartPlay(isPlay);
                break;
            case R.id.text_delete:
                //删除录音，重新录制
                dicussll.setVisibility(View.VISIBLE);
                // Goes back to the recording panel and discards all audio, the same as cancel but
                // without the canClick check.
                linearAudition.setVisibility(View.GONE);
                changeRecordState(false);
                break;
            case R.id.text_submit:
                // Needs at least 2 counted seconds: a recording stopped after one tick leaves
                // recordTime at 1, and submit then does nothing.
                if (recordTime <= 1) {
                    return;
                } else {
                    // Merges only when a segment was added since the last merge, so submitting
                    // right after playback reuses the file that playback built.
                    if (isSend) {
                        getInputCollection(recordPathList, recordPath);
                    }
                    // This dialog is dismissed when the token request fails or brings no token, or
                    // in the onFinish of uploadRecordUrlToServer.
                    pd = ProgressDialog.show(this, "", "提交录音中...");
                    pd.show();
                    // Only requests the token here; the merged file is uploaded once the token
                    // response arrives.
                    uploadRecordToQiniu();
                    //提交
                }
                break;
            case R.id.tv_cancel:
                // Ignored until a recording has been stopped once. After that it discards
                // everything and returns to the waiting state.
                if (!canClick)
                    return;
                changeRecordState(false);
                break;
            // RxPermissions emits a single Boolean for the three permissions together, true only
            // when all are granted. Only then does the tap start or pause recording.
            case R.id.iv_record:
                //动态权限
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Boolean aBoolean) {
                                if (aBoolean) {
                                    // Toggles: starts a new segment when idle, pauses when
                                    // recording.
                                    changeRecordState(true);
                                }else{
                                    ToastUtils.showToastCenter("需要对应权限");
                                }

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case R.id.tv_confirm:
                if (!canClick)
                    return;
                // Shows the total, for example 录音时长为1分05秒, and swaps the recording panel for the
                // audition panel that holds playback, delete and submit.
                String durationText = getTvStateStr();
                recoreTime.setText("录音时长为" + durationText);
                dicussll.setVisibility(View.GONE);
                linearAudition.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for an upload token and uploads the merged file with it through QiniuUtil.
     * It then turns the returned key into a file URL and passes that to uploadRecordUrlToServer.
     */
    private void uploadRecordToQiniu() {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A null parse result or a blank token ends the chain with the dialog dismissed
                // and no message. A failed request also shows a toast.
                JSONObject object = JSON.parseObject(responseString);
                if (object != null) {
                    String uploadToken = object.getString("upload_token");
                    if (!StringUtils.isEmpty(uploadToken) && !StringUtils.isEmpty(recordPath)) {
                        // fileKey and recordUrl are kept in fields. The URL is built from the key
                        // returned by this call.
                        fileKey = QiniuUtil.getInstance().uploadRecord(recordPath, uploadToken);
                        recordUrl = QiniuUtil.getInstance().getFileLocation(fileKey);
                        uploadRecordUrlToServer(recordUrl);
                    } else {
                        pd.dismiss();
                    }
                } else {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToast("上传录音文件失败");
                pd.dismiss();
            }
        };

        com.cynezo.app.api.remote.CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
    }

    /**
     * Reports the uploaded URL and the duration in seconds to the server for this question id and
     * answer id.
     */
    private void uploadRecordUrlToServer(String recordUrl) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log("tag", "success = " + responseString);
                // Stores "AnswerRefresh" as true through SpUtils, then closes. The dialog is
                // dismissed in onFinish, which follows both success and failure.
                SpUtils.saveBoolean(AnswerQuestionActivity.this, "AnswerRefresh", true);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("tag", "" + responseString);
                // On failure the activity stays open with the recording and recordTime intact, so
                // submit can be tried again.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                pd.dismiss();
            }
        };
        // Chooses the endpoint: a present "type" extra uses info_notice_org_answer. Otherwise an
        // empty contract id uses answerQuestion, and a non-empty one uses answerQuestionCom, which
        // also sends that id. The ids are parsed from strings with Integer.valueOf.
        if(getIntent().getStringExtra("type") !=null){
            com.cynezo.app.api.remote.CyneZoApi.info_notice_org_answer(Integer.valueOf(bean.getId()),
                    Integer.valueOf(bean.getAnswerId()), recordUrl, recordTime,
                    textHttpResponseHandler);
        }else{

            if(TextUtils.isEmpty(bean.getContract_id())){
                com.cynezo.app.api.remote.CyneZoApi.answerQuestion(Integer.valueOf(bean.getId()),
                        Integer.valueOf(bean.getAnswerId()), recordUrl, recordTime,
                        textHttpResponseHandler);
            }else{
                com.cynezo.app.api.remote.CyneZoApi.answerQuestionCom(Integer.valueOf(bean.getId()),
                        Integer.valueOf(bean.getAnswerId()), recordUrl, recordTime,bean.getContract_id(),
                        textHttpResponseHandler);
            }

        }

    }

    /**
     * true toggles between recording and paused, and false discards all audio and returns to the
     * waiting state.
     */
    private void changeRecordState(boolean isBegin) {
        if (isBegin) {
            tvConfirm.setTextColor(getResources().getColor(R.color.blue));
            // When pausing, pending ticks are removed first so that no late tick counts a second
            // after the recorder has stopped. The label then shows the total so far.
            if (isRecording) {
                //暂停录音
                handler.removeCallbacksAndMessages(null);
                stopRecord();
                ivRecord.setImageResource(R.drawable.continues);
                isRecording = false;
                setTvState();
            } else {
                //点击录音
                startRecord();
                // startRecord leaves mRecorder null when prepare fails. In that case the icons
                // stay as they were and no tick is scheduled.
                if (mRecorder == null) {
                    return;
                }
                ivRecord.setImageResource(R.drawable.pause);
                isRecording = true;
                // Starts the one-second tick chain. Confirm is greyed while recording and turns
                // blue again on pause.
                setRecordTime();
                tvConfirm.setTextColor(getResources().getColor(R.color.black_alpha_64));
                tvState.setBackground(getResources().getDrawable(R.drawable.shape_topic_class_bottom_true));
                tvState.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            //点击取消
            if (!isPlay) {
                // isPlay is false while playback is running, so the player is stopped before its
                // file is deleted.
                mRecordUtil.stopPlay();
            }
            if (isRecording) {
                stopRecord();
                isRecording = false;
                handler.removeCallbacksAndMessages(null);
            }
            tvCancel.setText("取消");
            ivRecord.setImageResource(R.drawable.continues);
            tvState.setText(R.string.wait_answer);
            tvState.setTextColor(getResources().getColor(R.color.black_alpha_64));
            tvState.setBackground(getResources().getDrawable(R.drawable.shape_topic_class_bottom));
            // Deletes the merged file and every segment, empties the list and zeroes the counter,
            // so the next recording starts fresh.
            FileUtil.deleteFile(recordPath);
            deleteListRecord(recordPathList);
            recordPathList.clear();
            recordTime = 0;
            tvConfirm.setTextColor(getResources().getColor(R.color.black_alpha_64));
            recordPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            recordPath += "/" + "audio_record" + RECORD_FORMAT;
        }
    }

    @Override
    public void starPlay() {

    }

    @Override
    public void stopPlay() {
        // Called by the shared player when playback ends. Going through isStartPlay returns the
        // icon and isPlay to their state before playback.
        isStartPlay(isPlay);
    }

    public void isStartPlay(boolean isPlay) {
        // The icon is chosen from the incoming flag, then the field is set to its opposite, so two
        // calls in a row restore the starting state.
        ivRecordBg.setImageResource(isPlay ? R.drawable.answer_record_play: R.drawable.answer_record_pause);

        if(isPlay){
            this.isPlay = false;
        }else{
            this.isPlay = true;
        }
    }

    private void startRecord() {
        // Each call records into a new file named by the current time in milliseconds, so pause
        // and resume leave several AMR-NB segments for getInputCollection to join. Setting isSend
        // marks the merged file as out of date.
        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String fileName = "/" + System.currentTimeMillis() + RECORD_FORMAT;
        String recorderPath = basePath + fileName;
        recordPathList.add(recorderPath);
        isSend = true;
        mRecorder = new MediaRecorder();
        // MediaRecorder needs source, then output format, then encoder, then output file, all
        // before prepare, so this order cannot change.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(recorderPath);

        try {
            mRecorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            // On prepare failure the recorder is released and nulled and its path is dropped from
            // the list. Callers detect the failure by mRecorder being null.
            mRecorder.release();
            mRecorder = null;
            recordPathList.remove(recorderPath);
            return;
        }

        mRecorder.start();
    }

    private void stopRecord() {
        // Enables and colours cancel and confirm before the null check, so this happens even with
        // no active recorder, as from onDestroy or the second call in the handler's time-limit
        // branch.
        canClick = true;
        tvCancel.setTextColor(getResources().getColor(R.color.common_black));
        tvConfirm.setTextColor(getResources().getColor(R.color.blue));
        if (mRecorder == null)
            return;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was captured, for
            // example when stopped right after start. It is caught so that release still runs.
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mRecorder.release();
        mRecorder = null;
    }

    /**
     * Message 0 is one tick: it refreshes the time label and schedules the next tick until the
     * limit is passed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setTvState();
                    // Ticks continue while recordTime is at most 300, so the tick that raises it
                    // to 301 ends recording. changeRecordState(true) pauses because isRecording is
                    // still true, and stopRecord then finds no recorder.
                    if (recordTime <= 300) {
                        setRecordTime();
                    } else {
                        //超过时长，强制停止录音
                        changeRecordState(true);
                        stopRecord();
                    }
                    break;
            }
        }
    };

    /**
     * Posts one delayed runnable that counts a second and sends message 0 only while still
     * recording. handleMessage posts the next runnable, so the chain ends when recording stops or
     * its callbacks are removed.
     */
    private void setRecordTime() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRecording) {
                    recordTime++;
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }
        }, 1000);
    }

    /**
     * Joins the segment files in list order into path. The first segment is copied whole and later
     * ones are copied without their 6-byte header, so the result carries one header. isSend is
     * cleared at the end.
     */
    private void getInputCollection(List list, String path) {

        File targetFile = new File(path);
        if (!targetFile.exists()) {
            try {
                targetFile.createNewFile();// 创建目标
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream target = null;
        try {
            // Opening the stream truncates any earlier merge, so the file holds only the segments
            // listed now.
            target = new FileOutputStream(targetFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < list.size(); i++) {
            File sourceFile = new File((String) list.get(i)); // 源文件
            System.out.println("添加文件长度：" + sourceFile.length());
            FileInputStream input = null;
            try {
                input = new FileInputStream(sourceFile);
                // Each read writes only the bytes it got, so a 1000-byte later segment contributes
                // 994 bytes and an empty one none.
                byte[] buf = new byte[1024];
                int len;
                if (i == 0) {
                    while ((len = input.read(buf)) != -1) {
                        target.write(buf, 0, len);
                    }
                } else {
                    // 后续片段跳过6字节的AMR文件头
                    input.skip(6);
                    while ((len = input.read(buf)) != -1) {
                        target.write(buf, 0, len);
                    }
                }
                target.flush();
                System.out.println("合成文件长度：" + targetFile.length());
            } catch (Exception e) {

                // A segment that fails to open or read is logged and skipped, and the loop goes on
                // with the next one.
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        try {
            target.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        isSend = false;
    }

    /**
     * Deletes each listed file that still exists but leaves the list unchanged. Callers clear it
     * themselves when needed.
     */
    private void deleteListRecord(List list) {
        for (int i = 0; i < list.size(); i++) {
            File sourceFile = new File((String) list.get(i)); // 源文件
            if (sourceFile.exists()) {
                sourceFile.delete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the tick chain and releases any active recorder before deleting the segment files.
        // The merged file at recordPath is not deleted here.
        handler.removeCallbacksAndMessages(null);
        stopRecord();
        deleteListRecord(recordPathList);
    }

    /**
     * True while a recorded segment is not yet in the merged file: each new segment sets it and
     * each merge clears it.
     */
    boolean isSend = true;
    /**
     * Key returned by QiniuUtil for the uploaded file and the URL built from it. Both are set only
     * in the token response handler.
     */
    String fileKey = null;
    String recordUrl = null;
}
