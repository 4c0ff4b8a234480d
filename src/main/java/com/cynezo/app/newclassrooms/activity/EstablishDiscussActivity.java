/*
 * Collects the inputs for a new discussion: title, synopsis, cover image, a list of topics, date,
 * hour and minute, one host and a set of guests, and then posts them through
 * CyneZoApi.NewForeshow. Each input handler stores its value in a field or label and then calls
 * getIsNull, which enables the publish button only when every required value is present. The cover
 * image goes through three steps. onActivityResult gets the picked image, startPhotoZoom reads its
 * file path and shows it, and getImageUploadToken uploads it and sets imageUrl. The host comes
 * back as a result extra, while the guest list is read from the static ListHonored.honoreBeanList
 * in onResume. That static list is cleared whenever the screen closes through back or a successful
 * publish.
 */
package com.cynezo.app.newclassrooms.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.adapter.DisAdapter;
import com.cynezo.app.newclassrooms.discusscorrelation.HonoredGuestActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.NewClrActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.ListHonored;
import com.cynezo.app.newclassrooms.util.MyListview;
import com.cynezo.app.newclassrooms.util.WeiboDialogUtils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.widget.MyWheelView;
import com.cynezo.app.util.ImageUtils;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SharePreferenceUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TimeZoneUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements DisAdapter.OnClickListener so that the topic list adapter, built with this activity
 * as its listener, can ask for a row to be deleted through onDeleteClick.
 */
