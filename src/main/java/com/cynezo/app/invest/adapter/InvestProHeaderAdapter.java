/*
 * Shows one image per UserBean, then a trailing project_more image. Tapping a bean's image opens
 * HaveProjectActivity when its staticX is "1" and NewProjectActivity otherwise, in both cases
 * passing the bean's id as the "id" extra. Tapping the trailing image calls
 * InvestMyProJectActivity.goInto.
 */
package com.cynezo.app.invest.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.invest.activity.InvestMyProJectActivity;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.venturecapital.NewProjectActivity;
import com.cynezo.app.venturecapital.create.HaveProjectActivity;

import java.util.ArrayList;
import java.util.List;

public class InvestProHeaderAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy.
     */
    protected List<UserBean> mList = new ArrayList<>();
    protected Context context;

    public InvestProHeaderAdapter(List<UserBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(position);
        }
    }

    // one extra trailing item opens the full project list
    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }

    public int getLayoutId() {
        return R.layout.header_invest_item_ava;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_item)
        ImageView imageItem;
        @Bind(R.id.image_item_un)
        ImageView image_item_un;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final int position) {
            // Index mList.size() is the extra item. With 3 beans, positions 0 to 2 show logos, and
            // position 3 shows project_more with the overlay hidden.
            if (position == mList.size()) {
                image_item_un.setVisibility(View.GONE);
                imageItem.setImageResource(R.drawable.project_more);
            } else {
                UserBean bean = mList.get(position);
                // The image_item_un overlay is visible for every staticX other than "1".
                if (bean.getStaticX().equals("1")) {
                    image_item_un.setVisibility(View.GONE);
                } else {
                    image_item_un.setVisibility(View.VISIBLE);
                }
                ImageLoaderUtil.SetImaForNetCrilThree(bean.getLogo(), imageItem);
            }
            // The final position is captured by the listener, but the bean is read from mList
            // again on each tap, so the tap uses the list's contents at that moment.
            imageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mList.size()) {
                        InvestMyProJectActivity.goInto(context);
                    } else {
                        UserBean bean = mList.get(position);
                        if (bean.getStaticX().equals("1")) {
                            Intent intent = new Intent(context, HaveProjectActivity.class);
                            intent.putExtra("id", bean.getId());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, NewProjectActivity.class);
                            intent.putExtra("id", bean.getId());
                            context.startActivity(intent);
                        }
                    }

                }
            });

        }
    }
}
