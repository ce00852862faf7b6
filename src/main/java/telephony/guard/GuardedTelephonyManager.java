/*
 * TelephonyManager that withholds device and line identifiers. The IMEI, MEID, device ID, SIM
 * serial, subscriber ID and phone number getters all return null, both network-type getters return
 * 0, and listen clears some event bits before handing the request to the platform.
 */
package telephony.guard;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class GuardedTelephonyManager extends TelephonyManager {

    public GuardedTelephonyManager(final Context context) {
        super(context);
    }

    // Strips the 0xe event bits before registering the listener.
    @Override public void listen(final PhoneStateListener listener, int events) {
        // Example: events 0x11 contains no 0xe bits and passes unchanged, while 0x13 contains bit
        // 0x2 and is registered as 0x11.
        if ((events & 0xe) != 0) super.listen(listener, events & ~0xe);
        else super.listen(listener, events);
    }

    @Override public String getImei() {
        return null;
    }

    @Override public String getImei(int slotIndex) {
        return null;
    }

    @Override public String getMeid() {
        return null;
    }

    @Override public String getMeid(int slotIndex) {
        return null;
    }

    @Override public String getDeviceId() {
        return null;
    }

    @Override public String getDeviceId(final int slotIndex) {
        return null;
    }

    @Override public String getSimSerialNumber() {
        return null;
    }

    @Override public String getSubscriberId() {
        return null;
    }

    @Override public String getLine1Number() {
        return null;
    }

    @Override public int getNetworkType() {
        // 0 matches the platform's NETWORK_TYPE_UNKNOWN, so callers see an unknown network type.
        return 0;
    }

    @Override public int getDataNetworkType() {
        return 0;
    }
}
