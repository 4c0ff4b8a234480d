/*
 * Lists downloadable files for the id passed in the launching intent and opens a tapped file from
 * local storage, downloading it first when needed. initView wires a pull-to-refresh layout to
 * getData, which pages through results using the last shown item's id as a cursor. handleData then
 * either replaces or appends to the shared files list that the adapter displays. A tap goes
 * through a storage-permission request, after which OpenPpt checks the download folder and either
 * opens the file or reports it to the server and starts DownFile.
 */
package com.cynezo.app.newclassrooms.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.FilesAdapter;
import com.cynezo.app.newclassrooms.bean.FilesDataBean;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * PPT下载位置
 */

public class FilesActivity extends BaseActivity implements View.OnClickListener, FilesAdapter.OnItemClickListener {
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.rv_zhangjie)
    RecyclerView rvZhangjie;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout rvLayQuestion;
    private FilesDataBean bean;
    /**
     * Backing list shared with the adapter; handleData changes it in place, and onLectureClick
     * reads entries from it by adapter position.
     */
    private List<FilesDataBean.FilesBean> files = new ArrayList<>();
    private FilesAdapter mAdapter;
    private String id;


    @Override
    public void initView() {
        rvLayQuestion.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvZhangjie.setLayoutManager(layoutManager);
        // The adapter starts on the empty list so the RecyclerView has something to lay out before
        // the first response arrives.
        mAdapter = new FilesAdapter(this, files, this);
        rvZhangjie.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The "id" extra selects which set of files the server returns; it is null when the extra
        // is absent.
        id = getIntent().getStringExtra("id");
        rvLayQuestion.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // An empty lastID asks for the first page, and true makes handleData replace the
                // list rather than append to it.
                getData(id, "", true);
            }

            @Override
            public void onLoadMore() {
                // The id of the last loaded entry is the cursor for the next page, so this relies
                // on files holding at least one entry.
                getData(id, files.get(files.size() - 1).getId(), false);
            }
        });
//获取数据
        rvLayQuestion.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the initial refresh until the layout has been attached to the
                // window.
                rvLayQuestion.setRefreshing(true);
                rvLayQuestion.onRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated fields stay null until ButterKnife.bind runs, so the click listener can
        // only be set after it.
        ButterKnife.bind(this);
        DownBack.setOnClickListener(this);
    }
    /**
     * 获取请求网络的方法
     */
    // 请求网络
    private void getData(String mId, String lastID, final boolean isRefresh) {
        // lastID is empty for a first page or the last shown id for a later one; isRefresh is
        // carried through to handleData to choose between replace and append.
        CyneZoApi.Fileslist(mId,lastID, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("lala", "onFailure: "+responseString );
                TLog.log("tag", "Failure = " + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so the refresh or load-more spinner always
                // stops.
                rvLayQuestion.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log("tag", "success = " + responseString);
                Type type;
                try {
                    type = new TypeToken<FilesDataBean>() {
                    }.getType();
                    // A null parse result, as Gson gives for an empty body, skips handleData and
                    // leaves the list as it was.
                    bean = AppContext.createGson().fromJson(responseString, type);
            if (bean != null) {
                List<FilesDataBean.FilesBean> files = bean.getFiles();
                handleData(files, isRefresh);
            }
                }catch (Exception e){
                    e.printStackTrace();
                    // A malformed body, or any exception thrown while handling the list, is routed
                    // to onFailure, so it is only logged.
                    onFailure(statusCode,headers,responseString,e);
                }
            }
        });
    }
    /**
     * 处理数据
     *
     * @param isRefresh
     */
    private void handleData(List<FilesDataBean.FilesBean> files, boolean isRefresh) {
        if (isRefresh) {
            // Clearing and refilling keeps the same list object that the adapter and the click
            // handlers read.
            this.files.clear();
            this.files.addAll(files);
            mAdapter = new FilesAdapter(this, this.files, this);
            rvZhangjie.setLayoutManager(new LinearLayoutManager(this));
            rvZhangjie.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        } else {
            // On load more the page is appended: for example, 10 loaded items plus a page of 5
            // gives 15, while an empty page leaves 10 and shows the no-more toast.
            this.files.addAll(files);
            mAdapter.notifyDataSetChanged();
            if (files.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }
    @Override
    public void initData() {}

    @Override
    public void onClick(View view) {
        // Only the back button is handled; it closes the screen.
        switch (view.getId()){
            case R.id.Down_back:
                finish();
                break;
        }
    }
    /**
     *
     * @param position 打开ppt
     */
    @Override
    public void onLectureClick(final int position) {
        // Both storage permissions are requested on every tap; RxPermissions emits a single true
        // only when all of them are granted.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // position indexes files, the list the adapter shows, and that entry's
                            // url, name and size are passed to OpenPpt.
                            OpenPpt(files.get(position).getFile_url(),files.get(position).getFile_name(),files.get(position).getFile_size());
                        } else {
                            ToastUtils.showToastCenter("需要对应权限");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 哪一个被点击了
     */
    @Override
    public void onLecturesClick(int position) {
        deleLv(position);
    }

    private void deleLv(final int position) {

    }

    private void OpenPpt(String fileurl,String fileName,String fileSize) {
        // Downloads are kept in a fixed folder on external storage, named after the last path
        // segment of the URL.
        String dir = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        // For a URL ending in "a/b/slides.ppt" the local name is "slides.ppt"; with no slash,
        // lastIndexOf gives -1, so the whole URL becomes the name.
        File desFile = new File(dir + "/" + fileurl.substring(fileurl.lastIndexOf("/") + 1));
        // An existing file with that name is opened as it is, without comparing its size or
        // content.
        if (desFile.exists()) {
         FileDialogUtil.getInstance().openFiles(FilesActivity.this, dir + "/" + fileurl.substring(fileurl.lastIndexOf("/") + 1));
        } else {
           // The server is told about the file and the download starts at once, without waiting
           // for this call; its responses are ignored.
           CyneZoApi.UpLoadFilesToServer(fileName,fileurl,fileSize, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {}
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }
            });
            DownFile(fileurl);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_files;
    }

    private ProgressDialog progressDialog;

    /**
     * Creates a download service and a horizontal progress dialog, then hands both, together with
     * handler1, to downLoadFileNoPro.
     */
    private void DownFile(String fileurl) {
        // 初始化服务
        DownPptService pptService = new DownPptService(this);
        progressDialog = new ProgressDialog(this);
        // 设置进度条样式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 设置 进度数字格式
        progressDialog.setProgressNumberFormat(" ");
        // 设置 标题
        progressDialog.setTitle("正在下载");
        // 设置 显示信息
        progressDialog.setMessage("请稍候...");
        // 设置 进度
        progressDialog.setProgress(0);
        // A touch outside the dialog cancels the dialog.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        pptService.downLoadFileNoPro(fileurl, handler1, progressDialog); // 调用下载方法
    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

}
