/*
 * Connects the fifteen annotated view fields of NoticeAdapter.ViewHolder to the views of one row
 * and later lets them go. bind looks each id up in source through the ButterKnife Finder and casts
 * the result to the field's declared widget type. unbind sets the same fields back to null. The
 * holder's constructor calls ButterKnife.bind and only then reads notieceAgree, so these fields
 * must be filled before any holder code uses them.
 */
package com.cynezo.app.service.notice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * T is bounded by NoticeAdapter.ViewHolder, so one binder serves that holder and any subclass of
 * it, and it writes the holder's package-private fields directly.
 */
public class NoticeAdapter$ViewHolder$$ViewBinder<T extends NoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required. If the id is absent, findRequiredView fails with an error
        // naming the quoted field, and castView does the same when the view has another type. A
        // layout missing one of these ids therefore fails here instead of leaving a null field.
        // The ids must match the @Bind annotations on the holder.
        target.noticeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.notice_icon, "field 'noticeIcon'"), R.id.notice_icon, "field 'noticeIcon'");
        target.noticeNameType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notice_name_type, "field 'noticeNameType'"), R.id.notice_name_type, "field 'noticeNameType'");
        target.noticeNameTypeDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notice_name_type_desc, "field 'noticeNameTypeDesc'"), R.id.notice_name_type_desc, "field 'noticeNameTypeDesc'");
        target.noticeContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notice_content, "field 'noticeContent'"), R.id.notice_content, "field 'noticeContent'");
        target.noticeType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notice_type, "field 'noticeType'"), R.id.notice_type, "field 'noticeType'");
        target.noticeTypeDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notice_type_desc, "field 'noticeTypeDesc'"), R.id.notice_type_desc, "field 'noticeTypeDesc'");
        target.noticeInsideIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.notice_inside_icon, "field 'noticeInsideIcon'"), R.id.notice_inside_icon, "field 'noticeInsideIcon'");
        target.notieInsideType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notie_inside_type, "field 'notieInsideType'"), R.id.notie_inside_type, "field 'notieInsideType'");
        target.noticeTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notice_time, "field 'noticeTime'"), R.id.notice_time, "field 'noticeTime'");
        target.notieceAgree = (Button) finder.castView((View) finder.findRequiredView(source, R.id.notiece_agree, "field 'notieceAgree'"), R.id.notiece_agree, "field 'notieceAgree'");
        target.noticeUnagree = (Button) finder.castView((View) finder.findRequiredView(source, R.id.notice_unagree, "field 'noticeUnagree'"), R.id.notice_unagree, "field 'noticeUnagree'");
        target.llItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
        target.llService = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_service, "field 'llService'"), R.id.ll_service, "field 'llService'");
        target.llNoticeType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_notice_type, "field 'llNoticeType'"), R.id.ll_notice_type, "field 'llNoticeType'");
        target.exhibitionContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.exhibition_content, "field 'exhibitionContent'"), R.id.exhibition_content, "field 'exhibitionContent'");
    }

    @Override
    public void unbind(T target) {
        target.noticeIcon = null;
        target.noticeNameType = null;
        target.noticeNameTypeDesc = null;
        target.noticeContent = null;
        target.noticeType = null;
        target.noticeTypeDesc = null;
        target.noticeInsideIcon = null;
        target.notieInsideType = null;
        target.noticeTime = null;
        target.notieceAgree = null;
        target.noticeUnagree = null;
        target.llItem = null;
        target.llService = null;
        target.llNoticeType = null;
        target.exhibitionContent = null;
    }
}
