/*
 * Builds JSON request bodies for the app's server endpoints and sends each one through
 * ApiHttpClient_CIO, with one static method per endpoint. Every request method creates a fresh
 * JSONObject, copies its arguments into it under the server's key names, and passes it to
 * ApiHttpClient_CIO.post along with a relative path and the caller's TextHttpResponseHandler. The
 * response is then handled entirely by that handler. The methods share no state beyond the TAG
 * used for one log line, and they need no particular call order. Optional values such as paging
 * cursors are added only when present, and CancelRequest hands a Context to ApiHttpClient_CIO for
 * cancellation.
 */
package com.cynezo.app.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.newui.bean.UserHistoryBean;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Set;

public class CyneZoDataApi {

    /**
     * Read only by the error log in getUserListInfo; every other log call here uses its own
     * literal tag.
     */
    private static String TAG = "CyneZoDataApi";

    //取消当前请求
    public static void CancelRequest(Context context){
        // Cancellation is delegated as a whole: which requests stop for this Context is decided
        // inside ApiHttpClient_CIO, not here.
        ApiHttpClient_CIO.cancelRequest(context);
    }


    //v2/share/get_ask POST 我发布的问题
    public static void AllMyQuestionData(TextHttpResponseHandler handler) {
        // No arguments are put, so the body is an empty JSON object and the endpoint path alone
        // selects what is returned.
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("v2/share/get_ask", params, handler);
    }

    //v2/share/get_ask_fy POST 我发布的问题/参与列表（分页）
    public static void AllMyQuestionDataLoadmore(String select1,String maxId, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        // select1 is forwarded unchanged as type, and the page size is fixed at 10 items per
        // request.
        params.put("type", select1);
        params.put("count", 10);
        // max_id is a paging cursor, and TextUtils.isEmpty treats null and "" alike. For example,
        // maxId "" gives a body with only type and count 10, while "57" also adds max_id "57".
        if(!TextUtils.isEmpty(maxId)){
            params.put("max_id", maxId);
        }
        ApiHttpClient_CIO.post("v2/share/get_ask_fy", params, handler);
    }

    //听课记录
    public static void AddNetschoolTime(String cousreId ,double time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("course_id", cousreId);
        // Only a strictly positive duration is sent. A time of 12.5 adds time 12.5, while 0, any
        // negative value and NaN (every comparison with NaN is false) leave the body with
        // course_id alone.
        if(time > 0){
            params.put("time", time);
        }
        ApiHttpClient_CIO.post("v2/course/index", params, handler);
    }

    //听课记录 (v2/cioclass/course_tj)
    public static void AddNetschoolTime2(String cousreId ,double time, TextHttpResponseHandler handler) {
        // Builds the same body as AddNetschoolTime, including the positive-time rule; only the
        // endpoint path differs.
        JSONObject params = new JSONObject();
        params.put("course_id", cousreId);
        if(time > 0){
            params.put("time", time);
        }
        ApiHttpClient_CIO.post("v2/cioclass/course_tj", params, handler);
    }

    //课程打卡
    public static void AddNetschoolTimeClockIn(String cousreId ,double time, TextHttpResponseHandler handler) {
        // Same body and positive-time rule as the two methods above, posted to a third path.
        JSONObject params = new JSONObject();
        params.put("course_id", cousreId);
        if(time > 0){
            params.put("time", time);
        }
        ApiHttpClient_CIO.post("v2/share/course_tj", params, handler);
    }
    //打卡报名
    public static void ClockInApply(String appName ,String appTelphone, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("name", appName);
        params.put("phone", appTelphone);
        // The course id is fixed to the string "0", so every registration from this method is sent
        // with that value whatever the caller is doing.
        params.put("course_id", "0");
        ApiHttpClient_CIO.post("v2/school/cmy_course_reg", params, handler);
    }

    //v2/share/browse_list POST 浏览记录
    public static void getUserHistoryInfos(String maxIdString, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        // Without a usable cursor the body is an empty object; with one it carries only max_id, so
        // callers page by passing back the last id they received.
        if(!TextUtils.isEmpty(maxIdString)) {
            params.put("max_id", maxIdString);
        }
        // Writes the finished body to the debug log before posting, which lets the exact cursor
        // that was sent be checked.
        Log.d("jojojo",params.toString());
        ApiHttpClient_CIO.post("v2/share/browse_list", params, handler);
    }

