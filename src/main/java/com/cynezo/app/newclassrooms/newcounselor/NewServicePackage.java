/*
 * Builds and submits a service package from a company name, a package name, a set of advisers and
 * a length option. Values that must outlive the screen sit in static NameBean fields (company,
 * name, company id, months, price) that other screens and later visits also read. Length options
 * reach the screen through SharedPreferences: getData writes them with saveObject and every other
 * path reads them back with getObject. Child screens started for a result edit the names and the
 * adviser list, and onActivityResult applies their answers. The finish button opens a confirm
 * dialog whose confirm button calls addService, and the shared handler closes the screen on
 * success.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.cache.CacheManager;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.newclassrooms.newcounselor.adapter.NewServicePakAdapter;
import com.cynezo.app.newclassrooms.newcounselor.adapter.ServicePackAdapter;
import com.cynezo.app.newclassrooms.newcounselor.bean.NameBean;
import com.cynezo.app.newclassrooms.newcounselor.bean.ServiceInfoBeans;
import com.cynezo.app.newclassrooms.newcounselor.popupwindow.NewServiceWindow;
import com.cynezo.app.newclassrooms.newcounselor.util.FullyGridLayoutManager;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for assembling a service package: company name, package name, chosen advisers (hbean) and
 * a length option, submitted through CyneZoApi.addService. The "isTrue" extra picks the mode.
 * "1" loads an existing package by "id" from the server. Any other value takes the advisers from
 * the "honored" extra and the length options saved by saveObject.
 */
