/*
 * Shows the class room header: a three-column grid of users fed through ClassRoomHeadTopAdapter,
 * and a find-person label whose text and tap target follow the class room type. The view inflates
 * and binds itself in the constructor, so the grid and adapter exist before setLayoutData is
 * called. setLayoutData stores the type, and findPersonClick later reads it to choose which
 * selection screen to open.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.ClassRoomHeadTopAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.improve.fragments.classroom.ClassRoomVpFragment;
import com.cynezo.app.ui.SelectCioActivity;
import com.cynezo.app.ui.SelectExpertDomainActivity;
import com.cynezo.app.ui.SelectTeacherActivity;

import java.util.List;

public class ClassRoomHeadTopLayout extends FrameLayout {
  private TextView isCIO;
  @Bind(R.id.lv_class_room_head_top) RecyclerView lvContent;
  private ClassRoomHeadTopAdapter headTopAdapter;
  private int classRoomType;

  public ClassRoomHeadTopLayout(Context context) {
    super(context);
    initializeView();
  }

  public ClassRoomHeadTopLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initializeView();
  }

  /**
   * Inflating into this must come first: both the manual lookup of isCIO and ButterKnife.bind
   * search the inflated tree, and lvContent is null until bind runs.
   */
  private void initializeView() {
    View view = inflate(getContext(), R.layout.layout_class_room_head_top, this);
    isCIO = (TextView) view.findViewById(R.id.isCIO);
    ButterKnife.bind(this, view);
    headTopAdapter = new ClassRoomHeadTopAdapter(getContext());
    // The grid reports no vertical scrolling, so it never scrolls on its own inside the header.
    lvContent.setLayoutManager(new GridLayoutManager(getContext(), 3) {

      @Override public boolean canScrollVertically() {
        return false;
      }
    });
    lvContent.setAdapter(headTopAdapter);
  }

  public void setLayoutData(List<ClassRoomUserBean> classRoomListBean, int classRoomType) {
    this.classRoomType = classRoomType;
    // A type matching none of the three constants leaves the label text as it was, and the same
    // stored type later makes findPersonClick open nothing.
    if (this.classRoomType == ClassRoomVpFragment.CLASS_ROOM_EXPERT_TYPE) {
      isCIO.setText("找专家");
    } else if (this.classRoomType == ClassRoomVpFragment.CLASS_ROOM_CIO_TYPE) {
      isCIO.setText("找CIO");
    } else if (this.classRoomType == ClassRoomVpFragment.CLASS_ROOM_TEACHER_TYPE) {
      isCIO.setText("找教师");
    }
    // A null or empty list keeps the adapter's current items; a non-empty list replaces all of
    // them.
    if (classRoomListBean != null && classRoomListBean.size() > 0) {

      headTopAdapter.clear();
      headTopAdapter.addAll(classRoomListBean);
    }
  }

  @OnClick(R.id.btn_class_room_head_top) void findPersonClick() {
    if (classRoomType == ClassRoomVpFragment.CLASS_ROOM_EXPERT_TYPE) {
      SelectExpertDomainActivity.getIn(getContext(), "expertCard");
    } else if (classRoomType == ClassRoomVpFragment.CLASS_ROOM_CIO_TYPE) {
      SelectCioActivity.getIn(getContext(), "cioCard");
    } else if (classRoomType == ClassRoomVpFragment.CLASS_ROOM_TEACHER_TYPE) {
      SelectTeacherActivity.getIn(getContext(), "teacherCard");
    }
  }
}
