/*
 * Lists AdvisierBean advisers in adviser_item rows that show an avatar, a name, position text and
 * up to three badge icons chosen by role and group. The contract id and campus id given to the
 * constructor are shared by every row and passed on when a row is opened. Each row's llDialog
 * opens TutorDynamicActivity or TutorServiceActivity depending on
 * HomeSchoolActivity.getIsPoject(), and both screens receive the same set of extras.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.HomeSchoolActivity;
import com.cynezo.app.myschool.TutorServiceActivity;
import com.cynezo.app.myschool.bean.schservice.AdvisierBean;
import com.cynezo.app.myschool.fragment.TutorDynamicActivity;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class SchAdvisierAdapter extends BaseRecycleAdapter<AdvisierBean> {

    /**
     * Passed to the opened screen under the "contract_id" key.
     */
    String id;
    /**
     * Passed to the opened screen under the "id" key, not under a key named cmyid.
     */
    String cmyid;

    /**
     * The untyped list must hold AdvisierBean items, because binding hands each element on as that
     * type.
     */
    public SchAdvisierAdapter(List list, Context context, String id, String cmyid) {
        super(list, context);
        this.id = id;
        this.cmyid = cmyid;
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, AdvisierBean bean, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(bean, position);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.adviser_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ava)
        ImageView ivAva;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.ll_connect)
        LinearLayout llConnect;
        @Bind(R.id.ll_dialog)
        LinearLayout llDialog;
        @Bind(R.id.iv_teach)
        ImageView ivTeach;
        @Bind(R.id.iv_expert)
        ImageView ivExpert;
        @Bind(R.id.iv_cio)
        ImageView ivCio;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * The row text comes straight from the item, and position text is getGs() joined with
         * getZy() without a separator. setIcon then sets the badges, and the click listener
         * captures the item for when the row is opened.
         */
        public void setData(final AdvisierBean item, int position) {
            tvName.setText(item.getNickname());
            tvPosi.setText(item.getGs() + item.getZy());
            // The avatar is loaded with ImageLoaderUtil.SetImaForNet, a different loader from the
            // SetImaForNetCril call the other adapters use.
            ImageLoaderUtil.SetImaForNet(item.getAvatar(), ivAva);
            setIcon(item);
            llDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode is read at click time, not at bind time. If getIsPoject() returns
                    // "0", the row opens TutorDynamicActivity. Any other value, such as "1", opens
                    // TutorServiceActivity.
                    if (HomeSchoolActivity.getIsPoject().equals("0")) {
                        Intent int5 = new Intent(context, TutorDynamicActivity.class);
                        int5.putExtra("userid", item.getUserid());
                        int5.putExtra("contract_id", id);//合同id
                        int5.putExtra("id", cmyid);//校园id
                        int5.putExtra("student_id", item.getStudent_id());//学生id
                        int5.putExtra("zw", item.getGs() + item.getZy());//导师职务
                        int5.putExtra("name", item.getNickname());//导师名字
                        int5.putExtra("ava", item.getAvatar());//导师头像
                        int5.putExtra("groupid", item.getGroupid());//导师职务群
                        int5.putExtra("ldentity", item.getLdentity());//角色身份

                        context.startActivity(int5);

                    } else {
                        // This branch puts the same nine extras as the one above, so a new extra
                        // has to be added in both branches.
                        Intent int5 = new Intent(context, TutorServiceActivity.class);
                        int5.putExtra("userid", item.getUserid());
                        int5.putExtra("contract_id", id);//合同id
                        int5.putExtra("id", cmyid);//校园id
                        int5.putExtra("student_id", item.getStudent_id());//学生id
                        int5.putExtra("zw", item.getGs() + item.getZy());//导师职务
                        int5.putExtra("name", item.getNickname());//导师名字
                        int5.putExtra("ava", item.getAvatar());//导师头像
                        int5.putExtra("groupid", item.getGroupid());//导师职务群
                        int5.putExtra("ldentity", item.getLdentity());//角色身份


                        context.startActivity(int5);
                    }
                }
            });
        }

        /**
         * Every branch sets all three badges. A recycled holder keeps the visibility of the row it
         * showed before, so leaving any badge unset would carry over the old icon.
         */
        private void setIcon(AdvisierBean item) {
            String groupid = item.getGroupid();
            String ldentity = item.getLdentity();
            // 按角色身份和职务群显示标识图标
            switch (ldentity) {
                // Role "1" shows the expert and cio badges, and role "2" shows the expert and
                // teach badges. The group is ignored in both cases.
                case "1":
                    ivExpert.setVisibility(View.VISIBLE);
                    ivCio.setVisibility(View.VISIBLE);
                    ivTeach.setVisibility(View.GONE);
                    break;
                case "2":
                    ivExpert.setVisibility(View.VISIBLE);
                    ivCio.setVisibility(View.GONE);
                    ivTeach.setVisibility(View.VISIBLE);
                    break;
                // For role "0" the group picks a single badge: "4" shows cio, "9" shows expert and
                // "10" shows teach. For example, role "0" with group "9" leaves only ivExpert
                // visible, and any other group hides all three.
                case "0":
                    if (groupid.equals("4")) {
                        ivExpert.setVisibility(View.GONE);
                        ivCio.setVisibility(View.VISIBLE);
                        ivTeach.setVisibility(View.GONE);

                    } else if (groupid.equals("9")) {
                        ivExpert.setVisibility(View.VISIBLE);
                        ivCio.setVisibility(View.GONE);
                        ivTeach.setVisibility(View.GONE);
                    } else if (groupid.equals("10")) {
                        ivExpert.setVisibility(View.GONE);
                        ivCio.setVisibility(View.GONE);
                        ivTeach.setVisibility(View.VISIBLE);
                    } else {
                        ivExpert.setVisibility(View.GONE);
                        ivCio.setVisibility(View.GONE);
                        ivTeach.setVisibility(View.GONE);
                    }
                    break;
                // Any role other than "0", "1" or "2" hides all three badges.
                default:
                    ivExpert.setVisibility(View.GONE);
                    ivCio.setVisibility(View.GONE);
                    ivTeach.setVisibility(View.GONE);
                    break;
            }


        }
    }
}
