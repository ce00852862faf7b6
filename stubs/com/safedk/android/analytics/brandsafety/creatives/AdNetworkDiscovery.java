package com.safedk.android.analytics.brandsafety.creatives;

/**
 * Stand-in for SafeDK's per-network discovery settings (see CreativeInfoManager): it holds the network's
 * configuration, read through d().
 */
public class AdNetworkDiscovery {
    private final AdNetworkConfiguration configuration;

    public AdNetworkDiscovery(AdNetworkConfiguration configuration) {
        this.configuration = configuration;
    }

    public AdNetworkConfiguration d() {
        return configuration;
    }
}
