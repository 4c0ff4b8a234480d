/*
 * Parcelable holder of one tag's id, name and type strings, written and read back in a fixed order
 * so that lists of tags can travel inside Bundles.
 */
package com.cynezo.app.improve.adapter.classroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择讲师右侧的一个标签
 */
public class CategoryTwoArrayBean implements Parcelable {
    private String tag_id;
    private String tag_name;
    private String type;

    public CategoryTwoArrayBean() {
    }

    /**
     * Must read in the same order writeToParcel writes, tag_id, tag_name, type; if one side
     * changes order, the fields get mixed up without any error.
     */
    protected CategoryTwoArrayBean(Parcel in) {
        tag_id = in.readString();
        tag_name = in.readString();
        type = in.readString();
    }

    /**
     * Parcel uses this to rebuild instances, for example through createTypedArrayList in
     * SortBean's group.
     */
    public static final Creator<CategoryTwoArrayBean> CREATOR = new Creator<CategoryTwoArrayBean>() {
        @Override
        public CategoryTwoArrayBean createFromParcel(Parcel in) {
            return new CategoryTwoArrayBean(in);
        }

        @Override
        public CategoryTwoArrayBean[] newArray(int size) {
            return new CategoryTwoArrayBean[size];
        }
    };

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag_id);
        dest.writeString(tag_name);
        dest.writeString(type);
    }
}
