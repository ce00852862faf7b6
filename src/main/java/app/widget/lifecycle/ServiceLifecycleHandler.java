/*
 * Declares the calls an implementer takes: Service attach and detach, Intent handling, and a
 * boolean enable query.
 */
package app.widget.lifecycle;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public interface ServiceLifecycleHandler {
    void attachService(Service service);

    void detachService(Service service);

    void handleIntent(Context context, Intent intent);

    boolean enable();
}
