package app.ui.helpers2

import ads.AdLauncher
import android.content.Context
import android.os.Bundle
import app.compose.components.shouldShowRewardAd

/**
 * The reward-ad gate in front of an add/download action (scene = what is added, id = its content
 * id). Reading from the tree: "enabled" is Submit's shouldShowRewardAd (not for VIPs, within the
 * daily limit); when it is on, the block runs only once the ad reports the reward (as Submit's add
 * button does through AdLauncher), otherwise it runs at once. Extensions of the DialogHelper object
 * and of Context, since AdLauncher waits on the core and DialogHelper is in the normal build.
 */
fun DialogHelper.showWidgetAddSubmitAdIfEnabled(context: Context, scene: String, id: String, block: () -> Any?) {
    if (shouldShowRewardAd()) {
        AdLauncher.showRewardAd(context, scene, id, Bundle(), { block() }, {})
    } else {
        block()
    }
}

fun Context.showWidgetAddSubmitAdIfEnabled(scene: String, id: String, block: () -> Any?) =
    DialogHelper.showWidgetAddSubmitAdIfEnabled(this, scene, id, block)

/**
 * The same reward-ad gate with the widget's tracking values ([bundle], as AdLauncher reads them)
 * and an outcome for the user who does not get the reward (WidgetAddDialogAction's
 * completeListener/cancelListener pair): [onComplete] runs once the reward is granted (at once
 * when no ad is due), [onCancel] when the ad ends without it.
 */
fun DialogHelper.showWidgetAddSubmitAdDialog(
    context: Context,
    contentAddType: String,
    pageId: String,
    bundle: Bundle?,
    onComplete: () -> Any?,
    onCancel: () -> Any?
) {
    if (shouldShowRewardAd()) {
        AdLauncher.showRewardAd(context, contentAddType, pageId, bundle ?: Bundle(), { onComplete() }, { onCancel() })
    } else {
        onComplete()
    }
}
