package com.cynezo.app.classroomtest.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.classroomtest.adapter.TongjiRv2Adapter;
import com.cynezo.app.classroomtest.bean.TongjiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 未通过测评界面
 */
public class CepingNoPassFragment extends Fragment implements View.OnClickListener {
    TongjiBean tongjiBean;

    private TextView count_tv;
    private TextView tv1;
    private TextView tv2;
    private RecyclerView recyclerView;
    List<TongjiBean.NoPassBean> noPassBeanList = new ArrayList<>();

    List<TongjiBean.NoPassBean> noPassBeanListByScore = new ArrayList<>();

    private TongjiRv2Adapter tongjiRv2Adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ceping_no_pass, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        count_tv = view.findViewById(R.id.count_tv);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.rv);

        // Arguments must hold a TongjiBean under "DATA", or this line fails. The list is taken by
        // reference, not copied.
        tongjiBean = (TongjiBean) getArguments().getSerializable("DATA");
        noPassBeanList = tongjiBean.getNo_pass();
        // The score-ordered copy is built here so the tv2 tab has data before any click.
        scoreOder();
        initViewWithData();
        state = 0;
    }

    /**
     * Must run after onViewCreated, because it uses the views found there. Resets the selection to
     * tv1.
     */
    public void refresh(TongjiBean tongjiBean) {
        noPassBeanList.clear();
        List no_pass = tongjiBean.getNo_pass();
        // Copies items one at a time into the existing list, so the list object this fragment
        // holds stays the same.
        for (int i = 0; i < no_pass.size(); i++) {
            noPassBeanList.add((TongjiBean.NoPassBean) no_pass.get(i));
        }

        scoreOder();

        count_tv.setText(noPassBeanList.size() + "人未通过评测");
        // A new adapter is built so the list starts over from the top, in the original order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tongjiRv2Adapter = new TongjiRv2Adapter();
        tongjiRv2Adapter.setNoPassBeanList(noPassBeanList);
        recyclerView.setAdapter(tongjiRv2Adapter);

        tv1.setBackgroundResource(R.drawable.white100shape);
        tv1.setTextColor(Color.parseColor("#0096ff"));
        tv2.setBackgroundResource(R.drawable.shape_f5f5f5_100);
        tv2.setTextColor(Color.parseColor("#9CA0B5"));
        // Matches the tv1 styling set just above, so the next tv1 click is skipped.
        state = 0;
    }

    private void initViewWithData() {
        count_tv.setText(noPassBeanList.size() + "人未通过测评");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tongjiRv2Adapter = new TongjiRv2Adapter();
        tongjiRv2Adapter.setNoPassBeanList(noPassBeanList);
        recyclerView.setAdapter(tongjiRv2Adapter);
    }

    /**
     * 复制列表后按分数从高到低冒泡排序
     */
    private void scoreOder() {
        noPassBeanListByScore.clear();
        for (int i = 0; i < noPassBeanList.size(); i++) {
            noPassBeanListByScore.add(noPassBeanList.get(i));
        }
        for (int i = 0; i < noPassBeanListByScore.size() - 1; i++) {
            for (int k = 0; k < noPassBeanListByScore.size() - 1 - i; k++) {
                if (Integer.valueOf(noPassBeanListByScore.get(k).getFraction()) < Integer.valueOf(noPassBeanListByScore.get(k + 1).getFraction())) {
                    TongjiBean.NoPassBean temHotBean = noPassBeanListByScore.get(k + 1);
                    noPassBeanListByScore.set(k + 1, noPassBeanListByScore.get(k));
                    noPassBeanListByScore.set(k, temHotBean);
                }
            }
        }
    }

    /**
     * 0 means tv1 is selected and the list is in the original order. 1 means tv2 is selected and
     * the list is sorted by score.
     */
    private int state = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // Clicking the tab that is already selected does nothing, so the list is not
                // rebound.
                if (state == 0) {
                    return;
                }
                tv1.setBackgroundResource(R.drawable.white100shape);
                tv1.setTextColor(Color.parseColor("#0096ff"));
                tv2.setBackgroundResource(R.drawable.shape_f5f5f5_100);
                tv2.setTextColor(Color.parseColor("#9CA0B5"));
                tongjiRv2Adapter.setNoPassBeanList(noPassBeanList);
                // The adapter is set again so the RecyclerView rebinds from the top with the
                // swapped list.
                recyclerView.setAdapter(tongjiRv2Adapter);

                state = 0;
                break;
            case R.id.tv2:
                if (state == 1) {
                    return;
                }
                tv1.setBackgroundResource(R.drawable.shape_f5f5f5_100);
                tv1.setTextColor(Color.parseColor("#9CA0B5"));
                tv2.setBackgroundResource(R.drawable.white100shape);
                tv2.setTextColor(Color.parseColor("#0096ff"));
                tongjiRv2Adapter.setNoPassBeanList(noPassBeanListByScore);
                recyclerView.setAdapter(tongjiRv2Adapter);

                state = 1;
                break;
        }
    }
}
