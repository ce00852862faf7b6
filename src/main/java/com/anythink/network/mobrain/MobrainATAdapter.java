/*
 * Native ad adapter that checks the request, reads its ids and config, and starts SDK init with a
 * SdkInitCallback that loads ads once init succeeds. The request runs loadCustomNetworkAd, then
 * parseConfig, then initSDK, and SdkInitCallback reads slotId and config, so parseConfig must
 * succeed first. Loaded ads come back either through renderExpressAds, which renders them
 * asynchronously, or through buildNativeAds, which wraps them at once. Both paths end in
 * notifyAdsLoaded.
 */
package com.anythink.network.mobrain;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATInitMediation;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobrainATAdapter extends CustomNativeAdapter {

    /**
     * Set by parseConfig from the slot_id server extra. SdkInitCallback uses it as the ad slot
     * code id.
     */
    String slotId;
    MobrainATConfig config;


    boolean adLoading = false;



    @Override
    public String getNetworkName() {
        return MobrainATInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return MobrainATInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtras, final Map<String, Object> localExtra) {
        // SdkInitCallback casts this context to Activity to create the loader, so any other
        // context is rejected before init.
        if (!(context instanceof Activity)) {
            notifyATLoadFail("", "Gromore: context must be activity");
            return;
        }
        if (!parseConfig(context, serverExtras, localExtra)) {
            notifyATLoadFail("", "app_id or slot_id is empty!");
            return;
        }
        MobrainATInitManager.getInstance().initSDK(context, serverExtras, new SdkInitCallback(this, context));
    }

    private boolean parseConfig(final Context context, Map<String, Object> serverExtras, final Map<String, Object> localExtra) {
        String app_id = ATInitMediation.getStringFromMap(serverExtras, "app_id");
        slotId = ATInitMediation.getStringFromMap(serverExtras, "slot_id");

        if (TextUtils.isEmpty(app_id) || TextUtils.isEmpty(slotId)) {
            return false;
        }

        config = new MobrainATConfig(context,serverExtras);
        config.d(localExtra);
        // The framework's requested count becomes mAdCount, which SdkInitCallback passes to the ad
        // slot.
        config.mAdCount = mRequestNum;
        return true;
    }

    void renderExpressAds(List<? extends TTFeedAd> ads) {
        MobrainATNativeExpressHandler handler = new MobrainATNativeExpressHandler(ads);

        // Each rendered wrapper supplies the width and height given to its express native ad. On a
        // render failure, the numeric code is reported as the error code string.
        handler.startRender(new MobrainATNativeExpressHandler.RenderCallback() {
            @Override
            public void onRenderFail(String msg, int requestCode) {
                notifyATLoadFail(String.valueOf(requestCode), msg);
            }

            @Override
            public void onRenderSuccess(List<MobrainATNativeExpressHandler.TTNativeExpressAdWrapper> renderedAds) {
                List<TTFeedAd> renderedAdsList = new ArrayList<>();
                List<CustomNativeAd> adList = new ArrayList<>();
                for (MobrainATNativeExpressHandler.TTNativeExpressAdWrapper adWrapper : renderedAds) {
                    adList.add(new MobrainATExpressNativeAd(adWrapper.ttFeedAd, adWrapper.expressWidth, adWrapper.expressHeight));
                    renderedAdsList.add(adWrapper.ttFeedAd);
                }

                CustomNativeAd[] customNativeAds = new CustomNativeAd[adList.size()];
                adList.toArray(customNativeAds);
                notifyAdsLoaded(renderedAdsList, customNativeAds);
            }
        });
    }

    void buildNativeAds(final Context context, List<? extends TTFeedAd> ads) {
        List<CustomNativeAd> adList = new ArrayList<>();
        for (TTFeedAd ttFeedAd : ads) {
            // All ads share the same config values, which parseConfig has already set before any
            // load could start.
            MobrainATNativeAd nativeAd = new MobrainATNativeAd(context, ttFeedAd, config.canInterrupt, config.videoPlayBitmap, config.videoPlaySize);
            adList.add(nativeAd);
        }
        CustomNativeAd[] customNativeAds = new CustomNativeAd[adList.size()];
        adList.toArray(customNativeAds);
        notifyAdsLoaded(ads, customNativeAds);
    }

    private void notifyAdsLoaded(List<? extends TTFeedAd> unifiedAds, CustomNativeAd... customNativeAds) {
        String err;
        // If either list is empty, the load fails; for example, zero rendered wrappers give "Ad
        // list is empty.". With no load listener set, a success is not reported anywhere.
        if (unifiedAds.size() == 0 || customNativeAds.length == 0) {
            err = "Ad list is empty.";
            notifyATLoadFail("", err);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded(customNativeAds);
            }
        }
    }

    @Override
    public void destory() {
    }
}
