/*
 * Drives the player's RecyclerView with row 0 as a course header and later rows mapped to mList
 * index position - 1. The playing item is held only in currentIndex, which starts at -1 and
 * becomes 0 on the first item bind. Item taps are only reported to OnCourseItemClick, along with
 * the item's mList index. The header adds a horizontal strip of type names when present. When the
 * shop has topics, the last item row also hosts a nested topic list that receives the id set
 * through setTopicId.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class AudioPlayerAdapter extends RecyclerView.Adapter {
    List<VideoInfoBean> mList;
    Context context;
    /**
     * -1 means no choice yet. MyHolder.setData replaces it with 0, so the first item shows as
     * playing until setCurrentIndex says otherwise.
     */
    public int currentIndex = -1;
    private final int Header = 1;//头布局
    private final int Content = 2;//Item布局
    List<CourseInfoBean> course_info;
    OnPopupwindowsClick onPopupwindowsClick;
    /**
     * Must be non-null once any row binds: the header reads getType_name(), and every item bind
     * reads getTopic().
     */
    ShopDetailBean shopDetailBean;
    private String topicId;

    public AudioPlayerAdapter(ShopDetailBean shopDetailBean, List<VideoInfoBean> mList, Context context, List<CourseInfoBean> course_info, OnPopupwindowsClick onPopupwindowsClick) {
        this.mList = mList;
        this.context = context;
        this.course_info = course_info;
        this.onPopupwindowsClick = onPopupwindowsClick;
        this.shopDetailBean = shopDetailBean;
    }

    /**
     * Refreshes all rows so that the last item row rebuilds its nested topic adapter with the new
     * id.
     */
    public void setTopicId(String topicId) {
        this.topicId = topicId;
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == Header) {
            View view = inflater.inflate(R.layout.aduio_header_item, parent, false);
            return new HeaderHolder(view);
        } else {
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new MyHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Item rows subtract 1 for the header, so position 1 binds mList.get(0). The header always
        // shows course_info.get(0), so that list needs at least one entry.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).setData(mList.get(position - 1), position - 1);
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).setData(course_info.get(0), position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size()+1;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Only stores the index, which rows pick up on their next bind. A caller that wants the
     * highlight to move must also refresh the adapter, for example with notifyDataSetChanged.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Shows hours only when there are any. 125 gives "2分5秒" and 3725 gives "1小时2分5秒".
     */
    public String getTimed(int integer) {
        int hh = integer / 3600;
        int mm = integer / 60 - hh * 60;
        int ss = integer - hh * 3600 - mm * 60;
        // Minutes and seconds are never padded, and minutes always appear: 65 gives "1分5秒" and 5
        // gives "0分5秒".
        return (hh > 0 ? hh + "小时" : "") + String.valueOf(mm) + "分" + String.valueOf(ss) + "秒";
    }


    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_all)
        LinearLayout llAll;
        @Bind(R.id.rv)
        RecyclerView rv;
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.f5f5f5)
        View f5f5f5;
        VideoInfoBean item;
        int position;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            llAll.setOnClickListener(this);
        }

        public void setData(VideoInfoBean item, int position) {
            this.position = position;
            this.item = item;
            tvTitle.setText(item.getData_name());
            // Writes the outer field directly, so whichever row binds first turns -1 into 0 and
            // makes the first item the default playing one.
            if (getCurrentIndex() == -1) {
                currentIndex = 0;
            }
            // The row's mList index is compared with currentIndex, and both branches set the text
            // and both colors because holders are reused. The duration comes from StringUtils.cal
            // on getData_len(), which must parse as an int or Integer.parseInt throws
            // NumberFormatException.
            if (position == getCurrentIndex()) {
                tvTime.setText("正在播放");
                tvTitle.setTextColor(Color.parseColor("#0096ff"));
                tvTime.setTextColor(Color.parseColor("#0096ff"));
            } else {
                tvTitle.setTextColor(Color.parseColor("#000000"));
                tvTime.setTextColor(Color.parseColor("#000000"));
                tvTime.setText(StringUtils.cal(Integer.parseInt(item.getData_len())));
            }
            // Runs only when the shop has topics. The divider is made visible first and then
            // hidden again on every row but the last, so with three items only index 2 shows the
            // divider and the nested list.
            if (mList != null && mList.size() > 0 && shopDetailBean.getTopic() != null && shopDetailBean.getTopic().size() > 0) {
                f5f5f5.setVisibility(View.VISIBLE);
                if (position == mList.size() - 1) {
                        ll.setVisibility(View.VISIBLE);
                        // Each bind of the last row builds a fresh LayoutManager and
                        // CataLogTopicAdapter from the shop's topics and topic title. The current
                        // topicId is handed over before the nested list refreshes.
                        rv.setLayoutManager(new LinearLayoutManager(context));
                        CataLogTopicAdapter cataLogTopicAdapter = new CataLogTopicAdapter(shopDetailBean.getTopic(), shopDetailBean.getTopic_title(), "1", shopDetailBean);
                        rv.setAdapter(cataLogTopicAdapter);
                        cataLogTopicAdapter.setTopicId(topicId);
                        cataLogTopicAdapter.notifyDataSetChanged();
                } else {
                    f5f5f5.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Only reports the tap, with the mList index rather than the adapter position;
            // currentIndex and the highlight are left unchanged here.
            if (onPopupwindowsClick != null) {
                onPopupwindowsClick.OnCourseItemClick(item, position);
            }
        }
    }

    public int getItemViewType(int position) {
        // Position 0 is the header
        if (position == 0) {
            return Header;
        }
        return Content;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.dis_num)
        TextView disNum;
        @Bind(R.id.look_num)
        TextView lookNum;
        @Bind(R.id.share_shop)
        ImageView shareShop;
        @Bind(R.id.details)
        TextView details;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.zy)
        TextView zy;
        @Bind(R.id.img_1)
        ImageView img1;
        @Bind(R.id.img_2)
        ImageView img2;
        @Bind(R.id.rl_pop)
        RelativeLayout rlPop;
        @Bind(R.id.type_name_rv)
        RecyclerView type_name_rv;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(CourseInfoBean bean, int position) {
            title.setText(bean.getCourse_name());
            name.setText(bean.getNickname());
            zy.setText(bean.getGs() + bean.getZy());
            disNum.setText(bean.getComment_num());
            lookNum.setText(StringUtils.calnum(bean.getListen_num()));
            // The listener captures the bean from this bind, so the callback gets the course
            // currently shown.
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPopupwindowsClick != null) {
                        onPopupwindowsClick.OnPopupClick(bean);
                    }
                }
            });
            // The type-name strip is shown only when getType_name() is non-null. Each bind creates
            // a new horizontal, non-reversed LinearLayoutManager and a new TypeNameHorAdapter.
            if (shopDetailBean.getType_name() != null) {
                type_name_rv.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                type_name_rv.setLayoutManager(linearLayoutManager);
                TypeNameHorAdapter typeNameHorAdapter = new TypeNameHorAdapter();
                type_name_rv.setAdapter(typeNameHorAdapter);
                typeNameHorAdapter.setType_name(shopDetailBean.getType_name());
            } else {
                type_name_rv.setVisibility(View.GONE);
            }
        }
    }

    //点击事件集合
    public interface OnPopupwindowsClick {
        void OnPopupClick(CourseInfoBean courseInfoBean);
        void OnCourseItemClick(VideoInfoBean videoInfoBean, int position);
    }


    public int getLayoutId() {
        return R.layout.audio_rv_item;
    }

}
