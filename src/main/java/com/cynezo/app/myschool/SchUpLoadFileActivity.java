/*
 * Lets the user choose where a file is uploaded from. Back closes the screen, the computer option
 * opens ComUploadActivity, and the phone option asks for storage permissions, checks a shared
 * permission state and opens a file picker. The picked path comes back through onActivityResult.
 * That method refuses the media extensions in imgType; otherwise it hands the name, path,
 * extension, formatted size and the ids from this screen's starting intent to
 * SchoolUpLoadActivity, then finishes. The getToken and UnLoadToServer helpers chain a Qiniu
 * upload into a server record.
 */
package com.cynezo.app.myschool;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.ComUploadActivity;
import com.cynezo.app.myschool.fragment.DynamicFragment;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SchUpLoadFileActivity extends BaseActivity {

    @Bind(R.id.com_upload_back)
    ImageView comUploadBack;
    @Bind(R.id.com_upload_computer)
    LinearLayout comUploadComputer;
    @Bind(R.id.com_upload_phone)
    LinearLayout comUploadPhone;
    private String folder_id, class_id;
    /**
     * Request code shared by the picker started from the phone option and by selectFileFromLocal;
     * onActivityResult only acts on results carrying it.
     */
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    /**
     * Compared case-sensitively with the text after the last dot, so "clip.mp4" is refused while
     * "clip.MP4" passes.
     */
    private String[] imgType = {"jpeg", "bmp", "mp3","mp4","amr","rmvb","avi"};

    @Override
    public int getLayoutId() {
        return R.layout.upload_file_view;
    }

    @Override
    public void initData() {
        // Kept for onActivityResult, which forwards it as "folder_id" to the next screen.
        folder_id = getIntent().getStringExtra("folder_id");

    }

    @Override
    public void initView() {
        // Forwarded unchanged to the next screen in onActivityResult.
        class_id = getIntent().getStringExtra("class_id");

        // A missing extra counts as true, so the computer option stays visible unless the caller
        // passes false.
        boolean isShowComputer = getIntent().getBooleanExtra("isShowComputer", true);
        if (isShowComputer) {//默认true显示
            comUploadComputer.setVisibility(View.VISIBLE);
        } else {
            comUploadComputer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.com_upload_back, R.id.com_upload_computer, R.id.com_upload_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.com_upload_back:
                finish();
                break;
            case R.id.com_upload_computer://通过电脑上传
                Intent intent = new Intent(this, ComUploadActivity.class);
                // Only an "id" extra of exactly "48" adds type "1" to the computer-upload screen;
                // any other id starts it with no type.
                if (getIntent().getStringExtra("id").equals("48")) {
                    intent.putExtra("type", "1");
                }
                startActivity(intent);
                break;
            case R.id.com_upload_phone://通过手机上传
                // Both storage permissions are requested together, and RxPermissions emits one
                // Boolean that is true only when every requested permission is granted.
                RxPermissions rxPermissions = new RxPermissions(SchUpLoadFileActivity.this);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // DynamicFragment.state is a static value set elsewhere; null
                                    // or "0" refuses the upload even when the permissions are
                                    // granted.
                                    if (DynamicFragment.state == null || DynamicFragment.state.equals("0")) {
                                        ToastUtils.showToast(SchUpLoadFileActivity.this, "您暂时没有权限上传文件");
                                    } else {
                                        Intent i = new Intent(SchUpLoadFileActivity.this, FilePickerActivity.class);
                                        // The picker is opened for one existing file, with no
                                        // folder creation, starting at the external storage root.
                                        i.putExtra(FilePickerActivity.EXTRA_ALLOW_MULTIPLE, false);
                                        i.putExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, false);
                                        i.putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_FILE);
                                        i.putExtra(FilePickerActivity.EXTRA_START_PATH, Environment.getExternalStorageDirectory().getPath());
                                        startActivityForResult(i, REQUEST_CODE_SELECT_FILE);
                                    }
                                } else {
                                    // Reached when at least one of the two permissions was denied.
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
     * 获取七牛云的token
     */
    private void getToken(final String path, final String type, final String fileName, final double fileSize) {

        // Chains two network steps. The response is parsed for "upload_token", the file at path is
        // uploaded to Qiniu with that token, and the resulting location goes to the server through
        // UnLoadToServer. A failed token request is ignored, as is a response with no token or an
        // empty path.
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String responseString) {
                JSONObject result = JSON.parseObject(responseString);
                if (result != null) {
                    String token = result.getString("upload_token");
                    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(path)) {
                        // The URL returned by uploadFile is turned into the stored location by
                        // getFileLocation before the server call.
                        String url = QiniuUtil.getInstance().uploadFile(path, token, type);
                        String filePath = QiniuUtil.getInstance().getFileLocation(url);
                        UnLoadToServer(filePath, fileName, fileSize);
                    }
                }
            }
        });
    }

    /**
     * 上传文件到服务器
     *
     * @param filePath 七牛云地址后
     * @param fileName 文件名
     * @param fileSize 文件大小
     */
    private void UnLoadToServer(String filePath, String fileName, double fileSize) {

        // The starting intent's "id" extra is sent to the server as the upload's tag.
        String tag = getIntent().getStringExtra("id");
        // The company id from Utils and the class id saved in SpUtils under CLASSID (an empty
        // string when absent) say where the record belongs. fileSize is sent as text, so 2048.0
        // becomes "2048.0".
        CyneZoApi.CompanyUpLoadFile(Utils.getCmyid(SchUpLoadFileActivity.this), SpUtils.getString(this, SpUtils.CLASSID, ""), filePath, fileName, fileSize + "", tag, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the wait dialog is hidden either way.
                hideWaitDialog();
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                // On failure the screen stays open.
                ErrorBeanUtil.getErrorMessage(arg2);
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                // Sets the shared "isRefreshCompany" flag so another screen can reload; a toast
                // then confirms and this screen closes.
                SpUtils.saveBoolean(SchUpLoadFileActivity.this,"isRefreshCompany",true);

                ShowToast("上传成功!");
                finish();

            }

        });
    }

    /**
     * 设置具体文件传输
     **/
    protected void selectFileFromLocal() {
        // From API 19 the document picker is used and older versions use GET_CONTENT. Either way
        // any MIME type is allowed, CATEGORY_OPENABLE limits results to content that can be opened
        // as a stream, and the result arrives in onActivityResult under the same request code.
        Intent intent = null;
        //透过Document API来取得档案
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }

        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);//创建分类并过滤

        try {
            startActivityForResult(Intent.createChooser(intent, "请选择一个文件"), REQUEST_CODE_SELECT_FILE);

        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can handle the chooser intent.
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, other request codes and empty result intents are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_FILE && null != data) {
            Uri uri = data.getData();
            if (null != uri) {
                // The filesystem path comes from FileUtil for the returned Uri, and the display
                // name is taken from that path.
                final String path = FileUtil.getPath(this, uri);
                final String fileName = FileUtil.getPathName(path);
                final File file = new File(path);
                // The extension is everything after the last dot, so "/sdcard/a/report.docx" gives
                // "docx". A path with no dot yields the whole path, because lastIndexOf returns -1
                // and substring then starts at 0.
                String dirLast = path.substring(path.lastIndexOf(".") + 1, path.length());

                // The array is copied into a list only so that contains can be used.
                ArrayList<String> imgTypeGson = new ArrayList<String>(Arrays.asList(imgType));

                if (imgTypeGson.contains(dirLast)) {
                    ShowToast("只能传文件");
                } else {
                    Intent i = new Intent(SchUpLoadFileActivity.this, SchoolUpLoadActivity.class);

                    i.putExtra("filename", fileName);
                    i.putExtra("path", path);
                    i.putExtra("type", dirLast);
                    i.putExtra("id", getIntent().getStringExtra("id"));
                    // The size is formatted here from the byte length, so the next screen receives
                    // display text rather than a number.
                    i.putExtra("size", FileUtil.getFileSizeFormate(file.length()));
                    i.putExtra("folder_id",folder_id);
                    i.putExtra("class_id",class_id);
                    // "two" is passed through, defaulting to false when absent.
                    i.putExtra("two",getIntent().getBooleanExtra("two",false));
                    startActivity(i);
                    // Finishing here means pressing back on the next screen skips this source
                    // choice.
                    finish();
                }

            }
        }
    }

    /**
     * 不管是什么类 都上传
     **/
    private void UploadFile(String path) {
        // The name is the text after the last slash, so "/sdcard/a.pdf" gives "a.pdf". The size is
        // the byte count from File.length, which is 0 for a missing file, and "4" is handed
        // through getToken to QiniuUtil.uploadFile as the type.
        File file = new File(path);
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        double fileSize = file.length();

        getToken(path, "4", fileName, fileSize);

    }

    private void UploadImg(String path) {
        File file = new File(path);
        String fileName = path.substring(path.lastIndexOf("/") + 1);

        double fileSize = file.length();
    }
}
