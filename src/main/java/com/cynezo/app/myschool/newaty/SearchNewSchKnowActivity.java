/*
 * Searches school files by text within the contract and class passed in the launching intent,
 * shows the hits in a RecyclerView, and loads further pages on pull-up. searchData replaces the
 * shown list and resets the paging offset; addData requests from that offset, appends to the same
 * list and advances it, so a successful search must come before load-more has a list to extend.
 * The adapter calls back into clickButtonToDialog, whose action sheet opens a visibility screen or
 * a confirmed delete, and DeleteFile updates the server, this list and, if open,
 * NewSchKnowActivity.instance.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.CheckBoxSchFileActivity;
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

public class SearchNewSchKnowActivity extends BaseActivity implements NewSchAdapter.DialogClickListener, NewSchAdapter.GoToTwoActivityListener{

    @Bind(R.id.shop_back)
    ImageView shopBack;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.seach)
    TextView seach;
    @Bind(R.id.fafafa)
    RelativeLayout fafafa;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.swipeRefreshLayout)
    RecyclerRefreshLayout swipeRefreshLayout;
    /**
     * Trimmed text of the last accepted search; refresh and load-more resend it, so they keep
     * following the last submitted query even if the edit box has changed since.
     */
    private String searchTxt;
    private String contract_id;
    private String class_id;
    private NewSchAdapter newSchAdapter;
    /**
     * Offset that addData sends as text: reset to 10 by each successful search and raised by 10
     * after each successful load-more, e.g. search, then load-more sends "10", then the next sends
     * "20".
     */
    private int addNum = 10;
    /**
     * Request code for the visibility screen started from the action sheet.
     */
    private int FILE_CODE = 1;
    /**
     * List currently given to the adapter: replaced by searchData, appended to by addData, and
     * shrunk by position in DeleteFile.
     */
    private List<NewSchBean.ListBean> listBeanList;
    private ArrayList<String> list=new ArrayList<>();
    public void initView() {
        // Both ids come from intent extras and are sent with every search and delete request.
        contract_id = getIntent().getStringExtra("contract_id");
        class_id = getIntent().getStringExtra("class_id");
        newSchAdapter = new NewSchAdapter();

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(newSchAdapter);
    }
    public void initData() {

        // Pull-down reruns the search and pull-up loads the next page, both with the current
        // searchTxt, which stays null until a search has been submitted.
        swipeRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                searchData();
            }

            @Override
            public void onLoadMore() {
                addData();
            }
        });



    }

    public int getLayoutId() {
        return R.layout.activity_search_new_sch_know;
    }

    @OnClick({R.id.shop_back, R.id.seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.seach:

                // Blank or whitespace-only input only shows a toast, so searchTxt and the shown
                // list stay as they were.
                if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请输入内容");
                    return;
                }
                searchTxt = editContent.getText().toString().trim();
                searchData();

                break;
        }
    }

    private void searchData() {
        // Same request as addData except for the first argument, which is empty here instead of
        // the offset.
        CyneZoApi.school_SchoolFile_search_list("", searchTxt, contract_id, class_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                //获取错误信息
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure alike, so the refresh or load indicator
                // always stops.
                swipeRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                addNum = 10;

                // A null or empty parse result is treated as no hits.
                listBeanList = JSONObject.parseArray(responseString, NewSchBean.ListBean.class);
                if (listBeanList == null || listBeanList.size() == 0) {
                    listBeanList = new ArrayList<>();
                    // An empty list is still handed to the adapter so results from an earlier
                    // search disappear, and lineNull, the empty-state layout, is shown.
                    newSchAdapter.setFilelist(listBeanList,SearchNewSchKnowActivity.this, SearchNewSchKnowActivity.this);
                    lineNull.setVisibility(View.VISIBLE);
                } else {
                    lineNull.setVisibility(View.GONE);
                    newSchAdapter.setFilelist(listBeanList,SearchNewSchKnowActivity.this, SearchNewSchKnowActivity.this);
                }

            }
        });


    }

    public void addData() {

        CyneZoApi.school_SchoolFile_search_list("" + addNum, searchTxt, contract_id, class_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                //获取错误信息
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The offset advances only on success, even when the page comes back empty, so a
                // failed load-more retries the same offset on the next pull-up.
                addNum = addNum + 10;
                List<NewSchBean.ListBean> listBean = JSONObject.parseArray(responseString, NewSchBean.ListBean.class);
                if (listBean == null || listBean.size() == 0) {
                    // An empty page leaves the list as it was and only shows a toast.
                    ToastUtils.showToast(SearchNewSchKnowActivity.this, "没有更多了");
                } else {
                    for (int i = 0; i < listBean.size(); i++) {
                        // Appends to listBeanList in place, so it relies on an earlier successful
                        // search having set it.
                        listBeanList.add(listBean.get(i));
                    }
                    newSchAdapter.setFilelist(listBeanList,SearchNewSchKnowActivity.this, SearchNewSchKnowActivity.this);
                }

            }
        });


    }

    @Override
    public void clickButtonToDialog(final NewSchBean.ListBean bean, final int position) {
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem(bean.getFile_name(), ActionSheetDialog.SheetItemColor.GRAY,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                            }
                        }).addSheetItem("设置可见范围", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        list.clear();
                        Intent intent = new Intent(SearchNewSchKnowActivity.this, CheckBoxSchFileActivity.class);

                        intent.putExtra("file_id", bean.getId());
                        // classX "1" sends the class label as classtype; any other value sends the
                        // public label.
                        if (bean.getClassX().equals("1")) {
                            intent.putExtra("classtype", "班级");
                        } else {
                            intent.putExtra("classtype", "公开");
                        }
                        // contract_id and cmy_id are passed on from this activity's own intent;
                        // class_id is added only when the file's parent_id is not "0".
                        intent.putExtra("contract_id", getIntent().getStringExtra("contract_id"));
                        intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
                        if (!bean.getParent_id().equals("0")) {
                            intent.putExtra("class_id", class_id);
                        }
                        startActivityForResult(intent, FILE_CODE);
                    }
                }).addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(SearchNewSchKnowActivity.this);

                        // The button that carries the confirm text is set as the negative button
                        // and runs the delete, while the positive button only closes the dialog.
                        builder.setTitle("确定删除该文件")
                                //设置对话框的按钮
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ZhuGeUtil.getmInstance().addEvent("删除文件", "用户身份", getIntent().getStringExtra("isTeacher"));
                                showWaitDialog("删除中...");
                                String filename = bean.getFile_url();
                                // The local copy is looked up under external storage at
                                // /com.cynezo/download with the last path segment of the file URL,
                                // e.g. a URL ending "/docs/a.pdf" maps to ".../download/a.pdf".
                                String path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                                File file = new File(path + "/" + filename.substring(filename.lastIndexOf("/") + 1));
                                // The local file is removed before the server call, so it is gone
                                // even if the server delete then fails.
                                if (file.exists()) {
                                    file.delete();
                                }

                                DeleteFile(bean.getId(), bean.getUserid(), position);
                            }
                        });

                        builder.show();

                    }
                }).show();
    }

    private void DeleteFile(final String file_id, String userid, final int position) {

        // The wait dialog shown before this call is hidden in onFinish whether the request
        // succeeds or fails.
        CyneZoNet.schDeleteFileNew(file_id, contract_id, class_id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(SearchNewSchKnowActivity.this, "删除成功!");
                // Removes by the position captured when the action sheet opened, then hands the
                // whole list to the adapter again.
                listBeanList.remove(position);
                newSchAdapter.setFilelist(listBeanList,SearchNewSchKnowActivity.this, SearchNewSchKnowActivity.this);
                // Static reference to the other list screen, updated by file id so its list also
                // drops the deleted file.
                if (NewSchKnowActivity.instance != null) {
                    NewSchKnowActivity.instance.deleteItem(file_id);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(SearchNewSchKnowActivity.this, "删除失败!");
            }
        });

    }

    @Override
    public void clickWjjItem(NewSchBean.ListBean bean, int i) {

    }
}
