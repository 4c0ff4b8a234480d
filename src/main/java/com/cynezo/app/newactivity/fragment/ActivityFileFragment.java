/*
 * Shows an activity's file list in a RecyclerView and opens or downloads a file when its row is
 * tapped. onViewCreated builds the adapter and calls refresh, which calls getData after 500 ms.
 * getData reads the "id" extra from the host activity's intent, requests the activity detail and
 * passes its file_data list to handleData, which replaces or appends the adapter's contents. A tap
 * first asks for storage permissions; OpenPpt then opens the local copy, or uses GetNetype's code
 * to refuse, ask for confirmation or download at once. DownFile creates the progressDialog field
 * and hands it, with handler1 and the adapter, to DownPptService.
 */
package com.cynezo.app.newactivity.fragment;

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
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.newactivity.adapter.ACServiceFileAdapter;
import com.cynezo.app.newactivity.bean.ActivityDetailBean;
import com.cynezo.app.newactivity.bean.FileDataBean;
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

public class ActivityFileFragment extends BaseFragment implements ACServiceFileAdapter.OnItemClickListener, ACServiceFileAdapter.OnItemLongClickListener, ACServiceFileAdapter.OnItemBlueClickListener{
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    /**
     * Created in onViewCreated; the response handler's onFinish, handleData and the scroll
     * listener all dereference it, so none of them may run before onViewCreated.
     */
    ACServiceFileAdapter mAdapter;

