/*
 * Shows a user's need entries in a RecyclerView. Each card carries the title, the content, the
 * comment count, a day and month cut from the input time, and the first picture if there is one.
 * Taps and long presses on the title or description go to the caller's listeners: the bean for a
 * tap, the bound position for a long press. Tapping the picture opens a dialog with a larger copy
 * that closes when its view is tapped.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.other.bean.NeedBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

/**
 * 我的需求
 */

public class NeedAdapter extends RecyclerView.Adapter {
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;
    private List<NeedBean> list;

    private Context context;

    /**
     * The list is stored as given; getItemCount tolerates null, while onBindViewHolder indexes it
     * directly.
     */
    public NeedAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // One layout serves every row, so viewType is ignored.
        View view = inflater.inflate(R.layout.new_need_activity, parent, false);
        return new VHWork(view, listener, mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(NeedBean notifyBean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        NeedBean bean;
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        int position;

        private final TextView title;
        private final TextView desc;
        private final TextView tv_d;
        private final TextView tv_m;
        private final ImageView iv_need;
        private final TextView common_all;

        /**
         * Registers this holder for clicks and long clicks on the title and description only; the
         * picture gets its own handler in setView.
         */
        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            title = (TextView) view.findViewById(R.id.need_title);
            desc = (TextView) view.findViewById(R.id.need_desc);
            tv_d = (TextView) view.findViewById(R.id.tv_d);
            tv_m = (TextView) view.findViewById(R.id.tv_m);
            iv_need = (ImageView) view.findViewById(R.id.iv_need);
            common_all = (TextView) view.findViewById(R.id.common_all);

            title.setOnClickListener(this);
            desc.setOnClickListener(this);
            title.setOnLongClickListener(this);
            desc.setOnLongClickListener(this);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
        }

        public void setView(final Context context, NeedBean bean, int position) {
            this.bean = bean;
            this.position = position;

            String Title = bean.getTitle();
            String Desc = bean.getContent();
            // The converted time is sliced by fixed index, taking characters 5-6 as the month and
            // 8-9 as the day. A string shaped like YYYY-MM-DD hh:mm therefore gives MM and DD, and
            // a result shorter than 10 characters throws StringIndexOutOfBoundsException.
            String time = StringUtils.convertTime(bean.getInputtime());
            String m = time.substring(5, 7);
            String d = time.substring(8, 10);
            tv_d.setText(d);
            tv_m.setText(m + "月");

            String common_alls = bean.getCommentnum();

            // The picture list must be non-null; only its first entry is used, both in the card
            // and in the enlarged dialog.
            final List picturearr = bean.getPicturearr();

            if (picturearr.size() > 0) {
                // recycled holders may still have the image hidden from an earlier item
                iv_need.setVisibility(View.VISIBLE);
                Glide.with(context).load((String) picturearr.get(0)).into(iv_need);
            } else {
                iv_need.setVisibility(View.GONE);
            }

            common_all.setText(common_alls);
            desc.setText(Desc);
            title.setText(Title);

            // Rebound on every bind, so the dialog shows the first picture of the item this holder
            // currently shows.
            iv_need.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new dialog, inflating the photo layout without a parent
                    // because the dialog takes it as its content view.
                    final View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_photo_entry, null);
                    AlertDialog b = new AlertDialog.Builder(context).create();
                    ImageView largeImageView = (ImageView) dialog.findViewById(R.id.large_image);

                    Glide.with(context).load((String) picturearr.get(0)).into(largeImageView);

                    b.setView(dialog);
                    b.show();

                    // Tapping anywhere on the dialog's content view cancels the dialog.
                    dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            b.cancel();
                        }
                    });
                }
            });
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Only the title and description are wired to this handler, and either one opens the
            // bound item.
            if (id == R.id.need_title || id == R.id.need_desc) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The position reported is the one stored at bind time, not one looked up when the
            // press happens.
            int id = v.getId();
            if (id == R.id.need_title || id == R.id.need_desc) {
                if (mLongClickListener != null) {
                    mLongClickListener.onItemLongClick(position);
                }
            }
            // Returning true consumes the long press, so Android does not deliver the tap
            // when the finger lifts and onClick does not run after onItemLongClick.
            return true;
        }
    }
}
