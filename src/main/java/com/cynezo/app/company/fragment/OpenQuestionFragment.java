/*
 * Shows a company's open questions in a pull-to-refresh list that can load more pages. getData
 * requests a page and parses the JSON array with Gson into ClassRoomItemDataBean items. handleData
 * replaces the list on refresh or appends on load-more, and load-more uses the last item's askId
 * as the cursor. After every request, successful or not, onFinish clears the "isRefreshCompany"
 * flag, so a refresh forced in onResume runs only until one request finishes. Tapping a question
 * repackages it as an UnAnswerQuestion and opens the answer screen.
 */
package com.cynezo.app.company.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.ComAnswerQuestionActivity;
import com.cynezo.app.company.adapter.ServiceUnQuesAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OpenQuestionFragment extends BaseFragment implements ServiceUnQuesAdapter.OnItemClickListener {


    ServiceUnQuesAdapter mAdapter;
    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.my_bill_fragment_list;
    }

    /**
     * ref true replaces the list and false appends a page. id is the cursor, sent as a string,
     * with 0 meaning the first page.
     */
    private void getData(final boolean ref, int id) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed load-more stops the footer spinner here, because onFinish only
                // completes the refresh. The toast is shown only while the fragment is attached to
                // an activity.
                if (!ref && recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                if (getActivity() != null) {
                    ShowToast("加载失败，请重试");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                mAdapter.hideHeader();
                // Clearing the flag after each request means later onResume calls no longer force
                // a reload.
                SpUtils.saveBoolean(getActivity(), "isRefreshCompany", false);
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }


            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Type type = new TypeToken<List<ClassRoomItemDataBean>>() {
                }.getType();
                List<ClassRoomItemDataBean> listBeen = AppContext.createGson().fromJson(s, type);
                // A null parse result leaves the list unchanged, although onFinish still runs.
                if (listBeen != null) {
                    handleData(listBeen, ref);
                }


            }
        };
        CyneZoApi.getComOpenQuestion(ref, "" + id, textHttpResponseHandler);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume while the flag is set; onFinish clears it after the request.
        boolean isRefresh = SpUtils.getBoolean(getActivity(), "isRefreshCompany", false);
        if (isRefresh) {
            onRefreshData();
        }
    }

    /**
     * Requests the first page 500 ms later, posted on the list view.
     */
    private void onRefreshData() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }


    /**
     * On refresh the list is cleared and refilled, even with zero items. On load-more an empty
     * page shows "no more"; otherwise the items are appended and the footer spinner is stopped.
     */
    private void handleData(List<ClassRoomItemDataBean> datas, boolean refresh) {
        if (refresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(datas);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();

        } else {
            if (datas.size() == 0) {
                if (recyclerView != null) {
                    recyclerView.setNoMore(true);
                }
            } else {
                mAdapter.appendToList(datas);
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void initView(View mView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ServiceUnQuesAdapter(getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.setRefreshProgressStyle(3);
        recyclerView.setLoadingMoreProgressStyle(5);
        recyclerView.setArrowImageView(R.drawable.arrow_down);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            // The last item's askId must parse as an int; an empty list sends no
                            // request.
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getAskId()));
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        mAdapter.showHeader();
        // Unlike the lecture list, this always loads the first page regardless of the flag.
        getData(true, 0);
    }


    @Override
    public void onItemClick(ClassRoomItemDataBean bean) {
        // Only the first asker in the bean's ask list is copied; an empty list throws
        // IndexOutOfBoundsException. The nickname fills both the username and the nickname, and
        // points and time are turned into strings by concatenation.
        UnAnswerQuestion.AskInfoBean askInfoBean = new UnAnswerQuestion.AskInfoBean();
        UnAnswerQuestion question = new UnAnswerQuestion();
        question.setAnswerId(bean.getAnswerId());
        question.setId(bean.getExportHotId());
        question.setAskDesc(bean.getAskDesc());
        question.setAskPoints(bean.getAskPoints()+"");
        List<UnAnswerQuestion.AskInfoBean> list = new ArrayList<>();
        askInfoBean.setUsername(bean.getAskBeanList().get(0).getNickname());
        askInfoBean.setNickname(bean.getAskBeanList().get(0).getNickname());
        askInfoBean.setAvatar(bean.getAskBeanList().get(0).getAvatarHeadImage());
        list.add(askInfoBean);
        question.setAskInfo(list);
        question.setAskTime(bean.getAskTime() + "");
        ComAnswerQuestionActivity.getIn(getActivity(), question,bean.getContract_id());
    }

    /**
     * Deleting is not handled.
     */
    @Override
    public void onDeleteClick(ClassRoomItemDataBean bean, int position) {

    }
}
