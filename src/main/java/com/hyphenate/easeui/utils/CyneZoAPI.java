/*
 * Sends JSON POST requests through one shared asynchronous HTTP client. getInstance must run
 * before post. Its first call creates the singleton and the client, keeps the given Context and
 * adds the user-id, content-type and language headers. Later calls return the same object and
 * change none of these. post is static and uses that shared client and Context. It resolves the
 * base address from the "server" preferences, falling back to a resource string, and appends the
 * given path. Exceptions raised while building or starting a request go to the handler's failure
 * callback.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.easeui.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.Locale;

import org.json.JSONObject;

public class CyneZoAPI {

    private static String EVIROMENT_DEV = "http://testapp.example/CIO.api/api/";
    private static String EVIROMENT_PROD = "http://app.example/CIO.api/api/";

    // 单例对象
    private static volatile CyneZoAPI cyneZoAPI = null;

    // 定义Context对象，供代码获取资源时候使用
    private static Context context;

    // http网络框架
    private static AsyncHttpClient client;

    /**
     * 私有化构造函数
     * 防止通过new创建实例来创建实例
     */
    private CyneZoAPI() {
    }

    /**
     * 提供获取该单例对象的静态方法
     */
    public static CyneZoAPI getInstance(Context mcontext) {
        // 双重if的原因，锁之前,判断是否为空。在锁之后，再次判断是否为空。
        // 当单例已存在的时候,不加锁，直接返回对象
        if (cyneZoAPI == null) {
            // 双重锁。 即使有好几个线程卡在这里，第一个锁了该类，创建了对象，后面的人，跳过if，锁住
            // 也只会执行里面的语句，而不会再次创建了。
            synchronized (CyneZoAPI.class) {
                if (cyneZoAPI == null) {
                    cyneZoAPI = new CyneZoAPI();
                }
                if (client == null) {
                    client = new AsyncHttpClient();
                }
                // The Context kept is the one from the first call. Once the instance exists this
                // block is skipped, so Contexts passed by later callers are ignored.
                context = mcontext;
                // The saved user id is read here once and is an empty string if none has been
                // saved yet.
                client.addHeader("X-CIO-Request-Userid", SpUtils.getString(context, SpUtils.USER_RUN_ID, ""));
                client.addHeader("ContentType", "application/json");
                // The language comes from the default locale at the time of the first call, for
                // example "en_US", and is not refreshed afterwards.
                client.addHeader("Accept-Language", Locale.getDefault().toString());
            }
        }
        return cyneZoAPI;
    }

    public static void post(String url, JSONObject jsonObject, AsyncHttpResponseHandler httpResponseHandler) {
        try {
            StringEntity entity = new StringEntity(jsonObject.toString(), ContentType.APPLICATION_JSON);
            // The user id is read again on every post, so an id saved after the first getInstance
            // is still sent.
            client.addHeader("X-CIO-Request-Userid", SpUtils.getString(context, SpUtils.USER_RUN_ID, ""));
            // The full URL is the base string plus url with no separator added. For example, a
            // base ending in "api/" plus "user/login" gives ".../api/user/login", so the two parts
            // must join exactly.
            client.post(context, context.getSharedPreferences("server", Context.MODE_PRIVATE).getString("api_base_url", context.getString(R.string.api_base_url)) + url, entity, "application/json", httpResponseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            // If post runs before getInstance, client and context are null and the resulting
            // exception ends up here. With a null handler the error is only printed.
            if (httpResponseHandler != null) {
                // Status 0 with null headers and body tells the handler that no response was
                // received.
                httpResponseHandler.sendFailureMessage(0, null, null, e);
            }
        }
    }
}
