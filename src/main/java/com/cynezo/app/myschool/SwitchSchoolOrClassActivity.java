/*
 * Full-screen picker where the user chooses a school, then a class; it stores the choice and opens
 * HomeSchoolActivity. onCreate reads a "type" string and a serialized ClassListBean list from the
 * intent. Type "1" starts on the first school's classes, and any other value starts on the school
 * list. A school click in Adapter either switches to Adapter2 for that school's classes or saves
 * the school's first class at once; Adapter2 saves the class clicked. Both save paths post a
 * home-refresh event, write the same preference keys and Utils ids, start HomeSchoolActivity and
 * finish.
 */
package com.cynezo.app.myschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.bean.ClassListBean;
import com.cynezo.app.bean.RefreshCollectBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.util.SpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchSchoolOrClassActivity extends Activity {

    @Bind(R.id.left_iv)
    ImageView leftIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.right_iv)
    ImageView rightIv;
    @Bind(R.id.rv)
    RecyclerView rv;
    /**
     * Schools from the intent. Adapter2's click handler reads its school from this outer list at
     * its index, not from Adapter's own field.
     */
    private List<ClassListBean> classListBeans;
    /**
     * "1" opens directly on class selection. It must be present, because equals is called on it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_school_or_class2);
        ButterKnife.bind(this);
        // Stretches the window to match the screen in both directions after the content view is
        // set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        type = getIntent().getStringExtra("type");
        classListBeans = (List<ClassListBean>) getIntent().getSerializableExtra("list");
        if (type.equals("1")) {
            titleTv.setText("选择班级");
            Adapter2 adapter = new Adapter2();
            // Shows only the first school's classes, passing index 0 so that Adapter2 pairs a
            // chosen class with that school.
            adapter.setClassListBeans(classListBeans.get(0).getClass_arr(), 0);//班级
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(adapter);
        } else {
            Adapter adapter = new Adapter();
            adapter.setClassListBeans(classListBeans);//学校
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(adapter);
        }
    }

    @OnClick({R.id.left_iv, R.id.right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The left icon goes back from the class list to the school list and hides itself. A
            // school click makes it visible again.
            case R.id.left_iv:
                titleTv.setText("选择学校");
                // A fresh Adapter replaces whichever list was showing, so the class rows are
                // discarded.
                Adapter adapter = new Adapter();
                adapter.setClassListBeans(classListBeans);//学校
                rv.setLayoutManager(new LinearLayoutManager(this));
                rv.setAdapter(adapter);
                leftIv.setVisibility(View.GONE);
                break;
            case R.id.right_iv:
                finish();
                break;
            default:
        }
    }

    /**
     * Lists schools by name. Each row's click decides whether to move on to that school's classes
     * or to select directly.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        List<ClassListBean> classListBeans;

        /**
         * Replaces the list and redraws all rows. A null list shows zero rows, through
         * getItemCount.
         */
        public void setClassListBeans(List<ClassListBean> classListBeans1) {
            classListBeans = classListBeans1;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school, parent, false);
            return new Holder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            holder.tv.setText(classListBeans.get(position).getCmy_name());
            // The listener captures position when the row is bound and indexes the list with that
            // value.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftIv.setVisibility(View.VISIBLE);

                    // Example: a school with three classes opens Adapter2 on them and passes
                    // position so that the class click can find its school. A school with one
                    // class skips that step.
                    if (classListBeans.get(position).getClass_arr().size() > 1) {
                        titleTv.setText("选择班级");
                        Adapter2 adapter2 = new Adapter2();
                        adapter2.setClassListBeans(classListBeans.get(position).getClass_arr(), position);
                        rv.setAdapter(adapter2);
                    } else {

                        // Tells subscribers to refresh the home screen. The new school and class
                        // values are written just below.
                        EventBus.getDefault().post(new RefreshCollectBean("refreshHome", 0, false));

                        // Stores the class id and name, then the school id, name and logo, under
                        // SpUtils keys. The Utils calls also keep the school id and the contract
                        // id.
                        SpUtils.saveString(SwitchSchoolOrClassActivity.this, SpUtils.CLASSID, classListBeans.get(position).getClass_arr().get(0).getClass_id());
                        SpUtils.saveString(SwitchSchoolOrClassActivity.this, SpUtils.CLASSNAME, classListBeans.get(position).getClass_arr().get(0).getClass_name());
                        SpUtils.saveString(SwitchSchoolOrClassActivity.this, SpUtils.SCHOOLid, classListBeans.get(position).getCmy_id());
                        SpUtils.saveString(SwitchSchoolOrClassActivity.this, SpUtils.SCHOOLNAME, classListBeans.get(position).getCmy_name());
                        SpUtils.saveString(SwitchSchoolOrClassActivity.this, SpUtils.CMY_logo, classListBeans.get(position).getCmy_logo());
                        Utils.setCmyid(SwitchSchoolOrClassActivity.this, classListBeans.get(position).getCmy_id());
                        Utils.setContractid(SwitchSchoolOrClassActivity.this, classListBeans.get(position).getContract_id());

                        Intent intent = new Intent();
                        intent.setClass(SwitchSchoolOrClassActivity.this, HomeSchoolActivity.class);
                        // The extras are read back from the preferences just saved, so both
                        // "cmy_id" and "id" carry the selected school id.
                        intent.putExtra("cmy_id", SpUtils.getString(SwitchSchoolOrClassActivity.this, SpUtils.SCHOOLid, ""));
                        intent.putExtra("id", SpUtils.getString(SwitchSchoolOrClassActivity.this, SpUtils.SCHOOLid, ""));
                        intent.putExtra("contract_id", Utils.getContractid(SwitchSchoolOrClassActivity.this));
                        startActivity(intent);
                        // finish removes the picker, so going back from the home screen does not
                        // return to it.
                        finish();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return classListBeans == null ? 0 : classListBeans.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tv;
            RelativeLayout item;

            public Holder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                item = itemView.findViewById(R.id.item);
            }
        }
    }

    /**
     * Lists the classes of one school. index records which entry of the outer classListBeans that
     * school is.
     */
    class Adapter2 extends RecyclerView.Adapter<Adapter2.Holder> {

        List<ClassListBean.ClassArrBean> mclassListBeans;
        private int index;

        /**
         * Takes the class list and the position of its school in the outer list, then redraws.
         */
        public void setClassListBeans(List<ClassListBean.ClassArrBean> classListBeans, int index) {
            mclassListBeans = classListBeans;
            notifyDataSetChanged();
            this.index = index;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school, parent, false);
            return new Holder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            holder.tv.setText(mclassListBeans.get(position).getClass_name());

            // Unlike Adapter, the listener is set on the whole row view rather than on an inner
            // layout.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EventBus.getDefault().post(new RefreshCollectBean("refreshHome", 0, false));

                    SpUtils.saveString(SwitchSchoolOrClassActivity.this, SpUtils.CLASSID, mclassListBeans.get(position).getClass_id());
                    SpUtils.saveString(SwitchSchoolOrClassActivity.this, SpUtils.CLASSNAME, mclassListBeans.get(position).getClass_name());
                    // The school details come from the outer activity list at index, the school
                    // this class list came from.
                    SpUtils.saveString(SwitchSchoolOrClassActivity.this, SpUtils.SCHOOLid, classListBeans.get(index).getCmy_id());
                    SpUtils.saveString(SwitchSchoolOrClassActivity.this, SpUtils.SCHOOLNAME, classListBeans.get(index).getCmy_name());
                    SpUtils.saveString(SwitchSchoolOrClassActivity.this, SpUtils.CMY_logo, classListBeans.get(index).getCmy_logo());
                    Utils.setCmyid(SwitchSchoolOrClassActivity.this, classListBeans.get(index).getCmy_id());
                    Utils.setContractid(SwitchSchoolOrClassActivity.this, classListBeans.get(index).getContract_id());

                    Intent intent = new Intent();
                    intent.setClass(SwitchSchoolOrClassActivity.this, HomeSchoolActivity.class);
                    intent.putExtra("cmy_id", SpUtils.getString(SwitchSchoolOrClassActivity.this, SpUtils.SCHOOLid, ""));
                    intent.putExtra("id", SpUtils.getString(SwitchSchoolOrClassActivity.this, SpUtils.SCHOOLid, ""));
                    intent.putExtra("contract_id", Utils.getContractid(SwitchSchoolOrClassActivity.this));
                    startActivity(intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until setClassListBeans supplies a list.
            return mclassListBeans == null ? 0 : mclassListBeans.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tv;

            public Holder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
            }
        }
    }
}
