/*
 * Feeds getui payloads through PushManager.sendPayload and inspects the notification each one
 * posts. push finds the new notification by comparing against those already posted, and tap reads
 * the intent saved in its PendingIntent without sending it. A JSON payload with a url opens
 * NeedWebActivity on that url. Plain-text payloads pick their screen by wording and set flags in
 * SpUtils, and a friend push stores a contact in the DAO. One test checks that a signed-in user's
 * push client id is posted to the server.
 */
package com.cynezo.app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.company.MyComDisActivity;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.newclassrooms.group.activity.GroupListActivity;
import com.cynezo.app.other.NewNotifyActivity;
import com.cynezo.app.ui.UnanswerQuestionActivity;
import com.cynezo.app.util.SpUtils;
import com.igexin.sdk.PushManager;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** MI5: a getui push becomes a notification that opens its target; the push client id goes to the server. */
public class PushJobTest extends MiscTestBase {

    /** The push server sends a payload; the notification it gives, as the user sees it last. */
    static Notification push(String payload) throws Exception {
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The snapshot is taken before sending, so a notification left by an earlier push in the
        // same test is not mistaken for the new one.
        List<Notification> before = shadowOf(nm).getAllNotifications();
        PushManager.sendPayload(context(), payload.getBytes(StandardCharsets.UTF_8));
        // settle lets the payload's handling post its notification before the list is read again.
        settle();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (!before.contains(n)) {
                return n;
            }
        }
        // Thrown when the payload posted nothing new.
        throw new AssertionError("no notification");
    }

    /** The screen a tap on the notification opens. */
    static Intent tap(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void mi5_aLinkPushOpensItsPageFromTheNotification() throws Exception {
        Notification n = push("{\"url\":\"http://news.example/a\",\"title\":\"New course\"}");
        // The payload's "title" ends up as the notification's text extra.
        assertEquals("New course", n.extras.getString(Notification.EXTRA_TEXT));
        Intent target = tap(n);
        assertEquals(NeedWebActivity.class.getName(), target.getComponent().getClassName());
        Activity page = launch(target, NeedWebActivity.class);
        WebView web = findWebView(page.getWindow().getDecorView());
        assertNotNull(web);
        assertEquals("http://news.example/a", shadowOf(web).getLastLoadedUrl());
    }

    private static WebView findWebView(android.view.View v) {
        // Searches depth-first and returns the first WebView met, or null when the tree has none.
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void theClientIdIsSentForALoggedInUser() {
        loggedIn(31);
        // the next start of the app: the push SDK hands over its client id
        PushManager.getInstance().initialize(context());
        waitUntil(() -> server.lastBody("user/user_login/getui") != null);
        // String.valueOf lets the check pass whether the body holds the id as a number or as a
        // string.
        assertEquals("31", String.valueOf(server.lastBody("user/user_login/getui").get("userid")));
        assertEquals(PushManager.getInstance().getClientid(context()), server.lastBody("user/user_login/getui").get("client_id"));
    }

    @Test
    public void plainTextPushesPickTheirScreenByWording() throws Exception {
        assertEquals(UnanswerQuestionActivity.class.getName(), tap(push("Li 提出了问题")).getComponent().getClassName());
        // Checked right after the question push, which must set this flag. MainHasMsg is checked
        // only after all four pushes, so which of them sets it is left open.
        assertTrue(SpUtils.getBoolean(context(), "un_pro_red_msg", false));
        assertEquals(GroupListActivity.class.getName(), tap(push("Li 加入小组讨论")).getComponent().getClassName());
        assertEquals(MyComDisActivity.class.getName(), tap(push("Li 参与话题讨论")).getComponent().getClassName());
        assertEquals(NewNotifyActivity.class.getName(), tap(push("Li 点赞了")).getComponent().getClassName());
        assertTrue(SpUtils.getBoolean(context(), "MainHasMsg", false));
    }

    @Test
    public void aNewFriendPushStoresTheFriendAsAContact() throws Exception {
        add("notice", "user_info", rec("userid", "44", "nickname", "Qian", "avatar", "a.png"));
        push("Qian 和你成为好友");
        waitUntil(() -> !com.cynezo.app.AppContext.getInstance().getDaoSession().getContactsBeanDao().loadAll().isEmpty());
        // get(0) assumes the contact store was empty before this push.
        assertEquals("Qian", com.cynezo.app.AppContext.getInstance().getDaoSession().getContactsBeanDao().loadAll().get(0).getNickname());
    }
}
