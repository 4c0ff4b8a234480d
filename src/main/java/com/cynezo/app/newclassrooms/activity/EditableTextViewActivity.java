/*
 * Lets a user compose a discussion post that mixes lines of text with images and then publishes
 * it. An image comes from the camera or the gallery after runtime permissions are granted. It is
 * decoded and scaled to the editor width, uploaded with a token fetched from the API, and placed
 * in the EditText as an ImageSpan drawn over a line that holds its URL, so the plain text still
 * carries every image address. On send, the text is split into lines, and each line becomes a
 * title or titleImage JSON entry. The first image URL sets the post type, and the post goes to one
 * of two endpoints chosen by an intent extra. imageFilePath is shared between capture, result
 * handling and upload, and it is kept across activity recreation.
 */
package com.cynezo.app.newclassrooms.activity;

import android.Manifest;
import android.app.ProgressDialog;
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
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.cynezo.app.bean.DiscussTiBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;

import org.json.JSONArray;

/***
 * 富文本编辑框
 */
public class EditableTextViewActivity extends BaseActivity {
    private String TAG = this.getClass().getSimpleName();
    @Bind(R.id.editable_ll)
    LinearLayout editable_ll;
    @Bind(R.id.editable_sv)
    ScrollView editable_sv;
    @Bind(R.id.edit_tea_back)
    ImageView editTeaBack;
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
     * Set to the storage key returned by the upload and then turned into avatarUrl.
     */
    String fileKey = null;
    /**
     * URL of the most recent upload; setBitmap2Edit writes this text under the image span.
     */
    String avatarUrl = null;
    /**
     * First line of the sent text that starts with the storage base URL; it is reset on each send
     * and read by getType and sendDiscuss.
     */
    String firstUrl = null;
    String questionId = null;

    /**
     * Created when send is tapped and dismissed in the request's onFinish, which runs after both
     * success and failure.
     */
    private ProgressDialog pd;

    /**
     * Read from the launching intent on each send; it picks both the endpoint and what happens
     * after success.
     */
    private boolean isCompany;


