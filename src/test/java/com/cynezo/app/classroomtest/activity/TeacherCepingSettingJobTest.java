package com.cynezo.app.classroomtest.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** NC31: a teacher (an evaluation's row menu, "settings") renames an evaluation and shares it with one more class. */
public class TeacherCepingSettingJobTest extends NcTestBase {

    @Test
    public void nc31_evaluationIsRenamedAndSharedWithAnotherClass() {
        member();
        Object id = add("teacher_listt", "title", "Security quiz", "open", "0").get("id");
        add("evaluation_range", "id", id, "set_num", 1, "range", Arrays.asList(
                rec("class_id", "11", "class_name", "Class One", "is_share", 1),
                rec("class_id", "12", "class_name", "Class Two", "is_share", 0)));
        Intent intent = new Intent(context(), TeacherCepingSettingActivity.class);
        intent.putExtra("id", String.valueOf(id));
        intent.putExtra("title", "Security quiz");
        Activity settings = launch(intent, TeacherCepingSettingActivity.class);
        TextView classes = (TextView) settings.findViewById(R.id.num);
        waitUntil(() -> "已选择1个班级".contentEquals(classes.getText()));

        click(settings, R.id.scope);
        Activity range = follow(settings);
        RecyclerView list = (RecyclerView) range.findViewById(R.id.recyclerView);
        tap(waitForRow(list, "Class Two").findViewById(R.id.linear));
        click(range, R.id.btn_over);
        assertEquals("已选择2个班级", classes.getText().toString());

        click(settings, R.id.linear);
        Activity naming = follow(settings);
        ((EditText) naming.findViewById(R.id.et_question)).setText("Security basics");
        click(naming, R.id.btn_over);
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());

        click(settings, R.id.btn_over);
        waitUntil(settings::isFinishing);
        Map<String, Object> sent = server.lastBody("school/evaluation/range_save");
        assertEquals(Arrays.asList("11", "12"), sent.get("id_list"));
        assertEquals("Security basics", server.record("teacher_listt", id).get("title"));
    }
}
