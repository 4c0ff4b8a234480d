/*
 * Lets the user pick a city, either the one found by a one-shot device location lookup or one from
 * a server-supplied city list, and returns the choice to the caller as a result. initData shows a
 * wait dialog, starts the location lookup and fetches the city list. The list response is sorted
 * and shown, and the dialog is hidden when that request finishes, whatever the location result.
 * Tapping a city or the location row sets result code REQUEST_CODE with a "loactions" extra and
 * then finishes.
 */
package com.cynezo.app.recruit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.adapter.RecruitLocalAdapter;
import com.cynezo.app.recruit.bean.AllCityInfosBean;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.PermissionUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecruitLocalActivity extends BaseActivity {

    @Bind(R.id.recruit_local_back)
    ImageView recruitLocalBack;
    @Bind(R.id.re_location)
    TextView reLocation;
    @Bind(R.id.recruit_local_lv)
    ListView recruitLocalLv;
    @Bind(R.id.re_location_ll)
    LinearLayout reLocationLl;
    public AMapLocationClient mLocationClient = null;
    /**
     * Called with the single location result. A zero error code means success; any other code
     * shows a failure text and a toast.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    String city = location.getCity();
                    location.getCountry();
                    // The suffix 市 is stripped from the value returned to the caller, while the
                    // label shows the full city name.
                    loactions = city.replace("市", "");
                    reLocation.setText(city);
                    Log.e("onLocationChanged", "城市: " + city);
                } else {
                    reLocation.setText("定位失败");
                    ShowToast("获取定位权限失败!请到设置里打开获取位置权限!");
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Holds the located city without 市. It stays null until a location succeeds, and while it is
     * null the location row returns no city extra.
     */
    String loactions;
    /**
     * Sorted in place before the adapter is built, so the positions reported by clicks index the
     * sorted order.
     */
    private List<AllCityInfosBean> allCityInfosBeen;
    /**
     * Passed to setResult as the result code, not used as a request code.
     */
    private static final int REQUEST_CODE = 2;

    @Override
    public void initData() {
        showWaitDialog();
        StartLocation();
        getCityInfos();
    }

    private void getCityInfos() {
        CyneZoApi.AllCityInfos(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("lalalala", "onFailure: " + responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the dialog shown in initData, on success and on failure alike.
                hideWaitDialog();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                allCityInfosBeen = JSONObject.parseArray(responseString, AllCityInfosBean.class);
                // If the body does not parse to a list, no adapter is set and the list stays
                // empty.
                if (allCityInfosBeen != null) {
                    initAdapter();
                }
            }
        });
    }

    private void initAdapter() {
        allCityInfosBeen.size();
        fillAndSortData(allCityInfosBeen);
        RecruitLocalAdapter adapter = new RecruitLocalAdapter(allCityInfosBeen);
        recruitLocalLv.setAdapter(adapter);

    }

    private void fillAndSortData(List<AllCityInfosBean> list) {
        //对list排序：先比首字母，首字母相同再比拼音，"#"排在最后
        Collections.sort(list, new Comparator<AllCityInfosBean>() {

            // For example, initials "B" and "#" return -1 from the second branch, so B comes
            // first. Two "#" cities share an initial and fall through to the pinyin comparison.
            @Override
            public int compare(AllCityInfosBean o1, AllCityInfosBean o2) {
                //判断首字母是否相同
                if (o1.getInitialLetter().equals(o2.getInitialLetter())) {
                    //若拼音首字母相同，再次则需要通过汉字拼音来排序
                    return o1.getPinyin().compareTo(o2.getPinyin());
                } else {

                    //对"#"的情况进行处理
                    if ("#".equals(o1.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(o2.getInitialLetter())){
                        return -1;
                    } else {

                        return o1.getInitialLetter().compareTo(o2.getInitialLetter());
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        recruitLocalLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RecruitLocalActivity.this, MainActivity.class);
                // position indexes allCityInfosBeen directly, and this lines up with what the user
                // sees because the adapter was built from this same sorted list.
                intent.putExtra("loactions", allCityInfosBeen.get(position).getRegion());
                setResult(REQUEST_CODE, intent);
                finish();
            }
        });
        // Shows the caller's "local" extra until a location result replaces it.
        reLocation.setText(getIntent().getStringExtra("local"));
        PermissionUtil.checkPermissionLocation(this);

    }

    /**
     * 获取地址
     */
    private void StartLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置为单次定位
        mLocationOption.setOnceLocation(true);
//单次定位时获取最新的定位结果
        mLocationOption.setOnceLocationLatest(true);
//设置返回地址信息
        mLocationOption.setNeedAddress(true);
//不强制刷新WIFI
        mLocationOption.setWifiActiveScan(false);
//不允许模拟位置
        mLocationOption.setMockEnable(false);
//设置定位请求超时时间
        mLocationOption.setHttpTimeOut(20000);
//关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }

    @OnClick({R.id.recruit_local_back, R.id.re_location_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recruit_local_back:
                finish();
                break;
            case R.id.re_location_ll:
                Intent intent = new Intent(this, MainActivity.class);
                // Without a successful location, the intent goes back with no "loactions" extra.
                if (!TextUtils.isEmpty(loactions))
                    intent.putExtra("loactions", loactions);
                setResult(REQUEST_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client started in StartLocation, then nulls it so this
        // cleanup runs only once.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recruit_loacl_item;
    }
}
