package com.cynezo.app.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** UI20: join a live expert discussion from my meetings, see who takes part and post a comment, which then shows. */
public class DiscussLiveJobTest extends AreaJobTest {

    @Test
    public void ui20_joinALiveDiscussionAndPostAComment() {
        add("class_room_past_chat_discuss", "id", 101, "is_collect", "0", "discuss_infos", Collections.emptyList(),
                "discuss_master", rec("userid", "9", "nickname", "Wang", "avatar", ""),
                "discuss_gurst", Arrays.asList(rec("userid", "12", "nickname", "Zhao", "avatar", "")),
                "discuss_listen", Arrays.asList(rec("userid", "7", "nickname", "Li", "avatar", ""),
                        rec("userid", "15", "nickname", "Sun", "avatar", "")));
        for (String remark : new String[]{"Who chairs?", "Is there a recording?", "Slides please"}) {
            add("interaction", "dis_id", "101", "userid", "15", "nickname", "Sun", "avatar", "", "content", remark,
                    "push_date", "1700000000");
        }
        loginUser();
        Intent intent = new Intent(context(), DiscussTestActivity.class);
        intent.putExtra("discussId", "101");
        DiscussTestActivity discuss = launch(intent, DiscussTestActivity.class);
        waitUntil(() -> "2  人参与".equals(((TextView) discuss.findViewById(R.id.tv_num)).getText().toString()));

        showFrame(discuss); // the title row's scroll to the first tab runs out
        tap(findText(discuss.findViewById(R.id.tab_layout), "互动"));
        waitUntil(() -> shows(discuss.getWindow().getDecorView(), "Who chairs?"));
        EditText input = discuss.findViewById(R.id.text_input);
        input.requestFocus();
        shadowOf(discuss).setCurrentFocus(input);
        input.setText("Which rules apply to small firms?");
        click(discuss, R.id.btn_send);
        waitUntil(() -> "发表成功!".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = server.lastBody("seminars/interaction");
        assertEquals("101", sent.get("dis_id"));
        assertEquals("Which rules apply to small firms?", sent.get("content"));
        // the comments are loaded again and show the new one
        waitUntil(() -> shows(discuss.getWindow().getDecorView(), "Which rules apply to small firms?"));
    }

    private static boolean shows(View v, String text) {
        if (v.getId() == R.id.comment_text && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aDiscussionTheServerDoesNotKnowClosesItsRoomAndItsReplay() {
        loginUser();
        Intent live = new Intent(context(), DiscussTestActivity.class);
        live.putExtra("discussId", "404");
        DiscussTestActivity room = launch(live, DiscussTestActivity.class);
        waitUntil(room::isFinishing);
        Intent past = new Intent(context(), DiscussPastActivity.class);
        past.putExtra("discussId", "404");
        DiscussPastActivity replay = launch(past, DiscussPastActivity.class);
        waitUntil(replay::isFinishing);
        assertTrue(server.records("interaction").isEmpty());
    }
}
