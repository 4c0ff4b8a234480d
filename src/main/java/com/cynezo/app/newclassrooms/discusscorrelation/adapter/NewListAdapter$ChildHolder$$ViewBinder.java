/*
 * Looks up each card view of a child holder by id, casts it and stores it in the holder's field,
 * and wires the card area's tap. Because each view is required, a missing id or a wrong view type
 * fails here, with the field name in the message. unbind clears the stored view fields so the
 * holder stops referring to the views.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewListAdapter$ChildHolder$$ViewBinder<T extends NewListAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivExpertBodyIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_expert_body_icon, "field 'ivExpertBodyIcon'"), R.id.iv_expert_body_icon, "field 'ivExpertBodyIcon'");
        target.imgAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'"), R.id.img_add, "field 'imgAdd'");
        target.tvExpertBodyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expert_body_name, "field 'tvExpertBodyName'"), R.id.tv_expert_body_name, "field 'tvExpertBodyName'");
        target.price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
        target.tvExpertBodyCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expert_body_company, "field 'tvExpertBodyCompany'"), R.id.tv_expert_body_company, "field 'tvExpertBodyCompany'");
        target.addGw = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_gw, "field 'addGw'"), R.id.add_gw, "field 'addGw'");
        target.addBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_btn, "field 'addBtn'"), R.id.add_btn, "field 'addBtn'");
        target.bt_expert_body_invite = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_expert_body_invite, "field 'bt_expert_body_invite'"), R.id.bt_expert_body_invite, "field 'bt_expert_body_invite'");
        ((View) finder.findRequiredView(source, R.id.ll_expert_body_area, "method 'onExpertClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onExpertClick(clicked);
            }
        });
    }

    /**
     * Only the view fields are nulled, and the click listener set in bind stays on the view.
     */
    public void unbind(T target) {
        target.ivExpertBodyIcon = null;
        target.imgAdd = null;
        target.tvExpertBodyName = null;
        target.price = null;
        target.tvExpertBodyCompany = null;
        target.addGw = null;
        target.addBtn = null;
        target.bt_expert_body_invite = null;
    }
}
