/*
 * Shows PeriodSeaBean items as period_search_item_ava rows with a nickname, an avatar and the
 * class name, and each row opens KetangWebActivity on a student class-hour page. The flow matches
 * PeriodSeaAdapter: getLayoutId and createHolder set up the rows, and onBindDefaultViewHolder
 * hands each bean to ViewHolder.setData.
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
import com.cynezo.app.classroom.view.KetangWebActivity;
import com.cynezo.app.myschool.bean.schservice.PeriodSeaBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class PeriodSeaAvaAdapter extends BaseRecycleAdapter<PeriodSeaBean> {

    /**
     * The untyped list must hold PeriodSeaBean items, because binding casts each element to that
     * type.
     */
    public PeriodSeaAvaAdapter(List list, Context context) {
        super(list, context);
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PeriodSeaBean bean, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(bean);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.period_search_item_ava;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ava)
        ImageView ivAva;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.position)
        TextView position;
        @Bind(R.id.rl_search)
        LinearLayout rlSearch;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * The name shows the nickname and the position field shows the class name. The click
         * listener captures the bean and reads its fields only when tapped.
         */
        public void setData(final PeriodSeaBean bean) {
            name.setText(bean.getNickname());
            // The avatar URL from the bean is loaded into ivAva through
            // ImageLoaderUtil.SetImaForNetCril.
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), ivAva);
            position.setText(bean.getClass_name());
            String userId = bean.getClass_id();
            String id = bean.getCmy_id();
            rlSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL uses only userid and cmy_id and then adds the fixed kc and identity
                    // parameters, with no class id. The title is the fixed Chinese label and
                    // isTeacher is "1".
                    Intent pro = new Intent(context, KetangWebActivity.class);
                    pro.putExtra("url", "http://www.school-portal.example/student_hour.html?userid=" + bean.getUserid() + "&cmy_id=" + bean.getCmy_id() + "&kc=1&identity=1");
                    pro.putExtra("title", "学时查询");
                    pro.putExtra("isTeacher", "1");
                    context.startActivity(pro);
                }
            });


        }

    }
}
