/*
 * Shows a two-level list: each outer row displays a group name and an inner RecyclerView listing
 * that group's members. setClassMateBeans replaces the whole list and redraws it, and
 * onBindViewHolder builds a fresh InAdapter for each row and hands it that row's member list. The
 * Context captured when outer rows are created is shared by the inner adapter for inflating,
 * loading images with Glide and starting member detail screens. As a result, no inner row can be
 * built before an outer row has been created.
 */
package com.cynezo.app.myschool;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.bean.NewNewAdressListBean;
import com.cynezo.app.myschool.membe.MySchoolMemberDetails;
import com.cynezo.app.newclassrooms.activity.ClassMemberDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassMateAdapter extends RecyclerView.Adapter<ClassMateAdapter.Holder> {


    /**
     * Set in onCreateViewHolder from the parent view; it is null until the first outer row is
     * created.
     */
    Context context;
    List<NewNewAdressListBean> classMateBeans;
    String cmy_id;

    /**
     * Passing null empties the list, because getItemCount treats a null list as zero rows.
     */
    public void setClassMateBeans(List<NewNewAdressListBean> classMateBeans, String cmy_id) {

        this.classMateBeans = classMateBeans;
        this.cmy_id = cmy_id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_classmate,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // A new layout manager and a new inner adapter are made on every bind, so a recycled
        // holder never keeps the previous group's members.
        holder.rv.setLayoutManager(new LinearLayoutManager(context));
        InAdapter adapter=new InAdapter();
        adapter.setList(classMateBeans.get(position).getMember());
        holder.rv.setAdapter(adapter);
        holder.tv.setText(classMateBeans.get(position).getCmy_name());

    }

    @Override
    public int getItemCount() {
        if(classMateBeans==null){
            return 0;
        }

        return classMateBeans.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv)
        TextView tv;
        @Bind(R.id.rv)
        RecyclerView rv;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Declared as a non-static inner class so it can use the outer adapter's context field.
     */
    class InAdapter extends RecyclerView.Adapter<InAdapter.IHolder>{
        List<NewNewAdressListBean.MemberBean> list;

        public void setList(List<NewNewAdressListBean.MemberBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public IHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.new_item_search_adress, parent, false);
            return new IHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull IHolder holder, int position) {
            // Glide loads the avatar into the circular image view asynchronously.
            Glide.with(context).load(list.get(position).getAvatar()).into(holder.cv);
            holder.name.setText(list.get(position).getNickname());
            // The company and position strings are joined with no separator.
            holder.classname.setText(list.get(position).getCompnay()+list.get(position).getPosition());
            // The listener reads list.get(position) when tapped, using the position captured at
            // bind time.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A member whose cmy_id equals "48" opens ClassMemberDetails with type "cio";
                    // every other member opens MySchoolMemberDetails. Both screens receive userid,
                    // cmyid and an empty classid.
                    if("48".equals(list.get(position).getCmy_id())) {
                        Intent intent = new Intent(context, ClassMemberDetails.class);
                        intent.putExtra("type", "cio");
                        intent.putExtra("userid", list.get(position).getUserid());
                        intent.putExtra("cmyid", list.get(position).getCmy_id());
                        intent.putExtra("classid", "");
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, MySchoolMemberDetails.class);
                        intent.putExtra("userid", list.get(position).getUserid());
                        intent.putExtra("cmyid", list.get(position).getCmy_id());
                        intent.putExtra("classid", "");
                        context.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A list that was never set, or was set to null, shows zero rows instead of failing.
            if(list==null){
                return 0;
            }
            return list.size();
        }

        class IHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.cv)
            CircleImageView cv;
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.classname)
            TextView classname;
            @Bind(R.id.item)
            LinearLayout item;
            public IHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
