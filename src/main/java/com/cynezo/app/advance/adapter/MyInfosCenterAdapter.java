/*
 * Supplies four fixed header entries, each pairing an icon from myInfosLogo with a label from
 * myInfosTitle at the same index. Labels are built once in the constructor and carry counts only
 * if the user is logged in at that moment; one of the counts is the number of entries in a
 * download folder on external storage. A click opens the activity for that position, or the login
 * window when logged out. The Context used for clicks comes from the parent in onCreateViewHolder,
 * so it is set before any holder exists.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.newclassrooms.activity.MyCollectionActivity;
import com.cynezo.app.newui.activity.UserHistoryActivity;
import com.cynezo.app.other.ContactsActivity;
import com.cynezo.app.other.DownManager;
import com.cynezo.app.util.UIHelper;

import java.io.File;

public class MyInfosCenterAdapter extends RecyclerView.Adapter {
    /**
     * Icons by position; this array's length of 4 must match myInfosTitle and getItemCount.
     */
    int[] myInfosLogo = new int[]{R.drawable.mine_collection, R.drawable.mine_file,
            R.drawable.mine_browse, R.drawable.mine_friend};
    String[] myInfosTitle;
    MyInfosBean bean;
    private Context context;

    public MyInfosCenterAdapter(MyInfosBean bean) {
        this.bean = bean;
        if (AppContext.getInstance().isLogin()) {
            // The browse count must be a decimal integer string or parseInt throws
            // NumberFormatException. Above 99 the history label ends in 99+, so 150 gives 99+,
            // while 42 keeps the original text.
            String msgseen = bean.getBrowse_count();
            int browse_count = Integer.parseInt(msgseen);
            myInfosTitle = new String[]{"收藏 " + bean.getCollect_num(), "文件 " + getFileNum(), "历史 "
                    + (browse_count > 99 ? "99+" : msgseen), "朋友 " + bean.getFriend_num()};
        } else {
            // Logged-out labels carry no counts.
            myInfosTitle = new String[]{"收藏 ", "文件 ", "历史 ", "朋友 "};
        }
    }

    /**
     * Counts entries, files and subfolders alike, in the download folder on external storage. It
     * returns 0 when the path is not a directory or listFiles returns null, and the constructor
     * reads it once.
     */
    public int getFileNum() {
        String filePath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if(files == null){
                return 0;
            }else{
                return files.length;
            }
        }else{
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for onClick, which starts activities and the login window with this Context.
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.myinfos_header_view, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are marked non-recyclable, so each bound holder keeps the position it was given.
        holder.setIsRecyclable(false);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(myInfosTitle[position], myInfosLogo[position], position);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at four, the length of both the label and icon arrays.
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.myinfos_view_logo)
        ImageView myinfosViewLogo;
        @Bind(R.id.myinfos_view_num)
        TextView myinfosViewNum;
        @Bind(R.id.ll_myinfos)
        LinearLayout ll_myinfos;
        @Bind(R.id.view_border)
        View view_border;
        /**
         * Position from the last setData, used by onClick to choose the destination.
         */
        int position;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ll_myinfos.setOnClickListener(this);
        }

        public void setData(String s, int integer, int position) {
            this.position = position;
            myinfosViewLogo.setImageResource(integer);
            // Both branches show the label built in the constructor, because s is
            // myInfosTitle[position] passed from onBindViewHolder.
            if (!AppContext.getInstance().isLogin()) {
                myinfosViewNum.setText(myInfosTitle[position]);
            } else {
                myinfosViewNum.setText(s);
            }
            // The divider is hidden only for the last entry, index 3.
            if(position == myInfosLogo.length - 1){
                view_border.setVisibility(View.GONE);
            }else{
                view_border.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // Each case repeats the login check at click time, so a user who logged out after
            // construction gets the login window instead of the activity.
            switch (position) {
                case 0:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                        return;
                    }
                    intent.setClass(context, MyCollectionActivity.class);
                    context.startActivity(intent);
                    break;
                case 1:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                        return;
                    }
                    intent.setClass(context, DownManager.class);
                    context.startActivity(intent);
                    break;
                case 2:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                        return;
                    }
                    intent.setClass(context, UserHistoryActivity.class);
                    context.startActivity(intent);
                    break;
                case 3:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                        return;
                    }
                    intent.setClass(context, ContactsActivity.class);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
