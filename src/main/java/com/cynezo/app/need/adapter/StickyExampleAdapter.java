/*
 * Builds one scrolling list out of a NewestDynamicBean, with its zp_data rows first and its
 * gx_data rows after them. Every row inflates the same layout and then shows either the
 * ll_position block (zp rows) or the ll_detail block (gx rows). Position p maps to zp_data[p]
 * while p < zp_data.size(), and otherwise to gx_data[p - zp_data.size()]. The first row of each
 * group also shows a header block and tags its itemView with FIRST_STICKY_VIEW or HAS_STICKY_VIEW,
 * so the group boundary can be read from the views. All taps are forwarded to the
 * OnItemClickListener given at construction.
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

import com.cynezo.app.R;
import com.cynezo.app.need.bean.GxDataBean;
import com.cynezo.app.need.bean.NewestDynamicBean;
import com.cynezo.app.need.bean.ZpDataBean;
import com.cynezo.app.other.bean.DemandItem;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StickyExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener listener;
    /**
     * Values stored with setTag on each bound itemView: 1 for the list's first header row, 2 for
     * the header that starts the second group, and 3 for plain rows.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;


    /**
     * Indexed by the parsed education id of a zp row. An id of "-1" is read as index 0.
     */
    private static final String[] PLANETS = new String[]{
            "不限", "大专", "本科", "硕士", "博士", "Uranus", "Neptune", "Pluto"
    };
    /**
     * Indexed directly by the parsed job_experience value, so only 0 to 5 resolve to a label.
     */
    private static final String[] RECRUITEXPER = new String[]{
            "不限", "一年以内", "1-3年", "3-5年", "5-10年", "10年以上"
    };

    /**
     * The empty lists are replaced in the constructor by whatever the bean's getters return.
     */
    private List<ZpDataBean> zp_data = new ArrayList<>();
    private List<GxDataBean> gx_data = new ArrayList<>();
    private Context context;

    private NewestDynamicBean bean;

    /**
     * Reads both lists from the bean once, here. Each later bind uses these references, not the
     * bean.
     */
    public StickyExampleAdapter(Context context,NewestDynamicBean bean,OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.bean = bean;
        zp_data = bean.getZp_data();
        gx_data = bean.getGx_data();
    }


    /**
     * There is only one view type, so every holder carries both the zp and gx blocks, and binding
     * decides which one is visible.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View targetView = LayoutInflater.from(context)
                .inflate(R.layout.layout_list_item, parent, false);
        return new RecyclerViewHolder(targetView);
    }

    /**
     * Binds in three steps: first the content for the row's group, then the header state, then
     * fresh click listeners. The listeners capture this bind's position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder) {
            final RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            // Splits the index between the two lists. For example, with 3 zp and 2 gx items,
            // positions 0 to 2 read zp_data and positions 3 and 4 read gx_data[0] and gx_data[1].
            if (zp_data.size() > position) {

                recyclerViewHolder.ll_position.setVisibility(View.VISIBLE);
                recyclerViewHolder.ll_detail.setVisibility(View.GONE);

                //职位
                recyclerViewHolder.rec_title.setText(zp_data.get(position).getJob_name());   //职位名称

                //薪资
                recyclerViewHolder.rec_tv_money.setText(zp_data.get(position).getJob_low_price() + "K-" + zp_data.get(position).getJob_high_price() + "K");

                //工作经验\学历  前+后
                String ss = zp_data.get(position).getEducation_id();
                // Maps "-1" to the first education label. Any other value goes straight to
                // parseInt, so a non-numeric id throws NumberFormatException and a value of 8 or
                // more throws ArrayIndexOutOfBoundsException.
                if (ss.equals("-1")) {
                    ss = "0";
                }
                int s = Integer.parseInt(ss);

                String tempp = PLANETS[s];

                // Unlike the education id, this value has no "-1" mapping, so "-1" or anything
                // above 5 fails the array lookup.
                int b = Integer.parseInt(zp_data.get(position).getJob_experience());

                String jobexp2 = RECRUITEXPER[b];

                recyclerViewHolder.rec_tv_exp.setText("工作经验: " + jobexp2 + "      学历:" + tempp);

                //地址
                recyclerViewHolder.rec_tv_address.setText("工作地点: " + zp_data.get(position).getArea());

                //名字
                recyclerViewHolder.rec_name.setText(zp_data.get(position).getNickname());

                //职位
                recyclerViewHolder.rec_zy.setText(zp_data.get(position).getCmy_zw());

                //公司
                recyclerViewHolder.rec_gs.setText(zp_data.get(position).getCmy_name());

                //头像
                ImageLoaderUtil.SetImaForNetCril(zp_data.get(position).getAvatar(), recyclerViewHolder.rec_ava);

                // The bottom block is shown on zp rows; the gx branch hides it again, because
                // holders are reused between rows.
                if (zp_data.size() > position){
                    recyclerViewHolder.bottom.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewHolder.bottom.setVisibility(View.GONE);
                }

            } else {
                // The gx branch resets every block the zp branch may have shown on a recycled
                // holder.
                recyclerViewHolder.bottom.setVisibility(View.GONE);
                recyclerViewHolder.ll_position.setVisibility(View.GONE);
                recyclerViewHolder.ll_detail.setVisibility(View.VISIBLE);

                //名字
                recyclerViewHolder.name.setText(gx_data.get(position - zp_data.size()).getNickname());
                //item的标题
                recyclerViewHolder.title.setText(gx_data.get(position - zp_data.size()).getTitle());
                //具体描述
                recyclerViewHolder.detail.setText(gx_data.get(position - zp_data.size()).getContent());
                //头像

                ImageLoaderUtil.SetImaForNetCril(gx_data.get(position - zp_data.size()).getAvatar(), recyclerViewHolder.imgHead);

                // Groups the three picture slots so the loop below can fill them in order.
                ImageView[] imageViews = new ImageView[]{recyclerViewHolder.image1, recyclerViewHolder.image2, recyclerViewHolder.image3};

                // Every slot is reset first because the holder may still show pictures from an
                // earlier row. INVISIBLE keeps their space in the row.
                recyclerViewHolder.image1.setVisibility(View.INVISIBLE);
                recyclerViewHolder.image2.setVisibility(View.INVISIBLE);
                recyclerViewHolder.image3.setVisibility(View.INVISIBLE);
                recyclerViewHolder.ll_allimg.setVisibility(View.VISIBLE);

                if (gx_data.get(position - zp_data.size()).getPicturearr() != null) {
                    // The loop stops at whichever ends first, the picture list or the three slots.
                    // For example, 5 pictures fill all three slots, while 2 pictures leave image3
                    // invisible.
                    for (int i = 0; i < gx_data.get(position - zp_data.size()).getPicturearr().size() && i < imageViews.length; i++) {

                        ImageLoaderUtil.SetImaForNet(gx_data.get(position - zp_data.size()).getPicturearr().get(i), imageViews[i]);
                        imageViews[i].setVisibility(View.VISIBLE);
                    }
                    // A non-null but empty picture list hides the whole picture row, the same as
                    // the null case below.
                    if (gx_data.get(position - zp_data.size()).getPicturearr().size() == 0) {
                        recyclerViewHolder.ll_allimg.setVisibility(View.GONE);
                    }
                } else {
                    recyclerViewHolder.ll_allimg.setVisibility(View.GONE);
                }

                // Joins getGs and getZy with no separator.
                recyclerViewHolder.demand_zy.setText(gx_data.get(position - zp_data.size()).getGs() + gx_data.get(position - zp_data.size()).getZy());
                recyclerViewHolder.cell_time.setText(StringUtils.convertTimeMdHm(gx_data.get(position - zp_data.size()).getInputtime()));

                recyclerViewHolder.cell_logo.setText(gx_data.get(position - zp_data.size()).getType_name());

                // Only 0 shows the off icon; any other value shows the on icon.
                if (gx_data.get(position - zp_data.size()).getIs_collect() == 0) {
                    recyclerViewHolder.iv_iscoll.setImageResource(R.drawable.collect_off);  //未收藏
                } else {
                    recyclerViewHolder.iv_iscoll.setImageResource(R.drawable.collect_on);  //收藏
                }
            }

            // Decides the header after the content. For example, with 3 zp rows, position 0 gets
            // the first header (tag 1), position 3 gets the second header (tag 2), and every other
            // row gets tag 3.
            if (zp_data != null && zp_data.size() != 0) {         //招聘数据不为空
                if (position == 0) {          //是第一个item
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    recyclerViewHolder.itemView.setContentDescription("最新动态 · 招聘");
                    recyclerViewHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.dynamic_recruit));
                    recyclerViewHolder.tv_sticky_header_view.setText("最新动态 · 招聘");
                    recyclerViewHolder.itemView.setTag(FIRST_STICKY_VIEW);
                } else if (zp_data.size() == position){      //另一组   需求头
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tv_sticky_header_view.setText("最新动态 · 需求");
                    recyclerViewHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.dynamic_demand));
                    recyclerViewHolder.itemView.setContentDescription("最新动态 · 需求");
                    recyclerViewHolder.itemView.setTag(HAS_STICKY_VIEW);
                }else {         //non head
                    // Hidden explicitly because a recycled holder may have been a header row
                    // before.
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.GONE);
                    recyclerViewHolder.itemView.setTag(NONE_STICKY_VIEW);
                }
            } else {            //没有招聘数据   1组数据
                // With no zp rows the list is one group, so only position 0 gets a header, and it
                // uses the second group's label and icon.
                if (position == 0) {          //是第一个item
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    recyclerViewHolder.itemView.setContentDescription("最新动态 · 需求");
                    recyclerViewHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.dynamic_demand));
                    recyclerViewHolder.tv_sticky_header_view.setText("最新动态 · 需求");
                    recyclerViewHolder.itemView.setTag(FIRST_STICKY_VIEW);
                }  else {         //non head
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.GONE);
                    recyclerViewHolder.itemView.setTag(NONE_STICKY_VIEW);
                }
            }

            // Sends the header's current text, so the listener learns which group's header was
            // tapped.
            recyclerViewHolder.tvStickyHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHeadClick(recyclerViewHolder.tv_sticky_header_view.getText().toString());
                    }
                }
            });

            // This is attached on every row. It passes the whole gx_data list plus the offset
            // index position - zp_data.size(), not the item itself.
            recyclerViewHolder.cell_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCollectLinClick(gx_data,position - zp_data.size());
                            }
                        }
                    }
            );

            // ll_detail is visible only on gx rows, so this reports the gx item at the bind-time
            // offset.
            recyclerViewHolder.ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(gx_data.get(position - zp_data.size()));
                    }
                }
            });


            // ll_position is visible only on zp rows, so this reports the id of zp_data[position].
            recyclerViewHolder.ll_position.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemTopClick(zp_data.get(position).getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The total of both groups. For example, 3 zp and 2 gx items give 5 rows.
        return zp_data == null ? 0 : zp_data.size() + gx_data.size();
    }


    /**
     * Looks up the views of both blocks once per inflated row, so binding only sets values and
     * visibility.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        DemandItem bean;
        int position;
        public RelativeLayout tvStickyHeader;
        public TextView tv_sticky_header_view;
        //需求
        public ImageView img;
        public ImageView imgHead;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public TextView name;
        public TextView title;
        public TextView detail;
        public LinearLayout ll_allimg;
        public TextView cell_logo;
        public TextView demand_zy;
        public LinearLayout cell_select;
        public TextView cell_time;
        public ImageView iv_iscoll;
        public LinearLayout ll_detail;
        //招聘
        public TextView rec_title, rec_tv_money, rec_tv_exp, rec_tv_address, rec_name, rec_zy, rec_gs;
        public ImageView rec_ava;
        public LinearLayout ll_position;

        public LinearLayout bottom;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvStickyHeader = (RelativeLayout) itemView.findViewById(R.id.top_head);
            tv_sticky_header_view = (TextView) itemView.findViewById(R.id.tv_sticky_header_view);
            img = (ImageView) itemView.findViewById(R.id.img);

            imgHead = (ImageView) itemView.findViewById(R.id.heand_image);
            image1 = (ImageView) itemView.findViewById(R.id.demand_img1);
            image2 = (ImageView) itemView.findViewById(R.id.demand_img2);
            image3 = (ImageView) itemView.findViewById(R.id.demand_img3);
            name = (TextView) itemView.findViewById(R.id.demand_name);
            title = (TextView) itemView.findViewById(R.id.demand_title);
            detail = (TextView) itemView.findViewById(R.id.demand_detail);
            ll_allimg = (LinearLayout) itemView.findViewById(R.id.ll_allimg);

            cell_logo = (TextView) itemView.findViewById(R.id.cell_logo);
            demand_zy = (TextView) itemView.findViewById(R.id.demand_zy);
            cell_select = (LinearLayout) itemView.findViewById(R.id.cell_select);
            cell_time = (TextView) itemView.findViewById(R.id.cell_time);
            iv_iscoll = (ImageView) itemView.findViewById(R.id.iv_iscoll);
            ll_detail = (LinearLayout) itemView.findViewById(R.id.ll_detail);

            rec_title = (TextView) itemView.findViewById(R.id.rec_title);
            rec_tv_money = (TextView) itemView.findViewById(R.id.rec_tv_money);
            rec_tv_exp = (TextView) itemView.findViewById(R.id.rec_tv_exp);
            rec_tv_address = (TextView) itemView.findViewById(R.id.rec_tv_address);
            rec_name = (TextView) itemView.findViewById(R.id.rec_name);
            rec_zy = (TextView) itemView.findViewById(R.id.rec_zy);
            rec_gs = (TextView) itemView.findViewById(R.id.rec_gs);
            rec_ava = (ImageView) itemView.findViewById(R.id.rec_ava);
            ll_position = (LinearLayout) itemView.findViewById(R.id.ll_position);

            bottom = (LinearLayout) itemView.findViewById(R.id.bottom);
        }
    }

    /**
     * Receives every tap from the list: header taps, zp row taps, taps on cell_select, and gx row
     * taps.
     */
    public interface OnItemClickListener {

        /**
         * Receives the tapped header's label text.
         */
        void onHeadClick(String data);

        /**
         * Receives the id string of the tapped zp item.
         */
        void onItemTopClick(String id);

        /**
         * Receives the full gx_data list and the row's offset index into it.
         */
        void onCollectLinClick(List<GxDataBean> gx_data, int position);

        void onItemClick(GxDataBean dyjBean);

    }
}
