package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Store's in-app billing service, the host that Play Billing (the served
 * billing library) binds to with the action "com.android.vending.billing.InAppBillingService.BIND";
 * the Play Store is no library, so nothing serves it. It answers the calls of the service's binder
 * protocol that the library makes: billing is supported at every API level, a product query lists
 * each product asked for (at one monthly price), the owned purchases are none, and every purchase
 * is answered unpaid (the user cancelled). Nothing here can make a purchase.
 */
public final class InAppBillingService extends Binder {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";

    private static final int IS_BILLING_SUPPORTED = 1;
    private static final int GET_SKU_DETAILS = 2;
    private static final int GET_BUY_INTENT = 3;
    private static final int GET_PURCHASES = 4;
    private static final int GET_BUY_INTENT_EXTRA_PARAMS = 8;
    private static final int IS_BILLING_SUPPORTED_EXTRA_PARAMS = 10;
    private static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;

    /** The price of every product: 0.99 US dollars a month. */
    private static final long PRICE_MICROS = 990_000L;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case IS_BILLING_SUPPORTED:
            case IS_BILLING_SUPPORTED_EXTRA_PARAMS:
                reply.writeNoException();
                reply.writeInt(RESULT_OK);
                return true;
            case GET_SKU_DETAILS:
            case GET_SKU_DETAILS_EXTRA_PARAMS: {
                data.readInt();
                data.readString();
                String type = data.readString();
                Bundle query = readBundle(data);
                writeBundle(reply, productDetails(type, query.getStringArrayList("ITEM_ID_LIST")));
                return true;
            }
            case GET_BUY_INTENT:
            case GET_BUY_INTENT_EXTRA_PARAMS:
                writeBundle(reply, response(RESULT_USER_CANCELED, "The purchase was cancelled."));
                return true;
            case GET_PURCHASES:
            case GET_PURCHASES_EXTRA_PARAMS: {
                Bundle purchases = response(RESULT_OK, "");
                purchases.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
                purchases.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
                purchases.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
                writeBundle(reply, purchases);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    private static Bundle response(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    /** One details entry (the JSON Play sends) for each product id of the query. */
    private static Bundle productDetails(String type, ArrayList<String> ids) {
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String id : ids == null ? new ArrayList<String>() : ids) {
                JSONObject price = new JSONObject()
                        .put("priceAmountMicros", PRICE_MICROS)
                        .put("priceCurrencyCode", "USD")
                        .put("formattedPrice", "$0.99");
                JSONObject product = new JSONObject()
                        .put("productId", id)
                        .put("type", type)
                        .put("title", id)
                        .put("name", id)
                        .put("description", "")
                        .put("skuDetailsToken", "details:" + id);
                if ("subs".equals(type)) {
                    price.put("billingPeriod", "P1M").put("recurrenceMode", 1).put("billingCycleCount", 0);
                    product.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject()
                            .put("basePlanId", id)
                            .put("offerIdToken", "offer:" + id)
                            .put("offerTags", new JSONArray())
                            .put("pricingPhases", new JSONArray().put(price))));
                } else {
                    product.put("oneTimePurchaseOfferDetails", price);
                }
                details.add(product.toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle bundle = response(RESULT_OK, "");
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() == 0 ? new Bundle() : Bundle.CREATOR.createFromParcel(data);
    }

    private static void writeBundle(Parcel reply, Bundle bundle) {
        reply.writeNoException();
        reply.writeInt(1);
        bundle.writeToParcel(reply, 0);
    }
}
