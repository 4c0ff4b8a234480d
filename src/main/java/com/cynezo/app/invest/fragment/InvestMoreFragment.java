/*
 * Shows a user's investment home screen: a header with name, avatar and identity badges, a
 * horizontal strip of the user's projects, and service entries that open other activities. Views
 * are injected through the ViewBinder via @Bind. Data is fetched on every onResume by getData, and
 * its success callback parses the response into bean, which the click handler later reads. An id
 * kept in SpUtils under apply_maxid_previous and apply_maxid_last decides whether the
 * tvContentTome hint shows, and tapping that entry marks it as seen. setidentity chooses the
 * visible entries and badges from the identity code.
 */
package com.cynezo.app.invest.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.invest.activity.IFavotiteProActivity;
import com.cynezo.app.invest.activity.InvestMyProJectActivity;
import com.cynezo.app.invest.activity.MyEvaluateActivity;
import com.cynezo.app.invest.activity.PostVentureCapitalActivity;
import com.cynezo.app.invest.activity.ToMyIntrestActivity;
import com.cynezo.app.invest.activity.VentureCapitalListActivity;
import com.cynezo.app.invest.adapter.InvestProHeaderAdapter;
import com.cynezo.app.invest.bean.InvestIndexBean;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.venturecapital.ApplyInvestmentActivity;
import com.cynezo.app.venturecapital.create.CreateAprojectActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * initView, initData and onActivityCreated add no work of their own, so all loading happens
 * through onResume.
 */
