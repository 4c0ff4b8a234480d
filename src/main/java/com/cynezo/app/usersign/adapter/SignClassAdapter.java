/*
 * Lists class entries in a RecyclerView. Each row shows the class name, with matches of a search
 * key highlighted when one is set, plus a unit name and marker when one is present. The base
 * adapter inflates sign_class_item, createHolder wraps each row in a ViewHolder, and
 * onBindDefaultViewHolder hands the item and position to setData. A tap on a row goes to the
 * OnSignClassItemClick passed at construction.
 */
package com.cynezo.app.usersign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.usersign.bean.SignClassListBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class SignClassAdapter extends BaseRecycleAdapter<SignClassListBean> {

   OnSignClassItemClick onSignClassItemClick;
   /**
    * Search text read by every setData call; null or empty shows names plainly. Changing it
    * affects rows only as they are bound again.
    */
   String key;
    public SignClassAdapter(List<SignClassListBean> data, Context context,OnSignClassItemClick onSignClassItemClick) {
        super(data, context);
        this.onSignClassItemClick=onSignClassItemClick;
    }
    public void setKey(String key) {
        this.key = key;
    }
    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,final SignClassListBean item, final int pos) {
        if (holder instanceof ViewHolder) {
            final ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.setData(item,pos);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_class_item;
    }

    public interface OnSignClassItemClick{
       void  OnItemClick(SignClassListBean item,int pos);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_select)
        ImageView ivSelect;
        @Bind(R.id.tv_classname)
        TextView tvClassname;
        @Bind(R.id.tv_unit)
        TextView tvUnit;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;


        ViewHolder(View itemView) {
            super(itemView);
           ButterKnife.bind(this, itemView);
        }

        public void setData(final SignClassListBean item, final int pos) {
            String class_name = item.getClass_name();
            if (TextUtils.isEmpty(key)) {
                tvClassname.setText(class_name);
            } else {
                SpannableString span = StringUtils.highlight(key, class_name);
                tvClassname.setText(span);
            }
            String unit_name = item.getUnit_name();
            if (!TextUtils.isEmpty(unit_name)) {
                tvUnit.setText(unit_name);
                // A unit name shows both the marker icon and the unit. Without one, the icon goes
                // INVISIBLE and keeps its space, while the unit text goes GONE and takes none.
                ivSelect.setVisibility(View.VISIBLE);
                tvUnit.setVisibility(View.VISIBLE);
            }else {
                ivSelect.setVisibility(View.INVISIBLE);
                tvUnit.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind so a recycled holder reports its current item
            // and position, not those of the row it showed before; a null callback makes taps do
            // nothing.
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onSignClassItemClick!=null){
                        onSignClassItemClick.OnItemClick(item,pos);
                    }
                }
            });
        }


   }
}
