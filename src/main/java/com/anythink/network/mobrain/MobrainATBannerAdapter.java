/*
 * Banner adapter that validates the request, initialises the SDK and then loads express banners,
 * keeping only the first one. That ad becomes expressAd and its view becomes bannerView. Clicks,
 * shows and dislike selections are forwarded to the impression listener. At show time, network
 * info is refreshed and a dislike callback is bound to an Activity found through the banner view's
 * parent chain. destory releases the held express ad.
 */
package com.anythink.network.mobrain;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Map;

public class MobrainATBannerAdapter extends CustomBannerAdapter {
    /**
     * Simple class name, used as the tag for dislike-binding log messages.
     */
    private final String logTag = getClass().getSimpleName();
    String slotId;
    MobrainATConfig config;
    private View bannerView;
    /**
     * First ad from the most recent load; the interaction listener, dislike binding and destory
     * all act on it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Refilled on every show, so it stays null until the banner has been shown at least once.
     */
    private Map<String, Object> extraInfo;

    @Override
    public void destory() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return extraInfo;
    }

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
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtras, final Map<String, Object> localExtras) {
        // The SDK loader is created by casting this context to Activity, so any other context
        // fails here, before init.
        if (!(context instanceof Activity)) {
            notifyATLoadFail("", "Gromore: context must be activity");
            return;
        }
        if (!parseConfig(context, serverExtras, localExtras)) {
            notifyATLoadFail("", "app_id or slot_id is empty!");
            return;
        }
        MobrainATInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                // Accepted image size comes from config, which parseConfig built from the server
                // extras and then updated with the local extras.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(slotId)
                        .setImageAcceptedSize(config.mWidth, config.mHeight)
                        .build();
                TTAdSdk.getAdManager().createAdNative((Activity) context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        notifyATLoadFail("" + code, message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads != null && ads.size() > 0) {
                            // Any ads after the first in the list are ignored.
                            expressAd = ads.get(0);
                            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    if(mImpressionEventListener != null){
                                        mImpressionEventListener.onBannerAdClicked();
                                    }
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    // Binding at show time rather than load time lets
                                    // bindDislikeView walk up from the view to the container it
                                    // has been attached to.
                                    extraInfo =  MobrainATConst.a(expressAd);
                                    bindDislikeView(bannerView);
                                    if(mImpressionEventListener != null){
                                        mImpressionEventListener.onBannerAdShow();
                                    }
                                }

                                @Override
                                public void onRenderFail(View view, String msg, int code) {}

                                @Override
                                public void onRenderSuccess(View view, float width, float height) {}
                            });
                            // bannerView is assigned before the load listener is notified, so
                            // getBannerView returns it from that point on.
                            bannerView = expressAd.getExpressAdView();
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }
                        } else {
                            notifyATLoadFail("", "Gromore banner load fail:banner load success, but list is null");
                        }
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                    notifyATLoadFail("", msg);
            }
        });
    }

    private boolean parseConfig(final Context context, Map<String, Object> serverExtras, final Map<String, Object> localExtras) {
        String app_id = ATInitMediation.getStringFromMap(serverExtras, "app_id");
        slotId = ATInitMediation.getStringFromMap(serverExtras, "slot_id");

        // Fails when app_id or slot_id is empty, and config is built only when both are present.
        if (TextUtils.isEmpty(app_id) || TextUtils.isEmpty(slotId)) {
            return false;
        }
        config = new MobrainATConfig(context, serverExtras);
        config.a(localExtras);
        return true;
    }


    private void bindDislikeView(final View view) {
        try {
            // Climbs to the first ViewGroup ancestor. For example, view, then a non-ViewGroup
            // parent, then a ViewGroup stops at the ViewGroup. A detached view yields null and
            // falls back to the view's own context.
            ViewParent viewParent = view.getParent();
            while (!(viewParent instanceof ViewGroup) && viewParent != null) {
                viewParent = viewParent.getParent();
            }
            if(viewParent != null){
                Context context = ((ViewGroup) viewParent).getContext();
                if (context instanceof Activity) {
                    bindDislikeCallback((Activity) context, this.expressAd);
                } else {
                    Log.d(logTag, "bindDislike fail:ATBannerView is not instanceof Activity");
                }
            }else{
                if (view.getContext() instanceof Activity) {
                    bindDislikeCallback((Activity) view.getContext(), this.expressAd);
                } else {
                    Log.d(logTag, "bindDislike fail:mActivity is not instanceof Activity");
                }
            }
        } catch (Throwable e) {
            Log.e(logTag, "bindDislike fail:" + e.getMessage());
        }
    }

    private void bindDislikeCallback(Activity activity, TTNativeExpressAd expressAd) {
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if(mImpressionEventListener != null){
                    mImpressionEventListener.onBannerAdClose();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
