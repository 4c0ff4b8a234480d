/*
 * Shows PeriodSeaBean items as period_search_item rows that each display a class name and open
 * KetangWebActivity with a class-hour URL when tapped. getLayoutId supplies the row layout,
 * createHolder wraps a row view in ViewHolder, and onBindDefaultViewHolder passes each bean to
 * ViewHolder.setData, which sets the text and the click handler.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.classroom.view.KetangWebActivity;
import com.cynezo.app.myschool.bean.schservice.PeriodSeaBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.SpUtils;

import java.util.List;

public class PeriodSeaAdapter extends BaseRecycleAdapter<PeriodSeaBean> {

    /**
     * The list is untyped, but each element reaches onBindDefaultViewHolder as a PeriodSeaBean, so
     * it must hold only that type.
     */
    public PeriodSeaAdapter(List list, Context context) {
        super(list, context);
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PeriodSeaBean bean, int position) {
        // Only holders built by createHolder receive data, and any other holder type is left
        // untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(bean);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.period_search_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.rl_search)
        RelativeLayout rlSearch;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Each bind builds the URL once and replaces the row's click listener, which captures this
         * bean and URL, so a reused holder opens the item it currently shows.
         */
        public void setData(final PeriodSeaBean bean) {
            title.setText(bean.getClass_name());
            SpUtils.getString(context, SpUtils.USER_RUN_ID, "");
            // The local named userId holds the class id and fills the class_id parameter, while
            // the userid parameter comes from bean.getUserid().
            final String userId = bean.getClass_id();
            final String id = bean.getCmy_id();

            final String url = "http://www.school-portal.example/index.php?m=service&c=index&a=classhour_list&userid=" + bean.getUserid() + "&cmy_id=" + id + "&class_id=" + userId + "&kc=1";

            rlSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The web screen gets the built URL, the class name as its title, the
                    // discussion rank URL under the "disrul" key, and isTeacher set to "1".
                    Intent web = new Intent(context, KetangWebActivity.class);
                    web.putExtra("url", url);
                    web.putExtra("title", bean.getClass_name());
                    web.putExtra("disrul", bean.getDiscuss_rank_url());
                    web.putExtra("isTeacher", "1");
                    Log.d("ViewHolder", bean.getDiscuss_rank_url());

                    context.startActivity(web);
                }
            });


        }

    }
}
