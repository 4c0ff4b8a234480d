/*
 * Shows the members of one community in an expandable list, grouped under section titles. initView
 * sets the heading from the cmy_name extra and wires the group toggle, search and close buttons,
 * then calls getData for the cmy_id extra. On success the parsed GroupListsBean supplies parallel
 * title and list collections to MyExpandableListViewAdapter, and every group is expanded. Group
 * rows show a title, a member count and an expand icon. Child rows show a member's avatar,
 * nickname and, for some rows, company and position, and open ServiceMemberDetails when tapped.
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

import butterknife.Bind;
import butterknife.ButterKnife;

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

public class ServiceExpandListActivity extends BaseActivity{
    private TextView tv_title;
    private int PERSONNERL=1;
    private ExpandableListView listView;
    private MyExpandableListViewAdapter adapter;
    private List<String> title;
    /**
     * Holds one inner list of members per entry in title, in the same order. The adapter indexes
     * both with the same group position, so list must hold at least title.size() entries.
     */
    private List<List<GroupListsBean.ListBean>> list;
    /**
     * Stays null until getData parses a response. The search button does nothing while it is null;
     * once loaded, the whole bean is passed to ServiceSearchActivity.
     */
    private GroupListsBean GroupBean;
    private Button Close;
    private ImageView Btn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_view_member_new;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        // The heading comes straight from the cmy_name extra of the launching intent.
        tv_title.setText(getIntent().getStringExtra("cmy_name"));
        listView = (ExpandableListView) findViewById(R.id.expandableListView);
        for(int i = 0;i < listView.getCount();i++){
        listView.expandGroup(i);
        }
        Btn = (ImageView) findViewById(R.id.btn_over);
        Close = (Button) findViewById(R.id.btn_back_close);
        // Returning true marks the click as handled, so the list does not also run its own toggle
        // on top of this one. expandGroup(groupPosition, false) expands without animation.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {

                if (parent.isGroupExpanded(groupPosition)){
                    parent.collapseGroup(groupPosition);
                }else{
                    parent.expandGroup(groupPosition,false);
                }
                return true;
            }
        });
        Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GroupBean==null){
                    return;
                }
                Intent intent = new Intent(ServiceExpandListActivity.this,ServiceSearchActivity.class);
                // Forwards the same cmy_id this screen was opened with, plus type "2" and the
                // loaded bean. For putExtra to accept the bean, GroupListsBean must be
                // Serializable or Parcelable.
                intent.putExtra("cmy_id",getIntent().getStringExtra("cmy_id"));
                intent.putExtra("type","2");
                intent.putExtra("bean",GroupBean);
                startActivity(intent);
            }
        });
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getData is called only after every view has been looked up, because its success callback
        // uses listView.
        getData();
    }

    public interface OnItemClickListener{
        public void onDiscussClick();
    }


    /**
     * Builds a new adapter on each successful response rather than updating an existing one. It
     * then expands every group, because a freshly set adapter starts with all groups collapsed.
     */
    private void getData() {

        CyneZoNet.getSchoolMemberList(getIntent().getStringExtra("cmy_id"), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The TypeToken gives Gson the runtime Type of GroupListsBean to deserialize
                    // into. A malformed body throws and lands in the catch block.
                    Type type = new TypeToken<GroupListsBean>(){}.getType();
                    GroupBean=AppContext.createGson().fromJson(responseString, type);
                    if (GroupBean!=null){
                        title = GroupBean.getTitle();
                        list = GroupBean.getList();
                        // The checkbox string-list extra of the launching intent is handed to the
                        // adapter as checks.
                        adapter = new MyExpandableListViewAdapter(ServiceExpandListActivity.this,title,list,getIntent().getStringArrayListExtra("checkbox"));
                        listView.setAdapter(adapter);
                        for(int i = 0;i < adapter.getGroupCount();i++){
                            listView.expandGroup(i);
                        }
                    }

                }catch (Exception e){
                    // Any exception from parsing or adapter setup shows a toast, prints the stack
                    // trace and is forwarded to onFailure.
                    ToastUtils.showToast(ServiceExpandListActivity.this,"没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    /**
     * Reads groups from title and children from list by matching index. A child's id is just its
     * position, which is why hasStableIds returns false.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        private List<String> title;
        private List<List<GroupListsBean.ListBean>> list;
        private Context context;
        private int isOne = 0;
        private ArrayList<String> checks = new ArrayList<>();

        public MyExpandableListViewAdapter(Context context, List<String> title,
                                           List<List<GroupListsBean.ListBean>> list,ArrayList<String> checks){
            this.context = context;
            this.title = title;
            this.list = list;
            this.checks = checks;
        }

        @Override
        public Object getChild(int arg0, int arg1) {
            return list.get(arg0).get(arg1);
        }

        @Override
        public long getChildId(int arg0, int arg1) {
            return arg1;
        }

        @Override
        public int getGroupCount() {
            // A null title shows a not-found toast and reports zero groups. The toast is shown
            // again on every call the list makes while title stays null.
            if (title == null){
                Toast.makeText(ServiceExpandListActivity.this, "未查找到", Toast.LENGTH_SHORT).show();
                return 0;
            }
            return title.size();
        }

        @Override
        public int getChildrenCount(int arg0) {
            // With list null, every group reports zero children even when title has entries.
            return list!=null?list.get(arg0).size():0;
        }

        @Override
        public Object getGroup(int arg0) {
            return title.get(arg0);
        }

        @Override
        public long getGroupId(int arg0) {
            return arg0;
        }

        @Override
        public View getGroupView(int arg0, boolean isExpanded, View convertView, ViewGroup arg3) {
            GroupViewHolder groupViewHolder;
            // Inflates member_item only when no recycled row is offered and caches its three views
            // in a GroupViewHolder tag. Reused rows read the holder back from getTag.
            if (convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.member_item, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.tv_name = (TextView) convertView.findViewById(R.id.name);
                groupViewHolder.count = (TextView) convertView.findViewById(R.id.count);
                groupViewHolder.img = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(groupViewHolder);
            }else{
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }

            // The icon is reset from isExpanded on every bind, since a recycled row may still
            // carry the other state's image.
            if (isExpanded){
                groupViewHolder.img.setImageResource(R.drawable.packup_gary);
            }else{
                groupViewHolder.img.setImageResource(R.drawable.unfold_gary);
            }

            groupViewHolder.tv_name.setText(title.get(arg0));
            List<GroupListsBean.ListBean> lists = list.get(arg0);
            // The count is the size of this group's member list; a group holding 12 members shows
            // "12".
            groupViewHolder.count.setText(lists.size()+"");
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            GroupItemHolder groupItemHolder;
            // New rows are inflated from item_service_member_expand. The GroupItemHolder
            // constructor has ButterKnife fill its four fields from the row.
            if (convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_service_member_expand, null);

                groupItemHolder = new GroupItemHolder(convertView);

                convertView.setTag(groupItemHolder);
            }else{

                groupItemHolder = (GroupItemHolder) convertView.getTag();

            }

            final GroupListsBean.ListBean childData = list.get(groupPosition).get(childPosition);
            final String identity= childData.getIdentity();

            // When the cmy_id extra is "48", every row shows company and position regardless of
            // identity. Otherwise only members whose identity is "1" show them.
            if (getIntent().getStringExtra("cmy_id").equals("48")){
                groupItemHolder.tvPosi.setText(childData.getCompnay()+"  "+childData.getPosition());
                groupItemHolder.tvPosi.setVisibility(View.VISIBLE);
            }else {
                if (identity.equals("1")) {

                    groupItemHolder.tvPosi.setText(childData.getCompnay()+"  "+childData.getPosition());
                    groupItemHolder.tvPosi.setVisibility(View.VISIBLE);

                } else {

                    // Clearing the text and hiding the view is needed because the row may be a
                    // recycled one that last showed another member's company.
                    groupItemHolder.tvPosi.setText("");
                    groupItemHolder.tvPosi.setVisibility(View.GONE);
                }
            }

            groupItemHolder.tvName.setText(childData.getComm_nickname());

            // Loads the member's avatar value into userIcon through ImageLoaderUtil.
            ImageLoaderUtil.SetImaForNetCril(childData.getAvatar(),groupItemHolder.userIcon);

            // The listener is replaced on every bind and captures this child's data, so a recycled
            // row opens the member it now shows. The details screen receives cmy_id, the member's
            // userid and type "2".
            groupItemHolder.llUserInfos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context,ServiceMemberDetails.class);
                    intent.putExtra("cmy_id",getIntent().getStringExtra("cmy_id"));
                    intent.putExtra("userid",childData.getUserid());
                    intent.putExtra("type","2");
                    startActivity(intent);
                }
            });


            return convertView;
        }
    }
    /**
     * Plain cache of a group row's three views, stored as that row's tag.
     */
    class GroupViewHolder{
        TextView tv_name;
        TextView count;
        ImageView img;
    }
    class GroupItemHolder{

        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;

        public GroupItemHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}
