/*
 * Lets the user answer a question with a voice recording that can be paused and resumed, replayed,
 * discarded and submitted. Each resume starts a new AMR segment file on external storage.
 * recordPathList collects these files, and getInputCollection joins them into recordPath before
 * replay or submit. A Handler ticks once a second while isRecording is set, adding to recordTime
 * and pausing the recording after 300 seconds. Submitting fetches an upload token through
 * textHttpResponseHandler, uploads the merged file with QiniuUtil, then sends the file location
 * and duration to the server. changeRecordState is the only path that starts, pauses or fully
 * resets a recording.
 */
package com.cynezo.app.company;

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
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsResultAction;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SpUtils;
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

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 给企业回答语音问题页面
 */
public class ComAnswerQuestionActivity extends BaseActivity implements View.OnClickListener, RecordButtonUtil.OnPlayListener {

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
  @Bind(R.id.recore_time)  //累计时长
          TextView recoreTime;
  @Bind(R.id.dicuss_ll)
          LinearLayout dicussll;
  @Bind(R.id.linear_audition)
          LinearLayout linearAudition;
  @Bind(R.id.ll_answer)
          LinearLayout ll_answer;

  /**
   * Non-null only between a successful startRecord and the next stopRecord.
   */
  private MediaRecorder mRecorder;                    //录音类
  private RecordButtonUtil mRecordUtil;
  private UnAnswerQuestion bean;  //上层传递过来的问题对象
  private Window window;
  private boolean isRecording = false;   // 正在录音
  /**
   * Set to true only inside stopRecord and never set back to false.
   */
  private boolean canClick = false;    //设置完成按钮和取消按钮可点击
  private ProgressDialog pd;
  private final String RECORD_FORMAT = ".amr";
  /**
   * Segment files in recording order. It is cleared on reset and on destroy.
   */
  private List<String> recordPathList = new ArrayList<>();
  private int recordTime = 0; // 录音时间 单位秒
  private boolean isPlay = true;
  /**
   * Message 0 arrives one second after each setRecordTime call while recording. It refreshes the
   * label and re-arms the timer, so the count advances by one per cycle. At recordTime 301 the
   * check fails, and changeRecordState(true) pauses the recorder instead of re-arming.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          setTvState();
          //大于5分钟则停止录音
          if (recordTime <= 300) {
            setRecordTime();
          } else {
            changeRecordState(true);
            stopRecord();
          }
          break;
        default:
          break;
      }
    }
  };
  TextHttpResponseHandler textHttpResponseHandler;


  /**
   * Formats recordTime as minutes, an apostrophe, two-digit seconds and a double quote. For
   * example, 65 gives m=1 and s=5, so the text is 1'05"; 9 gives 09" with no minute part.
   */
  private void setTvState() {
    int m = recordTime / 60;
    int s = recordTime % 60;
    String text = "";
    if (m == 0) {
      if (s < 10) {
        text = "0" + s + "\"";
      } else {
        text = s + "\"";
      }
    } else {
      if (s < 10) {
        text = m + "'" + "0" + s + "\"";
      } else {
        text = m + "'" + s + "\"";
      }
    }
    tvState.setText(text);
  }


  /**
   * Uses the same split as setTvState but with 分 and 秒 units for the confirmation text. For
   * example, 65 yields 1分05秒 and 42 yields 42秒.
   */
  private String getTvStateStr() {
    String text = "";
    int m = recordTime / 60;
    int s = recordTime % 60;
    if (m == 0) {
      if (s < 10) {
        text = 0 + "" + s + "秒";
      } else {
        text = s + "秒";
      }
    } else {
      if (s < 10) {
        text = m + "分" + 0 + s + "秒";
      } else {
        text = m + "分" + s + "秒";
      }
    }
    return text;
  }

  @Override
  public void starPlay() {

  }

  @Override
  public void stopPlay() {
    // Called by the shared RecordButtonUtil when playback ends. Passing the current isPlay flips
    // both the replay image and the flag back.
    isStartPlay(isPlay);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_answer_question_com;
  }

