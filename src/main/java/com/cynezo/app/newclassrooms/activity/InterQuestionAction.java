/*
 * Records a spoken answer as one or more AMR segments, lets the user listen back, then uploads the
 * joined audio and posts its URL with the duration. Each start of recording opens a new
 * timestamped segment file listed in recordPathList, and each pause stops and releases the
 * MediaRecorder. A Handler counts recordTime in seconds while recording. Before playback or
 * submit, getInputCollection joins the segments into the single file at recordPath. Submitting
 * fetches an upload token, uploads through QiniuUtil and sends the resulting URL, recordTime and
 * the intent ids through CyneZoApi. changeRecordState(false) is the reset path: it stops
 * everything, deletes every file and zeroes the state.
 */
package com.cynezo.app.newclassrooms.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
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

/**
 * Serves as its own click handler and as the play listener of the shared RecordButtonUtil, whose
 * stopPlay callback flips the playback icon back.
 */
public class InterQuestionAction extends Activity implements View.OnClickListener, RecordButtonUtil.OnPlayListener {
    TextView tvCancel;
    TextView tvConfirm, tvState;
    TextView recoreTime, tvDelete, tvSubmit;
    ImageView ivRecordBg;
    ImageView ivRecord;
    LinearLayout dicussll, linearAudition;
    private ProgressDialog pd;///创建进度条
    /**
     * True only between a successful startRecord and the next stop; the one-second tick checks it,
     * so a tick still pending after a pause adds no time.
     */
    private boolean isRecording = false;
    private RecordButtonUtil mRecordUtil;
    private MediaRecorder mRecorder;
    /**
     * Stays false until stopRecord has run once; it gates the confirm button and decides whether
     * cancel leaves for ToPicPopupWindow or only resets or finishes.
     */
    private boolean canClick = false;
    private final String RECORD_FORMAT = ".amr";
    /**
     * Path of the joined output file, kept apart from the per-segment files in recordPathList,
     * which are named by timestamp.
     */
    private String recordPath;
    private List<String> recordPathList = new ArrayList<>();
    private Window window;

