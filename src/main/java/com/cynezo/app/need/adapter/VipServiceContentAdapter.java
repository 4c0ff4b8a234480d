/*
 * Shows a RecyclerView list of VIP service rows and sends taps on unlocked rows to the screen for
 * each service. The layout id, holder factory and bind hook override BaseRecycleAdapter, which
 * also supplies the inherited context used for navigation. setData styles each row from its own
 * item's fields. The click handler reads chat info and the company list from the single
 * VipServiceBean passed to the constructor, and all rows share that bean.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.groupchat.GroupChatActivity;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newclassrooms.activity.MyEnterpriseActivity;
import com.cynezo.app.usersign.activity.ApplyTeachActivity;
import com.cynezo.app.usersign.activity.PostContentActivity;
import com.cynezo.app.usersign.activity.VIpVideoListActivity;
import com.cynezo.app.usersign.activity.VipLectureActivity;
import com.cynezo.app.usersign.bean.VipServiceBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

/**
 * 企业vip服务列表
 */

public class VipServiceContentAdapter extends BaseRecycleAdapter<VipServiceBean.XsArrBean> {

    /**
     * Whole response bean shared by all rows. Only its chat info and company list are read, at
     * bind time in setData.
     */
    VipServiceBean vipServiceBean;

    public VipServiceContentAdapter(VipServiceBean vipServiceBean, List<VipServiceBean.XsArrBean> list, Context context) {
        super(list, context);
        this.vipServiceBean = vipServiceBean;

    }

    /**
     * Holders of any other type are left untouched.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, VipServiceBean.XsArrBean entity, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.setData(entity);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_service_content_item_layout;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.iv_lock)
        ImageView ivLock;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_golden)
        ImageView ivGolden;
        @Bind(R.id.iv_next)
        ImageView ivNext;
        @Bind(R.id.cl_root)
        ConstraintLayout clRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(VipServiceBean.XsArrBean entity) {
            // Id and lock go into final locals so the anonymous click listener created on this
            // bind can capture this item's values.
            final String id = entity.getId();
            final String is_hs = entity.getLock();
            ImageLoaderUtil.SetImaForNet(entity.getImages(), ivLogo);
            tvTitle.setText(entity.getTitle());
            tvContent.setText(entity.getContent());
            // Both branches set visibility so a recycled holder never keeps a previous item's
            // badge state.
            if ("1".equals(entity.getPrize())) {//是否为黄金级
                ivGolden.setVisibility(View.VISIBLE);
            } else {
                ivGolden.setVisibility(View.GONE);
            }
            // A lock of "1" swaps the arrow for a lock icon and greys the text. Any other value,
            // null included, gets the arrow and dark text.
            if ("1".equals(is_hs)) {//是否黑锁
                ivNext.setVisibility(View.GONE);
                ivLock.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(Color.parseColor("#999999"));
                tvContent.setTextColor(Color.parseColor("#999999"));
            } else {
                ivLock.setVisibility(View.GONE);
                ivNext.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(Color.parseColor("#333333"));
                tvContent.setTextColor(Color.parseColor("#333333"));
            }

            // Read from the shared bean, so every row gets the same chat and company data.
            final VipServiceBean.ChatInfoBean chatInfo = vipServiceBean.getChat_info();
            final List<VipServiceBean.CompanyArrBean> company_arr = vipServiceBean.getCompany_arr();
            clRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 按服务id跳转，仅未锁定时生效
                    switch (id) {
                        // Ids outside "1" to "8" match no case, so the tap does nothing. Each case
                        // needs the lock to be exactly "0", so a lock such as null shows the
                        // unlocked look but its tap is ignored.
                        case "1":
                            if ("0".equals(is_hs)) {
                                // Opens the group chat with the shared chat info's chat id, id and
                                // name.
                                goToGroup(chatInfo.getChat_id(), chatInfo.getId(), chatInfo.getChat_name());
                            }
                            break;
                        case "2":
                            if ("0".equals(is_hs)) {
                                // Services 2 and 6 open the same video list, told apart by the
                                // argument 1 or 2. Services 4 and 5 share PostContentActivity in
                                // the same way.
                                VIpVideoListActivity.goInto(context,1);
                            }
                            break;
                        case "3":
                            if ("0".equals(is_hs)) {
                                ApplyTeachActivity.goInto(context);
                            }
                            break;
                        case "4":
                            if ("0".equals(is_hs)) {
                                PostContentActivity.goInto(context, 1);
                            }

                            break;
                        case "5":
                            if ("0".equals(is_hs)) {
                                PostContentActivity.goInto(context, 2);
                            }

                            break;
                        case "6":
                            if ("0".equals(is_hs)) {
                                VIpVideoListActivity.goInto(context,2);
                            }

                            break;
                        case "7":
                            if ("0".equals(is_hs)) {
                                // Only the first company entry is used, so the list needs at least
                                // one entry when service 7 is tapped.
                                VipServiceBean.CompanyArrBean companyArrBean = company_arr.get(0);
                                goToPack(companyArrBean.getCmy_id(), companyArrBean.getType());
                            }

                            break;
                        case "8":
                            if ("0".equals(is_hs)) {
                                VipLectureActivity.goInto(context);
                            }

                            break;
                    }
                }
            });
        }

        /**
         * Starts GroupChatActivity with chatType 2. chat_id goes under "userId", id under
         * "groupId" and chat_name under "group".
         */
        public void goToGroup(String chat_id, String id, String chat_name) {
            Intent intent = new Intent(context, GroupChatActivity.class);
            intent.putExtra("chatType", 2);
            intent.putExtra("userId", chat_id);
            intent.putExtra("groupId", id);
            intent.putExtra("group", chat_name);
            context.startActivity(intent);
        }
    }


    /**
     * Opens MyEnterpriseActivity for the given company id and type, with "mytype" fixed at "0" and
     * the "vipService" flag set to true.
     */
    private void goToPack(String id, String type) {

        Intent Intent = new Intent();
        Intent.setClass(context, MyEnterpriseActivity.class);
        Intent.putExtra("type", type);
        Intent.putExtra("mytype", "0");
        Intent.putExtra("cmyid", id);
        Intent.putExtra("vipService", true);
        context.startActivity(Intent);
    }

}
