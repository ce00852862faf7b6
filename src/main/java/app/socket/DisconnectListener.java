package app.socket;

import app.emitter.SocketCallback;

public final class DisconnectListener implements SocketCallback {
    public final ConnectionEvents socket;

    public DisconnectListener(ConnectionEvents handler) {
        this.socket = handler;
    }

    @Override
    public final void call(Object[] args) {
        int b = SocketLog.LOG_LEVEL;
        // Logs every disconnect with the target. Arguments are not read.
        SocketLog.log("socket disconnect at " + (String) socket.target);
    }
}
