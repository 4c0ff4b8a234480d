/*
 * Stand-in for the hyphenate IM SDK: a command message body (an action name; the data goes in the
 * message attributes).
 */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
