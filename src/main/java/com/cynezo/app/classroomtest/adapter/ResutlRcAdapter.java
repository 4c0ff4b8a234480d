/*
 * Renders a test result as a RecyclerView of exactly two rows once data is set. Row 0 is a header
 * that summarises the result, and row 1 holds a nested RecyclerView listing every question with
 * four options. setList stores both the question list and the whole result bean, then redraws. The
 * header reads its figures from the bean's show section and its question count from the bean's own
 * list, while the nested Adapter reads the outer list field directly. The header takes a pass or
 * fail form depending on whether is_pass is "1".
 */
package com.cynezo.app.classroomtest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.classroom.view.CircleBarView;
import com.cynezo.app.classroomtest.bean.CepingResultBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ResutlRcAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent in onCreateViewHolder and reused by the nested Adapter to inflate its
     * rows. The outer holder is always created before the nested adapter is made in
     * onBindViewHolder.
     */
    Context context;
    List<CepingResultBean.ListBean> list;
    /**
     * View type codes returned by getItemViewType: position 0 maps to Head and every other
     * position to Content.
     */
    public final int Head = 0,Content = 1;
    CepingResultBean cepingResultBean;
    /**
     * The two arguments are kept separately. list drives the nested question rows, while the
     * header's question count comes from cepingResultBean.getList(). A null list keeps the adapter
     * empty.
     */
    public void setList(List<CepingResultBean.ListBean> list,CepingResultBean cepingResultBean) {
        this.list = list;
        this.cepingResultBean = cepingResultBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == Head) {
            View view = LayoutInflater.from(context).inflate(R.layout.ceping_head,parent,false);
            HolderHeader header = new HolderHeader(view);
            return header;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.result_item_n,parent,false);
            HolderContent holderContent = new HolderContent(view);
            return holderContent;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HolderContent) {
            HolderContent holderContent = (HolderContent) holder;
            // A new layout manager and nested Adapter are installed on every bind. The nested
            // adapter has no data of its own, so the rebind that setList triggers makes it show
            // the current list.
            holderContent.rv.setLayoutManager(new LinearLayoutManager(context));

            Adapter adapter = new Adapter();
            holderContent.rv.setAdapter(adapter);
        } else {
            // Only the exact string "1" counts as passed; any other value takes the failed branch,
            // which also shows the retake notice.
            if(cepingResultBean.getShow().getIs_pass().equals("1")){//通过测评
                HolderHeader holderHeader = (HolderHeader) holder;
                holderHeader.hyh_rl.setVisibility(View.GONE);
                holderHeader.tgcs_tv.setText("通过测评");
                holderHeader.tgcs_tv.setTextColor(Color.parseColor("#0096FF"));
                holderHeader.title.setText(cepingResultBean.getShow().getTitle());
                holderHeader.score_tv.setText(cepingResultBean.getShow().getFraction());
                holderHeader.count_tv.setText("试题数量: "+cepingResultBean.getList().size());
                // add_time is treated as seconds and multiplied by 1000 to get milliseconds for
                // Date, so "90" becomes 90000 ms. The text uses the device's default time zone.
                SimpleDateFormat date = new SimpleDateFormat("yyyy MM/dd HH:mm");
                String time  = date.format(new Date(new Long(cepingResultBean.getShow().getAdd_time())*1000));
                holderHeader.time_tv.setText(time);
                holderHeader.tv1.setText(cepingResultBean.getShow().getSuccess());
                holderHeader.tv2.setText(cepingResultBean.getShow().getError());
                /**
                 * Succes/list.count
                 */
                double point = (double)Integer.valueOf(cepingResultBean.getShow().getSuccess())/(double)(cepingResultBean.getList().size());
                // Worked example: 7 correct of 10 questions gives 0.7, shown as "70" and drawn as
                // 70 on a bar whose maximum is 100. The int cast truncates, so 2 of 3 shows 66,
                // not 67.
                holderHeader.tv3.setText((int)(point*100)+"");
                holderHeader.tv3.setTextColor(Color.parseColor("#45C907"));
                holderHeader.point.setTextColor(Color.parseColor("#45C907"));
                holderHeader.progress_bar.setMaxNum(100);
                holderHeader.progress_bar.setProgressNum((int)(point*100),0);
            }else{//未通过测评
                HolderHeader holderHeader = (HolderHeader) holder;
                holderHeader.hyh_rl.setVisibility(View.VISIBLE);
                // have == 0 picks the no-chances-left notice with the defeat image. Any other
                // value shows the hold image and a message about the remaining retake.
                if(cepingResultBean.getShow().getHave() == 0){//有两次机会都没通过
                    holderHeader.tip_iv.setImageResource(R.drawable.testreminder_defeat);
                    holderHeader.tip_tv.setText("您已经连续两次测评未通过。");
                    holderHeader.tip_red.setText("您当前已经两次测评没通过，请联系教务办人员！");
                }else{
                    holderHeader.tip_iv.setImageResource(R.drawable.testreminder_hold);
                    // study is parsed as an integer. A positive value such as "30" is put into the
                    // message as the study still needed before a retest, while zero or a negative
                    // value selects the one-retake-left message.
                    if(Integer.valueOf(cepingResultBean.getShow().getStudy())>0){
                        holderHeader.tip_tv.setText("需重新学习"+Integer.valueOf(cepingResultBean.getShow().getStudy())+"分钟学时，才可再次测评。");

                    }else{
                        holderHeader.tip_tv.setText("剩余一次补测机会。");
                    }
                    holderHeader.tip_red.setText("您当前仅剩1次补测机会，请您谨慎作答！");
                }

                // From here the failed header fills the same fields as the passed one, and differs
                // only in the status label and the colours of the percentage and the bar.
                holderHeader.tgcs_tv.setText("未通过测评");
                holderHeader.tgcs_tv.setTextColor(Color.parseColor("#F27A83"));
                holderHeader.title.setText(cepingResultBean.getShow().getTitle());
                holderHeader.score_tv.setText(cepingResultBean.getShow().getFraction());
                holderHeader.count_tv.setText("试题数量: "+cepingResultBean.getList().size());
                SimpleDateFormat date = new SimpleDateFormat("yyyy MM/dd HH:mm");
                String time  = date.format(new Date(new Long(cepingResultBean.getShow().getAdd_time())*1000));
                holderHeader.time_tv.setText(time);
                holderHeader.tv1.setText(cepingResultBean.getShow().getSuccess());
                holderHeader.tv2.setText(cepingResultBean.getShow().getError());
                /**
                 * Succes/list.count
                 */
                double point = (double)Integer.valueOf(cepingResultBean.getShow().getSuccess())/(double)(cepingResultBean.getList().size());
                holderHeader.tv3.setText((int)(point*100)+"");
                holderHeader.tv3.setTextColor(Color.parseColor("#FF5447"));
                holderHeader.point.setTextColor(Color.parseColor("#FF5447"));
                holderHeader.progress_bar.setMaxNum(100);
                holderHeader.progress_bar.setProgressNum((int)(point*100),0);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Two rows whenever a list has been set, even an empty one: the header and one container
        // for the question list. Before setList the count is zero, so the header is never bound
        // with a null bean.
        if(list == null){
            return 0;
        }
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Head;
        } else {
            return Content;
        }
    }

    /**
     * Holds the header views, looked up with findViewById rather than binding annotations. hyh_rl
     * is the area shown or hidden by the pass state, and progress_bar is the circular bar fed the
     * percentage.
     */
    class HolderHeader extends RecyclerView.ViewHolder {
        TextView tgcs_tv,title,score_tv;
        RelativeLayout hyh_rl;
        ImageView tip_iv;
        TextView tip_tv,tip_red,count_tv,time_tv,tv1,tv2,tv3,point;
        CircleBarView progress_bar;
        public HolderHeader(View view) {
            super(view);
            tgcs_tv = view.findViewById(R.id.tgcs_tv);
            title =  view.findViewById(R.id.title);
            score_tv = view.findViewById(R.id.score_tv);
            hyh_rl =  view.findViewById(R.id.hyh_rl);
            tip_iv = view.findViewById(R.id.tip_iv);
            tip_tv =  view.findViewById(R.id.tip_tv);
            tip_red =  view.findViewById(R.id.tip_red);
            count_tv =  view.findViewById(R.id.count_tv);
            time_tv =  view.findViewById(R.id.time_tv);
            tv1 =  view.findViewById(R.id.tv1);
            tv2 =  view.findViewById(R.id.tv2);
            tv3 =  view.findViewById(R.id.tv3);
            point =  view.findViewById(R.id.point);
            progress_bar =  view.findViewById(R.id.progress_bar);
        }
    }

    class HolderContent extends RecyclerView.ViewHolder {
        @Bind(R.id.rv)
        RecyclerView rv;
        public HolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * An inner, non-static class, so it reads the outer list and context fields. It shows one row
     * per question and keeps no data of its own.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.Aholder> {

        @NonNull
        @Override
        public Aholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.result_item, parent, false);
            Aholder holder = new Aholder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Aholder holder, int position) {
            // gone_tv is shown only on the first question row. It is hidden explicitly on every
            // other row so a recycled view does not keep it visible.
            if(position==0){
                holder.gone_tv.setVisibility(View.VISIBLE);
            }else{
                holder.gone_tv.setVisibility(View.GONE);
            }
            // Only the string "0" marks a wrong answer; any other success value shows the
            // right-answer icon.
            if(list.get(position).getSuccess().equals("0")){
                holder.tipIv.setImageResource(R.drawable.test_error);
            }else{
                holder.tipIv.setImageResource(R.drawable.test_right);
            }


            // The title is followed by the score in brackets, and the span tints just that suffix.
            // For title "Q1" and fraction "5" the text is Q1(5分), and characters from index 2 to
            // the end are coloured.
            String one = list.get(position).getTitle();
            String twe = "("+list.get(position).getFraction()+"分)";
            String xm = one+twe;
            SpannableString titleCh = new SpannableString(xm);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F27A83"));
            titleCh.setSpan(colorSpan, one.length(), xm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.title.setText(titleCh);
            // Each question must have at least four options; only indexes 0 to 3 are shown, and a
            // shorter list throws from get.
            holder.aTv.setText(list.get(position).getSelect().get(0).getTitle());
            holder.bTv.setText(list.get(position).getSelect().get(1).getTitle());
            holder.cTv.setText(list.get(position).getSelect().get(2).getTitle());
            holder.dTv.setText(list.get(position).getSelect().get(3).getTitle());

            // For each option, user_selected 0 gives the lighter text and plain letter icon, and
            // any other value gives the darker text and clicked icon. Both branches set text and
            // icon, so recycled rows are reset.
            if (list.get(position).getSelect().get(0).getUser_selected() == 0) {
                holder.aTv.setTextColor(Color.parseColor("#666666"));
                holder.aIv.setImageResource(R.drawable.btna);
            } else {
                holder.aTv.setTextColor(Color.parseColor("#333333"));
                holder.aIv.setImageResource(R.drawable.btna_click);
            }
            if (list.get(position).getSelect().get(1).getUser_selected() == 0) {
                holder.bTv.setTextColor(Color.parseColor("#666666"));
                holder.bIv.setImageResource(R.drawable.btnb);
            } else {
                holder.bTv.setTextColor(Color.parseColor("#333333"));
                holder.bIv.setImageResource(R.drawable.btnb_click);
            }
            if (list.get(position).getSelect().get(2).getUser_selected() == 0) {
                holder.cTv.setTextColor(Color.parseColor("#666666"));
                holder.cIv.setImageResource(R.drawable.btnc);
            } else {
                holder.cTv.setTextColor(Color.parseColor("#333333"));
                holder.cIv.setImageResource(R.drawable.btnc_click);
            }
            if (list.get(position).getSelect().get(3).getUser_selected() == 0) {
                holder.dTv.setTextColor(Color.parseColor("#666666"));
                holder.dIv.setImageResource(R.drawable.btnd);
            } else {
                holder.dTv.setTextColor(Color.parseColor("#333333"));
                holder.dIv.setImageResource(R.drawable.btnd_click);
            }

        }

        @Override
        public int getItemCount() {
            // Null until setList is called; the size is logged on each call.
            if(list == null){
                return 0;
            }
            Log.d("Adapter","list.size():"+list.size());
            return list.size();
        }

        class Aholder extends RecyclerView.ViewHolder {
            @Bind(R.id.gone_tv)
            TextView gone_tv;
            @Bind(R.id.tip_iv)
            ImageView tipIv;
            @Bind(R.id.title)
            TextView title;
            @Bind(R.id.a_iv)
            ImageView aIv;
            @Bind(R.id.a_tv)
            TextView aTv;
            @Bind(R.id.b_iv)
            ImageView bIv;
            @Bind(R.id.b_tv)
            TextView bTv;
            @Bind(R.id.c_iv)
            ImageView cIv;
            @Bind(R.id.c_tv)
            TextView cTv;
            @Bind(R.id.d_iv)
            ImageView dIv;
            @Bind(R.id.d_tv)
            TextView dTv;

            public Aholder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
