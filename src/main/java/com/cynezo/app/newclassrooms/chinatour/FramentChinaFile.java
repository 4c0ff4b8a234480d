/*
 * Shows a tour's file list in a RecyclerView and opens or downloads a file when a row is tapped.
 * The views and adapter sit in static fields set in onViewCreated, so the static getData and
 * handleData can update them from HTTP callbacks; onViewCreated must run before any load. Loading
 * goes refresh, then getData, then handleData, switching between the list and an empty view. A tap
 * first asks for storage permissions. OpenPpt then opens a file already in the download folder;
 * otherwise, depending on the network type from GetNetype, it reports no network, asks for
 * confirmation on mobile data, or reports the file to the server and downloads it through
 * DownFile.
 */
package com.cynezo.app.newclassrooms.chinatour;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.newactivity.adapter.ACServiceFileAdapter;
import com.cynezo.app.newactivity.bean.ActivityDetailBean;
import com.cynezo.app.newactivity.bean.FileDataBean;
import com.cynezo.app.newclassrooms.chinatour.bean.IDBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Acts as its own adapter listener: a normal tap and a blue-button tap run the same
 * permission-then-open path, and a long press does nothing.
 */
public class FramentChinaFile extends BaseFragment implements ACServiceFileAdapter.OnItemClickListener, ACServiceFileAdapter.OnItemLongClickListener, ACServiceFileAdapter.OnItemBlueClickListener {


    /**
     * Static, so these are shared by every instance and replaced each time a view is created; the
     * static loaders below use whichever were set last.
     */
    static RecyclerView recyclerView;
    static LinearLayout line_null;
    public static ACServiceFileAdapter mAdapter;

