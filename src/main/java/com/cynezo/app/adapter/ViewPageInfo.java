package com.cynezo.app.adapter;

import android.os.Bundle;

/**
 * One tab of a ViewPageFragmentAdapter: its title, its tag (which keys the fragment cache), the
 * fragment class and its arguments. Two entries with the same title and tag are the same tab.
 */
public final class ViewPageInfo {

    public final String tag;
    public final Class<?> clss;
    public final Bundle args;
    public final String title;

    public ViewPageInfo(String _title, String _tag, Class<?> _class, Bundle _args) {
        title = _title;
        tag = _tag;
        clss = _class;
        args = _args;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewPageInfo)) return false;
        ViewPageInfo that = (ViewPageInfo) o;
        return (title == null ? that.title == null : title.equals(that.title))
                && (tag == null ? that.tag == null : tag.equals(that.tag));
    }

    @Override
    public int hashCode() {
        int result = title == null ? 0 : title.hashCode();
        return 31 * result + (tag == null ? 0 : tag.hashCode());
    }
}
