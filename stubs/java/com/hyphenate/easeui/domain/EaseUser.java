/*
 * Stand-in for the hyphenate EaseUI kit: a contact as the EaseUI lists show it, with avatar and the
 * initial letter its list section goes by.
 */
package com.hyphenate.easeui.domain;

import com.hyphenate.chat.EMContact;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseUser extends EMContact {
    protected String initialLetter;
    /** Not named avatar: the app's beans that extend this class declare their own field of that name (Gson). */
    private String avatarUrl;

    public EaseUser() {
    }

    public EaseUser(String username) {
        super(username);
    }

    /**
     * Worked out from the nickname when not set: its first letter, upper case ("#" for other
     * characters).
     */
    public String getInitialLetter() {
        if (initialLetter == null) {
            EaseCommonUtils.setUserInitialLetter(this);
        }
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String getAvatar() {
        return avatarUrl;
    }

    public void setAvatar(String avatar) {
        this.avatarUrl = avatar;
    }

    @Override
    public int hashCode() {
        return 17 * (getUsername() == null ? 0 : getUsername().hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EaseUser) || getUsername() == null) {
            return false;
        }
        return getUsername().equals(((EaseUser) o).getUsername());
    }

    @Override
    public String toString() {
        return getNick() == null ? String.valueOf(getUsername()) : getNick();
    }
}
