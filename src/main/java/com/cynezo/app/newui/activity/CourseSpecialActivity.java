/*
 * Shows one course topic. It fetches the topic by the "id" extra, hands the parsed bean to the
 * list adapter, and sets the bottom purchase bar, price text and collect icon from the first topic
 * entry. getData runs from initData and again on every resume after the first, so state changed on
 * pay or course screens is shown on return. onViewClicked reads the same cached bean to share,
 * pay, open the first course, toggle collection or open explanation screens. It also stores title
 * and h5_url_pay in fields that goPay and goPayzz read afterwards.
 */
package com.cynezo.app.newui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.activity.AudioPlayerActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.newnet.activity.ActivityFreeCallActivity;
import com.cynezo.app.newnet.activity.PriceExplainActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.newui.adapter.CourseSpecialAdapter;
import com.cynezo.app.newui.bean.CourseSpecialBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 课程专题列表
 */

public class CourseSpecialActivity extends BaseActivity {

    /**
     * Set in getLayoutId and cleared in onDestroy only while it still points at this screen, so
     * destroying an older screen does not wipe a newer one's reference.
     */
    public static CourseSpecialActivity instance = null;

    private CourseSpecialAdapter mAdapter;

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)

    RelativeLayout baseRlTitle;
    @Bind(R.id.bt_pay)
    Button btPay;
    @Bind(R.id.bt_pay_zz)
    Button btPayzz;
    @Bind(R.id.ll_buy)
    LinearLayout llBuy;
    @Bind(R.id.zz_buy)
    LinearLayout zzBuy;
    @Bind(R.id.click_zz)
    LinearLayout clickzz;
    @Bind(R.id.tv_allprice)
    TextView tvAllprice;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.cardtag)
    ImageView cardtag;
    @Bind(R.id.explain_hint)
    ImageView explain_hint;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.clickll)
    LinearLayout clickll;


    /**
     * Last parsed server response: null until the first successful fetch and replaced on each
     * refetch. Every read uses getTopics().get(0), so the response must carry at least one topic.
     */
    private CourseSpecialBean bean;
    /**
     * Mirrors the first topic's is_collection flag ("1" means collected) and decides whether the
     * collect button sends a remove request or an add request.
     */
    private boolean isCollect = false;//是否收藏

    private String pay_price;

    private String title;
    /**
     * Ownership code of the first topic, "0" to "4". "0" is the only code that sends the pay
     * buttons to checkout; any other value opens the course.
     */
    private String is_have;
    private String total_price;
    /**
     * Filled only inside onViewClicked, after the bean check, so goPay and goPayzz see a value
     * only once a click has got that far.
     */
    private String h5_url_pay;
    private boolean isFirst = true;

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.course_special_activity;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume is skipped so that the initial load from initData is not repeated. Each
        // later resume refetches, so ownership and collection state are current after coming back
        // from another screen.
        if(!isFirst){
            getData();
        }
        isFirst = false;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.arrow_down);
        // Pull-to-refresh and load-more are both turned off, so the list content comes only from
        // getData.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        mAdapter = new CourseSpecialAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setScrollAlphaChangeListener(new XRecyclerView.ScrollAlphaChangeListener() {
            @Override
            public void onAlphaChange(int alpha) {
                // mutate() gives this view its own drawable state, so changing the alpha to fade
                // the header does not also change other views that share the same background
                // resource.
                baseRlTitle.getBackground().mutate().setAlpha(alpha);
                // At full opacity (255) the title shows the first topic's name, and before the
                // first response it stays unchanged; below 255 it is blank. Both branches set the
                // same back and share icons.
                if (alpha == 255) {
                    if (bean != null) {
                        baseTitle.setText(bean.getTopics().get(0).getTitle());
                    }
                    baseBack.setImageResource(R.drawable.back_blue);
                    ivRight.setImageResource(R.drawable.ico_share);
                } else {
                    baseTitle.setText("");
                    baseBack.setImageResource(R.drawable.back_blue);
                    ivRight.setImageResource(R.drawable.ico_share);
                }
            }

            @Override
            public int setLimitHeight() {
                return 300;
            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * Requests the topic for the "id" extra through CyneZoNet. On failure the response text only
     * goes to ErrorBeanUtil, so the previous bean and views stay as they were.
     */
    public void getData() {
        Log.d("CourseSpecialActivity",getIntent().getStringExtra("id"));
        CyneZoNet.CourseSpecialList(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
               ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The bean is replaced before the adapter refresh, so click handling and the
                // header title both use the latest response.
                bean = JSON.parseObject(responseString, CourseSpecialBean.class);
                Log.i("tag", "onSuccess: " + bean);

                mAdapter.setBean(bean);
                mAdapter.notifyDataSetChanged();


                // Only the first topic drives the purchase bar, the price and the collect state.
                CourseInfoBean courseInfoBean = bean.getTopics().get(0);
                pay_price = courseInfoBean.getPrice();
                courseInfoBean.getPrice();
                courseInfoBean.getCount_pay();


                // Type "1" also records the lecturer nickname; every other type records only the
                // title.
                if(bean.getTopics().get(0).getType().equals("1")){
                    ZhuGeUtil.getmInstance().addEvent("进入专题详情页", "专题标题", courseInfoBean.getTitle());
                    ZhuGeUtil.getmInstance().addEvent("进入专题详情页", "专题讲师", courseInfoBean.getNickname());
                }else {
                    ZhuGeUtil.getmInstance().addEvent("进入专题详情页", "专题标题", courseInfoBean.getTitle());

                }
                is_have = courseInfoBean.getIs_have();
                String top_type = courseInfoBean.getTop_type();

                total_price = courseInfoBean.getTotal_price();

                Log.i("tag", "onSuccess: " + total_price);

                // Picks which bar is shown when top_type is "1": codes "0" to "3" show zzBuy and
                // hide llBuy (INVISIBLE keeps its space), and "4" shows llBuy. For any other
                // top_type both bars keep their current visibility. Example: top_type "1" with
                // is_have "2" shows zzBuy.
                if (top_type.equals("1") && is_have.equals("0")) {

                    llBuy.setVisibility(View.INVISIBLE);
                    zzBuy.setVisibility(View.VISIBLE);

                } else if (top_type.equals("1") && is_have.equals("1")) {
                    llBuy.setVisibility(View.INVISIBLE);
                    zzBuy.setVisibility(View.VISIBLE);

                } else if (top_type.equals("1") && is_have.equals("2")) {

                    llBuy.setVisibility(View.INVISIBLE);
                    zzBuy.setVisibility(View.VISIBLE);

                } else if (top_type.equals("1") && is_have.equals("3")) {
                    llBuy.setVisibility(View.INVISIBLE);
                    zzBuy.setVisibility(View.VISIBLE);

                } else if (top_type.equals("1") && is_have.equals("4")) {

                    llBuy.setVisibility(View.VISIBLE);
                    zzBuy.setVisibility(View.INVISIBLE);

                    btPay.setText("收看课程");
                    cardtag.setVisibility(View.GONE);
                    explain_hint.setVisibility(View.GONE);
                    tv.setText("√ 已购买");

                }

                // Sets the button label, tag images and price text from is_have alone, whatever
                // top_type is. Example: is_have "0" with pay_price "99" shows "购买专题", hides the
                // card tag, shows the explain hint and sets tv to "专题价 ￥99". An unknown code
                // leaves the previous texts in place.
                if (is_have.equals("0")) {
                    btPay.setText("购买专题");
                    cardtag.setVisibility(View.GONE);
                    explain_hint.setVisibility(View.VISIBLE);
                    tv.setText("专题价 ￥" + pay_price);

                } else if (is_have.equals("1")) {
                    btPay.setText("收看专题");
                    cardtag.setVisibility(View.VISIBLE);
                    cardtag.setBackgroundResource(R.drawable.cardtag);
                    explain_hint.setVisibility(View.GONE);
                    tv.setText("年卡会员");

                } else if (is_have.equals("2")) {
                    btPay.setText("收看专题");
                    cardtag.setBackgroundResource(R.drawable.cardtag);
                    cardtag.setVisibility(View.VISIBLE);
                    explain_hint.setVisibility(View.VISIBLE);
                    tv.setText("活动限免");
                } else if (is_have.equals("3")) {
                    btPay.setText("收看专题");
                    cardtag.setVisibility(View.GONE);
                    explain_hint.setVisibility(View.GONE);
                    tv.setText("免费收看");

                } else if (is_have.equals("4")) {
                    btPay.setText("收看课程");
                    cardtag.setVisibility(View.GONE);
                    explain_hint.setVisibility(View.GONE);
                    tv.setText("√ 已购买");
                }

                // Any value other than "1", such as "0", counts as not collected.
                if (courseInfoBean.getIs_collection().equals("1")) {
                    ivCollect.setImageResource(R.drawable.ico_collect_on);
                    isCollect = true;
                } else {
                    ivCollect.setImageResource(R.drawable.ico_collect_off);
                    isCollect = false;
                }

            }
        });
    }

    /**
     * These ids must match the ones the binder attaches listeners to; all of them arrive here, and
     * the handler branches on the view id.
     */
    @OnClick({R.id.base_back,R.id.bt_pay,R.id.iv_collect,R.id.bt_pay_zz,R.id.clickll,R.id.iv_right,R.id.click_zz})
    public void onViewClicked(View view) {

        // Every click except back is ignored until the first response has arrived.
        if (view.getId() == R.id.base_back) {
            finish();
            return;
        }
        if (bean == null) {
            return;
        }

        // The share fields are read again from the cached bean on each click. title is kept in a
        // field because goPay, goPayzz and the collect success callback read it later.
        CourseInfoBean courseInfoBean = bean.getTopics().get(0);

        h5_url_pay = courseInfoBean.getH5_url_pay();

        String shareurl = courseInfoBean.getShare_url();//分享链接

        title = courseInfoBean.getTitle();//分享title
        String sharetext = courseInfoBean.getIntroduce(); //分享内容
        courseInfoBean.getImage();
        courseInfoBean.getAvatar();
        String shareimg = bean.getTopics().get(0).getSmall_image();//分享img

        switch (view.getId()) {
            case R.id.iv_right:
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "专题");
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);

                ShareSheetPop.goInto(this, getIntent().getStringExtra("id"), title, shareimg, shareurl, sharetext, "17");
                break;
            case R.id.bt_pay:
                ZhuGeUtil.getmInstance().addEvent("点击购买专题", "专题标题", title);
                ZhuGeUtil.getmInstance().addEvent("点击购买专题", "购买入口", "专题详情");
                // "0" opens the web checkout through goPay; any other code goes straight to the
                // first entry of course_list.
                if (is_have.equals("0")) {
                    goPay();
                } else {
                    // Any open audio player or course detail screen is closed first, so the new
                    // course detail screen does not stack on an old one.
                    if (AudioPlayerActivity.instance != null) {
                        AudioPlayerActivity.instance.finish();
                    }
                    if (VideoDetailActivity.instance != null) {
                        VideoDetailActivity.instance.finish();
                    }
                    ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "专题详情页");
                    Intent intent = new Intent(CourseSpecialActivity.this,VideoDetailActivity.class);
                    Log.d("CourseSpecialActivity",bean.getCourse_list().get(0).getCourse_id());
                    intent.putExtra("id",bean.getCourse_list().get(0).getCourse_id());
                    // Passes this topic's id as topicId together with the course id.
                    intent.putExtra("topicId",getIntent().getStringExtra("id"));
                    startActivity(intent);
                }

                break;

            case R.id.iv_collect:
                if (bean == null) {
                    return;
                }
                //type[INT]1收藏0取消收藏
                if (isCollect) {
                    // Sends the first course's catid; the third argument is the type from the
                    // comment above, so "0" removes the topic from the collection here. isCollect
                    // and the icon change only in onSuccess, so a failed request leaves the button
                    // as it was.
                    CyneZoApi.binding_course_topics_collection(bean.getCourse_list().get(0).getCatid(), "1", "0", new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                          ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            isCollect = false;
                            ivCollect.setImageResource(R.drawable.ico_collect_off);
                            ToastUtils.showToast(CourseSpecialActivity.this, "取消收藏成功");
                        }
                    });
                } else {
                    // Same request with type "1" to add the topic. Only a successful reply records
                    // the collect event and flips the state.
                    CyneZoApi.binding_course_topics_collection(bean.getCourse_list().get(0).getCatid(), "1", "1", new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            isCollect = true;
                            ivCollect.setImageResource(R.drawable.ico_collect_on);

                            ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "专题");
                            ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", CourseSpecialActivity.this.title);

                            ToastUtils.showToast(CourseSpecialActivity.this, "收藏成功");
                        }
                    });
                }
                break;
            case R.id.click_zz:
                // Opens KostenindicatiesActivity with no extras.
                Intent intent = new Intent();
                intent.setClass(this,KostenindicatiesActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_pay_zz:

                ZhuGeUtil.getmInstance().addEvent("点击购买专题", "专题标题", title);
                ZhuGeUtil.getmInstance().addEvent("点击购买专题", "购买入口", "专题详情");

                // Behaves like bt_pay, except that "0" goes to goPayzz instead of the web
                // checkout.
                if (is_have.equals("0")) {
                    goPayzz();
                } else {
                    if (AudioPlayerActivity.instance != null) {
                        AudioPlayerActivity.instance.finish();
                    }
                    if (VideoDetailActivity.instance != null) {
                        VideoDetailActivity.instance.finish();
                    }
                    ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "专题详情页");
                    Intent videoIntent = new Intent(CourseSpecialActivity.this,VideoDetailActivity.class);
                    Log.d("CourseSpecialActivity",bean.getCourse_list().get(0).getCourse_id());
                    videoIntent.putExtra("id",bean.getCourse_list().get(0).getCourse_id());
                    videoIntent.putExtra("topicId",getIntent().getStringExtra("id"));
                    startActivity(videoIntent);
                }

                break;
            case R.id.clickll:

                // "2" opens ActivityFreeCallActivity with the topic's activity text as "str". "0"
                // opens PriceExplainActivity with the pay price as "str". Any other code does
                // nothing. The code is read from the bean here, not from the is_have field, but
                // both come from the same response.
                if (bean.getTopics().get(0).getIs_have().equals("2")) {
                    //活动限免
                    Intent callIntent = new Intent();
                    callIntent.putExtra("str", bean.getTopics().get(0).getActivity());
                    callIntent.setClass(this, ActivityFreeCallActivity.class);
                    ZhuGeUtil.getmInstance().addEvent("点击专题活动须知", "专题名称", title);
                    startActivity(callIntent);
                }
                if (bean.getTopics().get(0).getIs_have().equals("0")) {
                    //付费专题 - 购买
                    Intent explainIntent = new Intent();
                    explainIntent.putExtra("str", bean.getTopics().get(0).getPay_price());
                    explainIntent.setClass(this, PriceExplainActivity.class);
                    ZhuGeUtil.getmInstance().addEvent("点击专题购买须知", "专题名称", title);
                    startActivity(explainIntent);
                }
                break;
        }
    }

    /**
     * Hands the total price, pay price, payment page url and title to IsauthenticationActivity.
     * The keys end in "s" and must match what that screen reads; any value still null is passed as
     * null.
     */
    private void goPayzz() {

        Intent intent = new Intent();
        intent.putExtra("total_prices", total_price);
        intent.putExtra("pay_prices", pay_price);
        intent.putExtra("h5_url_pays", h5_url_pay);
        intent.putExtra("titles", title);

        intent.setClass(this, IsauthenticationActivity.class);
        startActivity(intent);
    }


    /**
     * Opens the payment page in CommonWebActivity only when both title and h5_url_pay are set;
     * otherwise the tap has no effect.
     */
    public void goPay() {
        if (title != null) {
            if (h5_url_pay != null) {

                CommonWebActivity.goInto(this, title, h5_url_pay, true, false);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this screen, for the reason given
        // at the field.
        if (instance == this) {
            instance = null;
        }
    }

}
