/*
 * Confirms one picked file before upload. initData shows the name, formatted size and an icon
 * chosen from the extension, all read from the starting intent. The visibility row opens
 * CheckBoxUpLoadActivity, whose result sets isOpen and the id list, and the finish button needs at
 * least one of them before it starts the upload. getToken fetches a Qiniu token, uploads the file
 * and passes the stored location to UnLoadToServer, which registers the file with the chosen range
 * and folder. On success it sets a refresh flag, reloads any open knowledge-list screens and
 * closes.
 */
package com.cynezo.app.myschool;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.chair.CheckBoxUpLoadActivity;
import com.cynezo.app.myschool.newaty.NewSchKnowActivity;
import com.cynezo.app.myschool.newaty.NewSchKnowTwoActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

public class SchoolUpLoadActivity extends BaseSwipeActivity {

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
     * isOpen holds the range code returned by the picker, labelled in onActivityResult as "0"
     * public, "1" class and "2" private; it is null until the picker returns.
     */
    private String type, isOpen;
    /**
     * The picker must finish with result code 1, not RESULT_OK, for onActivityResult to accept its
     * data.
     */
    private int FILE_CODE = 1, INTEGER_CODE = 1;
    private ArrayList<String> checkbox = new ArrayList<>();
    /**
     * Ids returned by the picker; null until it returns, then sent to the server and back to the
     * picker when it is reopened.
     */
    private ArrayList<String> list;

    @Override
    public int getLayoutId() {
        return R.layout.sch_upload_activity_new;
    }

    @Override
    public void initData() {
        // These extras are set by SchUpLoadFileActivity, where the size was already formatted as
        // text.
        String fileName = getIntent().getStringExtra("filename");
        String size = getIntent().getStringExtra("size");
        String type = getIntent().getStringExtra("type");

        companyTitle.setText(fileName);
        companyFileSize.setText(size);

        setType(type);
    }

