/*
 * Shows a list of DemandItem entries as cards and lets a logged-in user collect or uncollect each
 * one. onCreateViewHolder always inflates cell_demand into a VHWork, whose setView fills the card
 * and attaches click handlers; title, detail and ll_detail clicks go to the OnItemClickListener,
 * while cell_select clicks call setStatus. setStatus switches the collect icon at once and sends
 * the matching request, and on failure revertStatus restores the icon and the holder's isMark flag
 * if that icon's holder still shows the same item.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.bean.DemandItem;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyNeedAdapter extends RecyclerView.Adapter {

    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;
    private List<DemandItem> list;
    private Context context;

    private OnHeadViewClickListener onHeadViewClickListener;

    public interface OnItemClickListener {
        void onItemClick(DemandItem demandItem);
    }
    public interface OnHeadViewClickListener{
        void onShowAllNeed();
    }
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }


    public MyNeedAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener,OnHeadViewClickListener onHeadViewClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        this.onHeadViewClickListener=onHeadViewClickListener;
    }

    /**
     * Only one view type exists, so every holder is a VHWork; onBindViewHolder relies on that for
     * its cast.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.cell_demand, parent, false);
        return new VHWork(view,listener,mLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VHWork) holder).setView(context,list.get(position),position);
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Only the all_need_layout click reaches the listener; recruitImg is given this listener in
     * setView but its clicks fall through. Listeners are attached in setView, not in the
     * constructor.
     */
    private static class VHWorkHead extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnHeadViewClickListener listener;
        private ImageView recruitImg;
        private RelativeLayout allNeedLayout;
        public VHWorkHead(View view,OnHeadViewClickListener listener) {
            super(view);
            recruitImg = (ImageView) view.findViewById(R.id.recruit_img);
            allNeedLayout = (RelativeLayout) view.findViewById(R.id.all_need_layout);
            this.listener = listener;
        }

        public void setView() {
            recruitImg.setOnClickListener(this);
            allNeedLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // 全部需求
            if (view.getId() == R.id.all_need_layout) {
                if (listener != null) {
                    listener.onShowAllNeed();
                }
            }
        }
    }

    /**
     * A true flag shows the collected icon and sends the add request; false does the reverse. The
     * icon changes before the request finishes, and onFailure shows a toast and restores it.
     */
    public void setStatus(final ImageView ivColl,boolean flag, String id,final DemandItem bean) {
        // flag comes from the holder's isMark, which is true while the item is not collected, so a
        // click on an uncollected item collects it.
        if (flag){
            ivColl.setImageResource(R.drawable.collect_on);
            CyneZoApi.sendCellections(id, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On add failure the toast includes the response text, and revertStatus gets
                    // true so the holder tries the add again on its next click.
                    AppContext.showToast("网络错误!"+responseString);
                    revertStatus(ivColl, true, bean);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // Success only records two events, one with the content type and one with the
                    // item's title; the icon already shows the new state.
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "需求");
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题",bean.getTitle() );
                }
            });
        }else {
            // Removal works the same way in reverse: the off icon first, then the delete request.
            ivColl.setImageResource(R.drawable.collect_off);
            CyneZoApi.sendDellCellections(id, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    AppContext.showToast("网络错误!");
                    // Passing false makes revertStatus show the collected icon again and leave
                    // isMark false, so the next click retries the removal.
                    revertStatus(ivColl, false, bean);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                }
            });
        }
    }

    private void revertStatus(ImageView ivColl, boolean flag, DemandItem bean) {
        // The icon's tag is the VHWork set in its constructor; the request may finish after that
        // holder has been recycled for another item.
        Object tag = ivColl.getTag();
        // Comparing bean by identity keeps a late failure from changing a row that now shows a
        // different item; on a mismatch the view is left alone.
        if (tag instanceof VHWork && ((VHWork) tag).bean == bean) {
            // Example: a failed add passes true, which shows collect_off and sets isMark back to
            // true; a failed remove passes false, which shows collect_on and sets isMark false.
            ivColl.setImageResource(flag ? R.drawable.collect_off : R.drawable.collect_on);
            ((VHWork) tag).isMark = flag;
        }
    }

    /**
     * 具体的内容
     */
    private class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView imgHead;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public TextView name;
        public TextView title;
        public TextView detail;
        private final LinearLayout ll_allimg;
        private final TextView cell_logo;
        private final TextView demand_zy;
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        private final LinearLayout cell_select;
        private final TextView cell_time;
        private final ImageView iv_iscoll;
        private final LinearLayout ll_detail;
        /**
         * True while the item is shown as not collected, so the next cell_select click sends the
         * add request; setView sets it from is_collect, onClick flips it after each request, and
         * revertStatus can reset it.
         */
        boolean isMark;
        /**
         * Avatar display options: cached in memory and on disk, drawn as a circle by
         * CircleBitmapDisplayer.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
        DemandItem bean;
        int position;
        public VHWork(View view,OnItemClickListener listener,OnItemLongClickListener mLongClickListener ) {
            super(view);
            imgHead = (ImageView) view.findViewById(R.id.heand_image);
            image1 = (ImageView) view.findViewById(R.id.demand_img1);
            image2 = (ImageView) view.findViewById(R.id.demand_img2);
            image3 = (ImageView) view.findViewById(R.id.demand_img3);
            name = (TextView) view.findViewById(R.id.demand_name);
            title = (TextView) view.findViewById(R.id.demand_title);
            detail = (TextView) view.findViewById(R.id.demand_detail);
            ll_allimg = (LinearLayout) view.findViewById(R.id.ll_allimg);
            cell_logo = (TextView) view.findViewById(R.id.cell_logo);
            demand_zy = (TextView) view.findViewById(R.id.demand_zy);
            cell_select = (LinearLayout) view.findViewById(R.id.cell_select);
            cell_time = (TextView) view.findViewById(R.id.cell_time);
            iv_iscoll = (ImageView) view.findViewById(R.id.iv_iscoll);
            ll_detail = (LinearLayout) view.findViewById(R.id.ll_detail);
            // The holder is stored as the icon's tag so revertStatus can find it from the
            // ImageView alone.
            iv_iscoll.setTag(this);
            this.listener = listener;
            this.mLongClickListener=mLongClickListener;
        }

        public void setView(final Context context, final DemandItem item, int position) {
            // Holders are recycled, so every view state below is set on each bind rather than only
            // when data is present.
            bean=item;
            this.position=position;
            name.setText(item.getNickname());
            title.setText(item.getTitle());
            detail.setText(item.getContent());
            ImageLoader.getInstance().displayImage(item.getAvatar(), imgHead, options);
            ImageView[] views = {image1, image2, image3};
            // All three picture views are hidden first so pictures from a previously bound item do
            // not stay visible.
            image1.setVisibility(View.INVISIBLE);
            image2.setVisibility(View.INVISIBLE);
            image3.setVisibility(View.INVISIBLE);
            ll_allimg.setVisibility(View.VISIBLE);
            if (item.getPicturearr() != null) {
                // At most three pictures are shown: with five URLs only the first three load, and
                // with one URL image1 shows while image2 and image3 stay INVISIBLE and keep their
                // space.
                for (int i = 0; i < item.getPicturearr().size() && i < views.length; i++) {
                    ImageLoaderUtil.SetImaForNet(item.getPicturearr().get(i), views[i]);
                    views[i].setVisibility(View.VISIBLE);
                }
                // An empty or null picture list hides the whole picture row with GONE.
                if (item.getPicturearr().size() == 0) {
                    ll_allimg.setVisibility(View.GONE);
                }
            } else {
                ll_allimg.setVisibility(View.GONE);
            }
            demand_zy.setText(item.getGs()+ item.getZy());
            cell_time.setText(StringUtils.convertTimeMdHm(item.getInputtime()));
            cell_logo.setText(item.getType_name());
            // When is_collect is null, the item is shown as not collected.
            if (item.getIs_collect() != null) {
                // isMark is set inside the condition: is_collect "0" makes it true and shows the
                // off icon, and any other value makes it false and shows the on icon.
                if ((isMark = item.getIs_collect().equals("0"))) {
                    iv_iscoll.setImageResource(R.drawable.collect_off);
                }else {
                    iv_iscoll.setImageResource(R.drawable.collect_on);
                }
            } else {
                isMark = true;
                iv_iscoll.setImageResource(R.drawable.collect_off);
            }
            name.setOnClickListener(this);
            title.setOnClickListener(this);
            cell_select.setOnClickListener(this);
            // The avatar listener is created per bind so it captures the current item; groupid "2"
            // opens showCommont and any other value showExpertDetail, and userid must parse as an
            // int.
            imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getGroupid().equals("2")) {
                        UIHelper.showCommont(context, Integer.parseInt(item.getUserid()));
                    } else {
                        UIHelper.showExpertDetail(context,Integer.parseInt(item.getUserid()));
                    }
                }
            });

            detail.setOnClickListener(this);
            ll_detail.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The three content areas share one path to the item click listener, which
                // receives the bean from the last bind.
                case R.id.ll_detail:
                case R.id.demand_title:
                case R.id.demand_detail:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
                case R.id.cell_select:
                    // Without a login the login window is shown and neither the icon nor isMark
                    // changes.
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        String id = bean.getId();
                        setStatus(iv_iscoll,isMark,id,bean);
                        // isMark is flipped right after the request starts, matching the icon
                        // setStatus has just set; a failure callback may later reset it through
                        // revertStatus.
                        isMark=!isMark;
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            return false;
        }
    }
}
