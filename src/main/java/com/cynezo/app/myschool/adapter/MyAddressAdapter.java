/*
 * Shows a list of classes, each with its name and member count, and opens
 * ServiceSelectMembeActivitysch for the class that is tapped. onCreateViewHolder inflates
 * adapter_address_item and looks up the row's views into the holder once. onBindViewHolder fills
 * them from the OtherClassDataBean at that position and sets a click listener that passes the
 * class name, class_id and cmy_id as intent extras.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.address.OtherClassDataBean;
import com.cynezo.app.newservice.activity.ServiceSelectMembeActivitysch;

import java.util.ArrayList;
import java.util.List;

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * The constructor replaces this empty list with the caller's list, which is held by reference;
     * getItemCount reads its size, so the list must not be null.
     */
    private List<OtherClassDataBean> myData=new ArrayList<>();
    private Context context ;

    public MyAddressAdapter(Context context, List<OtherClassDataBean> class_data) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        myData=class_data;
    }


    @Override
    public int getItemCount() {
        return myData.size();
    }
    public interface OnItemClickListener
    {

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {


        View view = mInflater.inflate(R.layout.adapter_address_item, parent, false);
        MyAddressAdapter.ViewHolder holder = new MyAddressAdapter.ViewHolder(view);

        // Views are found once per holder here, not on every bind.
        holder.itemName = (TextView) view.findViewById(R.id.item_name);
        holder.itemNum = (TextView) view.findViewById(R.id.item_num);
        holder.Itme = (LinearLayout) view.findViewById(R.id.itme);
        return holder;
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder ,final int position) {
        if (myData!=null&&myData.size()>0){
            holder.itemName.setText(myData.get(position).getClass_name());
            // The count is joined to the member suffix, so a count of 12 shows as "12名成员".
            holder.itemNum.setText(myData.get(position).getCount()+"名成员");

            // The listener is replaced on each bind; position is the one captured at bind time,
            // and myData is read at that index when the row is tapped.
            holder.Itme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ServiceSelectMembeActivitysch.class);
                    intent.putExtra("membe_title",myData.get(position).getClass_name());
                    intent.putExtra("class_id",myData.get(position).getClass_id());
                    intent.putExtra("cmy_id",myData.get(position).getCmy_id());
                    context.startActivity(intent);
                }
            });
        }

    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;
        TextView itemNum;
       LinearLayout  Itme;

        public ViewHolder(View view) {
            super(view);

        }
    }
}
