/*
 * Lists the files shared for the intent's "contract_id" in a pull-to-refresh list that loads more
 * pages on scroll, and each page request carries the share date of the last listed item. Tapping a
 * file, once both storage permissions are granted, opens a copy already in the download folder or
 * else records and downloads it, asking first on mobile data. The blue button's action sheet
 * either opens the visibility screen, whose result fills list and isOpen before sendToServer, or
 * deletes the local copy and the server record. initView creates mAdapter, which the list
 * requests' callbacks use, so it must run before any request.
 */
package com.cynezo.app.myschool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.CompanyFileBean;
import com.cynezo.app.myschool.adapter.SchKnowAdapter;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.util.ErrorBeanUtil;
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
import java.util.ArrayList;
import java.util.List;

public class SchKnowActivity extends BaseSwipeActivity implements SchKnowAdapter.OnItemClickListener, SchKnowAdapter.OnItemLongClickListener, SchKnowAdapter.OnItemBlueClickListener {

    /**
     * Public and static, so other code can reach the running screen through it. It is null once
     * the instance that set it has been destroyed.
     */
    public static SchKnowActivity instance;

    private String TAG = getClass().getSimpleName();

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    SchKnowAdapter mAdapter;

    @Bind(R.id.base_back)
    ImageView base_back;

    @Bind(R.id.upLoadData)
    Button upLoadData;

    /**
     * Serves both as the request code for the visibility screen and as the result code
     * onActivityResult expects back from it. A reply with any other result code is ignored.
     */
    private int FILE_CODE = 0x01;

    public final int CREATE_CODE = 0x64;
    /**
     * The selection returned by the visibility screen. It is emptied before that screen opens,
     * replaced in onActivityResult, and sent by sendToServer together with isOpen.
     */
    private ArrayList<String> list = new ArrayList<>();

    private ProgressDialog progressDialog;

    /**
     * The "IsOpen" extra from the visibility screen's result, passed unchanged to changeFileRange.
     */
    private String isOpen;

    @Override
    public int getLayoutId() {
        // Set whenever the layout is requested, so the static field holds the latest instance;
        // onDestroy clears it if it still points here.
        instance = this;
        return R.layout.fragment_recyclerview2_schfile;
    }

    @Override
    public void initData() {

    }