    /**
     * Replaced with a new dialog on every DownFile call, so it only refers to the latest
     * download's dialog.
     */
    private ProgressDialog progressDialog;
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            }
    };

    /**
     * The isRefresh flag is captured by the response handler and decides in handleData whether the
     * list is replaced or appended to.
     */
    private void getData(final boolean isRefresh, int page) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ActivityDetailBean activityDetailBean = JSON.parseObject(responseString, ActivityDetailBean.class);
                // A null parse result leaves the current list untouched; onFinish still runs and
                // hides the header.
                if (activityDetailBean == null) {
                    return;
                }
                List<FileDataBean> the_data = activityDetailBean.getFile_data();
                // A response without file_data also leaves the list as it is.
                if (the_data != null) {
                    handleData(the_data, isRefresh);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToastCenter("加载失败，请稍后重试");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so the loading header is hidden
                // either way.
                mAdapter.hideHeader();
            }
        };
        // When the fragment is detached, getActivity() is null, no request is sent and onFinish
        // never runs, so the header stays shown.
        if(getActivity()!=null){
            String mId = getActivity().getIntent().getStringExtra("id");
            CyneZoApi.ActivityDetailInfos(mId ,handler);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ACServiceFileAdapter(getActivity(), this, this, this);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.setAdapter(mAdapter);
        // The adapter starts out assuming there is more data to load.
        mAdapter.setHasMoreData(true);
        // Reaching the end of the list shows the footer and scrolls to the last position; no
        // request is sent from here.
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With an empty list the footer stays shown and the hasMoreData flag keeps
                        // its current value; otherwise the list is marked as having no more data
                        // and the footer is kept.
                        if (mAdapter.getList().size() == 0) return;
                        mAdapter.setHasMoreDataAndFooter(false,true);
                    }
                }, 500);
            }
        });
        // Initial load, run once the adapter exists.
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview2;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void refresh() {
        // Every refresh reloads from page 0 in replace mode, 500 ms after being posted to the
        // RecyclerView's queue.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true ,0);
            }
        }, 500);
    }

    /**
     * Three cases: a refresh clears the list, appends the new items and redraws everything; an
     * empty non-refresh page marks the end of the data; a non-empty page is appended and only its
     * range is notified. For example, if getItemCount() returns 13 after 3 items are appended, the
     * inserted range starts at 10 and has a count of 3.
     */
    private void handleData(List<FileDataBean> list, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else if (list.size() == 0) {
            mAdapter.setHasMoreDataAndFooter(false,true);
        } else {
            mAdapter.appendToList(list);
            mAdapter.setHasMoreDataAndFooter(true,true);
            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount()-list.size(), list.size());
        }
    }

    /**
     * item点击监听
     */
    @Override
    public void onItemClick(final FileDataBean fileDataBean) {
        // RxPermissions needs the host activity, and request emits true only when both storage
        // permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean hasPermission) {
                if (hasPermission) {
                    // The file's URL is passed separately because OpenPpt downloads from it, while
                    // the local path comes from the file name.
                    OpenPpt(fileDataBean,fileDataBean.getFile_url());
                }
                else {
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
    public void onItemLongClick(int index) {

    }

    @Override
    public void onBlueClick(FileDataBean fileBean, int position) {

    }


    /**
     * 打开文件
     * @param file_url
     */
    private void OpenPpt(final FileDataBean fileDataBean, final String file_url){
        // The local copy lives under external storage at com.cynezo/download/<file_name>. The
        // same path decides both "already downloaded" and where to open it.
        final String dir = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(dir + "/" + fileDataBean.getFile_name());
        // A file name that resolves outside the download directory is refused with no message. For
        // example, "../x.ppt" resolves to com.cynezo/x.ppt.
        if (!isInsideDir(new File(dir), file)) {
            return;
        }
        if (!file.exists()) {    //判断是否已经下载了
            // GetNetype returns -1 both when there is no active network and when the network type
            // is neither mobile nor WiFi, so, for example, an Ethernet connection takes the "no
            // network" branch.
            int netWorkState = GetNetype(getActivity());
            // 判断手机当前的网络环境。
            if (netWorkState == -1) {
                // Both buttons close the dialog without doing anything, so nothing is downloaded.
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "没有可用的网络",
                        new MyDialogUtil.OnDialogItemClickListener() {
                            @Override
                            public void OnSureItemClickLitenner() {
                            }

                            @Override
                            public void OnUnSureItemClickLitenner() {
                            }
                        });
            } else if (netWorkState == 2 || netWorkState == 3) {// 移动网络
                // On mobile data the user must confirm first, and confirming runs the same two
                // steps as the WiFi branch.
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnSureItemClickLitenner() {
                        // The server is told about the file, but its response is ignored, and the
                        // download below starts without waiting for it.
                        CyneZoApi.UpLoadFilesToServer(fileDataBean.getFile_name(), file_url, fileDataBean.getFile_size(), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int client, Header headers[], String getheader, Throwable getMessage) {

                            }

                            @Override
                            public void onSuccess(int headerscode, Header headers[], String headersmessage) {

                            }
                        });
                        DownFile(fileDataBean.getFile_name(), file_url, mAdapter);
                    }
                });
            } else {
                //下载
                CyneZoApi.UpLoadFilesToServer(fileDataBean.getFile_name(), file_url, fileDataBean.getFile_size(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int client, Header headers[], String getheader, Throwable getMessage) {

                    }

                    @Override
                    public void onSuccess(int headerscode, Header headers[], String headersmessage) {

                    }
                });
                // As on mobile data, the download starts at once, in parallel with the server call
                // above.
                DownFile(fileDataBean.getFile_name(), file_url, mAdapter);
            }
            // After a download starts, this method does not open the file; a later tap finds the
            // local copy and opens it.
            return;
        }else{
            // The path opened is the same one whose existence was just checked.
            FileDialogUtil.getInstance().openFiles(getActivity(), dir + "/" + fileDataBean.getFile_name());
        }

    }
    /**
     * Canonical paths resolve "..", so the check compares real locations. The separator appended
     * to the base stops a sibling directory from matching by prefix; for example,
     * ".../download2/a" does not start with ".../download/". The directory itself fails for the
     * same reason. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 下载文件
     *
     * @param Filename
     * @param FileURL
     */
    private void DownFile(String Filename, String FileURL, ACServiceFileAdapter fileadapter) {
        // A blank number format replaces the progress dialog's numeric count text with a space,
        // leaving only the bar. Touching outside the dialog dismisses it.
        DownPptService util = new DownPptService(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        // The service receives the dialog that is already showing, the handler and the adapter.
        util.downLoadFileActivity(Filename, FileURL, handler1, progressDialog, fileadapter);
    }

    /**
     * Builds an action sheet with a single red delete item. The local copy is found from the last
     * segment of the file URL, not from file_name as in OpenPpt, so the two names can differ.
     */
    private void ShowDialog(final FileDataBean bean, final int position) {
        new ActionSheetDialog(getActivity()).builder().setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        showWaitDialog("删除中...");
                        //先判断本地有没有保存该文件
                        String fileName = bean.getFile_url();
                        String dir = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                        // lastIndexOf returns -1 when the URL has no slash, so the substring
                        // starts at 0 and the whole URL becomes the file name; ".../files/a.ppt"
                        // gives "a.ppt".
                        String name = fileName.substring(fileName.lastIndexOf("/") + 1);
                        File file = new File(dir + "/" + name);
                        if(file.exists()){
                            file.delete();
                        }
                    }

                }).show();
    }

    /**
     * Asks the server to delete the file. On success it removes the row at position, redraws the
     * list, and then reloads it from the server after refresh's 500 ms delay. onFinish hides the
     * wait dialog on both outcomes, and a failure shows no message.
     */
    private void DeleteFile(String fileName, String fileUrl, final int position) {
        CyneZoApi.DeleteFilename(fileName, fileUrl, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int client, Header headers[], String getheader, Throwable getMessage) {
            }

            @Override
            public void onSuccess(int headerscode, Header headers[], String json) {
                ShowToast("删除成功!");
                mAdapter.remove(position );
                mAdapter.notifyDataSetChanged();
                refresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });

    }

    /**
     * 返回网络状态
     *
     * @return int netWorkState 状态码
     */
    public int GetNetype(Context context) {
        int netWorkState = -1;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
        } else {
            int nType = networkInfo.getType(); // 判断手机当前的网络环境。
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = networkInfo.getExtraInfo(); // 获取网络类型名称
                if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                    netWorkState = 3;//移动网络
                } else {
                    netWorkState = 2;//其他移动网络
                }
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netWorkState = 1;//WIFI
            }
        }
        return netWorkState;
    }
}
