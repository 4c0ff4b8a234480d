/*
 * Binds the eight view fields of a list-row holder by id, pairing each findRequiredView lookup
 * with a castView to the field's declared type, and sets every field back to null in unbind.
 * ButterKnife.bind on the holder reaches this binder, so the layout passed there must contain all
 * eight ids.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.ui.ClassRoomQuesRecordLayout;

public class ClassRoomQuestAdapter$ClassRoomHolderView$$ViewBinder<T extends ClassRoomQuestAdapter.ClassRoomHolderView>
implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id stops binding with an error that names the quoted
        // field, and the fields after it stay unset.
        view = finder.findRequiredView(source, R.id.iv_item_cr_hb_sq_head, "field 'ivItemCrHbSqHead'");
        target.ivItemCrHbSqHead = finder.castView(view, R.id.iv_item_cr_hb_sq_head, "field 'ivItemCrHbSqHead'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_name, "field 'tvItemCrHbSqName'");
        target.tvItemCrHbSqName = finder.castView(view, R.id.tv_item_cr_hb_sq_name, "field 'tvItemCrHbSqName'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_time, "field 'tvItemCrHbSqTime'");
        target.tvItemCrHbSqTime = finder.castView(view, R.id.tv_item_cr_hb_sq_time, "field 'tvItemCrHbSqTime'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_content, "field 'tvItemCrHbSqContent'");
        target.tvItemCrHbSqContent = finder.castView(view, R.id.tv_item_cr_hb_sq_content, "field 'tvItemCrHbSqContent'");
        view = finder.findRequiredView(source, R.id.iv_item_cr_hb_sqa_head, "field 'ivItemCrHbSqaHead'");
        target.ivItemCrHbSqaHead = finder.castView(view, R.id.iv_item_cr_hb_sqa_head, "field 'ivItemCrHbSqaHead'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_sqa_name, "field 'tvItemCrHbSqaName'");
        target.tvItemCrHbSqaName = finder.castView(view, R.id.tv_item_cr_hb_sqa_name, "field 'tvItemCrHbSqaName'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_sqa_gs, "field 'tvItemCrHbSqaGs'");
        target.tvItemCrHbSqaGs = finder.castView(view, R.id.tv_item_cr_hb_sqa_gs, "field 'tvItemCrHbSqaGs'");
        view = finder.findRequiredView(source, R.id.crl_item_cr_hb_sqa_record, "field 'crlItemCrHbSqaRecord'");
        // The last field is the custom record layout; castView fails if the view under that id has
        // some other type.
        target.crlItemCrHbSqaRecord = finder.castView(view, R.id.crl_item_cr_hb_sqa_record, "field 'crlItemCrHbSqaRecord'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after unbind drops the holder's references to the views while the
        // holder object itself may still be referenced.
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
