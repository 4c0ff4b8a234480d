/*
 * Covers three routes to experts and lecturers over seeded data. The first seeds two fields and
 * opens SelectExpertDomainActivity. It picks Cloud, then checks the tags sent with the expert list
 * request and that a card tap opens ExpertDetailActivity. The second launches ExpertListActivity
 * with editType "hacre" over a list holding the user's own card and Wang's. Tapping one's own card
 * only shows a refusal toast, while Wang's card opens AskQuestionActivity with expertId 9. The
 * third goes from the share tab's lecturer channel to a category's fields, then pages and searches
 * the registered users. shareTabEntries, which AskQuestionJobTest also calls, opens the share tab
 * past its first-visit guide and returns the row holding the tab's entries.
 */
package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.detail.activities.ExpertDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** UI11: find an expert by field from the classroom's expert entry, or a registered lecturer by name from the share tab. */
public class FindExpertJobTest extends AreaJobTest {

    @Test
    public void ui11_pickAFieldListsItsExpertsAndOpensOne() {
        // Two fields, Cloud (3) and Security (2), each with its own expert, so picking Cloud must
        // send tag 3 and bring up Wang, not Sun.
        add("android_tag", "id", "3", "tagName", "Cloud");
        add("android_tag", "id", "2", "tagName", "Security");
        add("expert_section", "id", "3", "tag_name", "Cloud", "users",
                Arrays.asList(rec("userid", "9", "nickname", "Wang", "gs", "Acme", "zy", "CTO", "avatar", "")));
        add("expert_section", "id", "2", "tag_name", "Security", "users",
                Arrays.asList(rec("userid", "10", "nickname", "Sun", "gs", "Acme", "zy", "CSO", "avatar", "")));
        Activity main = loginUser();
        SelectExpertDomainActivity.getIn(main, "expertCard");
        Activity fields = follow(main);
        RecyclerView grid = fields.findViewById(R.id.rl_select_expert_domain);
        // The adapter may not be set yet, so it is checked for null before its count; two fields
        // give three items.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        waitUntil(() -> findText(grid, "Cloud") != null);
        tap(findText(grid, "Cloud"));
        // Choosing a field is what enables the confirm button.
        assertTrue(fields.findViewById(R.id.btn_select_expert_domain).isEnabled());
        click(fields, R.id.btn_select_expert_domain);

        Activity experts = follow(fields);
        RecyclerView list = experts.findViewById(R.id.rl_select_expert_domain_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Only Cloud's id goes out, printed as a one-element list.
        assertEquals("[3]", String.valueOf(server.lastBody("user/expert/expert_list_info").get("tags")));
        assertRowsShown(list, 2);
        // The card shows company and title as one text, and tapping it starts
        // ExpertDetailActivity.
        tap(findText(list, "Acme CTO")); // Wang's card
        Intent card = shadowOf(experts).getNextStartedActivity();
        assertEquals(ExpertDetailActivity.class.getName(), card.getComponent().getClassName());
    }

    @Test
    public void askingAnExpertFromTheListRefusesMyself() {
        add("android_tag", "id", "3", "tagName", "Cloud");
        // User 7 is the logged-in Li, so his own card stands in the list next to Wang's.
        add("expert_section", "id", "3", "tag_name", "Cloud", "users", Arrays.asList(
                rec("userid", "7", "nickname", "Li", "gs", "Acme", "zy", "CIO"),
                rec("userid", "9", "nickname", "Wang", "gs", "Acme", "zy", "CTO")));
        Activity main = loginUser();
        Intent intent = new Intent(main, ExpertListActivity.class);
        // With editType "hacre", a card tap here leads to the ask screen, where the first test's
        // route led to the detail page.
        intent.putExtra("editType", "hacre");
        Activity experts = launch(intent, ExpertListActivity.class);
        RecyclerView list = experts.findViewById(R.id.rl_select_expert_domain_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        assertRowsShown(list, 3);
        tap(findText(list, "Acme CIO")); // my own card
        assertEquals("不能向自己提问", ShadowToast.getTextOfLatestToast());
        // The refusal starts nothing, so the next started activity read below is the one Wang's
        // card opens.
        assertNull(shadowOf(experts).getNextStartedActivity());
        tap(findText(list, "Acme CTO")); // Wang's card
        Intent ask = shadowOf(experts).getNextStartedActivity();
        assertEquals(AskQuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("9", ask.getStringExtra("expertId"));
    }

    @Test
    public void ui11_shareTabLecturerChannelOpensACategoryAndSearchesTwoNames() {
        // The option record holds three tag groups; teacher_tag has Maths (8) and Physics (9), and
        // Physics is the one tapped later.
        add("option", "expert_tag", Arrays.asList(rec("tag_id", "3", "tag_name", "Cloud")),
                "cio_tag", Arrays.asList(rec("tag_id", "5", "tag_name", "Strategy")),
                "teacher_tag", Arrays.asList(rec("tag_id", "8", "tag_name", "Maths"), rec("tag_id", "9", "tag_name", "Physics")));
        add("users", "id", 9, "phone", "13800000009", "password", "secret9", "nickname", "Wang Expert", "groupid", "1",
                "gs", "Acme", "zy", "CTO", "avatar", "");
        add("users", "id", 12, "phone", "13800000012", "password", "secret12", "nickname", "Zhou Expert", "groupid", "2",
                "gs", "Beta", "zy", "CIO", "avatar", "");
        // Nine members, 20 to 28, plus Li, Wang and Zhou make twelve users, so a first page of ten
        // needs one more load to show all of them.
        for (int id = 20; id < 29; id++) {
            add("users", "id", id, "phone", "138000000" + id, "password", "secret", "nickname", "Member " + id,
                    "groupid", "1", "gs", "Gamma", "zy", "PM", "avatar", "");
        }
        FragmentActivity main = (FragmentActivity) loginUser();
        tap(shareTabEntries(main, server).findViewById(R.id.linear_js));
        settle();
        Activity lecturers = follow(main);
        // the categories stand in a column beside their fields; touching one brings its fields up
        RecyclerView categories = lecturers.findViewById(R.id.rv_sort);
        waitUntil(() -> count(categories) == 3);
        assertRowsShown(categories, 3);
        // Touching 教师 fills lin_fragment with that category's fields, where Physics is tapped.
        tap(findText(categories, "教师"));
        tap(findText(lecturers.findViewById(R.id.lin_fragment), "Physics"));
        Intent teachers = shadowOf(lecturers).getNextStartedActivity();
        assertEquals(TeacherListActivity.class.getName(), teachers.getComponent().getClassName());
        // Physics' tag_id 9 travels to TeacherListActivity as the one-element expertPos list.
        assertEquals("[9]", String.valueOf(teachers.getIntegerArrayListExtra("expertPos")));
        click(lecturers, R.id.ll_search_shop);
        Activity seek = follow(lecturers);
        RecyclerView hits = seek.findViewById(R.id.pro_lv);
        // the first load lists the registered users ten at a time, the newest first, each once, to an end
        waitUntil(() -> count(hits) == 10);
        // Scrolling far past the end asks for the next page, and the list grows from 10 to 12
        // rows.
        hits.scrollBy(0, 100000);
        waitUntil(() -> count(hits) == 12);
        // Twelve rows giving twelve distinct names shows that no user is listed twice.
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < 12; i++) {
            names.add(((TextView) row(hits, i).findViewById(R.id.userview_title)).getText().toString());
        }
        assertEquals(12, names.size());
        assertTrue(names.containsAll(Arrays.asList("Li", "Wang Expert", "Zhou Expert", "Member 20", "Member 28")));
        // Going back to the top and down again asks for a page past the last one; the answer is
        // the no-more toast, and the count stays at 12.
        hits.scrollToPosition(0);
        settle();
        hits.scrollBy(0, 100000);
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, count(hits));
        // a search with nothing typed is refused
        click(seek, R.id.txt_search);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        // Each term must return exactly one user: Wang Expert for the lowercase full name, Zhou
        // Expert for the uppercase first part.
        for (String name : new String[]{"wang expert", "ZHOU"}) {
            ((EditText) seek.findViewById(R.id.input_search)).setText(name);
            click(seek, R.id.txt_search);
            // The wait requires the request carrying this exact term, so a single row left over
            // from the previous search is not mistaken for the result.
            waitUntil(() -> name.equals(server.lastBody("v2/share/search_users").get("search")) && count(hits) == 1);
            assertRowsShown(hits, 1);
            String found = name.startsWith("w") ? "Wang Expert" : "Zhou Expert";
            assertEquals(found, ((TextView) hits.getChildAt(0).findViewById(R.id.userview_title)).getText().toString());
        }
    }

    /** Opens the main screen's share tab and gives its feed, whose first row holds the tab's entries. */
    static View shareTabEntries(FragmentActivity main, com.cynezo.stub.server.StubServer server) {
        // Every list in the class_room record is empty, so the feed has only the entries row to
        // show.
        server.addRecord("class_room", rec("proseminar_is_start", "0", "consult_count", 0, "answer", Collections.emptyList(),
                "classroom_trailer", Collections.emptyList(), "discuss_carousel", Collections.emptyList(),
                "hot", Collections.emptyList(), "microlecture", Collections.emptyList(), "recommend", Collections.emptyList()));
        click(main, R.id.main_tab_share);
        // The share tab's fragment is looked up by the tag main_tab_2.
        Fragment hub = main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
        // The test waits for class_room_info to be requested and then settles, so the answer is
        // shown before the guide's buttons are tapped.
        waitUntil(() -> server.lastBody("school/school/class_room_info") != null);
        settle();
        // a first visit's guide lies over the tab until it is read through
        tap(main.findViewById(R.id.btn_home_act_enter_know));
        tap(main.findViewById(R.id.btn_home_act_enter));
        RecyclerView feed = hub.getView().findViewById(R.id.recycel_lv);
        // Exactly one row is shown, and its first child is the entries row returned.
        assertRowsShown(feed, 1);
        return feed.getChildAt(0);
    }
}
