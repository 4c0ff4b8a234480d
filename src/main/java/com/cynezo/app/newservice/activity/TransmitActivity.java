/*
 * Reposts an item to one of the user's schools, with an optional message. goInto packs the item
 * id, title, icon, share type and school list into an Intent, and initData unpacks them and
 * settles which school ids apply. The user picks a school (request 2) and a visibility range
 * (request 1) in other screens. onActivityResult writes those results into the shared fields
 * cmy_id, contract_id, data_type and list. Tapping share sends these through
 * CyneZoNet.setSchoolShare, putting in a default message when the text is blank, and closes the
 * screen on success.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.classroom.SwitchSchoolAty;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseToolbarActivity;
import com.cynezo.app.newservice.bean.SharePowerBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//转发
public class TransmitActivity extends BaseToolbarActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.idea_content)
    EditText ideaContent;

    private String data_id;
    private String cmy_id;
    private String contract_id;
    private String type;
    private String title;
    private String icon;
    /**
     * Values "7" to "13" each pick a default message in getContent; "7" also allows a bundled logo
     * when the icon is empty.
     */
    private String shareType;
    @Bind(R.id.repost_img)
    ImageView repostImg;
    @Bind(R.id.repost_content)
    TextView repostContent;
    /**
     * Ids chosen in the visibility screen; they are sent with the share and cleared whenever the
     * school changes.
     */
    private ArrayList<String> list = new ArrayList<>();
    @Bind(R.id.tool_share)
    Button toolShare;
    @Bind(R.id.tv_limit)
    TextView tv_limit;
    @Bind(R.id.create_type)
    TextView create_type;
    /**
     * Visibility code: "0" is shown as public, "1" as partly visible, any other non-empty value as
     * private. Empty means nothing is chosen yet, which blocks sharing.
     */
    private String data_type;
    private List<SharePowerBean.Schoollist> school_list;
    @Bind(R.id.set_school)
    LinearLayout set_school;
    @Bind(R.id.create_school_tv)
    TextView create_school_tv;


    @Override
    public void initData() {
        //数据id
        data_id = getIntent().getStringExtra("data_id");
        type = getIntent().getStringExtra("type");
        //标题
        title = getIntent().getStringExtra("title");
        //图标url
        icon = getIntent().getStringExtra("icon");
        shareType = getIntent().getStringExtra("shareType");
        // Unchecked cast of what goInto stored; it is null when the caller passed a null list.
        school_list = (List<SharePowerBean.Schoollist>) getIntent().getSerializableExtra("list");
        if (school_list == null || school_list.isEmpty()) {
            cmy_id = getIntent().getStringExtra("cmy_id");
            contract_id = getIntent().getStringExtra("contract_id");
        }
        // With no list or exactly one school there is nothing to choose, so the school picker is
        // hidden. With one school its ids are taken directly. With no list, the ids passed by the
        // caller are used; if none were passed, choosing the visible range is refused.
        if (school_list == null || school_list.size() == 1) {
            set_school.setVisibility(View.GONE);
        }
        if (school_list != null && school_list.size() == 1) {
            cmy_id = school_list.get(0).getCmy_id();
            contract_id = school_list.get(0).getContract_id();
        }

        // Only type "7" falls back to the bundled logo; every other type hands the icon to the
        // network loader even when it is empty.
        if (shareType.equals("7")) {
            if (TextUtils.isEmpty(icon)) {
                repostImg.setImageResource(R.drawable.logo_cio);
            } else {
                ImageLoaderUtil.SetImaForNet(icon, repostImg);
            }

        } else {
            ImageLoaderUtil.SetImaForNet(icon, repostImg);
        }

        repostContent.setText(title);
    }

    public static void goInto(Context context, List<SharePowerBean.Schoollist> list, String data_id, String cmy_id, String contract_id, String type, String title, String icon, String shareType) {
        Intent intent = new Intent(context, TransmitActivity.class);
        intent.putExtra("data_id", data_id);
        intent.putExtra("cmy_id", cmy_id);
        intent.putExtra("contract_id", contract_id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareType", shareType);
        // The cast selects the Serializable overload of putExtra; a list whose class is not
        // Serializable throws ClassCastException here.
        intent.putExtra("list",(Serializable)list);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.transmit_activity;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.setTitle("分享到我的学校");
        mToolbar.setNavigationIcon(R.drawable.back_a);

        ideaContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 2000, e.g. 15 typed characters show "15/2000";
                // this listener only displays the count.
                tv_limit.setText(s.length() + "/2000");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the visibility screen. The id list is replaced only when a non-empty one
        // comes back, so an empty result keeps the earlier ids. An empty data_type leaves the
        // label unchanged.
        if (requestCode == 1 && resultCode == 1) {
            List<String> list_check = data.getStringArrayListExtra("list");
            if (list_check != null && list_check.size() > 0) {
                list.clear();
                list.addAll(list_check);
            }
            data_type = data.getStringExtra("data_type");
            if (!TextUtils.isEmpty(data_type)) {
                if (data_type.equals("1")) {
                    create_type.setText("部分可见");
                } else if (data_type.equals("0")) {
                    create_type.setText("公开");
                } else {
                    create_type.setText("私有");
                }
            }
        }
        // Request 2 is the school picker. The visibility screen is opened with cmy_id, so a new
        // school discards the earlier range and ids and forces a fresh choice before sharing.
        if (requestCode == 2 && resultCode == 2) {
            cmy_id = data.getStringExtra("returncmyid");
            contract_id = data.getStringExtra("returncontraid");
            create_school_tv.setText(data.getStringExtra("returncmyname"));
            list.clear();
            data_type = "";
            create_type.setText("请选择可见范围");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.tool_share,R.id.set_school,R.id.set_iscansee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_school:
                Intent intent_school=new Intent(TransmitActivity.this,SwitchSchoolAty.class);
                // Passes the list as received, which may be null.
                intent_school.putExtra("school_list",(Serializable) school_list);
                startActivityForResult(intent_school,2);
                break;
            case R.id.set_iscansee:
                Intent intent = new Intent(this, ServiceCheckTransActivity.class);
                // The current choices are passed in so the visibility screen can show them.
                if (list != null && list.size() > 0) {
                    intent.putStringArrayListExtra("list", list);
                }
                if (!TextUtils.isEmpty(data_type)) {
                    intent.putExtra("data_type", data_type);
                }
                // Without a school id the visibility screen is not opened, and the prepared intent
                // is dropped.
                if (TextUtils.isEmpty(cmy_id)) {
                    Toast.makeText(TransmitActivity.this, "请选择学校", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("cmy_id", cmy_id);
                startActivityForResult(intent, 1);
                break;
            case R.id.tool_share:
                posToserver();
                break;
        }
    }

    private void posToserver() {
        String content = ideaContent.getText().toString();
        // Because the visibility screen needs a school id, and changing school clears data_type, a
        // non-empty data_type also means a school was chosen.
        if (TextUtils.isEmpty(data_type)) {
            ShowToast("请选择可见范围");
            return;
        }
        // Text made only of spaces counts as blank, e.g. "   " is replaced by the default message;
        // tabs and newlines are not stripped.
        if (TextUtils.isEmpty(content) || content.replace(" ", "").length() == 0) {
            content = getContent();
        }
        // Only contract_id identifies the school here, while cmy_id only gates the visibility
        // screen. On failure the response body goes to ErrorBeanUtil and the screen stays open.
        CyneZoNet.setSchoolShare(contract_id, data_id, shareType, content, data_type, list, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ShowToast("转发成功");
                finish();
            }
        });
    }

    /**
     * Maps shareType to a default message, e.g. "9" gives the Q&A text. Any value outside "7" to
     * "13" gets the generic message.
     */
    private String getContent() {
        if (shareType.equals("7")) {
            return "分享了文章";
        } else if (shareType.equals("8")) {
            return "这个讲座很不错";
        } else if (shareType.equals("9")) {
            return "分享了问答";
        } else if (shareType.equals("10")) {
            return "大家平时多多下载知识库文件，可以在平时课程中用！";
        } else if (shareType.equals("11")) {
            return "分享了直播";
        } else if (shareType.equals("12")) {
            return "分享了研讨会";
        } else if (shareType.equals("13")) {
            return "分享了话题讨论";
        } else {
            return "内容很不错";
        }
    }
}
