/*
 * Shows hot questions as rows with a circular avatar, the question text and a
 * ClassRoomRecordLayout. Binding reads the adapter's mItems and listener through the holder's back
 * reference, so setRecordLayoutListener should be called before rows bind. refreshDateState works
 * on a separate ClassRoomIndexAdapter. It clears the playing flag on that adapter's items and
 * redraws it, and it does nothing until setIndexAdapter has supplied an adapter.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ClassRoomHeadHotAdapter extends BaseRecyclerAdapter<ClassRoomItemDataBean> {

    private RequestManager reqManager;
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener;

    private ClassRoomIndexAdapter indexAdapter;


    public ClassRoomHeadHotAdapter(Context context) {
        super(context, NEITHER);
        reqManager = Glide.with(context);
    }


    public void setRecordLayoutListener(ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener) {
        this.listener = listener;
    }

    public void setIndexAdapter(ClassRoomIndexAdapter indexAdapter) {
        this.indexAdapter = indexAdapter;
    }

    /**
     * With an index adapter set but a null item list, no flag changes, yet notifyDataSetChanged
     * still runs, so the index list is redrawn either way.
     */
    public void refreshDateState() {
        if (indexAdapter != null) {
            List<ClassRoomItemDataBean> cioBeans = indexAdapter.getItems();
            if (cioBeans != null) {
                for (ClassRoomItemDataBean cioBean : cioBeans) {
                    cioBean.setPlaying(false);
                }
            }
            indexAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ClassRoomHeadHotHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_layout_cr_hb_hot_question, parent, false), this);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomItemDataBean bean, int position) {
        ((ClassRoomHeadHotAdapter.ClassRoomHeadHotHolderView) holder).setHolderViewData(reqManager, bean, mContext);
    }

    public static final class ClassRoomHeadHotHolderView extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_cr_hb_hot_head)
        ImageView ivItemCrHbHotHead;
        @Bind(R.id.tv_item_cr_hb_content)
        TextView tvItemCrHbContent;
        @Bind(R.id.cl_item_cr_hb_record)
        ClassRoomRecordLayout clItemCrHbRecord;

        /**
         * Back reference used at bind time to give the record layout the adapter's item list, the
         * adapter itself and its current listener.
         */
        private ClassRoomHeadHotAdapter headHotAdapter;

        public ClassRoomHeadHotHolderView(View view, ClassRoomHeadHotAdapter headHotAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            this.headHotAdapter = headHotAdapter;
        }

        public void setHolderViewData(RequestManager manager, ClassRoomItemDataBean bean, Context context) {
            String avatarHeadImage = bean.getAvatarHeadImage();
            // TextUtils.isEmpty is true for both null and "", so either loads the local
            // widget_dface drawable. Any other value is loaded as a remote image, with
            // widget_dface as both placeholder and error image. Both paths crop the result to a
            // circle.
            if (TextUtils.isEmpty(avatarHeadImage)) {
                manager.load(R.drawable.widget_dface).bitmapTransform(new CropCircleTransformation(context))
                        .into(ivItemCrHbHotHead);
            } else {
                manager.load(avatarHeadImage).bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).into(ivItemCrHbHotHead);
            }
            tvItemCrHbContent.setText(bean.getAskDesc());
            // Passes false, the adapter's whole item list rather than only this bean, the adapter,
            // and the listener as it stands at bind time.
            clItemCrHbRecord.setLayoutData(bean, false, headHotAdapter.mItems,
                    headHotAdapter, headHotAdapter.listener);
        }

    }
}
