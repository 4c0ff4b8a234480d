/*
 * Lets the user pick people, grouped by category, to add to a group chat, and returns the picked
 * user ids to the caller. initView reads the ids of existing members and wires the list and
 * buttons, then getData requests the grouped list from one of two endpoints depending on the
 * "iService" extra. The response's headings and member lists feed a nested adapter. Each member
 * bean's check flag is the shared selection state: row taps toggle it, and getCheckbox reads it
 * back when the confirm button is pressed. Existing members are drawn checked in grey and cannot
 * be toggled.
 */
package com.cynezo.app.myschool;

import android.content.Context;
import android.content.Intent;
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
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 群聊天管理界面列表
 */
public class AddMemberActivity extends BaseActivity {
    /**
     * Group headings, kept parallel to list: index i names the members held in list.get(i).
     */
    private List<String> title; //分组

    /**
     * Members per group; each bean's isCheck flag is the selection that getCheckbox collects.
     */
    private List<List<GroupListsBean.ListBean>> list; //组内成员
    private MyExpandableListViewAdapter adapter;
    private ExpandableListView listView;
    private GroupListsBean GroupBean;
    /**
     * Ids of people already in the chat, replaced in initView by the "userid" extra, so it can
     * become null; every later use checks for null.
     */
    private ArrayList<String> userid=new ArrayList<>();
    private int PERSONNERL=1;
    private Button Btn,Close;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_view;
    }

    @Override
    public void initView() {
       userid=getIntent().getStringArrayListExtra("userid");

        listView = (ExpandableListView) findViewById(R.id.expandableListView);


        for (int i=0;i<listView.getCount();i++)
         {
             listView.expandGroup(i);
         }

        Btn=(Button)findViewById(R.id.btn_over);
        Close=(Button)findViewById(R.id.btn_back_close);
//点击分组切换展开/收起
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // The group is toggled here and true is returned, so the default group-click
                // handling does not toggle it a second time; expanding skips the animation.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition, false);
                }


                return true;
            }
        });

//添加 成员
        Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects only beans whose flag is set. Existing members shown checked in grey
                // are left out unless their flag was set from the "checkbox" extra.
                ArrayList<String> userids=getCheckbox();
                // getCheckbox never returns null; it returns an empty list before the data loads,
                // so that case also shows the toast.
                if (userids==null||userids.size()<1){
                    ToastUtils.showToast(AddMemberActivity.this,"请至少选择一名成员");
                }else {
                    // The caller reads the picked ids from "userids".
                    setResult(RESULT_OK,new Intent().putExtra("userids",userids));
                    finish();
                }
            }
        });
