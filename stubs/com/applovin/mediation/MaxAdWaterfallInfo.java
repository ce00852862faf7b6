package com.applovin.mediation;

/** Stand-in for AppLovin MAX's record of the networks tried for one load. */
public interface MaxAdWaterfallInfo {
}
