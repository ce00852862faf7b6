/*
 * Builds a trace message on demand from two timestamps and a flag, prefixed by a label chosen by
 * index: 0 gives refreshExploreIfNeed and any other index gives trackUseCheckIfNeed. The endTime
 * and the flag follow the startTime text, each followed by one space, so the result always ends
 * with a space.
 */
package app.home.popup;

import androidx.compose.material3.ComposeTraceHelper;

import kotlin.jvm.functions.Function0;

public final class TimedDebugMessage implements Function0 {
    public final int index;
    public final long startTime;
    public final long endTime;
    public final boolean flag;

    public TimedDebugMessage(long startTime, long endTime, boolean flag, int index) {
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ComposeTraceHelper.buildWithLong(startTime, "refreshExploreIfNeed ", " ").append(endTime).append(" ").append(flag)
                        .append(" ").toString();
            default:
                return ComposeTraceHelper.buildWithLong(startTime, "trackUseCheckIfNeed ", " ").append(endTime).append(" ").append(flag)
                        .append(" ").toString();
        }
    }
}
