/*
 * Lists DisscussGrustBean items in a load-more adapter, always using the advante_top_item_discuss
 * layout. Each row shows an avatar, a nickname and a status label whose text and colour depend on
 * identity, status and whether the adapter is in compere mode. Clicks are not acted on here. Each
 * holder is its own row click listener and passes the item and position it last bound to the
 * OnItemClickListener given at construction. isCompere is fixed when the adapter is built and
 * defaults to false.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.DisscussGrustBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

public class AdvanceTopClassroomAdapter extends BaseLoadMoreRecyclerAdapter<DisscussGrustBean, AdvanceTopClassroomAdapter.AdvanceTopHolder> {

    Context context;
    boolean isCompere;
    OnItemClickListener onItemClickListener;

    /**
     * Without the flag, isCompere stays false and labels follow the userSetStatus rules.
     */
    public AdvanceTopClassroomAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public AdvanceTopClassroomAdapter(Context context, OnItemClickListener onItemClickListener, boolean isCompere) {
        this.context = context;
        this.isCompere = isCompere;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AdvanceTopHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = null;
        // viewType is ignored; every row uses the same layout.
        view = layoutInflater.inflate(R.layout.advante_top_item_discuss, parent, false);
        // The adapter's listener is handed to each holder, which keeps its own reference to it.
        AdvanceTopHolder advanceTopHolder = new AdvanceTopHolder(view, onItemClickListener);
        return advanceTopHolder;
    }

    @Override
    public void onBindItemViewHolder(AdvanceTopHolder holder, int position) {
        // The bind-time position is stored in the holder and later reported on click.
        holder.setData(getItem(position), position);

    }


    public class AdvanceTopHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_advance_ava)
        ImageView ivAdvanceAva;
        @Bind(R.id.tv_advance_name)
        TextView tvAdvanceName;
        @Bind(R.id.ll_advance)
        LinearLayout llAdvance;
        @Bind(R.id.tv_grust)
        TextView tv_grust;
        OnItemClickListener onItemClickListener;
        DisscussGrustBean item;
        int position;

        public AdvanceTopHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            ButterKnife.bind(this, itemView);
            // Registered once per holder, not per bind. The click reads the item and position
            // fields, which setData refreshes on every bind.
            llAdvance.setOnClickListener(this);

        }

        public void setData(DisscussGrustBean item, int position) {
            this.item = item;
            this.position = position;

            ImageLoaderUtil.SetImaForNetCril(item.getAvatar(), ivAdvanceAva);
            tvAdvanceName.setText(item.getNickname());

            // Status is only compared in some branches, as traced in the two status methods below.
            String status = item.getStatus();
            // The same flag chooses the rule set for every row of this adapter.
            if (isCompere) {
                grustSetStatus(item, status);

            } else {
                userSetStatus(item, status);
            }

        }

        /**
         * Viewer rules. Identity "1" with status "1" shows 正在连线 (connected) in green, and identity
         * "1" with any other status shows 嘉宾 (guest) in blue. Every other identity shows 主持人
         * (host) in blue. Because && short-circuits, status is only compared when the identity is
         * "1".
         */
        private void userSetStatus(DisscussGrustBean item, String status) {
            if (item.getIdentity().equals("1") && status.equals("1")) {
                tv_grust.setTextColor(context.getResources().getColor(R.color.green_200));
                tv_grust.setText("正在连线");
            } else if (item.getIdentity().equals("1")) {
                tv_grust.setText("嘉宾");
                tv_grust.setTextColor(context.getResources().getColor(R.color.common_blue));

            } else {
                tv_grust.setText("主持人");
                tv_grust.setTextColor(context.getResources().getColor(R.color.common_blue));
            }
        }

        /**
         * Compere rules. Identity "0" is the host, shown in blue. For any other identity, status
         * "0" means offline in gray, "2" shows 连线发言 (connect to speak) in green and "1" shows 关闭连线
         * (close connection) in red. Any other status changes nothing, so the label keeps the text
         * and colour left by the item this recycled view showed before.
         */
        private void grustSetStatus(DisscussGrustBean item, String status) {
            if (item.getIdentity().equals("0")) {
                tv_grust.setText("主持人");
                tv_grust.setTextColor(context.getResources().getColor(R.color.common_blue));
            } else {
                if (status.equals("0")) {
                    tv_grust.setText("离线状态");
                    tv_grust.setTextColor(context.getResources().getColor(R.color.gray));
                } else {
                    if (status.equals("2")) {
                        tv_grust.setText("连线发言");
                        tv_grust.setTextColor(context.getResources().getColor(R.color.green_200));

                    } else if (status.equals("1")) {
                        tv_grust.setText("关闭连线");
                        tv_grust.setTextColor(context.getResources().getColor(R.color.red_manager));
                    }

                }
            }
        }

        @Override
        public void onClick(View view) {
            // Restricts the callback to the ll_advance view. The listener is null-checked because
            // the constructors accept whatever is passed, including null.
            if (view.getId() == R.id.ll_advance) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(item, position);
                }
            }
        }
    }

    /**
     * Receives the item and position the clicked row was last bound with.
     */
    public interface OnItemClickListener {
        void OnItemClick(DisscussGrustBean item, int position);
    }
}
