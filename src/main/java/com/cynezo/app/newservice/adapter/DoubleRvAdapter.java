/*
 * Shows exactly two rows, and each row holds its own vertical RecyclerView: row 0 lists the
 * schoolService entries and row 1 lists the companyService entries, each through a new
 * NewServiceListAdapter. Both rows use the service_main_rv layout and the same ViewHolderTop type,
 * and the two view type values only tell the rows apart.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newservice.bean.ListScerviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 带2个recycleview 的adapter
 */
public class DoubleRvAdapter extends RecyclerView.Adapter {

    private final int SERVICE_LIST_TOP = 0;
    private final int SERVICE_LIST_BOTTOM = 1;

    /**
     * These empty lists are replaced by the constructor arguments, so the rows show whatever the
     * caller's lists hold at bind time.
     */
    List<ListScerviceBean> schoolService = new ArrayList<ListScerviceBean>();
    List<ListScerviceBean> companyService = new ArrayList<ListScerviceBean>();

    Context context;

    RecycleScrollListener recycleScrollListener;

    public DoubleRvAdapter(Context context, List<ListScerviceBean> schoolService, List<ListScerviceBean> companyService, RecycleScrollListener recycleScrollListener) {
        this.context = context;
        this.schoolService = schoolService;
        this.companyService = companyService;
        this.recycleScrollListener = recycleScrollListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the parent's layout params
        // apply while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.service_main_rv, parent, false);
        return new ViewHolderTop(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderTop) {
            if (position == 0) {//第一个recyclrview
                ((ViewHolderTop) holder).setData(schoolService, position);
            } else {
                ((ViewHolderTop) holder).setData(companyService, position);
            }

        }
    }

    public int getRVHeight() {
        return viewHolderTop.getRVHeight();
    }

    @Override
    public int getItemCount() {
        // Fixed at two to match the two lists; any position other than 0 is treated as the company
        // row, both here in the binding and in getItemViewType.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return SERVICE_LIST_TOP;
        } else {
            return SERVICE_LIST_BOTTOM;
        }
    }

    public ViewHolderTop viewHolderTop;

    public class ViewHolderTop extends RecyclerView.ViewHolder {
        @Bind(R.id.service_content_rv)
        RecyclerView mListview;

        ViewHolderTop(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each inner list gets its own vertical LinearLayoutManager once per holder, since one
            // layout manager cannot be attached to two RecyclerViews.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            mListview.setLayoutManager(linearLayoutManager);
        }

        public void setData(List<ListScerviceBean> datas, int position) {
            // A new NewServiceListAdapter is built on every bind, so the inner list is rebuilt
            // from datas each time the row is bound.
            NewServiceListAdapter newServiceListAdapter = new NewServiceListAdapter(context, datas);
            mListview.setAdapter(newServiceListAdapter);
        }

        public int getRVHeight() {
            // Returns the laid-out height, which is 0 before the first layout pass.
            return mListview.getHeight();
        }
    }

    public interface RecycleScrollListener {
        void Scrolled(RecyclerView recyclerView, int dx, int dy);

        void ScrollStateChanged(RecyclerView recyclerView, int newState);
    }
}
