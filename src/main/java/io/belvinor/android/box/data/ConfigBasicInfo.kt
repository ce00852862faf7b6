/*
 * Holds basic settings as read-only properties, each with a default, so an instance built with no
 * arguments still has every value set.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class ConfigBasicInfo(
    val carWidgetEnable: Boolean = true,
    val carWidgetEnableForMarket: Boolean = true,
    val carGroupImage: String = "",
    val carAdvancedFeatureEnable: Boolean = false,
    val carQQGroup: String = "",
    val imageMattingUrl: String = "https://tool.lu/index.php/cutout/",
    val advancedSettingRedEnvelopeEnable: Boolean = false,
    val carRewardEnable: Boolean = false,
    val widgetAddTutorial: WidgetAddTutorialInfo = WidgetAddTutorialInfo(),
    val widgetAddTutorialGif: WidgetAddTutorialGifInfo = WidgetAddTutorialGifInfo(),
    val chinaNeedShowAdToAddWidgetOS: String = "",
    val gpVipPurchaseIsTestMood: Boolean = false,
    val gpAppReviewImmediateDisplay: Boolean = true,
    val homeWidgetKitDialogNeedShowAd: Boolean = false,
    val customerServiceUrl: String? = null,
    val showWechatPay: Boolean = false,
)
