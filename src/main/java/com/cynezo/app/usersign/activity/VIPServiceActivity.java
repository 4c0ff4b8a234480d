/*
 * Shows the user's membership page. One request fetches avatar, nickname, notice count, status,
 * member type and two URLs, and parseData turns them into visible panels, labels, icons and
 * colors. initView must run before the response arrives, because the success callback fills the
 * adapter it creates. Tapping apply opens a selection dialog with the stored URLs and sets
 * needRefresh, so onResume reloads once when the user returns. isVip, set only for status "2",
 * gates opening the notice list.
 */
package com.cynezo.app.usersign.activity;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.adapter.VipServiceAdapter;
import com.cynezo.app.newui.base.BaseTitleBarActivity;
import com.cynezo.app.usersign.bean.VipServiceBean;
import com.cynezo.app.util.CommonDialogHelper;
import com.cynezo.app.util.ImageLoaderUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class VIPServiceActivity extends BaseTitleBarActivity {
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_vip_title)
    TextView tvVipTitle;
    @Bind(R.id.iv_bg_bottom)
    ImageView ivBgBottom;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_vip_bg)
    LinearLayout llVipBg;
    @Bind(R.id.tv_vip_name)
    TextView tvVipName;
    @Bind(R.id.iv_vip_logo)
    ImageView ivVipLogo;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.cl_apply)
    ConstraintLayout clApply;
    @Bind(R.id.tv_message_number)
    TextView tvMessageNumber;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    /**
     * Created in initView and given the whole response bean on each successful load.
     */
    private VipServiceAdapter adapter;
    /**
     * Only parseData assigns it, and only to true for status "2". Nothing here resets it, so it
     * stays true for the life of the activity.
     */
    private boolean isVip = false;
    /**
     * Set by an apply tap and consumed by onResume, so each tap causes at most one reload.
     */
    private boolean needRefresh=false;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_service_layout;
    }

    @Override
    protected void initData() {
        // On failure, only a toast appears and the screen keeps whatever it already showed.
        CyneZoNet.getVipServiceInfo(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(mContext, "会员信息加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // fastjson maps the body onto VipServiceBean. The two URLs are kept for the apply
                // dialog, and the list is redrawn only after the adapter has received the new
                // bean.
                VipServiceBean vipServiceBean = JSON.parseObject(s, VipServiceBean.class);
                hy_url = vipServiceBean.getHy_url();
                it_url = vipServiceBean.getIt_url();

                String avatar = vipServiceBean.getAvatar();
                ImageLoaderUtil.SetImaForNetCril(avatar, ivAvatar);
                tvName.setText(vipServiceBean.getNickname());
                parseData(vipServiceBean);
                adapter.setVipServiceBean(vipServiceBean);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Updates the notice badge first, then switches on the status string. A null status throws
     * NullPointerException, because Java's String switch calls hashCode on it.
     */
    private void parseData(VipServiceBean vipServiceBean) {

        String noitce_num = vipServiceBean.getNoitce_num();
        // Empty or "0" hides the badge. Any other text, for example "12", is shown exactly as
        // received.
        if (TextUtils.isEmpty(noitce_num) || "0".equals(noitce_num)) {
            tvMessageNumber.setVisibility(View.GONE);
        } else {
            tvMessageNumber.setText(noitce_num);
            tvMessageNumber.setVisibility(View.VISIBLE);
        }
        switch (vipServiceBean.getStatus()) {
            // Status "0" shows the apply panel and hides the membership banner.
            case "0":
                tvVipTitle.setText("会员服务");
                clApply.setVisibility(View.VISIBLE);
                llVipBg.setVisibility(View.GONE);
                break;
            // Status "1" shows the banner with the pending text and no tier logo, and hides the
            // apply panel.
            case "1":
                tvVipTitle.setText("会员服务");
                tvVipName.setText("正在申请中");
                ivVipLogo.setVisibility(View.GONE);
                clApply.setVisibility(View.GONE);
                llVipBg.setVisibility(View.VISIBLE);

                break;
            case "2":
                isVip = true;
                clApply.setVisibility(View.GONE);
                llVipBg.setVisibility(View.VISIBLE);

                // Fallback label. A member_type outside 1 to 6 keeps this label and leaves the
                // logo image, logo visibility and text color as they were.
                String lv = "普通会员";
                int member_type = vipServiceBean.getMember_type();
                // Types pair up by tier: 1 and 4, 2 and 5, 3 and 6. For example, 5 gets the silver
                // icon, the silver color and the silver label, and the switch below gives it the
                // title used for 4 to 6.
                switch (member_type) {
                    case 1:
                    case 4:
                        ivVipLogo.setImageResource(R.drawable.ico_gold);
                        ivVipLogo.setVisibility(View.VISIBLE);
                        tvVipName.setTextColor(Color.parseColor("#D5915D"));
                        lv = "普通会员";
                        break;
                    case 2:
                    case 5:
                        ivVipLogo.setVisibility(View.VISIBLE);
                        ivVipLogo.setImageResource(R.drawable.ico_silver);
                        tvVipName.setTextColor(Color.parseColor("#C5CCD5"));
                        lv = "银牌会员";
                        break;
                    case 3:
                    case 6:
                        ivVipLogo.setVisibility(View.VISIBLE);
                        ivVipLogo.setImageResource(R.drawable.ico_gold);
                        tvVipName.setTextColor(Color.parseColor("#D5915D"));
                        lv = "金牌会员";
                        break;
                }
                // The title depends only on whether the type is in 1 to 3 or 4 to 6. Any other
                // value keeps the title the view already had.
                switch (member_type) {
                    case 1:
                    case 2:
                    case 3:
                        tvVipTitle.setText("行业用户企业会员服务");
                        break;
                    case 4:
                    case 5:
                    case 6:
                        tvVipTitle.setText("IT厂商会员服务");
                        break;
                }
                tvVipName.setText(lv);
                break;
            // Any other status hides the tier logo and the banner, and leaves the apply panel's
            // visibility and the title unchanged.
            default:
                ivVipLogo.setVisibility(View.GONE);
                llVipBg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initView() {
        // Hides the base title bar, because this layout has its own back icon and title view, then
        // makes the status bar transparent.
        setHeadVisibility(View.GONE);
        setImmersionBarTransparent();
        // The adapter must exist before initData's success callback calls setVipServiceBean on it.
        adapter = new VipServiceAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    protected void setImmersionBarTransparent() {
        // The status bar is transparent with light icons, and fitsSystemWindows is off, so content
        // is not padded for the status bar. The navigation bar is white with dark icons.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .fullScreen(false)
                .navigationBarColor(R.color.white)   //导航栏颜色
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state held for this activity, after the base class has torn
        // down.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so later resumes without a new apply tap do not
        // reload again.
        if(needRefresh){
            needRefresh=false;
            initData();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_apply, R.id.iv_message, R.id.tv_message_number,R.id.iv_avatar})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. An id with no work in its case, or with no case at
        // all, does nothing.
        switch (view.getId()) {
            case R.id.iv_avatar:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_apply:
                // The flag is set before the dialog opens, so coming back to this screen later
                // reloads the status. hy_url and it_url are still null if initData has not yet
                // succeeded.
                needRefresh=true;
                CommonDialogHelper.getInstance().getSelectVipDialog(mContext,hy_url,it_url);

                break;
            case R.id.iv_message:
                // Opens notices only once a load has reported status "2". For other statuses the
                // tap is ignored.
                if (isVip) {
                    VIpNoticeActivity.goInto(mContext);
                }
                break;
        }
    }

    /**
     * Taken from the last successful response and passed unchanged to the selection dialog.
     */
    private String hy_url;
    private String it_url;

    /**
     * On success, puts the banner into the same pending look that parseData uses for status "1".
     * On failure, the screen stays unchanged.
     */
    private void appyVip() {
        CyneZoNet.applyVipService(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                clApply.setVisibility(View.GONE);
                tvVipName.setText("正在申请中");
                ivVipLogo.setVisibility(View.GONE);
                llVipBg.setVisibility(View.VISIBLE);

            }
        });
    }
}
