package app.parcel;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Where BillingBroadcastManager's purchase receivers hand a Play "purchases updated" broadcast: its
 * result and the purchases it carries (null when it carries none).
 */
public interface ReceiverConfig {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
