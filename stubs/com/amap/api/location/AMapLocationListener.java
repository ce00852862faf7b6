package com.amap.api.location;

/** Stand-in for AMap's location listener (com.amap.api:location; see AMapLocationClient). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
