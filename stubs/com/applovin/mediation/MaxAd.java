package com.applovin.mediation;

/** Stand-in for AppLovin MAX's loaded-ad description (no ad is ever loaded by the stand-in). */
public interface MaxAd {
    double getRevenue();

    String getNetworkName();
}
