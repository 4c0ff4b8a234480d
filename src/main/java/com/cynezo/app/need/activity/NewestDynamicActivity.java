/*
 * Loads one response from CyneZoNet.NewestDynamicInfos, gives the parsed NewestDynamicBean to a
 * StickyExampleAdapter, and handles the adapter's callbacks for header, company, item and collect
 * taps. initView must run before initData, because the response handler uses rvDynamic and
 * stickyHeader. A floating header view laid over the list is kept in step by setStick on every
 * scroll and once after the first layout. setStick reads the group name from the content
 * description of the row under the header, and the push-up state from the tag of the row just
 * below the header's bottom edge. Collect toggles change the bean in place and then redraw the
 * whole list.
 */
package com.cynezo.app.need.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.adapter.StickyExampleAdapter;
import com.cynezo.app.need.bean.GxDataBean;
import com.cynezo.app.need.bean.NewestDynamicBean;
import com.cynezo.app.need.bean.ZpDataBean;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.activity.CompanyDetailActivity;
import com.cynezo.app.recruit.activity.RecruitMainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新动态: the newest job postings and the newest supplies/demands in one list, each group under
 * a header that sticks to the top while its rows scroll by.
 */
public class NewestDynamicActivity extends BaseActivity implements StickyExampleAdapter.OnItemClickListener {
    private ImageView baseBack;
    private TextView baseTitle;
    private RecyclerView rvDynamic;
    /**
     * The floating header over the top of the list. It stays hidden until data arrives, and
     * setStick moves it up through translationY.
     */
    private RelativeLayout stickyHeader;
    private TextView stickyHeaderText;
    private ImageView stickyHeaderImg;
    /**
     * Null until the first successful response. The collect callbacks dereference it, and they
     * come from the adapter's rows, so they run only after it is created.
     */
    private StickyExampleAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.newest_dynamic_activity;
    }

    @Override
    public void initView() {
        baseBack = (ImageView) findViewById(R.id.base_back);
        baseTitle = (TextView) findViewById(R.id.base_title);
        rvDynamic = (RecyclerView) findViewById(R.id.rv_dynamic);
        stickyHeader = (RelativeLayout) findViewById(R.id.top_head);
        stickyHeaderText = (TextView) findViewById(R.id.tv_sticky_header_view);
        stickyHeaderImg = (ImageView) findViewById(R.id.img);
        baseTitle.setText("最新动态");
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stickyHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the floating header acts like tapping the header of the group it is
                // showing, because its text is that group's name.
                onHeadClick(stickyHeaderText.getText().toString());
            }
        });
        rvDynamic.setLayoutManager(new LinearLayoutManager(this));
        // Runs on each scroll step so the header's text, icon and offset follow the rows under it.
        rvDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                setStick(recyclerView);
            }
        });
        // Stays gone until a response with at least one row comes in.
        stickyHeader.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        ZhuGeUtil.getmInstance().addEvent("查看最新动态");
        CyneZoNet.NewestDynamicInfos(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A null parse result returns at once, which leaves the list empty and the header
                // hidden.
                NewestDynamicBean bean = JSON.parseObject(responseString, NewestDynamicBean.class);
                if (bean == null) {
                    return;
                }
                // A missing group becomes an empty list, so the adapter always receives two lists
                // and never a null one.
                if (bean.getZp_data() == null) {
                    bean.setZp_data(new ArrayList<ZpDataBean>());
                }
                if (bean.getGx_data() == null) {
                    bean.setGx_data(new ArrayList<GxDataBean>());
                }
                mAdapter = new StickyExampleAdapter(NewestDynamicActivity.this, bean, NewestDynamicActivity.this);
                rvDynamic.setAdapter(mAdapter);
                // With zero rows there is nothing for the header to label, so it stays gone.
                stickyHeader.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                // Posted so it runs after the list has laid out its first rows. Called directly,
                // findChildViewUnder would find no child and the header would keep its empty text.
                rvDynamic.post(new Runnable() {
                    @Override
                    public void run() {
                        setStick(rvDynamic);
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }

    /**
     * The header shows the group of the row under it; the first row of the next group pushes it
     * up as it comes near.
     */
    private void setStick(RecyclerView view) {
        // Probes 5 px below the list top at the header's horizontal middle, and the row found
        // there names the current group. For example, a header 720 px wide probes at x = 360, y =
        // 5.
        View stickyInfoView = view.findChildViewUnder(stickyHeader.getMeasuredWidth() / 2, 5);
        // A row without a content description leaves the previous text and icon in place.
        if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
            String group = String.valueOf(stickyInfoView.getContentDescription());
            stickyHeaderText.setText(group);
            // Group names ending in 招聘 get the recruit icon and all others get the demand icon.
            // onHeadClick uses the same suffix test to pick its target screen.
            stickyHeaderImg.setImageResource(group.endsWith("招聘") ? R.drawable.dynamic_recruit : R.drawable.dynamic_demand);
        }
        // A second probe one pixel below the header's bottom edge finds the row that may push the
        // header away.
        View transInfoView = view.findChildViewUnder(stickyHeader.getMeasuredWidth() / 2, stickyHeader.getMeasuredHeight() + 1);
        if (transInfoView != null && transInfoView.getTag() != null) {
            int transViewStatus = (int) transInfoView.getTag();
            // This is how far the row's top sits from the header's bottom, and it is negative
            // while the row overlaps the header. For example, with a header 40 px high and the row
            // top at 25, dealtY is -15 and the header shifts 15 px up.
            int dealtY = transInfoView.getTop() - stickyHeader.getMeasuredHeight();
            // A row that starts a group slides the header up while its top is still below the list
            // top, so the two never overlap. Once that row reaches the top, the header returns to
            // 0 and the first probe switches the text to the new group.
            if (transViewStatus == StickyExampleAdapter.HAS_STICKY_VIEW) {
                if (transInfoView.getTop() > 0) {
                    stickyHeader.setTranslationY(dealtY);
                } else {
                    stickyHeader.setTranslationY(0);
                }
            } else if (transViewStatus == StickyExampleAdapter.NONE_STICKY_VIEW) {
                // A row inside a group clears any shift left over from an earlier push.
                stickyHeader.setTranslationY(0);
            }
        }
    }

    /**
     * Called both by the adapter's group headers and by the floating header. Groups ending in 招聘
     * open the recruitment main screen and every other group opens the demand screen. data must be
     * non-null.
     */
    @Override
    public void onHeadClick(String data) {
        Intent intent = new Intent();
        if (data.endsWith("招聘")) {
            intent.setClass(this, RecruitMainActivity.class);
        } else {
            intent.setClass(this, NeedActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onItemTopClick(String id) {
        // The company id goes to the detail screen as the "id" extra.
        Intent intent = new Intent(this, CompanyDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * An is_collect of 0 sends a collect request and any other value sends a removal. The flag on
     * the bean changes only when the server succeeds, and then the whole list rebinds. On failure
     * nothing changes and a toast is shown.
     */
    @Override
    public void onCollectLinClick(List<GxDataBean> gx_data, int position) {
        // Declared final so that the anonymous response handlers can reach the same bean object.
        final GxDataBean bean = gx_data.get(position);
        if (bean.getIs_collect() == 0) {
            CyneZoApi.sendCellections(bean.getId(), new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    bean.setIs_collect(1);
                    mAdapter.notifyDataSetChanged();
                    // A collect logs two events, one with the content type and one with the title.
                    // A removal logs none.
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "需求");
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", bean.getTitle());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    AppContext.showToast("网络错误!");
                }
            });
        } else {
            CyneZoApi.sendDellCellections(bean.getId(), new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    bean.setIs_collect(0);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    AppContext.showToast("网络错误!");
                }
            });
        }
    }

    @Override
    public void onItemClick(GxDataBean dyjBean) {
        // The row's fields are forwarded as extras so the detail screen can draw from them without
        // a new request. "pic" carries the picture list.
        Intent intent = new Intent(this, NewProductBroActivity.class);
        intent.putExtra("title", dyjBean.getTitle());
        intent.putExtra("id", dyjBean.getId());
        intent.putExtra("userid", dyjBean.getUserid());
        intent.putExtra("nickname", dyjBean.getNickname());
        intent.putExtra("userava", dyjBean.getAvatar());
        intent.putExtra("content", dyjBean.getContent());
        intent.putExtra("gs", dyjBean.getGs());
        intent.putExtra("zy", dyjBean.getZy());
        intent.putExtra("time", dyjBean.getInputtime());
        intent.putStringArrayListExtra("pic", dyjBean.getPicturearr());
        startActivity(intent);
    }
}
