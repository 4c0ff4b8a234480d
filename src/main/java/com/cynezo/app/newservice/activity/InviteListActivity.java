/*
 * Shows people in titled groups in an expandable list loaded from the network, sends an invite
 * request per person, and offers a name search shown in a separate RecyclerView. initView wires
 * the views and listeners and then calls getData, which picks an endpoint from intent extras. On
 * success the parsed title and list fields feed a new adapter and every group is expanded. The
 * adapter holds those same list objects, so invite marks set from rows reach later redraws and the
 * people collected by search. list stays null until a load succeeds, and both search entry points
 * test it first.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.bean.group.GroupListsBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.adapter.SearchInviteAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InviteListActivity extends BaseActivity implements View.OnClickListener , TextWatcher {


    private ExpandableListView listView;
    private MyExpandableListViewAdapter adapter;
    private GroupListsBean GroupBean;
    private List<String> title;
    /**
     * list.get(i) holds the people shown under title.get(i); the adapter relies on the two lists
     * lining up index by index.
     */
    private List<List<GroupListsBean.ListBean>> list;
    private EditText input_search;
    private TextView txt_search;
    private ImageView delete_text,back;
    private RecyclerView rv_search;
    /**
     * Created once, then cleared and refilled on each search, so every search adapter receives
     * this same list object.
     */
    private List<GroupListsBean.ListBean> listSearch;
    private int PERSONNERL = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_view_invite;
    }


    @Override
    public void initView() {
        rv_search = (RecyclerView) findViewById(R.id.rv_search);
        listView = (ExpandableListView) findViewById(R.id.expandableListView);
        input_search = (EditText) findViewById(R.id.input_search);
        txt_search = (TextView) findViewById(R.id.txt_search);
        delete_text = (ImageView) findViewById(R.id.delete_text);
        back = (ImageView) findViewById(R.id.back);
        txt_search.setOnClickListener(this);
        delete_text.setOnClickListener(this);
        back.setOnClickListener(this);
        input_search.addTextChangedListener(this);
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        for (int i = 0; i < listView.getCount(); i++) {
            listView.expandGroup(i);
        }

        // Toggles the clicked group itself, expanding without animation. It returns true so the
        // list's own group-click handling does not toggle it a second time.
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
        // getData runs last, after every view its callback touches has been found.
        getData();
    }


    /**
     * Reads the four extras when called; the handler below runs later, when the response arrives.
     */
    private void getData() {
        String cmyid = getIntent().getStringExtra("cmy_id");
        String contract_id = getIntent().getStringExtra("contract_id");
        String questionId = getIntent().getStringExtra("questionId");
        String project = getIntent().getStringExtra("project");

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                    Type type = new TypeToken<GroupListsBean>() {
                    }.getType();
                    // A body Gson cannot parse throws here and goes to the catch below. A null
                    // result, as for an empty body, skips the update and leaves the list as it
                    // was.
                    GroupBean  = AppContext.createGson().fromJson(responseString,type);
                    if (GroupBean != null) {
                        title   = GroupBean.getTitle();
                        list    = GroupBean.getList();
                        // The adapter is built anew on each success. It holds the same title and
                        // list objects as these fields, along with the "checkbox" extra from the
                        // starting intent.
                        adapter = new MyExpandableListViewAdapter(InviteListActivity.this, title, list, getIntent().getStringArrayListExtra("checkbox"));
                        listView.setAdapter(adapter);
                        // Expanding must follow setAdapter, since the group count only exists once
                        // the adapter does.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            listView.expandGroup(i);
                        }
                    }

                } catch (Exception e) {
                    // Any exception while parsing or binding shows this toast and then calls
                    // onFailure by hand, so its failure toast follows as well.
                    ToastUtils.showToast(InviteListActivity.this,"没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode,headers,responseString,e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(InviteListActivity.this,"加载失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
        // The "project" extra picks the endpoint. "1", or any value Boolean.valueOf reads as true
        // such as "TRUE", calls getInviteSchollPro. Any other non-empty value such as "0", or a
        // missing or empty one, calls getInviteScholl. Both get the same three ids.
        if (!TextUtils.isEmpty(project)){
            if (project.equals("1")){
                CyneZoNet.getInviteSchollPro(cmyid,contract_id,questionId,handler);
            }else if (Boolean.valueOf(project)){
                CyneZoNet.getInviteSchollPro(cmyid,contract_id,questionId,handler);
            }else {
                CyneZoNet.getInviteScholl(cmyid,contract_id,questionId,handler);
            }
        }else {
            CyneZoNet.getInviteScholl(cmyid,contract_id,questionId,handler);
        }

    }


    @Override
    public void initData() {

    }

    /**
     * Caches the four views of a group header row; stored as the row's tag so reused rows skip the
     * lookups.
     */
    class GroupViewHolder {
        TextView tv_name, num, count;
        ImageView img;
    }

    /**
     * Child-row holder whose view fields ButterKnife fills in the constructor; stored as the row's
     * tag.
     */
    class GroupItemHolder {

        @Bind({R.id.user_icon})
        ImageView userIcon;
        @Bind({R.id.tv_name})
        TextView tvName;
        @Bind({R.id.tv_posi})
        TextView tvPosi;
        @Bind({R.id.inview_bt})
        Button inviewBt;
        @Bind({R.id.ll_user_infos})
        LinearLayout llUserInfos;

        /**
         * The person this holder last displayed. getChildView updates it on every bind, so an
         * invite response can tell whether a reused row still shows its person.
         */
        GroupListsBean.ListBean boundPerson;

        public GroupItemHolder(View view){
            ButterKnife.bind(this,view);
        }
    }


    /**
     * 嵌套类adapter
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<String> title;
        private List<List<GroupListsBean.ListBean>> list;
        private int isOne = 0;
        private ArrayList<String> checks = new ArrayList<>();

        /**
         * checks takes the passed list in place of its initial empty one, so it is null when the
         * intent carries no "checkbox" extra. The title and list references are kept as given.
         */
        public MyExpandableListViewAdapter(Context context, List<String> title, List<List<GroupListsBean.ListBean>> list, ArrayList<String> checkbox) {
            this.context = context;
            this.title = title;
            this.list = list;
            this.checks = checkbox;
        }


        @Override
        public int getGroupCount() {
            // While title is null the count is 0, and a toast is shown each time the list asks for
            // the count.
            if (title == null) {
                Toast.makeText(InviteListActivity.this, "未查找到", Toast.LENGTH_SHORT).show();
                return 0;
            }
            return title.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // A null list yields no children. Otherwise list must hold an entry for every group
            // index, or get throws.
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

        /**
         * Child ids repeat across groups, since the first child of every group is 0. hasStableIds
         * returning false keeps the list from relying on them.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder view = null;
            // A null convertView means a new row: inflate it and tag it with a fresh holder.
            // Otherwise reuse the holder from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.group_item_invite, null);
                view = new GroupViewHolder();
                view.tv_name = (TextView) convertView.findViewById(R.id.name);
                view.num = (TextView) convertView.findViewById(R.id.num);
                view.count = (TextView) convertView.findViewById(R.id.count);
                view.img = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(view);
            } else {
                view = (GroupViewHolder) convertView.getTag();
            }
            // The arrow icon is set on every call, so a reused header matches its group's current
            // expanded state.
            if (isExpanded) {
                view.img.setImageResource(R.drawable.packup_gary);
            } else {
                view.img.setImageResource(R.drawable.unfold_gary);

            }
            view.tv_name.setText(title.get(groupPosition));
            List<GroupListsBean.ListBean> person1 = list.get(groupPosition);

            // checkNum only picks the color of num. With 3 people of whom 1 is checked it is 1, so
            // num turns blue; with none checked it takes the other color.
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
            // Concatenating with "" passes a String; setText with a bare int would treat the size
            // as a resource id.
            view.count.setText(list.get(groupPosition).size() + "");


                return convertView;
            }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Final so the invite callback below can reach this holder.
            final GroupItemHolder view;
            if (convertView == null) {
                convertView =  LayoutInflater.from(context).inflate(R.layout.invite_com_item, null);
                view = new GroupItemHolder(convertView);
                convertView.setTag(view);
            } else {
                view = (GroupItemHolder) convertView.getTag();

            }
            final GroupListsBean.ListBean person = list.get(groupPosition).get(childPosition);
            view.boundPerson = person;
            view.tvName.setText(person.getNickname());
            String s = title.get(groupPosition);
            // A cmy_id extra of "48" shows the position for every person. Otherwise the text
            // depends on the group title, and every branch sets a value so a reused row drops its
            // old text.
            if (getIntent().getStringExtra("cmy_id").equals("48")){
                view.tvPosi.setText(person.getPosition());
            }else {
                // The first listed title shows the position, and the second shows getGs() followed
                // by getZy() with no separator. Any other title shows empty text.
                if (s.equals("学校教师")){
                    view.tvPosi.setText(person.getPosition());
                }else if (s.equals("顾问")){
                    view.tvPosi.setText(person.getGs()+person.getZy());
                }else {
                    view.tvPosi.setText("");
                }
            }
            ImageLoaderUtil.SetImaForNetCril(person.getAvatar(),view.userIcon);
            // A Discuss_query of "1" marks someone already invited. Both states are set explicitly
            // because a reused row may carry the other one.
            if (person.getDiscuss_query().equals("1")){
                view.inviewBt.setText("已邀请");
                view.inviewBt.setBackgroundResource(R.drawable.gray_all_three);
            }else {
                view.inviewBt.setText("邀请");
                view.inviewBt.setBackgroundResource(R.drawable.blue_bg);
            }
            // The click target is the whole user-info layout, not the button. Each bind replaces
            // the listener, so it always uses this bind's person and holder.
            view.llUserInfos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the invite for this person's userid with the starting intent's
                    // questionId and the fixed argument "1".
                    CyneZoApi.InviteDiscussCompanyS(person.getUserid(), getIntent().getStringExtra("questionId"), "1", new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // The response body goes to ErrorBeanUtil.getErrorMessage; the row
                            // keeps its current state.
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // The person is marked, so a redrawn row shows the invited label too.
                            // The holder's button changes only while it still shows this person:
                            // its label, its background, and it no longer takes clicks. The row
                            // listener stays set.
                            person.setDiscuss_query("1");
                            if (view.boundPerson != person) {
                                return;
                            }
                            view.inviewBt.setText("已邀请");
                            view.inviewBt.setBackgroundResource(R.drawable.gray_all_three);
                            view.inviewBt.setClickable(false);

                        }
                    });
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
     * Dispatches on the clicked view's id; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back :
                finish();
                break;
            case R.id.delete_text :
                // Clearing the text fires afterTextChanged, which reruns the search with an empty
                // key and so lists everyone once data is loaded.
                input_search.setText("");
                break;
            case R.id.txt_search :
                // Before a load succeeds list is null, and the search button does nothing.
                if (list != null) gotoSearch();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {



    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit reruns the whole search once data is loaded; edits made before that are
        // ignored.
        if (list != null) gotoSearch();
    }
    /**
     * Hides the grouped list and shows the results list. It then fills listSearch with every
     * person whose nickname contains the trimmed key, walking the groups in order.
     */
    private void gotoSearch() {
        listView.setVisibility(View.GONE);
        rv_search.setVisibility(View.VISIBLE);
        String key = input_search.getText().toString().trim();
        if (listSearch == null) {
            listSearch = new ArrayList<>();
        }
        if (listSearch.size()>0){
            listSearch.clear();
        }
        for (List<GroupListsBean.ListBean> listBeen : list){
            for (GroupListsBean.ListBean listBean : listBeen){
                // contains is a case-sensitive substring test. The key "li" matches "Lili" but not
                // "LILI", and an empty key matches every person.
                if (listBean.getNickname().contains(key)){
                    listSearch.add(listBean);
                }
            }
        }
        // A new adapter is set on every search, handed the matches, this activity and the cmy_id
        // extra.
        SearchInviteAdapter searchAdapter = new SearchInviteAdapter(listSearch,this,getIntent().getStringExtra("cmy_id"));
        rv_search.setAdapter(searchAdapter);
    }
    /**
     * Collects the userids of checked people group by group, in list order. It reads list without
     * a null check, so it expects a load to have succeeded.
     */
    public ArrayList<String> getCheckbox(){
        ArrayList<String> checkbox = new ArrayList<>();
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
