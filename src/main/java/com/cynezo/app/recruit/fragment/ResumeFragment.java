/*
 * Shows the signed-in user's recruitment profile: avatar, nickname, first job class and the
 * attached CV file with a type icon, a size and a date. It also shows a banner whose visibility
 * the server's luck status decides. initData fires two independent asynchronous requests whose
 * responses write into the bound views. The parsed profile is kept in recruitUserInfosBean and
 * read later by click handling, by the activity-result handling and by opening the CV. Request
 * codes 101 and 102 round-trip through other activities and update the position or reload the
 * profile. Opening the CV uses a local copy when one exists and otherwise downloads it behind a
 * progress dialog.
 */
package com.cynezo.app.recruit.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.recruit.activity.ApplyFirmActivity;
import com.cynezo.app.recruit.activity.LuckBroswerActivity;
import com.cynezo.app.recruit.activity.PostedPosiActivity;
import com.cynezo.app.recruit.activity.ResumeActivity;
import com.cynezo.app.recruit.activity.WritePositionActivity;
import com.cynezo.app.recruit.bean.LuckBean;
import com.cynezo.app.recruit.bean.RecruitUserInfosBean;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class ResumeFragment extends BaseFragment {
    /**
     * Each view field below is assigned by the binder's bind and nulled by unbind, so the response
     * callbacks assume the views are still bound when they run.
     */
    @Bind(R.id.recruit_resume_back)
    ImageView recruitResumeBack;
    @Bind(R.id.recruit_my_ava)
    ImageView recruitMyAva;
    @Bind(R.id.recruit_name)
    TextView recruitName;
    @Bind(R.id.rl_bz)
    RelativeLayout rlBz;
    @Bind(R.id.recruit_position)
    TextView recruitPosition;
    @Bind(R.id.recruit_reposi)
    RelativeLayout recruitReposi;
    @Bind(R.id.ll_recruit_position)
    LinearLayout llRecruitPosition;
    @Bind(R.id.recruit_ppt_ava)
    ImageView recruitPptAva;
    @Bind(R.id.recruit_ppt_name)
    TextView recruitPptName;
    @Bind(R.id.recruit_ppt_size)
    TextView recruitPptSize;
    @Bind(R.id.re_bt_resume)
    Button reBtResume;
    @Bind(R.id.ll_open_ppt)
    LinearLayout ll_open_ppt;
    @Bind(R.id.ll_apply_com)
    LinearLayout ll_apply_com;
    @Bind(R.id.ll_jinzhi)
    LinearLayout ll_jinzhi;
    @Bind(R.id.ll_upload)
    LinearLayout ll_upload;
    @Bind(R.id.ll_for_click)
    LinearLayout ll_for_click;
    @Bind(R.id.isPPt)
    LinearLayout isPPt;
    @Bind(R.id.iv_luck)
    ImageView ivLuck;
    @Bind(R.id.ll_luck)
    LinearLayout llLuck;
    /**
     * Null until the first profile response parses, and replaced on every reload. setPPtLogo,
     * onClick, onActivityResult and OpenPpt all read it.
     */
    private RecruitUserInfosBean recruitUserInfosBean;
    /**
     * A new dialog is created for each download, and it is handed to DownPptService together with
     * handler1.
     */
    private ProgressDialog progressDialog;

    @Override
    public void initView(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit_resume;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores title under the key "ARGS"; nothing in this class reads that argument back.
     */
    public static ResumeFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("ARGS", title);
        ResumeFragment fragment = new ResumeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Both requests start at once and may finish in either order. They write to separate views, so
     * their order does not matter.
     */
    @Override
    public void initData() {
        getUserInfos();
        getLuckInfos();
    }

    /**
     * Loads the banner image. llLuck is shown only when status equals 1 and is hidden for any
     * other value. A failed request is ignored, which leaves the banner as the layout defines it.
     */
    private void getLuckInfos() {
        CyneZoApi.getLuckInfos(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                LuckBean luckBean = JSONObject.parseObject(s, LuckBean.class);
                ImageLoaderUtil.SetImaForNet(luckBean.getImg(), ivLuck);
                if (luckBean.getStatus() == 1) {
                    llLuck.setVisibility(View.VISIBLE);
                } else {
                    llLuck.setVisibility(View.GONE);
                }
                // This replaces the forwarding listener that the binder attached, so after a
                // successful response iv_luck clicks open LuckBroswerActivity and never reach
                // onClick.
                ivLuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), LuckBroswerActivity.class);
                        getContext().startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }


    /**
     * The wait dialog is shown before the request. onFinish runs after both success and failure,
     * so the dialog is always hidden. This method runs from initData and again when
     * ApplyFirmActivity returns result 103.
     */
    private void getUserInfos() {
        showWaitDialog();
        CyneZoApi.RecruitMyInfos(new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The field is overwritten on every success, including reloads, before any view is
                // touched.
                recruitUserInfosBean = JSONObject.parseObject(s, RecruitUserInfosBean.class);
                if (null != recruitUserInfosBean) {
                    // Only NullPointerException is caught. A missing nested value silently stops
                    // the rest of the update, leaving later views as they were.
                    try {

                        ImageLoaderUtil.SetImaForNet(recruitUserInfosBean.getAvatar(), recruitMyAva);
                        recruitName.setText(recruitUserInfosBean.getNickname());
                        RecruitUserInfosBean.CvBean cv = recruitUserInfosBean.getCv();
                        List<RecruitUserInfosBean.JobClassBean> job_class = recruitUserInfosBean.getJob_class();
                        // Only the first job class is shown; onActivityResult also updates that
                        // same first entry.
                        if (job_class != null && job_class.size() > 0)
                            recruitPosition.setText(job_class.get(0).getJob_name());
                        // With no CV, the method returns after the job name is set.
                        if (cv == null) {
                            isPPt.setVisibility(View.GONE);
                            recruitPptName.setVisibility(View.GONE);
                            return;
                        }
                        // setPPtLogo reads the CV back through the field assigned above, so it
                        // must run after that assignment.
                        setPPtLogo();
                        String file_name = cv.getFile_name();
                        recruitPptName.setText(file_name);
                        String file_size = cv.getFile_size();
                        String file_date = cv.getFile_date();
                        String s1 = StringUtils.convertTime(file_date);
                        // A size that is not a decimal integer shows as empty. Example: "2048"
                        // shows as "2.00K".
                        String s2 = "";
                        try {
                            s2 = FormetFileSize(Long.parseLong(file_size));
                        } catch (NumberFormatException e) {
                        }
                        // Example: with size "2048" the text is "2.00K", then three spaces, then
                        // the first ten characters of the converted date.
                        recruitPptSize.setText(s2 + "   " + s1.substring(0, 10));
                        // isPPt becomes visible only for a non-empty file name. Any non-empty name
                        // passes the length check, so an empty or null name hides it.
                        if (!TextUtils.isEmpty(file_name)) {
                            if (file_name.length() >= 1) {
                                isPPt.setVisibility(View.VISIBLE);
                            } else {
                                isPPt.setVisibility(View.GONE);
                            }
                        } else {
                            isPPt.setVisibility(View.GONE);
                        }
                    } catch (NullPointerException e) {

                    }

                }
            }

            // On failure the fields and views keep their previous values.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * The icon is chosen from the text after the last '.' of file_url. Comparisons ignore
     * case. With no '.', lastIndexOf gives -1 and the whole URL is compared.
     */
    private void setPPtLogo() {
        String file_url = recruitUserInfosBean.getCv().getFile_url();
        String dirName = file_url.substring(file_url.lastIndexOf(".") + 1, file_url.length()).toLowerCase(Locale.ROOT);
        if (dirName.equals("docx") || dirName.equals("doc")) {
            recruitPptAva.setImageResource(R.drawable.atta_word);
        } else if (dirName.equals("xlsx") || dirName.equals("xls")) {
            recruitPptAva.setImageResource(R.drawable.atta_excel);
        } else if (dirName.equals("pdf")) {
            recruitPptAva.setImageResource(R.drawable.atta_pdf);
        } else if (dirName.equals("pptx") || dirName.equals("ppt")) {
            recruitPptAva.setImageResource(R.drawable.atta_ppt);
        } else if (dirName.equals("txt")) {
            recruitPptAva.setImageResource(R.drawable.atta_txt);
        } else if (dirName.equals("mp4") || dirName.equals("wmv") || dirName.equals("3gp") || dirName.equals("avi") || dirName.equals("rmvb")) {
            recruitPptAva.setImageResource(R.drawable.atta_video);
        } else {
            recruitPptAva.setImageResource(R.drawable.atta_unknown);
        }
    }


    /**
     * Every click from the binder lands here, keyed by view id. Ids with an empty case, or with no
     * case at all, do nothing.
     */
    @OnClick({R.id.recruit_resume_back, R.id.recruit_my_ava, R.id.recruit_name, R.id.rl_bz,
            R.id.recruit_position, R.id.recruit_reposi, R.id.ll_recruit_position, R.id.recruit_ppt_ava,
            R.id.recruit_ppt_name, R.id.recruit_ppt_size, R.id.re_bt_resume, R.id.ll_open_ppt,
            R.id.ll_apply_com, R.id.ll_jinzhi, R.id.ll_upload, R.id.ll_for_click, R.id.iv_luck})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.recruit_resume_back:
                getActivity().finish();
                break;
            case R.id.recruit_name:
            case R.id.recruit_my_ava:
            case R.id.rl_bz:
                break;
            // Request 101 is matched in onActivityResult only when the result code is 100 and data
            // is present.
            case R.id.recruit_reposi:
                intent.setClass(getActivity(), WritePositionActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_recruit_position:
                //已投简历的职位列表
                intent.setClass(getActivity(), PostedPosiActivity.class);
                // Plain startActivity, so nothing here reacts when PostedPosiActivity returns.
                startActivity(intent);

                break;
            case R.id.re_bt_resume:

                intent.setClass(getActivity(), ResumeActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_apply_com:
                // Does nothing until recruitUserInfosBean is loaded. The value "1" means the user has
                // already applied; otherwise request 102 is started, and its result 103 reloads
                // the profile.
                if (recruitUserInfosBean == null)
                    break;
                String isSuccess = recruitUserInfosBean.getIs_apple();
                if (isSuccess.equals("1")) {
                    ToastUtils.showToast(getContext(), "您已申请过成为企业用户");
                } else {
                    intent.setClass(getActivity(), ApplyFirmActivity.class);
                    startActivityForResult(intent, 102);
                }
                break;
            case R.id.ll_jinzhi:

                break;
            case R.id.ll_open_ppt:

                // OpenPpt reads recruitUserInfosBean and its CV without checks, so it relies on a
                // profile with a CV having loaded.
                OpenPpt();
                break;
            case R.id.iv_luck:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new name is shown before the server call and is kept even if that call fails. The
        // server call uses the id of the first job class and is skipped when there is none.
        if (requestCode == 101 && resultCode == 100 && data != null) {
            String posiname = data.getStringExtra("posiname");
            recruitPosition.setText(posiname);
            if (recruitUserInfosBean == null || recruitUserInfosBean.getJob_class() == null
                    || recruitUserInfosBean.getJob_class().isEmpty())
                return;
            CyneZoApi.updateJob(recruitUserInfosBean.getJob_class().get(0).getId(), posiname, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    // Success is judged by the substring "success" anywhere in the body. Any other
                    // body, and any failure, gives no message.
                    if (s.contains("success")) {
                        ToastUtils.showToast(getContext(), "修改成功");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }
            });
        } else if (requestCode == 102 && resultCode == 103 && data != null) {
            // A reload reruns the whole profile update and shows the wait dialog again.
            getUserInfos();
        }
    }

    private void OpenPpt() {
        // The local copy is expected at <external storage>/com.cynezo/download/<last URL path
        // segment>. If it exists it is opened directly; otherwise it is downloaded.
        String Path = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        String file_url = recruitUserInfosBean.getCv().getFile_url();
        // Only the part after the last '/' is kept, for example "a/b/cv.pdf" gives "cv.pdf". A URL
        // with no '/' is used whole, since lastIndexOf gives -1.
        String filename = file_url.substring(file_url.lastIndexOf("/") + 1);
        File file1 = new File(Path + "/" + filename);
        if (file1.exists()) {
            // The existence check and the path passed to openFiles use the same string, so the
            // file checked is the file opened.
            FileDialogUtil.getInstance().openFiles(getActivity(), Path + "/" + filename);
        } else {
            DownFile(file_url);
        }
    }

    /**
     * The dialog uses the horizontal style starting at 0. A blank number format replaces the
     * current/max counter text.
     */
    private void DownFile(final String FilePath) {
        DownPptService pptService = new DownPptService(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);//屏幕边缘点击 显示消失
        progressDialog.show();
        // DownPptService receives the URL, handler1 and the dialog, and decides when to update or
        // close the dialog and what to send to handler1.
        pptService.downLoadFileNoPro(FilePath, handler1, progressDialog);
    }

    /**
     * The Handler binds to the looper of the thread that creates the fragment, so handleMessage
     * runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {

        public void handleMessage(Message msg) {
            // Every message produces the same inherited ShowToast call, whatever its what code or
            // payload.
            ShowToast("ResumeFragment");
        }
    };

    /**
     * Divides by 1024, 1024² or 1024³ depending on which threshold the size falls under, and
     * formats with two decimals. Examples: 0 gives "0B", 512 gives "512.00B", 1536 gives "1.50K",
     * 3145728 gives "3.00M". Negative input takes the byte branch, so -5 gives "-5.00B".
     */
    public static String FormetFileSize(long fileS) {
        // The pattern always prints two decimals. DecimalFormat built from a pattern uses the
        // default locale's symbols, so the decimal separator can be a comma.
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
