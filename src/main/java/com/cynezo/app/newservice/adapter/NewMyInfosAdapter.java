/*
 * Backs a three-row profile list. Row 0 is a header with avatar, name, badge, apply links and a
 * message button. Rows 1 and 2 each host a four-column grid filled by a nested adapter built from
 * the same MyInfosBean. The context is taken from the parent in onCreateViewHolder and shared by
 * all holders through getActivity, so holder code relies on a holder having been created first.
 * Taps on bottom-grid icons come back through OnItemClick, which checks login, then opens an
 * activity chosen by the icon's type string or, for type 13, calls the ClickHomeListener.
 */
package com.cynezo.app.newservice.adapter;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.advance.bean.TubiaoBean;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.need.activity.BuyCourseActivity;
import com.cynezo.app.newclassrooms.activity.MyDiscussActivity;
import com.cynezo.app.newclassrooms.activity.MyDisscussMeetingActivity;
import com.cynezo.app.newclassrooms.activity.MyEnterpriseActivity;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.newservice.MainServiceActivity;
import com.cynezo.app.newservice.activity.NoServiceActivity;
import com.cynezo.app.other.ApplyCIOSelect;
import com.cynezo.app.other.ApplyEXSelect;
import com.cynezo.app.other.ApplyTEASelect;
import com.cynezo.app.other.DownManager;
import com.cynezo.app.other.MyTeachActivity;
import com.cynezo.app.other.NewNeedActivity;
import com.cynezo.app.other.NewSettingActivity;
import com.cynezo.app.other.ProMy;
import com.cynezo.app.other.Reveivers.TextNumReceiver;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.ui.PersonalDataActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.UIHelper;

public class NewMyInfosAdapter extends RecyclerView.Adapter{
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; their
     * values only need to differ from each other.
     */
    public static final int TYPE_HEADER   = 1;//这里只是自定义的常量
    public static final int TYPE_CENTER = 2;
    public static final int TYPE_BOTTOM = 3;
    /**
     * Shared by all three rows; when it is null every holder's setData skips filling its row,
     * though the header still updates its red dot.
     */
    MyInfosBean bean;
    /**
     * Used only when a bottom icon of type 13 is tapped.
     */
    ClickHomeListener clickHomeListener;
    /**
     * Set from the parent on each onCreateViewHolder call and null before the first one;
     * getActivity and all holder code read it.
     */
    private Context context;

    /**
     * Lets the host handle the type-13 icon itself instead of this adapter starting an activity.
     */
    public interface ClickHomeListener{
        void on13click();

    }

    private Context getActivity() {
        return context;
    }

