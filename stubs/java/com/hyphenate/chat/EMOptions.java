/*
 * Stand-in for the hyphenate IM SDK: the options the in-process IM client is started with.
 */
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = false;

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }
}
