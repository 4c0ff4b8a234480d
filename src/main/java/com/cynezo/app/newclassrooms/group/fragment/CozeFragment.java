/*
 * Group chat fragment that acts as its own EaseChatFragment helper and builds the details intent
 * from the values in fragmentArgs.
 */
package com.cynezo.app.newclassrooms.group.fragment;

import android.content.Intent;

import com.cynezo.app.newclassrooms.group.activity.GroupParticularsActivity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The chat of one group, shown by GroupCozeActivity with its extras as arguments. The title opens
 * the group's details (members, files, name, leaving).
 */
public class CozeFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    @Override
    protected void setUpView() {
        // Registers itself as the helper before super.setUpView runs, so the callbacks below are
        // in place while the base view is set up.
        setChatFragmentListener(this);
        super.setUpView();
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
    }

    @Override
    public void onEnterToChatDetails() {
        Intent intent = new Intent(getActivity(), GroupParticularsActivity.class);
        intent.putExtra("userId", fragmentArgs.getString("userId"));
        intent.putExtra("groupId", fragmentArgs.getString("groupId"));
        intent.putExtra("campus", fragmentArgs.getString("campus"));
        // iService defaults to false when the argument is missing. The other values pass through
        // as strings, null if absent.
        intent.putExtra("iService", fragmentArgs.getBoolean("iService", false));
        intent.putExtra("cmy_id", fragmentArgs.getString("cmy_id"));
        intent.putExtra("contract_id", fragmentArgs.getString("contract_id"));
        startActivity(intent);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Returning false reports the click as not handled here.
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
    }
}
