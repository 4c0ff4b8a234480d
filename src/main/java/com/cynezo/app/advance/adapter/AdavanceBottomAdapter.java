/*
 * Presents a DisAdvanceBean as one header row followed by one numbered row per discussion entry.
 * getItemViewType gives position 0 the title type and every other position the content type, and
 * onCreateViewHolder inflates the header or the advante_bottom_item layout to match.
 * onBindViewHolder fills the header from the title and description, and content rows from the
 * discussion list offset by one. isWhite, set once in the constructor, decides every content row's
 * background.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.DisAdvanceBean;

public class AdavanceBottomAdapter extends RecyclerView.Adapter {
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;
    Context context;
    DisAdvanceBean layoutData;
    /**
     * Used by the inner, non-static AdvanceBottomHolder, which reads it from this adapter when
     * binding.
     */
    boolean isWhite = false;


    public AdavanceBottomAdapter(Context context, DisAdvanceBean layoutData, boolean isWhite) {
        this.context = context;
        this.layoutData = layoutData;
        this.isWhite = isWhite;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TITLE:
                view = inflater.inflate(R.layout.advante_bottom_item_title, parent, false);
                holder = new AdvanceTitleHolder(view);
                break;
            case TYPE_CONTENT:
                view = inflater.inflate(R.layout.advante_bottom_item, parent, false);
                holder = new AdvanceBottomHolder(view);
                break;
            // Not reached while getItemViewType returns only TYPE_TITLE or TYPE_CONTENT.
            default:
                Log.d("error", "viewholder is null");
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Content rows read index position minus one because row 0 is the header; for example,
            // position 1 shows the first discussion entry and passes 1 on as its label number.
            if (holder instanceof AdvanceTitleHolder) {
                ((AdvanceTitleHolder) holder).setData(layoutData.getDis_title(), layoutData.getDis_desc());
            } else if (holder instanceof AdvanceBottomHolder) {
                ((AdvanceBottomHolder) holder).setData(layoutData.getDis_discuss().get(position - 1), position);
            }

    }

    @Override
    public int getItemCount() {
        // Adds one for the header row, so two discussion entries give three rows and an empty list
        // gives just the header.
        return layoutData.getDis_discuss().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_CONTENT;
        if (position == 0) {
            type = TYPE_TITLE;
        }
        return type;
    }

    public class AdvanceTitleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.advance_bottom_title)
        TextView advanceBottomTitle;
        @Bind(R.id.advance_bottom_desc)
        TextView advanceBottomDesc;

        public AdvanceTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
        public void setData(String title,String desc){
            advanceBottomTitle.setText(title);
            advanceBottomDesc.setText(desc);
        }
    }

    public class AdvanceBottomHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.advance_bottom_title)
        TextView advanceBottomTitle;
        @Bind(R.id.view_white)
        View view_white;
        public AdvanceBottomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void setData(String discuss,int positon){
            // The label reuses the adapter position, which already counts the header, so numbering
            // runs 1, 2, 3: position 3 with text "y" shows "3.y".
            advanceBottomTitle.setText(positon+"."+discuss);
            // isWhite picks a white background; otherwise a light gray is used.
            if(isWhite){
                view_white.setBackgroundColor(Color.parseColor("#ffffff"));
            }else{
                view_white.setBackgroundColor(Color.parseColor("#f5f5f5"));
            }
        }
    }
}
