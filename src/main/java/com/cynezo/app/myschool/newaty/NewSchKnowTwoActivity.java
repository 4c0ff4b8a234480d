/*
 * Shows one folder level of a school file list in a RecyclerView with pull-to-refresh and
 * load-more. The folder is identified by contract_id, class_id and parent_id taken from the
 * launching intent. refreshData replaces filelist with the first page, addData appends later pages
 * using the offset in page, and DeleteFile and deleteItem remove entries; after each change the
 * adapter is given filelist again. Row taps come back through clickButtonToDialog, whose action
 * sheet can change visibility, move or delete a file. The visibility result returns through
 * onActivityResult and is posted by sendToServer.
 */
package com.cynezo.app.myschool.newaty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.CheckBoxSchFileActivity;
import com.cynezo.app.myschool.SchUpLoadFileActivity;
import com.cynezo.app.myschool.newaty.adapter.NewSchAdapter;
import com.cynezo.app.myschool.newaty.bean.NewSchBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewSchKnowTwoActivity extends BaseActivity implements NewSchAdapter.DialogClickListener, NewSchAdapter.GoToTwoActivityListener {
    /**
     * Static handle to the live activity, publicly readable. It is set in getLayoutId and reset to
     * null in onDestroy.
     */
    public static NewSchKnowTwoActivity instance;


    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_new_sch_know_two;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handle keeps the static field from holding a destroyed activity.
        instance = null;

    }

    /**
     * These view fields are filled by the generated ViewBinder, not by hand.
     */
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView fragmentRecyclerview;
    @Bind(R.id.swipeRefreshLayout)
    RecyclerRefreshLayout swipeRefreshLayout;
    private NewSchAdapter newSchAdapter;
    private String parent_id, class_id;
    /**
     * The list currently shown. Refresh replaces it, addData appends to it in place, and
     * DeleteFile and deleteItem remove from it.
     */
    private List<NewSchBean.ListBean> filelist;
    @Bind(R.id.upLoadData)
    TextView upLoadData;
    private String isOpen;
    /**
     * Offset sent by addData. Refresh resets it to 10 and each successful load-more adds 10, so
     * after a refresh the first load-more sends "10" and the second sends "20".
     */
    private int page = 10;
    private String contract_id;
    private NewSchBean newSchBean;


    @Override
    public void initView() {

        // These extras are passed straight into every list, move and upload request, and none of
        // them is checked for null here.
        parent_id = getIntent().getStringExtra("parent_id");
        class_id = getIntent().getStringExtra("class_id");
        contract_id = getIntent().getStringExtra("contract_id");
        fragmentRecyclerview.setLayoutManager(new LinearLayoutManager(NewSchKnowTwoActivity.this));
        // An empty adapter is bound at once, so the list has an adapter before the first response
        // arrives.
        newSchAdapter = new NewSchAdapter();
        fragmentRecyclerview.setAdapter(newSchAdapter);
        swipeRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                refreshData(contract_id, class_id, parent_id);
            }

            @Override
            public void onLoadMore() {
                addData();
            }
        });
    }

    @Override
    public void initData() {
        refreshData(contract_id, class_id, parent_id);
    }

    /**
     * Public reload entry point; it does the same request as initData.
     */
    public void initNetData() {
        refreshData(contract_id, class_id, parent_id);
    }

    /**
     * Builds and binds a new adapter on every non-empty result. An empty or null list shows
     * lineNull and clears the rows of the adapter that was already bound.
     */
    public void refreshData(String contract_id, String class_id, String pid) {
        // Passes "" for the page argument, where addData passes the numeric offset.
        CyneZoApi.school_SchoolFile_file_list(contract_id, class_id, pid, "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                newSchBean = JSONObject.parseObject(responseString, NewSchBean.class);
                filelist = newSchBean.getList();
                // Resets the load-more offset, so paging restarts after every refresh.
                page = 10;
                if (filelist == null || filelist.size() == 0) {
                    lineNull.setVisibility(View.VISIBLE);
                    // On an empty result filelist keeps the null or empty value from the response,
                    // while the adapter gets a separate empty list.
                    newSchAdapter.setFilelist(new ArrayList<NewSchBean.ListBean>(), NewSchKnowTwoActivity.this, NewSchKnowTwoActivity.this);
                } else {
                    lineNull.setVisibility(View.GONE);
                    // Builds and binds a fresh adapter, so later calls to setFilelist go to this
                    // new instance.
                    newSchAdapter = new NewSchAdapter();
                    newSchAdapter.setFilelist(filelist, NewSchKnowTwoActivity.this,NewSchKnowTwoActivity.this);
                    fragmentRecyclerview.setAdapter(newSchAdapter);
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the refresh or load-more
                // indicator always stops.
                swipeRefreshLayout.onComplete();
            }
        });
    }

    public void addData() {
        CyneZoApi.school_SchoolFile_file_list(contract_id, class_id, parent_id, page + "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The offset advances before parsing, even when the page comes back empty, so each
                // empty load-more still moves it on by 10.
                page = page + 10;
                NewSchBean bean = JSONObject.parseObject(responseString, NewSchBean.class);

                List<NewSchBean.ListBean> newlist = bean.getList();
                if (newlist == null || newlist.size() == 0) {
                    ToastUtils.showToast(NewSchKnowTwoActivity.this, "没有更多了");
                } else {
                    for (int i = 0; i < newlist.size(); i++) {
                        // Appends in place to the list from the last refresh, then hands that same
                        // list back to the adapter.
                        filelist.add(newlist.get(i));

                    }

                    newSchAdapter.setFilelist(filelist, NewSchKnowTwoActivity.this,NewSchKnowTwoActivity.this);

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.onComplete();
            }
        });
    }


    @OnClick({R.id.base_back, R.id.upLoadData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.upLoadData:
                // Logs two analytics events, one for the user role and one for the screen title,
                // both read from the intent extras.
                ZhuGeUtil.getmInstance().addEvent("上传文件", "用户身份", getIntent().getStringExtra("isTeacher"));
                ZhuGeUtil.getmInstance().addEvent("上传文件", "上传位置", getIntent().getStringExtra("basetitle"));
                Intent intent = new Intent(this, SchUpLoadFileActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("cmy_id"));
                intent.putExtra("folder_id", parent_id);
                intent.putExtra("class_id", class_id);
                // Launches the upload screen aimed at this folder, passing parent_id as folder_id,
                // with the "two" flag set to true.
                intent.putExtra("two", true);
                startActivity(intent);
                break;

        }
    }

    /**
     * One value serves as both the request code and the expected result code for the visibility
     * picker.
     */
    private int FILE_CODE = 1;
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request code and result code both equal FILE_CODE, with data
        // attached, triggers an update. Cancels and any other codes are ignored.
        if (requestCode == FILE_CODE && resultCode == FILE_CODE && data != null) {
            // Replaces the list and isOpen with the picker's choices, which sendToServer then
            // posts.
            list = data.getStringArrayListExtra("list");
            isOpen = data.getStringExtra("IsOpen");
            String file_id = data.getStringExtra("file_id");
            sendToServer(file_id);
        }

    }

    /**
     * Opens an action sheet for the tapped row. The first item only shows the file name; the next
     * three set visibility, move the file, or delete it after a confirmation.
     */
    @Override
    public void clickButtonToDialog(final NewSchBean.ListBean bean, int position) {
        new ActionSheetDialog(NewSchKnowTwoActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem(bean.getFile_name(), ActionSheetDialog.SheetItemColor.GRAY,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                            }
                        }).addSheetItem("设置可见范围", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Clears earlier picks before the picker opens; the result in onActivityResult
                // replaces the list anyway.
                list.clear();
                Intent intent = new Intent(NewSchKnowTwoActivity.this, CheckBoxSchFileActivity.class);
                intent.putExtra("file_id", bean.getId());
                // A class value of "1" sends one classtype label and every other value sends the
                // other, and the picker starts from that label.
                if (bean.getClassX().equals("1")) {
                    intent.putExtra("classtype", "班级");
                } else {
                    intent.putExtra("classtype", "公开");
                }
                intent.putExtra("contract_id", getIntent().getStringExtra("contract_id"));
                intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
                intent.putExtra("class_id", class_id);

                startActivityForResult(intent, FILE_CODE);

            }
        }).addSheetItem("移动到", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // With an empty class_id, tapping "move" does nothing.
                        if (!TextUtils.isEmpty(class_id)) {
                            ZhuGeUtil.getmInstance().addEvent("移动文件", "用户身份", getIntent().getStringExtra("isTeacher"));
                            Intent intent = new Intent();
                            intent.setClass(NewSchKnowTwoActivity.this, YiDongGenActivity.class);
                            intent.putExtra("contract_id", contract_id);
                            intent.putExtra("class_id", class_id);
                            intent.putExtra("from_parent_id", parent_id);
                            intent.putExtra("file_id",bean.getId());
                            startActivity(intent);
                        }
                    }
                }).addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewSchKnowTwoActivity.this);
                        // The negative button runs the delete. The positive button has an empty
                        // handler and only closes the dialog.
                        builder.setTitle("确定删除该文件").setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ZhuGeUtil.getmInstance().addEvent("删除文件", "用户身份", getIntent().getStringExtra("isTeacher"));
                                showWaitDialog("删除中...");
                                String file_url = bean.getFile_url();
                                // Takes the last path segment of the URL as the local name, so
                                // "a/b/c.pdf" gives "c.pdf". A URL with no "/" is used whole,
                                // because lastIndexOf returns -1.
                                String downloadfilename = file_url.substring(file_url.lastIndexOf("/") + 1);
                                String savePath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                                File file1 = new File(savePath + "/" + downloadfilename);
                                // Any downloaded copy under the external download folder is
                                // removed before the server call and is not restored if the server
                                // delete fails.
                                if (file1.exists()) {
                                    file1.delete();
                                }
                                DeleteFile(bean.getId(), bean.getUserid(), position);
                            }
                        });
                        builder.show();
                    }
                }).show();
    }

    /**
     * Deletes a file on the server and, on success, removes the row at the position the adapter
     * reported, then rebinds the list.
     */
    private void DeleteFile(String file_id, String userid, final int position) {

        CyneZoNet.schDeleteFileNew(file_id, contract_id, class_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The wait dialog opened before the delete is hidden here for both success and
                // failure.
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ShowToast("删除成功!");
                filelist.remove(position);
                newSchAdapter.setFilelist(filelist, NewSchKnowTwoActivity.this, NewSchKnowTwoActivity.this);
            }
        });

    }

    private void sendToServer(String file_id) {
        // Uses contract_id read again from the intent rather than the field; isOpen and list come
        // from the latest picker result.
        CyneZoNet.changeFileRange(getIntent().getStringExtra("contract_id"), isOpen, file_id, list, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(NewSchKnowTwoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes every entry whose id equals file_id, then rebinds the list and toggles the empty
     * view to match the remaining size.
     */
    public void deleteItem(String file_id) {
        for (int i = 0; i < filelist.size(); i++) {
            if (filelist.get(i).getId().equals(file_id)) {
                filelist.remove(i);
            }
        }
        newSchAdapter.setFilelist(filelist, NewSchKnowTwoActivity.this, NewSchKnowTwoActivity.this);
        if (filelist == null || filelist.size() == 0) {
            lineNull.setVisibility(View.VISIBLE);
        } else {
            lineNull.setVisibility(View.GONE);
        }
    }


    @Override
    public void clickWjjItem(NewSchBean.ListBean listBean, int position) {

    }
}
