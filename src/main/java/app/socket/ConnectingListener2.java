/*
 * A Socket.IO listener that logs each connecting attempt with the target of its ConnectionEvents,
 * ignoring any event arguments.
 */
package app.socket;

import io.socket.emitter.Emitter;

public final class ConnectingListener2 implements Emitter.Listener {
    public final ConnectionEvents socket;

    public ConnectingListener2(ConnectionEvents handler) {
        this.socket = handler;
    }

    @Override
    public final void call(Object[] args) {
        int b = SocketLog.LOG_LEVEL;
        SocketLog.log("socket connecting at " + (String) socket.getTarget());
    }
}
