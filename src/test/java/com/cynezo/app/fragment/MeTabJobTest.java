package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.MyCollectionActivity;
import com.cynezo.app.other.ContactsActivity;
import com.cynezo.app.other.MyGradeActivity;
import com.cynezo.app.other.MyMsgActivity;
import com.cynezo.app.other.NewSettingActivity;
import com.cynezo.app.personal.MainPersonalActivity;
import com.cynezo.app.ui.MessActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * MI27: the "Me" tab of a user who has just signed up: my header, the counters and the entry grid.
 * MyInformationFragment has no host; the main screen's "Me" tab (newservice.fragment.NewMyInfosFragment) replaced it,
 * and the job runs there.
 */
public class MeTabJobTest extends MiscTestBase {

    /** A user who has just signed up: the tiles of a plain user's group (groupid 1), no points yet. */
    @Test
    public void mi27_theMeTabShowsMeAndOpensMessagesAndSettings() {
        add("user_groups", "groupid", "1", "tubiao", Arrays.asList(rec("type", "14", "title", "我的消息", "url", "mine_talk.png"),
                rec("type", "6", "title", "设置", "url", "mine_set.png")));
        add("classlist", "cmy_id", "5", "cmy_name", "North", "contract_id", "c5",
                "class_arr", java.util.Collections.singletonList(rec("class_id", "51", "class_name", "N1")));
        Activity main = registered("13900000211", "secret1", "Zhao");
        click(main, R.id.main_tab_me);
        waitUntil(() -> server.lastBody("user/user_login/userinfos") != null);
        settle();
        assertEquals("Zhao", ((TextView) main.findViewById(R.id.myinfos_name)).getText().toString());
        assertNotNull(findText(main, "积分 0"));
        for (String none : new String[]{"文章 0", "朋友 0", "收藏 0"}) {
            assertNotNull(none, findText(main, none));
        }
        // the group's tiles show their icons, pictures that the stand-in serves
        for (String tile : new String[]{"我的消息", "设置"}) {
            View row = findText(main, tile);
            while (row.findViewById(R.id.myinfos_view_logo) == null) {
                row = (View) row.getParent();
            }
            ImageView icon = row.findViewById(R.id.myinfos_view_logo);
            waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable && image(icon) != R.drawable.bg_normal);
        }

        click(main, R.id.myinfos_message);
        assertEquals(MessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(findText(main, "设置"));
        assertEquals(NewSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the four tiles: articles, friends, collections, points
        List<View> tiles = views(main, R.id.ll_myinfos);
        Class<?>[] opened = {MyMsgActivity.class, ContactsActivity.class, MyCollectionActivity.class};
        for (int i = 0; i < opened.length; i++) {
            tap(tiles.get(i));
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // the points page, as the tile opens it, leads to my personal data by its edit icon
        tap(tiles.get(3));
        Activity grade = follow(main);
        assertEquals(MyGradeActivity.class, grade.getClass());
        tap(grade.findViewById(R.id.iv_write_person));
        assertEquals(MainPersonalActivity.class.getName(), shadowOf(grade).getNextStartedActivity().getComponent().getClassName());

        // an article, a friend and collections of two kinds (a course un-collected is none): the tiles count them
        Object me = server.records("users").stream().filter(u -> "13900000211".equals(u.get("phone")))
                .findFirst().get().get("id");
        add("news_jsontest_new", "userid", me, "title", "My notes");
        add("friend", "owner", me, "userid", "5", "nickname", "Wu");
        add("bookmark_new", "userid", me, "news_id", "7");
        add("live_collect", "userid", me, "live_id", "8");
        add("topic_collection", "userid", me, "catid", "9", "collect", "0");
        Activity again = loginAs("13900000211", "secret1");
        click(again, R.id.main_tab_me);
        waitUntil(() -> findText(again, "收藏 2") != null);
        assertNotNull(findText(again, "文章 1"));
        assertNotNull(findText(again, "朋友 1"));
    }
}
