/*
 * Shows the questions the current user has asked in a pull-to-refresh list, split into categories
 * that are picked through icon entries. A refresh fetches one response that holds every category's
 * list plus the icon entries. The chosen category's items are copied into mList, which the adapter
 * shares. The whole response is kept in bean, so switching category in onCommonClick makes no
 * network call. Load-more asks for a further page of the chosen category, keyed by the last item's
 * id, and appends it. typeRefresh carries the chosen category into refresh, load-more and item
 * clicks, so these paths only work after a first successful refresh has set it.
 */
package com.cynezo.app.other.OtherFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.bean.TubiaoBean;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.company.ComAnswerQuestionActivity;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.origanzition.activity.OrgFirmIssueActivity;
import com.cynezo.app.other.adapter.CommonQuestionAdapter;
import com.cynezo.app.other.bean.NewQuestionBean;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyRequestFragment extends Fragment  implements CommonQuestionAdapter.OnItemClickListener{
    private RecyclerView mListView;
    /**
     * Backing list that mAdapter holds by reference; every update changes it in place and then
     * notifies the adapter, so it must not be reassigned.
     */
    private List<ClassRoomItemDataBean> mList = new ArrayList<>();
    /**
     * Category icon entries, also shared with the adapter; they are filled once from the first
     * successful refresh and are not replaced by later ones.
     */
    private List<TubiaoBean> mListTu = new ArrayList<>();
    private RecyclerRefreshLayout mRefreshLayout;
    private CommonQuestionAdapter mAdapter;
    /**
     * Last full refresh response; onCommonClick reads its per-category lists, so it is null until
     * getData first succeeds.
     */
    private NewQuestionBean bean;
    Activity activity;
    private TextView content;//提示文字显示
    /**
     * Empty-state panel, made visible whenever mList is empty after a load or a category switch.
     */
    private LinearLayout noneMsg;
    //当前选中的问题类型,-1表示尚未加载
    private int typeRefresh=-1;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity=getActivity();
        View view = inflater.inflate(R.layout.problem_list, null);
        mListView= (RecyclerView) view.findViewById(R.id.pro_lv);
        mRefreshLayout= (RecyclerRefreshLayout) view.findViewById(R.id.common_rv);
        noneMsg = (LinearLayout) view.findViewById(R.id.none_msg);
        content= (TextView) view.findViewById(R.id.content);
        content.setText("您还没有提出过问题");
        // initView creates mAdapter, which every load path started by initData uses through
        // handleData.
        initView();
        initData();
        return view;
    }

    private void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                //代表目前是刷新状态
                getData();
            }

            @Override
            public void onLoadMore() {
                //触发加载更多
                if (mList.size() != 0)
                loadMore(typeRefresh,mList.get(mList.size()-1).getExportHotId());

            }
        });
        // 刚进来时自动启动刷新,由于这里要请求网络,而mRefreshLayout执行这句前还没渲染,所以要延时启动
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Shows the spinner before the first load starts, as if the user had pulled.
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();     //主动获取数据是首次通过刷新获取
            }
        });
    }

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mListView.setLayoutManager(mLayoutManager);
       // Both lists are passed by reference, and this fragment is passed as the listener that
       // receives row clicks (onItemClick) and icon clicks (onCommonClick).
       mAdapter = new CommonQuestionAdapter(activity, mList,mListTu,this);
        mListView.setAdapter(mAdapter);

    }

    /**
     * Only calls super, so unlike the sibling fragments this list is not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    private void getData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the loading state always ends.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Type type = new TypeToken<NewQuestionBean>(){}.getType();
                // The response is one object holding four category lists and the icon entries.
                bean=AppContext.createGson().fromJson(s, type);
                List<ClassRoomItemDataBean> answer = bean.getAnswer();
                List<ClassRoomItemDataBean> cmy_answer = bean.getCmy_answer();
                List<ClassRoomItemDataBean> school_answer = bean.getSchool_answer();
                List<ClassRoomItemDataBean> org_answer = bean.getOrg_answer();
                // Icons are copied only while the list is empty, so a later refresh keeps the
                // current entries and their selection flags.
                if (mListTu.size()==0){
                    mListTu.addAll(bean.getTubiao());
                }
                if (mListTu.size()>0){
                    // On the first load the first icon is selected, and its type string, parsed as
                    // an int, becomes the current category; later refreshes keep whatever category
                    // the user picked.
                    if (typeRefresh==-1){
                        mListTu.get(0).setSelectd(true);
                        typeRefresh=Integer.parseInt(mListTu.get(0).getType());
                    }
                    // Type 1 maps to answer, 2 to school_answer, 3 to cmy_answer and 4 to
                    // org_answer; for example, a type of "3" shows cmy_answer. Any other value
                    // leaves mList unchanged and only redraws.
                    switch (typeRefresh){
                        case 1:
                            handleData(answer,true);
                            break;
                        case 2:
                            handleData(school_answer,true);
                            break;
                        case 3:
                            handleData(cmy_answer,true);
                            break;
                        case 4:
                            handleData(org_answer,true);
                            mAdapter.notifyDataSetChanged();
                            break;
                        default:
                            mAdapter.notifyDataSetChanged();
                            break;
                    }
                }

                // The panel follows the list size after the chosen category has been applied.
                if (mList== null || mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else {
                    noneMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(activity, "网络异常，请稍后重试");
                // On failure the panel appears only if nothing is loaded yet, so rows already
                // shown stay visible.
                if (mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                }
            }
        };
        CyneZoDataApi.AllMyQuestionData(handler);
    }

    //加载更多
    public void loadMore(int type,String exportHotId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // A load-more response is a bare list of items, not the category wrapper used by a
                // refresh.
                Type type = new TypeToken<List<ClassRoomItemDataBean>>(){}.getType();
                List<ClassRoomItemDataBean>  beanList=AppContext.createGson().fromJson(s, type);
                // A null parse result is ignored; an empty list still reaches handleData, which
                // shows the no-more toast.
                if (beanList != null) {
                    handleData(beanList,false);
                }

                if (mList== null || mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else {
                    noneMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(activity, "网络异常，请稍后重试");
            }
        };
        // The category is sent as a decimal string together with the cursor id.
        CyneZoDataApi.AllMyQuestionDataLoadmore(type+"",exportHotId,handler);

    }


    @Override
    public void onItemClick(ClassRoomItemDataBean dataBean) {
        // Items whose answer status is 0 do nothing when tapped.
        if (dataBean.getAnswerStatus() == 0) {
            return;
        }
        // The target screen depends on the current category, not on the item itself.
        switch (typeRefresh) {
            case 1:
                QuestionDetailActivity.getIn(getActivity(),dataBean.getExportHotId());
                break;
            case 2:
                FirmIssueActivity.getIn(getActivity(),dataBean.getContract_id(),dataBean.getExportHotId(),dataBean,false);
                break;
            case 3:
                // Type 3 rebuilds the item as an UnAnswerQuestion. Only the first asker is copied,
                // and its nickname fills both username and nickname, so getAskBeanList must have
                // at least one entry. Points and time are passed as strings.
                UnAnswerQuestion bean=new UnAnswerQuestion();
                bean.setAnswerId(dataBean.getAnswerId());
                bean.setId(dataBean.getExportHotId());
                bean.setAskDesc(dataBean.getAskDesc());
                bean.setAskPoints(dataBean.getAskPoints()+"");
                List<UnAnswerQuestion.AskInfoBean> askBeanList=new  ArrayList();
                UnAnswerQuestion.AskInfoBean askInfoBean=new UnAnswerQuestion.AskInfoBean();
                askInfoBean.setUsername(dataBean.getAskBeanList().get(0).getNickname());
                askInfoBean.setNickname(dataBean.getAskBeanList().get(0).getNickname());
                askInfoBean.setAvatar(dataBean.getAskBeanList().get(0).getAvatarHeadImage());
                askBeanList.add(askInfoBean);
                bean.setAskInfo(askBeanList);
                bean.setAskTime(dataBean.getAskTime()+"");
                ComAnswerQuestionActivity.getIn(getActivity(),bean,dataBean.getContract_id());
                break;
            case 4://组织的问题
                // Type 4 opens the organisation screen with the item's id as the "id" extra; types
                // outside 1 to 4 do nothing.
                Intent intent=new Intent();
                intent.setClass(getContext(), OrgFirmIssueActivity.class);
                intent.putExtra("id",dataBean.getExportHotId());
                startActivity(intent);
                break;
        }

    }

    //图标点击确定事件
    @Override
    public void onCommonClick(TubiaoBean tubiaoBean,int type) {
        // Selection is exclusive: all flags are cleared before the tapped icon is marked.
        for (TubiaoBean bean : mListTu) {
            bean.setSelectd(false);
        }
        tubiaoBean.setSelectd(true);

        // Lists come from the cached refresh response, so bean must already be set; the new
        // category is taken from the icon's type string, not from the type parameter.
        List<ClassRoomItemDataBean> answer = bean.getAnswer();
        List<ClassRoomItemDataBean> cmy_answer = bean.getCmy_answer();
        List<ClassRoomItemDataBean> school_answer = bean.getSchool_answer();
        List<ClassRoomItemDataBean> org_answer = bean.getOrg_answer();
        typeRefresh=Integer.parseInt(tubiaoBean.getType());
        switch (typeRefresh){
            case 1:
                handleData(answer,true);
                break;
            case 2:
                handleData(school_answer,true);
                break;
            case 3:
                handleData(cmy_answer,true);
                break;
            case 4:
                handleData(org_answer,true);
                break;
            default:
                mAdapter.notifyDataSetChanged();
                break;
        }
        // The panel follows the list size after the switch.
        if (mList.size() == 0) {
            noneMsg.setVisibility(View.VISIBLE);
        } else {
            noneMsg.setVisibility(View.GONE);
        }

    }

    //刷新或追加数据
    private void handleData(List<ClassRoomItemDataBean> beanList,boolean isRefresh) {
        // A refresh replaces the whole contents and redraws every row.
        if (isRefresh) {// 刷新
            mList.clear();
            mList.addAll(beanList);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(beanList);
            mAdapter.notifyItemRangeInserted(mList.size() - beanList.size()+1, beanList.size());

            // An empty page means the server has no more items.
            if (beanList.size() == 0) {
                ToastUtils.showToast(activity, "没有更多了");
            }
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
