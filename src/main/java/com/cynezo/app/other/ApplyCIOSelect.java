/*
 * Lets the user attach one proof image to a CIO application. The screen shows a list of four proof
 * types, offers a camera-or-gallery chooser, uploads the image and arms an apply button that
 * forwards the result. Tapping any row except index 2 records that row's key, clears the previous
 * URL, disarms the apply button and opens the chooser; index 2 opens a separate screen instead.
 * The chosen image path stays in imageFilePath until onActivityResult requests an upload token.
 * The token handler then uploads the file, stores its URL, marks the tapped row and arms the apply
 * button. The row index links str_book, img_arr and net_key, so the three arrays must keep the
 * same length and order.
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

/**
 * 拍照/上传文件 申请CIO页面
 */
public class ApplyCIOSelect extends AppCompatActivity {
    public static int position;
    private ListView lv;
    private MyAdapter adapter;
    private ImageView imageView;
    private Button bt_apply_ex;
    String type;//第几页过来的
    private File cameraDataDir;
    private String imageFilePath;
    Uri imageuri;
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    public static final int CROP_PHOTO = 3;


    String[] str_book = {
            "我的名片", "公司任职证明文件",
            "CIO班学员通道", "其它证明文件"
    };
    int[] img_arr={
            R.drawable.addpic_card,R.drawable.addpic_file,
            R.drawable.addstudent_information,R.drawable.addpic_otherfile
    };
    /**
     * Row 2 has an empty key because tapping it opens NewSelectCIOAC and never reaches key.add.
     */
    String[] net_key={"card","prove","","other"};
    /**
     * Holds at most one entry, the uploaded image's URL; it is cleared on each new row tap and
     * again before each add.
     */
    public ArrayList<String> keyUrl = new ArrayList<>();
    /**
     * Holds at most one entry, the net_key of the last tapped row; for example, tapping row 1
     * gives ["prove"].
     */
    public ArrayList<String> key = new ArrayList<>();
    String fileKey = null;
    String ResultUrl = null;
    /**
     * Handles the token request issued by getImageUploadToken; onSuccess uploads whatever path
     * imageFilePath holds when the response arrives.
     */
    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            AppContext.showToast("上传图片失败");
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            // A body that parses to null skips everything below, so the apply button keeps no
            // listener.
            JSONObject jsonObject = JSON.parseObject(s);
            if (jsonObject != null) {
                bt_apply_ex.setBackgroundResource(R.drawable.bg_identify_code_normal );
                String upload_token = jsonObject.getString("upload_token");
                // The upload needs both a token and a pending image path; with either one empty
                // nothing is uploaded, but the button below is still armed.
                if (!StringUtils.isEmpty(upload_token) && !StringUtils.isEmpty(imageFilePath)) {
                    // uploadImg returns the stored file's key, and getFileLocation turns that key
                    // into the URL kept in keyUrl.
                    fileKey = QiniuUtil.getInstance().uploadImg(imageFilePath, upload_token);
                    ResultUrl= QiniuUtil.getInstance().getFileLocation(fileKey);
                    keyUrl.clear();
                    keyUrl.add(ResultUrl);
                    // imageView is the select_logo of the row tapped last, set in the item click
                    // listener, so the mark appears on that row.
                    adapter.ShowLogo(imageView);
                    adapter.notifyDataSetChanged();
                }
                //申请专家操作
                bt_apply_ex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The lists are read when the button is clicked, not when the listener is
                        // built, so they carry the latest key and URL.
                        Intent intent = new Intent(ApplyCIOSelect.this, ApplyCIOActivity.class);
                        // The key list goes out under "ResultUrl" and the URL list under
                        // "ResultUrlKey"; a receiver has to read them by these names.
                        intent.putStringArrayListExtra("ResultUrl",key);
                        intent.putStringArrayListExtra("ResultUrlKey",keyUrl);
                        intent.putExtra("type",type);
                        startActivityForResult(intent,100);
                        finish();
                    }
                });
                // With the path cleared, a later token response that has no new photo or pick
                // behind it uploads nothing.
                imageFilePath = null;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_apply2cio_select);
        // type comes from the launching screen and is passed on unchanged when the apply button
        // starts ApplyCIOActivity.
        type=getIntent().getStringExtra("type");
        lv=(ListView)findViewById(R.id.lv_app_ex);
        bt_apply_ex=(Button)findViewById(R.id.bt_apply_ex);
        ImageView img_back=(ImageView)findViewById(R.id.Msg_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter=new MyAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The third row takes text input on another screen, so it neither changes key nor
                // opens the image chooser.
                if(position==2){
                    Intent intent= new Intent(ApplyCIOSelect.this,NewSelectCIOAC.class);
                    startActivity(intent);
                }else{
                    // The row view is remembered so that the upload handler can reveal its
                    // select_logo later.
                    imageView=(ImageView)view.findViewById(R.id.select_logo);
                    key.clear();
                    key.add(net_key[position]);
                    keyUrl.clear();
                    // Detaching the listener stops the user from applying with the previous row's
                    // data until the new image's token response arrives.
                    bt_apply_ex.setOnClickListener(null);
                    buildDialog();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera capture returns no path in data; takePhoto set the path before launch, so only
        // the token request is needed.
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            if (cameraDataDir != null && cameraDataDir.exists()) {
                getImageUploadToken();
            }
            getImageUploadToken();
        } else if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            // A gallery pick returns a content URI, which getRealFilePath resolves to a file path;
            // the result is null if the provider has no DATA value.
            Uri uri = data.getData();
            imageFilePath = getRealFilePath(getApplicationContext(), uri);
            getImageUploadToken();
        }
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Starts the asynchronous token request; all further work happens in textHttpResponseHandler.
     */
    public  void getImageUploadToken(){
        CyneZoApi.getQiniuAccessToken(textHttpResponseHandler);
    }
    /**
     * Builds the four fixed rows from str_book and img_arr; getItem and getItemId return
     * placeholders because the code uses only row positions.
     */
    class MyAdapter extends BaseAdapter {
        private ImageView select_logo;
        @Override
        public int getCount() {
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
            if(convertView==null){
                convertView=View.inflate(ApplyCIOSelect.this,R.layout.lv_app_ex_item,null);
            }
            LinearLayout lv_select= (LinearLayout) convertView.findViewById(R.id.lv_app_select);
            ImageView iv_logo=(ImageView)convertView.findViewById(R.id.iv_logo);
            TextView tv_des_apply=(TextView)convertView.findViewById(R.id.tv_des_apply);
            TextView tv_desc_cio=(TextView)convertView.findViewById(R.id.tv_desc_cio);
            //第三项为文字输入，其余为上传图片
            if(position==2){
                tv_desc_cio.setText("文字输入");
            }else{
                tv_desc_cio.setText("上传图片/拍照证明");
            }
            // Each bind overwrites select_logo with the row being drawn, so this field refers only
            // to the last row bound.
            select_logo=(ImageView)convertView.findViewById(R.id.select_logo);
            iv_logo.setBackgroundResource(img_arr[position]);//设置logo
            tv_des_apply.setText(str_book[position]);
            return convertView;
        }
        public void ShowLogo(ImageView iv) {
            iv.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Offers the camera or the gallery; either choice ends in onActivityResult under its own
     * request code.
     */
    private void buildDialog() {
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
                                // ACTION_PICK on the external images collection returns a content
                                // URI, which is handled under SELECT_PIC_BY_PICK_PHOTO.
                                Intent i = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(i, SELECT_PIC_BY_PICK_PHOTO);
                            }
                        }).show();
    }

    private void takePhoto() {
        // The photo goes to shared external storage, so the camera launches only when that storage
        // is mounted; otherwise a toast is shown.
        String storeageState = Environment.getExternalStorageState();
        if (storeageState.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // mkdirs creates this folder, and the photo is written inside it, e.g.
            // .../DCIM/Images/12345.jpg.
            cameraDataDir = new File(saveDir.getPath() + "/Images/");
            cameraDataDir.mkdirs();
            // The millisecond timestamp gives each capture its own file name, so consecutive
            // photos do not overwrite each other.
            imageFilePath = cameraDataDir.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageuri = FileProvider.getUriForFile(this, "com.cynezo.app", new File(imageFilePath));
            } else {
                imageuri = Uri.fromFile(new File(imageFilePath));
            }
            // With EXTRA_OUTPUT set, the camera writes the full image to imageFilePath instead of
            // returning it in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }
}
