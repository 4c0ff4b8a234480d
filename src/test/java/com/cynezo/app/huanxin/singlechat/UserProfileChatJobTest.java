/*
 * Opens friend 242's chat profile as user 241 and checks what it offers: starting a chat, and
 * deleting the friend with success or with the server stopped. The profile helper seeds the user
 * and the friendship, launches SingleDetailActivity with the userId extra as the contacts list
 * does, and waits for the detail requests. Each test then works on that loaded profile.
 */
package com.cynezo.app.huanxin.singlechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.other.ContactsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MI30: another user's chat profile: start a chat, delete the friend. */
public class UserProfileChatJobTest extends MiscTestBase {

    private Activity profile() {
        loggedIn(241);
        add("users", "id", 242, "nickname", "Yan", "avatar", "", "groupid", "1");
        add("friend", "owner", "241", "userid", 242);
        // as the contacts list opens a friend
        Intent intent = new Intent(context(), SingleDetailActivity.class);
        intent.putExtra("userId", "242");
        Activity profile = launch(intent, SingleDetailActivity.class);
        // Waits until at least two single_detail requests are recorded, then settles so their
        // answers are on screen.
        waitUntil(() -> server.bodies("groupchat/group/single_detail").size() >= 2);
        settle();
        return profile;
    }

    @Test
    public void mi30_chatWithAFriendFromTheProfile() {
        Activity profile = profile();
        assertEquals("昵称:Yan", ((TextView) profile.findViewById(R.id.single_name)).getText().toString());
        // The delete button is visible because 242 is seeded as 241's friend.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.delete_friend).getVisibility());
        click(profile, R.id.bt_gochat);
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is started with the friend's id as userId.
        assertEquals("242", chat.getStringExtra("userId"));
    }

    @Test
    public void deletingTheFriendGoesBackToTheContacts() {
        Activity profile = profile();
        click(profile, R.id.delete_friend);
        // The dialog's "确定" text may sit inside its button, so the loop climbs parents until it
        // reaches the btnLeft or btnRight view and taps that.
        View confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        while (confirm.getId() != R.id.btnLeft && confirm.getId() != R.id.btnRight) {
            confirm = (View) confirm.getParent();
        }
        tap(confirm);
        waitUntil(() -> server.lastBody("groupchat/group/del_friend") != null);
        settle();
        // The body value may arrive as a number or a string, so it is compared through
        // String.valueOf.
        assertEquals("242", String.valueOf(server.lastBody("groupchat/group/del_friend").get("userid")));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The friend record is gone from the server, and the profile then starts ContactsActivity.
        assertEquals(0, server.records("friend").size());
        assertEquals(ContactsActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingTheFriendWithoutANetworkSaysItFailed() {
        Activity profile = profile();
        // With the server stopped, the delete request cannot complete.
        server.stop();
        click(profile, R.id.delete_friend);
        View confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        while (confirm.getId() != R.id.btnLeft && confirm.getId() != R.id.btnRight) {
            confirm = (View) confirm.getParent();
        }
        tap(confirm);
        waitUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the profile only toasts and starts no other screen.
        assertEquals(null, shadowOf(profile).getNextStartedActivity());
    }
}
