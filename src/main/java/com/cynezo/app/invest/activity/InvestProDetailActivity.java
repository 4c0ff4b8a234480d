/*
 * Shows a project's details above a paged list of evaluations and lets the viewer apply for access
 * to the project's BP. The project_id passed to goInto drives every request: getData reloads the
 * header and first page, and MoreData appends the page after the last assess_id. Both feed
 * handleData, which changes mList in place for the adapter. The loaded bean decides through
 * setidentity whether the apply row or the chat row shows. Locked content reached from the adapter
 * callbacks leads to showApplyDialog and the dimming popup built by initPopup.
 */
package com.cynezo.app.invest.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.FileComBean;
import com.cynezo.app.huanxin.chatroom.InvestClassRoomPastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.invest.adapter.InvestProDetailAdapter;
import com.cynezo.app.invest.bean.EvaluateBean;
import com.cynezo.app.invest.bean.InvestDetailBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InvestProDetailActivity extends BaseActivity implements InvestProDetailAdapter.OnApplyBPClick {

    /**
     * Starts this screen. initView reads project_id back and every request sends it, so callers
     * must pass the id of the project to show.
     */
    public static void goInto(Context context, String project_id) {
        Intent intent = new Intent(context, InvestProDetailActivity.class);
        intent.putExtra("project_id", project_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.invest_pro_detail_view;
    }

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.user_icon)
    ImageView userIcon;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.ll_user)
    LinearLayout llUser;
    @Bind(R.id.ll_apply)
    LinearLayout llApply;//申请
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.line_null)
    LinearLayout lineNull;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The same list instance is handed to the adapter in initView. handleData therefore changes it
     * in place and then notifies the adapter, rather than assigning a new list.
     */
    List<EvaluateBean> mList = new ArrayList<>();
    private InvestProDetailAdapter mAdapter;
    private String project_id;
    private UserDao userDao;

    /**
     * Resets AssessRefresh so that a true value left from an earlier visit cannot start a reload
     * in onResume. It then reads project_id and gives the list a vertical LinearLayoutManager.
     */
    @Override
    public void initView() {
        SpUtils.saveBoolean(this, "AssessRefresh", false);
        project_id = getIntent().getStringExtra("project_id");

        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(mLinearLayoutManager);

        mAdapter = new InvestProDetailAdapter(this, mList, this);
        mListView.setAdapter(mAdapter);

        userDao = new UserDao(this);

    }

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData("");
            }

            @Override
            public void onLoadMore() {
                // With no items there is no last assess_id to page from.
                if (mList.size() == 0) {
                    return;
                }

                // Paging starts only once at least 10 items are shown, so a first page of 7 items
                // is treated as complete. With 12 items, the request asks for entries after the
                // 12th item's assess_id.
                if (mList.size() > 9) {
                    MoreData(mList.get(mList.size() - 1).getAssess_id());
                }
            }
        });

        // Posting defers the first refresh until the runnable comes off the UI thread's queue,
        // after initData has returned. It then shows the indicator and starts the load.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before reloading, so one true value causes exactly one refresh.
        // getData replaces the list rather than appending to it.
        if (SpUtils.getBoolean(this, "AssessRefresh", false)) {
            SpUtils.saveBoolean(this, "AssessRefresh", false);
            getData("");//刷新数据
        }
    }

    @OnClick({R.id.base_back, R.id.ll_apply, R.id.ll_user, R.id.line_null})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.ll_apply:
                //申请
                showPopupBottom(llApply, InvestProDetailActivity.this);
                break;
            case R.id.ll_user:
                //点击进入聊天
                if (bean == null) return;
                ChatActivity.goInto(this, bean.getUserid());
                break;
        }
    }

    /**
     * Asks the user to confirm the application. The confirm button opens the same apply popup as
     * the ll_apply row, and the other button only closes the dialog.
     */
    private void showApplyDialog() {
        String message = "需要通过申请才能查看该项目BP相关内容，是否申请？";
        String leftStr = "";
        String rightStr = "确定";
        String cancelStr = "取消";
        DialogHelp.getConfirmDialog(this, message, leftStr, rightStr, cancelStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showPopupBottom(llApply, InvestProDetailActivity.this);
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Every initPopup call replaces this window. The popup's own buttons dismiss through this
     * field, so they act on the latest window.
     */
    private CommonPopupWindow window;

    /**
     * Builds a new full-screen popup from invest_bp_popup. The overridden initView wires the
     * cancel and post buttons and the text watcher. initWindow adds the dismiss listener that
     * undoes the dimming applied in showPopupBottom.
     */
    public void initPopup(final Context webviewContext) {
        window = new CommonPopupWindow(webviewContext, R.layout.invest_bp_popup, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT) {

            @Override
            protected void initView() {
                View view = getContentView();
                final ViewHolder viewHolder = new ViewHolder(view);

                viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.Dismiss();
                    }
                });

                viewHolder.btPost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The typed text is sent together with the activity's project_id. Both
                        // outcomes dismiss the popup, and the dismiss listener then restores the
                        // page brightness.
                        String aSelf = viewHolder.ideaContent.getText().toString();
                        //申请投资bp
                        CyneZoNet.ApplyAgreeAssess(project_id, aSelf, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(responseString);
                                window.Dismiss();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                String message = "您可以到“更多-我感兴趣的项目”中查看申请状态";
                                String leftStr = "确定";
                                String rightStr = "";
                                DialogHelp.getConfirmDialog(context, "申请完成", message, leftStr, rightStr, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                                window.Dismiss();
                            }
                        });
                    }
                });


                viewHolder.ideaContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        int length = s.length();
                        // Fires only when the length equals exactly 200. The toast shows as the
                        // text reaches that size, not on each change past it.
                        if (length == 200) {
                            ShowToast("超出字数限制");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Sets alpha back to 1 and clears FLAG_DIM_BEHIND, reversing the 0.3 alpha
                        // and the flag set in showPopupBottom. Without this the page would stay
                        // dimmed after the popup closes.
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;//调节透明度
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                        getWindow().setAttributes(params);
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
    }

    /**
     * Holds the popup's views. The constructor binds them with ButterKnife against the popup
     * content view, so the holder can only be built once that view exists.
     */
    public class ViewHolder {
        @Bind(R.id.ll_root)
        LinearLayout llRoot;
        @Bind(R.id.idea_content)
        EditText ideaContent;
        @Bind(R.id.btn_cancel)
        Button btnCancel;
        @Bind(R.id.bt_post)
        Button btPost;
        @Bind(R.id.ll_all)
        LinearLayout llAll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 居中弹出申请窗口，并调暗当前页面
     */
    public void showPopupBottom(View parent, final Context context) {
        // A new popup is built on each call rather than the previous one being reused.
        initPopup(context);
        window.setMoudle();
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to 30% opacity while the popup is up. The dismiss listener from
        // initWindow sets it back to 1.
        params.alpha = 0.3f;//透明度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        getWindow().setAttributes(params);
    }

    /**
     * The last project detail loaded by getData. It is null until the first success, and the
     * ll_user click reads it to pick the chat partner.
     */
    private InvestDetailBean bean;

    /**
     * Reloads the project header and the first page of evaluations. On success the parsed bean
     * updates the adapter header and replaces mList. It also sets the apply and user rows, stores
     * the publisher through UserDao, and shows the publisher's avatar and name.
     */
    public void getData(String refresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the refresh indicator is always
                // stopped, one second later.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.onComplete();
                    }
                }, 1 * 1000);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppContext.createGson();
                bean = gson.fromJson(responseString, getType());

                mAdapter.setHeaderData(bean);
                List<EvaluateBean> assess = bean.getAssess();
                handleData(assess, true);

                String user_identity = bean.getUser_identity();
                String is_apply = bean.getIs_apply();
                setidentity(user_identity, is_apply);

                String nickname = bean.getNickname();
                String avatar = bean.getAvatar();
                String userid = bean.getUserid();

                userDao.saveOrUpdateContact(userid, nickname, avatar);

                ImageLoaderUtil.SetImaForNetCril(avatar, userIcon);
                userName.setText("发布者  " + nickname);
            }
        };

        CyneZoNet.ProjectDetail(project_id, handler);
    }

    /**
     * Requests the evaluations after assess_id and appends them. A null parse result shows the
     * no-more toast here, and an empty list gets the same toast through handleData.
     */
    public void MoreData(String assess_id) {
        CyneZoNet.ProjectDetailListMore(project_id, assess_id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Gson gson = AppContext.createGson();
                List<EvaluateBean> mListBean = gson.fromJson(responseString, getMoreType());

                if (mListBean != null) {
                    handleData(mListBean, false);
                } else {
                    ShowToast("没有更多了");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Identity "0" hides both rows. For any other identity only is_apply matters: "1" shows the
     * user row and hides the apply row, and any other value does the reverse. For example,
     * identity "2" with is_apply "0" shows the apply row. Both strings must be non-null, since
     * equals is called on them.
     */
    private void setidentity(String user_identity, String is_apply) {
        if (user_identity.equals("0")) {
            llApply.setVisibility(View.GONE);
            llUser.setVisibility(View.GONE);
        } else {
            if (user_identity.equals("1")) {
                if (is_apply.equals("1")) {//申请通过
                    llApply.setVisibility(View.GONE);
                    llUser.setVisibility(View.VISIBLE);
                } else {
                    llApply.setVisibility(View.VISIBLE);
                    llUser.setVisibility(View.GONE);
                }
            } else if (user_identity.equals("2")) {
                if (is_apply.equals("1")) {//申请通过
                    llApply.setVisibility(View.GONE);
                    llUser.setVisibility(View.VISIBLE);
                } else {
                    llApply.setVisibility(View.VISIBLE);
                    llUser.setVisibility(View.GONE);
                }
            } else if (user_identity.equals("3")) {
                if (is_apply.equals("1")) {//申请通过
                    llApply.setVisibility(View.GONE);
                    llUser.setVisibility(View.VISIBLE);
                } else {
                    llApply.setVisibility(View.VISIBLE);
                    llUser.setVisibility(View.GONE);
                }
            } else {
                if (is_apply.equals("1")) {//申请通过
                    llApply.setVisibility(View.GONE);
                    llUser.setVisibility(View.VISIBLE);
                } else {
                    llApply.setVisibility(View.VISIBLE);
                    llUser.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * With isrefesh true the list is replaced, even by an empty page. When appending, an empty
     * page shows the no-more toast and leaves the list and the adapter untouched.
     */
    private void handleData(List<EvaluateBean> mListBean, boolean isrefesh) {
        if (isrefesh) {
            mList.clear();
            mList.addAll(mListBean);
            mAdapter.notifyDataSetChanged();
        } else {
            if (mListBean.size() == 0) {
                ShowToast("没有更多了");
            } else {
                mList.addAll(mListBean);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void OnBpClick(InvestDetailBean bean2) {
        String is_apply = bean2.getIs_apply();
        if (bean2.getUser_identity().equals("0")) {
            List<ClassRoomLectureBean> bp_info = bean2.getBp_info();
            if (bp_info.size() > 0) {
                ClassRoomLectureBean classRoomLectureBean = bp_info.get(0);
                classRoomLectureBean.setProBp(true);
                InvestClassRoomPastActivity.goInto(this, classRoomLectureBean);
            }
        } else {
            if (is_apply.equals("1")) {
                List<ClassRoomLectureBean> bp_info = bean2.getBp_info();
                if (bp_info.size() > 0) {
                    ClassRoomLectureBean classRoomLectureBean = bp_info.get(0);
                    classRoomLectureBean.setProBp(true);
                    InvestClassRoomPastActivity.goInto(this, classRoomLectureBean);
                }
            } else {
                showApplyDialog();
            }
        }
    }

    @Override
    public void OnBpFileClick(InvestDetailBean bean2) {
        String is_apply = bean2.getIs_apply();
        String user_identity = bean2.getUser_identity();

        List<FileComBean> file = bean2.getFile();
        final FileComBean fileComBean = file.get(0);

        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions' request emits a single value, which is true only when every listed
        // permission is granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            if (user_identity.equals("0")) {
                                FileDownOpenUtil.getInstance().OpenPptInvest(InvestProDetailActivity.this, fileComBean, fileComBean.getUrl());
                            } else {
                                if (is_apply.equals("1")) {
                                    FileDownOpenUtil.getInstance().OpenPptInvest(InvestProDetailActivity.this, fileComBean, fileComBean.getUrl());
                                } else {
                                    showApplyDialog();
                                }
                            }
                        } else {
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
    public void OnWriteGrayClick(InvestDetailBean bean2) {
        //弹框提示需要先申请
        showApplyDialog();
    }

    /**
     * The anonymous TypeToken subclass keeps the full type for Gson. This matters for getMoreType,
     * since List<EvaluateBean> would otherwise lose its element type to erasure.
     */
    private Type getType() {
        Type type = new TypeToken<InvestDetailBean>() {
        }.getType();
        return type;
    }

    private Type getMoreType() {
        Type type = new TypeToken<List<EvaluateBean>>() {
        }.getType();
        return type;
    }

}
