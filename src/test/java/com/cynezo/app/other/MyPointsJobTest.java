/*
 * Seeds the user with point counts and checks that the grade screen shows the total and each
 * earned count against its cap. The rules button must start WebGradeActivity.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** O14: my points and how they were earned, with the rules one tap away. */
public class MyPointsJobTest extends AppTestBase {

    @Test
    public void o14_myPointsShowHowTheyWereEarned() {
        // point is the total shown as 120; comment 3, share 2 and number 1 are the earned counts;
        // have_integral 20 out of user_integral_count 50 fills the last row.
        JobSteps.user(server, "point", "120", "comment", "3", "share", "2", "number", "1", "have_integral", "20",
                "user_integral_count", "50");
        JobSteps.login();
        final Activity grade = launch(MyGradeActivity.class);
        waitUntil(() -> "120".equals(((TextView) grade.findViewById(R.id.all_grade)).getText().toString()));
        // The caps of 10, 10 and 5 are not seeded, so they come from the screen itself.
        assertEquals("3/10", ((TextView) grade.findViewById(R.id.com_grade)).getText().toString());
        assertEquals("2/10", ((TextView) grade.findViewById(R.id.share_grade)).getText().toString());
        assertEquals("1/5", ((TextView) grade.findViewById(R.id.zl_grade)).getText().toString());
        // "20/50" joins have_integral and user_integral_count.
        assertEquals("20/50", ((TextView) grade.findViewById(R.id.tv_rigister)).getText().toString());

        click(grade, R.id.web_grade);
        assertEquals(WebGradeActivity.class.getName(), JobSteps.started(grade).getComponent().getClassName());
    }
}