    private void setType(String type) {

        // type must not be null; it is the extension put in the "type" extra. Video types are
        // matched ignoring case; other types need the exact spellings listed.
        if (type.equals("docx") || type.equals("doc")) {
            //word文档

            companyFileLogo.setImageResource(R.drawable.atta_word);

        } else if (type.equals("xlsx") || type.equals("xls")) {
            //excel
            companyFileLogo.setImageResource(R.drawable.atta_excel);

        } else if (type.equals("pdf")) {
            //PDF
            companyFileLogo.setImageResource(R.drawable.atta_pdf);

        } else if (type.equals("pptx") || type.equals("ppt")) {
            //PPT
            companyFileLogo.setImageResource(R.drawable.atta_ppt);

        } else if (type.equals("txt")) {
            companyFileLogo.setImageResource(R.drawable.atta_txt);
        } else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("WMV") || type.equalsIgnoreCase("3GP") || type.equalsIgnoreCase("AVI") || type.equalsIgnoreCase("rmvb")) {
            //视频
            companyFileLogo.setImageResource(R.drawable.atta_video);
        } else if (type.equals("jpg") || type.equals("gif") || type.equals("png")) {
            // Only these three image extensions get a real thumbnail: Glide loads the file at the
            // "path" extra into the logo view.
            Glide
                    .with(this)
                    .load(getIntent().getStringExtra("path"))
                    .into(companyFileLogo);
        } else {
            //未知
            companyFileLogo.setImageResource(R.drawable.atta_unknown);
        }

    }

    @Override
    public void initView() {

    }

    /**
     * 文件上传过程
     */
    private void UploadFile(String path) {
        // The name is the part after the last slash and the size is the byte count as a double, so
        // 1536 bytes reach the server as "1536.0".
        File file = new File(path);
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        double fileSize = file.length();

        getToken(path, "4", fileName, fileSize);

    }

    /**
     * 文件上传
     */
    private void getToken(final String path, final String type, final String fileName, final double fileSize) {

        // A failed token request shows a message so the user can press upload again. Nothing is
        // uploaded if the token or path is empty.
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                ShowToast("上传失败，请重试!");
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String responseString) {
                JSONObject result = JSON.parseObject(responseString);
                if (result != null) {
                    String token = result.getString("upload_token");
                    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(path)) {
                        // The server records the location from getFileLocation, not the raw URL
                        // returned by uploadFile.
                        String url = QiniuUtil.getInstance().uploadFile(path, token, type);
                        String filePath = QiniuUtil.getInstance().getFileLocation(url);
                        UnLoadToServer(filePath, fileName, fileSize);
                    }
                }
            }
        });
    }

    /**
     * 文件的网络连接
     */
    private void UnLoadToServer(final String filePath, final String fileName, double fileSize) {

        // Sends the contract id from Utils, the range code and id list from the picker, and the
        // "folder_id" extra passed on by the previous screen. Either isOpen or list may still be
        // null, because the finish check needs only one of them.
        CyneZoNet.uploadFileSch(Utils.getContractid(SchoolUpLoadActivity.this), isOpen, list, fileName, filePath, fileSize + "", getIntent().getStringExtra("folder_id"), new TextHttpResponseHandler() {


            @Override

            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                // Failure leaves the screen open so the upload can be started again.
                ErrorBeanUtil.getErrorMessage(arg2);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either outcome, so the wait dialog is always hidden.
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                // This is the same "isRefreshCompany" flag that the other upload path sets.
                SpUtils.saveBoolean(SchoolUpLoadActivity.this, "isRefreshCompany", true);

                ShowToast("上传成功!");
                // The list screens are reached through static instance fields, which are null when
                // the screen is not alive; only the ones present are reloaded.
                if (NewSchKnowActivity.instance != null) {
                    NewSchKnowActivity.instance.refresh();
                }
                if (NewSchKnowTwoActivity.instance != null) {
                    NewSchKnowTwoActivity.instance.initNetData();
                }
                finish();

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code are compared with FILE_CODE (1).
        if (requestCode == FILE_CODE && resultCode == FILE_CODE) {

            if (data != null) {
                // Replaces any earlier selection; a result without this extra sets list to null.
                list = data.getStringArrayListExtra("id");
                Log.d("CheckBxUpLoadCC", "checkbox接收:" + checkbox);
                isOpen = data.getStringExtra("type");
                //设置具体的是公开，还是班级群
                if (!TextUtils.isEmpty(isOpen)) {
                    // Any other non-empty code leaves the label unchanged.
                    switch (isOpen) {
                        case "0":
                            tvDoAsks.setText("公开");
                            break;
                        case "1":
                            tvDoAsks.setText("班级");
                            break;
                        case "2":
                            tvDoAsks.setText("私有");
                            break;
                    }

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

            case R.id.answers_accept://对象
                Intent intent = new Intent(SchoolUpLoadActivity.this, CheckBoxUpLoadActivity.class);
                // Earlier choices are sent back when present, so reopening the picker passes along
                // the current selection.
                if (list != null) {
                    Log.d("CheckBxUpLoadCC", "checkbox出发:" + checkbox);
                    intent.putExtra("checkbox", list);

                }
                if (!TextUtils.isEmpty(isOpen)) {
                    intent.putExtra("type", isOpen);
                }
                // appid "2", plus the class id and the "two" flag from the previous screen, go to
                // the picker.
                intent.putExtra("appid", "2");
                intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                intent.putExtra("two", getIntent().getBooleanExtra("two", false));
                startActivityForResult(intent, FILE_CODE);
                break;
            case R.id.btn_over:
                // The upload goes ahead when either a range code or an id list exists; it is
                // blocked only when both are missing.
                if (TextUtils.isEmpty(isOpen) && list == null) {
                    Toast.makeText(this, "请选择可见范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The path extra set by the previous screen is read again here and passed to
                // UploadFile.
                UploadFile(getIntent().getStringExtra("path"));

                break;
        }
    }
}
