/*
 * Lets the user pick how an item is shared (public, shared with selected organizations, or
 * private) and returns that choice to the caller. initView reads the current choice and any
 * earlier selection of ids and logo URLs from the launching intent, ticks the matching option and
 * draws the logos as overlapping round avatars. Choosing the partial option opens
 * ShareCompany2Activity for result; its reply replaces id and logo and redraws the avatars. Save
 * hands ids, logo, type and classX back with result code 200 and closes.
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
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.widget.GlideCircleTransform;

import java.util.ArrayList;

public class ShareComLCActivity extends BaseActivity {

    /**
     * Option code kept in step with type: "0" public, "1" partial, "2" private.
     */
    String classX;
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
     * Request code for the organization picker; onActivityResult only accepts replies sent under
     * it.
     */
    public final int SHARE_CODE = 1;
    String type;

    /**
     * After a picker reply, index i here and index i of logo describe the same organization.
     */
    private ArrayList<String> id;

    private ArrayList<String> logo;

    @Override
    public int getLayoutId() {
        return R.layout.share_com_lc_view;
    }

    @Override
    public void initView() {
        setLecCache();
    }

    private void setLecCache() {


        // Null when the caller sent no selection; save then returns a null ids extra.
        id = getIntent().getStringArrayListExtra("selectList");

        classX = getIntent().getStringExtra("classX");

        // Each known classX sets the matching type. A classX other than "0", "1" or "2" ticks
        // nothing and leaves type null until an option is clicked.
        if (!TextUtils.isEmpty(classX)) {
            switch (classX) {
                case "0": //公开
                    type = "公开";
                    setSureInvisiable(true, false, false);
                    break;
                case "1": //部分
                    type = "共享到部分组织";
                    setSureInvisiable(false, true, false);
                    break;
                case "2": //私有
                    type = "私有";
                    setSureInvisiable(false, false, true);
                    break;
            }
        } else {
            //默认是公开
            type = "公开";
            this.classX = "0";
            setSureInvisiable(true, false, false);
        }

        // Avatars are drawn only for a non-empty list; otherwise tvShare stays visible.
        logo = getIntent().getStringArrayListExtra("logo");
        if (logo != null && logo.size() > 0) {
            setLogo(logo);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker replies with result code 2; backing out of it gives a canceled result, so the
        // earlier selection is kept.
        if (requestCode == SHARE_CODE && resultCode == 2) {
            id = data.getStringArrayListExtra("id");
            logo = data.getStringArrayListExtra("logo");
            setLogo(logo);
        }
    }


    /**
     * Rebuilds rlSureContain with one 24dp image per URL and hides tvShare. The container is
     * cleared first because this runs again after each picker reply; without that, avatars would
     * pile up.
     */
    private void setLogo(ArrayList<String> logo) {
        tvShare.setVisibility(View.GONE);

        //传递过来的是一个集合
        rlSureContain.removeAllViews();

        for (int i = 0; i < logo.size(); i++) {
            //添加头像的父布局
            int size = (int) dp2px(24);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            ImageView imageView = new ImageView(this);

            // Glide loads asynchronously, so the ImageView is added to the layout empty and filled
            // in later.
            Glide.with(this).load(logo.get(i)).bitmapTransform(new GlideCircleTransform(this, 1, ContextCompat.getColor(this, R.color.white))).into(imageView);
            if (i == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                // Each later avatar gets a left margin of 10dp per index, so avatars overlap.
                // For example, i=2 gets 20dp.
                layoutParams.setMargins((int) dp2px(i * 10), 0, 0, 0);
            }

            //添加到父布局
            imageView.setLayoutParams(layoutParams);
            rlSureContain.addView(imageView);
        }

    }


    /**
     * Converts dp to pixels with the screen density; for example, 24dp at density 2.0 gives 48px.
     * Callers truncate the result with an int cast.
     */
    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @OnClick({R.id.create_des_back, R.id.share_com_open, R.id.share_com_little, R.id.share_com_self, R.id.create_lecture_save})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.create_des_back: //返回键
                finish();
                break;
            case R.id.share_com_open: //公开
                type = "公开";
                classX = "0";
                setSureInvisiable(true, false, false);
                break;
            case R.id.share_com_little: //部分
                type = "共享到部分组织";
                classX = "1";
                setSureInvisiable(false, true, false);
                // Choosing partial also opens the picker at once, passing the current selection as
                // selectList.
                intent.setClass(this, ShareCompany2Activity.class);
                // Extras are added only for a non-empty selection, so on first use the picker
                // receives no selectList.
                if (id != null && id.size() > 0) {
                    intent.putStringArrayListExtra("selectList", id);
                    intent.putStringArrayListExtra("logo", logo);
                }
                startActivityForResult(intent, SHARE_CODE);
                break;
            case R.id.share_com_self: //私有
                type = "私有";
                classX = "2";
                setSureInvisiable(false, false, true);
                break;
            case R.id.create_lecture_save:  //确定
                // Returns the current ids, logo, type and classX under result code 200; ids and
                // logo are null if nothing was ever selected.
                intent.putStringArrayListExtra("ids", id);
                intent.putStringArrayListExtra("logo", logo);
                intent.putExtra("type", type);
                intent.putExtra("classX",classX);
                setResult(200,intent);
                finish();
                break;
        }
    }

    //设置选择可见
    public void setSureInvisiable(boolean open, boolean share, boolean self) {
        ivSureOpen.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        ivSureShare.setVisibility(share ? View.VISIBLE : View.INVISIBLE);
        ivSureSelf.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
    }
}