    /**
     * Requests one page of files for the intent's contract_id. shareDate is empty for a first page
     * or refresh, and for load-more it is the share date of the last listed item. Parsed rows go
     * to handleData, which either replaces or extends the list depending on isRefresh.
     */
    public void getData(final boolean isRefresh, String shareDate) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                Log.e(TAG, "onFailure: "+responseString);
            }

            @Override
            public void onFinish() {
                // onFinish follows both success and failure, so the header is hidden and the
                // refresh spinner stops even when the request fails.
                super.onFinish();
                mAdapter.hideHeader();
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                // Renames the "class" key to "classX" so it binds to the bean's classX property,
                // which ShowDialog reads through getClassX. Only the key is rewritten, not values.
                List<CompanyFileBean> companyFileBeen = JSON.parseArray(responseString.replaceAll("\"class\"\\s*:", "\"classX\":"), CompanyFileBean.class);


                // A body that parses to null leaves the current list untouched.
                if (companyFileBeen != null) {
                    handleData(companyFileBeen, isRefresh);
                }
            }
        };

        String contract_id = getIntent().getStringExtra("contract_id");

        CyneZoNet.SchoolKnowInfosNoservice(
                contract_id,
                "" + shareDate,
                handler);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Waits 500 ms on the recycler's message queue, then fetches the first page with an empty
        // share date. handleData then replaces the whole list with that reply.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    /**
     * 处理数据
     */
    private void handleData(List<CompanyFileBean> classList, boolean isRefresh) {
        // A refresh discards the current rows, adds the new page and redraws every row.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(classList);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty load-more page passes false for more data, and a non-empty page passes
            // true. Both keep the footer flag set.
            if (classList.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);

            } else {
                mAdapter.appendToList(classList);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The inserted range starts at the count after appending minus the page size. For
                // example, if getItemCount returns 15 after a 5-item page is appended, positions
                // 10 to 14 are announced as inserted.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - classList.size(), classList.size());
            }
        }
    }

    /**
     * Handed to the download service in DownFile. Its handleMessage takes no action on any
     * message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message message) {

        }
    };

    //申请存储权限后打开或下载文件
    @Override
    public void onItemClick(final CompanyFileBean bean) {
        // Both storage permissions must be granted before the file is opened or downloaded.
        // RxPermissions emits a single true only when all requested permissions are granted, and a
        // refusal shows only a toast.
        final RxPermissions permissions = new RxPermissions(this);
        permissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            String fileUrl = bean.getFile_url();
                            OpenPpt(bean, fileUrl);
                        } else {
                            ToastUtils.showToastCenter("需要对应权限");
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * 下载
     *
     * @param bean
     * @param file_url
     */
    private void OpenPpt(CompanyFileBean bean, String file_url) {
        // Downloads are kept under the file's own name in this folder. For example, a file named
        // "plan.ppt" maps to <external storage>/com.cynezo/download/plan.ppt, and an existing copy
        // there opens without any network use.
        String path1 = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        final String path = path1 + "/" + bean.getFile_name();

        File file = new File(path);
        // A name whose canonical path leaves the download folder, such as one starting with "../",
        // is dropped without opening or downloading anything.
        if (!isInsideFolder(new File(path1), file)) {
            return;
        }
        if (file.exists()) {
            FileDialogUtil.getInstance().openFiles(this, path);
        } else {
            // Codes come from GetNetype. -1 shows a notice only, 2 and 3 (mobile) ask for
            // confirmation before downloading, and 1 (Wi-Fi) downloads at once through the default
            // branch.
            final int netWorkStatus = GetNetype(this);
            switch (netWorkStatus) {
                /**
                 * 无网络情况
                 */
                case -1:
                    // Both buttons of this dialog do nothing, so it only informs the user.
                    MyDialogUtil.getInstance().showDialog(this, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {

                        }

                        @Override
                        public void OnUnSureItemClickLitenner() {

                        }
                    });
                    break;
                /**
                 * 当前为非wifi
                 */
                case 2:
                case 3:
                    MyDialogUtil.getInstance().showDialog(this, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                        @Override
                        public void OnSureItemClickLitenner() {
                            //点击完成后 上传服务器，记录下载文件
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
                    break;
                /**
                 * 当前为wifi
                 */
                default:
                    //点击完成后 上传服务器，记录下载文件
                    CyneZoApi.UpLoadFilesToServer(bean.getFile_name(), file_url, bean.getFile_size(), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        }
                    });
                    DownFile(bean.getFile_name(), file_url);
                    break;
            }
        }
    }

    /**
     * Compares canonical paths, which resolve "." and "..", against the folder path plus a
     * separator, so a sibling folder such as "download2" does not match "download". The folder
     * itself also fails the test, and any IOException counts as outside.
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 下载提示
     *
     * @param fileName
     */
    private void DownFile(String fileName, String fileUrl) {

        // Shows a horizontal progress dialog and passes it, together with handler1, to the
        // service's company download. The dialog is also kept in progressDialog.
        DownPptService service = new DownPptService(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat(" ");//除去后面的  1/50
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        service.downLoadFileCompany(fileName, fileUrl, handler1, progressDialog);
    }


    /**
     * 点击设置可见范围
     *
     * @param bean
     */
    private void ShowDialog(final CompanyFileBean bean, int position) {
        // Offers two actions for one row: setting its visibility, or deleting it. position is
        // carried through to DeleteFile.
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("设置可见范围", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The old selection is emptied before the screen opens;
                                // onActivityResult replaces it with the returned one.
                                list.clear();
                                Intent intent = new Intent(SchKnowActivity.this, CheckBoxSchFileActivity.class);
                                intent.putExtra("file_id", bean.getId());
                                // classX is filled from the response's "class" key, which getData
                                // renames before parsing.
                                intent.putExtra("classtype", bean.getClassX());
                                intent.putExtra("contract_id", getIntent().getStringExtra("contract_id"));
                                intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
                                // The reply comes back through onActivityResult under FILE_CODE.
                                startActivityForResult(intent, FILE_CODE);
                            }
                        })
                .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The wait dialog is hidden in DeleteFile's onFinish, after
                                // success or failure.
                                showWaitDialog("删除中...");

                                String path1 = Environment.getExternalStorageDirectory() + "/com.cynezo/download";

                                // The local name is the file name, the same name OpenPpt saves
                                // the download under.
                                String substring = bean.getFile_name();

                                final String path = path1 + "/" + substring;
                                File file = new File(path);
                                // The local copy is removed only when it lies inside the download
                                // folder. The server delete below runs even when no local copy
                                // existed.
                                if (isInsideFolder(new File(path1), file) && file.exists()) {
                                    file.delete();
                                }
                                DeleteFile(bean.getId(), bean.getUserid(), position);
                            }
                        })
                .show();
    }

    @Override
    public void onItemLongClick(int position) {
    }


    @Override
    public void onBlueClick(final CompanyFileBean bean, final int position) {
        ShowDialog(bean, position);
    }


    /**
     * 删除文件
     */
    private void DeleteFile(String file_id, String userid, final int position) {
        // On success it shows a toast and reloads the list through refresh. Failures go to
        // ErrorBeanUtil, and the wait dialog is hidden in onFinish either way.
        CyneZoNet.schDeleteFile(file_id, userid, new TextHttpResponseHandler() {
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
                ShowToast("删除成功!");
                refresh();
            }
        });
    }

    @Override
    public void initView() {

        // Uploading also needs both storage permissions. The intent's "cmy_id" extra is forwarded
        // to the upload screen as "id".
        upLoadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final RxPermissions permissions = new RxPermissions(SchKnowActivity.this);
                permissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = new Intent(SchKnowActivity.this, SchUpLoadFileActivity.class);
                                    intent.putExtra("id", getIntent().getStringExtra("cmy_id"));
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToastCenter("需要对应权限");
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });
            }
        });

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before the first refresh below, because the request callbacks
        // call mAdapter directly.
        mAdapter = new SchKnowAdapter(this, this, this, this);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);

        base_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // On load-more it shows the footer and scrolls to it, then after 500 ms asks for the page
        // after the last item's share date. An empty list skips the request.
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);

                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            getData(false, mAdapter.getList().get(mAdapter.getList().size() - 1).getShare_date());
                        }
                    }
                }, 500);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Loads the first page when the screen opens.
        refresh();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a reply from the visibility screen that carries FILE_CODE and data is sent to the
        // server. A cancelled screen changes nothing.
        if (requestCode == FILE_CODE && resultCode == FILE_CODE && data != null) {
            list = data.getStringArrayListExtra("list");
            isOpen = data.getStringExtra("IsOpen");
            final String file_id = data.getStringExtra("file_id");

            sendToServer(file_id);
        }
    }

    /**
     * 传输可见范围配置到服务器
     *
     * @param file_id
     */
    private void sendToServer(String file_id) {
        // On success it reloads the first page directly through getData, without refresh's 500 ms
        // delay.
        String contract_id = getIntent().getStringExtra("contract_id");
        String cmy_id = getIntent().getStringExtra("cmy_id");

        CyneZoNet.changeFileRange(contract_id, isOpen, file_id, list, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(SchKnowActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                getData(true, "");
            }
        });
    }


    /**
     * 判断网络类型
     *
     * @param context
     * @return
     */
    public int GetNetype(Context context) {
        // Returns -1 when there is no active network or its type is neither mobile nor Wi-Fi, and
        // 1 for Wi-Fi. For mobile it returns 3 when the extra info equals "cmnet" ignoring case,
        // such as "CMNET", and 2 otherwise.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests for this context are cancelled before the static reference is released.
        CyneZoNet.CancelRequest(this);
        if (instance == this) {
            instance = null;
        }
    }
}
