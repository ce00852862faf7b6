/*
 * Callback that receives an event name and its parameter bundle.
 */
package app.measurement;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String str, Bundle bundle);
}
