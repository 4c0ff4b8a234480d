/*
 * Shows one MyInfosBean as a fixed list of three rows. The header row holds the name, avatar,
 * background, badges and message dot. The center row holds points and membership state, and the
 * bottom row is a grid of tiles built by MyInfosBottomAdapter. The adapter keeps the bean and
 * hands it to each holder's setData when the row binds. context is taken from the parent in
 * onCreateViewHolder, and all later clicks, preference reads and activity launches use it. Most
 * clicks first check AppContext login state and open the login window instead when signed out.
 */
package com.cynezo.app.advance.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.NewApproveActivity;
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.advance.bean.TubiaoBean;
import com.cynezo.app.cladner.MyClanderAcitvity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.invest.MainInvestActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.newclassrooms.activity.MyDiscussActivity;
import com.cynezo.app.newclassrooms.activity.MyDisscussMeetingActivity;
import com.cynezo.app.newclassrooms.activity.MyEnterpriseActivity;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.newservice.MainServiceActivity;
import com.cynezo.app.newservice.activity.NoServiceActivity;
import com.cynezo.app.newui.activity.NewAlreadyBuyCourseActivity;
import com.cynezo.app.newui.activity.WebViewActivity;
import com.cynezo.app.origanzition.activity.EmptyOrgActivity;
import com.cynezo.app.origanzition.activity.MyOrgMainActivity;
import com.cynezo.app.other.MyGradeActivity;
import com.cynezo.app.other.MyMsgActivity;
import com.cynezo.app.other.MyTeachActivity;
import com.cynezo.app.other.NewNeedActivity;
import com.cynezo.app.other.NewSettingActivity;
import com.cynezo.app.other.ProMy;
import com.cynezo.app.other.Reveivers.TextNumReceiver;
import com.cynezo.app.permission.PermissionTipUtil;
import com.cynezo.app.personal.MainPersonalActivity;
import com.cynezo.app.personal.activity.YourIdentityActivity;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.usersign.activity.VIPServiceActivity;
import com.cynezo.app.util.GDLocationUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.ShareAddPop;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyInfosAdapter extends RecyclerView.Adapter {

    private String TAG = getClass().getSimpleName();

    /**
     * Set in onCreateViewHolder from the RecyclerView's context and null until then. getActivity
     * returns this same field, and the location branch casts it to Activity, so it must be an
     * Activity there.
     */
    Context context;
    MyInfosBean bean;
    /**
     * These are the view-type codes returned by getItemViewType. Row 0 is the header, row 1 the
     * center, and every later row the bottom.
     */
    public final int TYPE_HEADER = 1, TYPE_CENTER = 2, TYPE_BOTTOM = 3;
    /**
     * Holds the grid adapter most recently created in BottomHolder.setData, so setOrgRedShow can
     * reach it. Each bottom bind replaces it with a new instance.
     */
    private MyInfosBottomAdapter mAdapter;

    /**
     * Receives the click on the type "13" tile. It is called without a null check, so the listener
     * passed to the constructor must be non-null for that tile.
     */
    ClickHomeListener clickHomeListener;

    /**
     * bean may be null. The holders then skip their bean-driven views, but the header still
     * updates its message dot and receiver.
     */
    public MyInfosAdapter(MyInfosBean bean, ClickHomeListener listener) {
        this.bean = bean;
        this.clickHomeListener = listener;
    }

    public MyInfosBean getBean() {
        return bean;
    }

    /**
     * Only the reference is replaced and nothing is notified, so visible rows keep their old data
     * until the caller triggers a rebind.
     */
    public void setBean(MyInfosBean bean) {
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored on every call, so the holders and getActivity read the parent's context.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only yields these three codes, so the default branch returns null only
        // for a code this adapter never produces.
        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.myinfos_header, parent, false));
                break;
            case TYPE_CENTER:
                holder = new CenterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myinfos_center, parent, false));
                break;
            case TYPE_BOTTOM:
                holder = new BottomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myinfos_bottom, parent, false));
                break;
            default:
                Log.d("error", "viewholder is null");
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than its position; each holder receives the
        // whole bean and picks its own fields.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).setData(bean);
        } else if (holder instanceof CenterHolder) {
            ((CenterHolder) holder).setData(bean);
        } else if (holder instanceof BottomHolder) {
            ((BottomHolder) holder).setData(bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives TYPE_HEADER (1), position 1 gives TYPE_CENTER (2), and
        // position 2 gives TYPE_BOTTOM (3).
        return position == 0 ? TYPE_HEADER : position == 1 ? TYPE_CENTER : TYPE_BOTTOM;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three rows whatever the bean holds, even when it is null.
        return 3;
    }


    /**
     * header
     */
    class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.myinfos_iv_bg)
        ImageView myinfos_iv_bg;
        @Bind(R.id.myinfos_name)
        TextView myinfosName;
        @Bind(R.id.myinfos_apply)
        ImageView myinfosApply;
        @Bind(R.id.myinfos_position)
        ImageView myinfosPosition;
        @Bind(R.id.myinfos_ava)
        ImageView myinfosAva;
        @Bind(R.id.person_linear)
        RelativeLayout personLinear;
        @Bind(R.id.myinfos_rv)
        RecyclerView myinfosRv;
        @Bind(R.id.myinfos_message)
        Button myinfosMessage;
        @Bind(R.id.myinfos_message_red)
        TextView myinfosMessageRed;
        @Bind(R.id.setup)
        Button setup;
        /**
         * Created and registered once per holder in setData; the null check keeps later rebinds
         * from registering a second receiver.
         */
        private TextNumReceiver textNumReceiver;

        /**
         * ButterKnife.bind must run first, so the fields are filled before listeners are attached.
         * The five clickable header views all route into this holder's onClick.
         */
        public HeaderHolder(View header) {
            super(header);
            ButterKnife.bind(this, header);
            myinfosMessage.setOnClickListener(this);
            setup.setOnClickListener(this);
            myinfosAva.setOnClickListener(this);
            myinfosApply.setOnClickListener(this);
            myinfosName.setOnClickListener(this);

            // Sets a four-column grid for the inner list; its adapter is set in setData.
            myinfosRv.setLayoutManager(new GridLayoutManager(header.getContext(), 4));
        }

        /**
         * Replaces the grid adapter on each bind. Signed-out users then get the placeholder name,
         * avatar and background, and signed-in users get the bean's name and images plus the group
         * badges. The message dot and receiver are handled even when bean is null.
         */
        public void setData(MyInfosBean bean) {
            if (bean != null) {
                // A fresh MyInfosCenterAdapter on each bind makes the grid show the bean just
                // passed in.
                myinfosRv.setAdapter(new MyInfosCenterAdapter(bean));
                String groupid = bean.getGroupid();
                if (!AppContext.getInstance().isLogin()) {
                    myinfosName.setText("注册/登录");
                    ImageLoaderUtil.displayFromDrawable(R.drawable.placeholder_head, myinfosAva);
                    myinfos_iv_bg.setImageDrawable(context.getResources().getDrawable(R.drawable.bk_center));
                    myinfosApply.setVisibility(View.GONE);
                } else {
                    // Image paths stored in preferences take priority over the bean's URLs. When
                    // nothing was stored, the default "-1" goes through File.exists like any other
                    // path, and the network image is used if no such file exists.
                    String localAvatar = SpUtils.getString(context, "loacl_image_avatar", "-1");
                    String localBackground = SpUtils.getString(context, "loacl_image_background", "-1");
                    myinfosName.setText(bean.getNickname());
                    String background = bean.getBackground();
                    if (new File(localAvatar).exists()) {
                        GlideLoaderUtil.getmInstance().displayLoaclFileImageRound(myinfosAva, new File(localAvatar));
                    } else {
                        GlideLoaderUtil.getmInstance().displayImageRound(bean.getAvatar(), myinfosAva);
                    }
                    if (new File(localBackground).exists()) {
                        ImageLoaderUtil.displayFromSDCard(localBackground, myinfos_iv_bg);
                    } else {
                        ImageLoaderUtil.SetImaForNet(background, myinfos_iv_bg);
                    }
                    // Example: groupid "2" shows myinfosApply; a null, empty or any other value
                    // hides it.
                    if (TextUtils.isEmpty(groupid)) {
                        myinfosApply.setVisibility(View.GONE);
                    } else if (groupid.equals("2")) {
                        myinfosApply.setVisibility(View.VISIBLE);
                    } else {
                        myinfosApply.setVisibility(View.GONE);
                    }
                    // Badge choice: "4" shows at_cio, "9" shows at_expert and "10" shows
                    // at_teacher. Any other non-empty value hides the badge, and an empty groupid
                    // leaves myinfosPosition untouched.
                    if (!TextUtils.isEmpty(groupid)) {
                        if (groupid.equals("4")) {
                            myinfosPosition.setVisibility(View.VISIBLE);
                            myinfosPosition.setImageResource(R.drawable.at_cio);
                        } else if (groupid.equals("9")) {
                            myinfosPosition.setVisibility(View.VISIBLE);
                            myinfosPosition.setImageResource(R.drawable.at_expert);
                        } else if (groupid.equals("10")) {
                            myinfosPosition.setVisibility(View.VISIBLE);
                            myinfosPosition.setImageResource(R.drawable.at_teacher);
                        } else {
                            myinfosPosition.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // The MainHasMsg preference drives the red dot; tapping the message button sets it
            // back to false.
            if (SpUtils.getBoolean(context, "MainHasMsg", false)) {
                myinfosMessageRed.setVisibility(View.VISIBLE);
            } else {
                myinfosMessageRed.setVisibility(View.GONE);
            }
            // A TextNumReceiver is created on the first bind of this holder, given the red-dot view
            // and a UserDao. It is registered on the adapter's context for the "textnum" action.
            if (textNumReceiver == null) {
                textNumReceiver = new TextNumReceiver(myinfosMessageRed, new UserDao(context));
                IntentFilter tt = new IntentFilter();
                tt.addAction("textnum");
                getActivity().registerReceiver(textNumReceiver, tt);
            }
        }


        /**
         * Handles the five header views wired in the constructor. Each case opens the login window
         * when signed out and otherwise opens the matching screen. Tapping the name while signed
         * in does nothing.
         */
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.myinfos_name:
                    if (!AppContext.getInstance().isLogin()) UIHelper.showLoginWindows(context);
                    break;
                case R.id.myinfos_apply://认证
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        intent.setClass(context, NewApproveActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.myinfos_ava:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        //个人资料
                        ZhuGeUtil.getmInstance().addEvent("点击个人资料", "来源类型", "头像");
                        intent.setClass(context, MainPersonalActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.myinfos_message://消息
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        ZhuGeUtil.getmInstance().addEvent("点击消息");
                        // Clears the flag that setData reads, so the red dot is hidden the next
                        // time the header binds.
                        SpUtils.saveBoolean(context, "MainHasMsg", false);
                        intent.setClass(context, MessActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.setup://设置
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        intent.setClass(context, NewSettingActivity.class);
                        context.startActivity(intent);
                    }
                    break;
            }
        }

    }

    /**
     * center
     */
    class CenterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.integral)
        TextView Integral;
        @Bind(R.id.text_share)
        TextView textShare;
        @Bind(R.id.rela_integral)
        RelativeLayout relaIntegral;
        @Bind(R.id.un_rela_integrals)
        RelativeLayout un_rela_integrals;
        @Bind(R.id.rela_integrals)
        RelativeLayout relaIntegrals;
        @Bind(R.id.tv_vip_time)
        TextView tvVipTime;
        @Bind(R.id.bt_be_vip)
        Button btBeVip;
        @Bind(R.id.ll_vip)
        LinearLayout llVip;
        @Bind(R.id.ll_write_person)
        LinearLayout ll_write_person;
        @Bind(R.id.iv_unregister)
        ImageView iv_unregister;
        /**
         * Copied from the bean in setData and sent with the grade-screen intents, so onClick uses
         * the value from the last bind.
         */
        private String first_integral_sf;

        public CenterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * member_user is dereferenced before any login check, so it must be non-null even for
         * signed-out users. Signed out, or signed in with first_integral_sf other than "0", shows
         * relaIntegrals and hides un_rela_integrals. "0" shows un_rela_integrals with the bean's
         * personal image.
         */
        public void setData(MyInfosBean bean) {
            if (bean != null) {
                TubiaoBean member_user = bean.getMember_user();
                String end_static = member_user.getEnd_static();
                String card_pay = member_user.getCard_pay_android();
                first_integral_sf = bean.getFirst_integral_sf();
                if (!AppContext.getInstance().isLogin()) {
                    un_rela_integrals.setVisibility(View.GONE);
                    relaIntegrals.setVisibility(View.VISIBLE);
                } else if (first_integral_sf.equals("0")) {
                    un_rela_integrals.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.SetImaForNet(bean.getPersonal_image(), iv_unregister);
                } else {
                    un_rela_integrals.setVisibility(View.GONE);
                    relaIntegrals.setVisibility(View.VISIBLE);
                }
                //购买年卡
                llVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, NeedWebActivity.class);
                        intent.putExtra("url", card_pay);
                        intent.putExtra("title", "购买年卡");
                        context.startActivity(intent);
                    }
                });
                if (!AppContext.getInstance().isLogin()) {
                    tvVipTime.setVisibility(View.GONE);
                    btBeVip.setVisibility(View.VISIBLE);
                } else {
                    llVip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(context, NeedWebActivity.class);
                            intent.putExtra("url", card_pay);
                            intent.putExtra("title", "购买年卡");
                            context.startActivity(intent);
                        }
                    });
                    // end_static "1" shows the expiry text built from member_end through
                    // StringUtils.getFriendTime; any other value shows the buy button. The points
                    // text is only set for signed-in users.
                    if (end_static.equals("1")) {
                        btBeVip.setVisibility(View.GONE);
                        tvVipTime.setVisibility(View.VISIBLE);
                        tvVipTime.setText(StringUtils.getFriendTime(member_user.getMember_end()) + "  到期");
                    } else {
                        tvVipTime.setVisibility(View.GONE);
                        btBeVip.setVisibility(View.VISIBLE);
                    }
                    Integral.setText(bean.getPoint());

                }
            }
        }

        /**
         * Reached through the binder's debounced listeners for these five ids. ll_write_person
         * reads first_integral_sf from the adapter's current bean, whereas the two grade cases
         * send the copy saved at bind time.
         */
        @OnClick({R.id.ll_write_person, R.id.rela_integral,R.id.text_share,R.id.un_rela_integrals,R.id.rela_integrals})
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.ll_write_person:
                    //个人资料
                    if (!AppContext.getInstance().isLogin()) UIHelper.showLoginWindows(context);
                    else {
                        if (bean.getFirst_integral_sf().equals("0")) {
                            ZhuGeUtil.getmInstance().addEvent("点击个人资料", "来源类型", "未选身份");
                        } else {
                            ZhuGeUtil.getmInstance().addEvent("点击个人资料", "来源类型", "已选身份");
                        }
                        intent.setClass(context, MainPersonalActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.rela_integral:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        intent.setClass(context, MyGradeActivity.class);
                        intent.putExtra("isWritePerson", first_integral_sf);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.un_rela_integrals://完善资料
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        ZhuGeUtil.getmInstance().addEvent("点击完善资料", "来源类型", "个人中心");
                        intent.setClass(context, YourIdentityActivity.class);
                        intent.putExtra("identityFlag", "0");
                        intent.putExtra("needReturnMain", true);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.rela_integrals://已完善资料
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        intent.setClass(context, MyGradeActivity.class);
                        intent.putExtra("isWritePerson", first_integral_sf);
                        context.startActivity(intent);
                    }
                    break;
                // The invite case runs regardless of login. The null check guards the adapter's
                // bean before its share image URL is read.
                case R.id.text_share://邀请好友
                    ZhuGeUtil.getmInstance().addEvent("邀请好友");
                    if (bean != null)
                        ShareAddPop.goInto(context, bean.getShare_imgurl(), "0", "", "");
                    break;
            }
        }
    }

    /**
     * bottom
     */
    class BottomHolder extends RecyclerView.ViewHolder implements MyInfosBottomAdapter.BottomItemClickListener {

        /**
         * Looked up by id without ButterKnife; the bottom layout also uses the myinfos_rv id.
         */
        private final RecyclerView mList;

        public BottomHolder(View bottom) {
            super(bottom);
            mList = (RecyclerView) bottom.findViewById(R.id.myinfos_rv);
            mList.setLayoutManager(new GridLayoutManager(bottom.getContext(), 4));
        }

        /**
         * Ignores its parameter and reads the adapter's bean through getBean, which is the same
         * object onBindViewHolder passes. Each bind builds a new MyInfosBottomAdapter, stores it
         * in mAdapter for setOrgRedShow, and registers this holder as its item listener.
         */
        public void setData(MyInfosBean bean) {
            MyInfosBean bean1 = getBean();
            if (bean1 != null) {
                mAdapter = new MyInfosBottomAdapter(bean1.getTubiao(), this, bean1, getActivity());
                mList.setAdapter(mAdapter);
            }

        }

        /**
         * Dispatches on the tile's type string. Signed-in users reach every branch. Signed-out
         * users get in only for type "6", which does nothing, and any other type opens the login
         * window. Utils.setNewCmyid(context, "48") runs before any branch, including types "1" and
         * "6", which launch nothing.
         */
        @Override
        public void OnItemClick(TubiaoBean tubiaoBean) {
            MyInfosBean bean = getBean();
            String type = tubiaoBean.getType();
            Intent intent = new Intent();
            if (AppContext.getInstance().isLogin() || type.equals("6")) {
                Utils.setNewCmyid(context, "48");
                if (type.equals("11")) {// 我的企业
                    // Example: UtilsType.type "2" with a non-null cmyid sends the stored UtilsType
                    // values. Otherwise type and cmyid come from the tile's first company, so
                    // getCompany() must have at least one entry.
                    if (UtilsType.type != null && UtilsType.cmyid != null && (UtilsType.type.equals("2"))) {
                        intent.setClass(getActivity(), MyEnterpriseActivity.class);
                        intent.putExtra("type", UtilsType.type);
                        intent.putExtra("mytype", "2");
                        intent.putExtra("cmyid", UtilsType.cmyid);
                        getActivity().startActivity(intent);
                    } else {
                        intent.setClass(getActivity(), MyEnterpriseActivity.class);
                        intent.putExtra("type", tubiaoBean.getCompany().get(0).getType());
                        intent.putExtra("mytype", "2");
                        intent.putExtra("cmyid", tubiaoBean.getCompany().get(0).getCmy_id());
                        getActivity().startActivity(intent);
                    }
                } else if (type.equals("10")) { // 我的课程
                    intent.setClass(getActivity(), MyTeachActivity.class);
                    getActivity().startActivity(intent);
                } else if (type.equals("9")) {// 我的服务
                    SpUtils.saveBoolean(getActivity(), "RedFresh", true);//是否刷新 显示小红点
                    // is_adviser "1" picks MainServiceActivity and any other value
                    // NoServiceActivity; getIs_adviser must not return null.
                    if (bean.getIs_adviser().equals("1")) {//是否是服务商
                        intent.setClass(getActivity(), MainServiceActivity.class);
                    } else {
                        intent.setClass(getActivity(), NoServiceActivity.class);
                    }
                    // Red-dot bookkeeping happens before the service screen launches. With no
                    // stored ids yet, the current ids are saved and isShowRed is cleared. Once
                    // isShowRed is true, this code never changes it.
                    String group_maxid = bean.getGroup_maxid();//申请群聊的最新标识
                    String adviser_notice_max_id = bean.getAdviser_notice_max_id();//服务商广播最新标识
                    String tempGroupMaxId = SpUtils.getString(context, "groupmaxid", "");
                    String tempnoticecount = SpUtils.getString(context, "noticecount", "");
                    boolean isShowRed = SpUtils.getBoolean(context, "isShowRed", false);
                    // noshowred is true whenever either stored id is still empty.
                    boolean noshowred = TextUtils.isEmpty(tempGroupMaxId) || TextUtils.isEmpty(tempnoticecount);
                    if (noshowred) {//本地尚无存储的标识，保存当前值
                        SpUtils.saveBoolean(getActivity(), "isShowRed", false);
                        SpUtils.saveString(getActivity(), "groupmaxid", group_maxid);
                        SpUtils.saveString(getActivity(), "noticecount", adviser_notice_max_id);
                    } else {
                        if (!isShowRed) {
                            // With both current ids non-"0", the flag is set only when either id
                            // differs from the stored one, and the stored ids are not updated.
                            // Example: stored "5"/"8" and current "6"/"8" set isShowRed to true.
                            // If either id is "0", the flag is cleared and the current ids are
                            // saved.
                            if (!group_maxid.equals("0") && !adviser_notice_max_id.equals("0")) {
                                if (tempGroupMaxId.equals(group_maxid) && adviser_notice_max_id.equals(tempnoticecount)) {
                                    SpUtils.saveBoolean(getActivity(), "isShowRed", false);
                                } else {
                                    SpUtils.saveBoolean(getActivity(), "isShowRed", true);
                                }
                            } else {//有标识为0时不显示小红点，并保存当前值
                                SpUtils.saveBoolean(getActivity(), "isShowRed", false);
                                SpUtils.saveString(getActivity(), "groupmaxid", group_maxid);
                                SpUtils.saveString(getActivity(), "noticecount", adviser_notice_max_id);
                            }
                        }
                    }
                    getActivity().startActivity(intent);
                } else if (type.equals("7")) {//我的项目
                    // Same pattern as type "11", but it matches UtilsType.type "0" and sends
                    // mytype "0". The fallback again needs a first company on the tile.
                    if (UtilsType.type != null && UtilsType.cmyid != null && UtilsType.type.equals("0")) {
                        intent.setClass(getActivity(), MyEnterpriseActivity.class);
                        intent.putExtra("type", UtilsType.type);
                        intent.putExtra("mytype", "0");
                        intent.putExtra("cmyid", UtilsType.cmyid);
                        getActivity().startActivity(intent);
                    } else {
                        intent.setClass(getActivity(), MyEnterpriseActivity.class);
                        intent.putExtra("mytype", "0");
                        intent.putExtra("type", tubiaoBean.getCompany().get(0).getType());
                        intent.putExtra("cmyid", tubiaoBean.getCompany().get(0).getCmy_id());
                        getActivity().startActivity(intent);
                    }
                } else if (type.equals("6")) {
                    // 无需处理
                } else if (type.equals("5")) {// 我的会议
                    intent.setClass(getActivity(), MyDisscussMeetingActivity.class);
                    getActivity().startActivity(intent);
                } else if (type.equals("4")) {//我的约谈
                    intent.setClass(getActivity(), MyDiscussActivity.class);
                    getActivity().startActivity(intent);
                } else if (type.equals("3")) {//我的调研
                    intent.setClass(getActivity(), ProMy.class);
                    getActivity().startActivity(intent);
                } else if (type.equals("2")) {//我的需求项目
                    intent.setClass(getActivity(), NewNeedActivity.class);
                    getActivity().startActivity(intent);
                } else if (type.equals("1")) {
                    // 无需处理
                } else if (type.equals("12")) {//已报课程
                    // Types "12" and "13" check connectivity first and show a toast when offline.
                    // "13" hands off to clickHomeListener instead of starting an activity.
                    if (NetUtil.checkNet(context)) {
                        intent.setClass(getActivity(), NewAlreadyBuyCourseActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        ToastUtils.showToast(context, "当前网络不可用,请检查网络设置");
                    }

                } else if (type.equals("13")) {
                    if (NetUtil.checkNet(context)) {
                        clickHomeListener.on13click();
                    } else {
                        ToastUtils.showToast(context, "当前网络不可用,请检查网络设置");
                    }

                } else if (type.equals("14")) {
                    intent.setClass(getActivity(), MyMsgActivity.class);
                    getActivity().startActivity(intent);
                } else if (type.equals("15")) {
                    intent.setClass(getActivity(), MainInvestActivity.class);
                    getActivity().startActivity(intent);
                } else if (type.equals("16")) {
                    // Comparing from the literal keeps a null is_org from throwing; only "1" opens
                    // MyOrgMainActivity.
                    if ("1".equals(bean.getIs_org())) {
                        intent.setClass(getActivity(), MyOrgMainActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        intent.setClass(getActivity(), EmptyOrgActivity.class);
                        getActivity().startActivity(intent);
                    }
                } else if (type.equals("17")) {
                    intent.setClass(getActivity(), MyClanderAcitvity.class);
                    getActivity().startActivity(intent);
                } else if (type.equals("18")) {
                    // Location tile. Inside PermissionTipUtil's callback, the coordinates are read
                    // once, before RxPermissions asks for the three location permissions, so
                    // onNext tests the values from that moment. granted is true only when all
                    // requested permissions are granted.
                    PermissionTipUtil.instance.permissionLocationTips((Activity) getActivity(), () -> {
                        double latitude = GDLocationUtil.getInstance().getLatitude();
                        double longitude = GDLocationUtil.getInstance().getLongitude();
                        // The casts to Activity require the adapter's context to be an Activity,
                        // which RxPermissions needs.
                        new RxPermissions((Activity) getMyInfosAdapter().context).request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean granted) {
                                        if (granted) {
                                            // Exactly 0 in either coordinate counts as no fix yet:
                                            // location is restarted and a toast asks for a retry.
                                            // Otherwise the tile's android_websize URL opens in
                                            // WebViewActivity.
                                            if (latitude == 0 || longitude == 0) {
                                                ToastUtils.showToast(context, "定位中，请稍后再试");
                                                GDLocationUtil.getInstance().StartLocation();
                                            } else {
                                                intent.setClass(getActivity(), WebViewActivity.class);
                                                intent.putExtra("url", (tubiaoBean.getAndroid_websize()));
                                                getActivity().startActivity(intent);
                                            }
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
                    });
                } else if (type.equals("19")) {
                    // Sets the static AppContext.isVipService flag before VIPServiceActivity
                    // starts.
                    AppContext.isVipService = true;
                    intent.setClass(getActivity(), VIPServiceActivity.class);
                    getActivity().startActivity(intent);
                }
            } else {
                UIHelper.showLoginWindows(context);
            }


        }
    }

    /**
     * Used in the location branch to reach the adapter's context from inside the permission
     * callback.
     */
    private MyInfosAdapter getMyInfosAdapter() {
        return MyInfosAdapter.this;
    }

    /**
     * Returns the context field unchanged, with no Activity check. It is null until
     * onCreateViewHolder runs, and callers that need an Activity cast it.
     */
    final Context getActivity() {
        return context;
    }

    /**
     * Callback for the type "13" bottom tile, invoked only after the network check passes.
     */
    public interface ClickHomeListener {
        void on13click();
    }

    /**
     * 设置机构小红点
     *
     */
    public void setOrgRedShow(boolean show){
        // mAdapter stays null until a bottom row binds, so earlier calls have no effect. After
        // that, the flag goes to the latest grid adapter and all its items are redrawn.
        if (mAdapter != null) {
            mAdapter.setShowOrgRed(show);
            mAdapter.notifyDataSetChanged();
        }
    }

}