  /**
   * @param context 上下文
   */
  public static void getIn(Context context, UnAnswerQuestion ansBean, String answerId) {
    // The id string stored here is read again in uploadRecordUrlToServer and sent with the answer.
    Intent intent = new Intent(context, ComAnswerQuestionActivity.class);
    intent.putExtra("question", ansBean);//问题对象
    intent.putExtra("id", answerId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // recordPath is the merged output file, audio_record.amr at the root of external storage. It
    // is rebuilt to the same path after each reset.
    recordPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    recordPath = recordPath + "/audio_record" + RECORD_FORMAT;

    btnBack.setOnClickListener(this);  //返回
    tvCancel.setOnClickListener(this);           //取消
    tvConfirm.setOnClickListener(this);     //录音完成
    ivRecord.setOnClickListener(this);        //开始录音
    tvDelete.setOnClickListener(this);          //删除
    tvSubmit.setOnClickListener(this);         //提交
    ivRecordBg.setOnClickListener(this);
    ivHeader.setOnClickListener(this);
    // The recorder-player is an app-wide instance, so registering this listener routes its
    // stopPlay callback here.
    mRecordUtil = AppContext.getInstance().getRecordButtonUtil();
    mRecordUtil.setOnPlayListener(this);
  }

  public static int dip2px(Context context, float dpValue) {
    float scale = context.getResources().getDisplayMetrics().density;
    // Rounds to the nearest pixel. With density 2.0, 200dp gives 400.5, which is truncated to 400.
    return (int) (dpValue * scale + 0.5f);
  }

  @Override
  protected void initData() {
    super.initData();
    // Everything below assumes getAskInfo has at least one entry and that getAskTime is a numeric
    // string.
    bean = (UnAnswerQuestion) getIntent().getSerializableExtra("question");
    if (bean != null) {
      tvDesc.setText(bean.getAskDesc());
      tvPoints.setText(bean.getAskPoints() + "分");
      tvUserName.setText(bean.getAskInfo().get(0).getNickname());
      // A description longer than 240 characters caps the answer area at 200dp height.
      if (bean.getAskDesc().length() > 240) {
        ViewGroup.LayoutParams lp = ll_answer.getLayoutParams();
        lp.height = dip2px(ComAnswerQuestionActivity.this, 200);
        ll_answer.setLayoutParams(lp);
      }
      // askTime is in seconds, hence the multiplication by 1000 for the millisecond API. Dashes in
      // the formatted date are then shown as slashes.
      String askTime = DateUtils.formatDateTime(this, Long.parseLong(bean.getAskTime()) * 1000, DateUtils.FORMAT_ABBREV_ALL);
      tvAskTime.setText(askTime.replace("-", "/"));
      Glide.with(this)//使用Glide加载图片
              .load(bean.getAskInfo().get(0).getAvatar())   //图片地址，本地或网络图片都可以
              .error(R.drawable.ic_launcher) //加载失败时显示的图片
              .placeholder(R.drawable.ic_launcher)
              .bitmapTransform(new CropCircleTransformation(this))
              .into(ivHeader);         //需要显示到的地方
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_back_close:
        finish();
        break;
      case R.id.tv_cancel:
        // Cancel does nothing until stopRecord has run at least once.
        if (!canClick) {
          return;
        }
        changeRecordState(false);
        break;

      case R.id.linear_audition:
        break;

      case R.id.iv_layout_cr_record_bg:  //再次试听
        // Segments are merged into recordPath first, so playback covers the whole answer. The play
        // image is then flipped through isStartPlay.
        getInputCollection(recordPathList, recordPath);
        mRecordUtil.setAudioPath(recordPath);
        mRecordUtil.startPlay();//播放音频的方法
        isStartPlay(isPlay);
        break;

      case R.id.text_delete:
        // Returns to the recording panel and resets everything through changeRecordState(false),
        // which deletes the segments and the merged file.
        dicussll.setVisibility(View.VISIBLE);
        linearAudition.setVisibility(View.GONE);
        changeRecordState(false);
        break;

      case R.id.iv_record:
        // RxPermissions emits true only when all three permissions are granted. Only then does the
        // recording toggle.
        new RxPermissions(ComAnswerQuestionActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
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

      case R.id.tv_confirm:
        //录音完成
        if (!canClick) {
          return;
        }
        // Shows the total duration and switches to the replay and submit panel. This step does not
        // stop the recorder itself.
        recoreTime.setText("录音时长为" + getTvStateStr());
        dicussll.setVisibility(View.GONE);
        linearAudition.setVisibility(View.VISIBLE);
        break;

      case R.id.text_submit:  //将文件提交录音
        // At least 2 counted seconds are required; with recordTime 0 or 1 nothing is sent.
        if (recordTime <= 1) {
          return;
        }
        // isSend stays true throughout this class, so the segments are re-merged before every
        // upload.
        if (isSend) {
          getInputCollection(recordPathList, recordPath);
        }
        // The dialog is dismissed by the token handler on any failed or incomplete step, or by
        // onFinish of the server request.
        pd = ProgressDialog.show(ComAnswerQuestionActivity.this, "", "提交录音中...");
        pd.show();
        /**
         * 进行TextHttpResponseHandler上传
         */
        uploadRecordToQiniu();
        break;
      case R.id.tv_answer_state:
        finish();
        break;
      default:
        break;
    }
  }

  //将录好的语音，上传到七牛上
  boolean isSend = true;

  private void uploadRecordToQiniu() {
    // Only requests the upload token; the file upload and the server call happen in
    // textHttpResponseHandler.onSuccess.
    CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
  }

  String fileKey = null;
  String recordUrl = null;


  private void uploadRecordUrlToServer(String recordUrl) {
    // The question and answer ids go through Integer.valueOf, so non-numeric values throw
    // NumberFormatException. The request also carries the uploaded file location, the duration in
    // seconds and the id extra from getIn.
    CyneZoApi.answerQuestionCom(
            Integer.valueOf(bean.getId()),
            Integer.valueOf(bean.getAnswerId()),
            recordUrl,
            recordTime,
            getIntent().getStringExtra("id"),
            new TextHttpResponseHandler() {
              @Override
              public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
              }

              @Override
              public void onFinish() {
                super.onFinish();
                pd.dismiss();
              }

              @Override
              public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Stores two refresh flags as true in preferences before closing the screen.
                SpUtils.saveBoolean(ComAnswerQuestionActivity.this, "AnswerRefresh", true);
                SpUtils.saveBoolean(ComAnswerQuestionActivity.this, "isRefreshCompany", true);
                finish();
              }
            });
  }

