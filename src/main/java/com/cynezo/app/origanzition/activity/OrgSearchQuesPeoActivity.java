/*
 * Searches an organization's users by keyword and lets the user add up to five of them to a shared
 * selection. initView reads the organization id and the current selection from the intent. Tapping
 * the search text hides the keyboard and sends the trimmed keyword to
 * CyneZoApi.search_quiz_org_user. On success the reply is parsed and shown in a new
 * CommonLvAdapter that holds the same selection list. Tapping a row's button adds that user to the
 * list, and onDestroy passes the list to OrgCreateQuizAllListActivity.instance through refreshRV.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.origanzition.bean.PeoPleBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.dialog.EditTextWithDel;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class OrgSearchQuesPeoActivity extends BaseActivity {


    @Bind(R.id.input_search)
    EditTextWithDel inputSearch;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.view_pager_line)
    View viewPagerLine;

    private String orgid;
    /**
     * initView replaces this empty list with the one from the intent. The adapter adds to that
     * same list object, so additions are visible here and reach refreshRV in onDestroy.
     */
    private List<PeoPleBean.UserInfoBean> select = new ArrayList<>();
    /**
     * Replaced by the parsed user list after each successful search.
     */
    private List<PeoPleBean.UserInfoBean> user_info = new ArrayList<>();
    @Bind(R.id.common_lv)
    RecyclerView commonLv;

    @Override
    public void initView() {
        // Scopes every search request to this organization.
        orgid = getIntent().getStringExtra("orgid");
        select = (List<PeoPleBean.UserInfoBean>) getIntent().getSerializableExtra("select");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_org_search_ques_peo;
    }

    /**
     * Nothing loads on start; the list stays empty until the first search succeeds.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.imageView1, R.id.txt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_search:
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(inputSearch.getWindowToken(), 0);
                }
                // Example: the input "  li  " becomes "li". Input made only of spaces becomes
                // empty, so no request is sent.
                String key_word = inputSearch.getText().toString().trim();
                // The check and the request both use the trimmed keyword.
                if (key_word.length() > 0) {
                    // On failure only a toast is shown, so the results from the last search stay
                    // on screen.
                    CyneZoApi.search_quiz_org_user(orgid, key_word, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            ToastUtils.showToast(OrgSearchQuesPeoActivity.this,"服务器不给力");
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            // fastjson maps the response text onto PeoPleBean, and getUser_info
                            // supplies the rows.
                            PeoPleBean peoPleBean = JSONObject.parseObject(s, PeoPleBean.class);

                            user_info = peoPleBean.getUser_info();
                            // Each successful search sets a new layout manager and a new adapter,
                            // so the old results are replaced rather than merged.
                            commonLv.setLayoutManager(new LinearLayoutManager(OrgSearchQuesPeoActivity.this));
                            CommonLvAdapter commonLvAdapter = new CommonLvAdapter();
                            commonLv.setAdapter(commonLvAdapter);
                            // Passes the activity's own select list, not a copy, so adds made in
                            // the rows change this activity's selection.
                            commonLvAdapter.setSelect(select, user_info);
                            // An empty result still installs the adapter, which clears the old
                            // rows, and then the toast tells the user nothing matched.
                            if (user_info.size() == 0) {
                                ToastUtils.showToast(OrgSearchQuesPeoActivity.this,"未搜索到您想要的结果");
                            }
                        }
                    });

                }
                break;
            case R.id.imageView1:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs however the screen closes, so every user added here reaches the other screen's
        // list. It runs after super.onDestroy.
        OrgCreateQuizAllListActivity.instance.refreshRV(select);
    }


    /**
     * Shows one search result per row, with an add button whose label depends on whether the
     * user's id is already in select.
     */
    class CommonLvAdapter extends RecyclerView.Adapter<CommonLvAdapter.Holder> {


        List<PeoPleBean.UserInfoBean> select;
        List<PeoPleBean.UserInfoBean> user_info;

        /**
         * Keeps both lists by reference and redraws all rows.
         */
        public void setSelect(List<PeoPleBean.UserInfoBean> select, List<PeoPleBean.UserInfoBean> user_info) {

            this.select = select;
            this.user_info = user_info;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.org_quiz_pinyin_item_search, viewGroup, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final PeoPleBean.UserInfoBean userInfoBean = user_info.get(position);

            ImageLoaderUtil.SetImaForNetCril(userInfoBean.getAvatar(), holder.userIcon);
            holder.tvName.setText(userInfoBean.getNickname());

            // Finds the row's user in select by comparing userid with equals. Example: if select
            // holds ids 7 and 9 and the row's id is 9, isSelect becomes true and the button shows
            // the gray "已添加" label.
            boolean isSelect = false;
            for (int i = 0; i < select.size(); i++) {

                if (select.get(i).getUserid().equals(userInfoBean.getUserid())) {
                    isSelect = true;
                    break;
                }
            }

            if (!isSelect) {
                holder.checkTv.setText("添加");
                holder.checkTv.setBackgroundResource(R.drawable.shape_blue_100);
            } else {
                holder.checkTv.setText("已添加");
                holder.checkTv.setBackgroundResource(R.drawable.shape_gray_100);
            }

            // A new listener is set on every bind, and each captures the user for its own row, so
            // recycled holders never act on a stale user.
            holder.checkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size check runs before the duplicate check. With four selected, adding a
                    // new user makes five. At five, every tap shows the limit toast, even on a row
                    // already added.
                    if (select.size() < 5) {
                        boolean flag = false;
                        for (int i = 0; i < select.size(); i++) {

                            if (select.get(i).getUserid().equals(userInfoBean.getUserid())) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            select.add(userInfoBean);
                            // Redrawing all rows turns the tapped button into "已添加".
                            notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(OrgSearchQuesPeoActivity.this,"最多只能选择五个人");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before setSelect runs, user_info is null, so the list shows zero rows.
            return user_info == null ? 0 : user_info.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            @Bind(R.id.user_icon)
            ImageView userIcon;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.check_tv)
            TextView checkTv;
            @Bind(R.id.ll_user_infos)
            LinearLayout llUserInfos;

            public Holder(View itemView) {
                super(itemView);
                // Fills the four row fields through the Holder's binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
