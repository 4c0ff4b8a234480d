/*
 * Builds the activity home list as a RecyclerView with two rows. Position 0 is a ViewPagerHolder
 * showing a trailer card carousel and a vertical text banner. Position 1 is a ViewHolderAllPager
 * that lays out five activity sections. Both rows read their lists from the single NewActivityBean
 * given to the constructor, and onBindViewHolder hands each holder the slices it needs through its
 * setData. The holders share the adapter's context for inflating, building child adapters and
 * starting list screens. Section header clicks log an analytics event and then open the matching
 * list activity, mostly with a string parentid extra.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.company.UI.OnPageChangeListenerImplUn;
import com.cynezo.app.company.UI.UnVerticalAdapter;
import com.cynezo.app.company.UI.UnVerticalViewPager;
import com.cynezo.app.newactivity.activity.ACBrandActivity;
import com.cynezo.app.newactivity.activity.ACGruopActivity;
import com.cynezo.app.newactivity.activity.ACNewGruopActivity;
import com.cynezo.app.newactivity.activity.ActivityAddressActivity;
import com.cynezo.app.newactivity.activity.NewAcBrandActivity;
import com.cynezo.app.newactivity.activity.NewActivityListActivity;
import com.cynezo.app.newactivity.activity.WltgListActivityss;
import com.cynezo.app.newactivity.bean.CardItem;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.newactivity.bean.NewActivityBean;
import com.cynezo.app.newactivity.ui.ActivityViewpager;
import com.cynezo.app.newactivity.ui.ShadowTransformer;
import com.cynezo.app.newactivity.utils.DisplayUtil;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps no per-row state: the row count is fixed and all content comes from body, so
 * each rebind of a row rebuilds that row's child adapters from body.
 */
public class NewActivityAdapter extends RecyclerView.Adapter {

    /**
     * Shared by every holder for inflating layouts, creating child adapters and starting
     * activities from click handlers.
     */
    Context context;
    /**
     * Source of every list shown; onBindViewHolder and ViewPagerHolder read it directly, so it
     * must be non-null before the first bind.
     */
    NewActivityBean body;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * values only need to be distinct from one another.
     */
    private final int TYPE_VIEWPAGER = 1;
    private final int TYPE_GROUP = 2;//圈子活动
    private final int TYPE_WTLG = 3;//网络推广
    private final int TYPE_CIO = 4;
    private final int TYPE_BRAND = 5;
    private final int TYPE_NICE = 6;
    private final int TYPE_PAGER = 7;//轮播标签
    private final int TYPE_ALL_PAGER = 8;//全部的放入pager中

    public NewActivityAdapter(Context context, NewActivityBean team) {
        this.context = context;
        this.body = team;

    }

