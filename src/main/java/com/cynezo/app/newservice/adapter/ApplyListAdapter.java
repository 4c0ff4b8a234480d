/*
 * Shows a list of ShareCompanyBean entries as rows with a logo, a company name and a count of
 * student applicants, and passes row taps on to a SheetPopupListener. The adapter hands its
 * listener to every ViewHolder it creates, and each holder keeps the bean it last displayed so
 * that a tap on the detail area reports that bean. Rows come from the popup_share_list_item
 * layout, and the data list goes to the parent class constructor.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

/**
 * Function: 企业申请列表的adapter
 */
public class ApplyListAdapter extends BaseRecycleAdapter<ShareCompanyBean> {

    /**
     * Listener given to every holder this adapter creates; it may be null, and then taps do
     * nothing.
     */
    SheetPopupListener sheetPopupListener;

    public ApplyListAdapter(SheetPopupListener mlistenser, List<ShareCompanyBean> dataList, Context context) {
        super(dataList, context);
        this.sheetPopupListener = mlistenser;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView, sheetPopupListener);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ShareCompanyBean data, int position) {
        // Only this adapter's ViewHolder type is filled; any other holder is left as it is.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setDatas(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_share_list_item;
    }

    public interface SheetPopupListener {
        void OnSheetPopupClick(ShareCompanyBean companyBean);

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ll_detail)
        LinearLayout llDetail;
        @Bind(R.id.list_title)
        TextView listTitle;
        @Bind(R.id.list_logo)
        ImageView listLogo;
        @Bind(R.id.list_num)
        TextView listNum;

        SheetPopupListener sheetPopupListener;
        ShareCompanyBean bean;

        ViewHolder(View itemView, SheetPopupListener sheetPopupListener) {
            super(itemView);
            this.sheetPopupListener = sheetPopupListener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Keeps the bean for onClick. The count line appends the Chinese suffix to student_prompt,
         * so a prompt of 3 shows "3名学生申请". Registering this holder as the click listener on every
         * bind just replaces the same listener again.
         */
        public void setDatas(ShareCompanyBean bean) {
            this.bean = bean;
            ImageLoaderUtil.SetImaForNetCril(bean.getCmy_logo(), listLogo);
            listTitle.setText(bean.getCmy_name());
            listNum.setText(bean.getStudent_prompt() + "名学生申请");
            llDetail.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Skipped when no listener was passed to the adapter.
            if (sheetPopupListener != null) {
                sheetPopupListener.OnSheetPopupClick(bean);
            }
        }
    }
}
