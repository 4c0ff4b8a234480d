/*
 * Runs an editor where the user types text and inserts pictures from the camera or the gallery,
 * then posts the text to the server. A picked or taken image is decoded, scaled to fit the editor,
 * and uploaded with a token fetched from the server; the returned URL is inserted on its own line,
 * covered by an ImageSpan showing the bitmap. imageFilePath carries the chosen file from takePhoto
 * and onActivityResult into the upload callback, and it is kept across activity recreation.
 * Sending splits the text into lines, records the first image URL, reads the ids from the
 * launching intent, and posts the raw editor text; on success the activity closes and may open
 * InterViewActivity.
 */
package com.cynezo.app.newclassrooms.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppConfig;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import rx.Observer;

/**
 *
 * 富文本编辑器,文本编辑为主,插图为辅
 *
 * 功能：1、显示图文混排的图文
 *      2、发布,提交内容
 */
public class InterTextActivity extends BaseActivity{

    private String TAG = getClass().getSimpleName();
    @Bind(R.id.edit_tea_back)
    ImageView editTeaBack;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.edit_send)
    RelativeLayout editSend;
    @Bind(R.id.editable_et)
    EditText editableEt;
    @Bind(R.id.editable_tv)
    TextView editableTv;
    @Bind(R.id.triangle_down)
    ImageView triangleDown;
    @Bind(R.id.editable_iv)
    ImageView editableIv;
    /**
     * Path of the image being captured or picked. It is set before the camera starts or when a
     * gallery result arrives, read by the upload callback, and cleared after each successful token
     * response.
     */
    private String imageFilePath;
    @Bind(R.id.editable_ll)
    LinearLayout editable_ll;
    @Bind(R.id.editable_sv)
    ScrollView editable_sv;
    String contract_id;
    String discuss_id;
    String isdismiss;
    String fileKey = null;
    /**
     * URL of the last uploaded image; setBitmap2Edit writes it into the text under the image span,
     * so it is what the server receives for that picture.
     */
    String avatarUrl = null;
    /**
     * Touch positions used by the scroll view listener to tell a tap from a drag: downP is set on
     * press, curP on every event.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();
    /**
     * Progress dialog shown when sending starts and dismissed in the request's onFinish, which
     * runs after both success and failure.
     */
    private ProgressDialog pd;
    String types;
    /**
     * First line starting with the image bucket prefix; isFirst turns false once it is found, so
     * later sends in the same activity keep the earlier value.
     */
    String firstUrl;
    boolean isFirst = true;

    @Override
    public int getLayoutId() {
        return R.layout.editable_view;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed, so the target path must survive
        // recreation for onActivityResult to find the photo.
        outState.putString("imageFilePath", imageFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageFilePath = savedInstanceState.getString("imageFilePath");
    }
    /**
     * 选择图片来源的对话框
     *
     */
    public void buildDialog() {
        //. 底部弹出框
        new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                takePhoto();
                            }
                        })
                .addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                                // The request code sends the picked image to the gallery branch of
                                // onActivityResult.
                                startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
                            }
                        })
                .show();
    }
    //拍照
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    //选择相册
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    //裁剪
    public static final int CROP_PHOTO = 3;
    //拍照
    public void takePhoto() {
        // Capture needs mounted external storage for the output file; otherwise only a toast is
        // shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String takePath = AppConfig.DEFAULT_SAVE_IMAGE_PATH;
            // 指定下相机拍照后照片的存储路径
            File fileDir = new File(takePath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // A millisecond timestamp name gives each capture its own file in the save directory.
            File outFile = new File(fileDir, System.currentTimeMillis() + ".jpg");
            outFile.getParentFile().mkdirs();
            // The path is stored before the camera starts because, with EXTRA_OUTPUT set,
            // onActivityResult rebuilds the photo's Uri from this field rather than from the
            // result intent.
            imageFilePath = outFile.getAbsolutePath();
            Uri outFileUri;
            //7.0及以上使用FileProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outFileUri = FileProvider.getUriForFile(this, "com.cynezo.app", outFile);
            } else {
                outFileUri = Uri.fromFile(outFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outFileUri);
            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Inserts the bitmap only if the token, the file path and the resulting file location are all
     * non-empty. A failed token request shows a toast, and any other gap skips insertion without a
     * message.
     */
    public void getImageUploadToken(final Bitmap mBitmap) {
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                AppContext.showToast("上传图片失败");
            }
            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                JSONObject data = JSON.parseObject(responseString);
                if (data != null) {
                    String uploadToken = data.getString("upload_token");
                    if (!StringUtils.isEmpty(uploadToken)) {

                        if (!StringUtils.isEmpty(imageFilePath)) {
                            fileKey = QiniuUtil.getInstance().uploadImg(imageFilePath, uploadToken);
                            avatarUrl = QiniuUtil.getInstance().getFileLocation(fileKey);
                            if (!StringUtils.isEmpty(avatarUrl)) {
                                    setBitmap2Edit(mBitmap);
                            }
                        }
                    }
                }
                // Cleared after every successful response, even when nothing was inserted, so a
                // stale path is not reused; a failed token request leaves it set.
                imageFilePath=null;
            }
        });
    }

    /*
    *  拍照或从相册获取图片后上传并插入
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch uses the stored path, since the result intent may carry no data when
        // an output Uri was supplied.
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            Uri curUri = Uri.fromFile(new File(imageFilePath));
            Bitmap mBitmap = getBitmap(curUri);
            getRealFilePath(getApplicationContext(), curUri);
            getImageUploadToken(mBitmap);
        } else if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            Uri imageUri = data.getData();
            Bitmap mBitmap = getBitmap(imageUri);
            // The gallery branch resolves a file path from the returned Uri; if that gives null,
            // the upload callback skips insertion.
            imageFilePath = getRealFilePath(getApplicationContext(), imageUri);
            getImageUploadToken(mBitmap);
        }
    }

    /**
     * 根据Uri获取路径
     *
     * @param context 上下文对象
     * @param uri     资源Uri
     * @return 如果Uri对应的资源为文件时，返回文件路径；否则返回null
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or the column was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * The stream is closed in finally even if decoding fails. Any exception, including a null
     * bitmap from decoding, is swallowed, so the caller gets the unscaled bitmap or null;
     * setBitmap2Edit turns null into a toast.
     */
    public Bitmap getBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            InputStream in = this.getContentResolver()
                    .openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            try {
                WindowManager wm = (WindowManager) this
                        .getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                // The test uses the screen width, but resizeImage scales to the EditText width, so
                // an image wider than the editor yet narrower than the screen keeps its size.
                if (bitmap.getWidth() > width) {
                    bitmap = resizeImage(bitmap);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Wraps the URL as "\n" + url + "\n" and spans from index 1 to the end, so the image covers
     * the URL and its trailing newline. For a 30-character URL the string is 32 long and the span
     * is [1, 32). The URL stays in the text, which is how getSendContent later finds it.
     */
    public void setBitmap2Edit(Bitmap bitmap) {
        if (bitmap != null) {
            ImageSpan imgSpan = new ImageSpan(this, bitmap);
            String text = avatarUrl;
            SpannableString spanStr = new SpannableString("\n" + text + "\n");
            spanStr.setSpan(imgSpan, 1, text.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            /*光标插入模式*/
            int index = editableEt.getSelectionStart();
            Editable editable = editableEt.getEditableText();
            // No cursor (-1) or a cursor at or past the end appends; otherwise the image goes in
            // at the cursor.
            if (index < 0 || index >= editable.length()) {
                editable.append(spanStr);
            } else {
                editable.insert(index, spanStr);
            }
        } else {
            Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调整图片大小
     */
    private Bitmap resizeImage(Bitmap bitmap) {
        int w = editableEt.getWidth();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleWidth = ((float) w / width);
        // Both axes use the EditText width ratio, so the aspect ratio is kept. A 2000x1500 bitmap
        // with a 1000 px EditText becomes 1000x750. If the EditText is not laid out yet, its width
        // is 0 and createBitmap throws; getBitmap's catch then keeps the unscaled bitmap.
        matrix.postScale(scaleWidth, scaleWidth);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    @Override
    public void initView() {
        // A press and release at exactly the same coordinates counts as a tap: it opens the
        // keyboard for the editor and consumes the event. Any movement returns false, so the
        // scroll view still scrolls.
        button.setText("发表回答");
        editable_sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                curP.x = event.getX();
                curP.y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downP.x = event.getX();
                        downP.y = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (downP.x == curP.x && downP.y == curP.y) {
                            showSoftKeyboard(editableEt);
                            return true;
                        }
                        break;
                }
                return false;

            }
        });
    }

    // 隐藏键盘
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of triangleDown identifies this activity's window to the input method
        // manager.
        imm.hideSoftInputFromWindow(triangleDown.getWindowToken(), 0);
    }

    // 显示键盘
    public void showSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    @OnClick({R.id.edit_tea_back,R.id.edit_send, R.id.editable_et, R.id.editable_tv, R.id.triangle_down, R.id.editable_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_tea_back:
                finish();
                break;
            case R.id.edit_send:
                // The first tap shows the dialog and sends at once. It then subscribes RxView
                // clicks on editSend, which installs its own click listener, so later taps go to
                // onNext and only the first tap in each 2-second window sends again.
                pd= ProgressDialog.show(InterTextActivity.this, "", "发布中...");
                pd.show();
                getSendContent();
                // 2秒钟内按钮点击使用第一次的点击事件
                RxView.clicks(editSend).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "onCompleted: " );
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " );
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Log.e(TAG, "onNext: " );
                        pd= ProgressDialog.show(InterTextActivity.this, "", "发布中...");
                        pd.show();
                        getSendContent();
                    }
                });
                break;
            case R.id.editable_et:
                showSoftKeyboard(editableEt);
                break;
            case R.id.editable_tv:
                showSoftKeyboard(editableEt);
                break;
            case R.id.triangle_down:
                hideSoftKeyboard();
                break;
            case R.id.editable_iv:
                hideSoftKeyboard();
                // The keyboard is hidden first so the action sheet is not covered by it.
                buildDialog();
                break;
            default:
                break;
        }
    }

    private void getSendContent(){
        hideSoftKeyboard();
        String content = editableEt.getText().toString();
        String[] lines = content.split("\n");
        try {
            JSONArray list = new JSONArray();
            for (String s : lines) {
                if (s.startsWith("http://imagebucket") && isFirst) {
                    firstUrl = s;
                    isFirst = false;
                }
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                if (s.contains("http://imagebucket.example/")) {
                    jsonObject.put("titleImage", s);
                } else {
                    jsonObject.put("title", s);
                }
                list.put(jsonObject);
            }
            sendDiscuss(list.toString());
        } catch (Exception e) {

        }
    }


    /**
     * The ids are read from the launching intent on each send. The request posts the full editor
     * text, image URLs included, with "1" and two empty strings as the other arguments.
     */
    public void sendDiscuss(final String list) {
        Intent intent = getIntent();
        contract_id = intent.getStringExtra("contract_id");
        discuss_id = intent.getStringExtra("discuss_id");
        isdismiss = intent.getStringExtra("isdismiss");
        types=intent.getStringExtra("type");
        getType(list);
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                pd.dismiss();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ToastUtils.showToast(getApplicationContext(),"发表成功!");
                finish();
                // After finish, InterViewActivity opens with the same ids and type unless the
                // launcher passed isdismiss "1".
                if (!isdismiss.equals("1")){
                    InterViewActivity.getIn(InterTextActivity.this,discuss_id,contract_id,types);
                }
            }
        };
        CyneZoApi.InterInfos(contract_id, discuss_id, "1", editableEt.getText().toString(), "", "", textHttpResponseHandler);
    }

    /**
     * Maps state to a code: "1" when no image URL was seen, otherwise "3" for an empty list string
     * and "4" for a non-empty one; for example, firstUrl set with list "[{...}]" gives "4".
     */
    private String getType(String list) {
        if (TextUtils.isEmpty(firstUrl)) {//上传为空的时候
            return "1";
        } else {//上传不为空 有没有list
            if (TextUtils.isEmpty(list)) {
                return "3";
            } else {
                return "4";
            }
        }
    }

}
