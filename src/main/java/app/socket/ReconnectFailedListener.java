/*
 * A Socket.IO listener that logs a reconnect-failed error for the ConnectionEvents target with a
 * null cause; event arguments are ignored.
 */
package app.socket;

import io.socket.emitter.Emitter;

public final class ReconnectFailedListener implements Emitter.Listener {
    public final ConnectionEvents socket;

    public ReconnectFailedListener(ConnectionEvents handler) {
        this.socket = handler;
    }

    @Override
    public final void call(Object[] args) {
        int b = SocketLog.LOG_LEVEL;
        SocketLog.logError("socket reconnect failed at " + (String) socket.getTarget(), null);
    }
}
