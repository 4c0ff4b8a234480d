/*
 * Shows a course's slides and notes in a list and manages the download icon for the course's PPT
 * file. initData fetches the course ware for the activity's "id" extra, decides whether to show
 * the notice area and the list, builds the adapter and wires up the icon. onResume later refreshes
 * both the list and the icon. The icon's click and the adapter's callback run the same purchase
 * check before starting a download. Every step reads the first entry of the host
 * VideoDetailActivity's course info, so the host must be that activity and that list must be
 * non-empty.
 */
package com.cynezo.app.need.fragment;

import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.adapter.CourseWareAdapter;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.CourseWareBean;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.List;

/**
 * initData registers this fragment as the adapter's DownPPtListener, so a download tap inside the
 * list reaches clickdownPPt.
 */
public class CourseWareFragment extends BaseFragment implements CourseWareAdapter.DownPPtListener {
    @Bind(R.id.course_rv)
    RecyclerView courseRv;

    @Bind(R.id.ll_all)
    LinearLayout ll_all;

    @Bind(R.id.tv_title)
    TextView tv_title;


    /**
     * The icon's image shows whether the PPT file already exists locally: download_on when it
     * does, download_off otherwise.
     */
    @Bind(R.id.downIv)
    ImageView downIv;

    /**
     * Container that the scroll listener set up in initView shows and hides.
     */
    @Bind(R.id.rldown)
    RelativeLayout rldown;
    /**
     * Stays null until the first successful response in initData; onResume skips its refresh while
     * it is null.
     */
    private CourseWareAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.course_ware_view;
    }

    @Override
    public void initView(View rootView) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        courseRv.setLayoutManager(manager);
        courseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                CourseInfoBean courseInfoBean = ((VideoDetailActivity) getActivity()).shopDetailBean.getCourse_info().get(0);
                String course_ppt = courseInfoBean.getCourse_ppt();
                if (!TextUtils.isEmpty(course_ppt)) {
                    // A downward scroll of more than 10 pixels in one event shows rldown. The next
                    // check hides it again if the list is back at its top, so at the top, hiding
                    // wins. A course with no PPT link leaves rldown untouched.
                    if (dy > 10) {
                        rldown.setVisibility(View.VISIBLE);// 显示
                    }
                    if (!courseRv.canScrollVertically(-1)) {
                        rldown.setVisibility(View.GONE);// 隐藏
                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list refreshes only after initData has built the adapter. The file check below runs
        // on every resume, so a file saved since the last check switches the icon to download_on.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            VideoDetailActivity videoDetailActivity = (VideoDetailActivity) getActivity();
            String course_ppt1 = videoDetailActivity.shopDetailBean.getCourse_info().get(0).getCourse_ppt();
            // Uses the same path rule as initData: external storage, then com.cynezo/download,
            // then the course name, a dot and the extension. For example, course "Intro" with PPT
            // "x/y.pdf" maps to .../com.cynezo/download/Intro.pdf.
            String fileDir = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
            // The extension is the text after the last dot: "a/b.pptx" gives "pptx". With no dot,
            // lastIndexOf returns -1 and the whole URL becomes the extension. A null course_ppt
            // gives an empty extension.
            String extensionPtt1 = course_ppt1 == null ? "" : course_ppt1.substring(course_ppt1.lastIndexOf(".") + 1);
            // 判断本地是否已存在该文件,据此设置下载图标状态
            File downloadFilePPt = new File(fileDir + "/" + videoDetailActivity.shopDetailBean.getCourse_info().get(0).getCourse_name() + "." + extensionPtt1);
            if (downloadFilePPt.exists()) {
                downIv.setImageResource(R.drawable.download_on);
            } else {
                downIv.setImageResource(R.drawable.download_off);
            }
        }
    }
    @Override
    public void initData() {
        CyneZoNet.CourseWareInfos(getActivity().getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response can arrive after the views are unbound or the fragment is detached.
                // Returning early keeps the code below from touching null views or a null
                // activity.
                if (null == courseRv || null == getActivity()) {
                    return;
                }
                CourseWareBean courseWareBea = JSON.parseObject(responseString, CourseWareBean.class);
                List<CourseWareBean.PptBean> courseWareBeanPpt = courseWareBea.getPpt();
                List<CourseWareBean.NoteBean> courseWareBeanNote = courseWareBea.getNote();

                final VideoDetailActivity videoDetailActivity = (VideoDetailActivity) getActivity();
                // The branches are tried in order, and the first one also requires the course PPT
                // link to be empty. A course with a PPT link but no slides or notes therefore
                // falls through to the last branch, which shows the no-PPT notice with the list
                // visible.
                if (TextUtils.isEmpty(videoDetailActivity.shopDetailBean.getCourse_info().get(0).getCourse_ppt())
                        && courseWareBeanNote.size() == 0
                        && courseWareBeanPpt.size() == 0)//表示没有ppt和课件
                {

                    ll_all.setVisibility(View.VISIBLE);
                    courseRv.setVisibility(View.GONE);
                    tv_title.setText("暂时没有相关课件");

                } else if (courseWareBeanNote.size() > 0 && courseWareBeanPpt.size() > 0)//表示有ppt和课件
                {
                    ll_all.setVisibility(View.VISIBLE);
                    courseRv.setVisibility(View.VISIBLE);
                } else if (courseWareBeanNote.size() == 0 && courseWareBeanPpt.size() > 0)//表示没有笔记
                {
                    ll_all.setVisibility(View.GONE);
                    courseRv.setVisibility(View.VISIBLE);


                } else//表示没有ppt
                {
                    // Reached when there are notes but no slides, or when both lists are empty
                    // while the course still has a PPT link.
                    ll_all.setVisibility(View.VISIBLE);
                    courseRv.setVisibility(View.VISIBLE);
                    tv_title.setText("暂时没有PPT");
                }
                // The adapter receives the course data and both lists. Setting it on courseRv
                // replaces any adapter left from an earlier response.
                adapter = new CourseWareAdapter(videoDetailActivity.shopDetailBean, getActivity(), courseWareBeanPpt, courseWareBeanNote);
                if (null != courseRv) {
                    adapter.setDownPPtListener(CourseWareFragment.this);
                }
                courseRv.setAdapter(adapter);

                // 判断图标对应的ppt是否存在，展示状体
                String course_ppt = videoDetailActivity.shopDetailBean.getCourse_info().get(0).getCourse_ppt();
                String fileDir = Environment.getExternalStorageDirectory() + "/com.cynezo" +
                        "/download";

                String extensionPtt = course_ppt == null ? "" : course_ppt.substring(course_ppt.lastIndexOf(".") + 1);

                File downloadFilePpt = new File(fileDir + "/" + videoDetailActivity.shopDetailBean.getCourse_info().get(0).getCourse_name() + "." + extensionPtt);
                if (downloadFilePpt.exists()) {
                    downIv.setImageResource(R.drawable.download_on);
                } else {
                    downIv.setImageResource(R.drawable.download_off);
                }
                // Runs the same steps as clickdownPPt. A missing PPT link does nothing, an is_buy
                // of "0" shows a purchase-required toast, and any other value starts downloading
                // the course PPT under the course name.
                downIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseInfoBean courseInfoBean = ((VideoDetailActivity) getActivity()).shopDetailBean.getCourse_info().get(0);
                        String course_ppt = courseInfoBean.getCourse_ppt();
                        if (TextUtils.isEmpty(course_ppt)) {
                            return;
                        }
                        String is_buy = courseInfoBean.getIs_buy();
                        if (is_buy.equals("0")) {
                            ShowToast("购买课程后方可下载");
                        } else {
                            // 进行下载
                            FileDownOpenUtil.getInstance().CourseDownPPt(getActivity(), courseInfoBean.getCourse_name(), course_ppt);
                        }
                    }
                });

            }

        });
    }

    // 接口回调函数实现
    @Override
    public void clickdownPPt() {
        VideoDetailActivity videoDetailActivity = (VideoDetailActivity) getActivity();
        CourseInfoBean courseInfoBean = videoDetailActivity.shopDetailBean.getCourse_info().get(0);
        String course_ppt = courseInfoBean.getCourse_ppt();
        if (TextUtils.isEmpty(course_ppt)) {
            return;
        }
        String is_buy = courseInfoBean.getIs_buy();
        // Only the exact value "0" blocks the download; "1", "" or any other text goes ahead.
        // is_buy must be non-null, because equals is called on it.
        if (is_buy.equals("0")){
            ShowToast("购买课程后方可下载");
        }else {
            // 进行下载
            FileDownOpenUtil.getInstance().CourseDownPPt(getActivity(), courseInfoBean.getCourse_name(), course_ppt);
        }
    }
}
