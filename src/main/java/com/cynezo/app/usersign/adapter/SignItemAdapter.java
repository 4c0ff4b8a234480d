/*
 * Renders sign records as cards from sign_item_view, showing the record time, whether a meal was
 * taken, the optional remark, and the optional teacher remark in quotes. Each ViewHolder fills its
 * views in setData. On its first bind only, the holder also wraps the card container in a
 * CrazyShadow shadow. No click listener is set on these rows.
 */
package com.cynezo.app.usersign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.usersign.bean.SignListBean;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.StringUtils;
import com.hitomi.cslibrary.CrazyShadow;

import java.util.List;

public class SignItemAdapter extends BaseRecycleAdapter<SignListBean> {

    public SignItemAdapter(List<SignListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,SignListBean item, final int pos) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.setData(item);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_item_view;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_eat)
        TextView tvEat;
        @Bind(R.id.tv_book)
        TextView tvBook;
        @Bind(R.id.tv_msg)
        TextView tvMsg;
        @Bind(R.id.ll_shadown)
        LinearLayout llShadown;
        /**
         * Per-holder flag, so a recycled holder keeps the shadow it already has instead of
         * wrapping the same view again.
         */
        private boolean shadowApplied;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(SignListBean item) {
            String remark = item.getRemark();
           tvTime.setText(StringUtils.convertTimeNoYEARStyleHas(item.getAdd_time()));
           // An empty or null remark hides the line with GONE so it leaves no gap; otherwise the
           // line is shown with its label prefix.
           if(TextUtils.isEmpty(remark)){
               tvBook.setVisibility(View.GONE);
           }else{
               tvBook.setVisibility(View.VISIBLE);
               tvBook.setText("备注："+remark);
          }
            // getEat() must be non-null here since equals is called on it. Only the exact string
            // "1" gives the yes text, and any other value, such as "0", gives no.
            if(item.getEat().equals("1")){
                tvEat.setText("是否用餐：是");
            }else {
                tvEat.setText("是否用餐：否");
            }

              String teacher_remark = item.getTeacher_remark();
             if( TextUtils.isEmpty(teacher_remark)){
                 tvMsg.setVisibility(View.GONE);
             }else{
                 // The teacher remark is wrapped in double quotes, so great job becomes "great
                 // job".
                 tvMsg.setText("\""+teacher_remark+"\"");
                 tvMsg.setVisibility(View.VISIBLE);
             }
          // The shadow is applied once per holder, on its first bind. 512 is
          // passed to CrazyShadow unchanged as the direction.
          if (!shadowApplied) {
              ViewSetShadow(512,llShadown);
              shadowApplied = true;
          }
        }
        /**
         * Builds the shadow from a 3dp radius and a 2dp corner converted to pixels with the
         * adapter's context. It uses the shadow_bg color and the wrapper implementation, then
         * applies the shadow to the given view.
         */
        public void ViewSetShadow(int direction, View view) {
            new CrazyShadow.Builder()
                    .setContext(context)
                    .setDirection(direction)
                    .setShadowRadius(DensityUtil.dip2px(context,3))
                    .setCorner(DensityUtil.dip2px(context, 2))
                    .setBaseShadowColor(context.getResources().getColor(R.color.shadow_bg))//阴影的颜色
                    .setImpl("wrapper")
                    .action(view);
        }
    }
}
