package com.cynezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.cynezo.app.ui.LoginActivity;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** MI1: the splash shows the stored ad, earns the launch points, and leads on to the ad page or to login. */
public class AppStartJobTest extends MiscTestBase {

    private void storeImageAd(String seconds) {
        SpUtils.saveString(context(), "APPSTART_HAVEAD", "1");
        SpUtils.saveString(context(), "APPSTART_ADTYPE", "1");
        SpUtils.saveString(context(), "APPSTART_ADTIMELONG", seconds);
        SpUtils.saveString(context(), "APPSTART_ADPICURL", server.url() + "ad.png");
        SpUtils.saveString(context(), "APPSTART_ADCLICKURL", "http://ad.example/page");
    }

    @Test
    public void mi1_tappingTheImageAdOpensItsPageAfterEarningLaunchPoints() {
        storeImageAd("3");
        Activity splash = launch(AppStart.class);
        waitUntil(() -> server.lastBody("user/point/add_points") != null);
        click(splash, R.id.iv_welcome);
        Activity ad = follow(splash);
        assertTrue(ad instanceof AppADActivity);
        WebView web = (WebView) ad.findViewById(R.id.app_ad_web);
        assertEquals("http://ad.example/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anAdLeftAloneRunsOutAndOpensLogin() {
        storeImageAd("2");
        Activity splash = launch(AppStart.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity next = follow(splash);
        assertTrue(next instanceof LoginActivity);
    }

    @Test
    public void skippingJustAsTheAdRunsOutOpensTheNextScreenOnce() {
        storeImageAd("5");
        Activity splash = launch(AppStart.class);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        click(splash, R.id.jump_ll);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theSkipButtonLeavesAtOnce() {
        storeImageAd("5");
        Activity splash = launch(AppStart.class);
        click(splash, R.id.jump_ll);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
