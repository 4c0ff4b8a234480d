package com.cynezo.app.origanzition.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** UI24: as the admin of an organisation, see its members and invite a friend into it. */
public class RunOrgJobTest extends AreaJobTest {

    @Test
    public void ui24_adminSeesMembersAndInvitesAFriend() {
        add("org_user", "org_id", "201", "is_have_org", "1", "is_admin", "1",
                "org_info", Arrays.asList(rec("title", "Cloud Alliance", "user_count", "2", "dym_count", "5", "image", "")),
                "user_info", Arrays.asList(rec("userid", "7", "nickname", "Li"), rec("userid", "9", "nickname", "Wang")));
        add("org_friend", "userid", "12", "nickname", "Zhao", "isset_org", "0");
        Activity main = loginUser();
        MyOrgDNActivity.goInto(main, "201");
        Activity org = follow(main);
        waitUntil(() -> "Cloud Alliance".equals(((TextView) org.findViewById(R.id.header_title)).getText().toString()));
        assertEquals("2", ((TextView) org.findViewById(R.id.tv_tab_num)).getText().toString());
        assertEquals(View.VISIBLE, org.findViewById(R.id.ll_bottonsheet).getVisibility());

        click(org, R.id.ll_addperple);
        Activity sheet = follow(org);
        click(sheet, R.id.tv_add_friend);
        Activity invite = follow(sheet);
        ListView friends = invite.findViewById(R.id.lv);
        waitUntil(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1);
        friends.performItemClick(friends.getAdapter().getView(0, null, friends), 0, 0);
        click(invite, R.id.bt_save);
        waitUntil(() -> "邀请成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = server.lastBody("org/user/friend_add_org");
        assertEquals("201", sent.get("org_id"));
        assertEquals("[12]", String.valueOf(sent.get("user")));
    }
}
