/*
 * Shows a list of CompanyFileBean records as rows from popup_file_item and routes taps on them.
 * The base adapter inflates the layout, gets a holder from createHolder and passes each bean
 * through onBindDefaultViewHolder to ViewHolder.setData. setData stores the bean in the holder,
 * picks an icon from the file extension, and shows visibility, size, name and date. It also
 * registers the holder as click listener, and onClick later reads the stored bean to open either
 * the sharing screen or the file itself.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyFileBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newservice.activity.ServiceCheckBoxActivity;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class PopupFileAdapter extends BaseRecycleAdapter<CompanyFileBean> {

    public PopupFileAdapter(List<CompanyFileBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CompanyFileBean data, int position) {

        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_file_item;
    }

    /**
     * Acts as the single click listener for its four clickable views and tells them apart by view
     * id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.company_file_logo)
        ImageView companyFileLogo;
        @Bind(R.id.company_title)
        TextView companyTitle;
        @Bind(R.id.company_size)
        TextView companySize;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.company_file_share_tv)
        TextView companyFileShareTv;
        @Bind(R.id.company_blue)
        ImageView companyBlue;
        @Bind(R.id.company_file_share_ll)
        LinearLayout companyFileShareLl;
        @Bind(R.id.company_file_ll)
        LinearLayout companyFileLl;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holds the item last passed to setData; onClick reads it to build its intent or to open
         * the file.
         */
        CompanyFileBean bean;

        public void setData(CompanyFileBean data) {
            this.bean = data;
            // A null bean leaves the row's views and listeners as they were from any earlier
            // binding.
            if (bean != null) {
                String file_url = data.getFile_url();
                // Takes the text after the last dot, so "files/plan.xlsx" gives "xlsx". With no
                // dot, lastIndexOf returns -1 and the whole URL is compared, which shows the
                // unknown icon unless it exactly equals one of the extensions.
                String resType = file_url.substring(file_url.lastIndexOf(".") + 1, file_url.length());
                // Document extensions match case-sensitively, so "DOCX" gets the unknown icon,
                // while the video extensions below are compared ignoring case.
                if (resType.equals("docx") || resType.equals("doc")) {
                    companyFileLogo.setImageResource(R.drawable.atta_word);

                } else if (resType.equals("xlsx") || resType.equals("xls")) {
                    companyFileLogo.setImageResource(R.drawable.atta_excel);

                } else if (resType.equals("pdf")) {
                    companyFileLogo.setImageResource(R.drawable.atta_pdf);

                } else if (resType.equals("pptx") || resType.equals("ppt")) {
                    companyFileLogo.setImageResource(R.drawable.atta_ppt);

                } else if (resType.equals("txt")) {
                    companyFileLogo.setImageResource(R.drawable.atta_txt);

                } else if (resType.equalsIgnoreCase("mp4") || resType.equalsIgnoreCase("WMV") || resType.equalsIgnoreCase("3GP")
                        || resType.equalsIgnoreCase("AVI") || resType.equalsIgnoreCase("rmvb")) {

                    companyFileLogo.setImageResource(R.drawable.atta_video);
                } else {
                    companyFileLogo.setImageResource(R.drawable.atta_unknown);

                }
                // Visibility codes map to labels: "0" shows the public label, "1" the
                // partly-visible label, and any other non-empty code the private label. A null or
                // empty code clears the text.
                if (!(TextUtils.isEmpty(data.getClassX()))) {
                    if (data.getClassX().equals("0")) {
                        companyFileShareTv.setText("公开");
                    } else if (data.getClassX().equals("1")) {
                        companyFileShareTv.setText("部分可见");
                    } else {
                        companyFileShareTv.setText("私有");
                    }
                } else {
                    companyFileShareTv.setText("");
                }
                // file_size must hold a decimal integer, since Long.parseLong throws
                // NumberFormatException otherwise.
                companySize.setText(FormetFileSize(Long.parseLong(data.getFile_size())));
                companyTitle.setText(data.getFile_name());
                tvTime.setText(StringUtils.convertTimeNoYEARStyleHas(data.getDate()));
                // Setting a listener replaces the previous one, so rebinding a recycled holder
                // does not stack listeners.
                companyFileShareTv.setOnClickListener(this);
                companyBlue.setOnClickListener(this);
                companyFileLl.setOnClickListener(this);
                companyFileShareLl.setOnClickListener(this);
            }
        }

        /**
         * Scales bytes by powers of 1024 and prints two decimals. For example, 1536 gives
         * 1536/1024 = 1.5, formatted as "1.50K"; 500 gives "500.00B"; and 3221225472 gives
         * "3.00G". Sizes of one gigabyte and up stay in G.
         */
        public String FormetFileSize(long fileS) {
            DecimalFormat df = new DecimalFormat("#.00");
            String fileSizeString;
            // Zero is returned early because the "#.00" pattern has no required integer digit and
            // would format it as ".00".
            if (fileS == 0) {
                return "0B";
            }
            if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "K";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "M";
            } else {
                fileSizeString = df.format((double) fileS / 1073741824) + "G";
            }
            return fileSizeString;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.company_file_share_tv:
                case R.id.company_blue:
                case R.id.company_file_share_ll:
                    // Any of the three sharing views opens ServiceCheckBoxActivity with the file
                    // id, a data type of "1" and the file's visibility code.
                    Intent it = new Intent(context, ServiceCheckBoxActivity.class);
                    it.putExtra("file_id", bean.getId());
                    it.putExtra("data_type", "1");
                    it.putExtra("classtype", bean.getClassX());
                    context.startActivity(it);
                    break;
                case R.id.company_file_ll:
                    // A tap on the row body hands the bean and its URL to FileDownOpenUtil to open
                    // the file.
                    FileDownOpenUtil.getInstance().OpenPpt(context, bean, bean.getFile_url());
                    break;
            }
        }
    }

}
