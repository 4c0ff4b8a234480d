/*
 * Shows one project's details for editing and publishing, keyed by the id the activity is started
 * with. Each time the screen resumes, getData fetches the details, keeps the parsed result in
 * bean, fills the views and rebuilds idlist. onClick reads bean to pass current values to the
 * editing screens and skips those actions while bean is still null. Other clicks send requests for
 * the same id: publishing closes the screen on success, deleting the file or the plan explanation
 * reloads the details, and creating a lecture opens its chat room.
 */
package com.cynezo.app.venturecapital;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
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
import com.cynezo.app.venturecapital.create.CreateAprojectActivity;
import com.cynezo.app.venturecapital.create.ProjectRecommendActivity;
import com.cynezo.app.venturecapital.create.ProjectUploadFileActivity;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewProjectActivity extends BaseActivity implements View.OnClickListener {

    public static final int    CROP_BASIC       = 1;
    public static final int    PROJECT_RECOMMEND      = 2;
    public static final int    PROJECT_INTRODUCE      = 3;
    public static final int    PROJECT_UPLOADING_FILE = 4;
    @Bind(R.id.back)
    ImageView                  back;
    @Bind(R.id.title)
    TextView                   title;
    @Bind(R.id.btn_over)
    Button                     btnOver;
    @Bind(R.id.pro_name)
    TextView                   proName;
    @Bind(R.id.pro_introduce)
    TextView                   proIntroduce;
    @Bind(R.id.img_logo)
    RoundedImageView           imgLogo;
    @Bind(R.id.pro_city)
    TextView                   proCity;
    @Bind(R.id.pro_stage)
    TextView                   proStage;
    @Bind(R.id.pro_financing)
    TextView                   proFinancing;
    @Bind(R.id.lable)
    TextView                   lable;
    @Bind(R.id.lable_2)
    TextView                   lable2;
    @Bind(R.id.lable_3)
    TextView                   lable3;
    @Bind(R.id.linear_recommend)
    LinearLayout               linearRecommend;
    @Bind(R.id.linear_basic)
    LinearLayout               linearBasic;
    @Bind(R.id.text_recommend)
    TextView                   textRecommend;
    @Bind(R.id.uploading_file)
    LinearLayout               uploadingFile;
    @Bind(R.id.uploading_text)
    TextView                   uploadingText;
    @Bind(R.id.file_logo)
    ImageView                  fileLogo;
    @Bind(R.id.file_name)
    TextView                   fileName;
    @Bind(R.id.bp_text)
    TextView                   bpText;
    @Bind(R.id.bp_title)
    TextView                   bpTitle;
    @Bind(R.id.bp_ava)
    ImageView                  bpAva;
    @Bind(R.id.bp_name)
    TextView                   bpName;
    @Bind(R.id.bp_time)
    TextView                   bpTime;
    @Bind(R.id.bp_linear)
    LinearLayout               bpLinear;
    @Bind(R.id.add_bp)
    LinearLayout               addBp;
    @Bind(R.id.file_delete)
    LinearLayout               fileDelete;
    @Bind(R.id.bp_delete)
    LinearLayout               bpDelete;
    @Bind(R.id.swith)
    TextView                   swith;
    /**
     * Project id read from the start intent. It is sent with every request and passed to the
     * upload and recommend screens.
     */
    private String             id;
    private String             type;
    private String             Recommend;
    private String    filename;
    @Bind(R.id.linear_status)
    LinearLayout linearStatus;
    @Bind(R.id.bp_explain)
    TextView bpExplain;
    /**
     * Ids of the project's fields from the last successful load. The list is cleared and refilled
     * on each load and handed to CreateAprojectActivity as "id_list".
     */
    private ArrayList<String> idlist=new ArrayList<String>();
    private String imageFilePath = null;
    private String imageUrl = null;

    @Override
    public int getLayoutId() {
        return R.layout.new_project_layout;
    }

    @Override
    public void initView() {
        id=getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.back, R.id.btn_over, R.id.linear_basic, R.id.linear_recommend, R.id.uploading_file,
              R.id.file_delete, R.id.bp_text, R.id.bp_linear,R.id.bp_delete})
    public void onClick(View view) {
        Intent i = new Intent();

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_over:
                Issue();
                break;
            case R.id.linear_basic:
                // Copies the current basic fields and the field id list into the intent. When the
                // user comes back, onResume reloads the data, so any edits made there show up.
                if (bean == null) break;
                i.setClass(this, CreateAprojectActivity.class);
                i.putExtra("id",bean.getList().getId());
                i.putExtra("logo",bean.getList().getLogo());
                i.putExtra("title",bean.getList().getTitle());
                i.putExtra("info",bean.getList().getInfo());
                i.putExtra("stage",bean.getList().getStage());
                i.putExtra("financing",bean.getList().getFinancing());
                i.putExtra("city",bean.getList().getCity());
                i.putExtra("province",bean.getList().getProvince());
                i.putExtra("stage_id",bean.getList().getStage_id());
                i.putStringArrayListExtra("id_list",idlist);
                startActivity(i);
                break;
            case R.id.linear_recommend:
                if (bean == null) break;
                i.setClass(this, ProjectRecommendActivity.class);
                // Sends the recommendation text as currently shown on screen, not a value read
                // from bean.
                i.putExtra("Recommend", textRecommend.getText().toString());
                i.putExtra("id", id);
                i.putExtra("bp",bean.getList().getBp());
                startActivity(i);
                break;
            case R.id.uploading_file:
                i.setClass(this, ProjectUploadFileActivity.class);
                i.putExtra("id", id);
                startActivity(i);
                break;
            case R.id.file_delete:
                Delete(true);

                break;
            case R.id.bp_text:

                CreateLC();
                break;
            case R.id.bp_linear:
                if (bean == null) break;
                // A status of "1" opens the past-classroom screen; any other value opens the live
                // chat room. Both branches build the same lecture bean, with empty company and
                // post names.
                if (bean.getBp_explain().getStatus().equals("1")){
                    ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                    classRoomLectureBean.setProBp(true);
                    classRoomLectureBean.setId(""+bean.getBp_explain().getId());
                    classRoomLectureBean.setAvatarHeadImage(bean.getBp_explain().getAvatar());
                    classRoomLectureBean.setTitle(bean.getBp_explain().getTitle());
                    classRoomLectureBean.setLectureId(""+bean.getBp_explain().getUserid());
                    classRoomLectureBean.setLecturePageId(bean.getBp_explain().getHx_id());
                    classRoomLectureBean.setNickname(bean.getBp_explain().getNickname());
                    classRoomLectureBean.setUserName(bean.getBp_explain().getNickname());
                    classRoomLectureBean.setCompanyName("");
                    classRoomLectureBean.setPostName("");
                    InvestClassRoomPastActivity.goInto(this,classRoomLectureBean);
                }else {
                    ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                    classRoomLectureBean.setProBp(true);
                    classRoomLectureBean.setId(""+bean.getBp_explain().getId());
                    classRoomLectureBean.setAvatarHeadImage(bean.getBp_explain().getAvatar());
                    classRoomLectureBean.setTitle(bean.getBp_explain().getTitle());
                    classRoomLectureBean.setLectureId(""+bean.getBp_explain().getUserid());
                    classRoomLectureBean.setLecturePageId(bean.getBp_explain().getHx_id());
                    classRoomLectureBean.setNickname(bean.getBp_explain().getNickname());
                    classRoomLectureBean.setUserName(bean.getBp_explain().getNickname());
                    classRoomLectureBean.setCompanyName("");
                    classRoomLectureBean.setPostName("");
                    InvestChatRoomActivity.goInto(this,classRoomLectureBean);
                }

                break;
            case R.id.bp_delete:

                Delete(false);

                break;
        }
    }

    /**
     * Picks a file icon from the suffix. The pdf and video suffixes match in any case, the others
     * only in lower case. Any other suffix, including an empty one, gets the unknown icon.
     */
    private void setType(String type){

        // For example, a suffix of "DOCX" fails these case-sensitive checks and falls through to
        // the unknown icon, while "PDF" gets the pdf icon.
        if (type.equals("docx")||type.equals("doc")) {
            fileLogo.setImageResource(R.drawable.atta_word);
        }else if (type.equals("xlsx")||type.equals("xls")){
            fileLogo.setImageResource(R.drawable.atta_excel);
        }else if (type.equalsIgnoreCase("pdf")){
            fileLogo.setImageResource(R.drawable.atta_pdf);
        }else if (type.equals("pptx")||type.equals("ppt")){
            fileLogo.setImageResource(R.drawable.atta_ppt);
        }else if (type.equals("txt")){
            fileLogo.setImageResource(R.drawable.atta_txt);
        }else if (type.equalsIgnoreCase("mp4")||type.equalsIgnoreCase("WMV")||type.equalsIgnoreCase("3GP")||type.equalsIgnoreCase("AVI")||type.equalsIgnoreCase("rmvb")){
            fileLogo.setImageResource(R.drawable.atta_video);
        }else {
            fileLogo.setImageResource(R.drawable.atta_unknown);
        }
    }

    /**
     * Asks the server to create a lecture for this project. On success it records
     * "isCreateLecture" as true in preferences and shows a toast. It then parses the response with
     * fastjson into LectureNowBean and copies its info into a lecture bean, this time with company
     * and post names. Finally it opens the chat room. The project details are not reloaded
     * afterwards.
     */
    private void CreateLC(){
        CyneZoNet.createLectureInvest(
                id, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and failure, so the wait dialog is
                        // hidden either way.
                        super.onFinish();
                        hideWaitDialog();
                    }


                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {

                            SpUtils.saveBoolean(NewProjectActivity.this, "isCreateLecture", true);
                            ShowToast("创建成功!");
                            com.cynezo.app.company.bean.LectureNowBean lectureNowBean = JSONObject.parseObject(s,LectureNowBean.class);
                            ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                                classRoomLectureBean.setProBp(true);
                           LectureNowBean.InfoBean infoBean = lectureNowBean.getInfo();
                            classRoomLectureBean.setId(""+infoBean.getId());
                            classRoomLectureBean.setAvatarHeadImage(infoBean.getAvatar());
                            classRoomLectureBean.setTitle(infoBean.getTitle());
                            classRoomLectureBean.setLectureId(""+infoBean.getUserid());
                            classRoomLectureBean.setLecturePageId(infoBean.getHx_id());
                            classRoomLectureBean.setNickname(infoBean.getNickname());
                            classRoomLectureBean.setUserName(infoBean.getNickname());
                            classRoomLectureBean.setCompanyName(infoBean.getGs());
                            classRoomLectureBean.setPostName(infoBean.getZy());
                                InvestChatRoomActivity.goInto(NewProjectActivity.this, classRoomLectureBean);
                        }


                });
    }
    /**
     * Last parsed project details. It stays null until a load succeeds, and onClick checks for
     * that.
     */
    private ProjectDetailsBean bean;

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        CyneZoNet.ProjectDetails( id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Any exception while parsing or filling the views is printed and then reported
                // through onFailure with the same body. Views already filled before the exception
                // keep their new values, and bean has already been replaced.
                try {
                    // For a non-generic class this type equals ProjectDetailsBean.class. The
                    // TypeToken form gives the same parse.
                    Type type = new TypeToken<ProjectDetailsBean>() {
                    }.getType();

                    bean = AppContext.createGson().fromJson(s, type);
                    ImageLoaderUtil.SetImaForNet(bean.getList().getLogo(), imgLogo);
                    proName.setText(bean.getList().getTitle());
                    proIntroduce.setText(bean.getList().getInfo());
                    proStage.setText(bean.getList().getStage());
                    proFinancing.setText(StringUtils.getInvestType(bean.getList().getFinancing()));
                    proCity.setText(bean.getList().getCity());
                    // Must come after bean is assigned, because setLable reads the titles from
                    // bean rather than taking them as arguments.
                    setLable(bean.getProject_field().size());
                    if (!StringUtils.isEmpty(bean.getList().getIntroduce())) {
                        textRecommend.setVisibility(View.VISIBLE);
                        textRecommend.setText(bean.getList().getIntroduce());
                    }else {
                        textRecommend.setVisibility(View.GONE);
                    }
                    // Only the exact string "1" shows the swith view; any other value hides it.
                    if (bean.getList().getBp().equals("1")){
                        swith.setVisibility(View.VISIBLE);
                    }else {
                        swith.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(bean.getList().getFile_name())){
                        uploadingText.setVisibility(View.GONE);
                        String name =bean.getList().getFile_name();
                        fileName.setText(name);
                        // Takes the text after the last dot: "plan.v2.pdf" gives "pdf". With no
                        // dot, lastIndexOf returns -1, the start becomes 0 and the whole name is
                        // used, so "README" maps to the unknown icon. A trailing dot gives an
                        // empty suffix, which also maps to the unknown icon.
                        String suffix =name.substring(name.lastIndexOf(".") + 1,name.length());
                        setType(suffix);

                    }else {
                        uploadingText.setVisibility(View.VISIBLE);
                    }

                    // A non-empty explanation id means an explanation exists. The prompt and hint
                    // for creating one are hidden and its card is shown instead.
                    if (!StringUtils.isEmpty(bean.getBp_explain().getId())){
                        bpText.setVisibility(View.GONE);
                        bpExplain.setVisibility(View.GONE);
                        bpLinear.setVisibility(View.VISIBLE);

                        bpTitle.setText("商业计划书讲解说明");
                        bpName.setText(bean.getBp_explain().getNickname());
                        ImageLoaderUtil.SetImaForNetCril(bean.getBp_explain().getAvatar(), bpAva);

                        // begin_time is treated as seconds and scaled to milliseconds for Date;
                        // for example, 1000 becomes 1000000.
                        Long day=new Long(bean.getBp_explain().getBegin_time()) * 1000;

                        // The pattern uses the device's default time zone and locale, so the same
                        // timestamp can show different times on different devices.
                        SimpleDateFormat df = new SimpleDateFormat("MM/dd HH:mm");
                        String time = df.format(new Date(Long.parseLong(String.valueOf(day)))); // 时间戳转换成时间
                        bpTime.setText(time);
                    }else {
                        bpLinear.setVisibility(View.GONE);
                        bpText.setVisibility(View.VISIBLE);
                        bpExplain.setVisibility(View.VISIBLE);
                    }

                    // The status row is shown only when an explanation exists and its status is
                    // not "1". With no explanation, the row keeps whatever visibility it already
                    // had.
                    if (!StringUtils.isEmpty(bean.getBp_explain().getId())) {
                        if (bean.getBp_explain().getStatus().equals("1")) {
                            linearStatus.setVisibility(View.GONE);
                        } else {
                          linearStatus.setVisibility(View.VISIBLE);
                        }
                    }
                    // Cleared first so that repeated loads on each resume do not append the same
                    // ids again.
                    idlist.clear();

                    for (int j=0;j<bean.getProject_field().size();j++){

                        idlist.add(bean.getProject_field().get(j).getId());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }

            }
        });

    }
    /**
     * Sends the publish request for this project. On success it shows the server's message and
     * closes the screen; on failure the screen stays open with its current data.
     */
    private void Issue(){
        CyneZoNet.Release(id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ErrorBeanUtil.getSucceedMessage(s);
                finish();
            }
        });
    }

    /**
     * One handler serves both deletes: true deletes the uploaded file, false deletes the plan
     * explanation. On success it reloads through getData so the views reflect what the server now
     * holds.
     */
    private void Delete(boolean isFile){
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ErrorBeanUtil.getSucceedMessage(s);
                getData();
            }
        };
        if (isFile){
            CyneZoApi.DeleteFile(id, handler);
        }else{
            CyneZoApi.DeleteBP(id, handler);
        }

    }
    /**
     * 领域标签数量
     * @param size
     */
    public void setLable(int size){
        // Shows as many labels as there are fields, up to three, taking titles in list order. Zero
        // fields, or any count above three, falls to the default case and hides all three labels,
        // so a project with four fields shows none.
        switch (size){
            case 3:
                lable.setVisibility(View.VISIBLE);
                lable2.setVisibility(View.VISIBLE);
                lable3.setVisibility(View.VISIBLE);
                lable.setText(bean.getProject_field().get(0).getField_title());
                lable2.setText(bean.getProject_field().get(1).getField_title());
                lable3.setText(bean.getProject_field().get(2).getField_title());
                break;
            case 2:
                lable.setVisibility(View.VISIBLE);
                lable2.setVisibility(View.VISIBLE);
                lable3.setVisibility(View.GONE);
                lable.setText(bean.getProject_field().get(0).getField_title());
                lable2.setText(bean.getProject_field().get(1).getField_title());
                break;
            case 1:
                lable.setVisibility(View.VISIBLE);
                lable2.setVisibility(View.GONE);
                lable3.setVisibility(View.GONE);
                lable.setText(bean.getProject_field().get(0).getField_title());
                break;
            default:
                lable.setVisibility(View.GONE);
                lable2.setVisibility(View.GONE);
                lable3.setVisibility(View.GONE);
                break;
        }
    }

}
