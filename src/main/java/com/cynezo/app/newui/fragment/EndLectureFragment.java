/*
 * Shows a lecture's questions in a pull-to-refresh list and asks the server for data when the user
 * pulls down or scrolls to the end. initView sets up the XRecyclerView with an adapter over mList
 * and a loading listener. Both listener callbacks call getData after a delay: refresh passes true
 * with an empty ask id, and load-more passes false with the ask id of the last item in mList.
 * getData sends the request, and when it finishes it ends whichever loading state the refresh flag
 * names.
 */
package com.cynezo.app.newui.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.bean.QuesBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.newui.adapter.QuestionLectureAdapter;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 讲座问答已经结束
 */

public class EndLectureFragment extends BaseFragment {


    @Bind(R.id.base_rv)
    protected XRecyclerView recyclerviewX;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    private QuestionLectureAdapter mAdapter;
    /**
     * mList is handed to the adapter in initView, and the load-more callback reads its last item
     * to get the next ask id.
     */
    List<ClassRoomItemDataBean> mList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.end_lecture_fragment;
    }

    @Override
    public void initView(View mView) {
        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerviewX.setLayoutManager(manager);
        mAdapter = new QuestionLectureAdapter(mList, getActivity());
        recyclerviewX.setAdapter(mAdapter);
        recyclerviewX.setRefreshProgressStyle(3);
        //设置底部加载样式
        recyclerviewX.setLoadingMoreProgressStyle(5);
        //设置下拉刷新箭头
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        //设置上，下拉监听
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // The refresh runs one second later on a new Handler, so by then the fragment may
                // already be detached.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // getData reads getActivity().getIntent(), so running it without an
                        // Activity would fail.
                        if (getActivity() == null) {
                            return;
                        }
                        getData(true, "");
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without this guard an empty list would have no last item to read, so no
                        // request is sent. With 10 items, get(9).getAskId() is used.
                        if (mList.size() != 0) {
                            getData(false, mList.get(mList.size() - 1).getAskId());
                        }
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData() {

    }



    /**
     * refresh only chooses which completion call onFinish makes, refreshComplete or
     * loadMoreComplete, and it is passed on to the API call unchanged.
     */
    public void getData(final boolean refresh, String askId) {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

            // Failures are ignored here; the list's loading state is still ended in onFinish.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The anonymous TypeToken subclass keeps the QuesBean type for Gson at runtime.
                Type type = new TypeToken<QuesBean>() {
                }.getType();

                QuesBean quesBean = AppContext.createGson().fromJson(responseString, type);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // unbind sets recyclerviewX to null, so a response that arrives after the view is
                // destroyed leaves the list alone.
                if (recyclerviewX != null) {
                    if (refresh) {
                        recyclerviewX.refreshComplete();
                    } else {
                        recyclerviewX.loadMoreComplete();
                    }
                }
            }
        };

        //讲座 id 由宿主 Activity 的 Intent 传入
        String lectureId = getActivity().getIntent().getStringExtra("id");
        // Concatenating with "" turns a null askId into the text "null".
        CyneZoApi.getLectureQuesInfos(refresh, "" + askId, lectureId, mHandler);

    }

}
