/*
 * A Socket.IO listener that logs each reconnect attempt with its attempt number and the
 * ConnectionEvents target.
 */
package app.socket;

import kotlin.collections.ArraysKt;
import io.socket.emitter.Emitter;

public final class ReconnectingListener2 implements Emitter.Listener {
    public final ConnectionEvents socket;

    public ReconnectingListener2(ConnectionEvents handler) {
        this.socket = handler;
    }

    @Override
    public final void call(Object[] args) {
        Object obj;
        int b = SocketLog.LOG_LEVEL;
        StringBuilder append = new StringBuilder().append("socket reconnecting attempts#");
        if (args != null) {
            obj = ArraysKt.firstOrNull(args);
        } else {
            obj = null;
        }
        // A missing or non-Integer first argument appends "null"; args {3} log "socket
        // reconnecting attempts#3 at " followed by the target.
        SocketLog.log(append.append((Integer) (obj instanceof Integer ? obj : null)).append(" at ").append((String) socket.getTarget()).toString());
    }
}
