/*
 * Takes draw-feed load results from the ad SDK and passes them to the adapter held by the shared
 * SdkInitCallback. Express ads go to rendering and the rest are wrapped as native ads. A null or
 * empty list, or an SDK error, becomes a load failure.
 */
package com.anythink.network.mobrain;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

class DrawFeedLoadListener  implements TTAdNative.DrawFeedAdListener{
    final SdkInitCallback callback;

    public DrawFeedLoadListener(SdkInitCallback caller) {
        this.callback = caller;
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        if (ads != null && ads.size() > 0) {
            // Only the first ad's mediation flag is checked, and the whole list follows that
            // route. For example, three ads whose first is express are all sent to
            // renderExpressAds in one call.
            if (ads.get(0).getMediationManager().isExpress()) {
                callback.adapter.renderExpressAds(ads);
            } else {
                callback.adapter.buildNativeAds(callback.context, ads);
            }
        } else {
            callback.adapter.notifyATLoadFail("", "Gromore: ExtraLoad no ad.");
        }
    }

    @Override
    public void onError(int code, String message) {
        callback.adapter.notifyATLoadFail("" + code, message);
    }
}
