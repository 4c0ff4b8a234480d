/*
 * Shows a contract's files in a paged RecyclerView loaded from the server, and opens, downloads or
 * shares a file when the user taps an item. onViewCreated wires the adapter and a scroll listener
 * and then calls refresh, which loads page 0 after a short delay; scrolling to the end requests
 * the next batch, keyed by the last item's date, and handleData either replaces the list or
 * appends to it. A tap asks for storage permissions, and OpenPpt then opens the local copy or,
 * depending on the network type, downloads it behind a progress dialog. The "isRefreshCompany"
 * preference makes onResume reload, and every list request clears that flag when it finishes.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceLCAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.CompanyFileBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.activity.ServiceCheckBoxActivity;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter receives this fragment as its click, long-click and blue-click listener.
 */
public class ServiceLCFragment extends BaseFragment implements ServiceLCAdapter.OnItemClickListener,
        ServiceLCAdapter.OnItemLongClickListener, ServiceLCAdapter.OnItemBlueClickListener {
    /**
     * type and classX are filled only by onActivityResult.
     */
    private String type;
    private String classX;
    /**
     * Host activity, cast in onViewCreated; getData reads contract_id from it for every list
     * request.
     */
    private NewServiceDNActivity mActivity;
    private String id;
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
    }

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    /**
     * Created in onViewCreated before the first refresh, because the getData callbacks and
     * handleData all dereference it.
     */
    ServiceLCAdapter mAdapter;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    /**
     * Passed to the download service in DownFile; here it handles no messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * isRefresh true replaces the list with page 0, and false appends a further batch, where page
     * is the last loaded item's date.
     */
    private void getData(final boolean isRefresh, int page) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            // Runs after success or failure alike, so the header is always hidden and the refresh
            // flag is cleared until something sets it again.
            @Override public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The toast is shown only while the fragment is attached, because getActivity
                // returns null after detach.
                mAdapter.setHasFooter(false);
                if (getActivity() != null) {
                    ShowToast("加载失败，请重试");
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Lets the JSON key "class", which cannot be a Java field name, fill classX. Only
                // the key is rewritten, so values such as "class.ppt" stay as they are.
                responseString = responseString.replaceAll("\"class\"\\s*:", "\"classX\":");
                // A null parse result skips handleData and leaves the list as it was.
                List<CompanyFileBean> list = JSON.parseArray(responseString, CompanyFileBean.class);
                if (list != null) {
                    handleData(list, isRefresh);
                }
            }
        };
        // Without a host activity there is no contract_id, so no request is sent and onFinish
        // never runs.
        if (mActivity != null) {
            CyneZoApi.getCompanyDetailLC(isRefresh, page + "", mActivity.contract_id, handler);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host is NewServiceDNActivity; any other host throws
        // ClassCastException here.
        mActivity = (NewServiceDNActivity) getActivity();
        Intent intent = getActivity().getIntent();
        id = intent.getStringExtra("contract_id");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ServiceLCAdapter(getActivity(), this, this,this);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer is shown and scrolled into view first, so the loading row is visible
                // during the 500 ms before the request.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list has no date to page from, so nothing is requested; the
                        // date is parsed with Integer.valueOf, so a last date of "42" sends page
                        // "42", and a non-numeric date throws NumberFormatException.
                        if (mAdapter.getList().size() != 0)
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getDate()));//传上次加载的最后一个item的date
                    }
                }, 500);
            }
        });
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set outside this class; when it is true, returning to the fragment reloads
        // page 0.
        if (SpUtils.getBoolean(getActivity(), "isRefreshCompany", false)) {
            refresh();
        }
    }

    /**
     * The reload is posted 500 ms later on the RecyclerView, and both onViewCreated and a
     * successful delete use it.
     */
    @Override
    public void refresh() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }

    /**
     * On refresh the list is cleared and refilled with one full notify. On load-more, an empty
     * batch turns off hasMoreData but keeps the footer; otherwise the new items are inserted at
     * the end, so if getItemCount() is 30 after 10 are appended, positions 20 to 29 are announced.
     */
    private void handleData(List<CompanyFileBean> list, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(list);
                mAdapter.setHasMoreDataAndFooter(true, true);
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }
        }
    }

    /**
     * RxPermissions emits a single true only when both storage permissions are granted, and the
     * file is opened only in that case.
     */
    @Override
    public void onItemClick(final CompanyFileBean bean) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            OpenPpt(bean,bean.getFile_url());
                        } else {
                            ToastUtils.showToastCenter( "需要对应权限");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * path is the file's remote URL, and bean supplies the local name and size.
     */
    private void OpenPpt(final CompanyFileBean bean, final String path) {
        // The local copy lives at <external storage>/com.cynezo/download/<file_name>. The same
        // path decides both "already downloaded" and the download target name.
        String filepath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(filepath + "/" + bean.getFile_name());
        // If the name resolves outside the download folder, for example through "..", the tap is
        // ignored without any message.
        if (!isInsideFolder(new File(filepath), file)) {
            return;
        }
        // An existing local copy is opened directly, and no network check is made.
        if (file.exists()) {//有这个文件,直接跳转
            FileDialogUtil.getInstance();
            FileDialogUtil.openFiles(getActivity(), filepath + "/" + bean.getFile_name());
        } else {//没有这个文件,根据网络状态选择下载还是提示
            // GetNetype returns -1 (no usable network), 1 (Wi-Fi) or 2 and 3 (mobile).
            int netype = GetNetype(getActivity());
            // Neither dialog button does anything, so this only informs the user.
            if (netype == -1) {
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override public void OnSureItemClickLitenner() {
                    }

                    @Override public void OnUnSureItemClickLitenner() {
                    }
                });
            } else if (netype != 2 && netype != 3) {
                // Reached only for code 1, Wi-Fi. The file is reported to the server and the
                // download starts at once, without waiting for the report's result, which is
                // ignored.
                CyneZoApi.UpLoadFilesToServer(bean.getFile_name(),path,bean.getFile_size(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    }
                });
                DownFile(bean.getFile_name(), path);
            } else {
                // On mobile data (2 or 3), the same report and download run only after the user
                // confirms.
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), path, bean.getFile_size(), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) { }
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) { }
                        });
                        DownFile(bean.getFile_name(), path);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {
                    }
                });
            }
        }
    }
    /**
     * The base path has a separator appended, so a sibling such as ".../download2/x" does not
     * count as inside ".../download". Resolving canonical paths removes ".." and links first, and
     * any IOException counts as outside.
     */
    private static boolean isInsideFolder(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Each call builds a new service and dialog and stores the dialog in progressDialog. The blank
     * number format hides the count text, and the dialog can be dismissed by touching outside it.
     */
    private void DownFile(String filename, String path) {
        DownPptService downservice = new DownPptService(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条的形式
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        downservice.downLoadFileCompany(filename, path, handler1, progressDialog);
    }
    @Override
    public void onItemLongClick(final int position) {
    }
    /**
     * Request code that onActivityResult matches.
     */
    public final int CREATE_CODE=100;
    private ArrayList<String> logo;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only for request code 100 together with the custom result code 200; data is
        // assumed to be non-null then.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            idList = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");
        }
    }
    private ArrayList<String> idList = new ArrayList<>();
    /**
     * Shows an action sheet with a single share entry, which clears idList and opens
     * ServiceCheckBoxActivity with the file's id, data_type "1" and its class.
     */
    private void ShowDialog(final CompanyFileBean bean, final int position) {
        new ActionSheetDialog(getActivity())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("设置共享", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        idList.clear();
                        Intent intent = new Intent(getActivity(), ServiceCheckBoxActivity.class);
                        intent.putExtra("file_id",bean.getId());
                        intent.putExtra("data_type","1");
                        intent.putExtra("classtype",bean.getClassX());
                        // Started with startActivity, so the result does not come back through
                        // onActivityResult.
                        startActivity(intent);
                    }
                })
                .show();
    }
    /**
     * On success the row is removed at once and refresh then reloads the list from the server 500
     * ms later; the wait dialog is hidden whether the call succeeds or fails.
     */
    private void DeleteFile(String id, String filename, final int position) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ShowToast("删除成功!");
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                refresh();
            }
        };
        CyneZoApi.DeleteFilename(id, filename, handler);
    }
    @Override
    public void onBlueClick(CompanyFileBean bean, int position) {
        ShowDialog(bean,position);
    }
    //判断网络类型
    public int GetNetype(Context context) {
        // -1 stays for no active network and also for any type that is neither mobile nor Wi-Fi;
        // mobile gives 3 when the extra info equals "cmnet", ignoring case, and 2 otherwise.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            if ("cmnet".equalsIgnoreCase(networkInfo.getExtraInfo())) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }

    /**
     * isShow true shows the empty-state row with the given image and text and hides the list;
     * false does the reverse.
     */
    protected void setNullInfos(boolean isShow, String info, int drawableId) {
        iv_null.setImageResource(drawableId);
        line_null.setVisibility(isShow ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        tv_null.setText(info);
    }
}
