/*
 * Shows the lecture titles for the user passed in the "user" argument, loading pages through
 * CyneZoApi.getjiang and parsing them with fastjson into otherLecture, which the inner adapter
 * reads by position. The first request uses an empty max_id and replaces the list; coming to rest
 * on the last row requests the page after the last lecture's id and appends it. The loading flag
 * is set for every request and cleared on success or failure, so no page request starts while
 * another is pending. Tapping a row opens the past classroom chat for that lecture's id.
 */
package com.cynezo.app.other.OtherFragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.improve.bean.ExpertDetail;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.other.bean.OtherLecture;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家主页讲座列表，滑到底部时按最后一条的 id 加载更多
 */
public class OhterJiang extends Fragment {
    private ListView jiang_lv;
    private LinearLayout noneMsg;
    List<OtherLecture> otherLecture = new ArrayList<>();
    private MyAdapter mAdapter;
    private Activity activity;
    /**
     * Set by initData before each request and cleared in both callbacks.
     */
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.other_jiang, null);
        jiang_lv = (ListView) v.findViewById(R.id.jiang_lv);
        noneMsg = (LinearLayout) v.findViewById(R.id.none_msg);
        activity = getActivity();
        // The first load starts before mAdapter exists; onSuccess uses mAdapter, so the reply must
        // arrive after the next line has run.
        initData("");
        mAdapter = new MyAdapter();
        jiang_lv.setAdapter(mAdapter);
        jiang_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (otherLecture == null) {
                    return;
                }
                // The position indexes otherLecture directly because adapter rows map one to one
                // onto it.
                OtherLecture lecture = otherLecture.get(position);
                if (lecture != null) {
                    // Only the id is copied into the bean handed to ClassRoomChatBasePastActivity.
                    ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                    classRoomLectureBean.setId(lecture.getId());
                    ClassRoomChatBasePastActivity.goInto(activity, classRoomLectureBean);


                }
            }
        });

        jiang_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // Skips paging while the list is empty or any request, including the first
                    // load, is pending.
                    if (otherLecture == null || otherLecture.isEmpty() || loading) {
                        return;
                    }
                    OtherLecture lastLecture = otherLecture.get(otherLecture.size() - 1);
                    String lastId = lastLecture.getId();
                    // With 10 lectures loaded, the 10th lecture's id is sent as max_id and the
                    // reply is added after it.
                    initData(lastId);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        return v;

    }

    private void initData(final String max_id) {
        Bundle arguments = getArguments();
        // Needs an ExpertDetail under "user" in the arguments.
        ExpertDetail user = (ExpertDetail) arguments.getSerializable("user");
        int userid = user.getUsers().getUserid();
        loading = true;
        CyneZoApi.getjiang(userid, max_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                loading = false;
                List<OtherLecture> parseArray = JSON.parseArray(responseString, OtherLecture.class);
                // An empty max_id marks a first page, which replaces the list; any other id
                // appends.
                if (TextUtils.isEmpty(max_id)) {
                    otherLecture.clear();
                    otherLecture.addAll(parseArray);
                } else {
                    otherLecture.addAll(parseArray);
                }

                // The empty view follows the whole list size, so an empty later page keeps it
                // hidden.
                if (otherLecture.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else {
                    noneMsg.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                loading = false;
            }
        });
    }

    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return otherLecture.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows are reused; only the title text changes.
                convertView = View.inflate(activity, R.layout.jiang_item, null);
            }
            TextView jiang_title = (TextView) convertView.findViewById(R.id.jiang_title);
            jiang_title.setText(otherLecture.get(position).getTitle());
            return convertView;
        }
    }
}
