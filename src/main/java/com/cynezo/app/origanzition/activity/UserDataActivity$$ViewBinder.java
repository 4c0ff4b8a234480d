/*
 * Connects the views of a UserDataActivity layout to the activity's fields and sends their clicks
 * back to the activity. bind looks up each id in source through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on the target. For 17 of the ids it also
 * installs a DebouncingOnClickListener whose doClick passes the clicked view to
 * target.onViewClicked, which branches on the view id. unbind sets all 41 fields back to null.
 * bind must run before the activity reads any of these fields, and after unbind every one of them
 * reads as null again.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.util.StretchyTextView;
import com.kyleduo.switchbutton.SwitchButton;

public class UserDataActivity$$ViewBinder<T extends UserDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that needs both a field and a click listener. This
        // keeps the listener on the same instance that was cast into the field, instead of doing a
        // second lookup.
        View view;
        // findRequiredView does not return null for a missing id; it reports an error built from
        // this description. That is why the description names both the field and the method that
        // depend on the view.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView casts to the field's declared type, here ImageView. If the view with this id is
        // some other class, binding stops at this point with a message that uses the field
        // description.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener filters rapid repeat clicks before they reach doClick. Without
        // it, a fast double tap could run a handler such as finish, a navigation or a dialog
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onViewClicked with the view it received, and
                // the activity tells them apart by view id. A new clickable id therefore needs a
                // listener here and also a case in onViewClicked, or the click is lost.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva' and method 'onViewClicked'");
        target.ivAva = finder.castView(view, R.id.iv_ava, "field 'ivAva'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only displayed or have their visibility changed get a field and no
        // listener. They are found and cast in one expression without using the shared local.
        target.personName = finder.castView(finder.findRequiredView(source, R.id.person_name, "field 'personName'"), R.id.person_name, "field 'personName'");
        target.personNext = finder.castView(finder.findRequiredView(source, R.id.person_next, "field 'personNext'"), R.id.person_next, "field 'personNext'");
        target.personStatic = finder.castView(finder.findRequiredView(source, R.id.person_static, "field 'personStatic'"), R.id.person_static, "field 'personStatic'");
        view = finder.findRequiredView(source, R.id.ll_user_home, "field 'llUserHome' and method 'onViewClicked'");
        target.llUserHome = finder.castView(view, R.id.ll_user_home, "field 'llUserHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDynamic = finder.castView(finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic'"), R.id.tv_dynamic, "field 'tvDynamic'");
        view = finder.findRequiredView(source, R.id.ll_dynamic, "field 'llDynamic' and method 'onViewClicked'");
        target.llDynamic = finder.castView(view, R.id.ll_dynamic, "field 'llDynamic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCompanyType = finder.castView(finder.findRequiredView(source, R.id.tv_company_type, "field 'tvCompanyType'"), R.id.tv_company_type, "field 'tvCompanyType'");
        target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
        target.ivCompanyNext = finder.castView(finder.findRequiredView(source, R.id.iv_company_next, "field 'ivCompanyNext'"), R.id.iv_company_next, "field 'ivCompanyNext'");
        view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
        target.llCompany = finder.castView(view, R.id.ll_company, "field 'llCompany'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPositionType = finder.castView(finder.findRequiredView(source, R.id.tv_position_type, "field 'tvPositionType'"), R.id.tv_position_type, "field 'tvPositionType'");
        target.tvPosition = finder.castView(finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'"), R.id.tv_position, "field 'tvPosition'");
        target.ivPositionNext = finder.castView(finder.findRequiredView(source, R.id.iv_position_next, "field 'ivPositionNext'"), R.id.iv_position_next, "field 'ivPositionNext'");
        view = finder.findRequiredView(source, R.id.ll_position, "field 'llPosition' and method 'onViewClicked'");
        target.llPosition = finder.castView(view, R.id.ll_position, "field 'llPosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserDataType = finder.castView(finder.findRequiredView(source, R.id.tv_user_data_type, "field 'tvUserDataType'"), R.id.tv_user_data_type, "field 'tvUserDataType'");
        target.tvChange = finder.castView(finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'"), R.id.tv_change, "field 'tvChange'");
        // groupDetailSwitch is cast to SwitchButton to match the field type. Its check changes are
        // handled by a listener the activity attaches in initView, not by this binder.
        target.groupDetailSwitch = finder.castView(finder.findRequiredView(source, R.id.group_detail_switch, "field 'groupDetailSwitch'"), R.id.group_detail_switch, "field 'groupDetailSwitch'");
        view = finder.findRequiredView(source, R.id.ll_user_data, "field 'llUserData' and method 'onViewClicked'");
        target.llUserData = finder.castView(view, R.id.ll_user_data, "field 'llUserData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.ivPhone = finder.castView(finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'"), R.id.iv_phone, "field 'ivPhone'");
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMail = finder.castView(finder.findRequiredView(source, R.id.tv_mail, "field 'tvMail'"), R.id.tv_mail, "field 'tvMail'");
        view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMail = finder.castView(finder.findRequiredView(source, R.id.iv_mail, "field 'ivMail'"), R.id.iv_mail, "field 'ivMail'");
        view = finder.findRequiredView(source, R.id.ll_emil, "field 'llEmil' and method 'onViewClicked'");
        target.llEmil = finder.castView(view, R.id.ll_emil, "field 'llEmil'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivIntroduce = finder.castView(finder.findRequiredView(source, R.id.iv_introduce, "field 'ivIntroduce'"), R.id.iv_introduce, "field 'ivIntroduce'");
        // The layout id spread_textview is bound to a field with a different name,
        // spreadIntroduce. Renaming either one means changing this line and the matching @Bind in
        // the activity together.
        target.spreadIntroduce = finder.castView(finder.findRequiredView(source, R.id.spread_textview, "field 'spreadIntroduce'"), R.id.spread_textview, "field 'spreadIntroduce'");
        view = finder.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce' and method 'onViewClicked'");
        target.llIntroduce = finder.castView(view, R.id.ll_introduce, "field 'llIntroduce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_switch is wired to onViewClicked like the other rows, but onViewClicked has no case
        // for its id. A tap on it only has an effect before the profile has loaded, when every
        // bound click finishes the activity.
        view = finder.findRequiredView(source, R.id.ll_switch, "field 'llSwitch' and method 'onViewClicked'");
        target.llSwitch = finder.castView(view, R.id.ll_switch, "field 'llSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_gochat, "field 'btGochat' and method 'onViewClicked'");
        target.btGochat = finder.castView(view, R.id.bt_gochat, "field 'btGochat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // delete_friend and add_friend both get listeners, but the activity always makes exactly
        // one of them visible, based on the friend flag in the loaded profile.
        view = finder.findRequiredView(source, R.id.delete_friend, "field 'deleteFriend' and method 'onViewClicked'");
        target.deleteFriend = finder.castView(view, R.id.delete_friend, "field 'deleteFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onViewClicked'");
        target.addFriend = finder.castView(view, R.id.add_friend, "field 'addFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // linerBottom and ivRight are looked up only so the activity can change their visibility.
        // The clickable title element is base_title_right, bound just below.
        target.linerBottom = finder.castView(finder.findRequiredView(source, R.id.liner_bottom, "field 'linerBottom'"), R.id.liner_bottom, "field 'linerBottom'");
        target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        // base_title_right leads to removing the member from the organization. The activity shows
        // it only to an admin viewing a member who is still in the organization.
        view = finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight' and method 'onViewClicked'");
        target.baseTitleRight = finder.castView(view, R.id.base_title_right, "field 'baseTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCityType = finder.castView(finder.findRequiredView(source, R.id.tv_city_type, "field 'tvCityType'"), R.id.tv_city_type, "field 'tvCityType'");
        target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
        target.ivCityNext = finder.castView(finder.findRequiredView(source, R.id.iv_city_next, "field 'ivCityNext'"), R.id.iv_city_next, "field 'ivCityNext'");
        view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
        target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind only clears the references on the target. The listeners installed in bind stay on the
     * views and still hold the final target reference until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound. Any activity code that reads one
        // after this point gets null.
        target.back = null;
        target.ivAva = null;
        target.personName = null;
        target.personNext = null;
        target.personStatic = null;
        target.llUserHome = null;
        target.tvDynamic = null;
        target.llDynamic = null;
        target.tvCompanyType = null;
        target.tvCompany = null;
        target.ivCompanyNext = null;
        target.llCompany = null;
        target.tvPositionType = null;
        target.tvPosition = null;
        target.ivPositionNext = null;
        target.llPosition = null;
        target.tvUserDataType = null;
        target.tvChange = null;
        target.groupDetailSwitch = null;
        target.llUserData = null;
        target.tvPhone = null;
        target.ivPhone = null;
        target.llPhone = null;
        target.tvMail = null;
        target.tvApply = null;
        target.ivMail = null;
        target.llEmil = null;
        target.ivIntroduce = null;
        target.spreadIntroduce = null;
        target.llIntroduce = null;
        target.llSwitch = null;
        target.btGochat = null;
        target.deleteFriend = null;
        target.addFriend = null;
        target.linerBottom = null;
        target.ivRight = null;
        target.baseTitleRight = null;
        target.tvCityType = null;
        target.tvCity = null;
        target.ivCityNext = null;
        target.llCity = null;
    }
}
