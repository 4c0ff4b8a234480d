/*
 * Shows and edits the user's profile: avatar, background, nickname, email, identity, tags and the
 * detail rows with their first-time bonus hints. onResume fetches the profile through
 * getPersonalData, which fills the header and tag rows and then hands off to setUserIdentity and
 * setFirstTextShow for the identity rows; userBean, integral, first_integral and currentPosition
 * keep that result for the click handler and the upload code. Changing an image runs buildDialog,
 * then the camera or gallery, then onActivityResult or getPicByUri, then getImageUploadToken,
 * which uploads to Qiniu and reports the stored URL to the server. flag and IsSelectImage carry
 * the image target and a skip-one-refresh signal across these asynchronous steps.
 */
package com.cynezo.app.personal;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.cynezo.app.AppConfig;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.util.MyDialogHelper;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.permission.PermissionTipUtil;
import com.cynezo.app.personal.activity.ChangeInfosActivity;
import com.cynezo.app.personal.activity.YourIdentityActivity;
import com.cynezo.app.personal.bean.PersonalUserBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.widget.MyWheelView;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainPersonalActivity extends BaseActivity {

    public static final int CROP_PHOTO = 4;//剪切图片的返回对应的变量

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.tv_ava_first)
    TextView tvAvaFirst;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.ll_avater)
    LinearLayout llAvater;
    @Bind(R.id.iv_background)
    PorterShapeImageView ivBackground;
    @Bind(R.id.ll_background)
    LinearLayout llBackground;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.ll_nickname)
    LinearLayout llNickname;
    @Bind(R.id.tv_identity_first)
    TextView tvIdentityFirst;
    @Bind(R.id.tv_identity)
    TextView tvIdentity;
    @Bind(R.id.ll_identity)
    LinearLayout llIdentity;
    @Bind(R.id.tv_first_company)
    TextView tvFirstCompany;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.ll_company)
    LinearLayout llCompany;
    @Bind(R.id.tv_first_posi)
    TextView tvFirstPosi;
    @Bind(R.id.tv_posi)
    TextView tvPosi;
    @Bind(R.id.ll_posi)
    LinearLayout llPosi;
    @Bind(R.id.tv_first_introduce)
    TextView tvFirstIntroduce;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @Bind(R.id.ll_main_identity)
    LinearLayout llMainIdentity;
    @Bind(R.id.tv_identity_empty_first)
    TextView tvIdentityEmptyFirst;
    @Bind(R.id.tv_identity_empty)
    TextView tvIdentityEmpty;
    @Bind(R.id.ll_identity_empty)
    LinearLayout llIdentityEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.tv_identity_introduce)
    TextView tvIdentityIntroduce;
    @Bind(R.id.tv_identity_posi)
    TextView tvIdentityPosi;
    @Bind(R.id.tv_identity_company)
    TextView tvIdentityCompany;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    @Bind(R.id.tag_flowlayout)
    TagFlowLayout tagFlowlayout;
    @Bind(R.id.ll_tag)
    LinearLayout llTag;
    @Bind(R.id.tv_tag_double)
    TextView tvTagDouble;
    @Bind(R.id.tag_flowlayout_double)
    TagFlowLayout tagFlowlayoutDouble;
    @Bind(R.id.ll_tag_double)
    LinearLayout llTagDouble;
    @Bind(R.id.iv_position)
    ImageView ivPosition;
    @Bind(R.id.txt_email)
    TextView txtEmail;

    /**
     * Set only by selectPicFromCamera and handed to the camera as its output target; the result is
     * read back through cameraFile, not through this Uri.
     */
    Uri imageuri;

    /**
     * Holds the grade or introduction text: setUserIdentity loads it from user_info, ShowDialog
     * overwrites it with the wheel's choice, and the confirm button sends it to the server.
     */
    String classLevel;

    /**
     * The grade choices ShowDialog offers when sf is "2"; the chosen entry text itself is what
     * gets saved.
     */
    private final String[] PLANETS = new String[]{"大一", "大二", "大三", "大四", "研一", "研二", "研三", "博一", "博二", "博三", "博士后", "其他"};
    private List<String> classLevelList = new ArrayList<>();

    /**
     * The file the camera writes to; onActivityResult takes its existence as the sign that a photo
     * was written.
     */
    private File cameraFile;

    /**
     * Compared with the identityFlag extra returned to onActivityResult; any other value,
     * including the -1 default, matches no case there.
     */
    public final int STUDENT_FLAG = 1;
    public final int TEACHER_FLAG = 2;
    public final int WORKER_FLAG = 3;

    private String TAG = getClass().getSimpleName();

    /**
     * userBean is the parsed profile from the last successful fetch and stays null until then,
     * which is why onViewClicked returns early; integral holds the bonus points per item and
     * first_integral a per-item marker, where "0" makes that item's bonus hint appear.
     */
    private PersonalUserBean userBean;
    private PersonalUserBean integral;
    private PersonalUserBean first_integral;

    /**
     * main_personal_view must contain every id the ViewBinder requires, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.main_personal_view;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Glide's pause and resume must run on the main thread, hence the check here and in
        // onDestroy; both act on the application-level RequestManager, so they affect every Glide
        // load made with the application context, not just this screen.
        if (Util.isOnMainThread()) {
            if (Glide.with(AppContext.getInstance()).isPaused()) {
                Glide.with(AppContext.getInstance()).resumeRequests();
            }
        }

        // onActivityResult runs before onResume when a picker returns, so a picked image has
        // already set IsSelectImage; skipping the fetch this once keeps the local preview from
        // being replaced by the image the server still holds.
        if (!IsSelectImage) {
            getPersonalData();
        } else {
            IsSelectImage = !IsSelectImage;
        }
    }

    /**
     * Fetches the profile and fills the header, tag rows and identity rows; onFailure does
     * nothing, so after a failed request the screen keeps whatever it showed before.
     */
    private void getPersonalData() {
        CyneZoApi.getUserInfo(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Everything below, and later onViewClicked, setUserIdentity and the upload code,
                // reads userBean, so this assignment has to come first.
                userBean = JSON.parseObject(responseString, PersonalUserBean.class);
                String url = userBean.getAvatar();
                String img = userBean.getBackground();
                String nickname = userBean.getNickname();
                String email = userBean.getEmail();
                PersonalUserBean user_info = userBean.getUser_info();

                GlideLoaderUtil.getmInstance().displayImageRound(url, ivAvatar);
                GlideLoaderUtil.getmInstance().displayImage(img, ivBackground);
                tvNickname.setText(nickname);
                txtEmail.setText(email);

                String ldentity = userBean.getLdentity();
                String groupid = userBean.getGroupid();
                List<String> expert_tag = userBean.getExpert_tag();
                List<String> cio_tag = userBean.getCio_tag();
                List<String> teacher_tag = userBean.getTeacher_tag();

                // ldentity "1" and "2" show both tag rows with two tag lists; otherwise groupid
                // picks one tag row, and any other groupid hides both and shows the nickname row
                // instead. Every branch sets currentPosition, which setFirstTextShow and
                // onViewClicked read.
                if (ldentity.equals("1")) {
                    //专家兼CIO
                    llNickname.setVisibility(View.GONE);
                    llTag.setVisibility(View.VISIBLE);
                    llTagDouble.setVisibility(View.VISIBLE);
                    tvTag.setText("擅长领域");
                    tvTagDouble.setText("所属行业");
                    createTag(expert_tag, tagFlowlayout);
                    createTag(cio_tag, tagFlowlayoutDouble);
                    currentPosition = "专家  CIO";
                } else if (ldentity.equals("2")) {
                    //专家兼教师
                    llNickname.setVisibility(View.GONE);
                    llTag.setVisibility(View.VISIBLE);
                    llTagDouble.setVisibility(View.VISIBLE);
                    tvTag.setText("擅长领域");
                    tvTagDouble.setText("所属行业");
                    createTag(expert_tag, tagFlowlayout);
                    createTag(teacher_tag, tagFlowlayoutDouble);
                    currentPosition = "专家  教师";
                } else {
                    llNickname.setVisibility(View.GONE);
                    if (groupid.equals("9")) {
                        //专家
                        currentPosition = "专家";
                        llTag.setVisibility(View.VISIBLE);
                        llTagDouble.setVisibility(View.GONE);
                        tvTag.setText("擅长领域");
                        createTag(expert_tag, tagFlowlayout);
                    } else if (groupid.equals("4")) {
                        //CIO
                        currentPosition = "CIO";
                        tvTag.setText("所属行业");
                        llTag.setVisibility(View.VISIBLE);
                        llTagDouble.setVisibility(View.GONE);
                        createTag(cio_tag, tagFlowlayout);
                    } else if (groupid.equals("10")) {
                        //教师
                        currentPosition = "教师";
                        llTag.setVisibility(View.VISIBLE);
                        llTagDouble.setVisibility(View.GONE);
                        tvTag.setText("所属专业");
                        createTag(teacher_tag, tagFlowlayout);
                    } else {
                        // "-1" marks no special role: setFirstTextShow then shows identity_list
                        // and the position icon, and onViewClicked allows opening the identity
                        // picker.
                        currentPosition = "-1";
                        llTag.setVisibility(View.GONE);
                        llTagDouble.setVisibility(View.GONE);
                        llNickname.setVisibility(View.VISIBLE);
                    }
                }

                // The sf from user_info decides the identity layout here, while onViewClicked uses
                // the top-level userBean.getSf().
                String sf = user_info.getSf();
                setUserIdentity(sf);
            }
        });
    }

    private void setUserIdentity(String sFlag) {
        // Caps the three value texts at the screen width less 86 dp; if dip2px turns 86 dp into
        // 258 px, a 1080 px wide screen gives each a max width of 822 px.
        float it = TDevice.getScreenWidth() - DensityUtil.dip2px(this, 86);
        tvCompany.setMaxWidth((int) it);
        tvPosi.setMaxWidth((int) it);
        tvIntroduce.setMaxWidth((int) it);

        // Kept in fields because getImageUploadToken reads and updates them after an avatar
        // upload.
        integral = userBean.getIntegral();
        first_integral = userBean.getFirst_integral();
        String perfect_info = integral.getPerfect_info();
        String avatar = integral.getAvatar();
        String gs = integral.getGs();
        String zy = integral.getZy();
        String introduction = integral.getIntroduction();
        String sf = integral.getSf();

        String avatar1 = first_integral.getAvatar();
        String gs1 = first_integral.getGs();
        String zy1 = first_integral.getZy();
        String introduction1 = first_integral.getIntroduction();
        String sf1 = first_integral.getSf();

        // Comma separated identity names, turned into the identity row's text by setFirstTextShow.
        String identity_list = userBean.getIdentity_list();

        //用户信息
        PersonalUserBean user_info = userBean.getUser_info();
        String gs2 = user_info.getGs();
        String zy2 = user_info.getZy();
        classLevel = user_info.getIntroduction();

        // sFlag picks the labels of the three detail rows; "1" and "2" both label them school and
        // major and differ only in the third label, introduction versus grade, and a value outside
        // "0" to "3" leaves the labels unchanged.
        switch (sFlag) {
            case "1":
                tvIdentityCompany.setText("学校");
                tvIdentityPosi.setText("专业");
                tvIdentityIntroduce.setText("简介");
                break;
            case "2":
                tvIdentityCompany.setText("学校");
                tvIdentityPosi.setText("专业");
                tvIdentityIntroduce.setText("年级");
                break;
            case "3":  //企业人
                tvIdentityCompany.setText("公司");
                tvIdentityPosi.setText("职务");
                tvIdentityIntroduce.setText("简介");
                break;
            // With "0" every value row shows its placeholder, the identity row offers a choice and
            // the empty panel advertises the total points from perfect_info.
            case "0":  //个人
                tvIdentityEmptyFirst.setText("共可获得  +" + perfect_info + "积分");
                tvIdentity.setText("选择");
                tvCompany.setText("编辑");
                tvPosi.setText("编辑");
                tvIntroduce.setText("编辑");
                // Example: first_integral avatar "0" and integral avatar "10" give the hint 首次上传
                // +10积分; any other first_integral value clears it.
                if (avatar1.equals("0")) {
                    tvAvaFirst.setText("首次上传  +" + avatar + "积分");
                } else {
                    tvAvaFirst.setText("");
                }
                break;
        }

        // For any sf other than "0", setFirstTextShow fills values and hints, and the main
        // identity panel replaces the empty one.
        if (!sFlag.equals("0")) {
            setFirstTextShow(avatar, gs, zy, introduction, sf, avatar1, gs1, zy1, introduction1,
                    sf1, identity_list, gs2, zy2, classLevel,sFlag);
        }
        if (sFlag.equals("0")) {
            llEmpty.setVisibility(View.VISIBLE);
            llMainIdentity.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llMainIdentity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by getPersonalData before setUserIdentity runs; "-1" until then and whenever the user
     * holds none of the special roles.
     */
    String currentPosition = "-1";

    /**
     * Fills the identity, company, position and introduction rows from user_info (gs2, zy2,
     * classLevel) and each row's first-time hint from a pair: sf/sf1 for identity, gs/gs1 for
     * company, zy/zy1 for position, introduction/introduction1 for introduction. A hint appears
     * only where the second value of its pair is "0". It relies on currentPosition and userBean
     * from the latest fetch.
     */
    private void setFirstTextShow(String avatar, String gs, String zy, String introduction, String sf, String avatar1,
                                  String gs1, String zy1, String introduction1, String sf1, String identity_list,
                                  String gs2, String zy2, String classLevel,String sFlag) {
        //从userinfo获取公司，专业
        if (currentPosition.equals("-1")) {
            //非专家非CIO非教师
            ivPosition.setVisibility(View.VISIBLE);
            // The icon is shown only where onViewClicked will open the identity picker, that is
            // when currentPosition is "-1".
            if (TextUtils.isEmpty(identity_list)) {
                tvIdentity.setText("选择");
            } else {
                // Commas become spaces and the last character is dropped, which fits a trailing
                // separator: "A,B," becomes "A B " and then "A B"; an input of one character
                // leaves an empty text.
                String text = identity_list.replace(",", " ");
                tvIdentity.setText(text.substring(0, text.length() - 1));
            }
        } else  {
            //专家/CIO/教师
            ivPosition.setVisibility(View.GONE);
            tvIdentity.setText(currentPosition);
        }

        // An empty value shows the edit placeholder instead of a blank row.
        if (TextUtils.isEmpty(gs2)) {
            tvCompany.setText("编辑");
        } else {
            tvCompany.setText(gs2);
        }

        String ldentity = userBean.getLdentity();
        String groupid = userBean.getGroupid();

        // For sFlag "2" every branch shows the chosen grade or the choose placeholder; otherwise a
        // non-empty introduction shows 修改 only when groupid is "2" outside ldentity "1" and "2",
        // and 详情 in every other case.
        if (ldentity.equals("1") || ldentity.equals("2")) {
            if (sFlag.equals("2")) {
                if (TextUtils.isEmpty(classLevel)) {
                    tvIntroduce.setText("选择");
                } else {
                    tvIntroduce.setText(classLevel);
                }
            } else {
                if (TextUtils.isEmpty(classLevel)) {
                    tvIntroduce.setText("编辑");
                } else {
                    tvIntroduce.setText("详情");
                }
            }
        } else {
            if (groupid.equals("2")) {
                if (sFlag.equals("2")) {
                    if (TextUtils.isEmpty(classLevel)) {
                        tvIntroduce.setText("选择");
                    } else {
                        tvIntroduce.setText(classLevel);
                    }
                } else {
                    if (TextUtils.isEmpty(classLevel)) {
                        tvIntroduce.setText("编辑");
                    } else {
                        tvIntroduce.setText("修改");
                    }
                }

            } else {
                if (sFlag.equals("2")) {
                    if (TextUtils.isEmpty(classLevel)) {
                        tvIntroduce.setText("选择");
                    } else {
                        tvIntroduce.setText(classLevel);
                    }
                } else {
                    if (TextUtils.isEmpty(classLevel)) {
                        tvIntroduce.setText("编辑");
                    } else {
                        tvIntroduce.setText("详情");
                    }
                }
            }
        }
        // An empty position value shows the edit placeholder, like the company row above.
        if (TextUtils.isEmpty(zy2)) {
            tvPosi.setText("编辑");
        } else {
            tvPosi.setText(zy2);
        }

        // Repeats the avatar hint from setUserIdentity so the avatar row is also right when sFlag
        // is not "0".
        if (avatar1.equals("0")) {
            tvAvaFirst.setText("首次上传  +" + avatar + "积分");
        } else {
            tvAvaFirst.setText("");
        }
        // Each hint uses getFirstWrite with the row's point value; for example gs1 "0" and gs "5"
        // give 首次填写  +5积分, while any other gs1 clears the hint.
        if (gs1.equals("0")) {
            tvFirstCompany.setText(getFirstWrite(gs));
        } else {
            tvFirstCompany.setText("");
        }

        if (introduction1.equals("0")) {
            tvFirstIntroduce.setText(getFirstWrite(introduction));
        } else {
            tvFirstIntroduce.setText("");
        }

        if (sf1.equals("0")) {
            tvIdentityFirst.setText(getFirstWrite(sf));
        } else {
            tvIdentityFirst.setText("");
        }

        if (zy1.equals("0")) {
            tvFirstPosi.setText(getFirstWrite(zy));
        } else {
            tvFirstPosi.setText("");
        }
    }

    /**
     * Builds the first-time bonus text around val, placed as given, so a null val would read
     * "null".
     */
    public String getFirstWrite(String val) {
        return "首次填写" + "  +" + val + "积分";
    }

    /*
     * 功能点：
     * 图片头像的选择
     * 关于个人的信息的获取
     */

    @Override
    public void initView() {
        // A caller can pass needReturnMain with an ErrorBean under "bean"; an alert of "1" then
        // shows the points dialog for its integral.
        if (getIntent().getBooleanExtra("needReturnMain", false)) {
            ErrorBean ererorBean = (ErrorBean) getIntent().getSerializableExtra("bean");
            if (ererorBean.getAlert().equals("1")) {
                MyDialogHelper.getInstance().getPersonalDialog(this, ererorBean.getIntegral());
            }
        }
    }

    /**
     * Clicks arrive through the listeners MainPersonalActivity$$ViewBinder installs, so a new
     * clickable view needs both a listener there and a case here.
     */
    @OnClick({R.id.base_back, R.id.iv_avatar, R.id.ll_background, R.id.iv_background,
            R.id.ll_nickname, R.id.ll_identity, R.id.ll_identity_empty, R.id.ll_avater, R.id.tv_ava_first,
            R.id.ll_posi, R.id.ll_company, R.id.ll_introduce,
            R.id.tv_identity_empty,
            R.id.tv_identity,
            R.id.tv_posi,
            R.id.tv_company,
            R.id.tv_introduce,
            R.id.rl_email
    })
    public void onViewClicked(View view) {

        // Before the first successful fetch every click is ignored, including back.
        if (userBean == null) {
            return;
        }

        // These reads run for every click, so any profile the server returns must include
        // user_info.
        String sf = userBean.getSf();
        PersonalUserBean user_info = userBean.getUser_info();
        String nickname = userBean.getNickname();
        String gs = user_info.getGs();
        String zy = user_info.getZy();
        String email = userBean.getEmail();
        String mintroduction = user_info.getIntroduction();
        ArrayList<String> identity_id = userBean.getIdentity_id();
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_ava_first:
            case R.id.iv_avatar:
            case R.id.ll_avater:
                // Cleared here; onActivityResult sets it once an image is picked, so the coming
                // onResume keeps the local preview. flag 1 means avatar and 2 means background.
                // It routes the picked image in onActivityResult and in the upload.
                IsSelectImage = false;
                flag = 1;
                // buildDialog is handed to PermissionTipUtil as the follow-up action; flag, set
                // just above, tells the sheet and the upload which image is meant.
                PermissionTipUtil.instance.permissionCameraTips(this, this::buildDialog);
                break;
            case R.id.ll_introduce:
                // For sf "2" the grade is picked from the fixed PLANETS list in a wheel dialog;
                // other identities edit free text in ChangeInfosActivity.
                if (sf.equals("2")) {
                    ShowDialog("年级", Arrays.asList(PLANETS));
                } else {
                    ChangeInfosActivity.goInto(this, sf, "intro", mintroduction, true);
                }
                break;

            case R.id.ll_posi:
                ChangeInfosActivity.goInto(this, sf, "clasOrPosi", zy, false);
                break;

            case R.id.ll_company:
                ChangeInfosActivity.goInto(this, sf, "schOrCom", gs, false);
                break;
            case R.id.ll_background:
            case R.id.iv_background:
                IsSelectImage = false;
                flag = 2;
                PermissionTipUtil.instance.permissionCameraTips(this, this::buildDialog);
                break;
            case R.id.ll_nickname:
                ChangeInfosActivity.goInto(this, "0", "nickname", nickname, false);
                break;
            case R.id.rl_email:
                ChangeInfosActivity.goInto(this, "0", "email", email, false);
                break;
            case R.id.ll_identity:
            case R.id.ll_identity_empty:
                // Only users with no special role can change their identity; for the others the
                // tap does nothing. CurrentWorkerStatues keeps sf so onActivityResult can tell
                // what identity the user had before this choice.
                if (currentPosition.equals("-1")) {
                    CurrentWorkerStatues = sf;
                    intent.setClass(MainPersonalActivity.this, YourIdentityActivity.class);
                    intent.putExtra("identityFlag", sf);
                    intent.putExtra("currentSelectdList", identity_id);
                    startActivityForResult(intent, YOUR_IDENTITY);
                }
                break;

        }
    }

    /**
     * The sf in effect when the identity picker was opened, read when a worker result comes back.
     */
    private String CurrentWorkerStatues;

    /**
     * Matched against resultCode, unlike the other codes, which are matched against requestCode.
     */
    private final int IDENTITY_CODE = 1000;

    /**
     * Request code whose result may carry an ErrorBean under "bean" for the points dialog.
     */
    private int CHANGE_INFOS_CODE = 2000;

    /**
     * Request code for the identity picker; its result is recognised through IDENTITY_CODE
     * instead.
     */
    private int YOUR_IDENTITY = 3000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen finishing with result code 1000 is treated as an identity result, whatever
        // request started it.
        if (resultCode == IDENTITY_CODE) {
            //selectdIdentityFlag 2教师，3 企业人 1,学生
            if (data != null) {
                int selectdIdentityFlag = data.getIntExtra("identityFlag", -1);
                ErrorBean errorBean = (ErrorBean) data.getSerializableExtra("bean");
                switch (selectdIdentityFlag) {
                    case STUDENT_FLAG:
                    case TEACHER_FLAG:
                        // Students and teachers get the points dialog straight from the returned
                        // bean when its alert is "1".
                        if (errorBean != null && errorBean.getAlert().equals("1")) {
                            MyDialogHelper.getInstance().getPersonalDialog(this, errorBean.getIntegral());
                        }
                        break;
                    case WORKER_FLAG:
                        // Workers get the dialog only when they had no identity before
                        // (CurrentWorkerStatues "0") and the stored isSelectdIdentity flag is set;
                        // the flag is cleared before the dialog shows, so it appears once, with
                        // integral's sf points.
                        if (!TextUtils.isEmpty(CurrentWorkerStatues) && CurrentWorkerStatues.equals("0")) {
                            if (integral != null) {
                                String sf = integral.getSf();
                                boolean isSelectdIdentity = SpUtils.getBoolean(this, "isSelectdIdentity", false);
                                if (isSelectdIdentity) {
                                    SpUtils.saveBoolean(this, "isSelectdIdentity", false);
                                    MyDialogHelper.getInstance().getPersonalDialog(this, sf);
                                }
                            }
                        }
                        break;
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {  // 发送照片
            // The branch goes by cameraFile existing: selectPicFromCamera only names the file, and
            // the camera app creates it when a photo is taken.
            if (cameraFile != null && cameraFile.exists()) {
                //发送服务器
                String path = cameraFile.getAbsolutePath();
                // Set before anything else so the onResume that follows this result skips the
                // profile fetch.
                IsSelectImage = true;
                // The upload starts first and runs in the background while the path is saved under
                // the key for the avatar or the background and the local file is shown.
                getImageUploadToken(path);
                if (flag == 1) {//头像
                    SpUtils.saveString(this, "loacl_image_avatar", path);
                    GlideLoaderUtil.getmInstance().displayLoaclFileImageRound(ivAvatar, cameraFile);
                } else {//背景
                    SpUtils.saveString(this, "loacl_image_background", path);
                    GlideLoaderUtil.getmInstance().displayLoaclFileImage(ivBackground, cameraFile);
                }
            }
        } else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
            // The gallery returns the picked content Uri in data; getPicByUri turns it into a file
            // path and does the upload and preview.
            if (data != null) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    IsSelectImage = true;
                    getPicByUri(selectedImage);
                }
            }
        } else if (requestCode == CHANGE_INFOS_CODE) {
            // The bean is read whenever data is present, and an alert of "1" shows the points
            // dialog.
            if (data != null) {
                ErrorBean errorBean = (ErrorBean) data.getSerializableExtra("bean");
                if (errorBean.getAlert().equals("1")) {
                    MyDialogHelper.getInstance().getPersonalDialog(this, errorBean.getIntegral());
                }
            }
        }
    }

    /**
     * 通过uri获取图片
     */
    protected void getPicByUri(Uri uri) {
        // Resolves uri to a file path through MediaStore's DATA column, then starts the upload,
        // saves the path under the avatar or background key chosen by flag and shows a local
        // preview; a missing path stops with a centred toast before any upload.
        String[] pojo = {MediaStore.Images.Media.DATA};

        Cursor cursor = getContentResolver().query(uri, pojo, null, null, null);
        if (cursor != null) {
            String path = null;
            // An empty cursor or a missing DATA column leaves path null, and the check below also
            // treats the literal text "null" as missing; both take the toast branch.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(pojo[0]);
                if (columnIndex >= 0) {
                    path = cursor.getString(columnIndex);
                }
            }
            cursor.close();

            if (path == null || path.equals("null")) {
                Toast toast = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            //发送服务器
            getImageUploadToken(path);
            File file = new File(path);
            if (flag == 1) {//头像
                SpUtils.saveString(this, "loacl_image_avatar", path);
                GlideLoaderUtil.getmInstance().displayLoaclFileImageRound(ivAvatar, file);
            } else {//背景
                SpUtils.saveString(this, "loacl_image_background", path);
                GlideLoaderUtil.getmInstance().displayLoaclFileImage(ivBackground, file);
            }
        } else {
            String file = uri.getPath();
            File mFile = new File(file);
            if (!mFile.exists()) {
                Toast toast = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            //发送服务器
            getImageUploadToken(file);
            if (flag == 1) {//头像
                SpUtils.saveString(this, "loacl_image_avatar", file);
                GlideLoaderUtil.getmInstance().displayLoaclFileImageRound(ivAvatar, mFile);
            } else {//背景
                SpUtils.saveString(this, "loacl_image_background", file);
                GlideLoaderUtil.getmInstance().displayLoaclFileImage(ivBackground, mFile);
            }
        }
    }

    /**
     * Requests camera and storage access, then offers three actions: view the current image full
     * size, take a photo, or pick from the gallery. RxPermissions.request emits one value, true
     * only when all three permissions are granted; anything else shows a toast and no sheet.
     */
    private void buildDialog() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.CAMERA
                ,Manifest.permission.READ_EXTERNAL_STORAGE
                ,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            new ActionSheetDialog(MainPersonalActivity.this).builder()
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true)
                                    .addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    if (userBean != null) {
                                                        // Viewing full size uses the server URL of the image
                                                        // flag points at; with no URL yet the item does
                                                        // nothing. ViewBigImageActivity gets a one-element
                                                        // list under "imageuri".
                                                        if (!TextUtils.isEmpty(flag == 1 ? userBean.getAvatar() : userBean.getBackground())) {
                                                            Intent intent = new Intent();
                                                            ArrayList<String> list = new ArrayList<String>();
                                                            if (flag == 1) {
                                                                list.add(userBean.getAvatar());
                                                            } else {
                                                                list.add(userBean.getBackground());
                                                            }
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("selet", 1);
                                                            bundle.putInt("code", 0);
                                                            bundle.putStringArrayList("imageuri", list);
                                                            intent.setClass(com.cynezo.app.personal.MainPersonalActivity.this, ViewBigImageActivity.class);
                                                            intent.putExtras(bundle);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                }
                                            }).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            selectPicFromCamera();
                                        }
                                    }).addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            selectPicFromLocal();

                                        }
                                    }).show();
                        } else {
                            ToastUtils.showToastCenter("需要对应权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 0 until the first image click, then 1 or 2 as set by onViewClicked; it stays set after the
     * upload, and the upload's completion handler reads it when the upload finishes.
     */
    private int flag = 0;

    /**
     * True from a picked image until the next onResume, which flips it back instead of fetching.
     */
    private boolean IsSelectImage = false;

    /**
     * Shows a wheel of list entries under title; confirming writes the chosen grade into
     * tvIntroduce, sends it with CyneZoNet.UserModifyInfos and refreshes the profile on success.
     * classLevel carries the current choice between the wheel listener and the button.
     */
    private void ShowDialog(String title, List<String> list) {
        // classLevel is reset to the first entry here, so the search below finds index 0 and the
        // wheel opens there; confirming without scrolling saves that entry.
        classLevel = "大一";
        int defaultSelect = 0;
        if (!TextUtils.isEmpty(classLevel)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(classLevel)) {
                    defaultSelect = i;
                }
            }
        }
        View view = LayoutInflater.from(this).inflate(R.layout.student_wheel_view, null);
        MyWheelView wv = (MyWheelView) view.findViewById(R.id.wheel_view_wv);
        wv.setOffset(1);
        wv.setItems(list);
        wv.setSeletion(defaultSelect);
        // Each wheel change overwrites classLevel at once, before any confirm.
        wv.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (selectedIndex <= list.size()) {
                    classLevel = item;
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title).setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row shows the choice before the request completes; the getPersonalData call
                // on success then refills it from the server, and a response alert of "1" shows
                // the points dialog.
                tvIntroduce.setText(classLevel);
                CyneZoNet.UserModifyInfos("", "", "", classLevel,
                        new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {

                            }

                            @Override
                            public void onSuccess(final int statusCode, final Header[] headers, final String responseString) {
                                getPersonalData();
                                ErrorBean errorBean = JSON.parseObject(responseString, ErrorBean.class);
                                if (errorBean.getAlert().equals("1")) {
                                    MyDialogHelper.getInstance().getPersonalDialog(MainPersonalActivity.this, errorBean.getIntegral());
                                }
                            }
                        });
            }
        }).setNegativeButton("取消", null).show();
    }

    /*
     * 本地选取图片和相机。。。
     * */
    protected final int REQUEST_CODE_CAMERA = 2;
    /**
     * Request codes for the camera and gallery pickers, matched against requestCode in
     * onActivityResult.
     */
    protected final int REQUEST_CODE_LOCAL = 3;

    /**
     * 从相机获取
     */
    protected void selectPicFromCamera() {
        // Without external storage no photo file is prepared and the camera is not started.
        if (!EaseCommonUtils.isSdcardExist()) {
            ShowToast("没有SD卡");
            return;
        }
        String DEFAULT_SAVE_IMAGE_PATH = AppConfig.DEFAULT_SAVE_IMAGE_PATH;
        File file = new File(DEFAULT_SAVE_IMAGE_PATH);
        if (!file.exists()) {// 文件夹不存在，新建文件夹
            file.mkdirs();
        }

        // The name comes from the current time in milliseconds, so each capture gets a new file
        // and an earlier one is not overwritten.
        cameraFile = new File(file, System.currentTimeMillis() + ".jpg"); //这才是文件
        cameraFile.getParentFile().mkdirs(); //这才是文件夹
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageuri = FileProvider.getUriForFile(MainPersonalActivity.this, "com.cynezo.app", cameraFile);
        } else {
            imageuri = Uri.fromFile(cameraFile);
        }
        // The camera writes the full image to imageuri; onActivityResult reads the photo through
        // cameraFile rather than from the returned Intent.
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        imageuri), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        // ACTION_PICK on the external images collection returns the chosen image's content Uri to
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /*
     *
     * 更新头像
     * */
    public void getImageUploadToken(final String localImageFile) {
        // Gets an upload token from the server, uploads the file to Qiniu with it and, once the
        // upload succeeds, tells the server the new avatar or background URL; an empty token or an
        // empty path ends it without a message.
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject object = JSON.parseObject(responseString);
                if (object != null) {
                    final String upload_token = object.getString("upload_token");
                    if (StringUtils.isEmpty(upload_token)) {
                        return;
                    }
                    if (StringUtils.isEmpty(localImageFile)) {
                        return;
                    }

                    // uploadImgCallBack returns the object key at once and the completion handler
                    // runs later, so the code after this call runs before the upload is known to
                    // succeed.
                    String key = QiniuUtil.getInstance().uploadImgCallBack(localImageFile, upload_token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                                    // A missing or failed response ends here, so the server is
                                    // only told about an image that reached storage.
                                    if (info == null || !info.isOK()) {
                                        return;
                                    }
                                    String fileImg = QiniuUtil.getInstance().getFileLocation(key);
                                    //更改用户头像数据
                                    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                                              Throwable throwable) {
                                            ErrorBeanUtil.getErrorMessage(responseString);
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String responseString) {

                                        }
                                    };
                                    // flag is read when the upload finishes, so an image click
                                    // made before then changes which update is sent.
                                    if (flag == 1) {
                                        CyneZoApi.updateAvatar(fileImg, textHttpResponseHandler);
                                    } else if (flag == 2) {
                                        CyneZoApi.updateBack(fileImg, textHttpResponseHandler);
                                    }
                                }
                            });
                    // Updates the local profile right away so viewing full size shows the new URL;
                    // for the avatar, a first_integral value of "0" becomes "1" and the points
                    // dialog shows, so the bonus appears once until the next fetch replaces the
                    // beans.
                    final String fileImg = QiniuUtil.getInstance().getFileLocation(key);
                    if (flag == 1) {
                        String schOrClass = integral.getAvatar();
                        String fSchOrClass = first_integral.getAvatar();
                        tvAvaFirst.setText("");
                        if (fSchOrClass.equals("0")) {
                            first_integral.setAvatar("1");
                            MyDialogHelper.getInstance().getPersonalDialog(MainPersonalActivity.this, schOrClass);
                        }
                        userBean.setAvatar(fileImg);
                    } else {
                        userBean.setBackground(fileImg);
                    }
                }
            }
        });
    }

    /**
     * Fills tagFlowlayout with one TextView per string in list; inflating with the layout as
     * parent but not attached gives each tag its layout params while TagFlowLayout adds the view
     * itself.
     */
    public void createTag(List<String> list, final TagFlowLayout tagFlowlayout) {
        tagFlowlayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tagview_filter_personal,
                        tagFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }


    /**
     * Pauses application-wide Glide loads when this screen is destroyed; a later onResume resumes
     * them if they are still paused.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Util.isOnMainThread()) {
            Glide.with(AppContext.getInstance()).pauseRequests();
        }
    }
}
