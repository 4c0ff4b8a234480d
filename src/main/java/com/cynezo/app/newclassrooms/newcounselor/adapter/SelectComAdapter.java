/*
 * Lists LengthInfoBean entries as titled checkbox rows on top of BaseRecycleAdapter, which uses
 * the layout, holder and bind hooks overridden here. A row is checked only when its cmy_name
 * equals the contract_id given at construction. A tap on a row passes the checkbox, bean and
 * position to SelectPackLinstener, and any change of selection is left to that listener.
 */
package com.cynezo.app.newclassrooms.newcounselor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newclassrooms.newcounselor.bean.ServiceInfoBeans;

import java.util.List;

public class SelectComAdapter extends BaseRecycleAdapter<ServiceInfoBeans.LengthInfoBean> {
    SelectPackLinstener selectPackLinstener;

    public SelectComAdapter(List<ServiceInfoBeans.LengthInfoBean> datas, Context context, SelectPackLinstener selectPackLinstener,String contract_id) {
        super(datas, context);
        this.selectPackLinstener = selectPackLinstener;
        this.contract_id=contract_id;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        // contract_id is copied into each holder when it is created; the constructor assigns the
        // field before any holder exists.
        return new ViewHolder(view,selectPackLinstener,contract_id);
    }

    String contract_id;
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ServiceInfoBeans.LengthInfoBean data, int position) {
        // Only this adapter's ViewHolder is bound; any other holder type the base class supplies
        // is left untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_com_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.select_check)
        CheckBox selectCheck;
        @Bind(R.id.select_title)
        TextView selectTitle;
        @Bind(R.id.liner_item)
        LinearLayout linerItem;
        SelectPackLinstener selectPackLinstener;
        ServiceInfoBeans.LengthInfoBean bean;
        int position;
        String contract_id;

        ViewHolder(View view, SelectPackLinstener selectPackLinstener,String contract_id) {
            super(view);
            // Fills the @Bind fields through the matching ViewBinder before setData uses them.
            ButterKnife.bind(this, view);
            this.contract_id=contract_id;
            this.selectPackLinstener = selectPackLinstener;
        }

        public void setData(final ServiceInfoBeans.LengthInfoBean bean, final int position) {
            this.bean=bean;
            this.position=position;
            selectTitle.setText(bean.getCmy_name());
            // An empty or null contract_id clears the check on every row.
            if(TextUtils.isEmpty(contract_id)){
                selectCheck.setChecked(false);
            }else{
                // The match is on the display name: when contract_id equals a row's cmy_name, only
                // that row is checked.
                if(bean.getCmy_name().equals(contract_id)){
                    selectCheck.setChecked(true);
                }else{
                    selectCheck.setChecked(false);
                }
            }

            // The listener is replaced on each bind so a recycled row reports its current bean and
            // position; the checkbox is handed over without being toggled.
            linerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectPackLinstener!=null) selectPackLinstener.SelectFinishListener(selectCheck,bean,position);
                }
            });
        }
    }
    public interface  SelectPackLinstener{
        void SelectFinishListener(CheckBox checkBox, ServiceInfoBeans.LengthInfoBean bean, int position);
    }

}
