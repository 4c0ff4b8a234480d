/*
 * Feeds a RecyclerView whose first row is a course header and whose other rows show entries of
 * mList. Adapter position 0 maps to the header, built from the first course_info element, and
 * position p maps to mList index p-1. Each content row compares its index with the shared
 * currentIndex to pick its colours and text, and the last row also hosts a nested topic list.
 * Clicks go out through the OnPopupwindowsClick callback when one was supplied.
 */
package com.cynezo.app.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class NewKetangAudioPlayerAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; they only
     * need to differ.
     */
    private final int Header = 1;
    private final int Content = 2;
    List<VideoInfoBean> mList;
    Context context;
    List<CourseInfoBean> course_info;
    /**
     * Index into mList of the highlighted row; -1 means unset and is turned into 0 by the first
     * content bind, so the first entry starts highlighted.
     */
    public int currentIndex = -1;
    OnPopupwindowsClick onPopupwindowsClick;
    ShopDetailBean shopDetailBean;
    private String class_id;

    public NewKetangAudioPlayerAdapter(ShopDetailBean shopDetailBean, List<VideoInfoBean> mList, Context context, List<CourseInfoBean> course_info, OnPopupwindowsClick onPopupwindowsClick, String class_id) {
        this.mList = mList;
        this.context = context;
        this.course_info = course_info;
        this.onPopupwindowsClick = onPopupwindowsClick;
        this.shopDetailBean = shopDetailBean;
        this.class_id = class_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        if (viewType == Header) {
            View inflate = mInflater.inflate(R.layout.aduio_header_item_new, parent, false);
            return new HeaderHolder(inflate);
        } else {
            View inflate = mInflater.inflate(R.layout.audio_rv_item_new, parent, false);
            return new MyHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Subtract one for the header row: adapter position 3 shows mList.get(2), and that
            // holder also records 2 as its position.
            myHolder.setData(mList.get(position - 1), position - 1);
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder myHolder = (HeaderHolder) holder;
            // Every header bind reads element 0, so course_info must hold at least one entry
            // whenever the adapter is shown.
            myHolder.setData(course_info.get(0), position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty mList still yields one row.
        return mList.size() + 1;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_all)
        LinearLayout llAll;
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.rv)
        RecyclerView rv;
        @Bind(R.id.f5f5f5)
        View f5f5f5;
        VideoInfoBean item;
        int position;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target; the listener is set once here and reads the item
            // and position that setData refreshes on each bind.
            llAll.setOnClickListener(this);
        }

        public void setData(VideoInfoBean item, int position) {
            this.position = position;
            this.item = item;
            tvTitle.setText(item.getData_name());
            if (getCurrentIndex() == -1) {
                currentIndex = 0;
            }

            // Both branches set text and colours because holders are reused: a row that was
            // highlighted must turn black again when rebound at another index.
            if (position == getCurrentIndex()) {
                tvTime.setText("正在播放");
                tvTitle.setTextColor(Color.parseColor("#0096ff"));
                tvTime.setTextColor(Color.parseColor("#0096ff"));
            } else {
                tvTitle.setTextColor(Color.parseColor("#000000"));
                tvTime.setTextColor(Color.parseColor("#000000"));
                // The length string must parse as an int, otherwise NumberFormatException escapes
                // from binding.
                tvTime.setText(StringUtils.cal(Integer.parseInt(item.getData_len())));
            }
            // Only the last entry shows the ll section with the nested topic list; with three
            // videos, adapter position 3 maps to index 2 and shows it, while other rows hide it so
            // recycled holders lose it.
            if (position == mList.size() - 1) {
                ll.setVisibility(View.VISIBLE);
                rv.setLayoutManager(new LinearLayoutManager(context));
                // With an empty or null class_id the nested adapter gets a null topic name and
                // course list; otherwise both come from shopDetailBean's topic info, which must
                // then be non-null.
                if (TextUtils.isEmpty(class_id)) {
                    NewCataLogTopicAdapter newCataLogTopicAdapter = new NewCataLogTopicAdapter(class_id, null, null, shopDetailBean);
                    rv.setAdapter(newCataLogTopicAdapter);
                    newCataLogTopicAdapter.notifyDataSetChanged();
                } else {
                    NewCataLogTopicAdapter newCataLogTopicAdapter = new NewCataLogTopicAdapter(class_id, shopDetailBean.getTopic_info().getTopic_name(), shopDetailBean.getTopic_info().getCourse_list(), shopDetailBean);
                    rv.setAdapter(newCataLogTopicAdapter);
                    newCataLogTopicAdapter.notifyDataSetChanged();
                }
            } else {
                ll.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (onPopupwindowsClick != null) {
                onPopupwindowsClick.OnCourseItemClick(item, position);
            }
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.details)
        TextView details;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.zy)
        TextView zy;

        public HeaderHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        public void setData(CourseInfoBean bean, int position) {
            title.setText(bean.getCourse_name());
            name.setText(bean.getNickname());
            zy.setText(bean.getGs() + bean.getZy());
            // A new listener is attached on every bind so it captures the bean just shown.
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPopupwindowsClick != null) {
                        onPopupwindowsClick.OnPopupClick(bean);
                    }
                }
            });
        }
    }

    public interface OnPopupwindowsClick {
        void OnCourseItemClick(VideoInfoBean item, int position);

        void OnPopupClick(CourseInfoBean bean);
    }

    //计算时长的方法
    public String getTimed(int secondSum) {
        // Splits a second count into hours, leftover minutes and seconds: 3725 gives 1 hour,
        // 62-60=2 minutes and 3725-3600-120=5 seconds; the hours part is left out when it is 0.
        int hours = secondSum / 3600;
        int minutes = (secondSum / 60) - hours * 60;
        int sec = secondSum - hours * 3600 - minutes * 60;
        return (hours > 0 ? hours + "小时" : "") + minutes + "分" + sec + "秒";
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Header;
        }
        return Content;
    }
}
