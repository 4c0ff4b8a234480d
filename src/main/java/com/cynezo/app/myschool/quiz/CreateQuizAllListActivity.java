/*
 * Shows members grouped under titles in an expandable list and lets the user add up to five of
 * them to a quiz selection. The selection is a JSON list kept in the ListDataSave store "quiz"
 * under the key "Datas". It is read in initView and again in every onResume, and each row's add
 * button appends to it and writes it back. getData fetches the groups from CyneZoApi.QuizlistAll
 * and replaces the empty adapter built in initView with one over the returned titles and member
 * lists. Both the count in Num and each row's "added" button state are derived from Datas.
 */
package com.cynezo.app.myschool.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.bean.group.CreateQuizBean;
import com.cynezo.app.myschool.bean.group.DataBean;
import com.cynezo.app.myschool.util.ListDataSave;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.myschool.window.QuizWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CreateQuizAllListActivity extends BaseActivity {

    private CrazyShadow drawCrazyShadow;
    private ExpandableListView listView;
    /**
     * title and list stay null until getData succeeds, and the adapter treats a null title as zero
     * groups.
     */
    private List<String> title;
    private List<List<DataBean>> list;
    int count = 0;
    private Button Btn;
    private TextView Num;
    private Button Close;
    @Bind(R.id.quiz_linear_bottom)
    LinearLayout quizLinearBottom;
    private LinearLayout QuizLinearBottom;
    private CreateQuizBean GroupBean;
    private MyExpandableListViewAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_quiz_alllist;
    }

    @Override
    public void initData() {

    }


    /**
     * Handle on the "quiz" store, set in initView. onResume and the row buttons both use it, so
     * initView must run before either of them.
     */
    ListDataSave save;

    @Override
    public void initView() {
        save = new ListDataSave(this, "quiz");
        Type listType = new TypeToken<List<DataBean>>() {
        }.getType();
        // Replaces the empty list from the field initialiser with the saved selection, so Num and
        // the row buttons start from what was chosen earlier.
        Datas = AppContext.createGson().fromJson(save.getDataList("Datas"), listType);
        // Wraps the bottom bar in a drawn shadow whose radius and corner are 8 dp, converted to
        // pixels by dip2Px.
        drawCrazyShadow = new CrazyShadow.Builder()
                .setContext(this)
                .setDirection(4096)
                .setShadowRadius(dip2Px(8))
                .setCorner(dip2Px(8))
                .setBaseShadowColor(getResources().getColor(R.color.common_bg))
                .setImpl("wrapper")
                .action(quizLinearBottom);

        listView = (ExpandableListView) findViewById(R.id.expandableListView);
        for (int x = 0; x < listView.getCount(); x++) {
            listView.expandGroup(x);
        }
        View view = getLayoutInflater().inflate(R.layout.layout_footer_item, null);
        // The footer is added before setAdapter, which is the order older ListView versions
        // require for header and footer views.
        listView.addFooterView(view);

        // title and list are still null here, so this adapter reports no groups until getData
        // swaps in a filled one.
        adapter = new MyExpandableListViewAdapter(this, title, list, getIntent().getStringArrayListExtra("checkbox"));
        listView.setAdapter(adapter);
        Btn = (Button) findViewById(R.id.btn_over);
        Close = (Button) findViewById(R.id.btn_back_close);
        Num = (TextView) findViewById(R.id.num);
        QuizLinearBottom = (LinearLayout) findViewById(R.id.quiz_linear_bottom);
        // The label shows the size of the saved selection; for example, three saved members give
        // "已选3人".
        Num.setText("已选" + Datas.size() + "人");
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                //判断是否已经打开列表
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition, false);
                }

                // Returning true consumes the click so the list does not toggle the group a second
                // time. Passing false to expandGroup skips the animation.
                return true;
            }
        });

        Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the bottom bar opens QuizWindow. onResume reloads the selection when this screen
        // comes back to the front.
        QuizLinearBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent();
                ii.setClass(CreateQuizAllListActivity.this, QuizWindow.class);
                startActivity(ii);
            }
        });
        /**
         * 获取数据
         */
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Type listType = new TypeToken<List<DataBean>>() {
        }.getType();
        // Reloads the selection from storage each time the screen resumes. It then refreshes the
        // count and redraws the rows so their buttons match the stored list.
        Datas = AppContext.createGson().fromJson(save.getDataList("Datas"), listType);
        Num.setText("已选" + Datas.size() + "人");
        adapter.notifyDataSetChanged();

    }


    /**
     * Adapter over parallel lists: title.get(i) is the header of group i and list.get(i) holds its
     * members. Both lists must therefore have matching length and order.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List<String> title;
        private List<List<DataBean>> list;

        private ArrayList<String> checks = new ArrayList<>();

        public MyExpandableListViewAdapter(Context context, List<String> title, List<List<DataBean>> list,ArrayList<String>checks) {
            this.context = context;
            this.title = title;
            this.list = list;
            this.checks=checks;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return list.get(groupPosition).get(childPosition);
        }


        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions and hasStableIds returns false, so ids are not kept across
            // data changes.
            return childPosition;
        }


        @Override
        public int getGroupCount() {
            // A null title list gives an empty list view instead of an exception.
            if (title == null) {
                return 0;
            }
            return title.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null outer list gives zero children for every group.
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertview, ViewGroup parent) {

            GroupViewHolder holder;                                                 //初始化父类
            // Group rows are recycled: a row is inflated only when convertview is null, and the
            // holder stored in its tag saves the findViewById lookups on reuse.
            if (convertview == null) {
                convertview = LayoutInflater.from(context).inflate(R.layout.create_quiz_item, null);
                holder = new GroupViewHolder();
                holder.tv_name = (TextView) convertview.findViewById(R.id.name);
                holder.img = (ImageView) convertview.findViewById(R.id.img);
                convertview.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertview.getTag();
            }

            // The arrow icon is set from the expanded state each time the header is drawn.
            if (isExpanded) {
                holder.img.setImageResource(R.drawable.packup_gary);
            } else {
                holder.img.setImageResource(R.drawable.unfold_gary);
            }
            holder.tv_name.setText(title.get(groupPosition));
            return convertview;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Child rows are inflated fresh on every call and convertView is not reused. The
            // button's added state is therefore rebuilt from Datas each time rather than carried
            // over from another member's row.
            View view = LayoutInflater.from(context).inflate(R.layout.item_item_create_alllist, null);
            GroupItemHolder holder_item = new GroupItemHolder();                   //初始化子类
            holder_item.linerItem = (LinearLayout) view.findViewById(R.id.liner_item);
            holder_item.name = (TextView) view.findViewById(R.id.name);
            final Button btn =(Button) view.findViewById(R.id.classroom_invite_bt);
            holder_item.img = (ImageView) view.findViewById(R.id.img);
            holder_item.zw = (TextView) view.findViewById(R.id.zw);
            view.setTag(holder_item);
            //获取子类数据
            final DataBean childData = list.get(groupPosition).get(childPosition);
//设置子类item信息

            holder_item.name.setText(childData.getNickname());
            if (StringUtils.isEmpty(childData.getGs()) && StringUtils.isEmpty(childData.getZy())) {  //当该成员的公司和职业属性都为空时，就将职位展示框隐藏
                holder_item.zw.setVisibility(View.GONE);
            } else {
                holder_item.zw.setVisibility(View.VISIBLE);
                // Company and occupation are joined with no separator; for example, gs "A" and zy
                // "B" show "AB".
                holder_item.zw.setText(childData.getGs() + childData.getZy());
            }
            ImageLoaderUtil.SetImaForNetCril(childData.getAvatar(), holder_item.img);
            if (Datas != null) {
                for (int i = 0; i < Datas.size(); i++) {
                    // Members are matched by userid. A member already in the saved selection gets
                    // a disabled grey "已添加" button; the loop keeps scanning after a match, but the
                    // result is the same.
                    if (Datas.get(i).getUserid().equals(childData.getUserid())) {
                        btn.setText("已添加");
                        btn.setBackgroundResource(R.drawable.gray_bg_search);
                        btn.setEnabled(false);
                    }
                }
            }

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cap is five: with four saved, a tap adds the member and the count
                    // becomes five; with five saved, the next tap only shows the toast, as does a
                    // null Datas. The button is disabled first so a second tap cannot add the same
                    // member twice. The whole list is then written back to the store.
                    if (Datas != null && Datas.size() < 5) {
                        btn.setEnabled(false);
                        btn.setText("已添加");
                        btn.setBackgroundResource(R.drawable.gray_bg_search);
                        Datas.add(childData);
                        save.setDataList("Datas", Datas);
                        Num.setText("已选" + Datas.size() + "人");
                    } else {
                        AppContext.showToast("一次提问最多只能选择5人为您解答", 1000, 0, Gravity.CENTER);
                    }
                }
            });


            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    /**
     * Cached views of a group header row, stored in the row's tag.
     */
    class GroupViewHolder {
        TextView tv_name;
        ImageView img;
        LinearLayout bottom;
    }

    /**
     * Views of a member row, filled on each getChildView call and set as the row's tag.
     */
    class GroupItemHolder {
        LinearLayout linerItem;
        TextView name;
        ImageView img;
        TextView zw;
    }

    /**
     * Selected members, shared by the row buttons, the count label and onResume. It is replaced by
     * the stored list whenever the store is read.
     */
    List<DataBean> Datas = new ArrayList<DataBean>();
    private int PERSONNERL = 1;

    /**
     * Requests the grouped member list for the ids from Utils. On success it parses a
     * CreateQuizBean, builds a new adapter over its titles and data, and expands every group. A
     * parse error shows a toast and passes the exception to onFailure, which does nothing, so the
     * list stays as it was.
     */
    private void getData() {
        CyneZoApi.QuizlistAll(Utils.getCmyid(this), Utils.getContractid(this),
                new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        try {
                            Type setType = new TypeToken<CreateQuizBean>() {
                            }.getType();
                            GroupBean = AppContext.createGson().fromJson(
                                    responseString, setType);
                            if (GroupBean != null) {
                                title = GroupBean.getTitle();
                                list = GroupBean.getData();
                                // A fresh adapter is built because the one from initView holds the
                                // null lists, not these.
                                adapter = new MyExpandableListViewAdapter(CreateQuizAllListActivity.this, title, list,getIntent().getStringArrayListExtra("checkbox"));
                                listView.setAdapter(adapter);
                                // Groups can only be expanded once the adapter supplies them, so
                                // this loop runs after setAdapter and is bounded by the adapter's
                                // group count.
                                for (int x = 0; x < adapter.getGroupCount(); x++) {
                                    listView.expandGroup(x);
                                }

                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(CreateQuizAllListActivity.this,
                                    "没有更多了");
                            e.printStackTrace();
                            onFailure(statusCode, headers, responseString, e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                });
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncating. For example, 8
     * dp at density 1.33 gives 10.64 + 0.5 = 11.14, which becomes 11.
     */
    public int dip2Px(float dp) {
        float density = this.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

}
