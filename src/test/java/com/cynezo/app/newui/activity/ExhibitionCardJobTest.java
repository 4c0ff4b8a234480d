package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.ui.MessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * NU8: at an exhibition whose card details I have not given, the card form opens and saves them; then I ask two
 * attendees for their cards, which the attendees list shows asked on opening it again, and agree to an exchange asked
 * of me in my card package; one of them agrees to mine from his notices, and both our card packages count and show it;
 * asking him again leaves the exchange as it is.
 */
public class ExhibitionCardJobTest extends AppTestBase {

    /** The attendees list opened from the exhibition's title. */
    private Activity attendees(Activity expo) {
        click(expo, R.id.head_hello);
        Activity users = follow(expo);
        JobSteps.waitText(server, users, "Wang");
        return users;
    }

    /** The exchange button of the attendee's row. */
    private static ImageView exchange(Activity users, String name) {
        return exchangeButton(users.getWindow().getDecorView(), R.id.iv_change_card, name);
    }

    /** The exchange button (of the id) beside the person's row (ll_item) among the rows under root. */
    static ImageView exchangeButton(View root, int button, String name) {
        for (View row : MiscTestBase.views(root, R.id.ll_item)) {
            if (findText(row, name) != null) {
                return (ImageView) ((View) row.getParent()).findViewById(button);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    @Test
    public void nu8_myCardIsSavedThenCardsAreAskedForAndOneAgreed() {
        JobSteps.user(server);
        add("government", "id", "51", "title", "Cloud Expo", "type", "1", "is_have_wq", "0",
                "live", rec("live_id", "5", "title", "Digital factories", "live_url", "http://live.example/51.m3u8"),
                "list", Arrays.asList(), "partner", Arrays.asList(), "member_info", rec("is_submit", "0"));
        add("card", "userid", "7", "ex_id", "51", "nickname", "Li", "groupid", "1");
        add("exhibitor", "ex_id", "51", "userid", "8", "nickname", "Wang", "gs", "ACME", "zy", "CTO", "apply_status", "0");
        add("exhibitor", "ex_id", "51", "userid", "9", "nickname", "Zhao", "gs", "Beta", "zy", "CIO", "apply_status", "0");
        // Sun asked me for my card, as apply_card keeps it, with my notice of it
        add("card_apply", "userid", "10", "fid", "7", "ex_id", "51", "status", "1", "asked", "1", "notice_id", "31",
                "nickname", "Sun", "avatar", "", "gs", "Gamma", "zy", "CEO");
        add("notice", "id", 31, "userid", "7", "notification_type", "77", "target_userid", "10",
                "info", rec("ex_id", "51", "title", "Cloud Expo", "status", "0"));
        JobSteps.login();
        Activity expo = launch(ExhibitionJobTest.goInto(context(), "51"), ExhibitionActivity.class);
        waitUntil(() -> org.robolectric.Shadows.shadowOf(expo).peekNextStartedActivity() != null);
        final Activity card = follow(expo);
        assertTrue(card instanceof ExhibitionDialogActivity);
        waitUntil(() -> "Li".equals(((EditText) card.findViewById(R.id.et_name)).getText().toString()));
        assertTrue(!card.findViewById(R.id.et_name).isFocusable());

        ((EditText) card.findViewById(R.id.et_company)).setText("ACME");
        ((EditText) card.findViewById(R.id.et_position)).setText("CIO");
        ((EditText) card.findViewById(R.id.et_email)).setText("li@acme.example");
        click(card, R.id.tv_save);
        waitUntil(card::isFinishing);
        assertEquals("保存成功！", JobSteps.toast());
        assertEquals("ACME", server.records("card").get(0).get("gs"));
        assertEquals("li@acme.example", server.records("card").get(0).get("email"));

        // my card saved, the exhibition opened again no longer asks for it, and the attendees' buttons ask for theirs
        int asked = server.bodies("v2/Government/index").size();
        Activity reopened = launch(ExhibitionJobTest.goInto(context(), "51"), ExhibitionActivity.class);
        waitUntil(() -> server.bodies("v2/Government/index").size() > asked);
        JobSteps.waitText(server, reopened, "Cloud Expo");
        assertNull(shadowOf(reopened).peekNextStartedActivity());
        Activity users = attendees(reopened);
        assertEquals(R.drawable.change_btn, image(exchange(users, "Wang")));
        tap(exchange(users, "Wang"));
        tap(exchange(users, "Zhao"));
        waitUntil(() -> server.bodies("v2/Government/apply_card").size() == 2);
        assertEquals("8", String.valueOf(server.bodies("v2/Government/apply_card").get(0).get("fid")));
        Activity again = attendees(reopened);
        assertEquals(R.drawable.change_wait, image(exchange(again, "Wang")));
        assertEquals(R.drawable.change_wait, image(exchange(again, "Zhao")));

        // Sun's request in my card package: agreed, it shows exchanged
        click(reopened, R.id.tv_check);
        Activity cards = follow(reopened);
        JobSteps.waitText(server, cards, "Sun");
        assertEquals(View.GONE, cards.findViewById(R.id.ll_next).getVisibility());
        click(cards, R.id.iv_exchange);
        waitUntil(() -> cards.findViewById(R.id.ll_next).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cards.findViewById(R.id.iv_exchange).getVisibility());
        assertEquals("已换:1   待换:2   收到:1", counts(cards));

        // Wang finds my request among his notices and agrees to it there; his package and mine count the exchange
        add("users", "id", 8, "userid", 8, "phone", "13800000008", "password", "secret8", "nickname", "Wang", "groupid", "1");
        add("card", "userid", "8", "ex_id", "51", "nickname", "Wang", "is_submit", "1");
        loginAs("13800000008", "secret8");
        Activity mess = launch(MessActivity.class);
        click(mess, R.id.rl_notice);
        RecyclerView notices = follow(mess).findViewById(R.id.base_rv);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitUntil(() -> count(notices) == 1);
        View mine = row(notices, 1);  // row 0: the pull header
        assertEquals("Li", ((TextView) mine.findViewById(R.id.notice_name_type)).getText().toString());
        tap(mine.findViewById(R.id.notiece_agree));
        waitUntil(() -> "已交换".equals(((TextView) row(notices, 1).findViewById(R.id.notice_unagree)).getText().toString()));
        assertEquals("已换:1   待换:0   收到:1", counts(cardPackage()));
        loginAs("13800000007", "secret7");
        Activity package7 = cardPackage();
        assertEquals("已换:2   待换:1   收到:1", counts(package7));
        // the exchange that Wang agreed to stands in my package too; asking him again on the list leaves it as it is
        assertEquals(View.VISIBLE, cardRow(package7, "Wang").findViewById(R.id.ll_next).getVisibility());
        Activity expo7 = launch(ExhibitionJobTest.goInto(context(), "51"), ExhibitionActivity.class);
        JobSteps.waitText(server, expo7, "Cloud Expo");
        Activity list = attendees(expo7);
        assertEquals(R.drawable.change_success, image(exchange(list, "Wang")));
        tap(exchange(list, "Wang"));
        waitUntil(() -> server.bodies("v2/Government/apply_card").size() == 3);
        loginAs("13800000008", "secret8");
        View li = cardRow(cardPackage(), "Li");
        assertEquals(View.GONE, li.findViewById(R.id.iv_exchange).getVisibility());
        assertEquals(View.VISIBLE, li.findViewById(R.id.ll_next).getVisibility());
    }

    /** The row of the person in the card package. */
    private static View cardRow(Activity cards, String name) {
        return rowOf((RecyclerView) cards.findViewById(R.id.card_package_rv), name);
    }

    /** The card package opened from the exhibition, once its counts have come. */
    private Activity cardPackage() {
        Activity expo = launch(ExhibitionJobTest.goInto(context(), "51"), ExhibitionActivity.class);
        JobSteps.waitText(server, expo, "Cloud Expo");
        click(expo, R.id.tv_check);
        Activity cards = follow(expo);
        waitUntil(() -> !counts(cards).isEmpty());
        return cards;
    }

    private static String counts(Activity cards) {
        return ((TextView) cards.findViewById(R.id.card_package_count)).getText().toString();
    }
}
