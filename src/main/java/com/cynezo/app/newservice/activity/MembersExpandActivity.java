/*
 * Loads the member list for the "cmyid" extra and shows it as titled groups in an expandable list.
 * Each group header shows how many of its members are checked out of the total. initView wires the
 * views and the two buttons, then calls getData, whose success handler parses the response into
 * the title and list fields, builds the adapter over them and expands every group. The finish
 * button returns the userids of checked members under "checkbox" with result code PERSONNERL. The
 * close button finishes with no result set.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.group.GroupListsBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MembersExpandActivity extends BaseActivity {

    private ExpandableListView listView;
    private MyExpandableListViewAdapter adapter;
    private Button Btn, Close;
    private GroupListsBean GroupBean;
    private List<String> title;
    private List<List<GroupListsBean.ListBean>> list;
    /**
     * Result code the finish button passes to setResult; its value is 1.
     */
    private int PERSONNERL = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_view_select;
    }


    @Override
    public void initView() {
        listView = (ExpandableListView) findViewById(R.id.expandableListView);
        for (int i = 0; i < listView.getCount(); i++) {
            listView.expandGroup(i);
        }
        Btn = (Button) findViewById(R.id.btn_over);
        Close = (Button) findViewById(R.id.btn_back_close);
        // Toggles the clicked group itself, expanding without animation. It returns true so the
        // default handling does not toggle it again.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition, false);
                }
                return true;

            }
        });
        Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result goes on the intent that started this activity, so the caller gets its
                // own extras back along with "checkbox", the key InviteListActivity reads from its
                // starting intent.
                Intent intent = getIntent();
                intent.putStringArrayListExtra("checkbox", getCheckbox());
                setResult(PERSONNERL, intent);
                finish();
            }
        });
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }


    private void getData() {
        // Reads "cmyid", spelled without the underscore that InviteListActivity uses for "cmy_id".
        String cmyid              = getIntent().getStringExtra("cmyid");
        TextHttpResponseHandler requestHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                   Type type = new TypeToken<GroupListsBean>() {
                   }.getType();
                    // A body Gson cannot parse throws into the catch below. A null result leaves
                    // the screen unchanged.
                    GroupBean  = AppContext.createGson().fromJson(responseString,type);
                    if (GroupBean != null) {
                        title   = GroupBean.getTitle();
                        list    = GroupBean.getList();
                        // The adapter shares the title and list objects with these fields, so
                        // getCheckbox reads the same members the rows show.
                        adapter = new MyExpandableListViewAdapter(MembersExpandActivity.this, title, list);
                        listView.setAdapter(adapter);
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            listView.expandGroup(i);
                        }
                    }

                } catch (Exception e) {
                    // Any exception shows this toast and calls onFailure, which does nothing here,
                    // so the toast is the only sign.
                    ToastUtils.showToast(MembersExpandActivity.this,"没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode,headers,responseString,e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        CyneZoNet.getSchoolMemberList(cmyid, requestHandler);
    }


    @Override
    public void initData() {
    }

    /**
     * Views of a group header row, looked up once per inflated row and kept as its tag.
     */
    class GroupViewHolder {
        TextView tv_name, num, count;
        ImageView img;
    }

    /**
     * Views of a member row, looked up by id once per inflated row and kept as its tag.
     */
    class GroupItemHolder {
        TextView name;
        TextView zw;
        ImageView img;
        LinearLayout linerItem;
    }


    /**
     * 嵌套类adapter
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<String> title;
        private List<List<GroupListsBean.ListBean>> list;
        private int isOne = 0;

        public MyExpandableListViewAdapter(Context context, List<String> title, List<List<GroupListsBean.ListBean>> list) {
            this.context = context;
            this.title = title;
            this.list = list;
        }


        @Override
        public int getGroupCount() {
            // While title is null the count is 0, and the toast repeats on every count query.
            if (title == null) {
                Toast.makeText(MembersExpandActivity.this, "未查找到", Toast.LENGTH_SHORT).show();
                return 0;
            }
            return title.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // A null list yields no children. Otherwise each group index needs a matching entry in
            // list.
            return list != null ? list.get(groupPosition).size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return title.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {

            return list.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids repeat across groups; hasStableIds returning false keeps the list from
            // relying on them.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder view = null;
            // A new row is inflated and tagged with a fresh holder; a reused row takes its holder
            // from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.group_item_member, null);
                view = new GroupViewHolder();
                view.tv_name = (TextView) convertView.findViewById(R.id.name);
                view.num = (TextView) convertView.findViewById(R.id.num);
                view.count = (TextView) convertView.findViewById(R.id.count);
                view.img = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(view);
            } else {
                view = (GroupViewHolder) convertView.getTag();
            }
            // Set on every call so a reused header shows its group's current expanded state.
            if (isExpanded) {
                view.img.setImageResource(R.drawable.packup_gary);
            } else {
                view.img.setImageResource(R.drawable.unfold_gary);

            }
            view.tv_name.setText(title.get(groupPosition));
            List<GroupListsBean.ListBean> person1 = list.get(groupPosition);

            // Counts this group's checked members to color and fill the header.
            int checkNum = 0;
            for (int j = 0; j < person1.size(); j++) {
                if(person1.get(j).isCheck()){
                    checkNum ++;
                }
            }
            if (checkNum != 0){
                view.num.setTextColor(getResources().getColor(R.color.common_blue));
            }else {
                view.num.setTextColor(getResources().getColor(R.color.ampm_text_color));
            }
            // With 2 of 5 members checked, num reads "2" in blue and count reads "/5)". With none
            // checked, num reads "0" in the other color.
            view.num.setText(checkNum + "");
            view.count.setText("/" + list.get(groupPosition).size() + ")");


            return convertView;
        }


        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            GroupItemHolder view = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_service_member, null);
                view = new GroupItemHolder();
                view.linerItem = (LinearLayout) convertView.findViewById(R.id.liner_item);
                view.name = (TextView) convertView.findViewById(R.id.name);
                view.img = (ImageView) convertView.findViewById(R.id.img);
                view.zw = (TextView) convertView.findViewById(R.id.zw);
                convertView.setTag(view);
            } else {
                view = (GroupItemHolder) convertView.getTag();

            }
            // Each member row shows the nickname, the two joined text fields and the avatar loaded
            // through ImageLoaderUtil.
            final GroupListsBean.ListBean person = list.get(groupPosition).get(childPosition);
            view.name.setText(person.getNickname());
            // getGs() and getZy() are joined with no separator, the same way for every group.
            view.zw.setText(person.getGs()+person.getZy());
            ImageLoaderUtil.SetImaForNetCril(person.getAvatar(),view.img);
            view.linerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }


        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    public interface OnItemClickListener {
        void onDiscussClick();
    }

    /**
     * A null list gives an empty result, so pressing the finish button before a load returns an
     * empty "checkbox" list. Otherwise it holds the checked userids in group order, with a userid
     * listed once per group it appears in.
     */
    public ArrayList<String> getCheckbox(){
        ArrayList<String> checkbox = new ArrayList<>();
        if (list == null) {
            return checkbox;
        }
        for (int i = 0; i<list.size();i++){
            List<GroupListsBean.ListBean> groupMembers = list.get(i);
            for (int j = 0 ; j<groupMembers.size();j++){
                if (groupMembers.get(j).isCheck()){
                    checkbox.add(groupMembers.get(j).getUserid());
                }
            }
        }
        return checkbox;
    }
}
