/*
 * Shows NewSchBean.ListBean entries in a RecyclerView as two row kinds: entries whose type is "1"
 * become WJJ rows showing only a name, and all others become WJ rows with title, time, nickname,
 * size and an icon chosen from the file_url extension. Nothing appears until setFilelist stores
 * the list and listener. getItemViewType picks the kind, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the holder by its class. Clicking a WJJ row passes its entry
 * and position to the stored listener.
 */
package com.cynezo.app.myschool.newaty.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.newaty.bean.NewSchBean;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class NewSchYiDongAdapter extends RecyclerView.Adapter{

    /**
     * Returned by getItemViewType and tested in onCreateViewHolder: WJ rows use item_wj, WJJ rows
     * use item_wjj.
     */
    private final int WJ = 0;
    private final int WJJ = 1;
    private Context context;

    private List<NewSchBean.ListBean> filelist;

    /**
     * Invoked on WJJ row clicks; it stays null until setFilelist, and a null listener would throw
     * when such a row is clicked.
     */
    private GoToTwoActivityListener goToTwoActivityListener;

    public interface GoToTwoActivityListener {
        void clickWjjItem(NewSchBean.ListBean bean, int pos);
    }

    /**
     * Keeps the given list reference itself, not a copy, and redraws every row; later edits to
     * that list need another notify to show.
     */
    public void setFilelist(List<NewSchBean.ListBean> filelist, GoToTwoActivityListener goToTwoActivityListener) {
        this.filelist = filelist;
        this.goToTwoActivityListener = goToTwoActivityListener;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stored here so onBindViewHolder can read SpUtils with it; creation always happens before
        // the first bind.
        context = viewGroup.getContext();
        if (i == WJ) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_wj, viewGroup, false);
            return new WjHolder(view);

        } else if (i == WJJ) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_wjj, viewGroup, false);
            return new WJJHolder(view);

        }
        // Any other view type also gets the item_wjj layout and a WJJHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wjj, viewGroup, false);
        return new WJJHolder(view);
    }

    /**
     * For file rows, getFile_size() must hold a decimal integer string within long range. Otherwise
     * Long.parseLong throws and the bind fails.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WjHolder) {
            String userid = filelist.get(i).getUserid();
            String userRunId = SpUtils.getString(context, SpUtils.USER_RUN_ID, "");

            ((WjHolder) viewHolder).companyBlue.setVisibility(View.GONE);

            ((WjHolder) viewHolder).companyTitle.setText(filelist.get(i).getFile_name());
            ((WjHolder) viewHolder).companyTime.setText(StringUtils.getFriendTime(filelist.get(i).getDate()));
            ((WjHolder) viewHolder).companyFileName.setText(filelist.get(i).getNickname());

            String filename = filelist.get(i).getFile_url();
            // With no dot, lastIndexOf gives -1 and the whole url becomes the suffix; for example
            // "a/b.pdf" gives "pdf".
            String suffix = filename.substring(filename.lastIndexOf(".") + 1, filename.length()); //获取文件后缀

            // Comparisons are case-sensitive: "DOCX" or "MP4" get the unknown icon, while WMV, 3GP
            // and AVI match only in capitals.
            if (suffix.equals("docx") || suffix.equals("doc")) {
                ((WjHolder) viewHolder).companyFileLogo.setImageResource(R.drawable.atta_word);
            } else if (suffix.equals("xlsx") || suffix.equals("xls")) {
                ((WjHolder) viewHolder).companyFileLogo.setImageResource(R.drawable.atta_excel);
            } else if (suffix.equals("pdf")) {
                ((WjHolder) viewHolder).companyFileLogo.setImageResource(R.drawable.atta_pdf);
            } else if (suffix.equals("pptx") || suffix.equals("ppt")) {
                ((WjHolder) viewHolder).companyFileLogo.setImageResource(R.drawable.atta_ppt);
            } else if (suffix.equals("txt")) {
                ((WjHolder) viewHolder).companyFileLogo.setImageResource(R.drawable.atta_txt);
            } else if (suffix.equals("mp4")
                    || suffix.equals("WMV")
                    || suffix.equals("3GP")
                    || suffix.equals("AVI")
                    || suffix.equals("rmvb")) {
                ((WjHolder) viewHolder).companyFileLogo.setImageResource(R.drawable.atta_video);
            } else {
                ((WjHolder) viewHolder).companyFileLogo.setImageResource(R.drawable.atta_unknown);
            }

            ((WjHolder) viewHolder).companyFileSize.setText(
                    FormetFileSize(Long.parseLong(filelist.get(i).getFile_size())));

        } else if (viewHolder instanceof WJJHolder) {

            ((WJJHolder) viewHolder).tv.setText( filelist.get(i).getFile_name());
            ((WJJHolder) viewHolder).companyFileLl.setOnClickListener(new View.OnClickListener() {
                // Captures i from this bind; each bind of a recycled row sets a new listener on
                // companyFileLl in place of the old one.
                @Override
                public void onClick(View view) {
                    goToTwoActivityListener.clickWjjItem(filelist.get(i), i);
                }
            });
        }
    }

    class WJJHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.company_file_logo)
        ImageView companyFileLogo;
        @Bind(R.id.company_file_ll)
        LinearLayout companyFileLl;
        @Bind(R.id.tv)
        TextView tv;

        public WJJHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class WjHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.company_file_logo)
        ImageView companyFileLogo;
        @Bind(R.id.company_title)
        TextView companyTitle;
        @Bind(R.id.company_file_name)
        TextView companyFileName;
        @Bind(R.id.company_file_size)
        TextView companyFileSize;
        @Bind(R.id.company_time)
        TextView companyTime;
        @Bind(R.id.company_blue)
        ImageView companyBlue;
        @Bind(R.id.company_file_ll)
        LinearLayout companyFileLl;



        public WjHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // Before setFilelist stores a list the adapter reports no rows, so no bind reads filelist.
        if (filelist == null) {
            return 0;
        }
        return filelist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "1" gives WJJ; a value such as "2" or "01" gives WJ, and a null
        // type throws here.
        if (filelist.get(position).getType().equals("1")) {
            return WJJ;
        } else {
            return WJ;
        }
    }

    /**
     * Picks the largest unit whose threshold the size reaches, in powers of 1024, with two
     * decimals: 512 gives "512.00B", 1536 gives 1.5 and "1.50K", 3145728 gives "3.00M".
     */
    public static String FormetFileSize(long fileS) {// 转换文件大小
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Handled apart because the "#.00" pattern would print zero as ".00B", with no leading
        // digit.
        if (fileS == 0) {
            return "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            // Sizes from 1073741824 bytes up all stay in G, so 2^40 bytes gives "1024.00G".
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }
}
