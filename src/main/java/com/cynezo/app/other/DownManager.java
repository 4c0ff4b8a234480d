/*
 * Lists the files in the app's download folder on external storage, opens a tapped file after a
 * storage permission check, and offers share and delete actions from each row's operation button.
 * onCreate scans the folder into allFiles, and pulling down to refresh rescans it. MyAdapter and
 * every click handler address files by their index in that shared list. The operation button
 * fetches share permissions from the server, then a share sheet decides which targets the popup
 * offers. Each target reads the file at that same index before launching its screen or starting an
 * upload.
 */
package com.cynezo.app.other;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.activity.ShareToServiceFileActivity;
import com.cynezo.app.newservice.activity.TransmitFileActivity;
import com.cynezo.app.newservice.bean.SharePowerBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.origanzition.activity.ShareChooseOrgActivity;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownManager extends AppCompatActivity {
    /**
     * Shared by the adapter, the row click handler, the action sheet and the popup options, all of
     * which index it by list position, so any change to it must be followed by
     * notifyDataSetChanged to keep positions in step with the rows shown.
     */
    public ArrayList<File> allFiles = new ArrayList<>();
    private MyAdapter myAdapter;
    private ListView lv;
    private RecyclerRefreshLayout mRefreshLayout;
    private LinearLayout none_msg;
    /**
     * Replaced by each initPopup call; the option handlers and the dismiss listener act on
     * whichever popup was built last.
     */
    private CommonPopupWindow window;
    /**
     * Filled on each successful share-permission response in ShowDialog and later handed to
     * TransmitFileActivity by the school option.
     */
    private List<SharePowerBean.Schoollist> school_list;
    String imgUrl="http://images.cynezo.com/";
    /**
     * Holds the location of the last uploaded file, computed in getImageUploadToken from the
     * upload key.
     */
    private String resultUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.down_manager);
        // initView fills allFiles before the adapter exists, and setListenner needs myAdapter, so
        // the adapter must be created between these two calls.
        initView();
        myAdapter = new MyAdapter();
        setListenner();
    }

    private void initView() {
        lv = findViewById(R.id.down_list);
        mRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.common_rv);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Only pulling down is handled; onRefreshing rescans the folder and load-more does
        // nothing.
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                refresh();
            }

            @Override
            public void onLoadMore() {

            }
        });

        none_msg = findViewById(R.id.none_msg);
        ImageView Down_back = findViewById(R.id.Down_back);
        ImageView pc_operate = findViewById(R.id.pc_operate);
        Down_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pc_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DownManager.this, FileSheetPop.class);
                startActivity(intent);
            }
        });

        lv = findViewById(R.id.down_list);
        // The same folder path is built in refresh; both scans must agree so the list after a
        // refresh matches the folder shown at start.
        String rootPath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(rootPath);
        // A missing folder, or a plain file at that path, leaves allFiles empty, and setListenner
        // then shows the empty-state view.
        if (file.isDirectory()) {
//            获取文件夹下所有文件
            File[] files = file.listFiles();
            // listFiles gives null when the folder cannot be listed; returning is enough here
            // because copying the files is the last step of initView.
            if (files == null)
                return;

            // Entries are added in the order listFiles returns them, with no sorting or filtering,
            // so subfolders appear as rows too.
            for (int i = 0; i < files.length; i++) {
                allFiles.add(files[i]);
            }
        }
    }

    private void refresh() {
        // Clearing first makes the rescan replace the list instead of appending second copies of
        // files already shown.
        allFiles.clear();
        String rootPath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File file = new File(rootPath);
        if (file.isDirectory()) {
//            获取文件夹下所有文件
            File[] files = file.listFiles();
            if (files == null)
                files = new File[0];

            for (int i = 0; i < files.length; i++) {
                allFiles.add(files[i]);
            }
        }
        myAdapter.notifyDataSetChanged();
        // setListenner runs again so the empty-state view and the row handler follow the new scan
        // result.
        setListenner();
        mRefreshLayout.onComplete();
    }

    /**
     * This runs from onCreate and after each refresh. The adapter and the row click handler are
     * attached only if the latest scan found files; otherwise only the empty-state view is shown.
     */
    private void setListenner() {
        if (allFiles.size() > 0) {
            none_msg.setVisibility(View.GONE);
            lv.setAdapter(myAdapter);
            myAdapter.notifyDataSetChanged();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Storage permissions are requested on every tap before the file is opened;
                    // the position captured by this click selects the file in onNext.
                    RxPermissions rxPermission = new RxPermissions(DownManager.this);
                    rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Boolean value) {
                                    if (value) {
                                        // FileDialogUtil receives the absolute path of the file at
                                        // the tapped position in allFiles.
                                        FileDialogUtil.openFiles(DownManager.this, allFiles.get(position).getAbsolutePath());
                                    } else {
                                        // A denied request only shows a centered toast; onError is
                                        // empty, so a failed request shows nothing.
                                        ToastUtils.showToastCenter("需要对应权限");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });

                }
            });
        } else {
            none_msg.setVisibility(View.VISIBLE);
        }
    }

    private void ShowDialog(View v, final int position) {
        // Share permissions are fetched anew each time a row's operation button is tapped, and the
        // action sheet appears only once the response arrives; onFailure is empty, so a failed
        // request shows no sheet and no message.
        CyneZoNet.getAppSharePower(new TextHttpResponseHandler() {
            private SharePowerBean sharePowerBean;

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                // An empty array sent for the object-typed school_arr field becomes "{}" so it
                // parses into SharePowerBean. List fields keep their arrays.
                arg2 = arg2.replace("\"school_arr\":[]", "\"school_arr\":{}");
                sharePowerBean = JSON.parseObject(arg2, SharePowerBean.class);
                // school_list is kept in the activity field because the popup's school option
                // passes it on after this callback has returned.
                school_list = sharePowerBean.getSchool_list();
                new ActionSheetDialog(DownManager.this).builder().setCancelable(true).setCanceledOnTouchOutside(true).
                        addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The share item passes the parsed permissions to the popup, which
                                // uses them to decide which targets are shown.
                                showPopupFileBottom(v,position, sharePowerBean);
                            }
                        }).
                        addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // position is the row index captured by getView, so it selects the
                                // same entry in allFiles.
                                deleLv(position);
                            }
                        }).show();
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
            }
        });
    }


    /**
     * The pdf and video types match in any case, the others only in lower case. For example,
     * "mp4", "MP4" and "wmv" get the video icon, but "DOC" falls through to the unknown icon.
     */
    private void setFileType(ImageView type_img, String targetFileStr) {
        if (targetFileStr.equals("docx") || targetFileStr.equals("doc")) {
            type_img.setImageResource(R.drawable.atta_word);
        } else if (targetFileStr.equals("xlsx") || targetFileStr.equals("xls")) {
            type_img.setImageResource(R.drawable.atta_excel);
        } else if (targetFileStr.equalsIgnoreCase("pdf")) {
            type_img.setImageResource(R.drawable.atta_pdf);
        } else if (targetFileStr.equals("pptx") || targetFileStr.equals("ppt")) {
            type_img.setImageResource(R.drawable.atta_ppt);
        } else if (targetFileStr.equals("txt")) {
            type_img.setImageResource(R.drawable.atta_txt);
        } else if (targetFileStr.equalsIgnoreCase("mp4") || targetFileStr.equalsIgnoreCase("WMV") || targetFileStr.equalsIgnoreCase("3GP") || targetFileStr.equalsIgnoreCase("AVI") || targetFileStr.equalsIgnoreCase("rmvb")) {
            type_img.setImageResource(R.drawable.atta_video);
        } else {
            type_img.setImageResource(R.drawable.atta_unknown);
        }
    }

    /**
     * 删除选中的条目
     *
     */
    private void deleLv(int p) {
        // The file is deleted from storage before its entry leaves the list; the entry is removed
        // whatever File.delete returns, and notifyDataSetChanged then redraws the rows with
        // shifted positions.
        allFiles.get(p).delete();
        allFiles.remove(p);
        myAdapter.notifyDataSetChanged();
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Both branches give the list size, so an empty list gives 0 rows.
            if (allFiles.size() > 0) {
                return allFiles.size();
            }
            return 0;
        }

        /**
         * The click handlers read allFiles directly, so no item or id is supplied by this adapter.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View layout;
            // A recycled row is reused as is, and every view and listener below is set again, so
            // nothing from its previous file remains.
            if (convertView == null) {
                layout = View.inflate(DownManager.this, R.layout.file_item, null);
            } else {
                layout = convertView;
            }
            TextView down_title = layout.findViewById(R.id.down_title);
            TextView down_size = layout.findViewById(R.id.down_size);

            ImageView type_img = layout.findViewById(R.id.type_img);
            LinearLayout file_opera = layout.findViewById(R.id.file_opera);

            File file = allFiles.get(position);

            String path = file.getPath();
            // The extension is whatever follows the last dot in the full path. For example,
            // ".../download/report.docx" gives "docx". A name with no dot picks up the dot in
            // "com.cynezo", so ".../com.cynezo/download/notes" gives
            // "cynezo/download/notes", which shows the unknown icon.
            String targetFileStr = path.substring(path.lastIndexOf(".") + 1, path.length());

            setFileType(type_img, targetFileStr);
            down_title.setText(file.getName());
            down_size.setText(FileUtil.formatFileSize(file.length()));

            // The listener is set on every bind, so a recycled row's button carries the position
            // it is currently showing.
            file_opera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog(v,position);
                }
            });

            return layout;
        }
    }

    /**
     * Must run before the popup is shown, since showPopupFileBottom reads window right after
     * calling it.
     */
    public void initPopup(final int position, final SharePowerBean sharePowerBean) {
        // The popup content is share_file_popup at full width and wrapped height; the overrides
        // below fill it in using the position and permissions passed to this call.
        window = new CommonPopupWindow(this, R.layout.share_file_popup, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                LinearLayout llSchool = view.findViewById(R.id.ll_school);
                LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
                LinearLayout llService = view.findViewById(R.id.ll_service);
                LinearLayout llOrg = view.findViewById(R.id.ll_org);
                Button btnCancel = view.findViewById(R.id.btn_cancel);

                int isAdviser = sharePowerBean.getIs_school_adviser();
                SharePowerBean.SchoolArrBean schoolArr = sharePowerBean.getSchool_arr();
                List<SharePowerBean.OrgArrBean> org_arr = sharePowerBean.getOrg_arr();
                // The combined test hides the service, school and org options when the user is not
                // an adviser, has no school contract id and has no orgs; the else branch gives the
                // same result for that case, so each option is shown only when its own condition
                // holds. For example, isAdviser 0, a school entry with an empty contract id and
                // two orgs leave only the org option and ll_wechat visible. org_arr is expected to
                // be non-null because its size is read directly.
                if (!(isAdviser == 1) && (schoolArr == null || TextUtils.isEmpty(schoolArr.getContract_id())) && org_arr.size() == 0) {
                    llService.setVisibility(View.GONE);
                    llSchool.setVisibility(View.GONE);
                    llOrg.setVisibility(View.GONE);
                } else {
                    if (isAdviser == 1) {
                        llService.setVisibility(View.VISIBLE);
                    } else {
                        llService.setVisibility(View.GONE);
                    }
                    if (schoolArr != null && !TextUtils.isEmpty(schoolArr.getContract_id())) {
                        llSchool.setVisibility(View.VISIBLE);
                    } else {
                        llSchool.setVisibility(View.GONE);
                    }
                    if (org_arr.size() == 0) {
                        llOrg.setVisibility(View.GONE);
                    } else {
                        llOrg.setVisibility(View.VISIBLE);
                    }
                }
                // ll_wechat has no visibility rule, so it stays as the layout defines it.
                setOnClickListener(llSchool, llWechat, llService, btnCancel, schoolArr, llOrg);
            }

            private void setOnClickListener(LinearLayout llSchool, LinearLayout llWechat, LinearLayout llService, Button btnCancel, final SharePowerBean.SchoolArrBean schoolArr, LinearLayout llOrg) {
                llService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each option reads the file at the captured position, derives the
                        // extension from its path the same way getView does, then maps it to a
                        // remote icon name joined to the base address.
                        File file = allFiles.get(position);
                        String pathFile = allFiles.get(position).getPath();
                        String targetFileStr = pathFile.substring(allFiles.get(position).getPath().lastIndexOf(".") + 1, allFiles.get(position).getPath().length());
                        String titleImage = "";//标题图片
                        if(targetFileStr.equals("docx") || targetFileStr.equals("doc")){
                            titleImage =imgUrl+"atta_word@2x.png";
                        }else if(targetFileStr.equals("xlsx") || targetFileStr.equals("xls")){
                            titleImage =imgUrl+"atta_excel@2x.png";
                        }else if(targetFileStr.equalsIgnoreCase("pdf")){
                            titleImage =imgUrl+"atta_pdf@2x.png";
                        }else if(targetFileStr.equals("pptx") || targetFileStr.equals("ppt")){
                            titleImage =imgUrl+"atta_ppt@2x.png";
                        }else if(targetFileStr.equalsIgnoreCase("mp4")||targetFileStr.equalsIgnoreCase("WMV") || targetFileStr.equalsIgnoreCase("3GP") || targetFileStr.equalsIgnoreCase("AVI") || targetFileStr.equalsIgnoreCase("rmvb")){
                            titleImage =imgUrl+"atta_video@2x.png";
                        }else{
                            titleImage =imgUrl+"atta_unknown@2x.png";
                        }
                        // The service share passes the local path, name and icon URL; the popup is
                        // dismissed right after launching.
                        ShareToServiceFileActivity.goInto(DownManager.this, file.getAbsolutePath(), file.getName(), titleImage ,"10");
                        window.Dismiss();
                    }
                });
                llSchool.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without school data this option returns without launching anything and
                        // leaves the popup open.
                        if (schoolArr == null) {
                            return;
                        }
                        File file = allFiles.get(position);
                        String pathFile = allFiles.get(position).getPath();
                        String targetFileStr = pathFile.substring(allFiles.get(position).getPath().lastIndexOf(".") + 1, allFiles.get(position).getPath().length());
                        String titleImage = "";//标题图片
                        if(targetFileStr.equals("docx") || targetFileStr.equals("doc")){
                            titleImage =imgUrl+"atta_word@2x.png";
                        }else if(targetFileStr.equals("xlsx") || targetFileStr.equals("xls")){
                            titleImage =imgUrl+"atta_excel@2x.png";
                        }else if(targetFileStr.equalsIgnoreCase("pdf")){
                            titleImage =imgUrl+"atta_pdf@2x.png";
                        }else if(targetFileStr.equals("pptx") || targetFileStr.equals("ppt")){
                            titleImage =imgUrl+"atta_ppt@2x.png";
                        }else if(targetFileStr.equalsIgnoreCase("mp4")||targetFileStr.equalsIgnoreCase("WMV") || targetFileStr.equalsIgnoreCase("3GP") || targetFileStr.equalsIgnoreCase("AVI") || targetFileStr.equalsIgnoreCase("rmvb")){
                            titleImage =imgUrl+"atta_video@2x.png";
                        }else{
                            titleImage =imgUrl+"atta_unknown@2x.png";
                        }
                        // school_list comes from the most recent ShowDialog response, and the
                        // contract fields come from the permissions this popup was built with.
                        TransmitFileActivity.goInto(DownManager.this, school_list, file.getAbsolutePath(),
                                schoolArr.getCmy_id(), schoolArr.getContract_id(), schoolArr.getType(),file.getName(),titleImage,"10");
                        window.Dismiss();
                    }
                });
                llOrg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = allFiles.get(position);
                        String pathFile = allFiles.get(position).getPath();
                        String targetFileStr = pathFile.substring(allFiles.get(position).getPath().lastIndexOf(".") + 1, allFiles.get(position).getPath().length());
                        String titleImage = "";//标题图片
                        if(targetFileStr.equals("docx") || targetFileStr.equals("doc")){
                            titleImage =imgUrl+"atta_word@2x.png";
                        }else if(targetFileStr.equals("xlsx") || targetFileStr.equals("xls")){
                            titleImage =imgUrl+"atta_excel@2x.png";
                        }else if(targetFileStr.equalsIgnoreCase("pdf")){
                            titleImage =imgUrl+"atta_pdf@2x.png";
                        }else if(targetFileStr.equals("pptx") || targetFileStr.equals("ppt")){
                            titleImage =imgUrl+"atta_ppt@2x.png";
                        }else if(targetFileStr.equalsIgnoreCase("mp4")||targetFileStr.equalsIgnoreCase("WMV") || targetFileStr.equalsIgnoreCase("3GP") || targetFileStr.equalsIgnoreCase("AVI") || targetFileStr.equalsIgnoreCase("rmvb")){
                            titleImage =imgUrl+"atta_video@2x.png";
                        }else{
                            titleImage =imgUrl+"atta_unknown@2x.png";
                        }

                        // This option hands off to an upload and leaves the popup open; the org
                        // screen is opened from the upload callback.
                        getImageUploadToken(file.getAbsolutePath(),titleImage,file);

                    }
                });
                llWechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = allFiles.get(position);
                        String pathFile = allFiles.get(position).getPath();
                        String targetFileStr = pathFile.substring(allFiles.get(position).getPath().lastIndexOf(".") + 1, allFiles.get(position).getPath().length());

                        // Here the raw extension is passed on instead of an icon URL, and the name
                        // and absolute path each appear twice in the arguments.
                        UIHelper.showSingleShareFile(DownManager.this, file.getAbsolutePath(), file.getName(),targetFileStr, file.getName(), file.getAbsolutePath());
                        window.Dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.Dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // showPopupFileBottom dims the activity window when the popup opens; this listener
                // undoes that on any dismissal by restoring full alpha and clearing the dim flag.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }
    /**
     * 获取上传图片token
     */
    private void getImageUploadToken(final String filepath, final String titleImage, final File file) {
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                // Any request failure shows the upload-failed toast and nothing is uploaded.
                AppContext.showToast("文件上传失败失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                JSONObject json = JSONObject.parseObject(arg2);
                // A missing body, a missing or empty upload_token, or an empty file path ends the
                // callback with no message.
                if (json != null) {
                    String token = json.getString("upload_token");
                    if (!(StringUtils.isEmpty(token) || StringUtils.isEmpty(filepath))) {
                        // The key returned by uploadFile is turned into a location by
                        // getFileLocation, stored in resultUrl and passed with the local file
                        // details to ShareChooseOrgActivity.
                        String key = QiniuUtil.getInstance().uploadFile(filepath, token, "4");
                        resultUrl = QiniuUtil.getInstance().getFileLocation(key);
                        ShareChooseOrgActivity.goInto(DownManager.this, file.getAbsolutePath(), file.getName(), titleImage , resultUrl, "10");

                    }
                }
            }

        });
    }
    /**
     * 显示上传文件的bottom
     */
    public void showPopupFileBottom(View v,int position, SharePowerBean sharePowerBean) {
        // 处理popWindow 显示内容
        initPopup(position, sharePowerBean);
        //设置动画
        window.getPopupWindow().setAnimationStyle(R.style.AnimBottom);
        // initPopup has just replaced window, so the animation style and this call apply to the
        // new popup, anchored to the bottom of the view's window.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.3 with FLAG_DIM_BEHIND darkens the activity while the popup is up; the dismiss
        // listener set in initWindow restores 1.0.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
