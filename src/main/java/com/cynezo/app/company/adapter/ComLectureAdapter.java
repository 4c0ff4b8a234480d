/*
 * Shows lecture items in a load-more RecyclerView list, each with a title, start time, a
 * status-dependent section and a stacked row of company logos. onCreateItemViewHolder inflates the
 * row and wraps it in MyHolder, which builds a ViewHolder whose fields are bound to the row's
 * child views. onBindItemViewHolder hands each item and its position to setData, which sets texts,
 * visibility and click targets. Taps on the card go to onItemClick, taps on the share area go to
 * onShareClick, and a long press on the card reports the last bound position to the long-click
 * listener.
 */
package com.cynezo.app.company.adapter;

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

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.company.UI.CircleImageView;
import com.cynezo.app.company.UI.PileLayout;
import com.cynezo.app.company.bean.ComLogoBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class ComLectureAdapter extends BaseLoadMoreRecyclerAdapter<ClassRoomLectureBean,ComLectureAdapter.MyHolder> {

    Context context;
    boolean isSelf;

    private OnItemClickListener listener;
    //设置长按点击事件
    private OnItemLongClickListener mLongClickListener;



    /**
     * This form leaves isSelf false. Either listener may be null, because MyHolder checks for null
     * before each call.
     */
    public ComLectureAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        isSelf = false;
    }


    public ComLectureAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener mLongClickListener,boolean isSelf) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.isSelf = isSelf;
    }


    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false resolves the root's layout params while leaving
        // it to RecyclerView to attach the view.
        final View view = LayoutInflater.from(context).inflate(R.layout.com_lecture_item, parent, false);
        MyHolder vh = new MyHolder(view, listener, mLongClickListener);
        return vh;
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        // If getItem returns null, setData stores the null bean and returns before touching any
        // view, so the row keeps its previous content.
        holder.setData(getItem(position), position);
    }


    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ViewHolder viewHolder;

        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;
        ClassRoomLectureBean bean;
        /**
         * This is the position at bind time, and it is what a long press reports.
         */
        int position;

        public MyHolder(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            viewHolder = new ViewHolder(view);
            // The long-click listener is set only once per holder. It reads position when the
            // press happens, so it follows whichever row was bound last. Returning true consumes
            // the press; returning false when there is no listener lets normal handling go on.
            viewHolder.companyFileLl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (MyHolder.this.mLongClickListener != null) {
                        MyHolder.this.mLongClickListener.onItemLongClick(MyHolder.this.position);
                        return true;
                    }
                    return false;
                }
            });

        }

        public void setData(ClassRoomLectureBean bean, int position) {
            this.bean = bean;
            this.position = position;
            if (bean == null) return;

            // All four views share this holder as their click handler, and onClick tells them
            // apart by id. Setting them again on each bind only replaces the same handler.
            viewHolder.companyFileLl.setOnClickListener(this);
            viewHolder.companyFileShareIv.setOnClickListener(this);
            viewHolder.companyFileShareTv.setOnClickListener(this);
            viewHolder.company_file_share_ll.setOnClickListener(this);

            // A null status or "2" shows the upcoming section with the start time plus the label,
            // and hides the share area. The null check comes first so equals is never called on
            // null.
            if (bean.getStatus()==null||bean.getStatus().equals("2")){
                viewHolder.soon_time.setText(StringUtils.convertTimeMdHm(bean.getBeginTime()) + " "+"即将开始");
                viewHolder.setLLISvisible(true, false, false);
                viewHolder.company_file_share_ll.setVisibility(View.GONE);
            }else{
                viewHolder.company_file_share_ll.setVisibility(View.VISIBLE);
                // Only a non-null status other than "2" reaches here. "1" shows ll_past, and any
                // other value, for example "0", shows ll_begin.
                if(bean.getStatus().equals("1")){
                    viewHolder.setLLISvisible(false, false, true);
                }else {
                    viewHolder.setLLISvisible(false, true, false);
                }
            }


            viewHolder.companyTitle.setText(bean.getTitle());
            viewHolder.companyTime.setText(StringUtils.convertTimeMdHm(bean.getBeginTime()));
            LayoutInflater inflater = LayoutInflater.from(context);
            List<ComLogoBean> logo = bean.getLogo();
            // Recycled holders still hold the previous row's logos, so the old views are removed
            // first; otherwise logos would pile up across binds.
            viewHolder.pileLayout.removeAllViews();
            if (logo != null && logo.size() > 0) {

                viewHolder.tvIsvisiable.setVisibility(View.VISIBLE);
                viewHolder.pileLayout.setVisibility(View.VISIBLE);

                for (int i = 0; i < logo.size(); i++) {
                    // The cast requires the root of item_praise to be a CircleImageView. It is
                    // inflated unattached and then added explicitly, once per logo.
                    CircleImageView circleImageView = (CircleImageView) inflater.inflate(R.layout.item_praise, viewHolder.pileLayout, false);
                    Glide.with(context).load(logo.get(i).getCmy_logo()).into(circleImageView);
                    viewHolder.pileLayout.addView(circleImageView);
                }
            } else {
                // INVISIBLE rather than GONE keeps the logo area's space, so rows without logos
                // keep the same layout.
                viewHolder.tvIsvisiable.setVisibility(View.INVISIBLE);
                viewHolder.pileLayout.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void onClick(View v) {
            // The three share ids fall through to one branch. bean is whatever setData last
            // stored, which may be null.
            switch (v.getId()) {
                case R.id.company_file_share_ll:
                case R.id.company_file_share_iv:
                case R.id.company_file_share_tv:
                    if (listener != null) {
                        listener.onShareClick(bean);
                    }
                    break;
                case R.id.company_file_ll:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(ClassRoomLectureBean bean);

        void onShareClick(ClassRoomLectureBean bean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int pos);
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, and binding fails there if the
     * layout lacks any of the ids.
     */
    static class ViewHolder {
        @Bind(R.id.ll_begin)
        LinearLayout ll_begin;
        @Bind(R.id.ll_soon)
        LinearLayout ll_soon;
        @Bind(R.id.ll_past)
        LinearLayout ll_past;
        @Bind(R.id.company_title)
        TextView companyTitle;
        @Bind(R.id.company_blue)
        ImageView companyBlue;
        @Bind(R.id.company_time)
        TextView companyTime;
        @Bind(R.id.tv_isvisiable)
        TextView tvIsvisiable;
        @Bind(R.id.pile_layout)
        PileLayout pileLayout;
        @Bind(R.id.company_file_share_iv)
        ImageView companyFileShareIv;
        @Bind(R.id.company_file_share_tv)
        TextView companyFileShareTv;
        @Bind(R.id.company_file_ll)
        LinearLayout companyFileLl;
        @Bind(R.id.company_file_share_ll)
        LinearLayout company_file_share_ll;
        @Bind(R.id.soon_time)
        TextView soon_time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 依次控制 ll_soon、ll_begin、ll_past 的显示与隐藏
         */
        public void setLLISvisible(boolean section1, boolean section2, boolean section3) {
            // Each call site in setData passes exactly one true, so one section shows while GONE
            // collapses the other two.
            ll_soon.setVisibility(section1 ? View.VISIBLE : View.GONE);
            ll_begin.setVisibility(section2 ? View.VISIBLE : View.GONE);
            ll_past.setVisibility(section3 ? View.VISIBLE : View.GONE);
        }


    }
}