    /**
     * Maps each view type to a layout and a holder class. Several types share a layout:
     * TYPE_GROUP, TYPE_WTLG and TYPE_BRAND all inflate new_activity_ac_rv_new and differ only in
     * holder. Inflating with attachToRoot false leaves adding the view to the RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);


        switch (viewType) {


            case TYPE_VIEWPAGER: {
                View view = layoutInflater.inflate(R.layout.new_activity_viewpager_item, parent, false);
                return new ViewPagerHolder(view);
            }

            case TYPE_GROUP: {
                View view = layoutInflater.inflate(R.layout.new_activity_ac_rv_new, parent, false);
                return new GroupHolder(view);
            }

            case TYPE_WTLG: {
                View view = layoutInflater.inflate(R.layout.new_activity_ac_rv_new, parent, false);
                return new WtlgHolder(view);
            }

            case TYPE_CIO: {
                View view = layoutInflater.inflate(R.layout.new_activity_ac_pager_new, parent, false);
                return new PagerCIOHolder(view);
            }

            case TYPE_BRAND: {
                View view = layoutInflater.inflate(R.layout.new_activity_ac_rv_new, parent, false);
                return new BrandHolder(view);
            }

            case TYPE_NICE: {
                View view = layoutInflater.inflate(R.layout.new_activity_ac_pager_new, parent, false);
                return new PagerNiceHolder(view);
            }
            case TYPE_PAGER: {
                View view = layoutInflater.inflate(R.layout.new_activity_ac_pager_new, parent, false);
                return new PagerGroupHolder(view);
            }

            case TYPE_ALL_PAGER:
                View view = layoutInflater.inflate(R.layout.new_activity_all_pager_new, parent, false);
                return new ViewHolderAllPager(view);
        }

        // Reached only for a type code without a case above, so any new code returned by
        // getItemViewType needs a matching case.
        return null;


    }

    /**
     * Picks the data by the holder's runtime class: the carousel row gets the trailer and
     * trailer-text lists, the combined row gets all five section lists, and each single-section
     * holder gets one list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Logs only when the list has a first item to read.
        if (body.getWltg() != null && !body.getWltg().isEmpty())
            Log.i("tag", "onBindViewHolder: " + body.getWltg().get(0).getThumb()+"---"+body.getWltg().get(0).getTitle());
        // None of these holder classes extends another, so the order of the instanceof tests does
        // not change which branch runs.
        if (holder instanceof ViewPagerHolder) {
            ((ViewPagerHolder) holder).setData(body.getTrailer(),body.getTrailer_text());
        } else if (holder instanceof GroupHolder) {
            ((GroupHolder) holder).setData(body.getCircle());
        } else if (holder instanceof WtlgHolder) {
            ((WtlgHolder) holder).setData(body.getWltg());
            Log.i("tag", "onBindViewHolder: " + body.getWltg().get(0).getThumb()+"---"+body.getWltg().get(0).getTitle());
        } else if (holder instanceof PagerCIOHolder) {
            ((PagerCIOHolder) holder).setData(body.getChina_travel());
        } else if (holder instanceof PagerNiceHolder) {
            ((PagerNiceHolder) holder).setData(body.getMarvellous());
        } else if (holder instanceof PagerGroupHolder) {
            ((PagerGroupHolder) holder).setData(body.getBrand());
        } else if (holder instanceof ViewHolderAllPager) {
            ((ViewHolderAllPager) holder).setData(body.getCircle(), body.getWltg(), body.getChina_travel(), body.getMarvellous(), body.getBrand());

        }
    }

    /**
     * Fixed at two rows, matching getItemViewType for positions 0 and 1.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Position 0 gets the carousel type; position 1, or any higher position, gets the
     * combined-sections type.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_VIEWPAGER;
        } else {
            return TYPE_ALL_PAGER;
        }


    }

    /**
     * Shows five sections in one row: two horizontal RecyclerViews (group and Wtlg) and three
     * ActivityViewpagers (CIO, brand and nice). Each section has a logo, a title and a header
     * whose click opens that section's full list.
     */
    public class ViewHolderAllPager extends RecyclerView.ViewHolder {


        /**
         * Each bound field is filled by ButterKnife.bind in the constructor from the view with the
         * annotated id, and stays null until then.
         */
        @Bind(R.id.iv_logo_cio)
        ImageView ivLogoCio;
        @Bind(R.id.activity_title_cio)
        TextView activityTitleCio;
        @Bind(R.id.activity_cio_run)
        LinearLayout activityCioRun;
        @Bind(R.id.viewpager_cio)
        ActivityViewpager viewpagerCio;
        @Bind(R.id.iv_logo_group)
        ImageView ivLogoGroup;
        @Bind(R.id.iv_logo_group_wtig)
        ImageView ivLogoGroupWtig;
        @Bind(R.id.activity_rv_group_wtig)
        RecyclerView activityRvGroupWtlg;

        @Bind(R.id.activity_title_group_wtig)
        TextView activity_title_group_wtig;
        @Bind(R.id.activity_rl_grouo_wtig)
        LinearLayout activity_rl_grouoWtig;
        @Bind(R.id.activity_title_group)
        TextView activityTitleGroup;
        @Bind(R.id.activity_rl_grouo)
        LinearLayout activityRlGrouo;
        @Bind(R.id.activity_rv_group)
        RecyclerView activityRvGroup;
        @Bind(R.id.iv_logo_brand)
        ImageView ivLogoBrand;
        @Bind(R.id.activity_title_brand)
        TextView activityTitleBrand;
        @Bind(R.id.activity_rl_brand)
        LinearLayout activityRlBrand;
        @Bind(R.id.viewpager_brand)
        ActivityViewpager viewpagerBrand;
        @Bind(R.id.iv_logo_nice)
        ImageView ivLogoNice;
        @Bind(R.id.activity_title_nice)
        TextView activityTitleNice;
        @Bind(R.id.activity_rl_nice)
        LinearLayout activityRlNice;
        @Bind(R.id.viewpager_nice)
        ActivityViewpager viewpagerNice;

        ViewHolderAllPager(View view) {
            super(view);

            // Must come first: the logo and layout-manager setup below calls methods on the bound
            // fields.
            ButterKnife.bind(this, view);
            // The logos are set once here rather than in setData, because they do not depend on
            // body.
            ivLogoBrand.setBackgroundResource(R.drawable.activity_brand);
            ivLogoNice.setBackgroundResource(R.drawable.activity_boutique);
            ivLogoGroupWtig.setBackgroundResource(R.drawable.activityico_net);
            ivLogoCio.setBackgroundResource(R.drawable.activity_crun);
            ivLogoGroup.setBackgroundResource(R.drawable.activity_circle);

            // Horizontal manager for the group list that reports no vertical scrolling, so
            // vertical drags pass to the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;

                }

            };

