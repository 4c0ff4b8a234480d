/*
 * Adapts the library chat fragment for this app and registers itself as its helper. The title
 * comes from the contact's nickname stored in UserDao for a one-to-one chat, or from the "group"
 * argument otherwise; refreshNickName redoes this and reloads the messages. onSetMessageAttributes
 * fills each outgoing message's nickname and avatar from UserProfileManager, falling back to
 * SpUtils. The details action opens the group details screen for result, or the single-user
 * details screen. The static instance points to the live fragment from its onCreate until its own
 * onDestroy.
 */
package com.cynezo.app.huanxin.singlechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.groupchat.CioGroupDetailsActivity;
import com.cynezo.app.huanxin.manager.DemoHelper;
import com.cynezo.app.util.SpUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The app's chat screen content, for one user or one group. The title shows the other user's
 * nickname (or the group name); every sent message carries the sender's nickname and avatar;
 * tapping the title opens the user's or the group's details.
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    private static final int REQUEST_CODE_GROUP_DETAIL = 13;

    /**
     * The chat fragment on screen, if any (the group details screen asks it to refresh names).
     */
    public static ChatFragment instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void setUpView() {
        // The helper is registered before the base setUpView runs, and the title is set only after
        // it, once titleView exists.
        setChatFragmentListener(this);
        super.setUpView();
        refreshTitle(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points to this fragment, so a newer fragment created before
        // this one is destroyed keeps the reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Reloads the names shown: the title and the message list.
     */
    public void refreshNickName(Context context) {
        refreshTitle(context);
        refresh();
    }

    private void refreshTitle(Context context) {
        // Called with a null context or before the view exists, the title is left as it is.
        if (titleView == null || context == null) {
            return;
        }
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            EaseUser user = new UserDao(context).getContact(toChatUsername);
            // With no stored contact or no nickname the current title stays, whatever the base
            // fragment put there.
            if (user != null && user.getNick() != null) {
                titleView.setText(user.getNick());
            }
        } else {
            String groupName = fragmentArgs.getString("group");
            if (groupName != null) {
                titleView.setText(groupName);
            }
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        Context context = getActivity();
        String nickname = DemoHelper.getInstance().getUserProfileManager().getCurrentUserNick();
        // Lookup order is profile value, then the SpUtils value, then empty string; e.g. no
        // profile nick and no SpUtils entry sends "". With a detached fragment (null context) the
        // SpUtils step is skipped and the null checks below still give "".
        if (nickname == null && context != null) {
            nickname = SpUtils.getString(context, SpUtils.USER_RUN_NICKNAME, "");
        }
        String avatar = DemoHelper.getInstance().getUserProfileManager().getCurrentUserAvatar();
        if (avatar == null && context != null) {
            avatar = SpUtils.getString(context, SpUtils.USER_RUN_AVATAR, "");
        }
        message.setAttribute("nickname", nickname == null ? "" : nickname);
        message.setAttribute("avatar", avatar == null ? "" : avatar);
    }

    @Override
    public void onEnterToChatDetails() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            Intent intent = new Intent(getActivity(), CioGroupDetailsActivity.class);
            intent.putExtra("userId", toChatUsername);
            intent.putExtra("groupId", fragmentArgs.getString("groupId"));
            // Passes both the group's IM id as userId and its server id from the arguments, and
            // starts for result with request code 13.
            startActivityForResult(intent, REQUEST_CODE_GROUP_DETAIL);
        } else if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            Intent intent = new Intent(getActivity(), SingleDetailActivity.class);
            intent.putExtra("userId", toChatUsername);
            // Any other chat type opens no screen.
            startActivity(intent);
        }
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
    }
}
