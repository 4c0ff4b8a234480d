/*
 * Shows a chosen file's name, size and type icon, lets the user pick who may see it, and uploads
 * it. initData reads the intent extras and sets the visibility code to "0". The visibility row
 * opens ServiceCheckLectureActivity for a result, and onActivityResult copies back the chosen ids
 * and code and relabels the row. The finish button starts a chain: UploadFile takes the title from
 * the path, getToken fetches a Qiniu upload token, QiniuUtil uploads the file and gives its
 * location, and UnLoadToServer posts location, code, ids, title and size. On server success the
 * activity writes two preferences and closes.
 */
package com.cynezo.app.newservice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ServicelUpLoadActivity extends BaseSwipeActivity {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.company_file_logo)
    ImageView companyFileLogo;
    @Bind(R.id.company_title)
    TextView companyTitle;
    @Bind(R.id.company_file_size)
    TextView companyFileSize;
    @Bind(R.id.company_blue)
    ImageView companyBlue;
    @Bind(R.id.image_nextsiz)
    ImageView imageNextsiz;
    @Bind(R.id.tv_do_asks)
    TextView tvDoAsks;
    @Bind(R.id.answers_accept)
    RelativeLayout answersAccept;
    @Bind(R.id.btn_over)
    Button btnOver;
    @Bind(R.id.company_file_ll)
    LinearLayout companyFileLl;
    /**
     * Used both as the request code and as the only result code onActivityResult accepts.
     */
    private int FILE_CODE = 1;
    /**
     * Ids chosen on the visibility screen; only a non-empty returned list replaces it, so an empty
     * result keeps the earlier picks.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Visibility code, labelled in onActivityResult as "0" public, "1" partially visible and "2"
     * private.
     */
    private String data_type;

    @Override
    public int getLayoutId() {
        return R.layout.sch_upload_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The extras are shown as given; size is displayed as text and never parsed here.
        String filename = getIntent().getStringExtra("filename");
        String size = getIntent().getStringExtra("size");
        String type = getIntent().getStringExtra("type");
        companyTitle.setText(filename);
        companyFileSize.setText(size);
        setType(type);
        // Visibility starts as public until the user picks another.
        data_type = "0";
    }

    private void setType(String type) {
        // Matching needs a non-null type. Video types are matched ignoring case; other types need
        // the exact spellings listed, or they fall through to the unknown icon.
        if (type.equals("docx") || type.equals("doc")) {
            companyFileLogo.setImageResource(R.drawable.atta_word);
        } else if (type.equals("xlsx") || type.equals("xls")) {
            companyFileLogo.setImageResource(R.drawable.atta_exsel);
        } else if (type.equals("pdf")) {
            companyFileLogo.setImageResource(R.drawable.atta_pdf);
        } else if (type.equals("pptx") || type.equals("ppt")) {
            companyFileLogo.setImageResource(R.drawable.atta_ppt);
        } else if (type.equals("txt")) {
            companyFileLogo.setImageResource(R.drawable.atta_txt);
        } else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("WMV") || type.equalsIgnoreCase("3GP") || type.equalsIgnoreCase("AVI") || type.equalsIgnoreCase("rmvb")) {
            companyFileLogo.setImageResource(R.drawable.atta_video);
        } else {
            companyFileLogo.setImageResource(R.drawable.atta_unknown);
        }
    }

    //七牛
    private void UploadFile(String path) {
        File file = new File(path);
        // For "/sdcard/a/report.pdf" the title is "report.pdf"; a path with no '/' gives the whole
        // path, since lastIndexOf returns -1 and the substring starts at 0.
        String substring = path.substring(path.lastIndexOf('/') + 1);
        // "4" travels as the type argument to QiniuUtil.uploadFile; file.length() is the byte
        // count, and 0 when the file does not exist.
        getToken(path, "4", substring, file.length());
    }

    private void getToken(final String path, final String type, final String title, final double v) {
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(ServicelUpLoadActivity.this, "上传失败");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // A missing token or an empty path stops the chain with no message to the user.
                JSONObject object = JSON.parseObject(s);
                if (object != null) {
                    String uploadtoken = object.getString("upload_token");
                    if (!StringUtils.isEmpty(uploadtoken) && !StringUtils.isEmpty(path)) {
                        // uploadFile returns a key that getFileLocation turns into the location
                        // sent on; the server post starts only after both calls return.
                        String locationKey = QiniuUtil.getInstance().uploadFile(path, uploadtoken, type);
                        String fileLocation = QiniuUtil.getInstance().getFileLocation(locationKey);
                        UnLoadToServer(fileLocation, title, v);
                    }
                }
            }
        });
    }

    private void UnLoadToServer(String s, String title, double v) {
        // v + "" sends the size in a double's string form, so 2048 bytes goes out as "2048.0".
        CyneZoNet.ServiceuploadFile(data_type, list, title, s, v + "", new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // onFinish runs after success and after failure alike, so the wait dialog is
                // hidden either way.
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure the activity stays open and the user can tap finish again.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Both preferences are written before finish, so they are stored by the time the
                // activity closes.
                SpUtils.saveBoolean(ServicelUpLoadActivity.this, "isRefreshCompany", true);
                SpUtils.saveString(ServicelUpLoadActivity.this, "createType", "file");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when both codes equal FILE_CODE and data is present; any other
        // result leaves the list and code untouched.
        if (requestCode == FILE_CODE && resultCode == FILE_CODE && data != null) {
            List<String> selectedList = data.getStringArrayListExtra("list");
            if (selectedList != null && selectedList.size() > 0) {
                list.clear();
                list.addAll(selectedList);
            }
            // The code is replaced even when the extra is missing; codes other than 0, 1 and 2
            // leave the row's label unchanged.
            data_type = data.getStringExtra("data_type");
            if (!TextUtils.isEmpty(data_type)) {
                switch (data_type) {
                    case "0":
                        tvDoAsks.setText("公开");
                        break;
                    case "1":
                        tvDoAsks.setText("部分可见");
                        break;
                    case "2":
                        tvDoAsks.setText("私有");
                        break;
                }
            }
        }
    }

    @OnClick({R.id.base_back, R.id.btn_over, R.id.answers_accept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.btn_over:
                // Partially visible requires at least one chosen id; the other codes upload with
                // whatever the list holds.
                if (data_type.equals("1")) {
                    if (list == null || list.size() == 0) {
                        ToastUtils.showToast(this, "选择的范围为空");
                        return;
                    }
                }
                // The file path comes from the launching intent, not from anything on this screen.
                String path = getIntent().getStringExtra("path");
                UploadFile(path);
                break;
            case R.id.answers_accept:
                Intent intent = new Intent(ServicelUpLoadActivity.this, ServiceCheckLectureActivity.class);
                // Earlier picks and the current code are passed to the picker only when present.
                if (list != null && list.size() > 0) {
                    intent.putStringArrayListExtra("list", list);
                }
                if (!TextUtils.isEmpty(data_type)) {
                    intent.putExtra("data_type", data_type);
                }
                intent.putExtra("fileOrLecture", "1");
                startActivityForResult(intent, FILE_CODE);
                break;
        }
    }
}
