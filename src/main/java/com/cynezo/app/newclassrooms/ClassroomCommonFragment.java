/*
 * Shows classroom content in a refreshable recycler list built on a shared base fragment. When the
 * fragment is created it starts two independent asynchronous requests. One fetches past lecture
 * entries and keeps them in a field. The other fetches classroom info and passes its past lecture
 * list, together with the whole parsed bean, to the adapter. The base class creates that adapter
 * through getRecyclerAdapter, and the classroom request's finish callback tells the base class
 * that loading is over.
 */
package com.cynezo.app.newclassrooms;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomExpertBean;
import com.cynezo.app.improve.fragments.base.BaseRecyclerViewFragment;
import com.cynezo.app.newclassrooms.bean.ClassRoomBean;
import com.cynezo.app.newclassrooms.bean.PastLectureBean;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class ClassroomCommonFragment extends BaseRecyclerViewFragment<ClassRoomBean> {
    ClassRoomCommonAdapter classRoomCommonAdapter;
    private List<PastLectureBean> pastLectureBeen;
    private ClassRoomBean classRoomBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListData();
    }

    /**
     * Both requests go out together with no ordering between them, so either response can arrive
     * first; the lecture request is given an empty past id.
     */
    private void initListData() {
        getLectureInfos("");
        getClassRoomInfos();
    }
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // The background is applied only if the base class has supplied a refresh layout.
        if (mRefreshLayout != null){
            mRefreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.common_bg));
        }

    }

    private void getLectureInfos(final String pastId) {
        CyneZoApi.getPastLectureInfos(false, pastId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Parses the body as a JSON array of PastLectureBean; the result is only stored in
                // this field and is not pushed to the adapter here.
                pastLectureBeen = JSONObject.parseArray(s, PastLectureBean.class);
            }
        });
    }

    private void getClassRoomInfos() {
        CyneZoApi.ClassRoomInfos(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                classRoomBean = JSONObject.parseObject(s, ClassRoomBean.class);
                // The adapter gets both the past lecture list taken from the classroom response
                // and the full bean, then the base adapter reference is notified to redraw.
                classRoomCommonAdapter.setListData(classRoomBean.getPast_lecture(), classRoomBean);
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure alike, so the base class's
                // request-finished handling happens on either outcome.
                onRequestFinish();
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter<ClassRoomBean> getRecyclerAdapter() {
        // A typed reference is kept so the classroom callback can call setListData on the concrete
        // adapter class.
        classRoomCommonAdapter = new ClassRoomCommonAdapter(getActivity(), 7);
        return classRoomCommonAdapter;
    }

    @Override
    protected Type getType() {
        // Supplies the base class with the Gson type token for ClassRoomExpertBean.
        return new TypeToken<ClassRoomExpertBean>() {}.getType();
    }
}
