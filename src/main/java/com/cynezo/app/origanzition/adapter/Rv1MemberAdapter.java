/*
 * Lists organisation members found by a keyword search. Each row shows the nickname with the
 * keyword passed for highlighting and a rounded avatar. setMember_list supplies the members
 * together with the keyword, org id and a type. Type "1" limits the list to its first three
 * members, and any other type shows them all. Tapping a row opens UserDataActivity for that
 * member, marked as self when its id matches the stored current user id.
 */
package com.cynezo.app.origanzition.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.cynezo.app.origanzition.activity.UserDataActivity;
import com.cynezo.app.origanzition.bean.SearchInOrgBean;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class Rv1MemberAdapter extends RecyclerView.Adapter<Rv1MemberAdapter.Holder> {
    private Context context;
    List<SearchInOrgBean.MemberListBean> member_list;
    private String keyword;
    private String orgId;
    private String type;

    /**
     * keyword and type must be non-null whenever member_list is, since binding and counting call
     * methods on them.
     */
    public void setMember_list(List<SearchInOrgBean.MemberListBean> member_list, String keyword, String orgId, String type) {
        this.type = type;
        this.member_list = member_list;
        this.keyword = keyword;
        this.orgId = orgId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvmember_item1, parent, false);
        Holder holder = new Holder(view);
        // The context is kept for highlighting, the stored user-id lookup and starting the
        // activity.
        context = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // Both keyword and nickname are upper-cased before they are passed to
        // StringUtils.highlight.
        holder.tvName.setText(StringUtils.highlight(context, keyword.toUpperCase(), member_list.get(position).getNickname().toUpperCase()));
        GlideLoaderUtil.getmInstance().displayImageRound(member_list.get(position).getAvatar(), holder.userIcon);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_self = false;
                // Compares against the id stored under SpUtils.USER_RUN_ID, passing "-1" as the
                // default value.
                is_self = member_list.get(position).getUserid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1"));
                UserDataActivity.goInto(context, is_self, member_list.get(position).getUserid(), orgId);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (member_list == null) {
            return 0;
        } else {
            // For example, five members with type "1" give three rows, and with any other type
            // five rows.
            if (type.equals("1")) {
                if (member_list.size() > 3) {
                    return 3;
                } else {
                    return member_list.size();
                }
            } else {
                return member_list.size();
            }
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;
        @Bind(R.id.item)
        LinearLayout item;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife fills the @Bind fields above from itemView.
            ButterKnife.bind(this, itemView);
        }

    }
}
