/*
 * Landing screen for signed-out users, showing a three-page looping pager with links to register,
 * log in or continue to the main screen. initView configures the pager, whose entries are keys
 * that displayImage turns into local drawables rather than URLs. It also shows a secret dialog
 * when the stored flag allows it. onClick receives clicks forwarded from the four bound views and
 * starts the matching screen. The bound fields must be filled before initView runs, because it
 * calls methods on viewpager straight away.
 */
package com.cynezo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.newlogin.NewLoginActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.CommonDialogHelper;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.viewpagerfragment.LoginCycleView;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.login_text)
    TextView loginText;
    @Bind(R.id.login_btn)
    TextView loginBtn;
    @Bind(R.id.register_btn)
    TextView registerBtn;
    /**
     * Static handle to the latest instance, set in initView so other classes can reach this
     * activity.
     */
    public static LoginActivity instance;
    @Bind(R.id.viewpager)
    LoginCycleView viewpager;
    @Bind(R.id.login_text1)
    LinearLayout login_text1;

    @Override
    public void initView() {
        instance = this;
        viewpager.setCycle_T(LoginCycleView.CYCLE_T.CYCLE_VIEW_THREE_SCALE);
        LoginCycleView.ImageCycleViewListener mAdCycleViewListener = new LoginCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
            }

            // The pager passes each list entry back here as imageURL. For example, "2" shows
            // R.drawable.page3, while an unknown key leaves the ImageView unchanged.
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                switch (imageURL) {
                    case "1":
                        ImageLoaderUtil.displayFromDrawables(R.drawable.page2, imageView);
                        break;
                    case "2":
                        ImageLoaderUtil.displayFromDrawables(R.drawable.page3, imageView);
                        break;
                    case "3":
                        ImageLoaderUtil.displayFromDrawables(R.drawable.page4, imageView);
                        break;
                }

            }
        };
        // The keys must match the switch cases above; adding a page means adding both a key and a
        // case.
        ArrayList<String> imageUrlList = new ArrayList<>();
        imageUrlList.add("1");
        imageUrlList.add("2");
        imageUrlList.add("3");
        viewpager.setImageResources(imageUrlList, mAdCycleViewListener);
        // The page list and listener must be set before pushImageCycle starts the pager cycling.
        viewpager.hideBottom(false);
        viewpager.pushImageCycle();

        // Defaults to true, so on a fresh install with no stored value the dialog is shown.
        boolean isShowSecretDialog=SpUtils.getBoolean(LoginActivity.this,"isShowSecretDialog",true);
        if(isShowSecretDialog){
            CommonDialogHelper.getInstance().getSecretDialog(LoginActivity.this, new CommonDialogHelper.DialogCallBack2() {
                @Override
                public void onButtonConfirmClick() {
                    // initMobAndHXin runs only after the user confirms the dialog, so when the
                    // dialog is shown, declining leaves it uncalled.
                    AppContext.getInstance().initMobAndHXin();
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_new;
    }

    @Override
    public void initData() {

    }

    /**
     * The click ids listed here must match the ones the view binder wires, because that binder
     * forwards every click to this method.
     */
    @OnClick({R.id.register_btn, R.id.login_btn, R.id.login_text1, R.id.login_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_btn:
                //注册
                ZhuGeUtil.getmInstance().addEvent("启动注册");
                UIHelper.showRegisterActivity(LoginActivity.this, "Activity");
                break;
            case R.id.login_btn:
                //登录
                ZhuGeUtil.getmInstance().addEvent("启动登录");
                Intent loginIntent = new Intent(LoginActivity.this, NewLoginActivity.class);
                loginIntent.putExtra("isActivity", "Activity");
                startActivity(loginIntent);
                break;
            // Both ids fall through to the same case and skip login, opening the main screen
            // directly.
            case R.id.login_text1:
            case R.id.login_text:
                UIHelper.showMainActivity(LoginActivity.this);
                break;
            default:
                break;
        }
    }
}