    private String id;

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }

    /**
     * Requests the file list for the given id, calling ChinaTourMain when refreshing and
     * ChinaTourMains otherwise, with one handler for both.
     */
    public static void getData(String id, final boolean isRefresh, int page) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();

                // Runs after both success and failure, so the adapter's header is hidden even when
                // the request fails.
                mAdapter.hideHeader();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                Log.d("FramentChinaFile", s);
                // The body is parsed with fastjson into ActivityDetailBean, and only its file_data
                // list is used; a null or empty list shows the line_null view in place of the
                // list.
                ActivityDetailBean activity = JSON.parseObject(s, ActivityDetailBean.class);
                List<FileDataBean> list = activity.getFile_data();
                if (list == null || list.size() == 0) {
                    line_null.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    line_null.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    handleData(list, isRefresh);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A failed request is shown the same way as an empty result: the empty view
                // appears and the list is hidden.
                line_null.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        };
        if (isRefresh) {
            CyneZoApi.ChinaTourMain(id, handler);
        } else {
            CyneZoApi.ChinaTourMains(id, handler);
        }

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain fragment_recyclerview and line_null, because onViewCreated looks
        // up both and casts them.
        return R.layout.fragment_recyclerview2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_recyclerview);
        line_null = (LinearLayout) view.findViewById(R.id.line_null);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ACServiceFileAdapter(getActivity(), this, this, this);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.setAdapter(mAdapter);

        mAdapter.setHasMoreData(true);

        //设置RecyclerView滑动监听器
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                //添加加载动画
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            mAdapter.setHasMoreDataAndFooter(false, true);
                        }
                    }
                }, 500);
            }
        });
        // Starts the first load as soon as the views exist.
        refresh();
    }

    @Override
    public void refresh() {
        // The 500 ms delay is posted on the RecyclerView, so onViewCreated must already have set
        // it; the load always uses the shared IDBean.id and refresh mode.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(IDBean.id, true, 0);
            }
        }, 500);

    }

    private static void handleData(List<FileDataBean> list, boolean isRefresh) {

        // Replaces the adapter's contents with the new list instead of appending to them, then
        // redraws every row.
        mAdapter.getList().clear();
        mAdapter.appendToList(list);
        mAdapter.hideHeader();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(final FileDataBean fileDataBean) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits a single true only when both storage permissions are granted;
        // otherwise a centered toast asks for permission and nothing opens.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            OpenPpt(fileDataBean, fileDataBean.getFile_url());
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
    @Override
    public void onBlueClick(final FileDataBean fileDataBean, int position) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // Uses the same permission request and open path as onItemClick.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            OpenPpt(fileDataBean, fileDataBean.getFile_url());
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

    @Override
    public void onItemLongClick(int position) {

    }

    private void OpenPpt(final FileDataBean fileDataBean, final String file_url) {
        //1.先查看有没有 该资源  如果有直接打开 如果没有 下载

        String dlPath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        // The local copy is looked up by the file's name under the com.cynezo/download folder on
        // external storage; a name that resolves outside that folder makes the method return
        // without any message.
        final File destDir = new File(dlPath + "/" + fileDataBean.getFile_name());
        if (!isInsideFolder(new File(dlPath), destDir)) {
            return;
        }

        // An existing file opens straight away, with no network check and no download.
        if (destDir.exists()) {
            FileDialogUtil.getInstance().openFiles(getActivity(), dlPath + "/" + fileDataBean.getFile_name());

        } else {
            // 判断网络是否已连接
            int netype = GetNetype(getActivity());
            // GetNetype returns only -1, 1, 2 or 3. With -1 a no-network dialog appears and its
            // buttons do nothing. With 2 or 3, both mobile, the user must confirm first. The last
            // branch therefore handles only 1, which is Wi-Fi.
            if (netype == -1) {
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (netype == 2 || netype == 3) {
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        // The server report and the download start together; the report's response
                        // is ignored, and the download does not wait for it.
                        CyneZoApi.UpLoadFilesToServer(fileDataBean.getFile_name(), file_url, fileDataBean.getFile_size(), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {

                            }
                        });
                        DownFile(fileDataBean.getFile_name(), file_url, mAdapter);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                // On Wi-Fi the same report and download run without asking the user.
                CyneZoApi.UpLoadFilesToServer(fileDataBean.getFile_name(), file_url, fileDataBean.getFile_size(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {

                    }
                });
                DownFile(fileDataBean.getFile_name(), file_url, mAdapter);
            }

        }
    }

    /**
     * True only when file's canonical path lies under base. The appended separator stops a sibling
     * such as ".../download2" from matching ".../download". For example, with base
     * /sdcard/com.cynezo/download, the name "../x" resolves to /sdcard/com.cynezo/x and is
     * rejected. An IOException while resolving also counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private ProgressDialog progressDialog;

    /**
     * Shows a horizontal progress dialog and passes it to DownPptService along with the file name,
     * URL, handler1 and adapter. The dialog is kept in progressDialog, so a second download
     * replaces the reference to the first.
     */
    private void DownFile(String file_name, String file_url, ACServiceFileAdapter mAdapter) {

        DownPptService downPptService = new DownPptService(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A blank number format hides the numeric count beside the progress bar.
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        // Touching outside the dialog closes it.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        downPptService.downLoadFileActivity(file_name, file_url, handler1, progressDialog, mAdapter);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {

        @Override
        public void handleMessage(Message msg) {

        }
    };



    /**
     * 提示框
     */
    private void ShowDialog(final FileDataBean fileDataBean, final int position) {
        // Builds a one-item action sheet whose delete entry removes only the local copy of the
        // file.
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        showWaitDialog("删除中...");
                        String file_url = fileDataBean.getFile_url();
                        // --本地文件路径
                        String localPath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                        // The local name is taken from the URL's last path segment, not from
                        // getFile_name as in OpenPpt. For example, .../docs/plan.ppt gives
                        // plan.ppt. A URL with no slash keeps the whole string, because
                        // lastIndexOf returns -1 and substring then starts at 0.
                        String localFile = file_url.substring(file_url.lastIndexOf("/") + 1);
                        File deletefile = new File(localPath + "/" + localFile);

                        if (deletefile.exists()) {
                            deletefile.delete();
                        }

                    }
                })
                .show();
    }

    /**
     * 删除文件
     */
    private void DeleteFile(String file_name, String file_url, final int position) {
        // Asks the server to delete the file. onFinish hides the wait dialog after success or
        // failure; on success the row at position is removed and the list is reloaded.
        CyneZoApi.DeleteFilename(file_name, file_url, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ShowToast("删除成功!");
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                // The refresh reloads from the server after its 500 ms delay and replaces the
                // locally trimmed list.
                refresh();
            }
        });
    }

    /**
     * 获取网络类型
     *
     * @param context
     * @return
     */
    public int GetNetype(Context context) {
        // Codes: -1 for no active network or any type other than mobile or Wi-Fi, 1 for Wi-Fi, 2
        // for mobile, and 3 for mobile whose extra info equals cmnet in any letter case.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            // Extra info can be null, so it is checked before toLowerCase is called.
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }
}
