package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.util.GDLocationUtil;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

/** NU12: check in where I am: the map page gets my location, and the list shows members nearby. */
public class NearbyJobTest extends AppTestBase {

    /** The location client is kept for the life of the app's process; each test is a new start. */
    @After
    public void forgetLocation() throws Exception {
        java.lang.reflect.Field f = GDLocationUtil.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void nu12_checkInPageHasMyLocationAndListsMembersNearby() throws Exception {
        forgetLocation();
        context().getSharedPreferences("amap_location", Context.MODE_PRIVATE).edit()
                .putString("latitude", "31.23").putString("longitude", "121.47").putString("district", "Pudong")
                .commit();
        JobSteps.user(server);
        add("punch", "userid", "7", "is_open", "1");
        add("nearby", "userid", "9", "nickname", "Zhao", "area", "Pudong", "distance", "300m", "groupid", "1",
                "is_student", 0, "is_vip", 0);
        JobSteps.login();
        // the Me tile asks for the location first, and opens the page once a fix is there
        GDLocationUtil.getInstance();
        settle();
        Intent intent = new Intent(context(), WebViewActivity.class);
        intent.putExtra("url", "http://www.portal.example/punch.html?userid=7");
        final Activity page = launch(intent, WebViewActivity.class);
        assertEquals("http://www.portal.example/punch.html?userid=7&latitude=31.23&longitude=121.47&area=Pudong",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        waitUntil(() -> page.findViewById(R.id.relative_free_clock).getVisibility() == View.VISIBLE);
        assertEquals("7", server.lastBody("v2/share/punch_show").get("userid"));

        click(page, R.id.tv_list);
        assertEquals(View.VISIBLE, page.findViewById(R.id.recyclerview).getVisibility());
        assertTrue(AppTestBase.findText(page, "Zhao") != null);
        assertTrue(AppTestBase.findText(page, "300m") != null);
    }
}
