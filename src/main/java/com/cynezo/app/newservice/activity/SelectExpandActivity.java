/*
 * Lets the user pick members from server-supplied groups in an expandable list and returns the
 * user ids of those picked. getData fetches a GroupListsBean whose title list and list-of-lists
 * are index-aligned, one title per group of members, and builds the adapter from them. The check
 * flag on each ListBean is the only selection state: the adapter's group and child checkboxes
 * write it, the group rows count it, and getCheckbox reads it when the confirm button is pressed.
 * Ids passed in the intent's "checkbox" extra start checked, and the confirmed list goes back
 * under the same extra.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class SelectExpandActivity extends BaseActivity {

    private ExpandableListView listView;
    private List<String> title;
    /**
     * Members per group, index-aligned with title, so list.get(g) holds the rows shown under
     * title.get(g). It stays null until a response is parsed, which getCheckbox treats as no
     * selection.
     */
    private List<List<GroupListsBean.ListBean>> list;
    private Button Btn, Close;
    private GroupListsBean GroupBean;
    /**
     * Passed as the result code to setResult when the confirm button returns the selected ids.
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
        // Returning true consumes the click so the default handler does not toggle the group a
        // second time; expanding here passes false, so expansion is not animated.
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
                // Nothing records taps separately, so the id list is rebuilt from the ListBean
                // check flags at confirm time.
                ArrayList<String> checkbox = getCheckbox();
                if (checkbox == null || checkbox.size() == 0) {
                    ShowToast("请邀请成员");
                } else {
                    // Reuses the launching intent, so its other extras go back with the result,
                    // and the new id list replaces any earlier one under the same "checkbox" key.
                    Intent intent = getIntent();
                    intent.putStringArrayListExtra("checkbox", checkbox);
                    setResult(PERSONNERL, intent);
                    finish();
                }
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


    /**
     * Reads the request parameters from the launching intent and starts the request. The list
     * shows nothing until onSuccess builds the adapter.
     */
    private void getData() {
        final String cmy_id = getIntent().getStringExtra("cmy_id");
        String project = getIntent().getStringExtra("project");
        String contract_id = getIntent().getStringExtra("contract_id");
        String adviser = getIntent().getStringExtra("adviser");

        final TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {

                    Type type = new TypeToken<GroupListsBean>() {
                    }.getType();

                    // A malformed body throws here and is handled by the catch below; a null
                    // result leaves the current list untouched.
                    GroupBean = AppContext.createGson().fromJson(s, type);
                    if (GroupBean != null) {
                        title = GroupBean.getTitle();
                        list = GroupBean.getList();
                        // A new adapter is built on each successful response and given the ids
                        // from the intent's checkbox extra, so members chosen on an earlier visit
                        // start checked.
                        adapter = new MyExpandableListViewAdapter(SelectExpandActivity.this, title, list, getIntent().getStringArrayListExtra("checkbox"));
                        listView.setAdapter(adapter);
                        // Groups are expanded here, after setAdapter, because until an adapter is
                        // set the list has no groups to expand.
                        for (int g = 0; g < adapter.getGroupCount(); g++) {
                            listView.expandGroup(g);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(SelectExpandActivity.this, "没有更多了");
                    e.printStackTrace();
                    // Passes parse errors on to the same failure callback that network errors
                    // reach.
                    onFailure(i, headers, s, e);
                }
            }
        };
        // A project value of exactly "1" selects the project request, which also sends "0" as an
        // extra argument. Any other value, including a missing extra, uses the plain request.
        if (!TextUtils.isEmpty(project) && project.equals("1")) {
            CyneZoNet.getInviteSchollPro(cmy_id, contract_id, "", "0", handler);
        } else {
            CyneZoNet.getInviteScholl(cmy_id, contract_id, "", handler);
        }
    }

    /**
     * Walks the groups in order and collects the user id of every checked member. It returns an
     * empty list, never null, when nothing has loaded. Example: groups [[a checked, b], [c
     * checked]] give [a, c].
     */
    public ArrayList<String> getCheckbox() {
        ArrayList<String> checkbox = new ArrayList<>();
        if (list == null) {
            return checkbox;
        }
        for (int i = 0; i < list.size(); i++) {
            List<GroupListsBean.ListBean> listBeens = list.get(i);
            for (int j = 0; j < listBeens.size(); j++) {
                if (listBeens.get(j).isCheck()) {
                    checkbox.add(listBeens.get(j).getUserid());
                }
            }
        }
        return checkbox;
    }

    MyExpandableListViewAdapter adapter;

    @Override
    public void initData() {

    }

    public interface OnItemClickListener {
        public void onDiscussClick();
    }


    /**
     * Holds the same list objects as the activity, so the check flags it sets are the ones
     * getCheckbox reads.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private ArrayList<String> checks = new ArrayList<>();
        private Context context;
        private List<String> title;
        private List<List<GroupListsBean.ListBean>> list;

        public MyExpandableListViewAdapter(Context context, List<String> title, List<List<GroupListsBean.ListBean>> list, ArrayList<String> checks) {
            this.context = context;
            this.title = title;
            this.list = list;
            this.checks = checks;
            // Marks the preselected members before any row is drawn, matching by user id, so group
            // counts and group checkboxes are right on the first draw.
            if (checks != null && list != null) {
                for (List<GroupListsBean.ListBean> group : list) {
                    for (GroupListsBean.ListBean bean : group) {
                        if (checks.contains(bean.getUserid())) {
                            bean.setCheck(true);
                        }
                    }
                }
            }
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return list.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getGroupCount() {
            if (title == null) {
                Toast.makeText(SelectExpandActivity.this, "未查找到", Toast.LENGTH_SHORT).show();
                return 0;
            }
            return title.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // Reports no children while list is null. Otherwise list must have an entry for every
            // title index.
            return list != null ? list.get(groupPosition).size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return title.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int parentPos, boolean isExpanded, View convertView, ViewGroup parent) {
            // The holder cached in the tag is reused for recycled rows. Every field is then
            // rebound from the data, because a recycled row may have shown another group.
            GroupViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.group_item_expand, null);
                holder = new GroupViewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.name);
                holder.num = (TextView) convertView.findViewById(R.id.num);
                holder.count = (TextView) convertView.findViewById(R.id.count);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            if (isExpanded) {
                holder.img.setImageResource(R.drawable.packup_gary);
            } else {
                holder.img.setImageResource(R.drawable.unfold_gary);
            }
            holder.tv_name.setText(title.get(parentPos));
            List<GroupListsBean.ListBean> childs = list.get(parentPos);
            // Counts the checked children to fill the selected/total label. Example: 2 of 5
            // checked shows num "2" in blue and count "/5)"; 0 checked shows num "0" in the other
            // color.
            int selectCount = 0;
            for (int i = 0; i < childs.size(); i++) {
                if (childs.get(i).isCheck()) {
                    selectCount = selectCount + 1;
                }
            }
            if (selectCount != 0) {
                holder.num.setTextColor(getResources().getColor(R.color.common_blue));
            } else {
                holder.num.setTextColor(getResources().getColor(R.color.ampm_text_color));
            }
            holder.num.setText(selectCount + "");
            holder.count.setText("/" + list.get(parentPos).size() + ")");
            // The listener is cleared before setChecked so that syncing the box to the data does
            // not fire the toggle-all handler. Otherwise that handler would overwrite the children
            // of this group, or of the group a recycled row last showed.
            holder.check.setOnCheckedChangeListener(null);
            // The box is checked only when every child is checked. An empty group never shows
            // checked, so 0 of 0 does not count as all.
            holder.check.setChecked(childs.size() != 0 && selectCount == childs.size());
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Sets or clears every child of this group, then redraws so the child boxes
                    // and the group count follow.
                    List<GroupListsBean.ListBean> listBeens = list.get(parentPos);
                    if (isChecked) {
                        for (GroupListsBean.ListBean data : listBeens) {
                            data.setCheck(true);
                        }
                    } else {
                        for (GroupListsBean.ListBean data : listBeens) {
                            data.setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        // Preselected ids are applied only until the user first toggles an item
        int isOne = 0;

        /**
         * Binds one member row from its ListBean and wires a tap on the row to toggle that member.
         */
        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            GroupItemHolder itemHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_item_group, null);
                itemHolder = new GroupItemHolder();
                itemHolder.linerItem = (LinearLayout) convertView.findViewById(R.id.liner_item);
                itemHolder.name = (TextView) convertView.findViewById(R.id.name);
                itemHolder.check = (CheckBox) convertView.findViewById(R.id.check);
                itemHolder.img = (ImageView) convertView.findViewById(R.id.img);
                itemHolder.zw = (TextView) convertView.findViewById(R.id.zw);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (GroupItemHolder) convertView.getTag();
            }
            final GroupListsBean.ListBean listBean = list.get(groupPosition).get(childPosition);
            String title_one = title.get(groupPosition);
            itemHolder.name.setText(listBean.getNickname());
            final String identity = listBean.getIdentity();
            // The cmy_id extra picks what the second text line shows. For "48" it is always the
            // position; otherwise it depends on the group title: position for one title, two
            // fields joined for another, and blank for the rest.
            String cmy_id = getIntent().getStringExtra("cmy_id");
            if (cmy_id.equals("48")) {
                itemHolder.zw.setText(listBean.getPosition());
            } else {
                if (title_one.equals("学校教师")) {
                    itemHolder.zw.setText(listBean.getPosition());
                } else if (title_one.equals("顾问")) {
                    itemHolder.zw.setText(listBean.getGs() + listBean.getZy());
                } else {
                    itemHolder.zw.setText("");
                }
            }
            ImageLoaderUtil.SetImaForNetCril(listBean.getAvatar(), itemHolder.img);
            // Clearing first makes sure a recycled row drops the previous member's state before
            // this bean's flag is applied.
            itemHolder.check.setChecked(false);
            itemHolder.check.setChecked(listBean.isCheck());
            // While isOne is still 0, the passed-in ids are applied again on every bind. After the
            // first tap they no longer are, so a preselected member the user unchecks is not
            // checked again on the next redraw.
            if (checks != null && checks.size() != 0) {
                if (isOne == 0) {
                    for (int i = 0; i < checks.size(); i++) {
                        if (checks.get(i).equals(listBean.getUserid())) {
                            itemHolder.check.setChecked(true);
                            listBean.setCheck(true);
                        }
                    }
                }
            }
            itemHolder.linerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the box inside the tapped row and the bean's flag together. The redraw
                    // then recomputes the group's count and its all-checked box.
                    CheckBox checkBox = (CheckBox) v.findViewById(R.id.check);
                    checkBox.setChecked(!checkBox.isChecked());
                    listBean.setCheck(!listBean.isCheck());
                    isOne = isOne + 1;
                    adapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Caches a group row's views in its tag so recycled rows skip the findViewById lookups.
     */
    class GroupViewHolder {
        TextView tv_name;
        TextView num, count;
        ImageView img;
        CheckBox check;
    }

    class GroupItemHolder {
        LinearLayout linerItem;
        TextView name, zw;
        CheckBox check;
        ImageView img;
    }
}
