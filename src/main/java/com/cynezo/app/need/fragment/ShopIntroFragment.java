/*
 * Shows a course's details inside VideoDetailActivity, using the activity's ShopDetailBean and
 * topic id. One RecyclerView carries the intro list, and its adapter is swapped whenever the
 * comment, catalog or topic overlay opens or closes. The fragment receives item callbacks from
 * ShopIntroAdapter and clicks from the close and write buttons. Every course detail is read from
 * the first course_info entry, so that list must not be empty. Comment pages fetched by id are
 * appended to the bean's own comment list, which the adapters then redraw.
 */
package com.cynezo.app.need.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.activity.EvaluateActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.adapter.CataLogAdapter;
import com.cynezo.app.need.adapter.CataLogTopicAdapter;
import com.cynezo.app.need.adapter.ShopIntroAdapter;
import com.cynezo.app.need.adapter.ShopIntroBottonAdapter;
import com.cynezo.app.need.bean.CommentBean;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the intro adapter's item callbacks and the button click handler, so this is
 * passed to ShopIntroAdapter and used for the overlay buttons.
 */
public class ShopIntroFragment extends BaseFragment implements ShopIntroAdapter.OnItemClickListener, View.OnClickListener {
    @Bind(R.id.recycel_lv)
    RecyclerView recycelLv;
    @Bind(R.id.titles)
    TextView titles;
    @Bind(R.id.close_evaluate)
    ImageView closeEvaluate;
    @Bind(R.id.discuss_itemr)
    SimpleRatingBar discussItemr;
    @Bind(R.id.discuss_count)
    TextView discussCount;
    @Bind(R.id.content2)
    TextView content2;
    @Bind(R.id.discuss_write)
    Button discussWrite;
    @Bind(R.id.relative_evaluate)
    RelativeLayout relativeEvaluate;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.ava)
    ImageView ava;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.zy)
    TextView zy;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.details)
    LinearLayout details;
    @Bind(R.id.close_catalog)
    ImageView closeCatalog;
    @Bind(R.id.rela_catalog)
    RelativeLayout relaCatalog;
    @Bind(R.id.rela_catalog2)
    RelativeLayout relaCatalog2;
    @Bind(R.id.close_catalog2)
    ImageView closeCatalog2;
    /**
     * Holds the intro-list adapter. It is rebuilt each time an overlay closes, and onMarkClick and
     * getData call notifyDataSetChanged on it.
     */
    ShopIntroAdapter adapter;
    /**
     * Stays null until onConClick first opens the comment panel; EvaluateRefreshData and getData
     * check for null before using it.
     */
    ShopIntroBottonAdapter discussAdapter;
    /**
     * Starts as the same object the activity holds, so appending to its comment list or changing
     * is_collect changes the activity's bean too, until RefreshData or EvaluateRefreshData replace
     * it.
     */
    ShopDetailBean shopDetailBean;
    /**
     * Replaced by each comment page that getData parses. It holds only the latest page, not the
     * whole list.
     */
    private List<CommentBean> comment = new ArrayList<>();
    @Bind(R.id.swipe_lv)
    RecyclerRefreshLayout myRefresh;
    /**
     * Set by a cast in initView, so this fragment works only when attached to a
     * VideoDetailActivity; any other host fails with ClassCastException there.
     */
    private VideoDetailActivity activity;
    String topicId;

    @Override
    public void initView(View view) {
        // 顶部刷新栏
        myRefresh.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // 设置下拉刷新监听器
        myRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh fetches nothing and only ends the indicator. New comments come
                // only through load-more.
                myRefresh.onComplete();
            }

            @Override
            public void onLoadMore() {
                // The id of the last loaded comment is used as the paging cursor. For example, if
                // the last comment has id "57", the call is getData("57", false). With no comments
                // loaded, no request is sent.
                if (shopDetailBean != null) {
                    if (shopDetailBean.getComment().size() > 0) {
                        getData(shopDetailBean.getComment().get(shopDetailBean.getComment().size() - 1).getId(), false);
                    }
                }
            }
        });

        // 小圆圈一开始就显示
        myRefresh.post(new Runnable() {

            @Override
            public void run() {
                myRefresh.setRefreshing(true);
                myRefresh.onRefresh();
            }
        });
        activity = (VideoDetailActivity) getActivity();
        // Copies the reference, not the data, so this fragment and the activity share one bean.
        shopDetailBean = activity.shopDetailBean;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycelLv.setLayoutManager(manager);
        recycelLv.setHasFixedSize(true);
        recycelLv.setNestedScrollingEnabled(false);
        // Built with activity.topicId; the panel-closing handlers use this.topicId, which starts
        // from the same value and is updated by RefreshData or EvaluateRefreshData.
        topicId = activity.topicId;
        adapter = new ShopIntroAdapter(getContext(), shopDetailBean, this, activity, 0, activity.topicId);
        recycelLv.setAdapter(adapter);
    }

    public void RefreshData(ShopDetailBean shopDetailBean, int position, String topicId) {
        this.shopDetailBean = shopDetailBean;
        this.topicId = topicId;
        // position must be a valid index into video_info. Only that entry is flagged as selected;
        // any flag already set on another entry stays as it was.
        shopDetailBean.getVideo_info().get(position).setSelected(true);
        // Before the views are bound, or after they are cleared, only the fields are updated and
        // the adapter refresh is skipped.
        if (recycelLv != null) {
            adapter.setBeanData(shopDetailBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike RefreshData, this does not check for views, so adapter must already exist, which
     * means initView has run. The comment list is pushed only if the comment panel has been
     * opened.
     */
    public void EvaluateRefreshData(ShopDetailBean shopDetailBean, String topicId) {
        this.shopDetailBean = shopDetailBean;
        this.topicId = topicId;
        adapter.setBeanData(shopDetailBean);
        adapter.notifyDataSetChanged();
        if (discussAdapter != null) {
            discussAdapter.setData(shopDetailBean.getComment());
            discussAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // Fills the header only when initView obtained a bean from the activity. Otherwise the
        // header views keep their layout defaults.
        if (shopDetailBean != null) {
            title.setText(shopDetailBean.getCourse_info().get(0).getCourse_name());
            ImageLoaderUtil.SetImaForNetCril(shopDetailBean.getCourse_info().get(0).getAvatar(), ava);
            name.setText(shopDetailBean.getCourse_info().get(0).getNickname());
            // The two strings are joined with no separator: "A" and "B" show as "AB".
            zy.setText(shopDetailBean.getCourse_info().get(0).getGs() + shopDetailBean.getCourse_info().get(0).getZy());
            content.setText(shopDetailBean.getCourse_info().get(0).getCourse_desc());
            content2.setText(shopDetailBean.getCourse_info().get(0).getIntroduction());
            ava.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击头像进入讲师详情
                    if (shopDetailBean.getCourse_info().get(0).getGroupid().equals("2")) {
                        UIHelper.showCommont(view.getContext(), Long.parseLong((shopDetailBean.getCourse_info().get(0).getUserid())));
                    } else {
                        UIHelper.showExpertDetail(view.getContext(), Long.parseLong((shopDetailBean.getCourse_info().get(0).getUserid())));
                    }
                }
            });
        }
    }

    /**
     * 分页获取评论，从已加载的最后一条评论 id 之后继续加载
     */
    private void getData(String pageIndex, final boolean isRefresh) {
        CyneZoApi.CommentPage(shopDetailBean.getCourse_info().get(0).getCourse_id(), pageIndex, new TextHttpResponseHandler() {

            // Errors, including parse errors passed on from onSuccess below, are ignored without
            // any message. onFinish still runs.
            @Override
            public void onFailure(int arg0, Header[] headers, String arg1, Throwable arg2) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the load-more indicator always stops.
                myRefresh.onComplete();
            }

            @Override
            public void onSuccess(int arg0, Header[] headers, String content) {
                try {
                    // A TypeToken is needed because a plain List.class would lose the CommentBean
                    // element type, and Gson would return generic maps instead.
                    Type T = new TypeToken<List<CommentBean>>() {
                    }.getType();
                    comment = AppContext.createGson().fromJson(content, T);

                    // Gson returns null for an empty body, and in that case nothing is appended. A
                    // page is appended as it arrives, with no check for comments already present.
                    if (comment != null) {
                        shopDetailBean.getComment().addAll(comment);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (discussAdapter != null) {
                            discussAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    if (getActivity() != null) {
                        e.printStackTrace();
                    }
                    onFailure(arg0, headers, content, e);
                }
            }
        });

    }


    @Override
    public void onDetailsClick(View view) {
        // The refresh layout is hidden while the details overlay is visible; the close case in
        // onClick restores it.
        details.setVisibility(View.VISIBLE);
        details.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.actionsheet_dialog_in));
        myRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onWriteClick() {
        // Sets a flag on the shared activity before leaving this screen, so the activity can tell
        // that an evaluation may have changed the data.
        activity.buyRefresh = true;
        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
        intent.putExtra("questionId", shopDetailBean.getCourse_info().get(0).getCourse_id());
        intent.putExtra("title", shopDetailBean.getCourse_info().get(0).getCourse_name());
        // The result for request code 4 comes back to this fragment's onActivityResult, not to the
        // activity's.
        startActivityForResult(intent, 4);
    }
    //评价列表
    @Override
    public void onConClick() {
        activity.buyRefresh = true;
        relativeEvaluate.setVisibility(View.VISIBLE);
        relativeEvaluate.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.actionsheet_dialog_in));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycelLv.setLayoutManager(manager);
        recycelLv.setHasFixedSize(true);
        recycelLv.setNestedScrollingEnabled(false);
        // The fragment's single RecyclerView switches to comments; close_evaluate or discuss_write
        // later rebuild the intro adapter.
        discussAdapter = new ShopIntroBottonAdapter(getContext(), shopDetailBean.getCourse_info().get(0).getCourse_name());
        recycelLv.setAdapter(discussAdapter);
        discussAdapter.setData(shopDetailBean.getComment());
        // The average goes through String.valueOf before parsing: 4.5 becomes "4.5" and then 4.5f.
        // A value that does not parse as a float throws NumberFormatException.
        discussItemr.setRating(Float.parseFloat(String.valueOf(shopDetailBean.getCourse_info().get(0).getComment_avg())));
        discussAdapter.notifyDataSetChanged();
        // A comment_num of "0" shows "暂无评分"; any other value, such as "12", shows "12人评分".
        if (!shopDetailBean.getCourse_info().get(0).getComment_num().equals("0")) {
            discussCount.setText(shopDetailBean.getCourse_info().get(0).getComment_num() + "人评分");
        } else {
            discussCount.setText("暂无评分");
        }

        // The write button appears only when is_comment is "0".
        if (shopDetailBean.getCourse_info().get(0).getIs_comment().equals("0")) {
            discussWrite.setVisibility(View.VISIBLE);
        } else {
            discussWrite.setVisibility(View.GONE);
        }
    }

    //收藏
    @Override
    public void onMarkClick() {
        // Any is_collect value other than "0" counts as already collected, so this branch calls
        // CollectShops and shows the cancel toast. The else branch calls CollectShop.
        if (!shopDetailBean.getCourse_info().get(0).getIs_collect().equals("0")) {
            CyneZoApi.CollectShops(shopDetailBean.getCourse_info().get(0).getCourse_id(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    AppContext.showToast("取消收藏成功", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                    // A "position" extra of -1, which is also the default, means no list position
                    // was passed in, so RecommendFragment is not told about the change.
                    if (getActivity().getIntent().getIntExtra("position", -1) != -1) {
                        RecommendFragment.instance.collect(getActivity().getIntent().getIntExtra("position", -1), 0);
                    }
                    // The local flag changes only after the server reports success, so a failed
                    // request leaves the star as it was.
                    shopDetailBean.getCourse_info().get(0).setIs_collect("0");
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            CyneZoApi.CollectShop(shopDetailBean.getCourse_info().get(0).getCourse_id(), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    AppContext.showToast("收藏成功", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                    if (getActivity().getIntent().getIntExtra("position", -1) != -1) {
                        RecommendFragment.instance.collect(getActivity().getIntent().getIntExtra("position", -1), 1);
                    }
                    shopDetailBean.getCourse_info().get(0).setIs_collect("1");
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
    //点击下载
    @Override
    public void onShareClick() {
        CourseInfoBean bean = shopDetailBean.getCourse_info().get(0);
        final String course_ppt = bean.getCourse_ppt();
        // No file to download means nothing happens; an is_buy of "0" shows a toast instead of
        // downloading.
        if (TextUtils.isEmpty(course_ppt)) {
            return;
        }
        if (bean.getIs_buy().equals("0")) {
            ShowToast("购买课程后方可下载");
            return;
        }
        FileDownOpenUtil.getInstance().CourseDownPPt(getActivity(), bean.getCourse_name(), course_ppt);
    }
    //专家详情
    @Override
    public void onNameClick() {
        // Uses the same groupid rule as the avatar click in initData.
        if (shopDetailBean.getCourse_info().get(0).getGroupid().equals("2")) {
            UIHelper.showCommont(getContext(), Long.parseLong((shopDetailBean.getCourse_info().get(0).getUserid())));
        } else {
            UIHelper.showExpertDetail(getContext(), Long.parseLong((shopDetailBean.getCourse_info().get(0).getUserid())));
        }
    }
    //目录
    @Override
    public void onCatalogClick() {
        relaCatalog.setVisibility(View.VISIBLE);
        relaCatalog.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.actionsheet_dialog_in));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycelLv.setLayoutManager(manager);
        // This local adapter hides the field named adapter, so the field keeps pointing to the old
        // intro adapter until close_catalog builds a new one.
        CataLogAdapter adapter = new CataLogAdapter(getContext(), shopDetailBean.getVideo_info(), activity);
        recycelLv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
    //专题
    @Override
    public void onZhuanTiClick() {
        relaCatalog2.setVisibility(View.VISIBLE);
        relaCatalog2.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.actionsheet_dialog_in));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycelLv.setLayoutManager(manager);
        // topicId is this fragment's current value, which RefreshData or EvaluateRefreshData may
        // have updated since initView.
        CataLogTopicAdapter adapter = new CataLogTopicAdapter(shopDetailBean.getTopic_title(), shopDetailBean.getTopic(), shopDetailBean);
        recycelLv.setAdapter(adapter);
        adapter.setTopicId(topicId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMembeClick() {

    }

    @Override
    public void onRvScrool() {

    }

    @Override
    public void onTopClick() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_intro_view;
    }

    @Override
    @OnClick({R.id.close, R.id.discuss_write, R.id.close_catalog, R.id.close_catalog2, R.id.close_evaluate})
    public void onClick(View view) {
        // Each case that closes an overlay installs a new layout manager and a new
        // ShopIntroAdapter built with this.topicId. This restores the intro list that the
        // overlay's adapter replaced.
        switch (view.getId()) {
            //收起说明
            case R.id.close:
                // Shows the refresh layout again, since onDetailsClick hid it.
                details.setVisibility(View.GONE);
                details.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.actionsheet_dialog_out));
                myRefresh.setVisibility(View.VISIBLE);
                break;
            case R.id.discuss_write:
                relativeEvaluate.setVisibility(View.GONE);
                activity.buyRefresh = true;
                Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                intent.putExtra("questionId", shopDetailBean.getCourse_info().get(0).getCourse_id());
                intent.putExtra("title", shopDetailBean.getCourse_info().get(0).getCourse_name());
                // Uses startActivity, so unlike onWriteClick there is no request code 4 and no
                // result comes back to this fragment.
                startActivity(intent);
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                recycelLv.setLayoutManager(manager);
                recycelLv.setHasFixedSize(true);
                recycelLv.setNestedScrollingEnabled(false);
                adapter = new ShopIntroAdapter(getContext(), shopDetailBean, this, activity, 0, topicId);
                recycelLv.setAdapter(adapter);
                break;
            case R.id.close_catalog:
                relaCatalog.setVisibility(View.GONE);
                relaCatalog.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.actionsheet_dialog_out));
                LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
                recycelLv.setLayoutManager(manager1);
                recycelLv.setHasFixedSize(true);
                recycelLv.setNestedScrollingEnabled(false);
                adapter = new ShopIntroAdapter(getContext(), shopDetailBean, this, activity, 0, topicId);
                recycelLv.setAdapter(adapter);
                break;
            case R.id.close_catalog2:
                relaCatalog2.setVisibility(View.GONE);
                relaCatalog2.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.actionsheet_dialog_out));
                LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
                recycelLv.setLayoutManager(manager2);
                recycelLv.setHasFixedSize(true);
                recycelLv.setNestedScrollingEnabled(false);
                adapter = new ShopIntroAdapter(getContext(), shopDetailBean, this, activity, 0, topicId);
                recycelLv.setAdapter(adapter);
                break;
            case R.id.close_evaluate:
                relativeEvaluate.setVisibility(View.GONE);
                relativeEvaluate.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.actionsheet_dialog_out));
                LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
                recycelLv.setLayoutManager(manager3);
                recycelLv.setHasFixedSize(true);
                recycelLv.setNestedScrollingEnabled(false);
                adapter = new ShopIntroAdapter(getContext(), shopDetailBean, this, activity, 0, topicId);
                recycelLv.setAdapter(adapter);
                break;
        }
    }
}
