/*
 * Shows expert sections in a grid RecyclerView through SectionGridRVAdapter, where each
 * ExpertListBean becomes a title row followed by its ExpertChildBean rows. Title rows show the tag
 * name, or, when isShowSmallLogo is set, a thumbnail and name looked up in expertTagList by the
 * section id. Child rows show an avatar, a name, a field and an invite button. Tapping the row
 * area reports the bean through OnChildItemDataClickListener. Tapping invite calls
 * CyneZoApi.InviteDiscuss with the expert's user id and id, and marks the bean invited on success.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.experts.ExpertChildBean;
import com.cynezo.app.bean.experts.ExpertListBean;
import com.cynezo.app.bean.experts.SectionGridRVAdapter;
import com.cynezo.app.bean.experts.SectionGridRVHolderChild;
import com.cynezo.app.bean.experts.SectionGridRVHolderParent;
import com.cynezo.app.bean.experts.SectionGridRVModelParent;
import com.cynezo.app.other.bean.ExpertBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 专家讨论  RecycleView 适配器
 */
public class ExpertListDiscussAdapter extends SectionGridRVAdapter<ExpertListBean> {

    private OnChildItemDataClickListener onChildItemDataClickListener;// 接口
    private boolean isShowSmallLogo;// 是否显示分组标题的Logo
    private List<ExpertBean> expertTagList = new ArrayList<>();
    /**
     * Sent as the second argument of InviteDiscuss for every invite made from this adapter.
     */
    String id;

    /**
     * inflater, context and parentModelsList, used below, come from SectionGridRVAdapter.
     * onChildItemDataClickListener must be non-null, because the row click calls it without a
     * check.
     */
    public ExpertListDiscussAdapter(Context context, GridLayoutManager gridLayoutManager, List<ExpertListBean> parentModelsList, OnChildItemDataClickListener onChildItemDataClickListener, boolean isShowSmallLogo, List<ExpertBean> expertTagList,String id) {
        super(context, gridLayoutManager, parentModelsList);
        this.onChildItemDataClickListener = onChildItemDataClickListener;
        this.isShowSmallLogo = isShowSmallLogo;
        this.expertTagList = expertTagList;
        this.id = id;
    }

    @Override
    public SectionGridRVHolderParent onCreateParentHolder(ViewGroup parentViewGroup, int viewType) {
        View parentView = inflater.inflate(R.layout.item_expert_title, parentViewGroup, false);
        return new ParentHolder(parentView);
    }

    @Override
    public SectionGridRVHolderChild onCreateChildHolder(ViewGroup childViewGroup, int viewType) {
        View childView = inflater.inflate(R.layout.class_item_expert_discuss, childViewGroup, false);
        // The holder reports only a flat adapter position. getDataPosition maps it to a section
        // and child index, which select the bean passed outward.
        return new ChildHolder(childView, context, new OnChildItemClickListener() {
            @Override
            public void onChildItemClick(int adapterPosition) {// 内部类点击事件
                SectionGridRVModelParent.DataPosition dataPosition = getDataPosition(adapterPosition);
                ExpertChildBean model = parentModelsList.get(
                        dataPosition.parentPosition).getChildModels().get(dataPosition.childPosition);
                onChildItemDataClickListener.onChildItemClick(model);// 接口回调
            }
        });
    }

    @Override
    public void onBindParentHolder(RecyclerView.ViewHolder parentViewHolder, int position) {
        ExpertListBean parentModel = parentModelsList.get(position);
        // This is an exact class comparison, so only ParentHolder itself, not a subclass, gets
        // bound.
        if (parentViewHolder.getClass() == ParentHolder.class) {
            setParentHolder(parentModel, (ParentHolder) parentViewHolder);
        }
    }

    private void setParentHolder(ExpertListBean parentModel, ParentHolder parentHolder) {
        //1、将需要的数据取出来，然后通过parentHolder 赋值显示
        String prarentID = parentModel.getId();
        String parentName = parentModel.getTag_name();

        // If no entry in expertTagList has this id, both lookups return null, and those nulls are
        // passed to setParentHolderData.
        if (isShowSmallLogo) {
            String thumb = getThumb(prarentID);
            String name = getName(prarentID);
            setParentHolderData(parentHolder, thumb, name);
        } else {
            setParentHolderData(parentHolder, "", parentName);
        }
    }

    /**
     * isShowSmallLogo alone decides whether the image is shown. In the other mode, parentImg is
     * never loaded.
     */
    private void setParentHolderData(ParentHolder parentHolder, String parentImg, String parentName) {
        if (isShowSmallLogo) {
            parentHolder.ivExpertTitle.setVisibility(View.VISIBLE);
            Glide.with(context).load(parentImg).into(parentHolder.ivExpertTitle);//左side_logo
        } else {

            parentHolder.ivExpertTitle.setVisibility(View.GONE);
        }
        parentHolder.tvExpertTitle.setText(parentName);
    }