    //v2/share/clear_browse POST 删除浏览记录
    public static void deleteUserHistoryInfos(int type,Set<UserHistoryBean> beans, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        // count is always 10 and type is sent as an int, so it serialises as a JSON number rather
        // than a string.
        params.put("count",10);
        params.put("type",type);
        // A null set leaves id_arr out entirely, whereas an empty set still sends an empty array;
        // the two cases reach the server differently.
        if (beans!=null){
            JSONArray array = new JSONArray();
            // A Set rules out equal beans, but two unequal beans that return the same getId()
            // would both add that id. Ids follow the set's own iteration order.
            for(UserHistoryBean bean : beans){
                array.add(bean.getId());
            }
            params.put("id_arr",array);
        }
        ApiHttpClient_CIO.post("v2/share/clear_browse", params, handler);
    }

    //v2/share/record_history POST 增加浏览记录
    public static void addUserHistory(String type, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("data_id",id);
        params.put("type", type);
        ApiHttpClient_CIO.post("v2/share/record_history", params, handler);
    }

    /**notice/del_notice POST 删除系统消息
     *
     * @param noticeId
     * @param type
     * @param original_id 目标用户id
     * @param handler
     */
    public static void deleteUserNotifyInfos(String noticeId,String type,String original_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        // The original_id argument is sent under target_userid, and the notice id under id.
        params.put("target_userid",original_id);
        params.put("id", noticeId);
        params.put("type", type);

        ApiHttpClient_CIO.post("notice/del_notice", params, handler);
    }

