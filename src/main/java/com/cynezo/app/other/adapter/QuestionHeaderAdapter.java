/*
 * Shows TubiaoBean titles as selectable text cells on top of BaseRecycleAdapter, which receives
 * the list and the context. This class supplies the question_header_item layout, the holder and
 * the per-row binding. Each bind copies the bean's selected flag into the text view's selected
 * state. It also installs a click listener that reports the bean and its position to the
 * OnItemClick callback.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.TubiaoBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;

import java.util.List;

public class QuestionHeaderAdapter extends BaseRecycleAdapter<TubiaoBean> {

    OnItemClick onItemClick;

    public QuestionHeaderAdapter(List list, Context context, OnItemClick onItemClick) {
        super(list, context);
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final TubiaoBean bean, final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(bean, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_header_item;
    }

    public interface OnItemClick {
        void OnTitleItemClick(TubiaoBean bean, int position);
    }


    /**
     * Inner rather than static, so its click listener can read the adapter's onItemClick field at
     * tap time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_common)
        TextView tvCommon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final TubiaoBean bean, final int position) {

            // Both branches set the flag because a recycled view may still be selected from an
            // earlier bean.
            if (bean.isSelectd()) {
                tvCommon.setSelected(true);
            } else {
                tvCommon.setSelected(false);
            }
            tvCommon.setText(bean.getTitle());
            // A new listener on each bind captures this bean and this position. If rows move
            // without being rebound, the reported position is the one from the last bind.
            tvCommon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.OnTitleItemClick(bean, position);
                    }
                }
            });
        }


    }
}
