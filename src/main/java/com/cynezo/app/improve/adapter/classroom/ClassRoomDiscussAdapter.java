/*
 * Feeds a RecyclerView that shows one discussion: a header row whose ClassRoomDiscussTopLayout is
 * filled from topic data, and body rows, one per ReplyDiscussBean, each drawn by
 * ClassRoomHolderView. The constructor registers the adapter as its own header callback, so the
 * header comes from onCreateHeaderHolder and onBindHeaderHolder while body rows go through
 * onCreateDefaultViewHolder and onBindDefaultViewHolder. setClassRoomHeadData only stores the
 * header data, so it must be called before the header binds. Until then the header receives null
 * lists. The image options and the Glide request manager are built once in the constructor and
 * passed to every body row bind.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.widget.ClassRoomDcRecordLayout;
import com.cynezo.app.widget.ClassRoomDiscussTopLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class ClassRoomDiscussAdapter extends BaseRecyclerAdapter<ClassRoomDiscussBean.ReplyDiscussBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    private LayoutInflater layoutInflater;
    private DisplayImageOptions options;
    private RequestManager reqManager;
    List<ClassRoomDiscussBean.DiscussListBean> DiscussListBean;
    private List<ClassRoomDiscussBean.DiscussBean> discussBean;
    private List<ClassRoomDiscussBean.ReplyDiscussBean> replyDiscussBean;
    ClassRoomDiscussBean cioBean;

    public ClassRoomDiscussAdapter(Context context, int classRoomType, ClassRoomDcRecordLayout.ClassRoomRecordLayoutListener listener) {
        super(context, BOTH_HEADER_FOOTER);
        // Makes this adapter the OnLoadingHeaderCallBack, whose onCreateHeaderHolder and
        // onBindHeaderHolder below supply the header row.
        this.setOnLoadingHeaderCallBack(this);
        // Rows show ease_default_image while loading or on failure and are cached in memory and on
        // disk. They decode as RGB_565, two bytes per pixel instead of four for ARGB_8888, and are
        // scaled with ImageScaleType.EXACTLY.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ease_default_image)
                .showImageOnFail(R.drawable.ease_default_image).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).build();
        // Glide.with(context) returns a request manager that follows the context's lifecycle; one
        // instance is handed to every row bind.
        reqManager = Glide.with(context);
        layoutInflater = LayoutInflater.from(context);
        // Only forwarded to the header layout in onBindHeaderHolder.
        this.classRoomType = classRoomType;
        this.listener = listener;
    }

    /**
     * Holds the most recently created header holder; each onCreateHeaderHolder call replaces it.
     */
    private ClassRoomHeadHolderView headHolderView;
    private int classRoomType;
    private ClassRoomDcRecordLayout.ClassRoomRecordLayoutListener listener;


    /**
     * Does not notify the adapter. A header already on screen shows the new values only after its
     * next bind, for example after notifyDataSetChanged.
     */
    public void setClassRoomHeadData(List<ClassRoomDiscussBean.DiscussBean> discussBean,
                                     List<ClassRoomDiscussBean.ReplyDiscussBean> replyDiscussBean,
                                     List<ClassRoomDiscussBean.DiscussListBean> DiscussListBean, ClassRoomDiscussBean cioBean) {
        this.discussBean = discussBean;
        this.DiscussListBean = DiscussListBean;
        this.cioBean = cioBean;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the attaching to RecyclerView.
        return new ClassRoomDiscussAdapter.ClassRoomHolderView(layoutInflater.inflate(R.layout.item_discuss_bottom, parent, false), this);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomDiscussBean.ReplyDiscussBean bean, int position) {
        ((ClassRoomDiscussAdapter.ClassRoomHolderView) holder).setHolderViewData(reqManager,bean, mContext, options);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        headHolderView = new ClassRoomHeadHolderView(layoutInflater.inflate(R.layout.item_dc_top_layout, parent, false));
        return this.headHolderView;
    }

    /**
     * Passes whatever setClassRoomHeadData last stored, plus classRoomType, to the top layout; the
     * position argument is not used.
     */
    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        ((ClassRoomHeadHolderView) holder).crHeadTopLayout.setLayoutData(discussBean,DiscussListBean,cioBean, classRoomType);
    }

    /**
     * Body row holder. ButterKnife fills the annotated view fields in the constructor, and
     * setHolderViewData refills them from a new reply on each bind.
     */
    public static final class ClassRoomHolderView extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_item_dc_image_top)
        ImageView avatar;
        @Bind(R.id.tv_item_dc_title)
        TextView titles;
        @Bind(R.id.tv_item_dc_tx_name)
        TextView nickname;

        @Bind(R.id.tv_item_dc_tx_gs)
        TextView gs;
        @Bind(R.id.tv_item_dc_tx_zy)
        TextView zy;
        @Bind(R.id.tv_item_dc_tx_time)
        TextView reply_date;
       @Bind(R.id.tx_item_dc_content)
        TextView content;

        @Bind(R.id.im_item_dc_backimg)
        ImageView thumb;
        @Bind(R.id.crl_item_cr_hb_sqa_record)
        ClassRoomDcRecordLayout voice_url;


        private ClassRoomDiscussAdapter roomIndexAdapter;
        private DisplayImageOptions options;

        /**
         * ButterKnife must bind here, before any setHolderViewData call reads the view fields.
         */
        public ClassRoomHolderView(View view, ClassRoomDiscussAdapter roomIndexAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            this.roomIndexAdapter = roomIndexAdapter;
        }

        public void setHolderViewData(RequestManager manager,ClassRoomDiscussBean.ReplyDiscussBean bean, Context context, DisplayImageOptions options) {
            this.options = options;
            titles.setText(bean.getTitles());
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(),avatar);
            nickname.setText(bean.getNickname());
            // The gs and zy texts are cleared when the value is null or empty.
            if (bean.getGs()!=null && !bean.getGs().equals("")){
                gs.setText(bean.getGs());
            } else {
                gs.setText("");
            }
            if (bean.getZy()!=null && !bean.getZy().equals("")){
                zy.setText(bean.getZy());
            } else {
                zy.setText("");
            }
            // reply_date must hold a decimal integer. Null or non-numeric text makes
            // Long.parseLong throw NumberFormatException. The parsed value is formatted for
            // display by StringUtils.convertTimeMdHm.
            String time = bean.getReply_date();
            long millis = Long.parseLong(time);
            reply_date.setText(StringUtils.convertTimeMdHm(millis));
            String thumbs = bean.getThumb();

            // getClassX decides which of content, voice_url and thumb are shown. It must not be
            // null, because a switch on a null String throws NullPointerException. Each case sets
            // the visibility of all three views, since a recycled holder may still show the views
            // of the type it displayed before.
            switch (bean.getClassX()){
                case "1"://文字
                    content.setText(bean.getDesc());
                    content.setVisibility(View.VISIBLE);
                    voice_url.setVisibility(View.GONE);
                    thumb.setVisibility(View.GONE);
                    break;
                case "2"://语音
                    // The voice layout receives the whole reply bean, not just a URL.
                    voice_url.setLayoutData(bean);
                    voice_url.setVisibility(View.VISIBLE);
                    thumb.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    break;
                case "3"://图片
                    thumb.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                    voice_url.setVisibility(View.GONE);
                    ImageLoader instance = ImageLoader.getInstance();
                    // Universal Image Loader fetches the thumb URL asynchronously into the image
                    // view, using the options passed in from the adapter.
                    instance.displayImage(thumbs,thumb,options);
                    break;
                case "4"://图片和文字
                    voice_url.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    thumb.setVisibility(View.VISIBLE);
                    // Case 4 is the only one that shows both the text and the image.
                    content.setText(bean.getDesc());
                    ImageLoader.getInstance().displayImage(thumbs,thumb,options);
                    break;
            }
        }


    }
    public void refreshViewHolderData() {

    }

    /**
     * Header holder wrapping the single ClassRoomDiscussTopLayout that onBindHeaderHolder fills.
     */
    public static final class ClassRoomHeadHolderView extends RecyclerView.ViewHolder {
        @Bind(R.id.cr_head_top_layout)
        ClassRoomDiscussTopLayout crHeadTopLayout;

        public ClassRoomHeadHolderView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
