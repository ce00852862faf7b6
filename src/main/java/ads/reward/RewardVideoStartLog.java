/*
 * Builds a log line for the start of reward video playback, with the currency fixed to USD.
 */
package ads.reward;

import kotlin.jvm.functions.Function0;

public final class RewardVideoStartLog implements Function0 {

    public final double amount;

    public RewardVideoStartLog(double amount) {
        this.amount = amount;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: an amount of 0.5 ends the message with "=0.5 currency=USD".
        return "激励视频onRewardedVideoAdPlayStart=" + this.amount + " currency=USD";
    }
}
