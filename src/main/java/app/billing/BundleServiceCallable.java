/*
 * Runs one billing service call that takes extras, and always returns a Bundle. The service
 * reference is read under the client's lock. A missing service yields a SERVICE_DISCONNECTED
 * bundle with 119, a DeadObjectException a SERVICE_DISCONNECTED bundle, and any other exception an
 * ERROR bundle; both exception bundles carry 5 and the stack trace.
 */
package app.billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Callable;

public final class BundleServiceCallable implements Callable {

    public final AvatarClickAction service;
    public final int apiVersion;

    public final String skuType;
    public final String sku;
    public final Bundle extras;

    /**
     * The BundleRequestParams argument is not stored in any field.
     */
    public BundleServiceCallable(AvatarClickAction avatarClickAction, int apiVersion, String skuType, String sku, BundleRequestParams bundleRequestParams, Bundle bundle) {
        this.service = avatarClickAction;
        this.apiVersion = apiVersion;
        this.skuType = skuType;
        this.sku = sku;
        this.extras = bundle;
    }

    @Override
    public final Object call() {
        Bundle errorBundle;
        zzan billingService;
        AvatarClickAction client = this.service;
        int billingVersion = this.apiVersion;
        String tokenParam = this.skuType;
        String sku = this.sku;
        Bundle extras = this.extras;
        try {
            Object obj = client.lock;
            // Only the reference is read under the lock; the remote call itself runs outside it,
            // so it never blocks other users of the lock.
            synchronized (obj) {
                billingService = client.service;
            }
            if (billingService == null) {
                return zze.zzn(BillingResponseCode.SERVICE_DISCONNECTED, 119);
            }
            // Passes the client's own package name, the caller's API version, skuType, sku and
            // extras, with null in the fifth slot.
            return billingService.zzg(billingVersion, client.context.getPackageName(), tokenParam, sku, null, extras);
        } catch (DeadObjectException e) {
            errorBundle = zze.zzo(BillingResponseCode.SERVICE_DISCONNECTED, 5, BillingUtils.stackTraceOf(e));
        } catch (Exception e) {
            errorBundle = zze.zzo(BillingResponseCode.ERROR, 5, BillingUtils.stackTraceOf(e));}
        return errorBundle;
    }
}
