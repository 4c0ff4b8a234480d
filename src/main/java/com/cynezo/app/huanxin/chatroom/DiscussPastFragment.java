package com.cynezo.app.huanxin.chatroom;

/**
 * The replay page of advance.DiscussPastActivity: a past discussion's chat history.
 */
public class DiscussPastFragment extends DiscussBasePastFragment {
}
