/*
 * Shows a paged list of question items for the host activity's contract, where an item can play a
 * recording. Setup happens in onViewCreated, not initView. refresh and the scroll listener go
 * through getData, whose handler parses the reply with Gson and passes it to handleData. Paging is
 * keyed on the ask id of the last loaded item. onPause stops playback, and onRecordListener keeps
 * ClassRoomRecordLayout's static playing position in step with the adapter's items.
 */
package com.cynezo.app.company.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceQuesAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class ServiceQuestionFragment extends BaseFragment implements ServiceQuesAdapter.OnItemClickListener, ServiceQuesAdapter.OnItemLongClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    private String id;

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    ServiceQuesAdapter mAdapter;
    private NewServiceDNActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview2_ques;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires a NewServiceDNActivity host. getData sends nothing while this
        // reference is null.
        mActivity = (NewServiceDNActivity) getActivity();
        id = getActivity().getIntent().getStringExtra("contract_id");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The fragment is passed three times, as the click, long-click and recording listener.
        mAdapter = new ServiceQuesAdapter(getActivity(), this, this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());


        // At the list end, the footer is shown and scrolled into view. After 500 ms, the last
        // item's ask id, which must be a numeric string, is sent as lastId. With an empty list
        // nothing is requested.
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {

            @Override
            public void onLoadMore() {
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getList().size() != 0) {
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getAskId()));
                        }
                    }
                }, 500);
            }

        });


        refresh();

    }

    @Override
    public void initView(View v) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void refresh() {
        // The load is posted to the list's queue after 500 ms. isRefresh true with lastId 0
        // reloads from the start, so handleData replaces the list.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }


    private void getData(final boolean isRefresh, int lastId) {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // This runs after success and failure alike, so the header is hidden whatever the
                // outcome.
                super.onFinish();
                mAdapter.hideHeader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The anonymous TypeToken subclass keeps the generic element type. Gson needs it
                // to build ClassRoomItemDataBean objects rather than plain maps.
                Type collecctionType = new TypeToken<List<ClassRoomItemDataBean>>() {
                }.getType();
                List<ClassRoomItemDataBean> bean = AppContext.createGson().fromJson(responseString, collecctionType);
                // Gson returns null for an empty body, and in that case the list is left as it is.
                if (bean != null) {
                    handleData(bean, isRefresh);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the footer is dropped. The items and hasMoreData stay, so
                // scrolling again retries.
                mAdapter.setHasFooter(false);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        };

        if (mActivity != null) {
            // Besides the paging values, only the host's contract id is sent.
            CyneZoApi.getCompanyDetailQust(isRefresh, lastId + "", mActivity.contract_id, mHandler);
        }


    }


    /**
     * A refresh replaces the list. An empty further page marks the end and keeps the footer.
     * Otherwise the page is appended and reported as an inserted range: a count of 30 after 10 are
     * added gives positions 20 to 29.
     */
    private void handleData(List<ClassRoomItemDataBean> bean, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(bean);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else if (bean.size() == 0) {
            mAdapter.setHasMoreDataAndFooter(false, true);
        } else {
            mAdapter.appendToList(bean);
            mAdapter.setHasMoreDataAndFooter(true, true);
            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - bean.size(), bean.size());
        }
    }


    @Override
    public void onItemClick(ClassRoomItemDataBean data) {
        // The question screen opens with the item's own contract id, not the host activity's.
        FirmIssueActivity.getIn(getActivity(), data.getContract_id(), data.getExportHotId(), data, false);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped through the app-wide record helper, so audio does not keep running
        // after the fragment pauses.
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int prePlayingPosition) {
        ServiceQuesAdapter mAdapter1 = (ServiceQuesAdapter) adapter;
        mAdapter1.refreshDateState();
        List<ClassRoomItemDataBean> list = mAdapter1.getList();
        if (prePlayingPosition != -1 && list != null && list.size() > prePlayingPosition && list.get(prePlayingPosition).isPlaying()) {
            // The field is static, so every user of ClassRoomRecordLayout sees this value.
            ClassRoomRecordLayout.prePlayingPosition = prePlayingPosition;
        } else {
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }

    /**
     * @param isShow    true 显示空缺 false 有数据隐藏空缺
     * @param text      展示字眼
     * @param drawlable 展示的干  0无图片
     */
    protected void setNullInfos(boolean isShow, String text, int drawlable) {
        // isShow true shows the empty panel and hides the list, and false does the reverse. The
        // image and text are set either way.
        iv_null.setImageResource(drawlable);
        line_null.setVisibility(isShow ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        tv_null.setText(text);
    }
}
