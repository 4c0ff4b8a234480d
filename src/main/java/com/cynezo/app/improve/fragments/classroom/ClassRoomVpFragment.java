/*
 * Hosts the class-room tab pager and a top bar with ask, search and messages buttons.
 * onSetupTabAdapter adds the fixed tabs at once, and a discussion tab is appended later, only when
 * the server's discuss_is_show value is "1". A broadcast receiver for the "textnum" action,
 * registered in initView and unregistered in onDestroy, passes message counts to the badge text
 * view. The "MainHasMsg" preference sets badge visibility on each resume and is cleared when the
 * messages button is tapped.
 */
package com.cynezo.app.improve.fragments.classroom;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewPageFragmentAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.newclassrooms.NewClassRoomFragment;
import com.cynezo.app.newclassrooms.adapter.ClassRoomQuesFragment;
import com.cynezo.app.newclassrooms.bean.IsShowDiscussBean;
import com.cynezo.app.other.ClassRommSearchActivity;
import com.cynezo.app.other.Reveivers.TextNumReceiver;
import com.cynezo.app.ui.AskQuestionActivity;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 课堂
 */

public class ClassRoomVpFragment extends ClassRoomBaseVpFragment {
    //高手在线类型
    public static final int CLASS_ROOM_EXPERT_TYPE = 7;
    //CIO说类型
    public static final int CLASS_ROOM_CIO_TYPE = 8;
    //老师-讨论
    public static final int CLASS_ROOM_TEACHER_TYPE = 9;


    private ImageView ivQuestion, ivSearch, ivInfo;
    private TextView tvInfo;

    private UserDao userDao;
    private MainActivity mainActivity;

    /**
     * Public and static, so it is shared by every instance and can be changed from other classes;
     * it is sent to AskQuestionActivity as the edit type.
     */
    public static String editType = "expert";

    @Override
    public void initData() {
        //数据在viewpage中
    }

    @Override
    public void initView(View view) {
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) getActivity();
        userDao  =  new  UserDao(mainActivity);

        ivQuestion = (ImageView) view.findViewById(R.id.iv_class_room_base_vp_question);
        ivSearch = (ImageView) view.findViewById(R.id.iv_class_room_base_vp_search);
        ivInfo = (ImageView) view.findViewById(R.id.iv_class_room_base_vp_info);
        tvInfo = (TextView) view.findViewById(R.id.tv_class_room_base_vp_info_num);
        ivQuestion.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivInfo.setOnClickListener(this);


        // The receiver is registered on the host activity, so onDestroy must unregister it from
        // that same activity.
        textNumReceiver = new TextNumReceiver(tvInfo,userDao);
        IntentFilter filter = new IntentFilter();
        filter.addAction("textnum");
        getActivity().registerReceiver(textNumReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_class_room_base_vp_question:
                //提问
                AskQuestionActivity.getIn(getActivity(),null,null,null
                        ,null,editType);
                break;
            case R.id.iv_class_room_base_vp_search:
                //搜索
                startActivity(new Intent(getActivity(), ClassRommSearchActivity.class));
                break;
            case R.id.iv_class_room_base_vp_info:
                //消息
                SpUtils.saveBoolean(getContext(),"MainHasMsg",false);
                tvInfo.setVisibility(View.GONE);
                startActivity(new Intent(getContext(),MessActivity.class));
                break;
            default:
                break;
        }
    }

    private TextNumReceiver textNumReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which is why the call is wrapped.
        try {
            if (textNumReceiver != null){
                getActivity().unregisterReceiver(textNumReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Requires initView to have run first, because tvInfo is assigned there.
     */
    public void setTextInfoNum(String num) {
        tvInfo.setText(num);
    }

    @Override
    public void onResume() {
        super.onResume();
        //检查是否有新消息
        if (SpUtils.getBoolean(getContext(),"MainHasMsg",false)){
            tvInfo.setVisibility(View.VISIBLE);
        }else {
            tvInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Any failure is ignored, so no discussion tab is added. On success, fastjson parses the body,
     * and the tab is appended when the response arrives, after the fixed tabs. Exceptions thrown
     * by addTab are swallowed.
     */
    private void isShowDiscuss(ViewPageFragmentAdapter pagerAdapter) {
        CyneZoApi.getIsShowDiscuss(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                IsShowDiscussBean isShowDiscussBean = JSONObject.parseObject(responseString, IsShowDiscussBean.class);
                // Only the exact string "1" adds the tab; equals is called on the getter's result.
                if (isShowDiscussBean.getDiscuss_is_show().equals("1")) {
                    try {
                        pagerAdapter.addTab("讨论", "class_room_teacher",
                                ClassRoomDiscussFragment.class, null);
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // Only titles[0] and titles[1] are used here; isShowDiscuss passes the discussion title as
        // its own literal.
        String[] titles = new String[]{"讲座", "问答", "讨论"};

        adapter.addTab(titles[0], "class_room_expert", ClassRoomExpertFragment.class, null);
        // This tab has the same title and the same "class_room_expert" tag as the one above, but a
        // different fragment class.
        adapter.addTab(titles[0], "class_room_expert", NewClassRoomFragment.class, null);
        adapter.addTab(titles[1], "class_room_cio", ClassRoomQuesFragment.class, null);
        isShowDiscuss(adapter);

    }
}
