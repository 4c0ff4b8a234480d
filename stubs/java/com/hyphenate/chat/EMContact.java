/*
 * Stand-in for the hyphenate IM SDK: a contact (user name and nickname), parcelable.
 */
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class EMContact implements Parcelable {
    protected String username;
    protected String nick;

    public EMContact() {
    }

    public EMContact(String username) {
        this.username = username;
    }

    protected EMContact(Parcel in) {
        username = in.readString();
        nick = in.readString();
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nick == null ? username : nick;
    }

    public void setNickname(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return getNickname();
    }

    public void setNick(String nick) {
        setNickname(nick);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(nick);
    }

    public static final Creator<EMContact> CREATOR = new Creator<EMContact>() {
        @Override
        public EMContact createFromParcel(Parcel in) {
            return new EMContact(in);
        }

        @Override
        public EMContact[] newArray(int size) {
            return new EMContact[size];
        }
    };
}
