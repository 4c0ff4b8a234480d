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
import com.cynezo.app.classroomtest.adapter.TongjiRvAdapter;
import com.cynezo.app.classroomtest.bean.TongjiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已通过测评的界面
 */
public class CepingPassFragment extends Fragment implements View.OnClickListener {
    TongjiBean tongjiBean;

    private TextView count_tv;
    private TextView tv1;
    private TextView tv2;
    private RecyclerView recyclerView;

    List<TongjiBean.YesPassBean> yesPassBeanList = new ArrayList<>();
    //按照分数排列的list
    List<TongjiBean.YesPassBean> yesPassBeanListByScore = new ArrayList<>();

    private TongjiRvAdapter tongjiRvAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ceping_pass, container, false);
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

        // Arguments must hold a TongjiBean under "DATA". The pass list is used by reference.
        tongjiBean = (TongjiBean) getArguments().getSerializable("DATA");
        yesPassBeanList = tongjiBean.getYes_pass();
        // The score-ordered copy is built before the first bind, so tv2 can show it straight away.
        scoreOder();
        initViewWithData();
        // A new view starts on the tv1 tab, so the state follows it.
        state = 0;
    }

    /**
     * Call only after onViewCreated, since the views are used here. This puts the screen back on
     * the tv1 order.
     */
    public void refresh(TongjiBean tongjiBean) {
        yesPassBeanList.clear();
        List datas = tongjiBean.getYes_pass();
        // Refills the same list object one item at a time, instead of replacing it.
        for (int i = 0; i < datas.size(); i++) {
            yesPassBeanList.add((TongjiBean.YesPassBean) datas.get(i));
        }
        scoreOder();

        count_tv.setText(yesPassBeanList.size() + "人已通过评测");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh adapter starts the list over in the original order.
        tongjiRvAdapter = new TongjiRvAdapter();
        tongjiRvAdapter.setYesPassBeanList(yesPassBeanList);
        recyclerView.setAdapter(tongjiRvAdapter);

        tv1.setBackgroundResource(R.drawable.white100shape);
        tv1.setTextColor(Color.parseColor("#0096ff"));
        tv2.setBackgroundResource(R.drawable.shape_f5f5f5_100);
        tv2.setTextColor(Color.parseColor("#9CA0B5"));
        // Matches the tv1 styling set above, so a repeated tv1 click returns early.
        state = 0;
    }

    private void initViewWithData() {
        count_tv.setText(yesPassBeanList.size() + "人已通过测评");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tongjiRvAdapter = new TongjiRvAdapter();
        tongjiRvAdapter.setYesPassBeanList(yesPassBeanList);
        recyclerView.setAdapter(tongjiRvAdapter);
    }

    /**
     * 复制列表后按分数从高到低冒泡排序
     */
    private void scoreOder() {
        yesPassBeanListByScore.clear();
        for (int i = 0; i < yesPassBeanList.size(); i++) {
            yesPassBeanListByScore.add(yesPassBeanList.get(i));
        }
        for (int i = 0; i < yesPassBeanListByScore.size() - 1; i++) {
            for (int k = 0; k < yesPassBeanListByScore.size() - 1 - i; k++) {
                if (Integer.valueOf(yesPassBeanListByScore.get(k).getFraction()) < Integer.valueOf(yesPassBeanListByScore.get(k + 1).getFraction())) {
                    TongjiBean.YesPassBean temHotBean = yesPassBeanListByScore.get(k + 1);
                    yesPassBeanListByScore.set(k + 1, yesPassBeanListByScore.get(k));
                    yesPassBeanListByScore.set(k, temHotBean);
                }
            }
        }
    }

    /**
     * 0 means tv1 and the original order. 1 means tv2 and the score order.
     */
    private int state = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // A click on the current tab is ignored, so no rebind happens.
                if (state == 0) {
                    return;
                }
                tv1.setBackgroundResource(R.drawable.white100shape);
                tv1.setTextColor(Color.parseColor("#0096ff"));
                tv2.setBackgroundResource(R.drawable.shape_f5f5f5_100);
                tv2.setTextColor(Color.parseColor("#9CA0B5"));
                tongjiRvAdapter.setYesPassBeanList(yesPassBeanList);
                recyclerView.setAdapter(tongjiRvAdapter);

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
                tongjiRvAdapter.setYesPassBeanList(yesPassBeanListByScore);
                // Setting the adapter again makes the RecyclerView redraw every row from the
                // swapped list.
                recyclerView.setAdapter(tongjiRvAdapter);

                state = 1;
                break;
        }
    }
}
