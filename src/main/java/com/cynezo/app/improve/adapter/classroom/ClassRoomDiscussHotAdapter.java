/*
 * Adapter for a list of ClassRoomItemDataBean rows that passes NEITHER as the base adapter's mode.
 * Each row inflates item_discuss_bottom into a ClassRoomHeadHotHolderView. That holder's
 * constructor runs ButterKnife over the view and keeps a reference to the owning adapter. Binding
 * hands the Glide request manager, the bean and the context to setHolderViewData. The listener and
 * index adapter passed to the setters are only stored.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.widget.ClassRoomRecordLayout;

public class ClassRoomDiscussHotAdapter extends BaseRecyclerAdapter<ClassRoomItemDataBean> {

    private RequestManager reqManager;
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener;

    private ClassRoomDiscussAdapter indexAdapter;


    public ClassRoomDiscussHotAdapter(Context context) {
        super(context, NEITHER);
        // One lifecycle-bound Glide request manager is created here and passed to every row bind.
        reqManager = Glide.with(context);
    }


    public void setRecordLayoutListener(ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener) {
        this.listener = listener;
    }

    public void setIndexAdapter(ClassRoomDiscussAdapter indexAdapter) {
        this.indexAdapter = indexAdapter;
    }

    public void refreshDateState() {
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Takes a LayoutInflater from mContext on each holder creation instead of keeping one in a
        // field.
        return new ClassRoomHeadHotHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_discuss_bottom, parent, false), this);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomItemDataBean bean, int position) {
        ((ClassRoomDiscussHotAdapter.ClassRoomHeadHotHolderView) holder).setHolderViewData(reqManager, bean, mContext);
    }

    public static final class ClassRoomHeadHotHolderView extends RecyclerView.ViewHolder {

        private ClassRoomDiscussHotAdapter headHotAdapter;

        public ClassRoomHeadHotHolderView(View view, ClassRoomDiscussHotAdapter headHotAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            this.headHotAdapter = headHotAdapter;
        }

        public void setHolderViewData(RequestManager manager, ClassRoomItemDataBean bean, Context context) {
            bean.getAvatarHeadImage();
        }

    }
}
