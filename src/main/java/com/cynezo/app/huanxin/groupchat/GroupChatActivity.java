package com.cynezo.app.huanxin.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.huanxin.singlechat.ChatFragment;
import com.cynezo.app.ui.MainActivity;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.util.EasyUtils;

/**
 * Group chat: "userId" is the group's IM id, "groupId" its id on the server and "group" its name;
 * the conversation itself is a ChatFragment.
 */
public class GroupChatActivity extends EaseBaseActivity {

    public static GroupChatActivity activityInstance;
    private ChatFragment chatFragment;
    String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        activityInstance = this;
        toChatUsername = getIntent().getStringExtra("userId");
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        if (!args.containsKey("chatType")) {
            args.putInt("chatType", 2);
        }
        chatFragment = new ChatFragment();
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // the same group keeps this screen; another group restarts it
        String username = intent.getStringExtra("userId");
        if (toChatUsername != null && toChatUsername.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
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
