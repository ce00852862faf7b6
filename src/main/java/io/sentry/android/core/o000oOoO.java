/*
 * Orders ISpan objects by passing both to SpanFrameMetricsCollector.OooO00o and returning its
 * result.
 */
package io.sentry.android.core;

import io.sentry.ISpan;

import java.util.Comparator;

public final class o000oOoO implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return SpanFrameMetricsCollector.OooO00o((ISpan) first, (ISpan) second);
    }
}
