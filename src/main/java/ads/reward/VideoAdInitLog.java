/*
 * Supplies one fixed log message; stateless, so the single shared INSTANCE serves all callers.
 */
package ads.reward;

import kotlin.jvm.functions.Function0;

public final class VideoAdInitLog implements Function0 {
    public static final VideoAdInitLog INSTANCE = new VideoAdInitLog();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "start init video ad";
    }
}
