/*
 * Builds the JSON request bodies for the app's server API and sends each one to a fixed endpoint
 * path through ApiHttpClient_CIO.post, covering courses, payments, coupons, school and adviser
 * services, sharing, investment projects, sign-in, lectures, user profile and VIP services. Every
 * method creates a fresh fastjson JSONObject from its arguments and passes it on with the path and
 * the caller's handler, so results reach the caller only through that handler and nothing is
 * returned. Optional keys are left out when TextUtils.isEmpty reports the argument as null or "".
 * Paged lists pass the caller's max_id (sometimes page) cursor and in places a fixed count of 10.
 * The only shared state is the TAG constant and the ids that a few methods read from Utils and
 * SpUtils at call time.
 */
package com.cynezo.app.need;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.company.bean.ShareCompanyBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.other.bean.ZyTagBean;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every member is static, so callers use it without creating an object.
 */
public class CyneZoNet {
	/**
	 * Log tag used only by the Log.e calls in postMsgInfos and changeFileRange; the other methods
	 * log under their own ad hoc tags.
	 */
	private static String TAG = "CyneZoNet";
	
	/**
	 * Passes the Context to ApiHttpClient_CIO.cancelRequest; any cancelling is done there, and
	 * this method keeps nothing about the requests it sends.
	 */
	public static void CancelRequest(Context mContext){
		ApiHttpClient_CIO.cancelRequest(mContext);
	}

	/**
	 * keyword and type are always put, even when null or empty, and count fixes the page size at
	 * 10. max_id is the paging cursor: on the first page the caller passes null or "", so the key
	 * is left out; later pages pass the cursor from the previous response.
	 */
	public static void ShopSeachInfos(String type, String keyword, String max_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("keyword", keyword);
		jo.put("type", type);
		jo.put("count", 10);
		if (!TextUtils.isEmpty(max_id)) {
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("course/index", jo, responseHandler);
	}

	/**
	 * Builds exactly the same body as ShopSeachInfos; only the path differs, so a change to one
	 * body usually has to be made in the other too.
	 */
	public static void ShopSeachInfosLoadmore(String type, String keyword, String max_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("keyword", keyword);
		jo.put("type", type);
		jo.put("count", 10);
		if (!TextUtils.isEmpty(max_id)) {
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("course/course_index", jo, responseHandler);
	}

	/**
	 * Logs the body under the tag "course_id" before posting; the body carries only course_id.
	 */
	public static void ShopDetail(String course_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		Log.d("course_id",jo.toString());
		ApiHttpClient_CIO.post("v2/course/course_show", jo, responseHandler);
	}
	/**
	 * topic_id is added only when it is non-empty, so calling this with a null or "" topic sends
	 * the same body, to the same path, as the two-argument overload.
	 */
	public static void ShopDetail(String course_id,String topic_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		Log.d("course_id",jo.toString());
		if(!TextUtils.isEmpty(topic_id)){
			jo.put("topic_id", topic_id);
		}
		ApiHttpClient_CIO.post("v2/course/course_show", jo, responseHandler);
	}
	/**
	 * cmy_id and contract_id are not parameters: they are read from Utils with the application
	 * context at call time, so the request carries whatever ids are stored when the call is made.
	 */
	public static void KetangDetail(String course_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		jo.put("cmy_id", Utils.getCmyid(AppContext.getInstance()));
		jo.put("contract_id", Utils.getContractid(AppContext.getInstance()));
		Log.d("course_id",jo.toString());
		ApiHttpClient_CIO.post("v2/cioclass/class_show", jo, responseHandler);
	}

	/**
	 * Same body as KetangDetail, built the same way from the stored ids, but posted to the
	 * pay_class_show path.
	 */
	public static void v2_cioclass_pay_class_show(String course_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		jo.put("cmy_id", Utils.getCmyid(AppContext.getInstance()));
		jo.put("contract_id", Utils.getContractid(AppContext.getInstance()));
		Log.d("course_id",jo.toString());
		ApiHttpClient_CIO.post("v2/cioclass/pay_class_show", jo, responseHandler);
	}



	/**
	 * Takes course_id and class_id from the caller and adds the stored cmy_id and contract_id as
	 * in KetangDetail.
	 */
	public static void KetangDetailNew(String course_id,String class_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		// Only the exact string "0" triggers the fallback. With "0" and a stored class id of "15",
		// the body carries "15"; with nothing stored, SpUtils returns the default "0" and that is
		// sent. A null class_id skips the check and is put as it is.
		if("0".equals(class_id)){
			class_id = SpUtils.getString(AppContext.getInstance(), SpUtils.CLASSID, "0");
		}
		jo.put("class_id", class_id);
		jo.put("cmy_id", Utils.getCmyid(AppContext.getInstance()));
		jo.put("contract_id", Utils.getContractid(AppContext.getInstance()));
		Log.d("course_id",jo.toString());
		ApiHttpClient_CIO.post("v2/cioclass/new_course_show", jo, responseHandler);
	}

	//服务课程
	public static void vipServiceClass(String course_id, TextHttpResponseHandler responseHandler){
		// Body holds only course_id; this method and vipBbsClass differ only in the member_service
		// path they post to.
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		ApiHttpClient_CIO.post("v2/member_service/course_show", jo, responseHandler);
	}

	/**
	 * Same single-key body as vipServiceClass, sent to the bbs_show path.
	 */
	public static void vipBbsClass(String course_id, TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		ApiHttpClient_CIO.post("v2/member_service/bbs_show", jo, responseHandler);
	}




	/**
	 * Unlike KetangDetail, this sends only course_id, without the stored company or contract ids.
	 */
	public static void KetangDetailClockIn(String course_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		Log.d("course_id",jo.toString());
		ApiHttpClient_CIO.post("v2/share/course_show", jo, responseHandler);
	}

	/**
	 * Requests the buy options for one course; course_id is always put, even when null.
	 */
	public static void PayWays(String course_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		ApiHttpClient_CIO.post("course/buy_ways", jo, responseHandler);
	}
	/**
	 * total and course_name are passed through unchanged as strings, so any price formatting must
	 * be done by the caller.
	 */
	public static void PayWaysPoint(String course_id,String total,String course_name, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		jo.put("total", total);
		jo.put("course_name", course_name);
		ApiHttpClient_CIO.post("course/course_point_pay", jo, responseHandler);
	}

	/**
	 * course_id is always sent; max_id is added only for later pages of the coupon list.
	 */
	public static void UserCouponInfos(String course_id, String max_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("course/my_ticket", jo, responseHandler);
	}
	/**
	 * With no cursor the body is an empty object; the server path alone picks the list.
	 */
	public static void MyCouponInfos(String max_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("course/my_course_ticket", jo, responseHandler);
	}
	/**
	 * Same body rules as MyCouponInfos, sent to the path for the other coupon list.
	 */
	public static void HistoryCouponInfos(String max_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("course/my_over_ticket", jo, responseHandler);
	}


	/**
	 * Sends the same three fields as PayWaysPoint and TicketPay; only the path picks the payment
	 * channel.
	 */
	public static void AliPay(String course_id,String total,String course_name, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		jo.put("total", total);
		jo.put("course_name", course_name);
		ApiHttpClient_CIO.post("course/alipay_pay", jo, responseHandler);
	}

	/**
	 * Only course_id is sent for this channel; no amount or name goes in the body.
	 */
	public static void WechatPay(String course_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		ApiHttpClient_CIO.post("order/WeChat/index", jo, responseHandler);
	}

	/**
	 * ticket_id is always put, even when null, next to the same three fields as AliPay.
	 */
	public static void TicketPay(String course_id,String total,String course_name,String ticket_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		jo.put("total", total);
		jo.put("course_name", course_name);
		jo.put("ticket_id", ticket_id);
		ApiHttpClient_CIO.post("course/course_ticket_pay", jo, responseHandler);
	}

	/**
	 * Single-key body naming the course whose materials are wanted.
	 */
	public static void CourseWareInfos(String course_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		ApiHttpClient_CIO.post("course/course_ware", jo, responseHandler);
	}

	/**
	 * len must be non-null, since equals is called on it. position is put as an int, so it is
	 * serialised as a JSON number, while CollecHistory2 sends it as a string.
	 */
	public static void CollecHistory(String course_id,String data_id,String len, int position, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		jo.put("data_id", data_id);
		// A len of "0" is sent as "10"; for example ("c1", "d1", "0", 30) sends len "10" and
		// position 30. Any other value, including "", is sent unchanged.
		if(len.equals("0")){
			len = "10";
		}
		jo.put("len", len);
		jo.put("position", position);
		ApiHttpClient_CIO.post("course/update_course_history", jo, responseHandler);
	}

	/**
	 * Same len rule as CollecHistory, so len must again be non-null; position is a String here and
	 * the body is logged under the tag "progress" before posting.
	 */
	public static void CollecHistory2(String course_id,String data_id,String len, String position, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		jo.put("data_id", data_id);
		if(len.equals("0")){
			len = "10";
		}
		jo.put("len", len);
		jo.put("position", position);
		Log.d("progress",jo.toString());
		ApiHttpClient_CIO.post("v2/cioclass/course_history_tj", jo, responseHandler);
	}
	/**
	 * Paged history list; the cursor is the only optional key.
	 */
	public static void CourseHistoryInfos(String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(max_id)) {
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("course/course_history", jo, responseHandler);
	}

	/**
	 * Same body as CourseHistoryInfos, sent to the v2 path.
	 */
	public static void CourseHistoryInfosNew(String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(max_id)) {
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("v2/course/course_history", jo, responseHandler);
	}

	/**
	 * The status argument is sent under the key "static", and only when it is non-empty.
	 */
	public static void ApplyListInfos(String status,String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		if(!TextUtils.isEmpty(status)){
			// The key is the literal "static"; renaming it here changes what the server receives.
			jo.put("static", status);
		}
		ApiHttpClient_CIO.post("statistics/service_list", jo, responseHandler);
	}

	/**
	 * Each of title and tel is sent only if non-empty, so an empty form produces an empty body.
	 */
	public static void ApplyTitleInfos(String title,String tel,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(title)){
			jo.put("title", title);
		}
		if(!TextUtils.isEmpty(tel)){
			jo.put("tel", tel);
		}
		ApiHttpClient_CIO.post("statistics/add_service", jo, responseHandler);
	}

	/**
	 * The companyId argument is sent under the key contract_id, not cmy_id.
	 */
	public static void SchoolLectureInfos(String companyId,String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("enterprise/service/service_lecture", jo, responseHandler);
	}

	/**
	 * Three optional keys: companyId goes under contract_id and userId under userid, plus the
	 * cursor. The next four adviser methods build the same body and differ only in path.
	 */
	public static void SchoolLectureInfosNoServie(String companyId,String userId,String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if (!TextUtils.isEmpty(userId)) {
			jo.put("userid", userId);
		}
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_lecture", jo, responseHandler);
	}


	/**
	 * Same three optional keys as SchoolLectureInfosNoServie; sent to the adviser interview path.
	 */
	public static void SchoolInterInfosNoServie(String companyId,String userId,String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if (!TextUtils.isEmpty(userId)) {
			jo.put("userid", userId);
		}
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_interview", jo, responseHandler);
	}

	/**
	 * Same body shape as the other NoServie methods; sent to the adviser file path.
	 */
	public static void SchoolKnowInfosNoServie(String companyId,String userId, String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if (!TextUtils.isEmpty(userId)) {
			jo.put("userid", userId);
		}
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_file", jo, responseHandler);
	}

	/**
	 * Same body shape; sent to the adviser answer path.
	 */
	public static void SchoolQuesInfosNoServie(String companyId,String userId, String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if (!TextUtils.isEmpty(userId)) {
			jo.put("userid", userId);
		}
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_answer", jo, responseHandler);
	}

	/**
	 * Same body shape; sent to the adviser discuss-reply path.
	 */
	public static void SchoolDiscussInfosNoServie(String companyId,String userId, String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if (!TextUtils.isEmpty(userId)) {
			jo.put("userid", userId);
		}
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_discuss_reply", jo, responseHandler);
	}

	/**
	 * Two optional keys, with companyId under contract_id, for the path that lists all adviser
	 * discussion replies.
	 */
	public static void SchoolDiscussInfos(String companyId,String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("enterprise/service/all_adviser_discuss_reply", jo, responseHandler);
	}

	/**
	 * count is put after the optional keys and is always 10, whatever cursor is given.
	 */
	public static void SchoolKnowInfos(String companyId, String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if (!TextUtils.isEmpty(max_id)) {
			jo.put("max_id", max_id);
		}
		jo.put("count",10);
		ApiHttpClient_CIO.post("enterprise/service/service_file", jo, responseHandler);
	}
	/**
	 * Same body as SchoolKnowInfos but sent to the school_file path.
	 */
	public static void SchoolKnowInfosNoservice(String companyId, String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if (!TextUtils.isEmpty(max_id)) {
			jo.put("max_id", max_id);
		}
		jo.put("count",10);
		ApiHttpClient_CIO.post("enterprise/service/school_file", jo, responseHandler);
	}
	
	/**
	 * Builds the same body as SchoolKnowInfos and posts it to the same service_file path, so as
	 * written the two calls send identical requests.
	 */
	public static void SchoolInterInfos(String companyId,String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		jo.put("count",10);
		ApiHttpClient_CIO.post("enterprise/service/service_file", jo, responseHandler);
	}

	/**
	 * Same optional keys plus a fixed count of 10, for the service_answer path.
	 */
	public static void SchoolAnswerInfos(String companyId,String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("contract_id", companyId);
		}
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		jo.put("count",10);
		ApiHttpClient_CIO.post("enterprise/service/service_answer", jo, responseHandler);
	}

