/*
 * Every method here is fire-and-forget: it returns nothing, and leaves headers, base URL and
 * request locking to ApiHttpClient_CIO. Each builds a fresh body, except the three list-info
 * methods, which post the caller's own object. A value keeps its Java type in the JSON, so String
 * ids go as JSON strings, int, long and Integer values as numbers, and lists, arrays and beans as
 * arrays and objects. Optional values are skipped either by a null check or by TextUtils.isEmpty,
 * and the two differ: an empty string passes a null check and is sent as "".
 */
package com.cynezo.app.api.remote;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.myschool.questionnaire.utils.QuestionBean;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Static request builders for the app's HTTP API. Each method fills a fastjson JSONObject body from
 * its arguments and posts it through ApiHttpClient_CIO to its own path; the answer reaches the
 * caller only through the given handler. Paging cursors are sent only when they hold text (and,
 * where the caller passes is_refresh, only when loading more), with a page size of 10.
 */
public class CyneZoApi {

    /**
     * Sends an empty JSON object, so the request carries nothing beyond the user id, content type
     * and language headers that ApiHttpClient_CIO adds to every post.
     */
    public static void ActivityChinaRun(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("info/info/activity_china_run", params, handler);
    }

    /**
     * The id goes as a JSON string. A null id is still put, as a null value, which fastjson's
     * default serialization leaves out, so the body would be {}.
     */
    public static void ActivityDetailInfos(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("info/info/activity_detail_infos", params, handler);
    }

