/*
 * Opens the take-part chooser for topic 3, picks the text answer, types two lines and sends them.
 * The test then checks that the editor closed and that the send request carried the topic id, type
 * 1 and a JSON array with one title object per line. It also checks that the replies list was
 * started.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.TopicDiscussListActivity;

import org.junit.Test;

import java.util.Map;

/** NC6: "take part" on a topic offers voice or text; the text answer is sent as one block per line. */
public class ToPicPopupJobTest extends NcTestBase {

    @Test
    public void nc6_textAnswerIsSentLineByLineAndOpensTheTopicsReplies() {
        member();
        Intent intent = new Intent(context(), ToPicPopupWindow.class);
        intent.putExtra("questionId", "3");
        intent.putExtra("isCompany", false);
        Activity chooser = launch(intent, ToPicPopupWindow.class);
        click(chooser, R.id.ll_text);
        Activity editor = follow(chooser);
        assertEquals(EditableTextViewActivity.class, editor.getClass());
        ((EditText) editor.findViewById(R.id.editable_et)).setText("Keep the keys yourself.\nAudit every year.");
        click(editor, R.id.edit_send);
        waitUntil(editor::isFinishing);

        Map<String, Object> sent = server.lastBody("discuss/discuss/send_discuss_infos");
        assertEquals("3", sent.get("question_id"));
        // A text answer is sent with type "1".
        assertEquals("1", sent.get("type"));
        // The content is JSON text: the newline split the answer into two objects, in order, each
        // holding one line as its title.
        assertEquals("[{\"title\":\"Keep the keys yourself.\"},{\"title\":\"Audit every year.\"}]", sent.get("content"));
        Intent replies = shadowOf(editor).getNextStartedActivity();
        assertEquals(TopicDiscussListActivity.class.getName(), replies.getComponent().getClassName());
    }
}
