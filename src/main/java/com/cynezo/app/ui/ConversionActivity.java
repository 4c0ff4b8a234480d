/*
 * Lets the user enter a group name and pick a group avatar from the gallery, then previews and
 * uploads the picked image. Tapping the image button starts the gallery picker, and
 * onActivityResult passes any OK result to doPhoto. doPhoto resolves a local file path into
 * picPath, previews the image and requests an upload token. The token callback reads picPath and
 * stores the upload result in fileKey, which handleCreateChatGroup later turns into an image
 * location. So picPath must be set before the token request, and fileKey stays null until that
 * callback has run.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.AdapterViewUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SharePreferenceUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ConversionActivity extends Activity implements View.OnClickListener{

	/**
	 * Request code for the gallery picker. onActivityResult never compares against it, so every
	 * RESULT_OK result is handled as a picked photo.
	 */
	public static final int SELECT_PIC_BY_PICK_PHOTO = 2;//从图库选取图

	private static final String TAG = "SelectPicActivity";
	public static final String KEY_PHOTO_PATH   = "photo_path";
	public static final String KEY_PHOTO_Data   = "photo_Data";

	/** 缓存到sd上的相机拍照文件路径 */
	private String mCameraFilePath;
	/**
	 * Local file path of the chosen image, written by doPhoto just before the token request and
	 * read by the token callback for the upload.
	 */
	private String picPath;
	/**
	 * Key returned by the upload; it stays null until textHttpResponseHandler.onSuccess has
	 * uploaded an image.
	 */
	private String fileKey;
	public DisplayImageOptions options;
	/**
	 * Initialized when the activity object is constructed, so AppContext.getInstance() must
	 * already be available at that point.
	 */
	SharePreferenceUtil spu = AppContext.getInstance().getSharePreFerenceUtil();

	ImageButton ib_header_back;
	LinearLayout ll_header_back;
	ImageButton iv_conver;
	EditText et_conver;
	Button btn_creat;
	//初始化组件
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversition);
		UIHelper uiHelper = new UIHelper();
		uiHelper.initWindow(this);
		iv_conver = (ImageButton) findViewById(R.id.iv_conver);
		et_conver = (EditText) findViewById(R.id.et_conver);
		btn_creat = (Button) findViewById(R.id.btn_creat);
		ll_header_back = (LinearLayout) findViewById(R.id.ll_header_back);
		ib_header_back = (ImageButton) findViewById(R.id.ib_header_back);
		ib_header_back.setOnClickListener(this);
		ll_header_back.setOnClickListener(this);
		iv_conver.setOnClickListener(this);


		btn_creat.setOnClickListener(this);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		 int mScreenWidth = display.getWidth();
		 int mScreenHeigh = display.getHeight();
		AdapterViewUtil.AdaptSmallView(this, ib_header_back, 33*2, 33*2, "LinearLayout");
	}
	@Override
	public void onClick(View v) {
		// The image button opens the picker, the create button validates the form, and either back
		// view closes the screen.
		switch (v.getId()){
			case R.id.iv_conver:
				pickPhoto();
				break;
			case R.id.btn_creat:
				handleCreateChatGroup();
				break;
			case R.id.ib_header_back:
			case R.id.ll_header_back:
				finish();
				break;
				default:
					break;
		}
	}
	//校验群聊名称及群头像
	public void handleCreateChatGroup() {
		// An empty name stops here with a toast. Otherwise the head image location is looked up
		// for fileKey, which only holds a value once an upload has completed.
		String groupName =et_conver.getText().toString();
		if(StringUtils.isEmpty(groupName)){
			AppContext.showToast("群聊名称不可为空");
			return;
		}
		String headImageUrl = QiniuUtil.getInstance().getFileLocation(fileKey);

		if(StringUtils.isEmpty(headImageUrl)){
		}
	}
	//选择图片的意图，这里是默认图库图片
	private Intent createDefaultOpenableIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		return intent;
	}

	/** 选择照片 */
	private void pickPhoto() {
		startActivityForResult(createDefaultOpenableIntent(), SELECT_PIC_BY_PICK_PHOTO);
	}
	/**
	 *
	 * @param requestCode 区分哪个activity返回的标识
	 * @param resultCode 结果标识,是否取消了
	 * @param data 意图中带的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("aaa", requestCode+","+resultCode);
		// Cancelled picks are ignored, and requestCode is not checked.
		if (resultCode == RESULT_OK) {
			doPhoto(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * @param requestCode 标识
	 * @param resultCode 是否取消
	 * @param data 图片路径
	 */
	private void doPhoto(int requestCode, int resultCode, Intent data) { // 选图
		Log.e("bb", ""+resultCode);
		// imageUri stays null unless the picker returned an Intent with data. When no Intent came
		// back at all and a camera file path is cached, that file is used instead.
		Uri imageUri = null;
		if (data != null && resultCode == RESULT_OK) {
			imageUri = data.getData();
		}
		// 返回的data为空时，改用相机拍照文件的路径
		if (imageUri == null && data == null && resultCode == RESULT_OK && mCameraFilePath != null // 当有些版本无法传入图片数据的话
				) {
			File cameraFile = new File(mCameraFilePath); // 使用从照相机返回的地址
			if (cameraFile.exists()) {
				imageUri = Uri.fromFile(cameraFile);
				// Asks the media scanner to index the file so it appears in the media store.
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
				//获取上传凭证后上传图片
				Log.e("cc", "" + resultCode);
				picPath = imageUri.getPath();
				
				if(picPath != null ){

					CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
						finish();

				}else{
					Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
				}
				
			}
		} else {
			// Also reached when imageUri is null; getRealFilePath then returns null and the error
			// toast is shown.
			picPath = getRealFilePath(this, imageUri);
			Log.e(TAG, "imagePath1 = " +  (imageUri == null ? null : imageUri.getPath()));
			Log.e(TAG, "imagePath2 = " + picPath);
			if(picPath != null ){
				// Display options are rebuilt on every pick: a placeholder drawable for the
				// loading, empty and failed states, memory caching on and disk caching off.
				animateFirstListener = new AnimateFirstDisplayListener();
				//图片显示选项
				options = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.kong)
						.showImageForEmptyUri(R.drawable.kong)
						.showImageOnFail(R.drawable.kong)
						.cacheInMemory(true)
						.cacheOnDisc(false)
						.displayer(new SimpleBitmapDisplayer())
						.build();
				imageLoader.init(ImageLoaderConfiguration.createDefault(this));
				imageLoader.clearMemoryCache();
				try{
				if(picPath!=null && picPath.length()>0)
					imageLoader.displayImage("file://" + picPath, iv_conver, options, animateFirstListener);
				} catch (Exception e) {
					e.printStackTrace();
				}




				// The upload starts only after this token request succeeds; the preview above does
				// not wait for it.
				CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
			}else{
				Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
			}

		}
	}
	public static String getRealFilePath(Context ctx, Uri contentUri) {
        if (null == contentUri) {
            return null;
        }
        final String scheme = contentUri.getScheme();
        String data = null;
        if (scheme == null)
            data = contentUri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = contentUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = ctx.getContentResolver().query(contentUri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (null != cursor) {
                // An empty cursor or a missing DATA column leaves data null; the cursor is closed
                // either way.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

	/**
	 * Shared by both branches of doPhoto. A failed token request only shows a toast and leaves
	 * fileKey unchanged.
	 */
	TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
			AppContext.showToast("上传图片失败");
		}

		@Override
		public void onSuccess(int i, Header[] headers, String s) {
			// Expects a JSON object with an "upload_token" field. The upload is skipped when the
			// token or picPath is empty, and the key it returns replaces fileKey.
			JSONObject object = JSON.parseObject(s);
			if(object != null){
				String uploadToken = object.getString("upload_token");
				if(!StringUtils.isEmpty(uploadToken) && !StringUtils.isEmpty(picPath)){
					fileKey = QiniuUtil.getInstance().uploadImg(picPath, uploadToken);
				}
			}
		}
	};
	/**
	 * Shared library singleton, initialized in doPhoto before the first display.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance();
	private AnimateFirstDisplayListener animateFirstListener;

	/**
	 * Fades an image in over 500 ms the first time its URI finishes loading, and shows it without
	 * animation afterwards.
	 */
	protected static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static, so the set of already shown URIs is shared by all instances for the whole
		 * process; nothing here removes entries.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
