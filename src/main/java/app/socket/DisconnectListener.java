/*
 * A Socket.IO listener that logs each disconnect with the target of its ConnectionEvents; event
 * arguments are not logged.
 */
package app.socket;

import io.socket.emitter.Emitter;

public final class DisconnectListener implements Emitter.Listener {
    public final ConnectionEvents socket;

    public DisconnectListener(ConnectionEvents handler) {
        this.socket = handler;
    }

    @Override
    public final void call(Object[] args) {
        int b = SocketLog.LOG_LEVEL;
        SocketLog.log("socket disconnect at " + (String) socket.getTarget());
    }
}
