/*
 * Shows a paged list of past lectures, with a header of ongoing and upcoming lectures, for one
 * classroom type chosen by the launching intent. setTitleData reads that type and wires the title
 * bar, the scroll listener and the apply button. requestData sends the type and finalId to the
 * API. onLoadingSuccess parses the reply into the bean class for that type and passes its three
 * lists to setSimpleData. finalId is the paging cursor shared across these steps: onRefreshing
 * empties it, and each non-empty past-lecture batch moves it to that batch's last lecture.
 */
package com.cynezo.app.improve.activities.classroom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.AppContext;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.improve.activities.BaseRecyclerViewActivity;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.adapter.classroom.ClassRoomTinyChairAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomTinyChairCioBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomTinyChairExpertBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomTinyChairTeacherBean;
import com.cynezo.app.improve.fragments.classroom.ClassRoomVpFragment;
import com.cynezo.app.other.ApplyMyTeachActivity;
import com.cynezo.app.widget.TitleView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ClassRoomTinyChairActivity extends BaseRecyclerViewActivity<ClassRoomLectureBean> implements TitleView.OnChildClickListener {

    private int classRoomType;
    private String finalId = "";
    private ClassRoomTinyChairAdapter tinyChairAdapter;

    /**
     * Starts this screen; classRoomType selects the bean class used to parse replies and is sent
     * with every request.
     */
    public static void goInto(Context context, int classRoomType) {
        Intent intent = new Intent(context, ClassRoomTinyChairActivity.class);
        intent.putExtra("classRoomType", classRoomType);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleData() {
        super.setTitleData();
        titleViewShow.tvLeft.setText("微讲座");
        titleViewShow.setOnChildClickListener(this);
        titleViewShow.setVisibility(View.VISIBLE);
        // getType and requestData read this field, so until this line runs they see the default 0.
        classRoomType = getIntent().getIntExtra("classRoomType", 0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the user touch-drag state triggers onWorkScroll; settling and idle states
                // do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ClassRoomTinyChairActivity.this.onWorkScroll();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Adds the negated delta, so scrolling the content down drives totalDy negative.
                totalDy -= dy;
            }

            // Vertical scroll offset, assuming all items share the first visible item's height
            public int getScollYDistance() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                int position = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                View firstVisiableChildView = layoutManager.findViewByPosition(position);
                int itemHeight = firstVisiableChildView.getHeight();
                // Example: first visible position 3, item height 200 and top -50 give 3*200 + 50 =
                // 650.
                return (position) * itemHeight - firstVisiableChildView.getTop();
            }
        });
        // Group id "2" hides the apply button; equals is called on the stored value, so the
        // property is expected to be set.
        final String userGroupId = AppContext.getInstance().getProperty("user.groupid");
        if (userGroupId.equals("2")) {
            tv_base_recycle_activity_bt.setVisibility(View.GONE);
        }
        tv_base_recycle_activity_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassRoomTinyChairActivity.this, ApplyMyTeachActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected BaseRecyclerAdapter<ClassRoomLectureBean> getRecyclerAdapter() {
        // Kept in its concrete type so setSimpleData can call setClassRoomHeadData on it.
        tinyChairAdapter = new ClassRoomTinyChairAdapter(this);
        return tinyChairAdapter;
    }

    @Override
    protected Type getType() {
        // Expert and CIO match their constants; any other value, including 0, falls through to the
        // teacher bean.
        if (classRoomType == ClassRoomVpFragment.CLASS_ROOM_EXPERT_TYPE) {
            return new TypeToken<ClassRoomTinyChairExpertBean>() {
            }.getType();
        } else if (classRoomType == ClassRoomVpFragment.CLASS_ROOM_CIO_TYPE) {
            return new TypeToken<ClassRoomTinyChairCioBean>() {
            }.getType();
        } else {
            return new TypeToken<ClassRoomTinyChairTeacherBean>() {
            }.getType();
        }
    }

    @Override
    protected void onLoadingSuccess(String result) {
        super.onLoadingSuccess(result);
        // Each branch parses into its own bean class. A null result, which Gson returns for empty
        // input, marks the list as having no more pages.
        if (classRoomType == ClassRoomVpFragment.CLASS_ROOM_EXPERT_TYPE) {
            ClassRoomTinyChairExpertBean classRoomTinyChairExpertBean = AppContext.createGson().fromJson(result, getType());
            if (classRoomTinyChairExpertBean != null) {
                setSimpleData(classRoomTinyChairExpertBean.getPastLectureList(), classRoomTinyChairExpertBean.getBeginLectureList(), classRoomTinyChairExpertBean.getSoonLectureList());
            } else {
                mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            }
        } else if (classRoomType == ClassRoomVpFragment.CLASS_ROOM_CIO_TYPE) {
            ClassRoomTinyChairCioBean classRoomTinyChairCioBean = AppContext.createGson().fromJson(result, getType());
            if (classRoomTinyChairCioBean != null) {
                setSimpleData(classRoomTinyChairCioBean.getPastLectureList(), classRoomTinyChairCioBean.getBeginLectureList(), classRoomTinyChairCioBean.getSoonLectureList());
            } else {
                mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            }
        } else if (classRoomType == ClassRoomVpFragment.CLASS_ROOM_TEACHER_TYPE) {
            ClassRoomTinyChairTeacherBean classRoomTinyChairTeacherBean = AppContext.createGson().fromJson(result, getType());
            if (classRoomTinyChairTeacherBean != null) {
                setSimpleData(classRoomTinyChairTeacherBean.getPastLectureList(), classRoomTinyChairTeacherBean.getBeginLectureList(), classRoomTinyChairTeacherBean.getSoonLectureList());
            } else {
                mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            }
        }
    }

    private void setSimpleData(List<ClassRoomLectureBean> pastLectureList, List<ClassRoomLectureBean> beginLectureList, List<ClassRoomLectureBean> soonLectureList) {
        if (pastLectureList != null && !pastLectureList.isEmpty()) {
            // The last past lecture's id becomes the cursor for the next page; e.g. ids a, b, c
            // give "c". A null or empty list leaves finalId as it was.
            ClassRoomLectureBean pastLecture = pastLectureList.get(pastLectureList.size() - 1);
            if (pastLecture != null) {
                finalId = pastLecture.getId();
            }
        }
        setTinyChairListData(pastLectureList);
        // The header gets the ongoing and upcoming lists on every load, not only on refresh.
        if (mAdapter != null) {
            tinyChairAdapter.setClassRoomHeadData(beginLectureList, soonLectureList);
        }
    }

    private void setTinyChairListData(List<ClassRoomLectureBean> list) {
        if (list != null) {
            // A refresh replaces the old rows and turns loading more back on for the new first
            // page; a later page is appended.
            if (mIsRefresh) {
                mAdapter.clear();
                mAdapter.addAll(list);
                mRefreshLayout.setCanLoadMore(true);
            } else {
                mAdapter.addAll(list);
            }
            // A page of fewer than 10 items counts as the last one. For example, 7 items set
            // no-more, while exactly 10 lets another request follow. A null list changes nothing.
            if (list.size() < 10) {
                mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            }
        }
    }

    @Override
    public void onRefreshing() {
        // Clearing the cursor before the base refresh makes the next request start from the first
        // page.
        finalId = "";
        super.onRefreshing();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // finalId is empty for the first page or after a refresh; otherwise it holds the id of the
        // last past lecture already shown.
        CyneZoApi.getClassRoomTinyChairData(finalId, classRoomType, mHandler);
    }

    @Override
    protected void onItemClick(ClassRoomLectureBean item, int position) {
        super.onItemClick(item, position);
        // Opens the past-lecture chat screen for the tapped lecture.
        ClassRoomChatBasePastActivity.goInto(this, item);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * Same as onLeftClick: goes back through onBackPressed.
     */
    public void goBack() {
        onBackPressed();
    }

    /**
     * Name and right-side title clicks have no action on this screen.
     */
    @Override
    public void onNameClick() {

    }

    @Override
    public void onRightClick() {

    }

}
