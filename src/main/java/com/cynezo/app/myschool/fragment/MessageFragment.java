/*
 * Shows a paged list of school notices on top of BaseTextListFragment. getData fetches one page
 * for the school id from the host intent and passes it to handleData with the refresh flag.
 * Load-more uses the id of the last loaded item as the page key. Each response also carries admin
 * and teacher flags, kept in bean. admin_id "1" shows the right-hand action, and rightClick and
 * OnItemClick read the same bean to decide whether to open PostMsgActivity and which detail screen
 * an item opens. MessageAdapter sends item taps back through its OnItemClickListener interface.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.myschool.PostMsgActivity;
import com.cynezo.app.myschool.SchInterViewActivity;
import com.cynezo.app.myschool.SchServiceDetailActivity;
import com.cynezo.app.myschool.adapter.MessageAdapter;
import com.cynezo.app.myschool.bean.schservice.SchMessageBean;
import com.cynezo.app.myschool.questionnaire.MultipleStudentListActivity;
import com.cynezo.app.myschool.questionnaire.MultipleTeacherListActivity;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseTextListFragment;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MessageFragment extends BaseTextListFragment<SchMessageBean.ListBean> implements MessageAdapter.OnItemClickListener {

    /**
     * getSimpleName of the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();

    private SchMessageBean bean;

    private String id;

    MessageAdapter messageAdapter;


    @Override
    public RecyclerView.Adapter getRVAdapter(Context mContext, List<SchMessageBean.ListBean> mList) {
        // The adapter gets this fragment as its click listener, which is how taps reach
        // OnItemClick.
        messageAdapter = new MessageAdapter(mList, mContext, this);
        return messageAdapter;
    }


    @Override
    public void OnLoadMore() {
        // mList must not be empty here or get throws. If the last item's id is "57", the request
        // is sent with pagekey "57" and isRefresh false.
        getData(false, mList.get(mList.size()-1).getId());
    }

    @Override
    public void getData(final boolean isRefresh,final String pagekey) {

        // The icon and text are set on every request, before the response decides whether the
        // right-hand action is visible.
        ivRight.setImageResource(R.drawable.release_message);
        tvRight.setText("发布通知");

        // Kept in a field because rightClick passes the same id on to PostMsgActivity.
        id = getActivity().getIntent().getStringExtra("id");
        CyneZoNet.getMessageInfos(id, pagekey, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: " + responseString);

                // Stops the pull-refresh indicator even when the request fails.
                recyclerviewX.refreshComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                // Each response replaces bean, so the admin and teacher flags always come from the
                // latest page loaded.
                bean = JSON.parseObject(responseString, SchMessageBean.class);
                List<SchMessageBean.ListBean> data = bean.getList();
                // Only exactly "1" shows the action; any other value hides it.
                if (bean.getAdmin_id().equals("1")) {
                    ll_right.setVisibility(View.VISIBLE);
                } else {
                    ll_right.setVisibility(View.GONE);

                }
                handleData(data, isRefresh);

                // Checks the whole list after handleData, not just this page, so a load-more that
                // returns nothing keeps the empty view hidden when earlier items exist.
                if (mList.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                } else {
                    ll_null.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ZhuGeUtil.getmInstance().addEvent("查看我的学校通知");
        }

    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // Nothing happens until the first response has filled bean. Only an admin_id of exactly
        // "0" blocks posting; any other value goes on.
        if (bean == null) return;
        if (bean.getAdmin_id().equals("0")) return;
        Intent intent = new Intent(getActivity(), PostMsgActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return "我的消息";
    }

    @Override
    protected boolean getIsShowTitle() {
        return true;
    }

    @Override
    public void OnItemClick(SchMessageBean.ListBean info) {
        if (bean == null) {
            return;
        }

        String schAdmin = bean.getAdmin_id();
        String type = info.getType();
        Intent intent = new Intent();
        // Type "4" opens a questionnaire list, chosen by is_teacher ("0" gives the student list,
        // anything else the teacher list). Types "1" and "2" open the detail screen. Any other
        // type, for example "3", opens SchInterViewActivity.
        if (type.equals("4")) {
            if (bean.getIs_teacher().equals("0")) {
                intent.setClass(getActivity(), MultipleStudentListActivity.class);
            } else {
                intent.setClass(getActivity(), MultipleTeacherListActivity.class);
            }
        } else if (type.equals("2") || type.equals("1")) {
            intent.setClass(getActivity(), SchServiceDetailActivity.class);
            intent.putExtra("title", info.getContent());
            intent.putExtra("time", info.getAdd_time());
            // isManager is true only for an admin_id of exactly "1".
            if (schAdmin.equals("1")) {
                intent.putExtra("isManager", true);
            } else {
                intent.putExtra("isManager", false);
            }
        } else {
            intent.setClass(getActivity(), SchInterViewActivity.class);
            //questionId，contractId，isCompany,type
            intent.putExtra("questionId", info.getData_id());
            intent.putExtra("contractid", info.getContract_id());
            intent.putExtra("isCompany", false);
            intent.putExtra("type", info.getIntview_type());
        }
        // Every branch sets a target class before this call.
        startActivity(intent);
    }
}
