package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.parcel.ReceiverConfig;

/**
 * One of BillingBroadcastManager's two receivers of Play's purchase broadcasts (exported: the one for
 * broadcasts from the Play Store; else the local one). A broadcast's response code, debug message and
 * purchases go to the manager's ReceiverConfig.
 */
public final class PurchaseReceiver extends BroadcastReceiver {
    public final BillingBroadcastManager manager;
    public final boolean exported;
    public boolean registered;

    public PurchaseReceiver(BillingBroadcastManager manager, boolean exported) {
        this.manager = manager;
        this.exported = exported;
    }

    /** Registers once; on API 33+ with the export flag this receiver needs (2 exported, 4 not). */
    public synchronized void register(Context context, IntentFilter filter) {
        if (registered) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        int code = extras == null ? 6 : extras.getInt("RESPONSE_CODE", 6);
        String message = extras == null ? null : extras.getString("DEBUG_MESSAGE");
        BillingResult result = BillingResult.newBuilder()
                .setResponseCode(code)
                .setDebugMessage(message == null ? "" : message)
                .build();
        ((ReceiverConfig) manager.helper).onPurchasesUpdated(result, extras == null ? null : purchases(extras));
    }

    /** The purchases in the broadcast: the data/signature lists, or the single purchase; null if none. */
    private static List<Purchase> purchases(Bundle extras) {
        ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = new ArrayList<>();
        try {
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    String signature = signatures != null && i < signatures.size() ? signatures.get(i) : "";
                    purchases.add(new Purchase(data.get(i), signature));
                }
            } else {
                String single = extras.getString("INAPP_PURCHASE_DATA");
                if (single != null) {
                    String signature = extras.getString("INAPP_DATA_SIGNATURE");
                    purchases.add(new Purchase(single, signature == null ? "" : signature));
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return purchases.isEmpty() ? null : purchases;
    }
}
