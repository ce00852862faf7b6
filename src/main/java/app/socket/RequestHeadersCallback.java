/*
 * Given an Emitter as its first argument, this listener subscribes to that emitter's
 * requestHeaders and responseHeaders events. Both new listeners receive this object, which gives
 * them the held StringListConverter.
 */
package app.socket;

import app.blur.StringListConverter;
import kotlin.collections.ArraysKt;
import io.socket.emitter.Emitter;

public final class RequestHeadersCallback implements Emitter.Listener {
    public final StringListConverter socket;

    public RequestHeadersCallback(StringListConverter socketManagerClient) {
        this.socket = socketManagerClient;
    }

    @Override
    public final void call(Object[] args) {
        Object obj;
        if (args != null) {
            obj = ArraysKt.firstOrNull(args);
        } else {
            obj = null;
        }
        Emitter eventListener = (Emitter) (obj instanceof Emitter ? obj : null);
        // Any other first argument, or none at all, is ignored and nothing is registered.
        if (eventListener != null) {
            eventListener.on("requestHeaders", new UserHeadersCallback(this));
            eventListener.on("responseHeaders", new HeadersListener(this));
        }
    }
}
