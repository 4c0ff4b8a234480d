/*
 * Lists the files for the contract id in the host activity's intent, with paging and per-file
 * open, share and delete actions. onViewCreated builds the adapter and scroll listener and calls
 * refresh. initData also calls refresh, and onResume calls it again when the "isRefreshCompany"
 * preference is true; every list response resets that preference in onFinish. Tapping a row opens
 * an existing local copy from the download folder, or downloads it after a network check. The blue
 * button opens an action sheet that either starts NewShareComLCActivity for a result, or deletes
 * the local copy and then the server record. Values returned by the share screen are kept in
 * fields, and classX is reused in later share intents.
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
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.NewShareComLCActivity;
import com.cynezo.app.company.adapter.ServiceLCAdapter;
import com.cynezo.app.company.bean.CompanyFileBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SchoolKnowragment extends BaseFragment implements ServiceLCAdapter.OnItemClickListener, ServiceLCAdapter.OnItemLongClickListener, ServiceLCAdapter.OnItemBlueClickListener {

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    /**
     * Created in onViewCreated; the load, delete and scroll callbacks all read its list.
     */
    ServiceLCAdapter mAdapter;

    /**
     * The "contract_id" intent extra. getData's parameter named id is the paging cursor, so this
     * field is read as this.id.
     */
    private String id;
    /**
     * Replaced with a new dialog on every download.
     */
    private ProgressDialog progressDialog;
    /**
     * Request code for the share screen. onActivityResult accepts it only together with result
     * code 200, not Activity.RESULT_OK.
     */
    public final int CREATE_CODE = 100;
    /**
     * Filled from the share screen's "logo" result extra.
     */
    private ArrayList<String> logo;
    private String type;
    /**
     * Set from the share screen's result. When non-empty, it is sent instead of the bean's own
     * classX in later share intents.
     */
    private String classX;

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Loads one page of files. An empty cursor asks for the first page, and isRefresh controls
     * only how handleData merges the result; it is not sent to the server. The "IsService" extra
     * chooses between the endpoint that also takes the "userid" extra and the one that takes only
     * the contract id and cursor.
     */
    private void getData(final boolean isRefresh, String id) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Unlike the interview list, the response is parsed as is, with no renaming of
                // keys.
                List<CompanyFileBean> beanList = JSON.parseArray(responseString, CompanyFileBean.class);
                if (beanList != null) {
                    handleData(beanList, isRefresh);
                }
                // The adapter's data list decides visibility, so a header or footer row does not
                // keep the list shown.
                if (mAdapter.getList().size() == 0) {
                    line_null.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    line_null.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure shows a toast. The empty view appears only if nothing is loaded yet;
                // rows already shown stay visible.
                ShowToast("加载失败!");
                if (mAdapter.getList().size() == 0) {
                    line_null.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        };
        boolean flag = getActivity().getIntent().getBooleanExtra("IsService", false);
        if (flag) {
            String userid = getActivity().getIntent().getStringExtra("userid");
            CyneZoNet.SchoolKnowInfosNoServie(this.id, userid, "" + id, handler);
        } else {
            CyneZoNet.SchoolKnowInfos(this.id, "" + id, handler);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = getActivity().getIntent().getStringExtra("contract_id");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mAdapter = new ServiceLCAdapter(getActivity(), this, this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                // Scrolling to the last position brings the newly shown footer into view before
                // the delayed request runs.
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no rows there is no cursor, and get(size - 1) would fail, so no
                        // request is made.
                        if (mAdapter.getList().size() == 0)
                            return;
                        // Files are paged by the last row's share_date, not by its id.
                        getData(false, mAdapter.getList().get(mAdapter.getList().size() - 1).getShare_date());
                    }
                }, 500);
            }
        });
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true value comes from elsewhere in the app; the next list response sets it back to
        // false, so one resume triggers one reload.
        if (SpUtils.getBoolean(getActivity(), "isRefreshCompany", false)) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        // Starts a first-page load 500 ms later on the RecyclerView's message queue.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    private void handleData(List<CompanyFileBean> beanList, boolean isRefreshing) {
        if (isRefreshing) {
            mAdapter.getList().clear();
            mAdapter.appendToList(beanList);
            // The header is hidden here as well as in onFinish, so it is already gone when the
            // full redraw happens.
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else {
            if (beanList.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(beanList);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The insert range starts at getItemCount() minus the new rows; with 12 items
                // counted after adding 4, positions 8 to 11 are announced.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - beanList.size(), beanList.size());
            }
        }
    }

    @Override
    public void onItemClick(CompanyFileBean bean) {
        // Opens the file, downloading it first when no local copy exists.
        OpenPpt(bean, bean.getFile_url());
    }

    private void OpenPpt(CompanyFileBean bean, String fileUrl) {
        // Local copies live in one folder on external storage, named by localFileName(file_name);
        // the delete action uses the same path.
        String dir = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        String fileName = localFileName(bean.getFile_name());
        File file = new File(dir + "/" + fileName);
        boolean exists = file.exists();
        if (exists) {
            FileDialogUtil.getInstance().openFiles(getActivity(), dir + "/" + fileName);
        } else {
            // GetNetype returns -1 for no network, 1 for Wi-Fi, 2 or 3 for mobile, and 0 for any
            // other connected type.
            int netType = GetNetype(getActivity());
            if (netType == -1) {
                // With no network, a dialog is shown whose buttons do nothing, and no download
                // starts.
                MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                // Mobile data (2 or 3) asks for confirmation first. Wi-Fi (1) and other types (0)
                // download at once.
                if (netType == 2 || netType == 3) {
                    MyDialogUtil.getInstance().showDialog(getActivity(), "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {
                            // The server call goes out with a handler that ignores its outcome,
                            // and DownFile starts right after without waiting for it.
                            CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), fileUrl, bean.getFile_size(), new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                }
                            });
                            DownFile(fileName, fileUrl);
                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {

                        }
                    });
                } else {
                    CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), fileUrl, bean.getFile_size(), new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        }
                    });
                    DownFile(fileName, fileUrl);
                }
            }
        }
    }


    /**
     * Reduces a server file name to its last path part so the file stays directly in the download
     * folder. Backslashes are treated as separators first: "docs\\..\\x.pdf" becomes "x.pdf". The
     * names "." and ".." become "_", and null stays null, which makes the caller's path end in
     * "/null".
     */
    private String localFileName(String name) {
        if (name == null) {
            return null;
        }
        String baseName = new File(name.replace('\\', '/')).getName();
        if (baseName.equals("..") || baseName.equals(".")) {
            return "_";
        }
        return baseName;
    }

    /**
     * Shows a new horizontal progress dialog and hands it, with handler1, to DownPptService to
     * drive the download. The single-space number format replaces the default count text, and
     * touching outside dismisses the dialog.
     */
    private void DownFile(String fileName, String fileUrl) {
        DownPptService pptService = new DownPptService(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        pptService.downLoadFileCompany(fileName, fileUrl, handler1, progressDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the share screen is accepted; other codes leave the stored
        // values unchanged.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            // Replaces the idList that ShowDialog fills, so the returned ids stay there until the
            // next share tap clears it.
            idList = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");
        }
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Also triggers a first-page load; onViewCreated calls refresh too.
        refresh();
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onBlueClick(final CompanyFileBean company, final int position) {
        ShowDialog(company, position);
    }

    /**
     * Shared buffer: a share tap clears it and fills it with the bean's cmy_logo values, and a
     * share result overwrites it with the returned "ids".
     */
    private ArrayList<String> idList = new ArrayList<>();

    /**
     * Shows an action sheet with two items: share settings (opens NewShareComLCActivity for a
     * result) and delete.
     */
    private void ShowDialog(CompanyFileBean bean, int position) {
        new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("设置共享", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                idList.clear();
                Intent intent = new Intent(getActivity(), NewShareComLCActivity.class);
                intent.putExtra("file_id", bean.getId());
                List<CompanyFileBean.LogoBean> logo = bean.getLogo();
                // The selected-company list and logo values are sent only when the bean has at
                // least one logo.
                if (logo != null && logo.size() > 0) {
                    for (CompanyFileBean.LogoBean logoBean : logo) {
                        idList.add(logoBean.getCmy_logo());
                    }
                    intent.putStringArrayListExtra("selectList", bean.getCompany());
                    intent.putStringArrayListExtra("logo", idList);
                }
                // A classX returned by an earlier share result takes priority over the bean's own
                // value.
                if (!TextUtils.isEmpty(classX))
                    intent.putExtra("classX", classX);
                else intent.putExtra("classX", bean.getClassX());
                startActivityForResult(intent, CREATE_CODE);
            }
        }).addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The wait dialog is closed in DeleteFile's onFinish, after success or failure.
                showWaitDialog("删除中...");
                String dir = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                // The local copy is found by file_name, the same way OpenPpt names it.
                String fileName = localFileName(bean.getFile_name());
                File file = new File(dir + "/" + fileName);
                boolean exists = file.exists();
                // The local copy is deleted before the server is asked, so it is gone even if the
                // server delete fails.
                if (exists) {
                    file.delete();
                }
                DeleteFile(bean.getId(), bean.getFile_name(), position);
            }
        }).show();
    }

    /**
     * Deletes the file record on the server. On success, the row at position is removed at once
     * and the whole list is reloaded 500 ms later by refresh.
     */
    private void DeleteFile(String file_id, String file_name, final int position) {
        CyneZoApi.DeleteFilename(file_id, file_name, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ShowToast("删除成功!");
                // Uses the position captured when the action sheet opened, so the list must not
                // have changed in the meantime.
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
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview2;
    }

    //获取网络状态
    public int GetNetype(Context context) {
        // Starts at -1, which is returned when there is no active network.
        int netType = -1;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            // Mobile networks split on their extra info: "cmnet" in any letter case gives 3, and
            // any other value, including null, gives 2.
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else {
            netType = 0;
        }
        return netType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the network requests tracked for the host activity when this fragment is
        // destroyed.
        CyneZoNet.CancelRequest(getActivity());
    }
}
