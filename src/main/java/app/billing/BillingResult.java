/*
 * Holds a billing response code and debug message and renders both as one line of text; newBuilder
 * hands out a ComposeCallback whose debugMessage starts empty rather than null.
 */
package app.billing;

import app.parcel.ComposeCallback;

import androidx.core.text.OooO00o_2;

import com.google.android.gms.internal.play_billing.zze;

final public  class BillingResult {
  public int responseCode;

  public String debugMessage;

  public static ComposeCallback newBuilder() {
    ComposeCallback builder = new ComposeCallback();
    builder.debugMessage = "";
    return builder;
  }

  @Override
  public final String toString() {

    // The numeric code is turned into a readable name by the billing library helper before
    // formatting.
    String responseName = zze.zzi(responseCode);
    return OooO00o_2.OooO0o("Response Code: ", responseName, ", Debug Message: ", debugMessage);
  }
}
