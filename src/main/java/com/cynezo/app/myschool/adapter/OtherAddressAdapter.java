/*
 * Lists classes from MyClassDataBean entries with their member counts; tapping a row opens
 * ServiceSelectMembeActivitysch for that class. onCreateViewHolder inflates adapter_address_item
 * and looks up the name, count and container views into the holder once. onBindViewHolder writes
 * the entry's values and attaches a listener that sends the class name, class_id and cmy_id as
 * intent extras.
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
import com.cynezo.app.myschool.bean.address.MyClassDataBean;
import com.cynezo.app.newservice.activity.ServiceSelectMembeActivitysch;

import java.util.ArrayList;
import java.util.List;

public class OtherAddressAdapter extends RecyclerView.Adapter<OtherAddressAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * The constructor overwrites this with the caller's list, held by reference; getItemCount
     * reads its size, so the list must not be null.
     */
    private List<MyClassDataBean> myData = new ArrayList<>();
    private Context context;

    public OtherAddressAdapter(Context context, List<MyClassDataBean> class_data) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        myData = class_data;
    }


    @Override
    public int getItemCount() {
        return myData.size();
    }

    public interface OnItemClickListener {

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {


        View view = mInflater.inflate(R.layout.adapter_address_item, parent, false);
        OtherAddressAdapter.ViewHolder holder = new OtherAddressAdapter.ViewHolder(view);

        // Looking up the views here, once per holder, spares onBindViewHolder from calling
        // findViewById on every bind.
        holder.itemName = (TextView) view.findViewById(R.id.item_name);
        holder.itemNum = (TextView) view.findViewById(R.id.item_num);
        holder.Itme = (LinearLayout) view.findViewById(R.id.itme);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (myData != null && myData.size() > 0) {
            holder.itemName.setText(myData.get(position).getClass_name());
            // For a count of 5 the text reads "5名成员".
            holder.itemNum.setText(myData.get(position).getCount() + "名成员");

            // Set again on every bind, replacing the listener left from the row's earlier
            // position.
            holder.Itme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ServiceSelectMembeActivitysch.class);
                    // The started activity receives these three extras under the keys membe_title,
                    // class_id and cmy_id.
                    intent.putExtra("membe_title", myData.get(position).getClass_name());
                    intent.putExtra("class_id", myData.get(position).getClass_id());
                    intent.putExtra("cmy_id", myData.get(position).getCmy_id());
                    context.startActivity(intent);
                }
            });
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;
        TextView itemNum;
        LinearLayout Itme;

        /**
         * The constructor leaves the fields unset; onCreateViewHolder fills them right after
         * construction.
         */
        public ViewHolder(View view) {
            super(view);

        }
    }
}
