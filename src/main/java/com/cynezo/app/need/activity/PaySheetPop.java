/*
 * Shows a sheet-style activity where the user picks one of three payment methods for a course and
 * then moves on to the matching payment step. After binding views, initView reads the shop detail
 * and id from the launching intent and requests the available methods; the parsed response, kept
 * in bean, decides which rows are visible. onViewClicked keeps at most one box checked and, on
 * next, forwards the same extras to PayActivity or UseCouponActivity, or confirms a points payment
 * in a dialog before pointToPay sends it.
 */
package com.cynezo.app.need.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.bean.ChoicePayBean;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.PayWaysBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class PaySheetPop extends Activity {

    @Bind(R.id.pay_price)
    TextView payPrice;
    @Bind(R.id.pay_desc)
    TextView payDesc;
    @Bind(R.id.mobile_check)
    CheckBox mobileCheck;
    @Bind(R.id.mobile_pay)
    LinearLayout mobilePay;
    @Bind(R.id.point_price)
    TextView pointPrice;
    @Bind(R.id.point_desc)
    TextView pointDesc;
    @Bind(R.id.point_check)
    CheckBox pointCheck;
    @Bind(R.id.point_pay)
    LinearLayout pointPay;
    @Bind(R.id.card_price)
    TextView cardPrice;
    @Bind(R.id.card_desc)
    TextView cardDesc;
    @Bind(R.id.card_check)
    CheckBox cardCheck;
    @Bind(R.id.card_pay)
    LinearLayout cardPay;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.bt_next)
    TextView btNext;
    @Bind(R.id.cancel)
    View cancel;
    private ShopDetailBean shopDetailBean;
    /**
     * Payment options from the server; null until the PayWays request succeeds, which the point
     * and card branches check before reading it.
     */
    private ChoicePayBean bean;
    /**
     * Courses of the passed shop detail; the points flow reads only the first entry, so it must
     * hold at least one.
     */
    private List<CourseInfoBean> course_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The window spans the screen width but is only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding has to come before initView, because the PayWays callback writes into these
        // views through setPayWays.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public int getLayoutId() {
        return R.layout.pay_sheet_view;
    }

    public void initView() {
        // The launching intent must carry a ShopDetailBean under "bean"; without it the next line
        // throws a NullPointerException.
        shopDetailBean = (ShopDetailBean) getIntent().getSerializableExtra("bean");
        course_info = shopDetailBean.getCourse_info();

        // Asynchronous request; the handler runs after onCreate returns, and a failure leaves the
        // three rows as the layout declares them.
        CyneZoNet.PayWays(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                bean = JSON.parseObject(responseString, ChoicePayBean.class);
                setPayWays(bean);
            }


        });
    }

    /**
     * Each option present in the response shows its row with its title and description; an absent
     * one is set to GONE so it takes no space. For example, a response with only price and ticket
     * hides the point row.
     */
    private void setPayWays(ChoicePayBean bean) {
        PayWaysBean point = bean.getPoint();
        PayWaysBean price = bean.getPrice();
        PayWaysBean ticket = bean.getTicket();

        //        price
        if (price == null) {
            mobilePay.setVisibility(View.GONE);
        } else {
            mobilePay.setVisibility(View.VISIBLE);
            payPrice.setText(price.getTitle());
            payDesc.setText(price.getDesc());
        }
//        point

        if (point == null) {
            pointPay.setVisibility(View.GONE);
        } else {
            pointPay.setVisibility(View.VISIBLE);
            pointPrice.setText(point.getTitle());
            pointDesc.setText(point.getDesc());
        }
//        ticket

        if (ticket == null) {
            cardPay.setVisibility(View.GONE);
        } else {
            cardPay.setVisibility(View.VISIBLE);
            cardPrice.setText(ticket.getTitle());
            cardDesc.setText(ticket.getDesc());
        }
    }

    public void initData() {
    }

    @OnClick({R.id.cancel, R.id.mobile_pay, R.id.point_pay, R.id.card_pay, R.id.btn_cancel, R.id.bt_next})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The rows act as radio buttons that can also be cleared: a tap unchecks the other two
            // and flips its own box, so tapping the checked row again leaves none selected.
            case R.id.mobile_pay:
                pointCheck.setChecked(false);
                cardCheck.setChecked(false);
                mobileCheck.setChecked(!mobileCheck.isChecked());
                break;
            case R.id.point_pay:
                mobileCheck.setChecked(false);
                cardCheck.setChecked(false);
                pointCheck.setChecked(!pointCheck.isChecked());
                break;
            case R.id.card_pay:
                mobileCheck.setChecked(false);
                pointCheck.setChecked(false);
                cardCheck.setChecked(!cardCheck.isChecked());
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            // Next tests the boxes in the order mobile, point, card; with none checked it only
            // shows a toast.
            case R.id.bt_next:
