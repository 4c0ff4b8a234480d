/*
 * Pushes server notices through PushJobTestAccess and checks both the notification shown and the
 * intent a tap on it gives. The school test makes school 5 and class 51 current, then pushes a
 * notice for school 7. The tap's intent is launched as CenterPushActivity, which must start
 * HomeSchoolActivity for school 7 and overwrite the stored class id and school name with school
 * 7's. The other test pushes three notice types in turn and checks each tap's target screen and
 * extra.
 */
package com.cynezo.app.service.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;

import com.cynezo.app.CenterPushActivity;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.broadcast.PushJobTestAccess;
import com.cynezo.app.myschool.HomeSchoolActivity;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;

/** MI6: a server notice pushed to the device is shown and routed by its type; school pushes pick the school first. */
public class NotifyJobTest extends MiscTestBase {

    /**
     * Two schools with one class each, 5 (North, class 51) and 7 (South, class 71), so that a push
     * for the other school shows up as a switch.
     */
    private void schools() {
        add("classlist", "cmy_id", "5", "cmy_name", "North", "contract_id", "c5",
                "class_arr", java.util.Collections.singletonList(rec("class_id", "51", "class_name", "N1")));
        add("classlist", "cmy_id", "7", "cmy_name", "South", "contract_id", "c7",
                "class_arr", java.util.Collections.singletonList(rec("class_id", "71", "class_name", "S1")));
    }

    @Test
    public void mi6_aSchoolPushSwitchesToThatSchoolAndOpensItsHome() throws Exception {
        loggedIn(41);
        schools();
        // North is made current here, so the final checks on 71 and South can only pass if the
        // push replaced these values.
        SpUtils.saveString(context(), "CLASSID", "51");
        SpUtils.saveString(context(), "SCHOOLid", "5");
        Notification n = PushJobTestAccess.push("{\"notification_type\":\"4\",\"cmy_id\":\"7\",\"title\":\"South\",\"content\":\"Open day\"}");
        assertEquals("Open day", n.extras.getString(Notification.EXTRA_TEXT));
        Intent target = PushJobTestAccess.tap(n);
        Activity center = launch(target, CenterPushActivity.class);
        // The home screen may not be started during the launch itself, so the test waits for a
        // started activity before reading it.
        waitUntil(() -> shadowOf(center).peekNextStartedActivity() != null);
        Intent home = shadowOf(center).getNextStartedActivity();
        assertEquals(HomeSchoolActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("7", home.getStringExtra("cmy_id"));
        // 71 and South come from school 7's classlist entry, replacing the stored 51.
        assertEquals("71", SpUtils.getString(context(), "CLASSID", ""));
        assertEquals("South", SpUtils.getString(context(), "SCHOOLNAME", ""));
    }

    @Test
    public void noticeTypesOpenTheirScreens() throws Exception {
        assertEquals(com.cynezo.app.service.notice.NoticeActivity.class.getName(),
                PushJobTestAccess.tap(PushJobTestAccess.push("{\"notification_type\":\"1\",\"title\":\"t\",\"content\":\"c\"}")).getComponent().getClassName());
        // The default passed is false, so true means the type 1 push set this flag.
        assertEquals(true, SpUtils.getBoolean(context(), "notice_red_msg", false));
        Intent web = PushJobTestAccess.tap(PushJobTestAccess.push("{\"notification_type\":\"8\",\"url\":\"http://x.example/p\",\"title\":\"t\",\"content\":\"c\"}"));
        assertEquals(com.cynezo.app.need.activity.NeedWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://x.example/p", web.getStringExtra("url"));
        Intent activity = PushJobTestAccess.tap(PushJobTestAccess.push("{\"notification_type\":\"39\",\"id\":\"12\",\"title\":\"t\",\"content\":\"c\"}"));
        assertEquals(com.cynezo.app.newactivity.activity.MyActivityDNActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("12", activity.getStringExtra("id"));
    }
}
