/*
 * Init callback for the native adapter. On failure it reports a load failure. On success it builds
 * an ad slot from the adapter's slotId and config and starts either a draw-feed or a regular feed
 * load, whose listener calls back into the same adapter.
 */
package com.anythink.network.mobrain;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.MediationInitCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

class SdkInitCallback implements MediationInitCallback {
    final Context context;
    final MobrainATAdapter adapter;

    public SdkInitCallback(MobrainATAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onFail(String msg) {
        adapter.notifyATLoadFail("", msg);
    }

    @Override
    public void onSuccess() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adapter.slotId)
                .setImageAcceptedSize(adapter.config.mWidth, adapter.config.mHeight)
                .setAdCount(adapter.config.mAdCount)
                .build();
        // The cast holds because the adapter rejects non-Activity contexts before init begins.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative((Activity) context);
        // Only unit type "2" selects draw-feed; any other value, including null, falls through to
        // a regular feed load.
        if (TextUtils.equals(adapter.config.mUnitType,"2")){
            ttAdNative.loadDrawFeedAd(adSlot, new DrawFeedLoadListener(this));
        }else{
            ttAdNative.loadFeedAd(adSlot, new FeedLoadListener(this));
        }
    }
}