    /**
     * Empty body to activity_infos; the result arrives only on the handler's callbacks.
     */
    public static void ActivityInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("info/info/activity_infos", params, handler);
    }

    /**
     * Takes any AsyncHttpResponseHandler rather than a text one. With max_id "42" the body is
     * {"parentid":...,"max_id":"42","count":10}; with null or "" the max_id key is left out and
     * only parentid and count go.
     */
    public static void ActivityMoreInfos(String parentid, String max_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("parentid", parentid);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("info/info/activity_more_infos", params, handler);
    }

    /**
     * All seven fields are put unconditionally, in argument order, with no null or empty check, so
     * any null becomes a null value in the map.
     */
    public static void add_dynamic_share(String share_type, String orgid, String content, String data_id, String icon, String title, String file_url, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("share_type", share_type);
        params.put("orgid", orgid);
        params.put("content", content);
        params.put("data_id", data_id);
        params.put("icon", icon);
        params.put("title", title);
        params.put("file_url", file_url);
        ApiHttpClient_CIO.post("org/dynamic/add_dynamic_share", params, handler);
    }

    /**
     * start_time and end_time are passed through as the caller's strings; nothing here parses them
     * or checks that start comes before end.
     */
    public static void addbwllist(String id, String content, String start_time, String end_time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("content", content);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        ApiHttpClient_CIO.post("v2/calendar/addbwllist", params, handler);
    }

    /**
     * Sends the url string under the url key and nothing else.
     */
    public static void addClassRoomInfo(String url, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("url", url);
        ApiHttpClient_CIO.post("school/school/add_class_room_info", params, handler);
    }

    /**
     * comment_id, target_user_id and score are optional by null check only, so an empty string
     * still goes out as "". columns is a primitive int and is always present, 0 included.
     */
    public static void addCommont(String question_id, String content, String comment_id, String target_user_id, int columns, String score, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        params.put("content", content);
        if (comment_id != null) {
            params.put("comment_id", comment_id);
        }
        if (target_user_id != null) {
            params.put("target_user_id", target_user_id);
        }
        params.put("columns", columns);
        if (score != null) {
            params.put("score", score);
        }
        ApiHttpClient_CIO.post("question/question/add_commont", params, handler);
    }

    /**
     * Same keys as addCommont but keyed by article_id and with no null checks, so every key is put
     * even when its value is null.
     */
    public static void addCommont2(String article_id, String content, String comment_id, String target_user_id, int columns, String score, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("article_id", article_id);
        params.put("content", content);
        params.put("comment_id", comment_id);
        params.put("target_user_id", target_user_id);
        params.put("columns", columns);
        params.put("score", score);
        ApiHttpClient_CIO.post("question/question/add_commont2", params, handler);
    }

    /**
     * Like addCommont with a leading contract_id, except that score is put without a null check
     * while comment_id and target_user_id are still skipped when null.
     */
    public static void addCommontCompany(String contract_id, String question_id, String content, String comment_id, String target_user_id, int columns, String score, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("question_id", question_id);
        params.put("content", content);
        if (comment_id != null) {
            params.put("comment_id", comment_id);
        }
        if (target_user_id != null) {
            params.put("target_user_id", target_user_id);
        }
        params.put("columns", columns);
        params.put("score", score);
        ApiHttpClient_CIO.post("question/question/add_commont_company", params, handler);
    }

    /**
     * score is a String, so a score of five goes as the JSON string "5", not as the number 5.
     */
    public static void addCourse(String course_id, String content, String score, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("course_id", course_id);
        params.put("content", content);
        params.put("score", score);
        ApiHttpClient_CIO.post("course/course/add_course", params, handler);
    }

    /**
     * Same three keys and types as addCourse, posted to add_course2 instead.
     */
    public static void addCourse2(String course_id, String content, String score, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("course_id", course_id);
        params.put("content", content);
        params.put("score", score);
        ApiHttpClient_CIO.post("course/course/add_course2", params, handler);
    }

    /**
     * img_url becomes a JSON array, e.g. ["a.jpg","b.jpg"]. A null list leaves the key out
     * entirely, while an empty list is sent as [].
     */
    public static void addDynamic(String org_id, String type, String content, List<String> img_url, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", org_id);
        params.put("type", type);
        params.put("content", content);
        if (img_url != null) {
            params.put("img_url", img_url);
        }
        ApiHttpClient_CIO.post("org/dynamic/add_dynamic", params, handler);
    }

    /**
     * Extends addDynamic's body with file_id and file_url, which are put even when null; img_url
     * keeps the same null skip.
     */
    public static void addDynamicFile(String org_id, String type, String content, List<String> img_url, String file_id, String file_url, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", org_id);
        params.put("type", type);
        params.put("content", content);
        if (img_url != null) {
            params.put("img_url", img_url);
        }
        params.put("file_id", file_id);
        params.put("file_url", file_url);
        ApiHttpClient_CIO.post("org/dynamic/add_dynamic_file", params, handler);
    }

    /**
     * Posts question_id, content and score as strings to the recruit module; none of the three is
     * optional.
     */
    public static void AddEnterprise(String question_id, String content, String score, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        params.put("content", content);
        params.put("score", score);
        ApiHttpClient_CIO.post("recruit/recruit/add_enterprise", params, handler);
    }

    /**
     * userid is a primitive int here and goes as a JSON number, while reason goes as a string.
     */
    public static void addFriendNew(String reason, int userid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("reason", reason);
        params.put("userid", userid);
        ApiHttpClient_CIO.post("groupchat/group/add_friend_new", params, handler);
    }

    /**
     * newmembers is a String array and is serialized as a JSON array of strings; a null array is
     * put as a null value.
     */
    public static void addFrientsGroup(String group_id, String[] newmembers, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("group_id", group_id);
        params.put("newmembers", newmembers);
        ApiHttpClient_CIO.post("groupchat/group/add_frients_group", params, handler);
    }

    /**
     * The ArrayList of user ids becomes a JSON array under selected_user_id, with the list's order
     * kept.
     */
    public static void addGroupPen(String group_id, ArrayList<String> selected_user_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("group_id", group_id);
        params.put("selected_user_id", selected_user_id);
        ApiHttpClient_CIO.post("groupchat/group/add_group_pen", params, handler);
    }

    /**
     * comment_id and target_user_id are dropped only when null; column here is a String, unlike
     * the int columns of addCommont.
     */
    public static void addNewsComment(String news_id, String content, String comment_id, String target_user_id, String column, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("news_id", news_id);
        params.put("content", content);
        if (comment_id != null) {
            params.put("comment_id", comment_id);
        }
        if (target_user_id != null) {
            params.put("target_user_id", target_user_id);
        }
        params.put("column", column);
        ApiHttpClient_CIO.post("news/news/add_news_comment", params, handler);
    }

    /**
     * chid becomes a JSON array and is left out when null; cmyid and phone are always put.
     */
    public static void AddPersonnel(String cmyid, String phone, ArrayList<String> chid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        params.put("phone", phone);
        if (chid != null) {
            params.put("chid", chid);
        }
        ApiHttpClient_CIO.post("enterprise/company/add_personnel", params, handler);
    }

    /**
     * Empty body; the only value identifying the user on this request is the user id header
     * ApiHttpClient_CIO adds.
     */
    public static void addPoint(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/point/add_point", params, handler);
    }

    /**
     * Differs from addPoint only in the path, add_points; the body is empty here as well.
     */
    public static void AddPoints(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/point/add_points", params, handler);
    }

    /**
     * number is a list sent as a JSON array; money and time stay strings exactly as the caller
     * passes them.
     */
    public static void addService(String cmyid, String id, String name, String time, String money, String firm, List<String> number, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        params.put("id", id);
        params.put("name", name);
        params.put("time", time);
        params.put("money", money);
        params.put("firm", firm);
        params.put("number", number);
        ApiHttpClient_CIO.post("enterprise/company/add_service", params, handler);
    }

    /**
     * Empty body to the recruit module's all_city_infos path.
     */
    public static void AllCityInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("recruit/recruit/all_city_infos", params, handler);
    }

    /**
     * id is always sent; max_id goes only when it has text, so the first request sends
     * {"id":...,"count":10}.
     */
    public static void AllUserInfos(String id, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/all_user_infos", params, handler);
    }

    /**
     * All three fields go unconditionally; a null image_url becomes a null value in the map.
     */
    public static void Alterlist(String cmyid, String name, String image_url, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        params.put("name", name);
        params.put("image_url", image_url);
        ApiHttpClient_CIO.post("enterprise/company/alterlist", params, handler);
    }

    /**
     * id and answer_id are boxed Integers, so a null passes into the body as null instead of
     * failing on unboxing; record_time is a primitive int and always present.
     */
    public static void answerQuestion(Integer id, Integer answer_id, String record_url, int record_time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("answer_id", answer_id);
        params.put("record_url", record_url);
        params.put("record_time", record_time);
        ApiHttpClient_CIO.post("question/question/answer_question", params, handler);
    }

    /**
     * answerQuestion's body plus contract_id as a string, posted to answer_question_com.
     */
    public static void answerQuestionCom(Integer id, Integer answer_id, String record_url, int record_time, String contract_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("answer_id", answer_id);
        params.put("record_url", record_url);
        params.put("record_time", record_time);
        params.put("contract_id", contract_id);
        ApiHttpClient_CIO.post("question/question/answer_question_com", params, handler);
    }

    /**
     * id and cmy_id, both put unconditionally as strings.
     */
    public static void answerShow(String id, String cmy_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        ApiHttpClient_CIO.post("question/question/answer_show", params, handler);
    }

    /**
     * fastjson serializes the Expert bean from its getters into a nested object under expert; the
     * two lists become JSON arrays and type goes as a string.
     */
    public static void applyCIO_My(ArrayList<String> img_url, ArrayList<String> img_key, Expert expert, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("img_url", img_url);
        params.put("img_key", img_key);
        params.put("expert", expert);
        params.put("type", type);
        ApiHttpClient_CIO.post("user/expert/apply_cio_my", params, handler);
    }

    /**
     * Sends only the Expert bean, nested under the expert key.
     */
    public static void applyExpert_My(Expert expert, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("expert", expert);
        ApiHttpClient_CIO.post("user/expert/apply_expert_my", params, handler);
    }

    /**
     * Builds exactly the body of applyCIO_My but posts it to apply_expert_new.
     */
    public static void applyExpert_New(ArrayList<String> img_url, ArrayList<String> img_key, Expert expert, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("img_url", img_url);
        params.put("img_key", img_key);
        params.put("expert", expert);
        params.put("type", type);
        ApiHttpClient_CIO.post("user/expert/apply_expert_new", params, handler);
    }

    /**
     * applyExpert_New's body without the type key, posted to apply_expert_teacher.
     */
    public static void applyExpert_Teacher(ArrayList<String> img_url, ArrayList<String> img_key, Expert expert, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("img_url", img_url);
        params.put("img_key", img_key);
        params.put("expert", expert);
        ApiHttpClient_CIO.post("user/expert/apply_expert_teacher", params, handler);
    }

    /**
     * Seven string fields, none optional; email and address are sent as typed, with no format
     * check here.
     */
    public static void applyForFirm(String logo, String name, String type_id, String title, String address, String email, String des, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("logo", logo);
        params.put("name", name);
        params.put("type_id", type_id);
        params.put("title", title);
        params.put("address", address);
        params.put("email", email);
        params.put("des", des);
        ApiHttpClient_CIO.post("recruit/recruit/apply_for_firm", params, handler);
    }

    /**
     * Body {} to invest/project/apply_invest; the method takes no request arguments.
     */
    public static void applyInvest(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("invest/project/apply_invest", params, handler);
    }

    /**
     * time is sent as the caller's string, unparsed.
     */
    public static void applyLecture(String title, String time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("title", title);
        params.put("time", time);
        ApiHttpClient_CIO.post("lecture/lecture/apply_lecture", params, handler);
    }

    /**
     * Posts the single id string to apply_service_mess.
     */
    public static void ApplyServiceMess(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("enterprise/company/apply_service_mess", params, handler);
    }

    /**
     * Four string fields, all put unconditionally, to newcont/apply_supplier_my.
     */
    public static void applySupplier_My(String uname, String gs, String zy, String intro, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("uname", uname);
        params.put("gs", gs);
        params.put("zy", zy);
        params.put("intro", intro);
        ApiHttpClient_CIO.post("newcont/apply_supplier_my", params, handler);
    }

    /**
     * points_int is a long, so it is written as a JSON number without narrowing to int; expert_id
     * is a boxed Integer and may be null.
     */
    public static void askQuestion(String question, long points_int, Integer expert_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question", question);
        params.put("points_int", points_int);
        params.put("expert_id", expert_id);
        ApiHttpClient_CIO.post("question/question/ask_question", params, handler);
    }

    /**
     * askQuestion's body plus lecture_id as a string, posted to ask_question_new.
     */
    public static void askQuestionNew(String question, long points_int, Integer expert_id, String lecture_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question", question);
        params.put("points_int", points_int);
        params.put("expert_id", expert_id);
        params.put("lecture_id", lecture_id);
        ApiHttpClient_CIO.post("question/question/ask_question_new", params, handler);
    }

    /**
     * Three string keys, catid, class_type and type, all put unconditionally.
     */
    public static void binding_course_topics_collection(String catid, String class_type, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("catid", catid);
        params.put("class_type", class_type);
        params.put("type", type);
        ApiHttpClient_CIO.post("binding/course_topics/collection", params, handler);
    }

    /**
     * The cursor here is add_time rather than an id: add_time "1700" gives
     * {"add_time":"1700","count":10}, while null or "" gives just {"count":10}.
     */
    public static void binding_course_topics_collection_list(String add_time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(add_time)) {
            params.put("add_time", add_time);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("binding/course_topics/collection_list", params, handler);
    }

    /**
     * Same add_time paging as binding_course_topics_collection_list, posted to tutor_list.
     */
    public static void binding_course_topics_tutor_list(String add_time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(add_time)) {
            params.put("add_time", add_time);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("binding/course_topics/tutor_list", params, handler);
    }

    /**
     * type is always sent; page goes only with text, so page "2" gives
     * {"type":...,"page":"2","count":10}.
     */
    public static void binding_course_topics_user_pay_list(String type, String page, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("binding/course_topics/user_pay_list", params, handler);
    }

    /**
     * news_id is the whole body.
     */
    public static void bookmarklive(String news_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("news_id", news_id);
        ApiHttpClient_CIO.post("news/news/bookmarklive", params, handler);
    }

    /**
     * Same body as bookmarklive, posted to bookmarklive_del.
     */
    public static void bookmarkliveDel(String news_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("news_id", news_id);
        ApiHttpClient_CIO.post("news/news/bookmarklive_del", params, handler);
    }

    /**
     * news_id is the whole body, posted to bookmark_news.
     */
    public static void bookmarkNews(String news_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("news_id", news_id);
        ApiHttpClient_CIO.post("news/news/bookmark_news", params, handler);
    }

    /**
     * Same body as bookmarkNews, posted to bookmark_news_del.
     */
    public static void bookmarkNewsDel(String news_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("news_id", news_id);
        ApiHttpClient_CIO.post("news/news/bookmark_news_del", params, handler);
    }

    /**
     * Body {} to v2/calendar/bwllist.
     */
    public static void bwllist(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("v2/calendar/bwllist", params, handler);
    }

    /**
     * Adds a date string to the body and uses the bwllist2 path instead of bwllist.
     */
    public static void bwllist2(String date, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("date", date);
        ApiHttpClient_CIO.post("v2/calendar/bwllist2", params, handler);
    }

    /**
     * id only, posted to course/course/cancel_collect_infos.
     */
    public static void CancelCollectInfos(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("course/course/cancel_collect_infos", params, handler);
    }

    /**
     * Sends question_id, the same key collectQuestionDetail sends to its own path.
     */
    public static void cancelCollectQuestionDetail(String question_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        ApiHttpClient_CIO.post("course/course/cancel_collect_question_detail", params, handler);
    }

    /**
     * ciogroup_id is the whole body.
     */
    public static void cancelGroup(String ciogroup_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("ciogroup_id", ciogroup_id);
        ApiHttpClient_CIO.post("groupchat/group/cancel_group", params, handler);
    }

    /**
     * num and name, both as strings, to enterprise/file/change_filename.
     */
    public static void ChangeFilename(String num, String name, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("num", num);
        params.put("name", name);
        ApiHttpClient_CIO.post("enterprise/file/change_filename", params, handler);
    }

    /**
     * ids becomes a JSON array alongside the string keys contract_id, id and type.
     */
    public static void CheckBtnOne(String contract_id, String id, String type, ArrayList<String> ids, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("id", id);
        params.put("type", type);
        params.put("ids", ids);
        ApiHttpClient_CIO.post("school/school/check_btn_one", params, handler);
    }

    /**
     * CheckBtnOne's body plus share_type, posted to check_btn_share.
     */
    public static void CheckBtnShare(String contract_id, String id, String type, String share_type, ArrayList<String> ids, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("id", id);
        params.put("type", type);
        params.put("share_type", share_type);
        params.put("ids", ids);
        ApiHttpClient_CIO.post("school/school/check_btn_share", params, handler);
    }

    /**
     * Same body shape as CheckBtnOne, posted to check_btn_tow.
     */
    public static void CheckBtnTow(String contract_id, String id, String type, ArrayList<String> ids, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("id", id);
        params.put("type", type);
        params.put("ids", ids);
        ApiHttpClient_CIO.post("school/school/check_btn_tow", params, handler);
    }

    /**
     * Six string keys, all unconditional; a null for any of them becomes a null value in the map.
     */
    public static void CheckDyamic(String class_id, String cmy_id, String contract_id, String id, String type, String userid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("class_id", class_id);
        params.put("cmy_id", cmy_id);
        params.put("contract_id", contract_id);
        params.put("id", id);
        params.put("type", type);
        params.put("userid", userid);
        ApiHttpClient_CIO.post("school/school/check_dyamic", params, handler);
    }

    /**
     * Body {} to info/info/china_list.
     */
    public static void ChinaList(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("info/info/china_list", params, handler);
    }

    /**
     * id only, posted to china_tour_main.
     */
    public static void ChinaTourMain(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("info/info/china_tour_main", params, handler);
    }

    /**
     * Same body as ChinaTourMain; only the path, china_tour_mains, differs.
     */
    public static void ChinaTourMains(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("info/info/china_tour_mains", params, handler);
    }

    /**
     * Sends cmyid to class_list; classlist below takes no argument and posts to a different path.
     */
    public static void ClassList(String cmyid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        ApiHttpClient_CIO.post("school/school/class_list", params, handler);
    }

    /**
     * Body {} to school/school/classlist.
     */
    public static void classlist(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("school/school/classlist", params, handler);
    }

    /**
     * cmyid is the whole body.
     */
    public static void ClassMemberList(String cmyid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        ApiHttpClient_CIO.post("school/school/class_member_list", params, handler);
    }

    /**
     * Empty body to class_room_info.
     */
    public static void ClassRoomInfo(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("school/school/class_room_info", params, handler);
    }

    /**
     * Empty body to class_room_infos.
     */
    public static void ClassRoomInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("school/school/class_room_infos", params, handler);
    }

    /**
     * keyword is sent as given; an empty keyword is not filtered out and goes as "".
     */
    public static void classRoomSearch(String keyword, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("keyword", keyword);
        ApiHttpClient_CIO.post("school/school/class_room_search", params, handler);
    }

    /**
     * id is a primitive int and always appears as a JSON number.
     */
    public static void closeExpertDiscuss(int id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("user/expert/close_expert_discuss", params, handler);
    }

    /**
     * Same int-id body as closeExpertDiscuss, posted to close_expert_speech.
     */
    public static void closeExpertSpeech(int id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("user/expert/close_expert_speech", params, handler);
    }

    /**
     * The int max_id goes whenever is_refresh is false, even when it is 0, since an int has no
     * empty state; with is_refresh true the body is just {"count":10}.
     */
    public static void collDemandList(boolean is_refresh, int max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("newcont/coll_demand_list", params, handler);
    }

    /**
     * discuss_id is the whole body.
     */
    public static void CollectAdd(String discuss_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("discuss_id", discuss_id);
        ApiHttpClient_CIO.post("course/course/collect_add", params, handler);
    }

    /**
     * Body {} to collect_countlist.
     */
    public static void collectCountlist(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("course/course/collect_countlist", params, handler);
    }

    /**
     * course_id only, posted to collect_infoc.
     */
    public static void CollectInfoc(String course_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("course_id", course_id);
        ApiHttpClient_CIO.post("course/course/collect_infoc", params, handler);
    }

    /**
     * id only, posted to collect_infos; CancelCollectInfos sends the same key to its own path.
     */
    public static void CollectInfos(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("course/course/collect_infos", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void Collectionlist(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("course/course/collectionlist", params, handler);
    }

    /**
     * Empty body to course/course/collect_list.
     */
    public static void CollectList(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("course/course/collect_list", params, handler);
    }

    /**
     * article_id is the whole body.
     */
    public static void CollectLists(String article_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("article_id", article_id);
        ApiHttpClient_CIO.post("course/course/collect_lists", params, handler);
    }

    /**
     * question_id only, posted to collect_question_detail.
     */
    public static void collectQuestionDetail(String question_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        ApiHttpClient_CIO.post("course/course/collect_question_detail", params, handler);
    }

    /**
     * id only, posted to collect_remove.
     */
    public static void CollectRemove(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("course/course/collect_remove", params, handler);
    }

    /**
     * course_id is the whole body.
     */
    public static void CollectShop(String course_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("course_id", course_id);
        ApiHttpClient_CIO.post("course/course/collect_shop", params, handler);
    }

    /**
     * Same body as CollectShop, posted to collect_shops.
     */
    public static void CollectShops(String course_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("course_id", course_id);
        ApiHttpClient_CIO.post("course/course/collect_shops", params, handler);
    }

    /**
     * course_id is always sent; page only with text, and count is fixed at 10.
     */
    public static void CommentPage(String course_id, String page, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("course_id", course_id);
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/comment_page", params, handler);
    }

    /**
     * Shaped like CommentPage but pages by last_id and posts to the course module.
     */
    public static void CommentPageKetang(String course_id, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("course_id", course_id);
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("course/course/comment_page_ketang", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void CompanyDetailInfos(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("enterprise/company/company_detail_infos", params, handler);
    }

    /**
     * page goes only when loading more and it has text, so is_refresh true and page "" both give
     * {"count":10}.
     */
    public static void CompanyRecInfos(boolean is_refresh, String page, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("recruit/recruit/company_rec_infos", params, handler);
    }

    /**
     * result only; the two-argument overload adds type on the same path.
     */
    public static void companyUpLoad(String result, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("result", result);
        ApiHttpClient_CIO.post("enterprise/company/company_up_load", params, handler);
    }

    /**
     * type and result, posted to the same path as the one-argument overload.
     */
    public static void companyUpLoad(String type, String result, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("result", result);
        ApiHttpClient_CIO.post("enterprise/company/company_up_load", params, handler);
    }

    /**
     * Six strings; file_size is a string too, so a size of 2048 is sent as "2048".
     */
    public static void CompanyUpLoadFile(String cmy_id, String class_id, String file_url, String file_name, String file_size, String tag, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmy_id", cmy_id);
        params.put("class_id", class_id);
        params.put("file_url", file_url);
        params.put("file_name", file_name);
        params.put("file_size", file_size);
        params.put("tag", tag);
        ApiHttpClient_CIO.post("enterprise/file/company_up_load_file", params, handler);
    }

    /**
     * order_id is the whole body.
     */
    public static void CourseInfoc(String order_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("order_id", order_id);
        ApiHttpClient_CIO.post("course/course/course_infoc", params, handler);
    }

    /**
     * disc_content and id; the overload below posts a different key set to the same path.
     */
    public static void CreateDiscuss(String disc_content, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("disc_content", disc_content);
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/create_discuss", params, handler);
    }

    /**
     * checkbox becomes a JSON array and type, title and id go as strings; create_discuss thus
     * receives one of two body shapes depending on the overload called.
     */
    public static void CreateDiscuss(ArrayList<String> checkbox, String type, String title, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("checkbox", checkbox);
        params.put("type", type);
        params.put("title", title);
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/create_discuss", params, handler);
    }

    /**
     * point is a string here, not a number; all four keys are unconditional.
     */
    public static void createExpertSpeech(String title, String id, String point, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("title", title);
        params.put("id", id);
        params.put("point", point);
        params.put("type", type);
        ApiHttpClient_CIO.post("user/expert/create_expert_speech", params, handler);
    }

    /**
     * checkbox becomes a JSON array next to contract_id and question.
     */
    public static void CreateGroup(String contract_id, ArrayList<String> checkbox, String question, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("checkbox", checkbox);
        params.put("question", question);
        ApiHttpClient_CIO.post("groupchat/group/create_group", params, handler);
    }

    /**
     * title and contract_id as strings, checkbox as an array, to discuss/discuss/create_interview.
     */
    public static void CreateInterview(String title, String contract_id, ArrayList<String> checkbox, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("title", title);
        params.put("contract_id", contract_id);
        params.put("checkbox", checkbox);
        ApiHttpClient_CIO.post("discuss/discuss/create_interview", params, handler);
    }

    /**
     * CreateGroup's keys plus type, posted to create_lecture.
     */
    public static void CreateLecture(String contract_id, ArrayList<String> checkbox, String question, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("checkbox", checkbox);
        params.put("question", question);
        params.put("type", type);
        ApiHttpClient_CIO.post("lecture/lecture/create_lecture", params, handler);
    }

    /**
     * Its name differs from CreateLecture only in case; it sends title, lecturer_id and ppt to
     * create_lecture2.
     */
    public static void createLecture(String title, String lecturer_id, String ppt, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("title", title);
        params.put("lecturer_id", lecturer_id);
        params.put("ppt", ppt);
        ApiHttpClient_CIO.post("lecture/lecture/create_lecture2", params, handler);
    }

    /**
     * id here is a list and goes as a JSON array; content, real_time and class_x go as strings.
     */
    public static void createLectureCompany(String content, String real_time, String class_x, ArrayList<String> id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("content", content);
        params.put("real_time", real_time);
        params.put("class_x", class_x);
        params.put("id", id);
        ApiHttpClient_CIO.post("lecture/lecture/create_lecture_company", params, handler);
    }

    /**
     * list becomes a JSON array; title and data_type are strings.
     */
    public static void createLectureNowCompany(String title, String data_type, ArrayList<String> list, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("title", title);
        params.put("data_type", data_type);
        params.put("list", list);
        ApiHttpClient_CIO.post("lecture/lecture/create_lecture_now_company", params, handler);
    }

    /**
     * cmy_id and contract_id, posted to v2/share/createlist.
     */
    public static void Createlist(String cmy_id, String contract_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmy_id", cmy_id);
        params.put("contract_id", contract_id);
        ApiHttpClient_CIO.post("v2/share/createlist", params, handler);
    }

    /**
     * id and title, posted to create_open_dis.
     */
    public static void CreateOpenDis(String id, String title, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("title", title);
        ApiHttpClient_CIO.post("v2/share/create_open_dis", params, handler);
    }

    /**
     * Nine keys; field_ids becomes a JSON array and the rest, stage_id included, are strings, all
     * put unconditionally.
     */
    public static void CreateProject(String id, String image_url, String name, String introduce, String stage_id, String postions, String recruit_city, String city, ArrayList<String> field_ids, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("image_url", image_url);
        params.put("name", name);
        params.put("introduce", introduce);
        params.put("stage_id", stage_id);
        params.put("postions", postions);
        params.put("recruit_city", recruit_city);
        params.put("city", city);
        params.put("field_ids", field_ids);
        ApiHttpClient_CIO.post("invest/project/create_project", params, handler);
    }

    /**
     * checkbox and objects both become arrays in the order the caller built them; contract_id,
     * question and type are strings.
     */
    public static void CreateQuzi(String contract_id, String question, String type, ArrayList<String> checkbox, ArrayList<String> objects, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("question", question);
        params.put("type", type);
        params.put("checkbox", checkbox);
        params.put("objects", objects);
        ApiHttpClient_CIO.post("question/question/create_quzi", params, handler);
    }

    /**
     * The body key is org_comment_id, while the path ends in del_comment.
     */
    public static void del_org_comment(String org_comment_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_comment_id", org_comment_id);
        ApiHttpClient_CIO.post("org/dynamic/del_comment", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void delbwllist(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("v2/calendar/delbwllist", params, handler);
    }

    /**
     * userid and cmyid as strings, posted to delect_personne.
     */
    public static void DelectPersonne(String userid, String cmyid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        params.put("cmyid", cmyid);
        ApiHttpClient_CIO.post("groupchat/group/delect_personne", params, handler);
    }

    /**
     * id only, posted to invest/project/delete_bp.
     */
    public static void DeleteBP(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("invest/project/delete_bp", params, handler);
    }

    /**
     * id and type, both strings.
     */
    public static void DeleteDisscuss(String id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("type", type);
        ApiHttpClient_CIO.post("discuss/discuss/delete_disscuss", params, handler);
    }

    /**
     * id only, posted to enterprise/file/delete_file.
     */
    public static void DeleteFile(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("enterprise/file/delete_file", params, handler);
    }

    /**
     * id and file_name, both put unconditionally.
     */
    public static void DeleteFilename(String id, String file_name, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("file_name", file_name);
        ApiHttpClient_CIO.post("enterprise/file/delete_filename", params, handler);
    }

    /**
     * userids, a String array, goes as a JSON array beside group_id.
     */
    public static void deleteGroup(String group_id, String[] userids, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("group_id", group_id);
        params.put("userids", userids);
        ApiHttpClient_CIO.post("groupchat/group/delete_group", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void DeleteInviteInfos(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/delete_invite_infos", params, handler);
    }

    /**
     * Same body as DeleteInviteInfos, posted to delete_invite_infos_com.
     */
    public static void DeleteInviteInfosCom(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/delete_invite_infos_com", params, handler);
    }

    /**
     * id only, posted to delete_lccompany.
     */
    public static void DeleteLCCompany(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("enterprise/company/delete_lccompany", params, handler);
    }

    /**
     * The key is del_id, not id.
     */
    public static void DeleteNeed(String del_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("del_id", del_id);
        ApiHttpClient_CIO.post("newcont/delete_need", params, handler);
    }

    /**
     * notice_id only; DeleteNotifyOther adds type on another path.
     */
    public static void DeleteNotify(String notice_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("notice_id", notice_id);
        ApiHttpClient_CIO.post("enterprise/company/delete_notify", params, handler);
    }

    /**
     * notice_id and type, posted to delete_notify_other.
     */
    public static void DeleteNotifyOther(String notice_id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("notice_id", notice_id);
        params.put("type", type);
        ApiHttpClient_CIO.post("enterprise/company/delete_notify_other", params, handler);
    }

    /**
     * userid is a long here and goes as a JSON number.
     */
    public static void delFriend(long userid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        ApiHttpClient_CIO.post("groupchat/group/del_friend", params, handler);
    }

    /**
     * Same body shape as deleteGroup, posted to del_frients_group.
     */
    public static void delFrientsGroup(String group_id, String[] userids, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("group_id", group_id);
        params.put("userids", userids);
        ApiHttpClient_CIO.post("groupchat/group/del_frients_group", params, handler);
    }

    /**
     * Takes any AsyncHttpResponseHandler; the body is id alone.
     */
    public static void delGroupFile(String id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("enterprise/file/del_group_file", params, handler);
    }

    /**
     * id only, posted to org/dynamic/dynamic_del.
     */
    public static void delOrgDynamci(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("org/dynamic/dynamic_del", params, handler);
    }

    /**
     * id and cmy_id, both strings.
     */
    public static void DelQuestion(String id, String cmy_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        ApiHttpClient_CIO.post("question/question/del_question", params, handler);
    }

    /**
     * box and order, both strings, no paging keys.
     */
    public static void DiscussInfo(String box, String order, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("box", box);
        params.put("order", order);
        ApiHttpClient_CIO.post("discuss/discuss/discuss_info", params, handler);
    }

    /**
     * question_id, type and time are all put even when null; no count is added.
     */
    public static void discusslist(String question_id, String type, String time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        params.put("type", type);
        params.put("time", time);
        ApiHttpClient_CIO.post("discuss/discuss/discusslist", params, handler);
    }

    /**
     * Same body as discusslist, posted to discusslist_company.
     */
    public static void discusslistCompany(String question_id, String type, String time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        params.put("type", type);
        params.put("time", time);
        ApiHttpClient_CIO.post("discuss/discuss/discusslist_company", params, handler);
    }

    /**
     * discuss_id is the whole body.
     */
    public static void DiscussTopDelete(String discuss_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("discuss_id", discuss_id);
        ApiHttpClient_CIO.post("discuss/discuss/discuss_top_delete", params, handler);
    }

    /**
     * Same body as DiscussTopDelete, posted to discuss_top_submit.
     */
    public static void DiscussTopSubmit(String discuss_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("discuss_id", discuss_id);
        ApiHttpClient_CIO.post("discuss/discuss/discuss_top_submit", params, handler);
    }

    /**
     * Body {}; the outcome arrives only through the handler.
     */
    public static void doLogOff(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/user_login/do_log_off", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void dynamic_index_one(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("org/dynamic/dynamic_index_one", params, handler);
    }

    /**
     * id always; last_id only with text; count 10.
     */
    public static void EnterContractlist(String id, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/enter_contractlist", params, handler);
    }

    /**
     * The cursor key here is lastid, without the underscore that last_id has elsewhere.
     */
    public static void EnterGWlist(String id, String lastid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(lastid)) {
            params.put("lastid", lastid);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/enter_gwlist", params, handler);
    }

    /**
     * cmyid always; max_id only when it has text.
     */
    public static void EnterPersonnelList(String cmyid, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/enter_personnel_list", params, handler);
    }

    /**
     * id, cmyid and type, all strings and unconditional.
     */
    public static void Enterpriselist(String id, String cmyid, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmyid", cmyid);
        params.put("type", type);
        ApiHttpClient_CIO.post("recruit/recruit/enterpriselist", params, handler);
    }

    /**
     * ciogroup_id only, posted to exitdel_group.
     */
    public static void exitdelGroup(String ciogroup_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("ciogroup_id", ciogroup_id);
        ApiHttpClient_CIO.post("groupchat/group/exitdel_group", params, handler);
    }

    /**
     * content is sent exactly as given, including an empty string.
     */
    public static void feedback(String content, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("content", content);
        ApiHttpClient_CIO.post("user/user_login/feedback", params, handler);
    }

    /**
     * id always, last_id when it has text, count 10.
     */
    public static void Fileslist(String id, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/file/fileslist", params, handler);
    }

    /**
     * reply_id is skipped only when null, not when empty; column is always put and there is no
     * count.
     */
    public static void getAllComment(String news_id, String reply_id, String column, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("news_id", news_id);
        if (reply_id != null) {
            params.put("reply_id", reply_id);
        }
        params.put("column", column);
        ApiHttpClient_CIO.post("question/question/all_comment", params, handler);
    }

    /**
     * max_id is skipped when null or empty; type and count are always sent.
     */
    public static void getAllCommentCompany(String question_id, String max_id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("type", type);
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/all_comment_company", params, handler);
    }

    /**
     * question_id always; max_id optional; count 10.
     */
    public static void getAllCommentOld(String question_id, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/all_comment_old", params, handler);
    }

    /**
     * Body {} to newcont/all_demand.
     */
    public static void getAllDemand(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("newcont/all_demand", params, handler);
    }

    /**
     * typeid and id, both unconditional; no count is sent.
     */
    public static void getAllDemandDetail(boolean is_refresh, String typeid, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("typeid", typeid);
        params.put("id", id);
        ApiHttpClient_CIO.post("newcont/all_demand_detail", params, handler);
    }

    /**
     * typeid always; page only when loading more and it has text.
     */
    public static void getAllFirms(boolean is_refresh, String typeid, String page, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("typeid", typeid);
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("recruit/recruit/all_firms", params, handler);
    }

    /**
     * id is a primitive int and goes as a JSON number.
     */
    public static void getAllInformation(int id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("v2/share/get_all_information", params, handler);
    }

    /**
     * contract_id and article_id always; max_id optional.
     */
    public static void getAnswersIssue(String contract_id, String article_id, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("article_id", article_id);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/answers_issue", params, handler);
    }

    /**
     * The cursor is the string offset, sent only when it has text.
     */
    public static void getAnswersRequest(String id, String offset, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(offset)) {
            params.put("offset", offset);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/answers_request", params, handler);
    }

    /**
     * Body {} to ask_ques_number.
     */
    public static void getAskQuesNumber(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("question/question/ask_ques_number", params, handler);
    }

    /**
     * A null json falls back to a new empty object; otherwise the caller's object itself is
     * serialized, so whatever keys the caller set go out unchanged and nothing is added.
     */
    public static void getCioListInfo(JSONObject json, TextHttpResponseHandler handler) {
        JSONObject params = json == null ? new JSONObject() : json;
        ApiHttpClient_CIO.post("user/expert/cio_list_info", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void getCioStyleListJson(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("user/expert/cio_style_list_json", params, handler);
    }

    /**
     * final_id only; accepts any AsyncHttpResponseHandler.
     */
    public static void getClassRoomCioData(String final_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("final_id", final_id);
        ApiHttpClient_CIO.post("user/expert/class_room_cio_data", params, handler);
    }

    /**
     * Same final_id body as getClassRoomCioData, posted to a discuss path.
     */
    public static void getClassRoomDiscussData(String final_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("final_id", final_id);
        ApiHttpClient_CIO.post("discuss/discuss/class_room_discuss_data", params, handler);
    }

    /**
     * final_id only, posted to class_room_expert_data.
     */
    public static void getClassRoomExpertData(String final_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("final_id", final_id);
        ApiHttpClient_CIO.post("user/expert/class_room_expert_data", params, handler);
    }

    /**
     * discuss_id is the whole body.
     */
    public static void getClassRoomPastChatDataDiscuss(String discuss_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("discuss_id", discuss_id);
        ApiHttpClient_CIO.post("discuss/discuss/class_room_past_chat_data_discuss", params, handler);
    }

    /**
     * final_id only, posted to school/school/class_room_ques_data.
     */
    public static void getClassRoomQuesData(String final_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("final_id", final_id);
        ApiHttpClient_CIO.post("school/school/class_room_ques_data", params, handler);
    }

    /**
     * keyword and question_id are always sent; page only when loading more and it has text.
     */
    public static void getClassRoomSeacherList(boolean is_refresh, String page, String keyword, String question_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("keyword", keyword);
        params.put("question_id", question_id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("school/school/class_room_seacher_list", params, handler);
    }

    /**
     * final_id only, posted to class_room_teacher_data.
     */
    public static void getClassRoomTeacherData(String final_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("final_id", final_id);
        ApiHttpClient_CIO.post("user/expert/class_room_teacher_data", params, handler);
    }

    /**
     * type is an int and always sent; max_id only with text.
     */
    public static void getClassRoomTinyChairData(String max_id, int type, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("type", type);
        params.put("count", 10);
        ApiHttpClient_CIO.post("lecture/lecture/class_room_tiny_chair_data", params, handler);
    }

    /**
     * With is_refresh false and max_id "30" the body is {"max_id":"30","count":10}; with
     * is_refresh true max_id is dropped whatever its value.
     */
    public static void getCollDiscussFragment(boolean is_refresh, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/coll_discuss_fragment", params, handler);
    }

    /**
     * The cursor key is last_commodity_id, sent only when loading more.
     */
    public static void getCollectRequest(boolean is_refresh, String last_commodity_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_commodity_id)) {
            params.put("last_commodity_id", last_commodity_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/get_collect_request", params, handler);
    }

    /**
     * last_id goes only when loading more and it has text.
     */
    public static void getComOpenFile(boolean is_refresh, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/file/com_open_file", params, handler);
    }

    /**
     * Same paging as getComOpenFile, posted to the lecture module.
     */
    public static void getComOpenLecture(boolean is_refresh, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("lecture/lecture/com_open_lecture", params, handler);
    }

    /**
     * Same paging as getComOpenFile, posted to the question module.
     */
    public static void getComOpenQuestion(boolean is_refresh, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/com_open_question", params, handler);
    }

    /**
     * last_id paging with count 10.
     */
    public static void getCompanyBill(boolean is_refresh, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/company_bill", params, handler);
    }

    /**
     * Same body as getCompanyBill, posted to company_billpanyment.
     */
    public static void getCompanyBillpanyment(boolean is_refresh, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/company_billpanyment", params, handler);
    }

    /**
     * begin_time acts as the cursor; contract_id is always sent.
     */
    public static void getCompanyDetail(boolean is_refresh, String begin_time, String contract_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(begin_time)) {
            params.put("begin_time", begin_time);
        }
        params.put("contract_id", contract_id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/company_detail", params, handler);
    }

    /**
     * page-based paging plus an unconditional contract_id.
     */
    public static void getCompanyDetailLC(boolean is_refresh, String page, String contract_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("contract_id", contract_id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/company_detail_lc", params, handler);
    }

    /**
     * last_id-based paging plus an unconditional contract_id.
     */
    public static void getCompanyDetailQust(boolean is_refresh, String last_id, String contract_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("contract_id", contract_id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/company_detail_qust", params, handler);
    }

    /**
     * Sends key alone, with no count.
     */
    public static void getComSelfFile(boolean is_refresh, String key, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("key", key);
        ApiHttpClient_CIO.post("enterprise/file/com_self_file", params, handler);
    }

    /**
     * last_id paging to com_self_lecture.
     */
    public static void getComSelfLecture(boolean is_refresh, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("lecture/lecture/com_self_lecture", params, handler);
    }

    /**
     * last_id paging to com_self_question.
     */
    public static void getComSelfQuestion(boolean is_refresh, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/com_self_question", params, handler);
    }

    /**
     * keyword always; page only when loading more; posted to create_lecture3.
     */
    public static void getCreateLecture(boolean is_refresh, String page, String keyword, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("keyword", keyword);
        params.put("count", 10);
        ApiHttpClient_CIO.post("lecture/lecture/create_lecture3", params, handler);
    }

    /**
     * Like collDemandList, the int id goes whenever is_refresh is false, 0 included.
     */
    public static void getDemandList(boolean is_refresh, int id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh) {
            params.put("id", id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("newcont/demand_list", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void GetDiscussDetail(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/discuss_detail", params, handler);
    }

    /**
     * Same body as GetDiscussDetail, posted to discuss_detail_company.
     */
    public static void GetDiscussDetailCompany(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/discuss_detail_company", params, handler);
    }

    /**
     * The cursor key is last_awid, sent only when loading more.
     */
    public static void getDiscussRequest(boolean is_refresh, String last_awid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_awid)) {
            params.put("last_awid", last_awid);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/discuss_request", params, handler);
    }

    /**
     * question, do_asks and cmyid, all strings.
     */
    public static void getDissueMessage(String question, String do_asks, String cmyid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question", question);
        params.put("do_asks", do_asks);
        params.put("cmyid", cmyid);
        ApiHttpClient_CIO.post("discuss/discuss/dissue_message", params, handler);
    }

    /**
     * Body {} to recruit/recruit/enterprise_type.
     */
    public static void getEnterpriseType(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("recruit/recruit/enterprise_type", params, handler);
    }

    /**
     * expert_id always; max_id optional; count 10.
     */
    public static void getExpertCardData(String max_id, String expert_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("expert_id", expert_id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("user/expert/expert_card_data", params, handler);
    }

    /**
     * userid is a long and goes as a JSON number.
     */
    public static void getExpertDetailJson(long userid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        ApiHttpClient_CIO.post("user/expert/expert_detail_json", params, handler);
    }

    /**
     * Falls back to {} on null and otherwise posts the caller's object as it is, the same rule
     * getCioListInfo follows.
     */
    public static void getExpertListInfo(JSONObject json, TextHttpResponseHandler handler) {
        JSONObject params = json == null ? new JSONObject() : json;
        ApiHttpClient_CIO.post("user/expert/expert_list_info", params, handler);
    }

    /**
     * Body {} to get_fiem_detail.
     */
    public static void getFiemDetail(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("v2/share/get_fiem_detail", params, handler);
    }

    /**
     * Only a max_id cursor, when it has text, and count 10.
     */
    public static void getFirendListJson_My(String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("groupchat/group/firend_list_json_my", params, handler);
    }

    /**
     * search_word is always put, so an empty search still sends "search_word":"".
     */
    public static void getFriendList(boolean is_refresh, String last_id, String search_word, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("search_word", search_word);
        params.put("count", 10);
        ApiHttpClient_CIO.post("groupchat/group/friend_list", params, handler);
    }

    /**
     * conversation_id is the whole body.
     */
    public static void getGroupByEase(String conversation_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("conversation_id", conversation_id);
        ApiHttpClient_CIO.post("groupchat/group/group_by_ease", params, handler);
    }

    /**
     * ciogroup_id only, posted to group_details.
     */
    public static void getGroupDetails(String ciogroup_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("ciogroup_id", ciogroup_id);
        ApiHttpClient_CIO.post("groupchat/group/group_details", params, handler);
    }

    /**
     * ciogroup_id only, posted to group_parti.
     */
    public static void getGroupParti(String ciogroup_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("ciogroup_id", ciogroup_id);
        ApiHttpClient_CIO.post("groupchat/group/group_parti", params, handler);
    }

    /**
     * Body {} to groupchat/group/groups.
     */
    public static void getGroups(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("groupchat/group/groups", params, handler);
    }

    /**
     * The first of three overloads on groups_list; it sends contractid, without an underscore, and
     * no count.
     */
    public static void getGroupsList(String contractid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contractid", contractid);
        ApiHttpClient_CIO.post("groupchat/group/groups_list", params, handler);
    }

    /**
     * Sends contract_id, with an underscore, plus max_id paging, a different key set from the
     * one-argument overload on the same path.
     */
    public static void getGroupsList(String contract_id, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("groupchat/group/groups_list", params, handler);
    }

    /**
     * Here id is the cursor, sent only when loading more and non-empty; no contract key is sent.
     */
    public static void getGroupsList(boolean is_refresh, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("groupchat/group/groups_list", params, handler);
    }

    /**
     * ecuser_name is the whole body.
     */
    public static void getImage(String ecuser_name, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("ecuser_name", ecuser_name);
        ApiHttpClient_CIO.post("v2/share/get_image", params, handler);
    }

    /**
     * Body {} posted to user_identity.
     */
    public static void getIndetidy(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/user_login/user_identity", params, handler);
    }

    /**
     * last_id paging plus contract_id and type.
     */
    public static void getInterviewDetail(boolean is_refresh, String last_id, String contract_id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("contract_id", contract_id);
        params.put("type", type);
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/interview_detail", params, handler);
    }

    /**
     * max_id paging plus id and type.
     */
    public static void getInterviewDetailMaxID(boolean is_refresh, String max_id, String id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("id", id);
        params.put("type", type);
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/interview_detail_max_id", params, handler);
    }

    /**
     * Same body as getInterviewDetailMaxID, posted to interview_detail_sch.
     */
    public static void getInterviewDetailSch(boolean is_refresh, String max_id, String id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("id", id);
        params.put("type", type);
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/interview_detail_sch", params, handler);
    }

    /**
     * last_id paging plus id and userid.
     */
    public static void getInterviewDetailUserid(boolean is_refresh, String last_id, String id, String userid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("id", id);
        params.put("userid", userid);
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/interview_detail_userid", params, handler);
    }

    /**
     * Body {} to is_show_discuss.
     */
    public static void getIsShowDiscuss(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("discuss/discuss/is_show_discuss", params, handler);
    }

    /**
     * userid is an int and goes as a number; max_id is optional.
     */
    public static void getjiang(int userid, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/getjiang", params, handler);
    }

    /**
     * Body {} to job_nature.
     */
    public static void getJobNature(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("recruit/recruit/job_nature", params, handler);
    }

    /**
     * flags and userid only; no paging keys or count.
     */
    public static void getLeatrue(boolean is_refresh, String flags, String userid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("flags", flags);
        params.put("userid", userid);
        ApiHttpClient_CIO.post("lecture/lecture/leatrue", params, handler);
    }

    /**
     * page paging plus an unconditional id.
     */
    public static void getLectureQuesInfos(boolean is_refresh, String page, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("id", id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("lecture/lecture/lecture_ques_infos", params, handler);
    }

    /**
     * userid is the whole body.
     */
    public static void getLocationUserInfos(String userid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        ApiHttpClient_CIO.post("user/user_login/location_user_infos", params, handler);
    }

    /**
     * Body {} to luck_infos.
     */
    public static void getLuckInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("recruit/recruit/luck_infos", params, handler);
    }

    /**
     * columns is a String here, while the comment-posting methods take an int.
     */
    public static void getMainComment(String question_id, String columns, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        params.put("columns", columns);
        ApiHttpClient_CIO.post("question/question/main_comment", params, handler);
    }

    /**
     * contract_id and article_id, both strings.
     */
    public static void getMainFirm(String contract_id, String article_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("article_id", article_id);
        ApiHttpClient_CIO.post("recruit/recruit/main_firm", params, handler);
    }

    /**
     * max_id when it has text, and count 10.
     */
    public static void getMessDiscussInfosSch(String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/mess_discuss_infos_sch", params, handler);
    }

    /**
     * Accepts any AsyncHttpResponseHandler; max_id is optional.
     */
    public static void getMsgListJson_My(String max_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/get_msg_list_json_my", params, handler);
    }

    /**
     * The cursor key here is start_id, sent only with text.
     */
    public static void getMyAnswersRequest(String id, String start_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(start_id)) {
            params.put("start_id", start_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/my_answers_request", params, handler);
    }

    /**
     * The cursor key is lastid, sent only when loading more.
     */
    public static void getMyCollectQuest(boolean is_refresh, String lastid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(lastid)) {
            params.put("lastid", lastid);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/get_my_collect_quest", params, handler);
    }

    /**
     * Body {} to my_grade.
     */
    public static void getMyGrade(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/user_login/my_grade", params, handler);
    }

    /**
     * last_id paging to newcont/my_need.
     */
    public static void getMyNeed(boolean is_refresh, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("newcont/my_need", params, handler);
    }

    /**
     * max_id optional; accepts any AsyncHttpResponseHandler.
     */
    public static void getMyRequestListJson_My(String max_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/get_my_request_list_json_my", params, handler);
    }

    /**
     * last_id paging plus an unconditional user_id.
     */
    public static void getMyRequestPull(boolean is_refresh, String last_id, String user_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("user_id", user_id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/get_my_request_pull", params, handler);
    }

    /**
     * Body {} to get_nearby_list.
     */
    public static void getNearbyList(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("v2/share/get_nearby_list", params, handler);
    }

    /**
     * Body {} to newcont/need_all.
     */
    public static void getNeedAll(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("newcont/need_all", params, handler);
    }

    /**
     * Body {} to news/news/new_category.
     */
    public static void getNew_category(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("news/news/new_category", params, handler);
    }

    /**
     * page paging with count 10.
     */
    public static void getNewDemandListInfos(boolean is_refresh, String page, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("newcont/new_demand_list_infos", params, handler);
    }

    /**
     * last_id paging to new_notice.
     */
    public static void getNewNotice(boolean is_refresh, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/new_notice", params, handler);
    }

    /**
     * max_id paging plus an unconditional cat_id.
     */
    public static void getNewProductSubList(boolean is_refresh, String max_id, String cat_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("cat_id", cat_id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("newcont/new_product_sub_list", params, handler);
    }

    /**
     * cat_id always, then last_id only when loading more.
     */
    public static void getNewsListData(boolean is_refresh, String cat_id, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cat_id", cat_id);
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("news/news/news_list_data", params, handler);
    }

    /**
     * offset is an int and always sent: offset 20 gives {"cat_id":...,"offset":20,"count":10}.
     */
    public static void getNewsListJson(String cat_id, int offset, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cat_id", cat_id);
        params.put("offset", offset);
        params.put("count", 10);
        ApiHttpClient_CIO.post("news/news/news_list_json", params, handler);
    }

    /**
     * Same path as the int overload, but pages with page_token, which is left out when empty.
     */
    public static void getNewsListJson(String cat_id, String page_token, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cat_id", cat_id);
        if (!TextUtils.isEmpty(page_token)) {
            params.put("page_token", page_token);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("news/news/news_list_json", params, handler);
    }

    /**
     * max_id optional, count 10.
     */
    public static void getNewsListJson_MyCollect(String max_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("news/news/news_list_json_my_collect", params, handler);
    }

    /**
     * userid is dropped only when null; max_id when null or empty.
     */
    public static void getNewsListJson_MyNews(String userid, String max_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (userid != null) {
            params.put("userid", userid);
        }
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("news/news/news_list_json_my_news", params, handler);
    }

    /**
     * userid only, with no paging.
     */
    public static void getNewsListJson_other(String userid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        ApiHttpClient_CIO.post("news/news/news_list_json_other", params, handler);
    }

    /**
     * cat_id and id, both unconditional.
     */
    public static void getNewsListJsonNew(String cat_id, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cat_id", cat_id);
        params.put("id", id);
        ApiHttpClient_CIO.post("news/news/news_list_json_new", params, handler);
    }

    /**
     * user_id is null-checked; last_id goes only when loading more and non-empty.
     */
    public static void getNewsListJsontest_MyNews(boolean is_refresh, String user_id, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (user_id != null) {
            params.put("user_id", user_id);
        }
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("news/news/news_list_jsontest_my_news", params, handler);
    }

    /**
     * max_id optional; accepts any AsyncHttpResponseHandler.
     */
    public static void getNoticeListJson_My(String max_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/notice_list_json_my", params, handler);
    }

    /**
     * last_id paging plus id and type.
     */
    public static void getOpenDiscussDetail(boolean is_refresh, String last_id, String id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("id", id);
        params.put("type", type);
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/open_discuss_detail", params, handler);
    }

    /**
     * Only desc is sent, with no paging keys or count.
     */
    public static void getOpenDiscussDetailCom(boolean is_refresh, String desc, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("desc", desc);
        ApiHttpClient_CIO.post("discuss/discuss/open_discuss_detail_com", params, handler);
    }

    /**
     * Same path as the overload above, but adds id as a cursor and count 10.
     */
    public static void getOpenDiscussDetailCom(boolean is_refresh, String id, String desc, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("desc", desc);
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/open_discuss_detail_com", params, handler);
    }

    /**
     * school_id, id and desc, all unconditional.
     */
    public static void getOpenDiscussDetailCom2(boolean is_refresh, String school_id, String id, String desc, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("school_id", school_id);
        params.put("id", id);
        params.put("desc", desc);
        ApiHttpClient_CIO.post("discuss/discuss/open_discuss_detail_com2", params, handler);
    }

    /**
     * Body {} to getother_ques.
     */
    public static void getotherQues(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("question/question/getother_ques", params, handler);
    }

    /**
     * userid is an int number; max_id optional.
     */
    public static void getOtRequest(int userid, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/get_ot_request", params, handler);
    }

    /**
     * last_id paging to past_lecture_infos.
     */
    public static void getPastLectureInfos(boolean is_refresh, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("lecture/lecture/past_lecture_infos", params, handler);
    }

    /**
     * Body {} to position_type.
     */
    public static void getPositionType(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("recruit/recruit/position_type", params, handler);
    }

    /**
     * page paging to posted_infos.
     */
    public static void getPostedInfos(boolean is_refresh, String page, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("recruit/recruit/posted_infos", params, handler);
    }

    /**
     * Body {} to product_class.
     */
    public static void getProductClass(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("newcont/product_class", params, handler);
    }

    /**
     * Body {} to product_list.
     */
    public static void getProductList(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("newcont/product_list", params, handler);
    }

    /**
     * Body {} to product_list_new.
     */
    public static void getProductListNew(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("newcont/product_list_new", params, handler);
    }

    /**
     * cat_id always; max_id optional.
     */
    public static void getProductSubList(String cat_id, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cat_id", cat_id);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("newcont/product_sub_list", params, handler);
    }

    /**
     * Body {} to qiniu/qiniu/upload_token; the reply reaches the handler.
     */
    public static void getQiniuAccessToken(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("qiniu/qiniu/upload_token", params, handler);
    }

    /**
     * Body {} to recommend_infos.
     */
    public static void getRecommendInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/expert/recommend_infos", params, handler);
    }

    /**
     * discuss_id is the whole body.
     */
    public static void getRoomToken(String discuss_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("discuss_id", discuss_id);
        ApiHttpClient_CIO.post("discuss/discuss/room_token", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void getSchoolListJson(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("school/school/school_list_json", params, handler);
    }

    /**
     * question_id, type and columns always; max_id only with text.
     */
    public static void getScore(String question_id, String type, String max_id, String columns, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        params.put("type", type);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("columns", columns);
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/score", params, handler);
    }

    /**
     * Body {} to service_entry.
     */
    public static void getServiceEntry(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("enterprise/company/service_entry", params, handler);
    }

    /**
     * Body {}; the four-argument overload posts to the same path with paging.
     */
    public static void getShareCompanyLCInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("enterprise/company/share_company_lcinfos2", params, handler);
    }

    /**
     * flag is a boolean and goes as JSON true or false; page goes whenever it has text, whatever
     * flag is.
     */
    public static void getShareCompanyLCInfos(boolean flag, String page, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("flag", flag);
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("id", id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/share_company_lcinfos2", params, handler);
    }

    /**
     * last_awid paging to getsolved_requests.
     */
    public static void getsolvedRequests(boolean is_refresh, String last_awid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(last_awid)) {
            params.put("last_awid", last_awid);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/getsolved_requests", params, handler);
    }

    /**
     * A null json falls back to {}; otherwise the caller's object is posted as it is.
     */
    public static void getTeacherListInfo(JSONObject json, TextHttpResponseHandler handler) {
        JSONObject params = json == null ? new JSONObject() : json;
        ApiHttpClient_CIO.post("user/expert/teacher_list_info", params, handler);
    }

    /**
     * userid, client_id and app_name, all strings and unconditional.
     */
    public static void getui(String userid, String client_id, String app_name, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("client_id", client_id);
        params.put("userid", userid);
        params.put("app_name", app_name);
        ApiHttpClient_CIO.post("user/user_login/getui", params, handler);
    }

    /**
     * id and cmy_id, posted to unanswer_member.
     */
    public static void getUnanswerMember(String id, String cmy_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        ApiHttpClient_CIO.post("user/expert/unanswer_member", params, handler);
    }

    /**
     * Body {} to user_login/userinfo.
     */
    public static void getUserInfo(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/user_login/userinfo", params, handler);
    }

    /**
     * page paging plus an unconditional id.
     */
    public static void getUserInterviewDetail(boolean is_refresh, String page, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("id", id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/user_interview_detail", params, handler);
    }

    /**
     * id and type, no paging.
     */
    public static void getUsersInterviewDetail(String id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("type", type);
        ApiHttpClient_CIO.post("discuss/discuss/users_interview_detail", params, handler);
    }

    /**
     * discuss_id and id.
     */
    public static void getUsersInterviews(String discuss_id, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("discuss_id", discuss_id);
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/users_interviews", params, handler);
    }

    /**
     * dis_id and user_id.
     */
    public static void getUserStatus(String dis_id, String user_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("dis_id", dis_id);
        params.put("user_id", user_id);
        ApiHttpClient_CIO.post("discuss/discuss/user_status", params, handler);
    }

    /**
     * discuss_id is the whole body.
     */
    public static void GoOutClassroom(String discuss_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("discuss_id", discuss_id);
        ApiHttpClient_CIO.post("discuss/discuss/go_out_classroom", params, handler);
    }

    /**
     * cmy_id, contract_id and chat_id, all unconditional.
     */
    public static void GroupAddList(String cmy_id, String contract_id, String chat_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmy_id", cmy_id);
        params.put("contract_id", contract_id);
        params.put("chat_id", chat_id);
        ApiHttpClient_CIO.post("groupchat/group/group_add_list", params, handler);
    }

    /**
     * class_id, cmy_id and contract_id.
     */
    public static void GroupList(String class_id, String cmy_id, String contract_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("class_id", class_id);
        params.put("cmy_id", cmy_id);
        params.put("contract_id", contract_id);
        ApiHttpClient_CIO.post("groupchat/group/group_list", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void GroupPersonnelList(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("enterprise/company/group_personnel_list", params, handler);
    }

    /**
     * Body {} to hot_need_infos.
     */
    public static void HotNeedInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("newcont/hot_need_infos", params, handler);
    }

    /**
     * Takes a JsonHttpResponseHandler; sends id and itype.
     */
    public static void ignoreDiscuss(String id, String itype, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("itype", itype);
        ApiHttpClient_CIO.post("discuss/discuss/ignore_discuss", params, handler);
    }

    /**
     * parentid always; input_date acts as the cursor and is sent only with text.
     */
    public static void info_info_act_special(String parentid, String input_date, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("parentid", parentid);
        if (!TextUtils.isEmpty(input_date)) {
            params.put("input_date", input_date);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("info/info/act_special", params, handler);
    }

    /**
     * act_special's body plus an unconditional id, posted to act_special2.
     */
    public static void info_info_act_special2(String parentid, String input_date, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("parentid", parentid);
        if (!TextUtils.isEmpty(input_date)) {
            params.put("input_date", input_date);
        }
        params.put("id", id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("info/info/act_special2", params, handler);
    }

    /**
     * Same body as answerQuestion, posted to info/notice/org_answer.
     */
    public static void info_notice_org_answer(Integer id, Integer answer_id, String record_url, int record_time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("answer_id", answer_id);
        params.put("record_url", record_url);
        params.put("record_time", record_time);
        ApiHttpClient_CIO.post("info/notice/org_answer", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void info_Notice_org_answer_read(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("info/Notice/org_answer_read", params, handler);
    }

    /**
     * Six strings; record_time is a string here, unlike the int record_time of answerQuestion.
     */
    public static void InterInfos(String contract_id, String discuss_id, String type, String content, String record_url, String record_time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("discuss_id", discuss_id);
        params.put("type", type);
        params.put("content", content);
        params.put("record_url", record_url);
        params.put("record_time", record_time);
        ApiHttpClient_CIO.post("discuss/discuss/inter_infos", params, handler);
    }

    /**
     * contractid and question_id always; last_id only with text.
     */
    public static void Interlist(String contractid, String question_id, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contractid", contractid);
        params.put("question_id", question_id);
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/interlist", params, handler);
    }

    /**
     * userid and id.
     */
    public static void InviteDiscuss(String userid, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/invite_discuss", params, handler);
    }

    /**
     * Same body as InviteDiscuss, posted to invite_discuss_company.
     */
    public static void InviteDiscussCompany(String userid, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/invite_discuss_company", params, handler);
    }

    /**
     * userid, discuss_id and type.
     */
    public static void InviteDiscussCompanyS(String userid, String discuss_id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        params.put("discuss_id", discuss_id);
        params.put("type", type);
        ApiHttpClient_CIO.post("discuss/discuss/invite_discuss_company_s", params, handler);
    }

    /**
     * contract_id, user_id, type and discuss_id, all unconditional.
     */
    public static void InviteInfos(String contract_id, String user_id, String type, String discuss_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("user_id", user_id);
        params.put("type", type);
        params.put("discuss_id", discuss_id);
        ApiHttpClient_CIO.post("discuss/discuss/invite_infos", params, handler);
    }

    /**
     * Body {}; takes a JsonHttpResponseHandler.
     */
    public static void is_set_password(JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/user_login/is_set_password", params, handler);
    }

    /**
     * cmy_id, class_id and appid.
     */
    public static void IsCheckList(String cmy_id, String class_id, String appid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmy_id", cmy_id);
        params.put("class_id", class_id);
        params.put("appid", appid);
        ApiHttpClient_CIO.post("school/school/is_check_list", params, handler);
    }

    /**
     * Body {} to is_show_rerut.
     */
    public static void isShowRerut(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("v2/share/is_show_rerut", params, handler);
    }

    /**
     * dis_id is the whole body.
     */
    public static void joinLiveRoom(String dis_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("dis_id", dis_id);
        ApiHttpClient_CIO.post("discuss/discuss/join_live_room", params, handler);
    }

    /**
     * userid is the whole body.
     */
    public static void JoinLuck(String userid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        ApiHttpClient_CIO.post("recruit/recruit/join_luck", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void LectureColllist(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("lecture/lecture/lecture_colllist", params, handler);
    }

    /**
     * send_tag and type.
     */
    public static void LectureInfo(String send_tag, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("send_tag", send_tag);
        params.put("type", type);
        ApiHttpClient_CIO.post("lecture/lecture/lecture_info", params, handler);
    }

    /**
     * id and lecture_id.
     */
    public static void LectureInfoc(String id, String lecture_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("lecture_id", lecture_id);
        ApiHttpClient_CIO.post("lecture/lecture/lecture_infoc", params, handler);
    }

    /**
     * send_tag only; the overload below posts last_id paging and type to the same path.
     */
    public static void LectureInfos(String send_tag, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("send_tag", send_tag);
        ApiHttpClient_CIO.post("lecture/lecture/lecture_infos", params, handler);
    }

    /**
     * last_id only with text, type always, count 10.
     */
    public static void LectureInfos(String last_id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("type", type);
        params.put("count", 10);
        ApiHttpClient_CIO.post("lecture/lecture/lecture_infos", params, handler);
    }

    /**
     * last_time is the cursor, sent only with text.
     */
    public static void Lecturelist(String last_time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(last_time)) {
            params.put("last_time", last_time);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("lecture/lecture/lecturelist", params, handler);
    }

    /**
     * Same path as the last_time overload, but sends id and pages by last_id.
     */
    public static void Lecturelist(String id, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("lecture/lecture/lecturelist", params, handler);
    }

    /**
     * news_id is the whole body.
     */
    public static void likeNews(String news_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("news_id", news_id);
        ApiHttpClient_CIO.post("news/news/like_news", params, handler);
    }

    /**
     * request_id is the whole body.
     */
    public static void listenLectureRequest(String request_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("request_id", request_id);
        ApiHttpClient_CIO.post("lecture/lecture/listen_lecture_request", params, handler);
    }

    /**
     * export_hot_id is the whole body.
     */
    public static void listenQuestionRecord(String export_hot_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("export_hot_id", export_hot_id);
        ApiHttpClient_CIO.post("lecture/lecture/listen_question_record", params, handler);
    }

    /**
     * live_id is the whole body.
     */
    public static void LiveAdd(String live_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("live_id", live_id);
        ApiHttpClient_CIO.post("news/news/live_add", params, handler);
    }

    /**
     * last_time paging to live_info_list.
     */
    public static void LiveInfoList(String last_time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(last_time)) {
            params.put("last_time", last_time);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("news/news/live_info_list", params, handler);
    }

    /**
     * Same body as LiveAdd, posted to live_remove.
     */
    public static void LiveRemove(String live_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("live_id", live_id);
        ApiHttpClient_CIO.post("news/news/live_remove", params, handler);
    }

    /**
     * live_id only, posted to news/news/lives.
     */
    public static void Lives(String live_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("live_id", live_id);
        ApiHttpClient_CIO.post("news/news/lives", params, handler);
    }

    /**
     * phone and password go as strings in the JSON body; takes a JsonHttpResponseHandler.
     */
    public static void login(String phone, String password, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("password", password);
        ApiHttpClient_CIO.post("user/user_login/login", params, handler);
    }

    /**
     * Body {} to main_need_infos.
     */
    public static void MainNeedInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("newcont/main_need_infos", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void MakeAdd(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/make_add", params, handler);
    }

    /**
     * Same body as MakeAdd, posted to make_remove.
     */
    public static void MakeRemove(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/make_remove", params, handler);
    }

    /**
     * Body {} to manager_lecture.
     */
    public static void managerLecture(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("lecture/lecture/manager_lecture", params, handler);
    }

    /**
     * id always; max_id optional; count 10.
     */
    public static void MessageList(String id, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/message_list", params, handler);
    }

    /**
     * Same body as MessageList, posted to the discuss module.
     */
    public static void MessagesDiscussList(String id, String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/messages_discuss_list", params, handler);
    }

    /**
     * company, post and introduce, all unconditional.
     */
    public static void modifyUser(String company, String post, String introduce, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("company", company);
        params.put("post", post);
        params.put("introduce", introduce);
        ApiHttpClient_CIO.post("user/user_login/modify_user", params, handler);
    }

    /**
     * cmy_id and class_id.
     */
    public static void MyClassMembe(String cmy_id, String class_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmy_id", cmy_id);
        params.put("class_id", class_id);
        ApiHttpClient_CIO.post("school/school/my_class_membe", params, handler);
    }

    /**
     * userid, classid and cmyid; these keys carry no underscore.
     */
    public static void MyClassMembeDetails(String userid, String classid, String cmyid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        params.put("classid", classid);
        params.put("cmyid", cmyid);
        ApiHttpClient_CIO.post("school/school/my_class_membe_details", params, handler);
    }

    /**
     * last_id paging with count 10.
     */
    public static void Mydiscusslist(String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/mydiscusslist", params, handler);
    }

    /**
     * Body {} to org/user/my_org_list.
     */
    public static void myOrgList(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("org/user/my_org_list", params, handler);
    }

    /**
     * contract_id, cmy_id and userid always; dyn_id acts as the cursor when it has text.
     */
    public static void MyschDynalist(String contract_id, String cmy_id, String userid, String dyn_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("cmy_id", cmy_id);
        params.put("userid", userid);
        if (!TextUtils.isEmpty(dyn_id)) {
            params.put("dyn_id", dyn_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("school/school/mysch_dynalist", params, handler);
    }

    /**
     * cmy_id is the whole body.
     */
    public static void MyTeacherMembe(String cmy_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmy_id", cmy_id);
        ApiHttpClient_CIO.post("user/expert/my_teacher_membe", params, handler);
    }

    /**
     * article_id is the whole body.
     */
    public static void NeedDatailGo(String article_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("article_id", article_id);
        ApiHttpClient_CIO.post("newcont/need_datail_go", params, handler);
    }

    /**
     * contract_id always; answer_time is the cursor, sent only with text.
     */
    public static void NewAnswersRequest(String contract_id, String answer_time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        if (!TextUtils.isEmpty(answer_time)) {
            params.put("answer_time", answer_time);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/new_answers_request", params, handler);
    }

    /**
     * max_id optional; count 10.
     */
    public static void NewCollege(String max_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(max_id)) {
            params.put("max_id", max_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("school/school/new_college", params, handler);
    }

    /**
     * Body {} to new_college_list.
     */
    public static void NewCollegeLIST(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("school/school/new_college_list", params, handler);
    }

    /**
     * Body {} to new_college_listnew.
     */
    public static void NewCollegeLISTnew(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("school/school/new_college_listnew", params, handler);
    }

    /**
     * dis_list and list both become JSON arrays; the other five keys are strings, all
     * unconditional.
     */
    public static void NewForeshow(String title, String image_url, List<String> dis_list, String userid, String synopsis, List<String> list, String time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("title", title);
        params.put("image_url", image_url);
        params.put("dis_list", dis_list);
        params.put("userid", userid);
        params.put("synopsis", synopsis);
        params.put("list", list);
        params.put("time", time);
        ApiHttpClient_CIO.post("discuss/discuss/new_foreshow", params, handler);
    }

    /**
     * id, name, phone, school and zw, all unconditional.
     */
    public static void NewSchoolEdit(String id, String name, String phone, String school, String zw, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("name", name);
        params.put("phone", phone);
        params.put("school", school);
        params.put("zw", zw);
        ApiHttpClient_CIO.post("news/news/new_school_edit", params, handler);
    }

    /**
     * id is the cursor, sent only when loading more and non-empty.
     */
    public static void NoticeServicInfos(boolean is_refresh, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/notice_servic_infos", params, handler);
    }

    /**
     * list is an ArrayList of Integers and goes as a JSON array of numbers, e.g. [1,3].
     */
    public static void NotifyPosition(ArrayList<Integer> list, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("list", list);
        ApiHttpClient_CIO.post("user/user_login/notify_position", params, handler);
    }

    /**
     * pwd is the whole body; takes a JsonHttpResponseHandler.
     */
    public static void NotifyPwd(String pwd, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("pwd", pwd);
        ApiHttpClient_CIO.post("user/user_login/notify_pwd", params, handler);
    }

    /**
     * Body {} to office_lsit.
     */
    public static void officeLsit(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("school/school/office_lsit", params, handler);
    }

    /**
     * Body {} to office_lsits.
     */
    public static void officeLsits(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("school/school/office_lsits", params, handler);
    }

    /**
     * Body {} to offices_lsit.
     */
    public static void officesLsit(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("school/school/offices_lsit", params, handler);
    }

    /**
     * Body {} to option_list.
     */
    public static void OptionList(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("lecture/lecture/option_list", params, handler);
    }

    /**
     * add_num is the cursor, sent only with text; org_id and count always.
     */
    public static void org_dynamic_dynamic_index(String add_num, String org_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(add_num)) {
            params.put("add_num", add_num);
        }
        params.put("org_id", org_id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("org/dynamic/dynamic_index", params, handler);
    }

    /**
     * userid and orgid always; add_num optional; count 10.
     */
    public static void org_dynamic_my_dynamic(String userid, String orgid, String add_num, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        params.put("orgid", orgid);
        if (!TextUtils.isEmpty(add_num)) {
            params.put("add_num", add_num);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("org/dynamic/my_dynamic", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void org_dynamic_org_answer_index(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("org/dynamic/org_answer_index", params, handler);
    }

    /**
     * org_id and like always, even when like is empty; add_num optional.
     */
    public static void org_dynamic_org_search(String org_id, String like, String add_num, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("org_id", org_id);
        params.put("like", like);
        if (!TextUtils.isEmpty(add_num)) {
            params.put("add_num", add_num);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("org/dynamic/org_search", params, handler);
    }

    /**
     * userid and org_id.
     */
    public static void org_dynamic_user_is_org(String userid, String org_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        params.put("org_id", org_id);
        ApiHttpClient_CIO.post("org/dynamic/user_is_org", params, handler);
    }

    /**
     * orgid is the whole body.
     */
    public static void org_user(String orgid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("orgid", orgid);
        ApiHttpClient_CIO.post("org/user/org_user", params, handler);
    }

    /**
     * id and type, posted to org/dynamic/zan.
     */
    public static void org_zan(String id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("type", type);
        ApiHttpClient_CIO.post("org/dynamic/zan", params, handler);
    }

    /**
     * Body {} to org/user/project_file_list.
     */
    public static void orgProjectFileList(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("org/user/project_file_list", params, handler);
    }

    /**
     * id only; accepts any AsyncHttpResponseHandler.
     */
    public static void passFreiendAdd(String id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("groupchat/group/pass_freiend_add", params, handler);
    }

    /**
     * Same body as passFreiendAdd, posted to pass_freiend_add_no.
     */
    public static void passFreiendAdd_NO(String id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("groupchat/group/pass_freiend_add_no", params, handler);
    }

    /**
     * cmyid is the whole body.
     */
    public static void PersonnelList(String cmyid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        ApiHttpClient_CIO.post("enterprise/company/personnel_list", params, handler);
    }

    /**
     * phone is the whole body.
     */
    public static void phone_verify(String phone, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        ApiHttpClient_CIO.post("user/user_login/phone_verify", params, handler);
    }

    /**
     * id only, posted to enterprise/file/project_file_list.
     */
    public static void ProjectFileList(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("enterprise/file/project_file_list", params, handler);
    }

    /**
     * id and file_id.
     */
    public static void ProjectFileListSelector(String id, String file_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("file_id", file_id);
        ApiHttpClient_CIO.post("enterprise/file/project_file_list_selector", params, handler);
    }

    /**
     * id, question and bp, all strings.
     */
    public static void ProjectIntroduce(String id, String question, String bp, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("question", question);
        params.put("bp", bp);
        ApiHttpClient_CIO.post("invest/project/project_introduce", params, handler);
    }

    /**
     * key_url becomes a JSON array; typeid, title and content are strings.
     */
    public static void publishDemand(String typeid, String title, String content, ArrayList<String> key_url, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("typeid", typeid);
        params.put("title", title);
        params.put("content", content);
        params.put("key_url", key_url);
        ApiHttpClient_CIO.post("newcont/publish_demand", params, handler);
    }

    /**
     * id, cmy_id and contract_id.
     */
    public static void publishQuestion(String id, String cmy_id, String contract_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        params.put("contract_id", contract_id);
        ApiHttpClient_CIO.post("question/question/publish_question", params, handler);
    }

    /**
     * userid only; takes a JsonHttpResponseHandler.
     */
    public static void punchCard(String userid, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        ApiHttpClient_CIO.post("v2/share/punch_card", params, handler);
    }

    /**
     * Same body as punchCard, posted to punch_show.
     */
    public static void punchShow(String userid, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        ApiHttpClient_CIO.post("v2/share/punch_show", params, handler);
    }

    /**
     * content and url; accepts any AsyncHttpResponseHandler.
     */
    public static void pushMessage(String content, String url, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("content", content);
        params.put("url", url);
        ApiHttpClient_CIO.post("v2/share/push_message", params, handler);
    }

    /**
     * question_id is the whole body.
     */
    public static void questionDetail(String question_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        ApiHttpClient_CIO.post("question/question/question_detail", params, handler);
    }

    /**
     * id and cmy_id, posted to questionnaire.
     */
    public static void Questionnaire(String id, String cmy_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        ApiHttpClient_CIO.post("question/question/questionnaire", params, handler);
    }

    /**
     * Same body shape as Questionnaire, posted to question_set.
     */
    public static void questionSet(String id, String cmy_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        ApiHttpClient_CIO.post("question/question/question_set", params, handler);
    }

    /**
     * Same body shape as Questionnaire, posted to question_stat.
     */
    public static void questionStat(String id, String cmy_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        ApiHttpClient_CIO.post("question/question/question_stat", params, handler);
    }

    /**
     * ids becomes a JSON array; the four other keys are strings.
     */
    public static void QuestionUpdate(String id, String cmy_id, String contract_id, String name, ArrayList<String> ids, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        params.put("contract_id", contract_id);
        params.put("name", name);
        params.put("ids", ids);
        ApiHttpClient_CIO.post("question/question/question_update", params, handler);
    }

    /**
     * ansid and alistid both become JSON arrays, each keeping the order the caller gave.
     */
    public static void QuizAnswers(String id, String question, String type, ArrayList<String> ansid, ArrayList<String> alistid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("question", question);
        params.put("type", type);
        params.put("ansid", ansid);
        params.put("alistid", alistid);
        ApiHttpClient_CIO.post("question/question/quiz_answers", params, handler);
    }

    /**
     * ciogroup_id is the whole body.
     */
    public static void QuizGroupParti(String ciogroup_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("ciogroup_id", ciogroup_id);
        ApiHttpClient_CIO.post("groupchat/group/quiz_group_parti", params, handler);
    }

    /**
     * cmy_id and contract_id.
     */
    public static void QuizlistAll(String cmy_id, String contract_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmy_id", cmy_id);
        params.put("contract_id", contract_id);
        ApiHttpClient_CIO.post("question/question/quizlist_all", params, handler);
    }

    /**
     * Body {} to recommend_bean.
     */
    public static void RecommendBean(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/expert/recommend_bean", params, handler);
    }

    /**
     * city and type always; page only when loading more and it has text.
     */
    public static void RecruitLocalInfos(boolean is_refresh, String city, String type, String page, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("city", city);
        params.put("type", type);
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("recruit/recruit/recruit_local_infos", params, handler);
    }

    /**
     * Body {} to recruit_my_infos.
     */
    public static void RecruitMyInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("recruit/recruit/recruit_my_infos", params, handler);
    }

    /**
     * identity is a list of Integers and goes as a JSON array of numbers; the seven strings are
     * unconditional.
     */
    public static void regist_achieve(ArrayList<Integer> identity, String nickname, String phone, String password, String avatar, String college, String major, String student, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("identity", identity);
        params.put("nickname", nickname);
        params.put("phone", phone);
        params.put("password", password);
        params.put("avatar", avatar);
        params.put("college", college);
        params.put("major", major);
        params.put("student", student);
        ApiHttpClient_CIO.post("user/user_login/regist_achieve", params, handler);
    }

    /**
     * phone, sms_code and password, all strings.
     */
    public static void register(String phone, String sms_code, String password, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("sms_code", sms_code);
        params.put("password", password);
        ApiHttpClient_CIO.post("user/user_login/register", params, handler);
    }

    /**
     * phone and nickname only; takes a JsonHttpResponseHandler.
     */
    public static void register_nopass(String phone, String nickname, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("nickname", nickname);
        ApiHttpClient_CIO.post("user/user_login/register_nopass", params, handler);
    }

    /**
     * phone and password; the three-argument overload adds sms_code on the same path.
     */
    public static void resetPassword(String phone, String password, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("password", password);
        ApiHttpClient_CIO.post("user/user_login/reset_password", params, handler);
    }

    /**
     * phone, sms_code and password to the same path as the two-argument overload.
     */
    public static void resetPassword(String phone, String sms_code, String password, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("sms_code", sms_code);
        params.put("password", password);
        ApiHttpClient_CIO.post("user/user_login/reset_password", params, handler);
    }

    /**
     * Same keys as the two-argument resetPassword, posted to reset_pwd instead.
     */
    public static void resetPwd(String phone, String password, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("password", password);
        ApiHttpClient_CIO.post("user/user_login/reset_pwd", params, handler);
    }

    /**
     * resume_id is the whole body.
     */
    public static void ResumeDetailInfos(String resume_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("resume_id", resume_id);
        ApiHttpClient_CIO.post("recruit/recruit/resume_detail_infos", params, handler);
    }

    /**
     * Body {}; takes a JsonHttpResponseHandler.
     */
    public static void returnphone(JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/user_login/returnphone", params, handler);
    }

    /**
     * Body {}; takes a JsonHttpResponseHandler.
     */
    public static void save_xieve(JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/user_login/save_xieve", params, handler);
    }

    /**
     * class_id, contract_id, school_id and id, all unconditional.
     */
    public static void schDynalist(String class_id, String contract_id, String school_id, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("class_id", class_id);
        params.put("contract_id", contract_id);
        params.put("school_id", school_id);
        params.put("id", id);
        ApiHttpClient_CIO.post("school/school/sch_dynalist", params, handler);
    }

    /**
     * contract_id, cmy_id and share_date.
     */
    public static void schLecturelist(String contract_id, String cmy_id, String share_date, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("cmy_id", cmy_id);
        params.put("share_date", share_date);
        ApiHttpClient_CIO.post("lecture/lecture/sch_lecturelist", params, handler);
    }

    /**
     * id, contract_id and school_id.
     */
    public static void school_evaluation_del_teacher_evaluation(String id, String contract_id, String school_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("contract_id", contract_id);
        params.put("school_id", school_id);
        ApiHttpClient_CIO.post("school/evaluation/del_teacher_evaluation", params, handler);
    }

    /**
     * school_id, id and class_id; the path segment is Evaluation with a capital E.
     */
    public static void school_Evaluation_evaluation_index(String school_id, String id, String class_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("school_id", school_id);
        params.put("id", id);
        params.put("class_id", class_id);
        ApiHttpClient_CIO.post("school/Evaluation/evaluation_index", params, handler);
    }

    /**
     * id only; this path also uses the capitalized Evaluation segment.
     */
    public static void school_Evaluation_evaluation_open(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("school/Evaluation/evaluation_open", params, handler);
    }

    /**
     * class_id, school_id, contract_id and id.
     */
    public static void school_evaluation_evaluation_range(String class_id, String school_id, String contract_id, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("class_id", class_id);
        params.put("school_id", school_id);
        params.put("contract_id", contract_id);
        params.put("id", id);
        ApiHttpClient_CIO.post("school/evaluation/evaluation_range", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void school_evaluation_evaluation_show(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("school/evaluation/evaluation_show", params, handler);
    }

    /**
     * id_list becomes a JSON array; id, name, school_id and contract_id are strings.
     */
    public static void school_evaluation_range_save(String id, String name, List<String> id_list, String school_id, String contract_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("name", name);
        params.put("id_list", id_list);
        params.put("school_id", school_id);
        params.put("contract_id", contract_id);
        ApiHttpClient_CIO.post("school/evaluation/range_save", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void school_evaluation_result_index(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("school/evaluation/result_index", params, handler);
    }

    /**
     * keyword and type are always sent, even when empty; add_num is the optional cursor.
     */
    public static void school_evaluation_student_list(String school_id, String class_id, String keyword, String type, String add_num, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("school_id", school_id);
        params.put("class_id", class_id);
        params.put("keyword", keyword);
        params.put("type", type);
        if (!TextUtils.isEmpty(add_num)) {
            params.put("add_num", add_num);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("school/evaluation/student_list", params, handler);
    }

    /**
     * id plus id_list as a JSON array.
     */
    public static void school_evaluation_submit(String id, List<String> id_list, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("id_list", id_list);
        ApiHttpClient_CIO.post("school/evaluation/submit", params, handler);
    }

    /**
     * school_id, class_id and id.
     */
    public static void school_evaluation_teacher_count_index(String school_id, String class_id, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("school_id", school_id);
        params.put("class_id", class_id);
        params.put("id", id);
        ApiHttpClient_CIO.post("school/evaluation/teacher_count_index", params, handler);
    }

    /**
     * search_txt and type always; add_num optional; count 10.
     */
    public static void school_evaluation_teacher_listt(String school_id, String class_id, String search_txt, String type, String add_num, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("school_id", school_id);
        params.put("class_id", class_id);
        params.put("search_txt", search_txt);
        params.put("type", type);
        if (!TextUtils.isEmpty(add_num)) {
            params.put("add_num", add_num);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("school/evaluation/teacher_listt", params, handler);
    }

    /**
     * page is sent only with text; contract_id, class_id and parent_id always.
     */
    public static void school_SchoolFile_file_list(String contract_id, String class_id, String parent_id, String page, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("class_id", class_id);
        params.put("parent_id", parent_id);
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("school/SchoolFile/file_list", params, handler);
    }

    /**
     * file_id and parent_id.
     */
    public static void school_SchoolFile_move_function(String file_id, String parent_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("file_id", file_id);
        params.put("parent_id", parent_id);
        ApiHttpClient_CIO.post("school/SchoolFile/move_function", params, handler);
    }

    /**
     * header_id, class_id and parent_id always; page optional.
     */
    public static void school_SchoolFile_move_list(String header_id, String class_id, String parent_id, String page, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("header_id", header_id);
        params.put("class_id", class_id);
        params.put("parent_id", parent_id);
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("school/SchoolFile/move_list", params, handler);
    }

    /**
     * add_num optional; search_txt, contract_id and class_id always.
     */
    public static void school_SchoolFile_search_list(String add_num, String search_txt, String contract_id, String class_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(add_num)) {
            params.put("add_num", add_num);
        }
        params.put("search_txt", search_txt);
        params.put("contract_id", contract_id);
        params.put("class_id", class_id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("school/SchoolFile/search_list", params, handler);
    }

    /**
     * cmy_id and contract_id.
     */
    public static void SchoolAddress_new(String cmy_id, String contract_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmy_id", cmy_id);
        params.put("contract_id", contract_id);
        ApiHttpClient_CIO.post("school/school/school_address_new", params, handler);
    }

    /**
     * cmy, user and classid; the four-argument overload posts a different key set to the same
     * path.
     */
    public static void SchoolEdit(String cmy, String user, String classid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmy", cmy);
        params.put("user", user);
        params.put("classid", classid);
        ApiHttpClient_CIO.post("school/school/school_edit", params, handler);
    }

    /**
     * name, phone, school and zw, to the same path as the three-argument overload.
     */
    public static void SchoolEdit(String name, String phone, String school, String zw, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("name", name);
        params.put("phone", phone);
        params.put("school", school);
        params.put("zw", zw);
        ApiHttpClient_CIO.post("school/school/school_edit", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void SchoolEditList(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("school/school/school_edit_list", params, handler);
    }

    /**
     * id and student_id.
     */
    public static void SchoolstuList(String id, String student_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("student_id", student_id);
        ApiHttpClient_CIO.post("school/school/schoolstu_list", params, handler);
    }

    /**
     * orgid and key_word.
     */
    public static void search_quiz_org_user(String orgid, String key_word, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("orgid", orgid);
        params.put("key_word", key_word);
        ApiHttpClient_CIO.post("org/user/search_quiz_org_user", params, handler);
    }

    /**
     * keyword always; last_commodity_id only when loading more and non-empty.
     */
    public static void searchAnswers(boolean is_refresh, String keyword, String last_commodity_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("keyword", keyword);
        if (!is_refresh && !TextUtils.isEmpty(last_commodity_id)) {
            params.put("last_commodity_id", last_commodity_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("question/question/search_answers", params, handler);
    }

    /**
     * Same body as searchAnswers, posted to the discuss module.
     */
    public static void searchDiscuss(boolean is_refresh, String keyword, String last_commodity_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("keyword", keyword);
        if (!is_refresh && !TextUtils.isEmpty(last_commodity_id)) {
            params.put("last_commodity_id", last_commodity_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/search_discuss", params, handler);
    }

    /**
     * keywords and id, both unconditional.
     */
    public static void searchNeed(boolean is_refresh, String keywords, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("keywords", keywords);
        params.put("id", id);
        ApiHttpClient_CIO.post("newcont/search_need", params, handler);
    }

    /**
     * keyword always; id is the cursor when loading more and non-empty.
     */
    public static void searchNewsList(boolean is_refresh, String id, String keyword, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("keyword", keyword);
        params.put("count", 10);
        ApiHttpClient_CIO.post("news/news/search_news_list", params, handler);
    }

    /**
     * url and text, no paging.
     */
    public static void searchNewsNew(boolean is_refresh, String url, String text, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("url", url);
        params.put("text", text);
        ApiHttpClient_CIO.post("news/news/search_news_new", params, handler);
    }

    /**
     * keyword always; last_id only when loading more.
     */
    public static void searchSmLecture(boolean is_refresh, String keyword, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("keyword", keyword);
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("lecture/lecture/search_sm_lecture", params, handler);
    }

    /**
     * Same body as searchNeed, posted to search_suppliers.
     */
    public static void searchSuppliers(boolean is_refresh, String keywords, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("keywords", keywords);
        params.put("id", id);
        ApiHttpClient_CIO.post("newcont/search_suppliers", params, handler);
    }

    /**
     * keyword always; last_id only when loading more.
     */
    public static void searchTopic(boolean is_refresh, String keyword, String last_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("keyword", keyword);
        if (!is_refresh && !TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("discuss/discuss/search_topic", params, handler);
    }

    /**
     * search and uid, no paging.
     */
    public static void searchUsers(boolean is_refresh, String search, String uid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("search", search);
        params.put("uid", uid);
        ApiHttpClient_CIO.post("v2/share/search_users", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void sendCellections(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("course/course/send_cellections", params, handler);
    }

    /**
     * companyname is the whole body.
     */
    public static void sendCompany(String companyname, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("companyname", companyname);
        ApiHttpClient_CIO.post("user/user_login/send_company", params, handler);
    }

    /**
     * Nine strings, including moneylow and moneyhigh, which are sent as text, not numbers.
     */
    public static void SendCompanyRecInfos(String posiname, String moneylow, String moneyhigh, String experience, String education, String city, String nature, String position_type_id, String des, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("posiname", posiname);
        params.put("moneylow", moneylow);
        params.put("moneyhigh", moneyhigh);
        params.put("experience", experience);
        params.put("education", education);
        params.put("city", city);
        params.put("nature", nature);
        params.put("position_type_id", position_type_id);
        params.put("des", des);
        ApiHttpClient_CIO.post("recruit/recruit/send_company_rec_infos", params, handler);
    }

    /**
     * Seven strings, all unconditional; low_money and high_money are sent as text.
     */
    public static void SendConfirmCompanyRecInfos(String id, String low_money, String high_money, String exper, String school, String city, String des, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("low_money", low_money);
        params.put("high_money", high_money);
        params.put("exper", exper);
        params.put("school", school);
        params.put("city", city);
        params.put("des", des);
        ApiHttpClient_CIO.post("recruit/recruit/send_confirm_company_rec_infos", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void sendDeletePosition(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("recruit/recruit/send_delete_position", params, handler);
    }

    /**
     * id only, posted to send_dell_cellections.
     */
    public static void sendDellCellections(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("course/course/send_dell_cellections", params, handler);
    }

    /**
     * id only, posted to send_discuss_cellections.
     */
    public static void sendDiscussCellections(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/send_discuss_cellections", params, handler);
    }

    /**
     * id only, posted to send_discuss_dell_cellections.
     */
    public static void sendDiscussDellCellections(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/send_discuss_dell_cellections", params, handler);
    }

    /**
     * Six strings, record_time among them, all unconditional.
     */
    public static void sendDiscussInfos(String question_id, String type, String content, String first_url, String record_url, String record_time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        params.put("type", type);
        params.put("content", content);
        params.put("first_url", first_url);
        params.put("record_url", record_url);
        params.put("record_time", record_time);
        ApiHttpClient_CIO.post("discuss/discuss/send_discuss_infos", params, handler);
    }

    /**
     * sendDiscussInfos's body plus contract_id and school_id, posted to
     * send_discuss_infos_company.
     */
    public static void sendDiscussInfosCompany(String question_id, String type, String content, String first_url, String record_url, String record_time, String contract_id, String school_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("question_id", question_id);
        params.put("type", type);
        params.put("content", content);
        params.put("first_url", first_url);
        params.put("record_url", record_url);
        params.put("record_time", record_time);
        params.put("contract_id", contract_id);
        params.put("school_id", school_id);
        ApiHttpClient_CIO.post("discuss/discuss/send_discuss_infos_company", params, handler);
    }

    /**
     * title is the whole body.
     */
    public static void sendDiscussInit(String title, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("title", title);
        ApiHttpClient_CIO.post("discuss/discuss/send_discuss_init", params, handler);
    }

    /**
     * Same body as sendCompany, posted to send_email.
     */
    public static void sendEmail(String companyname, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("companyname", companyname);
        ApiHttpClient_CIO.post("user/user_login/send_email", params, handler);
    }

    /**
     * id and address.
     */
    public static void sendFirmInfosccmy_address(String id, String address, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("address", address);
        ApiHttpClient_CIO.post("recruit/recruit/send_firm_infosccmy_address", params, handler);
    }

    /**
     * id and email.
     */
    public static void sendFirmInfosccmy_email(String id, String email, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("email", email);
        ApiHttpClient_CIO.post("recruit/recruit/send_firm_infosccmy_email", params, handler);
    }

    /**
     * id and des.
     */
    public static void sendFirmInfosccmy_introduction(String id, String des, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("des", des);
        ApiHttpClient_CIO.post("recruit/recruit/send_firm_infosccmy_introduction", params, handler);
    }

    /**
     * id and cmy_email.
     */
    public static void sendFirmResume(String id, String cmy_email, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_email", cmy_email);
        ApiHttpClient_CIO.post("recruit/recruit/send_firm_resume", params, handler);
    }

    /**
     * per_introduce is the whole body.
     */
    public static void sendIntro(String per_introduce, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("per_introduce", per_introduce);
        ApiHttpClient_CIO.post("user/user_login/send_intro", params, handler);
    }

    /**
     * des and time.
     */
    public static void sendLeaTimes(String des, String time, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("des", des);
        params.put("time", time);
        ApiHttpClient_CIO.post("v2/share/send_lea_times", params, handler);
    }

    /**
     * id is a list and goes as a JSON array; file_id and class_x are strings.
     */
    public static void sendNewShareCompanyInfos(String file_id, ArrayList<String> id, String class_x, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("file_id", file_id);
        params.put("id", id);
        params.put("class_x", class_x);
        ApiHttpClient_CIO.post("news/news/send_new_share_company_infos", params, handler);
    }

    /**
     * nickname is the whole body.
     */
    public static void sendNickname(String nickname, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("nickname", nickname);
        ApiHttpClient_CIO.post("user/user_login/send_nickname", params, handler);
    }

    /**
     * contractids, a String array, goes as a JSON array beside id and type.
     */
    public static void sendShareCompanyInfos(String id, String[] contractids, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("contractids", contractids);
        params.put("type", type);
        ApiHttpClient_CIO.post("enterprise/company/send_share_company_infos", params, handler);
    }

    /**
     * Same body shape as sendShareCompanyInfos, posted to send_share_company_lcinfos.
     */
    public static void sendShareCompanyLCInfos(String id, String[] contractids, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("contractids", contractids);
        params.put("type", type);
        ApiHttpClient_CIO.post("enterprise/company/send_share_company_lcinfos", params, handler);
    }

    /**
     * id becomes a JSON array; learning_file_id and class_x are strings.
     */
    public static void sendShareCompanyLCNew(String learning_file_id, ArrayList<String> id, String class_x, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("learning_file_id", learning_file_id);
        params.put("id", id);
        params.put("class_x", class_x);
        ApiHttpClient_CIO.post("enterprise/company/send_share_company_lcnew", params, handler);
    }

    /**
     * result_string is the whole body.
     */
    public static void sendWEBZXING(String result_string, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("result_string", result_string);
        ApiHttpClient_CIO.post("v2/share/send_webzxing", params, handler);
    }

    /**
     * zy_name is the whole body.
     */
    public static void sendZW(String zy_name, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("zy_name", zy_name);
        ApiHttpClient_CIO.post("user/user_login/send_zw", params, handler);
    }

    /**
     * id and cmy_id, posted to user/expert/service_ciolist.
     */
    public static void ServiceCiolist(String id, String cmy_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        ApiHttpClient_CIO.post("user/expert/service_ciolist", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void ServiceInfo(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("enterprise/company/service_info", params, handler);
    }

    /**
     * id and cmy_id, posted to enterprise/company/service_otherlist.
     */
    public static void ServiceOtherlist(String id, String cmy_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        ApiHttpClient_CIO.post("enterprise/company/service_otherlist", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void ServieENAva(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("enterprise/company/servie_enava", params, handler);
    }

    /**
     * password and password2 are both sent; nothing here compares them.
     */
    public static void set_passwd(String password, String password2, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("password", password);
        params.put("password2", password2);
        ApiHttpClient_CIO.post("user/user_login/set_passwd", params, handler);
    }

    /**
     * Five strings; points is a string here, unlike askQuestion's long points_int.
     */
    public static void setAddAskQuestion(String id, String question, String is_anonymous, String userid, String points, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("question", question);
        params.put("is_anonymous", is_anonymous);
        params.put("userid", userid);
        params.put("points", points);
        ApiHttpClient_CIO.post("question/question/set_add_ask_question", params, handler);
    }

    /**
     * start_data and end_data are primitive ints and always go as numbers.
     */
    public static void setDisData(String dis_id, int start_data, int end_data, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("dis_id", dis_id);
        params.put("start_data", start_data);
        params.put("end_data", end_data);
        ApiHttpClient_CIO.post("discuss/discuss/set_dis_data", params, handler);
    }

    /**
     * cmyid is the whole body.
     */
    public static void Setssinglist(String cmyid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        ApiHttpClient_CIO.post("school/school/setssinglist", params, handler);
    }

    /**
     * Same body as Setssinglist, posted to setssing_quit.
     */
    public static void SetssingQuit(String cmyid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        ApiHttpClient_CIO.post("school/school/setssing_quit", params, handler);
    }

    /**
     * Body {} to v2/share/answer_operation.
     */
    public static void share_answer_operation(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("v2/share/answer_operation", params, handler);
    }

    /**
     * page paging plus an unconditional id.
     */
    public static void ShareCompanyInfos(boolean is_refresh, String page, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("id", id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/share_company_infos", params, handler);
    }

    /**
     * Same body as ShareCompanyInfos, posted to share_company_lcinfos.
     */
    public static void ShareCompanyLCInfos(boolean is_refresh, String page, String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!is_refresh && !TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("id", id);
        params.put("count", 10);
        ApiHttpClient_CIO.post("enterprise/company/share_company_lcinfos", params, handler);
    }

    /**
     * user_id is the whole body.
     */
    public static void singleDetail(String user_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        ApiHttpClient_CIO.post("groupchat/group/single_detail", params, handler);
    }

    /**
     * user_id and cmyid.
     */
    public static void SingleDetails(String user_id, String cmyid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("cmyid", cmyid);
        ApiHttpClient_CIO.post("groupchat/group/single_details", params, handler);
    }

    /**
     * phone and sms_code.
     */
    public static void sms_verify(String phone, String sms_code, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("sms_code", sms_code);
        ApiHttpClient_CIO.post("user/user_login/sms_verify", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void Speciallist(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/speciallist", params, handler);
    }

    /**
     * Same body as Speciallist, posted to specialslist.
     */
    public static void Specialslist(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("discuss/discuss/specialslist", params, handler);
    }

    /**
     * add_num optional; like is always sent, even when empty.
     */
    public static void squareIndexList(String add_num, String like, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(add_num)) {
            params.put("add_num", add_num);
        }
        params.put("like", like);
        params.put("count", 10);
        ApiHttpClient_CIO.post("org/dynamic/square_index_list", params, handler);
    }

    /**
     * discuss_id is the whole body.
     */
    public static void StartExpertDiscuss(String discuss_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("discuss_id", discuss_id);
        ApiHttpClient_CIO.post("user/expert/start_expert_discuss", params, handler);
    }

    /**
     * lasttime is the cursor, sent only with text; contract_id, cmy_id and type always.
     */
    public static void StudentList(String lasttime, String contract_id, String cmy_id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(lasttime)) {
            params.put("lasttime", lasttime);
        }
        params.put("contract_id", contract_id);
        params.put("cmy_id", cmy_id);
        params.put("type", type);
        params.put("count", 10);
        ApiHttpClient_CIO.post("school/school/student_list", params, handler);
    }

    /**
     * id, contract_id, cmy_id and keyword.
     */
    public static void StudentSearch(String id, String contract_id, String cmy_id, String keyword, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("contract_id", contract_id);
        params.put("cmy_id", cmy_id);
        params.put("keyword", keyword);
        ApiHttpClient_CIO.post("school/school/student_search", params, handler);
    }

    /**
     * cmyid, question and userid.
     */
    public static void StudentService(String cmyid, String question, String userid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        params.put("question", question);
        params.put("userid", userid);
        ApiHttpClient_CIO.post("school/school/student_service", params, handler);
    }

    /**
     * id always; dyn_id is the cursor when it has text.
     */
    public static void StudentServicelist(String id, String dyn_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(dyn_id)) {
            params.put("dyn_id", dyn_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("school/school/student_servicelist", params, handler);
    }

    /**
     * question is a list of QuestionBean, serialized by fastjson as a JSON array of objects.
     */
    public static void subQuestion(String id, String cmy_id, ArrayList<QuestionBean> question, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("cmy_id", cmy_id);
        params.put("question", question);
        ApiHttpClient_CIO.post("question/question/sub_question", params, handler);
    }

    /**
     * add_time is the cursor, sent only with text; types is always sent.
     */
    public static void TeacherList(String add_time, String contract_id, String cmy_id, String types, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(add_time)) {
            params.put("add_time", add_time);
        }
        params.put("contract_id", contract_id);
        params.put("cmy_id", cmy_id);
        params.put("types", types);
        params.put("count", 10);
        ApiHttpClient_CIO.post("user/expert/teacher_list", params, handler);
    }

    /**
     * Same add_time paging as TeacherList, with text in place of types.
     */
    public static void TeacherSearch(String add_time, String contract_id, String cmy_id, String text, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(add_time)) {
            params.put("add_time", add_time);
        }
        params.put("contract_id", contract_id);
        params.put("cmy_id", cmy_id);
        params.put("text", text);
        params.put("count", 10);
        ApiHttpClient_CIO.post("user/expert/teacher_search", params, handler);
    }

    /**
     * contractid and userid always; dyn_id optional.
     */
    public static void TutorDynalist(String contractid, String userid, String dyn_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contractid", contractid);
        params.put("userid", userid);
        if (!TextUtils.isEmpty(dyn_id)) {
            params.put("dyn_id", dyn_id);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("user/expert/tutor_dynalist", params, handler);
    }

    /**
     * cmyid and userid always; each of the six profile fields is added only when non-null, so
     * passing null leaves that field out while "" sends it as empty.
     */
    public static void UpdataClassMember(String cmyid, String userid, String name, String phone, String email, String company, String identity, String question, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        params.put("userid", userid);
        if (name != null) {
            params.put("name", name);
        }
        if (phone != null) {
            params.put("phone", phone);
        }
        if (email != null) {
            params.put("email", email);
        }
        if (company != null) {
            params.put("company", company);
        }
        if (identity != null) {
            params.put("identity", identity);
        }
        if (question != null) {
            params.put("question", question);
        }
        ApiHttpClient_CIO.post("school/school/updata_class_member", params, handler);
    }

    /**
     * group_id and name.
     */
    public static void updataGroupName(String group_id, String name, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("group_id", group_id);
        params.put("name", name);
        ApiHttpClient_CIO.post("groupchat/group/updata_group_name", params, handler);
    }

    /**
     * Same body shape as updataGroupName, posted to updata_myself_name.
     */
    public static void updataMyselfName(String group_id, String name, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("group_id", group_id);
        params.put("name", name);
        ApiHttpClient_CIO.post("groupchat/group/updata_myself_name", params, handler);
    }

    /**
     * cmyid, userid, section_id and identity.
     */
    public static void UpdataPersonne(String cmyid, String userid, String section_id, String identity, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("cmyid", cmyid);
        params.put("userid", userid);
        params.put("section_id", section_id);
        params.put("identity", identity);
        ApiHttpClient_CIO.post("groupchat/group/updata_personne", params, handler);
    }

    /**
     * image_url is the whole body.
     */
    public static void updateAvatar(String image_url, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("image_url", image_url);
        ApiHttpClient_CIO.post("user/user_login/update_avatar", params, handler);
    }

    /**
     * Same body as updateAvatar, posted to update_back.
     */
    public static void updateBack(String image_url, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("image_url", image_url);
        ApiHttpClient_CIO.post("user/user_login/update_back", params, handler);
    }

    /**
     * id and check.
     */
    public static void UpdateBP(String id, String check, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("check", check);
        ApiHttpClient_CIO.post("invest/project/update_bp", params, handler);
    }

    /**
     * id and posiname.
     */
    public static void updateJob(String id, String posiname, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("posiname", posiname);
        ApiHttpClient_CIO.post("recruit/recruit/update_job", params, handler);
    }

    /**
     * file_name, file_url and file_size, all strings.
     */
    public static void UpLoadFilesToServer(String file_name, String file_url, String file_size, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("file_name", file_name);
        params.put("file_url", file_url);
        params.put("file_size", file_size);
        ApiHttpClient_CIO.post("org/dynamic/upload_file", params, handler);
    }

    /**
     * lecture_id, type, content and record_len; record_len is a string.
     */
    public static void uploadLectureInform(String lecture_id, String type, String content, String record_len, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("lecture_id", lecture_id);
        params.put("type", type);
        params.put("content", content);
        params.put("record_len", record_len);
        ApiHttpClient_CIO.post("lecture/lecture/upload_lecture_inform", params, handler);
    }

    /**
     * Same four keys as uploadLectureInform, posted to the _company path.
     */
    public static void uploadLectureInformCompany(String lecture_id, String type, String content, String record_len, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("lecture_id", lecture_id);
        params.put("type", type);
        params.put("content", content);
        params.put("record_len", record_len);
        ApiHttpClient_CIO.post("lecture/lecture/upload_lecture_inform_company", params, handler);
    }

    /**
     * Same four keys, posted to the discuss module.
     */
    public static void uploadLectureInformDiscuss(String lecture_id, String type, String content, String record_len, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("lecture_id", lecture_id);
        params.put("type", type);
        params.put("content", content);
        params.put("record_len", record_len);
        ApiHttpClient_CIO.post("discuss/discuss/upload_lecture_inform_discuss", params, handler);
    }

    /**
     * Same four keys, posted to invest/project.
     */
    public static void uploadLectureInformInvest(String lecture_id, String type, String content, String record_len, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("lecture_id", lecture_id);
        params.put("type", type);
        params.put("content", content);
        params.put("record_len", record_len);
        ApiHttpClient_CIO.post("invest/project/upload_lecture_inform_invest", params, handler);
    }

    /**
     * Same four keys, posted to upload_lecture_inform_invest_bp.
     */
    public static void uploadLectureInformInvestBp(String lecture_id, String type, String content, String record_len, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("lecture_id", lecture_id);
        params.put("type", type);
        params.put("content", content);
        params.put("record_len", record_len);
        ApiHttpClient_CIO.post("invest/project/upload_lecture_inform_invest_bp", params, handler);
    }

    /**
     * Body {} to userinfos.
     */
    public static void UserInfos(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/user_login/userinfos", params, handler);
    }

    /**
     * Body {} to userinfos_new.
     */
    public static void UserInfosNew(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("user/user_login/userinfos_new", params, handler);
    }

    /**
     * id and content.
     */
    public static void v2_cioclass_add_interaction(String id, String content, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("content", content);
        ApiHttpClient_CIO.post("v2/cioclass/add_interaction", params, handler);
    }

    /**
     * class_id, contract_id, cmy_id and type.
     */
    public static void v2_cioclass_class_list(String class_id, String contract_id, String cmy_id, String type, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("class_id", class_id);
        params.put("contract_id", contract_id);
        params.put("cmy_id", cmy_id);
        params.put("type", type);
        ApiHttpClient_CIO.post("v2/cioclass/class_list", params, handler);
    }

    /**
     * contract_id, cmy_id, search_txt and class_id.
     */
    public static void v2_cioclass_class_search(String contract_id, String cmy_id, String search_txt, String class_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("cmy_id", cmy_id);
        params.put("search_txt", search_txt);
        params.put("class_id", class_id);
        ApiHttpClient_CIO.post("v2/cioclass/class_search", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void v2_cioclass_get_one_course_jd(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("v2/cioclass/get_one_course_jd", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void v2_cioclass_live_show(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("v2/cioclass/live_show", params, handler);
    }

    /**
     * contract_id, cmy_id, type and classid.
     */
    public static void v2_cioclass_new_class_index(String contract_id, String cmy_id, String type, String classid, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("contract_id", contract_id);
        params.put("cmy_id", cmy_id);
        params.put("type", type);
        params.put("classid", classid);
        ApiHttpClient_CIO.post("v2/cioclass/new_class_index", params, handler);
    }

    /**
     * id and s_id.
     */
    public static void v2_cioclass_sroll_list(String id, String s_id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("s_id", s_id);
        ApiHttpClient_CIO.post("v2/cioclass/sroll_list", params, handler);
    }

    /**
     * key is the whole body.
     */
    public static void v2_cioclass_student_search(String key, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("key", key);
        ApiHttpClient_CIO.post("v2/cioclass/student_search", params, handler);
    }

    /**
     * Four strings, all unconditional, no paging.
     */
    public static void v2_course_course_search(String course_title, String course_types, String course_subject, String extra, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("course_title", course_title);
        params.put("course_types", course_types);
        params.put("course_subject", course_subject);
        params.put("extra", extra);
        ApiHttpClient_CIO.post("v2/course/course_search", params, handler);
    }

    /**
     * id always; add_num optional; count 10.
     */
    public static void v2_course_course_tag_list(String id, String add_num, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        if (!TextUtils.isEmpty(add_num)) {
            params.put("add_num", add_num);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/course/course_tag_list", params, handler);
    }

    /**
     * phone, nickname and password, posted to the v2 register path.
     */
    public static void v2_register(String phone, String nickname, String password, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("nickname", nickname);
        params.put("password", password);
        ApiHttpClient_CIO.post("v2/user_login/register", params, handler);
    }

    /**
     * id is the whole body.
     */
    public static void VentureCaoitalist(String id, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        ApiHttpClient_CIO.post("invest/project/venture_caoitalist", params, handler);
    }

    /**
     * offset is the cursor, sent only when it has text.
     */
    public static void VentureCaoitalists(String offset, TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(offset)) {
            params.put("offset", offset);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("invest/project/venture_caoitalists", params, handler);
    }

    /**
     * Body {} to venture_fieldlists.
     */
    public static void VentureFieldlists(TextHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        ApiHttpClient_CIO.post("invest/project/venture_fieldlists", params, handler);
    }

    /**
     * userid only; takes a JsonHttpResponseHandler.
     */
    public static void WltgList(String userid, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("userid", userid);
        ApiHttpClient_CIO.post("info/info/wltg_list", params, handler);
    }

    /**
     * parentid and final_id; accepts any AsyncHttpResponseHandler.
     */
    public static void WltgListss(String parentid, String final_id, AsyncHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("parentid", parentid);
        params.put("final_id", final_id);
        ApiHttpClient_CIO.post("info/info/wltg_listss", params, handler);
    }

    /**
     * identity goes as a JSON array of numbers; type, college, major and student are strings.
     */
    public static void x_achxieve(ArrayList<Integer> identity, String type, String college, String major, String student, JsonHttpResponseHandler handler) {
        JSONObject params = new JSONObject();
        params.put("identity", identity);
        params.put("type", type);
        params.put("college", college);
        params.put("major", major);
        params.put("student", student);
        ApiHttpClient_CIO.post("user/user_login/x_achxieve", params, handler);
    }
}
