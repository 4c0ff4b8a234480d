package com.cynezo.app.classroomtest.fragment;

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

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.classroomtest.bean.TongjiBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 未参加测评的界面
 */
public class NoCepingFragment extends Fragment {
    TongjiBean tongjiBean;
    private RecyclerView recyclerView;
    List<TongjiBean.NoHaveBean> noHavePassBeanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_ceping, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must hold a TongjiBean under "DATA". The list is kept by reference.
        tongjiBean = (TongjiBean) getArguments().getSerializable("DATA");
        noHavePassBeanList = tongjiBean.getNo_have();
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Adapter adapter = new Adapter();
        adapter.setNoHavePassBeanList(noHavePassBeanList);
        recyclerView.setAdapter(adapter);
    }

    public void refresh(TongjiBean tongjiBean){
        // The list is cleared and refilled in place. The adapter reads the fragment field, so the
        // new items are what gets bound.
        noHavePassBeanList.clear();
        List no_pass=tongjiBean.getNo_have();
        for(int i=0;i<no_pass.size();i++){
            noHavePassBeanList.add((TongjiBean.NoHaveBean) no_pass.get(i));
        }

        // Must run after onViewCreated, since recyclerView is assigned there.
        Adapter adapter = new Adapter();
        adapter.setNoHavePassBeanList(noHavePassBeanList);
        recyclerView.setAdapter(adapter);
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        /**
         * This writes the outer fragment's field, not a copy. The adapter and the fragment always
         * read the same list.
         */
        public void setNoHavePassBeanList(List<TongjiBean.NoHaveBean> noHavePassBeanList) {
            NoCepingFragment.this.noHavePassBeanList = noHavePassBeanList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item, viewGroup, false);
            return new Holder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int i) {
            // The row index comes from the fragment's list, so it must match the count that
            // getItemCount reported.
            holder.tv.setText(noHavePassBeanList.get(i).getNickname());
            Glide.with(getActivity()).load(noHavePassBeanList.get(i).getAvatar()).into(holder.circleImageView);
        }

        @Override
        public int getItemCount() {
            // A null list shows as zero rows instead of throwing.
            if(noHavePassBeanList == null) {
                return 0;
            } else {
                return noHavePassBeanList.size();
            }
        }

        class Holder extends RecyclerView.ViewHolder {

            TextView tv;
            CircleImageView circleImageView;

            public Holder(View itemView) {
                super(itemView);
                circleImageView = itemView.findViewById(R.id.civ);
                tv = itemView.findViewById(R.id.tv);
            }
        }
    }
}