//关闭界面
       Close.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               finish();
           }
       });


        getData();
    }
   //调用接口返回数据
    private void getData(){

       // One handler serves both endpoints in getData, so either response is parsed the same way.
       TextHttpResponseHandler  responseHandler= new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                    Type listType = new TypeToken<GroupListsBean>() {
                    }.getType();
                    // A parse or adapter error jumps to the catch block, which shows a toast and
                    // passes the exception to onFailure.
                    GroupBean= AppContext.createGson().fromJson(responseString, listType);
                    if (GroupBean!=null)
                    {
                        title=GroupBean.getTitle();
                        list=GroupBean.getList();
                        // The "checkbox" extra carries ids that start checked the first time their
                        // rows are drawn.
                        adapter=new MyExpandableListViewAdapter(AddMemberActivity.this,title,list,getIntent().getStringArrayListExtra("checkbox"));
                        listView.setAdapter(adapter);
                        // Every group is expanded once the adapter exists, so all members are
                        // visible without tapping a heading.
                        for (int i=0;i<adapter.getGroupCount();i++)
                        {
                            listView.expandGroup(i);
                        }
                    }
                }catch (Exception e){
                    ToastUtils.showToast(AddMemberActivity.this,"没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode,headers,responseString,e);
                }
            }
        };

        // With "iService" set, the invite list is fetched using the cmy_id and contract_id extras.
        // Otherwise the add list comes from the stored ids and the "chat_id" extra.
        if (getIntent().getBooleanExtra("iService",false)){

            String cmyid=getIntent().getStringExtra("cmy_id");
            // Stored before the request, so later Utils.getCmyid calls, such as the one in
            // getChildView, see this id.
            Utils.setCmyid(this,cmyid);
            CyneZoNet.getInviteScholl(cmyid,getIntent().getStringExtra("contract_id"),"1",responseHandler);

        }else{
            CyneZoApi.GroupAddList( Utils.getCmyid(this), Utils.getContractid(this),getIntent().getStringExtra("chat_id"),responseHandler);
        }

    }




    //添加成员返回数据
    public ArrayList<String> getCheckbox (){

        // Walks groups and members in list order, so ids come out group by group; a user listed in
        // two groups is added once for each group where the flag is set.
        ArrayList<String> checkbox =new ArrayList<>();

        if (list==null){
            return checkbox;
        }

        for (int i=0;i<list.size();i++)
        {
            for (int j=0;j<list.get(i).size();j++)
            {
                 if (list.get(i).get(j).isCheck()){
                     checkbox.add(list.get(i).get(j).getUserid());
                 }
            }
        }


        return checkbox;

    }

    @Override
    public void initData() {

    }

    /**
     * Adapter over title and list. checks holds the preselected ids and is applied only while
     * isOne is 0, that is, until the first row tap.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<String> title;
        private List<List<GroupListsBean.ListBean>> list;
        private ArrayList<String> checks=new ArrayList<>();
        /**
         * Counts row taps; once it is nonzero, getChildView stops applying checks and the bean
         * flags alone decide what is checked.
         */
        private int isOne=0;

        public MyExpandableListViewAdapter(Context context, List<String> title, List<List<GroupListsBean.ListBean>> list,ArrayList<String> checks) {
            this.context = context;
            this.title = title;
            this.list = list;
            this.checks=checks;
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
            // Null headings mean the response gave no groups; a toast is shown on each call and
            // the list stays empty.
            if(title==null){
                Toast.makeText(AddMemberActivity.this, "未查找到班级", Toast.LENGTH_SHORT).show();
                return 0;
            }
            return title.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Assumes list has an entry for every group index that getGroupCount reports.
            if (list != null) {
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
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
        /*这里是自定义列表显示，类似于适配器的getview中显示方式一样*/
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            // A recycled row reuses its holder from the tag, so the child views are looked up only
            // once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.group_item, null);//得到布局文件
                holder = new GroupViewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.name);
                holder.num=(TextView)convertView.findViewById(R.id.num);
                holder.count=(TextView)convertView.findViewById(R.id.count);

                holder.img = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(holder);

            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            if(isExpanded){//ture is Expanded or false is not isExpanded
                holder.img.setImageResource(R.drawable.packup_gary);
            }else{
                holder.img.setImageResource(R.drawable.unfold_gary);
            }

            holder.tv_name.setText(title.get(groupPosition));
           List<GroupListsBean.ListBean> listBeen=list.get(groupPosition);

            // Counts the flagged members in this group. For example, 2 flagged out of 5 shows num
            // as "2" in blue, and count shows the size 5 after a slash; with 0 flagged the number
            // is grey.
            int nnn=0;
            //循环判断是否有被选择的成员 有变色
            for (int q=0;q<listBeen.size();q++)
            {
                if (listBeen.get(q).isCheck()){
                    nnn=nnn+1;
                }
            }
            if (nnn!=0){

                holder.num.setTextColor(getResources().getColor(R.color.common_blue));
            }else{

                holder.num.setTextColor(getResources().getColor(R.color.ampm_text_color));
            }
            holder.num.setText(""+nnn);
            holder.count.setText("/"+list.get(groupPosition).size()+")");
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            GroupItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_item_group, null);
                holder = new GroupItemHolder();
                holder.linerItem=(LinearLayout)convertView.findViewById(R.id.liner_item);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.zw=(TextView)convertView.findViewById(R.id.zw);


                convertView.setTag(holder);
            } else {
                holder = (GroupItemHolder) convertView.getTag();
            }
          final  GroupListsBean.ListBean childData=list.get(groupPosition).get(childPosition);
            holder.name.setText(childData.getNickname());
            // Cleared first because a recycled row still holds the previous member's subtitle, and
            // the last branch may set nothing.
            holder.zw.setText("");

            // The subtitle depends on the heading. Consultants and second mentors show getGs()
            // plus getZy(). School teachers show the position. Other groups show something only
            // when the stored cmyid equals getNewtCmyid, preferring the position and falling back
            // to getGs() plus getZy().
            if (title.get(groupPosition).equals("顾问")||title.get(groupPosition).equals("第二导师")){
                holder.zw.setText(childData.getGs()+childData.getZy());
            } else if (title.get(groupPosition).equals("学校教师")) {
                holder.zw.setText(childData.getPosition());
            }else{

                if (Utils.getCmyid(AddMemberActivity.this).equals(Utils.getNewtCmyid(AddMemberActivity.this))){
                    if (!StringUtils.isEmpty(childData.getPosition())){holder.zw.setText(childData.getPosition());}else{
                        holder.zw.setText(childData.getGs()+childData.getZy());
                    }

                }

            }


            ImageLoaderUtil.SetImaForNetCril(childData.getAvatar(),holder.img);
            // Reset before applying the bean state, so a recycled row does not keep the previous
            // member's check.
            holder.check.setChecked(false); //取消CheckBox选中效果方式
            holder.check.setChecked(childData.isCheck()); //设置数据源的状态值
//当进来的时候 第一个循环默认选中
            if (checks!=null&&checks.size()!=0&&isOne==0)
            {
                for (int i=0;i<checks.size();i++)
                {
                    if (checks.get(i).equals(childData.getUserid())){
                        holder.check.setChecked(true); //设置数据源的状态值
                        childData.setCheck(true);
                    }
                }
            }

            // Existing members are drawn checked with the grey box, but their bean flag is left
            // alone, so getCheckbox does not return them. Non-matching ids set the normal box
            // style until a match breaks the loop.
            if (userid!=null){

                for (int i=0;i<userid.size();i++)
                {
                    if (userid.get(i).equals(childData.getUserid())){
                        holder.check.setChecked(true); //已是成员，显示为灰色选中
                        holder.check.setButtonDrawable(R.drawable.choose_gary);

                        break;
                    }else{

                        holder.check.setButtonDrawable(R.drawable.checkboxs_style);
                    }
                }
            }

            // A row tap toggles both the checkbox and the bean, then redraws the list so the
            // header counts update; taps on existing members return early.
            holder.linerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (userid!=null&&userid.contains(childData.getUserid())){
                        return;
                    }
                    CheckBox checkBox=(CheckBox)view.findViewById(R.id.check);

                    checkBox.setChecked(!checkBox.isChecked());

                    childData.setCheck(!childData.isCheck());
                    // The first tap turns off the preselection pass in getChildView.
                    isOne+=1;
                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Caches a group row's views in its tag; the fields are filled in getGroupView.
     */
    class GroupViewHolder {
        TextView tv_name,num,count;
        ImageView img;

    }

    /**
     * Caches a member row's views in its tag; the fields are filled in getChildView.
     */
    class GroupItemHolder {
        TextView name , zw;
        ImageView img;
        CheckBox check;
        LinearLayout linerItem;
    }

    /**
     * 自定义监听
     */
    public interface OnItemClickListener {
        void onDiscussClick();
    }
}
