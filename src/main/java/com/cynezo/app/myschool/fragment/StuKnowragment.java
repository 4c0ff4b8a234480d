/*
 * Shows the knowledge-base files for the contract id passed to the host activity, in a paged
 * RecyclerView backed by SchLCAdapter. onViewCreated sets up the list and schedules the first
 * load. getData fetches a page, using the last item's id as the cursor when paging, and handleData
 * replaces or appends to the adapter's list. Tapping an item opens its local copy under external
 * storage, or downloads the file first and asks for confirmation on mobile data. The blue action
 * opens a sheet that either starts sharing, which round-trips through NewShareComLCActivity and
 * onActivityResult, or deletes the file both locally and on the server.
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
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 知识库
 */
public class StuKnowragment extends BaseBuffFragment implements SchLCAdapter.OnItemClickListener, SchLCAdapter.OnItemLongClickListener, SchLCAdapter.OnItemBlueClickListener {
    private String TAG = getClass().getSimpleName();
    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    SchLCAdapter mAdapter;

    @Bind(R.id.line_null)
    LinearLayout line_null;

    /**
     * Contract id from the host activity's "contract_id" extra, set in onViewCreated before the
     * first request is scheduled.
     */
    private String id;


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

    /**
     * Requests a page of files for the contract and the user id from StudentTutorFragment. An
     * empty s asks for the first page; otherwise s is the id of the last loaded item.
     */
    private void getData(final boolean isRefresh, String s) {
        try {
            TextHttpResponseHandler myhandler = new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // Parsed directly, with no renaming of keys, into CompanyFileBean items.
                    List<CompanyFileBean> lcList = JSON.parseArray(responseString, CompanyFileBean.class);
                    if (lcList != null) {
                        handleData(lcList, isRefresh);
                    }
                    // Only the placeholder is toggled here; the recycler view stays visible in
                    // both cases.
                    if (mAdapter.getList().size() == 0) {
                        line_null.setVisibility(View.VISIBLE);
                    } else {
                        line_null.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On failure, rows that are already loaded stay on screen, and the placeholder
                    // appears only when nothing has been loaded yet.
                    if (mAdapter.getList().size() == 0) {
                        line_null.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after either outcome. It hides the header and resets the
                    // "isRefreshCompany" preference to false.
                    mAdapter.hideHeader();
                    SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
                }
            };
            String userid = StudentTutorFragment.getUserid();
            CyneZoNet.SchoolKnowInfosNoServie(id, userid, "" + s, myhandler);

        } catch (Exception e) {
            // Any exception while building or sending the request is only logged, and the list is
            // left as it is.
            Log.e(TAG, "getData: ");
        }

    }

