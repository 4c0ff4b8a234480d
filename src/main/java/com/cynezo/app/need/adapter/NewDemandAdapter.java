/*
 * Renders one row per ProductBean category, each with a title and a horizontal strip of that
 * category's products, and opens the category's product list on tap. It fills hooks of
 * BaseRecycleAdapter: getLayoutId names the row layout, createHolder wraps the inflated view, and
 * onBindDefaultViewHolder hands the item to MyHolder.setData.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.bean.ProductBean;
import com.cynezo.app.fragment.NewProductListActivity;
import com.cynezo.app.need.base.BaseRecycleAdapter;

import java.util.List;

public class NewDemandAdapter extends BaseRecycleAdapter<ProductBean> {

    public NewDemandAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ProductBean item, int position) {
        if (holder instanceof MyHolder)
            ((MyHolder) holder).setData(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_demand_item;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.rv)
        RecyclerView rv;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Built once per holder, not per bind; horizontal orientation plus refusing vertical
            // scrolling means the inner list only moves sideways.
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(gridLayoutManager);
        }

        public void setData(final ProductBean item) {
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // context comes from the base adapter; the listener captures item, and each
                    // bind replaces the listener, so the category bound last is the one opened.
                    Intent intent = new Intent(context, NewProductListActivity.class);
                    intent.putExtra("cat_id", item.getCatid());
                    intent.putExtra("cat_name", item.getCatname());
                    context.startActivity(intent);

                }
            });
            title.setText(item.getCatname());
            // A new DemandBottomAdapter is made on every bind, so the strip always shows the
            // current item's products rather than those of the row's earlier item.
            DemandBottomAdapter adapter = new DemandBottomAdapter(item.getProduct(), context);
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
