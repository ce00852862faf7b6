package com.safedk.android.analytics.brandsafety.creatives;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for SafeDK's per-network configuration (see CreativeInfoManager): a set of flags by name; b(flag) tells
 * whether one is on.
 */
public class AdNetworkConfiguration {
    /** The flag under which a WebView's loadUrl counts as a loaded creative resource. */
    public static final String USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION = "USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION";

    private final Set<String> flags;

    public AdNetworkConfiguration(Set<String> flags) {
        this.flags = Collections.unmodifiableSet(new HashSet<>(flags));
    }

    public boolean b(String flag) {
        return flags.contains(flag);
    }
}
