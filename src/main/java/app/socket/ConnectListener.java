/*
 * A Socket.IO listener that logs each successful connection with the target of its
 * ConnectionEvents; event arguments are ignored.
 */
package app.socket;

import io.socket.emitter.Emitter;

public final class ConnectListener implements Emitter.Listener {
    public final ConnectionEvents socket;

    public ConnectListener(ConnectionEvents handler) {
        this.socket = handler;
    }

    @Override
    public final void call(Object[] args) {
        int b = SocketLog.LOG_LEVEL;
        SocketLog.log("socket connect at " + (String) socket.getTarget());
    }
}
