/*
 * Shows CommonAtivityBean items as clickable rows, and a tap on a row opens MyActivityDNActivity
 * for that item. The base adapter calls onCreateDefaultViewHolder to inflate a row and wrap it in
 * MyHolder, whose constructor binds its views. It then calls onBindDefaultViewHolder, which hands
 * the item to MyHolder.setData. setData writes the image, name, date and two counts and installs
 * the click handler. mContext, held by the base adapter, is used both to inflate rows and to start
 * the activity.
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

public class ACBrandAdapter extends BaseRecyclerAdapter<CommonAtivityBean> {

    public ACBrandAdapter(Context context) {
        // Passes ONLY_FOOTER to the base adapter as its mode; this class supplies only the default
        // item rows.
        super(context,ONLY_FOOTER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the row gets layout params from the RecyclerView but is not
        // added to it; RecyclerView attaches the row itself.
        View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.new_activity_acbrand_item, parent, false);
        return new MyHolder(viewHolder);
    }

    @Override
    protected void onBindDefaultViewHolder( RecyclerView.ViewHolder holder, final CommonAtivityBean item, int position) {
        // Holders of any other type are left untouched; only MyHolder rows receive item data.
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
            // Fills the @Bind fields through the generated binder, so it must run before setData,
            // which uses every one of them.
            ButterKnife.bind(this,viewHolder);

        }
        public void setData(final CommonAtivityBean bean){
            ImageLoaderUtil.SetImaForNet(bean.getImage(),circleUrl);
            circleTitle.setText(bean.getCatname());
            String convertTimeNoYEAR = StringUtils.convertTimeNoYEAR(bean.getInput_date());
            // Removes every "00:00:00" substring from the formatted date so a zero time of day is
            // not shown; any other time passes through unchanged.
            circleContent.setText(convertTimeNoYEAR.replace("00:00:00",""));
            circleArticle.setText(bean.getNew_count());
            circleFile.setText(bean.getFile_count());
            // Each bind installs a new listener, which replaces the previous one. A recycled row
            // therefore opens the bean it currently shows, captured through the final parameter.
            llCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyActivityDNActivity.class);
                    // The keys "id" and "imgUrl" must match what the started activity reads;
                    // renaming them here alone breaks the hand-off.
                    intent.putExtra("id",bean.getCatid());
                    intent.putExtra("imgUrl",bean.getImage());
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
