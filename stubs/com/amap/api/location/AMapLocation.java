package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location result (com.amap.api:location; see AMapLocationClient): the device's
 * fix as it is, in WGS-84 (no conversion is made). The address parts come from AMap's reverse
 * geocoding, a server call, so they stay empty.
 */
public class AMapLocation extends Location {
    public AMapLocation(Location fix) {
        super(fix);
    }

    public String getCoordType() {
        return "WGS84";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }
}
