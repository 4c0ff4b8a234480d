/*
 * Shows an evaluation from the evaluator's side: the avatar, nickname and two profile fields of
 * the user attached to the bean, plus the rank, score band, three content texts and time of the
 * evaluation. goInto and initData share the "bean" intent key. initData also pulls user_info out
 * of the bean, and onViewClicked later uses it to open that user's page when the avatar is tapped.
 */
package com.cynezo.app.invest.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.invest.bean.EvaluateBean;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;

public class EvaluateDetailProActivity extends BaseActivity {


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
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.tv_title_1)
    TextView tvTitle1;
    @Bind(R.id.tv_desc_1)
    TextView tvDesc1;
    @Bind(R.id.tv_title_2)
    TextView tvTitle2;
    @Bind(R.id.tv_desc_2)
    TextView tvDesc2;
    @Bind(R.id.tv_title_3)
    TextView tvTitle3;
    @Bind(R.id.tv_desc_3)
    TextView tvDesc3;
    @Bind(R.id.tv_time)
    TextView tvTime;

    private EvaluateBean bean;
    /**
     * Taken from bean in initData, and it holds the ids that the avatar click passes on.
     */
    private UserBean user_info;

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        // Requires a non-null bean that also carries non-null user info; if either is missing, the
        // following lines throw NullPointerException.
        bean = (EvaluateBean) getIntent().getSerializableExtra("bean");
        user_info = bean.getUser_info();


        // Loads the avatar with SetImaForNetCril, not the SetImaForNetCrilTen call that
        // EvaluateDetailActivity uses for its logo.
        ImageLoaderUtil.SetImaForNetCril(user_info.getAvatar(), ivLogo);
        tvTitle.setText(user_info.getNickname());
        // tvDesc receives getGs() and getZy() put together with nothing between them.
        tvDesc.setText(user_info.getGs() + user_info.getZy());

        String rank = bean.getRank();
        tvType.setText(rank + "级");
        // For rank "C", tvType shows "C级" and tvPoint shows "60-70分".
        tvPoint.setText(getPoint(rank));
        tvDesc1.setText(bean.getContent_a());
        tvDesc2.setText(bean.getContent_b());
        tvDesc3.setText(bean.getContent_c());
        tvTime.setText(StringUtils.convertTimeNoYEARStyle(bean.getAdd_time()));


    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_detail_view_pro;
    }


    @OnClick({R.id.base_back, R.id.iv_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.iv_logo:
                // bean is assigned only in initData, so a tap before that has run returns without
                // navigating.
                if (bean == null) {
                    return;
                }
                // Opens the evaluator's page with the userid and groupid from the user_info
                // captured in initData.
                UIHelper.goIntoOtherCenter(this, user_info.getUserid(), user_info.getGroupid());
                break;
        }
    }

    /**
     * The bean must hold the user info that initData reads, or the screen fails on its first
     * getter.
     */
    public static void goInto(Context context, EvaluateBean bean) {
        Intent intent = new Intent(context, EvaluateDetailProActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * Same mapping as EvaluateDetailActivity.getPoint: exact, case-sensitive letters A–F, the
     * empty string for anything else, and NullPointerException for a null rank.
     */
    public String getPoint(String type) {
        String point = "";
        switch (type) {
            case "A":
                point = "80-100分";
                break;
            case "B":
                point = "70-80分";
                break;
            case "C":
                point = "60-70分";
                break;
            case "D":
                point = "50-60分";
                break;
            case "E":
                point = "30-50分";
                break;
            case "F":
                point = "0-30分";
                break;
        }
        return point;
    }
}