public class EstablishDiscussActivity extends BaseActivity implements View.OnClickListener, DisAdapter.OnClickListener {
    @Bind(R.id.dis_listview)
    MyListview listview;
    @Bind(R.id.create_des_back)
    ImageView createDesBack;
    @Bind(R.id.ed_title)
    EditText edTitle;
    @Bind(R.id.ed_synopsis)
    EditText edSynopsis;
    @Bind(R.id.add_photo)
    ImageView addPhoto;
    @Bind(R.id.photo)
    ImageView Photo;
    @Bind(R.id.delete_photo)
    ImageView deletePhoto;
    @Bind(R.id.lin_discuss_topic)
    LinearLayout linDiscussTopic;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.lin_date)
    RelativeLayout linDate;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.lin_time)
    RelativeLayout linTime;
    @Bind(R.id.text_addperson)
    TextView textAddperson;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.lin_compere)
    RelativeLayout linCompere;
    @Bind(R.id.text_guest)
    TextView textGuest;
    @Bind(R.id.lin_guest)
    RelativeLayout linGuest;
    @Bind(R.id.add_topic)
    ImageView addTopic;
    @Bind(R.id.btn_discuss)
    Button btnDiscuss;

    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    public static final int CROP_PHOTO = 3;
    private Uri uritempFile;

    private Dialog mDialog;
    /*上传图片后的webstr*/
    private String imageUrl = null;
    /**
     * Holds the local path of the picked image only between startPhotoZoom and the end of a
     * successful upload, which sets it back to null.
     */
    private String imageFilePath;
    //发布日期和时间
    private String pickDates;
    private String hounr;
    private String min;
    //选择的主持人Id和姓名
    private String Userid;
    private String Name;


    /**
     * Read once when the activity object is constructed. It is only used to save the uploaded
     * image path.
     */
    SharePreferenceUtil spu = AppContext.getInstance().getSharePreFerenceUtil();
    /*选择主持人的请求码*/
    public static final int HONORED_GUEST = 4;
    private DisAdapter adapter;
    private String titleLength;
    private String descLength;
    /**
     * The adapter holds this same list object. Adding or removing topics here, followed by
     * notifyDataSetChanged, is how the list on screen changes.
     */
    private List<String> DisList = new ArrayList<>();//研讨题目集合
    /**
     * Starts as an empty list. onResume replaces it with the shared ListHonored.honoreBeanList
     * object whenever that list is non-empty.
     */
    private List<HonoreBean> hbean = new ArrayList<>();//嘉宾集合
    private TimePickerView pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_establish;
    }

    @Override
    public void initView() {
        // 初始化的时候发布设置为false
        btnDiscuss.setEnabled(false);
        adapter = new DisAdapter(this, DisList, this);
        listview.setDividerHeight(0); // 去除ListView分割线
        listview.setAdapter(adapter);

        pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setTitle("选择日期");
        //时间选择后回调
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                int month = date.getMonth();
                int year = date.getYear();
                int day = date.getDay();
                // StringUtils.convertTime is given seconds, so the milliseconds from Date.getTime
                // are divided by 1000 first.
                String time = StringUtils.convertTime(date.getTime() / 1000);
                // Only the first ten characters of the converted string are kept and shown as the
                // date label. Once the label is no longer "选择", getIsNull's date check passes.
                pickDates = time.substring(0, 10);
                textDate.setText(pickDates);
                getIsNull();
            }
        });
        //监听第一个edittext的内容改变后发生的事件
        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty title forces the button off here. getIsNull itself does not look at the
                // synopsis.
                if (editable.toString() == null || editable.toString().equals("")) {
                    btnDiscuss.setEnabled(false);
                } else {
                    getIsNull();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.btn_discuss, R.id.add_photo, R.id.delete_photo, R.id.add_topic, R.id.lin_date, R.id.lin_time,
            R.id.lin_compere, R.id.lin_guest, R.id.create_des_back, R.id.lin_discuss_topic})
    public void onClick(View v) {
        Intent intent = new Intent();
        // The intent is only filled in for the picker branches. The other branches ignore it.
        switch (v.getId()) {
            // 返回键
            case R.id.create_des_back:
                // The static guest list is emptied on the way out so that the next time this
                // screen opens, onResume shows "添加" instead of the old guest count.
                finish();
                ListHonored.honoreBeanList.clear();
                break;
            //添加图片
            case R.id.add_photo:
                // Opens the system image picker. Its result comes back to onActivityResult with
                // request code SELECT_PIC_BY_PICK_PHOTO (2).
                intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
                break;
            //删除图片
            case R.id.delete_photo:
                // Sets an empty string, not null, so that getIsNull's outer guard still passes and
                // its empty-image check turns the publish button off.
                imageUrl = "";
                deletePhoto.setVisibility(View.GONE);
                Photo.setVisibility(View.GONE);
                addPhoto.setVisibility(View.VISIBLE);
                getIsNull();
                break;
            //加号添加研讨题目
            case R.id.lin_discuss_topic:
                ShowDialogTitle();
                break;
            case R.id.add_topic:
                ShowDialogTitle();
                break;
            //选择日期
            case R.id.lin_date:
                pickerView.show();
                break;
            //选择时间
            case R.id.lin_time:
                ShowDialog("选择时间");
                break;
            //点击主持人
            case R.id.lin_compere:
                // Starts the host picker for a result with HONORED_GUEST (4) and passes it the
                // current host id, which is null before the first pick.
                intent.setClass(this, NewClrActivity.class);
                intent.putExtra("Userid", Userid);
                startActivityForResult(intent, HONORED_GUEST);
                break;
            //点击嘉宾，需先选择主持人
            case R.id.lin_guest:
                // The guest picker is started without a result code. Its selection is picked up
                // later in onResume from ListHonored.honoreBeanList.
                if (Userid == null || Userid.equals("")) {
                    ToastUtils.showToast(this, "请选择主持人");
                } else {
                    intent.setClass(this, HonoredGuestActivity.class);
                    intent.putExtra("honored", (Serializable) hbean);
                    intent.putExtra("Userid", Userid);
                    startActivity(intent);
                }
                break;
            case R.id.btn_discuss:
                //发布操作 发送请求
                mDialog = WeiboDialogUtils.createLoadingDialog(this, "发布中...");
                List<String> list = new ArrayList<String>();
                //调用发布按钮之后防止二次点击
                btnDiscuss.setEnabled(false);
                // date+hour+min
                String s = pickDates + " " + hounr + ":" + min;
                String time = TimeZoneUtil.getTime(s);
                // The request sends only the guest ids, in the order they appear in hbean.
                for (int i = 0; i < hbean.size(); i++) {//拿到嘉宾的Userid
                    list.add(hbean.get(i).getUserid());
                }
                // The trailing three millisecond digits are removed from the converted time.
                CyneZoApi.NewForeshow(edTitle.getText().toString(), imageUrl, DisList, Userid, edSynopsis.getText().toString(), list, time.substring(0, time.length() - 3), updateAvatarHandler);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled image pick does nothing. The host branch runs for any result code and only
        // needs a non-null intent carrying "Userid" and "Name".
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            startPhotoZoom(intent.getData());
        } else if (requestCode == HONORED_GUEST) {
            //接收界面的主持人
            if (intent != null) {
                Userid = intent.getStringExtra("Userid");
                Name = intent.getStringExtra("Name");
                // The host label only changes for a non-empty name, so an empty name keeps the
                // previous label.
                if (!Name.equals("")) {
                    textAddperson.setText(Name);
                }
            }
        }
        // Runs after every result, including a cancelled one, so the button state matches the
        // current fields.
        getIsNull();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*更新界面数据*/
        if (ListHonored.honoreBeanList != null && ListHonored.honoreBeanList.size() != 0) {
            hbean = ListHonored.honoreBeanList;
            //更新已选嘉宾
            textGuest.setText("已选" + hbean.size() + "人");

        } else {
            textGuest.setText("添加");
        }
        getIsNull();
    }


    //判断图片，日期/时间，嘉宾和主持人是否为空
    public void getIsNull() {
        // While imageUrl or Userid is still null, the button is left exactly as it is. Before an
        // image is uploaded or deleted, the button therefore stays disabled from initView.
        if (imageUrl != null && Userid != null && hbean != null) {
            // Any one missing value disables publishing: an empty image URL, a date or time label
            // still showing "选择", no host id, no guests, an empty title, or no topics.
            if (imageUrl.equals("") || textDate.getText().equals("选择") ||
                    textTime.getText().equals("选择") || StringUtils.isEmpty(Userid)||hbean.size()==0 ||
                    StringUtils.isEmpty(edTitle.getText().toString()) || DisList.size() == 0) {
                btnDiscuss.setEnabled(false);
            } else {
                btnDiscuss.setEnabled(true);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen and clears the static guest list, the same as the back
        // arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ListHonored.honoreBeanList.clear();
        }
        return false;
    }

    //创建选择时间的对话框
    private void ShowDialog(String time) {
        // The hour list has 24 entries: "01" to "09" added by hand and "10" to "24" added by the
        // loop.
        final ArrayList<String> dateList = new ArrayList<String>(); //小时
        dateList.add("01");
        dateList.add("02");
        dateList.add("03");
        dateList.add("04");
        dateList.add("05");
        dateList.add("06");
        dateList.add("07");
        dateList.add("08");
        dateList.add("09");
        for (int i = 10; i < 25; i++) {
            dateList.add(i + "");
        }

        // Minutes can only be chosen in quarter-hour steps, from four entries.
        final ArrayList<String> weekList = new ArrayList<String>();//分钟
        weekList.add("00");
        weekList.add("15");
        weekList.add("30");
        weekList.add("45");

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.recruit_wheel_view, null);
        //小时
        MyWheelView wva = (MyWheelView) view.findViewById(R.id.wheel_view_wv);
        //分钟
        MyWheelView two = (MyWheelView) view.findViewById(R.id.wheel_view_wvs);
        // The wheels start at index 0. Their listeners set min and hounr only when the user picks
        // an item, which is why the confirm button fills in defaults.
        two.setOffset(1);
        two.setItems(weekList);
        two.setSeletion(0);
        two.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                min = item;
            }
        });
        // 小时
        wva.setOffset(1);
        wva.setItems(dateList);
        wva.setSeletion(0);
        wva.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                hounr = item;
            }
        });
        new AlertDialog.Builder(this).setTitle(time).setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If a wheel was never moved, its field is still null, so the confirm
                        // button falls back to "01" and "00", the first entry of each list. A
                        // minute value of "0" is also written as "00".
                        if (min != null && min.equals("0")) {
                            min = "00";
                        } else if (min == null) {
                            min = "00";
                        }
                        if (hounr == null) {
                            hounr = "01";
                        }
                        // The time label is only written on confirm. Cancelling leaves it as it
                        // was, but keeps any wheel values already stored in hounr and min.
                        textTime.setText(hounr + ":" + min);
                        getIsNull();
                    }
                }).setNegativeButton("取消", null).show();
    }

    //加号添加研讨题目dialog
    private void ShowDialogTitle() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View v = View.inflate(this, R.layout.dialog_dis, null);
        //设置dialog内容，去掉边距
        dialog.setView(v, 0, 0, 0, 0);
        final EditText Edtx = (EditText) v.findViewById(R.id.dialog_edtx);
        Button btn = (Button) v.findViewById(R.id.dialog_btn);
        ImageView Icon = (ImageView) v.findViewById(R.id.iv_close);

        Edtx.setFocusable(true);//设置输入框可聚集
        Edtx.setFocusableInTouchMode(true);//设置触摸聚焦
        Edtx.requestFocus();//请求焦点

        // Focuses the input and opens the keyboard as soon as the dialog is built, so the user can
        // type right away.
        InputMethodManager msm = (InputMethodManager) Edtx.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        msm.showSoftInput(Edtx, 0);
        //关闭对话框
        Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager msm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                msm.hideSoftInputFromWindow(Edtx.getWindowToken(), 0);

                //判断不能添加空记录
                if (!Edtx.getText().toString().trim().equals("")) {
                    DisList.add(Edtx.getText().toString().trim());
                    adapter.notifyDataSetChanged();
                }

                // Called even when nothing was added, which keeps the button state in step with
                // DisList.
                getIsNull();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //删除研讨题目dialog
    @Override
    public void onDeleteClick(final int position) {
        AlertDialog deleteDialog = new AlertDialog.Builder(EstablishDiscussActivity.this).setTitle("删除该研讨议题?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is the row index reported by the adapter. It matches the index
                        // in DisList because the adapter displays that same list.
                        DisList.remove(position);
                        adapter.notifyDataSetChanged();
                        getIsNull();
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 读取所选图片的路径，显示并上传*/
    public void startPhotoZoom(Uri uri) {
        // Called with the picked image's content Uri. It reads the file path from the media
        // store's DATA column, shows the decoded bitmap and then starts the upload. Any exception
        // shows a failure toast and leaves imageUrl unchanged.
        Cursor actualimagecursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
            // An empty cursor skips the display and the upload without any message.
            if (actualimagecursor.moveToFirst()) {
                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                imageFilePath = actualimagecursor.getString(actual_image_column_index);
                Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
                Photo.setImageBitmap(bitmap);
                getImageUploadToken();
            }
        } catch (Exception e) {
            // 处理异常
            AppContext.showToast("上传图片失败");
        } finally {
            if (actualimagecursor != null) {
                actualimagecursor.close();
            }
        }
    }

    /*根据Uri获取文件路径*/
    public static String getRealFilePath(final Context context, final Uri uri) {
        // Returns the path for a Uri with no scheme or a file scheme, and the DATA column for a
        // content scheme. Any other scheme, or a content Uri with no such column, returns null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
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
     * 上传图片到七牛云
     */

    public void getImageUploadToken() {
        // First requests an upload token. Only on success are the thumbnail creation, the upload
        // and the imageUrl update done. A failed request shows the HTTP status code in the toast.
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                AppContext.showToast("上传图片失败" + statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                JSONObject json = JSON.parseObject(response);
                if (json != null) {
                    String upload_token = json.getString("upload_token");
                    // If the token or the path is empty, nothing is uploaded and imageUrl keeps
                    // its previous value.
                    if (!StringUtils.isEmpty(upload_token) && !StringUtils.isEmpty(imageFilePath)) {
                        // The path is replaced by the path that ImageUtils.createThumbImgFile
                        // returns, so the upload and the saved preference both use that returned
                        // path.
                        imageFilePath = ImageUtils.createThumbImgFile(EstablishDiscussActivity.this, imageFilePath);
                        String uploadJson = QiniuUtil.getInstance().uploadImg(imageFilePath, upload_token);
                        imageUrl = QiniuUtil.getInstance().getFileLocation(uploadJson);
                        // The path is stored under the key "avator". Nothing else in this class
                        // reads it back.
                        spu.saveSharedPreferences("avator", imageFilePath);
                        updateAvatar();
                        // The temporary fields are reset so that a later pick starts fresh.
                        // getIsNull then sees the new imageUrl.
                        uritempFile = null;
                        imageFilePath = null;
                        getIsNull();
                    }
                }

            }
        });

    }

    /**
     * 完成上传更新界面数据
     */
    public void updateAvatar() {
        // The delete and preview views are swapped in only when an image URL was actually
        // obtained. Otherwise the add-photo icon stays visible.
        if (!StringUtils.isEmpty(imageUrl)) {
            //删除按钮显示
            deletePhoto.setVisibility(View.VISIBLE);
            addPhoto.setVisibility(View.GONE);
            Photo.setVisibility(View.VISIBLE);
        }
    }

    //发布的回调
    TextHttpResponseHandler updateAvatarHandler = new TextHttpResponseHandler() {

        // Closes the loading dialog created by the publish click. This callback is where the
        // dialog ends on both the success and the failure path.
        @Override
        public void onFinish() {
            super.onFinish();
            WeiboDialogUtils.closeDialog(mDialog);
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            // Only status 200 counts as published. On that status the screen closes and the shared
            // guest list is cleared.
            if (i == 200) {
                ToastUtils.showToast(EstablishDiscussActivity.this, "发布成功");
                finish();
                ListHonored.honoreBeanList.clear();
            }

        }

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            // The publish button stays disabled after a failure until another input change makes
            // getIsNull run and enable it again.
            ToastUtils.showToast(EstablishDiscussActivity.this, "发布失败");
        }
    };
}
