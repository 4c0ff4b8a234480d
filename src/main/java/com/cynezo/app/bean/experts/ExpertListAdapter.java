/*
 * Shows experts in a sectioned grid. Each ExpertListBean is a header row, and its ExpertChildBean
 * list supplies the body rows under it. Each bind method reads the inherited parentModelsList by
 * group and child index. A tap on a child starts in ChildHolder.onExpertClick as an adapter
 * position. The inner OnChildItemClickListener turns that position into group and child indices
 * with getDataPosition, and the matching ExpertChildBean then goes to the caller's
 * OnChildItemDataClickListener. With isShowSmallLogo set, header images and names come from
 * expertTagList, matched by id, instead of from the bean's own tag_name.
 */
package com.cynezo.app.bean.experts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.other.bean.ExpertBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 专家选择适配器
 */

public class ExpertListAdapter extends SectionGridRVAdapter<ExpertListBean> {
    //子列表点击接口
    private OnChildItemDataClickListener onChildItemDataClickListener;

    //给ViewHolder使用的接口
    public interface OnChildItemClickListener {
        /**
         * Receives the raw adapter position from a holder; the adapter resolves it to a data item
         * before anything leaves this class.
         */
        void onChildItemClick(int position);
    }

    //对外的接口
    public interface OnChildItemDataClickListener {
        /**
         * Receives the ExpertChildBean that was tapped, already resolved from the position.
         */
        void onChildItemClick(ExpertChildBean expertChildBean);
    }

    /**
     * Set only in the constructor, so all headers of one adapter use the same style: looked-up
     * image and name, or text only.
     */
    private boolean isShowSmallLogo;
    /**
     * The empty list is replaced by the constructor argument, so lookups see whatever list the
     * caller passed.
     */
    private List<ExpertBean> expertTagList = new ArrayList<>();

    public ExpertListAdapter(@NonNull Context context, @NonNull GridLayoutManager layoutManager,
                             @NonNull List<ExpertListBean> expertListBeanList,
                             OnChildItemDataClickListener onChildItemDataClickListener, boolean isShowSmallLogo,
                             List<ExpertBean> expertTagList) {
        super(context, layoutManager, expertListBeanList);
        this.onChildItemDataClickListener = onChildItemDataClickListener;
        this.isShowSmallLogo = isShowSmallLogo;
        this.expertTagList = expertTagList;
    }

    @Override
    public SectionGridRVHolderParent onCreateParentHolder(ViewGroup parent, int viewType) {
        View headerView = inflater.inflate(R.layout.item_expert_title, parent, false);
        return new ParentHolder(headerView);
    }

    @Override
    public SectionGridRVHolderChild onCreateChildHolder(ViewGroup parent, int viewType) {
        View bodyView = inflater.inflate(R.layout.item_expert_body, parent, false);
        return new ChildHolder(bodyView, context, new OnChildItemClickListener() {
            @Override
            public void onChildItemClick(int position) {
                // getDataPosition splits the flat position into a header index and an index within
                // that header's children. For example, the second expert under the first header
                // gives parentPosition 0 and childPosition 1.
                SectionGridRVModelParent.DataPosition dataPosition = getDataPosition(position);
                ExpertListBean filterExpertParentBean = parentModelsList.get(dataPosition
                        .parentPosition);
                ExpertChildBean expertChildBean = filterExpertParentBean
                        .getChildModels().get(dataPosition.childPosition);
                // This listener is called without a null check, so the constructor's listener
                // argument must be non-null for taps to work.
                onChildItemDataClickListener.onChildItemClick(expertChildBean);
            }
        });
    }

    @Override
    public void onBindParentHolder(RecyclerView.ViewHolder holder, int position) {
        ExpertListBean filterExpertParentBean = parentModelsList.get(position);
        // The check compares the exact class, so a subclass of ParentHolder would be skipped here
        // rather than bound.
        if (holder.getClass() == ParentHolder.class) {
            setParentHolder(filterExpertParentBean, (ParentHolder) holder);
        }
    }

