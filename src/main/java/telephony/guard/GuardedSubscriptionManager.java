/*
 * SubscriptionManager that reports no active subscription in any SIM slot, returning null for
 * every slot index.
 */
package telephony.guard;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

public final class GuardedSubscriptionManager extends SubscriptionManager {

    public GuardedSubscriptionManager(final Context context) {
        super(context);
    }

    @Override public SubscriptionInfo getActiveSubscriptionInfoForSimSlotIndex(final int slotIndex) {
        return null;
    }
}
