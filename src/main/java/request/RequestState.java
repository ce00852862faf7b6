/*
 * Captures one pending request's arguments and, when a billing response arrives, either forwards
 * them to the broadcast manager to send or hands the response straight to the request body. The
 * nine-argument constructor stores the manager, params, tag, cache flag, request, headers, key,
 * callback and body in loosely typed fields. Dispatch casts these fields back, so it relies on an
 * instance built by that constructor. The no-argument constructor fills the same fields with empty
 * collections instead.
 */
package request;

import app.billing.BillingBroadcastManager;

import app.explore3.BillingContext;

import network.http.HttpRequest;

import network.callback.RequestCallback;

import params.RequestParams;

import billing.BillingResponse;

import network.transport.RequestTransport;

import network.connection.Result;

import app.upload4.HttpRequestBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class RequestState {
   public final HashMap headers;
   public final Object settings;
   public final Serializable tag;
   public final Serializable key;
   public final Object session;
   public final Object options;
   public final Object payload;
   public final Object dispatcher;
   public boolean cacheable;
   /** Set while the tree walker's per-pass collections hold a pass; cleared when they are emptied. */
   public boolean dirty;

   public RequestState() {
      this.headers = new HashMap();
      this.settings = new HashMap();
      this.tag = new HashMap();
      this.key = new HashSet();
      this.session = new HashSet();
      this.options = new HashSet();
      this.payload = new HashMap();
      this.dispatcher = new WeakHashMap();
   }

   /**
    * A send happens only when the params accept the response and JSON, the response is valid, and
    * the manager turns it into a non-null result. Every other path falls through to the direct
    * hand-back below, and both paths clear the request body.
    */
   public void dispatch(BillingResponse response, ArrayList list, JSONObject json) {
      HttpRequestBody requestBody = (HttpRequestBody)this.options;
      HttpRequest request = (HttpRequest)this.payload;
      BillingBroadcastManager manager = (BillingBroadcastManager)this.dispatcher;
      RequestTransport transport = (RequestTransport)manager.state;
      // Prepends the list to the transport's items before any check, so this happens even when
      // nothing is sent.
      transport.items.addAll(0, list);
      RequestParams params = (RequestParams)this.settings;
      if (params.accepts(response, json)) {
         ((BillingContext)manager.context).getClass();
         if (response.isValid()) {
            String tag = (String)this.tag;
            HashMap headers = this.headers;
            Result result = manager.processResult(response);
            // A null result skips sending and falls through to the direct hand-back.
            if (result != null) {
               boolean cacheable = this.cacheable;
               byte[] data = (byte[])request.body;
               String key = (String)this.key;
               RequestCallback callback = (RequestCallback)this.session;
               manager.sendRequest(result, tag, cacheable, data, headers, key, params, callback, requestBody);
               request.body = null;
               return;
            }
         }
      }

      // Not sent: drop the pending data and hand the response back directly
      request.body = null;
      // Clears the manager's helper before the body receives the response together with the
      // manager's current transport state.
      manager.helper = null;
      requestBody.onResult(response, (RequestTransport)manager.state, json);
   }

   public RequestState(BillingBroadcastManager manager, RequestParams params, String tag, boolean cacheable, HttpRequest request, HashMap headers, String key, RequestCallback callback, HttpRequestBody requestBody) {
      this.dispatcher = manager;
      this.settings = params;
      this.tag = tag;
      this.cacheable = cacheable;
      this.payload = request;
      this.headers = headers;
      this.key = key;
      this.session = callback;
      this.options = requestBody;
   }
}
