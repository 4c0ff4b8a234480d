/*
 * Stand-in for the hyphenate IM SDK: hears the messages that go through the in-process chat store.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
