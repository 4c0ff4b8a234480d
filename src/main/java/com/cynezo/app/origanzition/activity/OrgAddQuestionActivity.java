/*
 * Screen where a user writes a question for an organisation and picks who should answer it before
 * posting. Typing updates a character counter. The invite row starts a picker activity for a
 * result, passing the orgid and the current selection. Commit checks the selection and the text,
 * then posts through CyneZoApi.addDynamic with the chosen user ids. On success it closes the
 * screen and asks any live square or dynamic fragment to reload. The static instance field exposes
 * the running activity until onDestroy, and refreshSelect replaces the selection and relabels the
 * invite row.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.origanzition.bean.PeoPleBean;
import com.cynezo.app.origanzition.fragment.OrgDynamicFragment;
import com.cynezo.app.origanzition.fragment.SquareFragment;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgAddQuestionActivity extends BaseActivity {
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_container)
    TextView tvContainer;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;
    @Bind(R.id.invite_sure)
    ImageView inviteSure;
    @Bind(R.id.tv_do_dui)
    TextView tvDoDui;
    @Bind(R.id.invite_company)
    RelativeLayout inviteCompany;
    /**
     * An ArrayList, so the Serializable cast used when starting the picker holds. refreshSelect
     * changes it in place rather than replacing it.
     */
    public List<PeoPleBean.UserInfoBean> select = new ArrayList<>();
    /**
     * Set in getLayoutId and cleared in onDestroy, so it is null whenever no instance of this
     * screen is alive.
     */
    public static OrgAddQuestionActivity instance;
    String orgid;
    /**
     * Request code passed to startActivityForResult for the picker.
     */
    private int INTEGER_CODE = 1;
    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_org_add_question;
    }

    @Override
    public void initView() {
        // Null if the starting intent lacked the "orgid" extra; it is passed unchanged to the
        // picker and to the API call.
        orgid = getIntent().getStringExtra("orgid");
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts every character, spaces included. For example, "ab " shows 3 even though
                // only "ab" would be posted.
                tvInputNum.setText(editable.length() + "");
            }
        });
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.btn_back_close, R.id.invite_company, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Built on every click but filled and used only by the invite branch.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.invite_company:
                intent.putExtra("orgid", orgid);
                intent.setClass(this, OrgCreateQuizAllListActivity.class);
                intent.putExtra("select", (Serializable) select);
                startActivityForResult(intent, INTEGER_CODE);
                break;
            case R.id.btn_commit:
                // Checks run in order: no one chosen, then empty text, then whitespace-only text.
                // Each shows a toast and returns before the request is made.
                if (select.size() == 0) {
                    ToastUtils.showToast(this, "您还没有选择提问对象");
                    return;
                }
                if (etQuestion.getText().length() == 0) {
                    ToastUtils.showToast(this, "您还没有输入内容");
                    return;
                }
                // Text such as "   " has length 3, so it passes the length check above, but it
                // trims to "" and is rejected here.
                if (etQuestion.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(this, "您还没有输入内容");
                    return;
                }
                // The API receives only the user ids of the chosen people, in selection order.
                List<String> list  = new ArrayList<>();
                for (int i = 0; i < select.size(); i++){
                    list.add(select.get(i).getUserid());
                }
                // Disabled while the request is in flight to block a second submit. Only onFailure
                // re-enables it, because success closes the screen.
                btnCommit.setEnabled(false);
                // The text is trimmed again, so leading and trailing spaces are never sent.
                CyneZoApi.addDynamic(orgid, "2", etQuestion.getText().toString().trim(), list, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                        btnCommit.setEnabled(true);
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ZhuGeUtil.getmInstance().addEvent("已提交问题");
                        ToastUtils.showToast(OrgAddQuestionActivity.this, "提问成功");
                        finish();
                        // Each fragment instance is checked for null because the fragment may not
                        // be alive when the response arrives.
                        if (SquareFragment.instance != null){
                            SquareFragment.instance.refreshData();
                        }
                        if (OrgDynamicFragment.instance != null){
                            OrgDynamicFragment.instance.refreshData();
                        }
                    }

                });
                break;

        }
    }

    /**
     * Copies the given people one by one into the existing select list. The invite label then
     * shows a count, for example three people gives "已选择3人", or the add label when the list is
     * empty.
     */
    public void refreshSelect(List<PeoPleBean.UserInfoBean> select) {
        this.select.clear();
        for (int i = 0; i < select.size(); i++) {
            this.select.add(select.get(i));
        }
        if (this.select.size() == 0) {
            tvDoDui.setText("添加");
        } else {
            tvDoDui.setText("已选择" + select.size() + "人");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass teardown, so other code stops reaching a destroyed activity
        // through instance.
        instance = null;
    }
}
