/*
 * Shows the service notice list with a category filter popup, on top of BaseListActivity, which
 * supplies the list, the paging hooks and the title bar views. initData sets up the filter icon,
 * builds four SelectBean options and creates the popup. rightClick shows the popup and dims the
 * window. Picking a row stores its index in position, marks only that option selected, updates
 * both labels and reloads from the start. getData sends position as the category along with a
 * paging cursor and hands each parsed page to the base handleData. OnRefresh puts the filter back
 * on the first option.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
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
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.newservice.adapter.PopSelectAdapter;
import com.cynezo.app.newservice.adapter.ServiceNoticeAdapter;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.newservice.bean.ServiceNoticeBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class 	ServiceNoticeActivity extends BaseListActivity<ServiceNoticeBean> {
    private ListView mListView;
    private TextView base_title_right_pop;
    /**
     * The four options are shared by the popup's adapter and its click handler, and their order
     * matches the index stored in position.
     */
    private ArrayList<SelectBean> mListSelect;
    private CommonPopupWindow window;
    /**
     * The index of the chosen filter row, 0 to 3. The request sends this index as text, not the
     * third value given to each SelectBean.
     */
    private int position=0;
    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List<ServiceNoticeBean> mList) {
        return new ServiceNoticeAdapter(mList,context);
    }

    @Override
    public void initData() {
        super.initData();
        iv_right.setImageResource(R.drawable.chair_screen_gary);
        base_title_right.setText("全部");
        mListSelect=new ArrayList<SelectBean>();
        mListSelect.add(new SelectBean(true,"全部","1"));
        mListSelect.add(new SelectBean(false,"系统通知","2"));
        mListSelect.add(new SelectBean(false,"问答","3"));
        mListSelect.add(new SelectBean(false,"邀请讨论","4"));
        // Built after the options list exists, because the popup's adapter is created on
        // mListSelect.
        initPopup();
    }

    /**
     * Resets position, the labels and the selection flags to the first row.
     */
    @Override
    protected void OnRefresh() {
        // Reset before the base refresh runs, so that a getData call it makes reads filter 0.
        position=0;
        super.OnRefresh();
        // base_title_right_pop is assigned only in the popup's initView, so until then the labels
        // and selection flags are left as they are.
        if (base_title_right_pop!=null){
            base_title_right_pop.setText("全部");
            base_title_right.setText("全部");
            for (int i = 0; i < mListSelect.size(); i++) {
                if (i==0){
                    mListSelect.get(i).setSelect(true);
                }else {
                    mListSelect.get(i).setSelect(false);
                }
            }
        }
    }

    @Override
    public void OnLoadMore() {
        // The next page is requested after the last loaded notice's id, with the current filter.
        getData(false,mList.get(mList.size()-1).getNotice_id());
    }

    @Override
    public void getData(final boolean isRefresh,String lastid) {
        TextHttpResponseHandler handler=new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A failed request only reports the error; the list keeps its current rows.
            ErrorBeanUtil.getErrorMessage(responseString);}

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The base handleData replaces or extends mList according to isRefresh. The
                // empty-state view then follows the size of the whole list, not of this page.
                List<ServiceNoticeBean> mData= JSON.parseArray(responseString,ServiceNoticeBean.class);
                handleData(mData,isRefresh);
                if (mList.size()==0){
                    setNullInfos(true,"您暂时还没收到通知", R.drawable.message_null);
                }else {
                    setNullInfos(false,"您暂时还没收到通知", R.drawable.message_null);
                }
            }

        };
        // The filter index goes as text; for example, the third row sends "2".
        CyneZoNet.getServiceNoticeList(position+"",lastid,handler);
    }
    public void initPopup() {
        // A full-width popup whose own title bar mirrors the screen's: its back icon closes the
        // whole activity, and its right icon only closes the popup.
        window = new CommonPopupWindow(this, R.layout.popup_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                mListView = (ListView) view.findViewById(R.id.lv);
                TextView base_title = (TextView) view.findViewById(R.id.base_title);
                base_title_right_pop = (TextView) view.findViewById(R.id.base_title_right);
                ImageView base_back = (ImageView) view.findViewById(R.id.base_back);
                ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
                base_title.setText("通知消息");
                base_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceNoticeActivity.this.finish();
                    }
                });
                iv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.Dismiss();
                    }
                });
                PopSelectAdapter popSelectAdapter = new PopSelectAdapter(mListSelect, ServiceNoticeActivity.this.getApplicationContext());
                mListView.setAdapter(popSelectAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The click parameter shadows the field, so the field is assigned through
                        // the outer instance.
                        ServiceNoticeActivity.this.position=position;
                        // All flags are cleared first and only the tapped row is flagged at the
                        // end, so exactly one option is marked selected afterwards.
                        for (SelectBean m:mListSelect) {
                            m.setSelect(false);
                        }
                        // Every branch reloads from the first page with an empty cursor. The
                        // branches differ only in the label shown in the title bar and the popup.
                        if(position==0){
                            getData(true,"");
                            base_title_right.setText("全部");
                            base_title_right_pop.setText("全部");
                        }else if (position==1){
                            getData(true,"");
                            base_title_right.setText("系统通知");
                            base_title_right_pop.setText("系统通知");
                        }else if(position==2){
                            getData(true,"");
                            base_title_right.setText("问答");
                            base_title_right_pop.setText("问答");
                        }else {
                            getData(true,"");
                            base_title_right.setText("邀请讨论");
                            base_title_right_pop.setText("邀请讨论");
                        }
                        mListSelect.get(position).setSelect(true);
                        window.Dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full opacity and removes the dim flag set in rightClick, however the
                // popup is dismissed.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = ServiceNoticeActivity.this.getWindow().getAttributes();
                        params.alpha = 1f;
                        ServiceNoticeActivity.this.getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ServiceNoticeActivity.this.getWindow().setAttributes(params);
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
        // The popup is placed at the top of the window using iv_right as the anchor view. The
        // window behind it is dimmed to 0.3 alpha until the dismiss listener undoes this.
        window.showAtLocation(iv_right, Gravity.TOP, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }
    @Override
    public String getTitleName() {
        return "通知消息";
    }


}
