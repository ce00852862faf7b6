/*
 * Produces one of many unrelated values, chosen by type, each time invoke() runs: Unit, false,
 * newly built helper objects, log strings about ads and the activity stack, and tutorial links
 * read from the basic config. The config cases use the in-memory AppState.basicConfig first and
 * fall back to parsing the JSON stored in AppSettings. When any step of that lookup yields null,
 * they return a built-in link. Nothing is cached, so each call reads state again and builds any
 * object its case constructs.
 */
package app.page;

import json.JsonUtils;
import util.ScreenMetrics;

import androidx.lifecycle.ViewModelStore;

import io.belvinor.android.box.MainApplication;
import io.belvinor.android.box.arch.AppLifecycle;
import io.belvinor.android.box.base.CustomDialogView;
import io.belvinor.android.box.data.ConfigBasicInfo;
import io.belvinor.android.box.data.WidgetAddTutorialInfo;

import app.ads.rewarded.SplashAdLoader;

import ads.reward.RewardAdHelper;
import ads.reward.AppOpenAdManager;

import app.billing2.BillingManager;

import app.rallanex.AppSettings;
import app.rallanex.AppState;

import vip2.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

import app.ui.helpers.UiHelpersKt;

/**
 * As a Function0, the chosen case runs only when invoke() is called, and it runs again on every
 * call.
 */
public final class AdLogMessageSupplier implements Function0 {
    // Selects which value invoke() returns
    public final int type;