    /**
     * All setup happens here, after the views are bound, because initView is empty. The adapter
     * gets this fragment as its click, long-click and blue-click listener and a scale-in load
     * animation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        id = intent.getStringExtra("contract_id");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mAdapter = new SchLCAdapter(getActivity(), this, this, this);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        // Shows the footer and scrolls to it. After 500 ms it requests the page after the last
        // item's id, and it requests nothing while the list is empty.
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {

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
        // Defers the page-one reload by 500 ms. This is also used after a successful delete.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);

    }

    /**
     * Same paging rules as the interview list, but a refresh also hides the header directly,
     * before notifying the adapter.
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
                // Example: if getItemCount() returns 20 after 8 new items are appended, positions
                // 12 to 19 are reported as inserted.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }
        }
    }

    @Override
    public void onItemClick(CompanyFileBean bean) {
        String file_url = bean.getFile_url();
        OpenPpt(bean, file_url);

    }

    /**
     * The local copy lives at external storage /com.cynezo/download/<file_name>. If it exists it
     * is opened; otherwise the network type decides whether to refuse, ask first, or download
     * straight away.
     */
    private void OpenPpt(CompanyFileBean bean, String file_url) {
        String root = Environment.getExternalStorageDirectory() + "/com.cynezo";
        String downPath = root + "/download";
        File file = new File(downPath + "/" + bean.getFile_name());
        // Refuses silently when file_name resolves outside the download folder. For example, a
        // name such as "../x" resolves to the parent folder.
        if (!isInDirectory(new File(downPath), file)) {
            return;
        }
        if (file.exists()) {
            FileDialogUtil.getInstance();
            FileDialogUtil.openFiles(getActivity(), downPath + "/" + bean.getFile_name());

        } else {
            // GetNetype returns only -1, 1, 2 or 3, so the final else branch handles the value 1,
            // Wi-Fi.
            int netType = GetNetype(getActivity());
            // -1 covers both no active network and an active network that is neither mobile nor
            // Wi-Fi. Both buttons of the dialog do nothing.
            if (netType == -1) {
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (netType == 2 || netType == 3) {
                // On mobile data the server call and the download happen only after the user
                // confirms.
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        // The server call's handlers are empty, and DownFile starts at once
                        // without waiting for its reply.
                        CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), file_url, bean.getFile_size(), new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            }
                        });
                        DownFile(bean.getFile_name(), file_url);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                // On Wi-Fi it reports the file to the server and downloads it without asking.
                CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), file_url, bean.getFile_size(), new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    }
                });
                DownFile(bean.getFile_name(), file_url);
            }


        }
    }

    /**
     * Compares canonical paths, which resolves "..", ".", and symbolic links. If the canonical
     * path cannot be computed, the file counts as outside.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            // The trailing separator keeps sibling folders from matching. "/sd/download2/a" does
            // not start with "/sd/download/", although it does start with "/sd/download".
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Holds the progress dialog of the latest download. Each call to DownFile replaces it.
     */
    private ProgressDialog progressDialog;

    /**
     * Shows a horizontal progress dialog that starts at 0 and hands it, together with handler1, to
     * DownPptService.
     */
    private void DownFile(String name, String file_url) {
        DownPptService downPptService = new DownPptService(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A single space as the number format hides the current/max count text and leaves only the
        // bar.
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        downPptService.downLoadFileCompany(name, file_url, handler1, progressDialog);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Logo ids for the share screen. ShowDialog refills this list, and a share result replaces it
     * with the returned "ids".
     */
    private ArrayList<String> idList = new ArrayList<>();
    private ArrayList<String> logo;
    private String type, classX;
    /**
     * Request code for the share screen. Its results are only accepted together with result code
     * 200.
     */
    public final int CREATE_CODE = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the selections returned from the share screen. The stored classX then takes
        // priority over the item's own classX the next time a share is started.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            idList = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");
        }
    }

    /**
     * Builds the action sheet for one item. The first entry starts sharing and the second deletes
     * the file. i is the item's adapter position, used when removing the row.
     */
    private void ShowDialog(final CompanyFileBean bean, final int i) {
        new ActionSheetDialog(getActivity()).builder().setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("设置共享", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Cleared first so that logos from an earlier item or result are
                                // not carried over.
                                idList.clear();
                                Intent intent = new Intent(getActivity(), NewShareComLCActivity.class);
                                intent.putExtra("file_id", bean.getId());
                                List<CompanyFileBean.LogoBean> list = bean.getLogo();
                                // "selectList" and "logo" are added only when the item has at
                                // least one logo; otherwise the share screen receives just file_id
                                // and classX.
                                if (list != null && list.size() > 0) {
                                    for (CompanyFileBean.LogoBean logoBean : list) {
                                        idList.add(logoBean.getCmy_logo());
                                    }
                                    intent.putStringArrayListExtra("selectList", bean.getCompany());
                                    intent.putStringArrayListExtra("logo", idList);
                                }
                                if (!TextUtils.isEmpty(classX)) {
                                    intent.putExtra("classX", classX);
                                } else {
                                    intent.putExtra("classX", bean.getClassX());
                                }
                                startActivityForResult(intent, CREATE_CODE);
                            }
                        })
                .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // A wait dialog covers the delete until DeleteFile's request finishes.
                        showWaitDialog("删除中...");
                        String root = Environment.getExternalStorageDirectory() + "/com.cynezo";
                        String downPath = root + "/download";
                        // The local copy is found by the item's file_name, as when it is opened.
                        String path = bean.getFile_name();
                        File file = new File(downPath + "/" + path);
                        if (isInDirectory(new File(downPath), file) && file.exists()) {
                            file.delete();
                        }
                        // The server delete is requested whether or not a local copy was found.
                        DeleteFile(bean.getId(), bean.getFile_name(), i);
                    }
                })
                .show();
    }

    /**
     * Asks the server to delete the file. On success the row at position is removed at once and
     * page one is reloaded 500 ms later.
     */
    private void DeleteFile(String file_id, String file_name, final int position) {
        CyneZoApi.DeleteFilename(file_id, file_name, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Hides the wait dialog after either outcome.
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ShowToast("删除成功!");
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                refresh();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ShowToast("删除失败!");
            }
        });
    }

    @Override
    public void onItemLongClick(int pos) {

    }

    @Override
    public void onBlueClick(CompanyFileBean bean, int position) {
        ShowDialog(bean, position);
    }


    /**
     * Maps the active network to -1 when there is none or it is of another type, 1 for Wi-Fi, and
     * 2 or 3 for mobile. A mobile network gives 3 when its extra info, lower-cased, equals
     * "cmnet", and 2 otherwise, including when the extra info is null.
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
        // Cancels network requests registered under the host activity when the fragment is
        // destroyed.
        CyneZoNet.CancelRequest(getActivity());
    }
}
