package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;


/** NC19: an interview of a service contract (its interview list) shows the thread page by page; I reply with text. */
public class MyInterViewJobTest extends NcTestBase {

    @Test
    public void nc19_interviewThreadPagesAndTakesATextReply() {
        member();
        add("interview", "id", 91, "contract_id", "71", "type", "1", "title", "Moving to the cloud", "discuss_date", "1700000000",
                "userid", "31", "userinfo", rec("nickname", "Wu", "gs", "Acme", "zy", "CIO", "ldentity", "0", "groupid", "4"));
        for (int n = 1; n <= 12; n++) {
            add("inter", "discuss_id", "91", "contract_id", "71", "userid", "9", "nickname", "Zhao", "type", "1",
                    "content", "Step " + n, "reply_date", String.valueOf(1700000100 + n));
        }
        add("inter", "discuss_id", "92", "contract_id", "71", "userid", "9", "nickname", "Zhao", "type", "1",
                "content", "Of another interview", "reply_date", "1700000100");
        Intent intent = new Intent(context(), MyInterViewActivity.class);
        intent.putExtra("questionId", "91");
        intent.putExtra("contractid", "71");
        intent.putExtra("isCompany", false);
        intent.putExtra("type", "1");
        Activity interview = launch(intent, MyInterViewActivity.class);
        RecyclerView list = (RecyclerView) interview.findViewById(R.id.rv_list_view);
        // the question, its twelve answers counted, and the newest ten of them
        waitUntil(() -> count(list) == 11);
        assertRowsShown(list, 2);
        assertNotNull(findText(list, "Moving to the cloud"));
        assertNotNull(findText(list, "12个回答"));
        // pushed up past its end, the thread brings the two oldest once, then no more
        waitUntil(() -> {
            swipeUp(interview, list);
            return count(list) == 13;
        });
        for (int n = 12; n >= 1; n--) {
            assertNotNull(findText(row(list, 13 - n), "Step " + n));
        }
        swipeUp(interview, list);
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, count(list));

        assertEquals(InterTextActivity.class, replyInText(interview, "Then the file servers.").getClass());
        // back on the thread (as the system resumes it), my answer leads it, with my name, and is counted
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(interview);
        waitUntil(() -> findText(list, "13个回答") != null);
        assertNotNull(findText(row(list, 1), "Then the file servers."));
        assertNotNull(findText(row(list, 1), "Li"));
    }

    /** A standard interview (type other than "1") shows who put it in the thread's header: name, company and job. */
    @Test
    public void nc19_standardInterviewShowsItsPublisherInTheHeader() {
        member();
        add("interview", "id", 93, "contract_id", "71", "type", "0", "title", "Hiring a CTO", "discuss_date", "1700000000",
                "userid", "31", "userinfo", Arrays.asList(rec("nickname", "Wu", "gs", "Acme", "zy", "CIO")));
        Intent intent = new Intent(context(), MyInterViewActivity.class);
        intent.putExtra("questionId", "93");
        intent.putExtra("contractid", "71");
        intent.putExtra("type", "0");
        Activity interview = launch(intent, MyInterViewActivity.class);
        RecyclerView list = (RecyclerView) interview.findViewById(R.id.rv_list_view);
        waitUntil(() -> findText(list, "Hiring a CTO") != null);
        assertEquals("Wu", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("AcmeCIO", ((TextView) row(list, 0).findViewById(R.id.zy)).getText().toString());
    }
}
