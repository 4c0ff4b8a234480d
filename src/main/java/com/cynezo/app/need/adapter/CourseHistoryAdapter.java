/*
 * Builds a course history screen as one RecyclerView whose first three rows are fixed sections and
 * whose remaining rows are older entries. getItemViewType maps positions 0, 1 and 2 to the today,
 * within-a-week and earlier-heading types, and every later position to content. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder gives each holder its data. The today and
 * week rows each hold a nested RecyclerView filled by a CourseTodayAdapter over their list.
 * Content rows read mList at position minus 3.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.CourseHistoryBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class CourseHistoryAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value leaves the holder null.
     */
    final private int COURSE_TODAY_CODE = 0x01;
    final private int COURSE_SEVENDAY_CODE = 0x02;
    final private int COURSE_DAILY_CODE = 0x03;
    final private int COURSE_CONTENT_CODE = 0x04;
    /**
     * Shown inside the nested list of the row at position 0.
     */
    List<CourseHistoryBean> today;
    /**
     * Shown inside the nested list of the row at position 1.
     */
    List<CourseHistoryBean> seven_day;
    /**
     * Entries for rows 3 onward. Its size also sets the item count, and the earlier heading uses
     * it to decide whether it is visible.
     */
    List<CourseHistoryBean> mList;
    Context context;

    public CourseHistoryAdapter(List<CourseHistoryBean> today, List<CourseHistoryBean> seven_day, List<CourseHistoryBean> mList, Context context) {
        this.today = today;
        this.seven_day = seven_day;
        this.mList = mList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case COURSE_TODAY_CODE:
                view = inflater.inflate(R.layout.course_history_item, parent, false);
                holder = new CourseTodayHolder(view);
                break;
            case COURSE_SEVENDAY_CODE:
                view = inflater.inflate(R.layout.course_history_item, parent, false);
                holder = new CourseSevenHolder(view);
                break;
            case COURSE_DAILY_CODE:
                view = inflater.inflate(R.layout.course_history_item_title, parent, false);
                holder = new CourseTitleHolder(view);
                break;
            case COURSE_CONTENT_CODE:
                view = inflater.inflate(R.layout.course_history_item_content, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each holder type takes a different source. The two nested-list rows get whole lists, the
        // heading gets mList for its visibility check, and content rows get a single item.
        if (holder instanceof CourseTodayHolder) {
            CourseTodayHolder today = (CourseTodayHolder) holder;
            today.setData(this.today);
        } else if (holder instanceof CourseSevenHolder) {
            CourseSevenHolder sevenday = (CourseSevenHolder) holder;
            sevenday.setData(this.seven_day);
        } else if (holder instanceof CourseTitleHolder) {
            CourseTitleHolder daily_title = (CourseTitleHolder) holder;
            daily_title.setData(mList);
        } else if (holder instanceof ViewHolder) {
            ViewHolder daily_content = (ViewHolder) holder;
            // Skips the three fixed rows, so adapter position 3 shows mList.get(0) and position 5
            // shows mList.get(2).
            daily_content.setData(mList.get(position - 3));
        }

    }

    @Override
    public int getItemCount() {
        // Always three fixed rows plus one per mList entry, even when today or seven_day is empty;
        // an empty section hides its title row instead of being removed. With 4 entries this
        // returns 7.
        return mList.size() + 3;
    }

    // 0x01代表今天
    // 0x02代表一周内
    // 0x03代表更早
    @Override
    public int getItemViewType(int position) {

        if (position == 0)
            return COURSE_TODAY_CODE;
        else if (position == 1)
            return COURSE_SEVENDAY_CODE;
        else if (position == 2)
            return COURSE_DAILY_CODE;
        else
            return COURSE_CONTENT_CODE;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.need_url)
        ImageView needUrl;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.need_title)
        TextView needTitle;
        @Bind(R.id.need_content)
        TextView needContent;
        @Bind(R.id.need_des)
        TextView needDes;
        @Bind(R.id.need_history_time)
        TextView needHistoryTime;
        @Bind(R.id.ll_count)
        LinearLayout llCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * getLen() must parse as a whole number of seconds, because the duration label and the
         * progress extra both use it; a non-numeric value throws NumberFormatException.
         */
        public void setData(final CourseHistoryBean item) {
            needTitle.setText(item.getCourse_name());
            needHistoryTime.setText(StringUtils.convertTimeMdHm(item.getUpdate_time()));
            time.setText(getTimed(Integer.parseInt(item.getLen())));
            ImageLoaderUtil.SetImaForNet(item.getCourse_thumb(), needUrl);
            needContent.setText(item.getNickname());
            needDes.setText(item.getData_name());
            // Opens the video detail screen with the saved progress, course id, data URL and
            // position as extras.
            llCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("progress", Integer.parseInt(item.getLen()));
                    intent.putExtra("id", item.getCourse_id());
                    intent.putExtra("url", item.getData_url());
                    intent.putExtra("position", item.getPosition());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Formats a count of seconds as h:mm:ss, with hours neither padded nor capped. For 3725, hour
     * = 1, minute = 62 - 60 = 2 and second = 3725 - 3600 - 120 = 5, giving 1:02:05. For 59 the
     * result is 0:00:59.
     */
    public String getTimed(int time) {
        int hour;
        int minute;
        int second;
        hour = time / 3600;
        minute = time / 60 - hour * 60;
        second = time - hour * 3600 - minute * 60;
        // The four branches pad whichever of minute and second is a single digit with a leading 0.
        if (minute < 10 && second < 10) {
            return hour + ":0" + minute + ":0" + second;
        } else if (minute < 10) {
            return hour + ":0" + minute + ":" + second;
        } else if (second < 10) {
            return hour + ":" + minute + ":0" + second;
        } else {
            return hour + ":" + minute + ":" + second;
        }
    }

    public class CourseTodayHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.course_history_title)
        TextView courseHistoryTitle;
        @Bind(R.id.course_history_lv)
        RecyclerView mListView;
        @Bind(R.id.rl_title)
        RelativeLayout rlTitle;


        /**
         * The layout manager and heading text are set once here because they do not depend on the
         * bound data; setData swaps in a new nested adapter on each bind.
         */
        public CourseTodayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            mListView.setLayoutManager(manager);
            courseHistoryTitle.setText("今天");
        }

        public void setData(List<CourseHistoryBean> list) {
            // A null or empty list hides only the title row; the nested list still receives an
            // adapter over that list.
            if (list != null && list.size() != 0) {
                rlTitle.setVisibility(View.VISIBLE);
            } else {
                rlTitle.setVisibility(View.GONE);
            }
            // Because a new adapter is made on each bind, the nested list is rebuilt whenever this
            // row is rebound.
            CourseTodayAdapter adapter = new CourseTodayAdapter(list, context);
            mListView.setAdapter(adapter);
        }
    }

    public class CourseSevenHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.course_history_title)
        TextView courseHistoryTitle;
        @Bind(R.id.course_history_lv)
        RecyclerView mListView;
        @Bind(R.id.rl_title)
        RelativeLayout rlTitle;

        /**
         * Same setup as CourseTodayHolder with a different heading, and its setData also fills the
         * nested list through CourseTodayAdapter.
         */
        public CourseSevenHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            mListView.setLayoutManager(manager);
            courseHistoryTitle.setText("一周内");
        }

        public void setData(List<CourseHistoryBean> list) {
            if (list != null && list.size() != 0) {
                rlTitle.setVisibility(View.VISIBLE);
            } else {
                rlTitle.setVisibility(View.GONE);
            }
            CourseTodayAdapter adapter = new CourseTodayAdapter(list, context);
            mListView.setAdapter(adapter);
        }
    }

    public class CourseTitleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.course_history_title)
        TextView courseHistoryTitle;
        @Bind(R.id.rl_title)
        RelativeLayout rlTitle;

        /**
         * Heading row for the earlier section. It has no nested list, because the earlier entries
         * are the outer list's own rows from position 3 on.
         */
        public CourseTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            courseHistoryTitle.setText("更早");
        }

        public void setData(List<CourseHistoryBean> list) {
            // Hides the heading when mList is null or empty, though getItemCount still reserves
            // this row.
            if (list != null && list.size() != 0) {
                rlTitle.setVisibility(View.VISIBLE);
            } else {
                rlTitle.setVisibility(View.GONE);
            }
        }
    }
}
