/*
 * Drives a RecyclerView of people sorted by pinyin, from which up to five can be picked.
 * setUser_info supplies both the full list and the selection list. The selection is kept by
 * reference, so adding a person here also changes the caller's list. Each row shows a letter
 * header where its group changes, the avatar and nickname, and an add button styled by whether the
 * user id is already selected. Tapping the button appends the person, redraws all rows and pushes
 * the new count to OrgCreateQuizAllListActivity.instance.
 */
package com.cynezo.app.origanzition.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.origanzition.activity.OrgCreateQuizAllListActivity;
import com.cynezo.app.origanzition.bean.PeoPleBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrgQuizPeoplePinYinAdapter extends RecyclerView.Adapter<OrgQuizPeoplePinYinAdapter.Holder> {
    List<PeoPleBean.UserInfoBean> user_info;
    List<PeoPleBean.UserInfoBean> select;

    /**
     * select must be non-null once rows are bound, since every bind and click scans it.
     */
    public void setUser_info(List<PeoPleBean.UserInfoBean> user_info, List<PeoPleBean.UserInfoBean> select) {
        this.select = select;
        this.user_info = user_info;
        notifyDataSetChanged();
    }

    private Context context;

    @NonNull

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured here for the limit toast in the click handler.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.org_quiz_pinyin_item, parent, false);
        Holder holder = new Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final PeoPleBean.UserInfoBean userInfoBean = user_info.get(position);
        String name = userInfoBean.getPinyin();
        String pinyin = name.toUpperCase();
        // This is the upper-cased first pinyin character, so pinyin must be non-empty.
        String cur_index = pinyin.charAt(0) + "";
        String next_index = null;
        Pattern p = Pattern.compile("[0-9]*"); // 验证是否为数字
        Pattern ps = Pattern.compile("\\W+"); // 验证是否有符号
        Matcher sm = ps.matcher(cur_index);
        // Digits and any character outside ASCII letters, digits and underscore fold into one "#"
        // group. For example, "7" or "@" both become "#", while "a" becomes "A".
        if (p.matcher(cur_index).matches() || sm.matches()) {
            cur_index = "#";
        }
        if (position == 0) {
            next_index = cur_index;
        } else {
            // The previous row's letter is folded the same way, so consecutive "#" rows share a
            // single header.
            String index = user_info.get(position - 1).getPinyin().toUpperCase();
            String name3 = index.charAt(0) + "";
            Matcher sm1 = ps.matcher(name3);
            Pattern p1 = Pattern.compile("[0-9]*");
            Matcher pm = p1.matcher(name3);
            if (sm1.matches() || pm.matches()) {
                name3 = "#";
            }
            if (!TextUtils.equals(name3, cur_index)) {
                next_index = cur_index;
            }
        }
        // The header shows only on the first row or where the group changes. For example, groups
        // "#", "#", "B" show headers on rows 0 and 2.
        holder.tvIndex.setVisibility(next_index != null ? View.VISIBLE : View.GONE);
        ImageLoaderUtil.SetImaForNetCril(userInfoBean.getAvatar(), holder.userIcon);
        // When set, next_index already equals the folded cur_index, so the header text comes out
        // as cur_index in either branch.
        if (!StringUtils.isEmpty(next_index)) {
            Pattern p2 = Pattern.compile("[0-9]*");
            Pattern ps1 = Pattern.compile("\\W+");
            Matcher sm2 = ps1.matcher(next_index);
            if (p2.matcher(next_index).matches() || sm2.matches()) {
                holder.tvIndex.setText("#");
            } else {
                holder.tvIndex.setText(cur_index);
            }
        } else {
            holder.tvIndex.setText(cur_index);
        }
        holder.tvName.setText(userInfoBean.getNickname());

        // oo becomes 1 when this row's user id appears in select; matching is by id, not by
        // object.
        int oo = 0;
        for (int i = 0; i < select.size(); i++) {
            if (select.get(i).getUserid().equals(userInfoBean.getUserid())) {
                oo = 1;
                break;
            }
        }

        if (oo == 0) {
            holder.check_tv.setText("添加");
            holder.check_tv.setBackgroundResource(R.drawable.shape_blue_100);
        } else {
            holder.check_tv.setText("已添加");
            holder.check_tv.setBackgroundResource(R.drawable.shape_gray_100);
        }
        holder.check_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once select holds five people, any tap only shows the limit toast, even on a
                // person already added.
                if (select.size() < 5) {
                    int size = 0;
                    for (int i = 0; i < select.size(); i++) {
                        if (select.get(i).getUserid().equals(userInfoBean.getUserid())) {
                            size = 1;
                            break;
                        }
                    }
                    // A person already in select is skipped, so tapping an added row below the cap
                    // does nothing.
                    if (size == 0) {
                        select.add(userInfoBean);
                        notifyDataSetChanged();
                        // OrgCreateQuizAllListActivity.instance must be set while this adapter's
                        // rows can be tapped.
                        OrgCreateQuizAllListActivity.instance.refreshNumTv(select.size() + "");
                    }
                } else {
                    ToastUtils.showToast(context, "最多只能选择五个人");


                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // user_info is null until setUser_info is called, and that call supplies both lists
        // together, so no row binds before select is set.
        if (user_info == null) {
            return 0;
        } else {
            return user_info.size();
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_index)
        TextView tvIndex;
        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.check_tv)
        TextView check_tv;


        public Holder(View itemView) {
            super(itemView);
            // ButterKnife fills the @Bind fields below from itemView.
            ButterKnife.bind(this, itemView);
        }


    }
}
