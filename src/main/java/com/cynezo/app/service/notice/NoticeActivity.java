/*
 * Shows the signed-in user's notification list and sends each tapped notice to the screen that
 * fits its type. getData loads the first batch and resets the paging offset, while OnLoadMore
 * moves the offset on by 10 and calls getAddData. Both parse the JSON body with Gson, pass the
 * rows to handleData, and then switch the empty-state view on or off based on the whole mList.
 * OnItemClick picks a destination from the notification_type string: notices with user_info use a
 * string switch, and those without it use an integer switch that treats info as a lecture bean.
 * Long-pressing a row deletes it locally and on the server, and onActivityResult rewrites a row's
 * type when a friend or organisation screen returns, so the row redraws in its new state.
 */
package com.cynezo.app.service.notice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ClassListBean;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatRoomActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.detail.activities.ExpertDetailActivity;
import com.cynezo.app.invest.activity.InvestProDetailActivity;
import com.cynezo.app.myschool.HomeSchoolActivity;
import com.cynezo.app.myschool.SchDiscussListActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newclassrooms.LectureDisscussActivity;
import com.cynezo.app.newclassrooms.activity.DiscussDetailActivity;
import com.cynezo.app.newclassrooms.activity.FirmIssueActivity;
import com.cynezo.app.newclassrooms.chinatour.ChinaTourMainActivity;
import com.cynezo.app.newclassrooms.newcounselor.NewServicePacje;
import com.cynezo.app.newservice.activity.ServiceDiscussListActivity;
import com.cynezo.app.newui.activity.ActivityBrowserActivity;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.newui.activity.DaTiTuiKeActivity;
import com.cynezo.app.newui.activity.ExhibitionActivity;
import com.cynezo.app.newui.activity.ExhibitionDetailActivity;
import com.cynezo.app.newui.activity.MemberDetailsActivity;
import com.cynezo.app.origanzition.activity.EmptyOrgActivity;
import com.cynezo.app.origanzition.activity.MyOrgMainActivity;
import com.cynezo.app.origanzition.activity.NoticeApplyInfosActivity;
import com.cynezo.app.origanzition.activity.NoticeInviteOrgActivity;
import com.cynezo.app.origanzition.activity.OrgDynamicDetialActivity;
import com.cynezo.app.origanzition.activity.OrgFirmIssueActivity;
import com.cynezo.app.other.CheckAddFriendActivity;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.other.bean.user_infoBean;
import com.cynezo.app.recruit.activity.RecruitMainActivity;
import com.cynezo.app.ui.CioForeshowDetailActivity;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.NewsCommentActivity;
import com.cynezo.app.ui.NewsLiveActivity;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.ui.QuestionDetailDisCussActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.ui.VersionUpdateActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The activity passes itself to NoticeAdapter as the click listener, so the tap, exhibition-click
 * and long-press handlers below all read from and change the same mList that the base class fills.
 */
public class NoticeActivity extends BaseListActivity<NoticeBean> implements NoticeAdapter.OnItemClickListener {

