package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * The home pop-up's "filter" object (HomeOperateDialogInfo.filter), read by
 * app.home.popup.HomeDialogHandler. Kept for reflective parsing; a null field sets no condition.
 */
@Keep
data class PopupFilter(
    /** Shown only when the user's logged-in VIP state equals this. */
    val isVip: Boolean? = null,
    /** Shown only when "new user" (launched from the Play Store) equals this. */
    val isNewUser: Boolean? = null,
    /** Lower-case manufacturers; "others" stands for every maker not in the known list. */
    val devices: List<String>? = null,
    /** [from, to] bounds on the number of active widgets; either may be missing. */
    val saveWidgetCountRange: List<Int>? = null,
    /** For widget pop-ups: drop the pop-up when one of its widgets is already on the home screen. */
    val blockIfAlreadySaved: Boolean? = null,
    /** Package names: drop the pop-up when any of them is installed. */
    val blockIfInstalledSpecificApps: List<String>? = null,
    /** Package names: show the pop-up only when at least one of them is installed. */
    val showIfInstalledSpecificApps: List<String>? = null,
)
