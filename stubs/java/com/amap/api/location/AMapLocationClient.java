/*
 * Stand-in for the amap location SDK: a location client fed by a setting instead of GPS or the
 * network. The fix is read from the SharedPreferences file "amap_location" (keys latitude,
 * longitude, country, city, district; latitude and longitude as strings), else from the system
 * properties amap.latitude, amap.longitude, amap.city, ... . With no latitude and longitude set the
 * listener gets error 13 (no fix). Fixes go to the listener on the main thread: once, or again
 * every interval, until stopLocation or onDestroy.
 */
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readLocation();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readLocation() {
        SharedPreferences preferences = context.getSharedPreferences("amap_location", Context.MODE_PRIVATE);
        AMapLocation location = new AMapLocation("lbs");
        String latitude = setting(preferences, "latitude");
        String longitude = setting(preferences, "longitude");
        if (latitude == null || longitude == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location set");
            return location;
        }
        try {
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("bad location setting: " + latitude + "," + longitude);
            return location;
        }
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setCountry(valueOrEmpty(setting(preferences, "country")));
            location.setCity(valueOrEmpty(setting(preferences, "city")));
            location.setDistrict(valueOrEmpty(setting(preferences, "district")));
        }
        return location;
    }

    private static String setting(SharedPreferences preferences, String key) {
        String value = preferences.getString(key, null);
        return value != null ? value : System.getProperty("amap." + key);
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }
}
