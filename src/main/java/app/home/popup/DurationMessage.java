/*
 * Formats a log message lazily from one long value, with the wording picked by index. Indexes 0
 * and 1 embed the raw number. Indexes 2, 3 and 5 first turn it into a Duration measured in
 * milliseconds, and index 4 adds a whole-second figure. Every other index treats the value as a
 * start timestamp and reports the time elapsed since it.
 */
package app.home.popup;

import helpers.UiHelpers;

import androidx.appcompat.view.menu.ComposeLayoutHelper;
import androidx.compose.material3.ComposeTraceHelper;

import kotlin.jvm.functions.Function0;

import time.Durations;
import kotlin.time.DurationUnit;

public final class DurationMessage implements Function0 {
    public final int index;
    public final long time;

    public DurationMessage(long time, int index) {
        this.index = index;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ComposeLayoutHelper.appendLong(time, "checkClearIfNeed ");
            case 1:
                return ComposeTraceHelper.concatLong(time, "Query available products spent ", " ms");
            case 2:
                // Cases 2 and 5 produce identical text from the same value.
                return ComposeLayoutHelper.concat("prepare data spent ", Durations.toDuration(time, DurationUnit.MILLISECONDS));
            case 3:
                return ComposeLayoutHelper.concat("load applications spent ", Durations.toDuration(time, DurationUnit.MILLISECONDS));
            case 4:
                {
                    // time / 1000 is integer division, truncating toward zero. For example, 1500
                    // gives 1 and 999 gives 0.
                    return UiHelpers.appendLongAndString(time / 1000, "\u79d2",
                            ComposeTraceHelper.buildWithLong(time, "\u8ddd\u79bb\u751f\u65e5 ",
                            " \u6beb\u79d2 "));
                }
            case 5:
                return ComposeLayoutHelper.concat("prepare data spent ", Durations.toDuration(time, DurationUnit.MILLISECONDS));
            default:
                {
                    // The elapsed time is computed when invoke runs, not when the object is built.
                    // With time set 1,000 ms before the call, 1000 is appended.
                    return ComposeLayoutHelper.appendLong(System.currentTimeMillis() - time, "\u7ed3\u675f\uff0c\u8017\u65f6:");
                }
        }
    }
}
