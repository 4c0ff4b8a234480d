/*
 * Drives a RecyclerView whose row 0 is a course header and whose later rows each show one
 * VideoInfoBean, so adapter position p maps to mList index p - 1. The header shows the first
 * CourseInfoBean and passes taps on its details view to the OnPopupwindowsClick callback. Tapping
 * an item row first checks the trial and purchase flags. It then pauses the shared Player, moves
 * the single selected flag in mList to that item, redraws every row, records currentIndex and
 * starts playback. Each item bind reads the selected flag to choose between the playing label and
 * the formatted duration.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.advance.ui.Player;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter {
    List<VideoInfoBean> mList;
    Context context;
    Player player;
    /**
     * Index into mList, not the adapter position, of the item last tapped. It starts at 0, and
     * within this class only MyHolder.onClick writes it.
     */
    public int currentIndex = 0;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any code other
     * than Header yields an item row.
     */
    private final int Header = 1;//头布局
    private final int Content = 2;//Item布局
    /**
     * Only element 0 is read, by the header bind, so this list needs at least one entry; an empty
     * list makes get(0) throw IndexOutOfBoundsException.
     */
    List<CourseInfoBean> course_info;
    OnPopupwindowsClick onPopupwindowsClick;

    public AudioListAdapter(List<VideoInfoBean> mList, Context context, Player play, List<CourseInfoBean> course_info, OnPopupwindowsClick onPopupwindowsClick) {
        this.mList = mList;
        this.context = context;
        this.course_info = course_info;
        this.player = play;
        this.onPopupwindowsClick = onPopupwindowsClick;
    }


    /**
     * Item rows take their layout from getLayoutId(), which is public and non-final, so a subclass
     * can change the item layout without touching this method.
     */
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
        // The header occupies position 0, so item rows subtract 1. Adapter position 3 binds
        // mList.get(2), and the holder keeps index 2 for clicks.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).setData(mList.get(position - 1), position - 1);
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).setData(course_info.get(0));
        }
    }




    @Override
    public int getItemCount() {
        // Adds one row for the header. An empty mList still gives a count of 1, so the header and
        // course_info.get(0) are still bound.
        return mList.size() + 1;
    }


    /**
     * Turns a count of seconds into h:mm:ss with unpadded hours; minutes and seconds below 10 get
     * a leading zero, which is why there are four branches. For 3725, hh is 1, mm is 62 - 60 = 2
     * and ss is 3725 - 3600 - 120 = 5, giving "1:02:05"; 59 gives "0:00:59".
     */
    public String getTimed(int integer) {
        String time;

        int hh = integer / 3600;
        int mm = integer / 60 - hh * 60;
        int ss = integer - hh * 3600 - mm * 60;
        if ((mm < 10) && (ss < 10)) {
            time = hh + ":0" + mm + ":0" + ss;
        } else {
            if (mm < 10) {
                time = hh + ":0" + mm + ":" + ss;
            } else {
                if (ss < 10) {
                    time = hh + ":" + mm + ":0" + ss;
                } else {
                    time = hh + ":" + mm + ":" + ss;
                }
            }
        }


        return time;
    }


    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_all)
        LinearLayout llAll;
        VideoInfoBean item;
        int position;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            llAll.setOnClickListener(this);
        }

        /**
         * In the unselected branch, getData_len() is parsed as whole seconds by Integer.parseInt.
         * It must therefore be a decimal integer string; anything else, or null, throws
         * NumberFormatException during binding.
         */
        public void setData(VideoInfoBean item, int position) {
            this.position = position;
            this.item = item;
            tvTitle.setText(item.getData_name());
            // Both branches set the text and both colors because a recycled row may still carry
            // the previous item's highlight.
            if (item.isSelected()) {
                tvTime.setText("正在播放");
                tvTitle.setTextColor(Color.parseColor("#0096ff"));
                tvTime.setTextColor(Color.parseColor("#0096ff"));
            } else {
                tvTitle.setTextColor(Color.parseColor("#000000"));
                tvTime.setTextColor(Color.parseColor("#000000"));
                tvTime.setText(getTimed(Integer.parseInt(item.getData_len())));
            }
        }

        @Override
        public void onClick(View v) {
            // Playback is refused only when getIs_test() and getIs_buy() both equal "0"; any other
            // pair of values goes on. getIs_test() must be non-null, and so must getIs_buy() when
            // the trial flag is "0", since equals is called on them.
            if (item.getIs_test().equals("0")) {
                if (item.getIs_buy().equals("0")) {
                    Toast.makeText(context, "请先购买", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (player.mediaPlayer != null) {
                if (player.mediaPlayer.isPlaying()) {
                    player.pause();
                }
            }
            // Clearing every flag before setting one keeps at most one item selected.
            // notifyDataSetChanged then rebinds all rows, so the previously playing row loses its
            // highlight.
            for (VideoInfoBean bean : mList) {
                bean.setSelected(false);
            }
            mList.get(position).setSelected(true);
            notifyDataSetChanged();
            currentIndex = position;
            // If playUrl throws any Exception for the voice URL, the data URL is tried instead. An
            // exception from that second call leaves onClick before the "play" post.
            try{
                player.playUrl(item.getVoice_url());
            }catch (Exception e){
                player.playUrl(item.getData_url());
            }
            RxBus.getInstance().post("play");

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

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(CourseInfoBean bean) {
            title.setText(bean.getCourse_name());
            name.setText(bean.getNickname());
            zy.setText(bean.getGs() + bean.getZy());
            disNum.setText(bean.getComment_num());
            lookNum.setText(StringUtils.calnum(bean.getListen_num()));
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

    //点击事件集合
    public interface OnPopupwindowsClick {
        void OnPopupClick(CourseInfoBean courseInfoBean);
    }


    public int getLayoutId() {
        return R.layout.audio_rv_item;
    }


}
