/*
 * Shows a full-screen list of schools received in the "school_list" intent extra and returns the
 * one the user taps. A tap sets result code 2 with the school's id, name and contract id, then
 * finishes. The right-hand icon finishes without setting a result, so the caller gets the default
 * canceled result.
 */
package com.cynezo.app.classroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newservice.bean.SharePowerBean;

import java.util.List;

/**切换学校*/
public class SwitchSchoolAty extends Activity {

    @Bind(R.id.left_iv)
    ImageView leftIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.right_iv)
    ImageView rightIv;
    @Bind(R.id.rv)
    RecyclerView rv;
    private List<SharePowerBean.Schoollist> school_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_school_aty);
        // Binding must come after setContentView so the annotated ids exist in the layout.
        ButterKnife.bind(this);
        // Stretches the window to match the parent's full width and height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The caller must put a serializable List of SharePowerBean.Schoollist under
        // "school_list"; the cast is unchecked.
        school_list = (List<SharePowerBean.Schoollist>) getIntent().getSerializableExtra("school_list");
        rv.setLayoutManager(new LinearLayoutManager(this));
        Adapter adapter = new Adapter();
        // The list is set before the adapter is attached; getItemCount reads its size, so it must
        // be non-null.
        adapter.setClassListBeans(school_list);
        rv.setAdapter(adapter);

    }




    @OnClick(R.id.right_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Inner class, so a row tap can call setResult and finish on the enclosing activity.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        List<SharePowerBean.Schoollist> classListBeans;

        public void setClassListBeans(List<SharePowerBean.Schoollist> classListBeans) {
            this.classListBeans = classListBeans;

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school, parent, false);

            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            holder.tv.setText(classListBeans.get(position).getCmy_name());

            // The listener is recreated on every bind and captures that row's position, which
            // picks the school it reports.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The caller reads the pick back from the keys returncmyid, returncmyname and
                    // returncontraid.
                    intent.putExtra("returncmyid", classListBeans.get(position).getCmy_id());
                    intent.putExtra("returncmyname", classListBeans.get(position).getCmy_name());
                    intent.putExtra("returncontraid", classListBeans.get(position).getContract_id());

                    // The result code is the literal 2 rather than RESULT_OK, so the caller must
                    // test for 2.
                    setResult(2, intent);
                    finish();
                }
            });

        }

        @Override
        public int getItemCount() {
            return classListBeans.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tv;
            RelativeLayout item;

            public Holder(View view) {
                super(view);
                tv = (TextView) view.findViewById(R.id.tv);
                item = (RelativeLayout) view.findViewById(R.id.item);
            }
        }
    }



}
