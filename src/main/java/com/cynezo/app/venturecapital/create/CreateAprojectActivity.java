/*
 * Collects a venture project's logo, name, introduction, stage, financing round, city and fields,
 * then sends them to the server, passing along an id taken from the launching intent. Values come
 * from intent extras, sub-screens started for a result, two wheel dialogs, a province/city picker,
 * and a camera or gallery image that is cropped and uploaded to produce imageUrl. getDatas fetches
 * the stages into bean, and postion indexes them; postions indexes PLANETS_FINANCING. btn_over
 * validates the labels in getTextIsNUll and only then submits through getData.
 */
package com.cynezo.app.venturecapital.create;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.cynezo.app.AppConfig;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.bean.SucceedBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.util.AreaDataUtil;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ImageUtils;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SharePreferenceUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.venturecapital.NewProjectActivity;
import com.cynezo.app.venturecapital.bean.FieldBeans;
import com.cynezo.app.venturecapital.util.MyWheelViews;
import com.cynezo.app.widget.ActionSheetDialog;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ========================
 * 发布一个创业项目
 * ========================
 */
public class CreateAprojectActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.create_a_project;
    }
    /**
     * Request codes for the logo flow, in order: camera, then gallery, then crop. onActivityResult
     * tells them apart inside its RESULT_OK branch.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    public static final int CROP_PHOTO = 3;
    /**
     * Set to the live screen in onCreate and never reset to null anywhere in this class.
     */
    public static CreateAprojectActivity instance;
    @Bind(R.id.back)
    ImageView back;
    /**
     * Starts with no extras, so id stays null and every field starts empty.
     */
    public static void goInto(Context context) {
        context.startActivity(new Intent(context, CreateAprojectActivity.class));
    }

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.btn_over)
    Button btnOver;

    @Bind(R.id.img)
    RoundedImageView ImgLogo;//项目logo

    /**
     * Loads the province list that the city picker in onClick iterates; until this runs,
     * mProvinceList is empty and the picker shows nothing.
     */
    @Override
    public void initData() {
        getAreaInfo();
    }

    /**
     * Prefills labels and their backing fields from optional extras. Each present extra also turns
     * its label black, which is how getTextIsNUll stops treating it as unfilled.
     */
    @Override
    public void initView() {
        id=getIntent().getStringExtra("id");
        // A preset logo URL satisfies the logo check in getTextIsNUll without a new upload.
        if (getIntent().getStringExtra("logo")!=null){
            imageUrl=getIntent().getStringExtra("logo");
            ImageLoaderUtil.SetImaForNet(getIntent().getStringExtra("logo"),ImgLogo);
        }
        if (getIntent().getStringExtra("title")!=null){
            textName.setText(getIntent().getStringExtra("title"));
            textName.setTextColor(getResources().getColor(R.color.common_black));
            Name=getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("info")!=null){
            textIntroduce.setText(getIntent().getStringExtra("info"));
            textIntroduce.setTextColor(getResources().getColor(R.color.common_black));
            Introduce=getIntent().getStringExtra("info");
        }
        // Only the label is set here. The matching postion is resolved later in getDatas from the
        // separate stage_id extra.
        if (getIntent().getStringExtra("stage")!=null){
            textStage.setText(getIntent().getStringExtra("stage"));
            textStage.setTextColor(getResources().getColor(R.color.common_black));
        }
        if (getIntent().getStringExtra("financing")!=null){
            textFinancing.setText(StringUtils.getInvestType(getIntent().getStringExtra("financing")));
            textFinancing.setTextColor(getResources().getColor(R.color.common_black));
            // The financing extra must be an integer string. Integer.parseInt throws
            // NumberFormatException otherwise. For example, "3" gives postions 3, which getData
            // later sends back as "3".
            postions=Integer.parseInt(getIntent().getStringExtra("financing").toString().trim());
        }
        if (getIntent().getStringExtra("city")!=null){
            textCity.setText(getIntent().getStringExtra("city"));
            textCity.setTextColor(getResources().getColor(R.color.common_black));
        }
        // recruit_city_s is sent to the server as the province, while the city is sent as the text
        // of textCity.
        if (getIntent().getStringExtra("province")!=null){
            recruit_city_s=getIntent().getStringExtra("province");
        }
        if (getIntent().getStringArrayListExtra("id_list")!=null){
            IdList=getIntent().getStringArrayListExtra("id_list");
            textField.setText("已选"+IdList.size()+"项");
            textField.setTextColor(getResources().getColor(R.color.common_black));
        }
        // Runs after the extras are read, so the stage_id lookup inside getDatas sees the intent.
        getDatas();
    }

    /**
     * Null when creating. When set, it is passed to CreateProject, and a successful response only
     * closes this screen.
     */
    private String id;


    @Bind(R.id.project_logo)
    LinearLayout projectLogo;

    @Bind(R.id.project_name)
    LinearLayout projectName;

    @Bind(R.id.project_introduce)
    LinearLayout projectIntroduce;

    @Bind(R.id.project_stage)
    LinearLayout projectStage;

    @Bind(R.id.project_financing)
    LinearLayout projectFinancing;

    @Bind(R.id.project_city)
    LinearLayout projectCity;

    @Bind(R.id.project_field)
    LinearLayout projectField;

    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.text_introduce)
    TextView textIntroduce;

    @Bind(R.id.text_stage)
    TextView textStage;

    @Bind(R.id.text_financing)
    TextView textFinancing;

    @Bind(R.id.text_city)
    TextView textCity;

    @Bind(R.id.text_field)
    TextView textField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance=this;
    }

    /**
     * Of these, only PROJECT_NAME, PROJECT_INTRODUCE and PROJECT_FIELD are passed to
     * startActivityForResult here; stage, financing and city use in-screen dialogs.
     */
    public static final int PROJECT_NAME = 4;
    public static final int PROJECT_INTRODUCE = 5;
    public static final int PROJECT_STAGE = 6;
    public static final int PROJECT_FINANCING = 7;
    public static final int PROJECT_CITY = 8;
    public static final int PROJECT_FIELD = 9;
    /**
     * Crop output location. startPhotoZoom sets it, the CROP_PHOTO result reads it, and a
     * successful upload clears it.
     */
    private Uri uritempFile;

    @Override
    @OnClick({R.id.back, R.id.btn_over, R.id.project_logo, R.id.project_name, R.id.project_introduce,
            R.id.project_stage, R.id.project_financing, R.id.project_city, R.id.project_field})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_over:
                // Validates every label and submits only if all checks pass.
                getTextIsNUll();
                break;
            case R.id.project_logo:
                buildDialog();
                break;
            case R.id.project_name:
                intent.setClass(CreateAprojectActivity.this, PojectNameActivity.class);
                intent.putExtra("name", Name);
                startActivityForResult(intent, PROJECT_NAME);
                break;
            case R.id.project_introduce:
                intent.setClass(CreateAprojectActivity.this, PojectIntroduceActivity.class);
                intent.putExtra("introduce", Introduce);
                startActivityForResult(intent, PROJECT_INTRODUCE);
                break;
            case R.id.project_stage:
                // StageList is filled asynchronously by getDatas, so a tap before that response
                // arrives shows an empty wheel.
                ShowDialog("项目阶段", StageList);
                break;
            case R.id.project_financing:
                // Clearing first keeps the list at the 19 fixed entries; without it, each open
                // would append another copy.
                FinancingList.clear();
                FinancingList.addAll( Arrays.asList(PLANETS_FINANCING));
                ShowDialogFinancing("融资轮次", FinancingList);
                break;
            case R.id.project_city:
                // A new picker is built on every tap. options2Items.get(i) holds the cities of
                // options1Items.get(i), and the listener relies on that index alignment.
                pvOptions = new OptionsPickerView<>(this);
                pvOptions.setTitle("城市");
                options1Items.clear();
                options2Items.clear();
                for (String state : mProvinceList) {
                    options1Items.add(state);
                    options2Items.add(mAreaDataUtil.getCityByProvince(state));
                }
                pvOptions.setPicker(options1Items, options2Items, true);
                pvOptions.setCyclic(false, false, false);
                pvOptions.setSelectOptions(0, 0);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        recruit_city_tx = options2Items.get(options1).get(option2).toString();
                        // For example, options1 = 2 and option2 = 0 pick the first city of the
                        // third province; the province goes to recruit_city_s and the city to the
                        // label.
                        recruit_city_s = options1Items.get(options1).toString();
                        textCity.setText(recruit_city_tx);
                        textCity.setTextColor(getResources().getColor(R.color.main_black));
                    }
                });
                pvOptions.show();
                break;
            case R.id.project_field:
                intent.setClass(CreateAprojectActivity.this, ProjectFieldActivity.class);
                intent.putStringArrayListExtra("id_list", IdList);
                startActivityForResult(intent, PROJECT_FIELD);
                break;
        }
    }

    /**
     * Picker data rebuilt on each city tap: the provinces, plus one city list per province at the
     * same index.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private String recruit_city_tx;
    private String recruit_city_s;
    private AreaDataUtil mAreaDataUtil;

    /**
     * The switch is on resultCode. Only Activity.RESULT_OK enters the photo branch, which then
     * checks requestCode. The other cases run only when a returning screen sets a resultCode of 4,
     * 5 or 9, and requestCode is not compared there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == SELECT_PIC_BY_TACK_PHOTO) {
                    // 照相的原始图片
                    File photo = new File(imageFilePath);
                    // imageFilePath was stored in takePhoto, and the Uri is rebuilt the same way:
                    // through FileProvider on Android N and later, a file Uri otherwise.
                    startPhotoZoom(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(this, "com.cynezo.app", photo) : Uri.fromFile(photo));
                } else if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
                    // 读取相册缩放图片
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                } else if (requestCode == CROP_PHOTO) {
                    // Turns the crop output Uri into a local path, which feeds both the preview
                    // and the upload.
                    imageFilePath = getRealFilePath(getApplicationContext(), uritempFile);

                    updateAvatar(imageFilePath);
                    // The preview shows the local file at once; imageUrl changes only when the
                    // token callback succeeds.
                    getImageUploadToken();
                }
                break;
            case PROJECT_NAME:
                // An empty or missing name leaves the previous Name and label unchanged.
                if (!StringUtils.isEmpty(data.getStringExtra("name"))) {
                    Name =data.getStringExtra("name");
                    textName.setText(Name);
                    textName.setTextColor(getResources().getColor(R.color.common_black));
                }
                break;
            case PROJECT_INTRODUCE:
                if (!StringUtils.isEmpty(data.getStringExtra("introduce"))) {
                    Introduce =data.getStringExtra("introduce");
                    textIntroduce.setText(Introduce);
                    textIntroduce.setTextColor(getResources().getColor(R.color.common_black));
                }
                break;
            case PROJECT_FIELD:
                // A null or empty list keeps the previous selection. NameList is filled only here,
                // so an edit that never reopens the field screen forwards an empty NameList.
                if (data.getStringArrayListExtra("id_list") != null && data.getStringArrayListExtra("id_list").size() != 0) {
                    IdList = data.getStringArrayListExtra("id_list");
                    NameList = data.getStringArrayListExtra("name_list");
                    textField.setText("已选" + IdList.size() + "项");
                    textField.setTextColor(getResources().getColor(R.color.common_black));
                }
                break;
        }
    }

    /**
     * Offers camera or gallery; both paths end in startPhotoZoom through onActivityResult.
     */
    private void buildDialog() {
        new ActionSheetDialog(this)
                .builder()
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
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);

                            }
                        }).show();
    }

    private String imageFilePath;

    /**
     * Requires mounted external storage. Otherwise it shows a toast and starts no camera.
     */
    private void takePhoto() {
        // 执行拍照前，应该先判断SD卡是否存在
        String SDState = Environment.getExternalStorageState();
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {
            // 跳转到系统照相

            String dirPath = AppConfig.DEFAULT_SAVE_IMAGE_PATH;

            File dirFile = new File(dirPath);

            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            // The current time in milliseconds names the file, so each shot gets its own file.
            // imageFilePath keeps the path for the camera result.
            File file = new File(dirFile, System.currentTimeMillis() + ".jpg");
            file.getParentFile().mkdirs();

            imageFilePath = file.getAbsolutePath();

            Uri imgUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imgUri = FileProvider.getUriForFile(this, "com.cynezo.app", file);
            } else {
                imgUri = Uri.fromFile(file);
            }

            startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, imgUri), SELECT_PIC_BY_TACK_PHOTO);

        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks a crop activity for a square 320 by 320 JPEG written to uritempFile. The result arrives
     * as CROP_PHOTO.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);

        // The crop output goes to the root of external storage under a time-based name, separate
        // from the camera file.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * A non-empty value means a logo is available, either from the intent or from an upload.
     * getTextIsNUll rejects submission while it is empty.
     */
    private String imageUrl = null;
     SharePreferenceUtil spu= AppContext.getInstance().getSharePreFerenceUtil();

    /**
     * Fetches an upload token, then uploads the current imageFilePath and records the resulting
     * location in imageUrl.
     */
    public void getImageUploadToken() {
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToast("上传图片失败"+statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject jsonObject = JSON.parseObject(responseString);

                if (jsonObject != null) {
                    String token = jsonObject.getString("upload_token");
                    // Without both a token and a path, nothing is uploaded and imageUrl keeps its
                    // earlier value, so the logo check may still fail.
                    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(imageFilePath)) {
                        // imageFilePath now points at the thumbnail, and that path is what later
                        // goes to NewProjectActivity and to the "avator" preference.
                        imageFilePath = ImageUtils.createThumbImgFile(CreateAprojectActivity.this, imageFilePath);
                        String fileName = QiniuUtil.getInstance().uploadImg(imageFilePath, token);
                        imageUrl = QiniuUtil.getInstance().getFileLocation(fileName);
                        spu.saveSharedPreferences("avator", imageFilePath);
                        uritempFile = null;
                    }
                }
            }
        });
    }

    /**
     * Returns the path for a null-scheme or file Uri, looks up the DATA column for a content Uri,
     * and returns null for a null Uri or any other scheme.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Yields null when the cursor is null or empty, or when the provider has no DATA
            // column (index -1). The cursor is closed whenever it was obtained.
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
     * Shows only a local file as a preview; an empty path leaves the current image.
     */
    public void updateAvatar(String filePath) {
        if (!StringUtils.isEmpty(filePath)) {
            ImageLoaderUtil.displayFromSDCard(filePath, ImgLogo);
        }
    }

    //**********项目阶段**********//
    private int postion = 0;

    /**
     * Shared by the stage picker. The previous text and position are captured so that cancel can
     * restore them.
     */
    private void ShowDialog(String title ,final List<String> List) {
        final String oldStageText = StageText;
        final int oldPostion = postion;
        StageText = "";
        // Reset on every open. If no item is reported before confirm, the label shows "未透露" and
        // postion stays 0; cancel restores the earlier values.
        postion = 0;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wheel_bottom, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setView(dialogView).show();
        MyWheelViews wheelView = (MyWheelViews) dialogView.findViewById(R.id.wheel_view_wv);
        TextView confirm = (TextView) dialogView.findViewById(R.id.confirm);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
        wheelView.setOffset(1);
        wheelView.setItems(List);
        wheelView.setSeletion(0);
        // postion = selectedIndex - 1; for example, selectedIndex 3 gives postion 2. The guard
        // caps postion at List.size() - 1, and a selectedIndex of 0 gives -1, which the range
        // check in getData rejects.
        wheelView.setOnWheelViewListener(new MyWheelViews.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (selectedIndex <= List.size()) {
                    StageText = item;
                    postion = selectedIndex - 1;
                }
            }
        });
        // Confirm keeps whatever the listener last stored, and switching the color marks the label
        // as chosen.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (StringUtils.isEmpty(StageText)) {
                    textStage.setText("未透露");
                } else {
                    textStage.setText(StageText);
                }
                textStage.setTextColor(getResources().getColor(R.color.main_black));
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                StageText = oldStageText;
                postion = oldPostion;
            }
        });
    }
    //**********融资轮次**********//
    private int postions = 0;

    /**
     * Mirrors ShowDialog for financing. Confirming with no reported item shows "种子轮", which
     * matches index 0 of PLANETS_FINANCING and the reset postions of 0.
     */
    private void ShowDialogFinancing(String title ,final List<String> List) {
        final String oldFinancingText = FinancingText;
        final int oldPostions = postions;
        FinancingText = "";
        postions = 0;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wheel_bottom, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setView(dialogView).show();
        MyWheelViews wheelView = (MyWheelViews) dialogView.findViewById(R.id.wheel_view_wv);
        TextView confirm = (TextView) dialogView.findViewById(R.id.confirm);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
        wheelView.setOffset(1);
        wheelView.setItems(List);
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new MyWheelViews.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (selectedIndex <= List.size()) {
                    FinancingText = item;
                    // For example, selectedIndex 4 gives postions 3 ("A轮" in PLANETS_FINANCING),
                    // which getData sends as "3".
                    postions = selectedIndex - 1;
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (StringUtils.isEmpty(FinancingText)) {
                    textFinancing.setText("种子轮");
                } else {
                    textFinancing.setText(FinancingText);
                }
                textFinancing.setTextColor(getResources().getColor(R.color.main_black));
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                FinancingText = oldFinancingText;
                postions = oldPostions;
            }
        });
    }

    private OptionsPickerView pvOptions;

    /**
     * Builds the area helper that the city picker also uses for getCityByProvince.
     */
    private void getAreaInfo() {
        mAreaDataUtil = new AreaDataUtil(this);
        mProvinceList = mAreaDataUtil.getProvinces();
    }
    private ArrayList<String> mProvinceList = new ArrayList<String>();

    /**
     * Name and Introduce are handed to the editing screens as their starting text.
     */
    private String Name, Introduce, StageText, FinancingText;

    /**
     * Checks in a fixed order: logo, name, introduction, stage, financing, city, field. The first
     * failing check shows a toast and returns. A label still equal to "编辑" or "选择" counts as
     * unfilled; "未透露" passes.
     */
    public void getTextIsNUll() {
        if (StringUtils.isEmpty(imageUrl)) {
            AppContext.showToast("请上传您的项目logo",1000,0,Gravity.CENTER);
            return;
        }
        if (textName.getText().toString().equals("编辑")) {
            AppContext.showToast("请填写项目名称",1000,0,Gravity.CENTER);
            return;
        }
        if (textIntroduce.getText().toString().equals("编辑")) {
            AppContext.showToast("请填写项目介绍",1000,0,Gravity.CENTER);
            return;
        }

        if (textStage.getText().toString().equals("选择")) {
            AppContext.showToast("请选择项目阶段",1000,0,Gravity.CENTER);
            return;
        }
        if (textFinancing.getText().toString().equals("选择")) {
            AppContext.showToast("请选择融资轮次",1000,0,Gravity.CENTER);
            return;
        }
        if (textCity.getText().toString().equals("选择")) {
            AppContext.showToast("请选择所在城市",1000,0,Gravity.CENTER);
            return;
        }
        if (textField.getText().toString().equals("选择")) {
            AppContext.showToast("请至少选择一个项目领域",1000,0,Gravity.CENTER);
            return;
        }
        getData();
    }





    /**
     * Back first closes an open city picker and consumes the key; only otherwise does it reach the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && pvOptions != null
                && pvOptions.isShowing()) {
            pvOptions.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Starts empty and is replaced by the getDatas response; getData reads the stage id at postion
     * from it.
     */
    FieldBeans bean=new FieldBeans();
    private List<String> StageList = new ArrayList<>();
    private List<String> FinancingList = new ArrayList<>();
    /**
     * 19 fixed rounds. The index of the chosen entry, not its text, is what CreateProject
     * receives.
     */
    private static final String[] PLANETS_FINANCING = new String[]{"种子轮", "天使轮", "Pre-A轮", "A轮", "A+轮", "B轮", "B+轮"
            , "C轮", "C+轮", "D轮", "D+轮", "E轮", "F轮-上市前", "IPO上市", "IPO上市后", "新三板", "战略投资", "不明确", "其他"};
    /**
     * Loads the stage options into StageList and, when stage_id was passed, selects the matching
     * stage index.
     */
    private void getDatas() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<FieldBeans>() {
                    }.getType();
                    bean = AppContext.createGson().fromJson(s, type);
                    StageList.clear();
                    for(int j=0;j<bean.getStage().size();j++){
                        StageList.add(bean.getStage().get(j).getTitle());
                    }
                   if (!StringUtils.isEmpty(getIntent().getStringExtra("stage_id"))){
                       for(int z=0;z<bean.getStage().size();z++){

                           // Compares against every stage, so if several ids match, the last one
                           // wins; with no match, postion keeps its value.
                           if (getIntent().getStringExtra("stage_id").equals(bean.getStage().get(z).getId())){
                              postion=z;
                           }
                       }
                   }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors go to onFailure, which reports the error, and StageList keeps
                    // whatever it already held.
                    onFailure(i, headers, s, e);
                }
            }
        };
        CyneZoApi.VentureFieldlists(handler);


    }

    /**
     * Chosen field ids sent to the server; their count is shown as "已选N项".
     */
    private ArrayList<String> IdList = new ArrayList<>();
    private ArrayList<String> NameList = new ArrayList<>();

    /**
     * Submits the project, after one last check that postion still points into the fetched stage
     * list.
     */
    private void getData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {

                try {
                    ErrorBeanUtil.getSucceedMessage(s);
                    SucceedBean bean = JSONObject.parseObject(s, SucceedBean.class);
                    // Anything other than "1" leaves the screen open. A null success value throws
                    // inside the try and is routed to onFailure.
                    if (bean.getSuccess().equals("1")) {
                        // Editing simply closes. Creating forwards the new id and every entered
                        // value to NewProjectActivity before closing.
                        if (id != null) {
                            finish();
                        } else {
                            Intent intent = new Intent(CreateAprojectActivity.this, NewProjectActivity.class);
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("imageFilePath", imageFilePath);
                            intent.putExtra("imageUrl", imageUrl);
                            intent.putExtra("name", textName.getText().toString());
                            intent.putExtra("introduce", textIntroduce.getText().toString());
                            intent.putExtra("stage", textStage.getText().toString());
                            intent.putExtra("financing", textFinancing.getText().toString());
                            intent.putExtra("city", textCity.getText().toString());
                            intent.putStringArrayListExtra("name_list", NameList);
                            intent.putStringArrayListExtra("id_list", IdList);
                            startActivity(intent);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, s, e);
                }

            }
        };

        // Catches a stage list that has not loaded, or a postion such as -1. It refetches the
        // stages and asks the user to choose again instead of sending.
        if (bean == null || bean.getStage() == null || postion < 0 || postion >= bean.getStage().size()) {
            AppContext.showToast("请选择项目阶段",1000,0,Gravity.CENTER);
            getDatas();
            return;
        }
        // Sends the stage's server id, the financing index as a string, the province from
        // recruit_city_s, the city label text and IdList.
        CyneZoApi.CreateProject(id,imageUrl, textName.getText().toString(), textIntroduce.getText().toString()
                , bean.getStage().get(postion).getId(),postions+ "",recruit_city_s, textCity.getText().toString(), IdList, handler);

    }
}