    /**
     * 打开图片处理界面
     */
    public void buildDialog() {
        // The camera item goes through takePhoto; the gallery item starts a pick with request code
        // 2, the same value as SELECT_PIC_BY_PICK_PHOTO, so onActivityResult handles it in the
        // gallery branch.
        new ActionSheetDialog(EditableTextViewActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takePhoto();
                    }
                })
                .addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 2);
                    }
                })
                .show();
    }

    /**
     * 拍照截图
     */
    public final static int SELECT_PIC_BY_TACK_PHOTO = 1;
    /**
     * 相册选择截图
     */
    public final static int SELECT_PIC_BY_PICK_PHOTO = 2;
    public final static int CROP_PHOTO = 3;
    /**
     * 图片路径
     */
    private String imageFilePath;
    /**
     * 拍照获取图片
     */
    private File cameraFile;

    /**
     * Camera apps given EXTRA_OUTPUT write to that file and may return no data, so the target path
     * is stored in imageFilePath before launch and read back in onActivityResult. Names come from
     * the current millisecond, for example 1700000000000.jpg.
     */
    public void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 如果SD卡存在
            // 创建文件夹
            String builder = AppConfig.DEFAULT_SAVE_IMAGE_PATH;

            File dir = new File(builder);
            if (!dir.exists()) {// 如果文件夹不存在
                dir.mkdirs();
            }

            cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
            cameraFile.getParentFile().mkdirs();
            imageFilePath = cameraFile.getAbsolutePath();
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.cynezo.app", cameraFile);
            } else {
                imageUri = Uri.fromFile(cameraFile);
            }
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri), SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(EditableTextViewActivity.this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Gets an upload token, uploads the file at imageFilePath with it, and inserts the already
     * decoded bitmap only when a non-empty URL comes back. On failure it only shows a toast and
     * leaves imageFilePath as it was.
     */
    public void getImageUploadToken(final Bitmap bitmap) {
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                AppContext.showToast("上传图片失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                // A null parse result skips the upload, and no error is shown.
                if (json != null) {
                    String uptoken = json.getString("upload_token");
                    if (!StringUtils.isEmpty(uptoken) && !StringUtils.isEmpty(imageFilePath)) {
                        fileKey = QiniuUtil.getInstance().uploadImg(imageFilePath, uptoken);
                        avatarUrl = QiniuUtil.getInstance().getFileLocation(fileKey);
                        if (!StringUtils.isEmpty(avatarUrl)) {
                            setBitmap2Edit(bitmap);
                        }
                    }
                }
                // Cleared on every success path, including a missing token, so a later upload
                // cannot reuse an old path.
                imageFilePath = null;
            }
        });
    }

    /**
     * The camera app may cause this activity to be destroyed while it runs; saving the path lets
     * the restored instance find the captured file in onActivityResult.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageFilePath", imageFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageFilePath = savedInstanceState.getString("imageFilePath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: the image is read from the file saved before launch, not from data, which
        // may be null here.
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            Uri imageUri = Uri.fromFile(new File(imageFilePath));
            Bitmap bitmap = getBitmap(imageUri);
            getRealFilePath(getApplicationContext(), imageUri);
            getImageUploadToken(bitmap);
        } else if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            // Gallery branch: the picked content URI is turned into a file path for the upload; a
            // null path makes the check in getImageUploadToken skip the upload.
            Uri imageUrl = data.getData();
            Bitmap bitmap = getBitmap(imageUrl);
            imageFilePath = getRealFilePath(getApplicationContext(), imageUrl);
            getImageUploadToken(bitmap);
        }
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        String realFilePath = null;
        final String scheme = uri.getScheme();
        if (scheme == null)
            realFilePath = uri.getPath();
        else if ("file".equals(scheme)) {
            realFilePath = uri.getPath();
        } else if ("content".equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        realFilePath = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or the column was found.
                cursor.close();
            }
        }
        return realFilePath;
    }

    /**
     * 读取图片，宽度超过屏幕时缩放；读取失败返回null
     */
    public Bitmap getBitmap(Uri uri) {
        // Both catches swallow errors. If decoding yields null, bitmap.getWidth throws inside the
        // inner try, and null is returned.
        Bitmap bitmap = null;
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            try {
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                int windowWidth = windowManager.getDefaultDisplay().getWidth();
                // The check uses the screen width, but resizeImage scales to the editor width. A
                // 2000-px image on a 1080-px screen is scaled; a 900-px one is kept. If resizing
                // throws, bitmap still holds the unscaled image.
                if (bitmap.getWidth() > windowWidth) {
                    bitmap = resizeImage(bitmap);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        return bitmap;
    }
    /**图片在文本框中展示**/
    public void setBitmap2Edit(Bitmap bitmap) {
        // The image span covers the URL and its trailing newline, so the picture shows on its own
        // line while the text keeps the URL for getSendContent. For a 30-character URL the string
        // is 32 characters long and the span runs from 1 to 32.
        if (bitmap != null) {
            ImageSpan imageSpan = new ImageSpan(this, bitmap);
            String imageUrl = avatarUrl;
            Spannable spannable = new SpannableString("\n" + imageUrl + "\n");
            spannable.setSpan(imageSpan, 1, imageUrl.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int index = editableEt.getSelectionStart();//获取光标所在位置
            Editable editable = editableEt.getEditableText();
            // An unknown cursor (-1) or a cursor at the end of the text appends; any other
            // position inserts at the cursor.
            if (index < 0 || index >= editable.length()) {
                editable.append(spannable);
            } else {
                editable.insert(index, spannable);
            }
        } else {
            Toast.makeText(EditableTextViewActivity.this, "获取图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Width is scaled to the editor width and height by the same factor, keeping the aspect ratio.
     * Example: a 2000x1500 image with a 1000-px editor gives factor 0.5, so 1000x750.
     */
    private Bitmap resizeImage(Bitmap bitmap) {
        // Uses the EditText's current width, which is zero before layout.
        int width = editableEt.getWidth();

        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();

        float scaleWidth = ((float) width) / oldWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth,
                oldHeight, matrix, true);

        return resizedBitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.editable_view;
    }

    @Override
    public void initView() {
        // The counter shows the raw text length, so each inserted image adds its URL and two
        // newlines to the count.
        editableEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editableTv.setText(s.length() + "/2000");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 点击（未滑动）滚动区域时弹出软键盘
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

    @Override
    public void initData() {

    }

    /**
     * Handles the six views wired in the binder; send shows the progress dialog before building
     * and posting the content.
     */
    @OnClick({R.id.edit_tea_back, R.id.edit_send, R.id.editable_et, R.id.editable_tv, R.id.triangle_down, R.id.editable_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_tea_back:
                finish();
                break;
            case R.id.edit_send:
                pd = ProgressDialog.show(this, "", "发布中...");
                pd.show();
                getSendContent();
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
                // The Boolean emitted is true only when all three permissions are granted, and
                // then the image source dialog opens.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    buildDialog();
                                } else { // 未授权。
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
        }
    }

    /**
     * downP and curP are shared by the scroll view's touch listener; isFirst marks that no image
     * URL has been found yet during a send.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();
    boolean isFirst = true;

    /**
     * Each line of the text becomes one JSON object. For "hi\n<url>\nbye" the result is
     * [{"title":"hi"},{"titleImage":"<url>"},{"title":"bye"}], and firstUrl is set to that URL.
     * firstUrl needs the URL at the start of the line, but titleImage only needs it somewhere in
     * the line. String.split drops trailing empty lines but keeps empty lines in the middle, so
     * they become empty title entries.
     */
    private void getSendContent() {
        hideSoftKeyboard();
        isFirst = true;
        firstUrl = null;
        String sendContent = editableEt.getText().toString();
        String s[] = sendContent.split("\n");
        try {
            JSONArray jsonArray = new JSONArray();

            for (String title : s) {
                if (title.startsWith(QiniuUtil.QINIU_BASE_STORE_URL) && isFirst) {
                    firstUrl = title;
                    isFirst = false;
                }
                org.json.JSONObject json = new org.json.JSONObject();
                if (title.contains(QiniuUtil.QINIU_BASE_STORE_URL)) {
                    json.put("titleImage", title);
                } else {
                    json.put("title", title);
                }
                jsonArray.put(json);
            }
            sendDiscuss(jsonArray.toString());
        } catch (Exception e) {
        }
    }

    /**
     * questionId and isCompany are read from the launching intent on every send, before getType
     * runs.
     */
    public void sendDiscuss(final String content) {
        Intent intent = getIntent();
        questionId = intent.getStringExtra("questionId");
        isCompany = intent.getBooleanExtra("isCompany", false);
        final String type = getType(content);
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
                ToastUtils.showToast(getApplicationContext(), "发表成功!");

                new TypeToken<DiscussTiBean>() {
                }.getType();
                if (isCompany) {
                    finish();
                } else {
                    // Any open list screen is finished before a new one is started for the same
                    // question, so only one stays.
                    if (TopicDiscussListActivity.instance != null) {
                        TopicDiscussListActivity.instance.finish();
                    }
                    TopicDiscussListActivity.getIn(EditableTextViewActivity.this, questionId, "time");
                    finish();
                }
            }
        };
        // The company endpoint also sends a contract id and the stored school id; the two empty
        // strings are passed to both endpoints unchanged.
        if (isCompany) {
            CyneZoApi.sendDiscussInfosCompany(questionId, type, content, firstUrl, "", "", Utils.getContractid(this), SpUtils.getString(this, SpUtils.SCHOOLid, ""), textHttpResponseHandler);
        } else {
            CyneZoApi.sendDiscussInfos(questionId, type, content, firstUrl, "", "", textHttpResponseHandler);
        }
    }

    /**
     * With no image URL the type is "1"; with an image it is "3" for empty content, otherwise "4".
     */
    private String getType(String content) {
        if (TextUtils.isEmpty(firstUrl)) {
            return "1";
        } else if (TextUtils.isEmpty(content)) {
            return "3";
        } else {
            return "4";
        }
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token of any view in this window works; triangleDown only supplies it.
        imm.hideSoftInputFromWindow(triangleDown.getWindowToken(), 0);
    }

    /**
     * 显示软件盘
     *
     * @param view 当前获得焦点的view
     */
    public void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as hideSoftKeyboard
        // does.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

}
