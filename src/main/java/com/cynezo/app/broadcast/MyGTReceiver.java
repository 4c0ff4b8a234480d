/*
 * Handles push broadcasts according to the int "action" extra: payload messages become system
 * notifications, and client ids are stored and sent to the server. A JSON payload either goes to
 * NotifyUtil or opens a web page from a url and title. A null or unparsable payload falls to
 * sendNotifycation, which picks a screen by substrings of the text and sets local unread flags.
 * Both notification paths post with id 1, so a new notification replaces the previous one. Network
 * calls run asynchronously and their failures are ignored.
 */
package com.cynezo.app.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ReceiverBean;
import com.cynezo.app.company.MyComDisActivity;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.newclassrooms.group.activity.GroupListActivity;
import com.cynezo.app.other.NewNotifyActivity;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.other.bean.MyNoticeBean;
import com.cynezo.app.service.notice.NoticeBean;
import com.cynezo.app.service.util.NotifyUtil;
import com.cynezo.app.ui.UnanswerQuestionActivity;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.List;

public class MyGTReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only actions 10001 and 10002 are handled; any other action is ignored.
        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");

                // A missing payload still goes through sendNotifycation, which then only raises
                // the unread flag and sends the broadcast.
                if (null != payload) {
                    try {

                        // The payload is first read as JSON: a notice (it has a notification_type)
                        // goes to NotifyUtil, else it is a url and a title. Any exception anywhere
                        // in this branch falls back to the plain-text notification.
                        if (JSON.parseObject(new String(payload)).containsKey("notification_type")) {
                            NotifyUtil.getmInstance().showNotify(context, JSON.parseObject(new String(payload), NoticeBean.class));
                            // Leaves the switch, so the url notification below is not built for
                            // notices.
                            break;
                        }
                        // JSON without that key is read as a url and title, which NeedWebActivity
                        // receives as extras.
                        ReceiverBean bean = JSON.parseObject(new String(payload), ReceiverBean.class);

                        Intent backIntent = new Intent(context, NeedWebActivity.class);
                        backIntent.putExtra("url", bean.getUrl());
                        String title = bean.getTitle();
                        backIntent.putExtra("title", title);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ciotimeslauncher));
                        builder.setSmallIcon(R.drawable.ciotimeslauncher);
                        builder.setContentTitle("CIO时代");
                        builder.setContentText(title);
                        builder.setWhen(System.currentTimeMillis());
                        builder.setTicker(title);  //第一次提示消息的时候显示在通知栏上
                        builder.setDefaults(Notification.DEFAULT_ALL);   //三色灯，铃声，震动.
                        builder.setAutoCancel(true);   //点击通知栏取消
                        builder.setPriority(Notification.PRIORITY_MAX);   //设置该通知优先级
                        // Request code 1 and notify id 1 match those in sendNotifycation. Intent
                        // equality ignores extras, so FLAG_UPDATE_CURRENT replaces the extras of
                        // an existing pending intent for the same activity.
                        PendingIntent pintent = PendingIntent.getActivity(context, 1, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pintent);    //点击之后才会产生动作
                        Notification notification = builder.build();
                        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notifyManager.notify(1, notification);

                    } catch (Exception e) {
                        sendNotifycation(context, bundle);
                    }
                } else {
                    sendNotifycation(context, bundle);
                }

                break;
            case 10002:
                // 获取ClientID(CID)
                // 第三方应用需要将CID上传到第三方服务器，并且将当前用户帐号和CID进行关联，以便日后通过用户帐号查找CID进行消息推送
                String cid = bundle.getString("clientid");
                // The id is saved even when it is the literal "clear". It is sent to the server
                // only when it is not "clear", and only once a user id is stored.
                if (!TextUtils.isEmpty(cid)) {
                    SpUtils.saveString(context, SpUtils.CLIENTID, cid);
                    // The user id comes from the stored app property user.uid, the same value the
                    // group notification passes.
                    String uid = AppContext.getInstance().getProperty("user.uid");
                    if (!cid.equals("clear") && !android.text.TextUtils.isEmpty(uid)){
                        sendClient(uid,cid);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fallback notification for raw text payloads. It first marks MainHasMsg and broadcasts the
     * "textnum" action, which happens even with no payload. Any exception in the body ends the
     * method quietly, possibly before a notification is shown.
     */
    private void sendNotifycation(Context context, Bundle bundle) {
        try {
            SpUtils.saveBoolean(context, "MainHasMsg", true);
            Intent intent = new Intent();
            intent.setAction("textnum");
            context.sendBroadcast(intent);

            String taskid = bundle.getString("taskid");
            String messageid = bundle.getString("messageid");
            byte[] payload = bundle.getByteArray("payload");
            if (null != payload) {
                String data = new String(payload);
                Intent backIntent = new Intent();
                // Routes by substrings of the text, and the first match wins. The question case
                // sets two extra flags and opens UnanswerQuestionActivity. The group case passes
                // "noid" and the stored user id. Anything unmatched sets notice_red_msg and opens
                // NewNotifyActivity.
                if (data.contains("提出了问题")) {
                    SpUtils.saveBoolean(context, "un_pro_red_msg", true);
                    SpUtils.saveString(context, "isShowBanner", "1");
                    backIntent.setClass(context, UnanswerQuestionActivity.class);
                } else if (data.contains("加入小组讨论")) {
                    backIntent.setClass(context, GroupListActivity.class);
                    backIntent.putExtra("id","noid");
                    backIntent.putExtra("userid",AppContext.getInstance().getProperty("user.uid"));
                } else if (data.contains("参与话题讨论")) {
                    backIntent.setClass(context, MyComDisActivity.class);
                } else {
                    SpUtils.saveBoolean(context, "notice_red_msg", true);
                    backIntent.setClass(context, NewNotifyActivity.class);
                }
                // Runs for every routed message; addFriend itself acts only when the text carries
                // its friend marker.
                addFriend(data);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ciotimeslauncher));
                builder.setSmallIcon(R.drawable.ciotimeslauncher);
                builder.setContentTitle("CIO时代");
                // The raw payload text is shown as both the content and the ticker.
                builder.setContentText(data);
                builder.setWhen(System.currentTimeMillis());
                builder.setTicker(data);  //第一次提示消息的时候显示在通知栏上
                builder.setDefaults(Notification.DEFAULT_ALL);   //三色灯，铃声，震动.
                builder.setAutoCancel(true);   //点击通知栏取消
                builder.setPriority(Notification.PRIORITY_MAX);   //设置该通知优先级
                PendingIntent pintent = PendingIntent.getActivity(context, 1, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pintent);    //点击之后才会产生动作
                Notification notification = builder.build();
                NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notifyManager.notify(1, notification);
            }
        } catch (Exception e) {

        }
    }

    /**
     * When the text has the friend marker, posts count 1 to the notice endpoint. It saves the
     * first returned entry's user id, nickname and avatar as a contact, replacing a stored row
     * with the same key. An empty or malformed reply throws inside the try, and nothing is saved.
     */
    private void addFriend(String msg) {
        if (msg.contains("成为好友")) {
            JSONObject object = new JSONObject();
            object.put("count", "1");
            ApiHttpClient_CIO.post("notice", object, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        List<MyNoticeBean> jsonBean = JSON.parseArray(responseString, MyNoticeBean.class);
                        ContactsBean bean = new ContactsBean();
                        bean.setUserid(jsonBean.get(0).getUser_info().getUserid());
                        bean.setNickname(jsonBean.get(0).getUser_info().getNickname());
                        bean.setAvatar(jsonBean.get(0).getUser_info().getAvatar());
                        AppContext.getInstance().getDaoSession().getContactsBeanDao().insertOrReplace(bean);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        }
    }

    /**
     * Registers the user id and client id pair with a fixed "CYNEZO" tag. Both callbacks are
     * empty, so the result is neither checked nor retried.
     */
    public void sendClient(final String userid, final String clientId) {
        CyneZoApi.getui(userid, clientId, "CYNEZO", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
