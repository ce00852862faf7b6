package debug

/**
 * Developer switches. When [forceRewardAd] is set, the widget submit flow shows the reward ad even
 * where the daily limit or VIP state would skip it (shouldShowRewardAd in Submit.kt).
 */
object DebugConfig {
    @JvmField
    var forceRewardAd: Boolean = false
}
