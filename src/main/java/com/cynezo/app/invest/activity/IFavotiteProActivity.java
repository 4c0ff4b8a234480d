/*
 * Shows a paged list of InvestProjectBean entries filtered by a three-way status chosen from a
 * popup, and opens a project's detail screen on tap. getData sends the current filter code and a
 * paging cursor to CyneZoNet.IFavoroteList, parses the JSON array into beans and passes them to
 * the inherited handleData, then toggles the empty-state view. Choosing a popup option sets the
 * shared type field, flags that option as selected, refreshes from an empty cursor and copies its
 * label to both title labels. While the popup is open the activity window is dimmed, and its
 * dismiss listener undoes that. Tapping an item whose is_look is "1" also reports it as looked at
 * and stores the returned status under "invest_red".
 */
package com.cynezo.app.invest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.invest.adapter.PopupFavoriteProAdapter;
import com.cynezo.app.invest.bean.InvestProjectBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.newservice.adapter.PopSelectAdapter;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IFavotiteProActivity extends BaseListActivity<InvestProjectBean> implements PopupFavoriteProAdapter.OnItemClick {

    /**
     * Built once in initPopup and reused; rightClick shows it, and a list click or the popup's own
     * right icon dismisses it.
     */
    private CommonPopupWindow window;
    private ListView mListView;
    /**
     * Title label inside the popup; it stays null until the popup's initView runs, and getData
     * checks that before touching it.
     */
    private TextView base_title_right_pop;
    /**
     * The three filter options in display order, each with a label and the code that becomes type;
     * popup clicks keep exactly one of them flagged as selected.
     */
    private ArrayList<SelectBean> mListSelect;
    private String type = "1";//1 全部

    public static void goInto(Context context) {
        Intent intent = new Intent(context, IFavotiteProActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter getRVAdapter(Context mContext, List<InvestProjectBean> mList) {
        return new PopupFavoriteProAdapter(mList, mContext, this);
    }

    /**
     * The options must be built before initPopup, because the popup's list adapter is created from
     * mListSelect.
     */
    @Override
    public void initData() {
        super.initData();
        recyclerviewX.setBackgroundColor(Color.parseColor("#f5f5f5"));
        iv_right.setImageResource(R.drawable.chair_screen_gary);
        base_title_right.setText("全部");
        mListSelect = new ArrayList<>();
        mListSelect.add(new SelectBean(true, "全部","1"));
        mListSelect.add(new SelectBean(false, "已同意","2"));
        mListSelect.add(new SelectBean(false, "未同意","3"));
        initPopup();
    }

    @Override
    public void OnLoadMore() {
        // Uses the apply_id of the last loaded item as the cursor, so this expects at least one
        // item already in mList.
        getData(false, mList.get(mList.size() - 1).getApply_id());
    }

    @Override
    public void getData(final boolean isRefresh, String maxid) {
        // Under the default filter "1", both labels and the selection flags are reset to the first
        // option. base_title_right_pop is assigned only inside the popup's initView, which runs
        // after mListSelect exists, so a non-null label also means the option list is ready.
        if (base_title_right_pop != null && type.equals("1")){
            base_title_right_pop.setText("全部");
            base_title_right.setText("全部");
            for (int i =0;i<mListSelect.size();i++){
                if(i==0){
                    mListSelect.get(i).setSelect(true);
                }else{
                    mListSelect.get(i).setSelect(false);
                }
            }
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // The TypeToken from getType lets Gson build a List<InvestProjectBean> from the
                // JSON array.
                List<InvestProjectBean> bean = AppContext.createGson().fromJson(response, IFavotiteProActivity.this.getType());
                handleData(bean, isRefresh);
                // Checked after handleData so the empty view follows the merged list. Example: a
                // refresh that returns an empty array leaves mList at size 0 and shows the
                // placeholder.
                if (mList.size() == 0) {
                    setNullInfos(true, "暂时没有相关内容", R.drawable.demand_null);
                } else {
                    setNullInfos(false, "暂时没有相关内容", R.drawable.demand_null);
                }
            }
        };
        // An empty maxid together with isRefresh true requests the first page for the current
        // type.
        CyneZoNet.IFavoroteList(type, maxid, handler);
    }

    public void initPopup() {
        // Fills the popup at full width and content height; its views and listeners are bound in
        // initView.
        window = new CommonPopupWindow(this, R.layout.popup_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                mListView = (ListView) view.findViewById(R.id.lv);
                TextView base_title = (TextView) view.findViewById(R.id.base_title);
                base_title_right_pop = (TextView) view.findViewById(R.id.base_title_right);
                ImageView base_back = (ImageView) view.findViewById(R.id.base_back);
                ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
                base_title.setText("我感兴趣的项目");
                base_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IFavotiteProActivity.this.finish();
                    }
                });
                iv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IFavotiteProActivity.this.window.Dismiss();
                    }
                });
                // The adapter draws mListSelect, so selection flags changed by the click listener
                // or by getData appear the next time the rows are drawn.
                PopSelectAdapter popSelectAdapter = new PopSelectAdapter(mListSelect, IFavotiteProActivity.this.getApplicationContext());
                mListView.setAdapter(popSelectAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Every option is cleared first, and only the tapped position is flagged
                        // afterwards.
                        for (SelectBean bean : mListSelect) {
                            bean.setSelect(false);
                        }
                        // Position maps directly to a filter code: 0 gives "1", 1 gives "2", and
                        // any other position gives "3". Each branch reloads from an empty cursor
                        // and copies the option's label to both title labels.
                        if (position == 0) {
                            type = "1";
                            getData(true, "");
                            base_title_right.setText("全部");
                            base_title_right_pop.setText("全部");
                        } else if (position == 1) {
                            type = "2";
                            getData(true, "");
                            base_title_right.setText("已同意");
                            base_title_right_pop.setText("已同意");
                        } else {
                            type = "3";
                            getData(true, "");
                            base_title_right.setText("未同意");
                            base_title_right_pop.setText("未同意");
                        }
                        mListSelect.get(position).setSelect(true);
                        IFavotiteProActivity.this.window.Dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full opacity and clears the dim flag that rightClick sets, however the
                // popup is closed.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        WindowManager.LayoutParams lp = IFavotiteProActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        IFavotiteProActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        IFavotiteProActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // The popup is shown first, and then the activity window is dimmed to alpha 0.3 with
        // FLAG_DIM_BEHIND; the dismiss listener reverses both changes.
        window.showAtLocation(iv_right, Gravity.TOP, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private Type getType() {
        // The anonymous subclass keeps the generic type List<InvestProjectBean> at runtime, which
        // would otherwise be lost to erasure, so Gson knows the element type.
        Type type = new TypeToken<List<InvestProjectBean>>() {
        }.getType();
        return type;
    }

    @Override
    public void OnAdaitemClick(final InvestProjectBean bean, int position) {
        // Only items with is_look "1" trigger the update call. The detail screen opens right away
        // and does not wait for the response.
        if (bean.getIs_look().equals("1")) {
            CyneZoNet.UndateIsLook(bean.getApply_id(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // On success the item is flagged "0" locally and redrawn, and the status from
                    // the response is saved under "invest_red" for the red-dot indicator.
                    bean.setIs_look("0");
                    mAdapter.notifyDataSetChanged();
                    ErrorBean errorBean = JSON.parseObject(responseString, ErrorBean.class);
                    String status = errorBean.getStatus();//小红点
                    SpUtils.saveString(IFavotiteProActivity.this, "invest_red", status);
                }
            });
        }
        InvestProDetailActivity.goInto(IFavotiteProActivity.this, bean.getProject_id());
    }

    @Override
    public String getTitleName() {
        return "我感兴趣的项目";
    }
}
