package com.applovin.mediation;

/** Stand-in for AppLovin MAX's load/display error. */
public interface MaxError {
    int getCode();

    String getMessage();

    int getMediatedNetworkErrorCode();

    /** The networks tried for the failed load; null when none was tried. */
    MaxAdWaterfallInfo getWaterfall();
}
