/*
 * Shows coupons fetched for the "id" extra and pays for a course with the coupon the user picks.
 * getRVAdapter, getData and OnLoadMore override hooks of BaseUseCouponListActivity: responses are
 * parsed into UseCouponBean lists and handed to its handleData. On confirm, the course details
 * come from the "bean" extra and the coupon from the adapter's ticketID, and a successful
 * TicketPay closes the screen.
 */
package com.cynezo.app.need.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.adapter.UseCouponAdapter;
import com.cynezo.app.need.base.BaseUseCouponListActivity;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.UseCouponBean;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class UseCouponActivity extends BaseUseCouponListActivity<UseCouponBean>{

    private UseCouponAdapter adapter;

    @Override
    public RecyclerView.Adapter getRVAdapter(Context context,List<UseCouponBean> mList) {
        adapter = new UseCouponAdapter(mList,context);
        return adapter;
    }

    @Override
    public void OnLoadMore() {

        // The last loaded coupon's ticket id is the paging cursor, so at least one coupon must
        // already be in mList.
        String offset = mList.get(mList.size()-1).getTicket_id();
        getData(false,offset);
    }

    @Override
    public void getData(final boolean isRefresh,String lastTime) {
        // Coupons are requested for the "id" extra passed in by the caller, after the last loaded one.
        CyneZoNet.UserCouponInfos(getIntent().getStringExtra("id"),lastTime,new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<UseCouponBean> list = JSON.parseArray(responseString, UseCouponBean.class);
                handleData(list,isRefresh);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(UseCouponActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                // Instead of a parsed response, a failed refresh passes a copy of the items
                // already shown, and a failed load-more passes an empty list.
                handleData(isRefresh ? new ArrayList<UseCouponBean>(mList) : new ArrayList<UseCouponBean>(),isRefresh);
            }
        });
    }

    @Override
    protected void OnConfirmClick() {
        // Price and name come from the first course in the "bean" extra, so that extra must be
        // present and hold at least one course.
        ShopDetailBean bean = (ShopDetailBean)getIntent().getSerializableExtra("bean");
        List<CourseInfoBean> list = bean.getCourse_info();
        String id = getIntent().getStringExtra("id");
        String price = list.get(0).getPrice();
        String course_name = list.get(0).getCourse_name();
        String ticket_id = adapter.ticketID;
        // If no coupon is selected in the adapter, no payment request is sent, and a toast asks
        // the user to choose one.
        if(TextUtils.isEmpty(ticket_id)){
            Toast.makeText(this, "请选择优惠券", Toast.LENGTH_SHORT).show();
            return;
        }


        CyneZoNet.TicketPay(id,price,course_name,ticket_id,new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(UseCouponActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    public String getTitleName() {
        return "使用兑换券";
    }
}
