/*
 * Shows three lists from one network response, each in its own RecyclerView, with tab buttons to
 * switch between them. initView attaches layout managers and adapters to empty backing ArrayLists.
 * initData requests the data, parses it into CellogListBean and keeps the three source lists.
 * setData then reveals a tab button for each non-empty list and opens the first non-empty one, in
 * CIO, BBS, BDR order. onViewClicked switches tabs by changing view visibility, restyling the
 * buttons and copying the chosen source list into its backing list. The adapters read the backing
 * lists by reference, so the code mutates those lists in place and notifies the adapters.
 */
package com.cynezo.app.newnet.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.CellogListBean;
import com.cynezo.app.newnet.adapter.ListBbsAdapter;
import com.cynezo.app.newnet.adapter.ListBdrAdpater;
import com.cynezo.app.newnet.adapter.ListCioAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewAllCellogActivity extends BaseActivity {

    /**
     * The generated ViewBinder assigns these fields directly, so they must not be private.
     */
    @Bind(R.id.btn_navi_back)
    LinearLayout btnNaviBack;
    @Bind(R.id.im_all_cellog)
    ImageView imAllCellog;
    @Bind(R.id.bt_cio)
    TextView btCIO;
    @Bind(R.id.bt_bbs)
    TextView btBBS;
    @Bind(R.id.bt_bdr)
    TextView btBDR;


    /**
     * These are the source lists from the parsed response. They are null until a request succeeds,
     * and on each tab switch they are copied into the matching backing list.
     */
    private List<CellogListBean.CioRegBean.ListBean> cioist;
    private List<CellogListBean.BbsRegBean.ListBeanX> bbslist;
    private List<CellogListBean.BdrRegBean.BListBean> bdrlist;
    private CellogListBean cellogListBean;
    private ListCioAdapter listCioAdapter;
    private ListBbsAdapter listBbsAdapter;
    private ListBdrAdpater listBdrAdpater;

    /**
     * Backing lists handed to the adapters in initView. Clearing or filling them and then calling
     * notifyDataSetChanged is how the displayed rows change.
     */
    ArrayList<CellogListBean.CioRegBean.ListBean> cioBeanList = new ArrayList<>();
    ArrayList<CellogListBean.BbsRegBean.ListBeanX>  bbsBeanList = new ArrayList<>();
    ArrayList<CellogListBean.BdrRegBean.BListBean>  bdrBeanList = new ArrayList<>();

    private ArrayList<String> TitleList = new ArrayList<>();
    private ArrayList<Fragment> ViewList = new ArrayList<>();
    @Bind(R.id.rl_all)
    RecyclerView rlAll;
    @Bind(R.id.rl_all_bbs)
    RecyclerView rlAllbbs;
    @Bind(R.id.rl_all_bdr)
    RecyclerView rlAllbdr;
    /**
     * Set to a label for whichever tab was last shown, both in setData and in each tab case.
     */
    private String nametelte = "";
    /**
     * Captured in initView before any image is loaded. The CIO and BBS tab cases reapply it to the
     * header.
     */
    private android.graphics.drawable.Drawable headBackground;

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlAll.setLayoutManager(manager);
        listCioAdapter = new ListCioAdapter(cioBeanList, this);
        rlAll.setAdapter(listCioAdapter);
        // Read before ImageLoaderUtil touches the header, so it holds the layout's own background.
        headBackground = imAllCellog.getBackground();

        rlAllbbs.setLayoutManager(new LinearLayoutManager(this));
        listBbsAdapter =new ListBbsAdapter(bbsBeanList,this);
        rlAllbbs.setAdapter(listBbsAdapter);

        rlAllbdr.setLayoutManager(new LinearLayoutManager(this));
        listBdrAdpater = new ListBdrAdpater(bdrBeanList,this);
        rlAllbdr.setAdapter(listBdrAdpater);

        // With nested scrolling off, these lists do not pass scroll deltas to a nested-scrolling
        // parent.
        rlAll.setNestedScrollingEnabled(false);
        rlAllbbs.setNestedScrollingEnabled(false);
        rlAllbdr.setNestedScrollingEnabled(false);

        positionrecycler();
    }


    @Override
    public void initData() {
        CyneZoApi.NewCollegeLIST(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // All three sections are read from the one response, so later tab switches need no
                // further request.
                cellogListBean = JSON.parseObject(responseString, CellogListBean.class);
                cioist = cellogListBean.getCio_reg().getList();
                bbslist = cellogListBean.getBbs_reg().getList();
                bdrlist = cellogListBean.getBdr_reg().getList();
                setData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // setData is not called here, so no tab button is made visible by this code and
                // the backing lists stay empty.
                Toast.makeText(NewAllCellogActivity.this, "Failed to load the list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reveals a tab for each non-empty list and selects the first non-empty one, in CIO, BBS, BDR
     * order. Example: with CIO empty, BBS at 3 items and BDR at 2, the BBS and BDR buttons appear,
     * rlAll and rlAllbdr are hidden and bbsBeanList receives the 3 items. If all three lists are
     * empty, no tab is selected and every list stays empty.
     */
    private void setData() {
        if (cellogListBean !=null){
            if (cioist.size()>0){
                btCIO.setVisibility(View.VISIBLE);
            }
            if (bbslist.size()>0){
                btBBS.setVisibility(View.VISIBLE);
            }
            if (bdrlist.size()>0){
                btBDR.setVisibility(View.VISIBLE);
            }

            // INVISIBLE hides the other two lists but, unlike GONE, keeps their layout space.
            if (cioist.size()>0){
                rlAllbbs.setVisibility(View.INVISIBLE);
                rlAllbdr.setVisibility(View.INVISIBLE);
                ciocolor();
                nametelte =  "CIO班";
                rlAll.scrollToPosition(0);
                ImageLoaderUtil.SetImaForNet(cellogListBean.getCio_reg().getImg(), imAllCellog);
                // The backing list starts empty from initView, so after addAll it matches the
                // source list.
                cioBeanList.addAll(cioist);
                listCioAdapter.notifyDataSetChanged();
            }else if (bbslist.size()>0){
                rlAll.setVisibility(View.INVISIBLE);
                rlAllbdr.setVisibility(View.INVISIBLE);
                bbscolor();
                nametelte =  "BBS";
                rlAllbbs.scrollToPosition(0);
                ImageLoaderUtil.SetImaForNet(cellogListBean.getBbs_reg().getImg(), imAllCellog);
                bbsBeanList.addAll(bbslist);
                listBbsAdapter.notifyDataSetChanged();
            }else if (bdrlist.size()>0){
                rlAllbbs.setVisibility(View.INVISIBLE);
                rlAll.setVisibility(View.INVISIBLE);
                bdrcolor();
                nametelte =  "EXIN";
                rlAllbdr.scrollToPosition(0);
                ImageLoaderUtil.SetImaForNet(cellogListBean.getBdr_reg().getImg(), imAllCellog);
                bdrBeanList.addAll(bdrlist);
                listBdrAdpater.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_all_cellog_activity;
    }

    @OnClick({R.id.btn_navi_back, R.id.bt_cio, R.id.bt_bbs, R.id.bt_bdr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_navi_back:
                finish();
                break;
            case R.id.bt_cio:
                // This reads cellogListBean, which is only set after a successful load. setData is
                // the only code here that makes these buttons visible.
                ImageLoaderUtil.SetImaForNet(cellogListBean.getCio_reg().getImg(), imAllCellog);
                imAllCellog.setBackgroundDrawable(headBackground);
                rlAllbbs.setVisibility(View.INVISIBLE);
                rlAllbdr.setVisibility(View.INVISIBLE);
                rlAll.setVisibility(View.VISIBLE);
                ciocolor();
                positionrecycler();
                // If the source list is empty, visibility and styling still switch, but no backing
                // list is changed.
                if (cioist.size() > 0) {
                    nametelte =  "CIO班";
                    // All three backing lists are cleared, so only the selected list's data stays
                    // held. Every adapter is notified.
                    cioBeanList.clear();
                    bbsBeanList.clear();
                    bdrBeanList.clear();
                    // The adapters of the lists just cleared are notified so their RecyclerViews
                    // stop showing rows for items that are gone.
                    listBbsAdapter.notifyDataSetChanged();
                    listBdrAdpater.notifyDataSetChanged();
                    cioBeanList.addAll(cioist);
                    listCioAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.bt_bbs:
                ImageLoaderUtil.SetImaForNet(cellogListBean.getBbs_reg().getImg(), imAllCellog);
                imAllCellog.setBackgroundDrawable(headBackground);
                rlAll.setVisibility(View.INVISIBLE);
                rlAllbdr.setVisibility(View.INVISIBLE);
                rlAllbbs.setVisibility(View.VISIBLE);
                bbscolor();
                positionrecycler();
                if (bbslist.size() > 0) {
                    nametelte =  "BBS";
                    bbsBeanList.clear();
                    cioBeanList.clear();
                    bdrBeanList.clear();
                    listCioAdapter.notifyDataSetChanged();
                    listBdrAdpater.notifyDataSetChanged();
                    bbsBeanList.addAll(bbslist);
                    listBbsAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.bt_bdr:
                ImageLoaderUtil.SetImaForNet(cellogListBean.getBdr_reg().getImg(), imAllCellog);
                // The CIO and BBS cases restore the header's original background.
                imAllCellog.setBackgroundResource(R.drawable.head_bdr);
                rlAllbbs.setVisibility(View.INVISIBLE);
                rlAll.setVisibility(View.INVISIBLE);
                rlAllbdr.setVisibility(View.VISIBLE);
                bdrcolor();
                positionrecycler();
                if (bdrlist.size() > 0) {
                    nametelte =  "EXIN";
                    bdrBeanList.clear();
                    cioBeanList.clear();
                    bbsBeanList.clear();
                    listCioAdapter.notifyDataSetChanged();
                    listBbsAdapter.notifyDataSetChanged();
                    bdrBeanList.addAll(bdrlist);
                    listBdrAdpater.notifyDataSetChanged();
                }
                break;

        }
    }

    /**
     * Scrolls all three lists to the top, then adds a listener to each one. Whenever any of them
     * settles to SCROLL_STATE_IDLE, all three are scrolled back to position 0, whatever the first
     * visible position was.
     */
    private void positionrecycler() {

        rlAllbbs.scrollToPosition(0);
        rlAll.scrollToPosition(0);
        rlAllbdr.scrollToPosition(0);
        rlAll.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on the LinearLayoutManager that initView gives each of these
                // lists.
                LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (findFirstVisibleItemPosition == 0) {

                        rlAllbbs.scrollToPosition(0);
                        rlAll.scrollToPosition(0);
                        rlAllbdr.scrollToPosition(0);
                    } else {
                        rlAllbbs.scrollToPosition(0);
                        rlAll.scrollToPosition(0);
                        rlAllbdr.scrollToPosition(0);
                    }
                }
            }
        });

        rlAllbdr.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (findFirstVisibleItemPosition == 0) {
                        rlAllbbs.scrollToPosition(0);
                        rlAll.scrollToPosition(0);
                        rlAllbdr.scrollToPosition(0);
                    } else {
                        rlAllbbs.scrollToPosition(0);
                        rlAll.scrollToPosition(0);
                        rlAllbdr.scrollToPosition(0);
                    }
                }
            }
        });

        rlAllbbs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (findFirstVisibleItemPosition == 0) {
                        rlAllbbs.scrollToPosition(0);
                        rlAll.scrollToPosition(0);
                        rlAllbdr.scrollToPosition(0);
                    } else {
                        rlAllbbs.scrollToPosition(0);
                        rlAll.scrollToPosition(0);
                        rlAllbdr.scrollToPosition(0);
                    }
                }
            }
        });
    }
    /**
     * Each of the three colour helpers sets all three buttons: the chosen one gets its own
     * background and text colour, and the other two get the shared all_cellog_all background and
     * all_list colour. So the helper called last decides the look.
     */
    private void bbscolor() {
        btBBS.setBackgroundResource(R.drawable.cellog_bbs);
        btCIO.setBackgroundResource(R.drawable.all_cellog_all);
        btBDR.setBackgroundResource(R.drawable.all_cellog_all);
        btBBS.setTextColor(getResources().getColor(R.color.bbs_list));
        btCIO.setTextColor(getResources().getColor(R.color.all_list));
        btBDR.setTextColor(getResources().getColor(R.color.all_list));
    }

    /**
     * Marks BDR as the selected tab.
     */
    private void bdrcolor() {
        btBDR.setBackgroundResource(R.drawable.cellog_exin);
        btBBS.setBackgroundResource(R.drawable.all_cellog_all);
        btCIO.setBackgroundResource(R.drawable.all_cellog_all);
        btBDR.setTextColor(getResources().getColor(R.color.bdr_list));
        btCIO.setTextColor(getResources().getColor(R.color.all_list));
        btBBS.setTextColor(getResources().getColor(R.color.all_list));
    }

    /**
     * Marks CIO as the selected tab.
     */
    private void ciocolor() {
        btCIO.setBackgroundResource(R.drawable.cellog_cio);
        btBBS.setBackgroundResource(R.drawable.all_cellog_all);
        btBDR.setBackgroundResource(R.drawable.all_cellog_all);
        btCIO.setTextColor(getResources().getColor(R.color.cio_list));
        btBBS.setTextColor(getResources().getColor(R.color.all_list));
        btBDR.setTextColor(getResources().getColor(R.color.all_list));
    }
}
