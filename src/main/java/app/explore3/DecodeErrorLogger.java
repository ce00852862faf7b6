/*
 * Builds, on demand, a log message for a failed bitmap read: a fixed prefix, the file path, two
 * spaces, then the error's full stack trace.
 */
package app.explore3;

import androidx.core.text.TextBuilderUtils;

import kotlin.jvm.functions.Function0;

import kotlin.ExceptionsKt;

public final class DecodeErrorLogger implements Function0 {
    public final Throwable error;
    public final String path;
    public final int kind;

    public DecodeErrorLogger(final String path,
                             final Throwable th, final int kind) {
        this.kind = kind;
        this.path = path;
        this.error = th;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same text, so every kind value, unknown ones included, yields
        // identical output. stackTraceToString includes causes, so the message can run to many
        // lines.
        switch (this.kind) {
            case 0:
                final String trace = ExceptionsKt.stackTraceToString(error);
                return TextBuilderUtils.concat("getBitmapFromFile ", path, "  ", trace);
            default:
                final String trace2 = ExceptionsKt.stackTraceToString(error);
                return TextBuilderUtils.concat("getBitmapFromFile ", path, "  ", trace2);
        }
    }
}
