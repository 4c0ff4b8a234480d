/*
 * Settings screen for one questionnaire. It shows the name from the "title" extra and loads the
 * class list from the server, marking classes with is_share 1 as selected. The name row opens
 * MultipleNameActivity and the scope row opens MultipleScopeActivity; their results come back
 * through onActivityResult and replace the shown name or the selected ids. The finish button, or
 * "yes" in the leave dialog, saves through SaveGet. Leaving by the back icon or back key closes at
 * once only when nothing changed; otherwise the screen asks whether to save.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.questionnaire.bean.MultipleScopeBean;
import com.cynezo.app.myschool.questionnaire.utils.SerializationDefine;
import com.cynezo.app.myschool.questionnaire.utils.utils;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MultipleSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request and result code for the scope screen; 3 matches MultipleScopeActivity.PROJECT.
     */
    public static final int PROJECT = 3;
    /**
     * Code for the name screen; 4 matches MultipleNameActivity.PROJECT_NAME.
     */
    public static final int PROJECT_INTRODUCE = 4;

    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.btn_over)
    Button btnOver;

    private MultipleScopeBean bean;
    private String id;
    /**
     * Classes from the server, null until the load succeeds. Each entry's is_share flag is the
     * saved state that the change checks compare against.
     */
    List<MultipleScopeBean.RangeBean> list;

    /**
     * Current selection. It is filled from the server, then replaced whole by the scope screen's
     * result.
     */
    ArrayList<String> ids = new ArrayList<>();

    private String title;

    /**
     * Uses the id field set in initView; if this ran first, id would still be null.
     */
    @Override
    public void initData() {

        TextHttpResponseHandler hander = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type typeValues = new TypeToken<MultipleScopeBean>() {
                    }.getType();
                    bean = AppContext.createGson().fromJson(s, typeValues);
                    list = bean.getRange();
                    // Only classes with is_share 1 start selected. For example, flags 1, 0, 1 give
                    // two ids, and the count text reports two classes.
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getIs_share() == 1) {
                            ids.add(list.get(j).getClass_id());
                        }
                    }
                    // With nothing shared, the row shows a plain select prompt instead of a count
                    // of 0.
                    if (ids.size() != 0) {
                        num.setText("已选" + ids.size() + "个班级");
                    } else {
                        num.setText("选择");
                    }
                } catch (Exception e) {
                    // Any parse failure, including a null range list, shows a toast and then
                    // passes on to onFailure.
                    ToastUtils.showToast(MultipleSettingActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };

        // Sends the questionnaire id and the value from Utils.getCmyid. The handler above fills
        // bean, list, ids and the count text when the reply arrives.
        CyneZoApi.questionSet(id, Utils.getCmyid(this), hander);

    }

    @Override
    public void initView() {

        // title keeps the original name for the unsaved-change check, while the shown name may
        // later change.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        name.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @OnClick({R.id.Down_back, R.id.linear, R.id.scope, R.id.btn_over})
    @Override
    public void onClick(View view) {

        // One intent serves both the name and scope cases; the back and finish cases ignore it.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.Down_back:


                // Rebuilds the saved selection from the is_share flags and compares it with the
                // current ids. The screen closes at once only when they match and the shown name
                // still equals the original title; otherwise it asks whether to save.
                List<String> sharedIds = new ArrayList<>();
                // The null check lets back work before the class list has loaded, giving an empty
                // saved selection.
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (list.get(i).getIs_share() == 1) {
                        sharedIds.add(list.get(i).getClass_id());
                    }
                }

                if (SerializationDefine.compare(ids, sharedIds) && title.equals(name.getText().toString())) {
                    finish();
                } else {
                    showIsDialog();
                }

                break;
            case R.id.linear:

                intent.setClass(this, MultipleNameActivity.class);
                intent.putExtra("id", id);
                // Passes the shown name, not the original title, so a repeated edit starts from
                // the latest text.
                intent.putExtra("title", name.getText().toString());
                startActivityForResult(intent, PROJECT_INTRODUCE);

                break;
            case R.id.scope:

                intent.setClass(this, MultipleScopeActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                intent.putExtra("list", (Serializable) list);

                // The count is sent as a string, "0" when nothing is selected. For example, 3 ids
                // give "3", which the scope screen shows on its button.
                if (ids.size() != 0) {
                    intent.putExtra("size", ids.size() + "");
                } else {
                    intent.putExtra("size", "0");
                }

                intent.putStringArrayListExtra("ids", ids);
                startActivityForResult(intent, PROJECT);

                break;
            case R.id.btn_over:

                // Saving needs at least one class; otherwise a toast says the class list can't be
                // empty.
                if (ids.size() != 0) {

                    SaveGet();

                } else {
                    AppContext.showToast("班级不能为空", 1000, 0, Gravity.CENTER);
                }

                break;
        }

    }

    // 重写物理按键（后退键）方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Handles the back key with the same check as the back icon. It doesn't pass the key to
        // super, so the default back handling does not run for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            List<String> sharedIds = new ArrayList<>();
            for (int i = 0; list != null && i < list.size(); i++) {
                if (list.get(i).getIs_share() == 1) {
                    sharedIds.add(list.get(i).getClass_id());
                }
            }

            if (SerializationDefine.compare(ids, sharedIds) && title.equals(name.getText().toString())) {
                finish();
            } else {
                showIsDialog();
            }

            return false;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public int getLayoutId() {
        return R.layout.multiple_setting_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Switches on the result code, which the child screens set to the request-code values: 4
        // for a new name, 3 for a new selection.
        switch (resultCode) {
            case PROJECT_INTRODUCE:

                // An empty returned name leaves the shown name unchanged.
                if (!StringUtils.isEmpty(data.getStringExtra("title"))) {

                    name.setText(data.getStringExtra("title"));

                }

                break;
            case PROJECT:

                // Replaces ids with the returned list, so later checks and SaveGet use the new
                // selection. The scope screen sets this result code only with a non-empty list.
                ids = data.getStringArrayListExtra("ids");

                num.setText("已选" + ids.size() + "个班级");

                break;
        }
    }

    /**
     * Asks whether to save. "Yes" runs SaveGet, which closes the screen once the server answers;
     * "no" closes at once without saving.
     */
    private void showIsDialog() {
        DialogHelp.getConfirmDialog(this, "说明", "是否保存本次操作", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {

                SaveGet();

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {

                finish();

            }
        }).show();
    }

    /**
     * Sends the id, the values from Utils.getCmyid and Utils.getContractid, the trimmed shown name
     * and the selected ids. Success sets the static utils.isSave to 1 and utils.title to the saved
     * name. Both success and failure close the screen.
     */
    public void SaveGet() {

        TextHttpResponseHandler hander = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ToastUtils.showToast(MultipleSettingActivity.this, "修改成功!");

                utils.isSave = 1;
                utils.title = name.getText().toString().trim();

                finish();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                // On failure the reply body goes to ErrorBeanUtil, and the screen still closes.
                ErrorBeanUtil.getErrorMessage(s);

                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };

        CyneZoApi.QuestionUpdate(id, Utils.getCmyid(this), Utils.getContractid(this), name.getText().toString().trim(), ids, hander);

    }

}
