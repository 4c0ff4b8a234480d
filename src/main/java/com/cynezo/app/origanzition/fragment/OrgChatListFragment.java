/*
 * Shows one row per organization the user belongs to, with the last message, time and unread count
 * of that organization's group chat. getData runs on every resume and on pull-to-refresh. It
 * fetches the organization list and rebuilds two parallel lists from it. orgList keeps the raw
 * beans for click handling. mList holds display beans that toHomePageBean builds from the chat
 * SDK's local conversation state, and the adapter is then notified. A row click reads the raw bean
 * at the same index and opens the group chat, or the organization page when the organization has
 * no chat id.
 */
package com.cynezo.app.origanzition.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.groupchat.GroupChatActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.origanzition.activity.MyOrgDNActivity;
import com.cynezo.app.origanzition.adapter.OrgHomePageAdapter;
import com.cynezo.app.origanzition.bean.MyOrgListBean;
import com.cynezo.app.origanzition.bean.OrgHomePageBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的组织：每个组织一行，显示组织群聊的最后一条消息和未读数，点击进入群聊
 */
public class OrgChatListFragment extends Fragment implements OrgHomePageAdapter.OnItemClickListener {

    private RecyclerRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView tvNone;
    private OrgHomePageAdapter mAdapter;
    /**
     * Rows handed to the adapter. Entry i always matches orgList entry i, because both lists are
     * cleared together and filled from the same parse in the same order.
     */
    private List<OrgHomePageBean> mList = new ArrayList<>();
    /**
     * Raw server beans, kept so a click can read chat_id and org_id, which toHomePageBean does not
     * copy into the display bean.
     */
    private List<MyOrgListBean> orgList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_org_chat_list, container, false);
        mRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.org_chat_refresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.org_chat_rv);
        tvNone = (TextView) view.findViewById(R.id.org_chat_none);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrgHomePageAdapter(mList, getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Only pull-to-refresh is used, since getData sends no paging parameter and the whole list
        // arrives in one response.
        mRefreshLayout.setCanLoadMore(false);
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more is disabled, but if it fires anyway the spinner is stopped so the
                // layout doesn't stay in the loading state.
                mRefreshLayout.onComplete();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从群聊回来时未读数和最后一条消息会变
        getData();
    }

    /**
     * Also runs from onResume, so it loads on first display too. Each successful response replaces
     * both lists entirely rather than merging with them.
     */
    private void getData() {
        CyneZoApi.myOrgList(new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the refresh spinner stops
                // either way.
                super.onFinish();
                if (mRefreshLayout != null) {
                    mRefreshLayout.onComplete();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<MyOrgListBean> parse = JSON.parseArray(responseString, MyOrgListBean.class);
                // Both lists are cleared before the null check, so an empty body (which parses to
                // null) leaves both empty and shows the empty text.
                orgList.clear();
                mList.clear();
                if (parse != null) {
                    orgList.addAll(parse);
                    for (MyOrgListBean org : parse) {
                        mList.add(toHomePageBean(org));
                    }
                }
                mAdapter.notifyDataSetChanged();
                tvNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the previous rows stay on screen and the empty text keeps its last
                // visibility.
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }

    /**
     * Copies image and title. Only when the organization has a chat id does it fill the
     * last-message fields and unread count from the SDK; otherwise those fields stay unset.
     */
    private OrgHomePageBean toHomePageBean(MyOrgListBean org) {
        OrgHomePageBean bean = new OrgHomePageBean();
        bean.setImage(org.getImage());
        bean.setTitle(org.getTitle());
        if (!TextUtils.isEmpty(org.getChat_id())) {
            // The final true asks the SDK to create the conversation locally if none exists. A
            // group with no messages yet still yields an object, and its last message is then
            // null.
            EMConversation conversation = EMClient.getInstance().chatManager()
                    .getConversation(org.getChat_id(), EMConversation.EMConversationType.GroupChat, true);
            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                // The sender name comes from the message's "nickname" extension attribute and
                // falls back to the sender's account id when that attribute is absent.
                bean.setMsgNickName(last.getStringAttribute("nickname", last.getFrom()));
                bean.setMsgContent(describe(last));
                // Two-digit month and day plus 24-hour time with no year, so a message sent at
                // 9:07 pm shows its time part as 21:07.
                bean.setMsgTime(DateFormat.format("MM-dd HH:mm", new Date(last.getMsgTime())).toString());
            }
            bean.setMsgUnRead(conversation.getUnreadMsgCount());
        }
        return bean;
    }

    /**
     * Text messages show their own body, image, voice and file messages show a bracketed label,
     * and every other message type gets an empty preview.
     */
    private String describe(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }

    @Override
    public void OnItemClick(OrgHomePageBean orgHomePageBean, int position) {
        // position indexes orgList directly, which relies on mList and orgList having the same
        // length and order.
        MyOrgListBean org = orgList.get(position);
        // Organizations without a group chat open their organization page instead of a chat.
        if (TextUtils.isEmpty(org.getChat_id())) {
            MyOrgDNActivity.goInto(getActivity(), org.getOrg_id());
            return;
        }
        Intent intent = new Intent(getActivity(), GroupChatActivity.class);
        // chatType is the fixed value 2 for every row. The chat id goes under "userId", and the
        // organization id and title go under "groupId" and "group".
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", org.getChat_id());
        intent.putExtra("groupId", org.getOrg_id());
        intent.putExtra("group", org.getTitle());
        startActivity(intent);
    }
}
