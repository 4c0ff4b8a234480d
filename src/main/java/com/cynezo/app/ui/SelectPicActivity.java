/*
 * Lets the user either take a photo with the camera or pick one from the gallery. The chosen file
 * path is returned to the caller with RESULT_OK under KEY_PHOTO_PATH. For the camera, the target
 * file is decided before launch and kept in mCameraFilePath, because the result intent does not
 * carry it. For the gallery, the returned URI is turned into a path. Paths without an accepted
 * image extension show a toast and keep this screen open.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.cynezo.app.R;

import java.io.File;

/**
 * 选择图片：拍照或从相册选取，把图片路径以"photo_path"返回
 */
public class SelectPicActivity extends Activity implements View.OnClickListener {

    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    public static final String KEY_PHOTO_PATH = "photo_path";

    /**
     * Holds the camera target path between launching the camera and onActivityResult. It is saved
     * and restored through the bundle because this activity can be recreated while the camera is
     * in front.
     */
    private String mCameraFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString("camera_file_path");
        }
        setContentView(R.layout.activity_select_pic);
        findViewById(R.id.select_pic_take_photo).setOnClickListener(this);
        findViewById(R.id.select_pic_pick_photo).setOnClickListener(this);
        findViewById(R.id.select_pic_cancel).setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_file_path", mCameraFilePath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_pic_take_photo:
                takePhoto();
                break;
            case R.id.select_pic_pick_photo:
                pickPhoto();
                break;
            // Covers the cancel button and any other id: closes without setting a result.
            default:
                finish();
                break;
        }
    }

    /**
     * 拍照，照片存到外部存储的DCIM目录
     */
    private void takePhoto() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        // The file is named from the current time in milliseconds plus ".jpg", so each capture
        // gets a new name.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        mCameraFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes to this file, and the result intent may carry
        // no data, hence the stored path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or failure leaves this screen open with no result, so the user can choose again.
        if (resultCode != RESULT_OK) {
            return;
        }
        String picPath = null;
        if (requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            picPath = mCameraFilePath;
        } else if (data != null) {
            // The gallery result is a content URI that ConversionActivity.getRealFilePath turns
            // into a path. A null there ends in the wrong-file toast.
            picPath = ConversionActivity.getRealFilePath(this, data.getData());
        }
        // The extension check is case-sensitive over the listed variants only. For example
        // "a.jpeg" and "a.JPG" pass, but "a.JPEG" and "a.gif" fall to the toast.
        if (picPath != null && (picPath.endsWith(".png") || picPath.endsWith(".PNG")
                || picPath.endsWith(".jpg") || picPath.endsWith(".JPG") || picPath.endsWith(".jpeg"))) {
            Intent result = new Intent();
            result.putExtra(KEY_PHOTO_PATH, picPath);
            setResult(RESULT_OK, result);
            finish();
        } else {
            Toast.makeText(this, R.string.select_pic_wrong_file, Toast.LENGTH_LONG).show();
        }
    }
}
