/*
 * Adapter for past discussions that always shows one item, a head view above a bottom view, both
 * filled from the same DisPastBean. The constructor first puts the first master entry at the front
 * of the guest list. onCreateViewHolder keeps the last holder it made so that StopPlayer can reach
 * the bottom view's player. The holder forwards back clicks on the head view to the listener given
 * to the constructor.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.DisPastBean;
import com.cynezo.app.advance.ui.DiscussPastBottom;
import com.cynezo.app.advance.ui.DiscussPastHeadView;
import com.google.gson.Gson;

import java.util.List;

/**
 * 往期讨论的adapter
 */
public class NewDisucussPastAdapter extends RecyclerView.Adapter {
    private AdvanceHeadHolderView advanceHeadHolderView;
    Context context;
    DisPastBean body;
    String id;

    OnHeaderViewBackClickListener onHeaderViewBackClickListener;

    public NewDisucussPastAdapter(Context context, DisPastBean body, OnHeaderViewBackClickListener onHeaderViewBackClickListener, String id) {
        this.context = context;
        this.body = body;
        this.id = id;
        List<DisPastBean.DiscussGurstBean> list = body.getDiscuss_gurst();
        // Needs at least one master entry, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        DisPastBean.DiscussMasterBean discussMasterBean = body.getDiscuss_master().get(0);
        // The master entry is converted to a guest entry and shown first
        Gson gson = new Gson();
        // The round trip through JSON copies each master field whose name matches a guest field
        // into a new guest object, and fields the guest class lacks are dropped.
        list.add(0, gson.fromJson(gson.toJson(discussMasterBean), DisPastBean.DiscussGurstBean.class));
        this.onHeaderViewBackClickListener = onHeaderViewBackClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discuss_item_past, parent, false);
        // Kept so StopPlayer can reach the holder; only the most recently created holder is
        // remembered.
        advanceHeadHolderView = new AdvanceHeadHolderView(view);
        return advanceHeadHolderView;
    }

    /**
     * Call only after onCreateViewHolder has run, because advanceHeadHolderView is null until
     * then.
     */
    public void StopPlayer() {
        advanceHeadHolderView.StopPlay();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse this one item's
        // views.
        holder.setIsRecyclable(false);
        if (holder instanceof AdvanceHeadHolderView) {
            ((AdvanceHeadHolderView) holder).setDataList();
        }
    }

    @Override
    public int getItemCount() {
        // The item count is fixed at 1, so position is always 0 and the whole discussion is drawn
        // inside a single holder.
        return 1;
    }


    public final class AdvanceHeadHolderView extends RecyclerView.ViewHolder {
        @Bind(R.id.advance_header)
        DiscussPastHeadView advanceHeadView;

        @Bind(R.id.advance_bottom)
        DiscussPastBottom advanceBottomView;

        public AdvanceHeadHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            advanceHeadView.setOnAdvanceHeadBackClickLintener(new DiscussPastHeadView.OnAdvanceHeadBackClickLintener() {
                @Override
                public void OnHeadBackClick() {
                    // The listener may be null, in which case back clicks are ignored.
                    if (onHeaderViewBackClickListener != null) {
                        onHeaderViewBackClickListener.OnHeaderBackClick();
                    }
                }
            });
        }

        public void setDataList() {
            // Both views are filled from the same body on every bind, and the head view also
            // receives the id passed to the adapter.
            advanceHeadView.setLayoutData(body, id);
            advanceBottomView.setLayoutData(body, true);
        }


        public void StopPlay() {
            // Stops playback through the bottom view's own adapter.
            advanceBottomView.mAdapter.StopPlay();
        }
    }

    /**
     * Implemented by the host so it can handle back clicks from the head view.
     */
    public interface OnHeaderViewBackClickListener {
        void OnHeaderBackClick();
    }


}
