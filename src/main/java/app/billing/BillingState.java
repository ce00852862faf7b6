/*
 * Plain mutable record of billing setup: an initialized flag, a message, a pending call, a result
 * and a list of items.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzco;

import java.util.ArrayList;

public final class BillingState {
  public boolean initialized;

  public String message;

  public Logger2 pendingCall;

  public zzco result;

  public ArrayList items;
}
