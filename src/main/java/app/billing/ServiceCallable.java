/*
 * Runs one billing service query as a Callable that always yields a Bundle. The service reference
 * is snapshotted under the client's lock, and a null service yields SERVICE_DISCONNECTED with 119.
 * A DeadObjectException maps to SERVICE_DISCONNECTED and any other exception to ERROR, both with 5
 * and the stack trace.
 */
package app.billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {

    public final AvatarClickAction service;
    public final String packageName;
    public final String skuType;
    public ServiceCallable(AvatarClickAction avatarClickAction, String packageName, String skuType) {
        this.service = avatarClickAction;
        this.packageName = packageName;
        this.skuType = skuType;
    }

    @Override
    public final Object call() {
        Bundle errorBundle;
        zzan billingService;
        AvatarClickAction client = this.service;
        String packageName2 = this.packageName;
        String skuType2 = this.skuType;
        try {
            Object obj = client.lock;
            synchronized (obj) {
                billingService = client.service;
            }
            if (billingService == null) {
                return zze.zzn(BillingResponseCode.SERVICE_DISCONNECTED, 119);
            }
           // Always sends API version 3, the client's own package name, then the stored
           // packageName and skuType, with null as the last argument.
           return billingService.zzf(3, client.context.getPackageName(), packageName2, skuType2, null);
        }  catch (DeadObjectException e) {
            errorBundle = zze.zzo(BillingResponseCode.SERVICE_DISCONNECTED, 5, BillingUtils.stackTraceOf(e));

        }  catch (Exception e) {
            errorBundle = zze.zzo(BillingResponseCode.ERROR, 5, BillingUtils.stackTraceOf(e));

        }
        return errorBundle;
    }
}
