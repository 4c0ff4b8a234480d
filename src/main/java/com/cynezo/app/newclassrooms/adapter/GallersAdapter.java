/*
 * Shows member avatars in a RecyclerView, followed by one extra cell, built from MyEnterpriseBean
 * member records. The constructor copies each member's avatar URL into data and then appends the
 * marker string "1". As a result, data is one entry longer than member_infos, and its last
 * position is the extra cell. Binding and clicking both branch on that marker. A member cell opens
 * a detail screen chosen by mytype, and the extra cell opens a member list screen. The userid,
 * cmyid and campus values are forwarded as extras.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.ClassMemberActivity;
import com.cynezo.app.newclassrooms.activity.ClassMemberDetails;
import com.cynezo.app.newclassrooms.activity.EnterpeiseMembeActivity;
import com.cynezo.app.newclassrooms.activity.SingDetailActivitys;
import com.cynezo.app.newclassrooms.bean.MyEnterpriseBean;
import com.cynezo.app.other.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class GallersAdapter extends RecyclerView.Adapter<GallersAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Avatar URLs in member order, plus the trailing "1" marker. Every index below
     * member_infos.size() lines up with the same index in member_infos.
     */
    List<String> data;
    String userid;
    String cmyid;
    String campus;
    String mytype;
    private Context context;
    /**
     * Kept alongside data so that a tapped position can be mapped back to its member record for
     * the extras.
     */
    private List<MyEnterpriseBean.MemberInfosBean> member_infos;
    //初始化布局
    public GallersAdapter(Context context, List<MyEnterpriseBean.MemberInfosBean> mData,String userid,String campus,String cmyid,String mytype) {
        mInflater = LayoutInflater.from(context);
        this.member_infos=mData;
        // data is never null after construction, so the null check in getItemCount always takes
        // the size branch.
        this.data= new ArrayList<>();
        // With a null or empty member list, the marker is not added either, so the grid shows
        // nothing at all rather than a lone extra cell. Example: three members give data of size
        // four, with avatars at positions 0 to 2 and the marker at position 3.
        if(mData!=null&&mData.size()>0){
            for (int i=0;i<mData.size();i++){
                data.add(mData.get(i).getAvatar());
            }
            data.add("1");
        }
        this.context = context;
        this.userid=userid;
        this.campus=campus;
        this.cmyid=cmyid;
        this.mytype=mytype;
    }

    @Override
    public int getItemCount() {
        return data!=null?data.size():0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_recycler_item,parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view.findViewById(R.id.image_item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(data!=null){
            // Any entry equal to "1" is treated as the marker, including an avatar URL that is
            // exactly "1". Entries must be non-null here, because equals is called on them.
            if(!data.get(position).equals("1")){
                Glide.with(context)
                        .load(data.get(position))
                        .transform(new GlideCircleTransform(context))
                        .into(holder.mImg);
            }else {
                // The extra cell shows a fixed drawable instead of a network image.
                holder.mImg.setImageResource(R.drawable.check_member);
            }
         }
        //onclik 事件
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position at bind time. Because the marker is last,
                // that same index also addresses member_infos for member cells.
                if(!data.get(position).equals("1")){
                        // mytype must be non-null. "2" selects ClassMemberDetails, which gets the
                        // member id and the caller's userid as AdminId. Any other value selects
                        // SingDetailActivitys.
                        if(mytype.equals("2")){
                            Intent intent = new Intent(context, ClassMemberDetails.class);
                            intent.putExtra("userid", member_infos.get(position).getUserid() );
                            intent.putExtra("AdminId", userid );
                            intent.putExtra("cmyid", cmyid );
                            context.startActivity(intent);
                        }else {
                            Intent intent = new Intent(context, SingDetailActivitys.class);
                            // The member id goes under "userId" here but under "userid" in the
                            // ClassMemberDetails branch; the two keys differ in case.
                            intent.putExtra("userId", member_infos.get(position).getUserid() );
                            intent.putExtra("myjob", member_infos.get(position).getMyjob() );
                            intent.putExtra("office", member_infos.get(position).getOffice() );
                            intent.putExtra("Ownerid", userid );
                            // Type "0" is fixed for this detail screen. campus may be null and is
                            // forwarded unchanged.
                            intent.putExtra("type", "0" );
                            intent.putExtra("campus", campus );
                            intent.putExtra("cmyid", cmyid );
                            context.startActivity(intent);
                        }
                }else{
                  // The same mytype split as for member cells: "2" opens ClassMemberActivity, and
                  // anything else opens EnterpeiseMembeActivity.
                  if(mytype.equals("2")){
                      Intent intent = new Intent(context, ClassMemberActivity.class);
                      intent.putExtra("userid",userid);
                      intent.putExtra("cmyid",cmyid);
                      context.startActivity(intent);
                  }else {
                      //传递值  和 跳转
                      Intent intent = new Intent(context, EnterpeiseMembeActivity.class);
                      intent.putExtra("userid",userid);
                      // The null check runs first, so a null campus falls through to type "1".
                      // Only the exact literal gives type "3", the value GallerCamAdapter always
                      // sends.
                      if(campus!=null&&campus.equals("校园")){
                          intent.putExtra("type","3");
                          intent.putExtra("cmyid",cmyid);
                      }else {
                          intent.putExtra("type","1");
                          intent.putExtra("cmyid",cmyid);
                      }
                      context.startActivity(intent);
                  }
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
