/*
 * Serves four unrelated roles through five untyped fields, and the constructor used decides what
 * each field holds: Play services connection callbacks, purchase broadcast receiver registration,
 * HTTPS request dispatch through a RequestQueue, and a method-to-declaring-class cache. Each
 * method casts the fields to the types its matching constructor stored, so calling it on an
 * instance built by another constructor throws ClassCastException. For requests, postRequest
 * installs a RequestTransport in state, gets a Result from processResult, and sendRequest builds
 * the URL from that Result's host and hands it to the queue.
 */
package app.billing;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import app.explore3.BillingContext;
import app.parcel.ReceiverConfig;
import platform.notify.NotifyCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.OooOOO0_2;
import com.google.android.gms.common.api.internal.o00000O_2;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import request.RequestState;

import network.callback.RequestCallback;
import params.RequestParams;

import network.connection.ConnectionHelper;
import network.connection.Result;

import app.upload4.HttpRequestBody;
import app.upload4.RequestQueue;

import events.ServiceEventsConfig;

import handlers.ServiceHandlerConfig;

import network.http.HttpRequest;

import billing.BillingResponse;

import network.transport.RequestTransport;

public final class BillingBroadcastManager implements BaseGmsClient.ConnectionProgressReportCallbacks {

    /**
     * The meaning of context, listener, helper, current and state depends on the constructor; see
     * each constructor for the types the methods later cast them to.
     */
    public final Object context;
    public final Object listener;
    public Object helper;
    public Object current;
    public Object state;
    /**
     * Set by registerReceivers and forced true by processResult on response code -1200; nothing
     * shown resets it to false afterwards.
     */
    public boolean shouldRegister;

    /**
     * Connection-callback form: state is the object whose handler and connection map are used, and
     * listener is the key for notifyConnectionFailed.
     */
    public BillingBroadcastManager(OooOOO0_2 helper, Api.Client context, ApiKey listener) {
        this.state = helper;
        this.helper = null;
        this.current = null;
        this.shouldRegister = false;
        this.context = context;
        this.listener = listener;
    }
    /**
     * Receiver form: current is the receiver built with true and state the one built with false;
     * registerReceivers registers both.
     */
    public BillingBroadcastManager(Context context, Marker marker, ReceiverConfig receiverConfig) {
        this.context = context;
        this.listener = marker;
        this.helper = receiverConfig;
        this.current = new PurchaseReceiver(this, true);
        this.state = new PurchaseReceiver(this, false);
    }

    /**
     * Request form: state and current stay null until postRequest and sendRequest fill them.
     */
    public BillingBroadcastManager(BillingContext billingContext, ServiceEventsConfig serviceEventsConfig, BillingContext billingContext2, ConnectionHelper connectionHelper, Result result, ServiceHandlerConfig serviceHandlerConfig) {
        this.context = billingContext;
        this.listener = connectionHelper;
        this.helper = new RequestQueue(billingContext, serviceEventsConfig, billingContext2, result, serviceHandlerConfig);
    }

