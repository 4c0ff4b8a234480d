package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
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
        add("user_groups", "groupid", "1", "tubiao", Arrays.asList(rec("type", "14", "title", "我的消息", "img", ""),
                rec("type", "6", "title", "设置", "img", "")));
        add("classlist", "cmy_id", "5", "cmy_name", "North", "contract_id", "c5",
                "class_arr", java.util.Collections.singletonList(rec("class_id", "51", "class_name", "N1")));
        Activity main = registered("13900000211", "secret1", "Zhao");
        click(main, R.id.main_tab_me);
        waitUntil(() -> server.lastBody("user/user_login/userinfos") != null);
        settle();
        assertEquals("Zhao", ((TextView) main.findViewById(R.id.myinfos_name)).getText().toString());
        assertNotNull(findText(main, "积分 0"));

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
    }
}
