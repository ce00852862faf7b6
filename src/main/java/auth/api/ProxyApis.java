/*
 * When first initialized, builds the proxy Api descriptor from a ClientBuilder variant and a fresh
 * key; AuthApis reads it so that this runs first.
 */
package auth.api;

import com.google.android.gms.common.api.OooOOO0_2;
import com.google.android.gms.common.api.OooOOO_2;
import com.google.android.gms.internal.auth.zzbt;

import location.ClientBuilder;

public abstract class ProxyApis {
   public static final OooOOO_2 PROXY_API;

   static {
      OooOOO0_2 clientKey = new OooOOO0_2();
      ClientBuilder clientBuilder = new ClientBuilder(5);
      PROXY_API = new OooOOO_2("Auth.PROXY_API", clientBuilder, clientKey);
      new zzbt();
   }
}