    private void setParentHolder(ExpertListBean filterExpertParentBean,
                                 ParentHolder parentHolder) {
        String id = filterExpertParentBean.getId();
        String tag_name = filterExpertParentBean.getTag_name();
        // With logos on, thumb and name are both found in expertTagList by this id. Either comes
        // back null when no tag has the id.
        if (isShowSmallLogo) {
            String thumb = getThumb(id);
            String name = getName(id);
            setParentHolderData(parentHolder, thumb, name);
        } else {
            // Without logos the thumb is never used, so an empty string is passed and the bean's
            // own tag_name is shown.
            setParentHolderData(parentHolder, "", tag_name);
        }

    }

    private void setParentHolderData(ParentHolder parentHolder, String thumb, String name) {
        if (isShowSmallLogo) {
            // The thumb goes to Glide as returned by the lookup, including null when no tag
            // matched.
            Glide.with(context).load(thumb).into(parentHolder.ivExpertTitle);
        } else {
            // Nothing here makes the image visible again. That holds only because isShowSmallLogo
            // never changes, so a recycled header never needs the other state.
            parentHolder.ivExpertTitle.setVisibility(View.GONE);
        }
        parentHolder.tvExpertTitle.setText(name);
    }

    @Override
    public void onBindChildHolder(RecyclerView.ViewHolder holder, int groupPosition,
                                  int childPosition) {
        if (holder.getClass() == ChildHolder.class) {
            ExpertListBean filterExpertParentBean = parentModelsList.get(groupPosition);
            ExpertChildBean expertChildBean = filterExpertParentBean
                    .getChildModels().get(childPosition);
            String avatar = expertChildBean.getAvatar();
            String username = expertChildBean.getUsername();
            // The company line joins gs and zy with one space: gs "X" and zy "Y" show as "X Y".
            String zy = expertChildBean.getZy();
            // Recycled holders keep their old content. With no avatar, the code cancels any
            // pending Glide load and removes the drawable so the previous expert's picture does
            // not stay on this row.
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(context).load(avatar).bitmapTransform(new CropCircleTransformation
                        (context)).into(((ChildHolder) holder).ivExpertBodyIcon);
            } else {
                Glide.clear(((ChildHolder) holder).ivExpertBodyIcon);
                ((ChildHolder) holder).ivExpertBodyIcon.setImageDrawable(null);
            }
            ((ChildHolder) holder).tvExpertBodyName.setText(username);
            ((ChildHolder) holder).tvExpertBodyCompany.setText(expertChildBean.getGs() + " " + zy);

        }
    }

    private String getName(String id) {
        // Scans the list in order and returns the first tag whose id equals the given id, or null.
        // getThumb matches the same way, so both header values come from the same tag.
        for (ExpertBean filterExpertParentBean : expertTagList) {
            if (filterExpertParentBean.getId().equals(id)) {
                return filterExpertParentBean.getTagName();
            }
        }
        return null;
    }

    private String getThumb(String id) {
        for (ExpertBean filterExpertParentBean : expertTagList) {
            if (filterExpertParentBean.getId().equals(id)) {
                return filterExpertParentBean.getAndroid_thumb();
            }
        }
        return null;
    }

    static class ParentHolder extends SectionGridRVHolderParent {
        @Bind(R.id.iv_expert_title)
        ImageView ivExpertTitle;
        @Bind(R.id.tv_expert_title)
        TextView tvExpertTitle;

        ParentHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @Bind fields from this view, so the layout must contain
            // both title ids.
            ButterKnife.bind(this, itemView);
        }
    }

    static class ChildHolder extends SectionGridRVHolderChild {
        @Bind(R.id.iv_expert_body_icon)
        ImageView ivExpertBodyIcon;
        @Bind(R.id.tv_expert_body_name)
        TextView tvExpertBodyName;
        @Bind(R.id.tv_expert_body_company)
        TextView tvExpertBodyCompany;
        OnChildItemClickListener clickListener;

        ChildHolder(View itemView, Context context, OnChildItemClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder only forwards taps; it never resolves data itself.
            this.clickListener = clickListener;
        }

        /**
         * getAdapterPosition is read when the tap happens, so the position reflects the row's
         * place after any inserts or removals.
         */
        @OnClick(R.id.ll_expert_body_area)
        void onExpertClick(View view) {
            if (clickListener != null)
                clickListener.onChildItemClick(getAdapterPosition());
        }

    }
}
