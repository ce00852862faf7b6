/*
 * Defines two named Api descriptors, credentials and sign-in, when the class is first initialized.
 * Each descriptor pairs its own ClientBuilder variant with a fresh key object, and ProxyApis is
 * initialized before either one is made.
 */
package auth.api;

import com.google.android.gms.common.api.OooOOO0_2;
import com.google.android.gms.common.api.OooOOO_2;
import com.google.android.gms.internal.auth_api.zbl;

import location.ClientBuilder;

public abstract class AuthApis {
   public static final OooOOO_2 CREDENTIALS_API;
   public static final OooOOO_2 GOOGLE_SIGN_IN_API;

   static {
      // Each Api gets its own key instance, so the two descriptors stay distinct even though they
      // are built the same way.
      OooOOO0_2 credentialsKey = new OooOOO0_2();
      OooOOO0_2 signInKey = new OooOOO0_2();
      ClientBuilder credentialsBuilder = new ClientBuilder(3);
      ClientBuilder signInBuilder = new ClientBuilder(4);
      // Reading the field makes sure ProxyApis is initialized first.
      OooOOO_2 proxyApi = ProxyApis.PROXY_API;
      // The string passed here is the name given to the descriptor.
      CREDENTIALS_API = new OooOOO_2("Auth.CREDENTIALS_API", credentialsBuilder, credentialsKey);
      GOOGLE_SIGN_IN_API = new OooOOO_2("Auth.GOOGLE_SIGN_IN_API", signInBuilder, signInKey);
      new zbl();
   }
}
