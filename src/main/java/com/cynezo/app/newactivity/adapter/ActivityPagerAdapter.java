/*
 * Shows one page of at most three CommonAtivityBean items; the layout and the tap target depend on
 * the activity type. The constructor copies items from index position*3 onward into its own list,
 * and getItemCount caps the rows at three. onBindViewHolder reads the copy by row index, so row 0
 * of page 1 is source item 3. Each MyHolder keeps the bean from setData for its click handler.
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
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.newclassrooms.chinatour.ChinaTourMainActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPagerAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * The adapter's own copy, filled in the constructor, so later changes to the source list do
     * not reach this page.
     */
    List<CommonAtivityBean> mList = new ArrayList<>();
    String type;
    /**
     * Holds the start index in the source list, not the page number: for page 2 it is 6.
     */
    int position;

    public ActivityPagerAdapter(Context context, List<CommonAtivityBean> mList, int position, String type) {
        this.context = context;
        this.type = type;
        this.position = position * 3;
        if (mList.size() > 0) {
            // If the start index is at or past the source size, nothing is copied and the page has
            // no rows. With 7 items, page 1 copies items 3 to 6, but only 3 to 5 are shown.
            for (int i = this.position; i < mList.size(); i++) {
                this.mList.add(mList.get(i));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        // The brand layout is used only when type equals "品牌活动" exactly; every other type gets
        // new_activity_circle_item.
        if (type.equals("品牌活动")) {
            view = inflater.inflate(R.layout.new_activity_circle_item_brand, parent, false);
        } else {
            view = inflater.inflate(R.layout.new_activity_circle_item, parent, false);
        }
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).setData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Copied items beyond the third are kept in the list but never shown.
        return mList.size() < 3 ? mList.size() : 3;
    }


    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        CommonAtivityBean bean;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            llCircle.setOnClickListener(this);
        }

        public void setData(CommonAtivityBean data) {
            this.bean = data;
            ImageLoaderUtil.SetImaForNetCrilThree(data.getImage(), circleUrl);
            circleTitle.setText(data.getCatname());
            String time = StringUtils.convertTimeNoYEAR(data.getInput_date());
            // Unlike the other circle adapter, the formatted date goes into circleContent, with
            // any midnight time part stripped.
            circleContent.setText(time.replace("00:00:00", ""));
            circleArticle.setText(data.getNew_count());
            circleFile.setText(data.getFile_count());
        }

        @Override
        public void onClick(View v) {
            Map<String, String> map = new HashMap<>();
            map.put("活动标题", bean.getCatname());
            map.put("活动类型", type);
            ZhuGeUtil.getmInstance().addEvent("进入活动详情页", map);
            // Items of type "CIO时代中国行" open ChinaTourMainActivity with only the catid. All other
            // types open MyActivityDNActivity, which also receives the image URL.
            if (type.equals("CIO时代中国行")) {
                Intent intent = new Intent(context, ChinaTourMainActivity.class);
                intent.putExtra("id", bean.getCatid());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, MyActivityDNActivity.class);
                intent.putExtra("id", bean.getCatid());
                intent.putExtra("imgUrl", bean.getImage());
                context.startActivity(intent);
            }
        }
    }
}
