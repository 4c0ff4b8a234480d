/*
 * Shows every bean of the given list, in order, as a row with a thumbnail, a title and a formatted
 * time. onCreateViewHolder inflates the same row layout as NewWltgListAdapter into a
 * WltglistHolder. onBindViewHolder passes the bean at that position to setData, which keeps it in
 * the holder's bean field and fills the three views.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.bean.WltgLIstBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.LouTimeUtil;

import java.util.ArrayList;

public class WltgLIstAdapter extends RecyclerView.Adapter{
   private ArrayList<WltgLIstBean> wltgLIst;
        private Context context;
public WltgLIstAdapter( ArrayList<WltgLIstBean> wltgLIst,Context context){
        this.wltgLIst=wltgLIst;
        this.context=context;
        }

@Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,       int viewType){
        View view= LayoutInflater.from(context).inflate(R.layout.new_activity_wtlglist_item_new,parent,false);
        WltglistHolder appGridHolder= new WltglistHolder(view);
        return appGridHolder;
        }

@Override
public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,int position){
        ((WltglistHolder)holder).setData(wltgLIst.get(position),position);
        }

@Override
public int getItemCount(){
        // Every bean gets a row, with no cap, unlike CRunAdapter's limit of four.
        return wltgLIst.size();
        }


public class WltglistHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    @Bind(R.id.im_thumb)
    ImageView wtlgUrl;
    @Bind(R.id.tv_telte)
    TextView tvData;
    @Bind(R.id.tv_times)
    TextView tvTime;
    WltgLIstBean bean;


    public WltglistHolder(View view){
        super(view);
        ButterKnife.bind(this,view);
    }

    public void setData(WltgLIstBean bean,int position){
        this.bean=bean;
        ImageLoaderUtil.SetImaForNetCrilThree(bean.getThumb(),wtlgUrl);
        tvData.setText(bean.getTitle());
        // The time text comes from LouTimeUtil.getTime1 and is shown unchanged.
        String time= LouTimeUtil.getTime1(bean.getInputtime());
        tvTime.setText(time);
    }

    @Override
    public void onClick(View view){
    }
}
}
