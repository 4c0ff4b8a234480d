/*
 * A list adapter for a group's shared files. Each row shows the name, the uploader, a type icon,
 * the upload time, the size, and a mark when a copy exists on the device. The row's more button
 * opens an action sheet whose items depend on ownership and on whether a local copy exists: delete
 * from the group (a server call, then removal from the list), download through DownloadManager, or
 * delete the local copies. isDownLoading holds one flag per position and is kept lined up with
 * files when a row is removed. A repeat download tap is refused until the completion broadcast
 * clears the flag.
 */
package com.cynezo.app.huanxin.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.AppConfig;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.bean.GroupFilesBean;
import com.cynezo.app.widget.ActionSheetDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.TextFormater;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GroupFilesAdapter extends BaseAdapter {

    private Context context;
    private List<GroupFilesBean> files;
    /**
     * Sized once from the list; true from a download tap until the matching completion broadcast
     * arrives.
     */
    public Boolean[] isDownLoading;

    /**
     * Leaves context, files and isDownLoading null; only the two-argument constructor makes a
     * usable adapter.
     */
    public GroupFilesAdapter() {
    }

    public GroupFilesAdapter(Context context, List<GroupFilesBean> list) {
        this.context = context;
        this.files = list;
        // Boolean slots start as null and the download check unboxes them, so each slot is set to
        // false first.
        isDownLoading = new Boolean[list.size()];
        for (int i = 0; i < isDownLoading.length; i++) {
            isDownLoading[i] = false;
        }
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listview_item_group_file, null);
            holder.fileIcon = (ImageView) convertView.findViewById(R.id.group_file_type);
            holder.fileContains = (ImageView) convertView.findViewById(R.id.group_file_contains);
            holder.fileName = (TextView) convertView.findViewById(R.id.group_file_name);
            holder.fileTime = (TextView) convertView.findViewById(R.id.group_file_time);
            holder.fileMore = (ImageView) convertView.findViewById(R.id.group_file_more);
            holder.fileSize = (TextView) convertView.findViewById(R.id.group_file_size);
            holder.fileFrom = (TextView) convertView.findViewById(R.id.group_file_from);
            convertView.setTag(holder);
        } else {
            // A reused row keeps its holder in the tag, so the findViewById lookups run only once
            // per row view.
            holder = (ViewHolder) convertView.getTag();
        }

        final GroupFilesBean file = files.get(position);
        holder.fileName.setText(file.getFile_name());
        holder.fileFrom.setText(file.getNickname());
        // The type is the text after the last dot; pdf and the video types match in any case, the
        // others only as written. For example, "a.docx" gives "docx" and "b.DOC" gives "DOC"; both
        // get the unknown icon. A name with no dot is used whole.
        String type = file.getFile_name().substring(file.getFile_name().lastIndexOf(".") + 1, file.getFile_name().length());
        if (type.equals("doc")) {
            holder.fileIcon.setImageResource(R.drawable.atta_word);
        } else if (type.equals("xlsx")) {
            holder.fileIcon.setImageResource(R.drawable.atta_excel);
        } else if (type.equalsIgnoreCase("pdf")) {
            holder.fileIcon.setImageResource(R.drawable.atta_pdf);
        } else if (type.equals("ppt")) {
            holder.fileIcon.setImageResource(R.drawable.atta_ppt);
        } else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("WMV") || type.equalsIgnoreCase("3GP") || type.equalsIgnoreCase("AVI") || type.equalsIgnoreCase("rmvb")) {
            holder.fileIcon.setImageResource(R.drawable.atta_video);
        } else {
            holder.fileIcon.setImageResource(R.drawable.atta_unknown);
        }

        //获取时间
        Long time1 = new Long(file.getFile_date());
        time1 = time1 * 1000;
        String time = new SimpleDateFormat("MM/dd HH:mm").format(new Date(Long.parseLong(String.valueOf(time1))));
        holder.fileTime.setText(time);

        //查询本文件本地是否有档存
        File localPath = new File(file.getLocal_url());
        // Checks the bare file name under AppConfig.DEFAULT_SAVE_FILE_PATH; the mark shows if
        // either this path or local_url exists.
        File filePath = new File(AppConfig.DEFAULT_SAVE_FILE_PATH + File.separator + localFileName(file.getFile_name()));
        if (localPath.exists()) {
            holder.fileContains.setVisibility(View.VISIBLE);
        } else if (filePath.exists()) {
            holder.fileContains.setVisibility(View.VISIBLE);
        } else {
            holder.fileContains.setVisibility(View.GONE);
        }

        // file_size must be a decimal count of bytes, because Long.parseLong throws
        // NumberFormatException on any other text.
        holder.fileSize.setText(TextFormater.getDataSize(Long.parseLong(file.getFile_size())));

        // A final copy, so the click listener can reach this row's views.
        final ViewHolder finalHolder = holder;
        holder.fileMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildDialog(finalHolder, file, position);
            }
        });
        return convertView;
    }

    /**
     * Keeps only the last path segment: "docs/a.pdf" gives "a.pdf", and a plain name is kept as it
     * is.
     */
    private static String localFileName(String fileName) {
        return new File(fileName).getName();
    }

    private static class ViewHolder {
        ImageView fileIcon;
        ImageView fileContains;
        TextView fileName;
        TextView fileSize;
        TextView fileTime;
        TextView fileFrom;
        ImageView fileMore;
    }

    private void buildDialog(ViewHolder holder, final GroupFilesBean file, final int position) {
        // Shows the pressed icon while the sheet is open; each item and the cancel button set the
        // normal icon back.
        holder.fileMore.setImageResource(R.drawable.group_operate_click);
        // Back and outside touches do nothing, so the sheet closes only through an item or cancel.
        // The first item is the name without its last extension, so "report.final.pdf" shows
        // "report.final" and a name with no dot shows whole.
        final ActionSheetDialog dialog = new ActionSheetDialog(context).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(file.getFile_name().lastIndexOf(".") < 0 ? file.getFile_name() : file.getFile_name().substring(0, file.getFile_name().lastIndexOf(".")),
                        ActionSheetDialog.SheetItemColor.GRAY,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                holder.fileMore.setImageResource(R.drawable.group_operate);

                            }
                        });
        final ViewHolder finalHolder = holder;
        File localPath = new File(file.getLocal_url());
        // The download target is the external storage root, then DEFAULT_GROUP_SAVE_FILE_PATH,
        // then the bare name, which is where setDestinationInExternalPublicDir below writes.
        final File filePath = new File(Environment.getExternalStorageDirectory() + File.separator + AppConfig.DEFAULT_GROUP_SAVE_FILE_PATH + File.separator + localFileName(files.get(position).getFile_name()));
        // Group delete is offered when a copy exists at local_url, when the current user uploaded
        // the file, or when the current user matches the activity's "owner_id" extra. The tests
        // run left to right, and the extra is read only when the first two fail, but then it must
        // be present.
        if (localPath.exists() || file.getUserid().equals(EMClient.getInstance().getCurrentUser())||((Activity)context).getIntent().getStringExtra("owner_id").equals(EMClient.getInstance().getCurrentUser())) {

            dialog.addSheetItem("从群文件中删除", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            finalHolder.fileMore.setImageResource(R.drawable.group_operate);
                            CyneZoApi.delGroupFile(file.getId(), new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                                    // On success the row for this file is dropped locally, with no
                                    // reload from the server, and the download flags move with it.
                                    int index = files.indexOf(file);
                                    if (index >= 0) {
                                        files.remove(index);
                                        // Shifts the flags down over the removed slot. With length
                                        // 4 and index 1, flags 2 and 3 move into slots 1 and 2,
                                        // and slot 3 is set to false.
                                        for (int i = index; i < isDownLoading.length - 1; i++) {
                                            isDownLoading[i] = isDownLoading[i + 1];
                                        }
                                        if (index < isDownLoading.length) {
                                            isDownLoading[isDownLoading.length - 1] = false;
                                        }
                                    }
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                                    // The failure is only reported in a toast, and the row stays
                                    // in the list.
                                    postRunnable(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                        }
                    });
        }
        // Download is offered only when neither the download target nor local_url exists;
        // otherwise the sheet offers local deletion.
        if (!filePath.exists() && !localPath.exists()) {
            //没档存
            dialog.addSheetItem("下载文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    finalHolder.fileMore.setImageResource(R.drawable.group_operate);
                    //下载文件
                    if (isDownLoading[position]) {
                        Toast.makeText(context, "文件下载中，请稍后", Toast.LENGTH_SHORT).show();
                    } else {
                        isDownLoading[position] = true;
                        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri uri = Uri.parse(files.get(position).getFile_url());
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        //指定下载路径和下载文件名
                        request.setDestinationInExternalPublicDir(AppConfig.DEFAULT_GROUP_SAVE_FILE_PATH, localFileName(files.get(position).getFile_name()));
                        //描述
                        request.setDescription("文件下载");
                        String downloadName = files.get(position).getFile_name();
                        // The MIME type comes from the lower-cased extension, so "Notes.PDF" looks
                        // up "pdf". MimeTypeMap gives null for an extension it does not know.
                        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(downloadName.substring(downloadName.lastIndexOf(".") + 1).toLowerCase()));
                        request.allowScanningByMediaScanner();
                        request.setVisibleInDownloadsUi(true);
                        //将下载请求放入队列
                        final long reference = manager.enqueue(request);

                        //注册广播接收者，监听下载状态
                        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                        // Every completion broadcast reaches this receiver. Only the one whose id
                        // matches reference unregisters it and clears the flag, so downloads from
                        // other rows keep their own receivers.
                        BroadcastReceiver receiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(final Context context, Intent intent) {
                                long refer = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                                if (reference == refer) {
                                    // The onReceive parameter hides the field, so the adapter's
                                    // context, which registered the receiver, is named explicitly.
                                    GroupFilesAdapter.this.context.unregisterReceiver(this);
                                    isDownLoading[position] = false;
                                    notifyDataSetChanged();
                                }
                            }
                        };
                        context.registerReceiver(receiver, filter);
                    }
                }
            });
        } else {
            //有档存
            dialog.addSheetItem("从本设备中删除", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            finalHolder.fileMore.setImageResource(R.drawable.group_operate);
                            // Deletes whichever of the two copies exists, then clears the row's
                            // flag so a new download can start.
                            if (localPath.exists()) {
                                localPath.delete();
                            }
                            if (filePath.exists()) {
                                filePath.delete();
                            }
                            isDownLoading[position] = false;
                            notifyDataSetChanged();
                            Toast.makeText(context, "已删除本地文件", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        // The sheet's own cancel button is replaced here, so it also restores the normal more
        // icon.
        dialog.txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHolder.fileMore.setImageResource(R.drawable.group_operate);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
