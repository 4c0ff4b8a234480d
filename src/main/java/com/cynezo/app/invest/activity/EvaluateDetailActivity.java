/*
 * Shows one evaluation passed in through the start intent: logo, title, info, the rank letter with
 * its score band, three content texts and a formatted time. goInto stores the bean under the
 * "bean" key and initData reads it back from that key, so both must use the same key. Of the
 * clicks it handles, only back does anything, and it closes the screen.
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
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

public class EvaluateDetailActivity extends BaseActivity {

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

    /**
     * Assigned only in initData from the intent extra and null until then.
     */
    private EvaluateBean bean;


    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        // The cast and every getter below assume the intent carries a non-null EvaluateBean under
        // "bean", as goInto supplies; without it the first getter throws NullPointerException.
        bean = (EvaluateBean) getIntent().getSerializableExtra("bean");
        ImageLoaderUtil.SetImaForNetCrilTen(bean.getLogo(), ivLogo);
        tvTitle.setText(bean.getTitle());
        tvDesc.setText(bean.getInfo());

        // The rank feeds two views: for rank "B", tvType shows "B级" and getPoint returns "70-80分"
        // for tvPoint.
        String rank = bean.getRank();
        tvType.setText(rank + "级");
        tvPoint.setText(getPoint(rank));
        tvDesc1.setText(bean.getContent_a());
        tvDesc2.setText(bean.getContent_b());
        tvDesc3.setText(bean.getContent_c());
        // The raw add time is formatted by StringUtils.convertTimeNoYEARStyle before display
        // rather than shown as stored.
        tvTime.setText(StringUtils.convertTimeNoYEARStyle(bean.getAdd_time()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_detail_view;
    }


    @OnClick({R.id.base_back, R.id.iv_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.iv_logo:

                break;
        }
    }

    /**
     * Pairs with initData, which reads the same "bean" key, so starting this activity any other
     * way leaves bean missing.
     */
    public static void goInto(Context context, EvaluateBean bean) {
        Intent intent = new Intent(context, EvaluateDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * Maps a rank letter to its score band. Matching is exact and case-sensitive, so "a" or any
     * letter outside A–F returns the empty string, and a null type throws NullPointerException
     * because a switch on a String dereferences it.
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
