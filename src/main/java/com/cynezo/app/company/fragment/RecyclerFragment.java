/*
 * Builds its whole view in code: a RecyclerView with a vertical LinearLayoutManager and a
 * MyAdapter over a new empty list, returned as the fragment's root view.
 */
package com.cynezo.app.company.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynezo.app.company.adapter.MyAdapter;

import java.util.ArrayList;

/**
 * 折叠标题栏下的列表页：一个可随标题栏嵌套滚动的 RecyclerView（这两页还没有内容，列表为空）。
 */
public class RecyclerFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is created here and not kept anywhere, so nothing outside can add rows to it. A
        // new empty list is made each time the view is recreated.
        recyclerView.setAdapter(new MyAdapter(new ArrayList<String>()));
        return recyclerView;
    }
}
