/*
 * Shows a RecyclerView of exactly four rows: a summary header, then one section each for the
 * today, seven-day and older lists passed to the constructor. Position decides the view type, the
 * type decides which layout and holder are built, and binding either fills the header from the
 * totals and season data or gives a section a fresh TodyRvAdapter whose TYPE picks its list. The
 * nested adapters read the outer adapter's list fields directly, so replacing a list and calling
 * notifyDataSetChanged rebinds its section with the new data. Taps on the season block or a course
 * row start another activity from the stored context.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.cynezo.app.need.BaiTuanPkWebActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.NewCourseHistoryBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.OvalImageView;

import java.util.List;

/**
 * Its inner holder and adapter classes are non-static so they can read context and the three lists
 * held here.
 */
public class NewCourseHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Null and empty lists are treated alike by the sections: both hide the section's title and
     * list, and the nested adapter counts zero rows for either.
     */
    private List<NewCourseHistoryBean.TodayBean> todayBeanList;
    private List<NewCourseHistoryBean.SevenDayBean> sevenBeanList;
    private List<NewCourseHistoryBean.DayAgoBean> agoBeanList;
    /**
     * Null hides the header's season block; otherwise it supplies the season points text and the
     * URL opened on tap.
     */
    private NewCourseHistoryBean.SeasonBean seasonBean;
    /**
     * Shown in the header as plain numbers followed by a fixed suffix, with no unit conversion.
     */
    private int day_time;
    /**
     * Used to inflate every layout, build the nested layout managers and start activities.
     */
    private Context context;
    /**
     * Concatenated as given, so a null value prints as the text null.
     */
    private String sign_num;
    private int total_time;
    /**
     * Returned by getItemViewType for positions 0, 1, 2 and 3 respectively.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_TODY = 1;
    private static final int TYPE_SEVENDAY = 2;
    private static final int TYPE_AGO = 3;

    /**
     * Replaces only the older list and redraws all four rows, so both the header's empty-data
     * check and the last section see the new list; the other lists and totals keep their
     * constructor values.
     */
    public void setAgoBeanList(List<NewCourseHistoryBean.DayAgoBean> agoBeanList) {
        this.agoBeanList = agoBeanList;
        notifyDataSetChanged();
    }

    /**
     * Stores the lists and totals by reference without checking them; any list and seasonBean may
     * be null, while context is used by every row.
     */
    public NewCourseHistoryAdapter(List<NewCourseHistoryBean.TodayBean> todayBeanList, List<NewCourseHistoryBean.SevenDayBean> sevenBeanList, List<NewCourseHistoryBean.DayAgoBean> agoBeanList, NewCourseHistoryBean.SeasonBean seasonBean, int day_time, int total_time, String sign_num, Context context) {
        this.todayBeanList = todayBeanList;
        this.sevenBeanList = sevenBeanList;
        this.agoBeanList = agoBeanList;
        this.seasonBean = seasonBean;

        this.day_time = day_time;
        this.total_time = total_time;
        this.sign_num = sign_num;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than 0, 1 or 2 falls through to the older-section layout and
        // AgoHolder.
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(context).inflate(R.layout.newcoursehistorylist_top, parent, false);
            return new TopHolder(view);
        } else if (viewType == TYPE_TODY) {
            View view = LayoutInflater.from(context).inflate(R.layout.newcoursehistorylist_tody, parent, false);
            return new TodyHolder(view);
        } else if (viewType == TYPE_SEVENDAY) {
            View view = LayoutInflater.from(context).inflate(R.layout.newcoursehistorylist_sevenday, parent, false);
            return new SevenDayHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.newcoursehistorylist_ago, parent, false);
            return new AgoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class, and each branch reads the outer fields at bind time,
        // so a rebind after a field changes shows current data.
        if (holder instanceof TopHolder) {
            ((TopHolder) holder).todytv.setText(day_time + "分钟");
            ((TopHolder) holder).continuitytv.setText(sign_num + "天");
            ((TopHolder) holder).alltv.setText(total_time + "分钟");
            // The click listener is attached only when seasonBean is non-null, because the whole
            // block is hidden otherwise.
            if (seasonBean == null) {
                ((TopHolder) holder).hundredpkatyLl.setVisibility(View.GONE);
            } else {
                ((TopHolder) holder).hundredpkatyLl.setVisibility(View.VISIBLE);
                ((TopHolder) holder).seasonTimeTv.setText(seasonBean.getSeason_point() + "分钟");
                ((TopHolder) holder).hundredpkatyLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records an event through the ZhuGeUtil instance, then opens
                        // BaiTuanPkWebActivity with the season URL and a fixed fromType extra
                        // naming this list as the caller.
                        ZhuGeUtil.getmInstance().addEvent("点击学习记录活动主页");
                        Intent intent = new Intent(context, BaiTuanPkWebActivity.class);
                        intent.putExtra("url", seasonBean.getSeason_url());
                        intent.putExtra("fromType", "CourseHistoryList");
                        context.startActivity(intent);
                    }
                });
            }
            // The header's rl_title is shown only when the first two lists are null and the older
            // list is null or empty; for example today null, seven-day null and older empty shows
            // it, while an empty but non-null today list hides it.
            if (todayBeanList == null && sevenBeanList == null && (agoBeanList == null || agoBeanList.size() == 0)) {
                ((TopHolder) holder).rl_title.setVisibility(View.VISIBLE);
            } else {
                ((TopHolder) holder).rl_title.setVisibility(View.GONE);
            }
        } else if (holder instanceof TodyHolder) {
            // With data, the title and list are shown and a new nested adapter is attached;
            // otherwise both views are hidden and whatever adapter was set before stays on the
            // hidden list.
            if (todayBeanList != null && todayBeanList.size() != 0) {
                ((TodyHolder) holder).rlTitle.setVisibility(View.VISIBLE);
                ((TodyHolder) holder).todyrv.setVisibility(View.VISIBLE);
                // A new adapter on every bind; TYPE 1 makes it read todayBeanList for both its row
                // count and its rows.
                TodyRvAdapter todyRvAdapter = new TodyRvAdapter();
                todyRvAdapter.setTYPE(1);
                ((TodyHolder) holder).todyrv.setAdapter(todyRvAdapter);
            } else {
                ((TodyHolder) holder).rlTitle.setVisibility(View.GONE);
                ((TodyHolder) holder).todyrv.setVisibility(View.GONE);
            }
        } else if (holder instanceof SevenDayHolder) {
            if (sevenBeanList != null && sevenBeanList.size() != 0) {
                ((SevenDayHolder) holder).rlTitle.setVisibility(View.VISIBLE);
                ((SevenDayHolder) holder).sevenrv.setVisibility(View.VISIBLE);
                // The same nested adapter class, switched to sevenBeanList by TYPE 2.
                TodyRvAdapter todyRvAdapter = new TodyRvAdapter();
                todyRvAdapter.setTYPE(2);
                ((SevenDayHolder) holder).sevenrv.setAdapter(todyRvAdapter);
            } else {
                ((SevenDayHolder) holder).rlTitle.setVisibility(View.GONE);
                ((SevenDayHolder) holder).sevenrv.setVisibility(View.GONE);
            }
        } else if (holder instanceof AgoHolder) {
            if (agoBeanList != null && agoBeanList.size() != 0) {
                ((AgoHolder) holder).rlTitle.setVisibility(View.VISIBLE);
                ((AgoHolder) holder).agorv.setVisibility(View.VISIBLE);
                // TYPE 3 points the nested adapter at agoBeanList, the one list setAgoBeanList can
                // replace.
                TodyRvAdapter todyRvAdapter = new TodyRvAdapter();
                todyRvAdapter.setTYPE(3);
                ((AgoHolder) holder).agorv.setAdapter(todyRvAdapter);
            } else {
                ((AgoHolder) holder).rlTitle.setVisibility(View.GONE);
                ((AgoHolder) holder).agorv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Four rows regardless of the lists; a section without data stays as a row and is hidden
        // in onBindViewHolder rather than removed.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone fixes the type: 0 header, 1 today, 2 seven-day, 3 or more older, which
        // with four rows gives exactly one row of each type.
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == 1) {
            return TYPE_TODY;
        } else if (position == 2) {
            return TYPE_SEVENDAY;
        } else {
            return TYPE_AGO;
        }
    }

    /**
     * Header row holding the three totals, the season block with its points text and image, and
     * the rl_title view toggled by the empty-data check.
     */
    public class TopHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.todytv)
        TextView todytv;
        @Bind(R.id.continuitytv)
        TextView continuitytv;
        @Bind(R.id.alltv)
        TextView alltv;
        @Bind(R.id.season_time_tv)
        TextView seasonTimeTv;
        @Bind(R.id.hundredpkaty_ll)
        RelativeLayout hundredpkatyLl;
        @Bind(R.id.aty_bg_iv)
        OvalImageView aty_bg_iv;
        @Bind(R.id.rl_title)
        RelativeLayout rl_title;

        public TopHolder(View view) {
            super(view);
            // Fills the @Bind fields from this row view; it must run before any field is read.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Today section row; the constructor gives its nested RecyclerView a vertical
     * LinearLayoutManager once, since a RecyclerView lays out no children without one, and binding
     * only swaps the adapter.
     */
    public class TodyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_title)
        RelativeLayout rlTitle;
        @Bind(R.id.todyrv)
        RecyclerView todyrv;

        public TodyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
            todyrv.setLayoutManager(linearLayoutManager1);
        }
    }

    /**
     * Same setup as TodyHolder, for the seven-day list.
     */
    public class SevenDayHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_title)
        RelativeLayout rlTitle;
        @Bind(R.id.sevenrv)
        RecyclerView sevenrv;

        public SevenDayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            sevenrv.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Same setup as TodyHolder, for the older list.
     */
    public class AgoHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_title)
        RelativeLayout rlTitle;
        @Bind(R.id.agorv)
        RecyclerView agorv;

        public AgoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
            agorv.setLayoutManager(linearLayoutManager1);
        }
    }

    /**
     * Holds no list of its own: row count and rows come from the outer list chosen by TYPE, so
     * they follow any change to that outer field.
     */
    public class TodyRvAdapter extends RecyclerView.Adapter<TodyRvAdapter.ViewHolder> {
        // 1 = today, 2 = last seven days, 3 = older
        private int TYPE = 1;

        /**
         * Values other than 1, 2 or 3 leave the adapter with zero rows.
         */
        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
            notifyDataSetChanged();
        }

        @NonNull

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All three sections use this same row layout.
            View view = LayoutInflater.from(context).inflate(R.layout.course_today_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Three independent TYPE checks whose bodies differ only in the list read, so exactly
            // one runs for TYPE 1 to 3; each sets course name, watched position, full length,
            // thumbnail, nickname and data name.
            if (TYPE == 1) {
                holder.needTitle.setText(todayBeanList.get(position).getCourse_name());
                // getLen and getData_len are parsed as whole seconds for getTimed;
                // Integer.parseInt throws NumberFormatException on an empty or non-integer string,
                // which stops the bind.
                holder.needHistoryTime.setText("已观看至" + getTimed(Integer.parseInt(todayBeanList.get(position).getLen())));
                holder.time.setText(getTimed(Integer.parseInt(todayBeanList.get(position).getData_len())));
                ImageLoaderUtil.SetImaForNetCrilThreeTop2(todayBeanList.get(position).getCourse_thumb(), holder.needUrl);
                holder.needContent.setText(todayBeanList.get(position).getNickname());
                holder.needDes.setText(todayBeanList.get(position).getData_name());
                // The listener captures the bind-time position and re-reads the list on tap, then
                // passes the parsed watched position as progress plus course id, data URL and the
                // bean's own position to VideoDetailActivity.
                holder.llCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same event name and entry attributes in all three TYPE branches.
                        ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "学习记录列表页");
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("progress", Integer.parseInt(todayBeanList.get(position).getLen()));
                        intent.putExtra("id", todayBeanList.get(position).getCourse_id());
                        intent.putExtra("url", todayBeanList.get(position).getData_url());
                        intent.putExtra("position", todayBeanList.get(position).getPosition());
                        context.startActivity(intent);
                    }
                });
            }
            // Same binding and tap handling as TYPE 1, read from sevenBeanList.
            if (TYPE == 2) {
                holder.needTitle.setText(sevenBeanList.get(position).getCourse_name());
                holder.needHistoryTime.setText("已观看至" + getTimed(Integer.parseInt(sevenBeanList.get(position).getLen())));
                holder.time.setText(getTimed(Integer.parseInt(sevenBeanList.get(position).getData_len())));
                ImageLoaderUtil.SetImaForNetCrilThreeTop2(sevenBeanList.get(position).getCourse_thumb(), holder.needUrl);
                holder.needContent.setText(sevenBeanList.get(position).getNickname());
                holder.needDes.setText(sevenBeanList.get(position).getData_name());
                holder.llCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "学习记录列表页");
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("progress", Integer.parseInt(sevenBeanList.get(position).getLen()));
                        intent.putExtra("id", sevenBeanList.get(position).getCourse_id());
                        intent.putExtra("url", sevenBeanList.get(position).getData_url());
                        intent.putExtra("position", sevenBeanList.get(position).getPosition());
                        context.startActivity(intent);
                    }
                });
            }
            // Same binding and tap handling as TYPE 1, read from agoBeanList.
            if (TYPE == 3) {
                holder.needTitle.setText(agoBeanList.get(position).getCourse_name());
                holder.needHistoryTime.setText("已观看至" + getTimed(Integer.parseInt(agoBeanList.get(position).getLen())));
                holder.time.setText(getTimed(Integer.parseInt(agoBeanList.get(position).getData_len())));
                ImageLoaderUtil.SetImaForNetCrilThreeTop2(agoBeanList.get(position).getCourse_thumb(), holder.needUrl);
                holder.needContent.setText(agoBeanList.get(position).getNickname());
                holder.needDes.setText(agoBeanList.get(position).getData_name());
                holder.llCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "学习记录列表页");
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("progress", Integer.parseInt(agoBeanList.get(position).getLen()));
                        intent.putExtra("id", agoBeanList.get(position).getCourse_id());
                        intent.putExtra("url", agoBeanList.get(position).getData_url());
                        intent.putExtra("position", agoBeanList.get(position).getPosition());
                        context.startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Null and empty lists both count as zero, so onBindViewHolder only runs for positions
            // the chosen list held when the count was taken.
            if (TYPE == 1) {
                if (todayBeanList == null || todayBeanList.size() == 0) {
                    return 0 ;
                } else {
                    return todayBeanList.size();
                }
            } else if (TYPE == 2) {
                if (sevenBeanList == null || sevenBeanList.size() == 0) {
                    return 0 ;
                } else {
                    return sevenBeanList.size();
                }
            } else if (TYPE == 3) {
                if (agoBeanList == null || agoBeanList.size() == 0) {
                    return 0 ;
                } else {
                    return agoBeanList.size();
                }
            }
            // Any TYPE other than 1, 2 or 3 shows no rows.
            return 0;
        }

        /**
         * One course row; ButterKnife fills all seven fields in the constructor, and every id must
         * exist in course_today_item.
         */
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
        }

        // Formats a duration in seconds as h:mm:ss
        public String getTimed(int timed) {
            // Integer division splits the seconds, for example 3725 gives hour 1, minute 62 - 60 =
            // 2 and second 3725 - 3600 - 120 = 5.
            int hour = timed / 3600;
            int minute = timed / 60 - hour * 60;
            int second = timed - hour * 3600 - minute * 60;
            // Only minutes and seconds get a leading zero, so 3725 becomes 1:02:05 and 330 becomes
            // 0:05:30; hours are never padded.
            if (minute < 10 && second < 10) {
                return hour + ":" + "0" + minute + ":" + "0" + second;
            } else if (minute < 10 && second >= 10) {
                return hour + ":" + "0" + minute + ":" + second;
            } else if (minute >= 10 && second < 10) {
                return hour + ":" + minute + ":" + "0" + second;
            } else {
                return hour + ":" + minute + ":" + second;
            }
        }
    }
}
