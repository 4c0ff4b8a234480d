/*
 * Shows a paged list of files fetched from the server for the contract id in the hosting
 * activity's intent, with an empty-state view when nothing loads. onViewCreated builds the adapter
 * and the scroll listener, then calls refresh. refresh and onLoadMore both go through getData,
 * whose response handleData either replaces the list or appends to it. Tapping a row opens the
 * local copy or downloads it, depending on the network type. The blue action opens a sheet to
 * share the file to another screen or to delete it, and a delete reloads the first page.
 */
package com.cynezo.app.myschool.fragment;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.NewShareComLCActivity;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.CompanyFileBean;
import com.cynezo.app.myschool.adapter.SchLCAdapter;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseBuffFragment;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SchKnowragment extends BaseBuffFragment implements SchLCAdapter.OnItemClickListener, SchLCAdapter.OnItemLongClickListener, SchLCAdapter.OnItemBlueClickListener {
    /**
     * Holds the runtime class's simple name and is used only as the log tag.
     */
    private String TAG = getClass().getSimpleName();
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;

    SchLCAdapter mAdapter;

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

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Holds the dialog most recently created by DownFile; each download replaces it.
     */
    private ProgressDialog progressDialog;

    /**
     * isRefresh true replaces the shown list, false appends to it. lastId is the id of the last
     * item already shown, or "" for the first page, and the server pages from it.
     */
    private void getData(final boolean isRefresh, String lastId) {
        try {
            TextHttpResponseHandler handler = new TextHttpResponseHandler() {

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after success and failure alike, so the refresh header always closes
                    // and the saved "isRefreshCompany" flag is reset.
                    mAdapter.hideHeader();
                    SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    List<CompanyFileBean> list = JSON.parseArray(responseString, CompanyFileBean.class);
                    if (list != null) {
                        handleData(list, isRefresh);
                    }
                    // Checks the adapter's list after handleData, so a null parse result still
                    // shows the empty view when nothing was loaded before.
                    if (mAdapter.getList().size() == 0) {
                        line_null.setVisibility(View.VISIBLE);
                    } else {
                        line_null.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ShowToast("加载失败");
                    // Earlier pages stay on a failed request; the empty view appears only if none
                    // were loaded.
                    mAdapter.setHasFooter(false);
                    if (mAdapter.getList().size() == 0) {
                        line_null.setVisibility(View.VISIBLE);
                    }
                }
            };
            // The "IsService" extra picks the request; that variant also sends the "userid" extra
            // from the same intent.
            boolean isService = getActivity().getIntent().getBooleanExtra("IsService", false);
            if (isService) {
                String otherId = getActivity().getIntent().getStringExtra("userid");
                CyneZoNet.SchoolKnowInfosNoServie(id, otherId, lastId + "", handler);
            } else {
                CyneZoNet.SchoolKnowInfos(id, lastId + "", handler);
            }

        } catch (Exception e) {
            Log.e(TAG, "getData: ");
        }
    }

    /**
     * Read from the "contract_id" extra in onViewCreated, before the first refresh sends it.
     */
    private String id;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = getActivity().getIntent().getStringExtra("contract_id");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The fragment serves as the click, long-click and blue-click listener.
        mAdapter = new SchLCAdapter(getActivity(), this, this, this);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        ZhuGeUtil.getmInstance().addEvent("查看第二导师服务内容", "内容类型", "文件");
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // Shows the footer and scrolls to it, then after 500 ms asks for the page after
                // the last item's id. Nothing is requested when the list is empty, because there
                // is no id to page from.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            getData(false, mAdapter.getList().get(mAdapter.getList().size() - 1).getId());
                        }
                    }
                }, 500);

            }
        });
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {
        // Always loads the first page after a 500 ms delay; it runs at start-up and after each
        // successful delete.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    /**
     * On refresh the list is cleared and refilled, then redrawn in full. On load-more an empty
     * page marks the end (no more data, footer kept). Otherwise the items are appended and only
     * the new range is announced: with 10 new items, the 10 positions ending at getItemCount() are
     * inserted.
     */
    private void handleData(List<CompanyFileBean> list, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            //关闭刷新
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0)
                mAdapter.setHasMoreDataAndFooter(false, true);
            else {
                mAdapter.appendToList(list);
                mAdapter.setHasMoreDataAndFooter(true, true);
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }

        }

    }

    @Override
    public void onItemClick(CompanyFileBean bean) {
        // The file's URL is passed along with the bean, so the download uses it.
        OpenPpt(bean, bean.getFile_url());
    }


    private void OpenPpt(final CompanyFileBean bean, final String pptUrl) {
        // The local copy lives under the external storage download folder with the bean's file
        // name. A name that resolves outside that folder returns early with no dialog or download.
        String path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(path + "/" + bean.getFile_name());
        if (!isInsideFolder(new File(path), file)) {
            return;
        }
        // An existing local copy is opened directly and no network check is made.
        if (file.exists()) {
            FileDialogUtil.getInstance().openFiles(getActivity(), path + "/" + bean.getFile_name());
        } else {
            // GetNetype gives -1 both with no active network and for types other than mobile and
            // wifi. Those show an informational dialog whose buttons do nothing.
            int type = GetNetype(getActivity());
            if (type == -1) {
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                // Both mobile codes ask for confirmation first, so only wifi (1) downloads without
                // asking.
                if (type == 2 || type == 3) {
                    MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {
                            // The server call's result is ignored, and the download starts at once
                            // without waiting for it.
                            CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), pptUrl, bean.getFile_size(), new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                }
                            });
                            DownFile(bean.getFile_name(), pptUrl);
                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {

                        }
                    });
                } else {
                    CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), pptUrl, bean.getFile_size(), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        }
                    });
                    DownFile(bean.getFile_name(), pptUrl);
                }

            }

        }
    }

    /**
     * Canonical paths resolve ".." and links before the prefix test. The added separator keeps a
     * sibling such as ".../download2/x" from matching the base ".../download". An IOException
     * returns false, which callers treat as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Each call makes a new service and a new progress dialog. Setting the number format to " "
     * hides the current/maximum text, and a touch outside the dialog closes it.
     */
    private void DownFile(String name, String url) {
        DownPptService downPptService = new DownPptService(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        downPptService.downLoadFileCompany(name, url, handler1, progressDialog);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * Reused twice: ShowDialog fills it with the bean's logos for the share screen, and
     * onActivityResult replaces it with the returned "ids" list.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private ArrayList<String> logo;
    private String type;
    private String classX;

    /**
     * Request code for the share screen; onActivityResult reads results only for this code.
     */
    public final int CREATE_CODE = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is read. The stored classX is then preferred over the bean's own
        // classX the next time the share screen opens.
        if (requestCode == CREATE_CODE) {
            if (resultCode == 200) {
                idList = data.getStringArrayListExtra("ids");
                logo = data.getStringArrayListExtra("logo");
                type = data.getStringExtra("type");
                classX = data.getStringExtra("classX");
            }
        }
    }

    /**
     * Two sheet items: share opens the share screen for a result, and delete removes the local
     * copy and then asks the server.
     */
    private void ShowDialog(final CompanyFileBean bean, final int position) {
        new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("设置共享", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        // Cleared first so logos from an earlier bean don't carry over. The
                        // "selectList" and "logo" extras are added only when the bean has at least
                        // one logo.
                        idList.clear();
                        //点击了共享到你的Company
                        Intent mIntent = new Intent(getActivity(), NewShareComLCActivity.class);
                        mIntent.putExtra("file_id", bean.getId());
                        List<CompanyFileBean.LogoBean> logoList = bean.getLogo();
                        if (logoList != null && logoList.size() > 0) {
                            for (CompanyFileBean.LogoBean logo : logoList) {
                                idList.add(logo.getCmy_logo());
                            }
                            mIntent.putStringArrayListExtra("selectList", bean.getCompany());
                            mIntent.putStringArrayListExtra("logo", idList);
                        }
                        // A classX returned by an earlier share result wins; otherwise the bean's
                        // own value is sent.
                        if (!TextUtils.isEmpty(classX)) {
                            mIntent.putExtra("classX", classX);
                        } else {
                            mIntent.putExtra("classX", bean.getClassX());
                        }
                        startActivityForResult(mIntent,CREATE_CODE);

                    }
                })
                .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showWaitDialog("删除中...");
                                // The local copy is found by the file name it was downloaded
                                // under. It is deleted before the server call, whatever that call
                                // returns.
                                String path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                                File file = new File(path + "/" + bean.getFile_name());
                                if (file.exists() && isInsideFolder(new File(path), file)) {
                                    file.delete();
                                }
                                DeleteFile(bean.getId(), bean.getFile_name(), position);
                            }
                        }).show();
    }

    /**
     * onFinish closes the wait dialog opened by the delete item, whatever the outcome. On success
     * the row at position is removed at once, then refresh reloads the first page 500 ms later.
     */
    private void DeleteFile(String id, String name, final int position) {
        CyneZoApi.DeleteFilename(id, name, new TextHttpResponseHandler() {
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ShowToast("删除失败!");
            }
        });

    }


    @Override
    public void onBlueClick(CompanyFileBean bean, int position) {
        ShowDialog(bean, position);
    }

    /**
     * Returns -1 with no active network or any other type, 1 for wifi, and 3 for mobile whose
     * extra info is "cmnet" in any letter case. Any other mobile network, including one with null
     * extra info, returns 2.
     */
    public int GetNetype(Context context) {
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests tied to this activity so their handlers don't touch views after the
        // fragment is destroyed.
        CyneZoNet.CancelRequest(getActivity());
    }


}
