/*
 * Shows a header row followed by one row per service entry in the list. Position 0 is the header,
 * and every later position maps to list index position minus one, so getItemCount, getItemViewType
 * and onBindViewHolder must all agree on that one-row offset. Each content row holds a nested
 * RecyclerView, which gets a vertical layout manager when the holder is made and a new
 * ServiceConHeaderListAdapter for its bean on every bind. The header row is inflated from its own
 * layout and receives no data here.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newservice.bean.ListScerviceBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceMainHeaderAdapter extends RecyclerView.Adapter {
    /**
     * Type codes from getItemViewType. onCreateViewHolder tests the literal 1 instead of
     * SERVICE_LIST_CONTENT, so the two must keep the same value.
     */
    private final int SERVICE_LIST_HEADER = 0;
    private final int SERVICE_LIST_CONTENT = 1;
    /**
     * Replaced by the constructor's list, which the adapter then reads directly; a null list would
     * make getItemCount fail.
     */
    List<ListScerviceBean> mList = new ArrayList<>();
    Context context;

    public ServiceMainHeaderAdapter(Context context, List<ListScerviceBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
                vh = new ViewHolderContent(view);
                break;
            // Any type other than 1, including SERVICE_LIST_HEADER, gets the header layout.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.header_sermain_item, parent, false);
                vh = new ViewHolderHeader(view);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderContent) {
            // Subtracts one to skip the header: position 3, for example, binds mList index 2.
            ListScerviceBean bean = mList.get(position - 1);
            ((ViewHolderContent) holder).setData(bean);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header on its own.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return SERVICE_LIST_HEADER;
        } else {
            return SERVICE_LIST_CONTENT;
        }
    }

    public int getLayoutId() {
        return R.layout.service_main_rv;
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.main_service_title)
        TextView mainServiceTitle;
        @Bind(R.id.main_service_expand)
        TextView mainServiceExpand;
        @Bind(R.id.rl_expand)
        RelativeLayout rlExpand;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A plain object, not a RecyclerView.ViewHolder, that binds the same three ids as
     * ViewHolderHeader against any view it is given.
     */
    public class ViewHolder {
        @Bind(R.id.main_service_title)
        TextView mainServiceTitle;
        @Bind(R.id.main_service_expand)
        TextView mainServiceExpand;
        @Bind(R.id.rl_expand)
        RelativeLayout rlExpand;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolderContent extends RecyclerView.ViewHolder {
        @Bind(R.id.service_content_rv)
        RecyclerView mListview;

        ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The layout manager is attached once per holder; setData only replaces the adapter.
            mListview.setLayoutManager(new LinearLayoutManager(context));
        }

        public void setData(ListScerviceBean bean) {
            // A new adapter is built on each bind, so a recycled row shows only the bean it was
            // bound to last.
            ServiceConHeaderListAdapter adapter = new ServiceConHeaderListAdapter(bean, context);
            mListview.setAdapter(adapter);
        }
    }
}