    /**
     * onActivityResult acts on this request only when the result code is also 1000, so the called
     * screen must return this same value for the row to be updated.
     */
    private int ADD_CODE=1000;
    /**
     * The organisation join codes follow the same pattern: onActivityResult checks each one
     * against both the request code and the result code, and each maps to its own pair of
     * replacement notification types.
     */
    private int ALLOW_JOIN_CODE=1001;
    private int INVITE_JOIN_CODE=1002;
    private int APPLY_JOIN_CODE=1003;
    /**
     * Stores a contact's id, nickname and avatar locally before a chat or classroom screen opens,
     * for types 5, 7, 27 and 34.
     */
    private UserDao userDao;
    private Bundle bundle;
    /**
     * Set to true whenever type 27 or 34 is handled in the branch for notices without user_info.
     */
    boolean isNeedRefresh=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because every click handler that stores contacts depends on this DAO being
        // ready.
        userDao = new UserDao(this);
        bundle=new Bundle();
    }

    @Override
    public String getTitleName() {
        return "我的通知";
    }

    @Override
    public RecyclerView.Adapter getRVAdapter(Context context, List<NoticeBean> list) {
        // The third argument is this activity, which is what routes row events back to
        // OnItemClick, OnNoticeTypeClick and OnItemLongClick.
        return new NoticeAdapter(list, context, this);
    }

    /**
     * Item offset sent to the server as the num parameter, moving in steps of 10. getData resets
     * it to 0, so after three load-mores the request asks for offset "30".
     */
    int page=0;
    @Override
    public void OnLoadMore() {
        // The offset moves before the request is sent. getAddData's onFailure moves it back, so a
        // failed page is requested again the next time.
        page = page + 10;
        // Sends isRefresh as false, unlike a pull-to-refresh, so handleData gets new rows as a
        // continuation of the list.
        getAddData(false, page + "");
    }

    /**
     * Load-more request. It differs from getData in two ways: it leaves page alone on entry, and
     * its failure handler rolls the offset back.
     */
    private void getAddData(final boolean isRefresh, String num){
        // Clears the stored MainHasMsg flag each time a page of notices is requested.
        SpUtils.saveBoolean(this,"MainHasMsg",false);
        CyneZoNet.NoticeListInfos(num, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Worked example: page is 10, a load-more raises it to 20, and the request fails,
                // so page returns to 10 and the next load-more asks for 20 again. Math.max keeps
                // it from going below 0.
                page = Math.max(0, page - 10);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The anonymous TypeToken subclass keeps the generic List<NoticeBean> type,
                    // which Gson needs to build NoticeBean elements rather than maps.
                    Type type = new TypeToken<List<NoticeBean>>() {
                    }.getType();
                    Gson gson = AppContext.createGson();
                    // The body must be a JSON array of notices. Malformed JSON throws, and the
                    // catch below passes the error to onFailure. A null result skips handleData,
                    // but the empty-state check still runs.
                    List<NoticeBean> lectureList = gson.fromJson(responseString, type);
                    if (lectureList != null) {
                        handleData(lectureList, isRefresh);
                    }
                    // The check uses the whole mList after merging, so an empty later page does
                    // not show the empty view while earlier rows are still listed.
                    if (mList.size() == 0) {
                        setNullInfos(true, "暂无通知消息", R.drawable.article_null);
                    } else {
                        setNullInfos(false, "", 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Sends a parse error to this handler's onFailure, which rolls page back just
                    // as a network failure does.
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void getData(final boolean isRefresh, String num) {
        // Resets the offset, so the first load-more after a refresh asks for offset 10.
        page=0;
        SpUtils.saveBoolean(this,"MainHasMsg",false);
        CyneZoNet.NoticeListInfos(num, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // A failed refresh leaves the list, the empty-state view and page as they were.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<List<NoticeBean>>() {
                    }.getType();
                    Gson gson = AppContext.createGson();
                    List<NoticeBean> lectureList = gson.fromJson(responseString, type);
                    if (lectureList != null) {
                        handleData(lectureList, isRefresh);
                    }
                    if (mList.size() == 0) {
                        setNullInfos(true, "暂无通知消息", R.drawable.article_null);
                    } else {
                        setNullInfos(false, "", 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        });
    }

    @Override
    public void OnItemClick(final NoticeBean bean, int position) {

        // This holds the notification type, not the content column. setCommentIntent later chooses
        // its screen from bean.getColumns(), which is a separate field.
        String columns=bean.getNotification_type();

        // The type must be a numeric string, because Integer.valueOf throws on anything else. For
        // types above 27 the notice's own title is tracked; for 27 and below, the title inside
        // info is used.
        if(Integer.valueOf(columns)>27){
            if(bean.getTitle()!=null){
                ZhuGeUtil.getmInstance().addEvent("点击通知详情", "通知标题", bean.getTitle());
            }

        }else{

            if(bean.getInfo()!=null&&bean.getInfo().getTitle()!=null){
                ZhuGeUtil.getmInstance().addEvent("点击通知详情", "通知标题", bean.getInfo().getTitle());
            }
        }
        // Notices that carry user_info go through the string switch below, and all others go
        // through the integer switch. Types 55 to 58 appear in both, so they open the same screens
        // either way, but type 59 does something only when user_info is present.
        if(bean.getUser_info()!=null){

            // Evaluated for every type in this branch; it stays null when the notice has no info.
            String company_id=bean.getInfo()!=null?bean.getInfo().getEx_id():null;

            // Declared final because case 15 fills in and starts this intent later, inside the
            // asynchronous class-list callback.
            final Intent intent=new Intent();

            // Used by the organisation cases 55 to 58. The other cases call bean.getArticle_id()
            // directly.
            String articleId=bean.getArticle_id();

            user_infoBean userInfoBean=bean.getUser_info();

            // Any type not listed here, for example "6", leaves the tap without effect.
            switch (columns)
            {
                // Types 1, 2 and 3 behave the same: setCommentIntent chooses the screen from the
                // notice's content column.
                case "1":
                    setCommentIntent(bean, intent);
                    break;

                case "2":
                    setCommentIntent(bean, intent);
                    break;

                case "3":
                    setCommentIntent(bean, intent);
                    break;
                case "4"://邀请加好友
                    // Opened for a result together with the row position, so that onActivityResult
                    // can turn this row into type 5 or 6 once the request is answered.
                    intent.setClass(this, CheckAddFriendActivity.class);
                    intent.putExtra("notice_avater",bean.getUser_info().getAvatar());
                    intent.putExtra("notice_nickname",bean.getUser_info().getNickname());
                    intent.putExtra("notice_groupid",bean.getUser_info().getGroupid());
                    intent.putExtra("notice_content",bean.getContent());
                    intent.putExtra("id",bean.getId());
                    intent.putExtra("position",position);
                    startActivityForResult(intent,ADD_CODE);
                    break;
                case "5"://添加成功，跳转聊天页面
                case "7":
                    // Stores the sender from user_info as a local contact, then opens a single
                    // chat with the notice's target_userid.
                    userDao.saveOrUpdateContact(bean.getUser_info().getUserid(),bean.getUser_info().getNickname(),bean.getUser_info().getAvatar());
                    ChatActivity.goInto(this,bean.getTarget_userid());
                    break;
                case "8":             //小问题互动页面
                    QuestionDetailActivity.getIn(this, bean.getArticle_id());
                    break;

                case "13":           //大课堂－－授课
                    // Types 13, 22 and 25 all open the same screen with the contract and article
                    // ids and an empty ClassRoomItemDataBean.
                    FirmIssueActivity.getIn(this,bean.getContract_id(),bean.getArticle_id(),new ClassRoomItemDataBean());
                    break;

                case "15":
                    // Type 15 fetches the user's schools and classes first. The callback then
                    // chooses which school to store as current before opening the school home
                    // screen.
                    CyneZoApi.classlist(new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            Log.d("DynamicFragments",String.valueOf(responseString));
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                            // fastjson parses the body into one ClassListBean per school, each
                            // holding a class_arr. The branches below read index 0 of both lists,
                            // so they expect at least one school with at least one class.
                            List<ClassListBean> classListBean = JSON.parseArray(responseString,ClassListBean.class);

                            // If no class has been stored yet, the first school's first class
                            // becomes current, whatever school the notice belongs to.
                            if(TextUtils.isEmpty(SpUtils.getString(NoticeActivity.this, SpUtils.CLASSID, ""))){

                                SpUtils.saveString(NoticeActivity.this, SpUtils.CLASSID, classListBean.get(0).getClass_arr().get(0).getClass_id());
                                SpUtils.saveString(NoticeActivity.this, SpUtils.CLASSNAME, classListBean.get(0).getClass_arr().get(0).getClass_name());
                                SpUtils.saveString(NoticeActivity.this, SpUtils.SCHOOLid, classListBean.get(0).getCmy_id());
                                SpUtils.saveString(NoticeActivity.this, SpUtils.SCHOOLNAME, classListBean.get(0).getCmy_name());
                                SpUtils.saveString(NoticeActivity.this, SpUtils.CMY_logo, classListBean.get(0).getCmy_logo());
                                Utils.setCmyid(NoticeActivity.this,classListBean.get(0).getCmy_id());
                                Utils.setContractid(NoticeActivity.this,classListBean.get(0).getContract_id());
                                intent.setClass(NoticeActivity.this,HomeSchoolActivity.class);
                                intent.putExtra("cmy_id",SpUtils.getString(NoticeActivity.this, SpUtils.SCHOOLid, ""));
                                intent.putExtra("id",SpUtils.getString(NoticeActivity.this, SpUtils.SCHOOLid, ""));
                                intent.putExtra("contract_id",Utils.getContractid(NoticeActivity.this));
                                startActivity(intent);
                            }else{
                                // isShow records whether the notice's cmy_id matches any school in
                                // the user's list.
                                boolean isShow = false;
                                for (int i = 0; i < classListBean.size(); i++) {
                                    if(classListBean.get(i).getCmy_id().equals(bean.getCmy_id())){
                                        isShow = true;
                                    }
                                }

                                // When the notice's school is not among the user's schools, the
                                // code falls back to the first school, just as on first use.
                                if(!isShow){
                                    SpUtils.saveString(NoticeActivity.this, SpUtils.CLASSID, classListBean.get(0).getClass_arr().get(0).getClass_id());
                                    SpUtils.saveString(NoticeActivity.this, SpUtils.CLASSNAME, classListBean.get(0).getClass_arr().get(0).getClass_name());
                                    SpUtils.saveString(NoticeActivity.this, SpUtils.SCHOOLid, classListBean.get(0).getCmy_id());
                                    SpUtils.saveString(NoticeActivity.this, SpUtils.SCHOOLNAME, classListBean.get(0).getCmy_name());
                                    SpUtils.saveString(NoticeActivity.this, SpUtils.CMY_logo, classListBean.get(0).getCmy_logo());
                                    Utils.setCmyid(NoticeActivity.this,classListBean.get(0).getCmy_id());
                                    Utils.setContractid(NoticeActivity.this,classListBean.get(0).getContract_id());
                                    intent.setClass(NoticeActivity.this,HomeSchoolActivity.class);
                                    intent.putExtra("cmy_id",SpUtils.getString(NoticeActivity.this, SpUtils.SCHOOLid, ""));
                                    intent.putExtra("id",SpUtils.getString(NoticeActivity.this, SpUtils.SCHOOLid, ""));
                                    intent.putExtra("contract_id",Utils.getContractid(NoticeActivity.this));
                                    startActivity(intent);
                                }else{
                                    // The notice's school is already the stored one, so the screen
                                    // opens directly and the stored values stay as they are.
                                    if (SpUtils.getString(NoticeActivity.this, SpUtils.SCHOOLid, "").equals(bean.getCmy_id())) {
                                        intent.setClass(NoticeActivity.this,HomeSchoolActivity.class);
                                        intent.putExtra("cmy_id",SpUtils.getString(NoticeActivity.this, SpUtils.SCHOOLid, ""));
                                        intent.putExtra("id",SpUtils.getString(NoticeActivity.this, SpUtils.SCHOOLid, ""));
                                        intent.putExtra("contract_id",Utils.getContractid(NoticeActivity.this));
                                        startActivity(intent);
                                    } else {
                                        // The loop copies the matching school's first class into
                                        // storage. It does not stop at a match, so if cmy_id
                                        // occurs more than once, the last match wins. Example:
                                        // stored SCHOOLid is A, the notice has B, the list holds A
                                        // and B, so B is saved and opened.
                                        for (int i = 0; i < classListBean.size(); i++) {
                                            if(classListBean.get(i).getCmy_id().equals(bean.getCmy_id())){
                                                SpUtils.saveString(NoticeActivity.this, SpUtils.CLASSID, classListBean.get(i).getClass_arr().get(0).getClass_id());
                                                SpUtils.saveString(NoticeActivity.this, SpUtils.CLASSNAME, classListBean.get(i).getClass_arr().get(0).getClass_name());
                                                SpUtils.saveString(NoticeActivity.this, SpUtils.SCHOOLid, classListBean.get(i).getCmy_id());
                                                SpUtils.saveString(NoticeActivity.this, SpUtils.SCHOOLNAME, classListBean.get(i).getCmy_name());
                                                SpUtils.saveString(NoticeActivity.this, SpUtils.CMY_logo, classListBean.get(i).getCmy_logo());
                                                Utils.setCmyid(NoticeActivity.this,classListBean.get(i).getCmy_id());
                                                Utils.setContractid(NoticeActivity.this,classListBean.get(i).getContract_id());
                                            }
                                        }

                                        // The extras are read back from storage, so these lines
                                        // must run after the saves above.
                                        intent.setClass(NoticeActivity.this,HomeSchoolActivity.class);
                                        intent.putExtra("cmy_id",SpUtils.getString(NoticeActivity.this, SpUtils.SCHOOLid, ""));
                                        intent.putExtra("id",SpUtils.getString(NoticeActivity.this, SpUtils.SCHOOLid, ""));
                                        intent.putExtra("contract_id",Utils.getContractid(NoticeActivity.this));
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    });
                    break;

                case "22":
                    FirmIssueActivity.getIn(this,bean.getContract_id(),bean.getArticle_id(),new ClassRoomItemDataBean());
                    break;
                case "18":          //话题讨论
                    // Types 18, 19, 23, 24 and 26 read the discussion id from info, so these
                    // notices need a non-null info.
                    TopicDiscussListActivity.getIn(this, bean.getInfo().getDiscuss_id());
                    break;

                case "19":
                    // Type 19 opens the discussion detail with the article id, the sender's user
                    // id and the discussion id, and with sharing enabled.
                    intent.setClass(this,DiscussDetailActivity.class);
                    intent.putExtra("id",bean.getArticle_id());
                    intent.putExtra("userid",bean.getUser_info().getUserid());
                    intent.putExtra("questionId",bean.getInfo().getDiscuss_id());
                    intent.putExtra("noShare",false);
                    startActivity(intent);
                    break;

                case "23":
                    // Type 23 passes the discussion id, the sender's user id and the contract id
                    // to the school discussion list.
                    SchDiscussListActivity.getIn(this,bean.getInfo().getDiscuss_id(),bean.getUser_info().getUserid(),bean.getContract_id(),true,true,true,true);
                    break;
                case "24":          //服务
                    // The discussion type must be non-null. A value of "1" sends "1" as the final
                    // argument, and any other value sends an empty string.
                    String type=bean.getInfo().getDiscussType();
                    boolean isService=type.equals("1");
                    ServiceDiscussListActivity.getIn(this,bean.getInfo().getDiscuss_id(),bean.getUser_info().getUserid(),bean.getContract_id(),bean.getCmy_id(),type,true,isService?"1":"");
                    break;
                case "25":
                    FirmIssueActivity.getIn(this,bean.getContract_id(),bean.getArticle_id(),new ClassRoomItemDataBean());
                    break;
                case "26":
                    TopicDiscussListActivity.getIn(this, bean.getInfo().getDiscuss_id(),bean.getUser_info().getUserid(),bean.getContract_id(),true,true,true);
                    break;
                case "55":         //组织点赞
                    // Types 55, 57 and 58 open the organisation post detail, and type 56 opens the
                    // organisation publish screen. Each receives the article id.
                    OrgDynamicDetialActivity.goInto(this,articleId);
                    break;

                case "56":         //组织发布
                    OrgFirmIssueActivity.goInto(this,articleId);
                    break;

                case "57":         //组织点赞评论
                    OrgDynamicDetialActivity.goInto(this,articleId);
                    break;

                case "58":         //组织跟帖评论
                    OrgDynamicDetialActivity.goInto(this,articleId);
                    break;

                case "59":         //组织申请
                    // Type 59 passes the notice content as the text and false as the last flag.
                    // Type 68 reaches the same screen but passes info's title and true.
                    NoticeApplyInfosActivity.goInto(this,bean.getArticle_id(),userInfoBean.getUserid(),userInfoBean.getGroupid(),
                            userInfoBean.getNickname(),userInfoBean.getAvatar(),bean.getId(),bean.getTarget_userid(),
                            bean.getContent(),position,false);
                    break;

                case "64":         //邀请加入组织
                    // Type 64 passes the fixed label "组织" together with info's title, so this
                    // notice needs a non-null info.
                    NoticeInviteOrgActivity.goInto(this,bean.getArticle_id(),userInfoBean.getUserid(),userInfoBean.getGroupid(),
                            userInfoBean.getNickname(),userInfoBean.getAvatar(),bean.getId(),bean.getTarget_userid(),"组织",bean.getInfo().getTitle(),position);
                    break;

                case "68":         //邀请申请加入
                    NoticeApplyInfosActivity.goInto(this,bean.getArticle_id(),userInfoBean.getUserid(),userInfoBean.getGroupid(),
                            userInfoBean.getNickname(),userInfoBean.getAvatar(),bean.getId(),bean.getTarget_userid(),bean.getInfo().getTitle(),position,true);
                    break;


                case "77":
                    // Types 77 to 80 open member details using info's ex_id, stored in company_id,
                    // and target_userid. company_id is null when info is missing.
                    MemberDetailsActivity.goInto(this,company_id,bean.getTarget_userid());
                    break;
                case "78":
                    MemberDetailsActivity.goInto(this,company_id,bean.getTarget_userid());
                    break;
                case "79":
                    MemberDetailsActivity.goInto(this,company_id,bean.getTarget_userid());
                    break;
                case "80":
                    MemberDetailsActivity.goInto(this,company_id,bean.getTarget_userid());
                    break;

            }
        }else{

            // With no user_info, info is reused as the lecture bean with its id replaced by the
            // article id. A missing info becomes a blank bean, so cases that read its url or
            // status get whatever a fresh bean holds.
            String articleId=bean.getArticle_id();
            ClassRoomLectureBean lectureBean=bean.getInfo();
            if (lectureBean!=null){
                lectureBean.setId(articleId);
            }else{
                lectureBean=new ClassRoomLectureBean();
            }
            Intent intent=new Intent();
            // Parsed again as an int. Any type not listed below leaves the tap without effect.
            switch (Integer.parseInt(columns)) {

                case 27:
                    // Status "0" opens the live classroom chat and "1" opens the past-session
                    // room. Any other status opens nothing but still sets isNeedRefresh. The
                    // status must be non-null.
                    String status=lectureBean.getStatus();
                    userDao.saveOrUpdateContact(lectureBean.getLectureId(),lectureBean.getNickname(),lectureBean.getAvatarHeadImage());
                    // This local Bundle is the one passed to goIntoClassroom. It hides the field
                    // of the same name.
                    Bundle bundle=new Bundle();
                    if(status.equals("0")){
                        goIntoClassroom(this,bundle,lectureBean,intent);
                    }else if(status.equals("1")){
                        ClassRoomChatBasePastActivity.goInto(this,lectureBean);
                    }
                    isNeedRefresh=true;
                    break;

                case 28:            //问答专题
                    // Types 28, 29 and 42 open the same web page with the lecture bean's url, the
                    // title "详情" and sharing on.
                    intent.setClass(this, NeedWebActivity.class);
                    intent.putExtra("url", lectureBean.getUrl());
                    intent.putExtra("title", "详情");
                    intent.putExtra("isShowShare", true);
                    startActivity(intent);
                    break;

                case 29:            //问答问题
                    intent.setClass(this, NeedWebActivity.class);
                    intent.putExtra("url", lectureBean.getUrl());
                    intent.putExtra("title", "详情");
                    intent.putExtra("isShowShare", true);
                    startActivity(intent);
                    break;

                case 30:            //直播
                    // Type 30 opens the live news screen with cmyid "0" and an empty cmyname.
                    intent.putExtra("id", articleId);
                    intent.setClass(this, NewsLiveActivity.class);
                    intent.putExtra("cmyid","0");
                    intent.putExtra("cmyname","");
                    startActivity(intent);
                    break;

                case 31:            //文章
                    intent.putExtra("id", articleId);
                    intent.setClass(this, NewsBrowserActivity.class);
                    startActivity(intent);
                    break;

                case 32://知产先知－法律
                    // Types 32, 33 and 47 open the same detail screen and differ only in the third
                    // argument: "1", "3" and "2".
                    CioForeshowDetailActivity.getIn(this,articleId,"1");
                    break;

                case 33://知产先知－报告
                    CioForeshowDetailActivity.getIn(this,articleId,"3");
                    break;

                case 34:			//投资直播
                    // Unlike type 27, type 34 opens the past-session room whatever the status,
                    // after storing the lecturer as a contact.
                    userDao.saveOrUpdateContact(lectureBean.getLectureId(),lectureBean.getNickname(),lectureBean.getAvatarHeadImage());
                    ClassRoomChatBasePastActivity.goInto(this,lectureBean);
                    isNeedRefresh=true;
                    break;

                case 35:            //小问题

                    intent.setClass(this, QuestionDetailActivity.class);
                    intent.putExtra("questionId", articleId);
                    startActivity(intent);
                    break;

                case 36:            //小问题讨论

                    // Type 36 opens the topic discussion list with the article id as questionId
                    // and isCompany set to false.
                    intent.putExtra("questionId", articleId);
                    intent.putExtra("isCompany", false);
                    intent.setClass(this, TopicDiscussListActivity.class);
                    startActivity(intent);
                    break;

                case 37:            //专家
                    // The article id must be numeric here, because Long.parseLong throws on
                    // anything else.
                    intent.putExtra("id", Long.parseLong(articleId));
                    intent.setClass(this, ExpertDetailActivity.class);
                    startActivity(intent);
                    break;

                case 38:            //产品
                    intent.setClass(this, ProductBrowserActivity.class);
                    intent.putExtra("id", articleId);
                    intent.putExtra("url",lectureBean.getUrl());
                    startActivity(intent);
                    break;

                case 39:            //新产品与服务
                    intent.setClass(this, NewProductBroActivity.class);
                    intent.putExtra("id", articleId);
                    startActivity(intent);
                    break;

                case 40:            //招聘
                    intent.setClass(this, RecruitMainActivity.class);
                    // A logged-in user whose is_cmy is "1" gets the "firm" view. An empty or
                    // different value gets "personal".
                    String isCompany= AppContext.getInstance().getLoginUser().getIs_cmy();
                    if(!StringUtils.isEmpty(isCompany)&&isCompany.equals("1")){
                        intent.putExtra("flag","firm");
                    }else {
                        intent.putExtra("flag","personal");
                    }
                    startActivity(intent);
                    break;

                case 41:            //服务参展案例
                    intent.putExtra("id", articleId);
                    // Type 41 opens the service case screen with cmyid "-1".
                    intent.putExtra("cmyid","-1");
                    intent.setClass(this, NewServicePacje.class);
                    startActivity(intent);

                    break;

                case 42:            //博览会列表
                    intent.setClass(this, NeedWebActivity.class);
                    intent.putExtra("url", lectureBean.getUrl());
                    intent.putExtra("title", "详情");
                    intent.putExtra("isShowShare", true);
                    startActivity(intent);
                    break;

                case 43:            //基地活动视频
                    intent.setClass(this, VideoDetailActivity.class);
                    intent.putExtra("id", articleId);
                    startActivity(intent);
                    break;

                case 44:            //专题
                    intent.putExtra("id", articleId);
                    intent.setClass(this, CourseSpecialActivity.class);
                    startActivity(intent);

                    break;

                case 45:            //投资项目
                    intent.putExtra("project_id", articleId);
                    intent.setClass(this, InvestProDetailActivity.class);
                    startActivity(intent);
                    break;

                case 46:            //标签关键字－

                    // The lecture bean's url comes first and the notice's own url second. If both
                    // are empty, the tap does nothing.
                    if (!TextUtils.isEmpty(lectureBean.getUrl())){
                        intent.setClass(this, NeedWebActivity.class);
                        intent.putExtra("url", lectureBean.getUrl());
                        intent.putExtra("title", "详情");
                        startActivity(intent);
                    }else{
                        if(!TextUtils.isEmpty(bean.getUrl())){
                            intent.setClass(this, NeedWebActivity.class);
                            intent.putExtra("url", bean.getUrl());
                            intent.putExtra("title", "详情");
                            startActivity(intent);
                        }
                    }
                    break;

                case 47://知产先知－案例
                    CioForeshowDetailActivity.getIn(this,articleId,"2");
                    break;

                case 48://活动
                    intent.putExtra("id", articleId);
                    intent.setClass(this, ActivityBrowserActivity.class);
                    startActivity(intent);
                    break;

                case 49://中国行
                    intent.putExtra("id", articleId);
                    intent.setClass(this, ChinaTourMainActivity.class);
                    startActivity(intent);
                    break;
                case 50://我的活动拼单
                    intent.putExtra("id", articleId);
                    intent.setClass(this, MyActivityDNActivity.class);
                    startActivity(intent);
                    break;
                case 51://提示用户更新
                    intent.setClass(this,VersionUpdateActivity.class);
                    startActivity(intent);
                    break;

                case 55:         //组织点赞
                    OrgDynamicDetialActivity.goInto(this,articleId);
                    break;

                case 56:         //组织发布
                    OrgFirmIssueActivity.goInto(this,articleId);
                    break;

                case 57:         //组织点赞评论
                    OrgDynamicDetialActivity.goInto(this,articleId);
                    break;

                case 58:         //组织跟帖评论
                    OrgDynamicDetialActivity.goInto(this,articleId);
                    break;

                // Type 59 without user_info is matched but does nothing.
                case 59:         //组织申请
                    break;

                case 75://组织消息
                    // Reads bean.getInfo() directly, not the lecture bean, so the blank-bean
                    // substitute does not apply and this type needs info. is_org "1" opens the
                    // user's organisation, and any other value opens the empty-organisation
                    // screen.
                    if("1".equals(bean.getInfo().getIs_org())){
                        intent.setClass(this,MyOrgMainActivity.class);
                        startActivity(intent);
                    }else{
                        intent.setClass(this,EmptyOrgActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 76:
                    // Type 76 builds its own intent and copies url, share image, share url,
                    // introduction and title from info.
                    Intent packintent=new Intent(this,DaTiTuiKeActivity.class);
                    packintent.putExtra("url",bean.getInfo().getUrl());
                    packintent.putExtra("share_img",bean.getInfo().getShare_img());
                    packintent.putExtra("share_url",bean.getInfo().getShare_url());
                    packintent.putExtra("desc",bean.getInfo().getIntroduce());
                    packintent.putExtra("title",bean.getInfo().getTitle());
                    startActivity(packintent);
                    break;
            }
        }
    }



    //展览馆消息
    @Override
    public void OnNoticeTypeClick(NoticeBean bean, int position) {
        String type=bean.getNotification_type();

        // Only types 77 to 80 use info; a notice without one does nothing here.
        if(bean.getInfo()==null){
            return;
        }
        // ex_id identifies the exhibition, and status is read as the exhibition flag.
        String exhibitionId=bean.getInfo().getEx_id();
        String exhibitionFlag=bean.getInfo().getStatus();

        String company_id="";
        boolean isRiver = "1".equals(exhibitionFlag);

        if("77".equals(type)
                ||"79".equals(type)
                ||"80".equals(type)
                ||"78".equals(type)){
            // Here company_id comes from info's company_id, unlike OnItemClick, which uses ex_id.
            // A value of "0" opens the exhibition overview, and any other value opens that
            // company's exhibition detail.
            company_id = bean.getInfo().getCompany_id();

            if("0".equals(company_id)){
                ExhibitionActivity.goInto(this,exhibitionId);
            }else {
                ExhibitionDetailActivity.goInto(this,exhibitionId,company_id);
            }
        }
    }

    @Override
    public void OnItemLongClick(final NoticeBean bean, int position) {

        // Nothing is deleted until the user confirms. The negative button only closes the dialog.
        DialogHelp.getConfirmDialog(this, "确定删除此条通知吗？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String noticeType = bean.getNotification_type();
                // The delete request's response is not used. Both callbacks are empty, so the row
                // stays removed even if the server call fails.
                TextHttpResponseHandler handler=new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {

                    }};

                // The row is removed locally before the request is sent. remove returns false if
                // the bean is already gone, and then no redraw happens.
                if(mList.remove(bean)){ mAdapter.notifyDataSetChanged(); }
                // Only friend requests (type "4") send the target user id with the delete. All
                // other types send an empty string. The type must be non-null.
                if (noticeType.equals("4")) { //加好友
                    String targetUserId = bean.getTarget_userid();
                    CyneZoDataApi.deleteUserNotifyInfos(bean.getId(), noticeType, targetUserId, handler);
                }else{
                    CyneZoDataApi.deleteUserNotifyInfos(bean.getId(), noticeType, "", handler);
                }

                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Puts the lecture page id as userId, a chatType of 3 and the serialized lecture bean into the
     * given bundle. It then attaches the bundle to the intent and starts the classroom chat room
     * from the supplied context.
     */
    private void goIntoClassroom(Context context, Bundle bundle,ClassRoomLectureBean bean, Intent intent) {

        bundle.putString("userId", bean.getLecturePageId());
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", bean);
        intent.putExtras(bundle);
        intent.setClass(context, ClassRoomChatRoomActivity.class);
        context.startActivity(intent);
    }

    /**
     * Chooses the screen from the notice's content column: "3" opens the new product page, "5" the
     * question discussion, "4" the lecture discussion, "7" the video detail, and anything else the
     * news comments, with the column passed along. The column must be non-null.
     */
    private void setCommentIntent(NoticeBean bean, Intent intent) {

        if(bean.getColumns().equals("3")){
            intent.setClass(this, NewProductBroActivity.class);
            intent.putExtra("id", bean.getArticle_id());
            startActivity(intent);
        }else if(bean.getColumns().equals("5")){
            intent.setClass(this, QuestionDetailDisCussActivity.class);
            intent.putExtra("questionId", bean.getArticle_id());
            intent.putExtra("columns", "5");
            startActivity(intent);
        }
        else if(bean.getColumns().equals("4")){
            // The current user id comes from storage and falls back to "-1" if none is stored.
            String userId=SpUtils.getString(NoticeActivity.this,SpUtils.USER_RUN_ID,"-1");
            intent.setClass(this, LectureDisscussActivity.class);
            intent.putExtra("id", bean.getArticle_id());
            intent.putExtra("columns", "4");
            intent.putExtra("isLeft",true);
            intent.putExtra("userid",userId);
            startActivity(intent);
        } else if(bean.getColumns().equals("7")){
            intent.setClass(this, VideoDetailActivity.class);
            intent.putExtra("id", bean.getArticle_id());
            startActivity(intent);
        }
        else {
            intent.setClass(this, NewsCommentActivity.class);
            intent.putExtra("id", bean.getArticle_id());
            intent.putExtra("column", bean.getColumns());
            startActivity(intent);
        }
    }

    /**
     * Each branch checks that the result code equals the request code, reads the returned row
     * position and a boolean, and swaps that row's type for the "accepted" or "declined" value.
     * Because OnItemClick dispatches on the type, the row's next tap changes too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==ADD_CODE){
            if(resultCode==ADD_CODE){
                if(data!=null){
                    // add_type true makes the row type "5", which a later tap opens as a chat.
                    // false makes it "6", which OnItemClick has no case for.
                    boolean allowType=data.getBooleanExtra("add_type",false);
                    // A position of -1 means the screen returned no position, so no row is
                    // changed.
                    int position=data.getIntExtra("position",-1);
                    if(position!=-1) {
                        if (allowType) {
                            mList.get(position).setNotification_type("5");
                        } else {
                            mList.get(position).setNotification_type("6");
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }else if(requestCode==ALLOW_JOIN_CODE){
            if(resultCode==ALLOW_JOIN_CODE){
                if(data!=null){
                    // Accepted becomes type "60" and declined becomes "61".
                    boolean allowType=data.getBooleanExtra("allow_type",false);
                    int position=data.getIntExtra("position",-1);
                    if(position!=-1){
                        if(allowType){
                            mList.get(position).setNotification_type("60");
                        }else{
                            mList.get(position).setNotification_type("61");
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }else if(requestCode==INVITE_JOIN_CODE){
            if(resultCode==INVITE_JOIN_CODE) {

                // Accepted becomes type "65" and declined becomes "66".
                boolean allowType = data.getBooleanExtra("allow_type", false);
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    if (allowType) {

                        mList.get(position).setNotification_type("65");
                    } else {
                        mList.get(position).setNotification_type("66");
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else if(requestCode==APPLY_JOIN_CODE){
            if(resultCode==APPLY_JOIN_CODE) {

                // Accepted becomes type "69" and declined becomes "70".
                boolean allowType = data.getBooleanExtra("allow_type", false);
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    if (allowType) {

                        mList.get(position).setNotification_type("69");
                    } else {
                        mList.get(position).setNotification_type("70");
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }


}
