/*
 * Declares one callback that takes an event name, response code, throwable, body bytes and
 * headers.
 */
package app.measurement;

import java.util.Map;

public interface DiagnosticsSink {
    void onEvent(String name, int responseCode, Throwable throwable, byte[] body, Map headers);
}
