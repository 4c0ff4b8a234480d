/*
 * Shows one resume, keyed by the ex_id passed to goInto, as a file card plus a list of records.
 * initView wires the refresh layout and the adapter over mList, and initData fetches the detail,
 * fills the card and refills mList. Pull to refresh, the title bar button, the empty-state view
 * and a finished upload all call initData again. Uploading runs as a chain: the picker result
 * gives a local path, UploadFile measures it, getToken fetches a storage token and uploads, and
 * UnLoadToServer records the resulting URL against ex_id.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.other.FileSheetPop;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.need.bean.ProductsBean;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.newui.adapter.MyResumeAdapter;
import com.cynezo.app.newui.base.BaseTitleBarActivity;
import com.cynezo.app.newui.bean.ResumeBean;
import com.cynezo.app.newui.bean.ResumeDetailBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyResumeActivity extends BaseTitleBarActivity implements OnRefreshLoadMoreListener {

    @Bind(R.id.tv_resume_logo)
    ImageView tvResumeLogo;
    @Bind(R.id.tv_resume_name)
    TextView tvResumeName;
    @Bind(R.id.tv_resume_addtime)
    TextView tvResumeAddtime;
    @Bind(R.id.ll_resume_detail)
    LinearLayout llResumeDetail;
    @Bind(R.id.tv_resume_type)
    TextView tvResumeType;
    @Bind(R.id.ll_upload)
    LinearLayout llUpload;
    @Bind(R.id.ll_none)
    LinearLayout llNone;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private String[] imgType = new String[]{"jpeg","bmp","mp3","mp4","amr","rmvb","avi"};

    /**
     * Filled in place by initData and never reassigned, so the list object given to the adapter in
     * initView stays the one being updated.
     */
    List<ProductsBean> mList = new ArrayList<ProductsBean>();

    private String ex_id;
    private MyResumeAdapter mAdapter;
    private ResumeBean resumeBean;

    /**
     * Request code for the file picker started in uploadFile; onActivityResult acts only on
     * results that carry it.
     */
    private final static  int REQUEST_CODE_SELECT_FILE = 12;



    /**
     * Passes ex_id as an extra; initView reads it back, and both the detail fetch and the upload
     * use it.
     */
    public static void goInto(Context mContext, String ex_id) {
        Intent intent = new Intent(mContext, MyResumeActivity.class);
        intent.putExtra("ex_id", ex_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
        CyneZoDataApi.myResumeDetail(ex_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // resumeBean stays null until this succeeds once, which is why the detail-row
                // click checks it.
                ResumeDetailBean resumeDetailBean = JSON.parseObject(responseString, ResumeDetailBean.class);
                resumeBean = resumeDetailBean.getCv();
                String file_url = resumeBean.getFile_url();
                // With no file yet, the label switches to the upload text and the file card is
                // hidden; otherwise the label shows the replace text and the card is shown.
                if(TextUtils.isEmpty(file_url)){
                    tvResumeType.setText("上传简历");
                    llResumeDetail.setVisibility(View.GONE);
                }else{
                    tvResumeType.setText("更换简历");
                    llResumeDetail.setVisibility(View.VISIBLE);
                    // The extension is everything after the last dot, e.g. .../cv.pdf gives pdf; a
                    // URL with no dot gives -1 + 1 = 0, so the whole URL is passed as the type.
                    String fileType= file_url.substring(file_url.lastIndexOf(".")+1);
                    FileUtil.setFileType(tvResumeLogo, fileType);
                    tvResumeName.setText(resumeBean.getFile_name());
                    tvResumeAddtime.setText(StringUtils.convertTimeNoYEARStyle(resumeBean.getAdd_time())+"   上传");
                }

                // The record list is cleared and refilled on each call, so repeated refreshes do
                // not duplicate entries.
                List<ProductsBean> products = resumeDetailBean.getTd_record();
                mList.clear();
                mList.addAll(products);

                // With no records, the empty-state view replaces both the list and its title row,
                // and the adapter is notified only when there is something to show.
                if(mList.size() == 0){
                    llNone.setVisibility(View.VISIBLE);
                    smartrefreshlayout.setVisibility(View.GONE);
                    llTitle.setVisibility(View.GONE);
                }else{
                    llNone.setVisibility(View.GONE);
                    smartrefreshlayout.setVisibility(View.VISIBLE);
                    llTitle.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartrefreshlayout.finishRefresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,Throwable throwable) {

            }
        });
    }

    @Override
    protected void initView() {
        setTitle("我的简历");
        // ex_id is read here and handed to the adapter; initData uses the same field for its
        // request.
        ex_id = getIntent().getStringExtra("ex_id");

        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // Only pull to refresh is used; with load more switched off, onLoadMore is left empty.
        smartrefreshlayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyResumeAdapter(mList, this, ex_id);
        recyclerview.setAdapter(mAdapter);
        setmHeadRightText("刷新");
        mHeadRightText.setTextColor(Color.parseColor("#0096ff"));
    }

    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        ShowToast("正在刷新");
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_resume_layout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        initData();
    }

    @OnClick({R.id.ll_upload, R.id.ll_resume_detail, R.id.ll_none})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Offers two sources. Picking from the phone opens the file picker via uploadFile,
            // while picking from a computer opens FileSheetPop instead of the local upload chain.
            case R.id.ll_upload:
                new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("从手机中选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        uploadFile();
                    }
                }).addSheetItem("从电脑中选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        FileSheetPop.goInto(mContext);
                    }
                }).show();
                break;
            case R.id.ll_resume_detail:
                // Opens or downloads the current file only after initData has loaded resumeBean;
                // taps before that do nothing.
                if(resumeBean!=null){
                    FileDownOpenUtil.getInstance().CourseDownPPt(mContext, resumeBean.getFile_name(), resumeBean.getFile_url());
                }

                break;
            case R.id.ll_none:
               initData();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the picker started in uploadFile goes ahead; a cancelled
        // pick or missing data does nothing.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_FILE) {
            if(data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // FileUtil resolves the content Uri to a file path, and that path alone drives
                    // the upload.
                    String filePath = FileUtil.getPath(this,uri);
                    String fileName = FileUtil.getPathName(filePath);
                    final File file = new File(filePath);
                    String fileType = filePath.substring(filePath.lastIndexOf(".")+1,filePath.length());
                    UploadFile(filePath);
                }
            }
        }
    }

    /**
     * Opens the picker for one existing file, with folder creation off, starting at the external
     * storage root; the result arrives in onActivityResult.
     */
    public void uploadFile() {
        Intent i = new Intent(this,FilePickerActivity.class);
        i.putExtra(FilePickerActivity.EXTRA_ALLOW_MULTIPLE, false);
        i.putExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, false);
        i.putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_FILE);
        // Configure initial directory by specifying a String.
        i.putExtra(FilePickerActivity.EXTRA_START_PATH, Environment.getExternalStorageDirectory().getPath());
        startActivityForResult(i, REQUEST_CODE_SELECT_FILE);
    }

    private void UploadFile(String path) {
        // The loading indicator opened here is closed in UnLoadToServer's onFinish, or in getToken
        // when the upload does not go ahead.
        showNativeLoading();
        final File file = new File(path);
        // The name is the part after the last '/', e.g. /sdcard/Download/cv.pdf gives cv.pdf. The
        // size in bytes is passed on as a double, and the fixed type "4" goes to the storage
        // upload.
        String fileName = path.substring(path.lastIndexOf('/')+1);
        getToken(path, "4", fileName, file.length());
    }

    /**
     * Fetches a storage upload token and uploads the file at path with it, then hands the
     * resulting location URL, name and size to UnLoadToServer.
     */
    private void getToken(final String path, final String type, final String name, final double fl) {
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                if (json != null) {
                    String upload_token = json.getString("upload_token");

                    // An empty token or path stops the chain here, so the loading indicator must
                    // be closed on this branch.
                    if (StringUtils.isEmpty(upload_token) || StringUtils.isEmpty(path)) {
                        hideNativeLoading();
                        return;
                    }
                    // QiniuUtil returns a key for the stored file, which getFileLocation turns
                    // into the URL the server records.
                    String key = QiniuUtil.getInstance().uploadFile(path, upload_token, type);
                    String url = QiniuUtil.getInstance().getFileLocation(key);
                    UnLoadToServer(url, name, fl);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,Throwable throwable) {
                hideNativeLoading();
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }

    private void UnLoadToServer(final String url3, String file_name, final double fl) {
        // The size is sent as text built from the double, e.g. a 2048-byte file becomes "2048.0".
        CyneZoDataApi.uploadResumeFile(ex_id, file_name, url3, fl + "", new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                hideNativeLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ShowToast("上传成功!");
                // Reloads the detail so the card shows the newly recorded file.
                initData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }
}
