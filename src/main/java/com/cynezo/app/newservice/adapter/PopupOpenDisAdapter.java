/*
 * Shows discussion replies under a fixed header row in a RecyclerView. Position 0 is a TitleHolder
 * whose header opens PopupMyPostDisActivity; every later position is a MyHolder bound to the reply
 * one index earlier in mList. MyHolder uses the reply's classX to choose text, voice, image, or
 * text plus image, and passes taps on its sch_ll area to the OnItemClickListener given to the
 * constructor. Voice rows hand this adapter to their record layout. onRecordListener clears every
 * reply's playing flag, redraws the list and updates the shared
 * ClassRoomRecordLayout.prePlayingPosition.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.newservice.activity.PopupMyPostDisActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomDcRecordLayout;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.List;

public class PopupOpenDisAdapter extends RecyclerView.Adapter {
    Context context;
    List<ClassRoomDiscussBean.ReplyDiscussBean> mList;
    /**
     * Receives the reply behind a tapped sch_ll area; it is passed to each MyHolder when that
     * holder is created.
     */
    OnItemClickListener onItemClickListener;
    private MyHolder myHolder;

    public PopupOpenDisAdapter(List<ClassRoomDiscussBean.ReplyDiscussBean> temp, Context ctx,OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        mList = temp;
        context = ctx;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes only from position 0, as set by getItemViewType; every other type gets the
        // reply layout.
        if(viewType ==1 ){
            View v = View.inflate(context, R.layout.popup_opendis_title, null);
            TitleHolder baseViewHolder = new TitleHolder(v);
            return baseViewHolder;
        }
        View v = View.inflate(context, getLayoutId(), null);
        MyHolder baseViewHolder = new MyHolder(v,onItemClickListener);
        return baseViewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolder) {
            MyHolder baseViewHolder = (MyHolder) holder;
            // Row positions are shifted by one for the header. With three replies getItemCount
            // returns 4, position 1 binds mList index 0 and position 3 binds index 2.
            baseViewHolder.setHolderViewData(mList.get(position-1), position-1);
        }


    }


    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return mList.size()+1;
    }

    /**
     * Clears the playing flag on every reply and redraws all rows; a null list is skipped and
     * nothing is redrawn.
     */
    private void refreshDateState() {
        if (mList != null) {
            for (ClassRoomDiscussBean.ReplyDiscussBean dataBean : mList) {
                dataBean.setPlaying(false);
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 1;
        }
        return 2;
    }

    public class MyHolder extends RecyclerView.ViewHolder implements ClassRoomDcRecordLayout.ClassRoomRecordLayoutListener {
        @Bind(R.id.iv_item_dc_image_top)
        ImageView avatar;
        @Bind(R.id.tv_item_dc_title)
        TextView titles;
        @Bind(R.id.tv_item_dc_tx_name)
        TextView nickname;
        @Bind(R.id.tv_item_dc_tx_gs)
        TextView gs;
        @Bind(R.id.tv_item_dc_tx_zy)
        TextView zy;
        @Bind(R.id.tv_item_dc_tx_time)
        TextView reply_date;
        @Bind(R.id.tx_item_dc_content)
        TextView content;
        @Bind(R.id.im_item_dc_backimg)
        ImageView thumb;
        @Bind(R.id.crl_item_cr_hb_sqa_record)
        ClassRoomRecordLayout voice_url;
        private String TAG = getClass().getSimpleName();
        @Bind(R.id.sch_ll)
        LinearLayout sch_ll;
        OnItemClickListener listener;

        public MyHolder(View view,OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener=listener;
        }

        /**
         * A null reply returns before any view is touched, so the row keeps whatever an earlier
         * bind put on it.
         */
        public void setHolderViewData(final ClassRoomDiscussBean.ReplyDiscussBean replyDiscussBean, final int position) {
            if (replyDiscussBean == null) {
                return;
            }

            titles.setText(replyDiscussBean.getTitles());
            ImageLoaderUtil.SetImaForNetCril(replyDiscussBean.getCmy_logo(),avatar);
            nickname.setText(replyDiscussBean.getCmy_name());
            // Company and position text are cleared when null or empty.
            if (null != replyDiscussBean.getGs() && !replyDiscussBean.getGs().equals("")) {
                gs.setText(replyDiscussBean.getGs());
            } else {
                gs.setText("");
            }
            if (null != replyDiscussBean.getZy() && !replyDiscussBean.getZy().equals("")) {
                zy.setText(replyDiscussBean.getZy());
            } else {
                zy.setText("");
            }
            // Set on every bind so the listener receives the reply this row currently shows.
            sch_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(replyDiscussBean);
                }
            });
            // reply_date must hold a number as text; Long.parseLong throws NumberFormatException
            // for a null or non-numeric value, and this happens before any content view is set.
            long time = Long.parseLong(replyDiscussBean.getReply_date());
            reply_date.setText(StringUtils.convertTimeMdHm(time));
            final String img = replyDiscussBean.getThumb();
            // Each case sets the visibility of all three content views. A classX outside "1" to
            // "4" matches no case, so the text, voice and image views keep their state from the
            // previous bind.
            switch (replyDiscussBean.getClassX()) {
                case "1":
                    //文字
                    content.setText(replyDiscussBean.getDesc());
                    content.setVisibility(View.VISIBLE);
                    voice_url.setVisibility(View.GONE);
                    thumb.setVisibility(View.GONE);
                    break;
                case "2":
                    // 语音
                    ClassRoomItemDataBean audio = new ClassRoomItemDataBean();
                    // The voice layout gets a new data object marked as bought, carrying the
                    // reply's voice URL and length, together with this adapter.
                    audio.setBuy(true);
                    audio.setAnswerUrl(replyDiscussBean.getVoice_url());
                    audio.setAnswerLen(replyDiscussBean.getVoice_len());
                    voice_url.setLayoutData(audio, PopupOpenDisAdapter.this);
                    voice_url.setVisibility(View.VISIBLE);
                    thumb.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    break;
                case "3":
                    // 图片
                    thumb.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                    voice_url.setVisibility(View.GONE);
                    ImageLoaderUtil.SetImaForNet(img, thumb);
                    break;
                case "4":
                    voice_url.setVisibility(View.GONE);
                    // 有文字有图片
                    content.setVisibility(View.VISIBLE);
                    thumb.setVisibility(View.VISIBLE);
                    content.setText(replyDiscussBean.getDesc());
                    ImageLoaderUtil.SetImaForNet(img, thumb);
                    break;
            }
        }

        /**
         * Stops the voice layout's playback; the null check covers a holder whose fields were
         * cleared by unbind.
         */
        public void stopPlay() {
            if (voice_url != null) {
                voice_url.stopPlay();
            }
        }

        @Override
        public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int prePlayingPosition) {
            // The adapter argument is cast without a check, so it must be a PopupOpenDisAdapter.
            PopupOpenDisAdapter dp = (PopupOpenDisAdapter) adapter;
            dp.refreshDateState();
            List<ClassRoomDiscussBean.ReplyDiscussBean> mList = dp.mList;
            // prePlayingPosition is kept only if it is a valid index into mList and that reply
            // still reports playing. For example, -1, an index past the end of the list, or a
            // stopped reply each reset the shared position to -1.
            if (prePlayingPosition != -1 && mList != null && mList.size() > prePlayingPosition) {
                if (mList.get(prePlayingPosition).isPlaying()) {
                    ClassRoomRecordLayout.prePlayingPosition = prePlayingPosition;
                } else {
                    ClassRoomRecordLayout.prePlayingPosition = -1;
                }
            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public TitleHolder(View view) {
            super(view);
            // The header's mess_discuss_ll opens PopupMyPostDisActivity with no extras, using the
            // adapter's context.
            LinearLayout mess_discuss_ll = (LinearLayout) view.findViewById(R.id.mess_discuss_ll);
            mess_discuss_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PopupMyPostDisActivity.class);
                    context.startActivity(intent);
                }
            });
        }


    }


    /**
     * Callback for taps on a reply row's sch_ll area; it receives the reply bound to that row.
     */
    public interface OnItemClickListener {
        void onItemClick(ClassRoomDiscussBean.ReplyDiscussBean bean);
    }


    public int getLayoutId() {

        return R.layout.open_dis_com_view_sch_new_service;
    }


}
