/*
 * Feeds a RecyclerView with one row per shared file, showing its name, the uploader's nickname, a
 * type icon picked from the URL's extension, a formatted size and the share time. The adapter
 * keeps the caller's list and passes it, with the position, to each view holder. The holder fills
 * the row and remembers that position. Taps and long presses on the row go to the listener with
 * the remembered position, so a click reports the row that was last bound.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.FilesDataBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter {
    private final OnItemClickListener listener;
    private Context context;
    private RequestManager reqManager;
    /**
     * The caller's list itself is kept, not a copy, so binding reads whatever the list holds at
     * that moment; null is allowed and shows no rows.
     */
    private List<FilesDataBean.FilesBean> bean;

    public FilesAdapter(Context con, List<FilesDataBean.FilesBean> users, OnItemClickListener lis) {
        context = con;
        reqManager = Glide.with(con);
        listener = lis;
        bean = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the row itself.
        View homerView = LayoutInflater.from(context).inflate(R.layout.item_files, parent, false);
        return new FilesViewHolder(homerView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FilesViewHolder) holder).setBeginView(bean, context, position);
    }

    @Override
    public int getItemCount() {
        return bean != null ? bean.size() : 0;
    }

    /**
     * onLectureClick fires on a tap and onLecturesClick on a long press, each with the adapter
     * position of the row.
     */
    public interface OnItemClickListener {
        void onLectureClick(int position);

        void onLecturesClick(int position);
    }

    private static class FilesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        OnItemClickListener listener;
        TextView Content;
        LinearLayout itemFiles;
        ImageView typeImg;
        TextView Time;
        TextView Size;
        TextView Name;
        /**
         * Set on each bind and read by both click handlers, so it tracks the row this holder
         * currently shows.
         */
        private int position;

        public FilesViewHolder(View v, OnItemClickListener listener) {
            super(v);
            this.listener = listener;
            Content = (TextView) v.findViewById(R.id.down_title);
            typeImg = (ImageView) v.findViewById(R.id.type_img);
            Time = (TextView) v.findViewById(R.id.down_time);
            Size = (TextView) v.findViewById(R.id.down_size);
            Name = (TextView) v.findViewById(R.id.down_name);
            itemFiles = (LinearLayout) v.findViewById(R.id.item_files);
            // Both handlers sit on the item_files layout, and its id is what onClick and
            // onLongClick switch on.
            itemFiles.setOnClickListener(this);
            itemFiles.setOnLongClickListener(this);
        }

        public void setBeginView(List<FilesDataBean.FilesBean> dataList, Context context, int postion) {
            this.position = postion;
            // The position is stored before this check, so an empty list still updates it while
            // the old texts and icon stay in place.
            if (dataList == null || dataList.size() == 0) {
                return;
            }
            Content.setText(dataList.get(postion).getFile_name());
            Name.setText(dataList.get(postion).getNickname());
            // The extension is the text after the last dot, so report.final.docx gives docx. With
            // no dot, lastIndexOf returns -1, so the whole URL becomes the extension and normally
            // falls through to the unknown icon.
            String expendtionName = dataList.get(postion).getFile_url().substring(dataList.get(postion).getFile_url().lastIndexOf(".") + 1, dataList.get(postion).getFile_url().length());
            // The pdf and video types match in any case, the others only in lower case.
            if (expendtionName.equals("docx") | expendtionName.equals("doc")) {
                typeImg.setImageResource(R.drawable.atta_word);
            } else if (expendtionName.equals("xlsx") | expendtionName.equals("xls")) {
                typeImg.setImageResource(R.drawable.atta_excel);
            } else if (expendtionName.equalsIgnoreCase("pdf")) {
                typeImg.setImageResource(R.drawable.atta_pdf);
            } else if (expendtionName.equals("pptx") | expendtionName.equals("ppt")) {
                typeImg.setImageResource(R.drawable.atta_ppt);
            } else if (expendtionName.equals("txt")) {
                typeImg.setImageResource(R.drawable.atta_txt);
            } else if (expendtionName.equalsIgnoreCase("mp4") | expendtionName.equalsIgnoreCase("WMV") | expendtionName.equalsIgnoreCase("3GP") | expendtionName.equalsIgnoreCase("AVI") | expendtionName.equalsIgnoreCase("rmvb")) {
                typeImg.setImageResource(R.drawable.atta_video);
            } else {
                typeImg.setImageResource(R.drawable.atta_unknown);
            }
            // file_size arrives as a decimal string, and parseLong throws NumberFormatException on
            // any other text.
            long size = Long.parseLong(dataList.get(postion).getFile_size());
            Size.setText(StringUtils.getPrintSize(size));
            // The pattern carries month, day, hour and minute but no year.
            Time.setText(StringUtils.timeStamp2Date(dataList.get(postion).getShare_date(), "MM/dd HH:mm"));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_files:
                    if (null != listener) {
                        listener.onLectureClick(position);
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.item_files:
                    if (null != listener) {
                        listener.onLecturesClick(position);
                    }
                    break;
            }
            // Returning true consumes the long press, so Android does not also deliver a click for
            // the same gesture.
            return true;
        }
    }

}