    @Override
    public void onBindChildHolder(RecyclerView.ViewHolder childViewHolder, int parentPosition, int childPosition) {
        if (childViewHolder.getClass() == ChildHolder.class) {
            final ExpertChildBean childrenBean = parentModelsList.get(parentPosition).getChildModels().get(childPosition);
            String avatar = childrenBean.getAvatar();//专家的头像
            String username = childrenBean.getUsername();//真是用户名
            String zy = childrenBean.getZy();//专家的领域
            String is_invite = childrenBean.getIs_invite(); //是否邀请
            // Every view below is set in both branches because holders are recycled. is_invite
            // must be non-null, since equals is called on it. Only "1" gives the gray label, and
            // any other value gives the blue one.
            final ChildHolder parent = (ChildHolder) childViewHolder;

            //1、加载图片
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(context).load(avatar).bitmapTransform(new CropCircleTransformation(context)).into(((ChildHolder) childViewHolder).ivExpertBodyIcon);
            } else {
                // Clearing cancels any pending load for this recycled view and removes the image,
                // so an earlier expert's avatar does not stay visible.
                Glide.clear(((ChildHolder) childViewHolder).ivExpertBodyIcon);
                ((ChildHolder) childViewHolder).ivExpertBodyIcon.setImageDrawable(null);
            }
            //1、绑定文字
            ((ChildHolder) childViewHolder).tvExpertBodyName.setText(username);
            ((ChildHolder) childViewHolder).tvExpertBodyCompany.setText(zy);
            //是否邀请按钮 1是已邀请  0是未邀请
            if (is_invite.equals("1")){
                ((ChildHolder) childViewHolder).bt_expert_body_invite.setText("已邀请");
                ((ChildHolder) childViewHolder).bt_expert_body_invite.setTextColor(context.getResources().getColor(R.color.gray));
            }else{
                ((ChildHolder) childViewHolder).bt_expert_body_invite.setText("邀请回应");
                ((ChildHolder) childViewHolder).bt_expert_body_invite.setTextColor(context.getResources().getColor(R.color.bg_blue));
            }
            //2、邀请接口
            ((ChildHolder) childViewHolder).bt_expert_body_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The bean captured for this bind is the one marked on success, not whatever
                    // the holder shows when the response arrives.
                    CyneZoApi.InviteDiscuss(childrenBean.getUserid(),id, new TextHttpResponseHandler(){
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                             // On failure, the response text goes to
                             // ErrorBeanUtil.getErrorMessage, and neither the bean nor the button
                             // is changed.
                             ErrorBeanUtil.getErrorMessage(responseString);
                        }
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                             // The invited expert's bean is marked, and the rows are drawn from
                             // the beans again, whatever this holder shows by now.
                             ToastUtils.showToast(v.getContext(), "邀请成功!");
                             childrenBean.setIs_invite("1");
                             notifyDataSetChanged();
                        }
                    });
                }
            });

        }
    }

    static class ParentHolder extends SectionGridRVHolderParent {
        @Bind(R.id.iv_expert_title)
        ImageView ivExpertTitle;
        @Bind(R.id.tv_expert_title)
        TextView tvExpertTitle;

        ParentHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * clickListener is assigned before ButterKnife.bind attaches onExpertClick to the area view,
     * so a tap never sees an unset listener field.
     */
    static class ChildHolder extends SectionGridRVHolderChild {

        @Bind(R.id.iv_expert_body_icon)
        ImageView ivExpertBodyIcon;//头像
        @Bind(R.id.tv_expert_body_name)
        TextView tvExpertBodyName;//名字
        @Bind(R.id.tv_expert_body_company)
        TextView tvExpertBodyCompany;//单位信息
        @Bind(R.id.bt_expert_body_invite)
        Button bt_expert_body_invite;//邀请

        OnChildItemClickListener clickListener;
        ChildHolder(View itemView, Context context, OnChildItemClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            ButterKnife.bind(this, itemView);
        }
        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION while a layout update is pending, and
         * that value is passed on unchanged.
         */
        @OnClick(R.id.ll_expert_body_area) void onExpertClick(View v) {//点击事件
            if (null != clickListener) {
                clickListener.onChildItemClick(getAdapterPosition());// 取出点击的数据
            }
        }
    }

    /**
     * Internal callback carrying an adapter position. The adapter turns it into an ExpertChildBean
     * for OnChildItemDataClickListener.
     */
    public interface OnChildItemClickListener {
        void onChildItemClick(int adapterPosition);
    }
    public interface OnChildItemDataClickListener {
        void onChildItemClick(ExpertChildBean object);
    }

    /**
     * Linear scan that returns the first tag whose id equals the given one, or null when none
     * matches. Each ExpertBean id must be non-null.
     */
    private String getThumb(String id) {
        for (ExpertBean expertBean : expertTagList) {
            if (expertBean.getId().equals(id)) {
                return expertBean.getAndroid_thumb();
            }
        }
        return null;
    }

    /**
     * Same scan as getThumb, returning the matching tag's name instead of its thumbnail.
     */
    private String getName(String id) {
        for (ExpertBean expertBean : expertTagList) {
            if (expertBean.getId().equals(id)) {
                return expertBean.getTagName();
            }
        }
        return null;
    }


}
