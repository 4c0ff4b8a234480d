/*
 * Shows a vertical list of hot discussion items in a RecyclerView backed by a
 * ClassRoomDiscussHotAdapter created once at inflation. setLayoutData passes the record-play
 * listener and an outer discussion adapter down to the hot adapter and replaces its items when the
 * new list is non-empty. refreshDataState clears every item's playing flag and redraws the list.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.adapter.classroom.ClassRoomDiscussAdapter;
import com.cynezo.app.improve.adapter.classroom.ClassRoomDiscussHotAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;

import java.util.List;

public class ClassRoomDiscussBottomLayout extends FrameLayout implements BaseRecyclerAdapter.OnItemClickListener {
    private UserDao userDao;
    private ClassRoomDiscussAdapter indexAdapter;
    private int classRoomType;
    private ClassRoomDiscussHotAdapter headHotAdapter;
    public static final int BEGIN_STATE_NUM = 7;
    public static final int SOON_STATE_NUM = 8;

    @Bind(R.id.lv_item_cr_hb_chair_hot)
    RecyclerView lvItemCrHbChairHot;
    private int isBeginSoonFlag = -1;
    private ClassRoomLectureBean mLectureBean;
    private ClassRoomLectureBean mPastBean1;
    private ClassRoomLectureBean mPastBean2;

    public ClassRoomDiscussBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public ClassRoomDiscussBottomLayout(Context context) {
        super(context);
        initializeView();
    }

    /**
     * ButterKnife.bind must run first so lvItemCrHbChairHot is non-null; the default
     * LinearLayoutManager orientation gives a vertical list.
     */
    private void initializeView() {
        View view = inflate(getContext(), R.layout.layout_class_room_discuss_bottom, this);
        ButterKnife.bind(this, view);
        userDao = new UserDao(getContext());
        headHotAdapter = new ClassRoomDiscussHotAdapter(getContext());
        // This layout is the hot adapter's item click listener, so item taps arrive in
        // onItemClick.
        headHotAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lvItemCrHbChairHot.setLayoutManager(layoutManager);
        lvItemCrHbChairHot.setAdapter(headHotAdapter);
    }


    /**
     * The listener and outer adapter are forwarded on every call, even when the list is skipped.
     */
    public void setLayoutData(List<ClassRoomItemDataBean> mItemDataBeanHot, ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener, ClassRoomDiscussAdapter wrappedAdapter) {
        headHotAdapter.setRecordLayoutListener(listener);
        indexAdapter = wrappedAdapter;
        headHotAdapter.setIndexAdapter(indexAdapter);
        // A null or empty list leaves the old items in place instead of clearing them.
        if (mItemDataBeanHot != null && mItemDataBeanHot.size() > 0) {

            headHotAdapter.clear();
            headHotAdapter.addAll(mItemDataBeanHot);

        }
    }

    public void setLayoutTopData(List<ClassRoomLectureBean> lectureBeen, List<ClassRoomLectureBean> pastBeen1, List<ClassRoomLectureBean> pastBeen2, int type) {





    }

    /**
     * Resets play state: every item's playing flag becomes false, and the adapter is redrawn even
     * when it has no items.
     */
    public void refreshDataState()
    {
        if(headHotAdapter!=null)
        {
            List<ClassRoomItemDataBean> items = headHotAdapter.getItems();
            if(items!=null&&!items.isEmpty())
            {
                for(ClassRoomItemDataBean itemDataBean:items)
                {
                    itemDataBean.setPlaying(false);
                }
            }
            headHotAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onItemClick(int position, long viewType) {

    }
}
