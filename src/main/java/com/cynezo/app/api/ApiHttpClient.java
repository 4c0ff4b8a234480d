package com.cynezo.app.api;

import android.content.Context;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.ResponseHandlerInterface;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * The shared loopj client of the app's HTTP API and the session cookie it sends. The server
 * addresses are settings: a string resource that a value in the "server" preferences overrides.
 */
public class ApiHttpClient {

    public static final String SERVER_PREFS = "server";
    public static final String KEY_API_BASE_URL = "api_base_url";
    public static final String KEY_PORTAL_BASE_URL = "portal_base_url";
    public static final String KEY_QINIU_UPLOAD_HOST = "qiniu_upload_host";

    private static AsyncHttpClient client;

    public static synchronized AsyncHttpClient getHttpClient() {
        if (client == null) {
            client = new AsyncHttpClient() {
                // Requests run side by side and the HTTP stack keeps each one's connection in its context:
                // every request gets its own, under the shared one that holds the cookie store.
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                                                               HttpUriRequest uriRequest, String contentType,
                                                               ResponseHandlerInterface responseHandler, Context context) {
                    return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                            responseHandler, context);
                }
            };
            client.setCookieStore(new PersistentCookieStore(AppContext.getInstance()));
        }
        return client;
    }

    public static void setCookie(String cookie) {
        if (cookie == null || cookie.length() == 0) {
            getHttpClient().removeHeader("Cookie");
        } else {
            getHttpClient().addHeader("Cookie", cookie);
        }
    }

    public static String getCookie(AppContext appContext) {
        return appContext.getProperty("cookie");
    }

    public static void cleanCookie() {
        getHttpClient().removeHeader("Cookie");
    }

    public static String getSetting(Context context, String key, int defaultRes) {
        return context.getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE)
                .getString(key, context.getString(defaultRes));
    }

    public static String getApiBaseUrl(Context context) {
        return getSetting(context, KEY_API_BASE_URL, R.string.api_base_url);
    }

    public static String getPortalBaseUrl(Context context) {
        return getSetting(context, KEY_PORTAL_BASE_URL, R.string.portal_base_url);
    }

    public static String getAbsoluteApiUrl(String partUrl) {
        return getApiBaseUrl(AppContext.getInstance()) + partUrl;
    }

    /**
     * Qiniu upload configuration: the SDK's own zone unless the upload host setting names a host
     * (host[:port][/path]) to post uploads to.
     */
    public static Configuration getUploadConfiguration(Context context) {
        String host = getSetting(context, KEY_QINIU_UPLOAD_HOST, R.string.qiniu_upload_host);
        Configuration.Builder builder = new Configuration.Builder();
        if (host != null && host.length() > 0) {
            builder.zone(new FixedZone(new String[]{host})).useHttps(false);
        }
        return builder.build();
    }
}
