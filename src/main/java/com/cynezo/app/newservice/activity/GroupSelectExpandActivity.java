/*
 * Lets the user pick members, grouped under headings, and hands their user ids back to the caller.
 * getData requests the groups from one of two CyneZoNet endpoints, chosen by the "project" extra,
 * and parses the reply into GroupListsBean. It then gives the titles and member lists to the
 * adapter, which marks members whose ids are in the incoming "checkbox" extra. The adapter and
 * getCheckbox share the same member list, so each ListBean's check flag is the single record of
 * selection. Tapping a row flips one flag, and the group checkbox sets or clears every flag in its
 * group. The confirm button collects the checked ids and returns them with result code 1.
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

public class GroupSelectExpandActivity extends BaseActivity {

    private GroupListsBean GroupBean;
    private ExpandableListView listView;
    private MyExpandableListViewAdapter adapter;
    /**
     * Group headings, index-aligned with list: title.get(i) heads the members in list.get(i).
     */
    private List<String> title;
    private List<List<GroupListsBean.ListBean>> list;
    /**
     * Result code passed to setResult when the selection is confirmed.
     */
    private int PERSONNERL = 1;
    private Button Close;
    private Button Btn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_view_select;

    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        listView = (ExpandableListView) findViewById(R.id.expandableListView);
        for (int i = 0; i < listView.getCount(); i++) {
            listView.expandGroup(i);
        }
        Btn = (Button) findViewById(R.id.btn_over);
        Close = (Button) findViewById(R.id.btn_back_close);
        // Returning true stops the default handling, so each tap toggles the group exactly once
        // here, and expanding happens without animation.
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
                ArrayList<String> list = getCheckbox();
                // An empty selection keeps the screen open with a prompt instead of returning a
                // result.
                if (list == null || list.size() == 0) {
                    ShowToast("请邀请成员");
                    return;
                }
                // The launching intent is sent back, so its extras return to the caller alongside
                // the new "checkbox" list.
                Intent intent = getIntent();
                intent.putStringArrayListExtra("checkbox", list);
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
        // All request parameters come from the launching intent's extras.
        String cmy_id = getIntent().getStringExtra("cmy_id");
        String project = getIntent().getStringExtra("project");
        String contract_id= getIntent().getStringExtra("contract_id");
        String adviser = getIntent().getStringExtra("adviser");
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<GroupListsBean>() {
                    }.getType();
                     GroupBean = AppContext.createGson().fromJson(s, type);
                    if (GroupBean != null) {
                        title = GroupBean.getTitle();
                        list = GroupBean.getList();
                        // The adapter receives this same list object, so the flags it sets on
                        // ListBean items are the ones getCheckbox later reads.
                        adapter = new MyExpandableListViewAdapter(GroupSelectExpandActivity.this, title, list, getIntent().getStringArrayListExtra("checkbox"));
                        listView.setAdapter(adapter);
                        // Every group is expanded once the adapter exists, so members show without
                        // a tap.
                        for (int g = 0; g < adapter.getGroupCount(); g++) {
                            listView.expandGroup(g);
                        }
                    }

                } catch (Exception e) {
                    // When the reply fails to parse, GroupBean and the adapter are not replaced
                    // and a toast is shown.
                    ToastUtils.showToast(GroupSelectExpandActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        };
        //开课的参数是 公司id 合同id 二级分类 三级分类
        if (!TextUtils.isEmpty(project) && project.equals("1")) {
            // When project is "1" the project endpoint is used with "0" as the last parameter; any
            // other or missing value uses the adviser extra instead. The isEmpty check keeps a
            // missing extra from reaching equals.
            CyneZoNet.getInviteSchollPro(cmy_id, contract_id, "", "0", handler);
        } else {
            // 二级的参数是 公司id 合同id 二级分类 三级分类
            CyneZoNet.getInviteScholl(cmy_id, contract_id, "", adviser, handler);
        }
    }

    /**
     * Walks every group and member in order and collects the user id of each checked one. For
     * example, groups [[A checked, B], [C checked]] give [A, C]. Before the data arrives list is
     * null and the result is empty. A user id checked in two groups appears twice.
     */
    public ArrayList<String> getCheckbox() {

        ArrayList<String> checkBoxList = new ArrayList<String>();
        if (list == null) {
            return checkBoxList;
        }
        for (int i = 0; i < list.size(); i++) {
            List<GroupListsBean.ListBean> childList = list.get(i);

            for (int j = 0; j < childList.size(); j++) //遍历每一个分类的成员
            {
                if (childList.get(j).isCheck())//判断是否被选中
                {
                    checkBoxList.add(childList.get(j).getUserid());//集合加入被选中的成员id
                }
            }
        }

        return checkBoxList;
    }

    public interface OnItemClickListener {
        void onDiscussClick();
    }


    /**
     * 适配器
     **/
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<String> title;
        private List<List<GroupListsBean.ListBean>> list;
        /**
         * Replaced by the constructor argument, which is null when the caller passed no "checkbox"
         * extra.
         */
        private ArrayList<String> checks = new ArrayList<String>();

        public MyExpandableListViewAdapter(Context context, List<String> title, List<List<GroupListsBean.ListBean>> list, ArrayList<String> checks) {
            this.context = context;
            this.title = title;
            this.list = list;
            this.checks = checks;
            // Preselects every member whose user id appears in checks, before any row is drawn.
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

        /**
         * Counts taps on member rows. While it is 0, getChildView also re-marks ids from checks;
         * after the first tap that pass stops, so a preselected member unchecked by tapping stays
         * unchecked.
         */
        private int isOne=0;

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Holder pattern: a new row inflates its views and caches them in the tag, and a
            // recycled row reuses them.
            GroupItemHolder itemHolder = null;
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
            final GroupListsBean.ListBean childData = list.get(groupPosition).get(childPosition);

            String titlename = title.get(groupPosition);
            itemHolder.name.setText(childData.getNickname());
            String identity = childData.getIdentity();
            // position holds the cmy_id extra. When it is "48" every row shows getPosition().
            // Otherwise the group heading picks the subtitle: the position for one heading, gs
            // followed by zy for another, and blank for the rest.
            String position = getIntent().getStringExtra("cmy_id");
            if (position.equals("48")) {
                itemHolder.zw.setText(childData.getPosition());
            } else if (titlename.equals("学校教师")) {
                itemHolder.zw.setText(childData.getPosition());
            } else if (titlename.equals("顾问")) {
                String zy = childData.getZy();
                String gs = childData.getGs();

                itemHolder.zw.setText(gs+zy);
            } else {
                itemHolder.zw.setText("");
            }
            String avatar = childData.getAvatar();
            ImageLoaderUtil.SetImaForNetCril(avatar, itemHolder.img);
            // A recycled row may carry another member's state, so the box is cleared and then set
            // from this bean's flag.
            itemHolder.check.setChecked(false);
            itemHolder.check.setChecked(childData.isCheck());
            if (checks != null && checks.size() != 0&&isOne==0) {
                for (int i = 0; i < checks.size(); i++) {
                    if (checks.get(i).equals(childData.getUserid())) {
                        itemHolder.check.setChecked(true);
                        childData.setCheck(true);
                    }
                }
            }
            // A row tap flips both the box and the bean flag, bumps isOne, and refreshes the whole
            // list so the group header count and checkbox follow.
            itemHolder.linerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox check = (CheckBox) v.findViewById(R.id.check);
                    check.setChecked(!check.isChecked());
                    childData.setCheck(!childData.isCheck());
                    isOne+=1;
                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;

        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (list != null) {
                return list.get(groupPosition).size();
            } else
                return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return title.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            // Before data arrives title is null, so the list is empty and a not-found toast is
            // shown on every call.
            if (title == null) {
                Toast.makeText(GroupSelectExpandActivity.this, "未查找到", Toast.LENGTH_SHORT).show();
                return 0;
            }
            return title.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            GroupViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.group_item_expand_group, null);
                viewHolder = new GroupViewHolder();
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.num = (TextView) convertView.findViewById(R.id.num);
                viewHolder.count = (TextView) convertView.findViewById(R.id.count);
                viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
                viewHolder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupViewHolder) convertView.getTag();
            }
            if (isExpanded) {
                viewHolder.img.setImageResource(R.drawable.packup_gary);

            } else {
                viewHolder.img.setImageResource(R.drawable.unfold_gary);
            }
            viewHolder.tv_name.setText(title.get(groupPosition));
            List<GroupListsBean.ListBean> childList = list.get(groupPosition);
            // Counts checked members for the header. For example, 2 of 5 checked shows "2" in blue
            // and "/5)" with the group box unchecked. 5 of 5 checks the box, and 0 shows the count
            // in grey.
            int tv_num = 0;
            for (int i = 0; i < childList.size(); i++) {
                GroupListsBean.ListBean listBean = childList.get(i);
                if (listBean.isCheck()) {
                    tv_num += 1;
                }
            }
            if (tv_num != 0) {
                viewHolder.num.setTextColor(getResources().getColor(R.color.common_blue));
            } else {
                viewHolder.num.setTextColor(getResources().getColor(R.color.ampm_text_color));
            }
            viewHolder.num.setText(tv_num + "");
            viewHolder.count.setText("/" + list.get(groupPosition).size() + ")");
            // The old listener is removed first so the setChecked call below does not fire it.
            // Otherwise, redrawing a header with 4 of 5 checked would clear all five.
            viewHolder.check.setOnCheckedChangeListener(null);
            // The group box is checked only when the group is non-empty and every member in it is
            // checked.
            viewHolder.check.setChecked(tv_num != 0 && tv_num == childList.size());
            //添加监听事件
            viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    List<GroupListsBean.ListBean> childList = list.get(groupPosition);

                    if (isChecked) {     //点击分类时,该分类下的所有子项全部被选中
                        for (GroupListsBean.ListBean bean : childList) {
                            bean.setCheck(true);
                        }
                    } else  //点击某一分类时,该分类下的所有子项全部被取消选中
                    {
                        for (GroupListsBean.ListBean bean : childList) {
                            bean.setCheck(false);
                        }
                    }

                    notifyDataSetChanged();   //进行通知时更新数据源,刷新子视图显示

                }
            });

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, which change whenever the data is replaced, so they are not
            // reported as stable.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    //　分类定义
    class GroupViewHolder {
        ImageView img;
        TextView tv_name;
        TextView num;
        TextView count;
        CheckBox check;
    }

    //　成员定义
    class GroupItemHolder {
        LinearLayout linerItem;
        TextView name;
        CheckBox check;
        ImageView img;
        TextView zw;
    }

}
