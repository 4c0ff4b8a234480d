/*
 * Binds the eight views of a question-and-answer row to ClassRoomHolderView: the asker's head,
 * name, time and question text, the answerer's head, name and combined cio text, and the record
 * layout. It wires no click listener. Unbind nulls all eight fields so the holder drops its view
 * references.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.ClassRoomRecordLayout;

public class ClassRoomIndexAdapter$ClassRoomHolderView$$ViewBinder<T extends ClassRoomIndexAdapter.ClassRoomHolderView>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each pair of calls finds the view by id in the row layout and casts it to the field's
		// type. Either call throws when the id is absent or the type differs, and the quoted text
		// names the field in the error.
		view = (View) finder.findRequiredView(source, R.id.iv_item_cr_hb_sq_head, "field 'ivItemCrHbSqHead'");
		target.ivItemCrHbSqHead = (ImageView) finder.castView(view, R.id.iv_item_cr_hb_sq_head, "field 'ivItemCrHbSqHead'");
		view = (View) finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_name, "field 'tvItemCrHbSqName'");
		target.tvItemCrHbSqName = (TextView) finder.castView(view, R.id.tv_item_cr_hb_sq_name, "field 'tvItemCrHbSqName'");
		view = (View) finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_time, "field 'tvItemCrHbSqTime'");
		target.tvItemCrHbSqTime = (TextView) finder.castView(view, R.id.tv_item_cr_hb_sq_time, "field 'tvItemCrHbSqTime'");
		view = (View) finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_content, "field 'tvItemCrHbSqContent'");
		target.tvItemCrHbSqContent = (TextView) finder.castView(view, R.id.tv_item_cr_hb_sq_content, "field 'tvItemCrHbSqContent'");
		view = (View) finder.findRequiredView(source, R.id.iv_item_cr_hb_sqa_head, "field 'ivItemCrHbSqaHead'");
		target.ivItemCrHbSqaHead = (ImageView) finder.castView(view, R.id.iv_item_cr_hb_sqa_head, "field 'ivItemCrHbSqaHead'");
		view = (View) finder.findRequiredView(source, R.id.tv_item_cr_hb_sqa_name, "field 'tvItemCrHbSqaName'");
		target.tvItemCrHbSqaName = (TextView) finder.castView(view, R.id.tv_item_cr_hb_sqa_name, "field 'tvItemCrHbSqaName'");
		view = (View) finder.findRequiredView(source, R.id.tv_item_cr_hb_sqa_gs, "field 'tvItemCrHbSqaGs'");
		target.tvItemCrHbSqaGs = (TextView) finder.castView(view, R.id.tv_item_cr_hb_sqa_gs, "field 'tvItemCrHbSqaGs'");
		// The record layout is a custom view class, so the cast checks against
		// ClassRoomRecordLayout rather than a platform widget.
		view = (View) finder.findRequiredView(source, R.id.crl_item_cr_hb_sqa_record, "field 'crlItemCrHbSqaRecord'");
		target.crlItemCrHbSqaRecord = (ClassRoomRecordLayout) finder.castView(view, R.id.crl_item_cr_hb_sqa_record, "field 'crlItemCrHbSqaRecord'");
	}

	@Override
	public void unbind(T target) {
		target.ivItemCrHbSqHead = null;
		target.tvItemCrHbSqName = null;
		target.tvItemCrHbSqTime = null;
		target.tvItemCrHbSqContent = null;
		target.ivItemCrHbSqaHead = null;
		target.tvItemCrHbSqaName = null;
		target.tvItemCrHbSqaGs = null;
		target.crlItemCrHbSqaRecord = null;
	}
}
