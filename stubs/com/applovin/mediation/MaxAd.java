package com.applovin.mediation;

/** Stand-in for AppLovin MAX's loaded-ad description. */
public interface MaxAd {
    double getRevenue();

    String getNetworkName();
}
