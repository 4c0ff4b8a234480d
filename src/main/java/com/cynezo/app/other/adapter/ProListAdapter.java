/*
 * Shows products in a RecyclerView with a single row layout. Each row shows a thumbnail loaded
 * through ImageLoaderUtil, the title and the description. Tapping the demand area passes the row's
 * ProductItem to the listener. The PPT and video buttons appear only when their URL is non-empty,
 * and each opens its URL with an ACTION_VIEW intent. If opening the PDF fails, the URL is handed
 * to UIHelper.openDownLoadService. If no video player is found, the failure is only logged.
 */
package com.cynezo.app.other.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.ProductItem;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.List;

/**
 * 产品列表的适配器
 */
public class ProListAdapter extends RecyclerView.Adapter {

    private List<ProductItem> list;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;
    private Context context;

    public ProListAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewParent, int type) {
        View paperView = LayoutInflater.from(context).inflate(R.layout.productlist_item, viewParent, false);
        // There is a single view type, so every row uses productlist_item.
        RecyclerView.ViewHolder holder = new VHWork(paperView, listener, mLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder from onCreateViewHolder is a VHWork, so this check always passes.
        if (viewHolder instanceof ProListAdapter.VHWork) {
            ((ProListAdapter.VHWork) viewHolder).setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(ProductItem bean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        private final ImageView pro_logo, pro_detail;// 产品图片,求购按钮，
        private final TextView pro_cate_name, pro_content;// 标题，-内容,
        private final LinearLayout ll_demand;
        private final LinearLayout btn_ppt1, btn_video1;

        ProductItem bean;
        int position;

        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;

        public VHWork(View itemView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(itemView);
            pro_logo = (ImageView) itemView.findViewById(R.id.pro_logo);
            pro_detail = (ImageView) itemView.findViewById(R.id.pro_detail);
            pro_cate_name = (TextView) itemView.findViewById(R.id.pro_cate_name);
            pro_content = (TextView) itemView.findViewById(R.id.pro_content);
            ll_demand = (LinearLayout) itemView.findViewById(R.id.ll_demand);
            btn_ppt1 = (LinearLayout) itemView.findViewById(R.id.btn_ppt1);
            btn_video1 = (LinearLayout) itemView.findViewById(R.id.btn_video1);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
        }

        /**
         * Click listeners are set on every bind, and the new anonymous listeners capture this
         * bean, so a recycled holder always opens the URLs of the item it currently shows.
         */
        public void setView(final Context context, final ProductItem bean, int position) {
            this.bean = bean;
            this.position = position;

            // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
            pro_logo.setScaleType(ImageView.ScaleType.FIT_XY);
            // 加载图片
            ImageLoaderUtil.SetImaForNet(bean.getThumb(), pro_logo);
            pro_content.setText(bean.getDescription());

            pro_cate_name.setText(bean.getTitle());
            // The holder's own onClick reads the bean field set above, so the listener gets the
            // item bound most recently.
            ll_demand.setOnClickListener(this);// 点击求购跳转

            // This TextUtils.isEmpty treats null and zero-length strings alike, so either one
            // hides the button.
            if (TextUtils.isEmpty(bean.getPpt())) {
                btn_ppt1.setVisibility(View.GONE);
            } else {
                btn_ppt1.setVisibility(View.VISIBLE);
            }
            // The listener is attached even when the button is hidden; a GONE view receives no
            // taps.
            btn_ppt1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {

                    // 调用本地应用去打开
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.parse(bean.getPpt());
                    // The MIME type is always "application/pdf", so only apps registered for PDF
                    // are offered, whatever the URL points to.
                    intent.setDataAndType(uri, "application/pdf");

                    // Any exception, not just ActivityNotFoundException, leads to the download
                    // fallback with the same URL.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // 异常信息为没有找到指定Uri和MimieType的Activity
                        // 未安装PDF阅读器，提示下载

                        UIHelper.openDownLoadService(context, uri.toString(), "");
                    }
                }
            });


            if (TextUtils.isEmpty(bean.getVideo())) {
                btn_video1.setVisibility(View.GONE);
            } else {
                btn_video1.setVisibility(View.VISIBLE);
            }
            btn_video1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Uri uri = Uri.parse(bean.getVideo());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Log.v("URI:::::::::", uri.toString());
                    // No FLAG_ACTIVITY_NEW_TASK is added here, so this path relies on the context
                    // being an Activity.
                    intent.setDataAndType(uri, "video/mp4");
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // When no app can play the video, the failure is only logged and the user
                        // sees nothing.
                        Log.w("ProListAdapter", "No activity found to play video", e);
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Only ll_demand is registered with this holder's onClick, so that is the one id
                // it handles.
                case R.id.ll_demand:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;

                default:
                    break;
            }

        }

        /**
         * Returning false tells the framework the long press was not consumed.
         */
        @Override
        public boolean onLongClick(View view) {
            view.getId();
            return false;
        }

    }
}
