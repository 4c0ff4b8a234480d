/*
 * Shows a list of PptBean files in a RecyclerView, each row with the file name, an icon picked
 * from the extension of its URL and a download-state icon. The base adapter inflates the layout
 * from getLayoutId, creates holders through createHolder and passes each bean to
 * onBindDefaultViewHolder, which hands it to ViewHolder.setData. The type string given at
 * construction decides whether the download icon reflects a local copy, and a tap on a row goes to
 * the listener set by setOnItemFileClickListener.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.bean.PptBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;

import java.io.File;
import java.util.List;

public class ExchangeFileAdapter extends BaseRecycleAdapter<PptBean> {

    /**
     * Mode flag read on every row bind: only "1" checks the download folder, and any other value,
     * null included, shows the off icon.
     */
    String type;

    public ExchangeFileAdapter(List<PptBean> data, Context context, String type) {
        super(data, context);
        this.type = type;

    }

    /**
     * May stay null, in which case row taps are ignored.
     */
    OnItemFileClickListener onItemFileClickListener;

    public OnItemFileClickListener getOnItemFileClickListener() {
        return onItemFileClickListener;
    }

    public void setOnItemFileClickListener(OnItemFileClickListener onItemFileClickListener) {
        this.onItemFileClickListener = onItemFileClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final PptBean bean, int position) {
        // Only holders of this adapter's own ViewHolder type are filled; any other holder is left
        // untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(bean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.exchange_file_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.iv_file_type)
        ImageView fileLogo;
        @Bind(R.id.tv_file_name)
        TextView tvFileName;
        @Bind(R.id.iv_download_type)
        ImageView ivDownloadType;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public void setData(final PptBean bean) {
            tvFileName.setText(bean.getPpt_name());
            // Local copies are looked for in the com.cynezo/download folder under the external
            // storage root.
            String filePath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";

            String fileType = bean.getPpt_url().substring(bean.getPpt_url().lastIndexOf(".") + 1);
            // The expected local file is the bean's name plus that extension, e.g. name "plan"
            // gives .../download/plan.pptx, so the check depends on the name and not on the URL's
            // file name.
            File downLoadFile = new File(filePath + "/" + bean.getPpt_name() + "." + fileType);
            // 下载展示和非下载展示切换
            if ("1".equals(type)) {
                // 判断文件是否已下载
                if (downLoadFile.exists()) {
                    ivDownloadType.setImageResource(R.drawable.parico_download_fin);
                } else {
                    ivDownloadType.setImageResource(R.drawable.parico_download_on);
                }
            } else {
                ivDownloadType.setImageResource(R.drawable.parico_download_off);
            }
            setType(fileType);
            // The listener field is read at click time, so a listener set after binding still
            // receives the tap.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemFileClickListener != null)
                        onItemFileClickListener.OnFileDownLoadClick(bean);
                }
            });
        }

        /**
         * The pdf and video types match in any case, the others only in lower case.
         */
        private void setType(String type) {
            if (type.equals("docx") || type.equals("doc")) {
                fileLogo.setImageResource(R.drawable.atta_word);
            } else if (type.equals("xlsx") || type.equals("xls")) {
                fileLogo.setImageResource(R.drawable.atta_excel);
            } else if (type.equalsIgnoreCase("pdf")) {
                fileLogo.setImageResource(R.drawable.atta_pdf);
            } else if (type.equals("pptx") || type.equals("ppt")) {
                fileLogo.setImageResource(R.drawable.atta_ppt);
            } else if (type.equals("txt")) {
                fileLogo.setImageResource(R.drawable.atta_txt);
            } else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("WMV") || type.equalsIgnoreCase("3GP") || type.equalsIgnoreCase("AVI") || type.equalsIgnoreCase("rmvb")) {
                fileLogo.setImageResource(R.drawable.atta_video);
            } else {
                fileLogo.setImageResource(R.drawable.atta_unknown);
            }
        }
    }


    public interface OnItemFileClickListener {
        void OnFileDownLoadClick(PptBean bean);
    }
}
