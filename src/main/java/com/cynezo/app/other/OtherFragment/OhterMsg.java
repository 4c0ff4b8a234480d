/*
 * Shows the article list for the user passed in the "user" argument. onCreateView starts one
 * request through CyneZoApi.getNewsListJson_other; on success the fastjson result replaces
 * otherExpert, the empty view is toggled, the adapter is attached and the click listener set.
 * Tapping a row opens NewsBrowserActivity with that article's url, id and title. There is no
 * paging: the list is loaded once per created view.
 */
package com.cynezo.app.other.OtherFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.ExpertDetail;
import com.cynezo.app.other.bean.OtherExpert;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家主页文章列表，点击打开文章浏览页
 */
public class OhterMsg extends Fragment {
    private ListView msg_lv;
    private MyAdapter myAdapter;
    private LinearLayout noneMsg;
    /**
     * Read by the adapter on every call and replaced wholesale on each successful reply.
     */
    List<OtherExpert> otherExpert = new ArrayList<>();
    private Activity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View other = inflater.inflate(R.layout.other_msg, null);
        activity = getActivity();
        noneMsg = (LinearLayout) other.findViewById(R.id.none_msg);
        // initData only issues the request; msg_lv and myAdapter are assigned next and are used
        // only inside the reply callback.
        initData();
        msg_lv = (ListView) other.findViewById(R.id.msg_lv);
        myAdapter = new MyAdapter();
        return other;
    }

    private void initData() {
        Bundle arguments = getArguments();
        ExpertDetail user = (ExpertDetail) arguments.getSerializable("user");
        int userid = user.getUsers().getUserid();

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                // The field is replaced, not refilled; because the adapter reads otherExpert on
                // every call, it sees the new list.
                otherExpert = JSON.parseArray(responseString, OtherExpert.class);
                if (otherExpert.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else {
                    noneMsg.setVisibility(View.GONE);
                }
                // The list has no adapter until the first successful reply, so it stays blank
                // before then.
                msg_lv.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();

                // Rows become clickable only after data arrives; the position indexes otherExpert
                // directly.
                msg_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        OtherExpert other = otherExpert.get(position);
                        Intent intent = new Intent(activity, NewsBrowserActivity.class);
                        intent.putExtra("url", other.getUrl());
                        intent.putExtra("id", other.getId());
                        intent.putExtra("title", other.getTitle());
                        // Both flags are passed as true for every article.
                        intent.putExtra("is_like", true);
                        intent.putExtra("is_mark", true);
                        startActivity(intent);
                    }
                });

            }

            // A failed request changes nothing, leaving the list blank and the empty view as the
            // layout set it.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        };
        // The numeric user id is sent as a string.
        CyneZoApi.getNewsListJson_other(userid + "", handler);
    }


    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return otherExpert.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions outside the list give null instead of throwing.
            if (position >= 0 && position < otherExpert.size()) {
                return otherExpert.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.msg_item, null);
            }
            String description = otherExpert.get(position).getDescription();
            String inputtime = otherExpert.get(position).getInputtime();
            String title = otherExpert.get(position).getTitle();
            TextView other_title = (TextView) convertView.findViewById(R.id.other_title);
            TextView other_content = (TextView) convertView.findViewById(R.id.other_content);
            TextView other_time = (TextView) convertView.findViewById(R.id.other_time);
            other_title.setText(title);
            other_content.setText(description);
            // The raw inputtime passes through StringUtils.convertTime before display; title and
            // description are shown as stored.
            other_time.setText(StringUtils.convertTime(inputtime));
            return convertView;
        }
    }
}
