/*
 * One test opens a school page through NewServiceDNActivityTest.openSchool, then opens the service
 * package page from its detail button and checks the title and the address loaded. It shares from
 * the share sheet and checks that ZhuGeUtil recorded a share event with the chosen share type and
 * that the sheet closed.
 */
package com.cynezo.app.need.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.activity.NewServiceDNActivityTest;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.util.ZhuGeUtil;

import org.junit.Test;

/** SV22: a service package's web page opens from the school page and is shared to WeChat. */
public class NeedWebShareActivityTest extends AppTestBase {

    @Test
    public void sv22_packagePageLoadsItsAddressAndIsSharedToWeChat() {
        Activity school = NewServiceDNActivityTest.openSchool(server, "0");
        // The member count appears once the school's data has loaded, before the detail button is
        // used.
        waitForText(school, "全部成员  2人");
        click(school, R.id.tv_detail);
        Activity page = follow(school);
        assertTrue(page instanceof NeedWebShareActivity);
        waitForText(page, "服务包详情");
        WebView web = (WebView) page.findViewById(R.id.web_need);
        // The exact address the web view last loaded.
        assertEquals("http://www.news-portal.example/share_service/5.html?", shadowOf(web).getLastLoadedUrl());

        click(page, R.id.share);
        Activity sheet = follow(page);
        assertTrue(sheet instanceof ShareSheetPop);
        click(sheet, R.id.ll_ex);
        boolean shared = false;
        // Any recorded event with the share name and the 微信 share type sets shared; all others
        // leave it unchanged.
        for (ZhuGeUtil.Event e : ZhuGeUtil.getmInstance().getEvents()) {
            shared |= "点击内外部分享".equals(e.getName()) && "微信".equals(e.getProperties().get("分享类型"));
        }
        assertTrue(shared);
        // Choosing a share target closes the sheet.
        assertTrue(sheet.isFinishing());
    }
}
