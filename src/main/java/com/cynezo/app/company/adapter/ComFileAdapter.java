/*
 * Renders a paged list of FileComBean file entries on top of BaseLoadMoreRecyclerAdapter, taking
 * each bean from getItem(position). Each MyHolder wraps a ButterKnife-bound ViewHolder, and on
 * bind fills in a file-type icon chosen from the URL's extension, the title, a formatted date and
 * a stack of company logos. Taps on the row, the blue marker and the three share views all pass
 * through one onClick switch to OnItemClickListener. A long press on the row reports only the
 * bound position to OnItemLongClickListener.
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
import com.cynezo.app.company.bean.FileComBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class ComFileAdapter extends BaseLoadMoreRecyclerAdapter<FileComBean, ComFileAdapter.MyHolder> {
    Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    /**
     * Either listener may be null: a null click listener makes taps do nothing, and a null
     * long-click listener means no long-press handler is registered at all.
     */
    public ComFileAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
        super();
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = longClickListener;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.com_file_item, parent, false);
        return new MyHolder(view, listener, mLongClickListener);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        // The holder keeps this bean and position, so later clicks report whatever was bound most
        // recently.
        holder.setData(getItem(position), position);
    }


    /**
     * One instance serves as the click listener for all five tappable views of its row, telling
     * them apart by view id in onClick.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ViewHolder viewHolder;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;
        FileComBean bean;

        /**
         * The position passed at the last bind; click handlers read this stored value rather than
         * asking the adapter at click time.
         */
        int position;

        public MyHolder(View itemView, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
            super(itemView);
            this.listener = listener;
            this.mLongClickListener = longClickListener;
            viewHolder = new ViewHolder(itemView);
            // Registered once when the holder is created; the handler reads the position field
            // when pressed, so it reports the latest bind.
            if (longClickListener != null) {
                viewHolder.companyFileLl.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mLongClickListener.onItemLongClick(position);
                        // Returning true consumes the long press, so the row's ordinary click is
                        // not delivered as well.
                        return true;
                    }
                });
            }
        }

        public void setData(FileComBean bean, int position) {

            this.bean = bean;
            this.position = position;
            // For a null bean the stored fields are updated, but the views and listeners keep
            // whatever the previous bind left in them.
            if (null == bean) {
                return;
            }
            // 绑定点击事件
            viewHolder.companyFileLl.setOnClickListener(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            // 企业logo
            List<FileComBean.LogoBean> logoStrings = bean.getLogo();
            // A recycled row still holds the previous bean's logos, so they are cleared first;
            // without this, logos would pile up across binds.
            viewHolder.pileLayout.removeAllViews();
            // A null or empty logo list hides both the label and the stack with INVISIBLE, which
            // keeps their layout space so rows stay the same height.
            if (logoStrings != null && logoStrings.size() > 0){
                viewHolder.tv_isvisiable.setVisibility(View.VISIBLE);
                viewHolder.pileLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < logoStrings.size(); i++) {
                    // The inflated view is not attached yet (attachToRoot false), so addView below
                    // adds it exactly once; the cast requires item_praise to have a
                    // CircleImageView as its root.
                    CircleImageView childAt = (CircleImageView) inflater.inflate(
                            R.layout.item_praise, viewHolder.pileLayout, false);
                    Glide.with(context).load(logoStrings.get(i).getCmy_logo()).into(childAt);
                    viewHolder.pileLayout.addView(childAt);
                }
            } else{
                viewHolder.tv_isvisiable.setVisibility(View.INVISIBLE);
                viewHolder.pileLayout.setVisibility(View.INVISIBLE);
            }
            // file_url must be non-null. The type is the text after the last dot, so
            // "notes.v2.docx" gives "docx", which matches no branch and gets the unknown icon. A
            // URL with no dot yields the whole string.
            String file_url = bean.getFile_url();
            String type = file_url.substring(file_url
                    .lastIndexOf(".") + 1, file_url.length());
            // The pdf and video types match in any case, the others only in the exact spelling
            // written.
            if (type.equals("doc")) {
                viewHolder.companyFileLogo.setImageResource(R.drawable.atta_word);
            } else if (type.equals("xlsx")) {
                viewHolder.companyFileLogo.setImageResource(R.drawable.atta_excel);
            } else if (type.equalsIgnoreCase("pdf")) {
                viewHolder.companyFileLogo.setImageResource(R.drawable.atta_pdf);
            } else if (type.equals("ppt")) {
                viewHolder.companyFileLogo.setImageResource(R.drawable.atta_ppt);
            } else if (type.equalsIgnoreCase("mp4")
                    || type.equalsIgnoreCase("WMV")
                    || type.equalsIgnoreCase("3GP")
                    || type.equalsIgnoreCase("AVI")
                    || type.equalsIgnoreCase("rmvb")) {

                viewHolder.companyFileLogo.setImageResource(R.drawable.atta_video);
            } else {
                viewHolder.companyFileLogo.setImageResource(R.drawable.atta_unknown);
            }
            // 标题
            viewHolder.companyTitle.setText(bean.getFile_name());
            // 时间
            viewHolder.companyTime.setText(StringUtils.convertTime(bean.getDate()));
            // 分享图标
            viewHolder.companyFileShareIv.setOnClickListener(this);
            // 文字;
            viewHolder.companyFileShareTv.setOnClickListener(this);
            // 蓝点标记点击
            viewHolder.companyBlue.setOnClickListener(this);
            // All four of these views, plus the row, share this holder as their listener; the
            // outcome depends only on which id was tapped.
            viewHolder.company_file_share_ll.setOnClickListener(this);

        }

        /**
         * The three share ids fall through to one branch, and only the blue marker also passes the
         * position. Any other id is ignored.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.company_file_ll:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;

                case R.id.company_blue:
                    if (listener != null) {
                        listener.onBlueItemClick(bean, position);
                    }
                    break;

                case R.id.company_file_share_ll:
                case R.id.company_file_share_iv:
                case R.id.company_file_share_tv:

                    if (listener != null) {
                        listener.onShareItemClick(bean);
                    }
                    break;

                default:
                    break;
            }
        }


    }

    /**
     * ButterKnife fills these package-private fields through
     * ComFileAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.company_file_logo)
        ImageView companyFileLogo;
        @Bind(R.id.company_title)
        TextView companyTitle;
        @Bind(R.id.company_time)
        TextView companyTime;
        @Bind(R.id.company_blue)
        ImageView companyBlue;
        @Bind(R.id.pile_layout)
        PileLayout pileLayout;
        @Bind(R.id.company_file_share_iv)
        ImageView companyFileShareIv;
        @Bind(R.id.company_file_share_tv)
        TextView companyFileShareTv;
        @Bind(R.id.tv_isvisiable)
        TextView tv_isvisiable;
        @Bind(R.id.company_file_share_ll)
        LinearLayout company_file_share_ll;

        @Bind(R.id.company_file_ll)
        LinearLayout companyFileLl;
        ViewHolder(View view) {
            // Fails if any bound id is missing from the row view, so com_file_item must contain
            // all ten.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FileComBean bean);

        /**
         * The position given is the one stored at the holder's last bind.
         */
        void onBlueItemClick(FileComBean bean, int position);

        void onShareItemClick(FileComBean bean);
    }

    public interface OnItemLongClickListener {
        /**
         * pos is the holder's stored bind position, not the bean itself.
         */
        void onItemLongClick(int pos);
    }
}
