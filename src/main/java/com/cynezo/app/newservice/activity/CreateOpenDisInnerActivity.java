/*
 * Screen that creates an open discussion group under the contract whose id arrives in the
 * "contract_id" extra. On save it checks that a contract id is present and the title is not blank,
 * disables the save button, and posts the title through CyneZoApi.CreateOpenDis. On success it
 * records two preference flags, opens ServiceDiscussListActivity for the new group id parsed from
 * the reply, and closes itself. The activity also watches the title field to show its current
 * length.
 */
package com.cynezo.app.newservice.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.classroom.AdviseBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**创建公开类型的讨论组
 */
public class CreateOpenDisInnerActivity extends BaseActivity implements TextWatcher{
    @Bind(R.id.create_dis_back)
    ImageView createDisBack;
    @Bind(R.id.save_dis)
    Button saveDis;
    @Bind(R.id.create_et_title)
    EditText createEtTitle;
    @Bind(R.id.invite_company)
    RelativeLayout inviteCompany;
    @Bind(R.id.tv_container)
    TextView tvContainer;

    private int CREATE_GROPU = 100;

    @Bind(R.id.invite_num)
    ImageView invite_num;
    @Bind(R.id.tv_input_num)
    TextView tv_input_num;

    /**
     * Read once in initView. The value "noid" marks that no company was chosen, and CreateOpenDis
     * refuses to send the request then.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.create_open_dis_view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("contract_id");
        // Registers this activity as the TextWatcher, so onTextChanged keeps the counter in step
        // with the title.
        createEtTitle.addTextChangedListener(this);
    }

    /**
     * Tapping invite_company matches a case in the switch below but triggers no action.
     */
    @OnClick({R.id.create_dis_back, R.id.save_dis, R.id.invite_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_dis_back:
                finish();
                break;
            case R.id.save_dis:
                CreateOpenDis();
                break;
            case R.id.invite_company:
                break;
        }
    }

    /**创建组
     */
    private void CreateOpenDis() {
        if (id.equals("noid")){
            ShowToast("请选择企业!");
            return;
        }
        // The title is trimmed, so one made only of spaces counts as empty and is rejected.
        final String et = createEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(et)){
            ShowToast("请至少输入一个字");
            return;
        }
        // Blocks a second request while one is in flight. Only onFailure turns the button back on,
        // because onSuccess finishes the screen.
        saveDis.setEnabled(false);
        CyneZoApi.CreateOpenDis(id, et, new  TextHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                saveDis.setEnabled(true);
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                SpUtils.saveBoolean(CreateOpenDisInnerActivity.this,"isRefreshCompany",true);
                SpUtils.saveString(CreateOpenDisInnerActivity.this,"createType","discuss");
                // The reply is parsed as an AdviseBean only to take the new group's id, which is
                // passed to the next screen.
                AdviseBean adviseBean = JSON.parseObject(responseString, AdviseBean.class);
                String cmy_id = getIntent().getStringExtra("cmy_id");
                ServiceDiscussListActivity.getIn(CreateOpenDisInnerActivity.this, adviseBean.getId(), "", id,
                        cmy_id, getIntent().getStringExtra("type"), true,getIntent().getStringExtra("project"));
                finish();
            }
        });

    }




    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the raw length; for example, typing "abc" displays 3.
        tv_input_num.setText(s.length()+"");
        // Only a length of exactly 200 raises the toast; nothing here cuts the text.
        if (s.length()==200){
            ShowToast("超出字数限制");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
