/*
 * Builds one company's service card from a single ListScerviceBean: a header row with the company
 * logo and name, and a content row holding a nested list of that company's services.
 * onCreateViewHolder maps the view type from getItemViewType to a layout and holder class, and
 * onBindViewHolder dispatches on the holder's class. The content holder hands the bean's service
 * list to a new ServiceConChilAdapter, which handles taps on the individual services.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.newservice.bean.ServiceIngBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class ServiceConHeaderListAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. They must
     * stay distinct so that each position gets the right layout.
     */
    private final int SERVICE_LIST_HEADER = 0;
    private final int SERVICE_LIST_FOOTER = 1;
    private final int SERVICE_LIST_CONTENT = 2;

    private ViewHolder viewHolder;
    private ListScerviceBean bean;
    /**
     * Also read by the inner holder classes, which use it for the nested layout manager and the
     * child adapter.
     */
    Context context;

    public ServiceConHeaderListAdapter(ListScerviceBean bean, Context context) {
        this.bean = bean;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.ll_title)
        LinearLayout llTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hides the title bar with GONE, so it takes no space, rather than INVISIBLE.
         */
        public void setIsShow(boolean isShow) {
            int visible = isShow ? View.VISIBLE : View.GONE;
            llTitle.setVisibility(visible);
        }
    }

    public class ViewHolderFoot extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;

        ViewHolderFoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public class ViewHolderContent extends RecyclerView.ViewHolder {
        @Bind(R.id.service_content_rv)
        RecyclerView mListview;

        ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder here, while the child adapter is replaced
            // on each bind.
            mListview.setLayoutManager(new LinearLayoutManager(context));
        }

        public void setData(ListScerviceBean bean) {
            List<ServiceIngBean> list = bean.getService_ing();
            // A new child adapter is built on every bind from whatever getService_ing returns at
            // that moment.
            ServiceConChilAdapter serviceConChilAdapter = new ServiceConChilAdapter(bean, list, context);
            mListview.setAdapter(serviceConChilAdapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case SERVICE_LIST_HEADER:
                View itemView = inflater.inflate(R.layout.service_list_header, parent, false);
                holder = viewHolder = new ViewHolder(itemView);
                break;
            case SERVICE_LIST_FOOTER:
                itemView = inflater.inflate(R.layout.service_list_footer, parent, false);
                holder = new ViewHolderFoot(itemView);
                break;
            case SERVICE_LIST_CONTENT:
                itemView = inflater.inflate(R.layout.service_list_content_rv, parent, false);
                holder = new ViewHolderContent(itemView);
                break;
        }
        // holder stays null for a type outside the three codes; getItemViewType produces no other
        // codes.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header shows the company's logo and name and the content row its services. The
        // footer keeps whatever its layout shows when inflated.
        if (holder instanceof ViewHolderContent) {
            ((ViewHolderContent) holder).setData(bean);
        } else if (holder instanceof ViewHolder) {
            ImageLoaderUtil.SetImaForNetCril(bean.getCmy_logo(), ((ViewHolder) holder).ivLogo);
            ((ViewHolder) holder).tvName.setText(bean.getCmy_name());
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, position 2 is the footer, and every other position, such as 1,
        // is the content row.
        if (position == 0) {
            return SERVICE_LIST_HEADER;
        } else if (position == 2) {
            return SERVICE_LIST_FOOTER;
        } else {
            return SERVICE_LIST_CONTENT;
        }
    }
}
