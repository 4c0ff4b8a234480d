/*
 * Screen for publishing a new demand: the user picks a category on a separate screen, enters a
 * title and a body, and may attach up to three photos before submitting. Photos arrive from the
 * camera or a multi-select picker through onActivityResult. Each photo path gets its own upload
 * token and upload, and is appended to keyUrl (remote location) and localUrl (local path) at the
 * same index, with a thumbnail in ll_contain. Tapping a thumbnail opens a preview that can return
 * a removal, which drops the entry at that index from both lists. sendNeed validates the fields
 * and posts them with keyUrl, with flag guarding against duplicate submits.
 */
package com.cynezo.app.other;

import android.Manifest;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppConfig;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.other.bean.AllNeedDetailBean;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.permission.PermissionTipUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 发布新需求
 */

public class NewExpressNeedActivity extends BaseActivity {

    @Bind(R.id.demand_back)
    ImageView demandBack;
    @Bind(R.id.demand_btn)
    Button demandBtn;
    @Bind(R.id.et_demand_title)
    EditText etDemandTitle;
    @Bind(R.id.et_demand_content)
    EditText etDemandContent;
    @Bind(R.id.tv_demand)
    TextView tvDemand;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.iv_demand)
    ImageView ivDemand;
    @Bind(R.id.iv_isiv)
    ImageView ivIsiv;
    /**
     * Key of the most recent upload, overwritten by each successful upload in getImageUploadToken.
     */
    String fileKey = null;
    String ResultUrl = null;
    /**
     * Kept index-aligned with localUrl: both grow together in getImageUploadToken and shrink
     * together on a preview removal. This list is what sendNeed posts.
     */
    ArrayList<String> keyUrl=new ArrayList<String>();//存放上传图片到七牛云服务器上的路径
    /**
     * Local file paths of attached photos. Its size drives the three-photo limit and the picker
     * count. Each entry is also the tag of its thumbnail view in ll_contain.
     */
    ArrayList<String> localUrl=new ArrayList<String>();
    private List<AllNeedDetailBean> mList;
    /**
     * Output Uri chosen by startPhotoZoom; it is reset to null after every upload token response.
     */
    private Uri uritempFile;
    private Uri cameraUrl;
    private File cameraFile;
    /**
     * Request codes for startActivityForResult. Results for codes 1 and 2 are handled in
     * onActivityResult, while the preview and category screens use the literal codes 100 and 300.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    public static final int CROP_PHOTO = 3;
    public static final int BIG_PHOTO = 4;

    /**
     * Paths returned by the multi-select picker, replaced on each pick result.
     */
    private ArrayList<String> photos = new ArrayList<>();

    /**
     * Category chosen in SelectNeedActivity; sendNeed refuses to submit while it is empty.
     */
    private String typeid;
    private String typename;
    @Bind(R.id.tv_tvnum)
    TextView tvTvnum;
    private String imageFilePath;
    InspectPickActivity inspectPickActivity;
    @Bind(R.id.ll_contain)
    LinearLayout ll_contain;

    /**
     * True while no publish request is pending. sendNeed clears it, and it is set back either on a
     * validation failure or when the request finishes, so repeated taps send only one request.
     */
    boolean flag=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // This only warns; the screen still opens, and each network action below rechecks the
        // connection.
        if (!NetUtil.checkNet(this)) {
            ToastUtils.showToast(this, "请检查网络连接");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.newpost_need;
    }

    @Override
    public void initView() {

        demandBack.setOnClickListener(this);
        llSelect.setOnClickListener(this);
        ivDemand.setOnClickListener(this);
        demandBtn.setOnClickListener(this);
        ll_contain.setOnClickListener(this);

        // All three callbacks write the counter. beforeTextChanged shows the length before the
        // edit, and the other two show it after, so the label ends on the new count, e.g. 12/1000
        // after typing the twelfth character.
        etDemandContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvTvnum.setText(s.length() + "/1000");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvTvnum.setText(s.length() + "/1000");

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTvnum.setText(s.length() + "/1000");

            }
        });
    }



    @Override
    public void initData() {
        // Fetches the full demand list into mList. On failure mList keeps its previous value,
        // which starts as null.
        CyneZoApi.getNeedAll(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mList = JSONObject.parseArray(responseString, AllNeedDetailBean.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_contain:
                TDevice.hideSoftKeyboard(ll_contain);
                break;
            case R.id.demand_back:
                finish();
                break;
            case R.id.demand_btn:
                if (!NetUtil.checkNet(this)) {
                    ToastUtils.showToast(this, "请检查网络连接");
                    return;
                }
                // Ignores the tap while an earlier submit is still pending.
                if(flag){
                    sendNeed();
                }
                break;
            case R.id.ll_select:
                if (!NetUtil.checkNet(this)) {
                    ToastUtils.showToast(this, "请检查网络连接");
                    return;
                }
                Intent intent = new Intent(NewExpressNeedActivity.this, SelectNeedActivity.class);
                // Passes the current category name to the selector. The choice comes back with
                // result code 400 on request 300.
                if (!TextUtils.isEmpty(typename))
                    intent.putExtra("typename", typename);
                startActivityForResult(intent, 300);
                break;
            case R.id.iv_demand:
                // Passes buildDialog as the callback for the camera permission notice, so the
                // camera/album sheet is built from there.
                PermissionTipUtil.instance.permissionCameraTips(this, () -> buildDialog());
        }
    }

    /**
     * Clears flag before validating, so further taps are ignored until it is restored. Each early
     * return for a missing category, title or content sets flag back. Otherwise a wait dialog
     * appears and the category, the trimmed title and content, and keyUrl are posted. onFinish
     * hides the dialog and restores flag after either failure or success.
     */
    private void sendNeed() {
        flag=false;
        String title = etDemandTitle.getText().toString().trim();
        String content = etDemandContent.getText().toString().trim();
        if(TextUtils.isEmpty(typeid)){
            flag=true;
            AppContext.showToast("没选分类!");
            return;
        }
        if(TextUtils.isEmpty(title)){
            flag=true;
            AppContext.showToast("没写标题!!");
            return;
        }
        if(TextUtils.isEmpty(content)){
            flag=true;
            AppContext.showToast("没写内容!!");
            return;
        }
        if (!TextUtils.isEmpty(typeid) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            showWaitDialog("发布中...");
            CyneZoApi.publishDemand(typeid, title, content, keyUrl, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    AppContext.showToast(responseString);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                    flag=true;
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // The response's demand_id opens the detail screen. needRefresh is saved as
                    // true in preferences before this screen finishes.
                    ErrorBean bean = JSON.parseObject(responseString, ErrorBean.class);
                    String demand_id = bean.getDemand_id();
                    SpUtils.saveBoolean(NewExpressNeedActivity.this,"needRefresh",true);
                    AppContext.showToast("发布成功!");
                    Intent intent=new Intent(NewExpressNeedActivity.this,NewProductBroActivity.class);
                    intent.putExtra("id",demand_id);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the three-photo limit: with three or more attachments the add button is
        // hidden. The indicator icon turns blue when at least one photo is attached and grey when
        // none is.
        if (localUrl.size() >= 3) {
            ivDemand.setVisibility(View.GONE);
        } else {
            ivDemand.setVisibility(View.VISIBLE);
        }
        if (localUrl.size()>0){
            ivIsiv.setBackgroundResource(R.drawable.demand_addpic_blue);
        }else {
            ivIsiv.setBackgroundResource(R.drawable.demand_addpic_gary);
        }
    }

    /**
     * Converts dp to pixels using the display density and rounds by adding 0.5 before truncating.
     * For example, 12dp at density 3.0 gives 36.5 and then 36px, and 72dp gives 216px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机返回回调
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            showWaitDialog("图片上传中...");
            getImageUploadToken(getRealFilePath(getApplicationContext(), cameraUrl));
        } else if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            showWaitDialog("图片上传中...");
            // Picker result: each selected path is wrapped as a file Uri and resolved back to the
            // same path. Every photo triggers its own token request and upload, and the first
            // request to finish hides the shared wait dialog.
            photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            for (String photo : photos) {
                Uri uri = Uri.fromFile(new File(photo));
                getImageUploadToken(getRealFilePath(getApplicationContext(), uri));
            }
        }else  if (resultCode==200&&requestCode==100){
            // Preview result (request 100, result 200): imgurl is the local path to remove. Its
            // index in localUrl is looked up before removal so the keyUrl entry at the same index
            // goes too. Then the thumbnail tagged with that path is removed.
            String avatar = data.getStringExtra("imgurl");
            View viewWithTag = ll_contain.findViewWithTag(avatar);
            int removedIndex = localUrl.indexOf(avatar);
            if (removedIndex >= 0 && removedIndex < keyUrl.size()) {
                keyUrl.remove(removedIndex);
            }
            localUrl.remove(avatar);
            ll_contain.removeView(viewWithTag);
            if(localUrl.size()>=3){
                ivDemand.setVisibility(View.GONE);
            }else{
                ivDemand.setVisibility(View.VISIBLE);
            }
        }else if (resultCode==400&&requestCode==300){
            // Category result (request 300, result 400) stores the id checked by sendNeed and
            // shows the name.
            typeid = data.getStringExtra("typeid");
            typename = data.getStringExtra("typename");
            tvDemand.setText(typename);
        }
    }

    /**
     * Action sheet with two choices. Taking a photo asks for storage and camera permissions, while
     * picking from the album asks for storage only. RxPermissions emits a single true only when
     * every requested permission is granted; otherwise a toast asks for them.
     */
    private void buildDialog() {

        new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                RxPermissions rxPermissions = new RxPermissions(NewExpressNeedActivity.this);
                                rxPermissions
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.READ_EXTERNAL_STORAGE).
                                        subscribe(new Observer<Boolean>() {

                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    takePhoto();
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
                            }
                        }).addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                RxPermissions rxPermissions = new RxPermissions(NewExpressNeedActivity.this);
                                rxPermissions
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Observer<Boolean>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    // Hides the add button right away; onResume shows it
                                                    // again if fewer than three photos are attached
                                                    // afterwards.
                                                    ivDemand.setVisibility(View.GONE);
                                                    PhotoPickerIntent intent = new PhotoPickerIntent(NewExpressNeedActivity.this);
                                                    // Limits the picker to the remaining slots; for
                                                    // example, with one photo attached the user may
                                                    // select two more.
                                                    intent.setPhotoCount(3 - localUrl.size());
                                                    startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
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

                            }
                        }).show();

    }

    /**
     * Creates a timestamp-named .jpg in the default image folder and asks the camera app to write
     * into it. This needs mounted external storage; otherwise only a toast is shown.
     */
    private void takePhoto() {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String dir = AppConfig.DEFAULT_SAVE_IMAGE_PATH;
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            cameraFile = new File(file, System.currentTimeMillis() + ".jpg");
            cameraFile.getParentFile().mkdirs();
            cameraUrl = Uri.fromFile(cameraFile);
            //从Android 7.0开始，直接使用本地真实路径的Uri会抛出FileUriExposedException异常，需使用FileProvider
            Uri headUri;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws.
                headUri = FileProvider.getUriForFile(this, "com.cynezo.app", cameraFile);
            }else{
                headUri = Uri.fromFile(cameraFile);
            }
            imageFilePath = cameraFile.getAbsolutePath();
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定拍照后照片的存储位置
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, headUri);
            startActivityForResult(intentFromCapture,
                    SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(NewExpressNeedActivity.this, "内存卡不存在",
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {

        // Writes the crop as JPEG to a timestamp-named file at the external storage root,
        // remembered in uritempFile, and uses CROP_PHOTO as the request code.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片的大小
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        uritempFile = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath() + "/"
                + System.currentTimeMillis() + ".jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_PHOTO);

    }

    /**
     * 获得图片上传token
     */
    public void getImageUploadToken(String filePath) {
        // Fetches a fresh upload token for this one file, then in onSuccess uploads the file with
        // it and records the result. Nothing is added when parsing yields null, the token is
        // empty, or filePath is null, for example when getRealFilePath could not resolve the Uri.
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToast("上传图片失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Thumbnails are 72dp squares with 12dp margins on every side.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int dp12 = dip2px(NewExpressNeedActivity.this, 12);
                layoutParams.setMargins(dp12, dp12, dp12, dp12);
                layoutParams.width = dip2px(NewExpressNeedActivity.this,72);
                layoutParams.height = dip2px(NewExpressNeedActivity.this,72);
                JSONObject object = JSON.parseObject(responseString);
                if (object!=null){
                    String upToken = object.getString("upload_token");
                    if (!StringUtils.isEmpty(upToken)) {
                        if (!StringUtils.isEmpty(filePath)) {
                            // The key from uploadImg becomes the remote location stored in keyUrl.
                            // It is appended together with the local path so both lists keep the
                            // same index.
                            fileKey = QiniuUtil.getInstance().uploadImg(filePath, upToken);
                            String fileLocation = QiniuUtil.getInstance().getFileLocation(fileKey);
                            keyUrl.add(fileLocation);
                            localUrl.add(filePath);
                            ImageView imageView = new ImageView(NewExpressNeedActivity.this);
                            // The path tag lets the removal branch of onActivityResult find this
                            // thumbnail again.
                            imageView.setTag(filePath);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageView.setLayoutParams(layoutParams);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(NewExpressNeedActivity.this, InspectPickActivity.class);
                                    intent.putExtra("imgurl", filePath);
                                    // Request 100 opens the preview; result code 200 from it
                                    // deletes this photo.
                                    startActivityForResult(intent, 100);
                                }
                            });
                            ImageLoaderUtil.displayFromSDCard(filePath,imageView);
                            ll_contain.addView(imageView);
                            if (localUrl.size() >= 3) {
                                ivDemand.setVisibility(View.GONE);
                            } else {
                                ivDemand.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
               uritempFile = null;

            }
        });
    }

    /**
     * Resolves a Uri to a filesystem path. A missing or file scheme uses the Uri path, and a
     * content scheme reads the media DATA column of the first row. Any other scheme, an empty
     * cursor or a missing column gives null, as does a null Uri.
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
            Cursor cursor = context.getContentResolver().query(uri, new String[]{android.provider.MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the attachment and picker lists when the activity is destroyed.
        keyUrl.clear();
        photos.clear();
        localUrl.clear();
    }
}
