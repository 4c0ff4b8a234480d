/*
 * Shows a single row that reports how many more tutor applications the student can send and,
 * beneath it, a non-scrolling two-column grid built from the bean's service_list. getItemCount is
 * fixed at 1, so onBindViewHolder passes the whole StudentServiceBean, cmyid and position to the
 * one DiscussViewHolder. setView builds a highlighted status sentence from count_agree and
 * agree_nickname, then creates a fresh TeacherItemAdapter for the grid. The service list and the
 * grid adapter live in static fields, so all instances share them and they hold whatever the
 * latest bind produced.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.StudentServiceBean;

import java.util.ArrayList;
import java.util.List;

public class StudentServiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private StudentServiceBean bean;
    /**
     * Passed through each holder into the TeacherItemAdapter built in setView.
     */
    private final TeacherItemAdapter.OnItemClickListener listener;//从内部类调用
    private RequestManager reqManager;
    String cmyid;
    /**
     * Holds the grid adapter created by the most recent bind. It is static, so it is shared across
     * all instances and replaced each time the row binds.
     */
    public static TeacherItemAdapter adapter;
    /**
     * Reassigned at the start of every setView to the bean's service list, or to null for a null
     * bean.
     */
    static List<StudentServiceBean.ServiceListBean> service_list = new ArrayList<>();

    public StudentServiceAdapter(Context context, StudentServiceBean bean, String cmyid, TeacherItemAdapter.OnItemClickListener listener) {
        this.context = context;
        this.reqManager = Glide.with(context);
        this.listener = listener;
        this.bean = bean;
        this.cmyid = cmyid;
    }

    /**
     * Only swaps the reference. The row shows the new bean once it binds again, for example after
     * notifyItemChanged(0) or notifyDataSetChanged.
     */
    public void setBean(StudentServiceBean bean) {
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建viewHolder,用在View复用
        View view = LayoutInflater.from(this.context).inflate(R.layout.student_item_top, null);
        // Every holder gets the same listener and context. The constructor only looks up views,
        // and content arrives later in setView.
        return new DiscussViewHolder(view, listener, this.context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //这里是 加载每条的数据
        ((DiscussViewHolder) holder).setView(bean, cmyid, position);

    }

    @Override
    public int getItemCount() {//数据集合的长度
        // The row count is always one, whatever the bean holds; the variable-length data lives in
        // the nested grid.
        return 1;
    }

    //内部类
    private static class DiscussViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        LinearLayout linear;
        RecyclerView recycler;
        Context context;
        TeacherItemAdapter.OnItemClickListener listener;


        public DiscussViewHolder(View itemView, TeacherItemAdapter.OnItemClickListener listener, Context context) {
            super(itemView);
            this.context = context;
            linear = (LinearLayout) itemView.findViewById(R.id.linear);
            text = (TextView) itemView.findViewById(R.id.text);
            recycler = (RecyclerView) itemView.findViewById(R.id.recycler);
            this.listener = listener;

        }

        public void setView(StudentServiceBean dynaListBean, final String cmyid, final int position) {
            // For a null bean the list becomes null and the text is left unchanged, but the grid
            // is still rebuilt below with that null data.
            service_list = dynaListBean != null ? dynaListBean.getService_list() : null;
            if (dynaListBean != null) {
                // Any exception while building the text is caught and ignored, for example a null
                // nickname list or one shorter than the branch reads. The text view then keeps its
                // previous content.
                try {
                    // The span covers the last occurrence of the count digit. For example, count
                    // 2 gives start = lastIndexOf("2") and end = start + 1. The count follows the
                    // nicknames, so a nickname containing that digit does not take the highlight.
                    if (dynaListBean.getCount_agree() == 3) {
                        String sonName = "您还可以向" + dynaListBean.getCount_agree() + "位导师发出申请。";
                        int start = sonName.indexOf("" + dynaListBean.getCount_agree());
                        int end = String.valueOf(dynaListBean.getCount_agree()).length() + start;
                        SpannableStringBuilder builder = new SpannableStringBuilder(sonName);
                        ForegroundColorSpan word = new ForegroundColorSpan(context.getResources().getColor(R.color.common_blue));
                        builder.setSpan(word, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        text.setText(builder);
                    } else if (dynaListBean.getCount_agree() == 2) {
                        // Count 2 names one waiting tutor. For a nickname "AB", the prefix "正在等待 "
                        // is 5 characters long, so start1 is 5 and end1 is 7.
                        String sonName = "正在等待 " + dynaListBean.getAgree_nickname().get(0) + " 导师的申请反馈；您还可以向" + dynaListBean.getCount_agree() + "位导师发出申请。";
                        int start = sonName.lastIndexOf("" + dynaListBean.getCount_agree());
                        int end = String.valueOf(dynaListBean.getCount_agree()).length() + start;

                        int start1 = sonName.indexOf(dynaListBean.getAgree_nickname().get(0));
                        int end1 = dynaListBean.getAgree_nickname().get(0).length() + start1;
                        SpannableStringBuilder builder = new SpannableStringBuilder(sonName);
                        ForegroundColorSpan word = new ForegroundColorSpan(context.getResources().getColor(R.color.common_blue));
                        ForegroundColorSpan word1 = new ForegroundColorSpan(context.getResources().getColor(R.color.common_blue));
                        builder.setSpan(word, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        builder.setSpan(word1, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        text.setText(builder);
                    } else if (dynaListBean.getCount_agree() == 1) {
                        // Count 1 names two waiting tutors and highlights both as one span, found
                        // by searching for the two nicknames joined by a space, so the list must
                        // hold at least two names.
                        String sonName = "正在等待 " + dynaListBean.getAgree_nickname().get(0) + " " + dynaListBean.getAgree_nickname().get(1) + " 导师的申请反馈；您还可以向" + String.valueOf(dynaListBean.getCount_agree()) + "位导师发出申请。";
                        int start = sonName.lastIndexOf(String.valueOf(dynaListBean.getCount_agree()));
                        int end = String.valueOf(dynaListBean.getCount_agree()).length() + start;

                        int start1 = sonName.indexOf(dynaListBean.getAgree_nickname().get(0) + " " + dynaListBean.getAgree_nickname().get(1));
                        int end1 = String.valueOf(dynaListBean.getAgree_nickname().get(0) + " " + dynaListBean.getAgree_nickname().get(1)).length() + start1;
                        SpannableStringBuilder builder = new SpannableStringBuilder(sonName);
                        ForegroundColorSpan word = new ForegroundColorSpan(context.getResources().getColor(R.color.common_blue));
                        ForegroundColorSpan word1 = new ForegroundColorSpan(context.getResources().getColor(R.color.common_blue));
                        builder.setSpan(word1, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        builder.setSpan(word, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        text.setText(builder);
                    } else {
                        // Any count other than 1, 2 or 3, such as 0, names three tutors and
                        // highlights no count, so the list needs at least three names.
                        String sonName = "正在等待 " + dynaListBean.getAgree_nickname().get(0) + " " + dynaListBean.getAgree_nickname().get(1) + " " + dynaListBean.getAgree_nickname().get(2) + " 导师回复，当前已无申请名额";
                        int start1 = sonName.indexOf(dynaListBean.getAgree_nickname().get(0) + " " + dynaListBean.getAgree_nickname().get(1) + " " + dynaListBean.getAgree_nickname().get(2));
                        int end1 = String.valueOf(dynaListBean.getAgree_nickname().get(0) + " " + dynaListBean.getAgree_nickname().get(1) + " " + dynaListBean.getAgree_nickname().get(2)).length() + start1;
                        SpannableStringBuilder builder = new SpannableStringBuilder(sonName);
                        ForegroundColorSpan word1 = new ForegroundColorSpan(context.getResources().getColor(R.color.common_blue));
                        builder.setSpan(word1, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        text.setText(builder);
                    }
                } catch (Exception e) {

                }
            }
            // The grid is rebuilt on every bind with a new two-column GridLayoutManager whose
            // canScrollVertically returns false. The grid therefore never scrolls on its own, and
            // vertical drags are left to the enclosing list.
            recycler.setFocusableInTouchMode(false);
            recycler.setLayoutManager(new GridLayoutManager(this.context, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // The new adapter receives the shared service_list, the whole bean, cmyid and the
            // listener, and it is also stored in the static adapter field.
            adapter = new TeacherItemAdapter(this.context, service_list, dynaListBean, cmyid, listener);
            recycler.setAdapter(adapter);

        }
    }

}
