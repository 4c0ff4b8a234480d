/*
 * Shows a paged list of NewDataBean articles in a RecyclerView: BaseLoadMoreRecyclerAdapter
 * supplies the items, and this class creates and fills one MyHolder per row. Each row shows a
 * title, a thumbnail and a line of date plus author. Tapping the row container logs analytics
 * events labelled by the category name set through setCategory_name, then opens
 * NewsBrowserActivity with the article's fields as extras. The OnItemClickListener given to the
 * constructor is passed to each holder and is called for the file and share ids handled in
 * onClick.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newactivity.bean.NewDataBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

public class ActivityArtAdapter extends BaseLoadMoreRecyclerAdapter<NewDataBean, ActivityArtAdapter.MyHolder> {
    private final OnItemLongClickListener mLongClickListener;
    Context context;

    /**
     * Set by the owner and read at click time to pick the analytics column label, so it can change
     * after rows are bound.
     */
    String category_name;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }


    public static interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    private OnItemClickListener listener;

    public ActivityArtAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the item's layout params without
        // adding it to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_art_item, parent, false);
        return new MyHolder(view, listener, mLongClickListener);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        // If getItem returns null, setData skips the views, and a reused holder keeps the text of
        // its previous item.
        holder.setData(getItem(position), position);
    }

    /**
     * onItemClick fires only for the company_file_ll id and onShareClick only for
     * company_file_share_tv.
     */
    public interface OnItemClickListener {
        void onItemClick(NewDataBean shopBean);

        void onShareClick(NewDataBean shopBean);
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.circle_title)
        TextView circleTitle;
        @Bind(R.id.circle_des)
        TextView circleDes;
        @Bind(R.id.circle_url)
        ImageView circleUrl;
        @Bind(R.id.ll_circle)
        LinearLayout llCircle;
        private OnItemClickListener listener;
        NewDataBean bean;
        int position;

        public MyHolder(View itemView, OnItemClickListener listener, OnItemLongClickListener itemlistener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * Stores the bean and position so that onClick, which runs later, reads the item bound
         * most recently.
         */
        public void setData(NewDataBean bean, int position) {
            this.bean = bean;
            this.position = position;
            if (bean != null) {
                circleTitle.setText(bean.getTitle());
                ImageLoaderUtil.SetImaForNet(bean.getThumb(), circleUrl);
                // Keeps the first ten characters of the converted time, which must be at least
                // that long or substring throws, then appends the author name after two spaces.
                String time = StringUtils.convertTime(bean.getInputtime()).substring(0, 10) + "  " + bean.getUsername();
                circleDes.setText(time);
            }
        }


        @OnClick(R.id.ll_circle)
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // ll_circle falls through to the company_file_ll case, so both open the article,
                // but the listener is told only for company_file_ll.
                case R.id.ll_circle:       //圈子
                case R.id.company_file_ll:       //文章
                    if (v.getId() == R.id.company_file_ll && listener != null) {
                        listener.onItemClick(bean);
                    }
                    // Default column label, used when the category name is not one of the three
                    // matched below.
                    String nameType = "活动-" + "中国行";

                    // Analytics events are sent only when a category name is set; the page opens
                    // either way.
                    if (!TextUtils.isEmpty(getCategory_name())) {

                        switch (getCategory_name()) {
                            case "品牌活动":
                                nameType = "活动-" + "品牌";
                                break;
                            case "精品活动":
                                nameType = "活动-" + "精品";
                                break;
                            case "圈子活动":
                                nameType = "活动-" + "圈子";
                                break;
                        }

                        ZhuGeUtil.getmInstance().addEvent("进入文章详情页", "文章标题", bean.getTitle());
                        ZhuGeUtil.getmInstance().addEvent("进入文章详情页", "栏目名称", nameType);
                    }
                    // Each bean field is read without a null check, so a bean must have been bound
                    // before the tap.
                    Intent i = new Intent(context, NewsBrowserActivity.class);
                    i.putExtra("url", bean.getUrl());
                    i.putExtra("id", bean.getId() + "");
                    i.putExtra("title", bean.getTitle());
                    i.putExtra("is_like", bean.getIslink());
                    i.putExtra("Thumb", bean.getThumb());
                    i.putExtra("description", bean.getDescription());
                    // is_collect must parse as an integer or parseInt throws; "1" sends true and
                    // any other number sends false.
                    i.putExtra("is_mark", Integer.parseInt(bean.getIs_collect()) == 1);
                    i.putExtra("column", "1");
                    context.startActivity(i);
                    break;
                // A share tap only notifies the listener and does not open the page.
                case R.id.company_file_share_tv:  //分享
                    if (listener != null) {
                        listener.onShareClick(bean);
                    }
                    break;
            }

        }
    }
}
