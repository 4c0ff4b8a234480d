/*
 * Feeds a RecyclerView screen from two sources: body holds the header sections (banner items,
 * pager and grid items, the hot list and others), and mList holds the rows shown below them.
 * getItemCount and getItemViewType lay out three fixed header rows followed by one MyHolder row
 * per mList entry. onCreateViewHolder inflates a layout per view type, and onBindViewHolder hands
 * each holder its slice of data. Each inner holder binds its views with ButterKnife in its
 * constructor; its click handlers open screens, often after logging a ZhuGeUtil event and showing
 * the login window when no user is signed in. No row is filled until a non-null body is supplied,
 * through the constructor or setBody.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.banner.Banner;
import com.cynezo.app.banner.listener.OnBannerListener;
import com.cynezo.app.banner.loader.MyImageLoader;
import com.cynezo.app.company.UI.OnPageChangeListenerImpl;
import com.cynezo.app.company.UI.VerticalAdapter;
import com.cynezo.app.company.UI.VerticalViewPager;
import com.cynezo.app.improve.adapter.classroom.activity.LectureSpecialActivity;
import com.cynezo.app.need.activity.EncoShareWebActivity;
import com.cynezo.app.need.activity.NeedActivity;
import com.cynezo.app.need.activity.NewDemandActivity;
import com.cynezo.app.need.activity.NewestDynamicActivity;
import com.cynezo.app.need.activity.ShopSearchActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.MainNeedBena;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.need.bean.Product;
import com.cynezo.app.need.ui.LineTwoGridView;
import com.cynezo.app.newactivity.ui.ActivityViewpager;
import com.cynezo.app.newclassrooms.newcounselor.newServicePackgeList;
import com.cynezo.app.newui.activity.ExhibitionActivity;
import com.cynezo.app.newui.adapter.NeedPagerAdapter;
import com.cynezo.app.other.NewExpressNeedActivity;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.other.bean.DemandItem;
import com.cynezo.app.recruit.activity.RecruitMainActivity;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.CyptoUtils;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.ArrayList;
import java.util.List;

public class NewNeedAdapter extends RecyclerView.Adapter {

    /**
     * Value 9 is kept apart from the public types 1 to 8, so getItemViewType can mark every row
     * from position 3 onward as a MyHolder row.
     */
    private final int TYPE_BOTTOM_ITEM = 9;//最后一个数据类型
    public static final int TYPE_IMAGE = 1;//轮播图
    public static final int TYPE_BUTTON = 2;//按钮
    public static final int TYPE_COMPLEX = 3;//拥有轮播图的热点区域
    public static final int TYPE_HOT = 4;//精选供应
    public static final int TYPE_CHOICE = 5;//最新需求
    public static final int TYPE_NEW = 6;//精选课程
    public static final int TYPE_PAGER = 7;//需求翻页
    public static final int TYPE_RECYCLE_PAGER = 8;


    /**
     * context is used both to inflate every layout and to start every activity. None of the
     * intents here adds a new-task flag, so an Activity context is expected.
     */
    Context context;
    /**
     * mList starts empty, so with no rows set the adapter still reports the three header
     * positions.
     */
    List<NeedContentBean> mList = new ArrayList<>();
    /**
     * May be null, in which case onBindViewHolder leaves every row unfilled.
     */
    MainNeedBena body;//请求的数据封装

    /**
     * With this constructor body stays null, so holders are created but not filled until setBody
     * supplies data.
     */
    public NewNeedAdapter(Context context) {
        this.context = context;
    }


    public NewNeedAdapter(Context context, MainNeedBena body) {
        this.context = context;
        this.body = body;
    }


    public List<NeedContentBean> getmList() {
        return mList;
    }

    /**
     * Replaces the list reference only and calls no notify method, so the caller has to refresh
     * the RecyclerView. getItemCount then grows or shrinks with the new size.
     */
    public void setmList(List<NeedContentBean> mList) {
        this.mList = mList;
    }

    public MainNeedBena getBody() {
        return body;
    }

    /**
     * Like setmList, this swaps the reference without a notify call. Header rows show the new data
     * only once they are rebound.
     */
    public void setBody(MainNeedBena mobtainModeArraybean1) {
        this.body = mobtainModeArraybean1;
    }

    /**
     * Chooses a layout and holder class by viewType. Each holder's constructor binds its views at
     * once, so the inflated layout must contain every id its binder requires. Views are inflated
     * with parent but attachToRoot false, so the RecyclerView attaches them itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_IMAGE:
                view = inflater.inflate(R.layout.new_need_iv_item, parent, false);
                result = new ImageHolder(view);
                break;
            case TYPE_BUTTON:
                view = inflater.inflate(R.layout.new_need_rv_view, parent, false);
                result = new ButtonHolder(view);
                break;
            case TYPE_COMPLEX:
                view = inflater.inflate(R.layout.new_need_complex_view, parent, false);
                result = new ComplexHolder(view);
                break;
            case TYPE_HOT:
                view = inflater.inflate(R.layout.new_need_hot_view, parent, false);
                result = new HotHolder(view);
                break;
            case TYPE_CHOICE:
                view = inflater.inflate(R.layout.new_need_ac_rv_post_new, parent, false);
                result = new NiceHolder(view);
                break;
            case TYPE_NEW:
                view = inflater.inflate(R.layout.new_need_ac_rv_new, parent, false);
                result = new BrandHolder(view);
                break;
            case TYPE_PAGER:
                view = inflater.inflate(R.layout.new_need_ac_rv_pager, parent, false);
                result = new PagerHolder(view);
                break;
            case TYPE_RECYCLE_PAGER:
                view = inflater.inflate(R.layout.new_need_ac_recycle, parent, false);
                result = new PagerRVViewHolder(view);
                break;
            case TYPE_BOTTOM_ITEM:
                view = inflater.inflate(R.layout.new_need_zx_item, parent, false);
                result = new MyHolder(view);
                break;
        }
        return result;

    }

    /**
     * Dispatches on the holder's class rather than on position and passes each header holder its
     * list from body; only the MyHolder branch uses position. Example: with 5 entries in mList,
     * position 3 shows mList.get(0) and position 7 shows mList.get(4).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returning here leaves a recycled holder showing whatever it held before. The MyHolder
        // rows are held back too, although they read from mList rather than body.
        if (body == null) {
            return;
        }
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            imageHolder.setData(body.getZj_hd());
        } else if (holder instanceof HotHolder) {
            HotHolder hotHolder = (HotHolder) holder;
            hotHolder.setData(body.getHot_sup());
        } else if (holder instanceof ButtonHolder) {
            ButtonHolder buttonHolder = (ButtonHolder) holder;
            buttonHolder.setData();
        } else if (holder instanceof BrandHolder) {
            BrandHolder brandHolder = (BrandHolder) holder;
            brandHolder.setData(body.getJx_kc());
        } else if (holder instanceof NiceHolder) {
            NiceHolder niceHolder = (NiceHolder) holder;
            // NiceHolder takes the whole of mList rather than a section of body.
            niceHolder.setData(mList);
        } else if (holder instanceof ComplexHolder) {
            ComplexHolder complexHolder = (ComplexHolder) holder;
            complexHolder.setData(body.getZx_dt(), body.getJx_hd());
        } else if (holder instanceof PagerHolder) {
            PagerHolder pagerHolder = (PagerHolder) holder;
            pagerHolder.setData(body.getZx_demand());
        } else if (holder instanceof MyHolder) {
            MyHolder pagerHolder = (MyHolder) holder;
            // The offset 3 skips the three header rows that getItemViewType places at positions 0
            // to 2.
            pagerHolder.setData(mList.get(position - 3));
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed header rows plus one row per mList entry, so an empty mList still gives 3.
        return mList.size() + 3;
    }

    /**
     * Position alone decides the type: 0 is the banner, 1 the complex section, 2 the hot section,
     * and anything greater a list row. Example: with 2 entries in mList, positions 3 and 4 both
     * return TYPE_BOTTOM_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_IMAGE;
        } else if (position == 1) {
            return TYPE_COMPLEX;
        } else if (position == 2) {
            return TYPE_HOT;
        } else {
            return TYPE_BOTTOM_ITEM;
        }
    }


    //定义的ViewHolder
    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * ImageHolder shows the banner plus four channel buttons. All four buttons share this
         * holder's onClick, which picks the screen from the clicked view's id.
         */
        @Bind(R.id.ll_supply)
        LinearLayout llSupply;
        @Bind(R.id.ll_demand)
        LinearLayout llDemand;
        @Bind(R.id.ll_recruit)
        LinearLayout llRecruit;
        @Bind(R.id.ll_store)
        LinearLayout llStore;
        @Bind(R.id.ll_button)
        LinearLayout llButton;
        /**
         * Found with findViewById in the constructor after ButterKnife.bind, then reused by every
         * setData call.
         */
        private final Banner needHeaderBanner;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llSupply.setOnClickListener(this);
            llDemand.setOnClickListener(this);
            llRecruit.setOnClickListener(this);
            llStore.setOnClickListener(this);
            needHeaderBanner = (Banner) itemView.findViewById(R.id.need_header_banner);

        }

        /**
         * Collects one image per item in list order, so the click handler can look up the tapped
         * item with zj_hd.get(position). Each call restarts the banner and installs a fresh click
         * listener that captures the new list.
         */
        public void setData(final List<NeedContentBean> zj_hd) {
            List<String> images = new ArrayList<>();
            /**
             * 1课程 2供应商 3需求 4广告位
             */
            for (NeedContentBean item : zj_hd) {
                //添加图片链接
                images.add(item.getImage());

            }
            //设置图片和加载器并启动轮播
            needHeaderBanner.setImages(images).setImageLoader(new MyImageLoader())
                    .start().setIndicatorVisi(false);

            // 设置图片点击事件
            needHeaderBanner.setOnBannerListener(new OnBannerListener() {
                // Routes the tapped banner by the item's type string. Types 1, 13 and 14 check for
                // a login first and then open course detail or the exhibition screen. Types 2, 3,
                // 4 and 12 open the supplier, demand, web or lecture screens without a login
                // check. A type matching none of these only logs the generic event above. type is
                // compared with equals called on itself, so every item needs a non-null type.
                @Override
                public void OnBannerClick(int position) {
                    ZhuGeUtil.getmInstance().addEvent("服务首页banner");
                    NeedContentBean needContentBean = zj_hd.get(position);
                    // product and demandItem are read for every type but used only by types 2 and
                    // 3 respectively, so those types need them non-null.
                    Product product = needContentBean.getProduct();
                    DemandItem demandItem = needContentBean.getDemand();
                    String type = needContentBean.getType();
                    if (type.equals("1")) {
                        if (!AppContext.getInstance().isLogin()) {
                            UIHelper.showLoginWindows(context);
                        } else {
                            ZhuGeUtil.getmInstance().addEvent("服务首页banner","banner类型","课程");
                            Intent intent = new Intent(context, VideoDetailActivity.class);
                            intent.putExtra("id", needContentBean.getCatid());
                            context.startActivity(intent);
                        }
                    } else if (type.equals("2")) {
                        ZhuGeUtil.getmInstance().addEvent("服务首页banner","banner类型","供应商");
                        Intent intent = new Intent();
                        intent.setClass(context, ProductBrowserActivity.class);
                        intent.putExtra("url", product.getUrl());
                        intent.putExtra("id", product.getId());
                        intent.putExtra("ppt", product.getPpt());
                        intent.putExtra("title", product.getTitle());
                        intent.putExtra("column", "2");
                        context.startActivity(intent);
                    } else if (type.equals("3")) {
                        ZhuGeUtil.getmInstance().addEvent("服务首页banner","banner类型","需求");
                        Intent intent = new Intent(context, NewProductBroActivity.class);
                        intent.putExtra("title", demandItem.getTitle());
                        intent.putExtra("id", demandItem.getId());
                        intent.putExtra("userid", demandItem.getUserid());
                        intent.putExtra("nickname", demandItem.getNickname());
                        intent.putExtra("likenum", demandItem.getLikenum());
                        intent.putExtra("userava", demandItem.getAvatar());
                        intent.putExtra("is_collect", demandItem.getIs_collect());
                        intent.putExtra("content", demandItem.getContent());
                        intent.putExtra("gs", demandItem.getGs());
                        intent.putExtra("zy", demandItem.getZy());
                        intent.putExtra("time", demandItem.getInputtime());
                        intent.putExtra("groupid", demandItem.getGroupid());
                        intent.putExtra("catid", demandItem.getCatid());
                        intent.putStringArrayListExtra("pic", demandItem.getPicturearr());
                        context.startActivity(intent);
                    } else if (type.equals("4")) {
                        ZhuGeUtil.getmInstance().addEvent("服务首页banner","banner类型","广告位");
                        String url = needContentBean.getUrl();
                        // Appends the user id as a query parameter, using & when the URL already
                        // has a query and ? otherwise. Example: page/a becomes page/a?userid=X,
                        // and page/a?k=1 becomes page/a?k=1&userid=X. X is the stored USER_RUN_ID,
                        // or "-1" when none is stored, passed through CyptoUtils.getBase64Enco and
                        // trimmed.
                        url += (url.contains("?")?"&":"?")+"userid="+ CyptoUtils.getBase64Enco(SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1")).toString().trim();
                        Intent intent = new Intent(context, EncoShareWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", needContentBean.getTitle());
                        intent.putExtra("desc", needContentBean.getIntroduce());
                        intent.putExtra("img", needContentBean.getImage());
                        context.startActivity(intent);
                    } else if (type.equals("12")) {
                        ZhuGeUtil.getmInstance().addEvent("服务首页banner","banner类型","讲座专题");

                        Intent intent = new Intent(context, LectureSpecialActivity.class);
                        intent.putExtra("id", needContentBean.getCatid());
                        intent.putExtra("title", needContentBean.getTitle());
                        intent.putExtra("img", needContentBean.getThumb());
                        context.startActivity(intent);
                    } else if (type.equals("13")) {
                        if (!AppContext.getInstance().isLogin()) {
                            UIHelper.showLoginWindows(context);
                        } else {
                           //标记从新加载一次
                            SpUtils.saveBoolean(context,"needRefresh",true);
                            // Type 13 opens the exhibition screen with the literal id "1", while
                            // type 14 passes the item's own ex_id.
                            ExhibitionActivity.goInto(context,"1");
                        }
                    }else if (type.equals("14")) {
                        String ex_id = needContentBean.getEx_id();
                        if (!AppContext.getInstance().isLogin()) {
                            UIHelper.showLoginWindows(context);
                        } else {
                            Log.e("OnBannerClick", "OnBannerClick: "+ex_id );

                            // As with type 13, the needRefresh flag is saved before
                            // ExhibitionActivity is started.
                            SpUtils.saveBoolean(context,"needRefresh",true);
                            ExhibitionActivity.goInto(context,ex_id);
                        }
                    }
                }
            });
        }


        /**
         * Opens a channel screen chosen by the clicked view's id; only the recruit channel needs a
         * login. A click from any other view id falls through the switch and does nothing.
         */
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.ll_supply:
                    ZhuGeUtil.getmInstance().addEvent("服务首页进频道", "频道类型", "供应");
                    intent.setClass(context, NewDemandActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.ll_demand:
                    ZhuGeUtil.getmInstance().addEvent("服务首页进频道", "频道类型", "需求");
                    intent.setClass(context, NeedActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.ll_recruit:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        ZhuGeUtil.getmInstance().addEvent("服务首页进频道", "频道类型", "招聘");
                        intent.setClass(context, RecruitMainActivity.class);
                        // is_cmy equal to "1" sends the firm flag; null, empty or any other value
                        // sends personal.
                        String is_cmy = AppContext.getInstance().getLoginUser().getIs_cmy();
                        if (!StringUtils.isEmpty(is_cmy) && is_cmy.equals("1")) {
                            intent.putExtra("flag","firm");
                        }else{
                            intent.putExtra("flag","personal");
                        }
                        context.startActivity(intent);
                    }
                    break;
                case R.id.ll_store:
                    ZhuGeUtil.getmInstance().addEvent("服务首页进频道", "频道类型", "顾问");
                    intent.setClass(context, newServicePackgeList.class);
                    intent.putExtra("cmyid","0");
                    intent.putExtra("cmyname","");
                    context.startActivity(intent);
                    break;
            }
        }
    }

    //定义的端口按钮ViewHolder
    public class ButtonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * ButtonHolder carries the same four channel buttons as ImageHolder without the banner,
         * and its onClick routes them the same way, including the login check for recruit.
         */
        @Bind(R.id.ll_supply)
        LinearLayout llSupply;
        @Bind(R.id.ll_demand)
        LinearLayout llDemand;
        @Bind(R.id.ll_recruit)
        LinearLayout llRecruit;
        @Bind(R.id.ll_store)
        LinearLayout llStore;

        public ButtonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            llSupply.setOnClickListener(this);
            llDemand.setOnClickListener(this);
            llRecruit.setOnClickListener(this);
            llStore.setOnClickListener(this);
        }

        /**
         * Nothing varies per bind: the buttons and their listeners are all set up in the
         * constructor.
         */
        public void setData() {
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.ll_supply:
                    ZhuGeUtil.getmInstance().addEvent("服务首页进频道", "频道类型", "供应");
                    intent.setClass(context, NewDemandActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.ll_demand:
                    ZhuGeUtil.getmInstance().addEvent("服务首页进频道", "频道类型", "需求");
                    intent.setClass(context, NeedActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.ll_recruit:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        ZhuGeUtil.getmInstance().addEvent("服务首页进频道", "频道类型", "招聘");
                        intent.setClass(context, RecruitMainActivity.class);
                        String is_cmy = AppContext.getInstance().getLoginUser().getIs_cmy();
                        if (!StringUtils.isEmpty(is_cmy) && is_cmy.equals("1")) {
                            intent.putExtra("flag","firm");
                        }else{
                            intent.putExtra("flag","personal");
                        }
                        context.startActivity(intent);
                    }
                    break;
                case R.id.ll_store:
                    ZhuGeUtil.getmInstance().addEvent("服务首页进频道", "频道类型", "顾问");
                    intent.setClass(context, newServicePackgeList.class);
                    intent.putExtra("cmyid","0");
                    intent.putExtra("cmyname","");
                    context.startActivity(intent);
                    break;
            }
        }
    }

    //定义的UI既拥有Viewpager又拥有GV的viewHolder
    public class ComplexHolder extends RecyclerView.ViewHolder {
        /**
         * The vertical pager, grid and logo are refilled on each bind. Tapping the viewpage area
         * or any pager page opens NewestDynamicActivity for a signed-in user, or the login window
         * otherwise.
         */
        @Bind(R.id.ll_all)
        LinearLayout ll_all;
        @Bind(R.id.gv_bottom)
        LineTwoGridView gv_bottom;
        @Bind(R.id.vertical_view_pager)
        VerticalViewPager mVerticalViewPager;
        @Bind(R.id.viewpage)
        LinearLayout viewpage;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;

        /**
         * Complex header: a vertical pager fed by pagerItems and a two-line grid fed by gridItems.
         */
        public ComplexHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Neither list may be null. If gridItems is empty, the grid keeps whatever adapter it already
         * had from an earlier bind.
         */
        public void setData(List<NeedContentBean> pagerItems, List<NeedContentBean> gridItems) {
            setViewpager(pagerItems);
            // The logo resource is fixed and is set again on each bind, whatever the data.
            ivLogo.setImageResource(R.drawable.newrecent);
            if (gridItems.size() > 0) {
                GVLineAdapter adapter = new GVLineAdapter(context, gridItems);
                gv_bottom.setAdapter(adapter);
                // Called after setAdapter, so the height is computed from the new adapter's
                // children.
                LvHeightUtil.setGridViewHeightBasedOnChildren(gv_bottom, 2);
            }
        }

        /**
         * listener and listenerPageCount persist across binds, so setViewpager can keep the
         * existing page-change listener while the page count stays the same.
         */
        OnPageChangeListenerImpl listener;
        private int listenerPageCount;

        /**
         * Repeats the page sequence 200 times, which gives the pager a long run of pages. Example:
         * 3 items give 600 views ordered item0, item1, item2, item0 and so on; an empty list gives
         * 0 views and an empty adapter. Every call inflates all these views anew.
         */
        private void setViewpager(final List<NeedContentBean> data) {
            List<View> vs = new ArrayList<View>();
            for (int i = 0; i < 200; i++) {
                for (NeedContentBean item : data) {
                    View v = createSingleView(item);
                    vs.add(v);
                }
            }
            // The listener is created on the first bind and again whenever the page count changes,
            // so it always matches the adapter set below.
            if (listener == null || listenerPageCount != vs.size()) {
                listenerPageCount = vs.size();
                listener = new OnPageChangeListenerImpl(mVerticalViewPager, vs.size());
                mVerticalViewPager.setOnPageChangeListener(listener);
            }
            VerticalAdapter adapter = new VerticalAdapter(vs);
            mVerticalViewPager.setAdapter(adapter);

            // The click listener is replaced on each bind, and the login check happens at click
            // time, not at bind time.
            viewpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, NewestDynamicActivity.class);
                        context.startActivity(intent);
                    }

                }
            });
        }

        // 正文逻辑，创建每个view
        private View createSingleView(final NeedContentBean content) {
            // Inflated with a null parent, so the root's layout attributes from XML are not
            // applied; the view is then held by the VerticalAdapter.
            LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_need_message_com, null);//组装view
            TextView type = (TextView) view.findViewById(R.id.tv_type);
            TextView typename = (TextView) view.findViewById(R.id.tv_typename);
            TextView des = (TextView) view.findViewById(R.id.tv_des);
            LinearLayout ll_root = (LinearLayout) view.findViewById(R.id.ll_root);

            // The type is shown in brackets; for example, a type of 2 displays as [2].
            type.setText("[" + content.getType() + "]");
            typename.setText(content.getTitle());
            des.setText(content.getDescription());

            // Every page opens the same NewestDynamicActivity, whichever item it shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, NewestDynamicActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            return view;
        }

    }


    /**
     * HotHolder sets up a horizontal list and three click targets once in its constructor; setData
     * only swaps in a new HotSupAdapter on each bind.
     */
    public class HotHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.new_need_rv)
        RecyclerView newNeedRv;
        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.need_bottom)
        RelativeLayout needBottom;
        @Bind(R.id.need_post)
        TextView needPost;

        public HotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            // Horizontal orientation turns newNeedRv into a sideways strip inside the vertical
            // outer list.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newNeedRv.setLayoutManager(layoutManager);
            activityTitle.setText("需求");
            activityTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhuGeUtil.getmInstance().addEvent("服务首页进频道", "频道类型", "需求");
                    Intent intent = new Intent(context, NeedActivity.class);
                    context.startActivity(intent);
                }
            });

            // The bottom bar opens NewDemandActivity, while the title opens NeedActivity; each
            // logs its own channel event.
            needBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhuGeUtil.getmInstance().addEvent("服务首页进频道", "频道类型", "供应");
                    Intent intent = new Intent();
                    intent.setClass(context, NewDemandActivity.class);
                    context.startActivity(intent);
                }
            });

            needPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged before the login check, so it is recorded even when the
                    // login window is shown instead.
                    ZhuGeUtil.getmInstance().addEvent("服务首页发布需求");
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, NewExpressNeedActivity.class);
                        context.startActivity(intent);
                    }

                }
            });
        }

        public void setData(List<NeedContentBean> hot_sup) {
            // A new adapter is built on every bind, so nothing of the previous list carries over
            // to a recycled holder.
            HotSupAdapter adapter = new HotSupAdapter(context, hot_sup);
            newNeedRv.setAdapter(adapter);
        }
    }

    /**
     * NiceHolder uses the same list-section layout fields as BrandHolder plus a post button, and
     * lists whatever entries setData receives.
     */
    public class NiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.activity_rv)
        RecyclerView activityRv;
        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.activity_bottom)
        RelativeLayout activityBottom;
        @Bind(R.id.tv_look)
        TextView tvLook;
        @Bind(R.id.need_post)
        TextView needPost;

        public NiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both scroll directions are disabled, so this inner list does not scroll by itself
            // inside the outer RecyclerView.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            activityRv.setLayoutManager(layoutManager);
            activityTitle.setText("最新需求");
            tvLook.setText("查看全部需求");
            activityBottom.setOnClickListener(this);
            activityRl.setOnClickListener(this);
            needPost.setOnClickListener(this);

        }

        public void setData(List<NeedContentBean> list) {
            NeedZxDeAdapter adapter = new NeedZxDeAdapter(context, list);
            activityRv.setAdapter(adapter);

        }


        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // activity_rl and activity_bottom share one case and both open NeedActivity. need_post
            // logs its event before checking the login.
            switch (v.getId()) {
                case R.id.activity_rl:
                case R.id.activity_bottom:
                    ZhuGeUtil.getmInstance().addEvent("服务首页查看全部", "内容类型", "需求");
                    intent.setClass(context, NeedActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.need_post:
                    ZhuGeUtil.getmInstance().addEvent("服务首页发布需求");
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        intent.setClass(context, NewExpressNeedActivity.class);
                        context.startActivity(intent);
                    }
                    break;
            }

        }
    }

    /**
     * BrandHolder shows a non-scrolling list filled by setData; its header row and bottom bar both
     * open ShopSearchActivity.
     */
    public class BrandHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.activity_rv)
        RecyclerView activityRv;
        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.activity_bottom)
        RelativeLayout activityBottom;
        @Bind(R.id.tv_look)
        TextView tvLook;

        public BrandHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            activityRv.setLayoutManager(layoutManager);
            activityTitle.setText("精选课程");
            tvLook.setText("查看全部课程");
            activityBottom.setOnClickListener(this);
            activityRl.setOnClickListener(this);

        }

        public void setData(List<NeedContentBean> list) {
            NeedJxKcAdapter adapter = new NeedJxKcAdapter(context, list);
            activityRv.setAdapter(adapter);
        }

        /**
         * There is no switch on the view id, so any view using this listener opens the search
         * screen.
         */
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, ShopSearchActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * PagerHolder shows a pager adapter over the given list, and tapping its header row opens
     * NeedActivity.
     */
    public class PagerHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.tv_all)
        TextView tvAll;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.viewpager)
        ActivityViewpager mViewPager;

        public PagerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The title is set once in the constructor; setData does not change it.
            activityTitle.setText("需求");
            activityRl.setOnClickListener(this);

        }

        /**
         * A new NeedPagerAdapter is set on each bind.
         */
        public void setData(List<NeedContentBean> list) {
            NeedPagerAdapter adapter = new NeedPagerAdapter(context,list);
            mViewPager.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context,NeedActivity.class);
            context.startActivity(intent);
        }
    }
    public class PagerRVViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.activity_title)
        TextView activityTitle;
        @Bind(R.id.tv_all)
        TextView tvAll;
        @Bind(R.id.activity_rl)
        LinearLayout activityRl;
        @Bind(R.id.pager_rv)
        RecyclerView pagerRv;

        /**
         * The constructor binds the views and nothing more, so no text or listener is set on them
         * here.
         */
        PagerRVViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
        public void setData(List<NeedContentBean> list) {



        }
    }

    /**
     * MyHolder is one list row below the headers, filled from a single mList entry.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.need_url)
        ImageView needUrl;
        @Bind(R.id.need_title)
        TextView needTitle;
        @Bind(R.id.need_name)
        TextView needName;
        @Bind(R.id.need_posi)
        TextView needPosi;
        @Bind(R.id.need_des)
        TextView needDes;
        @Bind(R.id.need_time)
        TextView needTime;
        @Bind(R.id.ll_count)
        LinearLayout llCount;
        @Bind(R.id.tv_type)
        TextView tvType;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The fields are read into final locals so the click listener below can use title. The id
         * and picture list are read from bean only when the row is clicked.
         */
        public void setData(final NeedContentBean bean) {
            ImageLoaderUtil.SetImaForNetCrilThree(bean.getAvatar(), needUrl);
            final String title = bean.getTitle();
            final String nickname = bean.getNickname();
            final String content = bean.getContent();
            final String gs = bean.getGs();
            final String zy = bean.getZy();
            // The two values are joined with no separator: "A" and "B" show as "AB", and a null
            // value shows as the text null, as Java string concatenation does.
            final String address = gs + zy;
            final String inputtime = bean.getInputtime();
            needTitle.setText(title);
            needName.setText(nickname);
            needPosi.setText(address);
            needTime.setText(StringUtils.convertTimeMdHm(inputtime));
            needDes.setText(content);
            tvType.setText(bean.getType_name());
            // The detail screen gets only title, id and pictures here, fewer extras than the
            // banner's type 3 path passes to the same NewProductBroActivity.
            llCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhuGeUtil.getmInstance().addEvent("服务首页进内容", "内容类型", "需求");
                    Intent intent = new Intent(context, NewProductBroActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("id", bean.getId());
                    intent.putStringArrayListExtra("pic", bean.getPicturearr());
                    context.startActivity(intent);
                }
            });
        }
    }

}
