/*
 * Shows one member's profile and lets the viewer act on it: read contact details, edit their own
 * fields, call, copy, chat, add or remove a friend, or remove the member from an organization.
 * goInto starts the screen only when NetUtil reports a network, passing isUserSelf, userid and
 * org_id as extras. initView reads those extras and wires the hide switch and the long-press copy,
 * and initData loads the province list used by the city picker. Each onResume calls getData, which
 * fetches either the viewer's own profile or another member's profile in org_id, stores the parsed
 * CompanyContactBean in bean, and then sets icons, texts and button visibility from it. Until the
 * first response arrives, any bound click closes the screen; after that onViewClicked dispatches
 * by view id.
 */
package com.cynezo.app.origanzition.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.company.util.MyDialogHelper;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.detail.activities.NewAddFriendActivity;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.newclassrooms.util.StretchyTextView;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.util.AreaDataUtil;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * Implements OnLongClickListener so the phone, mail and introduction rows can share one
 * onLongClick that copies the text currently shown.
 */
public class UserDataActivity extends BaseActivity implements View.OnLongClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_ava)
    ImageView ivAva;
    @Bind(R.id.person_name)
    TextView personName;
    @Bind(R.id.person_next)
    ImageView personNext;
    @Bind(R.id.person_static)
    TextView personStatic;
    @Bind(R.id.tv_dynamic)
    TextView tvDynamic;
    @Bind(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @Bind(R.id.ll_user_home)
    LinearLayout llUserHome;
    @Bind(R.id.tv_company_type)
    TextView tvCompanyType;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.iv_company_next)
    ImageView ivCompanyNext;
    @Bind(R.id.ll_company)
    LinearLayout llCompany;
    @Bind(R.id.tv_position_type)
    TextView tvPositionType;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.iv_position_next)
    ImageView ivPositionNext;
    @Bind(R.id.ll_position)
    LinearLayout llPosition;
    @Bind(R.id.tv_user_data_type)
    TextView tvUserDataType;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.group_detail_switch)
    SwitchButton groupDetailSwitch;
    @Bind(R.id.ll_user_data)
    LinearLayout llUserData;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.tv_mail)
    TextView tvMail;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.iv_mail)
    ImageView ivMail;
    @Bind(R.id.ll_emil)
    LinearLayout llEmil;
    @Bind(R.id.iv_introduce)
    ImageView ivIntroduce;
    @Bind(R.id.spread_textview)
    StretchyTextView spreadIntroduce;
    @Bind(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @Bind(R.id.ll_switch)
    LinearLayout llSwitch;
    @Bind(R.id.bt_gochat)
    Button btGochat;
    @Bind(R.id.delete_friend)
    Button deleteFriend;
    @Bind(R.id.add_friend)
    Button addFriend;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.liner_bottom)
    LinearLayout linerBottom;
    @Bind(R.id.tv_city_type)
    TextView tvCityType;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.iv_city_next)
    ImageView ivCityNext;
    @Bind(R.id.ll_city)
    LinearLayout llCity;

    /**
     * Both strings do double duty as placeholders and as markers. unWriteSecret is shown for a
     * value that exists but is hidden from this viewer, and unWrite for an empty value.
     * onViewClicked and onLongClick compare the displayed text against them to decide there is
     * nothing to dial or copy. A real value equal to either one would therefore be treated as
     * absent.
     */
    private String unWriteSecret = "已填写（保密）";
    private String unWrite = "未填写";

    /**
     * bean is null until getData first succeeds and is replaced on each later success. All profile
     * reads go through it, which is why onViewClicked does nothing but finish while it is still
     * null.
     */
    private CompanyContactBean bean;
    /**
     * isUserSelf is read once in initView and defaults to false when the extra is missing. It
     * picks the endpoint in getData and decides which rows open editors.
     */
    private boolean isUserSelf;

    private String TAG = getClass().getSimpleName();
    /**
     * avatar is set in setUserInfo and read when the avatar is tapped. If it is null, that tap
     * does nothing.
     */
    private String avatar;
    private String org_id;
    private OptionsPickerView pvOptions;
    private AreaDataUtil mAreaDataUtil;
    /**
     * options1Items and options2Items are parallel lists: entry i of options2Items holds the
     * cities of province i in options1Items. This is why onOptionsSelect can read
     * options2Items.get(option1).get(option2).
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * getAreaInfo replaces this list during initData. The city picker builds its options from
     * whichever list is held here when it opens.
     */
    private ArrayList<String> mProvinceList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.user_data_activity;
    }

    /**
     * If the network check fails, no activity starts and only a toast is shown. userid is read
     * only when isUserSelf is false, because the self request in getData takes no user id.
     */
    public static void goInto(Context context, boolean isUserSelf, String userid, String org_id) {
        if (NetUtil.checkNet(context)) {
            Intent intent = new Intent(context, UserDataActivity.class);
            intent.putExtra("isUserSelf", isUserSelf);
            intent.putExtra("userid", userid);
            intent.putExtra("org_id", org_id);
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "当前网络不可用,请检查网络连接");
        }

    }

    @Override
    public void initData() {
        getAreaInfo();

    }

    /**
     * getData runs on every resume rather than once, so the page reloads the server's current
     * values whenever the viewer returns from an editor, a chat or the add-friend screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();

    }

    /**
     * The request is asynchronous. Views are changed only inside onSuccess, after bean has been
     * replaced with the new response.
     */
    private void getData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            // On failure only the error message is handled. bean keeps its previous value, or
            // stays null on the first load, and nothing on screen is redrawn.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                //error
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                //success
                bean = JSON.parseObject(responseString, CompanyContactBean.class);
                String is_hiden = bean.getIs_hiden();
                String is_admin = bean.getIs_admin();
                String is_apply = bean.getIs_apply();
                String is_friend = bean.getIs_friend();
                String isset_org = bean.getIsset_org();
                String title = bean.getTitle();

                // Each flag is a string that counts as true only when it equals "1". Null, "0" or
                // any other value becomes false; for example, is_friend "2" shows the add button.
                boolean isAdmin = "1".equals(is_admin);
                boolean isHiden = "1".equals(is_hiden);
                boolean isApply = "1".equals(is_apply);
                boolean isFriend = "1".equals(is_friend);
                boolean isSetOrg = "1".equals(isset_org);

                // The add and delete friend buttons are kept mutually exclusive, so exactly one of
                // them is visible after each load.
                if (isFriend) {
                    addFriend.setVisibility(View.GONE);
                    deleteFriend.setVisibility(View.VISIBLE);
                } else {
                    addFriend.setVisibility(View.VISIBLE);
                    deleteFriend.setVisibility(View.GONE);
                }
                // A member who is no longer in the organization still gets the full page. The page
                // is only preceded by a toast that quotes bean.getTitle(), and the viewer's own
                // profile never shows this toast.
                if (!isSetOrg) {
                    if (!isUserSelf) {
                        ShowToast("该成员已被\"" + title + "\"组织移除");

                    }
                }
                // All three calls take isUserSelf from the field, not from the response.
                // setUserInfo also stores avatar for the avatar tap, and setTvChangeType reads
                // bean again for its own emptiness checks.
                hideNextImage(isUserSelf);
                setUserInfo(isUserSelf, isHiden, isApply);
                setTvChangeType(isUserSelf, isHiden, isApply, isAdmin, isSetOrg);
            }
        };
        // The viewer's own profile needs no ids. Another member's profile is looked up by org_id
        // from initView and by the userid extra, which is read again here on every load.
        if (isUserSelf) {
            CyneZoDataApi.getUserDataInfos(handler);
        } else {
            String userid = getIntent().getStringExtra("userid");
            CyneZoDataApi.getOtherUserDataInfos(org_id, userid, handler);
        }
    }

    /**
     * Company, position and city are shown the same way for every viewer. Phone, mail and
     * introduction show their real values for the viewer's own profile, for a member who does not
     * hide, or for a hidden member the viewer has applied to see. For a hidden member not yet
     * applied for, each filled value shows unWriteSecret instead. In every case an empty value
     * shows unWrite. Example: hidden, not applied, tel "123", email "" gives phone unWriteSecret
     * and mail unWrite.
     */
    private void setUserInfo(boolean isUserSelf, boolean isHiden, boolean isApply) {
        String nickname = bean.getNickname();
        avatar = bean.getAvatar();
        String email = bean.getEmail();
        String tel = bean.getTel();
        String company = bean.getGs();
        String position = bean.getZw();
        String introduction = bean.getIntroduction();
        if (TextUtils.isEmpty(position)) {
            tvPosition.setText(unWrite);
        } else {
            tvPosition.setText(position);
        }
        if (TextUtils.isEmpty(company)) {
            tvCompany.setText(unWrite);
        } else {
            tvCompany.setText(company);
        }
        // An empty province shows unWrite. The literal province 直辖市 shows just the city. Any other
        // province is joined to the city with a space, so province A and city B give "A B".
        if (TextUtils.isEmpty(bean.getProvince())) {
            tvCity.setText(unWrite);
        } else if (bean.getProvince().equals("直辖市")) {
            tvCity.setText(bean.getCity());
        } else {
            tvCity.setText(bean.getProvince() + " " + bean.getCity());
        }
        // The avatar and nickname are set for every viewer. The nickname has no empty check, so an
        // empty nickname leaves the name blank.
        ImageLoaderUtil.SetImaForNetCril(avatar, ivAva);
        personName.setText(nickname);
        if (isUserSelf) {
            //本人，有什么显示什么
            if (TextUtils.isEmpty(tel)) {
                tvPhone.setText(unWrite);
            } else {
                tvPhone.setText(tel);
            }
            if (TextUtils.isEmpty(email)) {
                tvMail.setText(unWrite);
            } else {
                tvMail.setText(email);
            }
            if (TextUtils.isEmpty(introduction)) {
                spreadIntroduce.setContent(unWrite);
            } else {
                // The three-line limit is applied only to a real introduction. Placeholders are
                // set without it.
                spreadIntroduce.setMaxLineCount(3);
                spreadIntroduce.setContent(introduction);
            }
        } else {
            //不隐藏，有什么显示什么
            if (!isHiden) {
                if (TextUtils.isEmpty(tel)) {
                    tvPhone.setText(unWrite);
                } else {
                    tvPhone.setText(tel);
                }
                if (TextUtils.isEmpty(email)) {
                    tvMail.setText(unWrite);
                } else {
                    tvMail.setText(email);
                }
                if (TextUtils.isEmpty(introduction)) {
                    spreadIntroduce.setContent(unWrite);
                } else {
                    spreadIntroduce.setMaxLineCount(3);
                    spreadIntroduce.setContent(introduction);
                }
            } else {
                //申请过则显示资料，未申请过，显示保密
                if (isApply) {

                    if (TextUtils.isEmpty(tel)) {
                        tvPhone.setText(unWrite);
                    } else {
                        tvPhone.setText(tel);
                    }
                    if (TextUtils.isEmpty(email)) {
                        tvMail.setText(unWrite);
                    } else {
                        tvMail.setText(email);
                    }
                    if (TextUtils.isEmpty(introduction)) {
                        spreadIntroduce.setContent(unWrite);
                    } else {
                        spreadIntroduce.setMaxLineCount(3);
                        spreadIntroduce.setContent(introduction);
                    }


                } else {

                    //判断是不是未填写的状态
                    if (TextUtils.isEmpty(tel)) {
                        // In this branch the real value never reaches the screen; only whether one
                        // exists is shown. The phone tap and the long-press copy rely on this
                        // through their placeholder checks.
                        tvPhone.setText(unWrite);
                    } else {
                        tvPhone.setText(unWriteSecret);
                    }
                    if (TextUtils.isEmpty(email)) {
                        tvMail.setText(unWrite);
                    } else {
                        tvMail.setText(unWriteSecret);
                    }
                    if (TextUtils.isEmpty(introduction)) {
                        spreadIntroduce.setContent(unWrite);
                    } else {
                        spreadIntroduce.setContent(unWriteSecret);
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        // initView needs the views to be bound first, because it attaches listeners to
        // groupDetailSwitch and to three rows.
        isUserSelf = getIntent().getBooleanExtra("isUserSelf", false);
        org_id = getIntent().getStringExtra("org_id");

        //设置开关的点击事件
        groupDetailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, final boolean isChecked) {
                // The event is logged on every call of this listener, before the request is sent.
                ZhuGeUtil.getmInstance().addEvent("设置信息隐藏");
                // The listener keeps a reference to itself so the failure path can detach it,
                // revert the switch and attach the same instance again.
                final CompoundButton.OnCheckedChangeListener listener = this;
                TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                        groupDetailSwitch.setOnCheckedChangeListener(null);
                        groupDetailSwitch.setChecked(!isChecked);
                        groupDetailSwitch.setOnCheckedChangeListener(listener);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    }
                };
                // "1" turns hiding on and "0" turns it off. The response body is not checked; if
                // the request fails, the switch is set back without posting again.
                if (isChecked) {
                    CyneZoDataApi.UserModifyInfos("", "", "", "", "", "1", handler);
                } else {
                    CyneZoDataApi.UserModifyInfos("", "", "", "", "", "0", handler);
                }
            }
        });
        // Long-press is wired for every viewer. onLongClick itself skips rows whose text is a
        // placeholder.
        llPhone.setOnLongClickListener(this);
        llEmil.setOnLongClickListener(this);
        llIntroduce.setOnLongClickListener(this);
    }

    /**
     * For the viewer's own profile, the bottom actions and the apply button are hidden and the
     * hide switch is shown. For another member, tvApply is visible only when at least one of tel,
     * email or introduction is filled, the member hides, the viewer has not applied, and the
     * member is still in the organization. Example: hidden, not applied, only email filled and in
     * the organization gives a visible tvApply; the same member outside the organization has it
     * hidden by the final branch.
     */
    public void setTvChangeType(boolean isUserSelf, boolean isHiden, boolean isApply, boolean isAdmin, boolean isSetOrg) {
        if (isUserSelf) {
            linerBottom.setVisibility(View.GONE);
            llSwitch.setVisibility(View.VISIBLE);
            tvApply.setVisibility(View.GONE);
            groupDetailSwitch.setVisibility(View.VISIBLE);
            tvChange.setText("需申请可见");
            tvChange.setTextColor(Color.parseColor("#000000"));
            tvChange.setTextSize(14);
            // The switch mirrors is_hiden. The initView listener stays attached while setChecked
            // runs here, whereas that listener's failure path detaches itself before calling
            // setChecked.
            if (isHiden) {
                groupDetailSwitch.setChecked(true);
            } else {
                groupDetailSwitch.setChecked(false);
            }
            //个人就没有右上角内容了
            baseTitleRight.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
            //个人隐藏右边那个箭头图片
            personNext.setVisibility(View.GONE);
            personStatic.setVisibility(View.GONE);
        } else {
            personNext.setVisibility(View.VISIBLE);
            personStatic.setVisibility(View.VISIBLE);
            groupDetailSwitch.setVisibility(View.GONE);
            llSwitch.setVisibility(View.GONE);
            String tel = bean.getTel();
            String email = bean.getEmail();
            String introduction = bean.getIntroduction();

            // TextUtils.isEmpty treats null and "" alike. Only when all three values are empty is
            // there nothing to apply for.
            if (TextUtils.isEmpty(tel) && TextUtils.isEmpty(email) && TextUtils.isEmpty(introduction)) {
                //全部未填写,（无资料可申请）
                tvApply.setVisibility(View.GONE);
            } else {
                //他人个人主页
                if (isHiden) {
                    if (isApply) {
                        tvApply.setVisibility(View.GONE);
                    } else {
                        tvApply.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvApply.setVisibility(View.GONE);
                }
            }

            //管理员可删除成员
            if (isAdmin && isSetOrg) {
                // An admin looking at a member still in the organization gets the remove-member
                // title action plus the bottom bar.
                baseTitleRight.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                linerBottom.setVisibility(View.VISIBLE);
            } else if (!isAdmin && isSetOrg) {
                //下面的布局显示，但是右上角的成员删除不显示
                baseTitleRight.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                linerBottom.setVisibility(View.VISIBLE);
            } else {
                // Outside the organization every action is hidden. This also overrides the tvApply
                // decision made above.
                linerBottom.setVisibility(View.GONE);
                tvApply.setVisibility(View.GONE);
                baseTitleRight.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The edit arrows appear only on the viewer's own profile. This matches onViewClicked, where
     * the company, position, city, mail and introduction rows open editors only for self.
     * tvDynamic's label is later used as the title of the feed screen.
     */
    private void hideNextImage(boolean isUserSelf) {
        if (isUserSelf) {
            ivPositionNext.setVisibility(View.VISIBLE);
            ivPhone.setVisibility(View.VISIBLE);
            ivCompanyNext.setVisibility(View.VISIBLE);
            ivMail.setVisibility(View.VISIBLE);
            ivIntroduce.setVisibility(View.VISIBLE);
            ivCityNext.setVisibility(View.VISIBLE);
            tvDynamic.setText("我的动态");
        } else {
            tvDynamic.setText("Ta的动态");
            ivPositionNext.setVisibility(View.GONE);
            ivPhone.setVisibility(View.GONE);
            ivCompanyNext.setVisibility(View.GONE);
            ivMail.setVisibility(View.GONE);
            ivIntroduce.setVisibility(View.GONE);
            ivCityNext.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_gochat, R.id.back, R.id.add_friend, R.id.base_title_right, R.id.iv_ava, R.id.ll_dynamic, R.id.ll_introduce, R.id.delete_friend, R.id.ll_company, R.id.ll_position, R.id.tv_apply, R.id.ll_user_home, R.id.ll_city, R.id.ll_user_data, R.id.ll_phone, R.id.ll_emil, R.id.ll_switch})
    public void onViewClicked(View view) {
        Intent intent;
        // While bean is null the id is compared with itself, so any bound click, not only back,
        // finishes the activity.
        if (bean == null) {
            if (view.getId() == view.getId()) {
                finish();
                return;
            } else {
                return;
            }
        }
        // ll_switch has no case here, so once the profile has loaded its tap does nothing; the
        // switch itself handles hiding.
        switch (view.getId()) {
            case R.id.bt_gochat:
                //聊天
                ChatActivity.goInto(UserDataActivity.this, bean.getUserid());

                break;
            case R.id.back:
                finish();
                break;
            case R.id.add_friend:
                //跳转到添加好友界面
                addFriend(bean.getUserid());
                break;
            case R.id.base_title_right:
                // bean is already known to be non-null here. The userid check keeps deleteMember
                // from being called with null.
                if (bean == null || bean.getUserid() == null) {
                    return;
                }
                deleteMember(bean.getUserid());
                break;
            case R.id.iv_ava:
                // The extras "selet" 1, "code" 0 and a one-element "imageuri" list holding avatar
                // are what this screen passes to ViewBigImageActivity.
                intent = new Intent();
                if (avatar != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 1);
                    bundle.putInt("code", 0);
                    ArrayList<String> imageUri = new ArrayList<String>();
                    imageUri.add(avatar);
                    bundle.putStringArrayList("imageuri", imageUri);
                    intent.setClass(this, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.ll_dynamic:
                // Each class's static instance is finished first, so an older feed or dynamic
                // detail screen is not left underneath the new feed.
                if (OrgDynamicDetialActivity.instance != null) {
                    OrgDynamicDetialActivity.instance.finish();
                }
                if (UserDynamicActivity.instance != null) {
                    UserDynamicActivity.instance.finish();
                }

                ZhuGeUtil.getmInstance().addEvent("TA的动态");
                Intent dynamic_Intent = new Intent(UserDataActivity.this, UserDynamicActivity.class);
                // The viewer's own feed is opened without orgid or userid extras. The title is the
                // label that hideNextImage set.
                if (!isUserSelf) {
                    dynamic_Intent.putExtra("orgid", org_id);
                    dynamic_Intent.putExtra("userid", bean.getUserid());
                }
                dynamic_Intent.putExtra("title", tvDynamic.getText().toString());
                startActivity(dynamic_Intent);

                break;
            case R.id.ll_introduce:
                // These rows are editable only on the viewer's own profile; for other members the
                // tap is ignored. The code string goes with the current value passed to
                // OrgChangeInfosActivity: 0 with getGs, 1 with getZw, 2 with getTel, 3 with
                // getEmail, and 4 with getIntroduction, which is the only call that passes true.
                if (!isUserSelf) {
                    return;
                }
                //个人简介
                OrgChangeInfosActivity.goInto(UserDataActivity.this, "4", bean.getIntroduction(), true);
                break;
            case R.id.delete_friend:
                //删除好友
                deleteFriends(bean.getUserid());
                break;
            case R.id.ll_company:
                if (!isUserSelf) {
                    return;
                }
                OrgChangeInfosActivity.goInto(this, "0", bean.getGs(), false);
                break;
            case R.id.ll_position:
                if (!isUserSelf) {
                    return;
                }
                OrgChangeInfosActivity.goInto(UserDataActivity.this, "1", bean.getZw(), false);
                break;
            case R.id.tv_apply:
                // The apply dialog is given org_id from the intent and the member's userid from
                // bean.
                ZhuGeUtil.getmInstance().addEvent("申请查看资料", "人员姓名", bean.getNickname());
                MyDialogHelper.getInstance().getOrgApplyDialog(UserDataActivity.this, org_id, bean.getUserid());

                break;
            case R.id.ll_user_home:
                //如果是本人则不能进入主页
                if (isUserSelf) {
                    return;
                }

                // Any exception thrown while opening the member's center is caught and ignored, so
                // the tap then has no effect.
                ZhuGeUtil.getmInstance().addEvent("查看个人主页");
                try {
                    UIHelper.goIntoOtherCenter(UserDataActivity.this, bean.getUserid(), bean.getGroupid());

                } catch (Exception e) {

                }
                break;
            case R.id.ll_city:
                //城市选择
                if (!isUserSelf) {
                    return;
                }
                // A new picker is built on each tap, and both option lists are cleared before
                // being refilled from mProvinceList. Without the clear, repeated taps would append
                // the same provinces again.
                pvOptions = new OptionsPickerView(this);
                pvOptions.setTitle("城市");
                options1Items.clear();
                options2Items.clear();
                for (String str : mProvinceList) {
                    options1Items.add(str);
                    options2Items.add(mAreaDataUtil.getCityByProvince(str));
                }
                pvOptions.setPicker(options1Items, options2Items, true);

                //设置三级选项不循环滚动
                pvOptions.setCyclic(false, false, false);
                //设置默认选中的三级项目
                pvOptions.setSelectOptions(0, 0);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        //返回的分别是三个级别的选中位置
                        String city = options2Items.get(option1).get(option2).toString();
                        String province = options1Items.get(option1).toString();
                        if (province.equals("直辖市")) {
                            tvCity.setText(city);
                        } else {
                            tvCity.setText(province + " " + city);
                        }
                        //提交到服务器
                        if (NetUtil.checkNet(UserDataActivity.this)) {
                            CyneZoDataApi.UserModifyInfos(province, city, new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    ErrorBeanUtil.getErrorMessage(responseString);
                                    getData();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                }
                            });
                        } else {
                            ErrorBeanUtil.getErrorMessage(null);

                        }
                    }
                });

                pvOptions.show();
                break;
            case R.id.ll_user_data:
                //个人资料，进入个人中心
                if (!isUserSelf) {
                    return;
                }
                UIHelper.goIntoOtherCenter(UserDataActivity.this, bean.getUserid(), bean.getGroupid());

                break;
            case R.id.ll_phone:
                if (!isUserSelf) {
                    // The displayed text is used, not bean, so a number that is hidden
                    // (unWriteSecret) or absent (unWrite) is never dialed. Another member's phone
                    // row dials, while the viewer's own opens the editor.
                    String tel = tvPhone.getText().toString();
                    if (tel.equals(unWrite) || tel.equals(unWriteSecret)) {
                        return;
                    }
                    callPhone(tel);
                    return;
                }
                OrgChangeInfosActivity.goInto(UserDataActivity.this, "2", bean.getTel(), false);
                break;
            case R.id.ll_emil:
                if (!isUserSelf) {
                    return;
                }
                OrgChangeInfosActivity.goInto(UserDataActivity.this, "3", bean.getEmail(), false);
                break;
        }
    }

    private void getAreaInfo() {
        mAreaDataUtil = new AreaDataUtil(this);
        mProvinceList = mAreaDataUtil.getProvinces();
    }

    /**
     * Only the positive button goes on to deletePeople; the other button just closes the dialog.
     */
    private void deleteMember(final String userid) {
        DialogHelp.getConfirmDialog(UserDataActivity.this, "确定删除吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deletePeople(userid);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The request takes a list of user ids, built here with a single entry, within org_id from the
     * launching intent. On success the screen closes.
     */
    private void deletePeople(String userId) {
        ArrayList<String> alist = new ArrayList<>();
        alist.add(userId);
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                SpUtils.saveBoolean(UserDataActivity.this, "refreshOrgMember", true);
                ShowToast("删除成功");
                finish();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        };
        // The flag is stored only after a successful deletion.
        CyneZoDataApi.deletePeople(org_id, alist, handler);
    }

    /***
     * 调用系统电话拨打
     */
    private void callPhone(final String phoneNum) {

        // The dialog has an empty title and shows the number itself as its message.
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(phoneNum)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //检查此权限是否发放（判断危险权限）
                        if (ContextCompat.checkSelfPermission(UserDataActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            //检测发放方法  1、上下文  2、String[]数组 权限自己定  3、requestCode 唯一标识
                            ActivityCompat.requestPermissions(UserDataActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {//否则就不需要弹出提示框
                            // ACTION_CALL places the call directly, without opening the dialer,
                            // which is why it needs the permission checked above.
                            Intent intent = new Intent(Intent.ACTION_CALL);//设置为拨号动作
                            intent.setData(Uri.parse("tel:" + phoneNum));
                            startActivity(intent);

                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public boolean onLongClick(View v) {
        // Always returns true, so the long press is consumed and the row's click does not also
        // fire. Ids other than the three rows fall through to that same result.
        switch (v.getId()) {
            case R.id.ll_phone:
                String tel = tvPhone.getText().toString();
                if (tel.equals(unWrite) || tel.equals(unWriteSecret)) {
                    return true;
                }
                copy(tel);

                break;
            case R.id.ll_emil:
                String email = tvMail.getText().toString();
                if (email.equals(unWrite) || email.equals(unWriteSecret)) {
                    return true;
                }
                copy(email);
                break;
            case R.id.ll_introduce:
                // The introduction is read through getContentText because it sits in a
                // StretchyTextView rather than a plain TextView.
                String text = spreadIntroduce.getContentText();
                if (text.equals(unWrite) || text.equals(unWriteSecret)) {
                    return true;
                }
                copy(text);
                break;
        }
        return true;
    }

    private void copy(final String text) {
        new AlertDialog.Builder(this)
                .setMessage("是否复制")
                .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is copied only when the positive button is pressed. "Label" is
                        // the clip's description, not its content.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", text);
                        cm.setPrimaryClip(mClipData);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    private void addFriend(String userId) {
        Intent intent = new Intent(this, NewAddFriendActivity.class);
        // Concatenating with "" turns a null id into the text "null".
        intent.putExtra("ex_userid", "" + userId);
        startActivity(intent);

    }

    /***
     * 删除好友
     *
     * @param userid
     */
    private void deleteFriends(final String userid) {
        new AlertDialog.Builder(this)
                .setMessage("是否删除")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showWaitDialog("删除中...");
                        // userid must parse as an int for this call. The wait dialog is already
                        // showing at this point.
                        CyneZoApi.delFriend(Integer.parseInt(userid), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(responseString);

                            }

                            // onFinish runs after either success or failure, so the wait dialog is
                            // closed on both paths.
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideWaitDialog();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                // Success closes the screen, so the friend buttons are not
                                // refreshed here.
                                ShowToast("删除成功");
                                finish();
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

}
