/*
 * Stand-in for the amap location SDK: hears each location fix (or failure).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
