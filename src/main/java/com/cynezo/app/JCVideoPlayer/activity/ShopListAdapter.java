/*
 * Adapter for a ListView of VideoInfoBean entries. Each row shows an entry's name and either a
 * "now playing" label or its length as h:mm:ss. getCount treats a null list as empty. getView
 * reuses a recycled row when one is passed in and restyles it in full. getItem and getItemId
 * return null and 0 for every position.
 */
package com.cynezo.app.JCVideoPlayer.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.need.bean.VideoInfoBean;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {
    List<VideoInfoBean> list;
    Context context;
    public ShopListAdapter(List<VideoInfoBean > list, Context context) {
        
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        Log.d("video_info","list.size():"+(list==null?0:list.size()));
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Positions come from getCount, so with a null list there are no rows and this line is
        // never reached.
        final VideoInfoBean bean = list.get(i);
        LayoutInflater mInflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shop_list_item, viewGroup, false);
        }

        LinearLayout ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        tv_title.setText(bean.getData_name());
     
        // Both branches set the title colour and the second line, so a recycled row never keeps
        // the previous entry's styling.
        if (bean.isSelected()){
            tv_time.setText("正在播放");
            tv_title.setTextColor(Color.parseColor("#8c8c8c"));
        }else{
            tv_title.setTextColor(Color.parseColor("#ffffff"));
            // data_len is parsed as whole seconds; non-numeric text throws NumberFormatException.
            tv_time.setText(getTime(Integer.parseInt(bean.getData_len())));
        }

        return convertView;//  设置好显示内容的UI项
    }

    /**
     * Splits seconds into h:mm:ss, padding minutes and seconds but not hours: 3725 gives hour 1,
     * minute 62-60=2 and second 3725-3600-120=5, so "1:02:05"; 45 gives "0:00:45".
     */
    public String getTime(int s){
        int second_sum = 0;
        int hour_sum = 0;
        int minute_sum = 0; 
        hour_sum = s/3600;
        minute_sum = s/60-hour_sum*60;
        second_sum = s-hour_sum*3600-minute_sum*60;
        if (minute_sum<10&&second_sum<10){
            return hour_sum+":"+"0"+minute_sum+":"+"0"+second_sum+"";
        }else if (minute_sum<10){
            return hour_sum+":"+"0"+minute_sum+":"+second_sum+"";
        }else if (second_sum<10){
            return hour_sum+":"+minute_sum+":"+"0"+second_sum+"";
        }else {
            return hour_sum+":"+minute_sum+":"+second_sum+"";
        }
        
    }
}
