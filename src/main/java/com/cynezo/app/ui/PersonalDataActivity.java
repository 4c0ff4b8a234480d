/*
 * Shows and edits the signed-in user's profile: nickname, identity, company, position,
 * introduction, tag lists, avatar and background image. Profile data comes from
 * CyneZoApi.getUserInfo in requestData, which runs in onCreate and again in onResume, so the
 * screen refreshes after returning from the editor screens it opens. Tapping the avatar or the
 * background sets flag and opens an action sheet. From there a photo is taken or picked, cropped,
 * uploaded to Qiniu and saved with CyneZoApi.updateAvatar or updateBack, and the shared handler
 * then reloads the profile. The fields flag, imageFilePath, uritempFile and imageUrl carry state
 * between these asynchronous steps.
 */
package com.cynezo.app.ui;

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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppConfig;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.User;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.other.NickNameActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ImageUtils;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.widget.ActionSheetDialog;
import com.cynezo.app.widget.ActionSheetDialog.OnSheetItemClickListener;
import com.cynezo.app.widget.ActionSheetDialog.SheetItemColor;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Row and text clicks registered in onclick() arrive at onClick(View) below. The avatar and
 * background images use their own listeners.
 */
public class PersonalDataActivity extends AppCompatActivity implements
		OnClickListener {
	/** 裁剪照片 */
	public static final int CROP_PHOTO = 3;
	
	/**
	 * Reused by each onClick branch; it holds the intent of the last navigation started.
	 */
	private Intent intent;
	/**
	 * Output location of the crop. It is set in startPhotoZoom, read when CROP_PHOTO returns, and
	 * reset to null after a successful upload.
	 */
	private Uri uritempFile;
	// 用于保存图片的文件路径，Android 摄像头默认返回的是缩略图，如果需要原图，可以通过intent传递一个Uri对象，
	// 代表一个文件路径，这样摄像头就会将图片保存在这个位置，也可以对这个图片文件进行剪裁
	private String imageFilePath;
	/**
	 * Assigned in initView; onclick() dereferences them, so initView must run first.
	 */
	private TextView txt_company, txt_position, txt_introduction;
	private RelativeLayout rl_gs, rl_zy, rl_intro, rl_nickname, rl_position;
	private ImageView back;
	Button btn_isexpert;
	/**
	 * 拍照
	 */
	public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
	/**
	 * 相册
	 */
	public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
	private TextView text_nickname, text_poname;
	private LinearLayout ll_po_nick;
	private TagFlowLayout mFlowLayout, tag_flowlayout_cio;
	private LinearLayout ll_po_tag, ll_cio_tag;
	private TextView tv_cio_tag;
    public DisplayImageOptions options;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
		
		setContentView(R.layout.activity_personal_data);
		text_nickname = (TextView) findViewById(R.id.text_nickname);
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.kong).cacheInMemory(true)
                .cacheOnDisc(false).displayer(new CircleBitmapDisplayer())
                .build();
		im_avatar=(ImageView)findViewById(R.id.im_avatar);
		iv_back=(ImageView)findViewById(R.id.iv_back);
		rl_gs = (RelativeLayout) findViewById(R.id.rl_gs);
		rl_zy = (RelativeLayout) findViewById(R.id.rl_zy);
		rl_intro = (RelativeLayout) findViewById(R.id.rl_intro);
		rl_nickname = (RelativeLayout) findViewById(R.id.rl_nickname);
		rl_position = (RelativeLayout) findViewById(R.id.rl_position);
		text_poname = (TextView) findViewById(R.id.text_poname);
		ll_po_nick=(LinearLayout)findViewById(R.id.ll_po_nick);
		mFlowLayout = (TagFlowLayout) findViewById(R.id.tag_flowlayout);
		tag_flowlayout_cio = (TagFlowLayout) findViewById(R.id.tag_flowlayout_cio);
		ll_po_tag=(LinearLayout)findViewById(R.id.ll_po_tag);
		ll_cio_tag=(LinearLayout)findViewById(R.id.ll_cio_tag);
		tv_cio_tag=(TextView)findViewById(R.id.tv_cio_tag);
		// Order matters: initView fills the text fields that onclick() and the following setText
		// calls use.
		initView();
		onclick();
		// These values from the stored login user show at once; requestData later overwrites them
		// with server values when they are non-empty.
		User user = AppContext.getInstance().getLoginUser();
		txt_company.setText(user.getGs());
		txt_position.setText(user.getZy());
		im_avatar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// flag decides both which image "view large" shows and which image an upload
				// replaces.
				flag="avatar";
				buildDialog();
			}
		});
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				flag="back";
				buildDialog();
			}
        });
		// A position saved locally under "com_zy" takes precedence over the login user's value
		// until the server response arrives.
		String zhiwei = SpUtils.getString(this, "com_zy", "");
		if (!TextUtils.isEmpty(zhiwei)) {
			txt_position.setText(zhiwei);
		}
		// Sets which row and tag blocks show for group ids "2", "4" and "9"; other ids keep the
		// layout defaults. If the lookup yields null, the NullPointerException from equals is
		// caught and logged, and visibility stays as the layout sets it.
		try
		{
			if(AppContext.getInstance().getProperty("user.groupid").equals("2")){
				rl_nickname.setVisibility(View.VISIBLE);
				ll_po_tag.setVisibility(View.GONE);
				ll_cio_tag.setVisibility(View.GONE);
			}
			else if(AppContext.getInstance().getProperty("user.groupid").equals("4")){
				ll_cio_tag.setVisibility(View.VISIBLE);
				rl_nickname.setVisibility(View.GONE);
				ll_po_tag.setVisibility(View.GONE);
			}
			else if(AppContext.getInstance().getProperty("user.groupid").equals("9")){
				ll_po_tag.setVisibility(View.VISIBLE);
				rl_nickname.setVisibility(View.GONE);
				ll_cio_tag.setVisibility(View.GONE);
			}
		}catch(NullPointerException e){
			Log.e("wocao", "onCreate: 双重身份!!!");
		}

		// onResume also calls requestData, so first display issues two profile requests.
		requestData();
	}
	/**
	 * Copies each array element into a list and sets an adapter that inflates one tag TextView per
	 * string. For example, ["a","b"] gives two tags. A null array, or an element that is not a
	 * String, throws inside the try; the exception is swallowed and the previous adapter stays.
	 */
	public void compactEXView(JSONArray extag) {
		
        try {
            List<String> mVals = new ArrayList<>();
            for (int i = 0; i < extag.length(); i++) {
            	mVals.add((String) extag.get(i));
            }
            TagAdapter<String> tagAdapter = new TagAdapter<String>(mVals) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tagview_filter_new,
                            mFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            };

            mFlowLayout.setAdapter(tagAdapter);
        } catch (Exception e) {

        }
    }
	/**
	 * Same as compactEXView but fills the second tag flow; requestData passes either cio_tag or
	 * teacher_tag here.
	 */
	public void compactCIOView(JSONArray extag) {

		try {
			List<String> mVals = new ArrayList<>();
			for (int i = 0; i < extag.length(); i++) {
				mVals.add((String) extag.get(i));
			}
			TagAdapter<String> tagAdapter = new TagAdapter<String>(mVals) {

				@Override
				public View getView(FlowLayout parent, int position, String s) {
					TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tagview_filter_new,
							tag_flowlayout_cio, false);
					tv.setText(s);
					return tv;
				}
			};

			tag_flowlayout_cio.setAdapter(tagAdapter);
		} catch (Exception e) {

		}
	}
	/**
	 * Builds a three-item sheet: view the current image large, take a photo, or pick from the
	 * gallery. The last two start the upload chain in onActivityResult.
	 */
	private void buildDialog() {
		new ActionSheetDialog(PersonalDataActivity.this).builder()
				.setCancelable(true).setCanceledOnTouchOutside(true)
				.addSheetItem("查看大图", SheetItemColor.Blue, new OnSheetItemClickListener() {
					
					@Override
					public void onClick(int which) {
						// Needs the profile to be loaded and the tapped image (avatar or
						// background, by flag) to be non-empty; otherwise the tap does nothing.
						String img = expert==null ? null : ("back".equals(flag) ? expert.getBackground() : expert.getAvatar());
						if (img!=null&&img.length()>0) {
							Intent intent = new Intent();
							ArrayList<String> imgs=new ArrayList<>();
							imgs.add(img);
                            Bundle bundle=new Bundle();
                            bundle.putInt("selet", 1);
                            bundle.putInt("code", 0);
                            bundle.putStringArrayList("imageuri", imgs);
							intent.setClass(PersonalDataActivity.this,ViewBigImageActivity.class);
							intent.putExtras(bundle);
							startActivity(intent);
							
						}
					}
				}).addSheetItem("拍照", SheetItemColor.Blue, new OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						
						takePhoto();
					}
				}).addSheetItem("从相册中选取", SheetItemColor.Blue, new OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						// A gallery pick returns with SELECT_PIC_BY_PICK_PHOTO and goes straight
						// to cropping with the returned URI.
						Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
					}
				}).show();
	}
	
	private void onclick() {
		txt_company.setOnClickListener(this);
		txt_position.setOnClickListener(this);
		txt_introduction.setOnClickListener(this);
		back.setOnClickListener(this);
		rl_gs.setOnClickListener(this);
		rl_zy.setOnClickListener(this);
		rl_intro.setOnClickListener(this);
		rl_nickname.setOnClickListener(this);
		rl_position.setOnClickListener(this);
	}

	public void initView() {
		txt_company = (TextView) findViewById(R.id.txt_company);
		txt_position = (TextView) findViewById(R.id.txt_position);
		txt_introduction = (TextView) findViewById(R.id.txt_Introduction);
		back = (ImageView) findViewById(R.id.per_back);
	}

	Expert expert;
	/**
	 * Every editor started here gets its current value from expert, when the profile has loaded,
	 * as a prefill extra.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.per_back:
			finish();
			break;
		case R.id.rl_nickname:
			intent = new Intent(PersonalDataActivity.this, NickNameActivity.class);
			if(expert!=null)
				intent.putExtra("ExNickName", expert.getNickname());
			startActivity(intent);
			break;
		case R.id.rl_position:
			SpUtils.getString(this, "selectZyID", "");
			intent = new Intent(PersonalDataActivity.this, IdentitiyActivity.class);
			Bundle extras=new Bundle();
            extras.putString("nickname", "");// 昵称
            extras.putString("telephone","");// 手机号
            extras.putString("password", "");// 密码
            extras.putString("avatar", "");// 头像地址
			// Maps the shown identity label to the "selectZyIDs" extra. The placeholder label or
			// an empty label gives "注册", the two specific labels give "20" and "19", and any other
			// text, including several identities joined by spaces, gives "2".
			if(text_poname.getText().toString().trim().equals("选择身份")){
				extras.putString("selectZyIDs","注册");
			}else if(text_poname.getText().toString().trim().equals("")){
				extras.putString("selectZyIDs","注册");
			}else if(text_poname.getText().toString().trim().equals("学生")){
				extras.putString("selectZyIDs","20");
			}else if(text_poname.getText().toString().trim().equals("教师")){
				extras.putString("selectZyIDs","19");
			}else{
				extras.putString("selectZyIDs","2");
			}
            intent.putExtras(extras);
			startActivity(intent);
			break;
		case R.id.rl_gs:
			intent = new Intent(PersonalDataActivity.this, CompanyActivity.class);
			if (expert!=null) 
			{
				intent.putExtra("company_gs",expert.getGs());
			}
			startActivity(intent);
			break;
		case R.id.rl_zy:
			intent = new Intent(PersonalDataActivity.this, PositionActivity.class);
			if (expert!=null) 
			{
				intent.putExtra("company_zy",expert.getZy());
			}
			startActivity(intent);
			break;
		case R.id.rl_intro:
			intent = new Intent(PersonalDataActivity.this, IntroductionActivity.class);
			if (expert!=null) 
			{
				intent.putExtra("introduction",expert.getIntroduction());
			}
			startActivity(intent);
		default:
			break;
		}
	}

	/**
	 * startActivityForResult?的结果回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes chain the photo flow: capture (1) or pick (2) leads to crop (3), and crop
		// leads to upload. Results other than RESULT_OK are ignored.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == SELECT_PIC_BY_TACK_PHOTO) {
			// 去调用剪切图像
			File photo = new File(imageFilePath);
			startPhotoZoom(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
					? FileProvider.getUriForFile(this, "com.cynezo.app", photo) : Uri.fromFile(photo));
		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == SELECT_PIC_BY_PICK_PHOTO) {
			// 去调用剪切图像
			startPhotoZoom(data.getData());
		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == CROP_PHOTO) {
			// Turns the crop output URI back into a filesystem path for the thumbnail and upload
			// step.
			imageFilePath=getRealFilePath(getApplicationContext(), uritempFile);
			getImageUploadToken();
		}else if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_NAME)
		{
			// A CHANGE_NAME result without data leaves the nickname text unchanged.
			if (data != null) 
			{
				String changeName = data.getStringExtra("changeName");
				text_nickname.setText(changeName);

			}

		}

	}

public static final	int CHANGE_NAME=10000; 
	public static String getRealFilePath( final Context context, final Uri uri ) {
	    if ( null == uri ) return null;
	    final String scheme = uri.getScheme();
	    String data = null;
	    if ( scheme == null )
	        data = uri.getPath();
	    else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
	        data = uri.getPath();
	    } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
	        Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
	        if ( null != cursor ) {
	            if ( cursor.moveToFirst() ) {
	                int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
	                if ( index > -1 ) {
	                    data = cursor.getString( index );
	                }
	            }
	            // Closed whether or not a row was found.
	            cursor.close();
	        }
	    }
	    return data;
	}
	

	/**
	 * Launches the system crop action on the image and writes the result to a fresh file recorded
	 * in uritempFile.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// Lets the crop app read content URIs such as those from FileProvider.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		//裁剪后的图片Uri路径，uritempFile为Uri类变量
		uritempFile = Uri.parse("file:///" + AppConfig.DEFAULT_SAVE_IMAGE_PATH +
				"/"+System.currentTimeMillis() +".jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		startActivityForResult(intent, CROP_PHOTO);
	}
	/**
	 * Public URL of the last uploaded image; updateAvatar and updateBackPic do nothing while it is
	 * empty.
	 */
	String imageUrl=null;
	public String flag;
	ImageView im_avatar;
    private ImageView iv_back;
    /**
     * Fetches an upload token, then shrinks the cropped file, uploads it and saves the resulting
     * URL to the profile.
     */
    public void getImageUploadToken() {

			CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseString, Throwable throwable) {
					AppContext.showToast("上传图片失败"+statusCode);
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						String responseString) {
					JSONObject json = JSON.parseObject(responseString);
					if (json!=null) {
						String upload_token = json.getString("upload_token");
						// Needs both a token and a local path. Otherwise nothing is uploaded and
						// the state is kept.
						if (!StringUtils.isEmpty(upload_token)&&!StringUtils.isEmpty(imageFilePath)) {
							// From here on imageFilePath points at the thumbnail, not the cropped
							// original.
							imageFilePath=ImageUtils.createThumbImgFile(PersonalDataActivity.this,imageFilePath);
							String url = QiniuUtil.getInstance().uploadImg(imageFilePath, upload_token);
							imageUrl = QiniuUtil.getInstance().getFileLocation(url);
							// Avatar uploads go to updateAvatar; background uploads go to
							// updateBackPic.
							if (flag.equals("avatar")) 
							{
								im_avatar.setVisibility(View.VISIBLE);
								updateAvatar();
							}else if (flag.equals("back")) {
								iv_back.setVisibility(View.VISIBLE);
								updateBackPic();
							}
							
							// Clears the chain state so a later callback cannot reuse this image.
							uritempFile=null;
							imageFilePath=null;
						}
						
					}
				}
			});

	}
	
	/**
	 * Shared by avatar and background updates; on success it reloads the profile so the new image
	 * shows.
	 */
	TextHttpResponseHandler updateAvatarHandler=new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int arg0, Header[] arg1, String arg2) {
			TLog.log("更新头像成功");
			requestData();
		}
		@Override
		public void onFailure(int arg0, Header[] arg1, String arg2,
				Throwable arg3) {
			AppContext.showToast("更新图像失败");
		}
	};
	public void updateAvatar() {
			if (!StringUtils.isEmpty(imageUrl)) 
			{
				CyneZoApi.updateAvatar(imageUrl, updateAvatarHandler);
			}
	}
	public void updateBackPic() {
		if (!StringUtils.isEmpty(imageUrl)) {
			CyneZoApi.updateBack(imageUrl, updateAvatarHandler);
		}
	}
	@Override
	protected void onResume() {
		// Refreshes after returning from the nickname, company, position or introduction editors.
		super.onResume();
		requestData();
	}
	/**
	 * Parses the same response twice: with fastjson into Expert for fields, and with org.json for
	 * the tag arrays.
	 */
	private void requestData() {
		CyneZoApi.getUserInfo(new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  String responseString) {
				expert = JSON.parseObject(responseString, Expert.class);
				org.json.JSONObject jsonexpert = null;
				try {
					jsonexpert = new org.json.JSONObject(responseString);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				// optJSONArray gives null for a missing or non-array key; the compact methods
				// swallow the resulting exception.
				JSONArray extag = jsonexpert.optJSONArray("expert_tag");
				JSONArray ciotag = jsonexpert.optJSONArray("cio_tag");
				JSONArray teachertag = jsonexpert.optJSONArray("teacher_tag");
				// The nickname and identity list are set only when a nickname is present. Commas
				// become spaces, so "a,b" shows as "a b".
				if (!TextUtils.isEmpty(expert.getNickname()))
				{
					text_nickname.setText(expert.getNickname());
					text_poname.setText(expert.getIdentity_list().replace(",", " "));
				}
				// Identity values "1" and "2" are checked before any group id. Value "2" relabels
				// the second tag block and fills it with teacher tags; otherwise group ids "9",
				// "4" and "10" choose the blocks.
				if(expert.getLdentity().equals("1")){
					ll_po_nick.setVisibility(View.GONE);
					ll_po_tag.setVisibility(View.VISIBLE);
					ll_cio_tag.setVisibility(View.VISIBLE);
					compactEXView(extag);
					compactCIOView(ciotag);
				}else if(expert.getLdentity().equals("2")){
					ll_po_nick.setVisibility(View.GONE);
					tv_cio_tag.setText("专业领域");
					ll_po_tag.setVisibility(View.VISIBLE);
					ll_cio_tag.setVisibility(View.VISIBLE);
					compactEXView(extag);
					compactCIOView(teachertag);
				}else if(expert.getGroupid().equals("9")){
					ll_po_tag.setVisibility(View.VISIBLE);
					ll_cio_tag.setVisibility(View.GONE);
					compactEXView(extag);
				}else if(expert.getGroupid().equals("4")){
					ll_po_tag.setVisibility(View.GONE);
					ll_cio_tag.setVisibility(View.VISIBLE);
					compactCIOView(ciotag);
				}else if(expert.getGroupid().equals("10")){
					ll_po_tag.setVisibility(View.GONE);
					tv_cio_tag.setText("专业领域");
					ll_cio_tag.setVisibility(View.VISIBLE);
					compactCIOView(teachertag);
				}
				// Empty server values keep whatever text was shown before.
				if (!TextUtils.isEmpty(expert.getGs()))
				{
					txt_company.setText(expert.getGs());
				}
				if (!TextUtils.isEmpty(expert.getZy()))
				{
					txt_position.setText(expert.getZy());
				}
				// Both images reload on every refresh, which shows a newly uploaded image.
				ImageLoaderUtil.SetImaForNet(expert.getAvatar(), im_avatar);
				ImageLoaderUtil.SetImaForNet(expert.getBackground(), iv_back);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}

		});
	}
	
	/**
	 * Saves the full-size camera image to DCIM/Images/<millis>.jpg so it can be cropped; without
	 * storage mounted, only a toast shows.
	 */
	private void takePhoto() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File path = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			File file = new File(path.getPath() + "/Images/");
			// The result of mkdirs is ignored; it is false when the folder already exists.
			file.mkdirs();
			imageFilePath = file.getPath() + "/" + System.currentTimeMillis() + ".jpg";
			File photo = new File(imageFilePath);
			// With EXTRA_OUTPUT set, the camera writes the full image to this file instead of
			// returning a thumbnail.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
					? FileProvider.getUriForFile(this, "com.cynezo.app", photo) : Uri.fromFile(photo));
			startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
		} else {
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}
}
