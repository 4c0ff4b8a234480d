/*
 * Shows one project, identified by the id passed in the launching Intent, and lets the user remove
 * its attached file or bp entry, turn its bp switch on or off, and open or create the bp_explain
 * chat room. Each onResume calls getData, which fetches the project, stores the parsed
 * ProjectDetailsBean in bean and fills the project views from it; bean stays null until the first
 * success, and taps that need it do nothing until then. Delete, setCheckData and CreateLC send
 * changes to the server, and a successful delete or a failed switch update reloads through
 * getData. Every request uses the id field, and every handler hides the wait dialog in onFinish,
 * on success or failure.
 */
package com.cynezo.app.venturecapital.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.LectureNowBean;
import com.cynezo.app.huanxin.chatroom.InvestChatRoomActivity;
import com.cynezo.app.huanxin.chatroom.InvestClassRoomPastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.venturecapital.bean.ProjectDetailsBean;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HaveProjectActivity extends BaseActivity implements View.OnClickListener {
    public static final int CROP_BASIC = 1;
    public static final int PROJECT_RECOMMEND = 2;
    public static final int PROJECT_INTRODUCE = 3;
    public static final int PROJECT_UPLOADING_FILE = 4;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.pro_name)
    TextView proName;
    @Bind(R.id.pro_introduce)
    TextView proIntroduce;
    @Bind(R.id.img_logo)
    RoundedImageView imgLogo;
    @Bind(R.id.pro_city)
    TextView proCity;
    @Bind(R.id.pro_stage)
    TextView proStage;
    @Bind(R.id.pro_financing)
    TextView proFinancing;
    @Bind(R.id.lable)
    TextView lable;
    @Bind(R.id.lable_2)
    TextView lable2;
    @Bind(R.id.lable_3)
    TextView lable3;
    @Bind(R.id.linear_recommend)
    LinearLayout linearRecommend;
    @Bind(R.id.linear_basic)
    LinearLayout linearBasic;
    @Bind(R.id.text_recommend)
    TextView textRecommend;
    @Bind(R.id.uploading_file)
    LinearLayout uploadingFile;
    @Bind(R.id.uploading_text)
    TextView uploadingText;
    @Bind(R.id.file_logo)
    ImageView fileLogo;
    @Bind(R.id.file_name)
    TextView fileName;
    @Bind(R.id.bp_text)
    TextView bpText;
    @Bind(R.id.bp_title)
    TextView bpTitle;
    @Bind(R.id.bp_ava)
    ImageView bpAva;
    @Bind(R.id.bp_name)
    TextView bpName;
    @Bind(R.id.bp_time)
    TextView bpTime;
    @Bind(R.id.bp_linear)
    LinearLayout bpLinear;
    @Bind(R.id.add_bp)
    LinearLayout addBp;
    @Bind(R.id.file_delete)
    LinearLayout fileDelete;
    @Bind(R.id.bp_delete)
    LinearLayout bpDelete;
    @Bind(R.id.swith)
    TextView swith;
    @Bind(R.id.linear_status)
    LinearLayout linearStatus;
    @Bind(R.id.switchs)
    Switch switchs;
    @Bind(R.id.bp_explain)
    TextView bpExplain;
    /**
     * Ids of the project's fields from the last successful load, in response order; rebuilt on
     * each load and handed to the edit screen as the string list "id_list".
     */
    private ArrayList<String> idlist = new ArrayList<>();
    private String Recommend;
    private String filename;
    private String imageFilePath = null;
    private String imageUrl = null;
    private String type;
    private String id;
    /**
     * Null until getData first succeeds and replaced on every reload; onClick and setLable read
     * it.
     */
    private ProjectDetailsBean bean;
    private int count = 0;

    @Override
    public int getLayoutId() {
        return R.layout.have_project_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // id comes from the launching Intent's "id" extra and is the key for every request on this
        // screen; it is null if the extra is absent.
        id = getIntent().getStringExtra("id");
        // Any change of checked state, including one made by setChecked in getData, sends the new
        // value through setCheckData: checked sends "1" and shows swith, unchecked sends "0" and
        // hides it.
        switchs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton swi, boolean isChecked) {
                if (isChecked) {
                    setCheckData("1");
                    swith.setVisibility(View.VISIBLE);
                } else {
                    setCheckData("0");
                    swith.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.linear_recommend, R.id.linear_basic, R.id.uploading_file, R.id.bp_text, R.id.bp_linear, R.id.file_delete, R.id.bp_delete})
    @Override
    public void onClick(View v) {
        // One Intent is created up front; only the linear_basic branch fills and starts it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.linear_basic:
                // Before the first successful load bean is null, so there is nothing to pass on
                // and the tap is ignored.
                if (bean == null) break;
                intent.setClass(this, CreateAprojectActivity.class);
                // Passes the current project values one extra at a time, plus idlist under
                // "id_list".
                intent.putExtra("id", bean.getList().getId());
                intent.putExtra("logo", bean.getList().getLogo());
                intent.putExtra("title", bean.getList().getTitle());
                intent.putExtra("info", bean.getList().getInfo());
                intent.putExtra("stage", bean.getList().getStage());
                intent.putExtra("financing", bean.getList().getFinancing());
                intent.putExtra("city", bean.getList().getCity());
                intent.putExtra("province", bean.getList().getProvince());
                intent.putExtra("stage_id", bean.getList().getStage_id());
                intent.putStringArrayListExtra("id_list", idlist);
                startActivity(intent);
                break;
            case R.id.file_delete:
                // true selects the file delete request, false (bp_delete) the bp delete request;
                // both reload the screen on success.
                Delete(true);
                break;
            case R.id.bp_text:
                CreateLC();
                break;
            case R.id.bp_linear:
                if (bean == null) break;
                // Status "1" opens InvestClassRoomPastActivity and any other value
                // InvestChatRoomActivity; the ClassRoomLectureBean is filled the same way in both
                // branches.
                if (bean.getBp_explain().getStatus().equals("1")) {
                    ClassRoomLectureBean item = new ClassRoomLectureBean();
                    item.setProBp(true);
                    item.setId("" + bean.getBp_explain().getId());
                    item.setAvatarHeadImage(bean.getBp_explain().getAvatar());
                    item.setTitle(bean.getBp_explain().getTitle());
                    item.setLectureId("" + bean.getBp_explain().getUserid());
                    item.setLecturePageId(bean.getBp_explain().getHx_id());
                    item.setNickname(bean.getBp_explain().getNickname());
                    item.setUserName(bean.getBp_explain().getNickname());
                    item.setCompanyName("");
                    item.setPostName("");
                    InvestClassRoomPastActivity.goInto(HaveProjectActivity.this, item);

                } else {
                    ClassRoomLectureBean item = new ClassRoomLectureBean();
                    item.setProBp(true);
                    item.setId("" + bean.getBp_explain().getId());
                    item.setAvatarHeadImage(bean.getBp_explain().getAvatar());
                    item.setTitle(bean.getBp_explain().getTitle());
                    item.setLectureId("" + bean.getBp_explain().getUserid());
                    item.setLecturePageId(bean.getBp_explain().getHx_id());
                    item.setNickname(bean.getBp_explain().getNickname());
                    item.setUserName(bean.getBp_explain().getNickname());
                    item.setCompanyName("");
                    item.setPostName("");
                    InvestChatRoomActivity.goInto(HaveProjectActivity.this, item);
                }
                break;
            case R.id.bp_delete:
                Delete(false);
                break;
        }
    }

    //设置TYPE 图标
    private void setType(String type) {
        // Chooses the icon from the extension text. doc/docx, xls/xlsx, ppt/pptx and txt are
        // compared case-sensitively, so "DOCX" gets the unknown icon, while pdf and the video
        // types ignore case: "PDF" matches pdf and "AVI" matches the video icon.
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


    private void CreateLC() {
        CyneZoNet.createLectureInvest(id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, final String body) {
                // The flag is saved and the toast shown before parsing, so both happen even if the
                // body cannot be read into a LectureNowBean.
                SpUtils.saveBoolean(HaveProjectActivity.this, "isCreateLecture", true);
                ShowToast("创建成功!");
                LectureNowBean lectureNowBean = JSONObject.parseObject(body, LectureNowBean.class);
                ClassRoomLectureBean item = new ClassRoomLectureBean();
                LectureNowBean.InfoBean lecture = lectureNowBean.getInfo();
                item.setProBp(true);
                item.setId(lecture.getId() + "");
                item.setAvatarHeadImage(lecture.getAvatar());
                item.setTitle(lecture.getTitle());
                item.setLectureId(lecture.getUserid() + "");
                item.setLecturePageId(lecture.getHx_id());
                item.setNickname(lecture.getNickname());
                item.setUserName(lecture.getNickname());
                // Unlike the bp_linear path in onClick, company and post names come from the
                // response here.
                item.setCompanyName(lecture.getGs());
                item.setPostName(lecture.getZy());
                InvestChatRoomActivity.goInto(HaveProjectActivity.this, item);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                ErrorBeanUtil.getErrorMessage(body);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the edit screen or a chat room
        // shows the server's current data.
        getData();
    }

    private void getData() {
        CyneZoNet.ProjectDetails(id,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, final String s) {
                        try {
                            Type type = new TypeToken<ProjectDetailsBean>() {
                            }.getType();

                            // bean is assigned before the views are filled, so if a later line
                            // throws, bean already holds the new data while some views keep their
                            // earlier values.
                            bean = (ProjectDetailsBean) AppContext.createGson().fromJson(s, type);
                            ImageLoaderUtil.SetImaForNet(bean.getList().getLogo(), imgLogo);//企业Logo
                            proName.setText(bean.getList().getTitle());//公司名称
                            proIntroduce.setText(bean.getList().getInfo());//公司介绍
                            proStage.setText(bean.getList().getStage());//发展阶段（A轮）
                            proFinancing.setText(StringUtils.getInvestType(bean.getList().getFinancing()));//融资轮次
                            proCity.setText(bean.getList().getCity());//城市
                            // The label count is the size of project_field; setLable shows labels
                            // only for one to three entries.
                            setLable(bean.getProject_field().size());
                            if (!StringUtils.isEmpty(bean.getList().getIntroduce())) {
                                textRecommend.setVisibility(View.VISIBLE);
                                textRecommend.setText(bean.getList().getIntroduce());
                            } else {
                                textRecommend.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(bean.getList().getFile_name())) {
                                uploadingText.setVisibility(View.GONE);
                                String filename = bean.getList().getFile_name();
                                fileName.setText(filename);
                                // The extension is the text after the last dot: "plan.pdf" gives
                                // "pdf". A name without a dot gives lastIndexOf -1, so the start
                                // index is 0 and the whole name, e.g. "plan", is passed on and
                                // gets the unknown icon.
                                String fileType = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
                                setType(fileType);
                            } else {
                                uploadingText.setVisibility(View.VISIBLE);
                            }
                            //如果有直播，就显示固定直播
                            if (!StringUtils.isEmpty(bean.getBp_explain().getId())) {
                                bpText.setVisibility(View.GONE);
                                bpExplain.setVisibility(View.GONE);
                                bpLinear.setVisibility(View.VISIBLE);
                                bpTitle.setText("商业计划书讲解说明");
                                bpName.setText(bean.getBp_explain().getNickname());
                                ImageLoaderUtil.SetImaForNetCril(bean.getBp_explain().getAvatar(), bpAva);
                                // begin_time is in seconds and is scaled to milliseconds for Date:
                                // 90 becomes 90000. SimpleDateFormat formats it in the device's
                                // default time zone.
                                Long time = new Long(bean.getBp_explain().getBegin_time()) * 1000L;
                                SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd HH:mm");// 格式化时间
                                String ftime = sdf1.format(new Date(Long.parseLong(String.valueOf(time))));
                                bpTime.setText(ftime);
                            } else {
                                bpLinear.setVisibility(View.GONE);
                                bpText.setVisibility(View.VISIBLE);
                                bpExplain.setVisibility(View.VISIBLE);
                            }

                            //有直播时按状态显示，状态为1时隐藏
                            if (!StringUtils.isEmpty(bean.getBp_explain().getId())) {
                                // Checked only when an entry exists; without one, linearStatus
                                // keeps whatever visibility it already had.
                                if (bean.getBp_explain().getStatus()
                                        .equals("1")) {
                                    linearStatus.setVisibility(View.GONE);
                                } else {
                                    linearStatus.setVisibility(View.VISIBLE);
                                }
                            }
                            //是否开启bp查看  0 关闭 1开启

                            if (bean.getList().getBp().equals("1")) {
                                switchs.setChecked(true);
                                swith.setVisibility(View.VISIBLE);
                            } else {
                                switchs.setChecked(false);
                                swith.setVisibility(View.GONE);
                            }
                            // Cleared first so that repeated loads on each resume do not append
                            // the same ids again.
                            idlist.clear();
                            for (int i1 = 0; i1 < bean.getProject_field().size(); i1++) {
                                idlist.add(bean.getProject_field().get(i1).getId());
                            }
                        } catch (Exception E) {
                            E.printStackTrace();
                            // Any exception while reading the body, e.g. a missing nested object,
                            // is sent to onFailure with the same body so the error message path
                            // runs.
                            onFailure(i, headers, s, E);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, final String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }
                });

    }

    //项目发布
    private void Issue() {
        // Sends the release request for id; on success it shows the server message and closes the
        // screen.
        CyneZoNet.Release(id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, final String s) {
                ErrorBeanUtil.getSucceedMessage(s);
                finish();
            }

            @Override
            public void onFailure(int i, Header[] headers, final String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }
        });

    }

    /**
     * Both delete requests share one handler: on success the server message is shown and getData
     * redraws the file and bp sections from server data.
     */
    private void Delete(boolean isDelete) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, final String s) {
                ErrorBeanUtil.getSucceedMessage(s);
                getData();
            }

            @Override
            public void onFailure(int i, Header[] headers, final String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }
        };
        if (isDelete) {
            CyneZoApi.DeleteFile(id, handler);
        } else {
            CyneZoApi.DeleteBP(id, handler);
        }

    }

    //设置bp查看开关
    private void setCheckData(String check) {
        // A successful update changes nothing on screen, since the switch already shows the new
        // state.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, final String s) {

            }

            @Override
            public void onFailure(int i, Header[] headers, final String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
                count = count + 1;
                // Reload so the switch shows the state the server still holds.
                getData();
            }
        };
        CyneZoApi.UpdateBP(id, check, handler);
    }


    /**
     * Shows one label per entry for one to three entries, in list order. Any other size, 0 or 4
     * and more, hides all three labels: with 4 entries none is shown. It reads bean directly, so
     * bean must be set before this call.
     */
    public void setLable(int lableSize) {
        switch (lableSize) {
            case 1:
                lable.setVisibility(View.VISIBLE);
                lable2.setVisibility(View.GONE);
                lable3.setVisibility(View.GONE);
                lable.setText(bean.getProject_field().get(0).getField_title());
                break;
            case 2:
                lable.setVisibility(View.VISIBLE);
                lable2.setVisibility(View.VISIBLE);
                lable3.setVisibility(View.GONE);
                lable.setText(bean.getProject_field().get(0).getField_title());
                lable2.setText(bean.getProject_field().get(1).getField_title());
                break;
            case 3:
                lable.setVisibility(View.VISIBLE);
                lable2.setVisibility(View.VISIBLE);
                lable3.setVisibility(View.VISIBLE);
                lable.setText(bean.getProject_field().get(0).getField_title());
                lable2.setText(bean.getProject_field().get(1).getField_title());
                lable3.setText(bean.getProject_field().get(2).getField_title());
                break;
            default:
                lable.setVisibility(View.GONE);
                lable2.setVisibility(View.GONE);
                lable3.setVisibility(View.GONE);
                break;
        }
    }
}
