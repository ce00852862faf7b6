/*
 * Lazily builds a log line explaining why a request for a key was refused, from the flag, elapsed
 * time and interval captured at construction.
 */
package app.throttle;

import kotlin.jvm.functions.Function0;

public final class ThrottleMessage implements Function0 {

    public final String key;

    public final boolean canRequest;

    public final long passed;

    public final long interval;

    public ThrottleMessage(boolean canRequest, String key, long passed, long interval) {
        this.canRequest = canRequest;
        this.key = key;
        this.passed = passed;
        this.interval = interval;
    }

    @Override
    public final Object invoke() {
        // For key feed, canRequest false and passed 1200, the builder reads 不可请求 feed
        // canRequest=false passed=1200 before the interval is handed to the final call.
        StringBuilder sb = new StringBuilder("不可请求 ");
        sb.append(this.key);
        sb.append(" canRequest=");
        sb.append(this.canRequest);
        sb.append(" passed=");
        sb.append(this.passed);
        return com.google.android.gms.internal.play_billing.OooO00o_2.OooO0oO(this.interval, " interval=", sb);
    }
}
