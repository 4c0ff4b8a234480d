/*
 * Lists NewAdressListBean entries. Each row shows a name, a logo and a member count, plus two
 * nested lists of classes (the user's own and the others), and each nested list gets a new
 * MybjAdapter. setList supplies both the rows and the cmy_id that is compared with
 * Utils.getNewtCmyid. The inner MybjAdapter shares the outer context, captured in
 * onCreateViewHolder, and the outer list. It reads that list at the row index it was given, so it
 * can add the row's id when a class is tapped.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.bean.NewAdressListBean;
import com.cynezo.app.myschool.membe.MySchoolMembeActivity;
import com.cynezo.app.myschool.membe.SchoolLogNameActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.newservice.activity.ServiceSelectMembeActivitysch;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class NewAdressAdapter extends RecyclerView.Adapter<NewAdressAdapter.Holder> {

    Context context;
    List<NewAdressListBean> list;
    String cmy_id;

    /**
     * Replaces the rows and the id used for the teacher link's first visibility check, then
     * redraws every row; the list is used as given, not copied.
     */
    public void setList(List<NewAdressListBean> list,String cmy_id) {
        this.list = list;
        this.cmy_id=cmy_id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context is set here and then used by binding and by every MybjAdapter; RecyclerView
        // always creates a holder before binding one, so it is set before first use.
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.item_adress,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // A match hides the teacher link at first, but the have_teacher check at the end of this
        // method sets its final visibility.
        if (Utils.getNewtCmyid(context).equals(cmy_id)){
            holder.linearTeacher.setVisibility(View.GONE);
        }else {
            holder.linearTeacher.setVisibility(View.VISIBLE);
        }
        holder.schoolName.setText(list.get(position).getCmy_name());
        ImageLoaderUtil.SetImaForNetCril(list.get(position).getCmy_logo(),holder.schoolImg);
        // For example, a count of 25 gives "共25名成员".
        holder.schoolNum.setText("共"+list.get(position).getCount()+"名成员");
        // getMy_class and getOther_class must be non-null, since size() is called on them
        // directly.
        if (list.get(position).getMy_class().size()>0){
            holder.myLiner.setVisibility(View.VISIBLE);
            holder.recycelMybj.setVisibility(View.VISIBLE);
        }else {
            holder.myLiner.setVisibility(View.GONE);
            holder.recycelMybj.setVisibility(View.GONE);
        }

        if (list.get(position).getMy_class().size()>0){
            holder.myLiner.setVisibility(View.VISIBLE);
            holder.recycelMybj.setLayoutManager(new LinearLayoutManager(context));
            // A new nested adapter is created on every bind; passing position lets its clicks look
            // up this row's id in list.
            MybjAdapter adapter=new MybjAdapter();
            adapter.setMyClassBeanList(list.get(position).getMy_class(),position);
            holder.recycelMybj.setAdapter(adapter);
        }else {
            holder.myLiner.setVisibility(View.GONE);
        }

        if (list.get(position).getOther_class().size()>0){
            holder.elseLiner.setVisibility(View.VISIBLE);
            holder.recycelQtbj.setLayoutManager(new LinearLayoutManager(context));
            MybjAdapter adapter=new MybjAdapter();
            adapter.setMyClassBeanList(list.get(position).getOther_class(),position);
            holder.recycelQtbj.setAdapter(adapter);
        }else {
            holder.elseLiner.setVisibility(View.GONE);
        }

        holder.linearTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,MySchoolMembeActivity.class);
                // Sends "0" as the title together with the row's own id, not the cmy_id passed to
                // setList.
                intent.putExtra("membe_title","0");
                intent.putExtra("cmy_id",list.get(position).getId());
                context.startActivity(intent);
            }
        });

        holder.linearSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,SchoolLogNameActivity.class);
                intent.putExtra("name",list.get(position).getCmy_name());
                intent.putExtra("img",list.get(position).getCmy_logo());
                context.startActivity(intent);
            }
        });

        // Runs last, so have_teacher alone decides the final state: "0" hides the link and any
        // other value shows it. The value must be non-null, since equals is called on it.
        if (list.get(position).getHave_teacher().equals("0")){
            holder.linearTeacher.setVisibility(View.GONE);
        }else {
            holder.linearTeacher.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        if (list==null){
            return 0;
        }else {
            return list.size();
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinder.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.school_name)
        TextView schoolName;
        @Bind(R.id.school_num)
        TextView schoolNum;
        @Bind(R.id.school_img)
        ImageView schoolImg;
        @Bind(R.id.linear_school)
        LinearLayout linearSchool;
        @Bind(R.id.linear_teacher)
        LinearLayout linearTeacher;
        @Bind(R.id.recycel_qtbj)
        RecyclerView recycelQtbj;
        @Bind(R.id.my_liner)
        LinearLayout myLiner;
        @Bind(R.id.recycel_mybj)
        RecyclerView recycelMybj;
        @Bind(R.id.else_liner)
        LinearLayout elseLiner;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    /**
     * Declared as an inner class, so it uses the outer adapter's context and list; index is the
     * outer row it was built for.
     */
    class MybjAdapter extends RecyclerView.Adapter<MybjAdapter.Holder>{

        List<NewAdressListBean.MyClassBean> myClassBeanList;

        private int index;

        public void setMyClassBeanList(List<NewAdressListBean.MyClassBean> myClassBeanList,int index) {
            this.myClassBeanList = myClassBeanList;
            this.index=index;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(context).inflate(R.layout.adapter_address_item,parent,false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            // The gray divider is hidden on the first class row, so it only appears between rows.
            if (position==0){
                holder.gv.setVisibility(View.GONE);
            }else {
                holder.gv.setVisibility(View.VISIBLE);
            }

            holder.itemName.setText(myClassBeanList.get(position).getClass_name());
            holder.itemNum.setText(myClassBeanList.get(position).getCount()+"名成员");
            holder.itme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ServiceSelectMembeActivitysch.class);
                    intent.putExtra("membe_title",myClassBeanList.get(position).getClass_name());
                    intent.putExtra("class_id",myClassBeanList.get(position).getClass_id());
                    // The id is read at tap time from whatever list the outer adapter holds at
                    // that moment, at the row index stored by setMyClassBeanList.
                    intent.putExtra("cmy_id",list.get(index).getId());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A list that was never set gives zero rows.
            if (myClassBeanList==null){
                return 0;
            }else {
                return myClassBeanList.size();
            }
        }

        class Holder extends RecyclerView.ViewHolder{

            @Bind(R.id.item_name)
            TextView itemName;
            @Bind(R.id.item_num)
            TextView itemNum;
            @Bind(R.id.itme)
            LinearLayout itme;
            @Bind(R.id.gray_view)
            View gv;


            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }

    }

}
