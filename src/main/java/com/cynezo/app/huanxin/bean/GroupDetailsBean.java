/*
 * Parcelable data for a group chat: remark, nickname, chat name, owner id, group id, a contract
 * id, a count and a list of member entries. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them, and the member list goes through InfosBean.CREATOR. InfosBean
 * describes one member and can be sorted by the pinyin of its upper-cased nickname. The pinyin
 * field is derived from the nickname and is never written to the parcel.
 */
package com.cynezo.app.huanxin.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.cynezo.app.util.PinyinUtil;

import java.util.List;

public class GroupDetailsBean implements Parcelable {

    private String u_remark;
    private String nickname;
    private String chat_name;
    private String owner_id;
    private String groupid;
    private String contract_id;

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

    private List<InfosBean> infos;

    public List<InfosBean> getInfos() {
        return infos;
    }

    public void setInfos(List<InfosBean> infos) {
        this.infos = infos;
    }

    /**
     * The read order must match writeToParcel field for field. Moving any line in only one of the
     * two methods shifts every value after it.
     */
    protected GroupDetailsBean(Parcel in) {
        u_remark = in.readString();
        nickname = in.readString();
        chat_name = in.readString();
        owner_id = in.readString();
        groupid = in.readString();
        contract_id = in.readString();
        count = in.readInt();
        // A null infos list is written by writeTypedList as a marker and read back here as null.
        infos = in.createTypedArrayList(InfosBean.CREATOR);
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
        dest.writeTypedList(infos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the bean from a Parcel.
     */
    public static final Creator<GroupDetailsBean> CREATOR = new Creator<GroupDetailsBean>() {
        @Override
        public GroupDetailsBean createFromParcel(Parcel in) {
            return new GroupDetailsBean(in);
        }

        @Override
        public GroupDetailsBean[] newArray(int size) {
            return new GroupDetailsBean[size];
        }
    };

    /**
     * One group member. Comparable orders members by the pinyin of the upper-cased nickname, for
     * example for sorting with Collections.sort.
     */
    public static class InfosBean implements Parcelable,Comparable<InfosBean>{
        private String u_remark;
        private String nickname;
        private String avatar;
        private String userid;
        /**
         * Derived from the nickname and not parcelled, so after unparcelling it is null until
         * setPinyin or setNickname runs.
         */
        private String pinyin;

        public String getPinyin() {
            return pinyin;
        }

        /**
         * pinyin is left out of the string.
         */
        @Override
        public String toString() {
            return "InfosBean{" +
                    "u_remark='" + u_remark + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", userid='" + userid + '\'' +
                    '}';
        }

        /**
         * Despite its name, this takes a nickname and stores its pinyin. A null argument throws a
         * NullPointerException.
         */
        public void setPinyin(String nickname) {
            this.pinyin = PinyinUtil.getPinyin(nickname.toUpperCase());
        }

        /**
         * Reads the same four fields, in the same order, that writeToParcel writes.
         */
        protected InfosBean(Parcel in) {
            u_remark = in.readString();
            nickname = in.readString();
            avatar = in.readString();
            userid = in.readString();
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
            // Setting the nickname also refreshes pinyin, so the two stay consistent; a null
            // nickname throws before either field changes.
            this.pinyin = PinyinUtil.getPinyin(nickname.toUpperCase());
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(u_remark);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeString(userid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InfosBean> CREATOR = new Creator<InfosBean>() {
            @Override
            public InfosBean createFromParcel(Parcel in) {
                return new InfosBean(in);
            }

            @Override
            public InfosBean[] newArray(int size) {
                return new InfosBean[size];
            }
        };

        @Override
        public int compareTo(@NonNull InfosBean another) {
            String s1 = PinyinUtil.getPinyin(nickname.toUpperCase());
            String s2 = PinyinUtil.getPinyin(another.nickname.toUpperCase());
            return s1.compareTo(s2);
        }
    }
}
