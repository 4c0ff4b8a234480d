/*
 * Feeds a RecyclerView with one header row and content rows for a classroom screen, built on a
 * base adapter that holds the ClassRoomBean items. The constructor registers this adapter as the
 * base adapter's header callback, so header creation and binding come back to the header methods
 * here. Content rows show data from the lecture list given to setListData, which must be called
 * before any content row binds. Header views are bound by ButterKnife inside the header holder.
 */
package com.cynezo.app.newclassrooms;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.newclassrooms.bean.ClassRoomBean;
import com.cynezo.app.newclassrooms.bean.PastLectureBean;

import java.util.List;

public class ClassRoomCommonAdapter extends BaseRecyclerAdapter<ClassRoomBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {


    ClassRoomBean classRoomBean;
    List<PastLectureBean> pastLectureBeen;
    private LayoutInflater layoutInflater;

    public ClassRoomCommonAdapter(Context context, int SPAN_COUNT) {
        super(context, BOTH_HEADER_FOOTER);
        super.setOnLoadingHeaderCallBack(this);
        layoutInflater = LayoutInflater.from(context);
    }

    public void setListData(List<PastLectureBean> pastLectureBeen, ClassRoomBean classRoomBean) {
        this.classRoomBean = classRoomBean;
        this.pastLectureBeen = pastLectureBeen;

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new ClassRoomHolderView(layoutInflater.inflate(R.layout.item_cr_teach, parent, false), ClassRoomCommonAdapter.this);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomBean item, int position) {

        ClassRoomHolderView classRoomHolderView = (ClassRoomHolderView) holder;
        // The item and position are ignored: every row reads the lecture list stored by
        // setListData, so that list must already be set when binding starts.
        classRoomHolderView.setListDatas(pastLectureBeen);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new ClassRoomHeadHolderView( layoutInflater.inflate(R.layout.new_item_cr_head_layout, parent, false) );
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder headerHolder, int position) {
        ClassRoomHeadHolderView classRoomHeadHolderView = (ClassRoomHeadHolderView) headerHolder;
    }

    /**
     * 头部布局
     */
    public static final class ClassRoomHeadHolderView extends RecyclerView.ViewHolder {

        @Bind(R.id.new_cr_head_top_layout)
        NewClassRoomHeand newClassRoomHeand;
        @Bind(R.id.new_cr_head_bottom_layout)
        NewClassRoomBottom newHeadBottomLayout;

        public ClassRoomHeadHolderView(View itemView) {
            super(itemView);
            // Fills both @Bind fields through the generated view binder.
            ButterKnife.bind(this, itemView);
        }



    }


    /**
     * 内容布局
     */
    public static final class ClassRoomHolderView extends RecyclerView.ViewHolder {


        private final TextView titile;
        private final TextView name;
        ClassRoomCommonAdapter classRoomCommonAdapter;

        public void setListDatas(List<PastLectureBean> list) {
            // Expects a non-null, non-empty list. Only the first element is shown, and an empty
            // list throws IndexOutOfBoundsException.
            titile.setText(list.get(0).getTitle());
            name.setText(list.get(0).getUsername());


        }

        /**
         * The adapter is kept with the row; the row is filled while the list binds it, so
         * setListDatas must not notify the adapter.
         */
        public ClassRoomHolderView(View itemView, ClassRoomCommonAdapter classRoomCommonAdapter) {
            super(itemView);
            this.classRoomCommonAdapter = classRoomCommonAdapter;
            // The two views are looked up once here and kept in final fields, so binding a row
            // does not search its view tree again.
            titile = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_content3);
            name = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_name3);
        }
    }

}
