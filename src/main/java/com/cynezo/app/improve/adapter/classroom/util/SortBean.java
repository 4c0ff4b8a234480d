/*
 * Holds only the nested CategoryOneArrayBean, a Parcelable group made of a name and its
 * CategoryTwoArrayBean tags, so that a list of groups can be passed in a Bundle.
 */
package com.cynezo.app.improve.adapter.classroom.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynezo.app.improve.adapter.classroom.bean.CategoryTwoArrayBean;

import java.util.List;

/**
 * 选择讲师的分组：每组一个名字和它的标签
 */
public class SortBean {
    public static class CategoryOneArrayBean implements Parcelable {
        private String name;
        private List<CategoryTwoArrayBean> categoryTwoArray;

        public CategoryOneArrayBean() {
        }

        protected CategoryOneArrayBean(Parcel in) {
            name = in.readString();
            // Reads the name first and then the tag list, mirroring writeToParcel;
            // CategoryTwoArrayBean.CREATOR rebuilds each tag.
            categoryTwoArray = in.createTypedArrayList(CategoryTwoArrayBean.CREATOR);
        }

        /**
         * Parcel looks up this static CREATOR to rebuild groups, for example from
         * getParcelableArrayList.
         */
        public static final Creator<CategoryOneArrayBean> CREATOR = new Creator<CategoryOneArrayBean>() {
            @Override
            public CategoryOneArrayBean createFromParcel(Parcel in) {
                return new CategoryOneArrayBean(in);
            }

            @Override
            public CategoryOneArrayBean[] newArray(int size) {
                return new CategoryOneArrayBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CategoryTwoArrayBean> getCategoryTwoArray() {
            return categoryTwoArray;
        }

        public void setCategoryTwoArray(List<CategoryTwoArrayBean> categoryTwoArray) {
            this.categoryTwoArray = categoryTwoArray;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            // A null list is written as a marker that createTypedArrayList reads back as null, so
            // null survives the round trip.
            dest.writeTypedList(categoryTwoArray);
        }
    }
}
