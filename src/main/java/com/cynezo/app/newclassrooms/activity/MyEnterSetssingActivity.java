/*
 * Shows an enterprise's or campus's detail page for the cmyid extra: it loads the name and logo
 * from the server and lets the viewer quit. When the "userid" extra equals the logged-in uid, it
 * also lets the viewer rename the page and replace the logo. A new logo goes from takePhoto or a
 * gallery pick to startPhotoZoom for cropping, then to onActivityResult, getImageUploadToken for
 * thumbnailing and upload, and updateAvatar. Finally updateAvatarHandler re-runs getData to show
 * the stored logo. The steps hand data along through imageFilePath, uritempFile and imageUrl, each
 * set by one step and read by the next. isAdmin, fixed in onCreate, gates the rename and logo
 * actions.
 */
package com.cynezo.app.newclassrooms.activity;

import android.app.Activity;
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
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.AppConfig;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.bean.MySetssingBean;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageUtils;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SharePreferenceUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.lang.reflect.Type;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONObject;

/**
 * 企业信息
 *
 */

public class MyEnterSetssingActivity  extends BaseActivity implements  View.OnClickListener {

    @Bind(R.id.set_back)
    ImageView SetBack;
    @Bind(R.id.image_name)
    ImageView imageName;
    @Bind(R.id.tv_gs_name)
    TextView tvGsName;
    @Bind(R.id.personal_data)
    RelativeLayout personalData;
    @Bind(R.id.im_you)
    ImageView imYou;
    @Bind(R.id.im_gs_img)
    ImageView imGsImg;
    @Bind(R.id.rl_notification_settings)
    RelativeLayout rlNotificationSettings;
    @Bind(R.id.setting_logout)
    Button settingLogout;
    @Bind(R.id.new_discuss)
    RelativeLayout new_discuss;
    @Bind(R.id.linear_logo)
    LinearLayout linear_logo;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.label)
    TextView label;
    /**
     * Default instance, replaced by the parsed response on each successful getData.
     */
    private MySetssingBean bean = new MySetssingBean();
    /**
     * Receives the thumbnail path of an uploaded logo under the key "avator".
     */
    SharePreferenceUtil spu = AppContext.getInstance().getSharePreFerenceUtil();
    /**
     * Set only after an upload returns a location; while it is null or empty, updateAvatar sends
     * nothing.
     */
    String imageUrl = null;
    private boolean isAdmin = false;  //学生可以退出企业但是不可以修改企业信息

    private Context context;
    /**
     * Read from the intent in initView and sent by the detail, quit and logo-update requests.
     */
    private String cmyid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; every view access below depends on this coming first.
        ButterKnife.bind(this);
        String userId = getIntent().getStringExtra("userid");
        String enternet=getIntent().getStringExtra("campus");
        // Two independent triggers switch the page to campus wording: the "campus" extra equal to
        // "校园", or UtilsType.type equal to "2". Both write the same four texts, so either one
        // alone has the full effect.
        if(enternet!=null&&enternet.equals("校园")){
            title.setText("校园详情");
            name.setText("校园名称");
            label.setText("校园标识");
            settingLogout.setText("退出校园");
        }
        if(UtilsType.type!=null&&UtilsType.type.equals("2")){
            title.setText("校园详情");
            name.setText("校园名称");
            label.setText("校园标识");
            settingLogout.setText("退出校园");
        }
        // The owner sees imageName and imYou and not linear_logo; anyone else sees the reverse.
        // new_discuss is hidden in both branches. isAdmin recorded here decides whether rename and
        // logo clicks do anything.
        if (userId.equals(AppContext.getInstance().getProperty("user.uid"))) {
            new_discuss.setVisibility(View.GONE);
            linear_logo.setVisibility(View.GONE);
            imageName.setVisibility(View.VISIBLE);
            imYou.setVisibility(View.VISIBLE);
            isAdmin=true;

        }else{
            new_discuss.setVisibility(View.GONE);
            linear_logo.setVisibility(View.VISIBLE);
            imageName.setVisibility(View.GONE);
            imYou.setVisibility(View.GONE);
            isAdmin=false;
        }
        // Kept for the CropCircleTransformation built later inside getData's callback.
        context = this;
        personalData.setOnClickListener(this);
        SetBack.setOnClickListener(this);
        rlNotificationSettings.setOnClickListener(this);
        settingLogout.setOnClickListener(this);
        new_discuss.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_back:
                finish();
                break;
            case R.id.personal_data: // 修改企业信息
                // Only the owner opens the rename screen. It receives the trimmed current name and
                // cmyid, and its reply returns to onActivityResult under ALTERENTER.
                if(isAdmin){
                    Intent intent=new Intent(MyEnterSetssingActivity.this,AlterEnterpriseActivity.class);
                    intent.putExtra("name",tvGsName.getText().toString().trim());
                    intent.putExtra("cmyid",cmyid);
                    startActivityForResult(intent,ALTERENTER);
                }
                break;
            case R.id.rl_notification_settings:
                // 修改企业头像
                if(isAdmin)
                {
                    // Opens the camera-or-gallery sheet; the chosen image then runs through crop
                    // and upload.
                    buildDialog();
                }
                break;
            case R.id.setting_logout: //退出企业
                // The id "69" gets a toast and returns before any request; every other cmyid sends
                // the quit request.
                if(cmyid.equals("69")){
                    ToastUtils.showToast(this,"您是模拟企业用户，当前无法退出");
                    return;
                }
                getQuit();
                break;
            case R.id.new_discuss: //发布消息
                startActivity(new Intent(MyEnterSetssingActivity.this, IssueMessageActivity.class));
            default:
                break;
        }
    }



    /**
     * reqManager and cmyid are set before getData because its request and its success callback use
     * both.
     */
    @Override
    public void initView() {
        reqManager = Glide.with(this);
        cmyid=getIntent().getStringExtra("cmyid");
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_data;
    }


    /**
     * Fetches the detail for cmyid. On success it parses the body with Gson into MySetssingBean,
     * shows the logo as a circle and sets the name text.
     */
    void getData() {

        CyneZoApi.Setssinglist(cmyid, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Tries to read the body as JSON. Only a "code" field equal to "3033" leads
                // anywhere, opening MainActivity. A body that is not JSON, or has no such field,
                // lands in the catch and is only printed.
                ErrorBeanUtil.getErrorMessage(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if(code.equals("3033")){
                        Intent intent=new Intent(MyEnterSetssingActivity.this,MainActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<MySetssingBean>() {}.getType();
                    bean = AppContext.createGson().fromJson(s, type);
                    String logoStr=bean.getCmy_logo();
                    // A null or empty logo shows the default face. Otherwise the URL loads with
                    // that face as placeholder and error image, so imGsImg always ends up showing
                    // a circular image.
                    if (TextUtils.isEmpty(logoStr)){
                        reqManager.load(R.drawable.widget_dface).bitmapTransform(new CropCircleTransformation(context)).into(imGsImg);
                    }else{
                        reqManager.load(logoStr).bitmapTransform(new CropCircleTransformation(context))
                                .placeholder( R.drawable.widget_dface ).error( R.drawable.widget_dface)
                                .into(imGsImg);
                    }
                    tvGsName.setText(bean.getCmy_name());
                } catch (Exception e) {

                    e.printStackTrace();

                    // A parse or view error is passed on to onFailure with the same body, so its
                    // "3033" check also applies to successful responses that fail here.
                    onFailure(i, headers, s, e);
                }
            }

        });

    }

    void getQuit() {
            // Only an HTTP 200 inside onSuccess shows the toast and opens MainActivity; any other
            // success status has no visible effect. A failure only hands the body to
            // ErrorBeanUtil.
            CyneZoApi.SetssingQuit(cmyid, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    if(i==200){
                        ToastUtils.showToast(MyEnterSetssingActivity.this,"退出企业成功!");
                        Intent intent=new Intent(MyEnterSetssingActivity.this,MainActivity.class);
                        startActivity(intent);
                    }

                }

            });

        }



    /**
     * These request codes tell the four results apart in onActivityResult.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    public static final int CROP_PHOTO = 3;
    private final static int ALTERENTER = 4;


    /**
     * cameraFile and imageFilePath are written by takePhoto. imageFilePath is later overwritten
     * with the cropped file's path, and uritempFile holds the crop output.
     */
    private File cameraFile;
    private String   imageFilePath;
    private String picPath;
    private Uri uritempFile;
    private RequestManager reqManager;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera intent returns no path, so the file is rebuilt from imageFilePath. On Android
        // N and later it is wrapped in a content URI from the same FileProvider authority
        // takePhoto used.
        if (resultCode == Activity.RESULT_OK
                && requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            File photoFile = new File(imageFilePath);
            startPhotoZoom(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, "com.cynezo.app", photoFile)
                    : Uri.fromFile(photoFile));
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            startPhotoZoom(data.getData());
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == CROP_PHOTO) {
            // uritempFile is a file-scheme URI, so getRealFilePath takes its path branch here.
            imageFilePath = getRealFilePath(this.getApplicationContext(), uritempFile);
            getImageUploadToken();
        }else if(requestCode==ALTERENTER && data != null){
            String name=data.getStringExtra("name");
            tvGsName.setText(name);
        }

    }

    /* 构建Dialog */
    private void buildDialog() {
        // Both items can be cancelled by tapping outside. The gallery item picks from external
        // images and comes back as SELECT_PIC_BY_PICK_PHOTO.
        new ActionSheetDialog(this).builder()
                .setCancelable(true).setCanceledOnTouchOutside(true)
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
                                Intent local = new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(local, SELECT_PIC_BY_PICK_PHOTO);
                            }
                        }).show();
    }
    /*  拍照  */
    // 拍照获取图片
    private void takePhoto() {
        // Without mounted external storage it only shows a toast and starts no camera.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String IMAGE_FILE_LOCATION = AppConfig.DEFAULT_SAVE_IMAGE_PATH;
            File imageDirectory = new File(IMAGE_FILE_LOCATION);
            if (!imageDirectory.exists()) {
                imageDirectory.mkdirs();
            }
            // The millisecond timestamp name keeps successive shots from overwriting each other.
            cameraFile = new File(imageDirectory, System.currentTimeMillis() + ".jpg");
            cameraFile.getParentFile().mkdirs();
            imageFilePath = cameraFile.getAbsolutePath();
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.cynezo.app", cameraFile);
            } else {
                imageUri = Uri.fromFile(cameraFile);
            }
            startActivityForResult(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT,
                                    imageUri),
                    SELECT_PIC_BY_TACK_PHOTO);

        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }

    }

    /*  截图  */
    public void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop app read a FileProvider content URI passed in from the camera branch.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        // Together with the 1:1 aspect ratio above, this asks for a square 320 by 320 crop.
        intent.putExtra("outputY", 320);

        // The crop result is written to this new timestamped JPEG in external storage. It is kept
        // in uritempFile because onActivityResult reads it back from there.
        uritempFile = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath() + "/"
                + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, CROP_PHOTO);
    }

    /*  上传获取token    */
    public void getImageUploadToken() {//获取图片上传TOKEN
        // On failure the toast appends the status code; for a 500 it reads "上传图片失败500".
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                AppContext.showToast("上传图片失败" + i);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject != null) {
                    String token = jsonObject.getString("upload_token");
                    // With no token, or no image path, nothing happens and no message is shown.
                    if (!StringUtils.isEmpty(token)) {
                        if (!StringUtils.isEmpty(imageFilePath)) {
                            // The thumbnail replaces the cropped file as the upload source and is
                            // also the path saved to preferences.
                            imageFilePath = ImageUtils.createThumbImgFile(MyEnterSetssingActivity.this, imageFilePath);
                            String uploadKey = QiniuUtil.getInstance().uploadImg(imageFilePath, token);
                            imageUrl = QiniuUtil.getInstance().getFileLocation(uploadKey);
                            spu.saveSharedPreferences("avator", imageFilePath);
                            updateAvatar();
                            // Cleared after use so a later result cannot reuse this crop's file or
                            // URI.
                            uritempFile = null;
                            imageFilePath = null;
                        }
                    }
                }
            }
        });
    }

    /*  获取路径    */
    /**
     * 根据Uri获取文件路径，对于绝对路径的Uri可以直接获取，然而对于类似content://的Uri需要做转换
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // A null uri returns null. An absent or file scheme returns the URI path. A content scheme
        // returns the DATA column of the first row. A null cursor, no rows, a missing column or
        // any other scheme all return null.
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
                // Closed after the single read, whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }


    /*  上传图片   */

    public void updateAvatar() {
        // Sends cmyid, an empty string and the uploaded URL only when a URL exists.
        if (!StringUtils.isEmpty(imageUrl)) {
            CyneZoApi.Alterlist(cmyid, "", imageUrl, updateAvatarHandler);
        }
    }
    /**
     * Shared across uploads. On success it reloads the detail so the displayed logo comes from the
     * server; on failure it only shows a toast.
     */
    TextHttpResponseHandler updateAvatarHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            AppContext.showToast("更新企业LOGO失败");
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            TLog.log("更新企业LOGO成功");
            getData();
        }
    };
}