    public NewMyInfosAdapter(MyInfosBean bean, ClickHomeListener clickHomeListener) {
        this.bean = bean;
        this.clickHomeListener =clickHomeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the constructor receives no context; later getActivity calls and
        // every holder click handler depend on it.
        context = parent.getContext();
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.myinfos_header_new, parent, false));
            case TYPE_CENTER:
                return new CenterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myinfos_center_new, parent, false));
            case TYPE_BOTTOM:
                // The bottom holder keeps the bean passed here and reads it later in its click
                // handler.
                return new BottomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myinfos_bottom_new, parent, false),bean);
        }
        // Not reached with the current getItemViewType, which returns only the three handled
        // types.
        Log.d("error","viewholder is null");
        return null;
    }

    /**
     *  这个方法主要用来实现recyclerview的复用
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, not by position; each holder gets the same bean and rebuilds
        // its content from it.
        if (holder instanceof HeaderHolder){
            ((HeaderHolder) holder).setData(bean);
        }else if(holder instanceof CenterHolder){
            ((CenterHolder) holder).setData(bean);
        }else if(holder instanceof BottomHolder){
            ((BottomHolder) holder).setData(bean);
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows, even when bean is null; the holders then leave their content
        // unfilled.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the header and 1 to the center grid. Every position from 2 on maps to
        // the bottom grid, though only position 2 exists.
        if (position == 0){
            return TYPE_HEADER;
        }else if(position == 1){
            return TYPE_CENTER;
        }else{
            return TYPE_BOTTOM;
        }
    }

    /**
     * Row 2 is a four-column grid of icons from bean.getTubiao(), and this holder is that grid's
     * click listener.
     */
    class BottomHolder extends RecyclerView.ViewHolder implements MyInfosBottomAdapterNew.BottomItemClickListener{

        private final RecyclerView mList;
        /**
         * This is the bean the adapter held when the holder was created. OnItemClick reads the
         * adviser and max-id fields from it, not from the bean given to setData.
         */
        MyInfosBean Mainbean;

        public BottomHolder(View view,MyInfosBean bean) {
            super(view);
            Mainbean = bean;
            mList = (RecyclerView) view.findViewById(R.id.myinfos_rv);
            mList.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        }

        public void setData(MyInfosBean bean) {
            if(bean!=null) {
                // A new nested adapter is built on every bind with this holder as listener, so the
                // grid reflects the bean passed now.
                MyInfosBottomAdapterNew adapter = new MyInfosBottomAdapterNew(bean.getTubiao(),this,bean,getActivity());
                mList.setAdapter(adapter);
            }
        }

        @Override
        public void OnItemClick(TubiaoBean tubiaoBean) {
            // Types are compared as strings; an icon whose type matches no branch passes the login
            // check but starts nothing.
            String type = tubiaoBean.getType();
            Intent intent = new Intent();
            // Type 6 opens settings and is the only type allowed without login; for every other
            // type a logged-out user gets the login window instead.
            if(!AppContext.getInstance().isLogin()&&!type.equals("6")){
                UIHelper.showLoginWindows(context);
            }else{
                // Runs on every allowed tap, before the type is examined.
                Utils.setNewCmyid(context, "48");
                if(type.equals("11")){
                    // A shared UtilsType selection of type 2 with a cmyid is reused. Otherwise the
                    // icon's first company supplies type and cmyid. Either way mytype is 2.
                    if(UtilsType.type!=null&&UtilsType.cmyid!=null&&UtilsType.type.equals("2")){
                        intent.setClass(getActivity(), MyEnterpriseActivity.class);
                        intent.putExtra("type",UtilsType.type);
                        intent.putExtra("mytype","2");
                        intent.putExtra("cmyid",UtilsType.cmyid);
                        getActivity().startActivity(intent);
                    }else {
                        intent.setClass(getActivity(), MyEnterpriseActivity.class);
                        intent.putExtra("type", tubiaoBean.getCompany().get(0).getType());
                        intent.putExtra("mytype", "2");
                        intent.putExtra("cmyid", tubiaoBean.getCompany().get(0).getCmy_id());
                        getActivity().startActivity(intent);
                    }

                }else if(type.equals("10")){
                    intent.setClass(getActivity(), MyTeachActivity.class);
                    getActivity().startActivity(intent);
                }else if(type.equals("9")){
                    // RedFresh is set before the target screen is chosen.
                    SpUtils.saveBoolean(getActivity(), "RedFresh", true);
                    // An is_adviser value of 1 opens the adviser service screen; any other value
                    // opens the no-service screen.
                    if(Mainbean.getIs_adviser().equals("1")){
                        //有顾问
                        intent.setClass(getActivity(), MainServiceActivity.class);
                    }else{
                        //没有顾问
                        intent.setClass(getActivity(), NoServiceActivity.class);
                    }
                    // These current max ids are compared with the ones stored in preferences to
                    // set the isShowRed flag.
                    String groupmaxid = Mainbean.getGroup_maxid();
                    String noticecount = Mainbean.getAdviser_notice_max_id();

                    String groupmaxidOld = SpUtils.getString(context,"groupmaxid","");
                    String noticecountOld = SpUtils.getString(context,"noticecount","");

                    boolean isshowRed = SpUtils.getBoolean(context,"isShowRed",false);
                    boolean isFirst = true;
                    // A previous visit counts only when both stored ids are non-empty; otherwise
                    // this tap is treated as the first.
                    if(!TextUtils.isEmpty(groupmaxidOld)&&!TextUtils.isEmpty(noticecountOld)){
                        isFirst = false;
                    }
                    // On the first visit the flag is cleared and the current ids become the stored
                    // baseline.
                    if(isFirst){
                        SpUtils.saveBoolean(getActivity(), "isShowRed", false);
                        SpUtils.saveString(getActivity(), "groupmaxid", groupmaxid);
                        SpUtils.saveString(getActivity(), "noticecount", noticecount);
                    }else{
                        // Once isShowRed is true this branch leaves it true; nothing here clears
                        // it.
                        if(isshowRed){
                        }else{
                            // A value of 0 in either current id clears the flag and overwrites the
                            // stored baseline with the current ids.
                            if(groupmaxid.equals("0")||noticecount.equals("0")){
                                SpUtils.saveBoolean(getActivity(), "isShowRed", false);
                                SpUtils.saveString(getActivity(), "groupmaxid", groupmaxid);
                                SpUtils.saveString(getActivity(), "noticecount", noticecount);
                            }else{
                                // Example: stored 5 and 7 with current 6 and 7 sets true. The
                                // stored ids are not updated here, so they keep differing until
                                // the 0 branch or the first-visit branch rewrites them.
                                if(groupmaxidOld.equals(groupmaxid)&&noticecount.equals(noticecountOld)){
                                    SpUtils.saveBoolean(getActivity(), "isShowRed", false);
                                }else{
                                    SpUtils.saveBoolean(getActivity(), "isShowRed", true);
                                }
                            }
                        }
                    }
                    // Starts whichever screen was chosen above, after the preference writes.
                    getActivity().startActivity(intent);
                }else if(type.equals("7")){
                    // Same flow as type 11, but it matches a UtilsType type of 0 and passes mytype
                    // 0.
                    if(UtilsType.type!=null&&UtilsType.cmyid!=null&&UtilsType.type.equals("0")){
                        intent.setClass(getActivity(), MyEnterpriseActivity.class);
                        intent.putExtra("type",UtilsType.type);
                        intent.putExtra("mytype","0");
                        intent.putExtra("cmyid",UtilsType.cmyid);
                        getActivity().startActivity(intent);
                    }else {
                        intent.setClass(getActivity(), MyEnterpriseActivity.class);
                        intent.putExtra("mytype","0");
                        intent.putExtra("type",tubiaoBean.getCompany().get(0).getType());
                        intent.putExtra("cmyid", tubiaoBean.getCompany().get(0).getCmy_id());
                        getActivity().startActivity(intent);
                    }
                }else if(type.equals("6")){
                    intent.setClass(getActivity(), NewSettingActivity.class);
                    getActivity().startActivity(intent);
                }else if(type.equals("5")){
                    intent.setClass(getActivity(), MyDisscussMeetingActivity.class);
                    getActivity().startActivity(intent);
                }else if(type.equals("4")){
                    intent.setClass(getActivity(), MyDiscussActivity.class);
                    getActivity().startActivity(intent);
                }else if(type.equals("3")){
                    intent.setClass(getActivity(), ProMy.class);
                    getActivity().startActivity(intent);
                }else if(type.equals("2")){
                    intent.setClass(getActivity(), NewNeedActivity.class);
                    getActivity().startActivity(intent);
                }else if(type.equals("1")){
                    intent.setClass(getActivity(), DownManager.class);
                    getActivity().startActivity(intent);
                }else if(type.equals("12")){
                    //课程购买
                    intent.setClass(getActivity(), BuyCourseActivity.class);
                    getActivity().startActivity(intent);
                }else if(type.equals("13")){
                    //活动券
                    clickHomeListener.on13click();
                }
            }
        }
    }

    /**
     * Row 1 is a four-column grid whose nested adapter is built from the whole bean.
     */
    class CenterHolder extends RecyclerView.ViewHolder {

        private final RecyclerView mList;

        public CenterHolder(View view) {
            super(view);
            mList = (RecyclerView) view.findViewById(R.id.myinfos_rv);
            mList.setLayoutManager(new GridLayoutManager(view.getContext(), 4));

        }

        public void setData(MyInfosBean bean) {
            if(bean!=null) {
                // Replaced on every bind; a null bean leaves any adapter set earlier in place.
                mList.setAdapter(new MyInfosCenterAdapterNew(bean));
            }
        }
    }

    /**
     * Row 0. Its views are injected by the generated ViewBinder through ButterKnife.bind, and it
     * handles taps on the avatar, name, message button and the three apply links.
     */
    class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.myinfos_ava)
        ImageView myinfosAva;
        @Bind(R.id.myinfos_name)
        TextView myinfosName;
        @Bind(R.id.myinfos_position)
        ImageView myinfosPosition;
        @Bind(R.id.myinfos_apply_expert)
        TextView myinfosApplyExpert;
        @Bind(R.id.myinfos_apply_cio)
        TextView myinfosApplyCio;
        @Bind(R.id.myinfos_apply_teacher)
        TextView myinfosApplyTeacher;
        @Bind(R.id.myinfos_apply)
        LinearLayout myinfosApply;
        @Bind(R.id.myinfos_message)
        Button     myinfosMessage;
        @Bind(R.id.myinfos_message_red)
        TextView myinfosMessageRed;
        @Bind(R.id.myinfos_iv_bg)
        ImageView myinfos_iv_bg;

        /**
         * Created and registered at most once per holder, on the first setData call, and then kept
         * for the holder's lifetime.
         */
        private TextNumReceiver textNumReceiver;



        public HeaderHolder(View view) {
            super(view);
            // Must run before the listeners below, because the fields stay null until bound.
            ButterKnife.bind(this, view);
            myinfosApplyExpert.setOnClickListener(this);
            myinfosMessage.setOnClickListener(this);
            myinfosApplyCio.setOnClickListener(this);
            myinfosApplyTeacher.setOnClickListener(this);
            myinfosAva.setOnClickListener(this);
            // myinfosApply, myinfosPosition, the red dot and the background get no click listener.
            myinfosName.setOnClickListener(this);
        }

        public void setData(MyInfosBean bean) {
            if(bean!=null) {
                String groupid = bean.getGroupid();
                // When logged out, the header shows the login prompt, placeholder avatar and
                // default background and hides the apply row. The badge visibility is left as it
                // was.
                if (!AppContext.getInstance().isLogin()) {
                    myinfosName.setText(R.string.login_need);
                    ImageLoaderUtil.displayFromDrawable(R.drawable.placeholder_head,myinfosAva);
                    myinfos_iv_bg.setImageDrawable(context.getResources().getDrawable(R.drawable.bk_center));
                    myinfosApply.setVisibility(View.GONE);
                }else{
                    myinfosName.setText(bean.getNickname());
                    ImageLoaderUtil.SetImaForNetCrilNew(bean.getAvatar(),myinfosAva);
                    ImageLoaderUtil.SetImaPersonage(bean.getBackground(), myinfos_iv_bg);
                    // Only groupid 2 shows the apply row. Groupids 4, 9 and 10 each show the badge
                    // with their own drawable, and any other non-empty value hides it. An empty
                    // groupid hides the apply row but leaves the badge unchanged.
                    if (TextUtils.isEmpty(groupid)) {
                        myinfosApply.setVisibility(View.GONE);
                    } else {
                        if (groupid.equals("2")) {
                            myinfosApply.setVisibility(View.VISIBLE);
                        } else {
                            myinfosApply.setVisibility(View.GONE);
                        }
                        if (groupid.equals("4")) {
                            myinfosPosition.setVisibility(View.VISIBLE);
                            myinfosPosition.setImageResource(R.drawable.certification_cio_white);
                        } else if (groupid.equals("9")) {
                            myinfosPosition.setVisibility(View.VISIBLE);
                            myinfosPosition.setImageResource(R.drawable.certification_expert_white);
                        } else if (groupid.equals("10")) {
                            myinfosPosition.setVisibility(View.VISIBLE);
                            myinfosPosition.setImageResource(R.drawable.certification_teacher_white);
                        } else {
                            myinfosPosition.setVisibility(View.GONE);
                        }
                    }
                }

            }
            // Runs even when the bean is null; MainHasMsg is cleared when the message button is
            // tapped.
            if(SpUtils.getBoolean(context,"MainHasMsg",false)){
                myinfosMessageRed.setVisibility(View.VISIBLE);
            }else{
                myinfosMessageRed.setVisibility(View.GONE);
            }
            // On the first bind of this holder, the receiver gets the red-dot view and a UserDao
            // and listens for the "textnum" action.
            if (textNumReceiver == null) {
                textNumReceiver = new TextNumReceiver(myinfosMessageRed,new UserDao(context));
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("textnum");
                getActivity().registerReceiver(textNumReceiver,intentFilter);
            }
        }

        @Override
        public void onClick(View view) {
            Intent intent =new Intent();
            // Every handled case returns after acting except the name, which breaks out to the
            // login check after the switch.
            switch (view.getId()){
                // When logged in, tapping the name has no effect.
                case R.id.myinfos_name:
                    break;
                case R.id.myinfos_ava:
                    if(!AppContext.getInstance().isLogin()){
                        UIHelper.showLoginWindows(context);
                    }else {
                        intent.setClass(context, PersonalDataActivity.class);
                        context.startActivity(intent);
                    }
                    return;
                case R.id.myinfos_message:
                    if(!AppContext.getInstance().isLogin()){
                        UIHelper.showLoginWindows(context);
                    }else {
                        // The flag is cleared before messages open, so the next setData hides the
                        // red dot.
                        SpUtils.saveBoolean(context,"MainHasMsg",false);
                        intent.setClass(context, MessActivity.class);
                        context.startActivity(intent);
                    }
                    return;
                case R.id.myinfos_apply_expert:
                    if(!AppContext.getInstance().isLogin()){
                        UIHelper.showLoginWindows(context);
                    }else{
                        intent.setClass(context, ApplyEXSelect.class);
                        context.startActivity(intent);
                    }
                    return;
                case R.id.myinfos_apply_cio:
                    if(!AppContext.getInstance().isLogin()){
                        UIHelper.showLoginWindows(context);
                    }else{
                        intent.setClass(context, ApplyCIOSelect.class);
                        context.startActivity(intent);
                    }
                    return;
                case R.id.myinfos_apply_teacher:
                    if(!AppContext.getInstance().isLogin()){
                        UIHelper.showLoginWindows(context);
                    }else{
                        intent.setClass(context, ApplyTEASelect.class);
                        context.startActivity(intent);
                    }
                    return;
                default:
                    return;
            }
            // Reached only by the case that breaks instead of returning: the name.
            if(!AppContext.getInstance().isLogin()){
                UIHelper.showLoginWindows(context);
            }
        }
    }
}
