/*
 * Shows a contract's group chats in a RecyclerView, loading them page by page from
 * CyneZoApi.getGroupsList and opening GroupCozeActivity when a row is clicked. initData and
 * refresh request the first page with an empty max_id, and scrolling to the end asks for the page
 * after the last loaded item's id. getData parses each response and passes it to handleData, which
 * either replaces mList or appends to it; the adapter shares that list. The host must be a
 * NewServiceDNActivity, because its contract_id and cmy_id fields feed the request and the chat
 * intent.
 */
package com.cynezo.app.company.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.GroupRLAdapter;
import com.cynezo.app.newclassrooms.group.activity.GroupCozeActivity;
import com.cynezo.app.newclassrooms.group.bean.GroupListBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ServiceTeamDisFragment extends BaseFragment implements GroupRLAdapter.OnGroupItemClick{
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    @Bind(R.id.group_lv)
    RecyclerView recyclerView;
    private NewServiceDNActivity mActivity;
    private String id;
    private GroupRLAdapter mAdapter;
    /**
     * Backing list that the adapter holds by reference, so it is only cleared and refilled in
     * place and never reassigned.
     */
    List<GroupListBean> mList = new ArrayList<>();//聊天列表

    @Override
    public void initView(View view) {
        mActivity=(NewServiceDNActivity)getActivity();
        id=getActivity().getIntent().getStringExtra("contract_id");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the 500 ms delay, the id of mList's last element becomes the
                        // paging cursor. For example, with the last row's id "57" the next request
                        // sends "57". Nothing is requested while the list is empty.
                        if (mList.size()!=0){
                            String requir_id=mList.get(mList.size()-1).getId();
                            getData(requir_id);
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the isRefreshCompany preference is true (default false), the list reloads from the
        // first page on every resume. This code only reads the flag and never clears it.
        boolean isRefresh = SpUtils.getBoolean(getActivity(), "isRefreshCompany", false);
        if (isRefresh == true) {
            refresh();
        }
    }

    @Override
    public void refresh() {
       getData("");
    }

    @Override
    public void initData() {
      getData("");
    }
    /**
     * An empty max_id means a first-page load. Any other value is passed through as the paging
     * cursor, and the same empty test tells handleData whether to replace or append.
     */
    private void getData(final String max_id){
        TextHttpResponseHandler responseHandler=new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<GroupListBean> list = JSONObject.parseArray(responseString, GroupListBean.class);
                // The adapter is created lazily on the first successful response and bound to
                // mList, so handleData always has an adapter to notify.
                if (mAdapter==null){
                    mAdapter=new GroupRLAdapter(getActivity(),mList,ServiceTeamDisFragment.this);
                    recyclerView.setAdapter(mAdapter);
                }
                handleData(list, TextUtils.isEmpty(max_id));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (getActivity() != null) {
                    ShowToast("加载失败，请稍后重试");
                }
            }
        };
        // No request is sent without a NewServiceDNActivity host. The contract id comes from that
        // activity's field, not from the id read from the intent in initView.
        if (mActivity!=null){
            CyneZoApi.getGroupsList(mActivity.contract_id,max_id,responseHandler);
        }
    }


    /**
     * A refresh replaces mList wholesale. A paged load with no rows shows a toast. Otherwise only
     * the new range is notified: 10 existing plus 5 new rows gives start 15-5=10 and count 5.
     */
    private void handleData(List<GroupListBean> list, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size()==0){ShowToast("没有更多了");}
            else {
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(mList.size()-list.size(),list.size());
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.service_team_dis_view;
    }

    @Override
    public void onItemClick(GroupListBean item, int position) {
        if (mActivity==null){return;}
        Intent intent=new Intent(getActivity(), GroupCozeActivity.class);
        intent.putExtra("chatType",2);
        intent.putExtra("userId",item.getChat_id());
        // The launching intent's type extra picks the campus label: "0" selects the first label
        // and any other value the second.
        if (getActivity().getIntent().getStringExtra("type").equals("0")){
            intent.putExtra("campus","企业");
        } else {
            intent.putExtra("campus","学校");
        }
        // The group id, name and date come from the clicked item, while cmy_id and contract_id
        // come from the host activity.
        intent.putExtra("groupId",item.getId());//小组id
        intent.putExtra("group",item.getChat_name());//小组名字
        intent.putExtra("time",item.getChat_date());
        intent.putExtra("cmy_id",mActivity.cmy_id);
        intent.putExtra("contract_id",mActivity.contract_id);
        intent.putExtra("iService",true);
        startActivityForResult(intent,0);
    }

    /**
     * Toggles between the empty-state panel and the list. When isNull is true, line_null shows the
     * given image and text and the RecyclerView is hidden; false does the reverse.
     */
    protected void setNullInfos(boolean isNull, String s, int ResId) {
        iv_null.setImageResource(ResId);
        line_null.setVisibility(isNull ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isNull ? View.GONE : View.VISIBLE);
        tv_null.setText(s);
    }
}
