/*
 * Shows one service package fetched from the server, lets the user pick a duration and a company,
 * and submits an application for it. initView sets up the fixed widgets and layout managers.
 * initData reads the "id" extra and calls getData, whose handler fills the shared fields bean,
 * serviceInfo, servicesInfo, lengthInfo, is_apply, money and time, then builds both adapters.
 * onClick and the adapter callbacks read those fields, so most actions rely on a successful
 * getData first. Submitting goes through the shared handler, and onActivityResult takes back names
 * chosen in child screens.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.need.activity.NeedWebShareActivity;
import com.cynezo.app.newclassrooms.newcounselor.adapter.NewServicePakAdapter;
import com.cynezo.app.newclassrooms.newcounselor.adapter.ServicePackAdapter;
import com.cynezo.app.newclassrooms.newcounselor.bean.NameBean;
import com.cynezo.app.newclassrooms.newcounselor.bean.ServiceInfoBeans;
import com.cynezo.app.newclassrooms.newcounselor.popupwindow.ServiceWindow;
import com.cynezo.app.newclassrooms.newcounselor.util.FullyGridLayoutManager;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener and the item listener of both adapters; getData passes
 * this into each adapter constructor.
 */
public class NewServicePacje extends BaseActivity implements View.OnClickListener,
    NewServicePakAdapter.OnItemClickListener, ServicePackAdapter.OnItemClickListener {

    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.img_1)
    ImageView img1;
    /**
     * Request codes compared in onActivityResult; ALTERENTERS (4) is the code used when onClick
     * starts the company screens.
     */
    private static final int ALTERENTER = 3;
    private static final int ALTERENTERS = 4;
    @Bind(R.id.img_2)
    ImageView img2;
    @Bind(R.id.add_img)
    ImageView addImg;
    @Bind(R.id.btn_over)
    Button btn_over;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.money)
    TextView Money;
    @Bind(R.id.firm)
    TextView firm;
    @Bind(R.id.firms)
    TextView firms;
    @Bind(R.id.text_bianji)
    TextView textBianji;
    @Bind(R.id.recruit_horizontal)
    RecyclerView Horizontal;
    @Bind(R.id.recycler_gridview)
    RecyclerView Gridview;
    @Bind(R.id.details)
    RelativeLayout Details;
    @Bind(R.id.service_firm)
    RelativeLayout serviceFirm;
    @Bind(R.id.service_name)
    RelativeLayout serviceName;
    @Bind(R.id.service_add)
    RelativeLayout serviceAdd;
    @Bind(R.id.t_firm)
    TextView t_firm;
    @Bind(R.id.t_name)
    TextView t_name;
    private ServicePackAdapter mAdapters;
    private NewServicePakAdapter mAdapter;
    @Bind(R.id.tv_share)
    TextView tv_share;
    /**
     * Duration options from the response. Index 0 sets the initial price and time; onItemClicks
     * reads the tapped position.
     */
    private List<ServiceInfoBeans.LengthInfoBean> lengthInfo;

    /**
     * "1" marks a package already applied for. It stays null until a response is parsed, and is
     * set back to null if parsing throws, which makes btn_over do nothing.
     */
    private String is_apply;
    ServiceInfoBeans.ServiceInfoBean serviceInfo;
    private List<ServiceInfoBeans.ServiceInfoBean.ServiceAdviserBean> servicesInfo;
    private ServiceInfoBeans bean;

    /**
     * Static handle to the most recently initialised activity. onDestroy clears it only if it
     * still points to this instance, so an older instance's destroy cannot wipe a newer one.
     */
    public static NewServicePacje instance;

    @Override
    public void initData() {
        // The same "id" extra is read again at submit time and sent with the application.
        String id = getIntent().getStringExtra("id");
        getData(id, true);
    }

    @Override
    public void initView() {
        t_name.setTextColor(getResources().getColor(R.color.black));
        // When the "cmyname" extra is non-empty it becomes the company name, the add icon is
        // hidden, and the name is copied into the static NameBean.Tname.
        String name = getIntent().getStringExtra("cmyname");
        firm.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(name)) {
            t_firm.setTextColor(getResources().getColor(R.color.black));
            t_firm.setText(name);
            addImg.setVisibility(View.GONE);
            NameBean.Tname = t_firm.getText().toString();
        }
        if (NameBean.Tname != null && !NameBean.Tname.equals("")) {
            firm.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(name)) {
                t_firm.setTextColor(getResources().getColor(R.color.black));
                t_firm.setText(name);
                addImg.setVisibility(View.GONE);
                NameBean.Tname = t_firm.getText().toString();
            }
        }
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        textBianji.setText("详情");
        textBianji.setTextColor(getResources().getColor(R.color.blue));
        instance = this;
        // Advisers scroll in a horizontal row; duration options use a two-column vertical grid.
        LinearLayoutManager mShopLayoutManager = new LinearLayoutManager(this);
        mShopLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        Horizontal.setLayoutManager(mShopLayoutManager);
        FullyGridLayoutManager mLayoutManager=new FullyGridLayoutManager(this,2);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        Gridview.setLayoutManager(mLayoutManager);
        // INVISIBLE rather than GONE keeps the space of the price and its label, so the layout
        // does not shift.
        if(AppContext.isVipService){
            Money.setVisibility(View.INVISIBLE);
            text1.setVisibility(View.INVISIBLE);
        }

    }

    private void getData(String id, final boolean isRefresh) {
        // The response is parsed with Gson into ServiceInfoBeans. Any exception thrown while
        // parsing or updating views is caught below, for example an empty duration list at get(0)
        // or a null apply flag.
        CyneZoApi.ServiceInfo(id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                try {
                    Type type = new TypeToken<ServiceInfoBeans>() {
                    }.getType();
                    bean = AppContext.createGson().fromJson(response, type);
                    // A null parse result leaves every field and view unchanged.
                    if (null != bean) {
                        servicesInfo = bean.getService_info().getService_adviser();
                        lengthInfo = bean.getLength_info();
                        serviceInfo = bean.getService_info();

                        firms.setVisibility(View.VISIBLE);
                        t_name.setText(bean.getService_info().getService_name());
                        mAdapter = new NewServicePakAdapter(NewServicePacje.this, servicesInfo, NewServicePacje.this,false);
                        Horizontal.setAdapter(mAdapter);

                        mAdapters = new ServicePackAdapter(NewServicePacje.this, lengthInfo, NewServicePacje.this,false);
                        Gridview.setAdapter(mAdapters);
                        ZhuGeUtil.getmInstance().addEvent("进入服务包详情", "服务包标题", serviceInfo.getService_name());


                       is_apply = serviceInfo.getIs_apply();
                        // An applied package gets a grey button with status text; onClick returns
                        // early for btn_over in this state.
                        if (is_apply.equals("1")) {
                            btn_over.setBackgroundColor(getResources().getColor(R.color.huis));
                            btn_over.setTextColor(getResources().getColor(R.color.white));
                            btn_over.setText("审核中");

                        }

                        // price = total * months * discount of the first length option
                        money = (serviceInfo.getTotal() * Double.parseDouble(lengthInfo.get(0).getLength_month()))*Double.parseDouble(lengthInfo.get(0).getDiscount());
                        // A zero price shows blank. Math.floor drops the fraction but the text
                        // keeps the double format: total 101, months "3", discount "0.5" gives
                        // 151.5, shown as "￥151.0". money itself keeps 151.5.
                        if (money == 0) {
                            Money.setText("");
                        } else {
                            Money.setText("￥" + Math.floor(money));
                        }
                        // time holds the month string of the selected option; it is sent at
                        // submit.
                        time = lengthInfo.get(0).getLength_month();
                        // Sharing uses contract_desc as its description, so the share entry is
                        // shown only when that text exists.
                        if (TextUtils.isEmpty(serviceInfo.getContract_desc())) {
                            tv_share.setVisibility(View.GONE);
                        }else {
                            tv_share.setVisibility(View.VISIBLE);
                        }
                        bean.getCompanymember();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    is_apply = null;
                    // Calling onFailure directly shows the same connection toast for a bad
                    // response as for a network error.
                    onFailure(i, headers, response, e);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String response, Throwable throwable) {
                ToastUtils.showToast(NewServicePacje.this, "服务器连接失败");
            }
        });
    }
    double money;
    private String time;

    @OnClick({R.id.Down_back, R.id.btn_over, R.id.tv_share, R.id.details, R.id.service_firm, R.id.service_name, R.id.service_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.btn_over:
                // Submit is blocked while data is not loaded or parsing failed (empty is_apply),
                // when the package is already applied for, and when the company is blank or still
                // the placeholder text shown in the toast.
                if(TextUtils.isEmpty(is_apply))  return;
                if(is_apply.equals("1"))return;
                if(t_firm.getText().toString().equals("请输入企业名称") || t_firm.getText().toString().equals("")){
                    ToastUtils.showToast(this,"请输入企业名称");
                    return;
                }
                // The custom layout is set on the dialog's window after show(), replacing the
                // default dialog content; btnq confirms and btnx cancels.
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.alert_dialog);

                TextView query = (TextView) window.findViewById(R.id.btnq);

                TextView cancel = (TextView) window.findViewById(R.id.btnx);

                query.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects the user id of every adviser. money is sent unfloored, so the
                        // 151.5 example goes as "151.5". The reply goes to handler.
                        ArrayList<String> ids =new ArrayList<String>();
                        for (int i = 0; i < servicesInfo.size(); i++) {
                            ids.add(servicesInfo.get(i).getUserid());
                        }
                        alertDialog.dismiss();
                        CyneZoApi.addService("",getIntent().getStringExtra("id"),t_name.getText().toString(),time,money+"",t_firm.getText().toString(),ids, handler);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                break;
            case R.id.tv_share: {
                // This local bean shadows the field. A tap before the data loads would dereference
                // a null field.
                ServiceInfoBeans.ServiceInfoBean bean = this.bean.getService_info();
                String url = "http://www.portal.example/share_services/"+ bean.getService_id() +".html?";
                String content = bean.getContract_desc();
                Intent intent = new Intent();
                intent.setClass(this, NeedWebShareActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("desc", content);
                intent.putExtra("title", "服务包详情");
                intent.putExtra("sharetitle", bean.getService_name());
                startActivity(intent);
                break;
            }
            case R.id.details:
                // serviceInfo is passed as a Serializable extra; it is null until getData has
                // parsed a response.
                Intent i = new Intent(NewServicePacje.this, ServiceWindow.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serviceInfo", serviceInfo);
                i.putExtras(bundle);
                startActivity(i);
                break;
            case R.id.service_firm:
                // With company members, the user picks from a list; otherwise ServiceAlter opens
                // for free entry with "isfirm" set. Both return through ALTERENTERS.
                if (bean == null) return;
                if (bean.getCompanymember().size() > 0) {
                    Intent intents = new Intent(NewServicePacje.this, SelectComActivity.class);
                    intents.putExtra("bean", bean);
                    intents.putExtra("com_name", t_firm.getText().toString());
                    startActivityForResult(intents, ALTERENTERS);
                } else {
                    Intent firm = new Intent(NewServicePacje.this, ServiceAlter.class);
                    firm.putExtra("isfirm", "yes");
                    firm.putExtra("name", t_firm.getText().toString());
                    startActivityForResult(firm, ALTERENTERS);
                }
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
        if (servicesInfo.get(position).getGroupid().equals("2")) {
            if (!AppContext.getInstance().getProperty("user.uid").equals(servicesInfo.get(position).getUserid()))
                UIHelper.showCommont(NewServicePacje.this, Integer.parseInt(servicesInfo.get(position).getUserid()));
        } else
            UIHelper.showExpertDetail(NewServicePacje.this, Integer.parseInt(servicesInfo.get(position).getUserid()));
    }

    @Override
    public void onItemClicks(int position) {
        mAdapters.setSeclection(position);
        time = lengthInfo.get(position).getLength_month();
        money = (serviceInfo.getTotal() * Double.parseDouble(lengthInfo.get(position).getLength_month()))*Double.parseDouble(lengthInfo.get(position).getDiscount());
        if ( money==0){
            Money.setText("");
        }else {
            Money.setText("￥"+ Math.floor(money));
        }
    mAdapters.notifyDataSetChanged();

    }
    /**
     * Shared reply handler for the submit request. Failure posts its toast through runOnUiThread
     * and appends the response body. Success closes the activity, then shows the toast using the
     * activity as context.
     */
    TextHttpResponseHandler handler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, final String content,
                              Throwable throwable) {
            NewServicePacje. this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "服务器连接失败"+content, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public void onSuccess(int i, Header[] headers, String response) {
           finish();
            ToastUtils.showToast(NewServicePacje.this, "编辑成功,请等待审核!");
                }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALTERENTER) {
            if (data != null) {
                firms.setVisibility(View.VISIBLE);
                t_name.setText(data.getStringExtra("name"));
            }

        } else if (requestCode == ALTERENTERS) {
            if(data==null)return;
            if(data.getStringExtra("name").equals(""))return;
            if (!data.getStringExtra("name").equals("请输入企业名称")) {
                t_firm.setText(data.getStringExtra("name"));
                t_firm.setTextColor(getResources().getColor(R.color.black));
                firm.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_package_share;
    }
}
