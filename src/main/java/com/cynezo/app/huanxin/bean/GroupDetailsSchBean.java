/*
 * Parcelable data for a group chat holding the same fields as GroupDetailsBean, plus a list named
 * other. The Parcel constructor reads the fields in the exact order writeToParcel writes them. The
 * list is written with writeTypedList and read back with ContactsBean.CREATOR, so each element's
 * written form must be what that creator reads.
 */
package com.cynezo.app.huanxin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynezo.app.other.bean.ContactsBean;
import com.hyphenate.chat.EMContact;

import java.util.ArrayList;

public class GroupDetailsSchBean implements Parcelable {

    private String u_remark;
    private String nickname;
    private String chat_name;
    private String owner_id;
    private String groupid;
    private String contract_id;
    /**
     * Parcelled last, after count.
     */
    private ArrayList<EMContact> other;

    public ArrayList<EMContact> getOther() {
        return other;
    }

    public void setOther(ArrayList<EMContact> other) {
        this.other = other;
    }

    /**
     * Returns the same static creator declared below.
     */
    public static Creator<GroupDetailsSchBean> getCREATOR() {
        return CREATOR;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getU_remark() {
        return u_remark;
    }

    public void setU_remark(String u_remark) {
        this.u_remark = u_remark;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getChat_name() {
        return chat_name;
    }

    public void setChat_name(String chat_name) {
        this.chat_name = chat_name;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    private int count;


    /**
     * The order of reads must mirror writeToParcel; a mismatch misreads every later field.
     */
    protected GroupDetailsSchBean(Parcel in) {
        u_remark = in.readString();
        nickname = in.readString();
        chat_name = in.readString();
        owner_id = in.readString();
        groupid = in.readString();
        contract_id = in.readString();
        count = in.readInt();
        // The elements are rebuilt through ContactsBean's creator, whatever subtype they had when
        // written.
        other = in.createTypedArrayList(ContactsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(u_remark);
        dest.writeString(nickname);
        dest.writeString(chat_name);
        dest.writeString(owner_id);
        dest.writeString(groupid);
        dest.writeString(contract_id);
        dest.writeInt(count);
        // writeTypedList calls each element's own writeToParcel and writes a null list as a
        // marker.
        dest.writeTypedList(other);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupDetailsSchBean> CREATOR = new Creator<GroupDetailsSchBean>() {
        @Override
        public GroupDetailsSchBean createFromParcel(Parcel in) {
            return new GroupDetailsSchBean(in);
        }

        @Override
        public GroupDetailsSchBean[] newArray(int size) {
            return new GroupDetailsSchBean[size];
        }
    };

}
