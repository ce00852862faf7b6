/*
 * Passes a remote IBinder and descriptor string unchanged to its superclass constructor.
 */
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class BoxContentHelper extends zaa {
    public BoxContentHelper(IBinder iBinder, String string) {
        super(iBinder, string);
    }
}
