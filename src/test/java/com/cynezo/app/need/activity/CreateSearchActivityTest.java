/*
 * One test seeds two users, launches the search screen directly, searches by part of a name and
 * picks the match, then checks the keyword sent and the name and id handed back as the result.
 */
package com.cynezo.app.need.activity;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;

import org.junit.Test;

/** SV23: when creating an expert talk, the expert is picked by a name search. */
public class CreateSearchActivityTest extends AppTestBase {

    @Test
    public void sv23_nameSearchReturnsThePickedUser() {
        add("users", "id", 21, "userid", "21", "nickname", "Wang Fang", "username", "wangfang", "phone", "13900000021");
        add("users", "id", 22, "userid", "22", "nickname", "Zhao Lei", "username", "zhaolei", "phone", "13900000022");
        Activity main = logIn(server);
        // as the talk form (ManagerActivity) opens it for a result
        Activity search = launch(new Intent(main, CreateSearchActivity.class), CreateSearchActivity.class);
        ((EditText) search.findViewById(R.id.input_search)).setText("Wang");
        // The search runs only from the button and sends the typed text as the keyword.
        click(search, R.id.txt_search);
        tap(waitForText(search, "Wang Fang"));
        // Only the user whose name matches is listed.
        assertNull(findText(search, "Zhao Lei"));
        assertEquals("Wang", server.lastBody("lecture/lecture/create_lecture3").get("keyword"));

        // The pick comes back with result code 1, its nickname as name and its userid as id.
        assertEquals(1, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("Wang Fang", picked.getStringExtra("name"));
        assertEquals("21", picked.getStringExtra("id"));
        waitUntil(search::isFinishing);
    }
}
