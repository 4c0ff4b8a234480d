/*
 * Stand-in for the hyphenate EaseUI kit: the conversation list. It shows the conversations of the
 * in-process chat store that have messages, newest first, with the last message, its time and the
 * unread count, refreshes when a message is heard, and reports a tapped conversation to its
 * listener.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EaseConversationListFragment extends Fragment implements EMMessageListener {
    protected Context context;
    protected ListView conversationListView;
    protected TextView emptyView;
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();

    private EaseConversationListItemClickListener listItemClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationListFragment() {
    }

    public EaseConversationListFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (context == null) {
            context = getActivity();
        }
        // Unlike EaseUI's fragment, this stub has only a plain list and an empty view, with no
        // search field and no connection-error header above the list.
        conversationListView = (ListView) getView().findViewById(R.id.ease_conversation_list);
        emptyView = (TextView) getView().findViewById(R.id.ease_conversation_empty);
        conversationListView.setEmptyView(emptyView);
        conversationListView.setAdapter(adapter);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(adapter.getItem(position));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    /**
     * Loads the conversations again, on the main thread.
     */
    public void refresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                conversationList.clear();
                conversationList.addAll(loadConversationList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation lhs, EMConversation rhs) {
                long left = lhs.getLastMessage().getMsgTime();
                long right = rhs.getLastMessage().getMsgTime();
                return left == right ? 0 : (left > right ? -1 : 1);
            }
        });
        return list;
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        refresh();
    }

    private class ConversationAdapter extends BaseAdapter {
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
            }
            EMConversation conversation = getItem(position);
            EMMessage lastMessage = conversation.getLastMessage();
            TextView nameView = (TextView) convertView.findViewById(R.id.ease_history_name);
            TextView messageView = (TextView) convertView.findViewById(R.id.ease_history_message);
            TextView timeView = (TextView) convertView.findViewById(R.id.ease_history_time);
            TextView unreadView = (TextView) convertView.findViewById(R.id.ease_history_unread);

            // Rows here show no avatar and take the name from the conversation id or the group
            // name, whereas EaseUI's row gets the user's nickname and avatar through its user
            // profile helpers.
            String name = conversation.conversationId();
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(name);
                if (group != null) {
                    name = group.getGroupName();
                }
            }
            nameView.setText(name);
            messageView.setText(EaseCommonUtils.getMessageDigest(lastMessage, parent.getContext()));
            timeView.setText(timeFormat.format(new Date(lastMessage.getMsgTime())));
            int unread = conversation.getUnreadMsgCount();
            unreadView.setText(String.valueOf(unread));
            unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }
}
