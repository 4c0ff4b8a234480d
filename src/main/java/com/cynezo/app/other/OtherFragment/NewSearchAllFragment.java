/*
 * Shows combined search results for the keyword typed into the hosting ClassRommSearchActivity.
 * initData subscribes to that activity's text changes, and each change calls getData, which shows
 * a wait dialog and sends the trimmed keyword through RetrofitAPI. A per-request sequence number
 * lets only the newest search's reply reach this fragment's own onResponse or onFailure.
 * onResponse toggles the empty view and installs a new adapter built from the whole result bean.
 */
package com.cynezo.app.other.OtherFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.advance.retrofit.RetrofitAPI;
import com.cynezo.app.other.ClassRommSearchActivity;
import com.cynezo.app.other.adapter.NewSearchAllAdapter;
import com.cynezo.app.other.bean.NewSearchBean;
import com.cynezo.app.other.bean.NewSearchItemBean;
import com.cynezo.app.recruit.Base.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Backs the combined search results tab. It is its own Retrofit callback, so the latest search
 * started by getData replies through onResponse or onFailure.
 */
public class NewSearchAllFragment extends BaseFragment implements Callback<NewSearchBean> {
    @Bind(R.id.new_search_rv)
    RecyclerView mListView;
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;
    private ClassRommSearchActivity mActivity;
    /**
     * Incremented once per getData call; a reply is used only while the value it captured still
     * equals this field.
     */
    private int mRequestSeq;


    @Override
    protected int getLayoutId() {
        return R.layout.new_search_fragment;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(layoutManager);

    }

    @Override
    public void initData() {
        // The host must be a ClassRommSearchActivity or this cast throws; the reference is kept so
        // inputSearch can be read later.
        mActivity= (ClassRommSearchActivity) getActivity();
        mActivity.setOnEditChangeListener(new ClassRommSearchActivity.OnEditChangeListener() {
            @Override
            public void EditChangeListener(String msg) {
                getData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void getData() {
        showWaitDialog();
        // The keyword is read when the request starts, so each text change searches the text as it
        // stands at that moment.
        String keyword = mActivity.inputSearch.getText().toString().trim();
        //最新搜索
        final int seq = ++mRequestSeq;
        RetrofitAPI.getInstance().getSearchInfos(keyword, new Callback<NewSearchBean>() {
            @Override
            public void onResponse(Call<NewSearchBean> call, Response<NewSearchBean> response) {
                // Stale replies are dropped: if searches 1 and 2 start quickly and reply 1 arrives
                // after search 2 began, seq 1 differs from mRequestSeq 2, so nothing happens.
                if (seq == mRequestSeq) {
                    NewSearchAllFragment.this.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<NewSearchBean> call, Throwable t) {
                if (seq == mRequestSeq) {
                    NewSearchAllFragment.this.onFailure(call, t);
                }
            }
        });
    }

    @Override
    public void onResponse(Call<NewSearchBean> call, Response<NewSearchBean> response) {
        hideWaitDialog();
        NewSearchBean newSearchBean = response.body();
        // A null body leaves the list and empty view as they were; the wait dialog is already
        // hidden by then.
        if (newSearchBean == null) {
            return;
        }
        List<NewSearchItemBean> answers = newSearchBean.getAnswers();
        List<NewSearchItemBean> member = newSearchBean.getMember();
        List<NewSearchItemBean> discuss = newSearchBean.getDiscuss();
        List<NewSearchItemBean> lecture = newSearchBean.getLecture();
        List<NewSearchItemBean> proseminar = newSearchBean.getProseminar();
        // The empty view shows only when all five groups are empty or missing. Any single
        // non-empty group hides it; the adapter hides a missing group's section.
        if ((answers==null||answers.size()==0)&&(member==null||member.size()==0)&&(discuss==null||discuss.size()==0)
                &&(lecture==null||lecture.size()==0)&&(proseminar==null||proseminar.size()==0)){
            noneMsg.setVisibility(View.VISIBLE);
        }else{
            noneMsg.setVisibility(View.GONE);
        }
        // A fresh adapter replaces the previous one on every accepted reply, so earlier results
        // never mix with new ones.
        NewSearchAllAdapter adapter=new NewSearchAllAdapter(newSearchBean,getActivity(),mActivity.inputSearch.getText().toString().trim());
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<NewSearchBean> call, Throwable t) {
        // Failure only closes the dialog; the previous results stay on screen.
        hideWaitDialog();
    }
}
