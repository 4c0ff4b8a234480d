/*
 * Lets the user pick a file from device storage and attach it to a company contract. Choosing the
 * phone option asks for storage permissions and opens a single-file picker. Its result reaches
 * onActivityResult, which resolves a path and calls UploadFile to derive a name and byte size.
 * getToken then fetches an upload token and QiniuUtil uploads the file. UnLoadToServer registers
 * the stored location with the server, sets the isRefreshCompany flag that ComInviteActivity
 * clears, and closes the screen. The computer option opens ComUploadActivity.
 */
package com.cynezo.app.company;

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

public class ComUpLoadFileActivity extends BaseActivity {

    @Bind(R.id.com_upload_back)
    ImageView comUploadBack;
    @Bind(R.id.com_upload_computer)
    LinearLayout comUploadComputer;
    @Bind(R.id.com_upload_phone)
    LinearLayout comUploadPhone;

    @OnClick({R.id.com_upload_back, R.id.com_upload_computer, R.id.com_upload_phone})
    public void onClick(View view) {
        // One handler serves all three bound views, chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.com_upload_back:
                finish();
                break;
            case R.id.com_upload_computer:
                // No extras are passed, so ComUploadActivity gets no type, name or fromorg.
                startActivity(new Intent(this,ComUploadActivity.class));
                break;
            case R.id.com_upload_phone:
                RxPermissions rxPermissions=new RxPermissions(this);
                // Both permissions are requested together; onNext gets one combined result, which
                // is true only when every requested permission is granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                            if (aBoolean){

                                Intent i = new Intent(ComUpLoadFileActivity.this, FilePickerActivity.class);
                                // Single selection, no folder creation and file-only mode,
                                // starting at the external storage root, so the result carries one
                                // file uri.
                                i.putExtra(FilePickerActivity.EXTRA_ALLOW_MULTIPLE, false);
                                i.putExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, false);
                                i.putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_FILE);
                                i.putExtra(FilePickerActivity.EXTRA_START_PATH, Environment.getExternalStorageDirectory().getPath());
                                startActivityForResult(i, REQUEST_CODE_SELECT_FILE);
                            }else {
                               // If permission is denied, a toast is shown and no picker opens.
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
     * Used by both the picker and selectFileFromLocal, so either result goes through the same
     * branch of onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_FILE = 12;

    @Override
    public void initData() {


    }

    /**
     * path_type, name and size are carried into the callback. The upload runs only when the
     * response has a non-empty upload_token and path is non-empty; otherwise, and on failure,
     * nothing is sent.
     */
    private void getToken( final String path, final String path_type, final String name, final double size) {
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject object= JSON.parseObject(responseString);
                if (object!=null){
                    String upload_token=object.getString("upload_token");
                    if(!StringUtils.isEmpty(upload_token)&&!StringUtils.isEmpty(path)) {
                        // The value from uploadFile is converted to the file's stored location,
                        // which is sent to the server as its url.
                        String result= QiniuUtil.getInstance().uploadFile(path, upload_token, path_type);
                        String fileName=QiniuUtil.getInstance().getFileLocation(result);
                        UnLoadToServer(fileName, name, size);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Sends the company id, the class id from preferences ("" if unset), url, name, size as text
     * and the contract_id extra. Because size is a double, 2048 bytes is sent as "2048.0".
     */
    private void UnLoadToServer(String url, String name, double size) {

        String contract_id=getIntent().getStringExtra("contract_id");
        CyneZoApi.CompanyUpLoadFile(Utils.getCmyid(this), SpUtils.getString(this, SpUtils.CLASSID, ""), url, name,
                size+"", contract_id, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // These preferences tell other screens a file was added: isRefreshCompany
                        // becomes true and createType becomes "file".
                        SpUtils.saveBoolean(ComUpLoadFileActivity.this, "isRefreshCompany", true);
                        SpUtils.saveString(ComUpLoadFileActivity.this,"createType","file");
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // On failure the response goes to ErrorBeanUtil and the screen stays open.
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either outcome.
                        hideWaitDialog();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.upload_file_view;
    }

    /**
     * 打开文件管理器， 使用intent调起插件管理文件
     */
    protected void selectFileFromLocal() {
        Intent intent = new Intent();
        //调整不同版本的兼容性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        //文件类型可选
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "请选择一个文件"), REQUEST_CODE_SELECT_FILE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(ComUpLoadFileActivity.this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_FILE:
                // A cancelled pick or a missing result intent does nothing.
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        //调用处理文件方法
                        String path = FileUtil.getPath(ComUpLoadFileActivity.this, uri);
                        UploadFile(path);

                    }
                }
                break;
        }
    }

    private void UploadImg(String path) {
        File file = new File(path);
        path.substring(path.lastIndexOf("/") + 1);
        long size = file.length();


    }


    //上传文件
    private void UploadFile(String path) {
        File file = new File(path);
        // The name is the text after the last '/'. "/sdcard/docs/a.pdf" gives "a.pdf"; with no
        // '/', lastIndexOf returns -1 and the whole path is kept.
        String name = path.substring(path.lastIndexOf("/") + 1);
        // This value is passed to the uploader as path_type.
        String type="4";
        // File.length() gives the size in bytes, or 0 if the file does not exist.
        double size = file.length();
        getToken(path,type,name,size);

    }

    @Override
    public void initView() {

    }
}
