/*
 * Stand-in for the hyphenate IM SDK: the options the in-process IM client is started with.
 */
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;
    private boolean acceptInvitationAlways = false;

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }
}
