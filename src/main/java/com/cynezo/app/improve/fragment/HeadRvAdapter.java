/*
 * Shows column experts as RecyclerView items with a round avatar, a nickname and a role badge, and
 * tapping an item opens that expert's user centre. setHeadList replaces the data and refreshes the
 * list. onCreateViewHolder stores the parent's Context, which the click listeners set in
 * onBindViewHolder later use to navigate.
 */
package com.cynezo.app.improve.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.TopicNewsBean;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.UIHelper;

import java.util.List;

public class HeadRvAdapter extends RecyclerView.Adapter<HeadRvAdapter.Holder> {
    private List<TopicNewsBean.ColumnExpertBean> headList;
    /**
     * Taken from the parent each time a holder is created and read only inside click listeners, so
     * it is set before any bound row can be tapped.
     */
    private Context context;

    public void setHeadList(List<TopicNewsBean.ColumnExpertBean> headList) {
        this.headList = headList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_head_rv, viewGroup, false);
        Holder h = new Holder(view);
        context = viewGroup.getContext();
        return h;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only an exact match of this expert type string gets the counselor badge, and every other
        // value, including an unexpected one, gets the editor badge.
        if (headList.get(position).getExpert_type().equals("栏目顾问")) {
            holder.item_head_job_tv.setBackgroundResource(R.drawable.newslable_counselor);
        } else {
            holder.item_head_job_tv.setBackgroundResource(R.drawable.newslable_editor);
        }
        holder.item_head_name_tv.setText(headList.get(position).getNickname());
        GlideLoaderUtil.getmInstance().displayImageRound(headList.get(position).getAvatar(), holder.item_head_iv);
        // A fresh listener is attached on every bind, so a recycled holder always acts on the item
        // it currently shows. The userid is concatenated with an empty string to pass it as text.
        holder.head_item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.goIntoOtherCenter(context,headList.get(position).getUserid()+"",headList.get(position).getGroupid());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder never runs before data is set.
        if (headList != null) {
            return headList.size();
        } else return 0;
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView item_head_iv;
        TextView item_head_job_tv;
        TextView item_head_name_tv;
        LinearLayout head_item_root;

        public Holder(View view) {
            super(view);
            item_head_iv = view.findViewById(R.id.item_head_iv);
            item_head_job_tv = view.findViewById(R.id.item_head_job_tv);
            item_head_name_tv = view.findViewById(R.id.item_head_name_tv);
            head_item_root = view.findViewById(R.id.head_item_root);
        }
    }
}
