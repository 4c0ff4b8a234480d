/*
 * Shows a paged list of school files for one contract and class, with a side drawer for switching
 * class. initNetData runs first and fills identity, the selected class_id, the drawer list and the
 * first page. refreshData reloads the root folder for a given class and replaces the adapter,
 * while addData appends the next page at the page offset and is guarded by loadingMore so only one
 * append runs at a time. The scroll view and the refresh layout both trigger these loads, and each
 * list request calls swipeRefreshLayout.onComplete when it finishes. Row taps from NewSchAdapter
 * come back through clickButtonToDialog and clickWjjItem, and deletes edit filelist in place
 * before handing it back to the adapter.
 */
package com.cynezo.app.myschool.newaty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroomtest.adapter.CepingNavListAdapter;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.CheckBoxSchFileActivity;
import com.cynezo.app.myschool.SchUpLoadFileActivity;
import com.cynezo.app.myschool.newaty.adapter.NewSchAdapter;
import com.cynezo.app.myschool.newaty.bean.NewSchBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewSchKnowActivity extends BaseCompatActivity implements NewSchAdapter.DialogClickListener, NewSchAdapter.GoToTwoActivityListener{
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.upLoadData)
    TextView upLoadData;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.fragment_recyclerview)
    RecyclerView fragmentRecyclerview;
    @Bind(R.id.swipeRefreshLayout)
    RecyclerRefreshLayout swipeRefreshLayout;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    @Bind(R.id.qhbanji_ll)
    LinearLayout qhbanjiLl;
    @Bind(R.id.teacher_rl)
    RelativeLayout teacherRl;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.banjiming_tv)
    TextView banjiming_tv;
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.sv)
    NestedScrollView sv;

    /**
     * Read from the launching intent in initView and sent with the list, search, move and delete
     * requests.
     */
    private String contract_id;
    /**
     * Set from the first response; "1" shows the teacherRl row and any other value hides it.
     */
    private String identity;
    /**
     * Null until initNetData succeeds, then the server's selected class, and replaced when a class
     * is picked in the drawer.
     */
    private String class_id;
    /**
     * The list the adapter shows; addData appends to it and the delete paths remove from it, and
     * this activity passes the same list to setFilelist after each change.
     */
    private List<NewSchBean.ListBean> filelist;
    private NewSchAdapter newSchAdapter;
    private NewSchBean newSchBean;
    private String isOpen;
    /**
     * Request code for the visible-range picker started with startActivityForResult.
     */
    private int FILE_CODE = 1;
    /**
     * Emptied before the visible-range picker opens and sent with changeFileRange in sendToServer.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Static access to the running activity: set in getLayoutId and set back to null in onDestroy.
     */
    public static NewSchKnowActivity instance;
    private ListView header_lv;
    /**
     * Offset sent by addData. It is reset to 10 whenever a first page loads and raised by 10 after
     * each successful append, so appends ask for 10, then 20, then 30; first-page requests send an
     * empty string instead.
     */
    private int page = 10;
    /**
     * True while a next-page request is running, so a second one is not started.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId also stores instance, so the static reference is set before the views are
        // bound.
        setContentView(getLayoutId());
        // Views must be bound before initView, which uses drawerLayout, sv and the recycler.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_new_sch_know;
    }

    @Override
    public void initView() {
        // Null if the launcher did not pass it; the value goes unchanged into the list requests.
        contract_id = getIntent().getStringExtra("contract_id");
        //关闭滑动
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //刷新
        swipeRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh always reloads the root folder (parent_id "0") of the current
                // class_id.
                refreshData(contract_id, class_id, "0");
            }

            @Override
            public void onLoadMore() {
                // The refresh layout's load-more shares addData, whose loadingMore check keeps it
                // from overlapping a scroll-triggered load.
                addData();
            }
        });
        //加载更多
        sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //加载更多
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (!loadingMore) {
                        addData();
                    }
                }
            }
        });
        // The adapter starts empty; initNetData fills it once the first response arrives.
        fragmentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        newSchAdapter = new NewSchAdapter();
        fragmentRecyclerview.setAdapter(newSchAdapter);
    }

    @Override
    public void initData() {
        initNetData();
    }

    /**
     * Stops the current scroll motion, returns to the top, then reloads the root folder of the
     * current class.
     */
    public void refresh() {
        sv.fling(0);
        sv.smoothScrollTo(0, 0);
        refreshData(contract_id, class_id, "0");
    }


    /**
     * First load. It uses the class id stored through SpUtils because class_id is not set yet, and
     * it sends an empty page value. On success it builds and sizes the drawer, applies identity,
     * takes the server's select_class as class_id and shows either the empty view or the files.
     */
    public void initNetData() {
        CyneZoApi.school_SchoolFile_file_list(contract_id, SpUtils.getString(this, SpUtils.CLASSID, ""), "0", "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Reset so the next addData asks for offset 10.
                page = 10;
                newSchBean = JSONObject.parseObject(responseString, NewSchBean.class);
                // findNavView reads newSchBean, so it has to come after the parse.
                findNavView();
                setNavWidth();

                identity = newSchBean.getIdentity();
                if (identity.equals("1")) {
                    teacherRl.setVisibility(View.VISIBLE);
                } else {
                    teacherRl.setVisibility(View.GONE);
                }
                banjiming_tv.setText(newSchBean.getSelect_class().getClass_name());
                NewSchBean.SelectClassBean select_class = newSchBean.getSelect_class();
                // From here on, requests use this class_id instead of the stored one.
                class_id = select_class.getClass_id();
                filelist = newSchBean.getList();
                if (filelist == null || filelist.size() == 0) {
                    lineNull.setVisibility(View.VISIBLE);
                } else {
                    lineNull.setVisibility(View.GONE);
                    // Fills the adapter created in initView instead of installing a new one.
                    newSchAdapter.setFilelist(filelist, NewSchKnowActivity.this, NewSchKnowActivity.this);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the refresh indicator stops in both
                // cases.
                swipeRefreshLayout.onComplete();
            }
        });
    }

    /**
     * Reloads one folder level for the given class and builds a new adapter each time, so rows
     * appended by addData or left over from the previous class are dropped. parent_id "0" is the
     * root, and every caller in this class passes "0".
     */
    public void refreshData(String contract_id, String class_id, String parent_id) {
        CyneZoApi.school_SchoolFile_file_list(contract_id, class_id, parent_id, "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                newSchBean = JSONObject.parseObject(responseString, NewSchBean.class);
                filelist = newSchBean.getList();
                // Resets the paging offset so the next append follows this first page.
                page = 10;
                if (filelist == null || filelist.size() == 0) {
                    lineNull.setVisibility(View.VISIBLE);
                    // An empty adapter is installed so the previous class's files do not stay on
                    // screen behind the empty view.
                    newSchAdapter = new NewSchAdapter();
                    fragmentRecyclerview.setAdapter(newSchAdapter);
                } else {
                    lineNull.setVisibility(View.GONE);
                    newSchAdapter = new NewSchAdapter();
                    newSchAdapter.setFilelist(filelist, NewSchKnowActivity.this, NewSchKnowActivity.this);
                    fragmentRecyclerview.setAdapter(newSchAdapter);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.onComplete();
            }
        });
    }

    /**
     * Fetches the root-level page at offset page for the current class and appends it to filelist.
     */
    public void addData() {
        if (loadingMore) {
            return;
        }
        // Set before the request and cleared only in onFinish, so a failed request also releases
        // the guard.
        loadingMore = true;
        CyneZoApi.school_SchoolFile_file_list(contract_id, class_id, "0", page + "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The offset grows on every successful response, including an empty one, so each
                // further append at the end asks for a later offset.
                page = page + 10;
                NewSchBean newSchBeans = JSONObject.parseObject(responseString, NewSchBean.class);

                List<NewSchBean.ListBean> list = newSchBeans.getList();
                if (list == null || list.size() == 0) {
                    ToastUtils.showToast(NewSchKnowActivity.this, "没有更多了");
                } else {
                    // Appends to the shared filelist, then hands the whole list back to the
                    // adapter rather than only the new rows.
                    for (int i = 0; i < list.size(); i++) {
                        filelist.add(list.get(i));
                    }
                    newSchAdapter.setFilelist(filelist, NewSchKnowActivity.this, NewSchKnowActivity.this);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingMore = false;
                swipeRefreshLayout.onComplete();
            }
        });
    }


    /**
     * One handler for the four bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.base_back, R.id.upLoadData, R.id.qhbanji_ll, R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upLoadData:
                // Both upload events record the isTeacher extra, and the upload screen gets folder
                // "0", the root.
                ZhuGeUtil.getmInstance().addEvent("上传文件", "用户身份", getIntent().getStringExtra("isTeacher"));
                ZhuGeUtil.getmInstance().addEvent("上传文件", "上传位置", "根目录");
                Intent intent = new Intent(this, SchUpLoadFileActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("cmy_id"));
                intent.putExtra("folder_id", "0");
                startActivity(intent);
                break;
            case R.id.base_back:
                finish();
                break;
            case R.id.qhbanji_ll:
                // initView locks the drawer against swipes, so this button is the user's way to
                // open it.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.search_ll:
                ZhuGeUtil.getmInstance().addEvent("搜索文件", "用户身份", getIntent().getStringExtra("isTeacher"));
                Intent searchIntent = new Intent();
                // Search receives the current class_id, so it covers the class picked in the
                // drawer.
                searchIntent.putExtra("contract_id", contract_id);
                searchIntent.putExtra("class_id", class_id);
                searchIntent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
                searchIntent.setClass(this, SearchNewSchKnowActivity.class);
                startActivity(searchIntent);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends a visibility change for the file ids in list, using the contract_id extra and isOpen,
     * and shows a toast on success.
     */
    private void sendToServer(String textRange) {
        CyneZoNet.changeFileRange(getIntent().getStringExtra("contract_id"), isOpen, textRange , list, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(NewSchKnowActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static reference does not outlive the activity.
        instance = null;
    }

    @Override
    public void clickButtonToDialog(final NewSchBean.ListBean listBean, final int position) {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(listBean.getFile_name(), ActionSheetDialog.SheetItemColor.GRAY,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                            }
                        })
                .addSheetItem("设置可见范围", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Emptied before the picker opens so ids from an earlier range
                                // change are not carried over.
                                list.clear();
                                Intent intent = new Intent(NewSchKnowActivity.this, CheckBoxSchFileActivity.class);
                                intent.putExtra("file_id", listBean.getId());
                                // getClassX "1" opens the picker in class mode and any other value
                                // in public mode; isTeacher is passed the same way in both.
                                if (listBean.getClassX().equals("1")) {
                                    intent.putExtra("classtype", "班级");
                                    intent.putExtra("isTeacher", getIntent().getStringExtra("isTeacher"));
                                } else {
                                    intent.putExtra("classtype", "公开");
                                    intent.putExtra("isTeacher", getIntent().getStringExtra("isTeacher"));
                                }
                                intent.putExtra("contract_id", getIntent().getStringExtra("contract_id"));
                                intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
                                startActivityForResult(intent, FILE_CODE);
                            }
                        })
                .addSheetItem("移动到", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Moving needs a class; while class_id is empty the tap does
                                // nothing.
                                if (!TextUtils.isEmpty(class_id)) {
                                    ZhuGeUtil.getmInstance().addEvent("移动文件", "用户身份", getIntent().getStringExtra("isTeacher"));
                                    Intent intent = new Intent();
                                    intent.setClass(NewSchKnowActivity.this, YiDongGenActivity.class);

                                    intent.putExtra("contract_id", contract_id);
                                    intent.putExtra("class_id", class_id);
                                    // from_parent_id "0" tells the move screen the file is in the
                                    // root folder.
                                    intent.putExtra("from_parent_id", "0");
                                    intent.putExtra("file_id", listBean.getId());
                                    startActivity(intent);
                                }
                            }
                        })
                .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Confirmation dialog: the positive button does nothing, and the negative
                        // button logs the event, removes any local copy and calls DeleteFile.
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewSchKnowActivity.this);
                        builder.setTitle("确定删除该文件")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ZhuGeUtil.getmInstance().addEvent("删除文件", "用户身份", getIntent().getStringExtra("isTeacher"));

                                // The wait dialog is hidden in DeleteFile's onFinish, whether the
                                // request succeeds or fails.
                                NewSchKnowActivity.this.showWaitDialog("删除中...");
                                String file_url = listBean.getFile_url();
                                // Any downloaded copy lives under external storage at
                                // /com.cynezo/download and is named after the last path segment
                                // of file_url. For example, ".../docs/plan.pdf" maps to
                                // ".../download/plan.pdf". It is removed before the server request
                                // is made.
                                String savepath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
                                File file = new File(savepath + "/" + file_url.substring(file_url.lastIndexOf("/") + 1));
                                if (file.exists()) {
                                    file.delete();
                                }
                                DeleteFile(listBean.getId(), listBean.getUserid(), position);
                            }
                        });
                        builder.show();
                    }
                })
                .show();
    }

    /**
     * Deletes a file on the server for the current contract and class. On success it removes row
     * position from filelist and re-sets the adapter, so the index must still point to the same
     * file when the response arrives.
     */
    private void DeleteFile(final String id, String userid, final int position) {
        CyneZoNet.schDeleteFileNew(id, contract_id, class_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                NewSchKnowActivity.this.hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(NewSchKnowActivity.this, "删除成功!");
                // Removal by index: position 3 drops the fourth row, and every later row moves up
                // by one.
                filelist.remove(position);
                newSchAdapter.setFilelist(filelist, NewSchKnowActivity.this, NewSchKnowActivity.this);
            }
        });
    }

    @Override
    public void clickWjjItem(NewSchBean.ListBean itemManager, int position) {
        Intent intent = new Intent(NewSchKnowActivity.this, NewSchKnowTwoActivity.class);
        intent.putExtra("parent_id", itemManager.getId());
        intent.putExtra("class_id", class_id);
        intent.putExtra("contract_id", contract_id);
        intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
        intent.putExtra("basetitle", itemManager.getFile_name());
        intent.putExtra("isTeacher", getIntent().getStringExtra("isTeacher"));
        startActivity(intent);
    }

    /**
     * Sets up the drawer header: the close button, the class list and its click handling. It runs
     * on each successful initNetData and marks the first entry of class_list as selected by
     * default.
     */
    private void findNavView() {
        View headerView = navView.getHeaderView(0);
        ImageView iv_close = (ImageView) headerView.findViewById(R.id.iv_close);
        ImageView iv_set = (ImageView) headerView.findViewById(R.id.iv_set);
        header_lv = (ListView) headerView.findViewById(R.id.header_lv);
        TextView tv_set = (TextView) headerView.findViewById(R.id.tv_set);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.END);
            }
        });


        (newSchBean.getClass_list().get(0)).setSelected(true);
        final CepingNavListAdapter cepingNavListAdapter = new CepingNavListAdapter(this, newSchBean.getClass_list());
        header_lv.setAdapter(cepingNavListAdapter);

        // The list sits inside the header, so its height is set from its children to show every
        // class.
        LvHeightUtil.setListViewHeightBasedOnChildren(header_lv);
        cepingNavListAdapter.notifyDataSetChanged();
        header_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                drawerLayout.closeDrawer(Gravity.END);
                // Picking a class switches class_id, leaves the selected flag on row i only,
                // reloads the root folder of the new class and shows the new class name.
                class_id = newSchBean.getClass_list().get(i).getClass_id();
                for (int j = 0; j < newSchBean.getClass_list().size(); j++) {
                    if (j == i) {
                        (newSchBean.getClass_list().get(j)).setSelected(true);
                    } else {
                        (newSchBean.getClass_list().get(j)).setSelected(false);

                    }
                    // The adapter receives the list once per loop pass; the last call carries the
                    // final flags.
                    cepingNavListAdapter.setmList(newSchBean.getClass_list());
                }
                refreshData(contract_id, class_id, "0");
                banjiming_tv.setText(newSchBean.getClass_list().get(i).getClass_name());
            }
        });
    }

    /**
     * Makes the drawer 70% of the screen width and the full screen height; for example, a 1080 px
     * wide display gives a 756 px drawer.
     */
    private void setNavWidth() {
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        //拿到这个控件的LayoutParams
        ViewGroup.LayoutParams params = navView.getLayoutParams();
        params.width = (int) (width * 0.7);
        params.height = height;
        navView.setLayoutParams(params);
    }

    /**
     * Removes the file with the given id from filelist and gives the updated list back to the
     * adapter; it is public, so it can be called through instance.
     */
    public void deleteItem(String id) {
        for (int i = 0; i < filelist.size(); i++) {
            if (filelist.get(i).getId().equals(id)) {
                filelist.remove(i);
            }
        }
        newSchAdapter.setFilelist(filelist, NewSchKnowActivity.this, NewSchKnowActivity.this);
    }

}
