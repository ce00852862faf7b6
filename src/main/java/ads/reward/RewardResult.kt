package ads.reward

import java.io.Serializable

/*
 * RewardAdHelper.loadAndShowRewardAd hands back a Serializable?: the reward value itself (true when
 * granted, null when not) or a boxed Result.failure when loading or showing failed. These read it
 * as the Result it stands for.
 */

/** True when the reward call came back as a Result.failure. */
val Serializable?.isFailure: Boolean
    get() = this is Result<*> && this.isFailure

/** The reward value, or null when the call failed. */
fun Serializable?.getOrNull(): Any? = if (this is Result<*>) this.getOrNull() else this
