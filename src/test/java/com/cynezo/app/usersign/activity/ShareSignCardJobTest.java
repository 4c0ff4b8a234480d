/*
 * Opens the sign-in card with the extras the sign-in screen passes, then taps the WeChat friends
 * button. It checks that a file was uploaded, and that the share logged under the ShareSDK tag
 * carries that file's key. It also checks that the card screen finished.
 */
package com.cynezo.app.usersign.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** MI34: share my sign-in card to WeChat friends: the card is drawn, uploaded, and its picture shared. */
public class ShareSignCardJobTest extends MiscTestBase {

    @Test
    public void mi34_shareTheSignInCardToWechatFriends() {
        loggedIn(281);
        // as the sign-in screen opens it after a sign-in
        Intent intent = new Intent(context(), ShareSignPicActivity.class);
        intent.putExtra("unit", "Unit 1");
        intent.putExtra("pic", "");
        intent.putExtra("avater", "");
        intent.putExtra("nickname", "Xu");
        Activity card = launch(intent, ShareSignPicActivity.class);
        click(card, R.id.ll_wxfriend);
        // Runs the main looper for a second so that posted drawing and upload work can proceed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitUntil(() -> !server.records("files").isEmpty());
        waitUntil(() -> !ShadowLog.getLogsForTag("ShareSDK").isEmpty());
        String key = String.valueOf(server.records("files").get(0).get("key"));
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("ShareSDK");
        // Either WeChat platform is accepted. The platform logs "<name> share: <content>", so the
        // prefix names the target.
        assertTrue(shares.get(0).msg, shares.get(0).msg.startsWith("WechatMoments share") || shares.get(0).msg.startsWith("Wechat share"));
        // The first uploaded record's key must appear in the shared content.
        assertTrue(shares.get(0).msg.contains(key));
        assertTrue(server.file(key).length > 0);
        assertEquals(true, card.isFinishing());
    }
}