    //org/user/user_info POST 获取用户资料
    public static void getUserDataInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("org/user/user_info", params, handler);
    }

    //org/user/tar_user_info POST 获取其他用户简历信息
    public static void getOtherUserDataInfos(String orgId,String userId, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", orgId);
        params.put("user_id", userId);
        // Logs the body, with both ids, before the request is made.
        Log.d("UserDataAcresume",params.toString());
        ApiHttpClient_CIO.post("org/user/tar_user_info", params, handler);
    }

    //org/user/del_user POST 删除群组
    public static void deleteUserGroup(String orgId,String user, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", orgId);
        // Sends a single user value as a string. deletePeople posts to the same path but sends
        // user as a JSON array.
        params.put("user", user);
        ApiHttpClient_CIO.post("org/user/del_user", params, handler);
    }

    //org/user/update_userinfo POST 修改用户资料
    public static void UserModifyInfos(String tel,String gs,String zw,String email,String introduction,String isHiden, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        // Partial update: each field is added only when non-empty. For example, only email "x"
        // yields a body holding email alone, and an empty string can never be used through this
        // method to blank a stored value.
        if (!TextUtils.isEmpty(tel)) {
            params.put("tel", tel);
        }
        if (!TextUtils.isEmpty(zw)) {
            params.put("zw", zw);
        }
        if (!TextUtils.isEmpty(gs)) {
            params.put("gs", gs);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }

        if (!TextUtils.isEmpty(isHiden)){
            params.put("is_hiden",isHiden);
        }
        if (!TextUtils.isEmpty(introduction)){
            params.put("introduction",introduction);
        }
        ApiHttpClient_CIO.post("org/user/update_userinfo", params, handler);
    }

    //org/user/update_userinfo POST 修改用户地区
    public static void UserModifyInfos(String provence,String city, TextHttpResponseHandler handler) {
        // Posts to the same path as the six-field overload, but with location keys only. The
        // provence argument is sent under province, and if both values are empty the body is an
        // empty object.
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(provence)) {
            params.put("province", provence);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        ApiHttpClient_CIO.post("org/user/update_userinfo", params, handler);
    }

    //org/user/org_index POST 获取首页团体信息
    public static void getHomePageInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("org/user/org_index", params, handler);
    }

    //org/user/org_user POST 获取团体成员
    public static void getMemberInfos(String orgId,TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", orgId);
        ApiHttpClient_CIO.post("org/user/org_user", params, handler);
    }

    //org/user/org_users POST 获取可被删除团体成员
    public static void getDeleteMemberInfos(String orgId, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", orgId);
        ApiHttpClient_CIO.post("org/user/org_users", params, handler);
    }

    //org/user/org_friend_list POST 获取可被添加团体成员
    public static void getAddMemberInfos(String orgId, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", orgId);
        // type is fixed to the string "1" for this request.
        params.put("type","1");
        ApiHttpClient_CIO.post("org/user/org_friend_list", params, handler);
    }

    /**
     * org/user/find_org  POST 查看周边的团体或公司
     * @param type
     * @param maxId
     */
    public static void getFindOrgInfos(String type, String maxId, TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("type", type);
        // maxId.isEmpty() is called directly, so maxId must not be null: a null throws
        // NullPointerException before anything is posted. An empty string omits the cursor.
        if (!maxId.isEmpty()){
            params.put("max_id",maxId);
        }
        ApiHttpClient_CIO.post("org/user/find_org",params,handler);
    }

    /** org/user/apply_create_org POST 申请创建群组
     *
     * @param orgName
     * @param name
     * @param phone
     * @param position
     * @param applyReason
     * @param handler
     */
    public static void applyCreateOrg(String orgName,String name,String phone,String position,String applyReason, TextHttpResponseHandler handler ){
        JSONObject params = new JSONObject();
        // All five values are put unconditionally, so null or empty arguments are passed on as
        // they are rather than filtered out as in UserModifyInfos.
        params.put("org_name",orgName);
        params.put("phone",phone);
        params.put("name",name);
        params.put("position",position);
        params.put("apply_reason",applyReason);
        ApiHttpClient_CIO.post("org/user/apply_create_org",params,handler);
    }

    /**
     * org/user/serach_org POST 搜索群组
     * @param orgName
     * @param maxId
     * @param handler
     */
    public static void searchOrgInfos(String orgName,String maxId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("keywords",orgName);
        // Same null rule as getFindOrgInfos: a null maxId throws here, and "" sends keywords only.
        if (!maxId.isEmpty()){
            params.put("max_id", maxId);
        }
        ApiHttpClient_CIO.post("org/user/serach_org",params,handler);
    }

    //org/user/friend_add_org POST 添加成员
    public static void addPeople(String orgId, ArrayList<String> arrayList,TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", orgId);
        JSONArray jsonArray = new JSONArray();
        // arrayList must be non-null. Ids keep their list order, duplicates are kept, and an empty
        // list sends user as an empty array.
        for(String userId : arrayList){
            jsonArray.add(userId);
        }
        params.put("user",jsonArray);
        ApiHttpClient_CIO.post("org/user/friend_add_org", params, handler);
    }

    /** org/user/org_add_user  POST 导入手机号
     *
     * @param orgId
     * @param phone
     * @param handler
     */
    public static void addPeopleFromUser(String orgId, String phone, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", orgId);
        // The phone argument travels under the key telephone.
        params.put("telephone",phone);
        ApiHttpClient_CIO.post("org/user/org_add_user", params, handler);
    }

    //org/user/del_user POST 删除成员
    public static void deletePeople(String orgId, ArrayList<String> arrayList, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", orgId);
        JSONArray jsonArray = new JSONArray();
        // Same array building as addPeople, including the non-null list requirement, but posted to
        // the removal path.
        for(String userId : arrayList){
            jsonArray.add(userId);
        }
        params.put("user",jsonArray);
        ApiHttpClient_CIO.post("org/user/del_user", params, handler);
    }

    /** org/user/apply_join_org POST 申请加入群组
     *
     * @param orgId
     * @param applyReason
     * @param handler
     */
    public static void applyJoinOrg(String orgId,String applyReason,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("org_id",orgId);
        // The reason text is sent under reason, unchanged and without an emptiness check.
        params.put("reason",applyReason);
        ApiHttpClient_CIO.post("org/user/apply_join_org",params,handler);
    }

    /**
     * org/user/apply_user_info POST 查看企业用户资料
     * @param orgId
     * @param userId
     * @param applyReason
     * @param handler
     */
    public static void applyLookUserInfos(String orgId,String userId,String applyReason,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("org_id",orgId);
        params.put("reason",applyReason);
        params.put("user_id",userId);
        ApiHttpClient_CIO.post("org/user/apply_user_info",params,handler);
    }
    /** org/user/agree_apply_look POST 同意查看资料权限
     *
     * @param noticeId
     * @param orgId
     * @param type
     * @param userId
     * @param handler
     */
    public static void agreeApplyLookOrg(String noticeId,String orgId,String type,String userId, TextHttpResponseHandler handler){
        // This method and the two join-approval methods below build the same four-key body
        // (org_id, notice_id, type, target_userid); only the endpoint path tells them apart.
        JSONObject params = new JSONObject();
        params.put("org_id",orgId);
        params.put("notice_id",noticeId);
        params.put("type",type);
        params.put("target_userid",userId);
        ApiHttpClient_CIO.post("org/user/agree_apply_look",params,handler);
    }
    /** org/user/agree_join_org POST 同意加入群组
     *
     * @param noticeId
     * @param orgId
     * @param type
     * @param userId
     * @param handler
     */
    public static void agreeApplyJoinOrg(String noticeId,String orgId,String type,String userId, TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("org_id",orgId);
        params.put("notice_id",noticeId);
        params.put("type",type);
        params.put("target_userid",userId);
        ApiHttpClient_CIO.post("org/user/agree_join_org",params,handler);
    }

    /** org/user/allow_join_org POST 同意团体申请并加入
     *
     * @param noticeId
     * @param orgId
     * @param type
     * @param userId
     * @param handler
     */
    public static void agreeApplyOrg(String noticeId,String orgId,String type,String userId, TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("org_id",orgId);
        params.put("notice_id",noticeId);
        params.put("type",type);
        params.put("target_userid",userId);
        ApiHttpClient_CIO.post("org/user/allow_join_org",params,handler);
    }

    /**
     * org/user/get_is_org POST 创建会话获取hx是否该项目群id
     * @param hxId
     * @param handler
     */
    public static void groupIsOrgRoup(String hxId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        // Only the hx_id value is sent; interpreting the result is left to the handler.
        params.put("hx_id",hxId);
        ApiHttpClient_CIO.post("org/user/get_is_org",params,handler);
    }

    //v2/exhibition/index POST 项目列表
    public static void exhibitionIndex(TextHttpResponseHandler handler) {
        // This no-argument overload posts to v2/exhibition/index, while the String overload below
        // goes to v2/Government/index, so choosing an overload also chooses the endpoint.
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("v2/exhibition/index", params, handler);
    }

    //v2/Government/index POST 会展主页
    public static void exhibitionIndex(String exId, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/index", params, handler);
    }

    //v2/Government/exchange_list POST 获取企业交流
    public static void exhibitionExchangeList(String exId,String liveId,String maxId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        // live_id and ex_id are always sent and max_id only when non-empty. The next two methods
        // use this exact rule and differ only in path.
        params.put("live_id",liveId);

        if (!TextUtils.isEmpty(maxId)){
            params.put("max_id",maxId);
        }
        params.put("ex_id",exId);

        ApiHttpClient_CIO.post("v2/Government/exchange_list",params,handler);
    }

    //v2/Government/zj_exchange_list POST 获取专家交流
    public static void exhibitionExchangeListzj(String exId,String liveId,String maxId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        // Same body as exhibitionExchangeList, posted to the expert list path.
        params.put("live_id",liveId);
        if (!TextUtils.isEmpty(maxId)){
            params.put("max_id",maxId);
        }
        params.put("ex_id",exId);

        ApiHttpClient_CIO.post("v2/Government/zj_exchange_list",params,handler);
    }

    //v2/Government/sroll_exchange_list POST 滚动获取交流
    public static void refreshExhibitionExchangeList(String exId,String liveId,String maxId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        // Same body again, posted to the scrolling refresh path.
        params.put("live_id",liveId);
        if (!TextUtils.isEmpty(maxId)){
            params.put("max_id",maxId);
        }
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/sroll_exchange_list",params,handler);
    }

    //v2/Government/type_list POST 会展分类列表
    public static void exhibitionClassifyList(String exId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/type_list",params,handler);
    }

    //v2/Government/company_ist POST 会展分类下面的项目展商
    public static void exhibitionClassify2List(String exId,String typeId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        // Both type_id and ex_id are needed to pick the exhibitors in one category.
        params.put("type_id",typeId);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/company_ist",params,handler);
    }

    //v2/Government/company_show POST 项目展商详情
    public static void exhibitionDetail(String exId,String companyId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("company_id",companyId);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/company_show",params,handler);
    }

    //v2/Government/add_reply POST 评论回复
    public static void sendReplyComment(String exId,String commentId,String replyMsg,String targetId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        // The target user key here is tar_userid, which is not the target_userid used by the org
        // and notice requests.
        params.put("content",replyMsg);
        params.put("comment_id",commentId);
        params.put("tar_userid",targetId);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/add_reply",params,handler);
    }

    //v2/Government/add_comment POST 发表评论
    public static void sendComment(String exId,String companyId,String comment,String popupId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("content",comment);
        params.put("company_id",companyId);
        // The popupId argument is sent under max_id, unconditionally.
        params.put("max_id",popupId);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/add_comment",params,handler);
    }

    //v2/Government/add_exchange POST 会展意见交流
    public static void sendCommentMeeting(String exId,String liveId,String comment,String popupId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("content",comment);
        // Mirrors sendComment, with live_id in place of company_id.
        params.put("live_id",liveId);
        params.put("max_id",popupId);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/add_exchange",params,handler);
    }

    //v2/Government/comment_page POST 展商评论列表
    public static void getCommentMore(String exId,String companyId,String pageLIndex,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("company_id",companyId);
        // pageLIndex is put as max_id without an emptiness check, unlike the optional cursors
        // above, so a null or empty value is passed through as given.
        params.put("max_id",pageLIndex);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/comment_page",params,handler);
    }

    //v2/Government/apply_card POST 申请交换展商名片
    public static void applyExhibitonCard(String exId,String commentId,String msg,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        // The msg argument is sent as fid and commentId as company_id.
        params.put("fid",msg);
        params.put("company_id",commentId);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/apply_card",params,handler);
    }

    //v2/Government/agree_apply_card POST 同意申请交换展商名片
    public static void agreeExhibitonCard(String exId,String noticeId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("notice_id",noticeId);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/agree_apply_card",params,handler);
    }

    //v2/Government/update_userinfo POST 修改会展我的企业信息
    public static void saveUserCompanyInfo(String exId,String account,String companyName,String occupation,String companyIntroduce,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("nickname",account);
        params.put("email",companyIntroduce);
        params.put("gs",companyName);
        params.put("zy",occupation);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/update_userinfo",params,handler);
    }

    //v2/Government/card_show POST 查看企业信息
    public static void getUserCompanyInfo(String exId,String userId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        // The key is userid with no underscore, unlike the user_id used by the org requests.
        params.put("userid",userId);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/card_show",params,handler);
    }

    //v2/Government/new_exhibitors_list POST 获取企业列表
    public static void getUserListInfo(String exId,boolean needPage,int pageIndex,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        if(!needPage){
            params.put("page",pageIndex);
        }
        params.put("ex_id",exId);
        // Logs the body at error level under TAG before posting.
        Log.e(TAG, "getUserListInfo: "+params.toString() );
        ApiHttpClient_CIO.post("v2/Government/new_exhibitors_list",params,handler);
    }

    //v2/Government/save_down_record POST 记录用户下载行为
    public static void saveDownLoadRecord(String exId,String companyId,String fileId,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        params.put("company_id",companyId);
        params.put("file_id",fileId);
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/save_down_record",params,handler);
    }

    //v2/Government/reply_page POST 评论回复列表
    public static void getApplyCommentMore(String exId,String commentId,String pageLIndex,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        // Paging uses the same unconditional max_id rule as getCommentMore, keyed here by
        // comment_id.
        params.put("max_id",pageLIndex);
        params.put("ex_id",exId);
        params.put("comment_id",commentId);
        ApiHttpClient_CIO.post("v2/Government/reply_page",params,handler);
    }

    //v2/Government/apply_page POST 获取会展申请的联系人或者名片
    public static void getApplyData(String exId,int type,boolean needPage,int pageIndex,TextHttpResponseHandler handler){
        JSONObject params = new JSONObject();
        if(!needPage){
            params.put("page",pageIndex);
        }
        params.put("ex_id",exId);
        // type is an int here and serialises as a JSON number, alongside the optional int page.
        params.put("type",type);
        ApiHttpClient_CIO.post("v2/Government/apply_page",params,handler);
    }

    //v2/Government/send_cv POST 发送简历
    public static void sendResume(String exId,String exhibitionId,String commondId,TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("ex_id",exId);
        // exhibitionId is sent as company_id and commondId as recruit_id.
        params.put("company_id",exhibitionId);
        params.put("recruit_id",commondId);
        ApiHttpClient_CIO.post("v2/Government/send_cv",params,handler);
    }

    //v2/Government/my_cv_show POST 我的简历文件
    public static void myResumeDetail(String exId,TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("ex_id",exId);
        ApiHttpClient_CIO.post("v2/Government/my_cv_show",params,handler);
    }

    //v2/Government/update_cv POST 更新我的简历文件
    public static void uploadResumeFile(String exId,String fileName,String url,String fileSize,TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("ex_id",exId);
        // The file size is sent as the caller's string, not converted to a number.
        params.put("file_size",fileSize);
        params.put("file_url",url);
        params.put("file_name",fileName);
        ApiHttpClient_CIO.post("v2/Government/update_cv",params,handler);
    }

    /**
     * v2/Government/wq_ex_list POST 往期活动
     * @param orgId
     * @param page
     * @param handler
     */
    public static void getPastExhibitionList(String orgId,int page,TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        // The orgId argument is sent under ex_id, and page as a JSON number.
        params.put("ex_id",orgId);
        params.put("page",page);
        ApiHttpClient_CIO.post("v2/Government/wq_ex_list",params,handler);
    }
}
