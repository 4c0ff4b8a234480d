/*
 * Shows a company's public files in a pull-to-refresh, load-more XRecyclerView and handles the
 * actions on each row. getData sends its page request through requestPage, which a subclass may
 * override to fetch another list, and the response is parsed with fastjson into FileComBean rows
 * that handleData replaces or appends. Tapping a row asks for storage permissions, then opens a
 * local copy or downloads the file after a network check. The share action opens
 * NewShareComLCActivity for a result, and the delete action removes the local copy and the server
 * entry. initView must run before initData and the click handlers, since it creates mAdapter.
 */
package com.cynezo.app.company.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.NewShareComLCActivity;
import com.cynezo.app.company.adapter.ComFileAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.FileComBean;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业公开文件列表
 */
public class OpenFileFragment extends BaseFragment implements ComFileAdapter.OnItemClickListener, ComFileAdapter.OnItemLongClickListener {

    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;
    /**
     * Last classX returned by the share screen; once set, it is sent with every later share
     * instead of the row's own value.
     */
    private String classX;
    public final int CREATE_CODE = 100;//启动分享界面

    /**
     * Handler given to DownPptService for its messages; its handleMessage does nothing with them.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    ComFileAdapter mAdapter;

    /**
     * lastId is 0 for the first page and otherwise the id of the last loaded row.
     */
    private void getData(boolean isRefresh, int lastId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Runs after success and failure, so the header and refresh spinner are cleared
                // either way.
                super.onFinish();
                mAdapter.hideHeader();
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                // Only a load-more call has a footer left to close; the refresh state is ended in
                // onFinish.
                if (!isRefresh && recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Only the "class" key in the response text becomes "classX" before
                // parsing, so it maps onto the classX field of FileComBean.
                List<FileComBean> answerListBeans = JSON.parseArray(responseString.replaceAll("\"class\"\\s*:", "\"classX\":"), FileComBean.class);
                if (answerListBeans != null) {
                    handleData(answerListBeans, isRefresh);
                }
            }
        };
        // Delegates the HTTP call so a subclass can change the endpoint while reusing the parsing
        // and paging logic above.
        requestPage(isRefresh, lastId, handler);
    }

    /**
     * 公开文件列表；SelfFileFragment 改为请求私有文件
     */
    protected void requestPage(boolean isRefresh, int lastId, TextHttpResponseHandler handler) {
        // The numeric lastId is sent as a string, e.g. 0 becomes "0"; isRefresh is passed to the
        // API call as well.
        CyneZoApi.getComOpenFile(isRefresh, lastId + "", handler);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume while the stored isRefreshCompany flag is
        // true; this class only reads the flag and does not change it.
        if (SpUtils.getBoolean(getActivity(), "isRefreshCompany", false)) {
            onRefreshData();
        }
    }

    private void onRefreshData() {
        // The reload runs 500 ms later on the view's message queue, always from id 0.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }

    private void handleData(List<FileComBean> list, boolean isRefresh) {
        // A refresh replaces the whole list, so a page of 0 rows leaves the list empty.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty load-more page marks the list as complete instead of appending.
            if (list.size() == 0) {
                recyclerView.setNoMore(true);
            } else {
                mAdapter.appendToList(list);
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void initView(View view) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ComFileAdapter(getActivity(), this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.setRefreshProgressStyle(3);
        recyclerView.setLoadingMoreProgressStyle(5);
        recyclerView.setArrowImageView(R.drawable.arrow_down);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                // Scrolls to the last row and, after 500 ms, requests the page keyed by the last
                // row's id; with an empty list no request is sent.
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getId()));
                        }
                    }
                }, 500);

            }
        });
    }

    @Override
    public void initData() {
        mAdapter.showHeader();
        // The header shown here is hidden in onFinish or handleData when the first request ends.
        getData(true, 0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.my_bill_fragment_list;
    }

    @Override
    public void onItemClick(final FileComBean bean) {
        // RxPermissions emits one Boolean for the combined request, true only if both storage
        // permissions are granted.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            OpenPpt(bean, bean.getFile_url());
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

    private void OpenPpt(final FileComBean bean, String file_url) {
        // The local copy lives at <external storage>/com.cynezo/download/<file_name>; an existing
        // file is opened at once with no network use.
        File flash = Environment.getExternalStorageDirectory();
        String saveUrl = flash + "/com.cynezo/download";
        // This path is built from getFile_name(), as is the delete in ShowDialog.
        File file2 = new File(saveUrl + "/" + bean.getFile_name());
        if (file2.exists()) {
            FileDialogUtil.getInstance().openFiles(getActivity(), saveUrl + "/" + bean.getFile_name());
        } else {
            // Network codes from GetNetype: -1 shows an information dialog with no action, 2 or 3
            // ask for confirmation first, and 1 downloads straight away.
            int netType = GetNetype(getActivity());
            if (netType == -1) {
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {

                    @Override
                    public void OnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                if (netType == 2 || netType == 3) {
                    MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {

                        @Override
                        public void OnSureItemClickLitenner() {
                            // The server call and the download start together; the download does
                            // not wait for, or depend on, the call's result.
                            CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), file_url, bean.getFile_size(), new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                                }
                            });
                            DownFile(bean.getFile_name(), file_url);
                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {

                        }
                    });
                } else {
                    // Same pair of calls as the confirmed mobile case, made without asking.
                    CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), file_url, bean.getFile_size(), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        }
                    });
                    DownFile(bean.getFile_name(), file_url);
                }
            }
        }
    }

    private ProgressDialog progressDialog;

    private void DownFile(String fileName, String fileUrl) {
        DownPptService downPptService = new DownPptService(getActivity());
        // A new horizontal dialog is created for each download and passed with handler1 to
        // DownPptService; the blank number format hides the numeric count beside the bar.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        downPptService.downLoadFileCompany(fileName, fileUrl, handler1, progressDialog);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onBlueItemClick(FileComBean bean, int position) {
        ShowDialog(bean, position);
    }

    @Override
    public void onShareItemClick(FileComBean bean) {
        // id is reused as a scratch list: it is cleared, filled with the row's logo values and
        // sent as the logo extra, together with the row's companies as selectList, but only when
        // the row has at least one logo.
        id.clear();
        Intent intent = new Intent(getActivity(), NewShareComLCActivity.class);
        intent.putExtra("file_id", bean.getId());
        if (bean.getLogo() != null && bean.getLogo().size() > 0) {
            for (int i = 0; i < bean.getLogo().size(); i++) {
                id.add(bean.getLogo().get(i).getCmy_logo());
            }
            intent.putStringArrayListExtra("selectList", bean.getCompany());
            intent.putStringArrayListExtra("logo", id);
        }
        //优先使用分享界面返回的 classX
        if (!TextUtils.isEmpty(classX)) {
            intent.putExtra("classX", classX);
        } else {
            intent.putExtra("classX", bean.getClassX());
        }
        // The result comes back in onActivityResult under CREATE_CODE.
        startActivityForResult(intent, CREATE_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 200 for CREATE_CODE is kept; it overwrites id, logo, type and
        // classX with the returned extras.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            id = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");

        }
    }

    /**
     * Holds logo values while a share intent is built, and the returned ids after a share result.
     */
    private ArrayList<String> id = new ArrayList<>();
    //声明集合存放头像
    private ArrayList<String> logo;
    //声明选择type
    private String type;

    private void ShowDialog(final FileComBean bean, final int position) {
        new ActionSheetDialog(getActivity()).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The wait dialog shown here is hidden in DeleteFile's onFinish,
                                // after success or failure.
                                showWaitDialog("删除中...");
                                String file_url = bean.getFile_url();
                                File flash = Environment.getExternalStorageDirectory();
                                String saveUrl = flash + "/com.cynezo/download";
                                // The local name is the stored file name, as used when downloading.
                                String file_name = bean.getFile_name();
                                // Removes the cached local copy first, if present, then asks the
                                // server to delete the entry; the local delete is not undone if
                                // the server call fails.
                                File file1 = new File(saveUrl + "/" + file_name);
                                if (file1.exists()) {
                                    file1.delete();
                                }
                                DeleteFile(bean.getId(), bean.getFile_name(), position);
                            }
                        }).show();
    }

    private void DeleteFile(String id, String fileName, final int position) {
        CyneZoApi.DeleteFilename(id, fileName, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                // Hides the wait dialog whether the delete succeeded or failed.
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ShowToast("删除成功!");
                // Removes the row at the position captured when the dialog opened, then reloads
                // the first page 500 ms later so the list matches the server.
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                onRefreshData();
            }
        });
    }

    /**
     * 获取网络连接类型
     *
     * @return -1没网  1WIFI
     * 2移动网络(APN非cmnet) 3移动网络(APN为cmnet)
     */
    public int GetNetype(Context context) {
        int netType = -1;
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        if (info == null) {
            return netType;
        }
        // Only mobile and Wi-Fi set a code; any other connection type, such as Ethernet, keeps -1
        // and OpenPpt treats it like no network. On mobile the APN is compared case-insensitively,
        // e.g. "CMNET" gives 3 and any other or missing APN gives 2.
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String apn = info.getExtraInfo();
            if (apn != null && apn.toLowerCase().equals("cmnet")) {
                int gprs_netType = 3;// cmnet
                netType = gprs_netType;
            } else {
                int gprs_wapType = 2;// 其他移动网络
                netType = gprs_wapType;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            int wifiType = 1;// wifi类型
            netType = wifiType;
        }
        return netType;
    }
}
