/*
 * Adds Parcelable to Entity, and only the id crosses the Parcel.
 */
package com.cynezo.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment, passed in the comment-changed broadcast as a Parcelable.
 */
public class Comment extends Entity implements Parcelable {
    public Comment() {
    }

    /**
     * Reads the single int that writeToParcel writes. The read and write orders must match if more
     * fields are added.
     */
    protected Comment(Parcel in) {
        setId(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild Comment objects and arrays from a
     * Parcel.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
