/*
 * Reads the extras in initData. Its two buttons either open the payment page or just close the
 * dialog.
 */
package com.cynezo.app.newui.activity;

import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;

/**
 * 认证课程专题的购买确认（对话框样式）：显示专题名、总价（含认证）与专题价，“去购买”打开 H5 支付页。
 * 取 total_prices、pay_prices、h5_url_pays、titles。
 */
public class IsauthenticationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initData; the pay button uses it.
     */
    private String h5UrlPay;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_isauthentication;
    }

    @Override
    public void initView() {
        findViewById(R.id.isauth_cancel).setOnClickListener(this);
        findViewById(R.id.isauth_pay).setOnClickListener(this);
    }

    /**
     * Prices are shown as passed: total_prices 199 gives 总价 ￥199, and a missing extra shows as
     * null.
     */
    @Override
    public void initData() {
        title = getIntent().getStringExtra("titles");
        h5UrlPay = getIntent().getStringExtra("h5_url_pays");
        ((TextView) findViewById(R.id.isauth_title)).setText(title);
        ((TextView) findViewById(R.id.isauth_total_price)).setText("总价 ￥" + getIntent().getStringExtra("total_prices"));
        ((TextView) findViewById(R.id.isauth_pay_price)).setText("专题价 ￥" + getIntent().getStringExtra("pay_prices"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.isauth_pay:
                // The payment page opens with the title and no share button. This dialog then
                // closes so it is not left behind the page.
                CommonWebActivity.goInto(this, title, h5UrlPay, true, false);
                finish();
                break;
            case R.id.isauth_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
