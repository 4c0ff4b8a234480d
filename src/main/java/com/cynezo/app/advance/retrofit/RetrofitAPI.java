/*
 * Builds one shared Retrofit client for the portal API and wraps each endpoint in a method that
 * packs its arguments into a JSON POST body and enqueues the call. The constructor sets up OkHttp
 * with 10-second timeouts, a disk cache in the app cache directory and an interceptor that stamps
 * every request with a user-id header, then creates the RetrofitInterface proxy that the wrappers
 * call. Most wrappers hand the answer to a Retrofit Callback; getAdvanceBeanObserve instead goes
 * through toSubscribe, which runs the request on the IO scheduler and delivers results on the
 * Android main thread.
 */
package com.cynezo.app.advance.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.advance.bean.DisAdvanceBean;
import com.cynezo.app.advance.bean.DisPastBean;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.advance.bean.InteractionBean;
import com.cynezo.app.advance.bean.LiveManBean;
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.api.ApiHttpClient;
import com.cynezo.app.newactivity.bean.NewActivityBean;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.other.bean.NewSearchBean;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * getInstance creates an object lazily on first use and returns that same object afterwards, so
 * its client, cache and proxy are built once.
 */
public class RetrofitAPI {

    /**
     * Proxy generated by retrofit.create; each wrapper method below turns into exactly one call on
     * it.
     */
    private final RetrofitInterface retrofitService;
    /**
     * Holds the cache and the header interceptor, and is passed to Retrofit so all endpoints share
     * its connection pool and cache.
     */
    private final OkHttpClient mOkHttpClient;

    private final Retrofit retrofit;
    private static RetrofitAPI instance;

    private static String API_URL = "http://app.portal.example/api/";
    String TAG = "RetrofitAPI";

    public RetrofitAPI() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient()
                .newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .writeTimeout(10, TimeUnit.SECONDS);


        File httpCacheDirectory = AppContext.getInstance().getCacheDir();
        // The cap is 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts the least recently used
        // entries once stored responses exceed it.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        httpClientBuilder.cache(cache);

        // Runs for every request made through this client, so the endpoint methods never have to
        // set the JSON content header or the user id themselves.
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                String uid = AppContext.getInstance().getProperty("user.uid");
                // A null or empty user.uid property falls back to the saved run id, read with "1"
                // as its default value.
                if (TextUtils.isEmpty(uid)) {
                    uid = SpUtils.getString(AppContext.getInstance(), SpUtils.USER_RUN_ID, "1");
                }

