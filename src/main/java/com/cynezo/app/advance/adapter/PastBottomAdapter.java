/*
 * Feeds a RecyclerView with one past discussion from a DisPastBean. The list starts with a
 * playable audio header row. After it come the numbered discussion points of the first discuss
 * info, then the content entries. getItemViewType and getItemCount derive the row layout from the
 * sizes of those two lists, and onBindViewHolder maps each position back to an index into the
 * matching list. The header holder owns a PlayerPast, listens on RxBus for stop and pause commands
 * and for elapsed-time updates, and runs player calls through AppOperator.runOnThread. The adapter
 * keeps the newest header holder so StopPlay can stop its player from outside.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.DisPastBean;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.advance.ui.PlayerPast;
import com.cynezo.app.improve.app.AppOperator;
import com.cynezo.app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PastBottomAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Source of all rows; getDiscuss_infos() must hold at least one entry, because item count,
     * view types and binding all read get(0).
     */
    DisPastBean layoutData;
    /**
     * View types for the header row, the discussion-point rows and the content rows, in that order
     * down the list.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;
    public static final int TYPE_CONTENTS = 3;
    /**
     * Chooses the background of discussion rows: white when true, light grey (#f5f5f5) otherwise.
     */
    boolean isWhite;
    private AdvanceTitleHolder advanceTitleHolder;

    public PastBottomAdapter(Context context, DisPastBean data, boolean isWhite) {
        this.context = context;
        this.layoutData = data;
        this.isWhite = isWhite;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_TITLE) {
            view = inflater.inflate(R.layout.advante_bottom_item_title_new, parent, false);
            // The title holder is kept in a field so StopPlay can reach its player. Each title
            // holder that is created replaces and releases the one held before.
            if (advanceTitleHolder != null) {
                advanceTitleHolder.release();
            }
            advanceTitleHolder = new AdvanceTitleHolder(view);
            return advanceTitleHolder;
        } else if (viewType == TYPE_CONTENT) {
            view = inflater.inflate(R.layout.past_discuss_item, parent, false);
            viewHolder = new AdvanceBottomHolder(view);
        } else if (viewType == TYPE_CONTENTS) {
            view = inflater.inflate(R.layout.past_item_content, parent, false);
            viewHolder = new AdvanceBottomHolders(view);
        } else {
            // An unknown view type only logs, and the method then returns null.
            Log.d("error", "viewholder is null");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are kept out of the recycled pool, so visibility changes made in the setData
        // methods stay with the row that made them and do not carry over to another position.
        holder.setIsRecyclable(false);
        // The header binds title, description, audio URL, start time, length and the number of
        // discussion points, all from the first discuss info. Discussion rows subtract one for the
        // header. Content rows also subtract the number of points, so with 3 points, position 4
        // binds content index 0.
        if (holder instanceof AdvanceTitleHolder) {
            ((AdvanceTitleHolder) holder).setData(layoutData.getDiscuss_infos().get(0).getDis_title(), layoutData.getDiscuss_infos().get(0).getDis_desc(), layoutData.getDiscuss_infos().get(0).getPlay_url(), layoutData.getDiscuss_infos().get(0).getBegin_date(), layoutData.getDiscuss_infos().get(0).getLength(), layoutData.getDiscuss_infos().get(0).getDis_discuss().size());
        } else if (holder instanceof AdvanceBottomHolder) {
            ((AdvanceBottomHolder) holder).setData(layoutData.getDiscuss_infos(), position - 1);
        } else if (holder instanceof AdvanceBottomHolders){
            ((AdvanceBottomHolders) holder).setData(layoutData.getContent(), position - layoutData.getDiscuss_infos().get(0).getDis_discuss().size() - 1);
        }
    }

    /**
     * Stops and drops the player of the latest header holder; advanceTitleHolder stays null until
     * the first TYPE_TITLE holder is created, so this needs the header row to have been built.
     */
    public void StopPlay(){
        advanceTitleHolder.StopPlayer();
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, positions 1 to n are the n discussion points, and everything
        // after is content; with n = 3, positions 1 to 3 give TYPE_CONTENT and 4 onward
        // TYPE_CONTENTS.
        if (position == 0) {
            return TYPE_TITLE;
        } else if (position <= layoutData.getDiscuss_infos().get(0).getDis_discuss().size() ) {
            return TYPE_CONTENT;
        } else {
            return TYPE_CONTENTS;
        }
    }


    @Override
    public int getItemCount() {
        // One header row plus n discussion rows plus the content rows: with 3 points and 2
        // contents the count is 6, and with no content it is 4.
        if (layoutData.getContent().size() > 0) {
            return layoutData.getDiscuss_infos().get(0).getDis_discuss().size() + layoutData.getContent().size() + 1;
        } else {
            return layoutData.getDiscuss_infos().get(0).getDis_discuss().size() + 1;
        }
    }

    /**
     * Header row: shows the discussion title, description, start time, length and elapsed time,
     * and plays the audio at playUrl through a PlayerPast. The play and pause buttons, the seek
     * bar and RxBus commands drive it.
     */
    public class AdvanceTitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.advance_bottom_title)
        TextView advanceBottomTitle;
        @Bind(R.id.advance_bottom_desc)
        TextView advanceBottomDesc;
        @Bind(R.id.advance_bottom_title2)
        TextView Title;
        @Bind(R.id.time)
        TextView Time;
        @Bind(R.id.bt_play)
        ImageButton btPlay;
        @Bind(R.id.bt_pause)
        ImageButton btPause;
        @Bind(R.id.tv_timed)
        TextView tvTimed;
        @Bind(R.id.sb_music_progress)
        SeekBar sbMusicProgress;
        @Bind(R.id.tv_time)
        TextView tvTime;
        /**
         * Set by setData and read only when a new player loads its source on first play.
         */
        String playUrl;
        /**
         * True while the current player has not yet loaded playUrl; the first play tap loads the
         * URL, and later taps resume with play().
         */
        boolean isStart = true;
        private PlayerPast player;
        /**
         * Position read from the player's mediaPlayer when a pause command arrives, then used to
         * seek it back to the same spot.
         */
        int pausePosition = 0;
        private Subscription subCommand;
        private Subscription sub;

        public AdvanceTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btPlay.setOnClickListener(this);
            btPause.setOnClickListener(this);

            // The player is created here, not in setData. StopPlayer sets it to null, and a later
            // play tap creates a new one.
            player = new PlayerPast(sbMusicProgress);
            sbMusicProgress.setOnSeekBarChangeListener(new SeekBarChangeEvent());

            // String commands on RxBus: "stop" drops the player, while "pause" shows the play
            // button and pauses on a worker thread. Other strings are ignored. The error handler
            // is empty, so a failure only ends the subscription.
            subCommand = RxBus.getInstance().tObservable(String.class)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            if (s.equals("stop")) {
                                StopPlayer();
                            } else if (s.equals("pause")) {
                                if (player != null) {
                                    changPlayStatus(View.VISIBLE, View.GONE);
                                    // The player is copied to a local so the background task keeps
                                    // using this instance even if StopPlayer nulls the field on
                                    // the main thread meanwhile.
                                    final PlayerPast current = player;
                                    AppOperator.runOnThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            current.pause();
                                            if (current.mediaPlayer != null) {
                                                pausePosition = current.mediaPlayer.getCurrentPosition();
                                                current.mediaPlayer.seekTo(pausePosition);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });

            // Integer events hold elapsed playback time, which getTimed treats as milliseconds
            // before it writes the text to tvTimed; each subscribed header holder updates its own
            // label.
            sub = RxBus.getInstance().tObservable(Integer.class)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            String timed = getTimed(integer);
                            tvTimed.setText(timed);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
            // Both subscriptions are registered with RxBus under this holder as key; release also
            // unsubscribes them directly when a newer header holder replaces this one.
            RxBus.getInstance().addSubscription(this, subCommand);
            RxBus.getInstance().addSubscription(this, sub);

        }

        /**
         * 销毁播放器
         */
        public void StopPlayer() {
            // A second call does nothing because the field is already null.
            if(player != null){
                player.stop();
                player=null;
            }
        }

        /**
         * Called by onCreateViewHolder when a newer header holder takes over, so the old one stops
         * its audio and stops reacting to bus events.
         */
        private void release() {
            StopPlayer();
            subCommand.unsubscribe();
            sub.unsubscribe();
        }

        /**
         * time is seconds since the epoch and lenth a duration in seconds; both must be numeric
         * strings, otherwise parsing throws NumberFormatException. size is the number of
         * discussion points and decides whether the Title label shows.
         */
        public void setData(String title, String desc, String url, String time, String lenth , int size) {
            playUrl = url;
            advanceBottomTitle.setText(title);
            advanceBottomDesc.setText(desc);
            // A length of 3725 becomes 1:02:05 via getTime.
            tvTime.setText(getTime(Integer.parseInt(lenth)));
            SimpleDateFormat sdfs = new SimpleDateFormat("yyyy MM/dd HH:mm");
            // Seconds are scaled to milliseconds for Date, and SimpleDateFormat renders the result
            // in the device's default time zone.
            Long a = new Long(time);
            String time1 = sdfs.format(new Date((Long.parseLong(String.valueOf(a * 1000L)))));
            Time.setText(time1);
            if (size >  0){
                Title.setVisibility(View.VISIBLE);
            }else {
                Title.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_play:
                    // isStart is reset with the new player so that it loads playUrl instead of
                    // trying to resume a source it never had.
                    if (player == null) {
                        player = new PlayerPast(sbMusicProgress);
                        isStart = true;
                    }
                    // The buttons swap at once on the main thread; starting playback happens in a
                    // background task.
                    final PlayerPast current = player;
                    changPlayStatus(View.GONE, View.VISIBLE);
                    AppOperator.runOnThread(new Runnable() {
                        @Override
                        public void run() {
                            // The first tap for a player hands playUrl to it in a further task;
                            // later taps only resume the player that already has its source.
                            if (isStart) {
                                isStart = false;
                                AppOperator.runOnThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        current.playUrl(playUrl);
                                    }
                                });

                            } else {
                                current.play();
                            }
                        }
                    });

                    break;
                case R.id.bt_pause:
                    // The buttons switch back before the null check, so they reset even when there
                    // is no player to pause.
                    changPlayStatus(View.VISIBLE, View.GONE);
                    final PlayerPast playing = player;
                    if (playing == null) {
                        break;
                    }
                    AppOperator.runOnThread(new Runnable() {
                        @Override
                        public void run() {
                            playing.pause();
                        }
                    });
                    break;
            }
        }

        /**
         * @param playVisible  播放按钮的显示状态
         * @param pauseVisible 暂停按钮的显示状态
         *                     修改播放暂停的显示
         */
        private void changPlayStatus(int playVisible, int pauseVisible) {
            btPlay.setVisibility(playVisible);
            btPause.setVisibility(pauseVisible);
        }

        /**
         * 拖动进度条发生改变时触发
         */
        class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
            /**
             * Target position in the player's time units, computed from the bar position and
             * applied when the drag ends.
             */
            int progress;
            public final int MIN_CLICK_DELAY_TIME = 1000;
            private long lastClickTime = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                    return;
                }
                // Without a player or its mediaPlayer there is nothing to seek, and a zero max
                // would divide by zero below.
                if (player == null || player.mediaPlayer == null) {
                    return;
                }
                if (seekBar.getMax() == 0) {
                    return;
                }
                // Scales bar position to the media duration: with max 100, duration 200000 and
                // progress 25 the stored target is 50000. fromUser is not checked, so progress set
                // by code also refreshes the target.
                this.progress = progress * player.mediaPlayer.getDuration()
                        / seekBar.getMax();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                    return;
                }
                // The seek uses the target from the last onProgressChanged and runs on a worker
                // thread with the player captured here.
                final PlayerPast current = player;
                if (current == null || current.mediaPlayer == null) {
                    return;
                }
                AppOperator.runOnThread(new Runnable() {
                    @Override
                    public void run() {
                        current.mediaPlayer.seekTo(progress);
                    }
                });
            }
        }
    }

    /**
     * Formats a millisecond count as hours:mm:ss and pads only the two lower fields: 3725000 gives
     * 1:02:05, while 36000000 gives 10:00:00 with unpadded hours.
     */
    public String getTimed(int time) {
        int hour = time / 1000 / 3600;
        int s = time / 1000 / 60 - hour * 60;
        int minute = time / 1000 - hour * 60 * 60 - s * 60;
        // Each of the four branches covers one combination of the two padding needs.
        if (s < 10 && minute < 10) {
            return hour + ":" + "0" + s + ":" + "0" + minute;
        } else if (s < 10) {
            return hour + ":" + "0" + s + ":" + minute;
        } else if (minute < 10) {
            return hour + ":" + s + ":" + "0" + minute;
        } else {
            return hour + ":" + s + ":" + minute;
        }
    }

    /**
     * Same layout as getTimed, but the input is already in seconds: 3725 gives 1:02:05 and 59
     * gives 0:00:59.
     */
    public String getTime(int time) {
        int hour = time / 3600; //得到小时
        int s = time / 60 - hour * 60;
        int minute = time - hour * 60 * 60 - s * 60;
        if (s < 10 && minute < 10) {
            return hour + ":" + "0" + s + ":" + "0" + minute;
        } else if (s < 10) {
            return hour + ":" + "0" + s + ":" + minute;
        } else if (minute < 10) {
            return hour + ":" + s + ":" + "0" + minute;
        } else {
            return hour + ":" + s + ":" + minute;
        }
    }

    /**
     * Discussion-point row: shows one numbered point from the first discuss info and sets its
     * background from isWhite.
     */
    public class AdvanceBottomHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.advance_bottom_title)
        TextView advanceBottomTitle;
        @Bind(R.id.view_white)
        View view_white;

        public AdvanceBottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(List<DisPastBean.DiscussInfosBean> discuss_infos, int position) {
            if (discuss_infos != null  ) {
                if ( discuss_infos.size() > 0) {
                    // position is already zero-based here (adapter position minus the header), so
                    // position 0 shows as "1." followed by the first point.
                    advanceBottomTitle.setText((position + 1) + "." + discuss_infos.get(0).getDis_discuss().get(position));

                }
            }
            if (isWhite){
                view_white.setBackgroundColor(Color.parseColor("#ffffff"));
            }else {
                view_white.setBackgroundColor(Color.parseColor("#f5f5f5"));
            }
        }
    }

    /**
     * Content row: shows nickname and url text with the nickname colored, plus an optional role
     * label. The section header appears only on the first entry and the footer only on the last.
     */
    public class AdvanceBottomHolders extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView Name;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.linear_top)
        LinearLayout linearTop;
        @Bind(R.id.linear_bottom)
        LinearLayout linearBottom;

        public AdvanceBottomHolders(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(List<DisPastBean.Contents> content, int position) {
            // Only the first entry keeps the section title and top bar; every later entry hides
            // them.
            if (position != 0){
                Title.setVisibility(View.GONE);
                linearTop.setVisibility(View.GONE);
            }
            // With 2 entries, index 1 shows linearBottom; other rows leave it as the layout sets
            // it.
            if (position == content.size() - 1){
                linearBottom.setVisibility(View.VISIBLE);
            }
            if (content != null) {
                if (content.size() > 0 && position < content.size()) {
                    // Name is set only when StringUtils.isEmpty reports neither nickname nor url
                    // as empty; otherwise it keeps its layout text.
                    if (!StringUtils.isEmpty(content.get(position).getNickname()) && !StringUtils.isEmpty(content.get(position).getUrl())) {
                    String content1 = content.get(position).getNickname() +
                            "：" + content.get(position).getUrl();
                    // content1 begins with the nickname, so start is 0 and end is its length; a
                    // four-character name is colored over characters 0 to 4, and the url part
                    // keeps its default color.
                    int start = content1.indexOf(content.get(position).getNickname());
                    int end = start + (content.get(position).getNickname().length());
                    SpannableStringBuilder style = new SpannableStringBuilder(content1);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue09)), start,
                            end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Name.setText(style);
                    }
                    // is_guest values 1 and 3 each show their own role label; any other value
                    // hides tvDesc.
                    if (content.get(position).getIs_guest() == 1){
                        tvDesc.setVisibility(View.VISIBLE);
                        tvDesc.setText("嘉宾");
                    }else if (content.get(position).getIs_guest() == 3){
                        tvDesc.setVisibility(View.VISIBLE);
                        tvDesc.setText("主持人");
                    }else {
                        tvDesc.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


}
