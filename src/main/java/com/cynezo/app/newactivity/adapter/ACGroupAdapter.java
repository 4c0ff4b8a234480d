/*
 * Lists CommonAtivityBean items as rows. A tap records an event and then opens
 * MyActivityDNActivity for the tapped item. Rows are inflated from new_activity_acgroup_item and
 * wrapped in MyHolder, and onBindDefaultViewHolder forwards each item to MyHolder.setData. setData
 * fills the views and builds the click handler. The parentid given to the constructor is kept on
 * the adapter and read on every click to label the recorded event.
 */
package com.cynezo.app.newactivity.adapter;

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
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.HashMap;
import java.util.Map;

public class ACGroupAdapter extends BaseRecyclerAdapter<CommonAtivityBean> {
    /**
     * Parent category id supplied by the caller. It is read only inside the click handler, to
     * choose the activity-type label for the event.
     */
    String parentid;
    public ACGroupAdapter(Context context,String parentid) {
        super(context,ONLY_FOOTER);
        this.parentid=parentid;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets RecyclerView layout
        // params without being added yet.
        View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.new_activity_acgroup_item, parent, false);
        return new MyHolder(viewHolder);
    }
    @Override
    protected void onBindDefaultViewHolder( RecyclerView.ViewHolder holder, final CommonAtivityBean item, int position) {
        // Only MyHolder rows get item data; a holder of any other type is left as it is.
        if(holder instanceof MyHolder){
            ((MyHolder) holder).setData(item);
        }

    }
    public class MyHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.circle_url)
        ImageView circleUrl;
        @Bind(R.id.circle_title)
        TextView circleTitle;
        @Bind(R.id.circle_content)
        TextView circleContent;
        @Bind(R.id.circle_article)
        TextView circleArticle;
        @Bind(R.id.circle_file)
        TextView circleFile;
        @Bind(R.id.ll_circle)
        LinearLayout llCircle;

        public MyHolder(View viewHolder) {
            super(viewHolder);
            // Must run before setData, because it fills the @Bind fields that setData writes to.
            ButterKnife.bind(this, viewHolder);

        }
        public void setData(final CommonAtivityBean bean){
            ImageLoaderUtil.SetImaForNet(bean.getImage(),circleUrl);
            circleTitle.setText(bean.getCatname());
            String convertTimeNoYEAR = StringUtils.convertTimeNoYEAR(bean.getInput_date());
            // Every "00:00:00" substring is removed from the formatted date, so a zero time of day
            // does not appear.
            circleContent.setText(convertTimeNoYEAR.replace("00:00:00",""));
            circleArticle.setText(bean.getNew_count());
            circleFile.setText(bean.getFile_count());
            // The listener is replaced on each bind, so a recycled row always acts on the bean it
            // currently shows.
            llCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //进入活动详情页
                    Map<String, String> map0 = new HashMap<>();
                    // The comparison is exact: only the string "145" selects the first label, and
                    // any other value, even " 145" or "0145", selects the second.
                    if(parentid.equals("145")){
                        map0.put("活动类型","圈子活动");
                    }else {
                        map0.put("活动类型","精品活动");
                    }
                    map0.put("活动标题",bean.getCatname());
                    // The event carries two entries, type and title. It is recorded before
                    // startActivity, so it is sent even though the screen then changes.
                    ZhuGeUtil.getmInstance().addEvent("进入活动详情页",map0);

                    Intent intent = new Intent(mContext, MyActivityDNActivity.class);
                    // These extra keys must match what MyActivityDNActivity reads.
                    intent.putExtra("id",bean.getCatid());
                    intent.putExtra("imgUrl",bean.getImage());
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
