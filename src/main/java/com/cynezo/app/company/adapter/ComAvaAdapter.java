/*
 * Shows a RecyclerView of avatars, each loaded by Glide from a URL string and cropped to a circle.
 * Tapping any avatar opens the same member screen with the user id, type and company id given to
 * the constructor, plus an isMyGroup flag set to true. The click never depends on which avatar was
 * tapped.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.EnterpeiseMembeActivity;
import com.cynezo.app.other.GlideCircleTransform;

import java.util.List;

public class ComAvaAdapter extends RecyclerView.Adapter<ComAvaAdapter.ViewHolder> {
    List<String> data;
    private Context context;
    private LayoutInflater mInflater;
    String  userid, type, cmy_id;



    /**
     * Keeps the caller's list reference as given, so later changes to that list show only after
     * the adapter is notified.
     */
    public ComAvaAdapter(Context context, List<String> data, String userid, String type, String cmy_id) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.userid = userid;
        this.type = type;
        this.cmy_id = cmy_id;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holders are bound.
        return data != null ? data.size() : 0;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_recycler_item_com, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view.findViewById(R.id.image_item);

        // The listener is attached once per created holder, not per bind, so every recycled row
        // carries the same fixed extras.
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 进入企业会员页面
                 */
                Intent intent = new Intent(context, EnterpeiseMembeActivity.class);
                intent.putExtra("isMyGroup", true);
                intent.putExtra("userid", userid);
                intent.putExtra("type", type);
                intent.putExtra("cmyid", cmy_id);
                context.startActivity(intent);

            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The count is already 0 for a null list, so this check only adds safety; get(position)
        // still relies on position being below the list size.
        if (data != null) {
            Glide.with(context).load(data.get(position)).transform(new GlideCircleTransform(context)).into(holder.mImg);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public ViewHolder(View view) {
            super(view);
        }

    }

}
