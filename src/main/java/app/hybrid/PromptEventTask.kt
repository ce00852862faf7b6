/*
 * Shows a reward ad, and only when the result is a success holding a non-null value does it wait
 * one second and then post a PromptEvent.
 */
package app.hybrid

import android.app.Activity
import ads.reward.RewardAdHelper
import events.PromptEvent
import kotlinx.coroutines.delay

class PromptEventTask(private val activity: Activity?) {

    suspend fun run() {
        val result = RewardAdHelper.loadAndShowRewardAd(activity!!, "", null)
        if (result.isFailure) return
        if (result.getOrNull() == null) return

        delay(1000L)
        o0oOo0O.o000O_2.OooO0O0().OooO0o0(PromptEvent())
    }

}
