/*
 * Lets the user enter text and attach up to nine local images, then posts them for the
 * organization id taken from the "orgid" extra. Image paths are picked, previewed and removed
 * through the grid adapter callbacks and kept in localUrl. On commit, a text-only post goes
 * straight to addDynamic. With images, getImageUploadToken uploads them one at a time to Qiniu,
 * fetching a fresh token before each, collects the storage keys in keyUrl, and calls addDynamic
 * after the last upload. photoUpNum and keyUrl are shared by these callbacks and are reset when
 * any step fails.
 */
package com.cynezo.app.origanzition.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.ImageModel;
import com.cynezo.app.newlogin.util.ProgressDialogShowUtil;
import com.cynezo.app.origanzition.adapter.PhotoRvAdapter;
import com.cynezo.app.origanzition.fragment.OrgDynamicFragment;
import com.cynezo.app.origanzition.fragment.SquareFragment;
import com.cynezo.app.other.InspectPickActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class AddDynamicActivity extends BaseActivity implements PhotoRvAdapter.OnRecyclerViewItemClickListener {

    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;

    /**
     * Local paths of the chosen images in display order; the adapter shows this list and the
     * upload chain reads it by index.
     */
    ArrayList<String> localUrl = new ArrayList<>();

    public static final int SELECT_PIC_BY_PICK_PHOTO = 2; // 从图库选择照片
    /**
     * Holds the latest picker result, which is then appended to localUrl.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private PhotoRvAdapter adapter;

    /**
     * Kept in a field so the Qiniu completion callback can reuse it to request the next token or
     * report a failure.
     */
    private TextHttpResponseHandler textHttpResponseHandler;

    /**
     * Storage locations of uploaded images, in upload order; sent with the post and cleared when a
     * step fails.
     */
    ArrayList<String> keyUrl = new ArrayList<>();
    private String orgId;

    /**
     * Index in localUrl of the image being uploaded; it advances after each successful upload and
     * goes back to 0 when the batch ends or fails.
     */
    private int photoUpNum = 0;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // orgId is passed unchanged to addDynamic and stays null if the extra is absent.
        orgId = intent.getStringExtra("orgid");
    }

    @Override
    public void initView() {
        // The adapter shares localUrl and gets a limit of 9, the same total that onItemClick uses
        // to size the picker.
        adapter = new PhotoRvAdapter(this, localUrl, 9);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length; every edit that leaves 2000 or more
                // characters shows a warning toast.
                tvInputNum.setText("" + editable.length());
                if (editable.length() >= 2000) {
                    ToastUtils.showToast(AddDynamicActivity.this, "你发布的内容字数不能超过2000字");
                }
            }
        });
    }

    @OnClick({R.id.btn_back_close, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_close:
                // Asks for confirmation only when there is text or at least one image; otherwise
                // it closes at once. onKeyDown repeats this check for the back key.
                if(etQuestion.getText().length() > 0 || localUrl.size() > 0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确认离开？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }else{
                    finish();
                }
                break;
            case R.id.btn_commit:
                // A post needs text or at least one image.
                if (localUrl.size() == 0 && etQuestion.getText().length() == 0) {
                    ToastUtils.showToast(AddDynamicActivity.this, "发布内容不能为空");
                    return;
                }
                // With images, every upload must finish before the post is sent, so control passes
                // to getImageUploadToken, whose callbacks dismiss the progress dialog.
                if (localUrl.size() > 0) {
                    ProgressDialogShowUtil.showProgressDialog(AddDynamicActivity.this,"正在上传");
                    // With no network no request runs that could dismiss the dialog, so it is
                    // dismissed here.
                    if (NetUtil.checkNet(this)) {
                        getImageUploadToken();
                    } else {
                        ToastUtils.showToast(this, "请检查网络连接");
                        ProgressDialogShowUtil.dismisDialog();
                    }
                } else {
                    ProgressDialogShowUtil.showProgressDialog(AddDynamicActivity.this,"正在上传");
                    // Text-only post: keyUrl is not used and null is sent in place of the image
                    // list.
                    CyneZoApi.addDynamic(orgId, "1", etQuestion.getText().toString(), null, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // The error text goes to ErrorBeanUtil. The dialog is closed in
                            // onFinish, which the HTTP library runs after both success and
                            // failure.
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ProgressDialogShowUtil.dismisDialog();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            ZhuGeUtil.getmInstance().addEvent("已发布动态");
                            ToastUtils.showToast(AddDynamicActivity.this, "发布成功");
                            // Refreshes whichever list fragments are alive in their static
                            // instance fields, so the new post shows there, then closes this
                            // screen.
                            if (SquareFragment.instance != null) {
                                SquareFragment.instance.refreshData();
                            }if (OrgDynamicFragment.instance != null) {
                                OrgDynamicFragment.instance.refreshData();
                            }
                            finish();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dynamic;
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Permissions are requested on every tap, and only a grant leads on to the preview or the
        // picker.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // Position -1 opens the picker. Any other position opens a preview of that
                        // image with request code 100.
                        if (granted) {
                            if (position != -1) {//跳转大图界面
                                Intent intent = new Intent(AddDynamicActivity.this, InspectPickActivity.class);
                                intent.putExtra("imgurl", localUrl.get(position));
                                startActivityForResult(intent, 100);
                            } else {//跳转选取图片界面
                                PhotoPickerIntent intent = new PhotoPickerIntent(AddDynamicActivity.this);
                                // Limits the picker to the free slots; for example, with 4 images
                                // chosen it allows 5 more.
                                intent.setPhotoCount(9 - localUrl.size());
                                intent.setShowCamera(false);
                                startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
                            }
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
    }


    @Override
    public void onItemDeltetClick(View view, int position) {
        // Removes by the adapter's index and redraws; the position must be within localUrl.
        localUrl.remove(position);
        adapter.setImages(localUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: the chosen paths are appended after the existing ones.
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null) {
                localUrl.addAll(photos);

            }
            adapter.setImages(localUrl);
        }
        // Preview result: the preview screen returns code 200 with the "imgurl" to drop, and every
        // entry equal to it is removed.
        if (resultCode == 200 && requestCode == 100) {
            String url = data.getStringExtra("imgurl");
            for (int i = 0; i < localUrl.size(); i++) {
                if (localUrl.get(i).equals(url)) {
                    localUrl.remove(i);
                    // Stepping i back rechecks the slot the next entry slid into; for example,
                    // removing b from [a,b,b] checks index 1 twice and leaves [a].
                    i--;
                }
            }
            adapter.setImages(localUrl);
        }
    }

    /**
     * Starts the upload chain. It builds one handler that is reused for every token request, then
     * asks for the first token. Each success uploads localUrl[photoUpNum]. Its completion then
     * either requests the next token or, after the last image, posts the text with keyUrl.
     */
    public void getImageUploadToken() {

        textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                JSONObject jsonObject;
                try {
                    // A body that cannot be parsed is handled like a missing token: both go to
                    // onFailure, which resets the chain.
                    jsonObject = JSON.parseObject(s);
                } catch (Exception e) {
                    jsonObject = null;
                }
                if (jsonObject == null) {
                    onFailure(i, headers, s, null);
                    return;
                }
                String upToken = jsonObject.getString("upload_token");
                if (StringUtils.isEmpty(upToken)) {
                    onFailure(i, headers, s, null);
                    return;
                }
                UploadManager uploadManager = new UploadManager(ApiHttpClient.getUploadConfiguration(AppContext.getInstance()));
                // ImageModel gives the remote object name for the local path, and an empty name
                // stops the chain.
                ImageModel imageModel = new ImageModel(localUrl.get(photoUpNum));
                String name = imageModel.getName();
                if (StringUtils.isEmpty(name)) {
                    onFailure(i, headers, s, null);
                    return;
                }
                // The name is used as the upload key; the final null passes no extra upload
                // options.
                uploadManager.put(localUrl.get(photoUpNum), name, upToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, org.json.JSONObject jsonObject) {
                        if (!responseInfo.isOK()) {
                            // Calls the shared onFailure directly, so a failed upload resets state
                            // and dismisses the dialog the same way a bad token does.
                            textHttpResponseHandler.onFailure(responseInfo.statusCode, null, (String) null, null);
                            return;
                        }
                        // Records where this image is stored, keeping keyUrl in the same order as
                        // localUrl.
                        String key = QiniuUtil.getInstance().getFileLocation(name);
                        keyUrl.add(key);
                        photoUpNum++;
                        // With 3 images, the first upload leaves photoUpNum at 1, so a new token
                        // is fetched for index 1. After the third upload it is 3, equal to the
                        // size, so the post is sent.
                        if (photoUpNum < localUrl.size()) {
                            CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
                        } else {
                            // Reset before posting, so a later commit starts again from the first
                            // image.
                            photoUpNum = 0;
                            CyneZoApi.addDynamic(orgId, "1", etQuestion.getText().toString(), keyUrl, new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    ErrorBeanUtil.getErrorMessage(responseString);
                                    // Clears the keys so a retry uploads again and does not send
                                    // stale ones; photoUpNum was already reset above.
                                    keyUrl.clear();
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    ProgressDialogShowUtil.dismisDialog();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    ZhuGeUtil.getmInstance().addEvent("已发布动态");
                                    ToastUtils.showToast(AddDynamicActivity.this, "发布成功");
                                    if (SquareFragment.instance != null) {
                                        SquareFragment.instance.refreshData();
                                    }if (OrgDynamicFragment.instance != null) {
                                        OrgDynamicFragment.instance.refreshData();
                                    }
                                    finish();
                                }
                            });
                        }
                    }
                }, null);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Shared failure path for parse, token, name and upload errors. It clears the
                // collected keys and the index, so the next commit re-uploads every image.
                AppContext.showToast("上传图片失败");
                keyUrl.clear();
                photoUpNum = 0;
                ProgressDialogShowUtil.dismisDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
        CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // only the back key asks before leaving
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Same check and dialog as the close button. Returning true consumes the key, so the
        // default back handling does not also close the screen.
        if(etQuestion.getText().length() > 0 || localUrl.size() > 0){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确认离开？")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }else{
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the upload index when the screen is destroyed.
        photoUpNum = 0;
    }
}
