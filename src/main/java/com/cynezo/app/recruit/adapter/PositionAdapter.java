/*
 * Binds a list of PositionBean job postings to rows that show the job title, a salary range,
 * experience and education labels, the work area, the poster's name, role, company and avatar.
 * onCreateViewHolder inflates a row and builds a VHWork with both listeners. onBindViewHolder
 * passes the posting to VHWork.setView, which turns the numeric education and experience codes
 * into labels by indexing two fixed arrays. Taps on the title or on the ll_position layout pass
 * the bound posting to the click listener.
 */
package com.cynezo.app.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.recruit.bean.PositionBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class PositionAdapter
        extends RecyclerView.Adapter {

    private Context context;
    private List<PositionBean> list;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;

    /**
     * The list is raw, so its elements are not checked here; a non-PositionBean element causes a
     * ClassCastException when its row is bound.
     */
    public PositionAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mlistener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mlistener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recruit_search_lv_item, parent, false);
        // Either listener may be null; onClick checks the click listener before calling it.
        return new VHWork(view, listener, mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a VHWork, so this check holds for each
        // row.
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }

    private static class VHWork
            extends RecyclerView.ViewHolder
            implements View.OnClickListener,
            View.OnLongClickListener {

        /**
         * Indexed by the parsed education id, so only ids 0 through 7 fall inside this array.
         */
        private static final String[] PLANETS = new String[]{
                "不限", "大专", "本科", "硕士", "博士", "Uranus", "Neptune", "Pluto"
        };
        private final TextView rec_title;
        private final TextView rec_tv_money;
        private final TextView rec_tv_exp;
        private final TextView rec_tv_address;
        private final TextView rec_name;
        private final TextView rec_zy;
        private final TextView rec_gs;
        private final ImageView rec_ava;
        private final LinearLayout ll_position;
        PositionBean bean;
        int position;
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;

        public VHWork(View view, OnItemClickListener listeners, OnItemLongClickListener mListener) {
            super(view);
            rec_title = (TextView) view.findViewById(R.id.rec_title);
            rec_tv_money = (TextView) view.findViewById(R.id.rec_tv_money);
            rec_tv_exp = (TextView) view.findViewById(R.id.rec_tv_exp);
            rec_tv_address = (TextView) view.findViewById(R.id.rec_tv_address);
            rec_name = (TextView) view.findViewById(R.id.rec_name);
            rec_zy = (TextView) view.findViewById(R.id.rec_zy);
            rec_gs = (TextView) view.findViewById(R.id.rec_gs);
            rec_ava = (ImageView) view.findViewById(R.id.rec_ava);
            ll_position = (LinearLayout) view.findViewById(R.id.ll_position);
            this.listener = listeners;
            this.mLongClickListener = mListener;
        }

        public void setView(Context ctx, PositionBean posotion, int po) {
            this.bean = posotion;
            this.position = po;
            rec_title.setText(posotion.getJob_name());
            // Concatenates the two bounds with K suffixes; for example, 5 and 10 give "5K-10K".
            rec_tv_money.setText(posotion.getJob_low_price()+"K-"+posotion.getJob_high_price()+"K");
            String recruitEducation = posotion.getEducation_id();
            // The id "-1" is treated as 0, the first label. A null id throws here, and any value
            // that does not parse as an int from 0 to 7 throws at the lookup below, since nothing
            // catches it.
            if(recruitEducation.equals("-1")){
                recruitEducation = "0";
            }
            String education = PLANETS[Integer.parseInt(recruitEducation)];
            // The default label stays in place when the lookup below throws for any reason, such
            // as a non-numeric value or an index outside 0–5. For example, "7" overflows the
            // six-entry RECRUITEXPER and leaves the default.
            String recruitExperience = "不限";
            try {
                recruitExperience = RECRUITEXPER[Integer.parseInt(posotion.getJob_experience())];
            }catch (Exception e){

            }
            rec_tv_exp.setText("工作经验: " + recruitExperience + "      学历:" + education);
            rec_tv_address.setText("工作地点: " + posotion.getArea());
            rec_name.setText(posotion.getNickname());
            rec_zy.setText(posotion.getCmy_zw());
            rec_gs.setText(posotion.getCmy_name());
            // The avatar goes through SetImaForNetCril, while EnterpriseAdapter loads its logo
            // through SetImaForNet.
            ImageLoaderUtil.SetImaForNetCril(posotion.getAvatar(),rec_ava);
            // Both targets share one handler, so a tap on either reports the same posting.
            rec_title.setOnClickListener(this);
            ll_position.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
            // Reports the posting stored by the most recent setView.
            if (listener != null) listener.onItemClick(bean);
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PositionBean v);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Six labels indexed 0–5 by job experience code; the static nested holder can read it because
     * it sits in the enclosing class.
     */
    private static final String[] RECRUITEXPER = new String[]{
            "不限", "一年以内", "1-3年", "3-5年", "5-10年", "10年以上"
    };
}
