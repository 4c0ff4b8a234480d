package com.cynezo.app.api;

import android.content.Context;

import com.cynezo.app.AppContext;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.Locale;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

/**
 * Posts JSON bodies to the app's HTTP API (the api_base_url setting + path) through the shared
 * client of ApiHttpClient, with the user id, content type and language headers the app sends.
 */
public class ApiHttpClient_CIO {

    public static void post(String partUrl, com.alibaba.fastjson.JSONObject params, ResponseHandlerInterface handler) {
        post(partUrl, params.toJSONString(), handler);
    }

    public static void post(String partUrl, org.json.JSONObject params, ResponseHandlerInterface handler) {
        post(partUrl, params.toString(), handler);
    }

    private static void post(String partUrl, String body, ResponseHandlerInterface handler) {
        Context context = AppContext.getInstance();
        Header[] headers = new Header[]{
                new BasicHeader("X-CIO-Request-Userid", SpUtils.getString(context, SpUtils.USER_RUN_ID, "")),
                new BasicHeader("ContentType", "application/json"),
                new BasicHeader("Accept-Language", Locale.getDefault().toString())
        };
        StringEntity entity = new StringEntity(body, ContentType.APPLICATION_JSON);
        // screens post from AppOperator's threads as well as the main thread, and loopj's list of
        // the requests of a context is not safe for that
        synchronized (ApiHttpClient.class) {
            ApiHttpClient.getHttpClient().post(context, ApiHttpClient.getAbsoluteApiUrl(partUrl), headers, entity,
                    "application/json", handler);
        }
    }

    public static void cancelRequest(Context context) {
        synchronized (ApiHttpClient.class) {
            ApiHttpClient.getHttpClient().cancelRequests(context, true);
        }
    }
}
