/*
 * Declares the portal endpoints as Retrofit POST methods whose relative paths resolve against the
 * base URL that RetrofitAPI configures, with Gson reading each answer into the declared type.
 */
package com.cynezo.app.advance.retrofit;

import com.cynezo.app.advance.bean.DisAdvanceBean;
import com.cynezo.app.advance.bean.DisPastBean;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.advance.bean.InteractionBean;
import com.cynezo.app.advance.bean.LiveManBean;
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.newactivity.bean.NewActivityBean;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.other.bean.NewSearchBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface RetrofitInterface {
    @POST("user/user_login/userinfos")
    Call<MyInfosBean> getMyInfos();

    @POST("proseminar/preview_discussinfos")
    Call<DisAdvanceBean> getAdvanceInfos(@Body RequestBody body);

    /**
     * Returns a cold Observable through RxJavaCallAdapterFactory; the request is sent only when
     * something subscribes to it.
     */
    @POST("seminars/preview_discussinfos")
    Observable<DisAdvanceBean> getAdvanceInfosObserve(@Body RequestBody body);

    @POST("proseminar/discuss_introduction")
    Call<DisAdvanceBean> getIntroduceInfosInfos(@Body RequestBody body);

    @POST("seminars/discuss_homepage")
    Call<DiscussNowBean> getDiscussNowInfos(@Body RequestBody body);

    /**
     * The answer is read as a bare JSON array, which Gson turns into a List.
     */
    @POST("seminars/interaction_infos")
    Call<List<InteractionBean>> getInteractionInfos(@Body RequestBody body);

    @POST("seminars/interaction")
    Call<ErrorBean> sendComment(@Body RequestBody body);

    @POST("proseminar/discuss_homepage")
    Call<LiveManBean> getLiveMember(@Body RequestBody body);

    @POST("proseminar/past_discuss_info")
    Call<DisPastBean> getPastInfos(@Body RequestBody body);

    @POST("Teacher/all_search")
    Call<NewSearchBean> getSearchInfos(@Body RequestBody body);

    /**
     * Like getMyInfos, this POST carries no body.
     */
    @POST("info/info/active_home")
    Call<NewActivityBean> getActivityInfos();
}
