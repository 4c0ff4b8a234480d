/*
 * Shows a sign-in card built from intent extras and the current date, and lets the user close,
 * save or share it. Both save and share render the on-screen card layout signRl into a bitmap with
 * createViewBitmap and write it as a JPEG to a folder on external storage. Saving also inserts the
 * file into the system gallery. Sharing stores the file path in the path field, waits 500 ms, asks
 * CyneZoApi for an upload token, uploads the file with the Qiniu UploadManager and passes the
 * resulting URL to the UIHelper share call picked by type. The activity finishes right after
 * starting any of these actions.
 */
package com.cynezo.app.usersign.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.ImageModel;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class ShareSignPicActivity extends Activity {

    @Bind(R.id.sign_rl)
    RelativeLayout signRl;
    @Bind(R.id.close_iv)
    ImageView closeIv;
    @Bind(R.id.ll_ex)
    LinearLayout llEx;
    @Bind(R.id.ll_wxfriend)
    LinearLayout llWxfriend;
    @Bind(R.id.ll_save)
    LinearLayout llSave;
    @Bind(R.id.share_iv)
    ImageView shareIv;
    @Bind(R.id.day_tv1)
    TextView dayTv1;
    @Bind(R.id.day_tv2)
    TextView dayTv2;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.ava_iv)
    CircleImageView avaIv;
    @Bind(R.id.unit_tv)
    TextView unitTv;
    @Bind(R.id.bottom_tv)
    TextView bottomTv;
    private String pic;
    private String unit;
    private String avater;
    private String nickname;
    private String path;
    private String picurl;
    private TextHttpResponseHandler textHttpResponseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_sign_pic);
        ButterKnife.bind(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // initData must run first because initView reads the fields that it fills.
        initData();
        initView();
    }

    private void initData() {
        // A missing extra leaves its field null.
        pic = getIntent().getStringExtra("pic");
        unit = getIntent().getStringExtra("unit");
        avater = getIntent().getStringExtra("avater");
        nickname = getIntent().getStringExtra("nickname");
    }

    private void initView() {
        GlideLoaderUtil.getmInstance().displayImage(pic, shareIv);

        Glide.with(this).load(avater).into(avaIv);
        nameTv.setText(nickname);
        unitTv.setText(unit);
        // Each of these three lines makes its own new Date() and formats it with a different
        // StringUtils helper; the formats are defined in StringUtils.
        bottomTv.setText(StringUtils.getDateString_cio_sign(new Date()) +" 签到上课");
        dayTv1.setText(StringUtils.getDateString_cio_sign1(new Date()));
        dayTv2.setText(StringUtils.getDateString_cio_sign2(new Date()));
    }



    @OnClick({R.id.ll_ex, R.id.ll_wxfriend, R.id.close_iv, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ex:
                // Sharing needs the network for the upload, so the card is not even rendered when
                // NetUtil reports no connection; the save case below has no such check because it
                // stays on the device.
                if (NetUtil.checkNet(this)) {
                    saveImage("ex", createViewBitmap(signRl));
                    // finish() runs at once, while the upload only starts 500 ms later from the
                    // Runnable posted in saveImage.
                    finish();
                } else {
                    ToastUtils.showToast(this, "当前网络不可用,请检查网络连接");
                }

                break;
            case R.id.ll_wxfriend:
                if (NetUtil.checkNet(this)) {
                    saveImage("friend", createViewBitmap(signRl));
                    finish();
                } else {
                    ToastUtils.showToast(this, "当前网络不可用,请检查网络连接");
                }

                break;
            case R.id.close_iv:
                finish();
                break;
            case R.id.ll_save:
                saveImageToGallery(ShareSignPicActivity.this, createViewBitmap(signRl));
                finish();
                break;
            default:
                break;

        }
    }


    /**
     * 保存图片
     */
    public void saveImage(final String type, Bitmap mbitmap) {
        // The folder sits at the root of external storage, so mkdir only has to create that one
        // level.
        File sdCardDir = new File(Environment.getExternalStorageDirectory(), "CIO时代");
        //目录文件夹
        if (!sdCardDir.exists()) {
            sdCardDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(sdCardDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; compress writes straight into the open
            // stream.
            mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // path is set only after compress returns, so an IOException thrown while opening the
            // stream leaves it at its earlier value.
            path = file.getAbsolutePath();
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The upload is posted through a view with a 500 ms delay instead of being called
        // directly; the Runnable reads the path field when it runs, not when it is posted.
        dayTv2.postDelayed(new Runnable() {
            @Override
            public void run() {
                getImageUploadToken(path, type);
            }
        }, 500);

    }

    /**
     * Unlike saveImage, each step here reports its outcome with a toast, and the method returns at
     * the first failure.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "CIO时代");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(context, "保存失败");
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage adds the written file to MediaStore with fileName as its title; a
            // FileNotFoundException ends the method with the failure toast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast(context, "保存失败");
            return;
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsoluteFile())));
        // The success toast appears as soon as the scan broadcast is sent, without waiting for the
        // scan to run.
        ToastUtils.showToast(context, "保存成功");

    }

    public Bitmap createViewBitmap(View v) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a width or height
        // of 0. ARGB_8888 uses 4 bytes a pixel, so a 1080 x 1500 card needs 1080 * 1500 * 4 =
        // 6,480,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // draw paints the view and its children onto the bitmap in their current state, including
        // any images already loaded into shareIv and avaIv.
        v.draw(canvas);

        return bitmap;
    }


    //获取七牛上传凭证并上传图片,成功后分享
    public void getImageUploadToken(final String localImageFile, final String type) {
        // The handler is kept in a field and replaced on each call.
        textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(final int statusCode, Header[] headers,
                                  String responseString) {
                // Each early return below ends the flow with no toast: for a null parse result, a
                // missing upload_token, an empty local path or an empty object name.
                JSONObject response = JSON.parseObject(responseString);

                if (response == null) {
                    return;
                }
                final String key = response.getString("upload_token");
                if (StringUtils.isEmpty(key)) {
                    return;
                }
                if (StringUtils.isEmpty(localImageFile)) {
                    return;
                }

                // The object name used as the upload key comes from an ImageModel built on the
                // local path; the token string is the third argument of put.
                UploadManager uploadManager = new UploadManager(ApiHttpClient.getUploadConfiguration(AppContext.getInstance()));
                ImageModel bean = new ImageModel(localImageFile);
                final String name = bean.getName();
                if (StringUtils.isEmpty(name)) {
                    return;
                }
                // Inside complete, the parameter key shadows the token variable of the same name.
                uploadManager.put(localImageFile, name, key, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info,
                                                 org.json.JSONObject res) {

                                // The link is built from name alone, and is shared only when info
                                // reports success.
                                if (info == null || !info.isOK()) {
                                    AppContext.showToast("上传图片失败");
                                    return;
                                }
                                picurl = QiniuUtil.getInstance().getFileLocation(name);
                                Log.d("ShareSignPicActivityPic", picurl);
                                // Only "ex" picks showSingleShareWx; every other type, which from
                                // onViewClicked means "friend", picks showSingleShareWxFriend.
                                if (type.equals("ex")){
                                    UIHelper.showSingleShareWx(ShareSignPicActivity.this, picurl);
                                }else {
                                    UIHelper.showSingleShareWxFriend(ShareSignPicActivity.this, picurl);
                                }
                            }

                        }, null
                );


            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String errorResponse,
                                  Throwable throwable) {
                // A failed token request ends with a toast and no upload; onFinish above adds
                // nothing to the base class behaviour.
                AppContext.showToast("上传图片失败");
            }
        };

        // The request is sent here, and every later step runs in the callbacks above.
        CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
    }

}
