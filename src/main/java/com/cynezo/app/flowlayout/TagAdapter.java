package com.cynezo.app.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Data of a TagFlowLayout of the app's own package (the stand-in's TagAdapter): one tag view per item, made by
 * getView with this package's FlowLayout. setSelectedList marks the tags that start out selected.
 */
public abstract class TagAdapter<T> extends com.zhy.view.flowlayout.TagAdapter<T> {

    public TagAdapter(List<T> datas) {
        super(datas);
    }

    public TagAdapter(T[] datas) {
        super(new ArrayList<T>(Arrays.asList(datas)));
    }

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<Integer>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    @Override
    public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, T t) {
        return getView((FlowLayout) parent, position, t);
    }
}
