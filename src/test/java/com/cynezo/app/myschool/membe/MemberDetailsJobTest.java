/*
 * Checks MS5 on MySchoolMemberDetails for member 8 of school 5 and class 11. The screen shows the
 * seeded name and phone, the posts label used for another member, and an add-friend button because
 * is_friend is 0. Its dynamic row opens MyDynamicActivity, which requests member 8's posts and
 * lists the one seeded post.
 */
package com.cynezo.app.myschool.membe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.MyDynamicActivity;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;

/** MS5: a member's profile, reaching them and their posts. */
public class MemberDetailsJobTest extends SchoolTestBase {

    /**
     * Builds the same extras the member list passes; userid selects the member shown, while school
     * 5 and class 11 stay fixed.
     */
    private static Intent profileOf(String userid) {
        // as the school's member list opens it
        Intent intent = new Intent(context(), MySchoolMemberDetails.class);
        intent.putExtra("userid", userid);
        intent.putExtra("cmyid", "5");
        intent.putExtra("classid", "11");
        return intent;
    }

    @Test
    public void ms5_memberProfileShowsTheMemberAndOpensTheirPosts() {
        schoolMember("0");
        add("member_details", "userid", "8", "cmyid", "5", "nickname", "Wang", "avatar", "", "type", "0",
                "groupid", "1", "is_admin", "0", "my_identity", "0", "is_friend", "0", "phone", "13900000008",
                "email", "", "describe", "", "school", "Class One", "position", "");
        // A single post by member 8 in school 5, so the posts screen has exactly one row to show.
        add("mysch_dynalist", "dyn_id", "40", "userid", "8", "cmy_id", "5", "data_id", "400", "data_type", "4",
                "data_name", "Wang's topic", "discuss_title", "Sports", "update_time", "1700000000",
                "user", rec("userid", "8", "nickname", "Wang", "avatar", ""));
        Activity profile = launch(profileOf("8"), MySchoolMemberDetails.class);
        TextView name = (TextView) profile.findViewById(R.id.person_name);
        // The name filling in marks the end of loading; the phone, label and button are only read
        // after it.
        waitUntil(() -> "Wang".equals(name.getText().toString()));
        assertEquals("13900000008", ((TextView) profile.findViewById(R.id.text_phone)).getText().toString());
        assertEquals("Ta的动态", ((TextView) profile.findViewById(R.id.is_my)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.add_friend).getVisibility());

        click(profile, R.id.dynamic);
        Activity posts = follow(profile);
        assertTrue(posts instanceof MyDynamicActivity);
        RecyclerView list = (RecyclerView) posts.findViewById(R.id.my_enter_rv);
        waitUntil(() -> count(list) == 1);
        // The request carries userid 8, so the posts screen asks for the profile member's posts
        // rather than the viewer's.
        assertEquals("8", server.lastBody("school/school/mysch_dynalist").get("userid"));
    }
}
