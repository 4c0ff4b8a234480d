package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** C4: the company's lectures: coming and past ones listed, a coming one opening its preview. */
public class CompanyLecturesJobTest extends AppTestBase {

    @Test
    public void c4_companyLecturesListAndAComingOneOpensItsPreview() {
        JobSteps.user(server);
        add("com_open_lecture", "begin_lecture", Arrays.asList(),
                "soon_lecture", Arrays.asList(rec("id", "21", "lecture_id", "21", "lecturer_id", "9", "title", "Cloud costs Q&A",
                        "username", "Zhao", "nickname", "Zhao", "status", "2", "begin_time", "1900000000")),
                "past_lecture", Arrays.asList(rec("id", "20", "lecture_id", "20", "lecturer_id", "9", "title", "Kick-off",
                        "username", "Zhao", "nickname", "Zhao", "status", "1", "begin_time", "1600000000")));
        JobSteps.login();
        final Activity lectures = launch(MyComLectureActivity.class);
        JobSteps.waitText(server, lectures, "Cloud costs Q&A");
        JobSteps.waitText(server, lectures, "Kick-off");

        JobSteps.clickText(lectures, "Cloud costs Q&A");
        Intent preview = JobSteps.started(lectures);
        assertEquals(CompanyForeshowDetailActivity.class.getName(), preview.getComponent().getClassName());
    }
}
