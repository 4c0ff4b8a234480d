/*
 * Shows a list of shareable recipients, each with a check box. The user picks recipients, writes
 * an optional message in a popup, and the file at the path given in data_id is uploaded and shared
 * with them. The flow runs getData, then handleData, which fills mList. Selection goes through
 * onItemClick and the select-all box, and getCheckSize rebuilds mCheckList. bt_save opens the
 * popup, and its post button runs UploadFile, then getToken, then UnLoadToServer. mCheckList is
 * shared by the popup header adapter and the final share request, so it is current only right
 * after a getCheckSize call.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.adapter.SharePopHeaderAdapter;
import com.cynezo.app.newservice.adapter.ShareToServiceAdapter;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareToServiceFileActivity extends BaseActivity implements ShareToServiceAdapter.OnItemClickListener {
    /**
     * The adapter holds this same list object, and refreshes clear and refill it in place, so the
     * adapter's reference never goes stale.
     */
    protected List<ShareCompanyBean> mList = new ArrayList<>();

    @Override
    public void initData() {
        getData(true, "");
    }

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.base_rv)
    XRecyclerView recyclerviewX;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    @Bind(R.id.company_ll_sure)
    CheckBox companyLlSure;
    @Bind(R.id.bt_save)
    TextView btSave;
    protected ShareToServiceAdapter mAdapter;
    /**
     * The four values below are set from the intent extras in initView. data_id is treated as a
     * local file path when the upload runs.
     */
    private String data_id;
    private String title;
    private String icon;
    private String shareType;

    @Override
    public void initView() {
        // Beyond list setup, the rest of initView reads the launch extras and wires the select-all
        // box.
        recyclerviewX.setHasFixedSize(true);//设置xRecyclerview固定大小
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewX.setLayoutManager(layoutManager);
        mAdapter = new ShareToServiceAdapter(this, mList, this);
        recyclerviewX.setAdapter(mAdapter);
        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(true, "");
            }

            @Override
            public void onLoadMore() {
                // Scroll to the last item, then finish loading after a short delay
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mList.size() != 0) {
                            OnLoadMore();
                        }
                    }
                }, 500);
            }
        });
        data_id = getIntent().getStringExtra("data_id");
        title = getIntent().getStringExtra("title");
        icon = getIntent().getStringExtra("icon");
        shareType = getIntent().getStringExtra("shareType");
        // The select-all box marks every loaded item checked or unchecked and updates the count on
        // the save button, for example "确定(5)" when five items are loaded. With an empty list, a
        // toggle changes nothing, not even the label.
        companyLlSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mList.size() > 0) {
                    if (isChecked) {
                        for (ShareCompanyBean g : mList
                                ) {
                            g.setChecked(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        for (ShareCompanyBean g : mList
                                ) {
                            g.setChecked(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    int checkSize = getCheckSize();
                    btSave.setText("确定" + "(" + checkSize + ")");
                }
            }
        });
    }

    /**
     * Callers pass the file path as data_id, and shareType picks the default message in
     * getContent.
     */
    public static void goInto(Context context, String data_id, String title, String icon, String shareType) {
        Intent intent = new Intent(context, ShareToServiceFileActivity.class);
        intent.putExtra("data_id", data_id);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareType", shareType);
        context.startActivity(intent);
    }

    /**
     * This only ends the load-more spinner. No further page is requested.
     */
    private void OnLoadMore() {
        if (recyclerviewX != null) {
            recyclerviewX.loadMoreComplete();
        }
    }

    /**
     * Parameters are unused and there is no paging. Each successful response replaces the whole
     * list, and a failed request keeps the old list and ends the refresh.
     */
    private void getData(boolean mIsRefresh, String data_type) {
        // The refresh flag is always true here, so each response replaces the list instead of
        // appending to it.
        CyneZoNet.adviserCanShareSchool(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                List<ShareCompanyBean> list = JSON.parseArray(response, ShareCompanyBean.class);
                handleData(list, true);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                recyclerviewX.refreshComplete();
                ErrorBeanUtil.getErrorMessage(response);
            }
        });
    }

    @OnClick({R.id.base_back, R.id.iv_right, R.id.bt_save})
    public void onViewClicked(View view) {
        // Only back and save have cases. A tap on iv_right, though routed here by the binder,
        // falls through.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.bt_save:
                // Posting needs at least one selected recipient, so the popup opens only when
                // getCheckSize is above zero.
                if (getCheckSize() == 0) {
                    ShowToast("至少选择一个人");
                } else {
                    showPopupFileBottom(view, this);
                }
                break;
        }
    }

    /**
     * The isRefresh branch replaces the list and ends the pull-to-refresh. The other branch
     * appends a page, or marks the end of the list when a page comes back empty. getData always
     * passes true.
     */
    protected void handleData(List<ShareCompanyBean> list, boolean isRefresh) {
        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        } else {
            if (list.size() == 0) {
                recyclerviewX.setNoMore(true);
            } else {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null) {
                    recyclerviewX.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onItemClick(CheckBox checkBox, ShareCompanyBean companyBean) {
        // The bean is set from the box's state before the toggle, and then the box flips, so both
        // end up equal. For example, with the box unchecked, the bean becomes true and the box
        // becomes checked.
        companyBean.setChecked(!checkBox.isChecked());
        checkBox.setChecked(!checkBox.isChecked());
        int checkSize = getCheckSize();
        btSave.setText("确定" + "(" + checkSize + ")");
    }

    /**
     * This is a scratch list that getCheckSize clears and refills, so any code that reads it must
     * call getCheckSize first.
     */
    List<ShareCompanyBean> mCheckList = new ArrayList<>();

    private int getCheckSize() {
        mCheckList.clear();
        for (ShareCompanyBean g : mList
                ) {
            if (g.isChecked()) {
                mCheckList.add(g);
            }
        }
        return mCheckList.size();
    }

    /**
     * Holds the popup content's views, bound by the generated ViewHolder binder in the
     * constructor.
     */
    public class ViewHolder {

        @Bind(R.id.share_pop_rv)
        RecyclerView sharePopRv;
        @Bind(R.id.repost_img)
        ImageView repostImg;
        @Bind(R.id.repost_content)
        TextView repostContent;
        @Bind(R.id.idea_content)
        EditText ideaContent;
        @Bind(R.id.btn_cancel)
        Button btnCancel;
        @Bind(R.id.bt_post)
        Button btPost;
        @Bind(R.id.ll_root)
        LinearLayout ll_root;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A new popup is assigned on every initPopup call, and the cancel, background and post-success
     * handlers dismiss whichever one is current.
     */
    private CommonPopupWindow window;

    public void initPopup(final Context context) {
        // Calling getCheckSize here also rebuilds mCheckList, which the header adapter below
        // displays. The count is captured once, so the "发布(n)" label does not follow later
        // changes.
        final int checkSize = getCheckSize();

        window = new CommonPopupWindow(context, R.layout.share_center_popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                final ViewHolder holder = new ViewHolder(view);
                ImageLoaderUtil.SetImaForNetCrilThree(icon, holder.repostImg);
                holder.repostContent.setText(title);
                holder.btPost.setText("发布" + "(" + checkSize + ")");
                setRecyleview(holder);
                setOnClickListener(holder);
            }

            private void setRecyleview(ViewHolder holder) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(ShareToServiceFileActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.sharePopRv.setLayoutManager(layoutManager);
                SharePopHeaderAdapter adapter = new SharePopHeaderAdapter(mCheckList, ShareToServiceFileActivity.this);
                holder.sharePopRv.setAdapter(adapter);

            }

            private void setOnClickListener(final ViewHolder holder) {
                holder.btPost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String string = holder.ideaContent.getText().toString();
                        UploadFile(data_id, string);
                    }
                });
                holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.Dismiss();
                    }
                });
                // An empty listener still makes ll_all clickable, so taps on it are consumed there
                // instead of reaching a parent view.
                holder.ll_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                holder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.Dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // On dismiss, this undoes the dimming that showPopupFileBottom applies, setting
                // the window alpha back to 1 and clearing the dim-behind flag.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //添加pop窗口关闭事件
                        WindowManager.LayoutParams wl = ShareToServiceFileActivity.this.getWindow().getAttributes();
                        wl.alpha = 1f;
                        ShareToServiceFileActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ShareToServiceFileActivity.this.getWindow().setAttributes(wl);
                    }
                });
            }
        };
    }

    public void showPopupFileBottom(View view, Context context) {
        // The popup must be built before it is shown, because window is only assigned inside
        // initPopup.
        initPopup(context);
        window.getPopupWindow().setAnimationStyle(R.style.AnimRight);
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Dims the activity to 30 percent alpha while the popup is open. The dismiss listener in
        // initWindow restores it.
        wl.alpha = 0.3f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(wl);
    }

    private void UploadFile(String data_id, final String string) {
        // The display name is the text after the last slash, so "/a/b/report.pdf" gives
        // "report.pdf", and a path with no slash is used whole. File.length gives 0 for a missing
        // file.
        File file = new File(data_id);
        String name = data_id.substring(data_id.lastIndexOf("/") + 1);
        double size = file.length();
        getToken(data_id, "4", name, size, string);

    }

    /**
     * The upload and the share happen only when the token response parses to an object whose
     * upload_token is non-empty and the path is non-empty. In every other case, including
     * onFailure, nothing else happens and the popup stays open.
     */
    private void getToken(final String path, final String Type, final String name, final double size, final String string) {
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                JSONObject resultObj = JSON.parseObject(response);
                String token = null;
                if (resultObj != null) {
                    token = resultObj.getString("upload_token");
                    if (!StringUtils.isEmpty(token)) {
                        if (!StringUtils.isEmpty(path)) {
                            // The type string ("4" from UploadFile) goes to QiniuUtil along with
                            // the path and token, and the returned key is turned into the file
                            // location that is sent to the server.
                            String qiniuKey = QiniuUtil.getInstance().uploadFile(path, token, Type);
                            String fileLocation = QiniuUtil.getInstance().getFileLocation(qiniuKey);
                            UnLoadToServer(fileLocation, name, size, string);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

            }
        });
    }

    private void UnLoadToServer(String fileLocation, String name, double size, String string) {
        String checked;
        // This call also refreshes mCheckList before it is sent. "0" means every loaded recipient
        // is selected and "1" means a subset, so with 5 loaded, selecting 5 sends "0" and
        // selecting 3 sends "1".
        if (getCheckSize() == mList.size()) {
            checked = "0";
        } else {
            checked = "1";
        }
        // A message that is empty or made only of spaces is replaced by getContent's default text.
        // Only the space character is stripped, so tabs or newlines count as content. The size
        // goes out as the text of a double, for example "2048.0".
        CyneZoNet.ShareServiceFile(TextUtils.isEmpty(string) || string.replace(" ", "").length() == 0 ? getContent() : string, checked, mCheckList, fileLocation, name, size + "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // On success, the popup closes and the activity finishes, which ends the share
                // flow.
                ShowToast("转发成功");
                window.Dismiss();
                finish();
            }
        });

    }

    private String getContent() {
        // Share types "7" to "13" each map to their own default message, and any other value gets
        // the generic "内容很不错".
        if (shareType.equals("7")) {
            return "分享了文章";
        } else if (shareType.equals("8")) {
            return "这个讲座很不错";
        } else if (shareType.equals("9")) {
            return "分享了问答";
        } else if (shareType.equals("10")) {
            return "大家平时多多下载知识库文件，可以在平时课程中用！";
        } else if (shareType.equals("11")) {
            return "分享了直播";
        } else if (shareType.equals("12")) {
            return "分享了研讨会";
        } else if (shareType.equals("13")) {
            return "分享了话题讨论";
        }
        return "内容很不错";
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_to_service_activity;
    }
}
