/*
 * A Socket.IO reconnect-error listener that logs the ConnectionEvents target, with the first
 * argument as the cause only when it is a Throwable.
 */
package app.socket;

import kotlin.collections.ArraysKt;
import io.socket.emitter.Emitter;

public final class ReconnectErrorListener implements Emitter.Listener {
    public final ConnectionEvents socket;

    public ReconnectErrorListener(ConnectionEvents handler) {
        this.socket = handler;
    }

    @Override
    public final void call(Object[] args) {
        Object obj;
        int b = SocketLog.LOG_LEVEL;
        String append = "socket reconnect error at " + (String) socket.getTarget();
        // A null or empty args array leaves obj null, so the error is logged without a cause.
        if (args != null) {
            obj = ArraysKt.firstOrNull(args);
        } else {
            obj = null;
        }
        SocketLog.logError(append, (Throwable) (obj instanceof Throwable ? obj : null));
    }
}
