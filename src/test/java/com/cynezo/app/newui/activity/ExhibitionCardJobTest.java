package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/**
 * NU8: at an exhibition whose card details I have not given, the card form opens and saves them; then I ask two
 * attendees for their cards, which the attendees list shows asked on opening it again, and agree to an exchange asked
 * of me in my card package.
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
        // Sun asked me for my card, as apply_card keeps it
        add("card_apply", "userid", "10", "fid", "7", "ex_id", "51", "status", "1", "notice_id", "10",
                "nickname", "Sun", "avatar", "", "gs", "Gamma", "zy", "CEO");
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
    }
}
