/*
 * Lists service entries on BaseRecycleAdapter, where each row is itself a RecyclerView. The holder
 * gives that inner list a vertical layout manager once. Each bind hands it a new
 * ServiceContentListAdapter for the row's bean, so every entry renders as that adapter's three-row
 * block of header, content and footer.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newservice.bean.ListScerviceBean;

import java.util.List;

public class ServiceMainAdapter extends BaseRecycleAdapter<ListScerviceBean> {

    public ServiceMainAdapter(List list, Context context) {
        super(list, context);
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolderContent(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ListScerviceBean data, int position) {
        if (holder instanceof ViewHolderContent) {
            ((ViewHolderContent) holder).setData(data);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.service_main_rv;
    }

    public class ViewHolderContent extends RecyclerView.ViewHolder {
        @Bind(R.id.service_content_rv)
        RecyclerView mListview;

        ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mListview.setLayoutManager(new LinearLayoutManager(context));
        }

        public void setData(ListScerviceBean bean) {
            // Building a fresh adapter on each bind means a recycled row drops the previous bean's
            // inner adapter, including its stored header holder.
            ServiceContentListAdapter adapter = new ServiceContentListAdapter(bean, context);
            mListview.setAdapter(adapter);
        }
    }
}
