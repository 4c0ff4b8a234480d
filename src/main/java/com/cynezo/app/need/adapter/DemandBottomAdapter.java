/*
 * Shows a RecyclerView list of Product items, each with a thumbnail, a title, an optional video
 * button and a bottom divider. A tap opens a product page or an external video player. The
 * BaseRecycleAdapter hooks supply the holder type, the layout and the per-item bind.
 * onBindDefaultViewHolder fixes the image size and then hands the item to ViewHolder.setData. The
 * holder keeps the last bound Product in its item field so that its click handler acts on the row
 * currently shown.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.need.bean.Product;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;

import java.util.List;

public class DemandBottomAdapter extends BaseRecycleAdapter<Product> {

    public DemandBottomAdapter(List<Product> list, Context context) {
        super(list, context);
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, Product item, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            //设置布局大小
            ViewGroup.LayoutParams layoutParams = viewHolder.productImage.getLayoutParams();
            // Width and height are both set to DensityUtil.dip2px(context, 101), which makes the
            // thumbnail square. The same LayoutParams object is written back so the change takes
            // effect.
            layoutParams.width = DensityUtil.dip2px(context, 101);
            layoutParams.height = DensityUtil.dip2px(context, 101);
            viewHolder.productImage.setLayoutParams(layoutParams);
            // This makes the video button visible, but setData runs right after and hides it again
            // when the item has no video. setData therefore decides the final state.
            viewHolder.llVideo.setVisibility(View.VISIBLE);
            viewHolder.setData(item, position);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.demand_bottom_view;
    }

    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.product_image)
        ImageView productImage;
        @Bind(R.id.product_name)
        TextView productName;//名称
        @Bind(R.id.ll_video)
        LinearLayout llVideo;//播放按钮
        @Bind(R.id.product_frame)
        LinearLayout productFrame;//二级界面总布局
        @Bind(R.id.v_line)
        View v_line;
        /**
         * Set by setData on each bind and read by onClick, so a recycled holder opens the product
         * it currently shows.
         */
        Product item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The video button and the whole row share this holder as their listener, and onClick
            // tells them apart by view id.
            llVideo.setOnClickListener(this);
            productFrame.setOnClickListener(this);
        }

        public void setData(Product item, int position) {
            this.item = item;
            // The divider shows only on the last row. With 5 items, position 4 gets v_line VISIBLE
            // and positions 0 to 3 get GONE. mList is the adapter's list held by
            // BaseRecycleAdapter.
            if (position == mList.size() - 1) {
                v_line.setVisibility(View.VISIBLE);
            } else {
                v_line.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty treats null and "" alike, so an item with no video string hides
            // the play button.
            if (TextUtils.isEmpty(item.getVideo())) {
                llVideo.setVisibility(View.GONE);
            } else {
                llVideo.setVisibility(View.VISIBLE);
            }
            ImageLoaderUtil.SetImaForNet(item.getThumb(), productImage);
            productName.setText(item.getTitle());

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.product_frame:
                    // A row tap opens ProductBrowserActivity with the product's url, id, ppt and
                    // title as extras, and with column fixed to "2".
                    intent.setClass(context, ProductBrowserActivity.class);
                    intent.putExtra("url", item.getUrl());//所有链接
                    intent.putExtra("id",item.getId());
                    intent.putExtra("ppt",item.getPpt());
                    intent.putExtra("title",item.getTitle());
                    intent.putExtra("column","2");
                    context.startActivity(intent);
                    break;
                case R.id.ll_video:
                    //跳转播放容器
                    String videoUrl = item.getVideo();//播放视频
                    //打开视频
                    // The MIME type comes from the URL's file extension. An unknown extension
                    // gives null, and the intent then carries no type.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent playIntent = new Intent(Intent.ACTION_VIEW);
                    playIntent.setDataAndType(Uri.parse(videoUrl), mimeType);
                    // If no app can handle the view intent, startActivity throws, and the catch
                    // shows a toast saying there is no default player instead of crashing.
                    try {
                        context.startActivity(playIntent);
                    } catch (Exception e) {
                        ToastUtils.showToast(context, "没有默认播放器");
                    }
                    break;

            }

        }
    }


}
