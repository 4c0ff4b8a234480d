/*
 * Shows a list of NewSchBean.ListBean entries as three row kinds, picked per item by getType: "1"
 * gives folder rows, "2" gives KB rows and any other value gives file rows. setFilelist supplies
 * the list and two listeners, and onCreateViewHolder records the context used later by binding,
 * the image viewer and downloads. Row clicks open pictures in ViewBigImageActivity, pass folder
 * clicks and the blue icon to the listeners, or call OpenPpt. OpenPpt opens a local copy recorded
 * in SpUtils under the file URL, or else checks the network and starts DownFile, which saves a
 * timestamp under that URL and names the downloaded file with it.
 */
package com.cynezo.app.myschool.newaty.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.newaty.bean.NewSchBean;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewSchAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first onCreateViewHolder; every call replaces it with the parent's context.
     */
    private Context context;
    /**
     * Null until setFilelist is called; getItemCount then reports zero rows, so no other method
     * reads it before that.
     */
    private List<NewSchBean.ListBean> filelist;
    /**
     * WJ, WJJ and KB are the view types returned by getItemViewType and tested in
     * onCreateViewHolder.
     */
    private final int WJ = 0;
    private final int WJJ = 1;
    private final int KB = 2;
    private GoToTwoActivityListener goToTwoActivityListener;
    private DialogClickListener dialogClickListener;
    /**
     * Replaced on each DownFile call, so it refers only to the latest download's dialog.
     */
    private ProgressDialog progressDialog;

    public NewSchAdapter() {
    }

    /**
     * The list is stored as passed and every row is rebound; the click handlers call both
     * listeners directly, so both must be non-null before any row is clicked.
     */
    public void setFilelist(List<NewSchBean.ListBean> filelist, DialogClickListener dialogClickListener, GoToTwoActivityListener goToTwoActivityListener) {
        this.filelist = filelist;
        this.goToTwoActivityListener = goToTwoActivityListener;
        this.dialogClickListener = dialogClickListener;
        notifyDataSetChanged();
    }

    public interface DialogClickListener {
        void clickButtonToDialog(NewSchBean.ListBean listBean, int postion);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent so later bindings, dialogs and downloads have a context; it is set
        // before any holder exists.
        context = parent.getContext();
        View view;
        // KB rows reuse the item_wj layout, so KbHolder needs the same view IDs as WjHolder; any
        // type other than WJ or WJJ builds a KbHolder.
        if (viewType == WJ) {
            view = LayoutInflater.from(context).inflate(R.layout.item_wj, parent, false);
            return new WjHolder(view);
        } else if (viewType == WJJ) {
            view = LayoutInflater.from(context).inflate(R.layout.item_wjj, parent, false);
            return new WJJHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_wj, parent, false);
            return new KbHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder class chosen in onCreateViewHolder selects the branch; the blue icon shows
        // only when the item's userid equals the USER_RUN_ID saved in SpUtils.
        if (holder instanceof WjHolder) {
            //判断能否持有
            if (filelist.get(position).getUserid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, ""))) {
                ((WjHolder) holder).companyBlue.setVisibility(View.VISIBLE);
            } else {
                ((WjHolder) holder).companyBlue.setVisibility(View.GONE);
            }
            ((WjHolder) holder).companyTitle.setText(filelist.get(position).getFile_name());
            ((WjHolder) holder).companyTime.setText(StringUtils.getFriendTime(filelist.get(position).getDate()));
            ((WjHolder) holder).companyFileName.setText(filelist.get(position).getNickname());
            final String file_url = filelist.get(position).getFile_url();
            final String type = file_url.substring(file_url.lastIndexOf(".") + 1, file_url.length());
            // The pdf and video types match in any case, the others only in lower case.
            if (type.equals("docx") || type.equals("doc")) {
                ((WjHolder) holder).companyFileLogo.setImageResource(R.drawable.atta_word);
            } else if (type.equals("xlsx") || type.equals("xls")) {
                ((WjHolder) holder).companyFileLogo.setImageResource(R.drawable.atta_excel);
            } else if (type.equalsIgnoreCase("pdf")) {
                ((WjHolder) holder).companyFileLogo.setImageResource(R.drawable.atta_pdf);
            } else if (type.equals("pptx") || type.equals("ppt")) {
                ((WjHolder) holder).companyFileLogo.setImageResource(R.drawable.atta_ppt);
            } else if (type.equals("txt")) {
                ((WjHolder) holder).companyFileLogo.setImageResource(R.drawable.atta_txt);
            } else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("WMV") || type.equalsIgnoreCase("3GP")
                    || type.equalsIgnoreCase("AVI") || type.equalsIgnoreCase("rmvb")) {
                ((WjHolder) holder).companyFileLogo.setImageResource(R.drawable.atta_video);
            } else if (type.equals("jpg") || type.equals("gif") || type.equals("png")) {
                ((WjHolder) holder).companyFileLogo.setImageResource(R.drawable.atta_picture);
                // The picture icon stays as a placeholder while the loader puts the image from the
                // URL into the same view.
                ImageLoaderUtil.SetImaForNetCrilTen(file_url, ((WjHolder) holder).companyFileLogo);
            } else {
                ((WjHolder) holder).companyFileLogo.setImageResource(R.drawable.atta_unknown);
            }
            ((WjHolder) holder).companyFileSize.setText(FormetFileSize(Long.parseLong(filelist.get(position).getFile_size())));
            //点击下载
            ((WjHolder) holder).companyFileLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pictures open in the viewer with a one-entry URL list; all other types,
                    // including unknown ones, go to OpenPpt.
                    if (type.equals("jpg") || type.equals("gif") || type.equals("png")) {
                        ArrayList<String> stringArrayList = new ArrayList<String>();
                        stringArrayList.add(file_url);
                        Bundle bundle = new Bundle();
                        bundle.putInt("selet", 1);
                        bundle.putInt("code", 0);
                        bundle.putStringArrayList("imageuri", stringArrayList);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(context, ViewBigImageActivity.class);
                        context.startActivity(intent);
                    } else {
                        OpenPpt(filelist.get(position), filelist.get(position).getFile_url());
                    }
                }
            });
            //弹出对话框
            ((WjHolder) holder).companyBlue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when the row was bound; setFilelist rebinds
                    // rows, so it matches the list as long as the list changes only through that
                    // method.
                    dialogClickListener.clickButtonToDialog(filelist.get(position), position);
                }
            });
        } else if (holder instanceof WJJHolder) {
            ((WJJHolder) holder).tv.setText(filelist.get(position).getFile_name());
            ((WJJHolder) holder).companyFileLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Folder rows only hand the item and its position to the listener; they never
                    // download.
                    goToTwoActivityListener.clickWjjItem(filelist.get(position), position);
                }
            });
        } else if (holder instanceof KbHolder) {
            //判断能否持有
            if (filelist.get(position).getUserid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, ""))) {
                ((KbHolder) holder).companyBlue.setVisibility(View.VISIBLE);
            } else {
                ((KbHolder) holder).companyBlue.setVisibility(View.GONE);
            }
            ((KbHolder) holder).companyTitle.setText(filelist.get(position).getFile_name());
            ((KbHolder) holder).companyTime.setText(StringUtils.getFriendTime(filelist.get(position).getDate()));
            ((KbHolder) holder).companyFileName.setText(filelist.get(position).getNickname());
            final String file_url = filelist.get(position).getFile_url();
            // The icon is fixed for KB rows, but the extension still decides below whether a click
            // opens the viewer or OpenPpt.
            final String type = file_url.substring(file_url.lastIndexOf(".") + 1, file_url.length());
            ((KbHolder) holder).companyFileLogo.setImageResource(R.drawable.class_schedule);
            ((KbHolder) holder).companyFileSize.setText(FormetFileSize(Long.parseLong(filelist.get(position).getFile_size())));

            //点击下载
            ((KbHolder) holder).companyFileLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type.equals("jpg") || type.equals("gif") || type.equals("png")) {
                        ArrayList<String> stringArrayList = new ArrayList<String>();
                        stringArrayList.add(file_url);
                        Bundle bundle = new Bundle();
                        bundle.putInt("selet", 1);
                        bundle.putInt("code", 0);
                        bundle.putStringArrayList("imageuri", stringArrayList);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(context, ViewBigImageActivity.class);
                        context.startActivity(intent);
                    } else {
                        OpenPpt(filelist.get(position), filelist.get(position).getFile_url());
                    }
                }
            });
            //弹出对话框
            ((KbHolder) holder).companyBlue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogClickListener.clickButtonToDialog(filelist.get(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows before setFilelist is
        // called.
        return filelist == null ? 0 : filelist.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = -1;
        // getType must be non-null, since equals is called on it; for example "1" gives WJJ, "2"
        // gives KB and "0" gives WJ.
        if (filelist.get(position).getType().equals("1")) {
            type = WJJ;
        } else if (filelist.get(position).getType().equals("2")) {
            type = KB;
        } else {
            type = WJ;
        }
        return type;
    }

    //转化文件大小
    public static String FormetFileSize(long fileS) {
        // "#.00" always gives two decimals and no leading zero. For example, 512 gives "512.00B",
        // 1536 gives "1.50K" and 1572864 gives "1.50M". Rounding can show the next unit's limit:
        // 1073741823 gives "1024.00M". Callers pass Long.parseLong of the size string, so a
        // non-numeric size throws during binding.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is handled apart because "#.00" formats 0 as ".00" with no leading digit.
        if (fileS == 0) {
            return "0B";
        }
        // The limits are 1024, 1024² and 1024³, so each unit is 1024 times the one below it.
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

    /**
     * Holds the views of a file row; its fields are filled by ButterKnife.bind in the constructor
     * through the matching ViewBinder.
     */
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

        public WjHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds a folder row from item_wjj; onBindViewHolder sets only tv and the click on
     * companyFileLl.
     */
    class WJJHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.company_file_logo)
        ImageView companyFileLogo;
        @Bind(R.id.tv)
        TextView tv;
        @Bind(R.id.company_file_ll)
        LinearLayout companyFileLl;

        public WJJHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has the same fields and IDs as WjHolder because KB rows are inflated from item_wj.
     */
    class KbHolder extends RecyclerView.ViewHolder {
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

        public KbHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GoToTwoActivityListener {
        void clickWjjItem(NewSchBean.ListBean listBean, int postion);
    }


    //开启文件
    public void OpenPpt(final NewSchBean.ListBean filelistBean, final String downUrl) {
        //选择下载路径
        String downPath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        //以文件名命名去查看是否存在
        final File files = new File(downPath + "/" + baseFileName(filelistBean.getFile_name()));
        //是否下载过，未下载时记录为"0"，下载过时为下载时间戳
        final String savedStamp = SpUtils.getString(context, filelistBean.getFile_url(), "0");
        // The local name is the saved stamp followed by the base name, matching the name DownFile
        // passes to the service: stamp "123" and name "docs/a.pdf" give "123a.pdf".
        final File localFile = new File(downPath + "/" + savedStamp + baseFileName(filelistBean.getFile_name()));
        // DownFile saves the stamp before the download finishes, so an existing stamp alone does
        // not show the file is on disk; both checks must pass to open it.
        if (!savedStamp.equals("0") && localFile.exists()) {
            //如果存在 打开文件
            FileDialogUtil.getInstance().openFiles(context, localFile.getPath());
        } else {
            // The saved value for the file URL is "0" when the file was never downloaded,
            // otherwise the timestamp prefix of the local file name. Only when no value is saved,
            // or the local file it names is missing, does the network check run. A result of -1,
            // including networks that are neither
            // mobile nor Wi-Fi, shows the no-network dialog.
            final int type = GetNetype(context);
            // No active network shows a dialog whose buttons do nothing, and no upload or download
            // starts.
            if (type == -1) {
                //如果没有可以使用的网络就提示
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (type == 2 || type == 3) {
                //如果不是WIFI情况就提示
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        // On mobile networks the upload and download start only after the user
                        // confirms; the size sent is that of the unprefixed file name, or "0" when
                        // no such file exists.
                        final String filesizes;
                        if (files.exists()) {
                            filesizes = files.length() + "";
                        } else {
                            filesizes = "0";
                        }
                        //上传关联文件
                        CyneZoApi.UpLoadFilesToServer(filelistBean.getFile_name(),
                                downUrl,
                                filesizes, new TextHttpResponseHandler() {
                                    // Only a failure is handed to ErrorBeanUtil; DownFile below
                                    // runs right after the request starts, so the download does
                                    // not wait for or depend on the upload's result.
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        ErrorBeanUtil.getErrorMessage(responseString);
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    }
                                });
                        //下载文件
                        DownFile(filelistBean.getFile_name(), downUrl);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {
                    }
                });
            } else {
                //如果是WIFI状态直接下载
                final String filesizes;
                // On Wi-Fi the same upload and download start with no prompt.
                if (files.exists()) {
                    filesizes = files.length() + "";
                } else {
                    filesizes = "0";
                }
                //上传关联文件
                CyneZoApi.UpLoadFilesToServer(filelistBean.getFile_name(),
                        downUrl,
                        filesizes, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(responseString);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            }
                        });
                //下载文件
                DownFile(filelistBean.getFile_name(), downUrl);
            }
        }
    }

    //返回网络处理的值
    public int GetNetype(Context context) {
        // Returns -1 for no network or a type other than mobile or Wi-Fi, 1 for Wi-Fi, 2 for
        // mobile and 3 for mobile whose extra info is "cmnet" in any case.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which leads to -1.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            // extraInfo can be null, so it is checked before being lowered; "CMNET" also gives 3.
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }

    private void DownFile(String title, String fileurl) {
        // Each download gets its own service and a new progress dialog, which the service receives
        // to update.
        DownPptService downPptService = new DownPptService(context);
        progressDialog = new ProgressDialog(context);
        progressDialog
                .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A blank format hides the numeric count under the progress bar.
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        Long timesamp = System.currentTimeMillis();
        // The stamp is saved under the file URL before the download starts; OpenPpt later reads it
        // to rebuild the local name.
        SpUtils.saveString(context, fileurl, timesamp + "");
        downPptService.downLoadFileCompany(timesamp + baseFileName(title), fileurl, handler1, progressDialog);
    }

    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        // Backslashes become slashes so only the last segment is kept: "docs\\plan.pdf" gives
        // "plan.pdf". A null name returns null, which the callers' string concatenation turns into
        // the text "null".
        return new File(name.replace('\\', '/')).getName();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
}
