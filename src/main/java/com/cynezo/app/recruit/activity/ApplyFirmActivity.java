/*
 * Collects a company application: logo, name, type, the applicant's position, address, resume
 * email and description. Each row opens a sub-screen with its own request code, and
 * onActivityResult copies the returned extras into labels or fields. The logo follows a longer
 * path: an action sheet, then the camera or the gallery, then a crop intent, then a request for an
 * upload token, and finally a thumbnail upload whose URL lands in imageUrl and is shown. applyFirm
 * validates the fields in a fixed order before posting; on success it returns result 103 and
 * finishes. State shared across these callbacks: imageFilePath, uritempFile, imageUrl, typeId and
 * desStr.
 */
package com.cynezo.app.recruit.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppConfig;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageUtils;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyFirmActivity extends BaseActivity {
    @Bind(R.id.recruit_confirm_img_logo)
    ImageView imgLogo;
    @Bind(R.id.recruit_confirm_name)
    TextView firmName;
    @Bind(R.id.recruit_confirm_type)
    TextView firmType;
    @Bind(R.id.recruit_confirm_add)
    TextView firmAdd;
    @Bind(R.id.recruit_confirm_em)
    TextView firmEm;
    @Bind(R.id.recruit_confirm_des)
    TextView firmDes;
    @Bind(R.id.bt_resume_post)
    Button btResumePost;
    @Bind(R.id.recruit_confirm_myjob)
    TextView firmMyjob;
    @Bind(R.id.recruit_confirm_hint)
    TextView firmHint;
    @Bind(R.id.recruit_confirm_des_img)
    ImageView firmDesImg;
    /**
     * Holds the description text itself, because the returned text is not kept in firmDes. It
     * starts empty, so applyFirm rejects the form until the description screen has returned.
     */
    private String desStr = "";
    /**
     * The type id returned by the type screen. It is null until then, which makes the type check
     * in applyFirm fail even if the label has text.
     */
    private String typeId;

    /**
     * Request codes 4 to 9 belong to the sub-screens and 1 to 3 to the photo flow. They must all
     * differ, because onActivityResult chooses its branch by requestCode alone.
     */
    public static final int CONFIRMNAME_CODE = 5;
    public static final int CONFIRMADD_CODE = 6;
    public static final int CONFIRMEM_CODE = 7;
    public static final int CONFIRMTYPE_CODE = 4;
    public static final int WRITEDESCOM_CODE = 8;
    public static final int CONFIRMJOB_CODE = 9;
    /**
     * First set to the camera's target file, then overwritten by the cropped file's path, then
     * replaced by the thumbnail path, and finally cleared after upload.
     */
    private String imageFilePath;
    /**
     * The crop output location, set in startPhotoZoom and read when CROP_PHOTO returns.
     */
    private Uri uritempFile;
    /**
     * Stays null until an upload completes. applyFirm refuses to submit without it.
     */
    String imageUrl = null;
    /* 请求识别码 */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    public static final int CROP_PHOTO = 3;

    @Override
    public int getLayoutId() {
        return R.layout.apply_firm_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound fields and click handlers from the views present at this point. Until
        // this runs, every @Bind field is null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.recruit_confirm_back, R.id.recruit_confirm_rl_name, R.id.recruit_confirm_rl_type, R.id.recruit_confirm_rl_logo,
            R.id.recruit_confirm_rl_myjob,
            R.id.recruit_confirm_rl_add, R.id.recruit_confirm_rl_em, R.id.recruit_confirm_rl_des, R.id.bt_resume_post})
    public void onClick(View v) {
        // A fresh Intent is built on every tap, even though the back, logo and post branches never
        // use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.recruit_confirm_back:
                this.finish();
                break;
            case R.id.recruit_confirm_rl_name:
                intent.setClass(ApplyFirmActivity.this, ConfirmNamaActivity.class);
                startActivityForResult(intent, CONFIRMNAME_CODE);
                break;
            case R.id.recruit_confirm_rl_type:
                intent.setClass(ApplyFirmActivity.this, ConfirmTypeActivity.class);
                startActivityForResult(intent, CONFIRMTYPE_CODE);
                break;
            case R.id.recruit_confirm_rl_logo:
                buildDialog();
                break;
            case R.id.recruit_confirm_rl_myjob:
                intent.setClass(ApplyFirmActivity.this, WritePositionActivity.class);
                // WritePositionActivity receives this flag extra; the result comes back under
                // CONFIRMJOB_CODE.
                intent.putExtra("flag", "我的职位");
                startActivityForResult(intent, CONFIRMJOB_CODE);
                break;
            case R.id.recruit_confirm_rl_add:
                intent.setClass(ApplyFirmActivity.this, ConfirmAddActivity.class);
                startActivityForResult(intent, CONFIRMADD_CODE);
                break;
            case R.id.recruit_confirm_rl_em:
                intent.setClass(ApplyFirmActivity.this, ConfirmEMActivity.class);
                startActivityForResult(intent, CONFIRMEM_CODE);
                break;
            case R.id.recruit_confirm_rl_des:
                intent.setClass(ApplyFirmActivity.this, WriteDesCompanyActivity.class);
                startActivityForResult(intent, WRITEDESCOM_CODE);
                break;
            case R.id.bt_resume_post:
                applyFirm();
                break;
        }
    }

    /**
     * Checks run in this order: logo, name, type, position, address, email, description. The first
     * failure shows a toast and returns without sending anything. A label equal to the placeholder
     * text "编辑" counts as empty. Example: the logo is uploaded and the name is filled, but typeId
     * is null, so the type toast appears and no request is made.
     */
    private void applyFirm() {

        final String name = firmName.getText().toString();
        String mytitle = firmMyjob.getText().toString();
        final String add = firmAdd.getText().toString();
        final String em = firmEm.getText().toString();


        if (StringUtils.isEmpty(imageUrl)) {
            ToastUtils.showToast(ApplyFirmActivity.this, "请选择公司Logo");
            return;
        }
        if (StringUtils.isEmpty(name) || name.equals("编辑")) {
            ToastUtils.showToast(ApplyFirmActivity.this, "请填写公司名称");
            return;
        }
        // Both the label and typeId are required, because the server receives typeId, not the
        // visible name.
        if (StringUtils.isEmpty(firmType.getText().toString()) || StringUtils.isEmpty(typeId)) {
            ToastUtils.showToast(ApplyFirmActivity.this, "请选择公司性质");
            return;
        }
        if (StringUtils.isEmpty(mytitle) || mytitle.equals("编辑")) {
            ToastUtils.showToast(ApplyFirmActivity.this, "请填个人职位");
            return;
        }
        if (StringUtils.isEmpty(add) || add.equals("编辑")) {
            ToastUtils.showToast(ApplyFirmActivity.this, "请填写公司地址");
            return;
        }
        if (StringUtils.isEmpty(em) || em.equals("编辑")) {
            ToastUtils.showToast(ApplyFirmActivity.this, "请填写公司接收简历邮箱");
            return;
        }
        // Validates desStr rather than firmDes, since the description view is blanked once text
        // returns.
        if (StringUtils.isEmpty(desStr) || desStr.equals("编辑")) {
            ToastUtils.showToast(ApplyFirmActivity.this, "请填写公司简介");
            return;
        }
        CyneZoApi.applyForFirm(imageUrl, name, typeId, mytitle, add, em, desStr,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        try {
                            // A null body is replaced with "". Parsing "" or any non-JSON body
                            // throws JSONException, which is caught below, so no toast appears in
                            // those cases.
                            JSONObject jsonObject = new JSONObject(responseString == null ? "" : responseString);
                            String error_message = jsonObject.optString("error_message");
                            if (!StringUtils.isEmpty(error_message)) {
                                ToastUtils.showToast(ApplyFirmActivity.this, error_message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Success is detected only by the substring "success". Any other 2xx body
                        // leaves the screen open with no feedback. The caller receives result code
                        // 103 along with this activity's own launch intent.
                        if (responseString.contains("success")) {
                            ToastUtils.showToast(ApplyFirmActivity.this, "申请成功，等待审批通过");
                            ApplyFirmActivity.this.setResult(103, ApplyFirmActivity.this.getIntent());
                            ApplyFirmActivity.this.finish();
                        }
                    }
                });
    }


    /**
     * The photo branches require RESULT_OK. The sub-screen branches only need non-null data,
     * whatever the resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK
                && requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            // The URI is rebuilt the same way takePhoto built it: through FileProvider with the
            // same authority on Android N and later, as a plain file URI before that.
            startPhotoZoom(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, "com.cynezo.app", new File(imageFilePath))
                    : Uri.fromFile(new File(imageFilePath)));
        } else if (resultCode == RESULT_OK
                && requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            // The gallery picker returns the chosen image's URI in the result data.
            Uri uri = data.getData();
            startPhotoZoom(uri);
        } else if (resultCode == RESULT_OK && requestCode == CROP_PHOTO) {

            // Converts the crop output URI into a filesystem path, which the upload step then
            // reads.
            imageFilePath = getRealFilePath(getApplicationContext(), uritempFile);
            // 上传图片到七牛云
            getImageUploadToken();

        } else if (data != null && requestCode == CONFIRMTYPE_CODE) {
            typeId = data.getStringExtra("comtype");
            firmType.setText(data.getStringExtra("comtypename"));
        } else if (data != null && requestCode == CONFIRMNAME_CODE) {
            firmName.setText(data.getStringExtra("comname"));
        } else if (data != null && requestCode == CONFIRMADD_CODE) {
            firmAdd.setText(data.getStringExtra("comadd"));
        } else if (data != null && requestCode == CONFIRMEM_CODE) {
            firmEm.setText(data.getStringExtra("comem"));
        } else if (data != null && requestCode == WRITEDESCOM_CODE) {
            // The text is kept in desStr, while the view shows only an image marker instead of the
            // text.
            desStr = data.getStringExtra("recruit_des_com");
            firmDes.setText("");
            firmDesImg.setVisibility(View.VISIBLE);
        } else if (data != null && requestCode == CONFIRMJOB_CODE) {

            firmMyjob.setText(data.getStringExtra("posiname"));

        }

    }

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
     * Requests an upload token. On success it shrinks the current image into a thumbnail, uploads
     * it, turns the returned hash into a file URL, shows it in the logo view and resets the photo
     * state. Nothing is uploaded if the token or imageFilePath is empty.
     */
    public void getImageUploadToken() {
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                // A failed token request shows a toast with the status code and leaves imageUrl
                // unchanged.
                AppContext.showToast("上传图片失败" + statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                com.alibaba.fastjson.JSONObject jsonContent = JSON.parseObject(responseString);
                if (jsonContent != null) {
                    String uploadToken = jsonContent.getString("upload_token");

                    if (!StringUtils.isEmpty(uploadToken)
                            && !StringUtils.isEmpty(imageFilePath)) {
                        // From here on the thumbnail file, not the cropped original, is uploaded.
                        imageFilePath = ImageUtils.createThumbImgFile(ApplyFirmActivity.this, imageFilePath);

                        String hashStr = QiniuUtil.getInstance()
                                .uploadImg(imageFilePath, uploadToken);
                        // uploadImg's return value is passed straight to getFileLocation as the
                        // hash. The resulting URL is what applyFirm later submits.
                        imageUrl = QiniuUtil.getInstance().getFileLocation(
                                hashStr);

                        ImageLoader.getInstance().displayImage(imageUrl, imgLogo);
                        // Clearing the paths stops a later token response from re-uploading this
                        // image.
                        uritempFile = null;
                        imageFilePath = null;
                    }
                }
            }
        });
    }

    /**
     * Launches the system crop screen on the given image, asking for a 1:1 crop scaled to 320x320
     * and saved as JPEG. The result comes back under CROP_PHOTO, and the read-permission flag lets
     * the crop app open content and FileProvider URIs.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);

        // 创建文件保存头像地址
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * Shows a cancelable two-item sheet. The first item starts the camera through takePhoto; the
     * second opens the gallery picker, whose result returns under SELECT_PIC_BY_PICK_PHOTO.
     */
    private void buildDialog() {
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
                                // 文件选择器
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent,
                                        SELECT_PIC_BY_PICK_PHOTO);
                            }
                        }).show();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // 先判断内存卡状态

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Runs only when external storage is mounted; the save directory is created first if
            // it is missing.
            String savePath = AppConfig.DEFAULT_SAVE_IMAGE_PATH;
            File taskImagePath = new File(savePath);
            if (!taskImagePath.exists()) {
                taskImagePath.mkdirs();
            }

            File imageFile = new File(taskImagePath, System.currentTimeMillis()
                    + ".jpg");
            imageFile.getParentFile().mkdirs();

            // The path is stored before the camera starts, because the camera branch of
            // onActivityResult rebuilds the URI from imageFilePath, not from the returned data.
            imageFilePath = imageFile.getAbsolutePath();
            Uri imageFileUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // This authority must match the one used in onActivityResult, or the crop step
                // would receive a different URI.
                imageFileUri = FileProvider.getUriForFile(this, "com.cynezo.app", imageFile);
            } else {
                imageFileUri = Uri.fromFile(imageFile);
            }

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            startActivityForResult(cameraIntent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            // Without mounted storage, no photo is taken and a long toast is shown instead.
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }
}
