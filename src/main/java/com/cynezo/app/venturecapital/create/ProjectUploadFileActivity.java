/*
 * Lets the user choose one file for a project, either from a list the server returns or by
 * uploading a new file, and then submits that choice. When the intent has no "orgid" extra, the
 * list comes from ProjectFileList keyed by the "id" extra and the choice goes to
 * ProjectFileListSelector. When "orgid" is present, the list comes from orgProjectFileList and the
 * choice is posted through addDynamicFile. An upload runs UploadPopuWindow, then the file picker
 * and onActivityResult, then getToken, the Qiniu upload and UnLoadToServer. The list in bean, the
 * isAdapterselector flag and the text of fileName are shared by all these steps and together
 * decide what the finish button does.
 */
package com.cynezo.app.venturecapital.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.ComUploadActivity;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.origanzition.fragment.OrgDynamicFragment;
import com.cynezo.app.origanzition.fragment.SquareFragment;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.venturecapital.adapter.FileAdapter;
import com.cynezo.app.venturecapital.bean.FileListBean;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nononsenseapps.filepicker.FilePickerActivity;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectUploadFileActivity extends BaseActivity implements View.OnClickListener, FileAdapter.OnItemClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.linear_uploading)
    RelativeLayout linearUploading;
    @Bind(R.id.linear_uploadlist)
    LinearLayout linearUploadlist;
    @Bind(R.id.file_name)
    TextView fileName;
    private FileAdapter adapter;
    @Bind(R.id.btn_over)
    ImageView btnOver;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_reminder)
    TextView textReminder;
    /**
     * Replaced with a new list on every list response, so a new FileAdapter is built each time
     * rather than reusing the old one.
     */
    private ArrayList<FileListBean> bean = new ArrayList<>();
    /**
     * Null until the user acts. It becomes "0" once the upload chooser is opened and "1" once a
     * list item is tapped, and btn_over branches on it.
     */
    private String isAdapterselector;
    private String fileId;
    private String fileUrl;
    @Bind(R.id.text_getdata)
    TextView textGetdata;
    private String orgid;
    @Bind(R.id.tv)
    TextView tv;
    public static final int PROJECT_UPLOADING_FILE = 4;
    /**
     * Used as the request code for the upload chooser and also compared against the result code in
     * onActivityResult, because UploadPopuWindow returns 1 as its result code.
     */
    public static final int PROJECT_UPLOADING_FILE_PHONE = 1;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    String type;
    /**
     * Extensions that are refused for upload. They are matched with ArrayList.contains, so the
     * match is exact and case-sensitive: "PNG" is not refused.
     */
    private String[] imgType = { "png", "jpg", "jpeg", "bmp", "gif", "mp3", "mp4", "amr", "rmvb", "avi" };

    @Override
    public int getLayoutId() {
        return R.layout.project_upload_file;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Whether "orgid" is present decides the title text, which list endpoint is used, where
        // uploads go and how the choice is submitted.
        orgid = getIntent().getStringExtra("orgid");
        if (orgid != null) {
            title.setText("发布文件");
            tv.setText("到电脑端上传文件");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        if (orgid == null) {
            getData();
        } else {
            CyneZoApi.orgProjectFileList(new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Type type = new TypeToken<List<FileListBean>>() {
                    }.getType();
                    bean.clear();
                    // Gson returns null for an empty body, which the next check handles.
                    bean = (ArrayList<FileListBean>) AppContext.createGson().fromJson(responseString, type);
                    if (bean != null && bean.size() > 0) {
                        textReminder.setText("请选择您的文件（单选）");
                        // Both branches set "0", so every item's selection from the server is
                        // cleared before the list is shown.
                        for (int i = 0; i < bean.size(); i++) {
                            if (i == 0) {
                                bean.get(0).setSelected("0");
                            } else {
                                bean.get(i).setSelected("0");
                            }
                        }
                        adapter = new FileAdapter(ProjectUploadFileActivity.this, bean, ProjectUploadFileActivity.this);
                        recycler.setAdapter(adapter);
                    } else
                        textReminder.setText("数据库中还没有您的文件");
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.back, R.id.linear_uploading, R.id.text_getdata, R.id.btn_over })
    @Override
    public void onClick(View v) {
        // One intent is created up front and is only filled in by the upload branch.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.back:
            finish();
            break;
        case R.id.linear_uploading://上传文件
            // Marks the upload path, so btn_over only finishes the screen unless a list item is
            // tapped later.
            isAdapterselector = "0";
            if (orgid != null) {
                intent.putExtra("fromorg", "org");
                intent.setClass(this, ComUploadActivity.class);
            } else
                intent.setClass(this, UploadPopuWindow.class);
            // The chooser's answer arrives in onActivityResult, where result code 1 with "isPc"
            // equal to "1" opens the file picker.
            startActivityForResult(intent, PROJECT_UPLOADING_FILE_PHONE);
            break;
        case R.id.text_getdata:
            if (orgid == null) {
                getData();
            } else {
                CyneZoApi.orgProjectFileList(new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Type type = new TypeToken<List<FileListBean>>() {
                        }.getType();
                        // The old adapter holds this same list object, so clearing it and
                        // notifying empties the visible rows before bean is pointed at the new
                        // list. If the new response is empty, no stale rows remain.
                        bean.clear();
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        bean = (ArrayList<FileListBean>) AppContext.createGson().fromJson(responseString, type);
                        if (bean == null)
                            bean = new ArrayList<>();
                        if (bean != null && bean.size() > 0) {
                            textReminder.setText("请选择您的文件（单选）");
                            for (int i = 0; i < bean.size(); i++) {
                                if (i == 0) {
                                    bean.get(0).setSelected("0");
                                } else {
                                    bean.get(i).setSelected("0");
                                }
                            }
                            adapter = new FileAdapter(ProjectUploadFileActivity.this, bean, ProjectUploadFileActivity.this);
                            recycler.setAdapter(adapter);
                        } else
                            textReminder.setText("数据库中还没有您的文件");
                    }
                });
            }
            break;
        case R.id.btn_over:
            // While fileName still shows the text meaning no file is chosen, a toast is shown and
            // nothing is submitted.
            if (fileName.getText().toString().equals("未选择文件")) {
                ToastUtils.showToast(ProjectUploadFileActivity.this, "请选择或上传商业计划书");
                return;
            }
            // If the user has neither tapped an item nor opened the upload chooser, the tap does
            // nothing.
            if (!StringUtils.isEmpty(isAdapterselector)) {
                if (isAdapterselector.equals("1")) {
                    fileId = "";
                    fileUrl = "";
                    // Keeps the last item whose flag is "1". If no item is flagged, fileId and
                    // fileUrl stay empty strings.
                    for (int i = 0; i < bean.size(); i++) {
                        if (bean.get(i).getSelected().equals("1")) {
                            fileId = bean.get(i).getId();
                            fileUrl = bean.get(i).getUrl();
                        }
                    }
                    if (orgid == null)
                        getDatas(fileId);
                    else {
                        // The text shown in fileName, which is the chosen item's file name, is
                        // sent together with the chosen id and url.
                        CyneZoApi.addDynamicFile(orgid, "3", fileName.getText().toString(), null, fileId, fileUrl, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(responseString);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                ZhuGeUtil.getmInstance().addEvent("已发布文件");
                                ErrorBeanUtil.getSucceedMessage(responseString);
                                // The screen finishes first, and then any live SquareFragment or
                                // OrgDynamicFragment instance reloads so that the new post shows
                                // up.
                                ProjectUploadFileActivity.this.finish();
                                if (SquareFragment.instance != null) {
                                    SquareFragment.instance.refreshData();
                                }

                                if (OrgDynamicFragment.instance != null) {
                                    OrgDynamicFragment.instance.refreshData();
                                }
                            }
                        });
                    }
                } else {
                    finish();
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result from the file picker. The data and its uri must both be non-null before the path
        // is resolved.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_FILE) {
            Uri uri = null;
            String path = null;
            if (data != null) {
                uri = data.getData();
                if (uri != null) {
                    path = FileUtil.getPath(this, uri);
                    String name = FileUtil.getPathName(path);
                    File file = new File(path);
                    // Takes the text after the last dot: "/sdcard/plan.pdf" gives "pdf". A path
                    // with no dot gives the whole path, because lastIndexOf returns -1 and the
                    // substring starts at 0.
                    type = path.substring(path.lastIndexOf(".") + 1, path.length());
                    ArrayList<String> strings = new ArrayList<>(Arrays.asList(imgType));
                    if (strings.contains(type)) {
                        ShowToast("只能传文件");
                    } else {

                        // An accepted file shows its name, switches the finish button to the blue
                        // drawable and starts the upload, in that order.
                        fileName.setText(name);
                        isEnd();
                        UploadFile(path);
                    }

                }
            }
        }

        // Result from UploadPopuWindow. Only the branch that sets "isPc" to "1" leads to the
        // single-file picker, which starts at the root of external storage and cannot create
        // folders.
        if (resultCode == PROJECT_UPLOADING_FILE_PHONE && !StringUtils.isEmpty(data
                .getStringExtra("isPc")) && data.getStringExtra("isPc").equals("1")) {
            Intent i = new Intent(this, FilePickerActivity.class);
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            i.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
            i.putExtra("nononsense.intent.MODE", 0);
            i.putExtra("nononsense.intent.START_PATH", Environment.getExternalStorageDirectory().getPath());

            startActivityForResult(i, REQUEST_CODE_SELECT_FILE);
        }
    }

    /**
     * Only ever switches the button to the blue drawable. Nothing here switches it back.
     */
    public void isEnd() {
        if (!fileName.getText().toString().equals("未选择文件"))
            btnOver.setImageDrawable(getResources().getDrawable(R.drawable.complete_blue));
    }

    /**
     * Takes the name after the last '/': "/sdcard/docs/plan.pdf" gives "plan.pdf". It passes file
     * type "4" and the size in bytes on to getToken.
     */
    private void UploadFile(String path) {
        File file = new File(path);
        String fileName = path.substring(path.lastIndexOf('/') + 1);
        getToken(path, "4", fileName, file.length());
    }

    /**
     * Loads the project's files for the "id" extra. Unlike the org-mode handlers, it leaves each
     * item's selected flag as the server sent it.
     */
    private void getData() {
        CyneZoApi.ProjectFileList(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<List<FileListBean>>() {
                }.getType();
                bean.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                bean = (ArrayList<FileListBean>) AppContext.createGson().fromJson(responseString, type);
                if (bean == null)
                    bean = new ArrayList<>();
                if (bean != null && bean.size() > 0) {
                    textReminder.setText("请选择您的文件（单选）");
                    adapter = new FileAdapter(ProjectUploadFileActivity.this, bean, ProjectUploadFileActivity.this);
                    recycler.setAdapter(adapter);
                } else
                    textReminder.setText("数据库中还没有您的文件");
            }
        });
    }

    /**
     * Submits the chosen file id for the project and closes the screen once the server confirms.
     */
    private void getDatas(String fileId) {
        CyneZoApi.ProjectFileListSelector(getIntent().getStringExtra("id"), fileId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ErrorBeanUtil.getSucceedMessage(responseString);
                finish();
            }
        });
    }

    /**
     * On failure, fileName is reset to the no-file text, so btn_over refuses to submit. On
     * success, the method returns without uploading if either the token or the path is empty.
     */
    private void getToken(String path, String fileType, String name, double size) {
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                fileName.setText("未选择文件");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject jsonObject = JSON.parseObject(responseString);
                if (jsonObject != null) {
                    String token = jsonObject.getString("upload_token");
                    if (StringUtils.isEmpty(token) || StringUtils.isEmpty(path)) {
                        return;
                    }
                    // The url returned by the upload is turned into a location, and that location
                    // is what the server records.
                    String url = QiniuUtil.getInstance().uploadFile(path, token, fileType);
                    String location = QiniuUtil.getInstance().getFileLocation(url);
                    UnLoadToServer(location, name, size);
                }
            }
        });
    }

    /**
     * size arrives as a double made from File.length(), so 2048 bytes are sent as the string
     * "2048.0".
     */
    private void UnLoadToServer(String loction, String name, double size) {

        CyneZoNet.uploadFileProject(name, loction, size +
                "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Only project mode reloads the list. Org mode leaves the list as it was.
                if (orgid == null)
                    getData();
            }
        });
    }

    /**
     * Marks list mode, so btn_over will submit. The row's file name then goes into fileName, which
     * also lifts the "no file chosen" guard.
     */
    @Override
    public void onItemClick(int position) {
        isAdapterselector = "1";
        select(position);
        fileName.setText(bean.get(position).getFile_name());
        isEnd();
    }

    /**
     * Tapping row 2 while row 0 is selected sets row 2 to "1" and all other rows to "0". Tapping a
     * row that is already "1" changes nothing but still refreshes the adapter.
     */
    public void select(int position) {
        if (!bean.get(position).getSelected().equals("1")) {
            bean.get(position).setSelected("1");
            for (int i = 0; i < bean.size(); i++) {
                if (i != position) {
                    bean.get(i).setSelected("0");
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

}
