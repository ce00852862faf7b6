package com.amap.api.location;

import android.content.Context;

/**
 * Stand-in for AMap's coordinate converter (com.amap.api:location; see AMapLocationClient), for the
 * one source the app converts from: GOOGLE coordinates are already in GCJ-02, AMap's system, so the
 * point comes back as given.
 */
public class CoordinateConverter {
    public enum CoordType { GOOGLE }

    private DPoint point;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        this.point = point;
        return this;
    }

    public DPoint convert() {
        return point;
    }
}
