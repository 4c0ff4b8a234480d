/*
 * Robolectric tests of two lottery screens. Opening personal recruiting while a luck record exists
 * pops a SelectDialog offer. Its button leads to LuckBroswerActivity, whose join link posts
 * join_luck with the user id, toasts and closes the page; a second launch must not offer again.
 * The other test opens ChoujiangActivity with the extras a feed item passes. It checks that the
 * intercept URL opens the share sheet, and that sharing to WeChat reports the share and logs the
 * share URL.
 */
package com.cynezo.app.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.choujiang.ChoujiangActivity;
import com.cynezo.app.choujiang.ChoujiangWebShareSheetPop;
import com.cynezo.app.dialog.SelectDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** MI21: the recruiting lottery (offered when recruiting opens) and the feed's lottery page with its share. */
public class LotteryJobTest extends MiscTestBase {

    @Test
    public void mi21_joinTheRecruitingLottery() {
        loggedIn(151);
        // The luck record is seeded with status 1; with it, the offer dialog appears after
        // recruiting opens.
        add("luck", "status", 1, "img", "", "desc", "Win a prize");
        Intent intent = new Intent(context(), RecruitMainActivity.class);
        intent.putExtra("flag", "personal");
        Activity recruit = launch(intent, RecruitMainActivity.class);
        // The offer is shown after launch rather than during it, so the test waits until the
        // latest dialog is a SelectDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        tap(offer.findViewById(R.id.iv_luck_bt));
        Activity lottery = follow(recruit);
        assertTrue(lottery instanceof LuckBroswerActivity);
        WebView web = find(lottery, WebView.class);
        // the lottery page's "join" link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, LuckBroswerActivity.LUCK_URL);
        waitUntil(() -> server.lastBody("recruit/recruit/join_luck") != null);
        settle();
        assertEquals("151", server.lastBody("recruit/recruit/join_luck").get("userid"));
        // The toast confirms the join, and the page closes after it.
        assertEquals("参与成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(lottery.isFinishing());

        // the offer is made once
        launch(intent, RecruitMainActivity.class);
        settle();
        // Counts SelectDialogs among every dialog shown in the test; exactly one means the second
        // launch made no new offer.
        int offers = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            offers += d instanceof SelectDialog ? 1 : 0;
        }
        assertEquals(1, offers);
    }

    @Test
    public void theFeedLotterySharesToWechatAndReportsTheShare() {
        // as RecommendAdapter opens a lottery item
        Intent intent = new Intent(context(), ChoujiangActivity.class);
        intent.putExtra("url", "http://www.lottery.example/draw/5");
        intent.putExtra("share_url", "http://www.lottery.example/share/5");
        intent.putExtra("img", "");
        intent.putExtra("desc", "Draw now");
        intent.putExtra("title", "Spring draw");
        intent.putExtra("Intercept_url", "http://www.lottery.example/draw/5/share");
        Activity draw = launch(intent, ChoujiangActivity.class);
        WebView web = find(draw, WebView.class);
        // The page first loads the "url" extra, not share_url.
        assertEquals("http://www.lottery.example/draw/5", shadowOf(web).getLastLoadedUrl());
        // The client takes over loading of the Intercept_url (returns true) and opens the share
        // sheet instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.lottery.example/draw/5/share"));
        settle();
        Activity sheet = follow(draw);
        assertTrue(sheet instanceof ChoujiangWebShareSheetPop);
        click(sheet, R.id.ll_wxfriend);
        waitUntil(() -> server.lastBody("v2/share/answer_operation") != null);
        // The first ShareSDK log line holds share_url, so the link shared is share_url and not the
        // draw page.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("http://www.lottery.example/share/5"));
    }
}