//                在此界面点击确定后跳转到支付界面
                if (mobileCheck.isChecked()) {
                    // The id and shop detail are forwarded unchanged, and this sheet finishes so
                    // going back skips it.
                    intent.setClass(PaySheetPop.this, PayActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("bean", getIntent().getSerializableExtra("bean"));
                    startActivity(intent);
                    finish();
                } else if (pointCheck.isChecked()) {
                    // The response has not arrived yet, so the tap is ignored instead of reading a
                    // null bean.
                    if (bean == null) {
                        break;
                    }
                    //弹框提示确定后开始支付
                    String number = bean.getPoint().getNumber();
                    String pointTitle = bean.getPoint().getTitle();
                    // Takes the title text before the first '积' as an integer, so a title "120积分"
                    // yields 120; the title must contain that character and start with digits, or
                    // substring or parseInt throws.
                    int num = pointTitle.indexOf("积");
                    String priceText = pointTitle.substring(0, num);
                    int kouchu = Integer.parseInt(number);
                    int pointnu = Integer.parseInt(priceText);
                    // Compares the number of the point option with the value from its title:
                    // number "80" against 120 shows the shortage toast, while "150" opens the
                    // confirmation dialog.
                    if (kouchu < pointnu) {
                        Toast.makeText(this, "积分不足", Toast.LENGTH_SHORT).show();
                    } else {
                        showPayDialog();
                    }
                } else if (cardCheck.isChecked()) {
                    if (bean == null) {
                        break;
                    }
                    //当可用卡券等于0的时候
                    String desc = bean.getTicket().getDesc();
                    // Only the first character of the ticket description is read as the count, so
                    // "3 …" gives 3 and opens UseCouponActivity, while "0 …" shows a toast; a
                    // description not starting with a digit throws NumberFormatException.
                    int i = Integer.parseInt(desc.substring(0, 1));
                    if (i == 0) {
                        ToastUtils.showToast(PaySheetPop.this, "没有可用的兑换券！");
                    } else {
                        intent.setClass(PaySheetPop.this, UseCouponActivity.class);
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                        intent.putExtra("bean", getIntent().getSerializableExtra("bean"));
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(PaySheetPop.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    /*
   * 积分支付
   * */
    private void pointToPay() {

        // Pays with the first course's points under its name; a failure keeps the sheet open with
        // a toast, a success records an analytics event, shows a toast and closes the sheet.
        CyneZoNet.PayWaysPoint(getIntent().getStringExtra("id"), course_info.get(0).getPoint(), course_info.get(0).getCourse_name(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(PaySheetPop.this, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                ZhuGeUtil.getmInstance().addEvent("完成购买课程","课程标题",course_info.get(0).getCourse_name());

                Toast.makeText(PaySheetPop.this, "购买成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    //弹框确认积分支付
    private void showPayDialog() {
        // The message shows the first course's point value, not the number from the server
        // options.
        String point = course_info.get(0).getPoint();
        AlertDialog.Builder builder = new AlertDialog.Builder(PaySheetPop.this);
        builder.setTitle("支付积分").setMessage("您将消耗" + point + "积分购买该课程")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button starts the payment; the negative button just dismisses
                // the dialog.
                pointToPay();
            }
        });
        builder.create().show();
    }
}
