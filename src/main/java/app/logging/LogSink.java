package app.logging;

/**
 * Destination for log output, written as pairs of strings.
 */
public interface LogSink {
    void close();

    void flush();

    void write(String str, String str2);
}
