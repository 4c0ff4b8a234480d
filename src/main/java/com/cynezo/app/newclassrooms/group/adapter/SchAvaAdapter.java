/*
 * Shows up to four member avatars of a group, followed by one add tile, in a RecyclerView.
 * getItemCount and getItemViewType together fix the layout: type 1 items are avatars bound from
 * mList, and the type 0 item is the add tile. Clicks go to OnAddPersonClick: an avatar reports its
 * InfosBean and the add tile calls OnAddPersonAdd.
 */
package com.cynezo.app.newclassrooms.group.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.bean.GroupDetailsBean;
import com.cynezo.app.service.util.GlideLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class SchAvaAdapter extends RecyclerView.Adapter {

    List<GroupDetailsBean.InfosBean> mList = new ArrayList<>();
    Context context;
    OnAddPersonClick onAddPersonClick;

    public SchAvaAdapter(List<GroupDetailsBean.InfosBean> mList, Context context, OnAddPersonClick onAddPersonClick) {
        this.mList = mList;
        this.context = context;
        this.onAddPersonClick = onAddPersonClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than 1 gets the add tile layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.sch_group_ava_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.sch_group_ava_item_add, parent, false);
            return new ViewHolderAdd(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only avatar items need binding, because the add tile's listener is set once in its
        // constructor.
        if (holder instanceof SchAvaAdapter.ViewHolder) {
            ((ViewHolder) holder).setData(mList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // With more than four members the list is capped at five items, four avatars plus the add
        // tile. Otherwise it shows every member plus the tile. Example: 7 members give 5 items, 3
        // give 4, and none gives 1.
        return mList.size() > 4 ? 5 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits at position 4 when the list is capped, and otherwise right after the
        // last member. With 3 members, positions 0-2 are avatars and 3 is the tile.
        if (mList.size() > 4) {
            if (position == 4) {
                return 0;
            }
            return 1;
        }
        if (position == mList.size()) {
            return 0;
        }
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ava)
        ImageView ivAva;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(GroupDetailsBean.InfosBean infosBean) {
            String avatar = infosBean.getAvatar();
            GlideLoaderUtil.getmInstance().displayImageRound(avatar, ivAva);
            // A click reports this item's bean, and does nothing when no listener was given.
            ivAva.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAddPersonClick != null) {
                        onAddPersonClick.OnItemPerson(infosBean);
                    }
                }
            });
        }
    }

    class ViewHolderAdd extends RecyclerView.ViewHolder {
        @Bind(R.id.group_detail_add_person)
        ImageView groupDetailAddPerson;

        ViewHolderAdd(View view) {
            super(view);
            ButterKnife.bind(this, view);

            groupDetailAddPerson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAddPersonClick != null) {
                        onAddPersonClick.OnAddPersonAdd();
                    }
                }
            });
        }
    }

    /**
     * Callbacks from the add tile and from a tapped avatar.
     */
    public interface OnAddPersonClick {
        void OnAddPersonAdd();

        void OnItemPerson(GroupDetailsBean.InfosBean infosBean);
    }
}
