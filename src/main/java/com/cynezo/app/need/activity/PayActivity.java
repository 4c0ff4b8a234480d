/*
 * Shows the first course of the passed ShopDetailBean with its price, keeps the two payment check
 * boxes mutually exclusive, and sends either an Alipay or a WeChat Pay order request through
 * CyneZoNet when the pay button is tapped. Both kinds of request share one response handler.
 * initView reads the extras, and it must run before any click, since pay uses id and
 * courseInfoBean. The pay button is disabled while a request is pending, either result enables it
 * again, and success closes the screen.
 */
package com.cynezo.app.need.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Mobile payment of a course, reached from PaySheetPop with the extras "id" (the course id) and
 * "bean" (its ShopDetailBean). The user picks Alipay or WeChat Pay and the order is placed with
 * the server. The course is not unlocked here: the course page reloads when it comes back to the
 * front and opens the course only when the server reports it bought.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    private CheckBox cbAliPay;
    private CheckBox cbWechatPay;
    private Button btPay;
    private String id;
    /**
     * The first entry of the bean's course_info list. Its name and thumbnail are shown, and its
     * price and name go into the Alipay request.
     */
    private CourseInfoBean courseInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.pay_activity_view;
    }

    @Override
    public void initView() {
        ImageView baseBack = (ImageView) findViewById(R.id.base_back);
        TextView baseTitle = (TextView) findViewById(R.id.base_title);
        ImageView ivCourse = (ImageView) findViewById(R.id.iv_course);
        TextView tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        TextView tvCoursePrice = (TextView) findViewById(R.id.tv_course_price);
        LinearLayout llAliPay = (LinearLayout) findViewById(R.id.ll_ali_pay);
        LinearLayout llWechatPay = (LinearLayout) findViewById(R.id.ll_wechat_pay);
        cbAliPay = (CheckBox) findViewById(R.id.cb_ali_pay);
        cbWechatPay = (CheckBox) findViewById(R.id.cb_wechat_pay);
        btPay = (Button) findViewById(R.id.bt_pay);

        baseTitle.setText("支付");
        id = getIntent().getStringExtra("id");
        // The "bean" extra must be present and must hold at least one course_info entry. Only the
        // first entry is shown and paid for.
        ShopDetailBean shopDetailBean = (ShopDetailBean) getIntent().getSerializableExtra("bean");
        courseInfoBean = shopDetailBean.getCourse_info().get(0);
        tvCourseName.setText(courseInfoBean.getCourse_name());
        // The price text is shown as sent with ¥ in front, so "99" becomes ¥99.
        tvCoursePrice.setText("¥" + courseInfoBean.getPrice());
        ImageLoaderUtil.SetImaForNet(courseInfoBean.getCourse_thumb(), ivCourse);

        baseBack.setOnClickListener(this);
        llAliPay.setOnClickListener(this);
        llWechatPay.setOnClickListener(this);
        btPay.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            // The two rows act as one radio group.
            case R.id.ll_ali_pay:
                cbWechatPay.setChecked(false);
                cbAliPay.setChecked(true);
                break;
            case R.id.ll_wechat_pay:
                cbAliPay.setChecked(false);
                cbWechatPay.setChecked(true);
                break;
            case R.id.bt_pay:
                pay();
                break;
        }
    }

    private void pay() {
        // Success here means only that the server accepted the order, which is why the toast says
        // the course opens once payment is complete.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                btPay.setEnabled(true);
                ShowToast("订单已提交，支付完成后即可学习该课程");
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                btPay.setEnabled(true);
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        };
        // Alipay is checked first, so it wins if both boxes are ever checked. With neither
        // checked, a prompt is shown and nothing is sent.
        if (cbAliPay.isChecked()) {
            // Disabled before sending, so a second tap cannot place another order while the first
            // one is pending.
            btPay.setEnabled(false);
            CyneZoNet.AliPay(id, courseInfoBean.getPrice(), courseInfoBean.getCourse_name(), handler);
        } else if (cbWechatPay.isChecked()) {
            btPay.setEnabled(false);
            // The WeChat Pay request carries only the course id. The price and name are not
            // passed.
            CyneZoNet.WechatPay(id, handler);
        } else {
            ShowToast("请选择支付方式");
        }
    }
}
