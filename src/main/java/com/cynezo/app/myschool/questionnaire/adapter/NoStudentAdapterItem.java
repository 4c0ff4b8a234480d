/*
 * Lists the users of one NoStudentBean group, one no_student_item_top_item row each, and is used
 * as the nested adapter inside each NoStudentAdapter row. Each holder shows the user's nickname
 * and loads the avatar into the image view through ImageLoaderUtil. A tap on the row container
 * starts one of two member detail activities. The choice depends on whether Utils.getNewtCmyid and
 * Utils.getCmyid return equal values for the current context. Both activities receive the tapped
 * user's userid and the current cmyid as extras.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cynezo.app.myschool.membe.MySchoolMemberDetails;
import com.cynezo.app.myschool.questionnaire.bean.NoStudentBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.newclassrooms.activity.ClassMemberDetails;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class NoStudentAdapterItem extends RecyclerView.Adapter {
    /**
     * Replaced by the caller's list in the constructor. A null list gives zero rows.
     */
    private List<NoStudentBean.UserBean> user = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public NoStudentAdapterItem(Context context, List<NoStudentBean.UserBean> user) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.user = user;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int argument is the view type and is ignored, so every user row uses one layout.
        return new HolderBeginSlider(layoutInflater.inflate(R.layout.no_student_item_top_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        HolderBeginSlider holderSlider = (HolderBeginSlider) holder;
        holderSlider.bindBeginSlider(position, user);

    }

    public class HolderBeginSlider extends RecyclerView.ViewHolder {
        @Bind(R.id.ava)
        ImageView ava;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.liner)
        LinearLayout liner;
        Context context;

        int position;

        public HolderBeginSlider(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);

        }

        /**
         * position and user are final so the click listener created below can capture the values
         * from this bind.
         */
        public void bindBeginSlider(final int position, final List<NoStudentBean.UserBean> user) {
            this.position = position;


            name.setText(user.get(position).getNickname());
            // The avatar is loaded from the user's avatar value into the ava view.
            ImageLoaderUtil.SetImaForNetCril(user.get(position).getAvatar(), ava);
            // A new listener replaces the previous one on every bind. A recycled row therefore
            // opens the user it currently shows, not an earlier one.
            liner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Equal values open ClassMemberDetails with an extra type of "cio". Any other
                    // result opens MySchoolMemberDetails, which gets no type extra. Both branches
                    // pass the same userid, cmyid and classid keys.
                    if (Utils.getNewtCmyid(context).equals(Utils.getCmyid(context))) {
                        Intent i = new Intent(context, ClassMemberDetails.class);
                        i.putExtra("type", "cio");
                        i.putExtra("userid", user.get(position).getUserid());
                        i.putExtra("cmyid", Utils.getCmyid(context));
                        i.putExtra("classid", "");
                        context.startActivity(i);
                    } else {
                        Intent i = new Intent(context, MySchoolMemberDetails.class);
                        i.putExtra("userid", user.get(position).getUserid());
                        i.putExtra("cmyid", Utils.getCmyid(context));
                        i.putExtra("classid", "");
                        context.startActivity(i);
                    }


                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return (user != null) ? user.size() : 0;
    }


}
