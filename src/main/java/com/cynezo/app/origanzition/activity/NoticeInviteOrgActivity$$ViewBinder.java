package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NoticeInviteOrgActivity$$ViewBinder<T extends NoticeInviteOrgActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id. The description string names the
        // field and method in that error.
        view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
        // The debouncing listener drops repeat taps that arrive before the current click is
        // dispatched, so one double tap cannot send agree or refuse twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only looked up and cast to the field's type.
        target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
        target.baseTitleRight = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
        target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
        view = finder.findRequiredView(source, R.id.im_avatar, "field 'imAvatar' and method 'onViewClicked'");
        target.imAvatar = finder.castView(view, R.id.im_avatar, "field 'imAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvGs = finder.castView(finder.findRequiredView(source, R.id.tv_gs, "field 'tvGs'"), R.id.tv_gs, "field 'tvGs'");
        view = finder.findRequiredView(source, R.id.bt_refuse, "field 'btRefuse' and method 'onViewClicked'");
        target.btRefuse = finder.castView(view, R.id.bt_refuse, "field 'btRefuse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onViewClicked'");
        target.btAgree = finder.castView(view, R.id.bt_agree, "field 'btAgree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvContent exists only in this screen's layout. Both text views must be present in
        // notice_invite_org_view.
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    }

    /**
     * Clears only the field references. The listeners attached in bind remain on the views.
     */
    @Override public void unbind(T target) {
        target.baseBack = null;
        target.baseTitle = null;
        target.baseTitleRight = null;
        target.ivRight = null;
        target.baseRlTitle = null;
        target.imAvatar = null;
        target.tvName = null;
        target.tvGs = null;
        target.btRefuse = null;
        target.btAgree = null;
        target.tvContent = null;
        target.tvDesc = null;
    }
}