    /**
     * Whole seconds recorded across all segments since the last reset; sent to the server as a
     * string.
     */
    private int recordTime = 0;
    /**
     * Toggled by every isStartPlay call; false means playback was started and not yet reported
     * stopped, which changeRecordState(false) uses to stop the player.
     */
    private boolean isPlay = true;
    private String TAG = "DiscussQuestionActivity";
    /**
     * Read from the launching intent as strings; contract_id and discuss_id go to the server,
     * while type and isdismiss decide the screen opened after a successful submit.
     */
    private String contract_id, discuss_id, type, isdismiss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_answer_question);
        // Stretches the window to full width while keeping its height to the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
        // The joined-file path must exist before any click can trigger a join or playback.
        recordPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        recordPath += "/audio_record" + RECORD_FORMAT;
        initListener();
        // The helper comes from AppContext rather than being created here, so this activity
        // registers itself as its listener.
        mRecordUtil = AppContext.getInstance().getRecordButtonUtil();
        mRecordUtil.setOnPlayListener(this);
        Intent intent = getIntent();
        contract_id = intent.getStringExtra("contract_id");
        discuss_id = intent.getStringExtra("discuss_id");
        type = intent.getStringExtra("type");
        isdismiss = intent.getStringExtra("isdismiss");
    }
    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        ivRecordBg.setOnClickListener(this);
        linearAudition.setOnClickListener(this);
        dicussll.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        tvState.setOnClickListener(this);
    }

    @SuppressLint("CutPasteId")
    private void initView() {
        tvCancel = (TextView) this.findViewById(R.id.tv_cancel);
        recoreTime = this.findViewById(R.id.recore_time);
        tvDelete = this.findViewById(R.id.text_delete);
        tvSubmit = this.findViewById(R.id.text_submit);
        tvConfirm = (TextView) this.findViewById(R.id.tv_confirm);
        tvState = (TextView) this.findViewById(R.id.tv_answer_state);
        ivRecord = (ImageView) this.findViewById(R.id.iv_record);
        ivRecordBg = this.findViewById(R.id.iv_layout_cr_record_bg);
        dicussll = this.findViewById(R.id.dicuss_ll);
        linearAudition = this.findViewById(R.id.linear_audition);
    }


    /**
     * Splits recordTime into minutes and seconds, pads seconds below 10 with a zero and drops the
     * minute part at zero; e.g. 75 gives minute 1, second 15, shown as 1'15", and 7 gives 07".
     */
    private void setTvState() {
        int minute = recordTime / 60;
        int second = recordTime % 60;
        String recordStr;
        if (minute==0){
            if (second<10){
                recordStr = "0"+second+"\"";
            }else {
                recordStr = second+"\"";
            }
        }else {
            if (second<10){
                recordStr = minute+"'"+"0"+second+"\"";
            }else {
                recordStr = minute+"'"+second+"\"";
            }
        }
        tvState.setText(recordStr);
    }
    /**
     * Same split as setTvState but with unit characters for the confirm summary; e.g. 65 gives
     * 1分05秒 and 9 gives 09秒.
     */
    private String getTvStateStr() {
        int minute = recordTime / 60;
        int second = recordTime % 60;
        String recordStr;
        if (minute==0){
            if (second<10){
                recordStr = "0"+second+"秒";
            }else {
                recordStr = second+"秒";
            }
        }else {
            if (second<10){
                recordStr = minute+"分"+"0"+second+"秒";
            }else {
                recordStr = minute+"分"+second+"秒";
            }
        }
        return recordStr;
    }

    /**
     * 启动提问页面方法
     * @param context
     * @param question
     */
    public static void getIn(Context context, UnAnswerQuestion question) {
        // Starts DiscussQuestionActivity with the question under the "question" extra; putExtra
        // only accepts it because UnAnswerQuestion is Parcelable or Serializable.
        Intent intent = new Intent(context, DiscussQuestionActivity.class);
        intent.putExtra("question", question);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Before any stop, cancel discards and opens ToPicPopupWindow; afterwards, the
                // label that stopRecord sets means reset and stay, and any other label means reset
                // and close.
                if (!canClick) {
                    changeRecordState(false);
                    Intent intent = new Intent(this, ToPicPopupWindow.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (tvCancel.getText().equals("重置")) {
                        changeRecordState(false);
                    } else {
                        changeRecordState(false);
                        finish();
                    }
                }
                break;
            case R.id.iv_record:
                // RxPermissions.request emits one combined Boolean, true only when all three
                // permissions are granted, so recording starts only with storage and microphone
                // access.
                RxPermissions permissions=new RxPermissions(this);
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted){
                            // With true, changeRecordState toggles: it starts a segment when idle
                            // and pauses when recording.
                            changeRecordState(true);
                        }else {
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
            case R.id.tv_confirm:
                // Confirm works only after at least one stop; it swaps the recording panel for the
                // audition panel showing the total duration.
                if (!canClick)
                    return;
                recoreTime.setText("录音时长为"+getTvStateStr());
                dicussll.setVisibility(View.GONE);
                linearAudition.setVisibility(View.VISIBLE);
                break;
            case  R.id.tv_answer_state:
                finish();
                break;
            case R.id.iv_layout_cr_record_bg:
                // Segments are joined into recordPath before playing, so playback covers
                // everything recorded so far; isStartPlay then flips the icon.
                getInputCollection(recordPathList,recordPath);
                mRecordUtil.setAudioPath(recordPath);
                mRecordUtil.startPlay();
                isStartPlay(isPlay);
                break;
            case R.id.text_delete:
                // Returns to the recording panel and wipes all recordings and time through the
                // reset path.
                dicussll.setVisibility(View.VISIBLE);
                linearAudition.setVisibility(View.GONE);
                changeRecordState(false);
                break;
            case  R.id.text_submit:
                // Recordings of one second or less (recordTime 0 or 1) are ignored.
                if(recordTime<=1){
                    return;
                }
                // startRecord sets isSend and getInputCollection clears it, so the join is rebuilt
                // only when a segment was recorded after the last join; after an audition with
                // nothing new, the existing joined file is reused.
                if (isSend) {
                    getInputCollection(recordPathList, recordPath);
                }
                // ProgressDialog.show already displays the dialog; every ending of the upload
                // chain dismisses pd.
                pd = ProgressDialog.show(this, "", "提交录音中...");
                pd.show();
                uploadRecordToQiniu();
                break;

        }
    }
    /**
     * Shows the play drawable when given true and the pause drawable otherwise, and stores the
     * opposite value in isPlay.
     */
    public void isStartPlay(boolean play) {
        ivRecordBg.setImageResource(play ? R.drawable.answer_record_play : R.drawable.answer_record_pause);
        if (play) {
            isPlay = false;
        } else {
            isPlay = true;
        }
    }

    boolean isSend=true;
    /**
     * First step of the submit chain: token request, then file upload, then posting the URL to the
     * server.
     */
    private void uploadRecordToQiniu() {
        CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
    }

    String fileKey = null;
    String recordUrl=null;
    /**
     * Parses the token response; a null object or an empty token or path dismisses the dialog with
     * no message. uploadRecord returns the file key here, and getFileLocation turns it into the
     * URL sent on.
     */
    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            JSONObject object = JSON.parseObject(responseString);
            if (object==null) {
                pd.dismiss();
                return;
            }
            String upload_token = object.getString("upload_token");
            if (!StringUtils.isEmpty(upload_token)&&!StringUtils.isEmpty(recordPath)) {
                fileKey = QiniuUtil.getInstance().uploadRecord(recordPath,upload_token);
                recordUrl = QiniuUtil.getInstance().getFileLocation(fileKey);
                uploadRecordUrlToServer(recordUrl);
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

    /**
     * 提交到服务器
     */
    private void uploadRecordUrlToServer(String recordUrl) {
        // onFinish runs after success and after failure, so the dialog closes either way; failure
        // only passes the body to ErrorBeanUtil and leaves the screen open.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                pd.dismiss();//关闭进度条
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ToastUtils.showToast(getApplicationContext(),"发表成功!");
                finish();
                // Unless the intent passed isdismiss "1", a successful post also opens
                // InterViewActivity with the same ids and type.
                if (!isdismiss.equals("1")){
                    InterViewActivity.getIn(InterQuestionAction.this,discuss_id,contract_id,type);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        };
        // The duration goes as recordTime in whole seconds converted to a string.
        CyneZoApi.InterInfos(contract_id,discuss_id,"2","",recordUrl,recordTime+"",handler);
    }

    /**
     * With true, toggles between pausing and starting a segment; with false, stops recording and
     * playback and resets all state and files.
     */
    private void changeRecordState(boolean isOnClick) {
        if (isOnClick) {
            tvConfirm.setTextColor(getResources().getColor(R.color.blue));
            if (isRecording) {
                // Pending ticks are cancelled before stopping, so no second is counted after the
                // pause.
                handler.removeCallbacksAndMessages(null);
                stopRecord();
                ivRecord.setImageResource(com.cynezo.app.R.drawable.continues);
                isRecording = false;
                setTvState();
            } else {
                startRecord();
                // startRecord leaves mRecorder null when prepare failed, so the UI stays in its
                // idle state.
                if (mRecorder == null) {
                    return;
                }
                ivRecord.setImageResource(com.cynezo.app.R.drawable.pause);
                isRecording = true;
                // Schedules the first one-second tick; each tick schedules the next through the
                // handler.
                setRecordTime();
                tvConfirm.setTextColor(getResources().getColor(R.color.black_alpha_64));
                tvState.setBackground(getResources().getDrawable(R.drawable
                        .shape_topic_class_bottom_true));
                tvState.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            // Playback is stopped only when isPlay shows it was started.
            if (!isPlay) {
                mRecordUtil.stopPlay();
            }
            stopRecord();
            isRecording = false;
            handler.removeCallbacksAndMessages(null);
            tvCancel.setText("取消");
            ivRecord.setImageResource(com.cynezo.app.R.drawable.continues);
            tvState.setText(R.string.wait_answer);
            tvState.setTextColor(getResources().getColor(R.color.black_alpha_64));
            tvState.setBackground(getResources().getDrawable(R.drawable
                    .shape_topic_class_bottom));
            // Deletes the joined file and every segment, then points recordPath back at the same
            // joined-file location.
            FileUtil.deleteFile(recordPath);
            deleteListRecord(recordPathList);
            recordTime = 0;
            recordPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            recordPath += "/audio_record" + RECORD_FORMAT;
            recordPathList.clear();
            tvConfirm.setTextColor(getResources().getColor(R.color.black_alpha_64));
        }
    }

    @Override
    public void starPlay() {
    }

    @Override
    public void stopPlay() {
        // After a start, isPlay is false, so this call shows the pause drawable and sets isPlay
        // back to true.
        isStartPlay(isPlay);
    }
    /**
     * Each segment gets a new file named by the current milliseconds; the path is listed before
     * prepare and removed again if prepare throws, so the list holds only segments that started.
     * The local recordPath shadows the field, which stays the joined-output path.
     */
    private void startRecord() {
        String pathDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String recordPath = "/" + String.valueOf(System.currentTimeMillis())
                + RECORD_FORMAT;
        String path = pathDir + recordPath;
        recordPathList.add(path);
        isSend = true;
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // AMR_NB output matches RECORD_FORMAT and the fixed header that getInputCollection skips
        // on later segments.
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(path);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            recordPathList.remove(path);
            return;
        }
        mRecorder.start();

    }

    /**
     * Always updates the labels and sets canClick, even when no recorder is active.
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
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, e.g.
            // on a stop right after start; the recorder is still released.
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Release and null, so the next startRecord builds a fresh MediaRecorder.
        mRecorder.release();
        mRecorder = null;
    }

    private void setRecordTime() {
        // Runs one second later; if still recording it adds a second and sends message 0, whose
        // handler reschedules. The chain ends when isRecording is false or the callbacks are
        // removed.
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

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setTvState();
                    // Keeps ticking while recordTime is at most 300; when a tick makes it 301,
                    // changeRecordState(true) sees isRecording and pauses, and the following
                    // stopRecord finds mRecorder null and only repeats the label updates.
                    if (recordTime <= 300) {
                        setRecordTime();
                    }else {
                        changeRecordState(true);
                        stopRecord();
                    }
                    break;
            }
        }
    };
    /**
     * Overwrites outfile, because FileOutputStream opens without append, with the segments in list
     * order, which is recording order. isSend is cleared at the end even when a segment failed to
     * copy.
     */
    private void getInputCollection(List list,String outfile) {
            File outfileFile=new File(outfile);
            if(!outfileFile.exists()){
                try {
                    outfileFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fileOutputStream=null;
            try {
                fileOutputStream=new FileOutputStream(outfileFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (int i=0;i<list.size();i++) {
                File infile = new File((String)list.get(i));
                // Logs each segment's size and, after copying, the joined size, to show how the
                // join grows.
                System.out.println("添加文件长度："+infile.length());
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(infile);
                    // Each read writes only the bytes it got, so an empty segment adds nothing.
                    byte[] bytesRead = new byte[1024];
                    int bytes;
                    // every segment after the first skips its 6-byte AMR header
                    if(i==0){
                        while((bytes=fileInputStream.read(bytesRead))!=-1){
                            fileOutputStream.write(bytesRead,0,bytes);
                        }
                    }else{
                        fileInputStream.skip(6);
                        while((bytes=fileInputStream.read(bytesRead))!=-1){
                            fileOutputStream.write(bytesRead,0,bytes);
                        }
                    }
                    fileOutputStream.flush();
                    System.out.println("合成文件长度："+outfileFile.length());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
         isSend=false;
    }
    /**
     * Deletes each listed segment file that exists; the caller clears the list afterwards.
     */
    private void deleteListRecord(List<String> recordList) {
        for (int i = 0; i < recordList.size(); i++) {
            File file = new File(recordList.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @TargetApi(23)
    private void requestPermissions() {
        // Requests every permission declared in the manifest through PermissionsManager; both
        // result callbacks are empty.
        PermissionsManager.getInstance()
                .requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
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
        // Passes permission results to PermissionsManager so its pending actions are notified.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on only while in the foreground; window is stored here for onPause to
        // clear the flag.
        window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void onPause() {
        super.onPause();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch event that no view handled.
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: 销毁了");
        // Leaving the screen runs the reset path, so recordings never outlive the activity except
        // through an upload already made.
        changeRecordState(false);
    }
}
