/*
 * Shows the question list for the user passed in the "user" argument. initData requests one page
 * from CyneZoApi, parses the JSON with Gson and, depending on max_id, replaces or extends
 * requestBeen, which the inner adapter reads by position. The scroll listener starts the next page
 * once the list comes to rest on its last row, and the loadingMore flag blocks another page
 * request until the current one ends. Tapping a row opens QuestionDetailActivity with that row's
 * export hot id.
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

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.ExpertDetail;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 专家主页问答列表，滑到底部时按最后一条的 id 加载更多
 */
public class OhterAnswer extends Fragment {
    private List<ClassRoomItemDataBean> requestBeen = new ArrayList<>();
    private MyAdapter myAdapter;
    private ListView lv;
    private Activity activity;
    private LinearLayout noneMsg;
    /**
     * True only while a page request with a non-empty max_id is in flight; the first load never
     * sets it.
     */
    private boolean loadingMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View other = inflater.inflate(R.layout.other_answer, null);
        noneMsg = (LinearLayout) other.findViewById(R.id.none_msg);
        lv = (ListView) other.findViewById(R.id.ans_lv);
        myAdapter = new MyAdapter();
        lv.setAdapter(myAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps while nothing has been loaded.
                if (requestBeen.size() > 0) {
                    QuestionDetailActivity.getIn(OhterAnswer.this
                                    .getActivity(),
                            requestBeen.get(position).getExportHotId()
                    );
                }

            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling stops; with 20 rows the last visible position must
                // be 19.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (requestBeen.isEmpty() || loadingMore) {
                        return;
                    }
                    // The last item's id is the cursor for the next page.
                    String id = requestBeen.get(requestBeen.size() - 1).getExportHotId();
                    loadingMore = true;
                    initData(id);
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        initData("");
        return other;
    }

    private void initData(final String max_id) {
        Bundle arguments = getArguments();
        // Requires arguments holding an ExpertDetail under "user"; without them these lines throw.
        ExpertDetail user = (ExpertDetail) arguments.getSerializable("user");
        int userid = user.getUsers().getUserid();
        CyneZoApi.getOtRequest(userid, max_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Only paging calls clear the flag, matching the one place where scroll handling
                // sets it.
                if (!TextUtils.isEmpty(max_id)) {
                    loadingMore = false;
                }
                Type type = new TypeToken<List<ClassRoomItemDataBean>>() {
                }.getType();
                List<ClassRoomItemDataBean> requestBean = AppContext.createGson().fromJson(responseString, type);
                // An empty max_id means a first load, so the list is rebuilt; otherwise the new
                // page is appended after the existing rows.
                if (TextUtils.isEmpty(max_id)) {
                    requestBeen.clear();
                    requestBeen.addAll(requestBean);
                } else {
                    requestBeen.addAll(requestBean);
                }
                // The empty view appears only when nothing at all is loaded, not when a later page
                // comes back empty.
                if (requestBeen.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else {
                    noneMsg.setVisibility(View.GONE);
                }
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Clearing the flag on failure lets the next scroll retry the same page.
                if (!TextUtils.isEmpty(max_id)) {
                    loadingMore = false;
                }
            }
        });
    }

    /**
     * Backed directly by requestBeen; getItem and getItemId are not used for lookups, since the
     * click listener reads the list itself.
     */
    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return requestBeen.size();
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
                // A recycled row is reused and only its title text is replaced.
                convertView = View.inflate(activity, R.layout.ans_item, null);
            }
            TextView ans_title = (TextView) convertView.findViewById(R.id.ans_title);
            ans_title.setText(requestBeen.get(position).getAskDesc());
            return convertView;
        }
    }
}
