/*
 * Shows a list of expert tag entries in a RecyclerView, using two holder types: a title row with
 * an icon and text, and a body row with an icon and two text fields. getItemViewType decides the
 * layout onCreateViewHolder inflates, and onBindViewHolder then fills the row according to the
 * holder's class. The backing list comes from the constructor or from setList, and getItemCount
 * treats a null list as empty. Both holders bind their views through ButterKnife in their
 * constructors.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.bean.experts.ExpertParentBean;

import java.util.ArrayList;
import java.util.List;

public class ExpertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder. The two must stay in step
     * for a row's layout to match its holder.
     */
    private static final int VIEW_TYPE_TITLE = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private List<ExpertParentBean> expertList = new ArrayList<>();
    private ExpertItemClickListener listener;
    /**
     * The list is held by reference, not copied, so changes the caller makes to it show after the
     * adapter is notified.
     */
    public ExpertListAdapter(Context context, List<ExpertParentBean> expertList,ExpertItemClickListener listener) {
        this.context = context;
        this.expertList = expertList;
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case VIEW_TYPE_TITLE:
                View titleView = LayoutInflater.from(context).inflate(R.layout.item_expert_title, parent, false);
                return new TitleViewHolder(titleView);
            case VIEW_TYPE_ITEM:
                View bodyView = LayoutInflater.from(context).inflate(R.layout.item_expert_body, parent, false);
                return new BodyViewHolder(bodyView);
            // Any view type other than the two known codes produces no holder.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The tag name is used both to pick the title icon and as the body row text.
        final ExpertParentBean expertBean=expertList.get(position);
        expertBean.getId();
        final String name = expertBean.getTag_name();

        if(holder instanceof TitleViewHolder) {
            // The tag name is compared with twelve string resources, and each match sets the title
            // and loads its own drawable. A name that matches none of them leaves the recycled
            // holder's previous title and icon as they were.
            if (name.equals(context.getString(R.string.big_data))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_data).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if (name.equals(context.getString(R.string.cloud_computing))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_cloud_computing).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if (name.equals(context.getString(R.string.zig_bee))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_internet_thing).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if (name.equals(context.getString(R.string.ai))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_artificial_intelligence).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if (name.equals(context.getString(R.string.mobile_app))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_mobile_applications).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if (name.equals(context.getString(R.string.ea))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_enterprise_architecture).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if (name.equals(context.getString(R.string.it_plan))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_it_planning).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if (name.equals(context.getString(R.string.it_pm))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_it_item).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if (name.equals(context.getString(R.string.it_sm))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_it_serve).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if (name.equals(context.getString(R.string.is))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_information_security).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if (name.equals(context.getString(R.string.industry_application))) {
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_industrial_application).into(((TitleViewHolder) holder).ivExpertTitle);
            } else if(name.equals(context.getString(R.string.micro_service_architecture))){
                ((TitleViewHolder) holder).tvExpertTitle.setText(name);
                Glide.with(context).load(R.drawable.icon_microservices).into(((TitleViewHolder) holder).ivExpertTitle);
            }
        }else if(holder instanceof BodyViewHolder){
            Glide.with(context).load(R.drawable.icon_microservices).into(((BodyViewHolder) holder).ivExpertIcon);
            ((BodyViewHolder) holder).tvExpertName.setText(name);
            ((BodyViewHolder) holder).tvExpertCompany.setText(name);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports VIEW_TYPE_TITLE, so onCreateViewHolder inflates item_expert_title
        // for each row and the title branch of onBindViewHolder does the binding.
        return VIEW_TYPE_TITLE;
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor gives a count of zero, so no row is bound.
        return expertList==null ? 0: expertList.size();
    }

    /**
     * A null argument keeps the current list. The adapter is not notified here, so a new list
     * appears only after the caller triggers a notify.
     */
    public void setList(List<ExpertParentBean> newData)
    {
        if(newData!=null)
            expertList = newData;
    }

    /**
     * Fields are package-visible so the ButterKnife binder can assign them.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_expert_title)
        ImageView ivExpertTitle;
        @Bind(R.id.tv_expert_title)
        TextView tvExpertTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_expert_body_icon)
        ImageView ivExpertIcon;
        @Bind(R.id.tv_expert_body_name)
        TextView tvExpertName;
        @Bind(R.id.tv_expert_body_company)
        TextView tvExpertCompany;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Callback that receives an expert id when an expert is clicked.
     */
    public interface ExpertItemClickListener{
        public void onExpertClick(int expertId);
    }
}
