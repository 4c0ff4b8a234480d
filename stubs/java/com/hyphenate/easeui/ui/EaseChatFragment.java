/*
 * Stand-in for the hyphenate EaseUI kit: the chat screen. It shows the messages of one
 * conversation (a user, group or chat room, from the arguments "userId" and "chatType") from the
 * in-process chat store, sends what is typed as a text message, and refreshes when the store's
 * listeners hear a message of this conversation.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected TextView titleView;
    protected ListView listView;
    protected EditText editText;
    protected Button sendButton;
    protected InputMethodManager inputManager;
    protected EaseChatFragmentHelper chatFragmentHelper;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        initView();
        setUpView();
    }

    protected void initView() {
        View view = getView();
        titleView = (TextView) view.findViewById(R.id.ease_chat_title);
        listView = (ListView) view.findViewById(R.id.ease_chat_list);
        editText = (EditText) view.findViewById(R.id.ease_chat_edit);
        sendButton = (Button) view.findViewById(R.id.ease_chat_send);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    protected void setUpView() {
        String title = toChatUsername;
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group != null) {
                title = group.getGroupName();
            }
        }
        titleView.setText(title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });

        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (chatFragmentHelper != null) {
                    // The helper's boolean result is ignored here, so this stub has no default
                    // bubble action. In EaseUI, a false result lets the fragment's own handling
                    // run.
                    chatFragmentHelper.onMessageBubbleClick(adapter.getItem(position));
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(adapter.getItem(position));
                    return true;
                }
                return false;
            }
        });
        // This stub sends only typed text. The EaseUI chat screen also has an input menu that
        // sends emojis, big expressions, voice, pictures and files.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    editText.setText("");
                    sendTextMessage(content);
                }
            }
        });

        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, new EMValueCallBack<EMChatRoom>() {
                @Override
                public void onSuccess(EMChatRoom value) {
                    refresh();
                }

                @Override
                public void onError(int error, String errorMsg) {
                }
            });
        }
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        }
    }

    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    /**
     * Shows the conversation's messages again, on the main thread.
     */
    public void refresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (conversation == null || listView == null) {
                    return;
                }
                adapter.messages = conversation.getAllMessages();
                adapter.notifyDataSetChanged();
                if (adapter.getCount() > 0) {
                    listView.setSelection(adapter.getCount() - 1);
                }
            }
        });
    }

    public void onBackPressed() {
        if (inputManager != null && editText != null) {
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                conversation.markMessageAsRead(message.getMsgId());
                refresh();
            }
        }
    }

    private class MessageAdapter extends BaseAdapter {
        List<EMMessage> messages = new ArrayList<EMMessage>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each row shows only the sender and the message digest, aligned by direction. EaseUI
         * draws a separate bubble row per message type, with avatars and send status.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_row_chat_message, parent, false);
            }
            EMMessage message = getItem(position);
            TextView fromView = (TextView) convertView.findViewById(R.id.ease_row_from);
            TextView contentView = (TextView) convertView.findViewById(R.id.ease_row_content);
            fromView.setText(message.getFrom());
            contentView.setText(EaseCommonUtils.getMessageDigest(message, parent.getContext()));
            ((LinearLayout) convertView).setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            return convertView;
        }
    }

    /**
     * This stub declares four callbacks. The EaseUI helper interface also has callbacks for avatar
     * clicks, extend-menu items and custom chat row providers.
     */
    public interface EaseChatFragmentHelper {
        /**
         * Called before a message is sent, to set its attributes.
         */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);
    }
}
