/*
 * Lets the user choose how a file is shared: public, shared with selected organizations, or
 * private. classX carries the code "0", "1" or "2" that is sent to the server, and type carries
 * the matching label. setSureInvisiable shows the check mark for the current choice. Choosing
 * partial sharing opens ShareCompany2Activity for a result; its selected ids and logo URLs come
 * back and are drawn as overlapping avatars. Save puts the choice in the result, sends it through
 * CyneZoApi and closes only after the request succeeds.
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

public class NewShareComLCActivity extends BaseActivity {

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
     * Selected organization ids, taken from the launch extra "selectList" or the picker's "id"
     * result; may be null when neither was supplied.
     */
    private ArrayList<String> id;
    public final int SHARE_CODE = 1;
    /**
     * Logo URLs parallel to id, one avatar per entry.
     */
    private ArrayList<String> logo;
    /**
     * type is set by a tap, by the empty-classX default, or from a classX passed in by the caller.
     */
    String type;
    /**
     * Share code "0", "1" or "2", kept in step with type in every branch that sets both.
     */
    String classX;

    @Override
    public void initView() {
        setLecCache();
    }

    @Override
    public void initData() {

    }

    private void setLecCache() {
        id = getIntent().getStringArrayListExtra("selectList");
        classX = getIntent().getStringExtra("classX");
        if (!TextUtils.isEmpty(classX)) {
            // A classX other than "0", "1" or "2" (say "3") matches no case, so type stays null
            // and no check mark is set.
            switch (classX) {
                case "0": //公开
                    type = "公开";
                    setSureInvisiable(true, false, false);
                    break;
                case "1": //共享到部分组织
                    type = "共享到部分组织";
                    setSureInvisiable(false, true, false);
                    break;
                case "2": //私有
                    type = "私有";
                    setSureInvisiable(false, false, true);
                    break;
            }

        } else { //默认为私有
            type = "私有";
            // classX is filled in too, so the later request sends the private code and not an
            // empty value.
            classX = "2";
            setSureInvisiable(false, false, true);
        }
        logo = getIntent().getStringArrayListExtra("logo");
        // A null or empty list leaves tvShare visible as the placeholder, because setLogo is what
        // hides it.
        if (logo != null && logo.size() > 0) {
            setLogo(logo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the picker is taken. Any other code, such as a plain back press,
        // keeps the earlier id and logo lists.
        if (requestCode == SHARE_CODE && resultCode == 2) {
            id = data.getStringArrayListExtra("id");
            logo = data.getStringArrayListExtra("logo");
            setLogo(logo);
        }
    }

    /**
     * Draws one 24dp circular avatar per logo URL. Avatar i gets a left margin of (i*10)dp, for
     * example 20dp for the third one.
     */
    private void setLogo(ArrayList<String> logo) {
        tvShare.setVisibility(View.GONE);
        // Clearing first stops avatars from a previous call stacking under the new set.
        rlSureContain.removeAllViews();
        for (int i = 0; i < logo.size(); i++) {
            int size = (int) dp2px(24);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);

            ImageView imageView = new ImageView(this);
            Glide.with(this).load(logo.get(i)).bitmapTransform(new GlideCircleTransform(this, 1, ContextCompat.getColor(this, R.color.white))).into(imageView);
            if (i == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                // Each step of 10dp is narrower than the 24dp avatar, so neighbours overlap by
                // 14dp.
                layoutParams.setMargins((int) dp2px(i * 10), 0, 0, 0);
            }
            imageView.setLayoutParams(layoutParams);
            rlSureContain.addView(imageView);
        }
    }

    /**
     * Multiplies dp by the screen density; 24dp at density 3.0 gives 72.0 px.
     */
    public float dp2px(float f) {
        float d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, getResources().getDisplayMetrics());
        return d;
    }


    @Override
    public int getLayoutId() {
        return R.layout.share_com_lc_view;
    }



    @OnClick({R.id.create_des_back, R.id.share_com_open, R.id.share_com_little, R.id.share_com_self, R.id.create_lecture_save})
    public void onClick(View view) {
        // One Intent serves two uses: it launches the picker for partial sharing and carries the
        // result data on save.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.create_des_back:
                this.finish();
                break;
            case R.id.share_com_open:  //公开
                type = "公开";
                classX = "0";
                setSureInvisiable(true, false, false);
                break;
            case R.id.share_com_little:   //共享到部分组织
                type = "共享到部分组织";
                classX = "1";
                setSureInvisiable(false, true, false);
                // The check mark moves to partial sharing before the picker returns, and it stays
                // there even if the picker is left without a result.
                intent.setClass(this, ShareCompany2Activity.class);
                // The current selection is passed only when non-empty, and logo goes along with
                // it.
                if (id != null && id.size() > 0) {
                    intent.putStringArrayListExtra("selectList", id);
                    intent.putStringArrayListExtra("logo", logo);
                }
                startActivityForResult(intent, SHARE_CODE);
                break;
            case R.id.share_com_self: //   私有
                type = "私有";
                classX = "2";
                setSureInvisiable(false, false, true);
                break;
            case R.id.create_lecture_save://发布修改
                // Writes a boolean flag under "isRefreshCompany" before the request is sent,
                // whatever its outcome.
                SpUtils.saveBoolean(this, "isRefreshCompany", true);
                intent.putStringArrayListExtra("ids", id);
                intent.putStringArrayListExtra("logo", logo);
                intent.putExtra("type", type);
                intent.putExtra("classX", classX);
                setResult(200, intent);
                // The request's success handler shows a toast and calls finish; on failure the
                // result is reset and the activity stays open.
                sendCheckInfos();
                break;
        }
    }

    private void sendCheckInfos() {
        // file_id comes from the launching intent and is null if the caller did not supply it.
        String file_id = getIntent().getStringExtra("file_id");
        TextHttpResponseHandler lecHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ShowToast("设置成功!");
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // setResult with only a code also drops the extras, so the caller receives a
                // canceled result with no data.
                setResult(RESULT_CANCELED);
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either callback, so the wait dialog is hidden on success and
                // on failure.
                hideWaitDialog();
            }
        };
        // id may be null here when no organizations were ever chosen.
        CyneZoApi.sendNewShareCompanyInfos(file_id, id, classX, lecHandler);
    }

    /**
     * Each call in this class passes exactly one true, so one check mark shows. INVISIBLE keeps
     * the hidden marks' space so rows do not shift.
     */
    public void setSureInvisiable(boolean num1, boolean num2, boolean num3) {
        ivSureOpen.setVisibility(num1 ? View.VISIBLE : View.INVISIBLE);
        ivSureShare.setVisibility(num2 ? View.VISIBLE : View.INVISIBLE);
        ivSureSelf.setVisibility(num3 ? View.VISIBLE : View.INVISIBLE);
    }


}
