/*
 * Shows people in an expandable list grouped under titles, lets the user tick people, and returns
 * the ticked user ids to the caller. initView wires the buttons and group toggling, then getData
 * requests the groups over HTTP. On success the parsed titles and member lists go into
 * MyExpandableListViewAdapter, seeded with the id list from the "checkbox" extra. The adapter
 * keeps that id list and each member's check flag in step as rows are tapped. The finish button
 * sends the list back as the "id" extra with result code 1.
 */
package com.cynezo.app.myschool.group;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.bean.group.GroupListsBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity {
    private ExpandableListView listView;
    private List<String> title;
    /**
     * Parallel to title: entry i holds the members shown under header i, so it must have at least
     * as many entries as title.
     */
    private List<List<GroupListsBean.ListBean>> list;
    private Button Btn;
    private Button Close;
    /**
     * Result code passed to setResult when the finish button returns the selection.
     */
    private int PERSONNERL = 1;
    private GroupListsBean GroupBean;
    /**
     * Stays null until a response parses, so the finish button does nothing before then.
     */
    private MyExpandableListViewAdapter adapter;

    @Override
    public void initView() {
        listView = (ExpandableListView) findViewById(R.id.expandableListView);

        for (int i = 0; i < listView.getCount(); i++) {
            listView.expandGroup(i);
        }
        Btn = (Button) findViewById(R.id.btn_over);
        Close = (Button) findViewById(R.id.btn_back_close);
        // Handles group taps itself so expanding and collapsing follow the current state of each
        // group.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    // The false argument expands the group without animation.
                    parent.expandGroup(groupPosition, false);
                }
                // Returning true consumes the tap so the list's default handling does not toggle
                // the group a second time.
                return true;
            }
        });
        Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent is reused as the result, so it still carries its original
                // extras, such as "checkbox", alongside the new "id" list.
                Intent intent = getIntent();
                if (adapter == null) {
                    return;
                }
                intent.putStringArrayListExtra("id", adapter.getCheckbox());

                GroupListActivity.this.setResult(PERSONNERL, intent);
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
        // Sends the class id saved in SpUtils (empty string if none), plus the two ids from Utils.
        // The handler below fills title, list and the adapter on the main callback.
        CyneZoApi.GroupList(SpUtils.getString(this, SpUtils.CLASSID, ""), Utils.getCmyid(GroupListActivity.this), Utils.getContractid(GroupListActivity.this), new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<GroupListsBean>() {
                    }.getType();
                    // Any parse error, or an exception from building the adapter, lands in the
                    // catch below.
                    GroupBean = (GroupListsBean) AppContext.createGson().fromJson(responseString, type);

                    if (GroupBean != null) {
                        title = GroupBean.getTitle();
                        list = GroupBean.getList();
                        // The ids passed in as "checkbox" become the adapter's starting selection,
                        // so people chosen earlier show ticked again.
                        adapter = new MyExpandableListViewAdapter(GroupListActivity.this, title, list, getIntent().getStringArrayListExtra("checkbox"));
                        listView.setAdapter(adapter);
                        // Expands every group after the adapter is set, so all members are visible
                        // at once.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            listView.expandGroup(i);
                        }
                        if (title == null) {
                            Toast.makeText(GroupListActivity.this, "未查找到班级", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(GroupListActivity.this, "没有更多了");
                    e.printStackTrace();
                    // Forwards the exception to onFailure, which currently takes no action, so
                    // only the toast reaches the user.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {


            }
        });
    }


    /**
     * Walks every group in order and collects the userid of each member whose check flag is set.
     * The flag is toggled by row taps and forced on for ids in the adapter's list.
     */
    public ArrayList<String> getCheckbox() {

        ArrayList<String> checks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            List<GroupListsBean.ListBean> childData = list.get(i);
            for (int j = 0; j < childData.size(); j++) {

                if (childData.get(j).isCheck()) {
                    checks.add(childData.get(j).getUserid());
                }

            }

        }

        return checks;

    }


    /**
     * Renders titles as group rows and members as child rows. It also keeps the checks list of
     * selected user ids, which row taps change and getCheckbox returns.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private List<String> title;
        private List<List<GroupListsBean.ListBean>> list;
        private int isOne = 0;
        private Context context;
        /**
         * The constructor replaces this empty list with the caller's list, so checks can be null
         * until the first tap or getCheckbox call.
         */
        private ArrayList<String> checks = new ArrayList<>();

        public MyExpandableListViewAdapter(Context pContext,
                                           List<String> pTitle,
                                           List<List<GroupListsBean.ListBean>> pList, ArrayList<String> checks) {
            context = pContext;
            title = pTitle;
            list = pList;
            this.checks = checks;

        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {

            return list.get(groupPosition).get(childPosition);
        }

        @Override
        public int getGroupCount() {
            // A null title means the response listed no class. There are zero groups, and a toast
            // is shown once when the response is handled.
            if (title == null) {
                return 0;
            } else {
                return title.size();
            }
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (null != list) {
                // A group index is assumed valid in list whenever list is non-null; a shorter list
                // would throw here.
                return list.get(groupPosition).size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            return title.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, matching hasStableIds returning false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            GroupViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.group_item, null);

                holder = new GroupViewHolder();

                holder.tv_name = (TextView) convertView
                        .findViewById(R.id.name);
                holder.num = (TextView) convertView.findViewById(R.id.num);
                holder.count = (TextView) convertView.findViewById(R.id.count);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(holder);


            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            // The arrow image flips with the group's expanded state each time the row is drawn.
            if (isExpanded) {
                holder.img.setImageResource(R.drawable.packup_gary);
            } else {
                holder.img.setImageResource(R.drawable.unfold_gary);
            }
            holder.tv_name.setText(title.get(groupPosition));

            // 这里可以更改改组下列表选的个数
            int count = 0;
            List<GroupListsBean.ListBean> childData = list.get(groupPosition);

            // Counts matches between selected ids and this group's members. For example, checks
            // [a, b] and members [a, c, d] give count 1. A duplicate id in either list is counted
            // each time it matches.
            if (checks != null && checks.size() != 0) {
                for (int j = 0; j < checks.size(); j++) {

                    for (int i = 0; i < childData.size(); i++) {

                        if (checks.get(j).equals(childData.get(i).getUserid())) {

                            count++;
                        }

                    }


                }
                Log.d("MyExpandableListViewAda", "checks:" + checks);

            }

            // Any selected member turns the number blue; zero uses the plain text colour.
            if (count != 0) {

                holder.num.setTextColor(getResources().getColor(R.color.common_blue));

            } else {
                holder.num.setTextColor(getResources().getColor(R.color.ampm_text_color));


            }
            holder.num.setText(count + "");

            // Total members in the group, drawn after the selected count, for example "/3)" beside
            // "1".
            holder.count.setText("/" + list.get(groupPosition).size() + ")");//总人数


            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            final GroupItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_item_group, null);

                holder = new GroupItemHolder();
                holder.linerItem = (LinearLayout) convertView.findViewById(R.id.liner_item);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.zw = (TextView) convertView.findViewById(R.id.zw);
                convertView.setTag(holder);

            } else {
                holder = (GroupItemHolder) convertView.getTag();


            }
            final GroupListsBean.ListBean childData = list.get(groupPosition).get(childPosition);

            holder.name.setText(childData.getNickname());
            holder.zw.setText(childData.getGs() + childData.getZy());
            ImageLoaderUtil.SetImaForNetCril(childData.getAvatar(), holder.img);
            // Rows are recycled, so the box is reset before the member's own flag is applied.
            holder.check.setChecked(false);
            holder.check.setChecked(childData.isCheck());
            // Ids in checks can only tick a member, and they also set its flag. Unticking
            // therefore relies on the tap handler removing the id from checks.
            if (checks != null && checks.size() != 0) {
                for (int i = 0; i < checks.size(); i++) {


                    if (checks.get(i).equals(childData.getUserid())) {

                        holder.check.setChecked(true);
                        childData.setCheck(true);

                    }
                }
            }

            holder.linerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // v is the row layout, so the CheckBox is found inside the tapped row rather
                    // than taken from the holder.
                    CheckBox checkBox = (CheckBox) v.findViewById(R.id.check);
                    checkBox.setChecked(checkBox.isChecked() ? false : true);

                    // The flag, the box and the checks list are all toggled together so they stay
                    // in agreement.
                    childData.setCheck(childData.isCheck() ? false : true);
                    if (checks != null) {
                        if (checks.contains(childData.getUserid())) {
                            checks.remove(childData.getUserid());
                        } else {
                            checks.add(childData.getUserid());
                        }
                    } else {
                        // A null list is created here, so the contains test is always false and
                        // the id is added.
                        checks = new ArrayList<String>();
                        if (checks.contains(childData.getUserid())) {
                            checks.remove(childData.getUserid());
                        } else {
                            checks.add(childData.getUserid());
                        }
                    }
                    isOne++;

                    // Redraws all rows so the group header count reflects the change.
                    adapter.notifyDataSetChanged();

                }
            });

            return convertView;
        }


        /**
         * Never returns null: a missing list is replaced by an empty one that the adapter then
         * keeps using.
         */
        public ArrayList<String> getCheckbox() {

            if (checks != null) {
                return checks;
            } else {
                checks = new ArrayList<String>();
                return checks;
            }

        }


        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {

            return true;
        }

    }




    /**
     * Caches a group row's views in the row's tag so recycled rows skip the lookups.
     */
    class GroupViewHolder {
        TextView tv_name, num, count;
        ImageView img;

    }

    /**
     * Caches a child row's views in the row's tag; linerItem is the tap target for toggling
     * selection.
     */
    class GroupItemHolder {
        TextView name, zw;
        CheckBox check;
        ImageView img;
        LinearLayout linerItem;
    }

    public interface OnItemClickListener {
        void onDiscussClick();
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain the expandableListView and both buttons found in initView.
        return R.layout.activity_list_view;
    }

    @Override
    public void initData() {

    }
}