    /**
     * Cache form: recordMethodOwner uses helper as the key-to-class map and current as a reusable
     * 128-character builder.
     */
    public BillingBroadcastManager() {
        this.context = new ArrayList();
        this.listener = new HashMap();
        this.helper = new HashMap();
        this.current = new StringBuilder(128);
    }
    /**
     * Does not handle the result on the caller's thread; it wraps it in a task tagged 1 and posts
     * it to the OooOo00 handler of the object in state.
     */
    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        ((OooOOO0_2) this.state).OooOo00.post(new com.google.android.gms.common.api.internal.o000OO0O_2(1, this, result));
    }

    /**
     * Key is "methodName>className". Returns true and keeps the new class when there was no entry
     * or the old one is a supertype of it; e.g. old Object, new String keeps String; old String,
     * new Object puts String back and returns false.
     */
    public boolean recordMethodOwner(Method method, Class clazz){
        StringBuilder sb = (StringBuilder) this.current;
        // The builder is shared across calls, so it is cleared before each key is built.
        sb.setLength(0);
        String key = sb.append(method.getName()).append('>').append(clazz.getName()).toString();
        Class declaringClass = method.getDeclaringClass();
        HashMap hashMap = (HashMap) this.helper;
        Class cls = (Class) hashMap.put(key, declaringClass);
        if (cls == null || cls.isAssignableFrom(declaringClass)) {
            return true;
        }
        hashMap.put(key, cls);
        return false;
    }

    /**
     * A null response always resolves with false and no cached Result, whatever shouldRegister
     * holds.
     */
    public Result processResult(BillingResponse apiName) {
        ConnectionHelper connectionHelper = (ConnectionHelper) this.listener;
        if (apiName == null){
            return connectionHelper.resolve(false, null);
        }
        // Once -1200 is seen, shouldRegister stays true, so every later call also resolves with
        // true and the Result cached by sendRequest.
        if (apiName.responseCode == -1200){
            shouldRegister = true;
        }
        return connectionHelper.resolve(this.shouldRegister, (Result) this.current);
    }
    public void sendRequest( Result result,  String path, boolean compress,  byte[] data,  HashMap headers,  String method,  RequestParams requestParams,  RequestCallback requestCallback,  HttpRequestBody requestBody) {
        BillingContext billingContext = (BillingContext) this.context;
        // A missing or empty host ends the request at once with code -4, and the callback gets the
        // transport held in state.
        if (result == null || (result.host) == null || (result.host.length() == 0)) {
            BillingResponse response = BillingResponse.create(-4, "server error");
            this.helper = null;
            requestBody.onResult(response, (RequestTransport) this.state, null);
            return;
        }
        String token = result.token;
        // Throws NullPointerException here if the context is null, before anything is queued.
        billingContext.getClass();
        // Cached so that processResult can later pass this Result to resolve.
        this.current = result;
        StringBuilder sb = new StringBuilder("https://");
        String host = result.host;
        sb.append(host);
        sb.append(path != null ? path : "");
        HttpRequest httpRequest = new HttpRequest(sb.toString(), method, headers, data, 60);
        httpRequest.host = host;
        httpRequest.uploadInfo = result;
        RequestState requestState = new RequestState(this, requestParams, path, compress, httpRequest, headers, method, requestCallback, requestBody);
        RequestQueue requestQueue = (RequestQueue) this.helper;
        // The retry count and pending list are reset before every execute, so no state carries
        // over from an earlier request.
        requestQueue.retryCount = 1;
        requestQueue.pendingItems = new ArrayList();
        // The third argument is true when the Result has no token or an empty one.
        requestQueue.execute(httpRequest, compress, token == null || token.length() <= 0, requestParams, requestCallback, requestState);
    }

    /**
     * Does nothing when no connection is stored under this key in OooOOOo.
     */
    public void notifyConnectionFailed(ConnectionResult connectionResult) {
        o00000O_2 connection = (o00000O_2) ((OooOOO0_2) this.state).OooOOOo.get((ApiKey) this.listener);
        if (connection != null) {
            connection.OooOOO(connectionResult);
        }
    }

    public void postRequest( String path,  boolean compress,  byte[] data,  HashMap headers,  RequestParams params,  RequestCallback callback,  HttpRequestBody requestBody) {
        // state must be set before sendRequest, because its early-failure path passes state to the
        // callback.
        this.state = new RequestTransport((ConnectionHelper) this.listener);
        Result  result = processResult(null);
        sendRequest(result, path, compress, data, headers, "POST", params, callback, requestBody);
    }

    /**
     * The receiver in state is always registered for the local purchase and alternative-billing
     * actions; the one in current gets the purchases-updated action, either directly below or
     * through its own register method.
     */
    public void registerReceivers(boolean shouldRegister){
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        IntentFilter localFilter = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        localFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        this.shouldRegister = shouldRegister;
        ((PurchaseReceiver)this.state).register((Context) this.context, localFilter);
        if (this.shouldRegister) {
            PurchaseReceiver purchaseReceiver = (PurchaseReceiver) this.current;
            Context context = (Context) this.context;
            // Locked on the receiver so that the registered check and the registration happen
            // together and run only once.
            synchronized (purchaseReceiver) {
                if (!purchaseReceiver.registered) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // The flag argument is 2 when the receiver is exported and 4 when it is
                        // not.
                        NotifyCompat.registerReceiver(context, purchaseReceiver, intentFilter, true != purchaseReceiver.exported ? 4 : 2);
                    } else {
                        // Before API 33, only broadcasters that hold this permission can reach the
                        // receiver.
                        context.registerReceiver(purchaseReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null);
                    }
                    purchaseReceiver.registered = true;
                }
            }
        } else {
            ((PurchaseReceiver) this.current).register((Context) this.context, intentFilter);
        }
    }
}
