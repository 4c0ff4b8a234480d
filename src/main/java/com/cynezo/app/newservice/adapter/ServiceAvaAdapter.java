/*
 * Shows a row of member avatars followed by one extra "view all" cell, and turns taps into screen
 * launches. Member cells load the avatar and nickname from ServiceMemberBean and open the member
 * detail screen; the extra cell picks a member-list screen from type and project. The strings
 * cmy_id, type, companyName and project are fixed at construction and are read again on every tap
 * to fill the Intent.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newservice.activity.ServiceExpandListActivity;
import com.cynezo.app.newservice.activity.ServiceMemberDetails;
import com.cynezo.app.newservice.activity.ServiceMembersActivity;
import com.cynezo.app.newservice.activity.ServiceProjectMembersActivity;
import com.cynezo.app.newservice.bean.ServiceMemberBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class ServiceAvaAdapter extends RecyclerView.Adapter<ServiceAvaAdapter.ViewHolder> {
    List<ServiceMemberBean> data;
    private LayoutInflater mInflater;
    private Context context;
    String cmy_id;
    String type, companyName;
    String project;


    /**
     * Views are looked up in onCreateViewHolder and stored in mImg and tvName; this constructor
     * does not find them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        ImageView mImg;
        TextView tvName;
    }


    public ServiceAvaAdapter(Context context, List<ServiceMemberBean> data, String cmy_id, String type, String companyName, String project) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.cmy_id = cmy_id;
        this.type = type;
        this.context = context;
        this.companyName = companyName;
        this.project = project;
    }

    /*初始View*/
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater
                .inflate(R.layout.activity_recycler_item_service,
                        viewGroup, false);
        ViewHolder ViewHolder = new ViewHolder(view);

        ViewHolder.mImg = (ImageView) view.findViewById(R.id.iv_ava);
        ViewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
        return ViewHolder;
    }

    /*数据的绑定显示*/
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        if (data != null) {
            // Position data.size() is the extra last cell. With 3 members, positions 0 to 2 show
            // members and position 3 shows the view-all image with a blank name, which also clears
            // any nickname left over from recycling.
            if (i == data.size()) {
                viewHolder.mImg.setImageResource(R.drawable.viewall);
                viewHolder.tvName.setText("");
                viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // type "1" with project "1" opens the project members screen, type "1"
                        // with any other project opens the expandable list, and any other type
                        // opens the plain members screen. The company name is sent under both
                        // cmy_name and companyName.
                        if (type.equals("1")) {
                            if (project.equals("1")) {
                                intent.setClass(context, ServiceProjectMembersActivity.class);
                            } else {
                                intent.setClass(context, ServiceExpandListActivity.class);
                            }
                        } else {
                            intent.setClass(context, ServiceMembersActivity.class);
                        }
                        intent.putExtra("cmy_id", cmy_id);
                        intent.putExtra("cmy_name", companyName);
                        intent.putExtra("type", type);
                        intent.putExtra("companyName", companyName);
                        context.startActivity(intent);
                    }
                });
            } else {
                final ServiceMemberBean bean = data.get(i);
                ImageLoaderUtil.SetImaForNetCrilThree(bean.getAvatar(), viewHolder.mImg);
                viewHolder.tvName.setText(bean.getNickname());
                viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, ServiceMemberDetails.class);
                        intent.putExtra("cmy_id", cmy_id);
                        intent.putExtra("userid", bean.getUserid());
                        // The detail screen gets its own type code: list type "0" becomes "1", and
                        // every other value becomes "2".
                        if (type.equals("0")) {
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("type", "2");
                        }
                        context.startActivity(intent);

                    }
                });

            }
        }
    }

    // one extra trailing item opens the full member list
    @Override
    public int getItemCount() {
        // A null list yields no items at all, not even the view-all cell, which matches
        // onBindViewHolder doing nothing when data is null.
        if (data != null) {
            return data.size() + 1;
        } else {
            return 0;
        }
    }
}
