/*
 * Lists products in RecyclerView rows with a thumbnail, a title and a description, plus optional
 * buttons for a PDF and a video. Each bind stores the item and shows each button only when its
 * link is non-empty. It wires each button to open the link in another app through an ACTION_VIEW
 * intent. A tap on the row's ll_demand area passes the bound item to the click listener.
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
 * 产品列表adapter
 */

public class ClassifyListAdapter extends RecyclerView.Adapter {

    private List<ProductItem> list;

    private Context context;


    /**
     * Keeps the given list itself rather than a copy, and a null list yields zero rows.
     */
    public ClassifyListAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    private final OnItemClickListener listener;

    private final OnItemLongClickListener mLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(ProductItem mOtherExpert);
    }

    //长按
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.productlist_item, parent, false);
        return new VHWork(view, listener, mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns zero for a null list, so list.get here only sees positions inside a
        // non-null list.
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Static, so it reaches the listeners only through the fields set in its constructor.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final ImageView pro_logo, pro_detail;
        private final TextView pro_cate_name, pro_content;
        private final LinearLayout ll_demand;

        ProductItem bean;
        int position;

        private final LinearLayout btn_ppt1, btn_video1;
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;

        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);

            pro_logo = (ImageView) view.findViewById(R.id.pro_logo);
            pro_detail = (ImageView) view.findViewById(R.id.pro_detail);
            pro_cate_name = (TextView) view.findViewById(R.id.pro_cate_name);
            pro_content = (TextView) view.findViewById(R.id.pro_content);
            ll_demand = (LinearLayout) view.findViewById(R.id.ll_demand);

            btn_ppt1 = (LinearLayout) view.findViewById(R.id.btn_ppt1);
            btn_video1 = (LinearLayout) view.findViewById(R.id.btn_video1);


            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
        }

        /**
         * context and bean are final because the button handlers created below capture them. The
         * handlers are recreated on each bind, so a recycled row opens the current item's links.
         */
        public void setView(final Context context, final ProductItem bean, int position) {
            this.bean = bean;
            this.position = position;

            // FIT_XY stretches the thumbnail to fill the view without keeping its aspect ratio.
            pro_logo.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoaderUtil.SetImaForNet(bean.getThumb(), pro_logo);

            pro_content.setText(bean.getDescription());
            pro_cate_name.setText(bean.getTitle());
            ll_demand.setOnClickListener(this);


            // The httpclient TextUtils treats both null and zero-length strings as empty, so a
            // missing link hides the button.
            if (TextUtils.isEmpty(bean.getPpt())) {
                btn_ppt1.setVisibility(View.GONE);
            } else {
                btn_ppt1.setVisibility(View.VISIBLE);
            }
            btn_ppt1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent pdf = new Intent(Intent.ACTION_VIEW);

                    pdf.addCategory(Intent.CATEGORY_DEFAULT);

                    // This flag lets startActivity work even when the stored context is not an
                    // Activity.
                    pdf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//定义开启配置

                    Uri uri = Uri.parse(bean.getPpt());

                    // Setting both data and type asks for an app that declares it can handle PDF
                    // content at this URI.
                    pdf.setDataAndType(uri, "application/pdf");

                    // 没有可打开PDF的应用时改为下载
                    try {
                        context.startActivity(pdf);
                    } catch (Exception e) {
                        // Any exception, not only a missing viewer, sends the link to the download
                        // service with an empty string as the last argument.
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

                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(bean.getVideo());
                    Intent uri_intent = new Intent(Intent.ACTION_VIEW);
                    uri_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Log.v("URI:::::::::", uri.toString());
                    // The type is always video/mp4, whatever the link's extension.
                    uri_intent.setDataAndType(uri, "video/mp4");
                    // There is no fallback here. If no installed app handles video/mp4,
                    // the tap is logged and ignored.
                    try {
                        context.startActivity(uri_intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("URI:::::::::", "No app can play " + uri.toString());
                    }
                }
            });
        }

        /**
         * ll_demand is the only view registered with this holder as a click listener, so taps on
         * other views never reach this method.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_demand) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }

        }

        @Override
        public boolean onLongClick(View v) {
            v.getId();
            return false;

        }
    }
}
