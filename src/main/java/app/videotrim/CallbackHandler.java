/*
 * Runs a message's Runnable, then counts down the PendingCounter carried in message.obj and drops
 * it from Handlers.registry once it reaches zero. Messages without a callback go to the default
 * Handler path.
 */
package app.videotrim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

public final class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        Runnable callback = message.getCallback();
        if (callback != null) {
            callback.run();
            // A message with a callback must carry a PendingCounter in obj, or this cast fails.
            PendingCounter pendingCounter = (PendingCounter) message.obj;
            HashMap hashMap = Handlers.registry;
            // Locking the shared registry keeps the decrement and the removal as one step.
            synchronized (hashMap) {
                int i = pendingCounter.count - 1;
                pendingCounter.count = i;
                if (i == 0) {
                    hashMap.values().remove(pendingCounter);
                }
                return;
            }
        }
        super.handleMessage(message);
    }
}
