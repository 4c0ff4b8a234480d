/*
 * Stand-in for the hyphenate IM SDK: a chat room that was joined (it carries nothing that the app
 * reads).
 */
package com.hyphenate.chat;

public class EMChatRoom {

    EMChatRoom() {
    }
}