            // Horizontal manager for the Wtlg list; unlike the group manager, it also reports
            // vertical scrolling as possible.
            LinearLayoutManager layoutManagerWltg = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }

                @Override
                public boolean canScrollVertically() {
                    return true;

                }

            };

            // Both inner lists lay out their items in a single row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            activityRvGroup.setLayoutManager(layoutManager);
            layoutManagerWltg.setOrientation(LinearLayoutManager.HORIZONTAL);
            activityRvGroupWtlg.setLayoutManager(layoutManagerWltg);


        }


        /**
         * Runs on every bind and creates five new child adapters, one per section, each given its
         * list and the section title string. It reads only its arguments and the context, so the
         * same lists give the same content.
         */
        public void setData(List<CommonAtivityBean> groupBeen, List<CommonAtivityBean> wltg, List<CommonAtivityBean> cios, List<CommonAtivityBean> marvellous, List<CommonAtivityBean> brands) {
            activityTitleGroup.setText("圈子活动");
            ActivityCircleAdapter circleAdapter = new ActivityCircleAdapter(context, groupBeen, "圈子活动");
            activityRvGroup.setAdapter(circleAdapter);


            activity_title_group_wtig.setText("网络推广");
            ActivityWtlgAdapter adapter = new ActivityWtlgAdapter(context, wltg, "网络推广");
            activityRvGroupWtlg.setAdapter(adapter);


            //cio
            activityTitleCio.setText("CIO时代中国行");
            // The three pager sections share GroupPagerAdapter and differ only in list and title.
            GroupPagerAdapter mCioAdapter = new GroupPagerAdapter(context, cios, "CIO时代中国行");
            viewpagerCio.setAdapter(mCioAdapter);

            //品牌
            activityTitleBrand.setText("品牌活动");
            GroupPagerAdapter brandAdapter = new GroupPagerAdapter(context, brands, "品牌活动");
            viewpagerBrand.setAdapter(brandAdapter);
            //精品
            activityTitleNice.setText("精品活动");
            GroupPagerAdapter niceAdapter = new GroupPagerAdapter(context, marvellous, "精品活动");
            viewpagerNice.setAdapter(niceAdapter);

        }


        /**
         * Opens WltgListActivityss with parentid "160". Concatenating the int with an empty string
         * stores the extra as a String, so the receiving screen must read it with a String getter.
         */
        @OnClick(R.id.activity_rl_grouo_wtig)
        public void onActivityWtigClicked() {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "网络推广");
            Intent intent = new Intent();
            intent.setClass(context, WltgListActivityss.class);
            intent.putExtra("parentid", 160 + "");
            context.startActivity(intent);
        }


        /**
         * The CIO entry starts ActivityAddressActivity with no extras, unlike the other four
         * headers.
         */
        @OnClick(R.id.activity_cio_run)
        public void onActivityCioRunClicked() {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "CIO时代中国行");
            Intent intent = new Intent(context, ActivityAddressActivity.class);

            context.startActivity(intent);
        }


        /**
         * The group and brand headers both open NewAcBrandActivity and differ only in parentid,
         * "145" versus "152".
         */
        @OnClick(R.id.activity_rl_grouo)
        public void onActivityRlGrouoClicked() {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "圈子活动");
            Intent intent = new Intent(context, NewAcBrandActivity.class);
            intent.putExtra("parentid", 145 + "");
            context.startActivity(intent);
        }

        @OnClick(R.id.activity_rl_brand)
        public void onActivityRlBrandClicked() {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "品牌活动");
            Intent intent = new Intent(context, NewAcBrandActivity.class);
            intent.putExtra("parentid", 152 + "");
            context.startActivity(intent);
        }

        /**
         * The nice header opens ACGruopActivity with parentid "154".
         */
        @OnClick(R.id.activity_rl_nice)
        public void onActivityRlNiceClicked() {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "精品活动");
            Intent intent = new Intent(context, ACGruopActivity.class);
            intent.putExtra("parentid", 154 + "");
            context.startActivity(intent);
        }
    }


    /**
     * Pager row for the group list. The constructor registers the holder itself as the header's
     * click listener, so header taps reach onClick below.
     */
    public class PagerGroup2Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.viewpager)
        ActivityViewpager mViewPager;

        /**
         * The listener is attached after ButterKnife.bind, because activityRl is null before
         * binding.
         */
        PagerGroup2Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ivLogo.setImageResource(R.drawable.activity_circle);
            activityRl.setOnClickListener(this);
        }

        public void setData(List<CommonAtivityBean> groupBeen) {
            activityTitle.setText("圈子活动");
            // Keeps three pages on each side of the current one alive, so swiping within that
            // range does not rebuild pages.
            mViewPager.setOffscreenPageLimit(3);
            GroupPagerAdapter adapter = new GroupPagerAdapter(context, groupBeen, "圈子活动");
            mViewPager.setAdapter(adapter);

        }

        /**
         * Logs the group event and opens ACGruopActivity with parentid "145".
         */
        @Override
        public void onClick(View v) {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "圈子活动");
            Intent intent = new Intent(context, ACGruopActivity.class);
            intent.putExtra("parentid", 145 + "");
            context.startActivity(intent);

        }

    }

    /**
     * Pager row for the CIO list. Unlike the group and nice pager rows, setData leaves the pager's
     * offscreen limit at its default of one page per side.
     */
    public class PagerCIOHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.activity_title)
        TextView activityTitle;

        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.viewpager)
        ActivityViewpager mViewPager;

        PagerCIOHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ivLogo.setImageResource(R.drawable.activity_crun);
            activityRl.setOnClickListener(this);
        }

        public void setData(List<CommonAtivityBean> groupBeen) {
            activityTitle.setText("CIO时代中国行");

            GroupPagerAdapter adapter = new GroupPagerAdapter(context, groupBeen, "CIO时代中国行");
            mViewPager.setAdapter(adapter);

        }

        /**
         * Same target as the CIO entry in ViewHolderAllPager: ActivityAddressActivity with no
         * extras.
         */
        @Override
        public void onClick(View v) {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "CIO时代中国行");
            Intent intent = new Intent(context, ActivityAddressActivity.class);
            context.startActivity(intent);

        }
    }

    /**
     * Pager row for the nice list, with the nice logo set once in the constructor and the header
     * routed to onClick.
     */
    public class PagerNiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.activity_title)
        TextView activityTitle;

        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.viewpager)
        ActivityViewpager mViewPager;

        PagerNiceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ivLogo.setImageResource(R.drawable.activity_boutique);
            activityRl.setOnClickListener(this);
        }

        public void setData(List<CommonAtivityBean> groupBeen) {
            activityTitle.setText("精品活动");
            mViewPager.setOffscreenPageLimit(3);
            GroupPagerAdapter adapter = new GroupPagerAdapter(context, groupBeen, "精品活动");
            mViewPager.setAdapter(adapter);

        }

        /**
         * Opens ACGruopActivity with parentid "154", the same extras as the nice header in
         * ViewHolderAllPager.
         */
        @Override
        public void onClick(View v) {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "精品活动");
            Intent intent = new Intent(context, ACGruopActivity.class);
            intent.putExtra("parentid", 154 + "");
            context.startActivity(intent);

        }
    }

    /**
     * Pager row that shows the brand logo and title; onBindViewHolder passes it body.getBrand().
     */
    public class PagerGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.activity_title)
        TextView activityTitle;

        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.viewpager)
        ActivityViewpager mViewPager;

        PagerGroupHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ivLogo.setImageResource(R.drawable.activity_brand);
            activityRl.setOnClickListener(this);
        }

        public void setData(List<CommonAtivityBean> groupBeen) {
            activityTitle.setText("品牌活动");

            GroupPagerAdapter adapter = new GroupPagerAdapter(context, groupBeen, "品牌活动");
            mViewPager.setAdapter(adapter);

        }

        /**
         * Logs the brand event and opens ACGruopActivity with parentid "154", the same target and
         * extra as PagerNiceHolder.
         */
        @Override
        public void onClick(View v) {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "品牌活动");
            Intent intent = new Intent(context, ACGruopActivity.class);
            intent.putExtra("parentid", 154 + "");
            context.startActivity(intent);

        }
    }


    /**
     * Two-column grid row for the CIO list; both the header and the bottom bar route to onClick.
     */
    public class CioHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.activity_rv)
        RecyclerView activityRv;
        @Bind(R.id.activity_bottom)
        RelativeLayout activityBottom;

        public CioHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // A two-column grid that scrolls in neither direction, so drags go to the outer list
            // and the grid shows its items without scrolling itself.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            activityRv.setLayoutManager(layoutManager);
            activityTitle.setText("CIO时代中国行");
            activityBottom.setOnClickListener(this);
            activityRl.setOnClickListener(this);

        }

        /**
         * The bottom bar shows only from four items up: 3 items hide it, and 4 or more show it.
         * The list must be non-null because size() is called on it.
         */
        public void setData(List<CommonAtivityBean> List) {
            if (List.size() >= 4) {
                activityBottom.setVisibility(View.VISIBLE);

            } else {
                activityBottom.setVisibility(View.GONE);
            }

            CRunAdapter mAdapter = new CRunAdapter(context, List);
            activityRv.setAdapter(mAdapter);

        }


        /**
         * Header and bottom bar both log the CIO event and start ActivityAddressActivity with no
         * extras.
         */
        @Override
        public void onClick(View v) {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "CIO时代中国行");
            Intent intent = new Intent(context, ActivityAddressActivity.class);

            context.startActivity(intent);
        }
    }

    /**
     * Horizontal list row for the group items; the header and the bottom bar share one click
     * handler.
     */
    public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.activity_rv)
        RecyclerView activityRv;
        @Bind(R.id.activity_bottom)
        RelativeLayout activityBottom;

        public GroupHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Scrolls sideways only, leaving vertical drags to the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }

            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            activityRv.setLayoutManager(layoutManager);
            activityTitle.setText("圈子活动");
            activityBottom.setOnClickListener(this);
            activityRl.setOnClickListener(this);

        }

        /**
         * Hides the bottom bar whatever the list size, unlike the CioHolder, BrandHolder and
         * NiceHolder rows.
         */
        public void setData(List<CommonAtivityBean> groupBeen) {
            activityBottom.setVisibility(View.GONE);

            ActivityCircleAdapter adapter = new ActivityCircleAdapter(context, groupBeen, "圈子活动");
            activityRv.setAdapter(adapter);

        }

        /**
         * Opens ACNewGruopActivity with parentid "145", a different screen from the one the group
         * header in ViewHolderAllPager opens.
         */
        @Override
        public void onClick(View v) {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "圈子活动");
            Intent intent = new Intent(context, ACNewGruopActivity.class);
            intent.putExtra("parentid", 145 + "");
            context.startActivity(intent);
        }
    }

    /**
     * Horizontal list row for the Wtlg items, with its own logo, and the header and bottom bar
     * sharing one click handler.
     */
    public class WtlgHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.activity_rv)
        RecyclerView activityRv;
        @Bind(R.id.activity_bottom)
        RelativeLayout activityBottom;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;

        public WtlgHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }

            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            activityRv.setLayoutManager(layoutManager);
            activityTitle.setText("网络推广");
            // Uses setBackgroundResource rather than setImageResource, so the logo is drawn as the
            // view's background.
            ivLogo.setBackgroundResource(R.drawable.activityico_net);
            activityBottom.setOnClickListener(this);
            activityRl.setOnClickListener(this);

        }

        /**
         * The bottom bar is hidden whatever the list size; the list goes to a new
         * ActivityWtlgAdapter together with the section title.
         */
        public void setData(List<CommonAtivityBean> groupBeen) {
            activityBottom.setVisibility(View.GONE);

            ActivityWtlgAdapter adapter = new ActivityWtlgAdapter(context, groupBeen, "网络推广");
            activityRv.setAdapter(adapter);

        }

        /**
         * Same target and extra as the Wtlg header in ViewHolderAllPager: WltgListActivityss with
         * parentid "160".
         */
        @Override
        public void onClick(View v) {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "网络推广");
            Intent intent = new Intent();
            intent.setClass(context, WltgListActivityss.class);
            intent.putExtra("parentid", 160 + "");
            context.startActivity(intent);
        }
    }

    /**
     * List row for the brand items; the bottom bar appears only for longer lists, and both
     * clickable areas open the brand list.
     */
    public class BrandHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.activity_rv)
        RecyclerView activityRv;
        @Bind(R.id.activity_bottom)
        RelativeLayout activityBottom;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;

        public BrandHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A vertical manager, since no orientation is set, that scrolls in neither direction,
            // so brand items stack and the outer list handles drags.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;

                }

            };
            activityRv.setLayoutManager(layoutManager);
            activityTitle.setText("品牌活动");
            ivLogo.setBackgroundResource(R.drawable.activity_brand);
            activityBottom.setOnClickListener(this);
            activityRl.setOnClickListener(this);

        }

        /**
         * Shows the bottom bar from four items up: 2 items hide it, 5 show it.
         */
        public void setData(List<CommonAtivityBean> groupBeen) {
            if (groupBeen.size() >= 4) {
                activityBottom.setVisibility(View.VISIBLE);
            } else {
                activityBottom.setVisibility(View.GONE);
            }

            // ActivityBrandAdapter is created without a title string, unlike the circle and Wtlg
            // adapters.
            ActivityBrandAdapter adapter = new ActivityBrandAdapter(context, groupBeen);
            activityRv.setAdapter(adapter);

        }

        /**
         * Opens ACBrandActivity with parentid "152".
         */
        @Override
        public void onClick(View v) {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "品牌活动");
            Intent intent = new Intent(context, ACBrandActivity.class);
            intent.putExtra("parentid", 152 + "");
            context.startActivity(intent);
        }
    }

    /**
     * Vertical, non-scrolling list row for the nice items, with the same four-item bottom-bar rule
     * as BrandHolder.
     */
    public class NiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.activity_rv)
        RecyclerView activityRv;
        @Bind(R.id.activity_bottom)
        RelativeLayout activityBottom;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;

        public NiceHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Neither direction scrolls, so the nice items stack vertically and drags go to the
            // outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }

            };
            activityRv.setLayoutManager(layoutManager);
            activityTitle.setText("精品活动");
            ivLogo.setBackgroundResource(R.drawable.activity_boutique);
            activityBottom.setOnClickListener(this);
            activityRl.setOnClickListener(this);

        }

        public void setData(List<CommonAtivityBean> groupBeen) {
            if (groupBeen.size() >= 4) {
                activityBottom.setVisibility(View.VISIBLE);
            } else {
                activityBottom.setVisibility(View.GONE);
            }

            // Reuses ActivityCircleAdapter, passing the nice title.
            ActivityCircleAdapter adapter = new ActivityCircleAdapter(context, groupBeen, "精品活动");
            activityRv.setAdapter(adapter);

        }

        /**
         * Logs the nice event and opens ACGruopActivity with parentid "154".
         */
        @Override
        public void onClick(View v) {
            ZhuGeUtil.getmInstance().addEvent("进入活动列表页查看全部", "活动类型", "精品活动");
            Intent intent = new Intent(context, ACGruopActivity.class);
            intent.putExtra("parentid", 154 + "");
            context.startActivity(intent);
        }
    }

    /**
     * Top row: a horizontal card carousel of trailer images with a title, a time line and a bar
     * indicator, plus a vertical text banner built from the trailer-text list. The carousel views
     * are found with findViewById in the constructor and the rest by ButterKnife. onPageSelected
     * keeps the title, time and indicator in step with the carousel.
     */
    public class ViewPagerHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.vertical_view_pager)
        UnVerticalViewPager mVerticalViewPager;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;
        @Bind(R.id.rlnew)
        RelativeLayout rlnew;
        @Bind(R.id.viewpage)
        LinearLayout viewpage;

        /**
         * These carousel views are looked up by id in the constructor rather than bound;
         * mViewPager is used immediately, so its id must exist in the row layout.
         */
        private final ActivityViewpager mViewPager;
        private RelativeLayout rlllll;
        private final TextView card_title;
        private final TextView card_content;
        private final LinearLayout indicator;
        private final ImageView activity_iv;
        /**
         * One bar per card, rebuilt by createIndicator and recolored by onPageSelected; bar i
         * matches card i.
         */
        private List<ImageView> indicatorImages = new ArrayList<>();

        /**
         * The trailer list last passed to setData; onPageSelected and ImageHandler take page
         * positions modulo its size.
         */
        public List<CommonAtivityBean> trailer;
        private CardPagerAdapter mCardAdapter;
        private ShadowTransformer mCardShadowTransformer;


        public ViewPagerHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            mViewPager = (ActivityViewpager) view.findViewById(R.id.viewPager);

            rlllll = (RelativeLayout) view.findViewById(R.id.rlllll);
            card_title = (TextView) view.findViewById(R.id.card_title);
            card_content = (TextView) view.findViewById(R.id.card_content);
            indicator = (LinearLayout) view.findViewById(R.id.ll_diot);
            activity_iv = (ImageView) view.findViewById(R.id.activity_iv);


            // Registered once per holder, so onPageSelected keeps running for page changes across
            // rebinds of the holder.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.addOnPageChangeListener(this);


        }


        /**
         * Fills the vertical text banner. It hides the banner and its entry view when the list is
         * null or empty, loads the logo from body, turns each item into a view through
         * createSingleView and hands the views to UnVerticalAdapter. A null list is treated as
         * empty, so the adapter then receives zero views.
         */
        private void setViewpager(List<CommonAtivityBean> datas) {
            if (datas == null || datas.size() == 0) {
                ll_all.setVisibility(View.GONE);
                rlnew.setVisibility(View.GONE);
            } else {
                ll_all.setVisibility(View.VISIBLE);
                rlnew.setVisibility(View.VISIBLE);
            }
            // Registered on every call; setOnClickListener replaces the previous listener, so
            // repeated binds leave a single one.
            rlnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewActivityListActivity.goInto(context);
                }
            });
            // The logo URL comes from body, not from the list, so it is loaded even when the
            // banner is hidden.
            GlideLoaderUtil.getmInstance().displayImage(body.getZx_logo(), ivLogo);

            List<View> dataList = new ArrayList<View>();
            for (CommonAtivityBean item : datas != null ? datas : new ArrayList<CommonAtivityBean>()) {
                dataList.add(createSingleView(item));
            }
            // A new page-change listener is built on each call with the current view count, for
            // example 3 for three text items.
            mVerticalViewPager.setOnPageChangeListener(new OnPageChangeListenerImplUn(mVerticalViewPager, dataList.size()));
            UnVerticalAdapter unVerticalAdapter = new UnVerticalAdapter(dataList);
            mVerticalViewPager.setAdapter(unVerticalAdapter);
            // A click here does nothing beyond showing the login window when the user is not
            // logged in.
            viewpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                        return;
                    }
                }
            });

        }


        /**
         * Builds one banner item. It inflates the item with no parent, so the root's layout_
         * attributes are not applied, then sets the title and description. A click on the item
         * prompts for login, or logs an event and opens the activity list.
         */
        private View createSingleView(final CommonAtivityBean bean) {

            LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_activity_message, null);
            TextView tv_type = (TextView) ll.findViewById(R.id.tv_type);
            TextView tv_typename = (TextView) ll.findViewById(R.id.tv_typename);
            TextView tv_des = (TextView) ll.findViewById(R.id.tv_des);
            LinearLayout ll_root = (LinearLayout) ll.findViewById(R.id.ll_root);

            tv_typename.setText(bean.getTitle());
            tv_des.setText(bean.getDescription());
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at click time rather than at creation, so logging in later
                    // takes effect without rebinding.
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                        return;
                    } else {
                        ZhuGeUtil.getmInstance().addEvent("点击活动文字banner");

                        NewActivityListActivity.goInto(context);
                    }
                }
            });


            return ll;


        }

        /**
         * Sets the carousel height to 48% of the screen width, truncated: a 1080 px wide screen
         * gives 518 px (1080 × 0.48 = 518.4).
         */
        private void setViewPagerHeight() {
            int screenWidth = DisplayUtil.getScreenWidth(context);
            ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
            double foat = 0.48;
            layoutParams.height = (int) (screenWidth * foat);

            mViewPager.setLayoutParams(layoutParams);
        }

        /**
         * The first list feeds the carousel and the second the text banner. For a null or empty
         * first list, the carousel and its caption block are hidden. Otherwise the height is set,
         * a new CardPagerAdapter gets one CardItem per thumb and is installed, and the indicator
         * is rebuilt. The banner is filled in either case.
         */
        public void setData(List<CommonAtivityBean> wltg, List<CommonAtivityBean> trailer_text) {
            trailer = wltg;
            if (trailer == null || trailer.size() == 0) {
                mViewPager.setVisibility(View.GONE);
                rlllll.setVisibility(View.GONE);
            } else {
                mViewPager.setVisibility(View.VISIBLE);
                rlllll.setVisibility(View.VISIBLE);
                setViewPagerHeight();
                mCardAdapter = new CardPagerAdapter(context, wltg);
                mCardAdapter.removeCardItem();
                for (CommonAtivityBean trailerBean : trailer) {
                    mCardAdapter.addCardItem(new CardItem(trailerBean.getThumb()));
                }

                mViewPager.setAdapter(mCardAdapter);
                // Has to follow the filling of mCardAdapter, because createIndicator reads its
                // count to size the bars.
                createIndicator();
            }


            setViewpager(trailer_text);
        }


        /**
         * Shows the first card's title and time, sets the caption icon from body, and rebuilds one
         * bar per card, all sharing one width budget.
         */
        private void createIndicator() {
            if (trailer.size() == 0) {
                return;
            }
            card_title.setText(trailer.get(0).getTitle());

            String inputtime = trailer.get(0).getInputtime();

            if (!TextUtils.isEmpty(inputtime)) {
                card_content.setVisibility(View.VISIBLE);
                // Keeps as many characters of the converted time as the raw input has, minus five:
                // an input of length n keeps the first n − 5 characters of the converted text.
                card_content.setText(StringUtils.convertTimeMdHmNow(inputtime).substring(0, inputtime.length() - 5));
            } else {
                card_content.setVisibility(View.GONE);
            }
            ImageLoaderUtil.SetImaForNet(body.getHg_logo(), activity_iv);
            int count = mCardAdapter.getCount();
            // Integer division splits one width among the bars: if dip2px returns 372 and there
            // are 4 cards, each bar is 93 px, and any remainder is dropped.
            int itemWith = (DensityUtil.dip2px(context, 124) / count);


            // Clearing both the list and the container first keeps them the same length when
            // setData runs again.
            indicatorImages.clear();
            indicator.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWith, DensityUtil.dip2px(context, 2));
                // With several cards the first bar starts highlighted and the rest take the base
                // color; a lone bar stays in the base color, as onPageSelected also does.
                if (count == 1) {

                } else {
                    if (i == 0) {
                        imageView.setBackgroundColor(Color.parseColor("#0096ff"));

                    } else {
                        imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));

                    }
                }
                if (count == 1) {
                    imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }

                indicatorImages.add(imageView);
                indicator.addView(imageView, params);
            }


        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {
            // Positions are reduced modulo the trailer size, so position 7 with 5 cards selects
            // card 2; the pager may therefore report more pages than there are cards.
            int pos = position % trailer.size();
            card_title.setText(trailer.get(pos).getTitle());
            String inputtime = trailer.get(pos).getInputtime();
            if (TextUtils.isEmpty(inputtime)) {
                card_content.setVisibility(View.GONE);
            } else {
                card_content.setVisibility(View.VISIBLE);
                // Same trimming rule as in createIndicator, but through convertTimeMdHm.
                card_content.setText(StringUtils.convertTimeMdHm(inputtime).substring(0, inputtime.length() - 5));
            }

            // Highlights only the bar at pos; a single bar stays in the base color.
            if (indicatorImages.size() == 1) {
                indicatorImages.get(0).setBackgroundColor(Color.parseColor("#f5f5f5"));

            } else {
                for (int i = 0; i < indicatorImages.size(); i++) {
                    if (pos == i) {
                        indicatorImages.get(i).setBackgroundColor(Color.parseColor("#0096ff"));


                    } else {
                        indicatorImages.get(i).setBackgroundColor(Color.parseColor("#f5f5f5"));


                    }
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }



        /**
         * Message-driven auto-advance timer for the carousel. An update moves to the next page and
         * reschedules itself after MSG_DELAY, and a keep-silent message stops the cycle by not
         * rescheduling. A break-silent message restarts the cycle, and a page-changed message
         * stores the page passed in arg1 as the next starting point.
         */
        private class ImageHandler extends Handler {

            /**
             * 请求更新显示的View。
             */
            protected static final int MSG_UPDATE_IMAGE = 1;
            /**
             * 请求暂停轮播。
             */
            protected static final int MSG_KEEP_SILENT = 2;
            /**
             * 请求恢复轮播。
             */
            protected static final int MSG_BREAK_SILENT = 3;
            /**
             * 记录最新的页号，当用户手动滑动时需要记录新页号，否则会使下一个视图不连续。
             */
            protected static final int MSG_PAGE_CHANGED = 4;

            //轮播间隔时间
            protected static final long MSG_DELAY = 5000;

            //使用弱引用避免Handler泄露
            private WeakReference<ViewPagerHolder> weakReference;
            /**
             * Index of the last page the timer showed; it is incremented before use and reduced
             * modulo the trailer size, so with 3 cards it shows 1, 2, 0, 1 and so on.
             */
            private int currentItem = 0;

            protected ImageHandler(WeakReference<ViewPagerHolder> wk) {
                weakReference = wk;
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ViewPagerHolder gvpMainActivity = weakReference.get();
                if (gvpMainActivity == null) {
                    //ViewPagerHolder已经回收，无需再处理UI了
                    return;
                }
                //检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
                if (gvpMainActivity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                    gvpMainActivity.handler.removeMessages(MSG_UPDATE_IMAGE);
                }
                // Because any queued update is removed before each message is handled, at most one
                // update is pending after an update, and a break-silent message cannot start a
                // second cycle.
                switch (msg.what) {
                    case MSG_UPDATE_IMAGE:
                        currentItem++;
                        // Wraps modulo the trailer size: with 3 cards and currentItem going from 2
                        // to 3, the pager returns to page 0. The trailer list must be non-empty
                        // here.
                        gvpMainActivity.mViewPager.setCurrentItem(currentItem % gvpMainActivity.trailer.size());
                        //准备下次播放
                        gvpMainActivity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                        break;
                    case MSG_KEEP_SILENT:
                        //只要不发送消息就暂停了
                        break;
                    case MSG_BREAK_SILENT:
                        gvpMainActivity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                        break;
                    case MSG_PAGE_CHANGED:
                        //记录当前的页号，避免播放的时候页面显示不正确。
                        currentItem = msg.arg1;
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Created with each holder on the Looper of the thread that constructs it, and tied to
         * this holder only through a weak reference.
         */
        private ImageHandler handler = new ImageHandler(new WeakReference<ViewPagerHolder>(this));


    }
}
