/*
 * Hosts the chat screen: the intent extras are copied into the arguments of a new ChatFragment,
 * which is placed in the container view. goInto opens a one-to-one chat, and subclasses such as
 * GroupChatActivity only change the chat type used when the intent gives none. A new intent for
 * the same conversation reuses this screen, while one for another conversation closes it and
 * starts a fresh one. Back presses go to the fragment and permission results go to
 * PermissionsManager.
 */
package com.cynezo.app.huanxin.singlechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.ui.MainActivity;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.util.EasyUtils;

/**
 * One-to-one chat with the user given as "userId"; the conversation itself is a ChatFragment.
 */
public class ChatActivity extends EaseBaseActivity {

    private ChatFragment chatFragment;
    String toChatUsername;

    public static void goInto(Context context, String userId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("chatType", 1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        toChatUsername = getIntent().getStringExtra("userId");
        // A copy of the extras, or an empty bundle, becomes the fragment's arguments, so adding
        // chatType below does not change the intent itself.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        if (!args.containsKey("chatType")) {
            args.putInt("chatType", defaultChatType());
        }
        chatFragment = new ChatFragment();
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    /**
     * The chat type when the intent gives none: 1, a one-to-one chat.
     */
    protected int defaultChatType() {
        return 1;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // the same user (or group) keeps this screen; another one restarts it
        String username = intent.getStringExtra("userId");
        // toChatUsername is null when the first intent had no userId; then any new intent restarts
        // the screen.
        if (toChatUsername != null && toChatUsername.equals(username)) {
            super.onNewIntent(intent);
        } else {
            // finish then startActivity builds a new activity from the new intent, so its onCreate
            // reads the new extras and makes a new fragment.
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the fragment decides what back does; when
        // EasyUtils.isSingleActivity is true, MainActivity is also started so a screen remains
        // behind.
        chatFragment.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
