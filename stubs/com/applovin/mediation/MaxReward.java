package com.applovin.mediation;

/** Stand-in for AppLovin MAX's reward handed to onUserRewarded. */
public interface MaxReward {
}
