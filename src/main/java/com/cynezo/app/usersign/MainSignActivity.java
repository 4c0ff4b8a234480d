/*
 * Shows one day's sign-in state and a list of sign-in rows for the cmy_id passed in the start
 * intent, inside a sliding-up panel over a pull-to-refresh layout. initView reads cmy_id and sets
 * up the panel listener, the list and the shadows, while initData triggers the first load. getData
 * and refreshData both request the list with the saved class id and cmy_id, parse the JSON into
 * SignUserBean, update the status text and share icon, and rebuild the adapter; refreshData then
 * also opens the share screen. The scan buttons request camera permission before opening the scan
 * screen for a result. A static instance field exposes the live activity until onDestroy clears
 * it.
 */
package com.cynezo.app.usersign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.usersign.activity.ShareSignPicActivity;
import com.cynezo.app.usersign.activity.UserSignActivity;
import com.cynezo.app.usersign.adapter.SignUserAdapter;
import com.cynezo.app.usersign.bean.SignSuListBean;
import com.cynezo.app.usersign.bean.SignUserBean;
import com.cynezo.app.usersign.bean.UserDataBean;
import com.cynezo.app.usersign.ui.SlidingUpPanelLayout;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainSignActivity extends BaseActivity {

    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Replaced wholesale by each successful load. It starts empty so the share tap's isEmpty check
     * works before any response arrives.
     */
    private List<SignSuListBean> list = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private String cmy_id;
    private UserDataBean user_data;
    /**
     * Both are compared against "0" and "1" as strings and stay null until the first successful
     * response.
     */
    private String is_sign, set_class;
    private String TAG = this.getClass().getSimpleName();
    @Bind(R.id.rl_tool)
    RelativeLayout rlTool;
    /**
     * Set in getLayoutId and cleared in onDestroy. refreshData is public, so code holding this
     * reference can start a reload that ends on the share screen.
     */
    public static MainSignActivity instance;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.state_sign_tv)
    TextView stateSignTv;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    /**
     * Sent as the "pic" extra to ShareSignPicActivity by both share paths.
     */
    private String share_pic;

    /**
     * The "cmy_id" extra set here is the one initView reads. Starting the activity without it
     * leaves cmy_id null in every request.
     */
    public static void goInto(Context context, String cmy_id) {

        Intent intent = new Intent(context, MainSignActivity.class);
        intent.putExtra("cmy_id", cmy_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The current object is published as instance at the moment the layout id is requested.
        instance = this;
        return R.layout.main_sign_activity;
    }

    @Bind(R.id.iv_scan_tool)
    ImageView ivScanTool;
    @Bind(R.id.rl_draw)
    RelativeLayout rlDraw;
    @Bind(R.id.list)
    RecyclerView recyclerView;
    @Bind(R.id.dragView)
    LinearLayout dragView;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Tags the scan screen's launch so onActivityResult reacts only to that return.
     */
    private static final int REQUEST_CODE = 1;


    @Override
    public void initData() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // Both loaders send cmy_id as a request parameter, so it has to be read before either
        // runs.
        cmy_id = getIntent().getStringExtra("cmy_id");
        toolTitle.setText(StringUtils.getCurrentDataWeek());
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            // Keeps pull-to-refresh from competing with the panel. Refresh is off while the panel
            // is expanded or anchored. In any other state it is on only when the first visible row
            // is position 0. For example, collapsing while row 3 is at the top leaves refresh
            // disabled.
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    swipeLayout.setEnabled(false);
                    ivScanTool.setVisibility(View.VISIBLE);
                } else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    // An anchored panel is pushed on to fully expanded, so anchored is only a
                    // passing state. The EXPANDED change that follows is what shows the toolbar
                    // scan icon.
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    swipeLayout.setEnabled(false);

                } else {
                    // layoutManager is assigned further down in initView, after this listener is
                    // registered, so it must be set before any state change arrives.
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        swipeLayout.setEnabled(true);
                    } else {
                        swipeLayout.setEnabled(false);
                    }
                    ivScanTool.setVisibility(View.GONE);
                }
            }
        });

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeLayout.setColorSchemeResources(
                R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        //刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through getData rather than refreshData, so it updates this
                // screen without opening the share page. The spinner stops in the handler's
                // onFinish.
                getData();

            }
        });

        // The direction ints go straight to CrazyShadow's setDirection; the last argument is the
        // corner radius in dp.
        ViewSetShadow(512, rlDraw, 10);
        ViewSetShadow(8, rlTool, 2);
        ViewSetShadow(2048, recyclerView, 2);
    }

    /**
     * Wraps mView in a CrazyShadow container with a 3dp shadow radius and an sp-dp corner radius,
     * both converted to pixels by DensityUtil. The shadow colour comes from the common_driver
     * colour resource.
     */
    public void ViewSetShadow(int direction, View mView, int sp) {
        new CrazyShadow.Builder()
                .setContext(this)
                .setDirection(direction)//设置阴影方向
                .setShadowRadius(DensityUtil.dip2px(MainSignActivity.this, 3))//设置阴影半径
                .setCorner(DensityUtil.dip2px(MainSignActivity.this, sp))   //设置圆角半径
                .setBaseShadowColor(getResources().getColor(R.color.common_driver)) //阴影颜色
                .setImpl("wrapper") //使用一个容器作为装饰
                .action(mView);

    }


    /**
     * Back first collapses an expanded or anchored panel. Only a panel in any other state, or an
     * unbound one, lets the activity handle back as usual.
     */
    @Override
    public void onBackPressed() {
        if (mLayout != null &&
                (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ||
                        mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the class id saved through SpUtils, or an empty string if none is saved, together with
     * cmy_id. On success it sets all five state fields from the response and replaces the adapter.
     */
    private void getData() {
        CyneZoNet.SignUserListInfos(SpUtils.getString(MainSignActivity.this, SpUtils.CLASSID, ""), cmy_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the body only goes to ErrorBeanUtil; the list and status views keep
                // their previous contents.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the spinner stops either way.
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A response missing set_class or is_sign throws at equals. The exception is
                // caught and printed below, so fields already assigned keep their new values while
                // the views stay as they were.
                try {
                    SignUserBean SignBean = AppContext.createGson().fromJson(responseString,
                            MainSignActivity.this.getType());
                    list = SignBean.getList();
                    user_data = SignBean.getUser_data();
                    is_sign = SignBean.getIs_sign();
                    set_class = SignBean.getSet_class();
                    share_pic = SignBean.getShare_pic();
                    // When set_class is "0", the no-class text is shown and the share icon is left
                    // unchanged. Otherwise, is_sign "0" shows the not-signed text with the off
                    // icon, and any other is_sign shows the signed text with the on icon. For
                    // example, set_class "2" with is_sign "1" gives signed.
                    if (set_class.equals("0")) {
                        stateSignTv.setText("今日无课");
                        stateSignTv.setTextColor(Color.parseColor("#9ca0b5"));
                    } else {
                        if (is_sign.equals("0")) {
                            stateSignTv.setText("未签到");
                            stateSignTv.setTextColor(Color.parseColor("#9ca0b5"));
                            ivShare.setBackgroundResource(R.drawable.share_register_off_2x);
                        } else {
                            stateSignTv.setText("已签到");
                            stateSignTv.setTextColor(Color.parseColor("#0096ff"));
                            ivShare.setBackgroundResource(R.drawable.share_register_on_2x);
                        }
                    }

                    // Each successful load builds a fresh adapter over the new list and user_data
                    // and sets it in place of the previous one.
                    SignUserAdapter userAdapter = new SignUserAdapter(MainSignActivity.this, list, user_data);
                    recyclerView.setAdapter(userAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gives Gson the SignUserBean type through an anonymous TypeToken subclass; both loaders parse
     * with it.
     */
    private Type getType() {
        return new TypeToken<SignUserBean>() {
        }.getType();
    }


    /**
     * Makes the same request and view updates as getData, then opens ShareSignPicActivity with the
     * first row's unit name, share_pic, and the user's avatar and nickname.
     */
    public void refreshData() {
        CyneZoNet.SignUserListInfos(SpUtils.getString(MainSignActivity.this, SpUtils.CLASSID, ""), cmy_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    SignUserBean SignBean = AppContext.createGson().fromJson(responseString,
                            MainSignActivity.this.getType());
                    list = SignBean.getList();
                    user_data = SignBean.getUser_data();
                    is_sign = SignBean.getIs_sign();
                    set_class = SignBean.getSet_class();
                    share_pic = SignBean.getShare_pic();
                    if (set_class.equals("0")) {
                        stateSignTv.setText("今日无课");
                        stateSignTv.setTextColor(Color.parseColor("#9ca0b5"));
                    } else {
                        if (is_sign.equals("0")) {
                            stateSignTv.setText("未签到");
                            stateSignTv.setTextColor(Color.parseColor("#9ca0b5"));
                            ivShare.setBackgroundResource(R.drawable.share_register_off_2x);
                        } else {
                            stateSignTv.setText("已签到");
                            stateSignTv.setTextColor(Color.parseColor("#0096ff"));
                            ivShare.setBackgroundResource(R.drawable.share_register_on_2x);
                        }
                    }

                    SignUserAdapter userAdapter = new SignUserAdapter(MainSignActivity.this, list, user_data);
                    recyclerView.setAdapter(userAdapter);

                    // If the returned list is empty, list.get(0) throws and the catch below
                    // absorbs it. The views above are already updated, but the share screen does
                    // not open.
                    Intent intent = new Intent(MainSignActivity.this, ShareSignPicActivity.class);
                    intent.putExtra("unit", list.get(0).getUnit_name());
                    intent.putExtra("pic", share_pic);
                    intent.putExtra("avater", user_data.getAvatar());
                    intent.putExtra("nickname", user_data.getNickname());
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.tool_back, R.id.iv_scan_tool, R.id.iv_share, R.id.iv_scan})
    public void onViewClicked(View view) {
        // Both scan icons share one case, and the back button just finishes the activity.
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.iv_scan_tool:
            case R.id.iv_scan:
                // RxPermissions asks for CAMERA and emits one boolean. True opens UserSignActivity
                // with cmy_id for a result tagged REQUEST_CODE, and false shows a centred toast.
                // Errors and completion are ignored.
                new RxPermissions(this).request(Manifest.permission.CAMERA)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = new Intent(MainSignActivity.this, UserSignActivity.class);
                                    intent.putExtra("cmy_id", cmy_id);
                                    startActivityForResult(intent, REQUEST_CODE);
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
                break;
            case R.id.iv_share:
                // Share acts only when is_sign is exactly "1" and the list has a row. A null
                // is_sign before the first load, any other value, or an empty list does nothing.
                if ("1".equals(is_sign) && !list.isEmpty()) {
                    // Connectivity is checked at tap time. With no connection a toast is shown
                    // instead, and the extras match the ones refreshData sends.
                    if (NetUtil.checkNet(this)) {
                        Intent intent = new Intent(this, ShareSignPicActivity.class);
                        intent.putExtra("unit", list.get(0).getUnit_name());
                        intent.putExtra("pic", share_pic);
                        intent.putExtra("avater", user_data.getAvatar());
                        intent.putExtra("nickname", user_data.getNickname());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(this, "当前网络不可用,请检查网络连接");
                    }
                }
                break;
        }
    }

    /**
     * A null intent or missing extras return early. Of the result_type values, only 2 gives
     * visible feedback, a scan-failed toast. The result code itself is never checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // getInt returns 0 when the key is absent, so a bundle without result_type passes both
            // branches.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showToast(this, "扫描失败");

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops it from keeping the destroyed activity reachable.
        instance = null;
    }


}