    /**
     * Any int is accepted; values outside 0 to 28 fall through to the default case.
     */
    public AdLogMessageSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        // Default link for cases 10 and 14 when the config has no value. It is declared once so
        // those cases can overwrite it before their single return. The other config cases return
        // their own literals.
        String url = "https://mp.weixin.qq.com/s/rJOYit_KkhV4_AliafqUwA";
        // Shared Unit result for cases 0, 4 and 26, which return no data.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                {
                    return unit;
                }
            case 1:
                {
                    // Autoboxed to Boolean.FALSE because invoke() returns Object.
                    return false;
                }
            case 2:
                // Each call constructs a new BillingManager, and this class keeps no reference to
                // it.
                return new BillingManager();
            case 3:
                return new LinkOpener();
            case 4:
                return unit;
            case 5:
                return "RxJava error";
            case 6:
                {
                    int flags = MainApplication.flags;
                    // Returns a new, empty ViewModelStore on every call.
                    return new ViewModelStore();
                }
            case 7:
                {
                    int flags = MainApplication.flags;
                    return ScreenMetrics.getInstance();
                }
            case 8:
                // Passes the current size of AppLifecycle's activity stack, for example 3 when
                // three activities are stacked, together with the label to concatWithInt, which
                // forms the message.
                return UiHelpersKt.concatWithInt(AppLifecycle.INSTANCE.getActivityStack().size(), "activityStack.size ");
            case 9:
                {
                    // Prefers the in-memory config. When it is null, the stored JSON string is
                    // parsed instead, and the result is not written back to AppState, so later
                    // calls parse again.
                    ConfigBasicInfo configBasicInfo = AppState.basicConfig;
                    if (configBasicInfo == null) {
                        String json = (String) AppSettings.INSTANCE.getConfigBasicInfo().get();
                        configBasicInfo = (ConfigBasicInfo) JsonUtils.getInstance().fromJson(ConfigBasicInfo.class, json);
                    }
                    // Parsing can still leave the config null, and then the whole lookup chain is
                    // skipped.
                    if (configBasicInfo != null) {
                        WidgetAddTutorialInfo widgetAddTutorial = configBasicInfo.getWidgetAddTutorial();
                        // A missing tutorial section and a null field lead to the same fallback.
                        // An empty-string field is not treated as missing and is returned as is.
                        if (widgetAddTutorial != null) {
                            String miui13 = widgetAddTutorial.getMiui13();
                            if (miui13 != null) {
                                return miui13;
                            }
                        }
                    }
                    // Fallback link used only when the config, its tutorial section or this field
                    // is null.
                    return "https://mp.weixin.qq.com/s/XWZUM6vrxGyKJzTMfyB_PA";
                }
            case 10:
                {
                    // Same lookup as case 9 but for a different tutorial field; the fallback here
                    // is the shared url variable.
                    ConfigBasicInfo configBasicInfo = AppState.basicConfig;
                    if (configBasicInfo == null) {
                        String json = (String) AppSettings.INSTANCE.getConfigBasicInfo().get();
                        configBasicInfo = (ConfigBasicInfo) JsonUtils.getInstance().fromJson(ConfigBasicInfo.class, json);
                    }
                    if (configBasicInfo != null) {
                        WidgetAddTutorialInfo widgetAddTutorial = configBasicInfo.getWidgetAddTutorial();
                        if (widgetAddTutorial != null) {
                            String miui = widgetAddTutorial.getMiui();
                            if (miui != null) {
                                // Overwrites the local default instead of returning early, so both
                                // paths reach the single return below.
                                url = miui;
                            }
                        }
                    }
                    return url;
                }
            case 11:
                {
                    // Same lookup pattern as case 9, with another tutorial field and its own
                    // fallback link.
                    ConfigBasicInfo configBasicInfo = AppState.basicConfig;
                    if (configBasicInfo == null) {
                        String json = (String) AppSettings.INSTANCE.getConfigBasicInfo().get();
                        configBasicInfo = (ConfigBasicInfo) JsonUtils.getInstance().fromJson(ConfigBasicInfo.class, json);
                    }
                    if (configBasicInfo != null) {
                        WidgetAddTutorialInfo widgetAddTutorial = configBasicInfo.getWidgetAddTutorial();
                        if (widgetAddTutorial != null) {
                            String huawei = widgetAddTutorial.getHuawei();
                            if (huawei != null) {
                                return huawei;
                            }
                        }
                    }
                    return "https://v.douyin.com/N2MCnps/";
                }
            case 12:
                {
                    // Same lookup pattern again, differing only in the getter and the fallback
                    // link.
                    ConfigBasicInfo configBasicInfo = AppState.basicConfig;
                    if (configBasicInfo == null) {
                        String json = (String) AppSettings.INSTANCE.getConfigBasicInfo().get();
                        configBasicInfo = (ConfigBasicInfo) JsonUtils.getInstance().fromJson(ConfigBasicInfo.class, json);
                    }
                    if (configBasicInfo != null) {
                        WidgetAddTutorialInfo widgetAddTutorial = configBasicInfo.getWidgetAddTutorial();
                        if (widgetAddTutorial != null) {
                            String vivo = widgetAddTutorial.getVivo();
                            if (vivo != null) {
                                return vivo;
                            }
                        }
                    }
                    return "https://mp.weixin.qq.com/s/YtRN03CNMhP48QCVRkHcdg";
                }
            case 13:
                {
                    // Same lookup pattern, with its own getter and fallback link.
                    ConfigBasicInfo configBasicInfo = AppState.basicConfig;
                    if (configBasicInfo == null) {
                        String json = (String) AppSettings.INSTANCE.getConfigBasicInfo().get();
                        configBasicInfo = (ConfigBasicInfo) JsonUtils.getInstance().fromJson(ConfigBasicInfo.class, json);
                    }
                    if (configBasicInfo != null) {
                        WidgetAddTutorialInfo widgetAddTutorial = configBasicInfo.getWidgetAddTutorial();
                        if (widgetAddTutorial != null) {
                            String oppo = widgetAddTutorial.getOppo();
                            if (oppo != null) {
                                return oppo;
                            }
                        }
                    }
                    return "https://mp.weixin.qq.com/s/hHDMBf0blZC-z5ECxTd2bQ";
                }
            case 14:
                {
                    // Like case 10, a non-null field here replaces the shared default url, and
                    // otherwise that default is returned.
                    ConfigBasicInfo configBasicInfo = AppState.basicConfig;
                    if (configBasicInfo == null) {
                        String json = (String) AppSettings.INSTANCE.getConfigBasicInfo().get();
                        configBasicInfo = (ConfigBasicInfo) JsonUtils.getInstance().fromJson(ConfigBasicInfo.class, json);
                    }
                    if (configBasicInfo != null) {
                        WidgetAddTutorialInfo widgetAddTutorial = configBasicInfo.getWidgetAddTutorial();
                        if (widgetAddTutorial != null) {
                            String common = widgetAddTutorial.getCommon();
                            if (common != null) {
                                url = common;
                            }
                        }
                    }
                    return url;
                }
            case 15:
                // Cases 15 and 16 return fixed messages without any lookup.
                return "init: get reviewInfo success";
            case 16:
                return "init: get reviewInfo failed";
            case 17:
                {
                    // Cases 17 to 25, other than 23, each return a fixed label.
                    RewardAdHelper rewardAdHelper = RewardAdHelper.INSTANCE;
                    return "preloadRewardVideo";
                }
            case 18:
                {
                    RewardAdHelper rewardAdHelper = RewardAdHelper.INSTANCE;
                    return "onReward";
                }
            case 19:
                {
                    RewardAdHelper rewardAdHelper = RewardAdHelper.INSTANCE;
                    return "onRewardVideoAutoLoaded";
                }
            case 20:
                {
                    RewardAdHelper rewardAdHelper = RewardAdHelper.INSTANCE;
                    return "onAdDisplayed";
                }
            case 21:
                {
                    RewardAdHelper rewardAdHelper = RewardAdHelper.INSTANCE;
                    return "video ad is ready";
                }
            case 22:
                {
                    RewardAdHelper rewardAdHelper = RewardAdHelper.INSTANCE;
                    return "onRewardedVideoAdPlayStart";
                }
            case 23:
                {
                    // The only reward case that reads live state. The message includes the
                    // helper's current continuation and granted flag, and either may print as
                    // null, for example "onRewardedVideoAdClosed null true".
                    CancellableContinuation rewardContinuation = RewardAdHelper.INSTANCE.getRewardContinuation();
                    Boolean rewardGranted = RewardAdHelper.INSTANCE.getRewardGranted();
                    return "onRewardedVideoAdClosed " + rewardContinuation + " " + rewardGranted;
                }
            case 24:
                {
                    RewardAdHelper rewardAdHelper = RewardAdHelper.INSTANCE;
                    return "onRewardedVideoAdPlayEnd";
                }
            case 25:
                {
                    RewardAdHelper rewardAdHelper = RewardAdHelper.INSTANCE;
                    return "onRewardedVideoAdPlayClicked";
                }
            case 26:
                {
                    AppOpenAdManager appOpenAdManager = AppOpenAdManager.INSTANCE;
                    // Returns Unit, like cases 0 and 4.
                    return unit;
                }
            case 27:
                {
                    SplashAdLoader splashAd = AppOpenAdManager.INSTANCE.getSplashAdLoader();
                    // isReady() is called only when a splash loader exists. With no loader, both
                    // parts print as null, giving "SplashActivity start null isAdReady:null".
                    Boolean adReady = splashAd != null ? Boolean.valueOf(splashAd.isReady()) : null;
                    return "SplashActivity start " + splashAd + " isAdReady:" + adReady;
                }
            case 28:
                {
                    AppOpenAdManager appOpenAdManager = AppOpenAdManager.INSTANCE;
                    return "SplashActivity anythink showAd";
                }
            default:
                // Any type not matched above, including 29 and negative values, returns this
                // message.
                return "SplashActivity onAdDismiss";
        }
    }
}
