/*
 * Lists the user's service bills and lets a drop-down filter switch between all, pending and
 * received bills. The field position remembers the chosen filter index: 0 loads through
 * CyneZoNet.getServiceBillList in getData, while 1 and 2 load through SwitchData with
 * CyneZoApi.getCompanyBill and getCompanyBillpanyment. rightClick shows the CommonPopupWindow
 * built in initPopup and dims the activity. Picking a row stores its index, reloads from the first
 * page and updates both header labels, and dismissing the popup removes the dimming. OnLoadMore
 * reads position, so each next page comes from the same endpoint as the first.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.CompanyBillBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.newservice.adapter.PopSelectAdapter;
import com.cynezo.app.newservice.adapter.PopupBillAdapter;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出 选择列表的
 */

public class PopupBillActivity extends BaseListActivity<CompanyBillBean> {

    /**
     * Created once by initPopup during initData; rightClick depends on it having been built first.
     */
    private CommonPopupWindow window;
    /**
     * Filter rows in display order: index 0 all, 1 pending, 2 received. The row index is also the
     * value stored in position.
     */
    private ArrayList<SelectBean> mListSelect;
    /**
     * The popup's own copy of the filter label. It stays null until the popup's views are looked
     * up, which is why getData checks it before use.
     */
    private TextView base_title_right_pop;
    /**
     * Selected filter index. It starts at 0, so the first load shows all bills.
     */
    private int position = 0;
    private ListView mListView;


    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List<CompanyBillBean> list) {
        return new PopupBillAdapter(list, context);
    }

    @Override
    public void initData() {
        // The filter rows must exist before initPopup, because the popup's list adapter is built
        // over mListSelect.
        super.initData();
        iv_right.setImageResource(R.drawable.chair_screen_gary);
        base_title_right.setText("全部");
        mListSelect = new ArrayList<>();
        mListSelect.add(new SelectBean(true, "全部", "1"));
        mListSelect.add(new SelectBean(false, "待收款", "2"));
        mListSelect.add(new SelectBean(false, "已收款", "3"));
        initPopup();
    }

    @Override
    public String getTitleName() {
        return "我的服务账单";
    }


    @Override
    public void OnLoadMore() {
        // Example: after choosing pending (position 1), load more calls SwitchData(false, id of
        // the last bill), which reaches getCompanyBill. With position 0 the next page stays on
        // getServiceBillList.
        if (position == 0) {
            getData(false, mList.get(mList.size() - 1).getId());
        } else {
            SwitchData(false, mList.get(mList.size() - 1).getId());
        }
    }

    @Override
    public void getData(final boolean isRefresh, String id) {
        // A load through getData means the all filter, so once the popup exists the labels and
        // selection flags are reset to row 0, including on pull-to-refresh.
        if (base_title_right_pop != null) {
            base_title_right_pop.setText("全部");
            base_title_right.setText("全部");
            for (int i = 0; i < mListSelect.size(); i++) {
                if (i == 0) {
                    mListSelect.get(i).setSelect(true);
                } else {
                    mListSelect.get(i).setSelect(false);
                }
            }
        }
        CyneZoNet.getServiceBillList(id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<CompanyBillBean> lists = JSON.parseArray(s, CompanyBillBean.class);
                handleData(lists, isRefresh);
                // After handleData has taken the page, the empty-state view is shown only when
                // mList has no items.
                if (mList.size() == 0) {
                    setNullInfos(true, "暂时没有相关内容",
                            R.drawable.demand_null);
                } else {
                    setNullInfos(false, "暂时没有相关内容",
                            R.drawable.demand_null);
                }
            }
        });
    }

    /**
     * Loads one filtered page. Only positions 1 and 2 start a request, so a call while position is
     * 0 does nothing. Both branches share one handler that passes the parsed page to handleData
     * with the isRefresh flag.
     */
    public void SwitchData(final boolean isRefresh, String id) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<CompanyBillBean> lists = JSON.parseArray(responseString, CompanyBillBean.class);
                handleData(lists, isRefresh);
            }
        };
        if (position == 1) {
            // Callers pass an empty string for a first page or the last bill's id for the next
            // one.
            CyneZoApi.getCompanyBill(isRefresh, id + "", responseHandler);
        } else if (position == 2) {
            CyneZoApi.getCompanyBillpanyment(isRefresh, id + "", responseHandler);
        }

    }


    public void initPopup() {
        // The popup spans the full width and wraps its content height. Its initView wires the
        // popup's own header and the filter list.
        window = new CommonPopupWindow(PopupBillActivity.this,
                R.layout.popup_select, FrameLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                mListView = (ListView) view.findViewById(R.id.lv);
                TextView textView = (TextView) view.findViewById(R.id.base_title);
                base_title_right_pop = (TextView) view.findViewById(R.id.base_title_right);
                ImageView base_back = (ImageView) view.findViewById(R.id.base_back);
                ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
                textView.setText("我的账单");
                base_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup's back arrow closes the whole activity, not only the popup.
                        finish();
                    }
                });
                iv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup's right icon only closes the popup; the dismiss listener set
                        // in initWindow then restores the window.
                        window.Dismiss();
                    }
                });


                PopSelectAdapter adapter = new PopSelectAdapter(mListSelect, getApplicationContext());
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The callback parameter position shadows the field, so the field is
                        // assigned through PopupBillActivity.this.
                        PopupBillActivity.this.position = position;
                        // All flags are cleared first and the tapped row is set at the end, so
                        // exactly one row is marked as selected.
                        for (SelectBean bean : mListSelect) {
                            bean.setSelect(false);
                        }
                        if (position == 0) {
                            // Row 0 reloads through getData, which already rewrites both labels to
                            // all; the two setText calls below repeat that.
                            getData(true, "");
                            base_title_right.setText("全部");
                            base_title_right_pop.setText("全部");
                        } else if (position == 1) {
                            SwitchData(true, "");
                            base_title_right.setText("待收款");
                            base_title_right_pop.setText("待收款");
                        } else {
                            SwitchData(true, "");
                            base_title_right.setText("已收款");
                            base_title_right_pop.setText("已收款");
                        }
                        mListSelect.get(position).setSelect(true);
                        window.Dismiss();
                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow pop = getPopupWindow();
                // Undoes the dimming from rightClick each time the PopupWindow is dismissed: alpha
                // returns to 1.0 and FLAG_DIM_BEHIND is cleared.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1.0f;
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

    @Override
    protected void rightClick() {
        super.rightClick();
        // The popup is shown at the top of the window through iv_right, and the activity behind it
        // is dimmed to 0.3 alpha until the dismiss listener restores it.
        window.showAtLocation(iv_right, Gravity.TOP, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }
}
