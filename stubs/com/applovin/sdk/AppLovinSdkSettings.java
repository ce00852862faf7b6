package com.applovin.sdk;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for AppLovin MAX's SDK settings (the served 13.1.0 does not fit the code). Holds the
 * terms-and-privacy flow settings that the app sets before starting the SDK.
 */
public final class AppLovinSdkSettings {
    private final TermsAndPrivacyPolicyFlowSettings termsFlowSettings = new TermsAndPrivacyPolicyFlowSettings();

    public AppLovinSdkSettings(Context context) {
    }

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsFlowSettings;
    }

    /** Whether the consent flow runs and which privacy policy it links to. */
    public static final class TermsAndPrivacyPolicyFlowSettings {
        private boolean enabled;
        private Uri privacyPolicyUri;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setPrivacyPolicyUri(Uri uri) {
            this.privacyPolicyUri = uri;
        }
    }
}
