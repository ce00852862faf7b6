package app.standby.ui

import analytics.actions.AnalyticsEvents
import analytics.events.WidgetTrackable
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.explore3.ActivityLauncher
import io.belvinor.android.box.data.ExploreItemData

/*
 * The ad-unlock overlay's actions (AdUnlockScreen and its panels), read from the decompiled pieces
 * beside them: DisposableCleanup 0 (release), ContextSuspendAction (skip), HybridActionTask 0 and
 * ContextSuspendTask (watchAd), WidgetStateHolder.updateAdState (rewardComplete), AdDialogTrackingJob (handleAdState).
 */

/** Puts the ad state back to idle when the overlay leaves composition. */
fun WidgetStateHolder.release() {
    adState.value = IdleState.INSTANCE
}

/**
 * Outcome of the reward step (addWidgetRewardSuspend): true when the reward was granted. Setting
 * it ends the loading state: granted moves it to ErrorState, which makes the standby view model add
 * the parked item; not granted moves it to SuccessState, which drops the item.
 */
var WidgetStateHolder.rewardComplete: Boolean
    get() = adState.value is ErrorState
    set(value) = WidgetStateHolder.updateAdState(this, value)

/** "Skip for now" (oppo and honor channels): runs the unlock step without the ad-dialog click log. */
suspend fun WidgetStateHolder.skip(context: Context) {
    ContextSuspendAction(this, context)
}

/**
 * The watch-ad button (as HybridActionTask 0): logs the loading-dialog click with the button's
 * [title] and the item's widget type, then runs the reward step.
 */
suspend fun WidgetStateHolder.watchAd(context: Context, title: String, data: ExploreItemData<*>) {
    val tracker = tracking.DimenUtils.getTracker(context)
    if (tracker != null) {
        AnalyticsEvents.trackPopupWindowClick(
            860, "", title, null, null, "free_feature_watch_ad_loading_dialog", data.widgetType,
            null, null, null, tracker
        )
    }
    ContextSuspendTask(this, context)
}

/**
 * Logs a popup view when the overlay moves into the idle (ad offer) or the loading state from any
 * other; [previous] keeps the state seen last and is overwritten with [state] each time.
 */
fun WidgetTrackable.handleAdState(
    context: Context,
    data: ExploreItemData<*>,
    previous: MutableState<Any?>,
    state: StandbyState,
) {
    val trackType = if (previous.value !is IdleState && state is IdleState) {
        "free_feature_watch_ad_dialog"
    } else if (previous.value !is WidgetState && state is WidgetState) {
        "free_feature_watch_ad_loading_dialog"
    } else {
        null
    }
    if (trackType != null) {
        val tracker = tracking.DimenUtils.getTracker(context)
        if (tracker != null) {
            AnalyticsEvents.trackPopupWindowView(
                172, "", "", null, trackType, data.widgetType, null, getWidgetStyle(),
                null, getWidgetSize(), tracker
            )
        }
    }
    previous.value = state
}

/**
 * The "unlock advanced features" button: the item stays locked here; the membership page opens
 * with the item's widget type as ref_type (as StandbyViewModel.addWidget does for VIP items), and
 * the click is logged with the button's [title].
 */
fun openAdvancedUnlock(context: Context, data: ExploreItemData<*>, title: String) {
    val tracker = tracking.DimenUtils.getTracker(context)
    if (tracker != null) {
        AnalyticsEvents.trackPopupWindowClick(
            860, "", title, null, null, "free_feature_watch_ad_dialog", data.widgetType,
            null, null, null, tracker
        )
    }
    ActivityLauncher.openWithRef(context, bundleOf("ref_type" to data.widgetType))
}
