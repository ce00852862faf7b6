/*
 * Takes regular feed load results from the ad SDK and forwards them to the adapter referenced by
 * SdkInitCallback. Express ads are rendered, others become native ads, and SDK errors or empty
 * results become load failures.
 */
package com.anythink.network.mobrain;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

class FeedLoadListener implements TTAdNative.FeedAdListener{
    final SdkInitCallback callback;

    public FeedLoadListener(SdkInitCallback caller) {
        this.callback = caller;
    }

    @Override
    public void onError(int code, String message) {
        callback.adapter.notifyATLoadFail("" + code, message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (ads != null && ads.size() > 0) {
            // The first ad alone decides the route for the entire list. A mixed list is therefore
            // handled entirely as express, or entirely as native.
            if (ads.get(0).getMediationManager().isExpress()) {
                callback.adapter.renderExpressAds(ads);
            } else {
                callback.adapter.buildNativeAds(callback.context, ads);
            }
        } else {
            callback.adapter.notifyATLoadFail("", "Gromore: ExtraLoad no ad.");
        }
    }
}
