/*
 * Shows one service entry as a fixed three-row list: a header with logo and name, one content row
 * that nests a RecyclerView of the entry's ongoing services, and a footer. getItemViewType maps
 * each position to a row type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the rows from the single bean passed to the constructor. The header
 * holder is also kept in a field, so setHolderVisiAble can later show or hide its title block;
 * this works only once the header row has been created. Each holder binds its views through
 * ButterKnife in its own constructor.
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

public class ServiceContentListAdapter extends RecyclerView.Adapter{

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step.
     */
    private final int SERVICE_LIST_HEADER=0;
    private final int SERVICE_LIST_FOOTER=1;
    private final int SERVICE_LIST_CONTENT=2;

    private ListScerviceBean bean;
    Context context;
    /**
     * The header holder most recently built by onCreateViewHolder. setHolderVisiAble acts on it,
     * so it is null until RecyclerView has created position 0.
     */
    private ServiceContentListAdapter.ViewHolder viewHolder;

    public ServiceContentListAdapter(ListScerviceBean bean, Context context) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case SERVICE_LIST_HEADER:
                view = mLayoutInflater.inflate(R.layout.service_list_header, parent, false);
                viewHolder = new ViewHolder(view);
                holder = viewHolder;
                break;
            case SERVICE_LIST_FOOTER:
                view = mLayoutInflater.inflate(R.layout.service_list_footer, parent, false);
                holder =new ViewHolderFoot(view);
                break;
            case SERVICE_LIST_CONTENT:
                view = mLayoutInflater.inflate(R.layout.service_list_content_rv, parent, false);
                holder =new ViewHolderContent(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header shows the company's logo and name and the content row its services. The
        // footer row gets no data here.
        if (holder instanceof ViewHolderContent) {
            ((ViewHolderContent) holder).setData(bean);
        } else if (holder instanceof ViewHolder) {
            ImageLoaderUtil.SetImaForNetCril(bean.getCmy_logo(), ((ViewHolder) holder).ivLogo);
            ((ViewHolder) holder).tvName.setText(bean.getCmy_name());
        }
    }

    /**
     * Shows or hides the header's ll_title block. It must be called only after the header row
     * exists, because it dereferences the stored holder.
     */
    public void setHolderVisiAble(boolean visible){
        viewHolder.setIsShow(visible);
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows whatever the bean holds: positions 0, 1 and 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives the header, 2 the footer, and every other position the content type;
        // with three rows, only position 1 is content.
        if (position == 0) {
            return SERVICE_LIST_HEADER;
        } else if (position == 2) {
            return SERVICE_LIST_FOOTER;
        } else {
            return SERVICE_LIST_CONTENT;
        }
    }

    /**
     * Header row holder. setIsShow uses GONE rather than INVISIBLE, so a hidden title block also
     * gives up its space in the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_title)
        LinearLayout llTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setIsShow(boolean isShow){
            llTitle.setVisibility(isShow? View.VISIBLE:View.GONE);
        }
    }
    /**
     * Footer holder; onBindViewHolder sets nothing on it, so tvTitle keeps whatever the footer
     * layout defines.
     */
    public class ViewHolderFoot extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_title)
        TextView tvTitle;
        ViewHolderFoot(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    public class ViewHolderContent extends RecyclerView.ViewHolder{
        @Bind(R.id.service_content_rv)
        RecyclerView mListview;

        ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The layout manager is set once, when the holder is made; setData only swaps in a new
            // adapter.
            mListview.setLayoutManager(new LinearLayoutManager(context));
        }

        public void setData(ListScerviceBean bean){
            List<ServiceIngBean> service_ing = bean.getService_ing();
            // A new child adapter is built on every bind and is given both the whole bean and its
            // service_ing list.
            ServiceConChilAdapter adapter=new ServiceConChilAdapter(bean,service_ing,context);
            mListview.setAdapter(adapter);
        }
    }


}
