/*
 * Shows at most the first three brand activities of a list in a RecyclerView, each as an image
 * card with a name, a date and article and file counts. onCreateViewHolder inflates a MyHolder,
 * onBindViewHolder hands it the item at that position, and setData loads the image with Glide and
 * puts a click handler on the count area. A tap records an analytics event with the activity type
 * and title, then opens MyActivityDNActivity with the activity id and image URL.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ActivityBrandAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder; the caller's list is kept, so changes to
     * it need a notify call to show.
     */
    List<CommonAtivityBean> circle;

    public ActivityBrandAdapter(Context context, List<CommonAtivityBean> data) {
        this.context = context;
        this.circle = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_activity_brand_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The instanceof check guards the cast, because the adapter is declared with the raw
        // ViewHolder type.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).setData(circle.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // Caps the count at three: 5 items show 3, 2 items show 2, and an empty list shows none,
        // so positions above 2 are never bound.
        return circle.size() < 3 ? circle.size() : 3;
    }


    public class MyHolder extends RecyclerView.ViewHolder {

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
        @Bind(R.id.ll_count)
        LinearLayout llCount;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final CommonAtivityBean bean) {
            // Glide is tied to the application context, so loads are not cancelled with the page;
            // the 0.1 thumbnail loads a tenth-size preview first, and the image is center-cropped
            // and then given corners of radius 10 on all sides.
            Glide.with(AppContext.getInstance())
                    .load(bean.getImage())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.single_bg_white)
                    .error(R.drawable.load_img_error)
                    .centerCrop()
                    .bitmapTransform(new RoundedCornersTransformation(AppContext.getInstance(), 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(circleUrl);
            circleTitle.setText(bean.getCatname());
            String dateText = StringUtils.convertTimeNoYEAR(bean.getInput_date());
            // Removing "00:00:00" drops a midnight time from the formatted date.
            dateText = dateText.replace("00:00:00", "");
            circleContent.setText(dateText);
            circleArticle.setText(bean.getNew_count());
            circleFile.setText(bean.getFile_count());
            // A new listener is set on each bind and captures this call's bean, so a reused holder
            // opens the item it now shows.
            llCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries two properties: a fixed activity-type label and the
                    // activity name.
                    Map<String, String> ma = new HashMap<String, String>();
                    ma.put("活动类型", "品牌活动");
                    ma.put("活动标题", bean.getCatname());
                    ZhuGeUtil.getmInstance().addEvent("进入活动详情页", ma);

                    // The detail screen receives the category id and the same image URL loaded
                    // into the card.
                    Intent intent = new Intent(context, MyActivityDNActivity.class);
                    intent.putExtra("id", bean.getCatid());
                    intent.putExtra("imgUrl", bean.getImage());
                    context.startActivity(intent);
                }
            });
        }
    }
}
