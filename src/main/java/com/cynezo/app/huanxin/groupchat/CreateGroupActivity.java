/*
 * Creates a group chat in steps. First the typed name must be non-empty. Then the contact picker
 * is opened for a result, and its "userids" array becomes the member list. The name and members
 * are posted to the server, and the JSON reply's chat_id and id open GroupChatActivity for the new
 * group before this screen closes.
 */
package com.cynezo.app.huanxin.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.ErrorBeanUtil;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;

import cz.msebera.android.httpclient.Header;

/**
 * New group chat among friends: type the group name, pick the members (GroupPickContactsActivity),
 * then the group is created on the server and its chat opens.
 */
public class CreateGroupActivity extends EaseBaseActivity {

    /**
     * Identifies the picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_MEMBERS = 0;

    private EditText groupNameEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_new_group);
        groupNameEditText = (EditText) findViewById(R.id.edit_group_name);
        findViewById(R.id.new_group_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_new_group_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, so a name of only spaces is refused before the picker
                // opens.
                if (TextUtils.isEmpty(groupNameEditText.getText().toString().trim())) {
                    Toast.makeText(CreateGroupActivity.this, R.string.create_group_name_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivityForResult(new Intent(CreateGroupActivity.this, GroupPickContactsActivity.class),
                        REQUEST_CODE_PICK_MEMBERS);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a null result leaves this screen open and creates nothing.
        if (requestCode == REQUEST_CODE_PICK_MEMBERS && resultCode == RESULT_OK && data != null) {
            String[] userIds = data.getStringArrayExtra("userids");
            ArrayList<String> members = new ArrayList<>();
            // A null array gives an empty member list, and the group is still created.
            if (userIds != null) {
                members.addAll(Arrays.asList(userIds));
            }
            // The name is read again from the field when the result comes back.
            createGroup(groupNameEditText.getText().toString().trim(), members);
        }
    }

    private void createGroup(final String groupName, ArrayList<String> members) {
        CyneZoApi.CreateGroup("", members, groupName, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The reply must be a JSON object. Its chat_id becomes the chat's userId and its
                // id the groupId, and the chat opens with chatType 2.
                JSONObject group = JSON.parseObject(responseString);
                Intent intent = new Intent(CreateGroupActivity.this, GroupChatActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("userId", group.getString("chat_id"));
                intent.putExtra("groupId", group.getString("id"));
                intent.putExtra("group", groupName);
                // The result is set before finishing, so a caller waiting for it sees RESULT_OK.
                setResult(RESULT_OK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the screen stays open with its name, so the user can try again.
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }
}
