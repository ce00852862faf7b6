package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import app.billing.BillingBroadcastManager;

/**
 * R8's merged Runnable of the app's Google API connection callbacks, kept under the package the
 * shrinker put it in; kind picks the job (1 and 3 are the ones the app posts). Kind 1: a client's service binding was reported
 * (BillingBroadcastManager.onReportServiceBinding posts it): when bound, a client that needs no sign-in fetches its
 * remote service; when not, the API's connection is told of the failure.
 */
public final class o000OO0O_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public o000OO0O_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1: {
                BillingBroadcastManager callbacks = (BillingBroadcastManager) this.target;
                ConnectionResult result = (ConnectionResult) this.arg;
                OooOOO0_2 manager = (OooOOO0_2) callbacks.state;
                // Nothing to do once the API's connection is gone.
                if (manager.OooOOOo.get((ApiKey) callbacks.listener) == null) {
                    return;
                }
                if (!result.isSuccess()) {
                    callbacks.notifyConnectionFailed(result);
                    return;
                }
                Api.Client client = (Api.Client) callbacks.context;
                if (!client.requiresSignIn()) {
                    try {
                        client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
                    } catch (SecurityException e) {
                        client.disconnect("Failed to get service from broker.");
                        callbacks.notifyConnectionFailed(new ConnectionResult(10));
                    }
                }
                return;
            }
            case 3: {
                // Kind 3: the sign-in service answered (AuthCallbackStub posts it): a failed sign-in
                // or account resolution is reported to the API's connection, else it connects.
                o0000O_2 coordinator = (o0000O_2) this.target;
                com.google.android.gms.signin.internal.zak response = (com.google.android.gms.signin.internal.zak) this.arg;
                ConnectionResult result = response.zaa();
                if (result.isSuccess()) {
                    com.google.android.gms.common.internal.zav resolution = response.zab();
                    ConnectionResult accountResult = resolution == null ? new ConnectionResult(8) : resolution.zaa();
                    if (!accountResult.isSuccess()) {
                        coordinator.OooOOO0.OooO0o(accountResult);
                        return;
                    }
                    coordinator.OooOOO0.OooO0o0();
                    return;
                }
                coordinator.OooOOO0.OooO0o(result);
                return;
            }
            default:
                throw new IllegalArgumentException("o000OO0O_2 kind " + this.kind);
        }
    }
}
