/*
 * Searches classes by the text typed into inputSearch and lists the matches in a pull-to-refresh
 * list. A search runs on the search tap or a pull-down: getData sends cmy_id from the launching
 * intent together with the text. handleData then replaces mList and passes the text to the
 * adapter, and setNullInfos swaps the list for an empty state when nothing matched. Picking a row
 * opens SignSettingActivity for that class, and the returned extras are written into the row
 * remembered in mPosition.
 */
package com.cynezo.app.usersign.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.usersign.adapter.SignClassAdapter;
import com.cynezo.app.usersign.bean.SignClassListBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SignSearchActivity extends BaseActivity implements SignClassAdapter.OnSignClassItemClick {

    @Bind(R.id.input_search)
    EditText inputSearch;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.delete_text)
    ImageView deleteText;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.base_rv)
    XRecyclerView recyclerviewX;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null)
    TextView tvNull;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    private SignClassAdapter mAdapter;
    /**
     * Handed to the adapter at creation and afterwards only changed in place (cleared, refilled,
     * edited), never reassigned.
     */
    protected List<SignClassListBean> mList = new ArrayList<>();
    public static  void goInto(Context context, String cmy_id){
        Intent intent=new Intent(context,SignSearchActivity.class);
        intent.putExtra("cmy_id",cmy_id);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.sign_search_view;
    }

    @Override
    public void initData() {
    }
    @Override
    public void initView() {
        recyclerviewX.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager( this);
        recyclerviewX.setLayoutManager(layoutManager);
        //绑定数据源
        mAdapter = new SignClassAdapter(mList, this,this);
        recyclerviewX.setAdapter(mAdapter);
        //以下三句是为了得到更换的样式
        recyclerviewX.setRefreshProgressStyle(3);
        recyclerviewX.setLoadingMoreProgressStyle(5);
        recyclerviewX.setArrowImageView(R.drawable.arrow_down);
        //添加正在刷新和正在加载更多回调
        recyclerviewX.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down reruns the search with the current text and an empty max_id, so the
                // results replace the list.
                getData(true, "");
            }
            @Override
            public void onLoadMore() {
                // Load-more sends no request. It scrolls to the last row (index 4 for five rows),
                // and 500 ms later ends the loading indicator, but only if the list has rows.
                recyclerviewX.scrollToPosition(mList.size() - 1);
                recyclerviewX.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mList.size() != 0) {
                            recyclerviewX.loadMoreComplete();
                        }
                    }
                }, 500);
            }
        });
    }
      private void getData(boolean isRefresh, final String max_id) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                ErrorBeanUtil.getErrorMessage(responseString);
                recyclerviewX.refreshComplete();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
               List<SignClassListBean> bean = JSON.parseArray(responseString, SignClassListBean.class);
               // An empty max_id selects refresh mode, and both callers here pass "". So a second
               // search for a different term replaces the first term's rows.
               handleData(bean, TextUtils.isEmpty(max_id));
               // Checked after handleData, so it reflects the new results: zero rows shows the
               // empty-state layout, otherwise the list is shown.
               if (mList.size() == 0){
               setNullInfos(true, "没有相关班级",
                        R.drawable.article_null);
                }else {
                    setNullInfos(false, "没有相关班级",
                            R.drawable.article_null);
                }
            }
        };
          // The text is sent exactly as typed, without trimming, so a single space passes the
          // check below.
          String trim = inputSearch.getText().toString();
          // Empty input stops here with a toast and closes any running refresh, so no request goes
          // out.
          if (TextUtils.isEmpty(trim)){
              ShowToast("请至少输入一个字");
              recyclerviewX.refreshComplete();
              return;
          }
          CyneZoNet.SignClssList(getIntent().getStringExtra("cmy_id"), trim, responseHandler);
    }


    @OnClick({R.id.txt_search, R.id.delete_text, R.id.back,R.id.line_null})
    public void onViewClicked(View view) {
        // delete_text and line_null are bound to this method but have no case, so their taps do
        // nothing.
        switch (view.getId()) {
            case R.id.txt_search:
                getData(true, "");
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    protected void handleData(List<SignClassListBean> list, boolean isRefresh) {
        // In refresh mode the list is cleared and refilled. The search text is handed to the
        // adapter only when it is non-empty.
        if (isRefresh){
            if (mList.size() > 0){
                mList.clear();
            }
            mList.addAll(list);
            String trim = inputSearch.getText().toString();
            if (!TextUtils.isEmpty(trim)){
                mAdapter.setKey(trim);
            }
            mAdapter.notifyDataSetChanged();
            recyclerviewX.refreshComplete();
        }else {
            // In append mode, an empty page marks the end of the list instead of redrawing it.
            if (list.size() == 0){
                recyclerviewX.setNoMore(true);
            }else {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                if (recyclerviewX != null){
                    recyclerviewX.loadMoreComplete();
                }
            }
        }
    }
    /**
     * Sets the image and text either way. isShow only decides which of the empty layout and the
     * list is visible, and the two are always opposite.
     */
    protected void setNullInfos(boolean isShow, String text, int image_id) {
        ivNull.setImageResource(image_id);
        lineNull.setVisibility(isShow ? View.VISIBLE : View.GONE);
        recyclerviewX.setVisibility(!isShow ? View.VISIBLE : View.GONE);
        tvNull.setText(text);
    }

    /**
     * Index of the last row opened in SignSettingActivity, read back in onActivityResult. It must
     * still point at the same row of mList when the result arrives.
     */
    private int mPosition=0;
    /**
     * Request code passed when the settings screen is started.
     */
    private int SIGN_CODE = 1;

    @Override
    public void OnItemClick(SignClassListBean bean, int position) {
        this.mPosition=position;
        Intent intent = new Intent(this, SignSettingActivity.class);
        intent.putExtra("class_id", bean.getClass_id());
        // The settings screen's answer comes back through onActivityResult, which uses mPosition
        // to find the row.
        startActivityForResult(intent, SIGN_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the row unchanged.
        if (data != null) {
            String unit_id = data.getStringExtra("unit_id");
            String unit_name = data.getStringExtra("unit_name");
            String is_open = data.getStringExtra("is_open");
            SignClassListBean bean = mList.get(mPosition);
            // Only is_open equal to "1" keeps the returned unit. Any other value blanks the unit,
            // so "0" stores empty strings for both unit id and name.
            if (is_open.equals("1")) {
                bean.setUnit_id(unit_id);
                bean.setUnit_name(unit_name);
            } else {
                bean.setUnit_id("");
                bean.setUnit_name("");
            }
            bean.setIs_open(is_open);
            // Redraws the whole list so the edited row shows its new unit and state.
            mAdapter.notifyDataSetChanged();
        }
    }

}
