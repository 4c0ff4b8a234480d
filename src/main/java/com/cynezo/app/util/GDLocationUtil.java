/*
 * Keeps the device's last known position from the AMap location SDK in a lazily created singleton.
 * Creating the instance starts a one-shot fix. When a result arrives with error code 0, the
 * listener copies latitude, longitude, city and district into fields, and the getters just read
 * those fields. Callers therefore see 0, 0 and "" until a fix arrives, and the last good values
 * after a failed one. StartLocation can be called again to refresh.
 */
package com.cynezo.app.util;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cynezo.app.AppContext;

/**
 * 高德定位：单次定位，记下最近一次成功定位的经纬度、城市和区县。
 * 第一次 getInstance 时开始定位；没有定位结果前经纬度为 0、城市为 ""。
 */
public class GDLocationUtil {

    private static volatile GDLocationUtil mInstance;

    /**
     * Created on the first StartLocation call and reused, so later calls only restart the one-shot
     * request.
     */
    private AMapLocationClient mLocationClient;
    private double latitude;
    private double longitude;
    private String loactionCity = "";
    private String areaData = "";

    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null) {
                return;
            }
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                String city = location.getCity();
                // 与选城市页一致：北京市 记为 北京
                loactionCity = city == null ? "" : city.replace("市", "");
                areaData = location.getDistrict() == null ? "" : location.getDistrict();
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode()
                        + ", errInfo:" + location.getErrorInfo());
            }
        }
    };

    private GDLocationUtil() {
        StartLocation();
    }

    public static GDLocationUtil getInstance() {
        if (mInstance == null) {
            synchronized (GDLocationUtil.class) {
                if (mInstance == null) {
                    mInstance = new GDLocationUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 开始一次定位，结果到达后更新经纬度和城市
     */
    public void StartLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(AppContext.getInstance());
            mLocationClient.setLocationListener(mLocationListener);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // In one-shot mode each startLocation delivers a single result; setNeedAddress makes
            // that result carry city and district.
            option.setOnceLocation(true);
            option.setOnceLocationLatest(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
        }
        mLocationClient.startLocation();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLoactionCity() {
        return loactionCity;
    }

    /**
     * 所在区县
     */
    public String getAreaData() {
        return areaData;
    }
}
