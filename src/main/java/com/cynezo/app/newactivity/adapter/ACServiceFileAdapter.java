/*
 * Shows downloadable files as rows, each with a type icon, title, uploader name, date, formatted
 * size and a download-state icon. The base load-more adapter calls onCreateItemViewHolder to build
 * a MyHolder and onBindItemViewHolder to fill it through setData. The three callbacks are given
 * once to the adapter and copied into each holder. Each holder stores the bean and position from
 * its last bind, so a tap reports that pair: the row calls OnItemClickListener with the bean, and
 * the download icon calls OnItemBlueClickListener with the bean and position.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newactivity.bean.FileDataBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.StringUtils;

import java.io.File;
import java.text.DecimalFormat;

public class ACServiceFileAdapter extends BaseLoadMoreRecyclerAdapter<FileDataBean, ACServiceFileAdapter.MyHolder> {
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    private OnItemBlueClickListener mBlueClickListener;
    Context context;

    /**
     * All three callbacks may be null; the holder checks for null before each call and ignores the
     * tap when a callback is absent.
     */
    public ACServiceFileAdapter(Context context, OnItemClickListener listener,OnItemLongClickListener mLongClickListener,OnItemBlueClickListener mBlueClickListener) {
        super();
        this.context=context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.mBlueClickListener=mBlueClickListener;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root gives the row no parent layout params, so the RecyclerView
        // applies its defaults.
        View view = View.inflate(context, R.layout.file_com_view_ac,null);
        return new MyHolder(view, listener,mLongClickListener,mBlueClickListener);
    }
    @Override
    public void onBindItemViewHolder(final MyHolder holder, final int position) {
        holder.setData(getItem(position),position);
    }

    /**
     * Looks up its views once in the constructor and routes both clickable views to its own
     * onClick, which tells them apart by id.
     */
    public  class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private   final ImageView company_file_logo;
        private  final ImageView company_blue;
        private   final TextView company_title;
        private  final TextView company_time;
        private  final TextView company_file_size;
        private  final TextView company_file_name;
        private   final LinearLayout company_file_ll;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;
        OnItemBlueClickListener mBlueClickListener;
        FileDataBean bean;
        int position;

        public MyHolder(View newsView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener,OnItemBlueClickListener mBlueClickListener) {
            super(newsView);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            this.mBlueClickListener=mBlueClickListener;
            //获取控件
            company_file_logo = (ImageView) newsView.findViewById(R.id.company_file_logo);
            company_blue = (ImageView) newsView.findViewById(R.id.company_blue);
            company_title = (TextView) newsView.findViewById(R.id.company_title);
            company_time = (TextView) newsView.findViewById(R.id.company_time);
            company_file_size = (TextView) newsView.findViewById(R.id.company_file_size);
            company_file_name = (TextView) newsView.findViewById(R.id.company_file_name);
            company_file_ll = (LinearLayout) newsView.findViewById(R.id.company_file_ll);
            //添加事件监听
            company_blue.setOnClickListener(this);
            company_file_ll.setOnClickListener(this);
        }
        public void setData(FileDataBean item,int position) {
            // The position and bean are saved before the null check, so a later tap reports
            // whatever was bound last, even a null item.
            this.position=position;
            bean=item;
            if (item!=null){
                String file_name = item.getFile_name();
                company_title.setText(file_name);
                company_file_name.setText(item.getUser_name());
                company_time.setText(StringUtils.convertTime(item.getDate()));
                String file_url = item.getFile_url();
                //判断文件类型
                String type = file_name.substring(file_name.lastIndexOf(".")+1,file_name.length());
                if (type.equals("doc")){
                    company_file_logo.setImageResource(R.drawable.atta_word);
                }else if (type.equals("xlsx")){
                    company_file_logo.setImageResource(R.drawable.atta_exsel);
                }else if (type.equals("pdf")){
                    company_file_logo.setImageResource(R.drawable.atta_pdf);
                }else if (type.equals("ppt")){
                    company_file_logo.setImageResource(R.drawable.atta_ppt);
                }else {
                    company_file_logo.setImageResource(R.drawable.ease_chat_item_file);
                }
                //判断文件是否被下载
                String path = Environment.getExternalStorageDirectory()+"/com.cynezo/download";
                // A file with the same name in the fixed download folder counts as downloaded; its
                // size and content are not compared.
                File file=new File(path+"/"+file_name);
                if (file.exists()){
                    company_blue.setBackgroundResource(R.drawable.file_complete);
                }else {
                    company_blue.setBackgroundResource(R.drawable.file_download);
                }
                // A size that is not a plain decimal integer is shown as empty.
                String sizeText;
                try {
                    // Long.parseLong throws NumberFormatException for null too, so a missing size
                    // also ends up as empty text.
                    long length = Long.parseLong(item.getFile_size());
                    sizeText = FormetFileSize(length);
                } catch (NumberFormatException e) {
                    sizeText = "";
                }
                company_file_size.setText(sizeText);
            }
        }
        @Override
        public void onClick(View v) {
            // The position passed on is the one from the last setData call, not one looked up at
            // the time of the tap.
            switch (v.getId()) {
                case R.id.company_file_ll:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
                case R.id.company_blue:
                    if (mBlueClickListener != null) {
                        mBlueClickListener.onBlueClick(bean,position);
                    }
                    break;
            }
        }
    }

    /**
     * Divides by powers of 1024 and prints two decimals, rounding half-even by DecimalFormat's
     * default. For example, 1500 bytes gives 1500/1024 = 1.4648, shown as "1.46K", and 1048576
     * gives "1.00M". Zero returns "0B" early. A negative value goes to the byte branch, so -5
     * becomes "-5.00B".
     */
    public static String FormetFileSize(long fileS) {
        // "#.00" always prints two fraction digits but no leading zero, so a value below one would
        // print as ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            return "0B";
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
    /**
     * 创建一个回调接口
     *
     */
    public interface OnItemClickListener {
        void onItemClick(FileDataBean item);
    }
    /**
     * 创建一个回调接口
     */
    public interface OnItemLongClickListener {
        /**
         * Takes only a row position, unlike the other two callbacks, which also receive the bean.
         */
        void onItemLongClick(int position);
    }
    public interface OnItemBlueClickListener {
        /**
         * Fired by the download icon with the bean and the position from its last bind, so the
         * caller can update that row.
         */
        void onBlueClick(FileDataBean item,int position);
    }

}
