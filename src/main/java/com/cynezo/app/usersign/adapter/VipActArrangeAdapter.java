/*
 * Shows ActListBean entries in the vip_act_arrange_item layout through BaseQuickAdapter, which
 * calls convert for each row to set the time, converted by StringUtils from the add time, and the
 * title.
 */
package com.cynezo.app.usersign.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynezo.app.R;
import com.cynezo.app.usersign.bean.ActListBean;
import com.cynezo.app.util.StringUtils;

public class VipActArrangeAdapter extends BaseQuickAdapter<ActListBean, BaseViewHolder> {

    public VipActArrangeAdapter() {
        super(R.layout.vip_act_arrange_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, ActListBean item) {
        helper.setText(R.id.tv_time, StringUtils.convertTimeXX(item.getAdd_time()));
        helper.setText(R.id.tv_title, item.getTitle());
    }

}
