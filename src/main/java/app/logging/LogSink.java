/*
 * Declares a log target that uploads pending entries, flushes and attaches extras.
 */
package app.logging;

public interface LogSink {
    void uploadPending();

    void flush();

    void putExtra(String key, String value);
}
