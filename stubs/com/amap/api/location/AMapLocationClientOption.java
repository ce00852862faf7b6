package com.amap.api.location;

/**
 * Stand-in for AMap's request options (com.amap.api:location; see AMapLocationClient): the mode
 * picks the providers asked; every start answers once.
 */
public class AMapLocationClientOption {
    /** Hight_Accuracy: GPS, then the network provider; Battery_Saving: the network provider. */
    public enum AMapLocationMode { Battery_Saving, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }
}