  {
    // Built in an instance initializer, so it exists before any click. onSuccess reads
    // upload_token from the JSON body. If both the token and recordPath are non-empty, it uploads
    // recordPath and forwards the resulting location to uploadRecordUrlToServer.
    textHttpResponseHandler = new TextHttpResponseHandler() {
      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        AppContext.showToast("上传录音文件失败");
        pd.dismiss();
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, String responseString) {
        JSONObject json = JSON.parseObject(responseString);
        if (json != null) {
          String token = json.getString("upload_token");
          if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(recordPath)) {
            fileKey = QiniuUtil.getInstance().uploadRecord(recordPath, token);
            //返回七牛云的地址
            recordUrl = QiniuUtil.getInstance().getFileLocation(fileKey);
            uploadRecordUrlToServer(recordUrl);
          } else {
            pd.dismiss();
          }
        } else {
          pd.dismiss();
        }
      }
    };
  }

  /**
   * With record true, it toggles between starting a new segment and pausing the current one. With
   * record false, it stops any recording, deletes every segment and the merged file, zeroes
   * recordTime and restores the idle UI.
   */
  private void changeRecordState(boolean record) { //是否点击了录音
    if (record) {
      tvConfirm.setTextColor(getResources().getColor(R.color.blue));
      if (isRecording) {  //结束录
        // Removing pending callbacks drops the next one-second tick, so recordTime stops at its
        // current value.
        handler.removeCallbacksAndMessages(null);
        stopRecord();
        ivRecord.setImageResource(R.drawable.continues);
        isRecording = false;
        setTvState();
      } else {  //开始录
        startRecord();
        // startRecord leaves mRecorder null when prepare fails. Returning here keeps isRecording
        // false and the timer unarmed.
        if (mRecorder == null) {
          return;
        }
        ivRecord.setImageResource(R.drawable.pause);
        isRecording = true;
        setRecordTime();
        tvConfirm.setTextColor(getResources().getColor(R.color.black_alpha_64));
        tvState.setBackground(getResources().getDrawable(R.drawable.shape_topic_class_bottom_true));
        tvState.setTextColor(getResources().getColor(R.color.white));
      }

    } else {//取消或删除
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
      FileUtil.deleteFile(recordPath);
      deleteListRecord(recordPathList);
      recordPathList.clear();
      recordTime = 0;
      tvConfirm.setTextColor(getResources().getColor(R.color.black_alpha_64));
      // recordPath is restored to the default path, so later merges write there again.
      recordPath = Environment.getExternalStorageDirectory().getAbsolutePath();
      recordPath = recordPath + "/audio_record" + RECORD_FORMAT;
    }
  }


  /**
   * 是否开始播放
   *
   * @param is
   */
  public void isStartPlay(boolean is) {
    // Passing true shows answer_record_play and sets isPlay to false; passing false does the
    // reverse. Because of this, stopPlay calling isStartPlay(isPlay) undoes the last call.
    ivRecordBg.setImageResource(is ? R.drawable.answer_record_play : R.drawable.answer_record_pause);
    if (is) {
      isPlay = false;
    } else {
      isPlay = true;
    }
  }


  /**
   * 开始录音
   */
  private void startRecord() {
    // Each start writes to a new file named by the current millisecond time. The path is appended
    // to recordPathList so the segments can be joined in recording order.
    String save_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + RECORD_FORMAT;
    recordPathList.add(save_path);

    mRecorder = new MediaRecorder();
    mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);  //从麦克风源进行录音
    mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);  //设置输出格式
    mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);   //设置编码格式
    mRecorder.setOutputFile(save_path);   //设置输出

    try {
      mRecorder.prepare();
    } catch (IOException e) {
      e.printStackTrace();
      // On prepare failure, the recorder is released and its path removed from the list, so that
      // file is never merged.
      mRecorder.release();
      mRecorder = null;
      recordPathList.remove(save_path);
      return;
    }
    mRecorder.start();
  }

  private void stopRecord() {
    // canClick and the button colours are set before the null check, so they change even when no
    // recorder is active, for example when called from onPause.
    canClick = true;
    tvCancel.setTextColor(getResources().getColor(R.color.common_black));
    tvConfirm.setTextColor(getResources().getColor(R.color.blue));
    if (mRecorder == null) {
      return;
    }
    try {
      // MediaRecorder.stop throws RuntimeException when no valid data was captured, such as
      // stopping right after start. The exception is caught so that release still runs.
      mRecorder.stop();
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    mRecorder.release();
    mRecorder = null;
  }


  private void setRecordTime() { //设置时间
    // Schedules a single tick one second later. The tick counts only if recording is still on, and
    // handleMessage re-arms the next one.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (isRecording) {
          recordTime = recordTime + 1;
          Message msg = handler.obtainMessage();
          msg.what = 0;
          handler.sendMessage(msg);
        }
      }
    }, 1000);
  }

  /**
   * Set in onCreate, then reset in changeRecordState(false) and onDestroy.
   */
  private String recordPath;

  /**
   * Writes all segment files in list order into savePath, replacing its contents. The first
   * segment is copied whole and each later one from its seventh byte onward. For example, segments
   * of 100 and 50 bytes give 100 + 44 = 144 bytes.
   */
  private void getInputCollection(List list, String savePath) {
    File file = new File(savePath);
    if (!file.exists()) {
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
    } catch (IOException e) {
      e.printStackTrace();
    }

    for (int i = 0; i < list.size(); i++) {
      File f = new File((String) list.get(i));
      System.out.println("添加文件长度：" + f.length());
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(f);
        // Each read writes only the bytes it got, so an empty segment adds nothing.
        byte[] buffer = new byte[1024];
        int length;
        if (i == 0) {
          while ((length = fis.read(buffer)) != -1) {
            fos.write(buffer, 0, length);
          }
        } else {
          //从第二个文件开始，都从第6个字节开始拷贝，跳过前六个字节，[6]可以当做一个空数据格式，空数据
          fis.skip(6);
          while ((length = fis.read(buffer)) != -1) {
            fos.write(buffer, 0, length);
          }
        }
        fos.flush();
        System.out.println("合成文件长度：" + file.length());
      } catch (Exception e) {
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
  }


  /**
   * Deletes each listed file that still exists; the callers clear the list themselves.
   */
  private void deleteListRecord(List list) {
    for (int i = 0; i < list.size(); i++) {
      File f = new File((String) list.get(i));
      if (f.exists()) {
        f.delete();
      }
    }

  }


  @TargetApi(23)
  private void requestPermissions() {
    // Asks for the manifest's permissions. Both result callbacks are empty, so the outcome is not
    // acted on here.
    PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this,

            new PermissionsResultAction() {

              @Override
              public void onGranted() {

              }

              @Override
              public void onDenied(String permission) {

              }
            });
  }

  @Override
  protected void onResume() {
    super.onResume();
    window = getWindow();
    // Keeps the screen on while this screen is visible; onPause clears the flag again.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }


  @Override
  protected void onPause() {
    super.onPause();
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Leaving the screen pauses an active recording through the normal toggle, so its segment is
    // kept. Otherwise stopRecord is still called.
    if (isRecording) {
      changeRecordState(true);
    } else {
      stopRecord();
    }
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Forwards permission results to PermissionsManager, which requestPermissions uses.
    PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Segment files are deleted on exit, but the merged file at recordPath is not deleted here.
    deleteListRecord(recordPathList);
    recordPathList.clear();
    recordTime = 0;
    recordPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    recordPath = recordPath + "/audio_record" + RECORD_FORMAT;
  }
}
