/*
 * A Socket.IO error listener that always logs a Throwable: the first argument if it is one,
 * otherwise a new Exception built from it.
 */
package app.socket;

import kotlin.collections.ArraysKt;
import io.socket.emitter.Emitter;

public final class ErrorListener implements Emitter.Listener {
    public final ConnectionEvents socket;

    public ErrorListener(ConnectionEvents handler) {
        this.socket = handler;
    }

    @Override
    public final void call(Object[] args) {
        Object obj;
        if (args != null) {
            obj = ArraysKt.firstOrNull(args);
        } else {
            obj = null;
        }
        Throwable th = (Throwable) (!(obj instanceof Throwable) ? null : obj);
        if (th == null) {
            if (args != null) {
                obj = ArraysKt.firstOrNull(args);
            } else {
                obj = null;
            }
            // A String first argument becomes the message, so {"timeout"} logs
            // Exception("timeout"); a missing or other argument gives "unknown error".
            String str = (String) (obj instanceof String ? obj : null);
            if (str == null) {
                str = "unknown error";
            }
            th = new Exception(str);
        }
        Throwable th2 = th;
        int a = SocketLog.LOG_LEVEL;
        SocketLog.logError("socket error at " + (String) socket.getTarget(), th2);
    }
}
