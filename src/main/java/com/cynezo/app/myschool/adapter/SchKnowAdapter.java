/*
 * Shows a page of shared files in a load-more list, one row per CompanyFileBean. Each row holds
 * the uploader's avatar, the file name, a relative share time, the nickname, an icon picked from
 * the URL's extension and a size formatted by FormetFileSize. A class label and a blue icon appear
 * only on files whose user id matches the id saved under USER_RUN_ID. Every holder keeps the bean
 * and position of its last bind, so a tap on the row body or on the blue icon reports exactly what
 * was last drawn there.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyFileBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;

import java.text.DecimalFormat;

/**
 * Rows are created and filled through onCreateItemViewHolder and onBindItemViewHolder, which the
 * base class drives, while getItem supplies the bean for each position.
 */
public class SchKnowAdapter extends BaseLoadMoreRecyclerAdapter<CompanyFileBean, SchKnowAdapter.MyHolder> {


    /**
     * Package-private so the inner holder can read the saved user id with it; it is also the
     * context used to inflate each row.
     */
    Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    private OnItemBlueClickListener mBlueClickListener;

    /**
     * Any listener may be null. The holder checks the item and blue listeners before calling them,
     * and the long-click listener is only stored and passed along.
     */
    public SchKnowAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener longClickListener,
                          OnItemBlueClickListener longBlueListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = longClickListener;
        this.mBlueClickListener = longBlueListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CompanyFileBean bean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface OnItemBlueClickListener {
        void onBlueClick(CompanyFileBean bean, int position);
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout_* attributes of the layout's root element,
        // so the row takes the RecyclerView's default layout params.
        View view = View.inflate(context, R.layout.file_com_view_sch, null);
        return new MyHolder(view, listener, mLongClickListener, mBlueClickListener);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        // The position is handed over as well, because the blue-icon callback reports the position
        // of the last bind.
        holder.setData(getItem(position), position);
    }

    /**
     * Inner (non-static) class, so setData can reach the adapter's context for the owner check.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView companyFileLogo;
        private final ImageView sch_ava;
        private final ImageView company_blue;
        private final TextView company_title;
        private final TextView is_private;
        private final TextView company_time;
        private final TextView company_file_size;
        private final TextView company_file_name;
        private final LinearLayout company_file_ll;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;
        OnItemBlueClickListener mBlueClickListener;


        /**
         * Both fields are overwritten on every bind, so a recycled holder always reports the row
         * it currently shows.
         */
        CompanyFileBean bean;
        int position;

        public MyHolder(View itemView, OnItemClickListener listener, OnItemLongClickListener longClickListener,
                        OnItemBlueClickListener longBlueListener) {
            super(itemView);
            this.listener = listener;
            this.mLongClickListener = longClickListener;
            this.mBlueClickListener = longBlueListener;
            companyFileLogo = (ImageView) itemView.findViewById(R.id.company_file_logo);
            sch_ava = (ImageView) itemView.findViewById(R.id.sch_ava);
            company_blue = (ImageView) itemView.findViewById(R.id.company_blue);
            company_title = (TextView) itemView.findViewById(R.id.company_title);
            company_time = (TextView) itemView.findViewById(R.id.company_time);
            is_private = (TextView) itemView.findViewById(R.id.is_private);
            company_file_size = (TextView) itemView.findViewById(R.id.company_file_size);
            company_file_name = (TextView) itemView.findViewById(R.id.company_file_name);
            company_file_ll = (LinearLayout) itemView.findViewById(R.id.company_file_ll);
            company_blue.setOnClickListener(this);
            company_file_ll.setOnClickListener(this);
        }

        /**
         * With a null bean only the stored fields change. The views keep whatever an earlier bind
         * left in them, and a later tap reports a null bean.
         */
        public void setData(CompanyFileBean bean, int position) {
            this.position = position;
            this.bean = bean;
            if (null != bean) {
                // The saved id defaults to an empty string when none is stored. Both branches set
                // both views, so a recycled row never keeps the owner-only controls of another
                // file.
                if (bean.getUserid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, ""))) {
                    is_private.setVisibility(View.VISIBLE);
                    company_blue.setVisibility(View.VISIBLE);
                } else {
                    is_private.setVisibility(View.GONE);
                    company_blue.setVisibility(View.GONE);
                }
                ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), sch_ava);
                company_title.setText(bean.getFile_name());
                // The share date goes through StringUtils.getFriendTime, so the row shows a
                // friendly time and not the raw value.
                company_time.setText(StringUtils.getFriendTime(bean.getShare_date()));
                company_file_name.setText(bean.getNickname());
                // The label view named is_private shows getClassX() text. It is the view hidden
                // above for non-owners.
                is_private.setText(bean.getClassX());
                String file_url = bean.getFile_url();
                // The extension is everything after the last dot. With no dot, lastIndexOf gives
                // -1, so the whole URL is compared. Matching is exact and case-sensitive, except that
                // wmv, 3gp and avi match in any case: "PDF" gets the unknown icon.
                String substring = file_url.substring(file_url.lastIndexOf(".") + 1, file_url.length());
                if (substring.equals("docx") || substring.equals("doc")) {
                    companyFileLogo.setImageResource(R.drawable.atta_word);
                } else if (substring.equals("xlsx") || substring.equals("xls")) {
                    companyFileLogo.setImageResource(R.drawable.atta_excel);
                } else if (substring.equals("pdf")) {
                    companyFileLogo.setImageResource(R.drawable.atta_pdf);
                } else if (substring.equals("pptx") || substring.equals("ppt")) {
                    companyFileLogo.setImageResource(R.drawable.atta_ppt);
                }else if (substring.equals("txt")) {
                    companyFileLogo.setImageResource(R.drawable.atta_txt);
                } else if (substring.equals("mp4") || substring.equalsIgnoreCase("WMV")
                        || substring.equalsIgnoreCase("3GP") || substring.equalsIgnoreCase("AVI")
                        || substring.equals("rmvb"))
                {
                    companyFileLogo.setImageResource(R.drawable.atta_video);
                } else {
                    companyFileLogo.setImageResource(R.drawable.atta_unknown);
                }
                // The size text must parse as a long byte count; a null or empty size shows blank.
                // parseLong throws on other non-numeric text.
                String fileSize = bean.getFile_size();
                // Example: a size of "1536" parses to 1536 bytes and shows as "1.50K".
                company_file_size.setText(TextUtils.isEmpty(fileSize) ? "" : FormetFileSize(Long.parseLong(fileSize)));
            }

        }


        @Override
        public void onClick(View v) {
            // Only the two views registered in the constructor route here, and any other id falls
            // through with no action.
            switch (v.getId()) {
                case R.id.company_file_ll:
                    if (listener != null)
                        listener.onItemClick(bean);
                    break;
                case R.id.company_blue:
                    if (mBlueClickListener != null)
                        mBlueClickListener.onBlueClick(bean, position);
                    break;
            }

        }

    }


    /**
     * 装换文件大小，输入的是byte B 单位
     */
    public static String FormetFileSize(long fileS) {// 转换文件大小
        // "#.00" always prints two decimals, using the default locale's separator and half-even
        // rounding. The value 1048575 divides to 1023.999 K and so prints "1024.00K".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is handled apart because "#.00" would format it as ".00" with no digit before the
        // point.
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            // Byte counts also get two decimals: 500 prints "500.00B". A negative size lands here
            // too, so -5 prints "-5.00B".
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
}
