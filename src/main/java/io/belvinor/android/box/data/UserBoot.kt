/*
 * Holds count, interval and day-limit settings, each with a default, so an instance can be built
 * without arguments.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class UserBoot(
    val dailyOpenAdsShowCount: Int = 0,
    val dailyOpenAdsShowInterval: Int = 600,
    val buyPageShowIntervalDay: Int = 3,
    val interstitialAdsShowCount: Int = 0,
    val interstitialAdsShowInterval: Int = 600,
    val isSignupRenleVel: Boolean = false,
    val dailyWidgetAddRewardAdsShowCount: Int = 10,
    val widgetSlotDisplayLimitDays: Int = 7
)
