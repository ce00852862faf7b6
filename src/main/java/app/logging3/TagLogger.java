/*
 * Writes log messages under one fixed tag, each prefixed by a bracketed list of tokens given at
 * construction. Errors and warnings always go through SentryLogcatAdapter, while debug and verbose
 * messages go to Log only when the lowest loggable level found at construction allows them.
 * Messages are formatted with Locale.US only when arguments are passed.
 */
package app.logging3;

import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Locale;

public final class TagLogger {
    public final String tag;
    public final String prefix;
    public final int logLevel;

    public TagLogger(String tag, String... prefixTokens) {
        int prefixLength = prefixTokens.length;
        if (prefixLength == 0) {
            prefix = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < prefixLength; ++i) {
                String prefixToken = prefixTokens[i];
                // The comma is added only once the builder holds more than the opening bracket;
                // tokens a and b give "[a,b] ".
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(prefixToken);
            }
            sb.append("] ");
            prefix = sb.toString();
        }
        this.tag = tag;
        if (!(tag.length() <= 23)) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
        }
        int logLevel;
        // Scans from VERBOSE (2) up to ASSERT (7) and stops at the first level Log.isLoggable
        // accepts; if none is accepted, logLevel ends at 8 and debug and verbose output is off.
        for (logLevel = 2; logLevel <= 7 && !Log.isLoggable((String) this.tag, logLevel); ++logLevel) {
            // empty loop to find min log level
        }
        this.logLevel = logLevel;
    }

    public final String formatMessage(String format, Object... args) {
        // Without arguments the message is used as it stands, so a literal % needs no escaping.
        if (args.length > 0) {
            format = String.format(Locale.US, format, args);
        }
        return prefix.concat(format);
    }

    public final void logError(String message, Object... args) {
        SentryLogcatAdapter.e(tag, formatMessage(message, args));
    }

    public final void logErrorWithException(String message, Exception ex, Object... args) {
        SentryLogcatAdapter.e(tag, formatMessage(message, args), ex);
    }

    public final void logWarning(String message, Object... args) {
        SentryLogcatAdapter.w(tag, formatMessage(message, args));
    }

    public final void logDebug(String message, Object... args) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, formatMessage(message, args));
        }
    }

    public final void logVerbose(String message, Object... args) {
        if (logLevel <= Log.VERBOSE) {
            Log.v(tag, formatMessage(message, args));
        }
    }
}
