/*
 * Shows the service landing screen for the signed-in user. It greets the user with the avatar and
 * nickname read from shared preferences, and offers buttons to go back, open a dialog, share a
 * card, apply to provide service or open the application list. initData requests the service entry
 * and keeps the parsed NewServiceBean in bean. The avatar dialog and the share action both read
 * that field and do nothing until a request has succeeded. The view fields are filled from the
 * layout through the @Bind annotations.
 */
package com.cynezo.app.newservice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.User;
import com.cynezo.app.company.ApplyListActivity;
import com.cynezo.app.company.ServiceApplyActivity;
import com.cynezo.app.company.bean.NewServiceBean;
import com.cynezo.app.company.util.MyDialogHelper;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class NoServiceActivity extends BaseSwipeActivity {


    @Bind(R.id.service_com_back)
    ImageView serviceComBack;
    @Bind(R.id.iv_ava)
    ImageView ivAva;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.iv_confirm)
    ImageView ivConfirm;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.rl_all)
    RelativeLayout rlAll;

    /**
     * Null until the first successful service entry response. It is replaced on every success and
     * left as it was on failure.
     */
    private NewServiceBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.no_service_view;
    }

    @Override
    public void initData() {
        getData(true, "0");
    }

    @Override
    public void initView() {
        ZhuGeUtil.getmInstance().addEvent("查看我的服务首页");
        // The avatar value goes to the image loader only when it is non-empty; an empty preference
        // leaves ivAva untouched.
        String uuid = SpUtils.getString(this, SpUtils.USER_RUN_AVATAR, "");
        if (!TextUtils.isEmpty(uuid)) {
            ImageLoaderUtil.SetImaForNetCril(uuid, ivAva);
        }
        String name = SpUtils.getString(this, SpUtils.USER_RUN_NICKNAME, "");
        if (!TextUtils.isEmpty(name)) {
            // The greeting is set only when a nickname is stored; otherwise tvName keeps the text
            // the layout gives it.
            tvName.setText("您好  " + name + "老师");
        }
    }

    private void getData(final boolean isRefresh, String id) {
        CyneZoApi.getServiceEntry(new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure only shows a toast, so bean keeps its previous value, which may still
                // be null.
                Toast.makeText(NoServiceActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<NewServiceBean>() {
                }.getType();
                // The TypeToken gives Gson the target type for the whole body, and the result
                // overwrites bean, which the avatar and share clicks read.
                bean = AppContext.createGson().fromJson(responseString, type);
            }
        });
    }


    @OnClick({R.id.service_com_back, R.id.iv_ava, R.id.tv_share, R.id.iv_confirm, R.id.tv_apply})
    public void onViewClicked(View view) {
        // One Intent is created up front and given a target class only in the two branches that
        // start another activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.service_com_back:
                finish();
                break;
            case R.id.iv_ava:
                if (bean != null) {
                    MyDialogHelper.getInstance().getCompanyDialog(this, bean);
                }
                break;
            case R.id.tv_share:
                setShare();
                break;
            case R.id.iv_confirm:
                ZhuGeUtil.getmInstance().addEvent("申请提供顾问服务");
                intent.setClass(this, ServiceApplyActivity.class);
                this.startActivity(intent);
                break;
            case R.id.tv_apply:
                intent.setClass(this, ApplyListActivity.class);
                this.startActivity(intent);
                break;
        }
    }

    private void setShare() {
        ZhuGeUtil.getmInstance().addEvent("分享我的顾问名片");
        // The share description comes from the "introduction" preference and defaults to an empty
        // string when it is not set.
        String infors = SpUtils.getString(this, "introduction", "");
        // Sharing needs a loaded bean with at least one user entry. The first entry supplies the
        // user id for the link, the nickname, the avatar and the parts of the title.
        if (bean != null && bean.getUser_data() != null && !bean.getUser_data().isEmpty()) {
            User beans = bean.getUser_data().get(0);
            String url = "http://www.portal.example/index.php?m=service&c=index&a=share_card&userid=" + beans.getUserid();
            String content = beans.getNickname();
            String title = "顾问库|" + beans.getGs() + beans.getZy() + content + "加入CIO时代顾问专家库成员";
            String ava = beans.getAvatar();
            // Two analytics events with the same name record the content type and the built title
            // as separate properties.
            ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "活动");
            ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);
            ShareSheetPop.goInto(this, "", title, ava,
                    url, infors, "", false);
        }
    }

}