	/**
	 * cmy_id is optional, but contract_id is always put from school_id. The whole body is logged
	 * before posting.
	 */
	public static void SchoolAdviserInfos(String company_id, String school_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(company_id)) {
			jo.put("cmy_id", company_id);
		}
		jo.put("contract_id", school_id);
		Log.d("iuyqeier",jo.toString());
		ApiHttpClient_CIO.post("enterprise/service/service_adviser", jo, responseHandler);
	}

	/**
	 * companyId is sent under cmy_id here, unlike the School* methods above, which use
	 * contract_id.
	 */
	public static void PeriodSearchInfos(String companyId, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("cmy_id", companyId);
		}
		ApiHttpClient_CIO.post("info/School/hours_query", jo, responseHandler);
	}

	/**
	 * keyword is sent under the short key "key", and only when non-empty.
	 */
	public static void PeriodSearchInfosKey(String companyId, String keyword,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("cmy_id", companyId);
		}
		if (!TextUtils.isEmpty(keyword)) {
			jo.put("key", keyword);
		}
		ApiHttpClient_CIO.post("info/School/hours_query_search", jo, responseHandler);
	}

	/**
	 * version is always the string "1", added after the optional keys; the body is logged before
	 * posting.
	 */
	public static void getMessageInfos(String companyId, String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("cmy_id", companyId);
		}
		if (!TextUtils.isEmpty(max_id)) {
			jo.put("max_id", max_id);
		}
		jo.put("version", "1");
		Log.d("version111",jo.toString());
		ApiHttpClient_CIO.post("info/School/notice_list", jo, responseHandler);
	}

	/**
	 * The contract argument is sent under the key max_id, and only when non-empty.
	 */
	public static void getMessageRangeInfos(String companyId, String contract, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("cmy_id", companyId);
		}
		if (!TextUtils.isEmpty(contract)) {
			jo.put("max_id", contract);
		}
		ApiHttpClient_CIO.post("info/School/notice_range", jo, responseHandler);
	}

	/**
	 * Builds the body for a notice, with cmy_id and content as optional strings and the target
	 * class ids as an array.
	 */
	public static void postMsgInfos(String companyId, String content,ArrayList<String> classIdList, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("cmy_id", companyId);
		}
		if (!TextUtils.isEmpty(content)) {
			jo.put("content", content);
		}
		// A null list leaves class_id_array out, while an empty list sends []. Ids keep the list's
		// order, and duplicates are sent as they are.
		if(classIdList != null){
			JSONArray ja = new JSONArray();
			for(String classId : classIdList){
				ja.add(classId);
			}
			jo.put("class_id_array", ja);
		}
		Log.e(TAG, "postMsgInfos: "+jo.toString() );
		ApiHttpClient_CIO.post("info/School/notice_submit", jo, responseHandler);
	}
	//学堂共享文件上传
	public static void uploadFileSch(String cmy_id, String content,ArrayList<String> classIdList,String file_name,String file_url,String file_size,String folder_id, TextHttpResponseHandler responseHandler) {
		// Mapping: cmy_id goes under contract_id, content under class, and classIdList under
		// class_id as an array. Each string is sent only when non-empty, and the array only when
		// the list is non-null.
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(folder_id)) {
			jo.put("folder_id", folder_id);
		}

		if (!TextUtils.isEmpty(cmy_id)) {
			jo.put("contract_id", cmy_id);
		}
		if (!TextUtils.isEmpty(content)) {
			jo.put("class", content);
		}
		if (!TextUtils.isEmpty(file_name)) {
			jo.put("file_name", file_name);
		}
		if (!TextUtils.isEmpty(file_url)) {
			jo.put("file_url", file_url);
		}
		if (!TextUtils.isEmpty(file_size)) {
			jo.put("file_size", file_size);
		}
		if(classIdList != null){
			JSONArray ja = new JSONArray();
			for(String classId : classIdList){
				ja.add(classId);
			}
			jo.put("class_id", ja);
		}
		Log.d("upload_file",jo.toString());
		ApiHttpClient_CIO.post("school/SchoolFile/upload_file", jo, responseHandler);
	}

	/**
	 * Each of file_name, url and size is optional; sizes stay strings as given.
	 */
	public static void uploadFileProject(String file_name,String url,String size,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(file_name)) {
			jo.put("file_name", file_name);
		}
		if (!TextUtils.isEmpty(url)) {
			jo.put("url", url);
		}
		if (!TextUtils.isEmpty(size)) {
			jo.put("size", size);
		}
		ApiHttpClient_CIO.post("project/project/file_upload", jo, responseHandler);
	}

	/**
	 * data_id is always put from id; the other keys follow the same rules as uploadFileSch, and
	 * the body is logged through Log.e with TAG.
	 */
	public static void changeFileRange(String cmy_id, String content,String id,ArrayList<String> idList, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(cmy_id)) {
			jo.put("contract_id", cmy_id);
		}
		if (!TextUtils.isEmpty(content)) {
			jo.put("class", content);
		}
		jo.put("data_id", id);
		// A null list leaves class_id out; an empty list sends an empty array.
		if(idList != null){
			JSONArray ja = new JSONArray();
			for(String userId : idList){
				ja.add(userId);
			}
			jo.put("class_id", ja);
		}
		Log.e(TAG, "changeFileRange: "+jo.toString() );
		ApiHttpClient_CIO.post("enterprise/service/update_file_range", jo, responseHandler);
	}

	/**
	 * Every id is optional except data_type, which is always put; the body is logged before
	 * posting.
	 */
	public static void getChangeInfos(String companyId, String schoolId, String userId,String data_id,String data_type,String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("cmy_id", companyId);
		}
		if (!TextUtils.isEmpty(schoolId)) {
			jo.put("contract_id", schoolId);
		}
		if (!TextUtils.isEmpty(userId)) {
			jo.put("userid", userId);
		}
		if (!TextUtils.isEmpty(data_id)) {
			jo.put("data_id", data_id);
		}
		if (!TextUtils.isEmpty(class_id)) {
			jo.put("class_id", class_id);
		}
		jo.put("data_type", data_type);
		Log.d("4567890", jo.toString());
		ApiHttpClient_CIO.post("info/answer/range", jo, responseHandler);
	}

	/**
	 * pageId is always sent, under the key discuss_id; the company and school ids are optional.
	 */
	public static void getselection(String pageId,String companyId, String schoolId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("cmy_id", companyId);
		}
		if (!TextUtils.isEmpty(schoolId)) {
			jo.put("contract_id", schoolId);
		}
		jo.put("discuss_id", pageId);
		ApiHttpClient_CIO.post("info/answer/selection_class", jo, responseHandler);
	}

	/**
	 * class_id and type are always put, while the page id is optional and goes under discuss_id.
	 */
	public static void getAnswerList(String companyId, String schoolId,String type,String classId, String pageId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(companyId)) {
			jo.put("cmy_id", companyId);
		}
		if (!TextUtils.isEmpty(schoolId)) {
			jo.put("contract_id", schoolId);
		}
		jo.put("class_id", classId);
		if (!TextUtils.isEmpty(pageId)) {
			jo.put("discuss_id", pageId);
		}
		jo.put("type", type);
		ApiHttpClient_CIO.post("info/answer/discuss_list", jo, responseHandler);
	}

	/**
	 * data_type is fixed to "1" for this delete, and own_id is sent under userid.
	 */
	public static void schDeleteFile(String data_id, String own_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("data_type", "1");
		jo.put("data_id", data_id);
		jo.put("userid", own_id);
		ApiHttpClient_CIO.post("info/answer/dynamic_del", jo, responseHandler);
	}
	/**
	 * data_id goes under file_id; all three keys are always put, even when null.
	 */
	public static void schDeleteFileNew(String data_id, String cmy_id,String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("file_id", data_id);
		jo.put("contract_id", cmy_id);
		jo.put("class_id", class_id);
		ApiHttpClient_CIO.post("school/SchoolFile/file_del", jo, responseHandler);
	}
	//id   开始时间   结束时间
	public static void addlivecount(String id, String startTime,String endTime,TextHttpResponseHandler responseHandler) {
		// The start and end times are passed through as the caller formatted them; no parsing or
		// ordering check is made here.
		JSONObject jo = new JSONObject();
		jo.put("start_time", startTime);
		jo.put("id", id);
		jo.put("end_time", endTime);
		ApiHttpClient_CIO.post("Statistics/live_tj", jo, responseHandler);
	}

	/**
	 * Empty body; the request is defined by the path alone.
	 */
	public static void getServiceTel(TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("statistics/contact_tel", jo, responseHandler);
	}



	/**
	 * Empty body, like getServiceTel.
	 */
	public static void getServiceMain(TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("enterprise/service/service_index", jo, responseHandler);
	}

	/**
	 * Empty body for the adviser service summary.
	 */
	public static void getServiceNum(TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("enterprise/service/adviser_service_infos", jo, responseHandler);
	}

	/**
	 * com_id is always sent under cmy_id, even when null or empty.
	 */
	public static void getServiceDetail(String com_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("cmy_id", com_id);
		ApiHttpClient_CIO.post("enterprise/service/cmy_service_index", jo, responseHandler);
	}

	/**
	 * The class_id parameter is used as the paging cursor and sent under max_id.
	 */
	public static void getServiceInterList(String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(class_id)){
			jo.put("max_id", class_id);
		}
		ApiHttpClient_CIO.post("enterprise/service/get_my_interview", jo, responseHandler);
	}
	/**
	 * Same cursor-only body as getServiceInterList, for the bill list.
	 */
	public static void getServiceBillList(String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(class_id)){
			jo.put("max_id", class_id);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_all_bill", jo, responseHandler);
	}

	/**
	 * Same cursor-only body, for the file list.
	 */
	public static void getServiceFileList(String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(class_id)){
			jo.put("max_id", class_id);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_all_file", jo, responseHandler);
	}

	/**
	 * count is tied to type: a request with no type sends neither key, so the page size is left to
	 * the server.
	 */
	public static void getServiceShareList(String id,String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(class_id)){
			jo.put("max_id", class_id);
		}
		if (!TextUtils.isEmpty(id)) {
			jo.put("type", id);
			jo.put("count", 10);
		}
		ApiHttpClient_CIO.post("enterprise/share/get_adviser_all_share", jo, responseHandler);
	}


	/**
	 * Here count is tied to schoolId, which is sent under id.
	 */
	public static void getServiceShareListSchool(String schoolId,String maxId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(maxId)){
			jo.put("max_id", maxId);
		}
		if (!TextUtils.isEmpty(schoolId)) {
			jo.put("id", schoolId);
			jo.put("count", 10);
		}
		ApiHttpClient_CIO.post("enterprise/share/adviser_service_shares", jo, responseHandler);
	}

	/**
	 * Same pattern, with schoolId under contract_id and count added only alongside it.
	 */
	public static void getStuShareSchool(String schoolId,String maxId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(maxId)){
			jo.put("max_id", maxId);
		}
		if (!TextUtils.isEmpty(schoolId)) {
			jo.put("contract_id", schoolId);
			jo.put("count", 10);
		}
		ApiHttpClient_CIO.post("enterprise/share/service_share_info", jo, responseHandler);
	}

	/**
	 * Here count goes with maxId rather than the school id, so a first-page request has no count.
	 * userid is always put from myid.
	 */
	public static void getStuShareListSchool(String schoolId,String maxId,String myid,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(maxId)){
			jo.put("max_id", maxId);
			jo.put("count", 10);
		}
		if (!TextUtils.isEmpty(schoolId)) {
			jo.put("contract_id", schoolId);
		}
		jo.put("userid", myid);
		Log.d("1111",jo.toString());
		ApiHttpClient_CIO.post("enterprise/share/school_adviser_share_info", jo, responseHandler);
	}

	/**
	 * Cursor-only list; the classId parameter is sent as max_id.
	 */
	public static void getServiceLectureList(String classId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(classId)){
			jo.put("max_id", classId);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_all_lecture", jo, responseHandler);
	}

	/**
	 * Cursor-only list of adviser answers.
	 */
	public static void getServiceQuestionList(String classId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(classId)){
			jo.put("max_id", classId);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_all_answer", jo, responseHandler);
	}

	/**
	 * Cursor-only list of discussions the adviser has replied to.
	 */
	public static void getServiceOpenDisstionList(String classId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(classId)){
			jo.put("max_id", classId);
		}
		ApiHttpClient_CIO.post("enterprise/service/get_adviser_reply_discuss", jo, responseHandler);
	}

	/**
	 * Cursor-only list of discussions the adviser has posted.
	 */
	public static void getServicepostDisList(String classId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(classId)){
			jo.put("max_id", classId);
		}
		ApiHttpClient_CIO.post("enterprise/service/get_adviser_discuss", jo, responseHandler);
	}

	/**
	 * data_type and userid are always put; data_id only when non-empty.
	 */
	public static void ServiceSwitchRange(String data_id,String own_id,String data_type, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("data_type", data_type);
		if(!TextUtils.isEmpty(data_id)){
			jo.put("data_id", data_id);
		}
		jo.put("userid", own_id);
		ApiHttpClient_CIO.post("info/answer/adviser_range", jo, responseHandler);
	}

	/**
	 * This one-id overload sends only cmy_id and posts to share/range; the three-argument overload
	 * below uses a different path and keys.
	 */
	public static void ServiceSwitchRangeTrans(String cmyid, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(cmyid)){
			jo.put("cmy_id", cmyid);
		}
		ApiHttpClient_CIO.post("enterprise/share/range", jo, responseHandler);
	}
	
	/**
	 * All three keys are always put; share_id goes under data_id and own_id under userid.
	 */
	public static void ServiceSwitchRangeTrans(String share_id, String data_type,String own_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("data_id", share_id);
		jo.put("data_type", data_type);
		jo.put("userid", own_id);
		ApiHttpClient_CIO.post("enterprise/share/adviser_range", jo, responseHandler);
	}

	/**
	 * company is added only when the list is non-null and has at least one id, so an empty list
	 * leaves the key out. idlist is sent as a single string under class.
	 */
	public static void ServieShareLecture(String shareId,List<String> cmyListIds,String idlist,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		JSONArray cmyIdsArray = new JSONArray();
		jo.put("id", shareId);
		if(cmyListIds != null && cmyListIds.size() > 0){
			for (String cmyid:cmyListIds){
				cmyIdsArray.add(cmyid);
			}
			jo.put("company", cmyIdsArray);
		}
		if(!TextUtils.isEmpty(idlist)){
			jo.put("class", idlist);
		}
		ApiHttpClient_CIO.post("enterprise/adviser/lecture_share", jo, responseHandler);
	}

	/**
	 * cmyListIds must be non-null because it is iterated without a check; an empty list sends
	 * company as [], unlike ServieShareLecture.
	 */
	public static void ServieShareCheck(String shareId,List<String> cmyListIds,String data_type,String content,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("data_id", shareId);
		jo.put("data_type", data_type);
		JSONArray cmyIdsArray = new JSONArray();
		for (String cmyid:cmyListIds){
			cmyIdsArray.add(cmyid);
		}
		jo.put("company", cmyIdsArray);
		if(!TextUtils.isEmpty(content)){
			jo.put("class", content);
		}
		ApiHttpClient_CIO.post("enterprise/share/adviser_service_share", jo, responseHandler);
	}


	/**
	 * Same list rule as ServieShareCheck: the list must be non-null, and an empty one still sends
	 * company as [].
	 */
	public static void ServieShareFile(String shareId,List<String> cmyListIds,String content,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		JSONArray cmyIdsArray = new JSONArray();
		jo.put("id", shareId);
		for (String cmyid:cmyListIds){
			cmyIdsArray.add(cmyid);
		}
		jo.put("company", cmyIdsArray);
		if(!TextUtils.isEmpty(content)){
			jo.put("class", content);
		}
		ApiHttpClient_CIO.post("enterprise/adviser/file_share", jo, responseHandler);
	}

	/**
	 * The first argument is sent under titles, as the discussion title; the company list must be
	 * non-null as in ServieShareFile.
	 */
	public static void ServieOpenDis(String shareId,List<String> cmyListIds,String content,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		JSONArray cmyIdsArray = new JSONArray();
		jo.put("titles", shareId);
		for (String cmyid:cmyListIds){
			cmyIdsArray.add(cmyid);
		}
		jo.put("company", cmyIdsArray);
		if(!TextUtils.isEmpty(content)){
			jo.put("class", content);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_add_discuss", jo, responseHandler);
	}

	/**
	 * Same optional file keys as uploadFileSch, but the id list goes under company and no
	 * contract_id is sent.
	 */
	public static void ServiceuploadFile(String content,ArrayList<String> classIdList,String file_name,String file_url,String file_size,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(content)) {
			jo.put("class", content);
		}
		if (!TextUtils.isEmpty(file_name)) {
			jo.put("file_name", file_name);
		}
		if (!TextUtils.isEmpty(file_url)) {
			jo.put("file_url", file_url);
		}
		if (!TextUtils.isEmpty(file_size)) {
			jo.put("file_size", file_size);
		}
		if(classIdList != null){
			JSONArray ja = new JSONArray();
			for(String classId : classIdList){
				ja.add(classId);
			}
			jo.put("company", ja);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_upload_file", jo, responseHandler);
	}
	
	/**
	 * Cursor-only list of the adviser's company services.
	 */
	public static void getServiceList(String maxId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(maxId)){
			jo.put("max_id", maxId);
		}
		ApiHttpClient_CIO.post("enterprise/service/get_my_company_service", jo, responseHandler);
	}

	/**
	 * Cursor-only list of the adviser's school services.
	 */
	public static void getSchoolList(String maxId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(maxId)){
			jo.put("max_id", maxId);
		}
		ApiHttpClient_CIO.post("enterprise/service/get_my_school_service", jo, responseHandler);
	}

	/**
	 * Three optional ids; the four-argument overload below adds adviser and posts to the same
	 * path.
	 */
	public static void getInviteScholl(String cmy_id,String contract_id,String discuss_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(cmy_id)){
			jo.put("cmy_id", cmy_id);
		}
		if(!TextUtils.isEmpty(contract_id)){
			jo.put("contract_id", contract_id);
		}
		if(!TextUtils.isEmpty(discuss_id)){
			jo.put("discuss_id", discuss_id);
		}
		ApiHttpClient_CIO.post("info/answer/adviser_invitation_list", jo, responseHandler);
	}
	
	/**
	 * user_id is sent under the key discuss_id, and only when non-empty.
	 */
	public static void getInviteSchollPro(String cmy_id,String contract_id,String user_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(cmy_id)){
			jo.put("cmy_id", cmy_id);
		}
		if(!TextUtils.isEmpty(contract_id)){
			jo.put("contract_id", contract_id);
		}
		if(!TextUtils.isEmpty(user_id)){
			jo.put("discuss_id", user_id);
		}
		ApiHttpClient_CIO.post("service/school/adviser_tutor_list", jo, responseHandler);
	}

	/**
	 * Same as the three-argument overload, plus service_id under adviser when non-empty.
	 */
	public static void getInviteSchollPro(String cmy_id,String contract_id,String user_id,String service_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(cmy_id)){
			jo.put("cmy_id", cmy_id);
		}
		if(!TextUtils.isEmpty(contract_id)){
			jo.put("contract_id", contract_id);
		}
		if(!TextUtils.isEmpty(user_id)){
			jo.put("discuss_id", user_id);
		}
		if(!TextUtils.isEmpty(service_id)){
			jo.put("adviser", service_id);
		}
		ApiHttpClient_CIO.post("service/school/adviser_tutor_list", jo, responseHandler);
	}


	/**
	 * Same as the three-argument getInviteScholl, plus service_id under adviser; user_id again
	 * goes under discuss_id.
	 */
	public static void getInviteScholl(String cmy_id,String contract_id,String user_id,String service_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(cmy_id)){
			jo.put("cmy_id", cmy_id);
		}
		if(!TextUtils.isEmpty(contract_id)){
			jo.put("contract_id", contract_id);
		}
		if(!TextUtils.isEmpty(user_id)){
			jo.put("discuss_id", user_id);
		}
		if(!TextUtils.isEmpty(service_id)){
			jo.put("adviser", service_id);
		}
		ApiHttpClient_CIO.post("info/answer/adviser_invitation_list", jo, responseHandler);
	}
	//info/answer/school_people_list
	public static void getSchoolMemberList(String contract_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(contract_id)){
			// The contract_id argument is sent under the key cmy_id.
			jo.put("cmy_id", contract_id);
		}
		ApiHttpClient_CIO.post("info/answer/school_people_list", jo, responseHandler);
	}

	/**
	 * Single optional cmy_id; the two-argument overload adds contract_id and posts to the same
	 * path.
	 */
	public static void getInvitelistinfos(String company,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(company)){
			jo.put("cmy_id", company);
		}
		ApiHttpClient_CIO.post("info/answer/adviser_company_list", jo, responseHandler);
	}
	
	/**
	 * Both ids are optional, so with two empty strings the body is empty.
	 */
	public static void getInvitelistinfos(String cmy_id, String contract_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(cmy_id)){
			jo.put("cmy_id", cmy_id);
		}
		if(!TextUtils.isEmpty(contract_id)){
			jo.put("contract_id", contract_id);
		}
		ApiHttpClient_CIO.post("info/answer/adviser_company_list", jo, responseHandler);
	}

	/**
	 * tutor_id and android are always put as given; cmy_id only when non-empty.
	 */
	public static void getProjectMember(String cmy_id,String tutor_id,String android,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(cmy_id)){
			jo.put("cmy_id", cmy_id);
		}
		jo.put("tutor_id", tutor_id);
		jo.put("android", android);
		ApiHttpClient_CIO.post("service/school/tutor_student_class_list", jo, responseHandler);
	}

	/**
	 * Both keys are optional; type filters and maxId pages.
	 */
	public static void getServiceNoticeList(String type,String maxId, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(type)){
			jo.put("type", type);
		}
		if(!TextUtils.isEmpty(maxId)){
			jo.put("max_id", maxId);
		}
		ApiHttpClient_CIO.post("enterprise/service/adviser_notice_list", jo, responseHandler);
	}

	/**
	 * Takes the base AsyncHttpResponseHandler, so callers may pass any subclass,
	 * TextHttpResponseHandler included. static_info is sent under "static", and all three keys are
	 * always put.
	 */
	public static void ServiceMembeDetails(String user_id,String static_info,String cmy_id, AsyncHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("userid", user_id);
		jo.put("static",static_info);
		jo.put("cmy_id", cmy_id);
		ApiHttpClient_CIO.post("info/answer/info_data_list", jo, responseHandler);
	}

	/**
	 * keyword goes under nickname; nickname and discuss_id are always put, while the two company
	 * ids are optional.
	 */
	public static void searcMember(String cmy_id,String contract_id,String discuss_id,String keyword, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(cmy_id)){
			jo.put("cmy_id", cmy_id);
		}
		if(!TextUtils.isEmpty(contract_id)){
			jo.put("contract_id", contract_id);
		}
		jo.put("nickname", keyword);
		jo.put("discuss_id", discuss_id);
		ApiHttpClient_CIO.post("enterprise/service/adviser_notice_list", jo, responseHandler);
	}
	/**
	 * The notice id is optional; with none, the body is empty.
	 */
	public static void sendNoticeToServer(String noticeId,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(noticeId)){
			jo.put("notice_id", noticeId);
		}
		ApiHttpClient_CIO.post("enterprise/service/update_notice_read", jo, responseHandler);
	}

	/**
	 * No-argument form sends an empty body to the share-role path.
	 */
	public static void getAppSharePower(TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("enterprise/share/get_share_role", jo, responseHandler);
	}

	/**
	 * Same path as the no-argument form, but always sends type, even when null.
	 */
	public static void getAppSharePower(String type,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		jo.put("type", type);
		ApiHttpClient_CIO.post("enterprise/share/get_share_role", jo, responseHandler);
	}

	/**
	 * content, data_type, contract_id and data_id are always put, and class only when non-empty.
	 */
	public static void setSchoolShare(String cmy_id, String id,String data_type,String contenttext,String class_id, List<String> class_id_ids,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		jo.put("content", contenttext);
		jo.put("data_type", data_type);
		jo.put("contract_id", cmy_id);
		jo.put("data_id", id);
		if(!TextUtils.isEmpty(class_id)){
			jo.put("class", class_id);
		}
		// class_id is always present: a null list is sent as an empty array rather than leaving
		// the key out.
		if(class_id_ids != null){
			JSONArray ja = new JSONArray();
			for(String classId : class_id_ids){
				ja.add(classId);
			}
			jo.put("class_id", ja);
		}else{
			jo.put("class_id", new JSONArray());
		}
		Log.d("aaa11", "jo:" + jo);
		ApiHttpClient_CIO.post("enterprise/share/school_share", jo, responseHandler);
	}

	//企业向学堂分享文件
	public static void ShareUpLoadFile(String cmy_id,String userid,String class_id,List<String> share_cla_ids,String data_id,String file_name,String file_size,TextHttpResponseHandler responseHandler){
		// Mapping: data_id goes under file_url and userid under content. These, class and the file
		// fields are always put; only contract_id is optional.
		JSONObject jo = new JSONObject();
		jo.put("file_url", data_id);
		jo.put("content", userid);
		jo.put("class", class_id);
		jo.put("file_name", file_name);
		jo.put("file_size", file_size);
		if (!TextUtils.isEmpty(cmy_id)) {
			jo.put("contract_id", cmy_id);
		}
		// As in setSchoolShare, a null list becomes an empty class_id array so the key is always
		// sent.
		if(share_cla_ids != null){
			JSONArray ja = new JSONArray();
			for(String classId : share_cla_ids){
				ja.add(classId);
			}
			jo.put("class_id", ja);
		}else{
			jo.put("class_id", new JSONArray());
		}
		Log.d("ahahahaha", jo.toString());
		ApiHttpClient_CIO.post("enterprise/share/school_file_share", jo, responseHandler);
	}

	/**
	 * Empty body; lists the schools the adviser may share to.
	 */
	public static void adviserCanShareSchool(TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("enterprise/share/get_my_school_service", jo, responseHandler);
	}
	/**
	 * Each company is reduced to its contract id through getContract_id, so no element may be
	 * null. A null list sends company as [].
	 */
	public static void ShareToService(String data_id, String data_type,String content,String class_id,List<ShareCompanyBean> companyBean,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		jo.put("class", class_id);
		jo.put("data_id", data_id);
		jo.put("content", content);
		jo.put("data_type", data_type);
		if(companyBean != null){
			JSONArray ja = new JSONArray();
			for(ShareCompanyBean ba : companyBean){
				ja.add(ba.getContract_id());
			}
			jo.put("company", ja);
		}else{
			jo.put("company", new JSONArray());
		}
		ApiHttpClient_CIO.post("enterprise/share/service_share", jo, responseHandler);
	}

	//学堂分享文件给服务
	public static void ShareServiceFile(String userid,String class_id,List<ShareCompanyBean> companyBean,String data_id,String file_name,String file_size,TextHttpResponseHandler responseHandler){
		// Same field mapping as ShareUpLoadFile, with no contract_id. Companies are sent by
		// contract id, and a null list becomes [].
		JSONObject jo = new JSONObject();
		jo.put("file_url", data_id);
		jo.put("content", userid);
		jo.put("class", class_id);
		jo.put("file_name", file_name);
		jo.put("file_size", file_size);
		if(companyBean != null){
			JSONArray ja = new JSONArray();
			for(ShareCompanyBean ba : companyBean){
				ja.add(ba.getContract_id());
			}
			jo.put("company", ja);
		}else{
			jo.put("company", new JSONArray());
		}
		ApiHttpClient_CIO.post("enterprise/share/service_file_share", jo, responseHandler);
	}

	/**
	 * Empty body; the path alone selects the tutor prompt data.
	 */
	public static void getApplyList(TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("service/school/tutor_prompt", jo, responseHandler);
	}

	/**
	 * The id argument is sent under cmy_id, and only when non-empty.
	 */
	public static void getServiceApplyList(String id,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(id)){
			jo.put("cmy_id", id);
		}
		ApiHttpClient_CIO.post("service/school/tutor_prompt_list", jo, responseHandler);
	}

	/**
	 * Mapping: serviceId goes under cmy_id (optional), Cmyid under student_id and adviser_id under
	 * id; the last two are always put.
	 */
	public static void ServiceApplyAgree(String adviser_id,String serviceId,String Cmyid,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(serviceId)){
			jo.put("cmy_id", serviceId);
		}
		jo.put("student_id", Cmyid);
		jo.put("id", adviser_id);
		ApiHttpClient_CIO.post("service/school/tutor_yes", jo, responseHandler);
	}

	/**
	 * Sends only the application id under id.
	 */
	public static void ServiceApplyGiveUp(String adviser_id,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		jo.put("id", adviser_id);
		ApiHttpClient_CIO.post("service/school/tutor_no", jo, responseHandler);
	}

	/**
	 * Empty body for the investment overview.
	 */
	public static void InvestIndex(TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("invest/invest_info", jo, responseHandler);
	}

	/**
	 * Cursor-only list of the user's projects.
	 */
	public static void InvestListInfos(String max_id,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("invest/my_project_list", jo, responseHandler);
	}

	/**
	 * Posts to the same release path as Release, but puts id only when non-empty, while Release
	 * always puts it.
	 */
	public static void InvestPostInfos(String project_id,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(project_id)){
			jo.put("id", project_id);
		}
		ApiHttpClient_CIO.post("project/project/release", jo, responseHandler);
	}

	/**
	 * project id is optional here; with none, the body is empty.
	 */
	public static void InvestDeleteInfos(String project_id,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(project_id)){
			jo.put("project_id", project_id);
		}
		ApiHttpClient_CIO.post("invest/del_project", jo, responseHandler);
	}

	/**
	 * The class_id parameter is the cursor, sent under max_id.
	 */
	public static void ventureCapitalList(String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(class_id)){
			jo.put("max_id", class_id);
		}
		ApiHttpClient_CIO.post("project/project/my_venture_capital", jo, responseHandler);
	}

	/**
	 * title is always put, even when empty.
	 */
	public static void createLectureNowInvest(String title,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("title", title);
		ApiHttpClient_CIO.post("invest/add_idea", jo, responseHandler);
	}

	/**
	 * Sends only id, to the path that ends an idea.
	 */
	public static void OverLectureNowInvest(String id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		ApiHttpClient_CIO.post("invest/over_idea", jo, responseHandler);
	}

	/**
	 * Sends only id, to the path that ends a business plan.
	 */
	public static void OverLectureNowInvestBP(String id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		ApiHttpClient_CIO.post("invest/over_bp", jo, responseHandler);
	}

	/**
	 * Sends only id, to the path that deletes an idea.
	 */
	public static void DeleteLectureNowInvest(String id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		ApiHttpClient_CIO.post("invest/del_idea", jo, responseHandler);
	}

	/**
	 * Cursor-only list of the user's assessments.
	 */
	public static void MyProjectDiscuss(String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(class_id)){
			jo.put("max_id", class_id);
		}
		ApiHttpClient_CIO.post("invest/my_assess", jo, responseHandler);
	}

	/**
	 * As in getServiceShareList, count 10 is sent only together with type (from status); without a
	 * status neither key is sent.
	 */
	public static void MyintrestList(String status,String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(class_id)){
			jo.put("max_id", class_id);
		}
		if(!TextUtils.isEmpty(status)){
			jo.put("type", status);
			jo.put("count", 10);
		}
		ApiHttpClient_CIO.post("invest/tar_apply_bp_list", jo, responseHandler);
	}

	/**
	 * Same body rules as MyintrestList, for the list of the user's own applications.
	 */
	public static void IFavoroteList(String status,String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(class_id)){
			jo.put("max_id", class_id);
		}
		if(!TextUtils.isEmpty(status)){
			jo.put("type", status);
			jo.put("count", 10);
		}
		ApiHttpClient_CIO.post("invest/my_apply_bp_list", jo, responseHandler);
	}

	/**
	 * Single optional project_id.
	 */
	public static void ProjectDetail(String project_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(project_id)){
			jo.put("project_id", project_id);
		}
		ApiHttpClient_CIO.post("invest/project_show", jo, responseHandler);
	}

	/**
	 * max_id is always put, even when null, unlike most paged calls here.
	 */
	public static void ProjectDetailListMore(String project_id,String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(project_id)){
			jo.put("project_id", project_id);
		}
		jo.put("max_id", max_id);
		ApiHttpClient_CIO.post("invest/get_assess_list", jo, responseHandler);
	}

	/**
	 * Single optional assess_id.
	 */
	public static void BuyProAssess(String assess_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(assess_id)){
			jo.put("assess_id", assess_id);
		}
		ApiHttpClient_CIO.post("invest/pay_assess", jo, responseHandler);
	}

	/**
	 * Mapping: pro_score goes under rank and the three text arguments under content_a, content_b
	 * and content_c in order; all keys are always put.
	 */
	public static void WriteProAssess(String project_id,String pro_score,String pro_score_info,String mar_score,String mer_score,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("project_id", project_id);
		jo.put("rank", pro_score);
		jo.put("content_a", pro_score_info);
		jo.put("content_b", mar_score);
		jo.put("content_c", mer_score);
		ApiHttpClient_CIO.post("invest/add_assess", jo, responseHandler);
	}

	/**
	 * The id argument is sent under apply_id, and only when non-empty.
	 */
	public static void AgreeAssess(String id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(id)){
			jo.put("apply_id", id);
		}
		ApiHttpClient_CIO.post("invest/agree_apply", jo, responseHandler);
	}

	/**
	 * project_id is optional, but content is always put.
	 */
	public static void ApplyAgreeAssess(String project_id,String content,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(project_id)){
			jo.put("project_id", project_id);
		}
		jo.put("content", content);
		ApiHttpClient_CIO.post("invest/bp_apply", jo, responseHandler);
	}

	/**
	 * The id argument is sent under project_id.
	 */
	public static void createLectureInvest(String id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("project_id", id);
		ApiHttpClient_CIO.post("invest/create_bp", jo, responseHandler);
	}

	/**
	 * id is always put and names the project whose details are wanted.
	 */
	public static void ProjectDetails(String id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		ApiHttpClient_CIO.post("project/project/establish_project_list", jo, responseHandler);
	}

	/**
	 * Always puts id; see InvestPostInfos for the same path.
	 */
	public static void Release(String id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		ApiHttpClient_CIO.post("project/project/release", jo, responseHandler);
	}

	/**
	 * The id argument is sent under apply_id.
	 */
	public static void UndateIsLook(String id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("apply_id", id);
		ApiHttpClient_CIO.post("invest/update_is_look", jo, responseHandler);
	}

	/**
	 * Sends only id, to the overdue_bp path.
	 */
	public static void CloseAlreadybp(String id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		ApiHttpClient_CIO.post("invest/overdue_bp", jo, responseHandler);
	}

	/**
	 * The version string is sent under version_num; what to download is left to the handler.
	 */
	public static void HotFix(String versionNumber,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("version_num", versionNumber);
		ApiHttpClient_CIO.post("welcome/hot_update", jo, responseHandler);
	}

	/**
	 * Same single-key body as HotFix, sent to the path that records an applied update.
	 */
	public static void AlreadyHotFix(String versionNumber,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("version_num", versionNumber);
		ApiHttpClient_CIO.post("welcome/add_update_record", jo, responseHandler);
	}

	/**
	 * Two-string overload: classId comes first and both keys are always put. Java picks between
	 * the overloads by the number of String arguments.
	 */
	public static void SignUserListInfos(String classId,String cmy_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("cmy_id", cmy_id);
		jo.put("class_id",classId);
		ApiHttpClient_CIO.post("school/Sign/student_sign_list", jo, responseHandler);
	}

	/**
	 * 学生签到
	 * @param cmy_id
	 * @param studentId
	 * @param classId
	 * @param responseHandler
	 */
	//school/Sign/student_sign_list_new
	public static void SignUserListInfos(String cmy_id, String studentId, String classId, TextHttpResponseHandler responseHandler) {
		// Three-string overload: cmy_id comes first, and class_id is optional. The argument order
		// differs from the two-string overload, so swapped ids compile without error.
		JSONObject jo = new JSONObject();
		jo.put("cmy_id", cmy_id);
		jo.put("student_id", studentId);
		if(!TextUtils.isEmpty(classId)){
			jo.put("class_id", classId);
		}
		ApiHttpClient_CIO.post("school/Sign/student_sign_list_new", jo, responseHandler);
	}
	
	/**
	 * All four fields are always put as given, eat included, with no check on their values.
	 */
	public static void SigningUser(String class_id,String remark,String unit_id,String eat,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("class_id", class_id);
		jo.put("remark", remark);
		jo.put("unit_id", unit_id);
		jo.put("eat", eat);
		ApiHttpClient_CIO.post("school/Sign/student_sign", jo, responseHandler);
	}

	/**
	 * Both ids are always put.
	 */
	public static void SuccessSigningUser(String class_id,String cmy_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("cmy_id", cmy_id);
		jo.put("class_id", class_id);
		ApiHttpClient_CIO.post("school/Sign/student_sign_zb", jo, responseHandler);
	}

	/**
	 * Takes two independent cursors, one for signed-in and one for not-signed-in students, each
	 * sent only when non-empty, so the two lists can be paged separately.
	 */
	public static void TeacherSignMain(String cmy_id,String classid,String sign_max_id,String no_sign_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("cmy_id", cmy_id);
		jo.put("class_id", classid);
		if(!TextUtils.isEmpty(sign_max_id)){
			jo.put("sign_max_id", sign_max_id);
		}
		if(!TextUtils.isEmpty(no_sign_id)){
			jo.put("no_sign_id", no_sign_id);
		}
		ApiHttpClient_CIO.post("school/Sign/teacher_sign_list", jo, responseHandler);
	}

	/**
	 * The class_id parameter is sent under cmy_id.
	 */
	public static void SignClssList(String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("cmy_id", class_id);
		ApiHttpClient_CIO.post("school/sign/teacher_class", jo, responseHandler);
	}

	/**
	 * Same as the one-id overload plus key, which is always put, even when empty.
	 */
	public static void SignClssList(String class_id,String keyword,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("cmy_id", class_id);
		jo.put("key", keyword);
		ApiHttpClient_CIO.post("school/sign/teacher_class", jo, responseHandler);
	}

	/**
	 * Single class_id for the class sign-in settings.
	 */
	public static void SignIsopenList(String class_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("class_id", class_id);
		ApiHttpClient_CIO.post("school/sign/teacher_class_sign", jo, responseHandler);
	}

	/**
	 * unit_ids goes under unit_id and lesson under class_id; is_open is passed as given.
	 */
	public static void SaveSignSelect(String unit_ids,String lesson,String is_open,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("unit_id", unit_ids);
		jo.put("class_id", lesson);
		jo.put("is_open", is_open);
		ApiHttpClient_CIO.post("school/sign/teacher_sign_preservation", jo, responseHandler);
	}

	/**
	 * All four keys are always put, teacher_remark included.
	 */
	public static void SignAddRemark(String sign_id,String class_id,String student_id,String teacher_remark,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("sign_id", sign_id);
		jo.put("class_id", class_id);
		jo.put("student_id", student_id);
		jo.put("teacher_remark", teacher_remark);
		ApiHttpClient_CIO.post("school/sign/supplement", jo, responseHandler);
	}

	/**
	 * own_id is sent under the key fid.
	 */
	public static void getChatNickName(String own_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("fid", own_id);
		ApiHttpClient_CIO.post("groupchat/chat_single_detail", jo, responseHandler);
	}

	/**
	 * count 10 and the carousel_type number are fixed; type is always put and max_id is added only
	 * on later pages.
	 */
	public static void netSchoolInfos(String type,String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("count", 10);
		jo.put("carousel_type", 8);
		jo.put("type", type);
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		Log.d("jossss", jo.toString());
		ApiHttpClient_CIO.post("v2/course/course_index", jo, responseHandler);
	}

	/**
	 * Single fixed carousel_type, with no paging keys.
	 */
	public static void netSchoolInfos_new(TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("carousel_type", 9);
		ApiHttpClient_CIO.post("v2/course/new_course_index", jo, responseHandler);
	}

	/**
	 * course_id, name and phone are always put, unvalidated.
	 */
	public static void cmy_course_reg(String course_id,String name,String phone,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("course_id", course_id);
		jo.put("name", name);
		jo.put("phone", phone);
		ApiHttpClient_CIO.post("v2/school/cmy_course_reg", jo, responseHandler);
	}

	/**
	 * keyword is always put, even when empty; count is always 10.
	 */
	public static void courseSearch(String text,String max_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("keyword", text);
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		jo.put("count", 10);
		ApiHttpClient_CIO.post("newcont/course_search", jo, responseHandler);
	}

	/**
	 * status is sent under type.
	 */
	public static void ignoreQuestion(String ask_id,String status,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("ask_id", ask_id);
		jo.put("type", status);
		ApiHttpClient_CIO.post("newcont/ignore_answer", jo, responseHandler);
	}

	/**
	 * Mapping: link_man goes under linkman, link_phone under phone, link_name under company,
	 * link_work under position and link_email under email; all keys are always put.
	 */
	public static void applyInfos(String product_id,String link_man,String link_phone,String link_name,String link_work,String link_email,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("product_id", product_id);
		jo.put("linkman", link_man);
		jo.put("phone", link_phone);
		jo.put("company", link_name);
		jo.put("position", link_work);
		jo.put("email", link_email);
		ApiHttpClient_CIO.post("newcont/dock_apply", jo, responseHandler);
	}

	/**
	 * id is always put; max_id only for later pages.
	 */
	public static void NeedDetailInfos(String id,String max_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("getui/getui/demand", jo, responseHandler);
	}

	/**
	 * Single product_id, always put.
	 */
	public static void ProductDetailInfos(String product_id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("product_id", product_id);
		ApiHttpClient_CIO.post("newcont/product_show", jo, responseHandler);
	}

	/**
	 * id and type are always put.
	 */
	public static void LectureForDetailInfos(String id,String type, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("id", id);
		jo.put("type", type);
		ApiHttpClient_CIO.post("getui/getui/lecture_notice", jo, responseHandler);
	}

	/**
	 * The cursor argument goes under page, not max_id; notice_type is a fixed string.
	 */
	public static void NoticeListInfos(String maxid, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(maxid)){
			jo.put("page", maxid);
		}
		jo.put("notice_type", "81");
		ApiHttpClient_CIO.post("newcont/notice_lists_page", jo, responseHandler);
	}

	/**
	 * type is sent under del_line.
	 */
	public static void PastLectureDelectMessage(String lectureId, String type, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("lecture_id", lectureId);
		jo.put("del_line", type);
		ApiHttpClient_CIO.post("newcont/del_message", jo, responseHandler);
	}
	
	/**
	 * Same body as PastLectureDelectMessage, sent to the service-message path.
	 */
	public static void PastLectureDelectMessageInService(String lectureId, String type, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("lecture_id", lectureId);
		jo.put("del_line", type);
		ApiHttpClient_CIO.post("newcont/del_service_message", jo, responseHandler);
	}


	/**
	 * Single lecture_id to add to the collection; PastLectureCollectionDelete removes it with the
	 * same body.
	 */
	public static void PastLectureCollection(String lectureId,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		jo.put("lecture_id", lectureId);
		ApiHttpClient_CIO.post("user/expert/lecture_collection_add", jo, responseHandler);
	}

	/**
	 * Same body as PastLectureCollection, sent to the delete path.
	 */
	public static void PastLectureCollectionDelete(String lectureId,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		jo.put("lecture_id", lectureId);
		ApiHttpClient_CIO.post("user/expert/lecture_collection_del", jo, responseHandler);
	}
	
	/**
	 * Cursor-only list of collected lectures.
	 */
	public static void PastLectureCollectionList(String max_id,TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(max_id)){
			jo.put("max_id", max_id);
		}
		ApiHttpClient_CIO.post("user/expert/lecture_collection", jo, responseHandler);
	}

	/**
	 * listId is sent under groupid; the cancel call below uses the same keys.
	 */
	public static void LectureRss(String lectureId,String listId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("lecture_id", lectureId);
		jo.put("groupid", listId);
		ApiHttpClient_CIO.post("newcont/rss_lecture", jo, responseHandler);
	}

	/**
	 * Same body as LectureRss, sent to the path that cancels the subscription.
	 */
	public static void LectureRssCancel(String lectureId,String listId,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("lecture_id", lectureId);
		jo.put("groupid", listId);
		ApiHttpClient_CIO.post("newcont/del_rss_lecture", jo, responseHandler);
	}

	/**
	 * count is a String here and optional; when it is left out, the page size is left to the
	 * server.
	 */
	public static void NewActivityList(String timeType,String count,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(timeType)){
			jo.put("time_type", timeType);
		}
		if(!TextUtils.isEmpty(count)){
			jo.put("count", count);
		}
		ApiHttpClient_CIO.post("user/expert/trailer_text", jo, responseHandler);
	}

	/**
	 * Always sends version "1", the same value getMessageInfos uses.
	 */
	public static void getIdentityInfos(TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("version", "1");
		ApiHttpClient_CIO.post("user/user_login/get_identity", jo, responseHandler);
	}

	/**
	 * keyword is sent under word, and only when non-empty.
	 */
	public static void CheckKeyWord(String keyword,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(keyword)){
			jo.put("word", keyword);
		}
		ApiHttpClient_CIO.post("newcont/pass_verify", jo, responseHandler);
	}

	/**
	 * Empty body.
	 */
	public static void CheckHabeProxy(TextHttpResponseHandler responseHandler){
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("newcont/agent", jo, responseHandler);
	}

	/**
	 * Shares its path with UserModifyInfos; only the email key is sent, and only when non-empty.
	 */
	public static void UserModifyInfosEmail(String email,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(email)){
			jo.put("email", email);
		}
		ApiHttpClient_CIO.post("user/user_login/user_info_edit", jo, responseHandler);
	}

	/**
	 * Only non-empty fields are sent, so blank ones are left out. Mapping: name goes under
	 * nickname, workinfo under zy and workindex under introduction; gs keeps its name.
	 */
	public static void UserModifyInfos(String name,String gs,String workinfo,String workindex,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(name)){
			jo.put("nickname", name);
		}
		if(!TextUtils.isEmpty(workinfo)){
			jo.put("zy", workinfo);
		}
		if(!TextUtils.isEmpty(gs)){
			jo.put("gs", gs);
		}
		if(!TextUtils.isEmpty(workindex)){
			jo.put("introduction", workindex);
		}
		ApiHttpClient_CIO.post("user/user_login/user_info_edit", jo, responseHandler);
	}

	/**
	 * sf is added only for a non-null, non-empty list; each tag gives its identity id, in list
	 * order, and no element may be null. Takes the base handler type.
	 */
	public static void SelectIdentity(List<ZyTagBean> list_tag,AsyncHttpResponseHandler responseHandler) {
		JSONObject object = new JSONObject();
		if (null != list_tag && list_tag.size()>0) {
			JSONArray jsonArray = new JSONArray();
			for (ZyTagBean bean : list_tag) {
				jsonArray.add(bean.getIdentity_id());
			}
			object.put("sf",jsonArray);
		}
		ApiHttpClient_CIO.post("user/user_login/edit_sf", object, responseHandler);
	}

	/**
	 * Single optional id; the body is logged before posting.
	 */
	public static void CourseSpecialList(String id, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(id)) {
			jo.put("id", id);
		}
		Log.d("1456789", jo.toString());
		ApiHttpClient_CIO.post("binding/course_topics/course_topics_list", jo, responseHandler);
	}
	
	/**
	 * The id goes under course_id; both keys are optional.
	 */
	public static void CourseShareUrl(String id,String type, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(id)){
			jo.put("course_id", id);
		}
		if(!TextUtils.isEmpty(type)){
			jo.put("type", type);
		}
		ApiHttpClient_CIO.post("v2/user/get_share_url", jo, responseHandler);
	}
	
	
	
	/**
	 * page and type are both optional, so a call with neither sends an empty body.
	 */
	public static void AlreadyBuyCourseInfos(String type,String page, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(page)) {
			jo.put("page", page);
		}
		if (!TextUtils.isEmpty(type)) {
			jo.put("type", type);
		}
		ApiHttpClient_CIO.post("binding/course_topics/user_order_pay", jo, responseHandler);
	}

	/**
	 * status is sent under point.
	 */
	public static void CommentAddPoint(String status,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(status)){
			jo.put("point", status);
		}
		ApiHttpClient_CIO.post("newcont/add_point", jo, responseHandler);
	}

	/**
	 * status is sent under id.
	 */
	public static void NewsDetailsInfos(String status,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(status)){
			jo.put("id", status);
		}
		ApiHttpClient_CIO.post("info/share/news_index", jo, responseHandler);
	}

	/**
	 * Single optional id.
	 */
	public static void ActivityDetailsInfos(String id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(id)){
			jo.put("id", id);
		}
		ApiHttpClient_CIO.post("info/action/preview", jo, responseHandler);
	}

	/**
	 * Single optional id.
	 */
	public static void NewsLiveDetailsInfos(String id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(id)){
			jo.put("id", id);
		}
		ApiHttpClient_CIO.post("/info/share/live", jo, responseHandler);
	}

	/**
	 * Cursor-only demand list.
	 */
	public static void MainNeedLoadMore(String maxId, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(maxId)){
			jo.put("max_id", maxId);
		}
		ApiHttpClient_CIO.post("newcont/demand_list", jo, responseHandler);
	}

	/**
	 * Empty body.
	 */
	public static void NewestDynamicInfos(TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("newcont/newest_dynamic", jo, responseHandler);
	}

	/**
	 * Cursor-only micro course list.
	 */
	public static void micro_course_index(String maxId, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(maxId)){
			jo.put("max_id", maxId);
		}
		ApiHttpClient_CIO.post("v2/course/micro_course_index", jo, responseHandler);
	}

	/**
	 * Cursor-only system course list.
	 */
	public static void system_course_list(String maxId, TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(maxId)){
			jo.put("max_id", maxId);
		}
		ApiHttpClient_CIO.post("v2/course/system_course_list", jo, responseHandler);
	}

	/**
	 * page is an int, sent as a JSON number with no range check, so 0 or a negative value goes out
	 * as is.
	 */
	public static void vipClassList(int page,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("page", page);
		ApiHttpClient_CIO.post("v2/member_service/course_list", jo, responseHandler);
	}

	/**
	 * Same body as vipClassList, sent to bbs_list.
	 */
	public static void vipClassList2(int page,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("page", page);
		ApiHttpClient_CIO.post("v2/member_service/bbs_list", jo, responseHandler);
	}




	/**
	 * Cursor-only degree course list.
	 */
	public static void degree_course_list(String maxid,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(maxid)){
			jo.put("max_id", maxid);
		}
		ApiHttpClient_CIO.post("v2/course/degree_course_list", jo, responseHandler);
	}

	/**
	 * Single optional type.
	 */
	public static void zj_pass(String type,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		if(!TextUtils.isEmpty(type)){
			jo.put("type", type);
		}
		ApiHttpClient_CIO.post("v2/share/zj_pass", jo, responseHandler);
	}

	/**
	 * All four keys are always put; data_id goes under is_pass, and user_id under userid.
	 */
	public static void pass(String type,String id,String user_id,String data_id,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("type", type);
		jo.put("id", id);
		jo.put("userid", user_id);
		jo.put("is_pass", data_id);
		ApiHttpClient_CIO.post("v2/share/pass", jo, responseHandler);
	}

	//v2 / member_service / index
	public static void getVipServiceInfo(TextHttpResponseHandler responseHandler) {
		// Empty body for the VIP service overview.
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("v2/member_service/index", jo, responseHandler);
	}
	// v2/member_service/act_list
	public static void getVipArrangeList(TextHttpResponseHandler responseHandler) {
		// Empty body for the VIP arrangement list.
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("v2/member_service/act_list", jo, responseHandler);
	}
	//v2 / member_service / notice_list
	public static void getVipNoticeList(TextHttpResponseHandler responseHandler) {
		// Empty body for the VIP notice list.
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("v2/member_service/notice_list", jo, responseHandler);
	}

	//v2/member_service/content_apply   VIP服务(宣传接口)（资讯发布）
	//v2/member_service/nt_apply          Vip服务(宣传页面)(外联)
	public static void vipApplyContent(int itemType,String title, String desc,TextHttpResponseHandler responseHandler) {
		JSONObject jo = new JSONObject();
		jo.put("title", title);
		jo.put("content", desc);
		// The body is the same for both paths; only itemType chooses the path. 1 selects
		// content_apply, and any other value, such as 0 or 2, selects nt_apply.
		if(itemType == 1){
			ApiHttpClient_CIO.post("v2/member_service/content_apply", jo, responseHandler);
		}else{
			ApiHttpClient_CIO.post("v2/member_service/nt_apply", jo, responseHandler);
		}
	}
	//v2/member_service/apply  vip服务申请
	public static void applyVipService(TextHttpResponseHandler responseHandler) {
		// Empty body; the VIP application is identified by the path alone.
		JSONObject jo = new JSONObject();
		ApiHttpClient_CIO.post("v2/member_service/apply", jo, responseHandler);
	}








}
