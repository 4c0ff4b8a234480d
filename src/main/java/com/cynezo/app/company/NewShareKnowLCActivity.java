/*
 * Screen where a shared file's visibility is chosen: public, shared to some organizations, or
 * private. setLecCache runs from initView and sets the selection and organization list from the
 * launching intent. Clicks change the selection, and the partial option opens a picker whose
 * result comes back in onActivityResult. Save sends the file id, the selected ids and classX to
 * the server and returns them to the caller. The fields type, classX, id and logo are shared by
 * all these steps and always reflect the latest choice.
 */
package com.cynezo.app.company;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.GlideCircleTransform;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * 分享知识,选择分享的公司
 */
public class NewShareKnowLCActivity extends BaseActivity {

    @Bind(R.id.create_des_back)
    ImageView createDesBack;
    @Bind(R.id.iv_sure_open)
    ImageView ivSureOpen;
    @Bind(R.id.share_com_open)
    LinearLayout shareComOpen;
    @Bind(R.id.iv_sure_share)
    ImageView ivSureShare;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.rl_sure_contain)
    RelativeLayout rlSureContain;
    @Bind(R.id.share_com_little)
    LinearLayout shareComLittle;
    @Bind(R.id.iv_sure_self)
    ImageView ivSureSelf;
    @Bind(R.id.share_com_self)
    LinearLayout shareComSelf;
    @Bind(R.id.create_lecture_save)
    Button createLectureSave;

    /**
     * Request code for the organization picker. onActivityResult matches on it.
     */
    public final int SHARE_CODE = 1;
    /**
     * Selected organization ids. They are filled from the intent's "selectList", replaced by the
     * picker's "id" result, and sent on save.
     */
    private ArrayList<String> id;
    /**
     * Avatar URLs that match id. setLogo draws them in rlSureContain.
     */
    private ArrayList<String> logo;
    String type;//当前选中了哪个
    String classX; //对应的类型


    @Override
    public int getLayoutId() {
        return R.layout.share_com_lc_view;
    }

    @Override
    public void initView() {
        // The selection has to be restored here, after the views are bound, because it sets
        // checkmark visibility.
        setLecCache();
    }

    @Override
    public void initData() {

    }

    /**
     * 设置缓存
     */
    private void setLecCache() {
        // May be null when the caller passes no list. The save request then sends null ids.
        id = getIntent().getStringArrayListExtra("selectList");
        classX = getIntent().getStringExtra("classX");

        // An empty or missing classX falls back to private. A value outside "0"-"2" hides all
        // three checkmarks. type is not read from the intent; it is set from classX, by the
        // fallback or by a click.
        if (!TextUtils.isEmpty(classX)) {
            switch (classX) {
                case "0":
                    type = "公开";
                    setSureInvisiable(true, false, false);
                    break;
                case "1":
                    type = "共享到部分组织";
                    setSureInvisiable(false, true, false);
                    break;
                case "2":
                    type = "私有";
                    setSureInvisiable(false, false, true);
                    break;
            }

        } else {
            type = "私有";
            classX = "2";
            setSureInvisiable(false, false, true);

        }
        // The placeholder text stays visible unless at least one avatar URL was passed in.
        logo = getIntent().getStringArrayListExtra("logo");
        if (logo != null && logo.size() > 0) {
            setLogo(logo);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker result code 2 replaces the selection. Any other result, such as backing out,
        // keeps id and logo as they were.
        if (requestCode == SHARE_CODE && resultCode == 2) {
            id = data.getStringArrayListExtra("id");
            logo = data.getStringArrayListExtra("logo");
            setLogo(logo);
        }
    }

    /**
     * 设置logo
     *
     * @param logo
     */
    private void setLogo(ArrayList<String> logo) {
        // Hiding the placeholder text and clearing old avatars lets a fresh picker result replace
        // the row instead of adding to it.
        tvShare.setVisibility(View.GONE);
        rlSureContain.removeAllViews();
        for (int i = 0; i < logo.size(); i++) {
            // Each avatar is 24dp square, which is 48f / 2.
            int size = (int) dp2px(48f / 2);
            RelativeLayout.LayoutParams mRule = new RelativeLayout.LayoutParams(size, size);

            ImageView imageView = new ImageView(this);
            // Glide loads the URL asynchronously into the view. The image shows up after the view
            // is already added.
            Glide.with(this).load(logo.get(i)).bitmapTransform(new GlideCircleTransform(this, 1, ContextCompat.getColor(this, R.color.white))).into(imageView);

            // Avatars get no layout rules, so all start at the container's top-left. A left margin
            // of 10dp per index shifts each later one further right: i=1 sits at 10dp and i=2 at
            // 20dp. At 24dp wide, neighbours overlap by 14dp, and later ones draw on top.
            if (i == 0) {
                mRule.setMargins(0, 0, 0, 0);
            } else {
                mRule.setMargins((int) dp2px(10 * i), 0, 0, 0);
            }
            imageView.setLayoutParams(mRule);
            rlSureContain.addView(imageView);
        }
    }

    /**
     * Converts dp to pixels using screen density. For example, 24dp on a density of 3.0 gives
     * 72px.
     */
    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    @OnClick({R.id.create_des_back, R.id.share_com_open, R.id.share_com_little, R.id.share_com_self,
            R.id.create_lecture_save})
    public void onClick(View view) {

        // Built on every click but used only by the partial-share branch.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.create_des_back:
                finish();
                break;
            case R.id.create_lecture_save://保存

                // The result is set and the screen closed once the server accepts the setting.
                sendCheckInfos();
                break;
            // The three options set type and classX together and show one matching checkmark. The
            // caller gets both back on save.
            case R.id.share_com_open://公开
                type = "公开";
                classX = "0";
                setSureInvisiable(true, false, false);

                break;
            case R.id.share_com_little://部分组织
                type = "共享到部分组织";
                classX = "1";
                setSureInvisiable(false, true, false);

                // The current selection goes to the picker only when it is non-empty, so a first
                // visit starts the picker empty.
                intent.setClass(this, ShareCompany2Activity.class);
                if (id != null && id.size() > 0) {
                    intent.putStringArrayListExtra("selectList", id);
                    intent.putStringArrayListExtra("logo", logo);

                }
                // The picker's result is handled in onActivityResult under SHARE_CODE.
                startActivityForResult(intent, SHARE_CODE);
                break;
            case R.id.share_com_self://自己
                type = "私有";
                classX = "2";
                setSureInvisiable(false, false, true);

                break;
        }
    }

    //保存
    private void sendCheckInfos() {
        // The file to update comes from the launching intent. On success the result is returned
        // without the id.
        String learning_file_id = getIntent().getStringExtra("file_id");
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure the response body goes to ErrorBeanUtil, and the screen stays open so
                // the user can save again.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the wait dialog is hidden either way.
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Stores a preference flag so other screens that read "isRefreshCompany" know to
                // reload.
                SpUtils.saveBoolean(NewShareKnowLCActivity.this, "isRefreshCompany", true);
                Intent intent = new Intent();
                intent.putStringArrayListExtra("ids", id);
                intent.putStringArrayListExtra("logo", logo);
                intent.putExtra("type", type);//传递过去做显示用
                intent.putExtra("classX", classX);//传递过去做显示用
                // Result code 200 carries ids, logo, type and classX back to the caller before the
                // screen closes.
                setResult(200, intent);
                ShowToast("设置成功!");
                finish();
            }
        };
        // classX is sent as "0", "1" or "2" when it was set by a click or by the empty-value
        // fallback. id is sent whatever the scope.
        CyneZoApi.sendShareCompanyLCNew(learning_file_id, id, classX, textHttpResponseHandler);

    }


    /**
     * 设置选中
     *
     * @param open    公开
     * @param share   组织
     * @param myself  私有
     */
    public void setSureInvisiable(boolean open, boolean share, boolean myself) {
        // INVISIBLE keeps each checkmark's space, so the three rows do not shift when the
        // selection changes.
        ivSureOpen.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        ivSureShare.setVisibility(share ? View.VISIBLE : View.INVISIBLE);
        ivSureSelf.setVisibility(myself ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public void onBackPressed() {
        // Closes without a result, so the caller keeps its previous setting.
        super.onBackPressed();
        finish();
    }

}