public class NewServicePackage extends BaseActivity implements View.OnClickListener, NewServicePakAdapter.OnItemClickListener, ServicePackAdapter.OnItemClickListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: ALTERENTER
     * for the service-name editor, ALTERENTERS for the company editor or picker, ADD for the
     * adviser list window.
     */
    private final static int ALTERENTER = 3;   //传入服务名称
    private final static int ALTERENTERS = 4;  //传入企业服务名称
    private final static int ADD = 5;
    /**
     * Advisers as HonoreBean; their prices feed the total and their user ids are sent on submit.
     * Starting as an empty list lets size checks run before any extra or result has replaced it.
     */
    private List<HonoreBean> hbean = new ArrayList<>();
    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.add_img)
    ImageView addImg;
    @Bind(R.id.money)
    TextView Money;
    @Bind(R.id.text_bianji)
    TextView textBianji;
    @Bind(R.id.text1)
    TextView text1;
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
    @Bind(R.id.firms)
    TextView firms;
    @Bind(R.id.firm)
    TextView firm;
    @Bind(R.id.t_name)
    TextView t_name;
    @Bind(R.id.btn_over)
    Button btnOver;
    /**
     * mAdapter fills the horizontal adviser strip; mAdapters fills the two-column grid of length
     * options.
     */
    private NewServicePakAdapter mAdapter;
    private ServicePackAdapter mAdapters;
    /**
     * Set in initView and cleared in onDestroy while it still points at the destroyed instance.
     */
    public static NewServicePackage instance = null;
    /**
     * Adviser list in the type the adapter takes, either from the server or converted from hbean.
     */
    private List<ServiceInfoBeans.ServiceInfoBean.ServiceAdviserBean> servicesInfo;
    private List<ServiceInfoBeans.LengthInfoBean> lengthInfo;
    /**
     * Server package info; its total is the price base in mode "1".
     */
    ServiceInfoBeans.ServiceInfoBean serviceInfo;
    /**
     * Latest parsed server response, reloaded by getBean on every resume. The company click does
     * nothing until it is set.
     */
    private ServiceInfoBeans bean;
    /**
     * Holds the "isTrue" extra; onActivityResult later switches it to "1" when no advisers remain
     * and to "2" when some do, which changes what adviser and length clicks do.
     */
    private String isTrue;
    private boolean vipService;
    /**
     * Index of the chosen length option, kept so the price can be recomputed for the same option
     * after the adviser list changes.
     */
    private int lengthPosition = 0;
    /**
     * Kept in a field so the submit handler can dismiss the dialog once the request succeeds.
     */
    private AlertDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_package;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return from a child screen, so bean tracks the
        // server package each time the screen comes back.
        getBean();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initData() {
        // The add icon stays hidden in both modes.
        addImg.setVisibility(View.GONE);
        vipService = getIntent().getBooleanExtra("vipService", false);
        isTrue = getIntent().getStringExtra("isTrue");
        if (isTrue.equals("1")) {

            // The request is asynchronous; the lists and price are filled in its callback, not
            // before initData returns.
            getData(getIntent().getStringExtra("id"), true);
            // Company id kept in NameBean; it becomes the first argument of addService on submit.
            NameBean.cmyid = getIntent().getStringExtra("cmyid");
            t_firm.setTextColor(getResources().getColor(R.color.black));
            String cmyname = getIntent().getStringExtra("cmyname");
            if (!TextUtils.isEmpty(cmyname)) {
                t_firm.setText(cmyname);
                NameBean.Tname = cmyname;
                addImg.setVisibility(View.GONE);
            }

        } else {
            // Restores the company and service names left in NameBean by earlier edits, turning
            // their text black and showing their labels.
            if (NameBean.Tname != null) {
                t_firm.setText(NameBean.Tname);
                firm.setVisibility(View.VISIBLE);
                t_firm.setTextColor(getResources().getColor(R.color.black));
            }

            if (NameBean.Sname != null) {
                firms.setVisibility(View.VISIBLE);
                t_name.setText(NameBean.Sname);
                t_name.setTextColor(getResources().getColor(R.color.black));
            }

            // The advisers arrive as HonoreBean and are sent through JSON to turn them into
            // ServiceAdviserBean, with Gson matching fields by name.
            hbean = (ArrayList<HonoreBean>) getIntent().getSerializableExtra("honored");
            String ragistJson = new Gson().toJson(hbean);
            Type type = new TypeToken<List<ServiceInfoBeans.ServiceInfoBean.ServiceAdviserBean>>() {
            }.getType();
            servicesInfo = (List<ServiceInfoBeans.ServiceInfoBean.ServiceAdviserBean>) AppContext.createGson().fromJson(ragistJson, type);
            // The adviser strip gets an adapter only when there are advisers; the blue text marks
            // the edit link as active.
            if (servicesInfo.size() > 0) {
                mAdapter = new NewServicePakAdapter(this, servicesInfo, this, vipService);
                Horizontal.setAdapter(mAdapter);
                textBianji.setTextColor(getResources().getColor(R.color.blue));
            }
            // Length options come from SharedPreferences as saved by an earlier getData; getObject
            // returns null when nothing has been saved, so this path needs that earlier load.
            mAdapters = new ServicePackAdapter(this, getObject(), this, vipService);
            Gridview.setAdapter(mAdapters);


            // The first length option is the default until the user picks one in onItemClicks.
            NameBean.time = getObject().get(0).getLength_month();

            // Price is the sum of adviser prices times the months times the discount. For prices
            // 100 and 200, 3 months and discount 0.9: 300 × 3 × 0.9 = 810.
            Double num = 0.0;

            List<Double> number = new ArrayList<>();
            for (int i = 0; i < hbean.size(); i++) {
                double price = Double.parseDouble(hbean.get(i).getPrice());
                number.add(price);
            }
            for (double one : number) {
                num += one;
            }

            NameBean.money = num * Double.parseDouble(getObject().get(0).getLength_month()) * Double.parseDouble(getObject().get(0).getDiscount());
            // Math.floor drops the fraction but returns a double, so 810 shows as "￥810.0".
            Money.setText("￥" + Math.floor(NameBean.money));

        }


        // Hides the price label and amount when the app-wide VIP flag is set, separate from the
        // vipService extra read above.
        if (AppContext.isVipService) {
            text1.setVisibility(View.INVISIBLE);
            Money.setVisibility(View.INVISIBLE);
        }

    }


    //获取服务包信息
    private void getBean() {
        // Same request as getData but it only stores bean. Its failure handler is empty, and a
        // parse error also ends there, so bean keeps its previous value.
        CyneZoApi.ServiceInfo(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type types = new TypeToken<ServiceInfoBeans>() {
                    }.getType();
                    bean = AppContext.createGson().fromJson(s, types);

                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    @Override
    public void initView() {
        // Published here so other code can reach the live screen through the static field.
        instance = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        Horizontal.setLayoutManager(linearLayoutManager);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 2);
        fullyGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        Gridview.setLayoutManager(fullyGridLayoutManager);

    }


    /**
     * Fetches the package by id, saves its length options for getObject, fills both lists and
     * shows a price from the server total. Its boolean parameter is not read in the body.
     */
    private void getData(String id, final boolean isTrue) {
        CyneZoApi.ServiceInfo(id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<ServiceInfoBeans>() {
                    }.getType();
                    bean = (ServiceInfoBeans) AppContext.createGson().fromJson(s, type);
                    if (bean != null) {
                        serviceInfo = bean.getService_info();
                        // Advisers are taken only when the "id" extra is non-empty; with an empty
                        // id the strip below gets a null list.
                        if (!getIntent().getStringExtra("id").equals("")) {
                            servicesInfo = bean.getService_info().getService_adviser();
                        }
                        lengthInfo = bean.getLength_info();
                        // Saved before anything that can throw, so later length clicks and other
                        // visits can read the options even if building the views fails.
                        saveObject(lengthInfo);
                        if (StringUtils.isEmpty(getIntent().getStringExtra("id"))) {
                            mAdapter = new NewServicePakAdapter(NewServicePackage.this, null, NewServicePackage.this, vipService);
                            Horizontal.setAdapter(mAdapter);
                        } else {
                            mAdapter = new NewServicePakAdapter(NewServicePackage.this, servicesInfo, NewServicePackage.this, vipService);
                            Horizontal.setAdapter(mAdapter);
                        }
                        mAdapters = new ServicePackAdapter(NewServicePackage.this, lengthInfo, NewServicePackage.this, vipService);
                        Gridview.setAdapter(mAdapters);
                        // Mode "1" prices from serviceInfo.getTotal instead of adding up adviser
                        // prices, always with the first length option.
                        double money = serviceInfo.getTotal() * Double.parseDouble(lengthInfo.get(0).getLength_month()) * Double.parseDouble(lengthInfo.get(0).getDiscount());
                        Money.setText("￥" + Math.floor(money));
                        // Keeps the whole response in CacheManager under the key "packbean".
                        CacheManager.saveObject(NewServicePackage.this, bean, "packbean");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception here, including from get(0) on an empty length list, ends in
                    // onFailure, which shows a message. Views set before the failure stay as they are.
                    onFailure(i, headers, s, e);

                }


            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(NewServicePackage.this, "加载失败");
            }
        });
    }

    /**
     * One handler serves the six views listed here, matching the listeners attached in the view
     * binder.
     */
    @OnClick({R.id.Down_back, R.id.service_firm, R.id.service_name, R.id.service_add, R.id.btn_over, R.id.details})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Down_back:
                finish();
                break;
            case R.id.service_name:
                // The current text goes to the editor so it can prefill it; the answer comes back
                // under ALTERENTER.
                Intent intent = new Intent(NewServicePackage.this, ServiceAlter.class);
                intent.putExtra("isfirm", "no");
                intent.putExtra("name", t_name.getText().toString());
                startActivityForResult(intent, ALTERENTER);
                break;
            case R.id.service_firm:
                // Ignored until bean has loaded. With company members the user picks from a list,
                // otherwise types a name; both answers come back under ALTERENTERS.
                if (bean != null) {
                    if (bean.getCompanymember().size() > 0) {
                        Intent in = new Intent(NewServicePackage.this, SelectComActivity.class);
                        in.putExtra("bean", bean);
                        in.putExtra("com_name", t_firm.getText().toString());
                        startActivityForResult(in, ALTERENTERS);
                    } else {
                        Intent intents = new Intent(NewServicePackage.this, ServiceAlter.class);
                        intents.putExtra("isfirm", "yes");
                        intents.putExtra("name", t_firm.getText().toString());
                        startActivityForResult(intents, ALTERENTERS);

                    }
                }


                break;
            case R.id.service_add:
                Intent expertIntent = new Intent(this, ExpertCioTeacher.class);
                expertIntent.putExtra("honored", (Serializable) hbean);
                expertIntent.putExtra("Userid", "0");
                startActivity(expertIntent);
                break;
            case R.id.details:
                // Opens the adviser window only when advisers exist; it returns the edited list
                // under ADD.
                if (hbean.size() > 0) {
                    Intent detailsIntent = new Intent(NewServicePackage.this, NewServiceWindow.class);
                    detailsIntent.putExtra("servicesInfo", (Serializable) hbean);
                    startActivityForResult(detailsIntent, ADD);
                }
                break;

            case R.id.btn_over:
                // Catches empty fields here; the placeholder texts are rejected later, inside the
                // confirm dialog.
                if (TextUtils.isEmpty(t_firm.getText().toString())) {
                    ShowToast("请输入公司名");
                    return;
                }
                if (TextUtils.isEmpty(t_name.getText().toString())) {
                    ShowToast("请输入服务包名称");
                    return;
                }
                // The custom layout is set on the window after show so that it replaces the
                // dialog's default content.
                final AlertDialog alertDialog = new AlertDialog.Builder(NewServicePackage.this).create();
                confirmDialog = alertDialog;
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.alert_dialog);
                TextView erro = (TextView) window.findViewById(R.id.btnq);
                TextView fine = (TextView) window.findViewById(R.id.btnx);
                erro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ss;
                        // Collects each adviser's user id in list order; this list is what
                        // addService receives.
                        List<String> number = new ArrayList<>();
                        for (int i = 0; i < hbean.size(); i++) {
                            ss = hbean.get(i).getUserid();
                            number.add(ss);

                        }
                        // Besides empty and placeholder names, submission needs at least one
                        // adviser and both NameBean.time and NameBean.money. Those two are static,
                        // so values from an earlier visit also satisfy this check.
                        if (t_firm.getText().toString().equals("请输入企业名称") ||
                                t_firm.getText().toString().equals("") ||
                                t_name.getText().toString().equals("请输入您所需的服务名称") ||
                                t_name.getText().toString().equals("") ||
                                number.size() == 0 ||
                                NameBean.time == null ||
                                NameBean.money == null) {
                            ToastUtils.showToast(NewServicePackage.this, "请输入完整资料");
                        } else {
                            // VIP submissions send empty length and price; others send the months
                            // and the Double price as text, e.g. "810.0".
                            if (vipService) {
                                CyneZoApi.addService(NameBean.cmyid, "", t_name.getText().toString(), "", "", t_firm.getText().toString(), number, handler);
                            } else {
                                CyneZoApi.addService(NameBean.cmyid, "", t_name.getText().toString(), NameBean.time, NameBean.money + "", t_firm.getText().toString(), number, handler);
                            }

                        }
                    }
                });
                fine.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                break;
        }
    }


    /**
     * On success the confirmation dialog is dismissed and the whole screen closes.
     */
    TextHttpResponseHandler handler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            // The error text is handed to ErrorBeanUtil; the dialog stays open so the user can try
            // again.
            ErrorBeanUtil.getErrorMessage(s);
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            ToastUtils.showToast(NewServicePackage.this, "您的申请已提交，请等待审核");
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            NewServicePackage.this.finish();
        }
    };

    /**
     * In mode "1" any adviser tap reopens adviser selection with the current list. Otherwise,
     * group "2" opens the comment page unless the adviser is the current user, and any other group
     * opens the expert page; both parse Userid as an int.
     */
    @Override
    public void onItemClick(int position) {
        if (isTrue.equals("1") && hbean != null) {
            Intent intent = new Intent(this, ExpertCioTeacher.class);
            intent.putExtra("honored", (Serializable) hbean);
            intent.putExtra("Userid", "0");
            startActivity(intent);
        } else {
            if (hbean.get(position).getGroupid().equals("2")) {
                if (!AppContext.getInstance().getProperty("user.uid").equals(hbean.get(position).getUserid()))
                    UIHelper.showCommont(this, Integer.parseInt(hbean.get(position).getUserid()));
            } else {
                UIHelper.showExpertDetail(this, Integer.parseInt(hbean.get(position).getUserid()));
            }
        }
    }

    @Override
    public void onItemClicks(int position) {
        // Mode "1" has no local adviser prices to sum, so choosing a length only prompts for
        // advisers.
        if (isTrue.equals("1")) {
            ToastUtils.showToast(this, "请添加顾问!");
        } else {
            // Marks the chosen cell, records the index and months, recomputes the price for that
            // option as in initData, and redraws the grid.
            mAdapters.setSeclection(position);
            lengthPosition = position;
            NameBean.time = getObject().get(position).getLength_month();
            Double num = 0.0;
            List<Double> number = new ArrayList<>();
            for (int i = 0; i < hbean.size(); i++) {
                double price = Double.parseDouble(hbean.get(i).getPrice());
                number.add(price);
            }
            for (double one : number) {
                num += one;
            }
            NameBean.money = num * Double.parseDouble(getObject().get(position).getLength_month()) * Double.parseDouble(getObject().get(position).getDiscount());
            Money.setText("￥" + Math.floor(NameBean.money));
            mAdapters.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALTERENTER) {
            // Empty answers and the placeholder text are ignored, so the field keeps its previous
            // name.
            if (data != null && !data.getStringExtra("name").equals("") && !data.getStringExtra("name").equals("请输入您所需的服务名称")) {
                firms.setVisibility(View.VISIBLE);
                t_name.setText(data.getStringExtra("name"));
                t_name.setTextColor(getResources().getColor(R.color.black));
                NameBean.Sname = t_name.getText().toString();

            }
        } else if (requestCode == ALTERENTERS) {
            if (data != null && !data.getStringExtra("name").equals("") && !data.getStringExtra("name").equals("请输入企业名称")) {
                t_firm.setText(data.getStringExtra("name"));
                t_firm.setTextColor(getResources().getColor(R.color.black));
                NameBean.Tname = t_firm.getText().toString();


            }
        } else if (requestCode == ADD) {
            if (data != null && data.getSerializableExtra("servicesInfo") != null) {
                // This replaces the adviser list. When advisers remain, the price is recomputed
                // for the selected length.
                hbean = (ArrayList<HonoreBean>) data.getSerializableExtra("servicesInfo");
                String ragistJson = new Gson().toJson(hbean);
                Type type = new TypeToken<List<ServiceInfoBeans.ServiceInfoBean.ServiceAdviserBean>>() {
                }.getType();
                servicesInfo = (List<ServiceInfoBeans.ServiceInfoBean.ServiceAdviserBean>) AppContext.createGson().fromJson(ragistJson, type);
                // With no advisers left, the edit text turns grey, the strip is emptied and mode
                // "1" makes length taps prompt for advisers.
                if (servicesInfo.size() == 0) {
                    textBianji.setTextColor(getResources().getColor(R.color.colorcecece));
                    mAdapter = new NewServicePakAdapter(NewServicePackage.this, null, NewServicePackage.this, vipService);
                    Horizontal.setAdapter(mAdapter);
                    isTrue = "1";
                } else {
                    mAdapter = new NewServicePakAdapter(NewServicePackage.this, servicesInfo, NewServicePackage.this, vipService);
                    Horizontal.setAdapter(mAdapter);
                    isTrue = "2";
                    // Recomputes the price for the kept length option with the new adviser prices.
                    onItemClicks(lengthPosition);
                }

            }
        }
    }

    /**
     * Stores the options as JSON in private prefs. commit writes synchronously, so a getObject
     * right after sees the new list.
     */
    private void saveObject(List<ServiceInfoBeans.LengthInfoBean> list) {

        SharedPreferences sp = getSharedPreferences("AlterSamplesList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        //转换成json
        String alterSampleJson = gson.toJson(list);
        //存入json并保存
        editor.putString("alterSampleJson", alterSampleJson);
        editor.commit();

    }

    /**
     * Parses the saved JSON anew on every call and returns null when nothing was saved. The empty
     * list built first is replaced by the parse result.
     */
    private List<ServiceInfoBeans.LengthInfoBean> getObject() {
        SharedPreferences sharedPreferences = getSharedPreferences("AlterSamplesList",
                Context.MODE_PRIVATE);
        String AlterSampleJson = sharedPreferences.getString("alterSampleJson",
                null);
        if (AlterSampleJson != null) {

            Gson gson = new Gson();

            Type type = new TypeToken<List<ServiceInfoBeans.LengthInfoBean>>() {
            }.getType();

            List<ServiceInfoBeans.LengthInfoBean> list = new ArrayList<ServiceInfoBeans.LengthInfoBean>();

            list = gson.fromJson(AlterSampleJson, type);

            return list;

        }
        return null;


    }
}