public class InvestMoreFragment extends BaseFragment {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_posi)
    ImageView ivPosi;
    @Bind(R.id.tv_ava)
    ImageView tvAva;
    @Bind(R.id.iv_posi_double_one)
    ImageView ivPosiDoubleOne;
    @Bind(R.id.iv_posi_double_two)
    ImageView ivPosiDoubleTwo;
    @Bind(R.id.ll_double_posi)
    LinearLayout llDoublePosi;
    @Bind(R.id.tv_lookall)
    TextView tvLookall;
    @Bind(R.id.rl_lookall)
    RelativeLayout rlLookall;
    @Bind(R.id.invest_rv)
    RecyclerView mListView;
    @Bind(R.id.iv_create)
    ImageView ivCreate;
    @Bind(R.id.tv_content_invest)
    TextView tvContentInvest;
    @Bind(R.id.service_content_invest)
    LinearLayout serviceContentInvest;
    @Bind(R.id.service_content_post)
    LinearLayout serviceContentPost;
    @Bind(R.id.tv_content_tome)
    TextView tvContentTome;
    @Bind(R.id.service_content_tome)
    LinearLayout serviceContentTome;
    @Bind(R.id.tv_content_inter)
    TextView tvContentInter;
    @Bind(R.id.service_content_inter)
    LinearLayout serviceContentInter;
    @Bind(R.id.tv_content_evaluate)
    TextView tvContentEvaluate;
    @Bind(R.id.service_content_evaluate)
    LinearLayout serviceContentEvaluate;
    @Bind(R.id.service_content_counselor)
    LinearLayout serviceContentCounselor;
    /**
     * Null until the first successful load and replaced on each reload; onViewClicked reads it for
     * the avatar and counselor entries.
     */
    private InvestIndexBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invest_more;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void initView(View view) {

    }

    /**
     * Passes param through the arguments Bundle under ARGS, so it is kept when the system
     * recreates the fragment.
     */
    public static InvestMoreFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("ARGS", param);
        InvestMoreFragment fragment = new InvestMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    /**
     * Fetches the index data and applies it to the views in onSuccess. On failure only
     * ErrorBeanUtil.getErrorMessage is called with the response text, so the views keep what the
     * last successful load showed.
     */
    private void getData(){
        CyneZoNet.InvestIndex(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // getType supplies the full generic type so Gson can build an InvestIndexBean from
                // the JSON body.
                bean = AppContext.createGson().fromJson(s, getType());
                UserBean userinfo = bean.getUserinfo();
                tvName.setText(userinfo.getNickname());
                ImageLoaderUtil.SetImaForNetCril(userinfo.getAvatar(), tvAva);
                String identity = userinfo.getIdentity();
                setidentity(identity);
                setRecycleVIew(bean.getMy_project());
                //个人中心提示
                String apply_maxid = bean.getApply_maxid();
                int apply_maxid_previous = SpUtils.getInt(getActivity(), "apply_maxid_previous", 0);
                SpUtils.getInt(getActivity(), "apply_maxid_last", 0);
                if(apply_maxid_previous==0){
                    SpUtils.saveInt(getActivity(),"apply_maxid_previous",Integer.parseInt(apply_maxid));
                }else if((apply_maxid_previous+"").equals(apply_maxid)){
                    tvContentTome.setVisibility(View.GONE);
                }else{
                    tvContentTome.setVisibility(View.VISIBLE);
                    // apply_maxid_previous is not advanced here; it moves only when the user opens
                    // the entry, so the hint keeps showing on each resume until then.
                    SpUtils.saveInt(getActivity(),"apply_maxid_last",Integer.parseInt(apply_maxid));
                }
                if(bean.getApply_dyn().equals("1")){
                    tvContentInter.setVisibility(View.VISIBLE);
                }else{
                    tvContentInter.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from any opened activity refreshes the
        // header, the list and the hints. This includes the SpUtils change made by the tome entry.
        getData();
    }
    /**
     * An anonymous TypeToken subclass keeps the generic type available at runtime for Gson.
     */
    private Type getType(){
        return new TypeToken<InvestIndexBean>(){}.getType();
    }
    /**
     * Creates a fresh horizontal LinearLayoutManager and adapter on every load, so the project
     * strip starts again from its first item after each resume.
     */
    private void setRecycleVIew(List<UserBean> pro){
        LinearLayoutManager linear = new LinearLayoutManager(getActivity());
        linear.setOrientation(LinearLayoutManager.HORIZONTAL);
        mListView.setLayoutManager(linear);
        InvestProHeaderAdapter adapter = new InvestProHeaderAdapter(pro, getActivity());
        mListView.setAdapter(adapter);
    }

    /**
     * Each identity code only touches some views. Nothing here sets serviceContentEvaluate back
     * to VISIBLE, so once hidden it stays hidden for the life of this view, even across reloads.
     */
    private void setidentity(String identity){
        // Branch "1" shows ivPosi with lable_invest_er and the invest and post entries.
        // llDoublePosi and serviceContentCounselor keep whatever visibility they already had.
        if(identity.equals("1")){
            ivPosi.setVisibility(View.VISIBLE);
            ivPosi.setImageResource(R.drawable.lable_invest_er);
            serviceContentInvest.setVisibility(View.VISIBLE);
            serviceContentPost.setVisibility(View.VISIBLE);
            serviceContentEvaluate.setVisibility(View.GONE);
        }else if(identity.equals("2")){
            ivPosi.setVisibility(View.GONE);
            serviceContentInvest.setVisibility(View.GONE);
            serviceContentPost.setVisibility(View.GONE);
            serviceContentEvaluate.setVisibility(View.GONE);
            serviceContentCounselor.setVisibility(View.VISIBLE);//我要入驻
        }else if(identity.equals("3")){
            serviceContentPost.setVisibility(View.GONE);
            serviceContentInvest.setVisibility(View.GONE);
            serviceContentCounselor.setVisibility(View.GONE);
            llDoublePosi.setVisibility(View.GONE);
            ivPosi.setVisibility(View.VISIBLE);
            ivPosi.setImageResource(R.drawable.lable_invest_counselor);
        }else{
            ivPosi.setVisibility(View.GONE);
            serviceContentCounselor.setVisibility(View.GONE);//我要入驻
            serviceContentInvest.setVisibility(View.VISIBLE);
            serviceContentPost.setVisibility(View.VISIBLE);
            llDoublePosi.setVisibility(View.VISIBLE);
        }
    }
    /**
     * One handler serves all ten ids bound in the ViewBinder. Every case except back and tome only
     * starts another activity.
     */
    @OnClick({R.id.base_back, R.id.tv_ava, R.id.rl_lookall,R.id.iv_create,
            R.id.service_content_invest, R.id.service_content_post, R.id.service_content_tome, R.id.service_content_inter, R.id.service_content_evaluate,R.id.service_content_counselor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                getActivity().finish();
                break;
            case R.id.tv_ava:
                // Taps before the first successful load are ignored, because no avatar URL is
                // known yet.
                if(bean==null){
                    return;
                }
                UserBean userinfo = bean.getUserinfo();
                Intent intent=new Intent();
                ArrayList<String> listPath = new ArrayList<>();
                // The single avatar URL goes to ViewBigImageActivity under imageuri, together with
                // selet 1 and code 0.
                listPath.add(userinfo.getAvatar());
                Bundle bundle = new Bundle();
                bundle.putInt("selet",1);
                bundle.putInt("code",0);
                bundle.putStringArrayList("imageuri", listPath);
                intent.setClass(getActivity(), ViewBigImageActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_lookall:
                InvestMyProJectActivity.goInto(getActivity());
                break;
            case R.id.iv_create:
                CreateAprojectActivity.goInto(getActivity());
                break;
            case R.id.service_content_invest:
                VentureCapitalListActivity.goInto(getActivity());
                break;
            case R.id.service_content_post:
                PostVentureCapitalActivity.goInto(getActivity());
                break;
            case R.id.service_content_tome:
                ToMyIntrestActivity.goInto(getActivity());
                // Acknowledges the hint by copying apply_maxid_last into apply_maxid_previous, so
                // the next load treats the same id as already seen. For example, last 7 becomes
                // previous 7, and a later "7" from the server hides the hint. A last value of 0
                // means no newer id was recorded, so previous stays as it is.
                int apply_maxid_last = SpUtils.getInt(getActivity(), "apply_maxid_last", 0);
                if(apply_maxid_last!=0){
                    SpUtils.saveInt(getActivity(),"apply_maxid_previous",apply_maxid_last);
                }
                tvContentTome.setVisibility(View.GONE);
                break;
            case R.id.service_content_inter:
                IFavotiteProActivity.goInto(getActivity());
                break;
            case R.id.service_content_evaluate:
                MyEvaluateActivity.goInto(getActivity());
                break;
            case R.id.service_content_counselor://我要入驻
                // Passes the group id from the most recently loaded userinfo to the application
                // screen.
                ApplyInvestmentActivity.goInto(getActivity(),bean.getUserinfo().getGroupid());
                break;
        }
    }
}
