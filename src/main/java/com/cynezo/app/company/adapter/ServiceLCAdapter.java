/*
 * Shows a paged list of company files as rows built from the file_com_view layout. Each row gets a
 * type icon chosen from the file URL's extension, a visibility label, a formatted date and a
 * human-readable size. Click and long-click listeners are attached once, when the holder is built,
 * and they read the record and position that setData stores on each bind. A tap on the blue icon
 * goes to OnItemBlueClickListener, a tap on the row body goes to OnItemClickListener, and a long
 * press goes to OnItemLongClickListener with the position. FormetFileSize is static and turns a
 * byte count into a unit-suffixed string.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyFileBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.StringUtils;

import java.text.DecimalFormat;

public class ServiceLCAdapter extends BaseLoadMoreRecyclerAdapter<CompanyFileBean, ServiceLCAdapter.MyHolder> {

    Context context;
    private ServiceLCAdapter.OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    /**
     * This third listener receives only the blue icon taps, separate from the item listener.
     */
    private OnItemBlueClickListener mBlueClickListener;

    public ServiceLCAdapter(Context context, ServiceLCAdapter.OnItemClickListener listener, OnItemLongClickListener mLongClickListener, OnItemBlueClickListener mBlueClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.mBlueClickListener = mBlueClickListener;
    }


    @Override
    public ServiceLCAdapter.MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.file_com_view, null);
        // All three listeners are passed into the holder, which checks each one for null before
        // calling it.
        ServiceLCAdapter.MyHolder holder = new ServiceLCAdapter.MyHolder(view, listener, mLongClickListener,mBlueClickListener);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(ServiceLCAdapter.MyHolder holder, int position) {

        holder.setData(getItem(position), position);
    }
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView companyFileLogo;
        private final ImageView company_blue;
        private final TextView company_title;
        private final TextView company_time;
        private final TextView company_file_size;
        private final TextView company_file_name;
        private final TextView company_file_type;
        private final LinearLayout company_file_ll;
        CompanyFileBean bean;
        int position;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;
        OnItemBlueClickListener mBlueClickListener;
        public MyHolder(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, OnItemBlueClickListener mBlueClickListener) {
            super(view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            this.mBlueClickListener = mBlueClickListener;

            companyFileLogo=(ImageView)view.findViewById(R.id.company_file_logo);
            company_blue=(ImageView)view.findViewById(R.id.company_blue);
            company_title=(TextView)view.findViewById(R.id.company_title);
            company_time=(TextView)view.findViewById(R.id.company_time);
            company_file_size=(TextView)view.findViewById(R.id.company_file_size);
            company_file_name=(TextView)view.findViewById(R.id.company_file_name);
            company_file_type=(TextView)view.findViewById(R.id.company_file_type);
            company_file_ll=(LinearLayout) view.findViewById(R.id.company_file_ll);
            // These listeners are registered once per holder, not once per bind. The same handler
            // therefore serves every record the holder later shows.
            company_blue.setOnClickListener(this);
            company_file_ll.setOnClickListener(this);
            company_file_ll.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press is consumed (true) only when a listener exists. Otherwise it
                    // returns false, so the view's normal touch handling carries on.
                    if (MyHolder.this.mLongClickListener != null) {
                        // This reports the position stored by the latest setData, not a position
                        // read at the moment of the press.
                        MyHolder.this.mLongClickListener.onItemLongClick(MyHolder.this.position);
                        return true;
                    }
                    return false;
                }
            });
        }

        public void setData(CompanyFileBean bean,int position) {
           this.position=position;
            this.bean=bean;
            if(bean!=null){
                company_title.setText(bean.getFile_name());
                company_time.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getDate()));
                // The name text is cleared on every bind, so a recycled row never shows text left
                // over from a previous item.
                company_file_name.setText("");
                String file_url =bean.getFile_url();
                // Everything after the last dot becomes the extension, so "x/report.v2.docx" gives
                // "docx". A URL with no dot makes lastIndexOf return -1, and the substring then
                // starts at 0, giving the whole URL.
                String substring = file_url.substring(file_url.lastIndexOf(".") + 1, file_url.length());
                // The document, pdf and txt checks are case-sensitive, so "DOCX" gets the unknown
                // icon. The video checks ignore case, so both "MP4" and "mp4" get the video icon.
                if(substring.equals("docx")||substring.equals("doc")){
                    companyFileLogo.setImageResource(R.drawable.atta_word);
                }
                else if(substring.equals("xlsx")||substring.equals("xls")){
                    companyFileLogo.setImageResource(R.drawable.atta_excel);
                }
                else if(substring.equals("pdf")){
                    companyFileLogo.setImageResource(R.drawable.atta_pdf);
                }
                else if(substring.equals("pptx")||substring.equals("ppt")){
                    companyFileLogo.setImageResource(R.drawable.atta_ppt);
                }
                else if(substring.equals("txt")){
                    companyFileLogo.setImageResource(R.drawable.atta_txt);
                }
                else if(substring.equalsIgnoreCase("mp4")||substring.equalsIgnoreCase("WMV")
                        ||substring.equalsIgnoreCase("3GP")||substring.equalsIgnoreCase("AVI")
                        ||substring.equalsIgnoreCase("rmvb")){
                    companyFileLogo.setImageResource(R.drawable.atta_video);
                }
                else{
                    companyFileLogo.setImageResource(R.drawable.atta_unknown);
                }

               String classX = bean.getClassX();
                // This uses the same mapping as the lecture list: "0" is public, "1" is partial,
                // and anything else is private.
                if(classX.equals("0")){
                    company_file_type.setText("公开");
                }else if(classX.equals("1")){
                    company_file_type.setText("部分");
                }else{
                    company_file_type.setText("私有");
                }
                // file_size must be a decimal string within long range, otherwise parseLong throws
                // NumberFormatException during binding.
                company_file_size.setText(FormetFileSize(Long.parseLong(bean.getFile_size())));
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.company_blue:
                    if (mBlueClickListener != null) {
                        mBlueClickListener.onBlueClick(bean,position);
                    }
                    break;
                case R.id.company_file_ll:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
            }
        }
    }
    public interface OnItemClickListener {
        void onItemClick(CompanyFileBean bean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
    public interface OnItemBlueClickListener {
        void onBlueClick(CompanyFileBean bean,int position);

    }

    /**
     * The thresholds are 1024, 1024² = 1048576 and 1024³ = 1073741824, and each range divides by
     * its own unit. For example, 1536 falls below 1048576, so it becomes 1536 / 1024 = 1.5, giving
     * "1.50K". Likewise, 5 gives "5.00B" and 3221225472 gives "3.00G". A negative size falls into
     * the first comparison and stays in bytes, so -5 gives "-5.00B".
     */
    public  static String FormetFileSize(long fileS) {
        // The "#.00" pattern always prints two decimals but no forced leading digit. That is why 0
        // is handled on its own: formatted, it would read ".00".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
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
