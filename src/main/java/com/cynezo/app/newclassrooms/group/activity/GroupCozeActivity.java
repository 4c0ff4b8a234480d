/*
 * Shows a chat by hosting a CozeFragment in R.id.container and giving it all of the launching
 * intent's extras as arguments. The userId extra names the conversation; a new intent for a
 * different userId finishes this screen and starts it again, while the same userId goes to the
 * default handling. Back presses go to the fragment, and permission results go to the shared
 * PermissionsManager.
 */
package com.cynezo.app.newclassrooms.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.runtimepermissions.PermissionsManager;
import com.cynezo.app.newclassrooms.group.fragment.CozeFragment;
import com.cynezo.app.ui.MainActivity;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.util.EasyUtils;

/**
 * chat activity，EaseChatFragment was used {@link #cozeFragment}
 *
 */
public class GroupCozeActivity extends EaseBaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while a live instance
     * exists.
     */
    public static GroupCozeActivity activityInstance;
    private EaseChatFragment cozeFragment;
    String toChatUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        activityInstance = this;
        //get user id or group id
       getUserIdOrGroupId();
    }

    private void getUserIdOrGroupId(){
        Bundle bundle = getIntent().getExtras();
        toChatUsername = bundle.getString("userId");
        cozeFragment = new CozeFragment();
        cozeFragment.setArguments(bundle);
       getSupportFragmentManager().beginTransaction().add(R.id.container, cozeFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String username = intent.getStringExtra("userId");
        // toChatUsername is the id this screen was built with; a differing id replaces the screen
        // with one for the new intent.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back handling is left to the fragment; when
        // EasyUtils reports this as the only activity in the task, MainActivity is opened as well.
        cozeFragment.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    public String getToChatUsername(){
        return toChatUsername;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // super is not called; results are only forwarded to PermissionsManager.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

}