                // newBuilder copies the original request, keeping its URL, method and body;
                // addHeader appends and does not replace a header of the same name.
                Request request = original.newBuilder()
                        .addHeader("ContentType", "application/json")
                        .addHeader("X-CIO-Request-Userid", uid)
                        .build();
                return chain.proceed(request);
            }
        });

        mOkHttpClient = httpClientBuilder.build();

        // The base URL is read once, when this object is built, and the relative paths in
        // RetrofitInterface resolve against it; Retrofit rejects a base URL that does not end with
        // a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiHttpClient.getPortalBaseUrl(AppContext.getInstance()))
                .client(mOkHttpClient)
                // answers reach the callbacks on the main thread, as Retrofit does on Android itself
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        retrofitService = retrofit.create(RetrofitInterface.class);

    }

    /**
     * Lazily creates the shared instance on the first call and returns the same object on every
     * later call.
     */
    public static RetrofitAPI getInstance() {
        if (instance == null)
            instance = new RetrofitAPI();
        return instance;
    }


    private static class CacheInterceptor implements okhttp3.Interceptor {

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            String uid = AppContext.getInstance().getProperty("user.uid");
            if (TextUtils.isEmpty(uid)) {
                uid = SpUtils.getString(AppContext.getInstance(), SpUtils.USER_RUN_ID, "1");
            }

            Request request = chain.request();
            okhttp3.Response response = chain.proceed(NetUtil.checkNet(AppContext.getInstance()) ?
                    request.newBuilder()
                            .cacheControl(CacheControl.FORCE_NETWORK)
                            .addHeader("ContentType", "application/json")
                            .addHeader("X-CIO-Request-Userid", uid)
                            .build() : request.newBuilder().cacheControl(CacheControl.FORCE_CACHE)
                            .addHeader("ContentType", "application/json")
                            .addHeader("X-CIO-Request-Userid", uid)
                            .build());
            return NetUtil.checkNet(AppContext.getInstance()) ?
                    response.newBuilder()
                            .addHeader("ContentType", "application/json")
                            .addHeader("X-CIO-Request-Userid", uid)
                            .build()
                    : response.newBuilder()
                    .addHeader("ContentType", "application/json")
                    .addHeader("X-CIO-Request-Userid", uid)
                    .build();
        }

    }

    /**
     * The Retrofit Observable does nothing until it is subscribed here; the request then runs on
     * the IO scheduler and onNext, onError and onCompleted reach s on the main thread, so s may
     * update views.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {

        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);

    }

    /**
     * Posts a body holding only dis_id to proseminar/preview_discussinfos; enqueue returns at
     * once, and the answer or failure reaches callback asynchronously.
     */
    public void getAdvanceBean(String dis_id, Callback<DisAdvanceBean> callback) {
        JSONObject jsOn = new JSONObject();
        jsOn.put("dis_id", dis_id);
        Call<DisAdvanceBean> call = retrofitService.getAdvanceInfos(getPostBody(jsOn));
        call.enqueue(callback);
    }

    /**
     * Same body shape as getAdvanceBean, posted to proseminar/past_discuss_info and read as
     * DisPastBean.
     */
    public void getPastBean(String dis_id, Callback<DisPastBean> callback) {
        JSONObject jsOn = new JSONObject();
        jsOn.put("dis_id", dis_id);
        Call<DisPastBean> call = retrofitService.getPastInfos(getPostBody(jsOn));
        call.enqueue(callback);
    }

    /**
     * Sends no body parameters; the only user identity the request carries is the
     * X-CIO-Request-Userid header added by the interceptor.
     */
    public void getMyInfosBean(Callback<MyInfosBean> callback) {
        Call<MyInfosBean> call = retrofitService.getMyInfos();
        call.enqueue(callback);
    }

    public void getIntroduceBean(String uid, Callback<DisAdvanceBean> callback) {
        JSONObject jsOn = new JSONObject();
        jsOn.put("dis_id", uid);

        Call<DisAdvanceBean> call = retrofitService.getIntroduceInfosInfos(getPostBody(jsOn));
        call.enqueue(callback);
    }

    public void getDiscussNowBean(String dis_id, Callback<DiscussNowBean> callback) {
        JSONObject jsOn = new JSONObject();
        jsOn.put("dis_id", dis_id);
        Call<DiscussNowBean> call = retrofitService.getDiscussNowInfos(getPostBody(jsOn));
        call.enqueue(callback);
    }

    /**
     * count is always 10; when lastId is null or empty, max_id is left out, so the body holds just
     * dis_id and count, while lastId "120" adds "max_id":"120".
     */
    public void getInteractBean(String lastId, String dis_id, Callback<List<InteractionBean>> callback) {
        JSONObject jsOn = new JSONObject();
        jsOn.put("dis_id", dis_id);
        jsOn.put("count", 10);
        if (!TextUtils.isEmpty(lastId)) jsOn.put("max_id", lastId);
        Call<List<InteractionBean>> call = retrofitService.getInteractionInfos(getPostBody(jsOn));
        call.enqueue(callback);
    }

    /**
     * Posts dis_id and the comment text to seminars/interaction and reads the reply as an
     * ErrorBean.
     */
    public void sendCommon(String dis_id, String content, Callback<ErrorBean> callback) {
        JSONObject jsOn = new JSONObject();
        jsOn.put("dis_id", dis_id);
        jsOn.put("content", content);
        Call<ErrorBean> call = retrofitService.sendComment(getPostBody(jsOn));
        call.enqueue(callback);
    }

    /**
     * Posts to proseminar/discuss_homepage, a different path from getDiscussNowBean's
     * seminars/discuss_homepage, and reads the reply as LiveManBean.
     */
    public void getLiveMember(String dis_id, Callback<LiveManBean> callback) {
        JSONObject jsOn = new JSONObject();
        jsOn.put("dis_id", dis_id);
        Call<LiveManBean> call = retrofitService.getLiveMember(getPostBody(jsOn));
        call.enqueue(callback);
    }

    /**
     * The search term is sent under the key keywords, not keyword.
     */
    public void getSearchInfos(String keyword, Callback<NewSearchBean> callback) {
        JSONObject jsOn = new JSONObject();
        jsOn.put("keywords", keyword);

        Call<NewSearchBean> call = retrofitService.getSearchInfos(getPostBody(jsOn));
        call.enqueue(callback);
    }

    public void getActivityInfos(Callback<NewActivityBean> callback) {
        JSONObject jsOn = new JSONObject();

        Call<NewActivityBean> call = retrofitService.getActivityInfos();
        call.enqueue(callback);
    }


    /**
     * Rx form of getAdvanceBean, but it targets seminars/preview_discussinfos and not the
     * proseminar path used by the Callback form.
     */
    public void getAdvanceBeanObserve(String dis_id, Subscriber<DisAdvanceBean> subscriber) {
        JSONObject jsOn = new JSONObject();
        jsOn.put("dis_id", dis_id);
        Observable<DisAdvanceBean> call = retrofitService.getAdvanceInfosObserve(getPostBody(jsOn));
        toSubscribe(call, subscriber);
    }

    /**
     * Every wrapper that sends parameters builds its body here: the JSON object's toString text,
     * encoded as UTF-8 with an application/json media type.
     */
    public RequestBody getPostBody(JSONObject jsOn) {
        Log.e(TAG, "getPostBody: " + jsOn.toString());
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsOn.toString());
    }

}
