/*
 * Drives a five-row exhibition detail screen in a RecyclerView: a company header, then people,
 * recruit positions, products and comments, each list row hosting its own nested RecyclerView.
 * Callers set the detail bean, and optionally the comment list, then refresh. onBindViewHolder
 * reads both to fill whichever holder it gets and leaves rows empty while the bean is null. Inner
 * holders read outer state (context, bean, ids, listener), and every tap is passed up through one
 * OnItemButtonClickListener. The adapter keeps the latest comment and position holders so the
 * notity methods can update their nested lists.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cynezo.app.bean.PptBean;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.bean.ProductsBean;
import com.cynezo.app.newui.bean.CompanyBean;
import com.cynezo.app.newui.bean.ExhibitionDetailBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionDetailAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes. getItemViewType maps positions 0 to 4 to 1, 2, 5, 3 and 4, so these numbers
     * are not row positions.
     */
    private final int HeadContent = 1, ListUser = 2, ListCompany = 3, ListPosition = 5, ListComment = 4;

    /**
     * Read at click time rather than at bind time, so a listener set after the rows are shown
     * still receives taps; while it is null, taps do nothing.
     */
    OnItemButtonClickListener onItemButtonClickListener;
    Context context;
    ExhibitionDetailBean bean;
    private String company_id;
    private boolean isResumeExhibition ;
    /**
     * Starts empty so the size check in onBindViewHolder works before any comments are set;
     * setCommentInfoList replaces the reference rather than copying the list.
     */
    private List<UserBean> commentInfoList = new ArrayList<>();
    private String ex_id;
    /**
     * Hold the most recently created comment and position holders so notityItemChange and
     * notityItemChangeResume can reach their nested adapters. They stay null until that row is
     * first created.
     */
    private ViewHolderComment viewHolderComment;
    private ViewHolderPosition viewHolderPosition;

    /**
     * ex_id and company_id are not shown anywhere here; they are handed to each
     * ExhibitionCompanyAdapter built for the position and product rows.
     */
    public ExhibitionDetailAdapter(Context context, String ex_id, String company_id) {
        this.context = context;
        this.company_id = company_id;
        this.ex_id = ex_id;
    }

    public OnItemButtonClickListener getOnItemButtonClickListener() {
        return  onItemButtonClickListener;
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this. onItemButtonClickListener = onItemButtonClickListener;
    }

    public boolean isResumeExhibition() {
        return isResumeExhibition;
    }

    public void setResumeExhibition(boolean resumeExhibition) {
        isResumeExhibition = resumeExhibition;
    }

    public List<UserBean> getCommentInfoList() {
        return commentInfoList;
    }

    public void setCommentInfoList(List<UserBean> commentInfoList) {
        this.commentInfoList = commentInfoList;
    }

    public ExhibitionDetailBean getBean() {
        return bean;
    }

    /**
     * Only stores the bean. Rows keep their old content until the caller notifies the adapter and
     * onBindViewHolder runs again.
     */
    public void setBean(ExhibitionDetailBean bean) {
        this.bean = bean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The user, product and position rows inflate the same layout and differ only in holder
        // class and in what their constructors set. Any other viewType returns null.
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case HeadContent:
                    View view = inflater.inflate(R.layout.exhibition_headcontent_item, parent, false);
                    return new ViewHolderHead(view);
            case ListUser:
                    View userView = inflater.inflate(R.layout.exhibition_listuser_item, parent, false);
                    return new ViewHolderUser(userView);
            case ListCompany:
                    View companyView = inflater.inflate(R.layout.exhibition_listuser_item, parent, false);
                    return new ViewHolderCompany(companyView);
            case ListComment:
                    View commentView = inflater.inflate(R.layout.exhibition_listcomment_item, parent, false);
                    viewHolderComment = new ViewHolderComment(commentView);
                    return viewHolderComment;
            case ListPosition:
                    View positionView = inflater.inflate(R.layout.exhibition_listuser_item, parent, false);
                    viewHolderPosition = new ViewHolderPosition(positionView);
                    return viewHolderPosition;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Until a bean is set every holder is left unfilled, the comment row included, even if
        // commentInfoList already has entries.
        if (bean != null) {
            if (holder instanceof ViewHolderHead) {
                ((ViewHolderHead) holder).setData(bean.getIs_cs(),bean.getCompany_info());
            } else if (holder instanceof ViewHolderUser) {
                ((ViewHolderUser) holder).setData(bean.getPeople_info());
            } else if(holder instanceof ViewHolderPosition){
                ((ViewHolderPosition) holder).setData(bean.getRecruit_info());
            }else if (holder instanceof ViewHolderCompany) {
                ((ViewHolderCompany) holder).setData(bean.getProduct_info());
            } else if(holder instanceof  ViewHolderComment){
                // With an empty comment list the holder keeps whatever nested adapter an earlier
                // bind gave it.
                if (commentInfoList.size()>0){
                    ((ViewHolderComment) holder).setData(commentInfoList);
                }
            }
        }
    }

    /**
     * Forwards a changed comment position to the nested comment adapter so that row redraws.
     * Before the comment row has been created it does nothing.
     */
    public void notityItemChange(int position) {
        if (viewHolderComment!=null)
            viewHolderComment.notifyItem(position);
    }

    /**
     * Sets is_td to "1" on the recruit item at this position in the position row's nested list;
     * the call itself asks no adapter to redraw.
     */
    public void notityItemChangeResume(int position) {
        if (viewHolderPosition!=null)
            viewHolderPosition.notifyItem(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at five, one row per section. An empty section still occupies a row, and its
        // holder hides the content.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 2 yields ListPosition (5) and position 3 yields ListCompany; any
        // position past 3 falls to ListComment.
        switch (position) {
            case 0:
                    return HeadContent;
            case 1:
                return ListUser;
            case 2:
                return  ListPosition;
            case 3:
                return ListCompany;
            default:
                    return ListComment;
        }

    }


    /**
     * Header row showing the company name, description and logo, plus four action buttons wired to
     * the outer listener.
     */
    public class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.ll_expand)
        LinearLayout llExpand;
        @Bind(R.id.ll_exchange)
        LinearLayout llExchange;
        @Bind(R.id.ll_get)
        LinearLayout llGet;
        @Bind(R.id.tv_is_cs)
        TextView tvIsCs;
        @Bind(R.id.tv_get_type)
        TextView tvGetType;
        @Bind(R.id.ll_resume)
        LinearLayout llResume;

        ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * Reads the recruit and ppt lists from the outer bean, not from its arguments, so bean
         * must be set. With two recruit items and no ppt items, resume shows and get-file hides.
         * With no recruit items, resume hides and get-file shows whatever the ppt list holds.
         */
        public void setData(String is_cs,final CompanyBean companyBean) {
            List<ProductsBean> productsBeans = bean.getRecruit_info();
            List<PptBean> pptBeans = bean.getPpt_info();
            if(productsBeans==null||productsBeans.size()==0){
                llResume.setVisibility(View.GONE);
                llGet.setVisibility(View.VISIBLE);
            }else{
                llResume.setVisibility(View.VISIBLE);
                if(pptBeans!=null&&pptBeans.size()!=0){
                    llGet.setVisibility(View.VISIBLE);
                }else{
                    llGet.setVisibility(View.GONE);
                }
            }

            // Only the exact string "1" picks the first label; null or any other value picks the
            // second.
            if("1".equals(is_cs)){
                tvIsCs.setText("浏览记录");
            }else{
                tvIsCs.setText("交换名片");
            }
            // companyBean must be non-null here; its name, description and logo are applied again
            // on every bind.
            tvTitle.setText(companyBean.getName());
            tvDesc.setText(companyBean.getDescription());
            ImageLoaderUtil.SetImaForNetCrilThree(companyBean.getLogo(),ivLogo);
            // Listeners are replaced on each bind, so a recycled header always reports the
            // companyBean it was last given.
            llExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemButtonClickListener!=null)
                        onItemButtonClickListener.OnExpandClick(companyBean);
                }
            });

            llExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemButtonClickListener!=null)
                        onItemButtonClickListener.OnExchangeCardClick() ;
                }
            });

            llGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemButtonClickListener!=null)
                        onItemButtonClickListener.OnGetFileClick() ;
                }
            });
            llResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemButtonClickListener!=null)
                        onItemButtonClickListener.OnResumeClick() ;
                }
            });
        }
    }

    /**
     * People row. Its icon, title and layout manager are set once in the constructor because they
     * do not change between binds.
     */
    public class ViewHolderUser extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.recyclerview)
        RecyclerView recyclerview;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolderUser(View view) {
            super(view);
            ButterKnife.bind(this,view);
            ivLogo.setImageResource(R.drawable.parico_contacts);
            tvTitle.setText("参展人员");
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
        }

        /**
         * A new ExhibitionPeopleAdapter is attached on every bind, even when the list is null or
         * empty and the container is hidden.
         */
        public void setData(List<UserBean> list) {
            if(list!=null&&list.size()!=0){
                llItem.setVisibility(View.VISIBLE);
            }else {
                llItem.setVisibility(View.GONE);
            }
            ExhibitionPeopleAdapter adapter = new ExhibitionPeopleAdapter(list, context);
            recyclerview.setAdapter(adapter);
        }
    }

    public class ViewHolderCompany extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.recyclerview)
        RecyclerView recyclerview;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolderCompany(View view) {
            super(view);
            ButterKnife.bind(this,view);
            ivLogo.setImageResource(R.drawable.parico_products);
            tvTitle.setText("产品展板");
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
        }

        /**
         * Unlike the people row, this row builds no adapter for an empty or null list, so any
         * earlier nested adapter stays attached behind the hidden container.
         */
        public void setData(List<ProductsBean> list) {
            if(list!=null&&list.size()!=0){
                llItem.setVisibility(View.VISIBLE);
                // Passes false where the position row passes true; otherwise both rows build the
                // same adapter type with the same ids.
                ExhibitionCompanyAdapter adapter = new ExhibitionCompanyAdapter(list, context,false,ex_id,company_id);
                recyclerview.setAdapter(adapter);
            }else {
                llItem.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolderPosition extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.recyclerview)
        RecyclerView recyclerview;
        @Bind(R.id.ll_item)
        LinearLayout llItem;


        ViewHolderPosition(View view) {
            super(view);
            ButterKnife.bind(this,view);
            ivLogo.setImageResource(R.drawable.parico_products);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            tvTitle.setText("招聘职位");
        }

        /**
         * Kept so notifyItem can edit the list of the adapter built by the last setData call that
         * had items.
         */
        private ExhibitionCompanyAdapter adapter;
        public void setData(List<ProductsBean> list) {
            if(list!=null&&list.size()!=0){
                llItem.setVisibility(View.VISIBLE);
                adapter = new ExhibitionCompanyAdapter(list, context,true,ex_id,company_id);
                recyclerview.setAdapter(adapter);
            }else {
                llItem.setVisibility(View.GONE);
            }
        }

        /**
         * Changes only the item's data. position must be a valid index into that list, and setData
         * must already have run with items.
         */
        public void notifyItem(int position) {
            adapter.getList().get(position).setIs_td("1");
        }
    }

    /**
     * Comment row. Unlike the other rows it has no icon or container field, and its title is left
     * as the layout sets it.
     */
    public class ViewHolderComment extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.recyclerview)
        RecyclerView recyclerview;

        private ExhibitionCommentAdapter adapter ;

        ViewHolderComment(View view) {
            super(view);
            ButterKnife.bind(this,view);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
        }

        /**
         * Builds a fresh comment adapter on each bind and relays its two callbacks upward. Its
         * expand tap arrives as OnExpandCommentClick, kept apart from the header's OnExpandClick.
         */
        public void setData(List<UserBean> list) {
            adapter = new ExhibitionCommentAdapter(list, context);
            adapter.setOnCommentItemClickListener(new ExhibitionCommentAdapter.OnCommentItemClickListener() {
                @Override
                public void OnCommentClick(String id, UserBean bean, int position) {
                    if(onItemButtonClickListener!=null)
                    onItemButtonClickListener.OnCommentClick(id, bean,position);
                }

                @Override
                public void OnExpandClick(UserBean bean, int position) {
                    if(onItemButtonClickListener!=null)
                        onItemButtonClickListener.OnExpandCommentClick(bean,position);
                }
            });
            recyclerview.setAdapter(adapter);
        }

        /**
         * Nothing happens before setData has given the row its nested adapter.
         */
        public void notifyItem(int position) {
            if (adapter != null)
                adapter.notifyItemChanged(position);
        }
    }

    /**
     * Single receiver for all row actions: header expand, card exchange, file and resume taps,
     * plus comment taps and expands, each carrying the position reported by the comment adapter.
     */
    public interface OnItemButtonClickListener {
        void OnExpandClick(CompanyBean companyBean);

        void OnCommentClick(String id,UserBean bean,int position);
        void OnExpandCommentClick(UserBean bean,int position);

        public void OnExchangeCardClick() ;

        public void OnGetFileClick();

        public void OnResumeClick();
    }
}
