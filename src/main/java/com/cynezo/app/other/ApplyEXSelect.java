/*
 * Lets the user pick one of five kinds of proof, attach a photo from the camera or the gallery,
 * upload it, and go on to the next apply screen. A list tap records that row's category key and
 * marker view, clears the previous URL, detaches the next-step button and opens a camera/gallery
 * action sheet. The picture's file path comes back through onActivityResult and goes to
 * getImageUploadToken. That method fetches a token, uploads the file with QiniuUtil, stores the
 * resulting URL and shows the row's marker. It then re-arms the button, which sends key, keyUrl
 * and type to getApplyActivity() and closes this screen.
 */
package com.cynezo.app.other;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

public class ApplyEXSelect extends AppCompatActivity{

		@Override
		protected void onCreate (Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			if (getSupportActionBar() != null) {
				getSupportActionBar().hide();
			}
			setContentView(R.layout.activity_apply2expert_select);

			// Not used here except to be forwarded unchanged as the "type" extra of the next-step
			// intent.
			type = getIntent().getStringExtra("type");//获取用户申请专家的类型

			lv = (ListView)findViewById(R.id.lv_app_ex);
			bt_apply_ex = (Button)findViewById(R.id.bt_apply_ex);
			//返回
			((ImageView)findViewById(R.id.Msg_back)).setOnClickListener((v) -> finish());
			// The adapter is kept in a field because the upload callback later calls ShowLogo and
			// notifyDataSetChanged on it.
			adapter = new MyAdapter();
			lv.setAdapter(adapter);
			lv.setOnItemClickListener(
					new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//控制每一个item项的点击事件
							// The tapped row's marker view is captured here so the upload callback
							// can make the marker of this particular row visible.
							imageView = (ImageView)view.findViewById(R.id.select_logo);
							// key only ever holds the one selected category. For example, tapping
							// position 3 leaves it as ["interview"].
							key.clear();
							key.add(net_key[position]);
							keyUrl.clear();
							// After a new selection the next-step button does nothing until
							// getImageUploadToken gets a parsed token response and attaches a
							// listener again.
							bt_apply_ex.setOnClickListener(null);
							buildDialog();
						}
					}
			);
		}

	/**
	 * 下一步的申请页；ApplyTEASelect 改为讲师申请页
	 */
	protected Class<?> getApplyActivity() {
		// Only read when the next-step button is clicked, as the target class of the intent.
		// Overriding it changes the destination without touching the pick and upload steps.
		return ApplyEXActivity.class;
	}

	//自定义适配器
		class MyAdapter extends BaseAdapter {

			/**
			 * Each getView call overwrites this field, so HideLogo acts on whichever row was bound
			 * last.
			 */
			private ImageView select_logo;

			@Override
			public int getCount() {
				// The row count comes from str_book, and img_arr and net_key are read with the
				// same position. All three arrays therefore need the same length, five here.
				return str_book.length;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new row is inflated only when there is no recycled view; the icon and text are
				// set again on every call.
				if (convertView == null){
					convertView = View.inflate(ApplyEXSelect.this, R.layout.lv_app_ex_item, null);
				}

				LinearLayout lv_app_select = (LinearLayout) convertView.findViewById(R.id.lv_app_select);
				ImageView iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
				TextView tv_des_apply = (TextView) convertView.findViewById(R.id.tv_des_apply);
				select_logo = (ImageView)convertView.findViewById(R.id.select_logo);
				iv_logo.setBackgroundResource(img_arr[position]);
				tv_des_apply.setText(str_book[position]);
				return convertView;
			}

			public void HideLogo(){
				select_logo.setVisibility(View.GONE);
			}

			/**
			 * Called with the view captured in onItemClick rather than the select_logo field, so
			 * the marker of the tapped row is the one shown.
			 */
			public void ShowLogo(ImageView view) {
				view.setVisibility(View.VISIBLE);

			}

		}

		/**
		 * str_book, img_arr and net_key are parallel arrays: index i gives a row's label, its icon
		 * and the category key sent onward.
		 */
		String[] str_book = new String[]{"有一本以上在某个领域的专著", "在北大CIO班或CIO时代学院有过讲课经历",
                "被知名协会或者学术机构聘请为专家", "被知名媒体进行过关于某个专题的专访", "其它证明文件"};
		int[] img_arr = new int[]{R.drawable.addpic_work, R.drawable.addpic_experience, R.drawable.addpic_post, R.drawable.addpic_interview,  R.drawable.addpic_otherfile};
        String net_key[] = new String[]{"book","experience","invite","interview","other"};

		private ListView lv;
		String type;
		private Button bt_apply_ex;
		public static int position;
		/**
		 * Holds at most one URL, set by the upload callback. It is sent under the extra name
		 * "ResultUrlKey", while key goes under "ResultUrl".
		 */
		public ArrayList<String> keyUrl = new ArrayList<>();//七牛返回的图片地址

	    public ArrayList<String> key = new ArrayList<>();
        String fileKey = null;
        String ResultUrl = null;

		private MyAdapter adapter;


    //系统相机和相册选择功能
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    /**
     * Request codes 1 and 2 tell onActivityResult whether a camera capture or a gallery pick has
     * returned.
     */
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    public static final int CROP_PHOTO = 3;
    private ImageView imageView; // 选中标记
    /**
     * Set by takePhoto before the camera starts, or from the gallery Uri. It is reset to null once
     * a token response has been handled.
     */
    private String imageFilePath; // 照片地址
    private File cameraDataDir; // 照片目录
    Uri imageuri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result carries no path; the code relies on imageFilePath and cameraDataDir
        // having been set by takePhoto before the capture.
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            if (cameraDataDir != null && cameraDataDir.exists()) {
                Log.d("ApplyEXSelectss",imageFilePath);
                getImageUploadToken();
            }
        } else if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            // Gallery results arrive as a Uri, but the uploader takes a file path, so the Uri is
            // turned into one first.
            Uri uri = data.getData();
            imageFilePath = getRealFilePath(getApplicationContext(), uri);
             getImageUploadToken();
        }

    }

    /**
     * Resolves a Uri to a local path. A null Uri gives null, and a missing or file scheme gives
     * the Uri's own path. A content Uri is looked up through its media DATA column, and any other
     * scheme, an empty cursor or a missing column leaves the result null.
     */
    public static String getRealFilePath(final Context context, final Uri uri){
        if (null == uri) return null;

        final String scheme = uri.getScheme();
        String data = null;

        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) data = uri.getPath();
        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {

            Cursor cursor = context.getContentResolver().query(uri,new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);

            if (null != cursor) {
                if (cursor.moveToFirst()){
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1){
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or column was found.
                cursor.close();
            }
        }

        return  data;
    }

    /*
           获取上传图片所需 token 并上传图片
    */
    public void getImageUploadToken() {

        // The token request is made for every new picture. The upload and the re-arming of the
        // next-step button both happen inside its success callback.
        CyneZoApi.getQiniuAccessToken(
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        AppContext.showToast("上传图片失败");
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // If the body does not parse to an object, nothing below runs and the
                        // next-step button stays detached.
                        JSONObject reResult = JSON.parseObject(s);
                        if (reResult!= null){
                            // The button's look changes as soon as a token response parses, even
                            // if no upload follows.
                            bt_apply_ex.setBackgroundResource(R.drawable.bg_identify_code_normal);
                            String up_token = reResult.getString("upload_token");
                            // The upload needs both a non-empty token and a picked file; without
                            // either the URL list is left as cleared by the item click.
                            if(!StringUtils.isEmpty(up_token) && !StringUtils.isEmpty(imageFilePath)) {
                                fileKey= QiniuUtil.getInstance().uploadImg(imageFilePath, up_token);
                                ResultUrl = QiniuUtil.getInstance().getFileLocation(fileKey);
                                // Clearing first keeps keyUrl to the single URL of the latest
                                // upload.
                                keyUrl.clear();
                                keyUrl.add(ResultUrl);
                                adapter.ShowLogo(imageView);
                                adapter.notifyDataSetChanged();
                            }
                            // This is attached whenever the response parses. If no upload
                            // happened, keyUrl is still the empty list left by onItemClick.
                            bt_apply_ex.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ApplyEXSelect.this, getApplyActivity());
                                    intent.putStringArrayListExtra("ResultUrl", key);
                                    intent.putStringArrayListExtra("ResultUrlKey", keyUrl);
                                    intent.putExtra("type", type);
                                    startActivityForResult(intent, 100);
                                    // The selection screen closes as soon as the next screen is
                                    // launched.
                                    finish();
                                }
                            });
                            // Clearing the path means a later token response without a new pick
                            // cannot upload the same file again.
                            imageFilePath = null;
                        }
                    }
                });
    }

    /*
         创建 对话框
    */
    private void buildDialog() {
        // Cancelable sheet with two entries: the first starts takePhoto, the second opens the
        // system image picker under request code 2.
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
                                Intent takepick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(takepick, SELECT_PIC_BY_PICK_PHOTO);
                            }
                        }).show();
    }

    /*
           系统照相功能
    */
    private void takePhoto(){
        // Capture needs mounted external storage for the output file; otherwise only a toast is
        // shown.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        } else {
            Intent takePic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // Photos go to DCIM/Images, named by the current time in milliseconds with a .jpg
            // suffix. mkdirs creates the folder on first use.
            cameraDataDir = new File(dir.getPath() + "/Images/");
            cameraDataDir.mkdirs();
            imageFilePath=cameraDataDir.getPath()+File.separator+System.currentTimeMillis()+".jpg";
            //7.0 拍照使用uri 兼容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 如果在Android7.0以上,使用FileProvider获取Uri
                imageuri = FileProvider.getUriForFile(this,"com.cynezo.app", new File(imageFilePath));
            } else{
                imageuri = Uri.fromFile(new File(imageFilePath));
            }
            // With EXTRA_OUTPUT the camera writes the full image to imageFilePath, which is why
            // onActivityResult reads that field instead of the returned intent.
            takePic.putExtra(MediaStore.EXTRA_OUTPUT,imageuri);
            startActivityForResult(takePic, SELECT_PIC_BY_TACK_PHOTO);
        }
    }
}
