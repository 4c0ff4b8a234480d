/*
 * Shows a RecyclerView of NeedContentBean supply items followed by one extra "view all" row at the
 * end. getItemCount reports list.size() + 1 and getItemViewType gives the last position Head_Type.
 * onCreateViewHolder therefore inflates new_need_hotsup_item_head there and new_need_hotsup_item
 * for content rows. onBindViewHolder fills content rows through HotSupeholder.setData, which wires
 * the video button to an external player and the image to ProductBrowserActivity. The end row
 * needs no binding because its click handler is fixed in Headholder's constructor.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.NewDemandActivity;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class HotSupAdapter extends RecyclerView.Adapter {

    Context context;
    List<NeedContentBean> list;
    //创建item类型常量
    private final int Content_Type = 1;
    private final int Head_Type = 2;


    public HotSupAdapter(Context context, List<NeedContentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = null;
        switch (viewType) {
            case Content_Type:
                //根据类型,加载布局
                itemView = inflater.inflate(R.layout.new_need_hotsup_item, parent, false);
                return new HotSupeholder(itemView);
            case Head_Type:
                itemView = inflater.inflate(R.layout.new_need_hotsup_item_head, parent, false);
                return new Headholder(itemView);
            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are Content_Type and position 3 (equal to list.size()) is
        // Head_Type. An empty list yields a single Head_Type row at position 0.
        if (position == list.size()) {
            return Head_Type;
        }
        return Content_Type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headholder rows fall through untouched. The position < list.size() check also keeps
        // list.get away from the one extra position.
        if (holder instanceof HotSupeholder) {

            if (position < list.size()) {
                NeedContentBean bean = list.get(position);
                ((HotSupeholder) holder).setData(bean);

            }
        }
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the view-all row, so the count is at least one even for an empty list.
        return list.size() + 1;
    }

    public class Headholder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_all;

        public Headholder(View itemView) {
            super(itemView);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);
            // A tap on ll_all calls ZhuGeUtil.addEvent and opens NewDemandActivity. The listener
            // depends on no bean, so setting it once at construction covers every bind.
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //添加诸葛统计
                    ZhuGeUtil.getmInstance().addEvent("服务首页查看全部","内容类型","供应");
                    //查看全部
                    Intent intent = new Intent(context, NewDemandActivity.class);
                    context.startActivity(intent);
                }
            });

        }
    }

    public class HotSupeholder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.btn_video)
        LinearLayout btnVideo;

        public HotSupeholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

        }

        public void setData(final NeedContentBean bean) {
            // A null or empty video hides the button, so its click handler below runs only when a
            // video string is present.
            if (TextUtils.isEmpty(bean.getVideo())) {
                btnVideo.setVisibility(View.GONE);
            } else {
                btnVideo.setVisibility(View.VISIBLE);
            }
            ImageLoaderUtil.SetImaForNet(bean.getThumb(), ivLogo);
            tvTitle.setText(bean.getTitle());
            // Listeners are attached anew on every bind, replacing the previous ones so that each
            // one captures the bean currently shown.
            btnVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String videoUrl = bean.getVideo();//播放视频
                    //打开视频
                    // The MIME type is guessed from the extension and is null when the extension
                    // is unknown. A missing player is caught below and shown as a toast.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(videoUrl), mimeType);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(context, "没有默认播放器");
                    }
                }
            });
            // Only the image opens the product page, not the whole row. It sends the same extras
            // as DemandBottomAdapter's row tap, with column fixed to "2".
            ivLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //添加诸葛统计
                    ZhuGeUtil.getmInstance().addEvent("服务首页进内容","内容类型","供应");

                    Intent intent = new Intent();
                    intent.setClass(context, ProductBrowserActivity.class);
                    intent.putExtra("url", bean.getUrl());//所有链接
                    intent.putExtra("ppt", bean.getPpt());//ppt链接
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("column", "2");
                    context.startActivity(intent);
                }
            });

        }
    }

}
