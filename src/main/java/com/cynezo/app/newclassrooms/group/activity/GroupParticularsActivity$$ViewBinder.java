/*
 * Connects the views of the group detail screen to the thirteen view fields of a
 * GroupParticularsActivity. The activity's call to ButterKnife.bind(this) reaches bind, which
 * finds each required view by its resource id in the source, casts it to the field's type and
 * stores it on the target. unbind later sets the same thirteen fields back to null. bind must run
 * before the activity touches any of those fields.
 */
package com.cynezo.app.newclassrooms.group.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.kyleduo.switchbutton.SwitchButton;

public class GroupParticularsActivity$$ViewBinder<T extends GroupParticularsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view and then casts it,
    // and the quoted text names the field in the error ButterKnife raises when the view is missing
    // or cannot be cast.
    View view;
    view = finder.findRequiredView(source, R.id.group_detail_avatar_layout, "field 'avatarLayout'");
    target.avatarLayout = (LinearLayout) finder.castView(view, R.id.group_detail_avatar_layout, "field 'avatarLayout'");
    view = finder.findRequiredView(source, R.id.group_detail_person_count, "field 'personCount'");
    target.personCount = (TextView) finder.castView(view, R.id.group_detail_person_count, "field 'personCount'");
    view = finder.findRequiredView(source, R.id.group_detail_group_name_tv, "field 'groupName'");
    target.groupName = (TextView) finder.castView(view, R.id.group_detail_group_name_tv, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.group_detail_myname_tv, "field 'myName'");
    target.myName = (TextView) finder.castView(view, R.id.group_detail_myname_tv, "field 'myName'");
    view = finder.findRequiredView(source, R.id.group_detail_cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = (Button) finder.castView(view, R.id.group_detail_cancel_btn, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.group_detail_exitdel_btn, "field 'exitDelBtn'");
    target.exitDelBtn = (Button) finder.castView(view, R.id.group_detail_exitdel_btn, "field 'exitDelBtn'");
    view = finder.findRequiredView(source, R.id.group_detail_clear_layout, "field 'clearLayout'");
    target.clearLayout = (RelativeLayout) finder.castView(view, R.id.group_detail_clear_layout, "field 'clearLayout'");
    view = finder.findRequiredView(source, R.id.group_detail_group_name_layout, "field 'groupNameLayout'");
    target.groupNameLayout = (LinearLayout) finder.castView(view, R.id.group_detail_group_name_layout, "field 'groupNameLayout'");
    view = finder.findRequiredView(source, R.id.group_detail_myname_layout, "field 'mynameLayout'");
    target.mynameLayout = (RelativeLayout) finder.castView(view, R.id.group_detail_myname_layout, "field 'mynameLayout'");
    view = finder.findRequiredView(source, R.id.group_detail_persons_layout, "field 'personsLayout'");
    target.personsLayout = (RelativeLayout) finder.castView(view, R.id.group_detail_persons_layout, "field 'personsLayout'");
    view = finder.findRequiredView(source, R.id.group_detail_switch, "field 'nickNameSwitch'");
    target.nickNameSwitch = (SwitchButton) finder.castView(view, R.id.group_detail_switch, "field 'nickNameSwitch'");
    // The id group_detail_function_layout fills groupFilesLayout, the row the activity uses to
    // open the group files screen.
    view = finder.findRequiredView(source, R.id.group_detail_function_layout, "field 'groupFilesLayout'");
    target.groupFilesLayout = (RelativeLayout) finder.castView(view, R.id.group_detail_function_layout, "field 'groupFilesLayout'");
    // The RecyclerView with id ava_rv becomes mRecycle, which the activity gives a horizontal
    // layout and an avatar adapter.
    view = finder.findRequiredView(source, R.id.ava_rv, "field 'mRecycle'");
    target.mRecycle = (RecyclerView) finder.castView(view, R.id.ava_rv, "field 'mRecycle'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so any use of them in the activity after unbind
    // meets null until a later bind fills them again.
    target.avatarLayout = null;
    target.personCount = null;
    target.groupName = null;
    target.myName = null;
    target.cancelBtn = null;
    target.exitDelBtn = null;
    target.clearLayout = null;
    target.groupNameLayout = null;
    target.mynameLayout = null;
    target.personsLayout = null;
    target.nickNameSwitch = null;
    target.groupFilesLayout = null;
    target.mRecycle = null;
  }
}
