/*
 * Client base class for one SMS retriever Api descriptor, built once in static initialization from
 * a ClientBuilder variant and a fresh key. Its two constructors differ only in whether an Activity
 * is supplied, and both pass the same shared descriptor and the same two fixed arguments to the
 * superclass.
 */
package sms.retriever;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.OooOOO0_2;
import com.google.android.gms.common.api.OooOOO_2;
import com.google.android.gms.common.api.OooOo00_2;
import com.google.android.gms.common.api.OooOo_2;

import location.ClientBuilder;

public abstract class SmsRetrieverClient extends OooOo_2 {
   private static final OooOOO0_2 clientKey;
   private static final OooO00o_2 clientBuilder;
   private static final OooOOO_2 SMS_RETRIEVER_API;

   /**
    * The activity is passed both as the context and as the second argument, which the Context
    * constructor sets to null.
    */
   public SmsRetrieverClient(Activity activity) {
      super(activity, activity, SMS_RETRIEVER_API, com.google.android.gms.common.api.OooO_2.OooO0O0, OooOo00_2.OooO0OO);
   }

   public SmsRetrieverClient(Context context) {
      super(context, null, SMS_RETRIEVER_API, com.google.android.gms.common.api.OooO_2.OooO0O0, OooOo00_2.OooO0OO);
   }

   static {
      // Class initialization finishes before any constructor runs, so SMS_RETRIEVER_API is never
      // null when passed to super.
      clientKey = new OooOOO0_2();
      clientBuilder = new ClientBuilder(6);
      SMS_RETRIEVER_API = new OooOOO_2("SmsRetriever.API", clientBuilder, clientKey);
   }
}
