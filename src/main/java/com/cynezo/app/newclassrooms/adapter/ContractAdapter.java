/*
 * Shows a RecyclerView list of contracts, one row per ContractInfoBean, with its name, a formatted
 * date range, a status label and an evaluation button. The adapter keeps the list and the count
 * string given to its constructor. onBindViewHolder passes both to
 * HolderBeginSlider.bindBeginSlider, which fills the row and attaches its click handlers. Taps go
 * back through OnItemClickListener: the row body reports the bean, its date text and its status,
 * and the evaluation button reports the bean and its position.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.ContractInfoBean;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContractAdapter extends RecyclerView.Adapter {
    private final LayoutInflater layoutInflater;
    private final RequestManager reqManager;
    private Context context;
    private String counts;
    OnItemClickListener listeners;
    private List<ContractInfoBean> contractInfosBean = new ArrayList<>();
    String campus;
    public ContractAdapter(Context context, List<ContractInfoBean> contractInfosBean, String counts,String campus ,OnItemClickListener listeners) {
        this.context = context;
        this.counts = counts;
        this.campus = campus;
        this.listeners = listeners;
        this.contractInfosBean = contractInfosBean;
        layoutInflater = LayoutInflater.from(context);
        reqManager = Glide.with(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.my_toolbar_item, parent, false);
        HolderBeginSlider holder = new HolderBeginSlider(view, context);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HolderBeginSlider gholder = (HolderBeginSlider) holder;
        gholder.bindBeginSlider(position, contractInfosBean,counts);
    }

    /**
     * A null list yields zero rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (contractInfosBean != null) {
            return contractInfosBean.size();
        } else {
            return 0;
        }
    }

    public class HolderBeginSlider extends RecyclerView.ViewHolder {
        TextView Title;
        TextView myTime;
        TextView tvIstime;
        TextView btnPj;
        TextView tvService;
        LinearLayout linear;
        private Context context;

        public HolderBeginSlider(View view, final Context mContext) {
            super(view);
            this.context = mContext;
            Title = (TextView) view.findViewById(R.id.my_text_top);
            myTime = (TextView) view.findViewById(R.id.my_text_time);
            tvIstime = (TextView) view.findViewById(R.id.tv_istime);
            btnPj = (TextView) view.findViewById(R.id.btn_pj);
            tvService = (TextView) view.findViewById(R.id.tv_service);
            linear = (LinearLayout) view.findViewById(R.id.linear_cl);
        }
        /**
         * These holder fields keep the values of the latest bind. The click handlers read position
         * and date from here at click time, so a recycled holder reports the row it shows now.
         */
        int count;
        int position;
        String date;
        public void bindBeginSlider(final int Position, final List<ContractInfoBean> contractInfosBean, String counts) {
            this.position = Position;
            // counts is parsed only when non-empty, and a non-numeric value makes Integer.parseInt
            // throw NumberFormatException. When it is empty, count keeps what this holder parsed
            // on an earlier bind, or 0 on its first bind.
            if (!StringUtils.isEmpty(counts))
                this.count = Integer.parseInt(counts);
            // The first row shows the full count and every later row shows one less. With counts
            // "3", row 0 reads 服务包3 and rows 1 and up read 服务包2.
            int shown = count;
            if(position != 0)
            {
                shown = count-1;
            }
            tvService.setText("服务包"+ shown);

            // With a null list the text, colours and button keep whatever the recycled view held,
            // and date keeps its previous value for the row click.
            if (contractInfosBean != null) {
                Title.setText(contractInfosBean.get(position).getName());
                // Both ends of the range use the pattern "yyyy MM/dd" and are joined with " - ".
                // The result stays in the date field so the row click can pass it on.
                date = StringUtils.timeStamp2Date(contractInfosBean.get(position).getBegin_date(), "yyyy MM/dd")+" - "+StringUtils.timeStamp2Date(contractInfosBean.get(position).getEnd_date(), "yyyy MM/dd");
                myTime.setText(date);
                // Status "0" marks an ongoing contract in blue and hides the evaluation button.
                // Any other value marks it finished in red and shows the button, so only finished
                // rows offer evaluation.
                if (contractInfosBean.get(position).getStatus().equals("0")) {
                    tvIstime.setText("正在进行");
                    tvIstime.setTextColor(Color.parseColor("#0097fe"));
                    btnPj.setVisibility(View.GONE);
                } else {
                    tvIstime.setText("已完成");
                    tvIstime.setTextColor(Color.parseColor("#ec6270"));
                    btnPj.setVisibility(View.VISIBLE);
                }
                // is_evaluate "0" turns the button into a blue prompt to write an evaluation, and
                // any other value gives the grey already-evaluated look. This styling is applied
                // even while the button is hidden.
                if (contractInfosBean.get(position).getIs_evaluate().equals("0")) {
                    btnPj.setText("写评价");
                    btnPj.setBackgroundResource(R.drawable.shape_btn_blue_class_room);
                } else {
                    btnPj.setText("已评价");
                    btnPj.setBackgroundResource(R.drawable.shape_btn_gray_class_room);
                }
            }
            // Both handlers are replaced on every bind and call the constructor's listener without
            // a null check, so the caller must pass a non-null listener.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listeners.onDiscussItemClick(contractInfosBean.get(position),date,contractInfosBean.get(position).getStatus());
                }
            });

            btnPj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listeners.onWriteDiscussClick(contractInfosBean.get(position),position);
                }
            });

        }
    }
    /**
     * onDiscussItemClick is called for a tap on the row body and onWriteDiscussClick for a tap on
     * the evaluation button, which also receives the adapter position.
     */
    public interface OnItemClickListener {
        void onDiscussItemClick(ContractInfoBean contracDiscussBean,String date,String status);
        void onWriteDiscussClick(ContractInfoBean contracDiscussBean,int position);
    }
}
