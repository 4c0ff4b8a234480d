/*
 * Shows a static recruitment-posting screen. onCreateView inflates its layout, onActivityCreated
 * then calls initView, and newInstance stores a caller's string in the arguments.
 */
package com.cynezo.app.recruit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynezo.app.R;

/**
 * 招聘模块中的招聘信息发布
 */
public class FirmRecruitFragment extends Fragment{


    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recruit_firm_recruit, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * The string is kept in the arguments under "ARGS", which survive when the fragment is
     * recreated.
     */
    public static FirmRecruitFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", args);
        FirmRecruitFragment fragment = new FirmRecruitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {

    }

}
